package com.syvora.util

object PatternUtil {
    // The PASSWORD_CHECK rule: at least 8 characters, with at least one number and one special
    // character (anything but a letter, digit or space).
    private val PASSWORD_PATTERN = Regex("^(?=.*[0-9])(?=.*[^\\p{L}0-9\\s]).{8,}$")

    fun isValidPassword(password: String): Boolean = PASSWORD_PATTERN.matches(password)
}
