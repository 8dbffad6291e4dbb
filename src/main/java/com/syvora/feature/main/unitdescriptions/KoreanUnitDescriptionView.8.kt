package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.syvora.feature.main.R
import com.syvora.quiz.R as QuizR
import com.syvora.util.TextSet

// Korean unit descriptions: the fifth unit's section, laid out as titles,
// phrases and conjugation tables in the user's language.

@Composable
private fun Unit5(textSet: Map<String, String>, userLanguage: String, fontSize: TextUnit, titleFontSize: TextUnit) {
    // One instance serves every title, phrase and table caption in this section.
    val descriptionTextManager = DescriptionTextManager()

    Spacer(modifier = Modifier.height(20.dp))

    descriptionTextManager.LargeTitleText(TextSet.value(textSet, "GRAMMAR"))

    // The single leading line break separates this first title from the large GRAMMAR heading.
    // Later titles use two.
    descriptionTextManager.TitleText("\n" + TextSet.value(textSet, "UNIT5_TITLE_1"), titleFontSize)

    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT5_PHRASE_1") + "\n",
        ueTextOrange = listOf("-해요"),
        fontSize = fontSize
    )

    // Cells fill the grid in pairs, header pair first and then one verb with its polite form per
    // row, so eight cells match columns = 2 and rows = 4. Adding a verb means adding two cells and
    // raising rows by one. 하다 verbs swap 하다 for 해요, so 공부하다 becomes 공부해요.
    Table(
        listOf(
            TableCell(
                if (userLanguage == "en") { "verb prototype" } else if (userLanguage == "es") { "prototipo de verbo" } else { "protótipo verbal" },
                backgroundColor = colorResource(QuizR.color.button_yellow_1),
                textColor = colorResource(R.color.brown_7D5345)
            ),
            TableCell("+ 해요", backgroundColor = colorResource(QuizR.color.button_yellow_1), textColor = colorResource(R.color.brown_7D5345)),
            TableCell("공부하다\n${TextSet.value(textSet, "UNIT5_MEANING_1")}", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("공부해요", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("수영하다\n${TextSet.value(textSet, "UNIT5_MEANING_2")}", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("수영해요", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("요리하다\n${TextSet.value(textSet, "UNIT5_MEANING_3")}", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("요리해요", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
        ),
        columns = 2, rows = 4
    )

    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT5_PHRASE_2"),
        ueTextOrange = listOf("-아요"),
        fontSize = fontSize
    )

    // Here stems with ㅏ or ㅗ take 아요, which merges into a bare ㅏ ending: 만나다 gives 만나요 and 가다
    // gives 가요, while 돌다 keeps it whole as 돌아요.
    Table(
        listOf(
            TableCell(
                if (userLanguage == "en") { "verb prototype" } else if (userLanguage == "es") { "prototipo de verbo" } else { "protótipo verbal" },
                backgroundColor = colorResource(QuizR.color.button_yellow_1),
                textColor = colorResource(R.color.brown_7D5345)
            ),
            TableCell("+ 아요", backgroundColor = colorResource(QuizR.color.button_yellow_1), textColor = colorResource(R.color.brown_7D5345)),
            TableCell("만나다\n${TextSet.value(textSet, "UNIT5_MEANING_4")}", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("만나요", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("가다\n${TextSet.value(textSet, "UNIT5_MEANING_5")}", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("가요", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("돌다\n${TextSet.value(textSet, "UNIT5_MEANING_6")}", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("돌아요", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
        ),
        columns = 2, rows = 4
    )

    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT5_PHRASE_3") + "\n",
        ueTextOrange = listOf("-어요"),
        fontSize = fontSize
    )

    // All other stems take 어요, so 먹다 gives 먹어요 and 울다 gives 울어요.
    Table(
        listOf(
            TableCell(
                if (userLanguage == "en") { "verb prototype" } else if (userLanguage == "es") { "prototipo de verbo" } else { "protótipo verbal" },
                backgroundColor = colorResource(QuizR.color.button_yellow_1),
                textColor = colorResource(R.color.brown_7D5345)
            ),
            TableCell("+ 어요", backgroundColor = colorResource(QuizR.color.button_yellow_1), textColor = colorResource(R.color.brown_7D5345)),
            TableCell("먹다\n${TextSet.value(textSet, "UNIT5_MEANING_7")}", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("먹어요", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("읽다\n${TextSet.value(textSet, "UNIT5_MEANING_8")}", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("읽어요", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("울다\n${TextSet.value(textSet, "UNIT5_MEANING_9")}", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
            TableCell("울어요", backgroundColor = colorResource(QuizR.color.white_F7F7F7)),
        ),
        columns = 2, rows = 4
    )

    // The leading line breaks put blank space above each new titled block inside the text itself,
    // since no Spacer is used between sections.
    descriptionTextManager.TitleText("\n\n" + TextSet.value(textSet, "UNIT5_TITLE_2"), titleFontSize)

    descriptionTextManager.NormalText(TextSet.value(textSet, "UNIT5_PHRASE_4"), listOf("안", "못", "안"), fontSize = fontSize)
    // Each language branch has the same length and order, so position n names the matching word in
    // every language. Edit the three lists together, repeats included.
    descriptionTextManager.NormalText(TextSet.value(textSet, "UNIT5_PHRASE_4_1"),
        if (userLanguage == "en") listOf("안", "not", "안", "not", "못")
        else if (userLanguage == "es") listOf("안", "no", "안", "no", "못")
        else listOf("안", "não", "안", "não", "못"),
        fontSize = fontSize)
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT5_PHRASE_4_2"),
        if (userLanguage == "en") listOf("못", "can’t", "못", "can’t")
        else if (userLanguage == "es") listOf("못", "no puedo", "못", "no puedo")
        else listOf("못", "não posso", "못", "não posso")
        , fontSize = fontSize)

    descriptionTextManager.TitleText("\n\n" + TextSet.value(textSet, "UNIT5_TITLE_3"), titleFontSize)

    descriptionTextManager.NormalText(TextSet.value(textSet, "UNIT5_PHRASE_5"),
        listOf("에서", if (userLanguage == "en") "in, at, on" else if (userLanguage == "es") "en" else "em"),
        fontSize = fontSize)
    descriptionTextManager.NormalText(
        "\n" + TextSet.value(textSet, "UNIT5_PHRASE_6"),
        if (userLanguage == "en") listOf("에서", "in", "에서", "at")
        else if (userLanguage == "es") listOf("에서", "en", "에서", "en")
        else listOf("에서", "no", "에서", "em"),
        fontSize = fontSize
    )
    // This list highlights "-에" with the hyphen, while the next two lists use bare "에". Each list
    // is passed exactly as written.
    descriptionTextManager.NormalText(
        "\n" + TextSet.value(textSet, "UNIT5_PHRASE_7"),
        if (userLanguage == "en") listOf("-에", "to.")
        else if (userLanguage == "es") listOf("-에", "a.")
        else listOf("-에", "a.")
        , fontSize = fontSize)
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT5_PHRASE_8"),
        if (userLanguage == "en") listOf("에", "to")
        else if (userLanguage == "es") listOf("에", "a")
        else listOf("에", "à")
        , fontSize = fontSize)
    descriptionTextManager.NormalText(TextSet.value(textSet, "UNIT5_PHRASE_9"),
        if (userLanguage == "en") listOf("에", "at")
        else if (userLanguage == "es") listOf("에", "en")
        else listOf("에", "na")
        , fontSize = fontSize)
    descriptionTextManager.NormalText(TextSet.value(textSet, "UNIT5_PHRASE_10"), fontSize = fontSize)

    descriptionTextManager.TitleText("\n\n" + TextSet.value(textSet, "UNIT5_TITLE_4"), titleFontSize)

    descriptionTextManager.NormalText(TextSet.value(textSet, "UNIT5_PHRASE_11"), listOf("을/를"), fontSize = fontSize)
    descriptionTextManager.NormalText(TextSet.value(textSet, "UNIT5_PHRASE_12"), listOf("을", "을", "을"), fontSize = fontSize)
}
