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
 * Renders the ALPHABET3 and ALPHABET4 text keys as one section. Language-specific lists are chosen
 * for "en" and "es"; any other language takes the else branch.
 */
@Composable
private fun Alphabet3(
    textSet: Map<String,String> , userLanguage: String, fontSize: TextUnit, titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer,
) {
    Spacer(Modifier.height(20.dp))
    DescriptionTextManager().TitleText(TextSet.value(textSet,"ALPHABET3_TITLE_1"),titleFontSize)
    // Unlike most rows here, the else branch of this row repeats the "es" lists rather than the
    // "en" ones.
    RowBtnAndTxt    ("ㅐ",TextSet.value(textSet,"ALPHABET3_PHRASE_1"),
        if (userLanguage == "en") listOf("ㅐ","ae") else if (userLanguage == "es") listOf("ㅐ") else listOf("ㅐ"),TextSet.value(textSet,"ALPHABET3_PHRASE_1_2"),
        if (userLanguage == "en") listOf("a","a","a") else if (userLanguage == "es") listOf("e","e","e","e",) else listOf("e","e","e","e",),
        fontSize,audioPlayer)
    RowBtnAndTxt    ("ㅔ",TextSet.value(textSet,"ALPHABET3_PHRASE_2"), listOf("ㅔ","ㅐ"),null,null,fontSize,audioPlayer)
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET3_PHRASE_3"), size = fontSize)
    CombinationOfAlphabets  ("ㅜ","ㅣ","ㅟ", null, null,false,false,false, audioPlayer)
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET3_PHRASE_4"),if (userLanguage == "en") listOf("ㅟ","wi") else if (userLanguage == "es") listOf("ㅟ","ui") else listOf("ㅟ","wi"), size = fontSize)
    CombinationOfAlphabets  ("ㅜ","ㅓ","ㅝ",null,null,false,false,false, audioPlayer)
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET3_PHRASE_5"),if (userLanguage == "en") listOf("ㅝ","wo") else if (userLanguage == "es") listOf("ㅝ") else listOf("ㅝ","wo"), size = fontSize)
    CombinationOfAlphabets  ("ㅗ","ㅏ","ㅘ",  null, null,false,false,false, audioPlayer)
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET3_PHRASE_6"),if (userLanguage == "en") listOf("ㅘ","wa") else if (userLanguage == "es") listOf("ㅘ","ua") else listOf("ㅘ","wa"), size = fontSize)

    // Only the first title gets a Spacer, so later titles are pushed down with two leading
    // newlines instead.
    DescriptionTextManager().TitleText("\n\n"+TextSet.value(textSet,"ALPHABET4_TITLE_1"), titleFontSize)

    CombinationOfAlphabets("ㅗ","ㅐ","ㅙ",null, null,false,false,false, audioPlayer)
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET4_PHRASE_1"), if (userLanguage == "en") listOf("ㅙ","we") else if (userLanguage == "es") listOf("ㅙ","ue") else listOf("ㅙ","we"), size = fontSize )
    RowBtnAndTxt("ㅚ",TextSet.value(textSet,"ALPHABET4_PHRASE_2"),listOf("ㅚ","ㅙ"),null,null,fontSize, audioPlayer)
    CombinationOfAlphabets("ㅜ","ㅔ","ㅞ",null, null,false,false,false, audioPlayer)
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET4_PHRASE_3"), if (userLanguage == "en") listOf("ㅞ","we") else if (userLanguage == "es") listOf("ㅞ","ue") else listOf("ㅞ","we"), size = fontSize )

    // Items appear in call order, not key order, so this ALPHABET3 title follows the ALPHABET4
    // block.
    DescriptionTextManager().TitleText("\n\n"+TextSet.value(textSet,"ALPHABET3_TITLE_2"),titleFontSize)
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET3_PHRASE_7"), listOf("ㅍ","ㅂ","ㅌ","ㄷ","ㅋ","ㄱ","ㅊ","ㅈ"), size = fontSize )
    // Only "es" gets the third entry "con mucho aire"; "en" and other languages get two entries.
    RowBtnAndTxt("ㅍ",TextSet.value(textSet,"ALPHABET3_PHRASE_8"), if (userLanguage == "en") listOf("ㅍ","p") else if (userLanguage == "es") listOf("ㅍ","p","con mucho aire") else listOf("ㅍ","p"),null,null,fontSize, audioPlayer)
    // In this row the romanized hint goes in the second list, paired with the PHRASE_9_1 text, not
    // in the first list.
    RowBtnAndTxt("ㅌ",TextSet.value(textSet,"ALPHABET3_PHRASE_9") ,listOf("ㅌ"),TextSet.value(textSet,"ALPHABET3_PHRASE_9_1"), if (userLanguage == "en") listOf("t") else if (userLanguage == "es") listOf("t","con mucho aire") else listOf("t"),fontSize, audioPlayer)
    RowBtnAndTxt("ㅋ",TextSet.value(textSet,"ALPHABET3_PHRASE_10") ,if (userLanguage == "en") listOf("ㅋ","k") else if (userLanguage == "es") listOf("ㅋ","k","con mucho aire") else listOf("ㅋ","k"),null,null,fontSize, audioPlayer)
    RowBtnAndTxt("ㅊ",TextSet.value(textSet,"ALPHABET3_PHRASE_11") , listOf("ㅊ","ch"),null,null,fontSize, audioPlayer)
    // "es" shows "j" where other languages show "h".
    RowBtnAndTxt("ㅎ",TextSet.value(textSet,"ALPHABET3_PHRASE_12") ,listOf("ㅎ"),TextSet.value(textSet,"ALPHABET3_PHRASE_12_1"), if (userLanguage == "en") listOf("h") else if (userLanguage == "es") listOf("j") else listOf("h"),fontSize, audioPlayer)
}

/**
 * Each tip passes its _DETAIL text as defaultStr with a trailing newline added.
 */
@Composable
private fun SoundBuildTips(
    textSet: Map<String,String>,
    fontSize: TextUnit,
    titleFontSize: TextUnit
) {
    Spacer(Modifier.height(20.dp))
    DescriptionTextManager().TitleText(TextSet.value(textSet,"SOUND_BUILD_TIPS_TITLE"), titleFontSize)
    DescriptionTextManager().NormalText(value = TextSet.value(textSet,"SOUND_BUILD_TIPS_PHRASE_1"),defaultStr = "${TextSet.value(textSet,"SOUND_BUILD_TIPS_PHRASE_1_DETAIL")}\n", size = fontSize)
    DescriptionTextManager().NormalText(value = TextSet.value(textSet,"SOUND_BUILD_TIPS_PHRASE_2"),defaultStr = "${TextSet.value(textSet,"SOUND_BUILD_TIPS_PHRASE_2_DETAIL")}\n", size = fontSize)
    DescriptionTextManager().NormalText(value = TextSet.value(textSet,"SOUND_BUILD_TIPS_PHRASE_3"),defaultStr = "${TextSet.value(textSet,"SOUND_BUILD_TIPS_PHRASE_3_DETAIL")}\n", size = fontSize)
}
