/*
 * Completes a suspended coroutine that waits for an image file path once a Play services Task
 * finishes. Success resumes it with the given file's path, anything else with an empty string.
 */
package com.syvora.data.api

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class ImageFilePathCompleteListener<TResult>(
    private val resumed: AtomicBoolean,
    private val continuation: Continuation<String>,
    private val file: File,

    ) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            // The flag guards against a second resume, which a continuation rejects with an
            // exception.
            if (resumed.compareAndSet(/*expect = */ false,/* update = */ true)) {
                continuation.resume(file.path)
            }
        } else {
            if (resumed.compareAndSet(/*expect = */ false,/* update = */ true)) {
                continuation.resume("")
            }
        }
    }
}
