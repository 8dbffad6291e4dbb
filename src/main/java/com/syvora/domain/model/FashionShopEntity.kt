/*
 * Describes one shop item that kotlinx.serialization can encode and decode; every property has a
 * default, so decoding does not require any of them.
 */
package com.syvora.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class FashionShopEntity (
    val imgName: String = "",
    @JvmField
    val isNewItem: Boolean = false,
    val name: Map<String, String> = hashMapOf(),
    val price: Int = 0,
    val type: String = ""
)
