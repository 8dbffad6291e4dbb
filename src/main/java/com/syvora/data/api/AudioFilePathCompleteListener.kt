/*
 * Bridges a Play services Task to a suspended coroutine that waits for an audio file path. On
 * success the continuation gets the path of the given file, otherwise an empty string.
 */
package com.syvora.data.api

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class AudioFilePathCompleteListener<TResult>(
    private val resumed: AtomicBoolean,
    private val continuation: Continuation<String>,
    private val file: File
) : OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        if (task.isSuccessful) {
            // The flag lets only one resume through, because resuming a continuation a second time
            // throws.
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
