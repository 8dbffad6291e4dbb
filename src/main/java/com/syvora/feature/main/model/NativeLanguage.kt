package com.syvora.feature.main.model

/**
 * Interface languages the user can pick: [code] is what the text tables are keyed by, [language]
 * the name on the button.
 */
enum class NativeLanguage(val code: String, val language: String) {
    En("en", "English"),
    Es("es", "Espanol"),
    Pr("pr", "Portugues")
}
