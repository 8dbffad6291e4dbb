/*
 * Builds a static shop screen that shows the entries of two top-level lists, coins and diamonds,
 * as cards in two 2-column grids split by a thin gray line. CoinShopScreen and the preview both
 * render CoinShopContent, which walks each list by index and hands every entry to CoinItemRow or
 * DiamondItemRow. Each card layers a shared background drawable under a column holding the item's
 * image, its amount with thousands separators and its price. Item images are named by strings and
 * resolved at composition time through getResourceIdByName, so every name must match a drawable in
 * the app package.
 */
package com.syvora.feature.main.userconts

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController

import com.syvora.feature.main.R
import com.syvora.feature.main.account.LoginViewModel

import java.text.NumberFormat
import java.util.Locale

/**
 * Each entry carries a price, an amount, a drawable name, an image width and height and two spacer
 * heights, all read back in CoinItemRow; the per-entry sizes let differently shaped images sit in
 * the same fixed card.
 */
val coins = listOf(
    Coin(1.99, 25000, "c_img1", 87.dp, 83.dp, 5.dp, 4.dp),
    Coin(4.99, 75000, "c_img2", 87.dp, 83.dp, 5.dp, 4.dp),
    Coin(6.99, 200000, "c_img3", 97.dp, 77.dp, 5.dp, 10.dp),
    Coin(8.99, 350000, "c_img4", 135.dp, 90.dp, 2.dp, 1.dp)
)

/**
 * Holds the same kinds of values as coins, read back in DiamondItemRow, and is shown in the second
 * grid below the divider.
 */
val diamonds = listOf(
    Diamond(50000, 49, "d_img1", 87.dp, 83.dp, 5.dp, 4.dp),
    Diamond(100000, 99, "d_img2", 87.dp, 83.dp, 5.dp, 4.dp),
    Diamond(200000, 199, "d_img3", 118.dp, 85.dp, 5.dp, 4.dp),
    Diamond(300000, 399, "d_img4", 125.dp, 95.dp, 0.dp, 0.dp)
)

/**
 * Navigation-facing entry point; all drawing is delegated to CoinShopContent.
 */
@Composable
fun CoinShopScreen(navController: NavController, viewModel: LoginViewModel) {
    CoinShopContent()
}

@Composable
fun CoinShopContent() {
    // Stacks the header, the coin grid, the divider and the diamond grid from top to bottom,
    // separated by fixed-height spacers.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFFFFFFF)), // Set overall background to white
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Add Coins header with close button
        Spacer(modifier = Modifier.height(23.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 25.dp, end = 25.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                "Add Coins", style = TextStyle(
                    color = Color(0xFF3E2F00),
                    fontSize = 22.sp,
                    fontWeight = FontWeight(900),
                    lineHeight = 33.sp
                )
            )

            // The weighted spacer takes all free width in the row, which pushes the close image to
            // the right edge while the title stays on the left.
            Spacer(modifier = Modifier.weight(1f))
            Image(
                painter = painterResource(id = R.drawable.closebt2),
                contentDescription = "Coin Shop",
                modifier = Modifier
                    .size(30.dp, 30.dp) // Set the desired width and height
            )
        }

        // Coin items grid
        Spacer(modifier = Modifier.height(22.dp))

        // A fixed count of 2 gives two cards per row regardless of screen width, so a four-entry
        // list fills two rows.
        LazyVerticalGrid(columns = GridCells.Fixed(2)){
            // Items are produced by count and looked up by index, so the grid follows the list's
            // current order and size.
            items(coins.size) { index ->
                CoinItemRow(coins[index])
            }
        }

        // Divider with fixed start and end padding
        Spacer(modifier = Modifier.height(20.dp))


        // Drawn as a 0.6 dp tall box filled with gray; the 25 dp side padding matches the header
        // row so the line lines up with the title and close image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 25.dp, end = 25.dp)
                .height(0.6.dp)
                .background(Color(0xFFCACACA))
        )


        Spacer(modifier = Modifier.height(20.dp))

        // Same two-column layout as the coin grid, fed from the diamonds list.
        LazyVerticalGrid(columns = GridCells.Fixed(2)){
            items(diamonds.size) { index ->
                DiamondItemRow(diamonds[index])
            }
        }

    }
}

@Composable
fun CoinItemRow(item: Coin) {
    // A fixed US locale groups digits with commas on every device, so an amount of 25000 is shown
    // as "25,000" and the text below reads "25,000 C".
    val formattedNumber = NumberFormat.getNumberInstance(Locale.US).format(item.number)

    Row(
        Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Every card has the same 150 by 160 dp size; the surrounding row centers it horizontally
        // inside its grid cell.
        Box(
            modifier = Modifier
                .width(150.dp)
                .height(160.dp)
                .align(Alignment.CenterVertically)
        ) {
            // Children of a Box are drawn in order, so this background image is placed first and
            // the column below is painted over it.
            Image(
                painter = painterResource(id = R.drawable.cbg),
                contentDescription = "Bottom Button Image",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .size(150.dp, 160.dp)  // Set the size of the image
                    .clickable {
                    },
                contentScale = ContentScale.FillBounds // Stretch the image to the size of the Box
            )
            // The column fills the whole card, so the vertical position of the image and texts
            // depends only on the spacers inside it.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize() // Fill the Box size
                    .align(Alignment.Center)  // Align Column to center within Box
            ) {
                // The first per-item spacer sets how far the image sits below the card's top edge.
                Spacer(modifier = Modifier.height(item.spacerHeight))
                // The drawable id is resolved from the item's name on every composition; the image
                // is then scaled to the item's own width and height.
                Image(
                    painter = painterResource(id = getResourceIdByName(item.imageName)),
                    contentDescription = "Coin Item Image",
                    modifier = Modifier
                        .width(item.imageWidth)
                        .height(item.imageHeight)
                        .align(Alignment.CenterHorizontally) // Center image horizontally within Column
                )
                // The second per-item spacer sets the gap between the image and the amount text.
                Spacer(modifier = Modifier.height(item.spacerHeight2))

                Text(
                    text = "$formattedNumber C",
                    modifier = Modifier.align(Alignment.CenterHorizontally), // Center text horizontally
                    style = TextStyle(
                        color = Color(0xFF3E2F00),
                        fontSize = 20.sp,
                        fontWeight = FontWeight(900),
                        textAlign = TextAlign.Center,
                        lineHeight = 29.8.sp
                    )
                )

                Spacer(modifier = Modifier.height(10.dp))

                // The first dollar sign is literal text and the second starts a template, so the
                // price appears through Kotlin's default Double formatting: 1.99 shows as "$1.99"
                // and 2.0 as "$2.0".
                Text(
                    text = "$${item.price}",
                    modifier = Modifier.align(Alignment.CenterHorizontally), // Center text horizontally
                    style = TextStyle(
                        color = Color(0xFFFFC100),
                        fontSize = 20.sp,
                        fontWeight = FontWeight(900),
                        textAlign = TextAlign.Center,
                        lineHeight = 29.8.sp
                    )
                )
            }
        }
    }
}

@Composable
fun DiamondItemRow(item: Diamond) {
    val formattedNumber = NumberFormat.getNumberInstance(Locale.US).format(item.number)
    // Builds the same card layout as CoinItemRow, with sizes, spacers and text styles unchanged,
    // but reads its values from a Diamond.
    Row(
        Modifier
            .fillMaxWidth()
            .padding(8.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            modifier = Modifier
                .width(150.dp)
                .height(160.dp)
                .align(Alignment.CenterVertically)
        ) {
            Image(
                painter = painterResource(id = R.drawable.cbg),
                contentDescription = "Bottom Button Image",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .size(150.dp, 160.dp)  // Set the size of the image
                    .clickable {
                    },
                contentScale = ContentScale.FillBounds // Stretch the image to the size of the Box
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize() // Fill the Box size
                    .align(Alignment.Center)  // Align Column to center within Box
            ) {
                // As in the coin card, this spacer and the one after the image position the image
                // within the fixed card.
                Spacer(modifier = Modifier.height(item.spacerHeight))
                Image(
                    painter = painterResource(id = getResourceIdByName(item.imageName)),
                    contentDescription = "Coin Item Image",
                    modifier = Modifier
                        .width(item.imageWidth)
                        .height(item.imageHeight)
                        .align(Alignment.CenterHorizontally) // Center image horizontally within Column
                )
                Spacer(modifier = Modifier.height(item.spacerHeight2))

                Text(
                    text = "$formattedNumber C",
                    modifier = Modifier.align(Alignment.CenterHorizontally), // Center text horizontally
                    style = TextStyle(
                        color = Color(0xFF3E2F00),
                        fontSize = 20.sp,
                        fontWeight = FontWeight(900),
                        textAlign = TextAlign.Center,
                        lineHeight = 29.8.sp
                    )
                )

                Spacer(modifier = Modifier.height(10.dp))

                // The price uses the same string template as the coin card, so it is printed
                // without currency formatting.
                Text(
                    text = "$${item.price}",
                    modifier = Modifier.align(Alignment.CenterHorizontally), // Center text horizontally
                    style = TextStyle(
                        color = Color(0xFFFFC100),
                        fontSize = 20.sp,
                        fontWeight = FontWeight(900),
                        textAlign = TextAlign.Center,
                        lineHeight = 29.8.sp
                    )
                )
            }
        }
    }
}

/**
 * Marked composable because it reads LocalContext.current, so it can only be called during
 * composition.
 */
@Composable
fun getResourceIdByName(resourceName: String): Int {
    val context = LocalContext.current
    // Looks the name up as a drawable in the app's own package and returns 0 when no resource has
    // that name, so every imageName in the lists must match an existing drawable.
    return context.resources.getIdentifier(resourceName, "drawable", context.packageName)
}

@Preview(showBackground = true)
@Composable
fun CoinShopScreenPreview() {
    // Renders the content without a NavController or view model, so the layout can be previewed in
    // isolation.
    CoinShopContent()
}
