/*
 * Looks up a drawable resource id by name in the app's own package, returning 0 when none matches.
 */
package com.syvora.util

import android.content.Context

fun Context.getLocalImage(name: String): Int {
    return resources.getIdentifier(name, "drawable", packageName)
}
