// Stand-in for androidx.compose.ui.text.googlefonts (ui-text-google-fonts, not served): no font provider
// is asked; a font named here loads from the app's local copy, res/font/<name in lower case, spaces as _>.
package androidx.compose.ui.text.googlefonts

import androidx.annotation.ArrayRes

class GoogleFont(val name: String) {

    class Provider(
        val providerAuthority: String,
        val providerPackage: String,
        @ArrayRes val certificates: Int
    )
}
