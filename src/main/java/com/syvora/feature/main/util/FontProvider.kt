/*
 * Builds two font families that are downloaded from Google Fonts through the Play services font
 * provider. The provider is checked against the certificate array resource.
 */
package com.syvora.feature.main.util

import androidx.compose.ui.text.googlefonts.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.googlefonts.GoogleFont

import com.syvora.feature.main.R

object FontProvider {
    private val provider = GoogleFont.Provider(
        providerAuthority = "com.google.android.gms.fonts",
        providerPackage = "com.google.android.gms",
        certificates = R.array.com_google_android_gms_fonts_certs
    )

    private val daysOne = GoogleFont(name = "Days One")
    private val balsamiqSans = GoogleFont(name = "Balsamiq Sans")

    /**
     * font1 renders with Days One and font2 with Balsamiq Sans. Both share the same provider.
     */
    val font1 = FontFamily(Font(googleFont = daysOne, fontProvider = provider))
    val font2 = FontFamily(Font(googleFont = balsamiqSans, fontProvider = provider))
}
