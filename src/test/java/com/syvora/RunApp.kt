package com.syvora

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.syvora.ComposeTree.texts
import com.syvora.feature.main.R
import com.syvora.feature.main.quiz.QuizFlowTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSpeechRecognizer
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration

/**
 * The app's start: mvn -B test -Dtest=RunApp [-Dclick=item,item,...]
 * Launches the manifest's launcher activity (MainActivity) through its Application under Robolectric,
 * lets it settle, prints each screen's texts (and a toast's) and, where Robolectric's native graphics load (x86_64),
 * writes target/screenshots/run-app-N.png. Each -Dclick item is the user's or the host's part (README):
 * a text (its line breaks as spaces) puts a finger on the clickable node showing it (scrolled into view first), "@" on the first
 * clickable node without text (an icon; "@N" on the N-th), ">" pages the pager forward, "#N=text" types into the N-th
 * editable field, "say=text" makes the latest speech recognizer hear the text, "grant" / "deny" answer the
 * last permission request, "google=token" hands the activity started for a result (Google's sign-in page)
 * an account with that id token, "back" presses system back, "wait=S" lets S seconds pass and "offline" / "online"
 * take the active network's internet away and give it back. A comma within an item is written "\,".
 * Not a test: the *Test include does not match it.
 */
@RunWith(RunApp.Runner::class)
@Config(qualifiers = "w360dp-h900dp-xhdpi", shadows = [QuizFlowTest.Player::class])
class RunApp {
    /** NATIVE graphics only where their library ships (x86_64); elsewhere the texts alone. */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        companion object {
            init {
                if (System.getProperty("os.arch") in setOf("amd64", "x86_64")) {
                    System.setProperty("robolectric.graphicsMode", "NATIVE")
                }
            }
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    @Test
    fun run() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The host's media player (Robolectric has no decoder): every sound the app opens plays for a second,
        // the main screen's looping music for an hour, so that its restarts can't spin
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${context.packageName}/${R.raw.bgm}"),
            ShadowMediaPlayer.MediaInfo(3_600_000, 0))
        // The pets' Lottie animations repeat forever: frames come at their times rather than at once
        ShadowChoreographer.setPaused(true)
        // The host's network: the active network reaches the internet ("offline" / "online" take it away and back)
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        fun internet(on: Boolean) = shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        internet(true)
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        val mainLooper = shadowOf(Looper.getMainLooper())
        var step = 0
        var shown: String? = null
        var toasts = 0
        fun screen() = ComposeTree.nodes(activity).joinToString { "${it.texts()}${it.boundsInWindow}" }
        // A screen is shown (and its picture taken) once it has settled, when its texts or their places changed
        fun show() {
            val now = screen()
            if (now == shown) return
            shown = now
            val png = if (System.getProperty("robolectric.graphicsMode") == "NATIVE")
                " -> " + ComposeTree.screenshot(activity, File("target/screenshots/run-app-$step.png")) else ""
            println("[RunApp] screen $step: ${ComposeTree.texts(activity).map { it.replace("\n", " ") }}$png")
            step++
        }
        // Compose lays out animated offsets when it draws, and Robolectric draws no frames.
        fun layout(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
        }
        // A screen counts once its texts and their places hold still for half a second, and no sooner than
        // four seconds (screens slide in); view models read the DataStore on real threads, so each step
        // also lets a little wall time pass.
        fun settle() {
            var last = ""
            var still = 0
            for (i in 0 until 300) {
                mainLooper.idleFor(Duration.ofMillis(100))
                layout(activity.window.decorView)
                Thread.sleep(10)
                val now = screen()
                still = if (now == last) still + 1 else 0
                last = now
                if (still >= 5 && i > 40 && ComposeTree.texts(activity).isNotEmpty()) break
            }
            show()
            // A toast is the host's own window: its text is printed
            if (ShadowToast.shownToastCount() > toasts) println("[RunApp] toast: ${ShadowToast.getTextOfLatestToast()}")
            toasts = ShadowToast.shownToastCount()
        }
        // A showing dialog is a window of its own, above the activity's
        fun window(): View = ComposeTree.dialog()?.window?.decorView ?: activity.window.decorView
        fun finger(label: String) {
            val window = window()
            val icon = Regex("@(\\d*)").matchEntire(label)?.groupValues?.get(1)?.ifEmpty { "1" }?.toInt()
            fun node() = ComposeTree.roots(window).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.filter {
                it.config.getOrNull(SemanticsActions.OnClick) != null &&
                    (if (icon != null) it.texts().isEmpty() else label in it.texts().map { t -> t.replace("\n", " ") })
            }[(icon ?: 1) - 1]
            val node = node()
            if (node.boundsInWindow.isEmpty) {
                // Out of view: its scroll parent scrolls it to the middle
                var parent = node.parent
                while (parent != null && parent.config.getOrNull(SemanticsActions.ScrollBy) == null) parent = parent.parent
                parent?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f,
                    node.positionInWindow.y + node.size.height / 2 - parent.boundsInWindow.center.y)
                settle()
            }
            val at = node().boundsInWindow.center
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                val now = SystemClock.uptimeMillis()
                window.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.x, at.y, 0))
                ComposeTree.idle(5)
            }
        }
        settle()
        // Items are split on commas that no backslash escapes; "\," stands for a comma within an item
        System.getProperty("click")?.split(Regex("(?<!\\\\),"))?.map { it.replace("\\,", ",") }?.filter { it.isNotBlank() }?.forEach { item ->
            println("[RunApp] $item")
            val value = item.substringAfter('=')
            when {
                item == ">" -> ComposeTree.nodes(activity).first { it.config.getOrNull(SemanticsActions.PageRight) != null }
                    .config[SemanticsActions.PageRight].action!!.invoke()
                item == "offline" || item == "online" -> internet(item == "online")
                item == "back" -> ComposeTree.dialog()?.onBackPressed()
                    ?: (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
                item == "grant" || item == "deny" -> {
                    val request = shadowOf(activity).lastRequestedPermission
                    if (item == "grant") shadowOf(context).grantPermissions(*request.requestedPermissions)
                    val result = if (item == "grant") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                        IntArray(request.requestedPermissions.size) { result })
                }
                item.startsWith("say=") -> shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(
                    Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(value)) })
                item.startsWith("google=") -> {
                    // What Google's sign-in page returns: the signed-in account with its id token
                    val request = shadowOf(activity).nextStartedActivityForResult
                    val account = GoogleSignInAccount.zab(
                        """{"id":"run-app","tokenId":"$value","expirationTime":"9999999999","grantedScopes":[],"obfuscatedIdentifier":"run-app"}""")
                    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
                }
                item.startsWith("wait=") -> {
                    // Frames a second apart while the time passes
                    val frameDelay = ShadowChoreographer.getFrameDelay()
                    ShadowChoreographer.setFrameDelay(Duration.ofSeconds(1))
                    mainLooper.idleFor(Duration.ofSeconds(value.toLong()))
                    ShadowChoreographer.setFrameDelay(frameDelay)
                }
                Regex("#\\d+=.*").matches(item) -> ComposeTree.nodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
                    .get(item.drop(1).substringBefore('=').toInt() - 1)
                    .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
                else -> finger(item)
            }
            settle()
        }
    }
}
