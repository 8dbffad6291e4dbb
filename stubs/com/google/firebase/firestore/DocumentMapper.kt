// Stand-in for Cloud Firestore's object mapping (toObject/set): plain Java reflection over the
// declared fields of a class with a no-argument constructor (Kotlin classes whose properties all
// have defaults). A private Boolean field isX is the document field "x", as its getter isX() names
// it; a public (@JvmField) one keeps its own name. Numbers are converted to the field's type, and
// nested Maps, Lists and objects follow the field's generic type.
package com.google.firebase.firestore

import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

internal object DocumentMapper {
    private fun fields(type: Class<*>): List<Field> =
        generateSequence(type) { it.superclass }.takeWhile { it != Any::class.java }
            .flatMap { it.declaredFields.asSequence() }
            .filter { !Modifier.isStatic(it.modifiers) && !Modifier.isTransient(it.modifiers) && !it.isSynthetic }
            .onEach { it.isAccessible = true }
            .toList()

    private fun key(field: Field): String =
        if (!Modifier.isPublic(field.modifiers) && field.type == Boolean::class.javaPrimitiveType &&
            Regex("is[A-Z].*").matches(field.name)
        ) field.name.removePrefix("is").replaceFirstChar { it.lowercase() }
        else field.name

    fun <T> toObject(data: Map<String, Any?>, type: Class<T>): T {
        val constructor = type.getDeclaredConstructor().apply { isAccessible = true }
        val instance = constructor.newInstance()
        fields(type).forEach { field ->
            val value = data[key(field)] ?: return@forEach
            field.set(instance, convert(value, field.genericType))
        }
        return instance
    }

    private fun rawClass(type: Type): Class<*> = when (type) {
        is Class<*> -> type
        is ParameterizedType -> rawClass(type.rawType)
        is WildcardType -> rawClass(type.upperBounds[0])
        else -> Any::class.java
    }

    private fun argument(type: Type, index: Int): Type =
        (type as? ParameterizedType)?.actualTypeArguments?.get(index)
            ?: (type as? WildcardType)?.let { argument(it.upperBounds[0], index) }
            ?: Any::class.java

    private fun convert(value: Any?, type: Type): Any? {
        if (value == null) return null
        val raw = rawClass(type)
        return when {
            // Out-of-range numbers wrap here (3000000000L becomes -1294967296), whereas
            // Firestore's mapper throws for a value outside the 32-bit range.
            raw == Int::class.javaPrimitiveType || raw == Int::class.javaObjectType -> (value as Number).toInt()
            raw == Long::class.javaPrimitiveType || raw == Long::class.javaObjectType -> (value as Number).toLong()
            raw == Double::class.javaPrimitiveType || raw == Double::class.javaObjectType -> (value as Number).toDouble()
            raw == Float::class.javaPrimitiveType || raw == Float::class.javaObjectType -> (value as Number).toFloat()
            raw == Boolean::class.javaPrimitiveType || raw == Boolean::class.javaObjectType -> value as Boolean
            // Any value becomes its toString() here, whereas Firestore's mapper throws when a
            // String field holds a non-string.
            raw == String::class.java -> value.toString()
            Map::class.java.isAssignableFrom(raw) ->
                (value as Map<*, *>).entries.associateTo(LinkedHashMap()) { (k, v) -> k.toString() to convert(v, argument(type, 1)) }
            Collection::class.java.isAssignableFrom(raw) -> (value as Collection<*>).mapTo(ArrayList()) { convert(it, argument(type, 0)) }
            raw == Any::class.java -> value
            value is Map<*, *> -> {
                @Suppress("UNCHECKED_CAST")
                toObject(value as Map<String, Any?>, raw)
            }
            else -> value
        }
    }

    fun toMap(value: Any): Map<String, Any?> =
        fields(value.javaClass).associateTo(LinkedHashMap()) { key(it) to plain(it.get(value)) }

    private fun plain(value: Any?): Any? = when (value) {
        null, is String, is Number, is Boolean -> value
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap()) { (k, v) -> k.toString() to plain(v) }
        is Iterable<*> -> value.map { plain(it) }
        is Enum<*> -> value.name
        else -> toMap(value)
    }
}
