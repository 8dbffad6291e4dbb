/*
 * Gives each of the five pet characters a raw resource ID for its quiz motion.
 */
package com.syvora.quiz.domain.model

import com.syvora.quiz.R

enum class QuizPet(val resId: Int) {
    Jindori(R.raw.jindori_quiz_motion_1),
    Nyang(R.raw.nyang_quiz_motion_1),
    Hodori(R.raw.hodori_quiz_motion_1),
    Tosun(R.raw.tosun_quiz_motion_1),
    Gomdori(R.raw.gomdori_quiz_motion_1)
}
