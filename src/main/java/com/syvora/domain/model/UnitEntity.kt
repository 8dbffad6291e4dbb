/*
 * Holds one unit's localized text maps keyed by string, its pet and unit names, and a replaceable
 * step list; every field has an empty default.
 */
package com.syvora.domain.model

data class UnitEntity(
    val description: Map<String, String> = hashMapOf(),
    val explanation: Map<String, List<String>> = hashMapOf(),
    val pet: String = "",
    val subTitle: Map<String, String> = hashMapOf(),
    val title: Map<String, String> = hashMapOf(),
    val unit: String = "",
    var steps: List<Step> = listOf(),
)
