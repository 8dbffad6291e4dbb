/*
 * Pairs each pet with one raw animation resource and two color resources, so a single Pet value
 * gives a screen all of its visuals.
 */
package com.syvora.feature.main.model

import androidx.annotation.ColorRes
import com.syvora.feature.main.R

/**
 * Arguments are resource ids, not ARGB values, and every constant passes all three by name.
 */
enum class Pet(
    val resId: Int, // 펫 애니메이션 id
    @ColorRes val backgroundColor: Int,
    @ColorRes val shadowColor: Int,
) {
    Jindori(
        resId = R.raw.jindori_motion_1,
        backgroundColor = R.color.yellow_FAB128,
        shadowColor = R.color.yellow_E2792E,
    ),
    Nyang(
        resId = R.raw.nyang_motion_1,
        backgroundColor = R.color.gray_B6A9A0,
        shadowColor = R.color.gray_968E87,
    ),
    Hodori(
        resId = R.raw.hodori_motion_1,
        backgroundColor = R.color.yellow_FCD800,
        shadowColor = R.color.yellow_F2B13E,
    ),
    Tosun(
        resId = R.raw.tosun_motion_1,
        backgroundColor = R.color.pink_FDBBC8,
        shadowColor = R.color.red_BC939C,
    ),
    Gomdori(
        resId = R.raw.gomdori_motion_1,
        backgroundColor = R.color.brown_BE5909,
        shadowColor = R.color.brown_7D5345,
    ),
}
