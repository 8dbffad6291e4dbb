/*
 * Maps each pet character to a drawable plus background and content color resource IDs; Hodori
 * pairs with black content and Tosun with red, the rest with white.
 */
package com.syvora.quiz.domain.model

import com.syvora.quiz.R

/**
 * All three fields hold resource IDs, not color values; resolve them through resources before
 * drawing.
 */
enum class Pet(val resId: Int, val backgroundColor: Int, val contentColor: Int) {
    Jindori(resId = R.drawable.jindori, backgroundColor = R.color.yellow_FAB128, contentColor = R.color.white),
    Nyang(resId = R.drawable.nyang, backgroundColor = R.color.gray_B6A9A0, contentColor = R.color.white),
    Hodori(resId = R.drawable.hodori, backgroundColor = R.color.yellow_FCD800, contentColor = R.color.black),
    Tosun(resId = R.drawable.tosun, backgroundColor = R.color.pink_FDBBC8, contentColor = R.color.red_EB2A50),
    Gomdori(resId = R.drawable.gomdori, backgroundColor = R.color.brown_BE5909, contentColor = R.color.white)
}
