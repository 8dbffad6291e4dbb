/*
 * Builds the sign-up form in Compose. SignUpScreenContainer holds the email, password and
 * confirmation text and their error messages, and checks them in a fixed order when the button is
 * pressed. Only after every check passes does it hand the credentials to
 * AccountManager.firebaseSignUp. Firebase failures are mapped back onto the field error messages,
 * and a success passes the FirebaseUser to signUpListener. SignUpScreen connects that listener to
 * the view model, a toast and a delayed return through backListener, and every visible string
 * except the "Email" title is looked up from textSet by key.
 */
package com.syvora.feature.main.account

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.FirebaseAuthWeakPasswordException
import com.google.firebase.auth.FirebaseUser
import com.syvora.feature.main.R
import com.syvora.feature.main.common.AddTextField
import com.syvora.feature.main.util.FontProvider
import com.syvora.quiz.ui.util.nonRippleClickable
import com.syvora.quiz.ui.component.AnimatedButton
import com.syvora.quiz.ui.component.COLOR_ID_PAIR_YELLOW
import com.syvora.util.PatternUtil
import com.syvora.util.TextSet
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Entry point for the screen; the view model comes from Hilt unless a caller passes one in.
 */
@Composable
fun SignUpScreen(
    textSet: Map<String, String>,
    backListener: () -> Unit,
    viewModel: SignUpViewModel = hiltViewModel()
) {
    // Read during composition because the Toast is shown later inside a coroutine, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // Scoped to this composable, so a launched sign-up sequence is cancelled if the screen leaves
    // composition before it finishes.
    val coroutineScope = rememberCoroutineScope()

    SignUpScreenContainer(
        textSet,
        backListener
    ) {
        // The FirebaseUser handed to this lambda is not used; the steps run in order, so the toast
        // appears only after viewModel.signUpUser() has returned.
        coroutineScope.launch {
            viewModel.signUpUser()
            Toast.makeText(context, TextSet.value(textSet, "REGISTRATION_COMPLETED"), Toast.LENGTH_SHORT).show()
            // Keeps the screen up for half a second after the toast before navigating back.
            delay(500)
            backListener()
        }
    }

}

/**
 * Keeps every field and error in remembered state of its own and reports out only through the two
 * callbacks, which is why the preview can render it without a view model.
 */
@Composable
fun SignUpScreenContainer(
    textSet: Map<String, String>,
    backListener: () -> Unit,
    signUpListener: (FirebaseUser) -> Unit
) {

    // Each error string is passed to its AddTextField; the checks below reset it to an empty
    // string when that field passes.
    var email by remember { mutableStateOf("") }
    var emailError by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    var passwordError by remember { mutableStateOf("") }
    var confirmPassword by remember { mutableStateOf("") }
    var confirmPasswordError by remember { mutableStateOf("") }
    // Starts true, so the password rule hint is black until a press fails
    // PatternUtil.isValidPassword, then red until a later press passes it.
    var isPasswordValid by remember { mutableStateOf(true) }

    Column(
        modifier = Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState())
    ){

        Row(
            modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            Text(text = TextSet.value(textSet, "SIGN_UP"),
                fontSize = 20.sp,
                fontFamily = FontProvider.font1,
                color = Color.Black,
                modifier = Modifier.align(Alignment.CenterVertically)
                )
            Spacer(modifier = Modifier.weight(1f))
            // The close icon calls backListener directly and leaves the entered values as they
            // are.
            Image(painter = painterResource(id = R.drawable.ic_close), contentDescription = null,
                modifier = Modifier.align(Alignment.CenterVertically).padding(20.dp).nonRippleClickable { backListener() },
                colorFilter = ColorFilter.tint(Color.Black))
        }

        // The email field asks the keyboard for a Next action; the two password fields keep the
        // default action and mask what is typed.
        AddTextField(
            title = "Email",
            errorMessage = emailError,
            value = email,
            onValueChanged = { email=it },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Next)
        )

        Spacer(modifier = Modifier.height(10.dp))

        AddTextField(
            title = TextSet.value(textSet, "PASSWORD"),
            errorMessage = passwordError,
            value = password,
            onValueChanged = { password=it },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            visualTransformation = PasswordVisualTransformation()
        )

        Spacer(modifier = Modifier.height(10.dp))

        AddTextField(
            title = TextSet.value(textSet, "CONFIRM_PASSWORD"),
            errorMessage = confirmPasswordError,
            value = confirmPassword,
            onValueChanged = { confirmPassword=it },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
            visualTransformation = PasswordVisualTransformation()
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The colour of this hint is the only feedback for a password that fails the pattern
        // check, because no field error is set in that case.
        Text(text = TextSet.value(textSet, "PASSWORD_CHECK"),
            fontSize = 16.sp, fontFamily = FontProvider.font2, color = if(isPasswordValid) Color.Black else Color.Red,
            modifier = Modifier.padding(horizontal = 20.dp))

        Spacer(modifier = Modifier.height(30.dp))

        // Checks run top to bottom and stop at the first failure, so one press sets at most one
        // new message. For example, an empty email with filled passwords sets only emailError.
        // firebaseSignUp is reached only when all five checks pass.
        AnimatedButton(
            onClick = {
                if (email.isEmpty()) {
                    emailError = TextSet.value(textSet, "ENTER_EMAIL")
                    return@AnimatedButton
                }
                else {
                    emailError = ""
                }

                if (password.isEmpty()) {
                    passwordError = TextSet.value(textSet, "ENTER_PASSWORD")
                    return@AnimatedButton
                }
                else {
                    passwordError = ""
                }

                if (confirmPassword.isEmpty()) {
                    // An empty confirmation reuses the same ENTER_PASSWORD text as the password
                    // field.
                    confirmPasswordError = TextSet.value(textSet, "ENTER_PASSWORD")
                    return@AnimatedButton
                }
                else {
                    confirmPasswordError = ""
                }

                if(password != confirmPassword) {
                    // The strings are compared exactly, so a trailing space in only one field
                    // counts as a mismatch. This runs before the pattern check, so mismatched
                    // passwords never turn the hint red.
                    confirmPasswordError = TextSet.value(textSet, "PASSWORD_NO_MATCH")
                    return@AnimatedButton
                }
                else{
                    confirmPasswordError = ""
                }

                if(!PatternUtil.isValidPassword(password))
                {
                    // Both password field errors were cleared above, so the red hint is shown on
                    // its own.
                    isPasswordValid = false
                    return@AnimatedButton
                }
                isPasswordValid = true

                AccountManager.firebaseSignUp(email, password,
                    onSuccess = {
                        signUpListener(it)
                    },
                    onFail = {
                        when(it)
                        {
                            is FirebaseAuthUserCollisionException -> {
                                // Firebase raises this collision exception when the email already
                                // belongs to an account, so the message goes under the email
                                // field.
                                emailError = TextSet.value(textSet, "EMAIL_DUPLICATE")
                            }
                            is FirebaseAuthWeakPasswordException -> {
                                // A password that passed the local pattern check but was rejected
                                // by Firebase as weak is reported under the password field.
                                passwordError = TextSet.value(textSet, "INVALID_PASSWORD")
                            }
                            else -> {
                                // Any other exception type falls back to a general message, also
                                // shown under the email field.
                                emailError = TextSet.value(textSet, "NO_EMAIL_NO_PASSWORD")
                            }
                        }
                    })

            },
            boxModifier = Modifier.padding(start = 20.dp, end = 20.dp).fillMaxWidth(),
            colorIdPair = COLOR_ID_PAIR_YELLOW,
            contentPadding = Pair(0, 15),
            cornerPercent = Pair(25, 25)
        ) {
            // The button label reuses the SIGN_UP key shown in the header.
            Text(text = TextSet.value(textSet, "SIGN_UP"),
                modifier = Modifier.align(Alignment.CenterHorizontally),
                style = TextStyle(
                    color = Color.Black,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontProvider.font2,
                    textAlign = TextAlign.Center
                )
            )
        }
    }
}

@Preview(showBackground = false)
@Composable
fun SignUpScreenPreview() {
    // An empty map means every TextSet lookup in the preview finds no entry for its key.
    SignUpScreenContainer(textSet = HashMap<String, String>(),
        backListener = { },
        signUpListener = { })
}
