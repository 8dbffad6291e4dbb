/*
 * Declares four HeartType constants with no attached data or logic.
 */
package com.syvora.feature.main.model

enum class HeartType {
    HEART_1, HEART_5, SUBSCRIBE, REWARD
}
