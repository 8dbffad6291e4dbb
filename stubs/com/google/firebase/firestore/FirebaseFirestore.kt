// Stand-in for Cloud Firestore (com.google.firebase.firestore.FirebaseFirestore): an in-memory
// document tree keyed by document path ("Korean/unit1/Steps/step1"). It starts from the JSON seed
// named by the system property "syvora.seed" (default stubs/seed/firestore.json, read at first use;
// a missing file or "" starts empty). The seed is one object: document path -> fields.
// Snapshot listeners get the current data at once and again after every write under their path.
package com.google.firebase.firestore

import java.io.File
import java.util.TreeMap
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.longOrNull

class FirebaseFirestore private constructor() {
    private val documents = TreeMap<String, Map<String, Any?>>()
    private val listeners = mutableListOf<Pair<String, () -> Unit>>()

    fun collection(collectionPath: String) = CollectionReference(this, collectionPath.trim('/'))

    fun document(documentPath: String) = DocumentReference(this, documentPath.trim('/'))

    internal fun read(path: String): Map<String, Any?>? = synchronized(this) { documents[path] }

    /** The documents directly inside a collection, in document id order. */
    internal fun children(collectionPath: String): List<Pair<String, Map<String, Any?>>> =
        synchronized(this) { documents.filterKeys { it.substringBeforeLast('/') == collectionPath }.toList() }

    internal fun write(path: String, data: Map<String, Any?>?) {
        synchronized(this) { if (data == null) documents.remove(path) else documents[path] = data }
        val parent = path.substringBeforeLast('/')
        synchronized(this) { listeners.filter { it.first == path || it.first == parent } }.forEach { it.second() }
    }

    internal fun listen(path: String, onChange: () -> Unit): ListenerRegistration {
        val entry = path to onChange
        synchronized(this) { listeners.add(entry) }
        onChange()
        return ListenerRegistration { synchronized(this) { listeners.removeAll { it === entry } } }
    }

    private fun seed(file: File) {
        Json.parseToJsonElement(file.readText()).jsonObject.forEach { (path, fields) ->
            @Suppress("UNCHECKED_CAST")
            documents[path.trim('/')] = plain(fields) as Map<String, Any?>
        }
    }

    private fun plain(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonObject -> element.mapValues { plain(it.value) }
        is JsonArray -> element.map { plain(it) }
        is JsonPrimitive ->
            if (element.isString) element.content
            else element.booleanOrNull ?: element.longOrNull ?: element.doubleOrNull
    }

    companion object {
        private val shared by lazy {
            FirebaseFirestore().apply {
                val seed = File(System.getProperty("syvora.seed", "stubs/seed/firestore.json"))
                if (seed.isFile) seed(seed)
            }
        }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}
