/*
 * Declares three HeartError constants; they carry no fields or methods.
 */
package com.syvora.feature.main.model

enum class HeartError {
    FULL, LACK, OVER
}
