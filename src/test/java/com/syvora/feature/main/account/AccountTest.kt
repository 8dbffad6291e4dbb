/*
 * Drives the sign-up, email log-in, Google log-in and password-reset screens in a Robolectric
 * activity, then checks Firebase Auth, the remote user read through AccountFixture.remoteUser, and
 * the local user and appInfo that AccountFixture exposes. Each screen is mounted by show, and
 * ComposeTree.type and tap send the input. Screens report closing through a Boolean callback kept
 * in closedWith, so tests wait on it with settle and reset it between screens. The log-in screen
 * passes false when the user already has a pet and true when not, and the last test checks the
 * password rule on its own.
 */
package com.syvora.feature.main.account

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.ktx.auth
import com.google.firebase.ktx.Firebase
import com.syvora.ComposeTree
import com.syvora.domain.model.User
import com.syvora.feature.main.account.AccountFixture.appInfo
import com.syvora.feature.main.account.AccountFixture.localUser
import com.syvora.feature.main.account.AccountFixture.remoteUser
import com.syvora.feature.main.account.AccountFixture.settle
import com.syvora.util.PatternUtil
import com.syvora.util.TextSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Sign-up and log-in screens over their view models, the Auth/Firestore stand-ins and DataStore. */
@OptIn(ExperimentalAnimationApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class AccountTest {
    /**
     * English texts; labels are looked up with TextSet.value so taps follow the text table, except
     * the literal "Login".
     */
    private val textSet = TextSet.get("en")
    /**
     * Null until a screen's close callback runs; the sign-up screen always reports false.
     */
    private var closedWith: Boolean? = null

    /**
     * setup() takes the activity to resumed before content is set, and idling finishes the first
     * composition before any typing.
     */
    private fun show(content: @Composable () -> Unit): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().also {
            it.setContent(content = content)
            ComposeTree.idle()
        }

    /**
     * Each call builds a fresh log-in view model, so the second screen in a test starts with no
     * earlier state.
     */
    private fun showLogin() = show { LoginScreen(AccountFixture.loginViewModel(), textSet) { closedWith = it } }

    @Test
    fun signUpThenLogInUploadsTheLocalUser() {
        // These pet and coin values must survive until log-in, where they are uploaded under the
        // new account's uid and email.
        localUser = User(petName = "Bori", pet = "Nyang", coin = 77)
        val signUp = show { SignUpScreen(textSet, { closedWith = false }, AccountFixture.signUpViewModel()) }
        // The password and its repeat match and satisfy the rule checked in the last test.
        ComposeTree.type(signUp, "signup@account.test", "secret1!", "secret1!")
        ComposeTree.tap(signUp, TextSet.value(textSet, "SIGN_UP"))
        settle { closedWith == false }
        // Sign-up left a signed-in account, so currentUser is non-null here.
        val uid = Firebase.auth.currentUser!!.uid
        // A pending sign-up is flagged here and cleared by the log-in that uploads the local user.
        assertTrue(appInfo.isSignUp)

        // Cleared so the settle below waits for the log-in screen's own close, not the sign-up's.
        closedWith = null
        val login = showLogin()
        ComposeTree.type(login, "signup@account.test", "secret1!")
        ComposeTree.tap(login, "Login")
        settle { closedWith != null }
        assertEquals(false, closedWith) // a pet is named already
        // The expected record is the local pet fields merged with the auth uid and email.
        val uploaded = User(uid = uid, email = "signup@account.test", petName = "Bori", pet = "Nyang", coin = 77)
        assertEquals(uploaded, remoteUser(uid))
        assertEquals(uploaded, localUser)
        assertFalse(appInfo.isSignUp)
    }

    @Test
    fun emailLogInShowsAWrongPasswordThenReadsTheRemoteUser() {
        // Creating the account signs it in; idling the main looper completes the task before
        // currentUser is read.
        Firebase.auth.createUserWithEmailAndPassword("login@account.test", "secret1!")
        shadowOf(Looper.getMainLooper()).idle()
        val remote = User(uid = Firebase.auth.currentUser!!.uid, email = "login@account.test", coin = 1234)
        // Signed out so the log-in screen starts with no session, while the remote record stays
        // stored.
        Firebase.auth.signOut()
        AccountFixture.putRemoteUser(remote)
        localUser = User()
        // An empty local user and no pending sign-up make log-in read the remote record rather
        // than upload the local one.
        appInfo = appInfo.copy(isSignUp = false)

        val login = showLogin()
        ComposeTree.type(login, "login@account.test", "wrong1!!")
        ComposeTree.tap(login, "Login")
        // A wrong password shows the shared no-email/no-password message, leaving no session, no
        // close and the local user untouched.
        assertTrue(TextSet.value(textSet, "NO_EMAIL_NO_PASSWORD") in ComposeTree.texts(login))
        assertNull(closedWith)
        assertNull(Firebase.auth.currentUser)
        assertEquals(User(), localUser)

        ComposeTree.type(login, "login@account.test", "secret1!")
        ComposeTree.tap(login, "Login")
        settle { closedWith != null }
        assertEquals(true, closedWith) // no pet yet
        // The local user becomes exactly the remote record.
        assertEquals(remote, localUser)
    }

    @Test
    fun googleLogInTakesTheSignInResultAndReadsTheRemoteUser() {
        // The same id token appears in the sign-in result below, so the later Google log-in
        // resolves to this account's uid.
        Firebase.auth.signInWithCredential(GoogleAuthProvider.getCredential("google-id-token", null))
        val remote = User(uid = Firebase.auth.currentUser!!.uid, petName = "Gomi", pet = "Gomdori")
        Firebase.auth.signOut()
        AccountFixture.putRemoteUser(remote)
        appInfo = appInfo.copy(isSignUp = false)

        val login = showLogin()
        ComposeTree.tap(login, TextSet.value(textSet, "CONTINUE_WITH_GOOGLE"))
        // Tapping the Google button starts the sign-in hub for a result; its intent is captured so
        // the result can be sent back.
        val request = shadowOf(login).nextStartedActivityForResult
        assertTrue(request.intent.component!!.className.endsWith("SignInHubActivity"))
        // What Google's sign-in page returns: the signed-in account with its id token.
        val account = GoogleSignInAccount.zab(
            """{"id":"g1","tokenId":"google-id-token","expirationTime":"9999999999","grantedScopes":[],"obfuscatedIdentifier":"g1"}""")
        // Delivers RESULT_OK with the account under the extra the screen's result handler reads.
        shadowOf(login).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        settle { closedWith != null }
        assertEquals(false, closedWith)
        assertEquals(remote, localUser)
    }

    @Test
    fun resetPasswordMailsAKnownEmailOnly() {
        // Registers the known email; the other address below is never created.
        Firebase.auth.createUserWithEmailAndPassword("reset@account.test", "secret1!")
        shadowOf(Looper.getMainLooper()).idle()
        Firebase.auth.signOut()
        val screen = show { FindPasswordScreenContainer(textSet) {} }
        ComposeTree.type(screen, "nobody@account.test")
        ComposeTree.tap(screen, TextSet.value(textSet, "SEND"))
        // An unknown address shows the error text in the screen.
        assertTrue(TextSet.value(textSet, "NO_EMAIL_NO_PASSWORD") in ComposeTree.texts(screen))
        ComposeTree.type(screen, "reset@account.test")
        ComposeTree.tap(screen, TextSet.value(textSet, "SEND"))
        assertEquals(TextSet.value(textSet, "RESET_PASSWORD"), ShadowToast.getTextOfLatestToast())
        // A known address shows the reset toast, and the error text is gone.
        assertFalse(TextSet.value(textSet, "NO_EMAIL_NO_PASSWORD") in ComposeTree.texts(screen))
    }

    @Test
    fun passwordRuleNeedsEightCharactersANumberAndASpecialCharacter() {
        assertTrue(PatternUtil.isValidPassword("secret1!"))
        // Each fails one rule: seven characters, no special character, no number, and a space that
        // doesn't count as the special character.
        listOf("secre1!", "secret12", "secret!!", "secret 1").forEach { assertFalse(it, PatternUtil.isValidPassword(it)) }
    }
}
