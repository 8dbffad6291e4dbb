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

@Composable
private fun Unit3(
    textSet: Map<String, String>,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer,
) {
    // A fresh DescriptionTextManager is used for all the text calls in this unit.
    val ref = DescriptionTextManager()
    Spacer(modifier = Modifier.height(20.dp))

    ref.LargeTitleText(
        text = TextSet.value(textSet, "WORDS_EXPRESSIONS")
    )
    // The leading "\n" adds a blank line above the title. Key sentence #3 is rendered without it.
    ref.TitleText(text = "\n" + TextSet.value(textSet, "KEY_SENTENCE_#1"), titleFontSize)
    ref.NormalText(
        text = TextSet.value(textSet, "UNIT3_PHRASE_1") + "\n",
        playWords = listOf(
            "사람",
            "분",
        ),
        fontSize = fontSize
    )

    // The Korean sentences are literals and stay the same in every language. Only the meaning
    // comes from textSet.
    sentenceAndPlayer(
        "동생은 착한 사람이에요.", listOf(
            "사람"
        ), TextSet.value(textSet, "UNIT3_MEANING_1"), audioPlayer
    )
    sentenceAndPlayer(
        "할머니는 다정한 분이세요.", listOf(
            "분"
        ), TextSet.value(textSet, "UNIT3_MEANING_2"), audioPlayer
    )
    ref.TitleText(text = "\n" + TextSet.value(textSet, "KEY_SENTENCE_#2"), titleFontSize)
    ref.NormalText(
        text = TextSet.value(textSet, "UNIT3_PHRASE_2") + "\n",
        playWords = listOf(
            "어떤 분이세요?",
            "어떤 사람이에요?"
        ),
        fontSize = fontSize
    )
    // Passing null gives no play words for these two sentences. The whole question is already in
    // UNIT3_PHRASE_2's play words.
    sentenceAndPlayer(
        "할아버지는 어떤 분이세요?", null, TextSet.value(textSet, "UNIT3_MEANING_3"), audioPlayer
    )
    sentenceAndPlayer(
        "동생은 어떤 사람이에요?", null, TextSet.value(textSet, "UNIT3_MEANING_4"), audioPlayer
    )
    ref.TitleText(
        text = TextSet.value(textSet, "KEY_SENTENCE_#3"),
        titleFontSize
    )
    // Only the second entry depends on the language: "en" and "es" get their own word, and any
    // other code, including an unrecognised one, falls through to the third list.
    ref.NormalText(
        text = TextSet.value(textSet, "UNIT3_PHRASE_3") + "\n",
        playWords = when (userLanguage) {
            "en" -> listOf("제", "my")
            "es" -> listOf("제", "mi")
            else -> listOf("제", "meu")
        },
        fontSize = fontSize
    )
    sentenceAndPlayer(
        "이 분이 제 할아버지예요.", listOf("제"), TextSet.value(textSet, "UNIT3_MEANING_5"), audioPlayer
    )
    sentenceAndPlayer(
        "이 사람이 제 동생이에요.", listOf("제"), TextSet.value(textSet, "UNIT3_MEANING_6"), audioPlayer
    )
    ref.LargeTitleText(
        text = "\n" + TextSet.value(textSet, "GRAMMAR") + "\n"
    )
    // The grammar heading is a Korean literal, so it is not looked up in textSet.
    ref.TitleText(text = "이세요/세요", titleFontSize)
    // Each list alternates a Korean form with its gloss in the user's language. The three branches
    // must keep the same order so the glosses line up with the same text key.
    ref.NormalText(
        text = TextSet.value(textSet, "UNIT3_PHRASE_4"), playWords = when (userLanguage) {
            "en" -> listOf(
                "이에요/예요",
                "is, are",
                "이에요",
                "is",
                "예요",
                "is"
            )
            "es" -> listOf(
                "이에요/예요",
                "soy, eres, es, son, somos",
                "이에요",
                "es",
                "예요",
                "es"
            )
            else -> listOf(
                "이에요/예요",
                "Eu sou, você é, é, eles são, nós somos",
                "이에요",
                "é",
                "예요",
                "é"
            )
        }, fontSize = fontSize
    )


    // As above, the Korean forms and the glosses alternate. The repeated "이세요" entries are kept as
    // separate items, so a branch must keep all twelve entries in step with the other two.
    ref.NormalText(
        text = TextSet.value(textSet, "UNIT3_PHRASE_5"), playWords = when (userLanguage) {
            "en" -> listOf(
                "이세요/세요",
                "is/are",
                "이세요",
                "is",
                "이세요",
                "is",
                "이세요",
                "is",
                "이세요",
                "is",
                "세요",
                "is"
            )
            "es" -> listOf(
                "이세요/세요",
                "es/son",
                "이세요",
                "es",
                "이세요",
                "es",
                "이세요",
                "es",
                "이세요",
                "es",
                "세요",
                "es"
            )
            else -> listOf(
                "이세요/세요",
                "é/são",
                "이세요",
                "é",
                "이세요",
                "é",
                "이세요",
                "é",
                "이세요",
                "é",
                "세요",
                "é"
            )
        }, fontSize = fontSize
    )

}

@Composable
private fun Unit4(
    textSet: Map<String, String>,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer,
) {
    val ref = DescriptionTextManager()
    Spacer(modifier = Modifier.height(20.dp))

    ref.LargeTitleText(
        text = TextSet.value(textSet, "WORDS_EXPRESSIONS")
    )
    ref.TitleText(text = "\n" + TextSet.value(textSet, "KEY_SENTENCE_#1"), titleFontSize)
    // The first entry is the Korean verb. The rest are glosses chosen by userLanguage, with the
    // else branch covering every code other than "en" and "es".
    ref.NormalText(
        text = TextSet.value(textSet, "UNIT4_PHRASE_1"), playWords = when (userLanguage) {
            "en" -> listOf(
                "있다",
                "to have",
                "to be",
                "there be"
            )
            "es" -> listOf(
                "있다",
                "tener",
                "estar",
                "haber"
            )

            else -> listOf(
                "있다",
                "ter",
                "ser",
            )

        }, fontSize = fontSize
    )


    sentenceAndPlayer(
        "언니 있어요?", listOf("있어요"), TextSet.value(textSet, "UNIT4_MEANING_1"), audioPlayer
    )
    sentenceAndPlayer(
        "공책 있어요?", listOf("있어요"), TextSet.value(textSet, "UNIT4_MEANING_2"), audioPlayer
    )
    sentenceAndPlayer(
        "서울에 있어요?", listOf("있어요"), TextSet.value(textSet, "UNIT4_MEANING_3"), audioPlayer
    )
    ref.NormalText(
        text = TextSet.value(textSet, "UNIT4_PHRASE_2"), playWords = when (userLanguage) {
            "en" -> listOf(
                "없다",
                "not to have",
                "not to be",
                "there be not"
            )
            "es" -> listOf(
                "없다",
                "no tener",
                "no estar",
                "no haber",
            )
            else -> listOf(
                "없다",
                "",
                "não ter",
                "não ser",
            )

        }, fontSize = fontSize
    )
    sentenceAndPlayer(
        "저는 언니 없어요.", listOf("없어요"), TextSet.value(textSet, "UNIT4_MEANING_4"), audioPlayer
    )
    sentenceAndPlayer(
        "공책 없어요?", listOf("없어요"), TextSet.value(textSet, "UNIT4_MEANING_5"), audioPlayer
    )
    sentenceAndPlayer(
        "저는 서울에 없어요.", listOf("없어요"), TextSet.value(textSet, "UNIT4_MEANING_6"), audioPlayer
    )

    // No playWords are passed here, so this note uses NormalText's default.
    ref.NormalText(text = TextSet.value(textSet, "UNIT4_PHRASE_2_NEW"), fontSize = fontSize)
    ref.TitleText(
        text = "\n" + TextSet.value(textSet, "KEY_SENTENCE_#2"),
        titleFontSize
    )
    ref.NormalText(
        text = TextSet.value(textSet, "UNIT4_PHRASE_3") + "\n",
        playWords = listOf(
            "어디에"
        ),
        fontSize = fontSize
    )

    sentenceAndPlayer(
        "언니는 어디에 있어요?", listOf("어디에"), TextSet.value(textSet, "UNIT4_MEANING_7"), audioPlayer
    )
    sentenceAndPlayer(
        "공책이 어디에 있어요?", listOf("어디에"), TextSet.value(textSet, "UNIT4_MEANING_8"), audioPlayer
    )


    ref.LargeTitleText(
        text = "\n" + TextSet.value(textSet, "GRAMMAR") + "\n"
    )
    ref.TitleText(text = "이/가", titleFontSize)

    ref.NormalText(
        text = TextSet.value(textSet, "UNIT4_PHRASE_4") + "\n",
        fontSize = fontSize
    )
    // The play words follow the example lines in order: the last syllable of each noun, then the
    // particle it takes. Editing the text means editing this list to match.
    ref.NormalText(
        text = """ 어머니 → 어머니가
 아버지 → 아버지가
 동생 → 동생이
 형 → 형이
""", playWords = listOf(
            "니",
            "가",
            "지",
            "가",
            "생",
            "이",
            "형",
            "이"
        ), fontSize = fontSize
    )


    // The first two cells are the header row, yellow with brown text. The remaining cells
    // alternate 이 then 가 under those headers, so any new cells have to keep that pairing.
    Table(
        listOf(
            TableCell(
                text = TextSet.value(textSet, "UNIT1_TABLE_1"),
                backgroundColor = colorResource(id = com.syvora.quiz.R.color.button_yellow_1),
                textColor = colorResource(id = com.syvora.feature.main.R.color.brown_7D5345)
            ),
            TableCell(
                text = TextSet.value(textSet, "UNIT1_TABLE_2"),
                backgroundColor = colorResource(id = com.syvora.quiz.R.color.button_yellow_1),
                textColor = colorResource(id = com.syvora.feature.main.R.color.brown_7D5345)
            ),
            TableCell(text = "- 이", backgroundColor =  colorResource(id = com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "- 가", backgroundColor = colorResource(id = com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "동생 + 이\n = 동생이", backgroundColor = colorResource(id = com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "어머니 + 가\n = 어머니가", backgroundColor = colorResource(id = com.syvora.quiz.R.color.white_F7F7F7))
        )
    )


}
