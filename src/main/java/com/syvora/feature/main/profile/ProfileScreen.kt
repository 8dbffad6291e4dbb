package com.syvora.feature.main.profile

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.syvora.domain.model.User
import com.syvora.feature.main.common.CommonDialog
import com.syvora.feature.main.util.FontProvider
import com.syvora.feature.main.util.nonRippleClickable
import com.syvora.util.TextSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun ProfileScreen(
    user: User,
    backListener: () -> Unit,
    model: ProfileViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Keyed on user.language, so the text set is looked up again when the language changes.
    // Without the key, the labels would stay in the first language shown.
    val textSet = remember(user.language) {
        mutableStateOf(TextSet.get(user.language))
    }
    val isLogout = remember {
        mutableStateOf(false)
    }
    val isDelete = remember {
        mutableStateOf(false)
    }
    val visibleState = remember {
        // The state starts hidden and targets visible, so AnimatedVisibility plays the slide-in on
        // first composition instead of appearing already shown.
        MutableTransitionState(false).apply {
            targetState = true
        }
    }
    val coroutineScope = rememberCoroutineScope()
    val controller = rememberSystemUiController()

    // The Unit key runs this once each time the screen enters composition, not on every
    // recomposition. The second argument asks for dark status bar icons.
    LaunchedEffect(Unit) {
        controller.setStatusBarColor(Color(0xFF557FF1), true)
    }

    // The offset lambdas return the full height, so the screen slides in from the bottom edge and
    // leaves the same way.
    AnimatedVisibility(
        visibleState = visibleState,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent),
        enter = slideInVertically(
            animationSpec = tween(150, easing = LinearEasing),
            initialOffsetY = { it }
        ),
        exit = slideOutVertically(
            animationSpec = tween(150, easing = LinearEasing),
            targetOffsetY = { it }
        )
    ) {
        // The callbacks are passed by position in this order: back, logout, delete, fashion item
        // click. Three share the () -> Unit type, so swapping them still compiles but wires the
        // wrong action.
        ProfileScreenContainer(
            {
                // Play the exit animation before leaving the screen
                coroutineScope.launch {
                    visibleState.targetState = false
                    // This matches the 150 ms exit tween, so backListener runs only after the
                    // slide-out finishes. If the tween duration changes, change this too, or the
                    // screen will be popped mid-animation or linger after it.
                    delay(150)
                    backListener()
                }
            },
            { isLogout.value = true },
            { isDelete.value = true },
            { item -> model.onFashionItemClick(item) },
            user,
            textSet.value
        )
    }
    // The first CommonDialog argument clears the flag on dismissal, which keeps the dialog's
    // visibility tied to this state.
    if (isLogout.value) {
        CommonDialog({ isLogout.value = false }) {
            Column (
                modifier = Modifier.padding(30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = TextSet.value(textSet.value, "LOG_OUT"),
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font2,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(30.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = TextSet.value(textSet.value, "CANCEL"),
                        modifier = Modifier
                            .weight(1f)
                            .nonRippleClickable {
                                isLogout.value = false
                            },
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = TextSet.value(textSet.value, "CONFIRM"),
                        modifier = Modifier
                            .weight(1f)
                            .nonRippleClickable {
                                // The logout flag is cleared before the screen is left. This path
                                // calls backListener directly, so it skips the slide-out
                                // animation.
                                isLogout.value = false
                                model.logout(user)
                                backListener()
                            },
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
    if (isDelete.value) {
        CommonDialog({ isDelete.value = false }) {
            Column (
                modifier = Modifier.padding(30.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = TextSet.value(textSet.value, "DELETE_ID"),
                    color = Color.Black,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font2,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(30.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = TextSet.value(textSet.value, "CANCEL"),
                        modifier = Modifier
                            .weight(1f)
                            .nonRippleClickable {
                                isDelete.value = false
                            },
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = TextSet.value(textSet.value, "CONFIRM"),
                        modifier = Modifier
                            .weight(1f)
                            .nonRippleClickable {
                                // The current text set is passed along, so anything deleteUser
                                // shows uses the user's language.
                                model.deleteUser(context, user, textSet.value)
                                backListener()
                            },
                        color = Color.Black,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontProvider.font2,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}
