/*
 * Exposes two downloadable Google Fonts families, Days One as font1 and Balsamiq Sans as font2,
 * both loaded through one shared Google Play services font provider.
 */
package com.syvora.quiz.ui.component

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.googlefonts.Font
import androidx.compose.ui.text.googlefonts.GoogleFont

import com.syvora.quiz.R

object FontProvider {
    private val provider = GoogleFont.Provider(
        providerAuthority = "com.google.android.gms.fonts",
        providerPackage = "com.google.android.gms",
        certificates = R.array.com_google_android_gms_fonts_certs
    )

    private val daysOne = GoogleFont(name = "Days One")
    private val balsamiqSans = GoogleFont(name = "Balsamiq Sans")

    val font1: FontFamily = FontFamily(Font(googleFont = daysOne, fontProvider = provider))
    val font2: FontFamily = FontFamily(Font(googleFont = balsamiqSans, fontProvider = provider))
}
