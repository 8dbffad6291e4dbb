/*
 * Holds one user's profile as a serializable value: currencies, level and experience, per-language
 * learning progress keyed by language code, owned fashion items, and the items currently worn.
 */
package com.syvora.domain.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so kotlinx.serialization can decode input that omits fields, and a
 * new User starts learning "kr" at step 0 with 5000 coins.
 */
@Serializable
data class User(
    val uid: String = "",
    val email: String = "",
    val diamond: Int = 0,
    val experience: Int = 0,
    val language: String = "en",
    val learningLanguage: String = "kr",
    val level: Int = 1,
    val coin: Int = 5000,
    val petName: String = "",
    val pet: String = "",
    val stepScores: Map<String, List<Int>> = hashMapOf("kr" to listOf(0)), // 각 단계별 점수
    val stepProgress: Map<String, Int> = hashMapOf("kr" to 0), // 각 언어의 현재 단계
    val learningWords: Map<String, Int> = hashMapOf(),
    val learningSentences: Map<String, Int> = hashMapOf(),
    val fashionItem: List<FashionShopEntity> = emptyList(),
    val wearingItems: Map<String, String> = hashMapOf() // 현재 착용 중인 아이템
)
