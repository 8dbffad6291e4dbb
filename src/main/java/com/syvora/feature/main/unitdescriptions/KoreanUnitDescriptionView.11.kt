package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.syvora.feature.main.R
import com.syvora.util.TextSet

// ------------------------------------------------------------------------------------------------------
// UNIT 11
// ------------------------------------------------------------------------------------------------------

// Draws the unit 11 description: a grammar title, phrases, and a number-reading table.
@Composable
private fun Unit11(textSet: Map<String, String>, fontSize: TextUnit, titleFontSize: TextUnit) {

    // Every heading, title and phrase below goes through this one manager, so they share whatever
    // styling it applies.
    val textManager = DescriptionTextManager()
    // This fixed 20 dp gap above the heading does not change with the font sizes passed in.
    Spacer(modifier = Modifier.height(20.dp))
    // LargeTitleText gets no font size, so neither fontSize nor titleFontSize passed to this
    // function changes the size of this heading.
    textManager.LargeTitleText(text = TextSet.value(textSet, "GRAMMAR"))
    // Body phrases take fontSize and subsection titles take titleFontSize, so the caller can size
    // the two independently.
    textManager.NormalText(text = TextSet.value(textSet, "UNIT11_PHRASE_1"), fontSize = fontSize)
    // The leading newline leaves a blank line between the phrase above and this title, so the
    // subsection stands apart without an extra Spacer.
    textManager.TitleText(text = "\n${TextSet.value(textSet, "UNIT11_TITLE_1")}", fontSize = titleFontSize)
    textManager.NormalText(text = TextSet.value(textSet, "UNIT11_PHRASE_2"), fontSize = fontSize)
    // This title takes the same leading newline as the first one, so both subsections are spaced
    // alike. Keep the two consistent if either changes.
    textManager.TitleText(text = "\n${TextSet.value(textSet, "UNIT11_TITLE_2")}", fontSize = titleFontSize)
    // The third phrase is the last text before the table, and the table follows directly below it
    // with no spacer between.
    textManager.NormalText(text = TextSet.value(textSet, "UNIT11_PHRASE_3"), fontSize = fontSize)

    // The cells form one flat list, and with columnCounts = 3 every run of three makes one row:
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
        tableCells = listOf(
            TableCell(text = TextSet.value(textSet, "UNIT11_TABLE_1"), cellColor = colorResource(com.syvora.quiz.R.color.button_yellow_1), textColor = colorResource(R.color.brown_7D5345)),
            TableCell(text = TextSet.value(textSet, "UNIT11_TABLE_2"), cellColor = colorResource(com.syvora.quiz.R.color.button_yellow_1), textColor = colorResource(R.color.brown_7D5345)),
            TableCell(text = TextSet.value(textSet, "UNIT11_TABLE_3"), cellColor = colorResource(com.syvora.quiz.R.color.button_yellow_1), textColor = colorResource(R.color.brown_7D5345)),

            TableCell(text = "1", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "일", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "2", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "이", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "3", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "삼", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "4", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "사", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "5", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "오", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "6", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "육", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "7", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "칠", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "8", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "팔", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "9", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "구", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "10", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "11", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십일", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 1(일)\n= 11(십일)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "12", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십이", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 2(이)\n= 12(십이)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "13", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십삼", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 3(삼)\n= 13(십삼)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "14", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십사", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 4(사)\n= 14(십사)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "15", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십오", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 5(오)\n= 15(십오)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "16", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십육", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 6(육)\n= 16(십육)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "17", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십칠", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 7(칠)\n= 17(십칠)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "18", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십팔", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 8(팔)\n= 18(십팔)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "19", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "십구", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "10(십) + 9(구)\n= 19(십구)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "20", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "이십", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "2(이) x 10(십)\n= 20(이십)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "30", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "삼십", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "3(삼) x 10(십)\n= 30(삼십)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "40", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "사십", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "4(사) x 10(십)\n= 40(사십)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "50", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "오십", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "5(오) x 10(십)\n= 50(오십)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "100", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "백", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "101", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "백일", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "100(백) + 1(일)\n= 101(백일)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "136", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "백삼십육", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "100(백) +\n30(삼십) + 6(육)\n= 136(백삼십육)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "250", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "이백오십", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "200(이백) + 50(오십)\n= 250(이백오십)", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "1000", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "천", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),

            TableCell(text = "10000", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "만", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7)),
            TableCell(text = "", cellColor = colorResource(com.syvora.quiz.R.color.white_F7F7F7))
        ),
        columnCounts = 3,
        borderWidth = 30
    )
}
