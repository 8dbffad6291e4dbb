/*
 * Shows a login sheet that slides in and signs a user in either with email and password through
 * LoginViewModel.login, or with Google, where the launcher's result yields an ID token that
 * AccountManager exchanges for a user passed to loginWithGoogleUser. backListener goes only to the
 * collector of model.user and to the close icon's handler, so those are the only two places this
 * screen reports that it is done. Field values and error texts live in remembered state holders,
 * which are handed as objects to the view model and the error handler so those can write messages
 * back into the fields. Two boolean flags overlay the password-recovery and sign-up screens, and
 * each of those screens clears its own flag when it goes back.
 */
package com.syvora.feature.main.account

import android.annotation.SuppressLint
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.syvora.feature.main.R
import com.syvora.feature.main.common.AddTextField
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_WHITE
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.util.TextSet
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Every label is looked up in textSet by key through TextSet.value. backListener takes a Boolean
 * and is given both to the user collector and to the close icon. model defaults to the
 * Hilt-provided LoginViewModel, so callers normally pass only textSet and backListener.
 */
@SuppressLint("RestrictedApi")
@ExperimentalAnimationApi
@Composable
fun LoginScreen(
    model: LoginViewModel = hiltViewModel(),
    textSet: Map<String, String>,
    backListener: (Boolean) -> Unit
) {


    // Read during composition because the Google button's click lambda needs a Context to build
    // the sign-in intent and cannot read LocalContext itself.
    val context = LocalContext.current

    // These flags decide whether FindPasswordScreen and SignUpScreen are composed at the bottom of
    // this function, and the sub-screens' back lambdas set them to false again.
    val showFindPasswordScreen = remember { mutableStateOf(false) }
    val showSignupScreen = remember { mutableStateOf(false) }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // Error texts shown under the two fields. The login button clears both before calling the view
    // model, and the view model and the Google error handler receive these holders so they can set
    // new messages.
    val emailError = remember { mutableStateOf("") }
    val passwordError = remember { mutableStateOf("") }
    // The state starts at false with a target of true, so AnimatedVisibility runs its enter slide
    // on the first composition instead of appearing already shown.
    val state = remember {
        MutableTransitionState(false).apply {
            targetState = true
        }
    }
    // This scope is tied to this composition, so a Google login still running in it is cancelled
    // if the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    // Registered once per composition. Google's sign-in activity returns its Intent here, and the
    // block turns it into a Firebase sign-in.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) {
        // A cancelled result, such as the user backing out of the account picker, and an OK result
        // with no data both fall through, and nothing is shown.
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { intent ->
                val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
                // Google Sign-In was successful, authenticate with Firebase
                val account = task.getResult(ApiException::class.java)
                // A null or empty ID token ends the callback without calling Firebase and without
                // setting any error text.
                val idToken = account.idToken?.takeIf { it.isNotEmpty() } ?: return@rememberLauncherForActivityResult

                // On success, the Firebase user is handed to the view model inside a coroutine,
                // because this callback is not itself in a coroutine. On failure, the handler gets
                // textSet and the email error holder.
                AccountManager.firebaseAuthByGoogle(
                    idToken,
                    { user ->
                        coroutineScope.launch {
                            model.loginWithGoogleUser(user)
                        }
                    },
                    GoogleSignInErrorHandler(textSet, emailError)
                )
            }
        }
    }
    val systemUiController = rememberSystemUiController()

    // Keyed on Unit, so the status bar colour is set once when the screen first composes, with
    // light icons because darkIcons is false.
    LaunchedEffect(Unit) {
        systemUiController.setStatusBarColor(Color(0xFFFFD139), darkIcons = false)
    }


    // Keyed on Unit, so the collector starts once and lives as long as this composition. A user
    // with a uid closes the screen, telling whether a pet still has to be chosen.
    LaunchedEffect(Unit) {
        model.user.collect(LoginUserCollector(backListener, model))
    }

    // Both slides use the same 100 ms linear tween, and the offsets come from LoginEnterOffsetY
    // and LoginExitOffsetY.
    AnimatedVisibility(
        visibleState = state,
        modifier = Modifier
            .fillMaxSize(),
        enter = slideInVertically(
            animationSpec = tween(
                durationMillis = 100,
                easing = LinearEasing
            ),
            initialOffsetY = LoginEnterOffsetY
        ),
        exit = slideOutVertically(
            animationSpec = tween(
                durationMillis = 100,
                easing = LinearEasing
            ),
            targetOffsetY = LoginExitOffsetY
        )
    ) {

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.TopStart
        ) {
            // A single scrolling column holds the header image and the form, so on short screens
            // the fields and buttons scroll together with the image.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Image(
                    painter = painterResource(R.drawable.login_top_bg),
                    contentDescription = null,
                    modifier =
                    Modifier
                        .fillMaxWidth(),
                    contentScale = ContentScale.FillWidth
                )
                // The -50 dp offset moves the white card up over the bottom of the header image,
                // and its 30 dp rounded top corners show against the image. An offset moves only
                // drawing, so the column's measured size is unchanged.
                Column(
                    modifier = Modifier
                        .offset(y = (-50).dp)
                        .fillMaxSize()
                        .background(
                            Color.White,
                            shape = RoundedCornerShape(30.dp, 30.dp, 0.dp, 0.dp)
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Spacer(modifier = Modifier.height(20.dp))

                    // email
                    AddTextField(
                        title = "Email",
                        errorMessage = emailError.value,
                        value = email.value,
                        onValueChanged = EmailChangeHandler(email),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Email,
                            imeAction = ImeAction.Next
                        )
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // password
                    AddTextField(
                        title = TextSet.value(textSet, "PASSWORD"),
                        errorMessage = passwordError.value,
                        value = password.value,
                        onValueChanged = PasswordChangeHandler(password),
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Password
                        ),
                        visualTransformation = PasswordVisualTransformation()
                    )

                    Spacer(modifier = Modifier.height(10.dp))

                    // find password...
                    val forgotPassword = TextSet.value(textSet, "FORGOT_PASSWORD")
                    // The forgot-password label is looked up here only to be logged. The Text
                    // below looks up the same key again for display.
                    Timber.d("password->$forgotPassword")
                    Text(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .nonRippleClickable(ShowFindPasswordHandler(showFindPasswordScreen)),
                        text = TextSet.value(textSet, "FORGOT_PASSWORD"),
                        fontFamily = FontProvider.font2,
                        textDecoration = TextDecoration.Underline,
                        style = TextStyle(color = Color.Gray, fontSize = 14.sp)
                    )

                    Spacer(modifier = Modifier.height(30.dp))

                    AnimatedButton(
                        boxModifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth(),
                        contentPadding = 0 to 15,
                        cornerPercent = 25 to 25,
                        colorIdPair = COLOR_ID_PAIR_YELLOW,
                        onClick = {
                            if (email.value.isBlank()) {
                                emailError.value = TextSet.value(textSet, "ENTER_EMAIL")
                            } else if (password.value.isBlank()) {
                                passwordError.value = TextSet.value(textSet, "ENTER_PASSWORD")
                            } else {
                                emailError.value = ""
                                passwordError.value = ""
                                // The holders themselves are passed, not their values, so the view
                                // model can write server-side errors into the same fields the user
                                // sees.
                                model.login(textSet, email, emailError, password, passwordError)
                            }
                        }) {
                        LoginTitle()
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    // Google's sign-in page answers through the launcher above.
                    AnimatedButton(
                        boxModifier = Modifier
                            .padding(start = 20.dp, end = 20.dp)
                            .fillMaxWidth(),
                        contentPadding = 0 to 15,
                        cornerPercent = 25 to 25,
                        colorIdPair = COLOR_ID_PAIR_WHITE,
                        onClick = {
                            launcher.launch(AccountManager.googleSignInIntent(context))
                        }) {
                        Text(
                            text = TextSet.value(textSet, "CONTINUE_WITH_GOOGLE"),
                            style = TextStyle(color = Color.Black, fontSize = 16.sp)
                        )
                    }

                    Spacer(modifier = Modifier.height(20.dp))

                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The NO_ACCOUNT text and the SIGN_UP text are both clickable, and both
                        // handlers are given the same showSignupScreen flag.
                        Text(
                            text = TextSet.value(textSet, "NO_ACCOUNT"),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .nonRippleClickable(ShowSignupHandler(showSignupScreen)),
                            style = TextStyle(color = Color.Gray, fontSize = 14.sp),
                            textDecoration = TextDecoration.Underline
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        Text(
                            text = TextSet.value(textSet, "SIGN_UP"),
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .nonRippleClickable(ShowSignupHandlerAlt(showSignupScreen)),
                            fontFamily = FontProvider.font2,
                            style = TextStyle(color = Color.Blue, fontSize = 16.sp),
                        )
                    }

                }
            }

            // Placed after the Column inside the Box, so it draws above the header image. Its
            // handler is given the transition state and backListener along with the coroutine
            // scope.
            Image(
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(20.dp)
                    .nonRippleClickable(HideLoginOnClick(coroutineScope, state, backListener)),
                painter = painterResource(R.drawable.ic_close),
                contentDescription = null,
                colorFilter = ColorFilter.tint(Color.Black)
            )

        }
    }

    // These screens are composed after, and outside, the AnimatedVisibility block, so they do not
    // take part in its slide. Setting the flag back to false removes them from composition.
    if (showFindPasswordScreen.value) {
        FindPasswordScreen(textSet = textSet, backListener = {
            showFindPasswordScreen.value = false
        })
    }
    if (showSignupScreen.value) {
        SignUpScreen(textSet = textSet, backListener = {
            showSignupScreen.value = false
        })
    }
}

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun LoginScreenPreview() {

}
