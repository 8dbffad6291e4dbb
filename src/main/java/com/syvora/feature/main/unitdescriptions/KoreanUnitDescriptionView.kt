/*
 * Renders the scrollable description page for one Korean lesson unit. The page shows a pet
 * animation, a quiz button and the unit title in the user's language, then one content section
 * chosen by matching unit.unit against fixed strings, and two floating buttons that grow or shrink
 * the body text. KoreanUnitDescriptionView holds the only mutable state, the normal and title text
 * sizes, and passes their sp values and one LocalAudioPlayer down to each section that takes them.
 * Each section builds its page from TextSet lookups in textSet, fixed Korean literals and
 * highlight lists. Where a section branches on userLanguage, any value it does not name falls to
 * the else branch. The shared helpers RowBtnAndTxt, CombinationOfAlphabets and sentenceAndPlayer
 * draw yellow buttons that pass their displayed string to playAudio, and colour the listed words
 * by searching the text from left to right.
 */
package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.domain.model.UnitEntity
import com.syvora.feature.main.R
import com.syvora.feature.main.model.Pet
import com.syvora.feature.main.screen.LongBar
import com.syvora.feature.main.util.FontProvider
import com.syvora.feature.main.util.LocalAudioPlayer
import com.syvora.quiz.R as QuizR
import com.syvora.quiz.ui.component.ANIMATE_MAXY_BIG
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.quiz.ui.component.CORNER_PERCENT_BIG
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.quiz.ui.view.LottieAnimationControl
import com.syvora.util.TextSet

/**
 * Public entry composable for the page. From unit it reads three fields: pet chooses the
 * animation, title is a map indexed by userLanguage, and unit chooses the content section.
 * quizListener is wired only to the quiz button. textSet and userLanguage are passed unchanged to
 * the sections, so every localized string on the page comes from the same map.
 */
@Composable
fun KoreanUnitDescriptionView(
    unit: UnitEntity,
    textSet: Map<String, String>,
    userLanguage: String,
    quizListener: () -> Unit
) {
    // Body text size in sp, held as a plain Int so the buttons can step it by whole numbers. It
    // starts at 18 and the two handlers below keep it between 16 and 28 in steps of 2. remember
    // keeps the value across recompositions, but it starts again at 18 whenever this composable
    // enters the composition afresh.
    var normalTextSize by remember { mutableStateOf(18) }
    // Changes only together with normalTextSize and by the same amount, so it is always exactly 2
    // larger: 20 at the start, 18 at the smallest setting and 30 at the largest.
    var titleTextSize by remember { mutableStateOf(20) }
    val context = LocalContext.current
    // Built from LocalContext. The resulting player is the one value handed to every section and
    // helper below that plays audio when a button is pressed.
    val player = LocalAudioPlayer(context)

    // derivedStateOf reads normalTextSize inside its lambda, so the converted sp value follows
    // each change to the Int. The sections receive it through fontSize.value, read during this
    // composition.
    val fontSize = remember {
        derivedStateOf { normalTextSize.sp }
    }
    // Mirrors fontSize for headings. For example, after two taps on the plus button normalTextSize
    // is 22 and titleTextSize is 24, so fontSize.value is 22.sp and titleFontSize.value is 24.sp.
    val titleFontSize = remember {
        derivedStateOf { titleTextSize.sp }
    }
    // Box stacks its children in order, so the button column declared after the scrolling Column
    // is drawn above it in the bottom-end corner and stays fixed while the content scrolls
    // underneath.
    Box {
        // Everything from the pet animation down to the trailing spacer scrolls as one column. The
        // 20.dp side padding applies to all sections.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Pet.valueOf looks the pet up by its exact constant name, so unit.pet must match a
            // Pet name character for character, including case. The resulting pet supplies both
            // the animation resource and the name tested in the size choice below.
            val pet = Pet.valueOf(unit.pet)
            // This column adds another 20.dp on each side to the outer padding, so the animation
            // and the quiz button sit 40.dp in from each screen edge, and both are centred
            // horizontally.
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The animation always plays at speed 1. Its size depends only on pet.name:
                // "Gomdori" gets 320.dp, "Tosun" 300.dp, and any other pet 280.dp.
                LottieAnimationControl(
                    resId = pet.resId,
                    isPlaying = true,
                    speed = 1f,
                    size = when (pet.name) {
                        "Gomdori" -> 320.dp
                        "Tosun" -> 300.dp
                        else -> 280.dp
                    }
                )
                Spacer(Modifier.height(20.dp))


                // Tapping the button calls quizListener directly. The label comes from the
                // JUMPQUIZ key and is drawn at a fixed 24.sp, so the size buttons at the bottom of
                // the screen never change it.
                AnimatedButton(
                    onClick = quizListener,
                    boxModifier = Modifier.fillMaxWidth(),
                    cornerPercent = Pair(30, 30),
                    contentPadding = Pair(0, 15),
                    colorIdPair = COLOR_ID_PAIR_YELLOW,
                    content = {
                        Text(
                            text = TextSet.value(textSet, "JUMPQUIZ"),
                            modifier = Modifier.padding(vertical = 8.dp),
                            style = TextStyle(
                                color = colorResource(id = R.color.brown_7D5345),
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontProvider.font2,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                )
            }
            // Title row with bottom padding of 13.dp and 30.dp on the other sides. The two spacers
            // with weight 1f split the leftover width equally, so the title stays centred between
            // the two LongBar elements whatever its length.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(30.dp, 30.dp, 30.dp, 13.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                LongBar()
                Spacer(modifier = Modifier.weight(1f))
                // unit.title is indexed by userLanguage, and a missing entry shows an empty string
                // instead of failing. The 19.sp size is fixed and does not follow the size
                // buttons.
                Text(
                    text = unit.title[userLanguage] ?: "",
                    fontSize = 19.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = FontProvider.font2,
                    color = Color.Black
                )
                Spacer(modifier = Modifier.weight(1f))
                LongBar()
            }

            //Unit components_________________________________
            when (unit.unit) {
                "Alphabet 1" -> Alphabet1(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Alphabet 2" -> Alphabet2(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Alphabet 3" -> Alphabet3(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Alphabet 4" -> Alphabet4(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Alphabet 5" -> Alphabet5(
                    textSet,
                    fontSize.value,
                    titleFontSize.value
                )

                "Unit 1" -> Unit1(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 2" -> Unit2(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 3" -> Unit3(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 4" -> Unit4(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 5" -> Unit5(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value
                )

                "Unit 6" -> Unit6(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value
                )

                "Unit 7" -> Unit7(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 8" -> Unit8(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 9" -> Unit9(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value,
                    player
                )

                "Unit 91" -> Unit10(
                    textSet,
                    userLanguage,
                    fontSize.value,
                    titleFontSize.value
                )

                "Unit 92" -> Unit11(
                    textSet,
                    fontSize.value,
                    titleFontSize.value
                )
            }

            // The when above maps "Alphabet 1" to "Alphabet 5" and "Unit 1" to "Unit 9" by name,
            // "Unit 91" to Unit10 and "Unit 92" to Unit11. A value with no branch draws no
            // section, so this spacer follows the title row directly. The spacer's 250.dp exceeds
            // the 170.dp taken by the floating buttons (two 70.dp icons, a 10.dp gap and 20.dp
            // bottom padding), so the last lines can be scrolled clear of them.
            Spacer(Modifier.height(250.dp))
        }

        // Resolved once, so both icons below share the same tint.
        val standardColor = colorResource(R.color.blue_4287f5)
        // Floating column in the bottom-end corner of the Box, with 20.dp padding on the start,
        // end and bottom sides and none on top.
        Column(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(20.dp, 0.dp, 20.dp, 20.dp)
        ) {
            // Grow button. A 35.dp corner radius on a 70.dp box is half its side, so the white
            // fill is a full circle that matches the CircleShape border. The 15.dp padding leaves
            // a 40.dp area for the icon. ColorFilter.tint recolours only the painter, not the
            // white background.
            Image(
                painter = painterResource(R.drawable.plus),
                contentDescription = null,
                modifier = Modifier
                    .size(70.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(35.dp)
                    )
                    .border(
                        width = 2.dp, // 테두리 두께
                        color = colorResource(R.color.gray_D9D9D9), // 테두리 색상
                        shape = CircleShape
                    )
                    .padding(15.dp).nonRippleClickable {
                        // The check comes before the addition, so the largest value reached is 26
                        // + 2 = 28 (title 30), and a tap at 28 does nothing. Both sizes change in
                        // the same handler, which is what keeps the 2 sp gap between them.
                        if (normalTextSize <= 26) {
                            normalTextSize += 2
                            titleTextSize += 2
                        }
                    },
                colorFilter = ColorFilter.tint(standardColor)
            )
            Spacer(Modifier.height(10.dp))
            // Shrink button, styled the same way as the grow button above, with a different
            // drawable.
            Image(
                painter = painterResource(R.drawable.minimize),
                contentDescription = null,
                modifier = Modifier
                    .size(70.dp)
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(35.dp)
                    )
                    .border(
                        width = 2.dp, // 테두리 두께
                        color = colorResource(R.color.gray_D9D9D9), // 테두리 색상
                        shape = CircleShape
                    )
                    .padding(15.dp).nonRippleClickable {
                        // The strict comparison makes 18 → 16 the last step down (title 18). From
                        // the starting 18 only one shrink step is possible, and taps at 16 are
                        // ignored.
                        if (normalTextSize > 16) {
                            normalTextSize -= 2
                            titleTextSize -= 2
                        }
                    },
                colorFilter = ColorFilter.tint(standardColor)
            )
        }
    }
}

/**
 * First alphabet section. It shows basic vowels as button-and-text rows, then letter combinations,
 * then the first consonants, and ends with two syllables built from a consonant and a vowel.
 * Headings and explanations come from ALPHABET1_ keys. Letters, romanizations and syllables are
 * literals in the code, so they read the same in every language.
 */
@Composable
private fun Alphabet1(
    textSet: Map<String, String>,
    userLanguage: String,
    paragraphTextSize: TextUnit,
    paragraphTitleSize: TextUnit,
    audioPlayer: LocalAudioPlayer,
) {
    // Every section in this view starts with the same 20.dp gap below the title row.
    Spacer(modifier = Modifier.height(20.dp))
    // A new DescriptionTextManager is created for each text call in this function, so no two calls
    // share an instance.
    DescriptionTextManager().TitleText(
        TextSet.value(textSet, "ALPHABET1_TITLE_1"),
        paragraphTitleSize
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET1_PHRASE_1"),
        fontSize = paragraphTextSize
    )

    // The leading "\n" is part of the heading string. Later headings in this function use "\n\n"
    // for a larger gap before them.
    DescriptionTextManager().TitleText(
        "\n" + TextSet.value(textSet, "ALPHABET1_TITLE_6"),
        paragraphTitleSize
    )
    // The keys do not run in numeric order: PHRASE_22 is shown before PHRASE_2. Display order is
    // set only by the order of these calls, not by key numbers.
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


    // After the named alphabet, the arguments bind by position: description, its highlight list,
    // secondDescription, then secondHighlight. The four "a" entries colour the first four
    // occurrences of "a" in ALPHABET1_PHRASE_4, each search starting where the previous match
    // ended. If the text holds fewer occurrences, the extra entries colour nothing.
    RowBtnAndTxt(
        alphabet = "ㅏ",
        TextSet.value(textSet, "ALPHABET1_PHRASE_3"),
        listOf("ㅏ"),
        TextSet.value(textSet, "ALPHABET1_PHRASE_4"),
        listOf("a", "a", "a", "a"),
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    // Only "en" highlights "ee". Every other language, "es" included, highlights "i". Up to three
    // occurrences are coloured in ALPHABET1_PHRASE_6.
    RowBtnAndTxt(
        "ㅣ",
        TextSet.value(textSet, "ALPHABET1_PHRASE_5"),
        listOf("ㅣ"),
        TextSet.value(textSet, "ALPHABET1_PHRASE_6"),
        when (userLanguage) {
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

    // The English list alternates "ue" and "oo", and they must appear in that order in the English
    // text. Each search starts after the previous match, so a "ue" placed only before an "oo"
    // would be skipped.
    RowBtnAndTxt(
        "ㅜ",
        TextSet.value(textSet, "ALPHABET1_PHRASE_9"),
        listOf("ㅜ"),
        TextSet.value(textSet, "ALPHABET1_PHRASE_10"),
        when (userLanguage) {
            "en" -> listOf("ue", "oo", "ue", "oo")
            "es" -> listOf("u", "u", "u", "u")
            else -> listOf("u", "u", "u", "u")
        },
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    // "\n\n" puts a larger gap before this heading than the single newline used earlier.
    DescriptionTextManager().TitleText(
        "\n\n" + TextSet.value(textSet, "ALPHABET1_TITLE_3"),
        paragraphTitleSize
    )
    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET1_PHRASE_11"),
        fontSize = paragraphTextSize
    )

    // Here the combined letter is the same as the second letter, and only the second is drawn as
    // its mouth image. This differs from the later calls, which draw none as images.
    CombinationOfAlphabets(
        firstAlphabet = "ㅜ",
        secondAlphabet = "ㅡ",
        thirdAlphabet = "ㅡ",
        firstFormula = "+",
        secondFormula = "=",
        firstIsImg = false,
        secondIsImg = true,
        thirdIsImg = false,
        audioPlayer = audioPlayer
    )


    // The empty-string prefix leaves the text unchanged. Unlike the phrase calls that follow, no
    // newline is put in front here.
    DescriptionTextManager().NormalText(
        "" + TextSet.value(textSet, "ALPHABET1_PHRASE_11_2"),
        listOf("ㅡ"),
        fontSize = paragraphTextSize
    )


    // The second button gets isImage = true with "ㅓ", which PronunciationMouthWordButton maps to
    // the eo drawable, so the middle letter appears as a picture while the first and third stay
    // text.
    CombinationOfAlphabets(
        firstAlphabet = "ㅗ",
        secondAlphabet = "ㅓ",
        thirdAlphabet = "ㅓ",
        firstFormula = "+",
        secondFormula = "=",
        firstIsImg = false,
        secondIsImg = true,
        thirdIsImg = false,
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

    // The arrows replace + and = in the same row layout. All three letters are drawn as text, and
    // thirdIsImg keeps its false default.
    CombinationOfAlphabets(
        firstAlphabet = "ㅡ",
        secondAlphabet = "ㅓ",
        thirdAlphabet = "ㅏ",
        firstFormula = "→",
        secondFormula = "→",
        firstIsImg = false,
        secondIsImg = false,
        audioPlayer = audioPlayer
    )
    DescriptionTextManager().NormalText(
        "\n" + TextSet.value(textSet, "ALPHABET1_PHRASE_14"),
        fontSize = paragraphTextSize
    )

    // The secondFormula, secondIsImg and thirdIsImg arguments are omitted here, so this call
    // relies on their defaults. With a null thirdAlphabet, only the first arrow string is
    // supplied.
    CombinationOfAlphabets(
        firstAlphabet = "ㅡ",
        secondAlphabet = "ㅜ",
        thirdAlphabet = null,
        firstFormula = "→",
        firstIsImg = false,
        audioPlayer = audioPlayer
    )
    DescriptionTextManager().NormalText(
        "\n" + TextSet.value(textSet, "ALPHABET1_PHRASE_15"),
        fontSize = paragraphTextSize
    )

    // A null thirdAlphabet hides the second formula and the third button, so this row reads ㅗ → ㅓ
    // with only two playable buttons.
    CombinationOfAlphabets(
        firstAlphabet = "ㅗ",
        secondAlphabet = "ㅓ",
        thirdAlphabet = null,
        firstFormula = "→",
        firstIsImg = false,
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

    // Consonant rows follow the vowel rows. Each romanization list applies only to the second
    // description, because the first list holds just the Hangul letter.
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

    // No second description is given, so secondDescription and secondHighlight keep their empty
    // defaults. The row text is ALPHABET1_PHRASE_19 alone, with ㅇ coloured.
    RowBtnAndTxt(
        "ㅇ",
        TextSet.value(textSet, "ALPHABET1_PHRASE_19"),
        listOf("ㅇ"),
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    // "en" and "es" colour "r" and then "l", in that order. Every other language colours only "r".
    RowBtnAndTxt(
        "ㄹ",
        TextSet.value(textSet, "ALPHABET1_PHRASE_20"),
        listOf("ㄹ"),
        TextSet.value(textSet, "ALPHABET1_PHRASE_20_1"),
        when (userLanguage) {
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

    // A consonant plus a vowel gives a full syllable: ㅁ + ㅏ = 마. Each of the three buttons passes
    // its own string to playAudio, so the third plays "마".
    CombinationOfAlphabets(
        firstAlphabet = "ㅁ",
        secondAlphabet = "ㅏ",
        thirdAlphabet = "마",
        firstFormula = "+", secondFormula = "=",
        firstIsImg = false,
        secondIsImg = false,
        thirdIsImg = false,
        audioPlayer = audioPlayer
    )
  // Same layout for ㄴ + ㅏ = 나.
  CombinationOfAlphabets(
        firstAlphabet = "ㄴ",
        secondAlphabet = "ㅏ",
        thirdAlphabet = "나",
        firstFormula = "+", secondFormula = "=",
        firstIsImg = false,
        secondIsImg = false,
        thirdIsImg = false,
        audioPlayer = audioPlayer
    )

}

/**
 * Second alphabet section. It shows vowels formed by ㅣ plus another vowel, the vowel ㅢ with three
 * example readings, then the consonants ㅂ, ㄷ, ㄱ, ㅅ and ㅈ as button rows. Each
 * CombinationOfAlphabets row is followed by a phrase whose first highlight entry is that row's
 * resulting letter.
 */
@Composable
private fun Alphabet2(
    textSet: Map<String, String>,
    userLanguage: String,
    paragraphTextSize: TextUnit,
    paragraphTitleSize: TextUnit,
    audioPlayer: LocalAudioPlayer
) {
    Spacer(modifier = Modifier.height(20.dp))

    // The keys here start at _2, and no ALPHABET2 key numbered 1 is read in this function.
    DescriptionTextManager().TitleText(
        TextSet.value(textSet, "ALPHABET2_TITLE_2"),
        paragraphTitleSize
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_2"),
        fontSize = paragraphTextSize
    )


    // ㅣ + ㅏ = ㅑ. The same ㅣ + vowel pattern repeats for ㅕ, ㅛ and ㅠ, and all buttons in these rows
    // show text.
    CombinationOfAlphabets(
        firstAlphabet = "ㅣ",
        secondAlphabet = "ㅏ",
        thirdAlphabet = "ㅑ",
        firstFormula = "+", secondFormula = "=",
        firstIsImg = false,
        secondIsImg = false,
        thirdIsImg = false,
        audioPlayer = audioPlayer
    )

    // "ya" and "yah" are passed for every language, because this list has no userLanguage branch.
    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_3"),
        listOf("ㅑ", "ya", "yah"),
        fontSize = paragraphTextSize
    )

    CombinationOfAlphabets(
        firstAlphabet = "ㅣ",
        secondAlphabet = "ㅓ",
        thirdAlphabet = "ㅕ",
        firstFormula = "+", secondFormula = "=",
        firstIsImg = false,
        secondIsImg = false,
        thirdIsImg = false,
        audioPlayer = audioPlayer
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_4"), listOf("ㅕ", "yeo"),
        fontSize = paragraphTextSize
    )

    CombinationOfAlphabets(
        firstAlphabet = "ㅣ",
        secondAlphabet = "ㅗ",
        thirdAlphabet = "ㅛ",
        firstFormula = "+", secondFormula = "=",
        firstIsImg = false,
        secondIsImg = false,
        thirdIsImg = false,
        audioPlayer = audioPlayer
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_5"), listOf("ㅛ", "yo"),
        fontSize = paragraphTextSize
    )

    CombinationOfAlphabets(
        firstAlphabet = "ㅣ",
        secondAlphabet = "ㅜ",
        thirdAlphabet = "ㅠ",
        firstFormula = "+", secondFormula = "=",
        firstIsImg = false,
        secondIsImg = false,
        thirdIsImg = false,
        audioPlayer = audioPlayer
    )

    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_6"), listOf("ㅠ", "yu"),
        fontSize = paragraphTextSize
    )


    // The order is reversed for ㅢ: ㅡ comes first and ㅣ second.
    CombinationOfAlphabets(
        firstAlphabet = "ㅡ",
        secondAlphabet = "ㅣ",
        thirdAlphabet = "ㅢ",
        firstFormula = "+", secondFormula = "=",
        firstIsImg = false,
        secondIsImg = false,
        thirdIsImg = false,
        audioPlayer = audioPlayer
    )

    // The appended "\n" ends the phrase with a line break. The three example calls below do the
    // same.
    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_7") + "\n", listOf("ㅢ"),
        fontSize = paragraphTextSize
    )

    // Each highlight entry after the first is a full literal line, including the "* " prefix and
    // the spaced colon, so it matches only if the phrase contains it in exactly that form.
    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_8") + "\n", listOf(
            "의",
            "* 의사 : 의사",
            "* 의자 : 의자"
        ), fontSize = paragraphTextSize
    )

    // The first entry, 이, names the alternate reading. Each example line gives the word, then its
    // written form and its spoken form separated by a slash.
    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_9") + "\n", listOf(
            "이",
            "* 거의 : 거의/ 거이",
            "* 모의 : 모의/ 모이"
        ),
        fontSize = paragraphTextSize
    )

    // Same layout for the 에 reading: the word, then the spoken and written forms.
    DescriptionTextManager().NormalText(
        TextSet.value(textSet, "ALPHABET2_PHRASE_10") + "\n", listOf(
            "에",
            "* 우리의 : 우리에/ 우리의",
            "* 나의 : 나에/ 나의"
        ),
        fontSize = paragraphTextSize
    )

    // This heading has no leading newline, because the phrase above already ends with one.
    DescriptionTextManager().TitleText(
        TextSet.value(textSet, "ALPHABET2_TITLE_3"),
        paragraphTitleSize
    )

    // "b/p" is passed for every language.
    RowBtnAndTxt(
        "ㅂ",
        TextSet.value(textSet, "ALPHABET2_PHRASE_11"),
        listOf("ㅂ", "b/p"),
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    // "en" and "es" colour "d/t", and every other language only "d".
    RowBtnAndTxt(
        "ㄷ",
        TextSet.value(textSet, "ALPHABET2_PHRASE_12"),
        when (userLanguage) {
            "en" -> listOf("ㄷ", "d/t")
            "es" -> listOf("ㄷ", "d/t")
            else -> listOf("ㄷ", "d")
        },
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )

    // Only "es" differs here and colours "k". Both "en" and the else branch colour "g/k".
    RowBtnAndTxt(
        "ㄱ",
        TextSet.value(textSet, "ALPHABET2_PHRASE_13"),
        when (userLanguage) {
            "en" -> listOf("ㄱ", "g/k")
            "es" -> listOf("ㄱ", "k")
            else -> listOf("ㄱ", "g/k")
        },
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )
    // For ㅅ the romanization "s" goes into the second description's list, so only ㅅ is coloured in
    // the first text.
    RowBtnAndTxt(
        "ㅅ",
        TextSet.value(textSet, "ALPHABET2_PHRASE_14"),
        listOf("ㅅ"),
        TextSet.value(textSet, "ALPHABET2_PHRASE_14_1"),
        listOf("s"),
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )
    // "es" colours "ll, y" as one entry, so the comma and the space must appear exactly like that
    // in the Spanish text.
    RowBtnAndTxt(
        "ㅈ",
        TextSet.value(textSet, "ALPHABET2_PHRASE_15"),
        when (userLanguage) {
            "en" -> listOf("ㅈ", "j")
            "es" -> listOf("ㅈ", "ll, y")
            else -> listOf("ㅈ", "j")
        },
        audioPlayer = audioPlayer,
        fontSize = paragraphTextSize
    )


}

/**
 * Third alphabet section, written with positional arguments. It shows ㅐ and ㅔ, vowels combined
 * with ㅜ or ㅗ, and the consonants ㅍ, ㅌ, ㅋ, ㅊ and ㅎ. Its size parameters are named fontSize and
 * titleFontSize, but they carry the same values that Alphabet1 and Alphabet2 receive as
 * paragraphTextSize and paragraphTitleSize.
 */
@Composable
private fun Alphabet3(
    textSet: Map<String,String> , userLanguage: String, fontSize: TextUnit, titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer,
) {
    Spacer(Modifier.height(20.dp))
    DescriptionTextManager().TitleText(TextSet.value(textSet,"ALPHABET3_TITLE_1"),titleFontSize)
    // The positional order is alphabet, description, wordsToHighlight, secondDescription,
    // secondHighlight, fontSize, audioPlayer. Both descriptions are String and both lists are
    // List<String>, so reordering RowBtnAndTxt's parameters would still compile and silently swap
    // the texts here. Only "en" adds "ae" to the first list. "en" colours three "a" in the second
    // text, and the other languages four "e".
    RowBtnAndTxt    ("ㅐ",TextSet.value(textSet,"ALPHABET3_PHRASE_1"),
        if (userLanguage == "en") listOf("ㅐ","ae") else if (userLanguage == "es") listOf("ㅐ") else listOf("ㅐ"),TextSet.value(textSet,"ALPHABET3_PHRASE_1_2"),
        if (userLanguage == "en") listOf("a","a","a") else if (userLanguage == "es") listOf("e","e","e","e",) else listOf("e","e","e","e",),
        fontSize,audioPlayer)
    // The explicit "" and listOf() match the defaults, so only ALPHABET3_PHRASE_2 is shown, with ㅔ
    // and then ㅐ coloured in that order.
    RowBtnAndTxt    ("ㅔ",TextSet.value(textSet,"ALPHABET3_PHRASE_2"), listOf("ㅔ","ㅐ"),"", listOf(),fontSize,audioPlayer)
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET3_PHRASE_3"), fontSize = fontSize)
    // Positional order is the three letters, the two formulas, the three image flags and the
    // player. All flags are false, so ㅜ + ㅣ = ㅟ is drawn as text.
    CombinationOfAlphabets  ("ㅜ","ㅣ","ㅟ", "+", "=",false,false,false, audioPlayer)
    // "es" colours "ui" and the other languages "wi". The chosen list goes to NormalText together
    // with the letter ㅟ.
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET3_PHRASE_4"),if (userLanguage == "en") listOf("ㅟ","wi") else if (userLanguage == "es") listOf("ㅟ","ui") else listOf("ㅟ","wi"), fontSize = fontSize)
    CombinationOfAlphabets  ("ㅜ","ㅓ","ㅝ","+", "=",false,false,false, audioPlayer)
    // "es" colours only the letter ㅝ. "en" and the else branch also colour "wo".
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET3_PHRASE_5"),if (userLanguage == "en") listOf("ㅝ","wo") else if (userLanguage == "es") listOf("ㅝ") else listOf("ㅝ","wo"), fontSize = fontSize)
    CombinationOfAlphabets  ("ㅗ","ㅏ","ㅘ",  "+", "=",false,false,false, audioPlayer)
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET3_PHRASE_6"),if (userLanguage == "en") listOf("ㅘ","wa") else if (userLanguage == "es") listOf("ㅘ","ua") else listOf("ㅘ","wa"), fontSize = fontSize)

    // This block reads ALPHABET4_TITLE_1 and ALPHABET4_PHRASE_1 to _3. Alphabet4 reads the _NEW
    // variants of those keys instead, so editing these four keys changes only this section.
    DescriptionTextManager().TitleText("\n\n"+TextSet.value(textSet,"ALPHABET4_TITLE_1"), titleFontSize)

    // ㅗ + ㅐ = ㅙ. The romanization passed right after is "we" for "en" and the else branch, and
    // "ue" for "es".
    CombinationOfAlphabets("ㅗ","ㅐ","ㅙ","+", "=",false,false,false, audioPlayer)
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET4_PHRASE_1"), if (userLanguage == "en") listOf("ㅙ","we") else if (userLanguage == "es") listOf("ㅙ","ue") else listOf("ㅙ","we"), fontSize = fontSize )
    // ㅚ gets a row of its own instead of a combination, and its text colours ㅚ and then ㅙ.
    RowBtnAndTxt("ㅚ",TextSet.value(textSet,"ALPHABET4_PHRASE_2"),listOf("ㅚ","ㅙ"),"", listOf(),fontSize, audioPlayer)
    CombinationOfAlphabets("ㅜ","ㅔ","ㅞ","+", "=",false,false,false, audioPlayer)
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET4_PHRASE_3"), if (userLanguage == "en") listOf("ㅞ","we") else if (userLanguage == "es") listOf("ㅞ","ue") else listOf("ㅞ","we"), fontSize = fontSize )

    DescriptionTextManager().TitleText("\n\n"+TextSet.value(textSet,"ALPHABET3_TITLE_2"),titleFontSize)
    // The eight letters come in pairs, each aspirated consonant followed by its plain counterpart:
    // ㅍ/ㅂ, ㅌ/ㄷ, ㅋ/ㄱ, ㅊ/ㅈ.
    DescriptionTextManager().NormalText(TextSet.value(textSet,"ALPHABET3_PHRASE_7"), listOf("ㅍ","ㅂ","ㅌ","ㄷ","ㅋ","ㄱ","ㅊ","ㅈ"), fontSize = fontSize )
    // "es" adds "con mucho aire" as a third entry. RowBtnAndTxt searches for it only after the "p"
    // match, so that phrase must come after the "p" in the Spanish text.
    RowBtnAndTxt("ㅍ",TextSet.value(textSet,"ALPHABET3_PHRASE_8"), if (userLanguage == "en") listOf("ㅍ","p") else if (userLanguage == "es") listOf("ㅍ","p","con mucho aire") else listOf("ㅍ","p"),"", listOf(),fontSize, audioPlayer)
    // For ㅌ the romanization sits in the second list. "es" again adds "con mucho aire", searched
    // in ALPHABET3_PHRASE_9_1 after "t".
    RowBtnAndTxt("ㅌ",TextSet.value(textSet,"ALPHABET3_PHRASE_9") ,listOf("ㅌ"),TextSet.value(textSet,"ALPHABET3_PHRASE_9_1"), if (userLanguage == "en") listOf("t") else if (userLanguage == "es") listOf("t","con mucho aire") else listOf("t"),fontSize, audioPlayer)
    RowBtnAndTxt("ㅋ",TextSet.value(textSet,"ALPHABET3_PHRASE_10") ,if (userLanguage == "en") listOf("ㅋ","k") else if (userLanguage == "es") listOf("ㅋ","k","con mucho aire") else listOf("ㅋ","k"),"", listOf(),fontSize, audioPlayer)
    // "ch" is used for every language.
    RowBtnAndTxt("ㅊ",TextSet.value(textSet,"ALPHABET3_PHRASE_11") , listOf("ㅊ","ch"),"", listOf(),fontSize, audioPlayer)
    // "es" colours "j" in the second text, and the other languages "h".
    RowBtnAndTxt("ㅎ",TextSet.value(textSet,"ALPHABET3_PHRASE_12") ,listOf("ㅎ"),TextSet.value(textSet,"ALPHABET3_PHRASE_12_1"), if (userLanguage == "en") listOf("h") else if (userLanguage == "es") listOf("j") else listOf("h"),fontSize, audioPlayer)
}

/**
 * Each tip shows its phrase followed by its _DETAIL text with a trailing newline added.
 */
@Composable
private fun SoundBuildTips(
    textSet: Map<String,String>,
    fontSize: TextUnit,
    titleFontSize: TextUnit
) {
    Spacer(Modifier.height(20.dp))
    DescriptionTextManager().TitleText(TextSet.value(textSet,"SOUND_BUILD_TIPS_TITLE"), titleFontSize)
    DescriptionTextManager().NormalText(text = TextSet.value(textSet,"SOUND_BUILD_TIPS_PHRASE_1") + "${TextSet.value(textSet,"SOUND_BUILD_TIPS_PHRASE_1_DETAIL")}\n", fontSize = fontSize)
    DescriptionTextManager().NormalText(text = TextSet.value(textSet,"SOUND_BUILD_TIPS_PHRASE_2") + "${TextSet.value(textSet,"SOUND_BUILD_TIPS_PHRASE_2_DETAIL")}\n", fontSize = fontSize)
    DescriptionTextManager().NormalText(text = TextSet.value(textSet,"SOUND_BUILD_TIPS_PHRASE_3") + "${TextSet.value(textSet,"SOUND_BUILD_TIPS_PHRASE_3_DETAIL")}\n", fontSize = fontSize)
}

// Alphabet 4
@Composable
private fun Alphabet4(
    textSet: Map<String, String>,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer
) {
    // Fourth alphabet section. It shows ㅒ and ㅖ, the tense consonants ㅃ, ㄸ, ㄲ, ㅆ and ㅉ, then seven
    // 마-based syllables with different final consonants and a list of double-final examples. Named
    // arguments let description come before alphabet here, and the result is the same as the
    // positional calls in Alphabet3.
    Spacer(modifier = Modifier.height(20.dp))
    // The _NEW key is read here, which keeps this heading apart from ALPHABET4_TITLE_1 used in
    // Alphabet3.
    DescriptionTextManager().TitleText(
        text = TextSet.value(textSet, "ALPHABET4_TITLE_1_NEW"),
        fontSize = titleFontSize
    )

    // The first highlighted entry is the Hangul that matches alphabet, and the second is its
    // romanization.
    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_1_NEW"),
        wordsToHighlight = listOf("ㅒ", "ye"),
        alphabet = "ㅒ",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    // Only ㅖ is coloured, with no romanization entry.
    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_2_NEW"),
        wordsToHighlight = listOf("ㅖ"),
        alphabet = "ㅖ",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )


    DescriptionTextManager().NormalText(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_3_NEW"),
        fontSize = fontSize
    )

    // The newlines are put in through string interpolation, which gives the same string as the
    // "\n\n" + concatenation used in the other sections.
    DescriptionTextManager().TitleText(
        text = "\n\n${TextSet.value(textSet, "ALPHABET4_TITLE_2")}",
        fontSize = titleFontSize
    )

    DescriptionTextManager().NormalText(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_5"),
        fontSize = fontSize
    )

    DescriptionTextManager().TitleText(
        text = "\n\n${TextSet.value(textSet, "ALPHABET4_TITLE_3")}",
        fontSize = titleFontSize
    )

    // The trailing "\n" separates this phrase from the first tense-consonant row.
    DescriptionTextManager().NormalText(
        text = "${TextSet.value(textSet, "ALPHABET4_PHRASE_6")}\n", fontSize = fontSize
    )

    // "es" colours "p", searched after the ㅃ match. "en" and the else branch colour "pp".
    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_7"), wordsToHighlight = if (userLanguage == "en") {
            listOf("ㅃ", "pp")
        } else if (userLanguage == "es") {
            listOf("ㅃ", "p")
        } else {
            listOf("ㅃ", "pp")
        }, alphabet = "ㅃ", fontSize = fontSize, audioPlayer = audioPlayer
    )

    // "es" colours "t", and the other languages "tt".
    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_8"), wordsToHighlight = if (userLanguage == "en") {
            listOf("ㄸ", "tt")
        } else if (userLanguage == "es") {
            listOf("ㄸ", "t")
        } else {
            listOf("ㄸ", "tt")
        }, alphabet = "ㄸ", fontSize = fontSize, audioPlayer = audioPlayer
    )

    // "es" colours "k", and the other languages "kk".
    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_9"), wordsToHighlight = if (userLanguage == "en") {
            listOf("ㄲ", "kk")
        } else if (userLanguage == "es") {
            listOf("ㄲ", "k")
        } else {
            listOf("ㄲ", "kk")
        }, alphabet = "ㄲ", fontSize = fontSize, audioPlayer = audioPlayer
    )

    // Unlike the other tense-consonant rows, the romanization goes into secondHighlight next to the
    // second description from textSet, so wordsToHighlight holds only the Hangul letter.
    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_10"),
        wordsToHighlight = listOf("ㅆ"),
        alphabet = "ㅆ",
        secondDescription = TextSet.value(textSet, "ALPHABET4_PHRASE_10_1"),
        secondHighlight = if (userLanguage == "en") {
            listOf("ss")
        } else if (userLanguage == "es") {
            listOf("s")
        } else {
            listOf("ss")
        },
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    // "es" colours "tch", and "en" and the else branch "jj".
    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_11"), wordsToHighlight = if (userLanguage == "en") {
            listOf("ㅉ", "jj")
        } else if (userLanguage == "es") {
            listOf("ㅉ", "tch")
        } else {
            listOf("ㅉ", "jj")
        }, alphabet = "ㅉ", fontSize = fontSize, audioPlayer = audioPlayer
    )

    DescriptionTextManager().TitleText(
        text = "\n\n${TextSet.value(textSet, "ALPHABET4_TITLE_4")}",
        fontSize = titleFontSize
    )
    DescriptionTextManager().NormalText(
        text = TextSet.value(textSet, "ALPHABET4_PHRASE_12"), fontSize = fontSize
    )

    // Each of these seven rows puts a different final consonant under 마: ㅁ, ㄱ, ㄴ, ㄷ, ㅇ, ㅂ, ㄹ. The
    // syllable is also the string passed to playAudio. The romanizations are the same for every
    // language.
    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_13"),
        wordsToHighlight = listOf("맘", "mam"),
        alphabet = "맘",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_14"),
        wordsToHighlight = listOf("막", "mack"),
        alphabet = "막",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_15"),
        wordsToHighlight = listOf("만", "man"),
        alphabet = "만",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_16"),
        wordsToHighlight = listOf("맏", "mat"),
        alphabet = "맏",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_17"),
        wordsToHighlight = listOf("망", "mang"),
        alphabet = "망",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_18"),
        wordsToHighlight = listOf("맙", "map"),
        alphabet = "맙",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )

    RowBtnAndTxt(
        description = TextSet.value(textSet, "ALPHABET4_PHRASE_19"),
        wordsToHighlight = listOf("말", "mal"),
        alphabet = "말",
        fontSize = fontSize,
        audioPlayer = audioPlayer
    )
    DescriptionTextManager().TitleText(
        text = "\n\n${TextSet.value(textSet, "ALPHABET4_TITLE_5")}",
        fontSize = titleFontSize
    )
    // Each entry is a whole literal line of examples, with double spaces between items and, in the
    // last entry, a leading and trailing space. They must occur in ALPHABET4_PHRASE_20 exactly as
    // written here.
    DescriptionTextManager().NormalText(
        text = "${TextSet.value(textSet, "ALPHABET4_PHRASE_20")}\n", wordsToHighlight = listOf(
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
    // Fifth alphabet section: an introduction, a table of final-consonant sounds and two lists of
    // reading examples. It takes no userLanguage and no audio player, so nothing on this part of
    // the page plays sound and no text here depends on a language branch.
    Spacer(modifier = Modifier.height(20.dp))

    // Inside apply, NormalText and TitleText resolve to this one DescriptionTextManager instance.
    DescriptionTextManager().apply {
        NormalText(
            text = TextSet.value(textSet, "ALPHABET5_PHRASE_1"), fontSize = fontSize
        )

        // The heading is wrapped in newlines on both sides.
        TitleText(
            text = "\n" + TextSet.value(textSet, "ALPHABET5_TITLE_1") + "\n",
            fontSize = titleFontSize
        )


        // Final-consonant table: header row plus seven rows, three columns
        Table(listOf(
            TableCell("받침\n(${TextSet.value(textSet, "FINAL_CONSONANT")})", colorResource(
                QuizR.color.button_yellow_1
            ), colorResource(R.color.brown_7D5345)), TableCell("소리\n(${TextSet.value(textSet, "SOUND")})", colorResource(
                QuizR.color.button_yellow_1
            ), colorResource(R.color.brown_7D5345)), TableCell("예\n(${TextSet.value(textSet, "EXAMPLE")})", colorResource(
                QuizR.color.button_yellow_1
            ), colorResource(R.color.brown_7D5345)), TableCell("ㄱ,ㅋ,ㄲ", colorResource(QuizR.color.white_F7F7F7)), TableCell("[-k]", colorResource(
                QuizR.color.white_F7F7F7
            )), TableCell("악,앆,앜 :[악]", colorResource(QuizR.color.white_F7F7F7)), TableCell("ㄴ", colorResource(QuizR.color.white_F7F7F7)), TableCell("[-n]", colorResource(
                QuizR.color.white_F7F7F7
            )), TableCell("안 :[안]", colorResource(QuizR.color.white_F7F7F7)), TableCell("ㄷ,ㅌ,ㅅ,ㅆ,\nㅈ,ㅊ,ㅎ", colorResource(QuizR.color.white_F7F7F7)), TableCell(
                "[-t]", colorResource(
                    QuizR.color.white_F7F7F7
                )
            ), TableCell("앋,앝,앗,았\n앚,앚,앟 :[앋]", colorResource(QuizR.color.white_F7F7F7)), TableCell("ㄹ", colorResource(QuizR.color.white_F7F7F7)), TableCell("[-l]", colorResource(
                QuizR.color.white_F7F7F7
            )), TableCell("알 :[알]", colorResource(QuizR.color.white_F7F7F7)), TableCell("ㅁ", colorResource(QuizR.color.white_F7F7F7)), TableCell("[-m]", colorResource(
                QuizR.color.white_F7F7F7
            )), TableCell("암 :[암]", colorResource(QuizR.color.white_F7F7F7)), TableCell("ㅂ,ㅍ", colorResource(QuizR.color.white_F7F7F7)), TableCell("[-p]", colorResource(
                QuizR.color.white_F7F7F7
            )), TableCell("압,앞 :[압]", colorResource(QuizR.color.white_F7F7F7)), TableCell("ㅇ", colorResource(QuizR.color.white_F7F7F7)), TableCell("[-ng]", colorResource(
                QuizR.color.white_F7F7F7
            )), TableCell("앙 :[앙]", colorResource(QuizR.color.white_F7F7F7))
        ), columns = 3, rows = 8)

        // The example lines follow the table's order. 난 날 남 낭 keep their finals as written. 낙지, 부엌
        // [부억] and 낚시 show ㅋ and ㄲ read as the [-k] row's ㄱ. 닫다 to 밭 show the [-t] group read as
        // ㄷ, and 돕다 and 덮다 show ㅍ read as ㅂ.
        NormalText(
            text = "\n" + TextSet.value(textSet, "ALPHABET5_PHRASE_2") + "\n",
            wordsToHighlight = listOf(
                "난 [난]  날 [날]  남 [남]  낭 [낭]",
                "낙지 [낙지]  부엌 [부억]  낚시 [낙씨]",
                "* 닫다 [닫따]  갓 [갇]  낮 [낟]  낯 [낟]  밭 [받]",
                "돕다 [돕따]  덮다 [덥따]"
            ),
            fontSize = fontSize
        )

        // This heading has no leading newline, because the phrase above already ends with one.
        TitleText(
            text = TextSet.value(textSet, "ALPHABET5_TITLE_2"), fontSize = titleFontSize
        )

        // The first five lines show finals involving ㅎ with their readings, such as 넣고 [너코] and 많이
        // [마니]. The next lines show a final consonant carried into a following vowel, such as 답을
        // [다블]. The last line keeps ㅇ in place, as in 방이 [방이].
        NormalText(
            text = "${TextSet.value(textSet, "ALPHABET5_PHRASE_3")}\n", wordsToHighlight = listOf(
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
    // Within with, the text calls resolve to this one manager. sentenceAndPlayer, Table and
    // TableCell are called directly. Each key sentence is followed by several Korean variants that
    // share one UNIT1_MEANING_ key, so they all show the same translation.
    val descriptionManager = DescriptionTextManager()
    with(descriptionManager) {
        Spacer(modifier = Modifier.height(20.dp))
        // No size argument is passed here, so this heading does not receive the size chosen with
        // the buttons.
        LargeTitleText(
            text = TextSet.value(textSet, "WORDS_EXPRESSIONS"),
        )
        // Key-sentence headings are wrapped in newlines. From the second one on, "\n\n" puts a
        // larger gap before them.
        TitleText("\n" + TextSet.value(textSet, "KEY_SENTENCE_#1") + "\n", titleFontSize)
        // The Korean literal is both the visible sentence and the string passed to playAudio. No
        // highlight list is given, so no part of it is coloured.
        sentenceAndPlayer(
            "안녕하세요",
            meaning = TextSet.value(textSet, "UNIT1_MEANING_1"),
            audioPlayer = audioPlayer,
        )
        sentenceAndPlayer(
            "안녕",
            meaning = TextSet.value(textSet, "UNIT1_MEANING_1"),
            audioPlayer = audioPlayer,
        )
        sentenceAndPlayer(
            "안녕하십니까",
            meaning = TextSet.value(textSet, "UNIT1_MEANING_1"),
            audioPlayer = audioPlayer,
        )
        // Only highlightTextColor is set, and no wordsToHighlight list is passed.
        NormalText(text = TextSet.value(textSet, "UNIT1_PHRASE_1"), highlightTextColor = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#2") + "\n", titleFontSize)
        sentenceAndPlayer("반가워요", meaning = TextSet.value(textSet, "UNIT1_MEANING_2"), audioPlayer = audioPlayer)
        sentenceAndPlayer("만나서 반가워요", meaning = TextSet.value(textSet, "UNIT1_MEANING_2"), audioPlayer = audioPlayer)
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_2"), highlightTextColor = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#3") + "\n", titleFontSize)
        sentenceAndPlayer(
            "안녕히 계세요",
            meaning = TextSet.value(textSet, "UNIT1_MEANING_3"),
            audioPlayer = audioPlayer,
        )
        sentenceAndPlayer("잘 있어", meaning = TextSet.value(textSet, "UNIT1_MEANING_3"), audioPlayer = audioPlayer)
        sentenceAndPlayer(
            "안녕히 계십시오",
            meaning = TextSet.value(textSet, "UNIT1_MEANING_3"),
            audioPlayer = audioPlayer,
        )
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_3"), highlightTextColor = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#4") + "\n", titleFontSize)
        sentenceAndPlayer("안녕히 가세요", meaning = TextSet.value(textSet, "UNIT1_MEANING_4"), audioPlayer = audioPlayer)
        sentenceAndPlayer("잘 가", meaning = TextSet.value(textSet, "UNIT1_MEANING_4"), audioPlayer = audioPlayer)
        sentenceAndPlayer("안녕히 가십시오", meaning = TextSet.value(textSet, "UNIT1_MEANING_4"), audioPlayer = audioPlayer)
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_4"), highlightTextColor = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#5") + "\n", titleFontSize)
        sentenceAndPlayer("실례합니다", meaning = TextSet.value(textSet, "UNIT1_MEANING_5"), audioPlayer = audioPlayer)
        sentenceAndPlayer("잠시만요", meaning = TextSet.value(textSet, "UNIT1_MEANING_5"), audioPlayer = audioPlayer)
        NormalText(text = TextSet.value(textSet, "UNIT1_PHRASE_5"), highlightTextColor = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#6") + "\n", titleFontSize)
        sentenceAndPlayer("미안합니다", meaning = TextSet.value(textSet, "UNIT1_MEANING_6"), audioPlayer = audioPlayer)
        sentenceAndPlayer("죄송합니다", meaning = TextSet.value(textSet, "UNIT1_MEANING_6"), audioPlayer = audioPlayer)
        NormalText(text = TextSet.value(textSet, "UNIT1_PHRASE_6"), highlightTextColor = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#7") + "\n", titleFontSize)
        sentenceAndPlayer("고맙습니다", meaning = TextSet.value(textSet, "UNIT1_MEANING_7"), audioPlayer = audioPlayer)
        sentenceAndPlayer("감사합니다", meaning = TextSet.value(textSet, "UNIT1_MEANING_7"), audioPlayer = audioPlayer)
        NormalText(text = TextSet.value(textSet, "UNIT1_PHRASE_7"), highlightTextColor = Color.Black, fontSize = fontSize)

        TitleText("\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#8") + "\n", titleFontSize)
        sentenceAndPlayer(
            "어떻게 지내요?",
            meaning = TextSet.value(textSet, "UNIT1_MEANING_8"),
            audioPlayer = audioPlayer,
        )
        sentenceAndPlayer("어떻게 지내?", meaning = TextSet.value(textSet, "UNIT1_MEANING_8"), audioPlayer = audioPlayer)
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_8"), highlightTextColor = Color.Black, fontSize = fontSize)

        // The grammar part begins here, with literal Korean headings instead of TextSet keys.
        LargeTitleText("\n\n" + TextSet.value(textSet, "GRAMMAR"))
        TitleText("\n" + "은/는", titleFontSize)
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_9") + "\n", fontSize = fontSize)

        // No columns or rows are passed. The six cells are ordered two per row: the UNIT1_TABLE_
        // headers, then the endings 은 and 는, then 동생 + 은 beside 어머니 + 는. This lines up only with a
        // two-column layout, like the 2 × 3 tables that pass their sizes explicitly in Unit6.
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
        NormalText(
            text = TextSet.value(textSet, "UNIT1_PHRASE_10"),
            wordsToHighlight = listOf("는", "은", "는", "은"),
            fontSize = fontSize,
        )

        TitleText("\n\n" + "이에요/예요", titleFontSize)
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_11") + "\n", fontSize = fontSize)

        // Same shape as the 은/는 table. 동생 ends in a consonant and takes 이에요, and 어머니 ends in a
        // vowel and takes 예요.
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
        // Each list pairs a Korean ending with the translated verb form in that language's
        // UNIT1_PHRASE_12. Any language other than "en" or "es" gets the Portuguese words of the
        // else branch.
        if (userLanguage == "en") {
            NormalText(
                text = TextSet.value(textSet, "UNIT1_PHRASE_12"),
                wordsToHighlight = listOf("예요", "am", "이에요", "are", "예요", "is", "이에요", "am"),
                fontSize = fontSize,
            )
        } else if (userLanguage == "es") {
            NormalText(
                text = TextSet.value(textSet, "UNIT1_PHRASE_12"),
                wordsToHighlight = listOf("예요", "Soy", "이에요", "Somos", "예요", "es", "이에요", "Soy"),
                fontSize = fontSize,
            )
        } else {
            NormalText(
                text = TextSet.value(textSet, "UNIT1_PHRASE_12"),
                wordsToHighlight = listOf("예요", "Sou", "이에요", "Somos", "예요", "é", "이에요", "sou"),
                fontSize = fontSize,
            )
        }
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_13"), fontSize = fontSize)
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_14"), fontSize = fontSize)
        NormalText(TextSet.value(textSet, "UNIT1_PHRASE_15"), fontSize = fontSize)
        // 입니다 is listed three times, once for each place it is meant to be coloured.
        NormalText(
            text = TextSet.value(textSet, "UNIT1_PHRASE_16"),
            wordsToHighlight = listOf("입니다", "입니다", "입니다"),
            fontSize = fontSize,
        )
        NormalText(text = TextSet.value(textSet, "UNIT1_PHRASE_17"), fontSize = fontSize)
    }
}

// Description page for unit 2: words and expressions, key sentences with audio, kinship tables and grammar notes.
@Composable
private fun Unit2(
    textSet: Map<String, String>,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer
) {
    // A single manager instance serves every text call in this function. Sentences and tables are
    // called directly.
    val manager = DescriptionTextManager()

    Spacer(Modifier.height(20.dp))
    manager.LargeTitleText(TextSet.value(textSet, "WORDS_EXPRESSIONS"))

    manager.TitleText("\n" + TextSet.value(textSet, "KEY_SENTENCE_#1"), titleFontSize)
    manager.NormalText(
        TextSet.value(textSet, "UNIT2_PHRASE_1") + "\n",
        listOf("\ubb50\ud558\uc138\uc694?/\ubb50\ud574\uc694?"),
        fontSize = fontSize
    )
    // Positional order is text, wordsToHighlight, meaning, audioPlayer. The highlight entry is
    // found in the sentence by indexOf, so it must be a substring of the sentence literal exactly
    // as encoded.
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
    // The meaning key jumps to UNIT2_MEANING_18 here. Key numbers are not tied to page position.
    sentenceAndPlayer(
        "\uc9c0\uae08 \ubb50\ud558\uc138\uc694?",
        listOf("\ubb50\ud558\uc138\uc694"),
        TextSet.value(textSet, "UNIT2_MEANING_18"),
        audioPlayer
    )
    manager.NormalText(TextSet.value(textSet, "UNIT2_PHRASE_2") + "\n", fontSize = fontSize)

    manager.TitleText("\n" + TextSet.value(textSet, "KEY_SENTENCE_#2"), titleFontSize)
    // Each branch pairs the escaped demonstrative with an explanation in that language. Any
    // language other than "en" or "es" gets the else branch's Portuguese wording.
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
    // Three columns with nine cells give three rows. The empty first header cell is the corner
    // above the row labels, and each later row starts with a localized label followed by two
    // literals.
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
    // Six cells at three columns and two rows: a header row and one data row of a label and two
    // literals.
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

    // GRAMMAR is set off by a blank line above and a newline below.
    manager.LargeTitleText("\n\n" + TextSet.value(textSet, "GRAMMAR") + "\n")
    manager.TitleText(TextSet.value(textSet, "UNIT2_TITLE_1"), titleFontSize)
    manager.NormalText(TextSet.value(textSet, "UNIT2_PHRASE_10"), fontSize = fontSize)
    // The same subject/object word pair is chosen three times, for phrases 11, 12 and 13.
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
    // A closing parenthesis is appended after UNIT2_PHRASE_13.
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

/**
 * Unit 3 section: three key sentences about describing a person, then grammar on 이세요/세요 compared
 * with 이에요/예요. All Korean example sentences are literals, and only meanings and explanations come
 * from textSet.
 */
@Composable
private fun Unit3(
    textSet: Map<String, String>,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer,
) {
    val descriptionTextManager = DescriptionTextManager()
    Spacer(modifier = Modifier.height(20.dp))

    descriptionTextManager.LargeTitleText(
        text = TextSet.value(textSet, "WORDS_EXPRESSIONS")
    )
    descriptionTextManager.TitleText(text = "\n" + TextSet.value(textSet, "KEY_SENTENCE_#1"), titleFontSize)
    // The two entries, 사람 and 분, are the words the two sentences below colour one each.
    descriptionTextManager.NormalText(
        text = TextSet.value(textSet, "UNIT3_PHRASE_1") + "\n",
        wordsToHighlight = listOf(
            "사람",
            "분",
        ),
        fontSize = fontSize
    )

    // "사람" occurs once in the sentence, so one span is coloured. The meaning line below it comes
    // from UNIT3_MEANING_1.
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
    descriptionTextManager.TitleText(text = "\n" + TextSet.value(textSet, "KEY_SENTENCE_#2"), titleFontSize)
    descriptionTextManager.NormalText(
        text = TextSet.value(textSet, "UNIT3_PHRASE_2") + "\n",
        wordsToHighlight = listOf(
            "어떤 분이세요?",
            "어떤 사람이에요?"
        ),
        fontSize = fontSize
    )
    // An empty list gives no highlighted words for these two sentences. The whole question is already in
    // UNIT3_PHRASE_2's play words.
    sentenceAndPlayer(
        "할아버지는 어떤 분이세요?", listOf(), TextSet.value(textSet, "UNIT3_MEANING_3"), audioPlayer
    )
    sentenceAndPlayer(
        "동생은 어떤 사람이에요?", listOf(), TextSet.value(textSet, "UNIT3_MEANING_4"), audioPlayer
    )
    // Unlike key sentences 1 and 2, this heading has no leading newline.
    descriptionTextManager.TitleText(
        text = TextSet.value(textSet, "KEY_SENTENCE_#3"),
        titleFontSize
    )
    // Each branch pairs 제 with that language's possessive word. Any language other than "en" or
    // "es" gets "meu".
    descriptionTextManager.NormalText(
        text = TextSet.value(textSet, "UNIT3_PHRASE_3") + "\n",
        wordsToHighlight = when (userLanguage) {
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
    descriptionTextManager.LargeTitleText(
        text = "\n" + TextSet.value(textSet, "GRAMMAR") + "\n"
    )
    // The heading is a Korean literal, not a TextSet key.
    descriptionTextManager.TitleText(text = "이세요/세요", titleFontSize)
    // Each branch has six entries, alternating a Korean form and its translation, so the lists
    // stay parallel across languages.
    descriptionTextManager.NormalText(
        text = TextSet.value(textSet, "UNIT3_PHRASE_4"), wordsToHighlight = when (userLanguage) {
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


    // Each branch has twelve entries: the pattern and its gloss, then five pairs of a Korean form
    // and its translation.
    descriptionTextManager.NormalText(
        text = TextSet.value(textSet, "UNIT3_PHRASE_5"), wordsToHighlight = when (userLanguage) {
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

/**
 * Unit 4 section: sentences with 있어요 and 없어요, questions with 어디에, then grammar on the particles
 * 이/가 with a table.
 */
@Composable
private fun Unit4(
    textSet: Map<String, String>,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit,
    audioPlayer: LocalAudioPlayer,
) {
    val descriptionTextManager = DescriptionTextManager()
    Spacer(modifier = Modifier.height(20.dp))

    descriptionTextManager.LargeTitleText(
        text = TextSet.value(textSet, "WORDS_EXPRESSIONS")
    )
    descriptionTextManager.TitleText(text = "\n" + TextSet.value(textSet, "KEY_SENTENCE_#1"), titleFontSize)
    // The translation entries differ by language in both wording and count, so changing one
    // language's phrase may mean changing its list.
    descriptionTextManager.NormalText(
        text = TextSet.value(textSet, "UNIT4_PHRASE_1"), wordsToHighlight = when (userLanguage) {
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


    // Each of the three sentences contains 있어요 once, and that is where the colour lands.
    sentenceAndPlayer(
        "언니 있어요?", listOf("있어요"), TextSet.value(textSet, "UNIT4_MEANING_1"), audioPlayer
    )
    sentenceAndPlayer(
        "공책 있어요?", listOf("있어요"), TextSet.value(textSet, "UNIT4_MEANING_2"), audioPlayer
    )
    sentenceAndPlayer(
        "서울에 있어요?", listOf("있어요"), TextSet.value(textSet, "UNIT4_MEANING_3"), audioPlayer
    )
    descriptionTextManager.NormalText(
        text = TextSet.value(textSet, "UNIT4_PHRASE_2"), wordsToHighlight = when (userLanguage) {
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
    // The negative sentences mirror the three above, with 없어요 coloured.
    sentenceAndPlayer(
        "저는 언니 없어요.", listOf("없어요"), TextSet.value(textSet, "UNIT4_MEANING_4"), audioPlayer
    )
    sentenceAndPlayer(
        "공책 없어요?", listOf("없어요"), TextSet.value(textSet, "UNIT4_MEANING_5"), audioPlayer
    )
    sentenceAndPlayer(
        "저는 서울에 없어요.", listOf("없어요"), TextSet.value(textSet, "UNIT4_MEANING_6"), audioPlayer
    )

    // No wordsToHighlight are passed here, so this note uses NormalText's default.
    descriptionTextManager.NormalText(text = TextSet.value(textSet, "UNIT4_PHRASE_2_NEW"), fontSize = fontSize)
    descriptionTextManager.TitleText(
        text = "\n" + TextSet.value(textSet, "KEY_SENTENCE_#2"),
        titleFontSize
    )
    // One highlight entry, 어디에, shared by both sentences below.
    descriptionTextManager.NormalText(
        text = TextSet.value(textSet, "UNIT4_PHRASE_3") + "\n",
        wordsToHighlight = listOf(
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


    descriptionTextManager.LargeTitleText(
        text = "\n" + TextSet.value(textSet, "GRAMMAR") + "\n"
    )
    // The heading is a literal, like the grammar headings in Unit3.
    descriptionTextManager.TitleText(text = "이/가", titleFontSize)

    descriptionTextManager.NormalText(
        text = TextSet.value(textSet, "UNIT4_PHRASE_4") + "\n",
        fontSize = fontSize
    )
    // The raw string keeps its leading spaces and line breaks exactly as typed, because no
    // trimIndent is applied. The list pairs the last syllable of each noun with the particle it
    // takes: 니/가 and 지/가 after a vowel, 생/이 and 형/이 after a consonant.
    descriptionTextManager.NormalText(
        text = """ 어머니 → 어머니가
 아버지 → 아버지가
 동생 → 동생이
 형 → 형이
""", wordsToHighlight = listOf(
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


    // The header keys UNIT1_TABLE_1 and _2 are reused from Unit1. The six cells have no explicit
    // columns or rows and are ordered two per row, like the Unit1 tables.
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

// Korean unit descriptions: the fifth unit's section, laid out as titles,
// phrases and conjugation tables in the user's language.

@Composable
private fun Unit5(textSet: Map<String, String>, userLanguage: String, fontSize: TextUnit, titleFontSize: TextUnit) {
    // Unit 5 section: three tables of verb endings (-해요, -아요, -어요), then notes on 안/못, 에서/에 and
    // 을/를. It takes no audio player, so nothing here plays sound.
    val descriptionTextManager = DescriptionTextManager()

    Spacer(modifier = Modifier.height(20.dp))

    descriptionTextManager.LargeTitleText(TextSet.value(textSet, "GRAMMAR"))

    descriptionTextManager.TitleText("\n" + TextSet.value(textSet, "UNIT5_TITLE_1"), titleFontSize)

    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT5_PHRASE_1") + "\n",
        wordsToHighlight = listOf("-해요"),
        fontSize = fontSize
    )

    // Eight cells at two columns and four rows. The header label is chosen inline from
    // userLanguage, not from textSet. Each row pairs a 하다 verb and its meaning with its 해요 form,
    // for example 공부하다 → 공부해요.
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

    // Stems whose last vowel is ㅏ or ㅗ take -아요: 만나다 → 만나요, 가다 → 가요, 돌다 → 돌아요.
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT5_PHRASE_2"),
        wordsToHighlight = listOf("-아요"),
        fontSize = fontSize
    )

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

    // Other stems take -어요: 먹다 → 먹어요, 읽다 → 읽어요, 울다 → 울어요.
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT5_PHRASE_3") + "\n",
        wordsToHighlight = listOf("-어요"),
        fontSize = fontSize
    )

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

    descriptionTextManager.TitleText("\n\n" + TextSet.value(textSet, "UNIT5_TITLE_2"), titleFontSize)

    // 안 appears twice and 못 once, in that order.
    descriptionTextManager.NormalText(TextSet.value(textSet, "UNIT5_PHRASE_4"), listOf("안", "못", "안"), fontSize = fontSize)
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

    // Only the second entry depends on language. It is built inline, so "en" gets "in, at, on" and
    // any language other than "en" or "es" gets "em".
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
    // This list uses "-에" with a hyphen, while the next two use "에", so the entry has to match the
    // form that phrase 7 uses.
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
    // A plain note with no highlight list.
    descriptionTextManager.NormalText(TextSet.value(textSet, "UNIT5_PHRASE_10"), fontSize = fontSize)

    descriptionTextManager.TitleText("\n\n" + TextSet.value(textSet, "UNIT5_TITLE_4"), titleFontSize)

    descriptionTextManager.NormalText(TextSet.value(textSet, "UNIT5_PHRASE_11"), listOf("을/를"), fontSize = fontSize)
    descriptionTextManager.NormalText(TextSet.value(textSet, "UNIT5_PHRASE_12"), listOf("을", "을", "을"), fontSize = fontSize)
}

// Grammar and vocabulary sections of units 6, 7 and 8, localised for the user's language.

@Composable
private fun Unit6(
    textSet: Map<String, String>,
    userLanguage: String,
    fontSize: TextUnit,
    titleFontSize: TextUnit
) {
    // Unit 6 section: negative answers with 아니요, the form 아니에요 with a comparison table, and a
    // closing note on 아니세요. No audio is used.
    val descriptionTextManager = DescriptionTextManager()

    Spacer(modifier = Modifier.height(20.dp))

    descriptionTextManager.LargeTitleText(TextSet.value(textSet, "GRAMMAR"))
    descriptionTextManager.TitleText(
        "\n" + TextSet.value(textSet, "UNIT6_TITLE_1"),
        titleFontSize
    )

    // The English list includes curly quotes around No, so it has to match those exact characters.
    // The other branches use bare words.
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT6_PHRASE_1") + "\n",
        if (userLanguage == "en") {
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
    // "en" wraps its gloss in curly quotes, and "es" and the else branch use plain text.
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

    // Six cells with columns = 2 and rows = 3 make 2 × 3 = 6, so adding a cell means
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
        columns = 2,
        rows = 3
    )

    // Only 아니세요 is listed, after a leading newline that sets it apart from the table.
    descriptionTextManager.NormalText(
        "\n" + TextSet.value(textSet, "UNIT6_PHRASE_3"),
        listOf("아니세요"),
        fontSize = fontSize
    )
}

/**
 * Unit 7 section: 좋다 against 좋아하다 with example sentences, then questions with 왜.
 */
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

    // The single entry includes the comma and space, so it matches only the text "좋다, 좋아하다" as one
    // unit.
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT7_PHRASE_1") + "\n",
        listOf("좋다, 좋아하다"),
        fontSize = fontSize
    )

    // The entry includes the particle: "이 좋아요" is searched from index 0, and the leading
    // demonstrative 이 does not match because 연필 follows it, so the match is the 이 좋아요 at the end
    // of the sentence.
    sentenceAndPlayer("이 연필이 좋아요.", listOf("이 좋아요"),
        TextSet.value(textSet, "UNIT7_MEANING_1"), audioPlayer)
    sentenceAndPlayer("저 학교가 좋아요.", listOf("가 좋아요"),
        TextSet.value(textSet, "UNIT7_MEANING_2"), audioPlayer)
    sentenceAndPlayer("저는 연필이 좋아요.", listOf("이 좋아요"),
        TextSet.value(textSet, "UNIT7_MEANING_3"), audioPlayer)
    sentenceAndPlayer("라면이 좋아요?", listOf("이 좋아요"),
        TextSet.value(textSet, "UNIT7_MEANING_4"), audioPlayer)

    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT7_PHRASE_2") + "\n",
        fontSize = fontSize
    )

    // For 좋아해요 the object particle is part of the entry, so 을 or 를 is coloured together with the
    // verb.
    sentenceAndPlayer("저는 연필을 좋아해요.", listOf("을 좋아해요"),
        TextSet.value(textSet, "UNIT7_MEANING_5"), audioPlayer)
    sentenceAndPlayer("오빠는 저를 좋아해요.", listOf("를 좋아해요"),
        TextSet.value(textSet, "UNIT7_MEANING_6"), audioPlayer)
    sentenceAndPlayer("라면을 좋아해요?", listOf("을 좋아해요"),
        TextSet.value(textSet, "UNIT7_MEANING_7"), audioPlayer)

    // Whole example sentences are used as highlight entries.
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT7_PHRASE_3"),
        listOf("이 볼펜이 좋아요!", "이 사람을 좋아해요.", "저는 피자가 좋아요."),
        fontSize = fontSize
    )

    descriptionTextManager.TitleText(
        "\n\n" + TextSet.value(textSet, "KEY_SENTENCE_#2"),
        titleFontSize
    )

    // The phrase ends with two newlines, one more than the phrases before it.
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

    // Both questions share UNIT7_MEANING_8, so they show the same translation.
    sentenceAndPlayer("왜 학교가 좋아요?", listOf("왜"),
        TextSet.value(textSet, "UNIT7_MEANING_8"), audioPlayer)
    sentenceAndPlayer("왜 학교를 좋아해요?", listOf("왜"),
        TextSet.value(textSet, "UNIT7_MEANING_8"), audioPlayer)
}

/**
 * Unit 8 section: the opposite of Unit7 with 싫다 and 싫어하다, followed by 같다 in two patterns.
 */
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

    // The first entry is a fixed Korean pair. The second is picked inline, and any language other
    // than "en" or "es" gets "não gosto".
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

    // "이 싫어요" starts at the 이 right after 연필, the only place it occurs in the sentence.
    sentenceAndPlayer("연필이 싫어요.", listOf("이 싫어요"),
        TextSet.value(textSet, "UNIT8_MEANING_1"), audioPlayer)
    sentenceAndPlayer("라면이 싫어요?", listOf("이 싫어요"),
        TextSet.value(textSet, "UNIT8_MEANING_2"), audioPlayer)

    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT8_PHRASE_2") + "\n",
        fontSize = fontSize
    )

    // The entry includes 을 or 를, matching each sentence's particle.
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

    // Order matters here: 과 is found after the first 연필, then 이 is searched only from there, so it
    // lands on 연필이 and not on the demonstrative at index 0, and 같다 comes last.
    sentenceAndPlayer("이 연필과 저 연필이 같다.", listOf("과", "이", "같다"),
        TextSet.value(textSet, "UNIT8_MEANING_6"), audioPlayer)

    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT8_PHRASE_5") + "\n",
        listOf("같다"),
        fontSize = fontSize
    )

    // One entry covering particle and verb, matched once near the sentence end.
    sentenceAndPlayer("마음이 같아요.", listOf("이 같아요"),
        TextSet.value(textSet, "UNIT8_MEANING_7"), audioPlayer)
}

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
    // Unit 9 section: sentences with 필요해요 and 필요하지 않아요, then grammar on 지 않다 against 안 and on 지
    // 못하다. textSet is declared as a nullable Map here, while KoreanUnitDescriptionView passes its
    // non-null map.
    val descriptionTextManager = DescriptionTextManager()

    Spacer(modifier = Modifier.height(20.dp))
    descriptionTextManager.LargeTitleText(
        TextSet.value(textSet, "WORDS_EXPRESSIONS")
    )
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
    val meaning1: String = TextSet.value(textSet, "UNIT9_MEANING_1")
    // The Korean sentences are fixed literals and are not read from the text set. Only their
    // meanings (meaning1…meaning6) are localised. The list names the part of the sentence to
    // highlight, which must appear in it verbatim.
    sentenceAndPlayer("연필이 필요해요.", listOf("필요해요"), meaning1, audioPlayer)
    //p2
    val meaning2 = TextSet.value(
        textSet, "UNIT9_MEANING_2"
    )
    sentenceAndPlayer(
        "우리는 교과서가 필요해요.",
        listOf("필요해요"), meaning2, audioPlayer
    )
    val meaning3 = TextSet.value(
        textSet, "UNIT9_MEANING_3"
    )
    sentenceAndPlayer(
        "과학 시간에 책이 필요해요.",
        listOf("필요해요"), meaning3, audioPlayer
    )
    descriptionTextManager.TitleText(
        "\n" + TextSet.value(textSet, "KEY_SENTENCE_#2"),
        titleFontSize,
    )
    // The single entry "필요하지 않다" names the pattern that the three sentences below use.
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT9_PHRASE_2") + "\n", listOf("필요하지 않다"), fontSize = fontSize
    )
    //p1
    val meaning4 = TextSet.value(textSet, "UNIT9_MEANING_4")
    sentenceAndPlayer(
        "연필은 필요하지 않아요.",
        listOf("필요하지 않아요"), meaning4, audioPlayer
    )
    //p2
    val meaning5 = TextSet.value(textSet, "UNIT9_MEANING_5")
    sentenceAndPlayer(
        "우리는 교과서가 필요하지 않아요.",
        listOf("필요하지 않아요"), meaning5, audioPlayer
    )
    //p3
    val meaning6 = TextSet.value(textSet, "UNIT9_MEANING_6")
    sentenceAndPlayer(
        "과학 시간에 책이 필요하지 않아요.",
        listOf("필요하지 않아요"), meaning6, audioPlayer
    )
    descriptionTextManager.LargeTitleText(
        "\n" + TextSet.value(textSet, "GRAMMAR")
    )
    descriptionTextManager.TitleText(
        "\n" + TextSet.value(textSet, "UNIT9_TITLE_1"),
        titleFontSize
    )
    // Each branch has eleven entries: the two pattern labels, then three groups of 지 않아요, 안 and
    // the translation, so the lists stay the same length across languages.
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
    // Five entries per language: the pattern, then 지 않아요 and its gloss, then 지 못해요 and its gloss.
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
 * Unit 10 section, reached through the "Unit 91" branch: the ending -(으)세요 with a conjugation
 * table, then 지 마세요. No audio is used, and the gloss strings are picked inline by userLanguage.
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
    // The second entry is a whole gloss sentence chosen inline by language, so it must appear in
    // UNIT10_PHRASE_1 exactly as written.
    descriptionTextManager.NormalText(
        TextSet.value(textSet, "UNIT10_PHRASE_1"), listOf(
            "-(으)세요", when(userLanguage){
                "en" -> "In the sense of a command or suggestion"
                "es" -> "En el sentido de una orden o sugerencia"
                else -> "No sentido de uma ordem ou sugestão"
            }
        ), fontSize = fontSize
    )
    // Two columns and four rows make eight cells. The left column holds stems that end in a
    // consonant, which take 으세요: 받다 → 받으세요 and 읽다 → 읽으세요. The right column holds stems that end in
    // a vowel, which take 세요: 주다 → 주세요 and 만나다 → 만나세요. The last row shows the stem changes: 듣다 →
    // 들으세요 and 만들다 → 만드세요.
    Table(
        listOf(
            TableCell(
                text = "받침 O\n" + "→ " + "으세요",
                backgroundColor = colorResource(id = QuizR.color.button_yellow_1),
                textColor = colorResource(id = R.color.brown_7D5345)
            ),
            TableCell(
                text = "받침 X, ㄹ\n" + "→ " + "세요\"",
                backgroundColor = colorResource(id = QuizR.color.button_yellow_1),
                textColor = colorResource(id = R.color.brown_7D5345)
            ),
            TableCell(
                text = "받다 → " + "받으세요",
                backgroundColor = colorResource(QuizR.color.white_F7F7F7)
            ),
            TableCell(
                text = "주다 → " + "주세요",
                backgroundColor = colorResource(QuizR.color.white_F7F7F7)
            ),
            TableCell(
                text = "읽다 → " + "읽으세요",
                backgroundColor = colorResource(QuizR.color.white_F7F7F7)
            ),
            TableCell(
                text = "만나다 → " + "만나세요",
                backgroundColor = colorResource(QuizR.color.white_F7F7F7)
            ),
            TableCell(
                text = "듣다 → " + "들으세요",
                backgroundColor = colorResource(QuizR.color.white_F7F7F7)
            ),
            TableCell(
                text = "만들다 → " + "만드세요",
                backgroundColor = colorResource(QuizR.color.white_F7F7F7)
            )
        ), 2, 4
    )
    // Four pairs per language: a Korean imperative and its translated command.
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
    // The same "지 마세요" entry is repeated three times, each paired with the localized negation.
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

// ------------------------------------------------------------------------------------------------------
// UNIT 11
// ------------------------------------------------------------------------------------------------------

// Draws the unit 11 description: a grammar title, phrases, and a number-reading table.
@Composable
private fun Unit11(textSet: Map<String, String>, fontSize: TextUnit, titleFontSize: TextUnit) {

    // Reached through the "Unit 92" branch. It uses neither userLanguage nor audio, and only the
    // headings, phrases and table headers come from textSet.
    val textManager = DescriptionTextManager()
    Spacer(modifier = Modifier.height(20.dp))
    textManager.LargeTitleText(text = TextSet.value(textSet, "GRAMMAR"))
    // The first phrase sits directly under GRAMMAR with no heading of its own. The two headings
    // after it are prefixed with a newline.
    textManager.NormalText(text = TextSet.value(textSet, "UNIT11_PHRASE_1"), fontSize = fontSize)
    textManager.TitleText(text = "\n${TextSet.value(textSet, "UNIT11_TITLE_1")}", fontSize = titleFontSize)
    textManager.NormalText(text = TextSet.value(textSet, "UNIT11_PHRASE_2"), fontSize = fontSize)
    textManager.TitleText(text = "\n${TextSet.value(textSet, "UNIT11_TITLE_2")}", fontSize = titleFontSize)
    textManager.NormalText(text = TextSet.value(textSet, "UNIT11_PHRASE_3"), fontSize = fontSize)

    // The cells form one flat list, and with columns = 3 every run of three makes one row:
    // the numeral, its Korean reading, and how that reading is built. The list must stay a
    // multiple of three. It holds 30 rows, so 3 × 30 = 90 cells. Adding or dropping a single cell
    // shifts every later cell into the wrong column. This is why rows with nothing to explain
    // still carry an empty third cell. Only the three header cells come from textSet, and they are
    // set apart by the yellow fill and brown text. The numerals, readings and breakdowns are
    // literal strings, so they read the same whatever textSet is supplied. A breakdown uses "+"
    // for a sum, e.g. 10(십) + 3(삼) = 13(십삼), and "x" for a multiple of ten, e.g. 3(삼) x 10(십) =
    // 30(삼십). The line breaks inside a breakdown are part of its text, so the 136 row spans three
    // lines in its cell.
    Table(
        tableData = listOf(
            TableCell(text = TextSet.value(textSet, "UNIT11_TABLE_1"), backgroundColor = colorResource(com.syvora.quiz.R.color.button_yellow_1), textColor = colorResource(R.color.brown_7D5345)),
            TableCell(text = TextSet.value(textSet, "UNIT11_TABLE_2"), backgroundColor = colorResource(com.syvora.quiz.R.color.button_yellow_1), textColor = colorResource(R.color.brown_7D5345)),
            TableCell(text = TextSet.value(textSet, "UNIT11_TABLE_3"), backgroundColor = colorResource(com.syvora.quiz.R.color.button_yellow_1), textColor = colorResource(R.color.brown_7D5345)),

            TableCell(text = "1", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "일", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "2", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "이", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "3", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "삼", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "4", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "사", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "5", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "오", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "6", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "육", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "7", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "칠", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "8", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "팔", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "9", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "구", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "10", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "11", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십일", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 1(일)\n= 11(십일)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "12", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십이", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 2(이)\n= 12(십이)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "13", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십삼", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 3(삼)\n= 13(십삼)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "14", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십사", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 4(사)\n= 14(십사)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "15", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십오", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 5(오)\n= 15(십오)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "16", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십육", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 6(육)\n= 16(십육)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "17", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십칠", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 7(칠)\n= 17(십칠)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "18", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십팔", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 8(팔)\n= 18(십팔)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "19", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십구", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 9(구)\n= 19(십구)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "20", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "이십", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "2(이) x 10(십)\n= 20(이십)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "30", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "삼십", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "3(삼) x 10(십)\n= 30(삼십)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "40", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "사십", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "4(사) x 10(십)\n= 40(사십)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "50", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "오십", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "5(오) x 10(십)\n= 50(오십)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "100", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "백", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "101", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "백일", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "100(백) + 1(일)\n= 101(백일)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "136", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "백삼십육", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "100(백) +\n30(삼십) + 6(육)\n= 136(백삼십육)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "250", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "이백오십", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "200(이백) + 50(오십)\n= 250(이백오십)", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "1000", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "천", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "10000", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "만", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", backgroundColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7))
        ),
        columns = 3,
        rows = 30
    )
}

// This part of the file holds a composable button that shows a Korean pronunciation word,
// either as an image or as text, with a sound icon beside it.
@Composable
fun PronunciationMouthWordButton(
    text: String,
    onClick: () -> Unit,
    isImage: Boolean = false,
    fontSize: TextUnit = 40.sp,
    sizeRatio: Int = 6
) {
    // The button side follows the screen width. On a 360.dp wide screen the default ratio 6 gives
    // 60.dp, and the ratio 5 used by RowBtnAndTxt gives 72.dp. The size does not depend on the
    // text-size buttons.
    val size = LocalConfiguration.current.screenWidthDp.dp / sizeRatio

    // onClick is passed straight through. The two yellow colour ids, the big corner percent and
    // the big animation offset are fixed for every pronunciation button.
    AnimatedButton(
        onClick = onClick,
        colorIdPair = Pair(QuizR.color.button_yellow_1, QuizR.color.button_yellow_2),
        contentPadding = Pair(10, 10),
        cornerPercent = CORNER_PERCENT_BIG,
        animateMaxY = ANIMATE_MAXY_BIG
    ) {
        // The fixed square Box centres the letter or picture and also holds the sound icon, which
        // is drawn after it and so sits on top.
        Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
            // Only "ㅓ"/"어" and "ㅡ"/"으" have a picture. With isImage true, any other text shows no
            // letter, only the sound icon.
            if (isImage) {
                when (text) {
                    "ㅓ", "어" -> {
                        // The picture is 10.dp smaller than the box, for example 50.dp in a 60.dp
                        // box.
                        Image(
                            painter = painterResource(QuizR.drawable.eo),
                            contentDescription = null,
                            modifier = Modifier.size(size - 10.dp)
                        )
                    }

                    "ㅡ", "으" -> {
                        Image(
                            painter = painterResource(QuizR.drawable.eu),
                            contentDescription = null,
                            modifier = Modifier.size(size - 10.dp)
                        )
                    }
                }
            } else {
                // The letter's size comes from the fontSize parameter (40.sp by default, 45.sp
                // from RowBtnAndTxt), not from the page's size buttons.
                Text(
                    text = text,
                    color = colorResource(R.color.brown_7D5345),
                    fontSize = fontSize,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font2
                )
            }

            // Offsets are measured from the centred position. In a 60.dp box, 60 × 3 / 8 = 22.5.dp
            // moves the 20.dp icon right and down toward the lower-right corner.
            Image(
                painter = painterResource(QuizR.drawable.sound),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .offset(x = size * 3 / 8, y = size * 3 / 8)
            )
        }
    }
}

// Draws the row of alphabet pronunciation buttons and their formula texts;
// the second formula and third alphabet are shown only when a third alphabet is given.
@Composable
fun CombinationOfAlphabets(
    firstAlphabet: String, secondAlphabet: String, thirdAlphabet: String?, firstFormula: String = "+", secondFormula: String = "=",
    firstIsImg: Boolean = false, secondIsImg: Boolean = false, thirdIsImg: Boolean = false, audioPlayer: LocalAudioPlayer
) {
    // Row starting 30.dp below the previous content, with items packed from the start edge and
    // aligned to their tops.
    Row(
        modifier = Modifier.padding(start = 0.dp, top = 30.dp, end = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Positional text, onClick and isImage. fontSize and sizeRatio keep their defaults, 40.sp
        // and 6. The click passes the displayed string itself to playAudio.
        PronunciationMouthWordButton(
            firstAlphabet,
            { audioPlayer.playAudio(firstAlphabet) },
            firstIsImg
        )
        // The formula sign is drawn at a fixed 30.sp in black, with 10.dp on each side.
        Text(
            text = firstFormula,
            modifier = Modifier.padding(horizontal = 10.dp),
            color = Color.Black,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontProvider.font2
        )
        PronunciationMouthWordButton(
            secondAlphabet,
            { audioPlayer.playAudio(secondAlphabet) },
            secondIsImg
        )
        // thirdAlphabet is a function parameter, so this null check smart-casts it to String both
        // for the button and inside its click lambda.
        if (thirdAlphabet != null) {
            Text(
                text = secondFormula,
                modifier = Modifier.padding(horizontal = 10.dp),
                color = Color.Black,
                fontSize = 30.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontProvider.font2
            )
            PronunciationMouthWordButton(
                thirdAlphabet,
                { audioPlayer.playAudio(thirdAlphabet) },
                thirdIsImg
            )
        }
    }
}

// Lays out a row with a pronunciation button beside a text block
// whose listed words are highlighted in yellow.
@Composable
fun RowBtnAndTxt(
    alphabet: String,
    description: String = "",
    wordsToHighlight: List<String> = listOf(),
    secondDescription: String = "",
    secondHighlight: List<String> = listOf(),
    fontSize: TextUnit,
    audioPlayer: LocalAudioPlayer
) {

    // The row sits 30.dp below the previous content, and the button and the text block are aligned
    // at their tops.
    Row(
        modifier = Modifier.padding(top = 30.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A larger button than in CombinationOfAlphabets: ratio 5 instead of 6 and 45.sp text. The
        // click plays alphabet.
        PronunciationMouthWordButton(
            alphabet,
            { audioPlayer.playAudio(alphabet) },
            fontSize = 45.sp,
            sizeRatio = 5
        )
        Spacer(modifier = Modifier.width(10.dp))

        // Each listed word is searched for after the end of the previous match
        val firstHighlighted = buildAnnotatedString {
            // Trace with description "a b a" and entries ["a", "a"]: the first search from 0 finds
            // index 0 and styles 0..1, setting startIndex to 1. The second search from 1 finds
            // index 4 and styles 4..5. An entry that is not found is skipped and leaves startIndex
            // where it was. An empty entry matches at startIndex with zero length, so it styles
            // nothing.
            append(description)
            var startIndex = 0
            wordsToHighlight.forEach { word ->
                val wordStart = description.indexOf(word, startIndex)
                if (wordStart != -1) {
                    val wordEnd = wordStart + word.length
                    // The span's size equals the base text size, so a highlighted word differs
                    // from the surrounding text only in its yellow_ef8e00 colour and Black weight.
                    addStyle(SpanStyle(color = colorResource(R.color.yellow_ef8e00), fontSize = fontSize, fontWeight = FontWeight.Black), wordStart, wordEnd)
                    startIndex = wordEnd
                }
            }
        }

        // The second text is searched on its own, starting again at 0, so secondHighlight entries
        // can only match inside secondDescription.
        val secondHighlighted = buildAnnotatedString {
            append(secondDescription)
            var startIndex = 0
            secondHighlight.forEach { word ->
                val wordStart = secondDescription.indexOf(word, startIndex)
                if (wordStart != -1) {
                    val wordEnd = wordStart + word.length
                    addStyle(SpanStyle(color = colorResource(R.color.yellow_ef8e00), fontSize = fontSize, fontWeight = FontWeight.Black), wordStart, wordEnd)
                    startIndex = wordEnd
                }
            }
        }

        // Joining two AnnotatedStrings keeps both sets of spans and shifts the second set by the
        // first text's length. Nothing is put between them, so any space or line break has to be
        // part of the strings.
        val combinedText = firstHighlighted + secondHighlighted

        // The base text is DarkGray at the caller's fontSize, so these rows follow the page's size
        // buttons.
        Text(
            text = combinedText,
            color = Color.DarkGray,
            fontSize = fontSize,
            fontFamily = FontProvider.font2
        )

    }

}

/**
 * Full-width yellow button for one Korean sentence. Tapping it plays the whole sentence, the
 * listed words are coloured, and an optional translation appears underneath. Text sizes are fixed
 * at 21.sp and 17.sp, so the page's size buttons do not affect these sentences.
 */
@Composable
private fun sentenceAndPlayer(
    text: String,
    wordsToHighlight: List<String> = listOf(),
    meaning: String = "",
    audioPlayer: LocalAudioPlayer
) {
    // onClick passes the whole text, not a highlighted part, to playAudio. animateMaxY is given
    // directly as -15f instead of a shared constant.
    AnimatedButton(
        onClick = { audioPlayer.playAudio(text) },
        boxModifier = Modifier.fillMaxWidth(),
        colorIdPair = COLOR_ID_PAIR_YELLOW,
        contentPadding = Pair(0, 15),
        cornerPercent = Pair(30, 30),
        animateMaxY = -15f
    ) {
        Box {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // An entry that is not found leaves typingIndex unchanged, so the next entry still
                // searches from the end of the last successful match.
                val annotated = buildAnnotatedString {
                    append(text)

                    // Each word is searched for after the end of the previous match.
                    var typingIndex = 0
                    wordsToHighlight.forEach { word ->
                        val startIndex = text.indexOf(word, typingIndex)
                        if (startIndex != -1) {
                            addStyle(
                                SpanStyle(
                                    color = colorResource(id = R.color.yellow_ef8e00),
                                    fontSize = 21.sp,
                                    fontWeight = FontWeight.Black
                                ),
                                start = startIndex,
                                end = startIndex + word.length
                            )
                            typingIndex = startIndex + word.length
                        }
                    }
                }
                // The base style is already Black weight at 21.sp, so a highlight changes only the
                // colour, from brown to yellow.
                Text(
                    text = annotated,
                    style = TextStyle(
                        fontSize = 21.sp,
                        fontWeight = FontWeight.Black,
                        color = colorResource(id = R.color.brown_7D5345),
                        textAlign = TextAlign.Center
                    )
                )
                // Only a non-empty meaning adds the second line. The default "" leaves the button
                // with just the sentence.
                if (meaning != "") {
                    Text(
                        text = meaning,
                        modifier = Modifier.padding(horizontal = 25.dp),
                        style = TextStyle(
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                            color = colorResource(id = R.color.brown_7D5345),
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
            // The sound icon is pinned to the bottom-end corner and moved 20.dp inward from the
            // edge.
            Image(
                painter = painterResource(id = com.syvora.quiz.R.drawable.sound),
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.BottomEnd)
                    .offset(x = (-20).dp)

            )
        }
    }
    // The spacer sits outside the button, so consecutive sentence buttons are always 20.dp apart.
    Spacer(modifier = Modifier.height(20.dp))
}
