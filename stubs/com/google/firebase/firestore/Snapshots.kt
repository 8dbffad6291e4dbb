// Stand-in for Cloud Firestore's DocumentSnapshot and QuerySnapshot: stored fields of one document
// (null when it does not exist) and the documents of one collection, mapped to objects by
// DocumentMapper.
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(
    val id: String,
    private val data: Map<String, Any?>?,
) {
    fun <T> toObject(valueType: Class<T>): T? = data?.let { DocumentMapper.toObject(it, valueType) }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) {
    fun <T> toObjects(clazz: Class<T>): List<T> = documents.mapNotNull { it.toObject(clazz) }
}
