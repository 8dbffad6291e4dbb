/*
 * Shows a full-screen pet picker that slides up from the bottom, lets the user swipe through five
 * pets, asks for a name and confirms the choice in a dialog before passing the pet's display name
 * and the typed name on. PetScreen owns the enter/exit transition state and builds the confirm
 * listener from the view model. PetScreenContainer holds the UI state (pager page, name-entry
 * phase, typed name, dialog flag) and lays the screen out. PagerItem draws each pager page, and
 * PetConfirmDialogContent reports Yes or No as a Boolean. The path to completion is: pick a page,
 * press the play button to reveal the name field, press Start with a non-empty name, then press
 * Yes.
 */
package com.syvora.feature.main.pet

import android.os.Build
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syvora.feature.main.R
import com.syvora.feature.main.common.AddTextField
import com.syvora.feature.main.common.CommonDialog
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_WHITE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.util.TextSet
import kotlinx.coroutines.launch

/**
 * Entry composable: wraps the container in a slide transition and wires its completion to the view
 * model through the confirm listener.
 */
@Composable
fun PetScreen(
    textSet: Map<String, String>,
    backListener: () -> Unit,
    model: PetViewModel = hiltViewModel(),
) {
    // Starting at false and setting targetState to true inside the same remember makes
    // AnimatedVisibility run the enter slide on first composition instead of appearing already
    // shown. Because it is remembered, recomposition does not replay the slide.
    val state = remember { MutableTransitionState(false).apply { targetState = true } }
    // Handed to the confirm listener. Coroutines launched in this scope are cancelled when
    // PetScreen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Accompanist's controller for the window's system bars, remembered across recompositions.
    val controller = rememberSystemUiController()
    // Keyed on Unit, so it runs once each time PetScreen enters composition, not on every
    // recomposition. The second argument asks for dark status bar icons over the yellow. Nothing
    // in this file restores the previous color when the screen goes away.
    LaunchedEffect(Unit) {
        controller.setStatusBarColor(Color(0xFFFFD139), true)
    }

    // Slides in from the bottom edge and slides back out the same way.
    AnimatedVisibility(
        modifier = Modifier.fillMaxSize(),
        visibleState = state,
        enter = slideInVertically(
            animationSpec = tween(150, 0, easing = LinearEasing),
            initialOffsetY = PetEnterOffsetY,
        ),
        exit = slideOutVertically(
            animationSpec = tween(150, 0, easing = LinearEasing),
            targetOffsetY = PetExitOffsetY,
        ),
    ) {
        // Every visible string here and in the container is looked up in textSet by key through
        // TextSet.value.
        PetScreenContainer(
            textSet = textSet,
            backListener = backListener,
            // Saves the pet, then plays the exit slide before going back. This is the only place
            // targetState goes false. The close icon and Cancel call backListener without starting
            // the exit slide.
            completeListener = PetScreenConfirmListener(coroutineScope, model, state, backListener)
        )
    }
}

/**
 * Has no view model of its own. All of its state is remembered locally, so it starts over whenever
 * the container leaves and re-enters composition.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PetScreenContainer(
    textSet: Map<String, String>,
    backListener: () -> Unit,
    completeListener: (pet: String, petName: String) -> Unit,
) {
    // Horizontal content padding for the pager: 100dp on API 31 (S) and above, 70dp below. With
    // the default fill page size, each page is the pager width minus twice this value. On a
    // 360dp-wide screen that gives 160dp pages on API 31+ and 220dp below, with neighbouring pages
    // peeking into the padding.
    val offsetX = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) 100 else 70).dp
    val context = LocalContext.current
    // List order defines the page index. first is the display name shown in the label and passed
    // on, and second is the drawable PagerItem paints.
    val petList: List<Pair<String, Int>> = listOf(
        Pair("Hodori", R.drawable.hodori),
        Pair("Jindori", R.drawable.jindori2),
        Pair("Gomdori", R.drawable.gomdori),
        Pair("Nyang", R.drawable.nyangi2),
        Pair("Tosun", R.drawable.tosun),
    )
    // The page count comes from petList.size, so five pages, starting on index 0.
    // rememberPagerState saves the page across recreation, while the three flags below use plain
    // remember.
    val pagerState = rememberPagerState(initialPage = 0) { petList.size }
    // False shows only the play button. True swaps in the name field with Start and Cancel. This
    // file only ever sets it to true, so the screen stays in the name phase until it leaves
    // composition.
    val isInputPetName = remember { mutableStateOf(false) }
    // Holds the typed name, replaced on every keystroke by the field's onValueChanged.
    val petName = remember { mutableStateOf("") }
    // Controls the dialog drawn after the Column. It becomes true only through Start with a
    // non-empty name, and false through the dismiss request or the dialog listener.
    val isPetConfirmDialog = remember { mutableStateOf(false) }


    // A white background is drawn first, then pet_bg stretched with FillBounds over it, then 20dp
    // of vertical padding inside. verticalScroll lets the column scroll when the name field and
    // two buttons are taller than the screen.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .paint(
                painterResource(R.drawable.pet_bg),
                contentScale = ContentScale.FillBounds
            )
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header row holding the title and the close icon.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier.align(Alignment.CenterVertically),
                text = TextSet.value(textSet, "CLICK_YOUR_PET"),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    fontFamily = FontProvider.font1,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
            )
            // The weight takes all remaining width, pushing the title to the start and the close
            // icon to the end.
            Spacer(Modifier.weight(1f))

            Image(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .nonRippleClickable {
                        // Leaves directly, without the name check or the dialog.
                        backListener()
                    },
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
            )
        }

        Spacer(Modifier.height(30.dp))

        // Each composed page receives the shared pagerState and its own index, which PagerItem
        // compares to decide scale and border.
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(horizontal = offsetX)
        ) {
            PagerItem(pagerState, it, petList[it])
        }

        // Gap between the pager and the selection label.
        Spacer(Modifier.height(20.dp))

        // Reads currentPage on every recomposition, so the label switches as soon as the pager's
        // current page changes, which can happen before a swipe has settled.
        Text(
            modifier = Modifier
                .width(200.dp)
                .align(Alignment.CenterHorizontally),
            text = "${TextSet.value(textSet, "SELECTED_PET")}: ${petList[pagerState.currentPage].first}",
            color = Color.White,
            fontSize = 18.sp,
            fontFamily = FontProvider.font2,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
        )

        // Chooses between the name-entry controls and the single play button, based on
        // isInputPetName.
        if (isInputPetName.value) {
            // Together with the next spacer this gives 40dp above the field, 10dp less than the
            // 50dp gap before the play button in the other branch.
            Spacer(Modifier.height(20.dp))

            Spacer(Modifier.height(20.dp))

            // errorMessage stays empty. An empty name is reported by the toast in Start instead.
            AddTextField(
                TextSet.value(textSet, "ENTER_NAME_OF_PET"),
                titleTextStyle = TextStyle(color = Color.White, fontSize = 16.sp),
                errorMessage = "",
                value = petName.value,
                onValueChanged = { petName.value = it },
                placeHolderText = TextSet.value(textSet, "ENTER_NAME_OF_PET"),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text)
            )

            // Separates the name field from the Start button below it.
            Spacer(Modifier.height(20.dp))

            // Start does not call completeListener itself. It only opens the dialog, and
            // completion happens on Yes.
            AnimatedButton(
                cornerPercent = Pair(25, 25),
                contentPadding = Pair(0, 15),
                colorIdPair = COLOR_ID_PAIR_YELLOW,
                boxModifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                onClick = {
                    if (petName.value.isEmpty()) {
                        // Reuses the prompt text as the toast message.
                        Toast.makeText(
                            context,
                            TextSet.value(textSet, "ENTER_NAME_OF_PET"),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // Recomposition then draws CommonDialog after the Column.
                        isPetConfirmDialog.value = true
                    }
                }
            ) {
                // Label of the Start button, read from textSet under START.
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = TextSet.value(textSet, "START"),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontFamily = FontProvider.font1,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                )
            }

            // Space between the Start and Cancel buttons.
            Spacer(Modifier.height(20.dp))

            // Cancel behaves like the close icon: it calls backListener with no check.
            AnimatedButton(
                cornerPercent = Pair(25, 25),
                contentPadding = Pair(0, 15),
                colorIdPair = COLOR_ID_PAIR_WHITE,
                boxModifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                onClick = { backListener() }
            ) {
                // Label of the Cancel button, read from textSet under CANCEL.
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = TextSet.value(textSet, "CANCEL"),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontFamily = FontProvider.font1,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        } else {
            // Larger gap than the name branch's two 20dp spacers, placing the lone play button
            // lower.
            Spacer(Modifier.height(50.dp))

            // Only changes local state. The chosen page is not read until Yes.
            AnimatedButton(
                cornerPercent = Pair(25, 25),
                contentPadding = Pair(0, 15),
                colorIdPair = COLOR_ID_PAIR_YELLOW,
                boxModifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                onClick = { isInputPetName.value = true }
            ) {
                // Label of the play button, read from textSet under PLAY_WITH_THIS_PET.
                Text(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    text = TextSet.value(textSet, "PLAY_WITH_THIS_PET"),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontFamily = FontProvider.font1,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    ),
                )
            }
        }
    }

    // Placed after the Column so the dialog is drawn above the screen.
    if (isPetConfirmDialog.value) {
        CommonDialog(
            onDismissRequest = { isPetConfirmDialog.value = false }
        ) {
            // The pet's display name, not its drawable id, is passed as pet. It is read from
            // currentPage when Yes is pressed. Both Yes and No close the dialog. No keeps the typed
            // name and the pager position.
            PetConfirmDialogContent(
                textSet,
                PetScreenContainerListener(completeListener, petList, pagerState, isPetConfirmDialog, petName)
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerItem(pagerState: PagerState, index: Int, pet: Pair<String, Int>) {
    // The target is 1f only when currentPage minus index plus the offset fraction is exactly zero,
    // that is, this page is current and fully settled. With currentPage 2, index 2 and offset 0.1,
    // the sum is 0.1, so even the current page targets 0.75 while dragged. With index 3 it is -1,
    // giving 0.75. Changes ease over 300ms. On first composition the value starts at its target,
    // so page 0 appears at full size with no animation.
    val imageSize by animateFloatAsState(
        label = "",
        targetValue = if (0f == (pagerState.currentPage - index + pagerState.currentPageOffsetFraction)) {
            1f
        } else {
            0.75f
        },
        animationSpec = tween(
            durationMillis = 300,
        ),
    )
    // Based on currentPage alone, so during a drag the border stays on the current page even
    // though its scale target has already dropped to 0.75.
    val isCurrentPage = pagerState.currentPage == index

    // graphicsLayer comes before background and border, so the scale shrinks the white rounded
    // card and its border along with the image. Scaling does not change the 220dp layout size, so
    // a shrunk card keeps its full slot.
    Box(
        modifier = Modifier
            .size(220.dp)
            .aspectRatio(1f)
            .graphicsLayer {
                // The same factor on both axes keeps the card square while it scales.
                scaleX = imageSize
                scaleY = imageSize
            }
            .background(
                color = Color.White,
                shape = RoundedCornerShape(30.dp)
            )
            .border(
                width = if (isCurrentPage) 5.dp else 0.dp,
                color = if (isCurrentPage) colorResource(R.color.yellow_FFD139) else Color.Transparent,
                shape = RoundedCornerShape(30.dp)
            )
            .clip(RoundedCornerShape(30.dp))
    ) {
        // Crop keeps the drawable's aspect ratio and cuts off whatever overflows the box, inside
        // the same 30dp corners.
        Image(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(30.dp)),
            painter = painterResource(pet.second),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Stateless dialog body. Yes calls onClick(true) and No calls onClick(false). Closing the dialog
 * is left to the caller's listener.
 */
@Composable
fun PetConfirmDialogContent(
    textSet: Map<String, String>,
    onClick: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // One value in dp units for every padding and spacer in the dialog, converted with .dp at
        // each use.
        val defaultPadding = 20

        // Header band: the yellow background is applied before the padding, so the colour fills
        // the padded area across the full width.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(R.color.yellow_FFD139))
                .padding(defaultPadding.dp),
            text = TextSet.value(textSet, "CONFIRM"),
            color = colorResource(R.color.black_3E2F00),
            fontSize = 22.sp,
            fontFamily = FontProvider.font1,
            fontWeight = FontWeight.Bold,
        )

        // Gap between the header band and the message text.
        Spacer(Modifier.height(defaultPadding.dp))

        // Message text under the CONFIRM_MESSAGE key, padded by the same 20dp on all sides.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(defaultPadding.dp),
            text = TextSet.value(textSet, "CONFIRM_MESSAGE"),
            color = colorResource(R.color.black_3E2F00),
            fontSize = 18.sp,
            fontFamily = FontProvider.font2,
        )

        // Gap between the message and the Yes button.
        Spacer(Modifier.height(defaultPadding.dp))

        // Yes button, inset 20dp on each side to match the dialog's padding.
        AnimatedButton(
            cornerPercent = Pair(25, 25),
            contentPadding = Pair(0, 15),
            colorIdPair = COLOR_ID_PAIR_YELLOW,
            boxModifier = Modifier
                .padding(start = defaultPadding.dp, end = defaultPadding.dp)
                .fillMaxWidth(),
            onClick = {
                onClick(true)
            }
        ) {
            // Label of the Yes button, read from textSet under YES.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = TextSet.value(textSet, "YES"),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontFamily = FontProvider.font1,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
            )
        }

        // Space between Yes and No.
        Spacer(Modifier.height(defaultPadding.dp))

        // No button, styled the same as Yes but with the white color pair.
        AnimatedButton(
            cornerPercent = Pair(25, 25),
            contentPadding = Pair(0, 15),
            colorIdPair = COLOR_ID_PAIR_WHITE,
            boxModifier = Modifier
                .padding(start = defaultPadding.dp, end = defaultPadding.dp)
                .fillMaxWidth(),
            onClick = {
                onClick(false)
            }
        ) {
            // Label of the No button, read from textSet under NO.
            Text(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                text = TextSet.value(textSet, "NO"),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontFamily = FontProvider.font1,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                ),
            )
        }

        // Keeps the No button off the dialog's bottom edge.
        Spacer(Modifier.height(defaultPadding.dp))
    }
}

@Preview(showBackground = true)
@Composable
fun PerScreenPreview() {

}
