package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.syvora.feature.main.util.LocalAudioPlayer
import com.syvora.quiz.R
import com.syvora.feature.main.R as MainR
import com.syvora.util.TextSet

// Alphabet 4
@Composable
private fun Alphabet4(
    textSet: Map<String, String>,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer
) {
    // Top gap before the first title of the unit.
    Spacer(modifier = Modifier.height(20.dp))
    DescriptionTextManager().TitleText(
        text = TextSet.value(textSet, "ALPHABET4_TITLE_1_NEW"),
        titleFontSize = titleFontSize
    )

    // The first syllable entry is the Hangul that matches btnText, and the second is its
    // romanization.
    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_1_NEW"),
        syllable = listOf("ㅒ", "ye"),
        btnText = "ㅒ",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    // Only the Hangul is given here, with no romanization entry.
    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_2_NEW"),
        syllable = listOf("ㅖ"),
        btnText = "ㅖ",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )


    DescriptionTextManager().NormalText(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_3_NEW"),
        fontSize = fontSize
    )

    // The leading blank lines separate this section from the text before it. Later section titles
    // do the same.
    DescriptionTextManager().TitleText(
        text = "\n\n${TextSet.value(textSet, "ALPHABET4_TITLE_2")}",
        titleFontSize = titleFontSize
    )

    DescriptionTextManager().NormalText(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_5"),
        fontSize = fontSize
    )

    DescriptionTextManager().TitleText(
        text = "\n\n${TextSet.value(textSet, "ALPHABET4_TITLE_3")}",
        titleFontSize = titleFontSize
    )

    // The trailing newline puts a gap before the consonant rows that follow.
    DescriptionTextManager().NormalText(
        text = "${TextSet.value(textSet, "ALPHABET4_PHRASE_6")}\n", fontSize = fontSize
    )

    // Only "es" gets a different romanization; "en" and every other language fall through to the
    // same spelling. The ㄸ, ㄲ, ㅆ and ㅉ rows below follow the same rule.
    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_7"), syllable = if (userLanguage == "en") {
            listOf("ㅃ", "pp")
        } else if (userLanguage == "es") {
            listOf("ㅃ", "p")
        } else {
            listOf("ㅃ", "pp")
        }, btnText = "ㅃ", fontSize = fontSize, audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_8"), syllable = if (userLanguage == "en") {
            listOf("ㄸ", "tt")
        } else if (userLanguage == "es") {
            listOf("ㄸ", "t")
        } else {
            listOf("ㄸ", "tt")
        }, btnText = "ㄸ", fontSize = fontSize, audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_9"), syllable = if (userLanguage == "en") {
            listOf("ㄲ", "kk")
        } else if (userLanguage == "es") {
            listOf("ㄲ", "k")
        } else {
            listOf("ㄲ", "kk")
        }, btnText = "ㄲ", fontSize = fontSize, audioPlayer = audioPlayer
    )

    // Unlike the other tense-consonant rows, the romanization goes into syllables2 next to the
    // second button label from textSet, so syllable holds only the Hangul letter.
    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_10"),
        syllable = listOf("ㅆ"),
        btnText = "ㅆ",
        btnText2 = TextSet.value(textSet, "ALPHABET4_PHRASE_10_1"),
        syllables2 = if (userLanguage == "en") {
            listOf("ss")
        } else if (userLanguage == "es") {
            listOf("s")
        } else {
            listOf("ss")
        },
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_11"), syllable = if (userLanguage == "en") {
            listOf("ㅉ", "jj")
        } else if (userLanguage == "es") {
            listOf("ㅉ", "tch")
        } else {
            listOf("ㅉ", "jj")
        }, btnText = "ㅉ", fontSize = fontSize, audioPlayer = audioPlayer
    )

    DescriptionTextManager().TitleText(
        text = "\n\n${TextSet.value(textSet, "ALPHABET4_TITLE_4")}",
        titleFontSize = titleFontSize
    )
    DescriptionTextManager().NormalText(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_12"), fontSize = fontSize
    )

    // These rows share the same initial syllable and differ only in the final consonant. Each
    // shows the Hangul and its romanized sound.
    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_13"),
        syllable = listOf("맘", "mam"),
        btnText = "맘",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_14"),
        syllable = listOf("막", "mack"),
        btnText = "막",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_15"),
        syllable = listOf("만", "man"),
        btnText = "만",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_16"),
        syllable = listOf("맏", "mat"),
        btnText = "맏",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_17"),
        syllable = listOf("망", "mang"),
        btnText = "망",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_18"),
        syllable = listOf("맙", "map"),
        btnText = "맙",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_19"),
        syllable = listOf("말", "mal"),
        btnText = "말",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )
    DescriptionTextManager().TitleText(
        text = "\n\n${TextSet.value(textSet, "ALPHABET4_TITLE_5")}",
        titleFontSize = titleFontSize
    )
    // Each example string pairs a word with its pronunciation in brackets.
    DescriptionTextManager().NormalText(
        text = "${TextSet.value(textSet, "ALPHABET4_PHRASE_20")}\n", syllable = listOf(
            "넋 [넉]  넓다 [널따]  핥다 [할따]",
            "앉다 [안따]  외곬 [외골]  없다 [업따]",
            "갉다 [각따]  삶 [삼]  읊다 [읍따]",
            " 읽기[일끼]  읽고[일꼬] "
        ),
        fontSize = fontSize
    )

}

// Alphabet 5
@Composable
private fun Alphabet5(
    textSet: Map<String, String>,
    fontSize: TextUnit,
    titleFontSize: TextUnit
) {
    Spacer(modifier = Modifier.height(20.dp))

    // A single DescriptionTextManager is used for every call in this unit, while Alphabet4 builds
    // a new one for each text block.
    DescriptionTextManager().apply {
        NormalText(
            text = TextSet.value(textSet, "ALPHABET5_PHRASE_1"), fontSize = fontSize
        )

        // The title is wrapped in newlines to separate it from the opening phrase above and from
        // the table below.
        TitleText(
            text = "\n" + TextSet.value(textSet, "ALPHABET5_TITLE_1") + "\n",
            titleFontSize = titleFontSize
        )


        // Final-consonant table: header row plus seven rows, three columns
        Table(listOf(
            TableCell("받침\n(${TextSet.value(textSet, "FINAL_CONSONANT")})", colorResource(
                R.color.button_yellow_1
            ), colorResource(MainR.color.brown_7D5345)), TableCell("소리\n(${TextSet.value(textSet, "SOUND")})", colorResource(
                R.color.button_yellow_1
            ), colorResource(MainR.color.brown_7D5345)), TableCell("예\n(${TextSet.value(textSet, "EXAMPLE")})", colorResource(
                R.color.button_yellow_1
            ), colorResource(MainR.color.brown_7D5345)), TableCell("ㄱ,ㅋ,ㄲ", colorResource(R.color.white_F7F7F7)), TableCell("[-k]", colorResource(
                R.color.white_F7F7F7
            )), TableCell("악,앆,앜 :[악]", colorResource(R.color.white_F7F7F7)), TableCell("ㄴ", colorResource(R.color.white_F7F7F7)), TableCell("[-n]", colorResource(
                R.color.white_F7F7F7
            )), TableCell("안 :[안]", colorResource(R.color.white_F7F7F7)), TableCell("ㄷ,ㅌ,ㅅ,ㅆ,\nㅈ,ㅊ,ㅎ", colorResource(R.color.white_F7F7F7)), TableCell(
                "[-t]", colorResource(
                    R.color.white_F7F7F7
                )
            ), TableCell("앋,앝,앗,았\n앚,앚,앟 :[앋]", colorResource(R.color.white_F7F7F7)), TableCell("ㄹ", colorResource(R.color.white_F7F7F7)), TableCell("[-l]", colorResource(
                R.color.white_F7F7F7
            )), TableCell("알 :[알]", colorResource(R.color.white_F7F7F7)), TableCell("ㅁ", colorResource(R.color.white_F7F7F7)), TableCell("[-m]", colorResource(
                R.color.white_F7F7F7
            )), TableCell("암 :[암]", colorResource(R.color.white_F7F7F7)), TableCell("ㅂ,ㅍ", colorResource(R.color.white_F7F7F7)), TableCell("[-p]", colorResource(
                R.color.white_F7F7F7
            )), TableCell("압,앞 :[압]", colorResource(R.color.white_F7F7F7)), TableCell("ㅇ", colorResource(R.color.white_F7F7F7)), TableCell("[-ng]", colorResource(
                R.color.white_F7F7F7
            )), TableCell("앙 :[앙]", colorResource(R.color.white_F7F7F7))
        ), cols = 3, rows = 8)

        // The table takes 24 cells at cols = 3 and rows = 8, so adding or removing a consonant row
        // means changing three cells and the row count together.
        NormalText(
            text = "\n" + TextSet.value(textSet, "ALPHABET5_PHRASE_2") + "\n",
            syllable = listOf(
                "난 [난]  날 [날]  남 [남]  낭 [낭]",
                "낙지 [낙지]  부엌 [부억]  낚시 [낙씨]",
                "* 닫다 [닫따]  갓 [갇]  낮 [낟]  낯 [낟]  밭 [받]",
                "돕다 [돕따]  덮다 [덥따]"
            ),
            fontSize = fontSize
        )

        // No leading newline here, because ALPHABET5_PHRASE_2 above is already wrapped in "\n" on
        // both sides.
        TitleText(
            text = TextSet.value(textSet, "ALPHABET5_TITLE_2"), titleFontSize = titleFontSize
        )

        NormalText(
            text = "${TextSet.value(textSet, "ALPHABET5_PHRASE_3")}\n", syllable = listOf(
                "* 넣고 [너코]  넣다 [너타]  넣지 [너치]",
                "* 않고 [안코]  않다 [안타]  않지 [안치]",
                "* 싫소 [실쏘]",
                "* 넣는 [넌는]  놓는 [논는]",
                "* 많이 [마니] 쌓이다 [싸이다]",
                "곡예 [고계]  반에 [바네]  닫아 [다다]",
                "물이 [무리]  감아 [가마]",
                "답을 [다블]  샀어 [사써]  꽃이 [꼬치]",
                "밭에 [바테]  깎아 [까까]",
                "방이 [방이]  멍멍이 [멍멍이]  팽이 [팽이]"
            ), fontSize = fontSize
        )
    }
}
