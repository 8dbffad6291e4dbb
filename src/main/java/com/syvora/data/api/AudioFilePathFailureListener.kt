/*
 * Resumes a waiting coroutine with an empty string when a Play services Task fails, after printing
 * the exception.
 */
package com.syvora.data.api

import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AudioFilePathFailureListener(
    private val resumed: AtomicBoolean,
    private val continuation: Continuation<String>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
        // Skipped if a listener sharing this flag has already resumed.
        if (resumed.compareAndSet(/*expect = */ false,/* update = */ true)) {
            continuation.resume("")
        }
    }
}
