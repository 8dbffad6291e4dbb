/*
 * Handles Task failure for the image path request by printing the exception and resuming the
 * waiting coroutine with an empty string.
 */
package com.syvora.data.api

import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ImageFilePathFailureListener(
    private val resumed: AtomicBoolean,
    private val continuation: Continuation<String>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        e.printStackTrace()
        // Does nothing once the flag has been set by an earlier resume.
        if (resumed.compareAndSet(/*expect = */ false,/* update = */ true)) {
            continuation.resume("")
        }
    }
}
