/*
 * Serializable look-book item with an image name, a new-item flag, and string-keyed name and
 * description maps.
 */
package com.syvora.domain.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization decodes input that omits any of them.
 */
@Serializable
data class FashionLookBookEntity(
    val imgName: String = "",
    @JvmField val isNewItem: Boolean = false,
    val name: Map<String, String> = HashMap(),
    val description: Map<String, String> = HashMap()
)
