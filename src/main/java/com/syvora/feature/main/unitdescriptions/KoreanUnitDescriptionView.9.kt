package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.syvora.feature.main.R
import com.syvora.feature.main.util.LocalAudioPlayer
import com.syvora.util.TextSet
import com.syvora.quiz.R as QuizR

// Grammar and vocabulary sections of units 6, 7 and 8, localised for the user's language.

@Composable
private fun Unit6(
    textSet: Map<String, String>,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit
) {
    // A new DescriptionTextManager is built every time Unit6 runs, so it keeps nothing between
    // recompositions.
    val descriptionTextManager = DescriptionTextManager()

    // The 20.dp spacer separates each unit's content from whatever is drawn above it.
    Spacer(modifier = Modifier.height(20.dp))

    descriptionTextManager.LargeTitleText(TextSet.value(textSet, "GRAMMAR"))
    descriptionTextManager.TitleText(
        "\n" + TextSet.value(textSet, "UNIT6_TITLE_1"),
        titleFontSize
    )

    // Only "en" and "es" are matched exactly. Any other language code, including an empty one,
    // gets the Portuguese list.
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT6_PHRASE_1") + "\n",
        if (userLanguage == "en") {
            // The English glosses keep their curly quotes inside the strings, unlike the Spanish
            // and Portuguese ones.
            listOf("아니요", "‘No’", "아니요", "No", "아니요", "No")
        } else if (userLanguage == "es" ){
            listOf("아니요", "No", "아니요", "No", "아니요", "No")
        } else {
            listOf("아니요", "Não", "아니요", "Não", "아니요", "Não")
        },
        fontSize = fontSize
    )

    descriptionTextManager.TitleText(
        "\n" + TextSet.value(textSet, "UNIT6_TITLE_2"),
        titleFontSize
    )
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT6_PHRASE_2") + "\n",
        if (userLanguage == "en") {
            listOf("아니에요", "‘be not’")
        } else if (userLanguage == "es") {
            listOf("아니에요", "no ser")
        } else {
            listOf("아니에요", "não ser")
        },
        fontSize = fontSize
    )

    // Six cells with rowSize = 2 and columnSize = 3 make 2 × 3 = 6, so adding a cell means
    // changing both sizes. Cells come in positive/negative pairs: the first pair is the yellow
    // header with brown text, and each later pair puts a noun with 이에요/예요 beside the same noun
    // with 아니에요.
    Table(
        listOf(
            TableCell(
                text = "이에요/예요",
                backgroundColor = colorResource(id = QuizR.color.button_yellow_1),
                textColor = colorResource(id = R.color.brown_7D5345)
            ),
            TableCell(
                text = "아니에요",
                backgroundColor = colorResource(id = QuizR.color.button_yellow_1),
                textColor = colorResource(id = R.color.brown_7D5345)
            ),
            TableCell(
                text = "지갑 + 이에요 →\n지갑이에요.",
                backgroundColor = colorResource(id = QuizR.color.white_F7F7F7)
            ),
            TableCell(
                text = "지갑 + 아니에요 →\n지갑이 아니에요.",
                backgroundColor = colorResource(id = QuizR.color.white_F7F7F7)
            ),
            TableCell(
                text = "피자 + 예요 →\n피자예요.",
                backgroundColor = colorResource(id = QuizR.color.white_F7F7F7)
            ),
            TableCell(
                text = "피자 + 아니에요 →\n피자가 아니에요.",
                backgroundColor = colorResource(id = QuizR.color.white_F7F7F7)
            )
        ),
        rowSize = 2,
        columnSize = 3
    )

    descriptionTextManager.NormalText(
        "\n" + TextSet.value(textSet, "UNIT6_PHRASE_3"),
        listOf("아니세요"),
        fontSize = fontSize
    )
}

@Composable
private fun Unit7(
    textSet: Map<String, String>,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer
) {
    val descriptionTextManager = DescriptionTextManager()

    Spacer(modifier = Modifier.height(20.dp))

    descriptionTextManager.LargeTitleText(TextSet.value(textSet, "WORDS_EXPRESSIONS"))
    descriptionTextManager.TitleText(
        "\n" + TextSet.value(textSet, "KEY_SENTENCE_#1"),
        titleFontSize
    )

    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT7_PHRASE_1") + "\n",
        listOf("좋다, 좋아하다"),
        fontSize = fontSize
    )

    // Each fragment in the list appears word for word in the Korean sentence. Keep the two in step
    // when editing either.
    sentenceAndPlayer("이 연필이 좋아요.", listOf("이 좋아요"),
        TextSet.value(textSet, "UNIT7_MEANING_1"), audioPlayer)
    sentenceAndPlayer("저 학교가 좋아요.", listOf("가 좋아요"),
        TextSet.value(textSet, "UNIT7_MEANING_2"), audioPlayer)
    sentenceAndPlayer("저는 연필이 좋아요.", listOf("이 좋아요"),
        TextSet.value(textSet, "UNIT7_MEANING_3"), audioPlayer)
    sentenceAndPlayer("라면이 좋아요?", listOf("이 좋아요"),
        TextSet.value(textSet, "UNIT7_MEANING_4"), audioPlayer)

    // No list is passed here, unlike the other NormalText calls, so this phrase is shown without
    // extra Korean entries.
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT7_PHRASE_2") + "\n",
        fontSize = fontSize
    )

    sentenceAndPlayer("저는 연필을 좋아해요.", listOf("을 좋아해요"),
        TextSet.value(textSet, "UNIT7_MEANING_5"), audioPlayer)
    sentenceAndPlayer("오빠는 저를 좋아해요.", listOf("를 좋아해요"),
        TextSet.value(textSet, "UNIT7_MEANING_6"), audioPlayer)
    sentenceAndPlayer("라면을 좋아해요?", listOf("을 좋아해요"),
        TextSet.value(textSet, "UNIT7_MEANING_7"), audioPlayer)

    // These example sentences are shown as text only, with no audio player.
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT7_PHRASE_3"),
        listOf("이 볼펜이 좋아요!", "이 사람을 좋아해요.", "저는 피자가 좋아요."),
        fontSize = fontSize
    )

    // The two leading newlines leave a wider gap here than the single newline used before the
    // other titles.
    descriptionTextManager.TitleText(
        "\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#2"),
        titleFontSize
    )

    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT7_PHRASE_4") + "\n\n",
        if (userLanguage == "en") {
            listOf("왜", "why")
        } else if (userLanguage == "es") {
            listOf("왜", "por qué")
        } else {
            listOf("왜", "por quê")
        },
        fontSize = fontSize
    )

    sentenceAndPlayer("왜 학교가 좋아요?", listOf("왜"),
        TextSet.value(textSet, "UNIT7_MEANING_8"), audioPlayer)
    sentenceAndPlayer("왜 학교를 좋아해요?", listOf("왜"),
        TextSet.value(textSet, "UNIT7_MEANING_8"), audioPlayer)
}

@Composable
private fun Unit8(
    textSet: Map<String, String>,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer
) {
    val descriptionTextManager = DescriptionTextManager()

    Spacer(modifier = Modifier.height(20.dp))

    descriptionTextManager.LargeTitleText(TextSet.value(textSet, "WORDS_EXPRESSIONS"))
    descriptionTextManager.TitleText(
        "\n" + TextSet.value(textSet, "KEY_SENTENCE_#1"),
        titleFontSize
    )

    // This list mixes the Korean dictionary forms with one localised gloss. Codes other than "en"
    // and "es" fall back to Portuguese here as well.
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT8_PHRASE_1") + "\n",
        listOf(
            "싫다, 싫어하다",
            if (userLanguage == "en") {
                "dislike"
            } else if (userLanguage == "es") {
                "no gustar"
            } else {
                "não gosto"
            }
        ),
        fontSize = fontSize
    )

    sentenceAndPlayer("연필이 싫어요.", listOf("이 싫어요"),
        TextSet.value(textSet, "UNIT8_MEANING_1"), audioPlayer)
    sentenceAndPlayer("라면이 싫어요?", listOf("이 싫어요"),
        TextSet.value(textSet, "UNIT8_MEANING_2"), audioPlayer)

    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT8_PHRASE_2") + "\n",
        fontSize = fontSize
    )

    sentenceAndPlayer("저는 연필을 싫어해요.", listOf("을 싫어해요"),
        TextSet.value(textSet, "UNIT8_MEANING_3"), audioPlayer)
    sentenceAndPlayer("오빠는 저를 싫어해요.", listOf("를 싫어해요"),
        TextSet.value(textSet, "UNIT8_MEANING_4"), audioPlayer)
    sentenceAndPlayer("라면을 싫어해요?", listOf("을 싫어해요"),
        TextSet.value(textSet, "UNIT8_MEANING_5"), audioPlayer)

    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT8_PHRASE_3"),
        listOf("이 볼펜이 싫어요!", "이 사람이 싫어요.", "저는 피자가 싫어요."),
        fontSize = fontSize
    )

    descriptionTextManager.TitleText(
        "\n" + TextSet.value(textSet, "KEY_SENTENCE_#2"),
        titleFontSize
    )

    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT8_PHRASE_4") + "\n",
        if (userLanguage == "en") {
            listOf("같다", "same")
        } else if (userLanguage == "es") {
            listOf("같다", "igual")
        } else {
            listOf("같다", "mesmo")
        },
        fontSize = fontSize
    )

    // "이" appears more than once in this sentence, both in 이 연필 and in 연필이.
    sentenceAndPlayer("이 연필과 저 연필이 같다.", listOf("과", "이", "같다"),
        TextSet.value(textSet, "UNIT8_MEANING_6"), audioPlayer)

    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT8_PHRASE_5") + "\n",
        listOf("같다"),
        fontSize = fontSize
    )

    sentenceAndPlayer("마음이 같아요.", listOf("이 같아요"),
        TextSet.value(textSet, "UNIT8_MEANING_7"), audioPlayer)
}
