/*
 * Renders a fixed-column grid of text cells for grammar tables, such as the Korean topic-particle
 * table in the preview. Table lays the cells out row by row in a LazyVerticalGrid, and TableCell
 * draws each one as an 80 dp box with centered text in that cell's colors.
 */
package com.syvora.feature.main.unitdescriptions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.syvora.feature.main.R

/**
 * Cells fill the grid left to right, so tableData must list each row's cells in order, with
 * columns setting how many make a row.
 */
@Composable
fun Table(
    tableData: List<TableCell>,
    columns: Int = 2,
    rows: Int = 3
) {

    // The height depends only on rows, not on tableData.size: the default 3 rows give 240 dp,
    // three 80 dp cells, and any further cells scroll inside that height.
    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        modifier = Modifier
            .height((rows * 80).dp) // Adjust the height as per your requirements
            .clip(RoundedCornerShape(40.dp))
            .background(Color.LightGray)
    ) {
        // Each index maps to exactly one cell, so an empty list draws only the gray rounded
        // background.
        items(tableData.size) { index: Int ->
            TableCell(cell = tableData[index])
        }
    }
}

@Composable
fun TableCell(cell: TableCell) {
    Box(
        modifier = Modifier
            .size(80.dp)
            .background(cell.backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // The text color and content come from the cell, while size and weight are the same for
        // every cell.
        Text(
            text = cell.text,
            color = cell.textColor,
            fontSize = 16.sp,
            fontWeight = FontWeight.Black,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Six cells in the default two columns make three rows: headers, particles, then one example per
 * case.
 */
@Composable
@Preview
fun PreviewTable() {

    // Sample data for the table
    val tableData = listOf(
        TableCell(
            text = "With\nfinal consonant(받침)",
            backgroundColor = colorResource(id = com.syvora.quiz.R.color.button_yellow_1),
            textColor = colorResource(id = R.color.brown_7D5345)
        ),

        TableCell(
            text = "Without\nfinal consonant(받침)",
            backgroundColor = colorResource(id = com.syvora.quiz.R.color.button_yellow_1),
            textColor = colorResource(id = R.color.brown_7D5345)
        ),

        TableCell(
            text = "- 은",
            backgroundColor = colorResource(id = R.color.white_f8f8f8)
        ),

        TableCell(
            text = "- 는",
            backgroundColor = colorResource(id = R.color.white_f8f8f8)
        ),

        TableCell(
            text = "동생 + 은\n = 동생은",
            backgroundColor = colorResource(id = R.color.white_f8f8f8)
        ),

        TableCell(
            text = "어머니 + 는\n = 어머니는",
            backgroundColor = colorResource(id = R.color.gray_B6A9A0)
        )
    )

    MaterialTheme {
        Surface {
            // No counts are passed, so the defaults of 2 columns and 3 rows apply.
            Table(tableData)
        }
    }
}
