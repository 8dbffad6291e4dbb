/*
 * Fashion shop screen built with Compose. FashionShopScreen asks the view model for the user's
 * shop items and lookbook entries, reads both back as state, turns each purchase result into a
 * toast, and slides the content up from the bottom. FashionShopContainer lays out a header, a
 * banner, one lookbook row and one horizontal row per item type. Tapping a card stores it in local
 * selection state, which opens a dialog. A purchase confirmed there goes up through onShopClick to
 * model.buyFashionShopItem. Closing first plays the exit slide and only then calls the caller's
 * backListener.
 */
package com.syvora.feature.main.fashion

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syvora.domain.model.FashionLookBookEntity
import com.syvora.domain.model.FashionShopEntity
import com.syvora.domain.model.User
import com.syvora.feature.main.R
import com.syvora.feature.main.common.CommonDialog
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.util.TextSet
import com.syvora.util.getLocalImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sample lookbook entries whose name and description maps are keyed by language code ("en", "ko").
 * LookBookPagerItem reads these maps with user.language, so a language with no key shows no name
 * or description text.
 */
val nyangItems = listOf(
    FashionLookBookEntity(
        imgName = "lookbook_nyang_1",
        isNewItem = true,
        name = mapOf(
            "en" to "Look 1",
            "ko" to "룩 1"
        ),
        description = mapOf(
            "en" to "A set of training clothes that are great for cool training on fall mornings",
            "ko" to "룩 1"
        )
    ),
    FashionLookBookEntity(
        imgName = "lookbook_nyang_2",
        isNewItem = false,
        name = mapOf(
            "en" to "Look 2",
            "ko" to "룩 2"
        ),
        description = mapOf(
            "en" to "A set of training clothes that are great for cool training on fall mornings",
            "ko" to "룩 1"
        )
    ),
    FashionLookBookEntity(
        imgName = "lookbook_nyang_3",
        isNewItem = true,
        name = mapOf(
            "en" to "Look 3",
            "ko" to "룩 3"
        ),
        description = mapOf(
            "en" to "A set of training clothes that are great for cool training on fall mornings",
            "ko" to "룩 1"
        )
    )
)

@Composable
fun FashionShopScreen(
    user: User,
    backListener: () -> Unit,
    model: FashionShopViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Remembered with user.language as the key, so a language change creates a new MutableState
    // holding the new text map. That new object is also the key of the purchase-result effect
    // below, which therefore restarts.
    val textSet = remember(user.language) { mutableStateOf(TextSet.get(user.language)) }
    // collectAsState with no initial value is only defined for StateFlow, so both lists always
    // have a current value, even before the fetches below finish.
    val fashionShop by model.fashionShop.collectAsState()
    val fashionLookBook by model.fashionLookBook.collectAsState()
    val systemUiController = rememberSystemUiController()

    // Runs once, on first composition, and starts both fetches. Their results come back through
    // the two collected flows above, not through return values.
    LaunchedEffect(Unit) {
        model.getFashionShop(user)
        model.getFashionLookBook(user)
    }

    LaunchedEffect(textSet) {
        // collect suspends for as long as this effect is active, so every purchase result is
        // handled. Each known result code becomes a localized toast, using the text map current at
        // that moment. Any other value is ignored.
        model.buyResult.collect {
            when (it) {
                SUCCESS_BUY -> {
                    showToast(context, TextSet.value(textSet.value, "PURCHASE_COMPLETED"))
                }

                ALREADY_BOUGHT -> {
                    showToast(context, TextSet.value(textSet.value, "ALREADY_HAVE_ITEM"))
                }

                DIAMOND_SHORTAGE -> {
                    showToast(context, TextSet.value(textSet.value, "DIAMOND_NOT_ENOUGH"))
                }

                else -> {}
            }
        }
    }

    // Keyed on Unit, so the white status bar with dark icons is set once, when the screen first
    // appears.
    LaunchedEffect(Unit) {
        systemUiController.setStatusBarColor(Color.White, darkIcons = true)
    }

    // The state starts as false with a target of true. This makes AnimatedVisibility run the enter
    // slide on first display; if it started as true, the content would appear without animating.
    val transitionState = remember {
        MutableTransitionState(false).apply {
            targetState = true
        }
    }
    val coroutineScope = rememberCoroutineScope()

    // initialOffsetY and targetOffsetY return the content's full height. The screen therefore
    // enters from just below the bottom edge and leaves the same way, linearly over 150 ms in each
    // direction.
    AnimatedVisibility(
        visibleState = transitionState,
        modifier = Modifier.fillMaxSize(),
        enter = slideInVertically(
            animationSpec = tween(
                durationMillis = 150,
                delayMillis = 0,
                easing = LinearEasing
            ),
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(
                durationMillis = 150,
                delayMillis = 0,
                easing = LinearEasing
            ),
            targetOffsetY = { it }
        )
    ) {
        FashionShopContainer(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            backListener = {
                // Play the exit slide before leaving the screen
                coroutineScope.launch {
                    // Setting the target to false starts the exit slide. The 150 ms delay matches
                    // the exit tween's duration, so the caller's backListener runs only after the
                    // slide has finished. If either duration changes, the other must change to
                    // match.
                    transitionState.targetState = false
                    delay(150)
                    backListener()
                }
            },
            user = user,
            textSet = textSet.value,
            fashionShop = fashionShop,
            fashionLookBook = fashionLookBook,
            { entity -> model.buyFashionShopItem(user, entity) }
        )
    }
}

@Composable
private fun FashionShopContainer(
    modifier: Modifier,
    backListener: () -> Unit,
    user: User,
    textSet: Map<String, String>,
    fashionShop: List<FashionShopEntity>,
    fashionLookBook: List<FashionLookBookEntity>,
    onShopClick: (entity: FashionShopEntity) -> Unit
) {
    // Labels and type keys are matched by index. For example, the "AC" section shows items whose
    // type is "accessary". Both lists must keep the same length and order: types[index] would
    // throw for an extra label, and a reordered list would file items under the wrong heading.
    // Items with a type not listed here appear in no section.
    val categories = listOf("Top", "Bottom", "Head", "Shoes", "AC")
    val types = listOf("top", "bottom", "head", "shoes", "accessary")
    // A non-null value opens the purchase dialog for that entity. selectedLookBook holds the
    // imgName of the tapped look, not the entity itself.
    val selectedShop = remember { mutableStateOf<FashionShopEntity?>(null) }
    val selectedLookBook = remember { mutableStateOf<String?>(null) }

    Column(modifier = modifier) {
        // The Box stacks its children, so the centered title is drawn on top of the row holding
        // the close button and the diamond count.
        Box(
            Modifier
                .fillMaxWidth()
                .background(Color.White),
            contentAlignment = Alignment.Center
        ) {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp, vertical = 5.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Calls the backListener passed in, which in FashionShopScreen is the wrapper that
                // animates out before leaving.
                Image(
                    painter = painterResource(id = R.drawable.ic_close),
                    contentDescription = null,
                    modifier = Modifier.nonRippleClickable { backListener() },
                    colorFilter = ColorFilter.tint(Color.Black)
                )
                Spacer(Modifier.weight(1f))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Image(
                        painter = painterResource(id = R.drawable.diamond),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(5.dp)
                            .size(27.dp)
                    )
                    // Shows the diamond count from the User passed in. It changes only when the
                    // caller recomposes with a new User; a purchase made here does not update it.
                    Text(
                        text = user.diamond.toString(),
                        color = colorResource(R.color.green_4ab591),
                        fontSize = 17.sp,
                        fontFamily = FontProvider.font2
                    )
                }
            }
            Text(
                text = TextSet.value(textSet, "FASHION_SHOP"),
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                color = colorResource(R.color.gray_968E87),
                fontSize = 21.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontProvider.font1,
                textAlign = TextAlign.Center
            )
        }
        Divider(modifier = Modifier.fillMaxWidth(), thickness = 3.dp, color = Color.LightGray)
        // The vertical scroll wraps horizontal LazyRows of fixed height. Because their height is
        // bounded, they can sit inside the scrolling column.
        Column(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())) {
            Spacer(Modifier.height(10.dp))
            // The banner has a fixed height of 200 dp, and its gradient is drawn within the
            // rounded shape. Equal weighted spacers on every side center the bag image and the
            // text, and space them evenly across the width.
            Column(
                modifier = Modifier
                    .height(200.dp)
                    .fillMaxWidth()
                    .padding(start = 10.dp, end = 10.dp)
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                colorResource(R.color.purple_8E5799),
                                colorResource(R.color.purple_2F1A34)
                            )
                        ),
                        RoundedCornerShape(35.dp)
                    )
            ) {
                Spacer(Modifier.weight(1f))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(Modifier.weight(1f))
                    Image(
                        painter = painterResource(R.drawable.shopping_bags),
                        contentDescription = null,
                        modifier = Modifier.size(130.dp),
                        contentScale = ContentScale.Crop
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = TextSet.value(textSet, "LETS_GO_SHOPPING"),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Black,
                        fontFamily = FontProvider.font1,
                        textAlign = TextAlign.Center
                    )
                    Spacer(Modifier.weight(1f))
                }
                Spacer(Modifier.weight(1f))
            }
            Spacer(Modifier.height(20.dp))
            // Only imgName is stored. The dialog later looks the entity up again by that name, so
            // if two looks share an imgName, the first one in the list is shown.
            LookBookSection(title = "Look Book", fashionLookBook, user) { selectedLookBook.value = it.imgName }
            Spacer(Modifier.height(20.dp))
            // One section per label, each filtering the full shop list. Five labels mean five
            // passes over fashionShop on every recomposition.
            categories.forEachIndexed { index, category ->
                FashionShopSection(
                    title = category,
                    items = fashionShop.filter { it.type == types[index] },
                    onClick = { selectedShop.value = it },
                    user = user
                )
            }
        }
    }

    // The dialog stays composed while a selection exists. Dismissing it, cancelling it or
    // confirming in it all clear the selection, which removes the dialog.
    if (selectedShop.value != null) {
        CommonDialog(onDismissRequest = { selectedShop.value = null }) {
            val entity = selectedShop.value!!
            FashionShopDialog(
                user,
                entity,
                { selectedShop.value = null },
                {
                    // The purchase is forwarded first and the dialog is then closed straight away.
                    // The purchase outcome arrives later as a toast, not inside this dialog.
                    onShopClick(it)
                    selectedShop.value = null
                }
            )
        }
    }
    if (selectedLookBook.value != null) {
        CommonDialog(onDismissRequest = {
            selectedLookBook.value = null
        }) {
            // The tapped look with its full description.
            fashionLookBook.find { it.imgName == selectedLookBook.value }?.let {
                // IntrinsicSize.Max gives the Box a bounded height based on its content, so the
                // item's fillMaxHeight has a size to fill. Passing true shows the full
                // description, and the default no-op onClick makes taps inside the dialog do
                // nothing.
                Box(Modifier.height(IntrinsicSize.Max)) { LookBookPagerItem(it, user, true) }
            }
        }
    }
}

/**
 * Renders a left-padded title above a horizontal row of cards. An empty list still shows the title
 * above an empty 200 dp row.
 */
@Composable
fun FashionShopSection(
    title: String,
    items: List<FashionShopEntity>,
    onClick: (entity: FashionShopEntity) -> Unit,
    user: User
) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 20.dp),
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Black,
        fontFamily = FontProvider.font2,
        textAlign = TextAlign.Center
    )
    FashionShopPager(user, items, onClick)
}

/**
 * Same layout as FashionShopSection, but the row is built from lookbook entries and the click
 * hands back the tapped entry.
 */
@Composable
fun LookBookSection(title: String, items: List<FashionLookBookEntity>, user: User, onClick: (entity: FashionLookBookEntity) -> Unit) {
    Text(
        text = title,
        modifier = Modifier.padding(start = 20.dp),
        color = Color.Black,
        fontSize = 20.sp,
        fontWeight = FontWeight.Black,
        fontFamily = FontProvider.font2,
        textAlign = TextAlign.Center
    )
    LookBookPager(items, user, onClick)
}

/**
 * chunked(1) wraps each shop in its own one-element list, so each lazy item composes exactly one
 * card. For example, 5 shops give 5 chunks and 5 lazy items.
 */
@Composable
private fun FashionShopPager(
    user: User,
    shops: List<FashionShopEntity>,
    onClick: (shopItem: FashionShopEntity) -> Unit
) {
    val chunkSize = 1
    LazyRow(modifier = Modifier
        .fillMaxWidth()
        .height(200.dp), contentPadding = PaddingValues(horizontal = 10.dp, vertical = 10.dp)) {
        val chunkedShops = shops.chunked(chunkSize)
        items(chunkedShops.size) { index ->
            chunkedShops[index].forEach { entity ->
                FashionShopPagerItem(user, entity, onClick)
            }
        }
    }
}

/**
 * The row height comes from remembered state that starts at 200 dp. isExpanded starts false, so
 * descriptions in this row are limited to two lines.
 */
@Composable
private fun LookBookPager(looks: List<FashionLookBookEntity>, user: User, onClick: (entity: FashionLookBookEntity) -> Unit) {
    val chunkSize = 1
    val lazyRowHeight = remember { mutableStateOf(200.dp) }
    val isExpanded = remember { mutableStateOf(false) }

    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .height(lazyRowHeight.value), contentPadding = PaddingValues(horizontal = 10.dp, vertical = 10.dp)
    ) {
        val chunkedLooks = looks.chunked(chunkSize)
        items(chunkedLooks.size) { index ->
            chunkedLooks[index].forEach { entity ->
                LookBookPagerItem(entity, user, isExpanded.value, onClick)
            }
        }
    }
}

/**
 * A 145 dp square card with a rounded border, showing a 130 dp centered image. Tapping anywhere on
 * it passes the entity to onClick.
 */
@Composable
private fun FashionShopPagerItem(
    user: User,
    entity: FashionShopEntity,
    onClick: (item: FashionShopEntity) -> Unit
) {
    val context = LocalContext.current
    Box(modifier = Modifier
        .size(145.dp)
        .border(width = 2.dp, color = colorResource(R.color.gray_CACACA), RoundedCornerShape(25.dp))
        .clickable {
            onClick(entity)
        }
    ) {
        // The image source is whatever context.getLocalImage returns for entity.imgName, loaded
        // through Coil.
        AsyncImage(
            ImageRequest.Builder(context).data(context.getLocalImage(entity.imgName)).build(),
            null,
            Modifier
                .size(130.dp)
                .align(Alignment.Center)
        )
        Column(
            Modifier
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //new 표시
            if (entity.isNewItem) {
                // The weighted spacer pushes the NEW badge to the right, and the spacer after the
                // row pushes it to the top of the card.
                Row(verticalAlignment = Alignment.Top) {
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = "NEW",
                        Modifier
                            .padding(10.dp)
                            .background(
                                color = Color(0xFFFF5F5F),
                                shape = RoundedCornerShape(7.dp)
                            )
                            .padding(5.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font1
                    )
                }
            }
            Spacer(Modifier.weight(1f))
        }
    }
}

@Composable
internal fun LookBookPagerItem(
    entity: FashionLookBookEntity,
    user: User,
    isExpanded: Boolean,
    onClick: (item: FashionLookBookEntity) -> Unit = {},
) {
    val context = LocalContext.current
    val configuration = LocalConfiguration.current
    // Each card is the screen width minus 40 dp; on a 360 dp wide screen, for example, a card is
    // 320 dp wide. This lets part of the next card show past the row's 10 dp side padding.
    val itemWidth = configuration.screenWidthDp.dp - 40.dp

    // fillMaxHeight takes the height its parent bounds: the padded 200 dp row height in the pager,
    // or the intrinsic height in the dialog.
    Row(
        modifier = Modifier
            .fillMaxHeight()
            .width(itemWidth)
            .border(
                width = 2.dp,
                color = colorResource(R.color.gray_CACACA),
                RoundedCornerShape(25.dp)
            )
            .clickable {
                onClick(entity)
            },
        verticalAlignment = Alignment.Top,
    ) {
        AsyncImage(
            model = ImageRequest
                .Builder(context)
                .data(context.getLocalImage(entity.imgName))
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(180.dp),
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 10.dp)
                .padding(horizontal = 10.dp)
        ) {
            // NEW 표시
            if (entity.isNewItem) {
                Text(
                    text = "NEW",
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .background(
                            color = Color(0xFFFF5F5F),
                            shape = RoundedCornerShape(7.dp)
                        )
                        .padding(5.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font1
                )
            }
            Spacer(modifier = Modifier.height(10.dp))
            // The name is chosen by the user's language key. For example, "ko" reads the "ko"
            // entry, and a language missing from the map renders no name.
            entity.name[user.language]?.let { nameText ->
                Text(
                    text = nameText,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font2
                )
            }
            entity.description[user.language]?.let { descriptionText ->
                Text(
                    text = descriptionText,
                    fontSize = 16.sp,
                    fontFamily = FontProvider.font2,
                    overflow = if (isExpanded) TextOverflow.Clip else TextOverflow.Ellipsis,
                    maxLines = if (isExpanded) Int.MAX_VALUE else 2,
                )
            }
            // Spacer to push everything up if needed
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Shows a short toast. It is used by the purchase-result collector with localized messages.
 */
fun showToast(context: Context, text: String) {
    Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
}

@Preview
@Composable
fun FashionShopPreview() {
    // Preview with a default User, an empty text map and empty lists. It shows the header, the
    // banner and empty section rows, and no dialog.
    FashionShopContainer(
        modifier = Modifier,
        backListener = {},
        user = User(),
        textSet = HashMap(),
        fashionShop = emptyList(),
        fashionLookBook = emptyList(),
        onShopClick = {}
    )
}
