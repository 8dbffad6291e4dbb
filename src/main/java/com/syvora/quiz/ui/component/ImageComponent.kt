/*
 * Shows a remote image from a URL as a square that is size dp on each side. For an empty URL or
 * the "loading_placeholder" marker, it shows the bundled drawable or nothing, depending on
 * loadDefaultImage.
 */
package com.syvora.quiz.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.syvora.quiz.R

@Composable
fun ImageComponent(
    url: String,
    contentScale: ContentScale,
    modifier: Modifier.Companion,
    size: Int = 100,
    loadDefaultImage: Boolean = false
) {
    // With loadDefaultImage false, these marker values emit no composable at all. Any other
    // string, including a malformed URL, is passed to Coil as the model.
    if (url == "loading_placeholder" || url == "") {
        if (loadDefaultImage) {
            Image(
                modifier = modifier.size(size.dp),
                painter = painterResource(id = R.drawable.mouth),
                contentDescription = null
            )
        }
    } else {
        AsyncImage(
            model = url,
            contentDescription = null,
            modifier = modifier.size(size.dp)
        )
    }
}
