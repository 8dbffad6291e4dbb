package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.syvora.feature.main.util.LocalAudioPlayer
import com.syvora.util.TextSet

/**
 * Builds the first alphabet lesson. Everything renders in call order, so moving a call moves it on
 * screen. The leading 20dp spacer keeps the first title off the top edge.
 */
@Composable
private fun Alphabet1(
    textSet: Map<String, String>,
    userDeviceLanguage: String,
    paragraphTextSize: TextUnit,
    paragraphTitleSize: TextUnit,
    audioPlayer: LocalAudioPlayer,
) {
    Spacer(modifier = Modifier.height(20.dp))
    DescriptionTextManager().TitleText(
        TextSet.value(textSet, "ALPHABET1_TITLE_1"),
        paragraphTitleSize
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET1_PHRASE_1"),
        fontSize = paragraphTextSize
    )

    // Key numbers do not follow screen order: TITLE_6 and PHRASE_22 are shown before PHRASE_2 and
    // TITLE_2. Reorder calls, not keys.
    DescriptionTextManager().TitleText(
        "\n" + TextSet.value(textSet, "ALPHABET1_TITLE_6"),
        paragraphTitleSize
    )
    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET1_PHRASE_22"),
        fontSize = paragraphTextSize
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET1_PHRASE_2"),
        fontSize = paragraphTextSize
    )

    DescriptionTextManager().TitleText(
        "\n" + TextSet.value(textSet, "ALPHABET1_TITLE_2"),
        paragraphTitleSize
    )


    RowBtnAndTxt(
        letter = "ㅏ",
        TextSet.value(textSet, "ALPHABET1_PHRASE_3"),
        listOf("ㅏ"),
        TextSet.value(textSet, "ALPHABET1_PHRASE_4"),
        listOf("a", "a", "a", "a"),
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    // The romanization depends on the device language, matched exactly and case-sensitively. Only
    // "en" gets "ee"; every other code, including unlisted ones, gets "i".
    RowBtnAndTxt(
        "ㅣ",
        TextSet.value(textSet, "ALPHABET1_PHRASE_5"),
        listOf("ㅣ"),
        TextSet.value(textSet, "ALPHABET1_PHRASE_6"),
        when (userDeviceLanguage) {
            "en" -> listOf("ee", "ee", "ee")
            else -> listOf("i", "i", "i")
        },
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    RowBtnAndTxt(
        "ㅗ",
        TextSet.value(textSet, "ALPHABET1_PHRASE_7"),
        listOf("ㅗ"),
        TextSet.value(textSet, "ALPHABET1_PHRASE_8"),
        listOf("o", "o", "o"),
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    // "en" gets the spellings "ue" and "oo". Both "es" and any other code get four "u" entries.
    RowBtnAndTxt(
        "ㅜ",
        TextSet.value(textSet, "ALPHABET1_PHRASE_9"),
        listOf("ㅜ"),
        TextSet.value(textSet, "ALPHABET1_PHRASE_10"),
        when (userDeviceLanguage) {
            "en" -> listOf("ue", "oo", "ue", "oo")
            "es" -> listOf("u", "u", "u", "u")
            else -> listOf("u", "u", "u", "u")
        },
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    // Two leading newlines give a larger gap before a new section than the single newline used for
    // sub-titles.
    DescriptionTextManager().TitleText(
        "\n\n" + TextSet.value(textSet, "ALPHABET1_TITLE_3"),
        paragraphTitleSize
    )
    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET1_PHRASE_11"),
        fontSize = paragraphTextSize
    )

    // Here the combined letter is the same as the second letter, and only the Y blank is flagged.
    // This differs from the later calls, which set none of the blanks.
    CombinationOfAlphabets(
        firstAlphabet = "ㅜ",
        secondAlphabet = "ㅡ",
        combinationAlphabet = "ㅡ",
        xiString = null,
        yiString = null,
        showXiGreenBlank = false,
        showYiGreenBlank = true,
        showZiGreenBlank = false,
        audioPlayer = audioPlayer
    )


    DescriptionTextManager().NormalText(
        "" + TextSet.value(textSet, "ALPHABET1_PHRASE_11_2"),
        listOf("ㅡ"),
        fontSize = paragraphTextSize
    )


    CombinationOfAlphabets(
        firstAlphabet = "ㅗ",
        secondAlphabet = "ㅓ",
        combinationAlphabet = "ㅓ",
        xiString = null,
        yiString = null,
        showXiGreenBlank = false,
        showYiGreenBlank = true,
        showZiGreenBlank = false,
        audioPlayer = audioPlayer
    )

    DescriptionTextManager().NormalText(
        "\n" + TextSet.value(textSet, "ALPHABET1_PHRASE_12"),
        listOf("ㅓ"),
        fontSize = paragraphTextSize
    )

    DescriptionTextManager().NormalText(
        "\n" + TextSet.value(textSet, "ALPHABET1_PHRASE_13"),
        fontSize = paragraphTextSize
    )

    CombinationOfAlphabets(
        firstAlphabet = "ㅡ",
        secondAlphabet = "ㅓ",
        combinationAlphabet = "ㅏ",
        xiString = "→",
        yiString = "→",
        showXiGreenBlank = false,
        showYiGreenBlank = false,
        audioPlayer = audioPlayer
    )
    DescriptionTextManager().NormalText(
        "\n" + TextSet.value(textSet, "ALPHABET1_PHRASE_14"),
        fontSize = paragraphTextSize
    )

    // The yiString, showYiGreenBlank and showZiGreenBlank arguments are omitted here, so this call
    // relies on their defaults. With a null combinationAlphabet, only the first arrow string is
    // supplied.
    CombinationOfAlphabets(
        firstAlphabet = "ㅡ",
        secondAlphabet = "ㅜ",
        combinationAlphabet = null,
        xiString = "→",
        showXiGreenBlank = false,
        audioPlayer = audioPlayer
    )
    DescriptionTextManager().NormalText(
        "\n" + TextSet.value(textSet, "ALPHABET1_PHRASE_15"),
        fontSize = paragraphTextSize
    )

    CombinationOfAlphabets(
        firstAlphabet = "ㅗ",
        secondAlphabet = "ㅓ",
        combinationAlphabet = null,
        xiString = "→",
        showXiGreenBlank = false,
        audioPlayer = audioPlayer
    )
    DescriptionTextManager().NormalText(
        "\n" + TextSet.value(textSet, "ALPHABET1_PHRASE_16"),
        fontSize = paragraphTextSize
    )


    DescriptionTextManager().TitleText(
        "\n\n" + TextSet.value(textSet, "ALPHABET1_TITLE_4"),
        paragraphTitleSize
    )

    RowBtnAndTxt(
        "ㅁ",
        TextSet.value(textSet, "ALPHABET1_PHRASE_17"),
        listOf("ㅁ"),
        TextSet.value(textSet, "ALPHABET1_PHRASE_17_1"),
        listOf("m"),
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    RowBtnAndTxt(
        "ㄴ",
        TextSet.value(textSet, "ALPHABET1_PHRASE_18"),
        listOf("ㄴ"),
        TextSet.value(textSet, "ALPHABET1_PHRASE_18_1"),
        listOf("n"),
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    // This is the only consonant row with no second phrase and no romanization list. It relies on
    // those parameters being optional.
    RowBtnAndTxt(
        "ㅇ",
        TextSet.value(textSet, "ALPHABET1_PHRASE_19"),
        listOf("ㅇ"),
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    // "en" and "es" show both "r" and "l". Any other language shows only "r".
    RowBtnAndTxt(
        "ㄹ",
        TextSet.value(textSet, "ALPHABET1_PHRASE_20"),
        listOf("ㄹ"),
        TextSet.value(textSet, "ALPHABET1_PHRASE_20_1"),
        when (userDeviceLanguage) {
            "en" -> listOf("r", "l")
            "es" -> listOf("r", "l")
            else -> listOf("r")
        },
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    DescriptionTextManager().TitleText(
        "\n\n" + TextSet.value(textSet, "ALPHABET1_TITLE_5"),
        paragraphTitleSize
    )
    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET1_PHRASE_21"),
        fontSize = paragraphTextSize
    )

    // Consonant plus vowel gives a syllable block. These use the ㅁ and ㄴ introduced just above, so
    // keep this section after the consonant rows.
    CombinationOfAlphabets(
        firstAlphabet = "ㅁ",
        secondAlphabet = "ㅏ",
        combinationAlphabet = "마",
        xiString = null, yiString = null,
        showXiGreenBlank = false,
        showYiGreenBlank = false,
        showZiGreenBlank = false,
        audioPlayer = audioPlayer
    )
  CombinationOfAlphabets(
        firstAlphabet = "ㄴ",
        secondAlphabet = "ㅏ",
        combinationAlphabet = "나",
        xiString = null, yiString = null,
        showXiGreenBlank = false,
        showYiGreenBlank = false,
        showZiGreenBlank = false,
        audioPlayer = audioPlayer
    )

}

/**
 * Builds the second alphabet lesson. It follows the same top spacer and call-order rules as
 * Alphabet1.
 */
@Composable
private fun Alphabet2(
    textSet: Map<String, String>,
    userDeviceLanguage: String,
    paragraphTextSize: TextUnit,
    paragraphTitleSize: TextUnit,
    audioPlayer: LocalAudioPlayer
) {
    Spacer(modifier = Modifier.height(20.dp))

    DescriptionTextManager().TitleText(
        TextSet.value(textSet, "ALPHABET2_TITLE_2"),
        paragraphTitleSize
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_2"),
        fontSize = paragraphTextSize
    )


    // Each ㅣ + vowel pair shows a y-vowel. The NormalText call after it passes that vowel and its
    // romanization, which are the same for every language.
    CombinationOfAlphabets(
        firstAlphabet = "ㅣ",
        secondAlphabet = "ㅏ",
        combinationAlphabet = "ㅑ",
        xiString = null, yiString = null,
        showXiGreenBlank = false,
        showYiGreenBlank = false,
        showZiGreenBlank = false,
        audioPlayer = audioPlayer
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_3"),
        listOf("ㅑ", "ya", "yah"),
        fontSize = paragraphTextSize
    )

    CombinationOfAlphabets(
        firstAlphabet = "ㅣ",
        secondAlphabet = "ㅓ",
        combinationAlphabet = "ㅕ",
        xiString = null, yiString = null,
        showXiGreenBlank = false,
        showYiGreenBlank = false,
        showZiGreenBlank = false,
        audioPlayer = audioPlayer
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_4"), listOf("ㅕ", "yeo"),
        fontSize = paragraphTextSize
    )

    CombinationOfAlphabets(
        firstAlphabet = "ㅣ",
        secondAlphabet = "ㅗ",
        combinationAlphabet = "ㅛ",
        xiString = null, yiString = null,
        showXiGreenBlank = false,
        showYiGreenBlank = false,
        showZiGreenBlank = false,
        audioPlayer = audioPlayer
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_5"), listOf("ㅛ", "yo"),
        fontSize = paragraphTextSize
    )

    CombinationOfAlphabets(
        firstAlphabet = "ㅣ",
        secondAlphabet = "ㅜ",
        combinationAlphabet = "ㅠ",
        xiString = null, yiString = null,
        showXiGreenBlank = false,
        showYiGreenBlank = false,
        showZiGreenBlank = false,
        audioPlayer = audioPlayer
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_6"), listOf("ㅠ", "yu"),
        fontSize = paragraphTextSize
    )


    CombinationOfAlphabets(
        firstAlphabet = "ㅡ",
        secondAlphabet = "ㅣ",
        combinationAlphabet = "ㅢ",
        xiString = null, yiString = null,
        showXiGreenBlank = false,
        showYiGreenBlank = false,
        showZiGreenBlank = false,
        audioPlayer = audioPlayer
    )

    // The trailing newline on this and the next three paragraphs leaves a blank line before the
    // following block.
    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_7") + "\n", listOf("ㅢ"),
        fontSize = paragraphTextSize
    )

    // The Korean example strings are passed literally rather than looked up in textSet. Every
    // device language sees the same text. In these lines, "/" separates alternative readings of
    // the word before the colon.
    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_8") + "\n", listOf(
            "의",
            "* 의사 : 의사",
            "* 의자 : 의자"
        ), fontSize = paragraphTextSize
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_9") + "\n", listOf(
            "이",
            "* 거의 : 거의/ 거이",
            "* 모의 : 모의/ 모이"
        ),
        fontSize = paragraphTextSize
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_10") + "\n", listOf(
            "에",
            "* 우리의 : 우리에/ 우리의",
            "* 나의 : 나에/ 나의"
        ),
        fontSize = paragraphTextSize
    )

    DescriptionTextManager().TitleText(
        TextSet.value(textSet, "ALPHABET2_TITLE_3"),
        paragraphTitleSize
    )

    // Unlike ㄷ, ㄱ and ㅈ, ㅂ has no per-language switch, so "b/p" is shown for all languages.
    RowBtnAndTxt(
        "ㅂ",
        TextSet.value(textSet, "ALPHABET2_PHRASE_11"),
        listOf("ㅂ", "b/p"),
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    RowBtnAndTxt(
        "ㄷ",
        TextSet.value(textSet, "ALPHABET2_PHRASE_12"),
        when (userDeviceLanguage) {
            "en" -> listOf("ㄷ", "d/t")
            "es" -> listOf("ㄷ", "d/t")
            else -> listOf("ㄷ", "d")
        },
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    // "es" gets only "k". "en" and any other language get "g/k".
    RowBtnAndTxt(
        "ㄱ",
        TextSet.value(textSet, "ALPHABET2_PHRASE_13"),
        when (userDeviceLanguage) {
            "en" -> listOf("ㄱ", "g/k")
            "es" -> listOf("ㄱ", "k")
            else -> listOf("ㄱ", "g/k")
        },
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )
    RowBtnAndTxt(
        "ㅅ",
        TextSet.value(textSet, "ALPHABET2_PHRASE_14"),
        listOf("ㅅ"),
        TextSet.value(textSet, "ALPHABET2_PHRASE_14_1"),
        listOf("s"),
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )
    // "es" gets "ll, y" as the nearest sound. "en" and any other language get "j".
    RowBtnAndTxt(
        "ㅈ",
        TextSet.value(textSet, "ALPHABET2_PHRASE_15"),
        when (userDeviceLanguage) {
            "en" -> listOf("ㅈ", "j")
            "es" -> listOf("ㅈ", "ll, y")
            else -> listOf("ㅈ", "j")
        },
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )


}
