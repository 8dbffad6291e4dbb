package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.syvora.feature.main.util.LocalAudioPlayer
import com.syvora.util.TextSet

// Description page for unit 2: words and expressions, key sentences with audio, kinship tables and grammar notes.
@Composable
private fun Unit2(
    textSet: Map<String, String>,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer
) {
    // Not wrapped in remember, so a new manager is built on every recomposition of this page.
    val manager = DescriptionTextManager()

    Spacer(Modifier.height(20.dp))
    manager.LargeTitleText(TextSet.value(textSet, "WORDS_EXPRESSIONS"))

    // Section spacing comes from leading and trailing newlines in the text, not from Spacers;
    // removing a "\n" closes the gap between sections.
    manager.TitleText("\n" + TextSet.value(textSet, "KEY_SENTENCE_#1"), titleFontSize)
    manager.NormalText(
        TextSet.value(textSet, "UNIT2_PHRASE_1") + "\n",
        listOf("\ubb50\ud558\uc138\uc694?/\ubb50\ud574\uc694?"),
        fontSize = fontSize
    )
    sentenceAndPlayer(
        "\uc544\ubc84\uc9c0\ub294 \ubb50\ud558\uc138\uc694?",
        listOf("\ubb50\ud558\uc138\uc694"),
        TextSet.value(textSet, "UNIT2_MEANING_1"),
        audioPlayer
    )
    sentenceAndPlayer(
        "\ub3d9\uc0dd\uc740 \ubb50\ud574\uc694?",
        listOf("\ubb50\ud574\uc694"),
        TextSet.value(textSet, "UNIT2_MEANING_2"),
        audioPlayer
    )
    // UNIT2_MEANING_18 is used here, out of numeric order, because text keys are looked up by
    // name; 18 is the highest meaning key on this page, so a new one would take 19.
    sentenceAndPlayer(
        "\uc9c0\uae08 \ubb50\ud558\uc138\uc694?",
        listOf("\ubb50\ud558\uc138\uc694"),
        TextSet.value(textSet, "UNIT2_MEANING_18"),
        audioPlayer
    )
    manager.NormalText(TextSet.value(textSet, "UNIT2_PHRASE_2") + "\n", fontSize = fontSize)

    manager.TitleText("\n" + TextSet.value(textSet, "KEY_SENTENCE_#2"), titleFontSize)
    // Only "en" and "es" are matched; any other userLanguage, including an empty or unknown code,
    // gets the Portuguese list.
    manager.NormalText(
        TextSet.value(textSet, "UNIT2_PHRASE_3") + "\n",
        when (userLanguage) {
            "en" -> listOf("\uc774", "an object near the speaker.")
            "es" -> listOf("\uc774", "a un objeto cerca del hablante.")
            else -> listOf("\uc774", "a um objeto pr\u00f3ximo ao alto-falante.")
        },
        fontSize = fontSize
    )
    sentenceAndPlayer(
        "\uc774 \ubd84\uc740 \ub204\uad6c\uc138\uc694?",
        listOf("\uc774"),
        TextSet.value(textSet, "UNIT2_MEANING_3"),
        audioPlayer
    )
    sentenceAndPlayer(
        "\uc774 \ubb3c\uac74\uc740 \ubb50\uc608\uc694?",
        listOf("\uc774"),
        TextSet.value(textSet, "UNIT2_MEANING_4"),
        audioPlayer
    )
    manager.NormalText(
        TextSet.value(textSet, "UNIT2_PHRASE_4") + "\n",
        when (userLanguage) {
            "en" -> listOf("\uadf8", "an object that is physically or psychologically far from the speaker")
            "es" -> listOf("\uadf8", "a un objeto que est\u00e1 f\u00edsica o psicol\u00f3gicamente lejos del hablante")
            else -> listOf("\uadf8", "a um objeto que est\u00e1 f\u00edsica ou psicologicamente longe do falante")
        },
        fontSize = fontSize
    )
    sentenceAndPlayer(
        "\uadf8 \ubd84\uc740 \ub204\uad6c\uc138\uc694?",
        listOf("\uadf8"),
        TextSet.value(textSet, "UNIT2_MEANING_5"),
        audioPlayer
    )
    sentenceAndPlayer(
        "\uadf8 \ubb3c\uac74\uc740 \ubb50\uc608\uc694?",
        listOf("\uadf8"),
        TextSet.value(textSet, "UNIT2_MEANING_6"),
        audioPlayer
    )
    manager.NormalText(
        TextSet.value(textSet, "UNIT2_PHRASE_5") + "\n",
        when (userLanguage) {
            "en" -> listOf("\uc800", "an object that is far from both the speaker and the listener")
            "es" -> listOf("\uc800", "a un objeto que est\u00e1 lejos tanto del hablante como del oyente.")
            else -> listOf("\uc800", "a um objeto que est\u00e1 longe tanto do locutor quanto do ouvinte.")
        },
        fontSize = fontSize
    )
    sentenceAndPlayer(
        "\uc800 \ubd84\uc740 \ub204\uad6c\uc138\uc694?",
        listOf("\uc800"),
        TextSet.value(textSet, "UNIT2_MEANING_7"),
        audioPlayer
    )
    sentenceAndPlayer(
        "\uc800 \ubb3c\uac74\uc740 \ubb50\uc608\uc694?",
        listOf("\uc800"),
        TextSet.value(textSet, "UNIT2_MEANING_8"),
        audioPlayer
    )

    manager.TitleText("\n" + TextSet.value(textSet, "KEY_SENTENCE_#3"), titleFontSize)
    manager.NormalText(
        TextSet.value(textSet, "UNIT2_PHRASE_6") + "\n",
        listOf("\ub204\uad6c\uc138\uc694?/\ub204\uad6c\uc608\uc694?"),
        fontSize = fontSize
    )
    // This is the same Korean sentence as the UNIT2_MEANING_7 row, shown again with a different
    // fragment list and meaning key.
    sentenceAndPlayer(
        "\uc800 \ubd84\uc740 \ub204\uad6c\uc138\uc694?",
        listOf("\ub204\uad6c\uc138\uc694"),
        TextSet.value(textSet, "UNIT2_MEANING_9"),
        audioPlayer
    )
    sentenceAndPlayer(
        "\uc774 \uc0ac\ub78c\uc740 \ub204\uad6c\uc608\uc694?",
        listOf("\ub204\uad6c\uc608\uc694"),
        TextSet.value(textSet, "UNIT2_MEANING_10"),
        audioPlayer
    )
    manager.NormalText(TextSet.value(textSet, "UNIT2_PHRASE_7"), fontSize = fontSize)

    manager.TitleText("\n" + TextSet.value(textSet, "KEY_WORD_#1"), titleFontSize)
    manager.NormalText(
        TextSet.value(textSet, "UNIT2_PHRASE_8"),
        listOf("\uc5b8\ub2c8", "\ub204\ub098", "\uc624\ube60", "\ud615"),
        fontSize = fontSize
    )
    // Nine cells. The first three carry both the header background and the brown color, and the
    // first of those is an empty corner. The remaining six use only the light background and mix
    // translated labels with fixed Korean words.
    Table(
        listOf(
            TableCell(
                "",
                colorResource(com.syvora.quiz.R.color.button_yellow_1),
                colorResource(com.syvora.feature.main.R.color.brown_7D5345)
            ),
            TableCell(
                TextSet.value(textSet, "UNIT2_MEANING_11"),
                colorResource(com.syvora.quiz.R.color.button_yellow_1),
                colorResource(com.syvora.feature.main.R.color.brown_7D5345)
            ),
            TableCell(
                TextSet.value(textSet, "UNIT2_MEANING_12"),
                colorResource(com.syvora.quiz.R.color.button_yellow_1),
                colorResource(com.syvora.feature.main.R.color.brown_7D5345)
            ),
            TableCell(TextSet.value(textSet, "UNIT2_MEANING_13"), colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell("\uc5b8\ub2c8", colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell("\uc624\ube60", colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(TextSet.value(textSet, "UNIT2_MEANING_14"), colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell("\ub204\ub098", colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell("\ud615", colorResource(com.syvora.quiz.R.color.white_F7F7F7))
        ),
        3
    )
    manager.NormalText(
        TextSet.value(textSet, "UNIT2_PHRASE_9"),
        listOf("\ub3d9\uc0dd", "\uc5ec\ub3d9\uc0dd", "\ub0a8\ub3d9\uc0dd"),
        fontSize = fontSize
    )
    // Six cells with the same header styling as the table above. The extra 2 argument is the only
    // other difference in the call.
    Table(
        listOf(
            TableCell(
                "",
                colorResource(com.syvora.quiz.R.color.button_yellow_1),
                colorResource(com.syvora.feature.main.R.color.brown_7D5345)
            ),
            TableCell(
                TextSet.value(textSet, "UNIT2_MEANING_15"),
                colorResource(com.syvora.quiz.R.color.button_yellow_1),
                colorResource(com.syvora.feature.main.R.color.brown_7D5345)
            ),
            TableCell(
                TextSet.value(textSet, "UNIT2_MEANING_16"),
                colorResource(com.syvora.quiz.R.color.button_yellow_1),
                colorResource(com.syvora.feature.main.R.color.brown_7D5345)
            ),
            TableCell(TextSet.value(textSet, "UNIT2_MEANING_17"), colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell("\uc5ec\ub3d9\uc0dd", colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell("\ub0a8\ub3d9\uc0dd", colorResource(com.syvora.quiz.R.color.white_F7F7F7))
        ),
        3,
        2
    )

    // The two leading newlines give the grammar section a larger gap than the keyword sections
    // above it.
    manager.LargeTitleText("\n\n" + TextSet.value(textSet, "GRAMMAR") + "\n")
    manager.TitleText(TextSet.value(textSet, "UNIT2_TITLE_1"), titleFontSize)
    manager.NormalText(TextSet.value(textSet, "UNIT2_PHRASE_10"), fontSize = fontSize)
    // The same three-way language fallback is repeated for UNIT2_PHRASE_11, 12 and 13, so a new
    // language needs all three blocks changed.
    manager.NormalText(
        "\n" + TextSet.value(textSet, "UNIT2_PHRASE_11"),
        when (userLanguage) {
            "en" -> listOf("subject", "object")
            "es" -> listOf("sujeto", "objeto")
            else -> listOf("sujeito", "objeto")
        },
        fontSize = fontSize
    )
    manager.NormalText(
        "\n" + TextSet.value(textSet, "UNIT2_PHRASE_12"),
        when (userLanguage) {
            "en" -> listOf("subject", "object")
            "es" -> listOf("sujeto", "objeto")
            else -> listOf("sujeito", "objeto")
        },
        fontSize = fontSize
    )
    // The closing ")" is added in code after the translated text, so the UNIT2_PHRASE_13
    // translations must not end with one or it will show twice.
    manager.NormalText(
        "\n" + TextSet.value(textSet, "UNIT2_PHRASE_13") + ")",
        when (userLanguage) {
            "en" -> listOf("subject", "object")
            "es" -> listOf("sujeto", "objeto")
            else -> listOf("sujeito", "objeto")
        },
        fontSize = fontSize
    )
    manager.TitleText("\n" + TextSet.value(textSet, "UNIT2_TITLE_2"), titleFontSize)
    manager.NormalText(TextSet.value(textSet, "UNIT2_PHRASE_14"), fontSize = fontSize)
}
