package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.syvora.feature.main.R
import com.syvora.feature.main.util.LocalAudioPlayer
import com.syvora.quiz.R as QuizR
import com.syvora.util.TextSet

// Content of Unit 1 in the Korean unit description screen,
// built from titles, phrase lines, grammar notes and comparison tables.
@Composable
@Suppress("LongParameterList")
private fun Unit1(
    textSet: Map<String, String>,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer,
) {
    // A new manager is built on every recomposition, since it is not wrapped in remember; the with
    // block lets the calls below be written unqualified.
    val descriptionManager = DescriptionTextManager()
    with(descriptionManager) {
        // The top gap comes from this fixed 20.dp spacer, so the first title needs no leading
        // newlines.
        Spacer(modifier = Modifier.height(20.dp))
        LargeTitleText(
            title = TextSet.value(textSet, "WORDS_EXPRESSIONS"),
        )
        // Newlines around the title make the vertical spacing. The first key sentence has one
        // leading newline and later ones have two, to set them apart from the phrase text above.
        TitleText("\n" + TextSet.value(textSet, "KEY_SENTENCE_#1") + "\n", titleFontSize)
        // All variants of a key sentence share one meaning key, so the same translation appears
        // under each audio row.
        sentenceAndPlayer(
            "안녕하세요",
            meaning = TextSet.value(textSet, "UNIT1_MEANING_1"),
            player = audioPlayer,
        )
        sentenceAndPlayer(
            "안녕",
            meaning = TextSet.value(textSet, "UNIT1_MEANING_1"),
            player = audioPlayer,
        )
        sentenceAndPlayer(
            "안녕하십니까",
            meaning = TextSet.value(textSet, "UNIT1_MEANING_1"),
            player = audioPlayer,
        )
        NormalText(text = TextSet.value(textSet, "UNIT1_PHRASE_1"), color = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#2") + "\n", titleFontSize)
        sentenceAndPlayer("반가워요", meaning = TextSet.value(textSet, "UNIT1_MEANING_2"), player = audioPlayer)
        sentenceAndPlayer("만나서 반가워요", meaning = TextSet.value(textSet, "UNIT1_MEANING_2"), player = audioPlayer)
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_2"), color = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#3") + "\n", titleFontSize)
        sentenceAndPlayer(
            "안녕히 계세요",
            meaning = TextSet.value(textSet, "UNIT1_MEANING_3"),
            player = audioPlayer,
        )
        sentenceAndPlayer("잘 있어", meaning = TextSet.value(textSet, "UNIT1_MEANING_3"), player = audioPlayer)
        sentenceAndPlayer(
            "안녕히 계십시오",
            meaning = TextSet.value(textSet, "UNIT1_MEANING_3"),
            player = audioPlayer,
        )
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_3"), color = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#4") + "\n", titleFontSize)
        sentenceAndPlayer("안녕히 가세요", meaning = TextSet.value(textSet, "UNIT1_MEANING_4"), player = audioPlayer)
        sentenceAndPlayer("잘 가", meaning = TextSet.value(textSet, "UNIT1_MEANING_4"), player = audioPlayer)
        sentenceAndPlayer("안녕히 가십시오", meaning = TextSet.value(textSet, "UNIT1_MEANING_4"), player = audioPlayer)
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_4"), color = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#5") + "\n", titleFontSize)
        sentenceAndPlayer("실례합니다", meaning = TextSet.value(textSet, "UNIT1_MEANING_5"), player = audioPlayer)
        sentenceAndPlayer("잠시만요", meaning = TextSet.value(textSet, "UNIT1_MEANING_5"), player = audioPlayer)
        NormalText(text = TextSet.value(textSet, "UNIT1_PHRASE_5"), color = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#6") + "\n", titleFontSize)
        sentenceAndPlayer("미안합니다", meaning = TextSet.value(textSet, "UNIT1_MEANING_6"), player = audioPlayer)
        sentenceAndPlayer("죄송합니다", meaning = TextSet.value(textSet, "UNIT1_MEANING_6"), player = audioPlayer)
        NormalText(text = TextSet.value(textSet, "UNIT1_PHRASE_6"), color = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#7") + "\n", titleFontSize)
        sentenceAndPlayer("고맙습니다", meaning = TextSet.value(textSet, "UNIT1_MEANING_7"), player = audioPlayer)
        sentenceAndPlayer("감사합니다", meaning = TextSet.value(textSet, "UNIT1_MEANING_7"), player = audioPlayer)
        NormalText(text = TextSet.value(textSet, "UNIT1_PHRASE_7"), color = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#8") + "\n", titleFontSize)
        sentenceAndPlayer(
            "어떻게 지내요?",
            meaning = TextSet.value(textSet, "UNIT1_MEANING_8"),
            player = audioPlayer,
        )
        sentenceAndPlayer("어떻게 지내?", meaning = TextSet.value(textSet, "UNIT1_MEANING_8"), player = audioPlayer)
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_8"), color = Color.Black, fontSize = fontSize)

        // The section and grammar titles are spaced with newlines, not spacers, so editing these
        // strings changes the layout.
        LargeTitleText("\n\n" + TextSet.value(textSet, "GRAMMAR"))
        // Grammar titles are literal Korean and look the same in every user language.
        TitleText("\n" + "은/는", titleFontSize)
        // The trailing newline leaves a blank line before the table.
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_9") + "\n", fontSize = fontSize)

        // Both header cells come from the same keys as the second table. The cells read two per
        // row: headers, then endings, then examples, with 은 always first in a row.
        Table(
            listOf(
                TableCell(
                    text = TextSet.value(textSet, "UNIT1_TABLE_1"),
                    backgroundColor = colorResource(QuizR.color.button_yellow_1),
                    textColor = colorResource(R.color.brown_7D5345),
                ),
                TableCell(
                    text = TextSet.value(textSet, "UNIT1_TABLE_2"),
                    backgroundColor = colorResource(QuizR.color.button_yellow_1),
                    textColor = colorResource(R.color.brown_7D5345),
                ),
                TableCell(text = "- 은", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
                TableCell(text = "- 는", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
                TableCell(text = "동생 + 은\n = 동생은", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
                TableCell(text = "어머니 + 는\n = 어머니는", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            ),
        )
        // The words list repeats 는 and 은 on purpose. It should follow the order those words take
        // in UNIT1_PHRASE_10, so a translation that reorders them needs a matching list.
        NormalText(
            text = TextSet.value(textSet, "UNIT1_PHRASE_10"),
            words = listOf("는", "은", "는", "은"),
            fontSize = fontSize,
        )

        TitleText("\n\n" + "이에요/예요", titleFontSize)
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_11") + "\n", fontSize = fontSize)

        Table(
            listOf(
                TableCell(
                    text = TextSet.value(textSet, "UNIT1_TABLE_1"),
                    backgroundColor = colorResource(QuizR.color.button_yellow_1),
                    textColor = colorResource(R.color.brown_7D5345),
                ),
                TableCell(
                    text = TextSet.value(textSet, "UNIT1_TABLE_2"),
                    backgroundColor = colorResource(QuizR.color.button_yellow_1),
                    textColor = colorResource(R.color.brown_7D5345),
                ),
                TableCell(text = "- 이에요", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
                TableCell(text = "- 예요", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
                TableCell(text = "동생 + 이에요\n = 동생이에요", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
                TableCell(text = "어머니 + 예요\n = 어머니예요", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            ),
        )
        // The comparison is exact and case-sensitive. Any value other than "en" or "es", including
        // an unrecognised one, falls to the last branch.
        if (userLanguage == "en") {
            // Each list alternates a Korean ending with its translated verb: 예요 with am, 이에요 with
            // are, and so on. It holds four such pairs.
            NormalText(
                text = TextSet.value(textSet, "UNIT1_PHRASE_12"),
                words = listOf("예요", "am", "이에요", "are", "예요", "is", "이에요", "am"),
                fontSize = fontSize,
            )
        } else if (userLanguage == "es") {
            NormalText(
                text = TextSet.value(textSet, "UNIT1_PHRASE_12"),
                words = listOf("예요", "Soy", "이에요", "Somos", "예요", "es", "이에요", "Soy"),
                fontSize = fontSize,
            )
        } else {
            // This list is also used for every language not matched above, so a new language needs
            // its own branch to get its own highlighted words.
            NormalText(
                text = TextSet.value(textSet, "UNIT1_PHRASE_12"),
                words = listOf("예요", "Sou", "이에요", "Somos", "예요", "é", "이에요", "sou"),
                fontSize = fontSize,
            )
        }
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_13"), fontSize = fontSize)
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_14"), fontSize = fontSize)
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_15"), fontSize = fontSize)
        // 입니다 appears three times, presumably once for each place it is marked in UNIT1_PHRASE_16.
        NormalText(
            text = TextSet.value(textSet, "UNIT1_PHRASE_16"),
            words = listOf("입니다", "입니다", "입니다"),
            fontSize = fontSize,
        )
        NormalText(text = TextSet.value(textSet, "UNIT1_PHRASE_17"), fontSize = fontSize)
    }
}
