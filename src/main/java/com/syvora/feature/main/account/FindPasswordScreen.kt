/*
 * Renders a password-reset form: a yellow header with a back arrow and a title, above a white card
 * holding an email field and a send button. The container keeps the typed email and the current
 * error message in remembered state. The button checks that the email is not empty, then hands it
 * to AccountManager.firebaseResetPassword. That call's success callback clears the error and shows
 * a toast, and its failure callback sets an error text. Every visible string comes from a TextSet
 * lookup in the supplied textSet map.
 */
package com.syvora.feature.main.account

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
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
import com.syvora.feature.main.R
import com.syvora.feature.main.common.AddTextField
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.util.TextSet
import java.util.HashMap

/**
 * Forwards only textSet and backListener to the container; the preview below calls the container
 * directly, so it needs no Hilt-provided view model.
 */
@Composable
fun FindPasswordScreen(
    textSet: Map<String, String>,
    backListener: () -> Unit,
    viewModel: FindPasswordViewModel = hiltViewModel(),
) {
    FindPasswordScreenContainer(
        textSet,
        backListener,
    )
}

@Composable
fun FindPasswordScreenContainer(
    textSet: Map<String, String>,
    backListener: () -> Unit,
) {

    // Read here because LocalContext.current can only be read during composition, not inside the
    // click lambda where the toast is shown.
    val context = LocalContext.current
    // remember keeps the typed email across recompositions, but not across a configuration change,
    // since rememberSaveable is not used.
    var email by remember {
        mutableStateOf("")
    }
    // Holds the message passed to AddTextField as errorMessage; only the button's click handler
    // and the reset callbacks change it.
    var emailError by remember {
        mutableStateOf("")
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = COLOR_ID_PAIR_YELLOW.first))
                .padding(16.dp, 30.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The back arrow has no content description and uses nonRippleClickable, so a tap
            // shows no ripple.
            Image(
                painter = painterResource(id = R.drawable.back),
                contentDescription = null,
                modifier = Modifier
                    .nonRippleClickable {
                        backListener()
                    }
            )

            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = TextSet.value(textSet, "FIND_PASSWORD_COMENT"),
                color = Color.Black,
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = FontProvider.font1,
                lineHeight = 30.sp
            )
            // Together with the header's 30dp bottom padding, this leaves 180dp of yellow under
            // the title; the card's -50dp offset covers 50dp of it, so 130dp stays visible.
            Spacer(modifier = Modifier.height(150.dp))
        }

        // White card pulled up over the bottom of the header
        Column(
            modifier = Modifier
                .offset(y = (-50).dp)
                .fillMaxSize()
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(30.dp, 30.dp, 0.dp, 0.dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Spacer(30.dp) gives the email field a top margin inside the rounded card.
            Spacer(modifier = Modifier.height(30.dp))
            // Typing updates only email and never clears emailError, so an earlier error stays
            // visible until the next send attempt.
            AddTextField("Email", errorMessage = emailError, value = email, onValueChanged = {newEmail ->
                email = newEmail
            }, keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email))
            Spacer(modifier = Modifier.height(30.dp))
            // On click, a zero-length email sets the ENTER_EMAIL error and stops before any reset
            // call; isEmpty does not trim, so input of only spaces goes on to
            // firebaseResetPassword.
            AnimatedButton(
                onClick = {
                    if(email.isEmpty()){
                        emailError = TextSet.value(textSet, "ENTER_EMAIL")
                        // Leaves only the onClick lambda, not the composable, so the screen keeps
                        // rendering normally.
                        return@AnimatedButton
                    }

                    AccountManager.firebaseResetPassword(
                        email = email,
                        onSuccess = {
                            emailError = ""
                            Toast.makeText(
                                context,
                                TextSet.value(textSet, "RESET_PASSWORD"),
                                Toast.LENGTH_SHORT
                            ).show()
                        },
                        onFail = {
                            emailError = TextSet.value(textSet, "NO_EMAIL_NO_PASSWORD")
                        }
                    )

                },
                boxModifier = Modifier
                    .padding(start = 20.dp, end = 20.dp)
                    .fillMaxWidth(),
                colorIdPair = COLOR_ID_PAIR_YELLOW,
                contentPadding = Pair(0, 15),
                cornerPercent = Pair(25, 25)
            ) {
                // The button label comes from the SEND key and is centred horizontally inside the
                // button content.
                Text(
                    text = TextSet.value(textSet, "SEND"),
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = TextStyle(
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )
            }

        }
    }
}

@Preview(showBackground = true, backgroundColor = 0xffffffff)
@Composable
fun FindPasswordScreenPreview() {
    // Passes an empty text map and a no-op back listener, so every TextSet lookup in the preview
    // runs against an empty map.
    FindPasswordScreenContainer(HashMap()){}
}
