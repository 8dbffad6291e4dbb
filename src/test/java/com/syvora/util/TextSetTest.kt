/*
 * Checks TextSet's per-language tables: es and pr have their own, while other codes such as kr get
 * the English one. Both the plain value call and the extension form read a key, and give an empty
 * string for a missing key or a null table.
 */
package com.syvora.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class TextSetTest {
    @Test
    fun eachLanguageHasItsOwnTableAndOthersFallBackToEnglish() {
        val en = TextSet.get("en")
        assertNotEquals(en["YES"], TextSet.get("es")["YES"])
        assertNotEquals(en["YES"], TextSet.get("pr")["YES"])
        assertEquals(en, TextSet.get("kr"))
        assertNotEquals(en["SERVICE_BEING_PREPARED"], TextSet.get("es")["SERVICE_BEING_PREPARED"])
    }

    @Test
    fun bothValueFormsReadAKeyAndGiveEmptyForAMissingOne() {
        val es = TextSet.get("es")
        assertEquals(es["YES"], TextSet.value(es, "YES"))
        assertEquals(es["YES"], with(TextSet) { es.value("YES") })
        assertEquals("", TextSet.value(es, "NO_SUCH_KEY"))
        assertEquals("", with(TextSet) { es.value("NO_SUCH_KEY") })
        assertEquals("", TextSet.value(null, "YES"))
    }
}
