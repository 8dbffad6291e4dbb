// Stand-in for androidx.compose.ui.text.googlefonts (ui-text-google-fonts, not served): Font(googleFont,
// fontProvider) loads the local copy of the named font from res/font by its resource name.
package androidx.compose.ui.text.googlefonts

import android.content.Context
import android.graphics.Typeface
import androidx.compose.ui.text.font.AndroidFont
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontLoadingStrategy
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.core.content.res.ResourcesCompat

/**
 * fontProvider is ignored: the font loads blocking from res/font ("My Font" becomes my_font),
 * whereas the library fetches it asynchronously through the provider.
 */
fun Font(
    googleFont: GoogleFont,
    fontProvider: GoogleFont.Provider,
    weight: FontWeight = FontWeight.W400,
    style: FontStyle = FontStyle.Normal
): Font = LocalGoogleFont(googleFont, weight, style)

private class LocalGoogleFont(
    val googleFont: GoogleFont,
    override val weight: FontWeight,
    override val style: FontStyle
) : AndroidFont(FontLoadingStrategy.Blocking, LocalFontLoader) {
    override fun toString() = "LocalGoogleFont(${googleFont.name}, $weight, $style)"
}

private object LocalFontLoader : AndroidFont.TypefaceLoader {
    override fun loadBlocking(context: Context, font: AndroidFont): Typeface? {
        val name = (font as LocalGoogleFont).googleFont.name.lowercase().replace(Regex("[^a-z0-9]+"), "_")
        val id = context.resources.getIdentifier(name, "font", context.packageName)
        check(id != 0) { "No local copy of font \"${font.googleFont.name}\" (res/font/$name)" }
        return ResourcesCompat.getFont(context, id)
    }

    override suspend fun awaitLoad(context: Context, font: AndroidFont): Typeface? = loadBlocking(context, font)
}
