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

// Composables for units 9 and 10: their title, phrase, sentence and table content,
// with the text taken from the text set and localised for the user's language.
@Composable
private fun Unit9(
    textSet: Map<String, String>?,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer
) {
    // A new DescriptionTextManager is created on every composition of this unit.
    val descriptionTextManager = DescriptionTextManager()
    val audio = audioPlayer

    // A 20 dp gap comes before the first heading. Unit10 uses the same gap, so both units start at
    // the same offset.
    Spacer(modifier = Modifier.height(20.dp))
    descriptionTextManager.LargeTitleText(
        TextSet.value(textSet, "WORDS_EXPRESSIONS")
    )
    // The leading "\n" puts a blank line above each title. The trailing "\n" on phrases puts one
    // below them.
    descriptionTextManager.TitleText(
        "\n" + TextSet.value(textSet, "KEY_SENTENCE_#1"),
        titleFontSize
    )
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT9_PHRASE_1") + "\n",
        listOf(
            "필요하다"
        ),
        fontSize = fontSize
    )
    //p1
    val x1: String = TextSet.value(textSet, "UNIT9_MEANING_1")
    // The Korean sentences are fixed literals and are not read from the text set. Only their
    // meanings (x1…x6) are localised. The list names the part of the sentence to highlight, which
    // must appear in it verbatim.
    sentenceAndPlayer("연필이 필요해요.", listOf("필요해요"), x1, audio)
    //p2
    val x2 = TextSet.value(
        textSet, "UNIT9_MEANING_2"
    )
    sentenceAndPlayer(
        "우리는 교과서가 필요해요.",
        listOf("필요해요"), x2, audio
    )
    val x3 = TextSet.value(
        textSet, "UNIT9_MEANING_3"
    )
    sentenceAndPlayer(
        "과학 시간에 책이 필요해요.",
        listOf("필요해요"), x3, audio
    )
    descriptionTextManager.TitleText(
        "\n" + TextSet.value(textSet, "KEY_SENTENCE_#2"),
        titleFontSize,
    )
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT9_PHRASE_2") + "\n", listOf("필요하지 않다"), fontSize = fontSize
    )
    //p1
    val x4 = TextSet.value(textSet, "UNIT9_MEANING_4")
    sentenceAndPlayer(
        "연필은 필요하지 않아요.",
        listOf("필요하지 않아요"), x4, audio
    )
    //p2
    val x5 = TextSet.value(textSet, "UNIT9_MEANING_5")
    sentenceAndPlayer(
        "우리는 교과서가 필요하지 않아요.",
        listOf("필요하지 않아요"), x5, audio
    )
    //p3
    val x6 = TextSet.value(textSet, "UNIT9_MEANING_6")
    sentenceAndPlayer(
        "과학 시간에 책이 필요하지 않아요.",
        listOf("필요하지 않아요"), x6, audio
    )
    descriptionTextManager.LargeTitleText(
        "\n" + TextSet.value(textSet, "GRAMMAR")
    )
    descriptionTextManager.TitleText(
        "\n" + TextSet.value(textSet, "UNIT9_TITLE_1"),
        titleFontSize
    )
    // Every language list keeps the same shape: two pattern labels, then the 지 않아요 / 안 / meaning
    // triple three times over. The repeats are deliberate, so keep the order and count in step
    // across all three branches.
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT9_PHRASE_3"),
        when (userLanguage) {
            "en" -> listOf(
                "Verb + 지 않다",
                "안 + Verb",
                "지 않아요",
                "안",
                "do not",
                "지 않아요",
                "안",
                "do not",
                "지 않아요",
                "안",
                "do not"
            )

            "es" -> listOf(
                "Verbo + 지 않다",
                "안 + Verbo",
                "지 않아요",
                "안",
                "No",
                "지 않아요",
                "안",
                "No",
                "지 않아요",
                "안",
                "No"
            )

            else -> listOf(
                "Verbo + 지 않다",
                "안 + Verbo",
                "지 않아요",
                "안",
                "não",
                "지 않아요",
                "안",
                "não",
                "지 않아요",
                "안",
                "Não"
            )
        }, fontSize = fontSize
    )
    descriptionTextManager.TitleText(
        "\n" + TextSet.value(
            textSet, "UNIT9_TITLE_2"
        ), titleFontSize
    )
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT9_PHRASE_4") + "\n",
        when (userLanguage) {
            "en" -> listOf(
                "지 못하다",
                "지 않아요",
                "do not",
                "지 못해요",
                "can not"
            )

            "es" -> listOf(
                "지 못하다",
                "지 않아요",
                "No",
                "지 못해요",
                "No puedo"
            )

            else -> listOf(
                "지 못하다",
                "지 않아요",
                "não",
                "지 못해요",
                "Não posso"
            )
        }, fontSize = fontSize
    )
}

/**
 * Unlike Unit9, Unit10 takes no audio player. Its content is only text and a table, with no
 * playable sentences.
 */
@Composable
private fun Unit10(
    textSet: Map<String, String>?,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit
) {
    val descriptionTextManager = DescriptionTextManager()
    Spacer(modifier = Modifier.height(20.dp))
    descriptionTextManager.LargeTitleText(
        TextSet.value(textSet, "GRAMMAR")
    )
    descriptionTextManager.TitleText(
        "\n" + TextSet.value(textSet, "UNIT10_TITLE_1"),
        titleFontSize
    )
    // The first highlight is the Korean ending, the same for every language. The second is the
    // localised explanation chosen by language.
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT10_PHRASE_1"), listOf(
            "-(으)세요", when(userLanguage){
                "en" -> "In the sense of a command or suggestion"
                "es" -> "En el sentido de una orden o sugerencia"
                else -> "No sentido de uma ordem ou sugestão"
            }
        ), fontSize = fontSize
    )
    // The cell list has eight entries, matching the 2 and 4 passed after it (2 × 4 = 8). Adding or
    // removing cells means changing those numbers too. The first two cells are the header row,
    // with a yellow background and brown text. The rest are verb → -(으)세요 pairs on a light
    // background.
    Table(
        listOf(
            TableCell(
                text = "받침 O\n" + "→ " + "으세요",
                bgColor = colorResource(id = QuizR.color.button_yellow_1),
                textColor = colorResource(id = R.color.brown_7D5345)
            ),
            TableCell(
                text = "받침 X, ㄹ\n" + "→ " + "세요\"",
                bgColor = colorResource(id = QuizR.color.button_yellow_1),
                textColor = colorResource(id = R.color.brown_7D5345)
            ),
            TableCell(
                text = "받다 → " + "받으세요",
                bgColor = colorResource(QuizR.color.white_F7F7F7)
            ),
            TableCell(
                text = "주다 → " + "주세요",
                bgColor = colorResource(QuizR.color.white_F7F7F7)
            ),
            TableCell(
                text = "읽다 → " + "읽으세요",
                bgColor = colorResource(QuizR.color.white_F7F7F7)
            ),
            TableCell(
                text = "만나다 → " + "만나세요",
                bgColor = colorResource(QuizR.color.white_F7F7F7)
            ),
            TableCell(
                text = "듣다 → " + "들으세요",
                bgColor = colorResource(QuizR.color.white_F7F7F7)
            ),
            TableCell(
                text = "만들다 → " + "만드세요",
                bgColor = colorResource(QuizR.color.white_F7F7F7)
            )
        ), 2, 4
    )
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT10_PHRASE_2"), when(userLanguage){
            "en" -> listOf(
                "하세요",
                "Take",
                "가세요",
                "Go",
                "공부하세요",
                "Study",
                "읽으세요",
                "Read"
            )
            "es" -> listOf(
                "하세요",
                "Toma",
                "가세요",
                "Ve",
                "공부하세요",
                "Estudia",
                "읽으세요",
                "Lee"
            )
            else -> listOf(
                "하세요",
                "Faça",
                "가세요",
                "Vá",
                "공부하세요",
                "Estude",
                "읽으세요",
                "Leia"
            )
        }, fontSize = fontSize
    )
    descriptionTextManager.TitleText(
        "\n" + TextSet.value(
            textSet,
            "UNIT10_TITLE_2"
        ), titleFontSize
    )
    // Each "지 마세요" entry is paired with its localised negative. The three pairs are identical, so
    // all three branches must keep six entries.
    descriptionTextManager.NormalText(
        TextSet.value(
            textSet,
            "UNIT10_PHRASE_3"
        ), when(userLanguage){
            "en" ->listOf(
                "지 마세요", "Don’t",
                "지 마세요", "Don’t",
                "지 마세요", "Don’t",
            )
            "es" ->listOf(
                "지 마세요", "No",
                "지 마세요", "No",
                "지 마세요", "No",
            )
            else -> listOf(
                "지 마세요", "Não",
                "지 마세요", "Não",
                "지 마세요", "Não",
            )
        }, fontSize = fontSize
    )
}
