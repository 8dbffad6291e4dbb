/*
 * Turns a completed Task<Uri> into a string for a suspended caller. A successful task yields the
 * Uri's toString form, an unsuccessful one an empty string.
 */
package com.syvora.data.api

import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class DownloadUrlCompleteListener(
    private val resumed: AtomicBoolean,
    private val continuation: CancellableContinuation<String>,

    ) :
    OnCompleteListener<Uri> {
    override fun onComplete(task: Task<Uri>) {
        if (task.isSuccessful) {
            // compareAndSet keeps this to a single resume even when a failure listener holds the
            // same flag and also fires.
            if (resumed.compareAndSet(/*expect = */ false,/* update = */ true)) {
                continuation.resume(task.result.toString())
            }
        } else {
            if (resumed.compareAndSet(/*expect = */ false,/* update = */ true)) {
                continuation.resume("")
            }
        }
    }
}
