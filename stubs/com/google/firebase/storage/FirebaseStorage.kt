// Stand-in for Cloud Storage for Firebase (com.google.firebase.storage): no network; the object
// gs://<bucket>/<path> is the file <path> under a local folder named by the system property
// "syvora.storage.dir" (default stubs/storage). getFile copies it, downloadUrl gives its file Uri,
// and a missing file fails both with StorageException.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File

class FirebaseStorage private constructor() {
    fun getReferenceFromUrl(fullUrl: String): StorageReference =
        StorageReference(File(System.getProperty("syvora.storage.dir", "stubs/storage"),
            fullUrl.removePrefix("gs://").substringAfter('/')))

    companion object {
        private val shared = FirebaseStorage()

        @JvmStatic
        fun getInstance(url: String): FirebaseStorage = shared
    }
}

class StorageReference internal constructor(private val file: File) {
    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file.absoluteFile))
        else Tasks.forException(StorageException("Object does not exist at location: $file"))

    fun getFile(destinationFile: File): Task<Void> = try {
        file.copyTo(destinationFile, overwrite = true)
        Tasks.forResult(null)
    } catch (e: java.io.IOException) {
        Tasks.forException(StorageException("Object does not exist at location: $file"))
    }
}

class StorageException(message: String) : Exception(message)
