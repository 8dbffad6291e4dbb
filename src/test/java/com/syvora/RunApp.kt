package com.syvora

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

/**
 * The app's start: mvn -B test -Dtest=RunApp [-Dclick=label,label,...]
 * Launches the manifest's launcher activity (MainActivity) through its Application under Robolectric,
 * lets it settle, prints each screen's texts and, where Robolectric's native graphics load (x86_64),
 * writes target/screenshots/run-app-N.png. Each -Dclick item puts a finger on the clickable node showing
 * that text; ">" pages the pager forward, "@" taps the first clickable node without text (an icon).
 * Not a test: the *Test include does not match it.
 */
@RunWith(RunApp.Runner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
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
        // The host's media player: every sound the app opens plays for a second (Robolectric has no decoder)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // The pets' Lottie animations repeat forever: frames come at their times rather than at once
        ShadowChoreographer.setPaused(true)
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The host's network: the active network reaches the internet
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        var step = 0
        var shown: List<String>? = null
        fun show() {
            val texts = ComposeTree.texts(activity)
            if (texts == shown) return
            shown = texts
            val png = if (System.getProperty("robolectric.graphicsMode") == "NATIVE")
                " -> " + ComposeTree.screenshot(activity, File("target/screenshots/run-app-$step.png")) else ""
            println("[RunApp] screen $step: ${texts.map { it.replace("\n", " ") }}$png")
            step++
        }
        // Compose lays out animated offsets when it draws, and Robolectric draws no frames.
        fun layout(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
        }
        // A screen counts once its texts and their places hold still for half a second; view
        // models read the DataStore on real threads, so each step also lets a little wall time pass.
        fun settle() {
            var last = ""
            var still = 0
            for (i in 0 until 300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                layout(activity.window.decorView)
                Thread.sleep(10)
                val now = ComposeTree.nodes(activity).joinToString { "${it.config.getOrNull(SemanticsProperties.Text)}${it.boundsInWindow}" }
                still = if (now == last) still + 1 else 0
                last = now
                if (still >= 5) {
                    show()
                    if (i > 40 && ComposeTree.texts(activity).isNotEmpty()) return
                }
            }
        }
        settle()
        System.getProperty("click")?.split(',')?.filter { it.isNotBlank() }?.forEach { label ->
            println("[RunApp] tap $label")
            val nodes = ComposeTree.nodes(activity)
            if (label == ">") {
                nodes.first { it.config.getOrNull(SemanticsActions.PageRight) != null }
                    .config[SemanticsActions.PageRight].action!!.invoke()
            } else {
                fun texts(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
                val at = nodes.first {
                    it.config.getOrNull(SemanticsActions.OnClick) != null &&
                        (if (label == "@") texts(it).isEmpty() else label in texts(it))
                }.boundsInWindow.center
                for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                    val now = SystemClock.uptimeMillis()
                    activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at.x, at.y, 0))
                    ComposeTree.idle(5)
                }
            }
            settle()
        }
    }
}
