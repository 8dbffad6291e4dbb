/*
 * Declares four plain enum constants with no fields or behaviour.
 */
package com.syvora.feature.main.model

enum class BgmStatus {
    NONE, FORCE_STOP, USER_STOP, PLAY
}
