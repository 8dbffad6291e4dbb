/*
 * On Task failure, prints the exception and resumes the cancellable continuation with an empty
 * string instead of throwing to the caller.
 */
package com.syvora.data.api

import com.google.android.gms.tasks.OnFailureListener
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class DownloadUrlFailureListener(
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<String>,
) : OnFailureListener {
    override fun onFailure(e: java.lang.Exception) {
        e.printStackTrace()
        // Only the first caller to flip the flag resumes.
        if (resumed.compareAndSet(/*expect = */ false,/* update = */ true)) {
            continuation.resume("")
        }
    }

}
