package com.syvora

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * The app's start: mvn -B test -Dtest=RunApp [-Dclick=label,label,...]
 * Launches the manifest's launcher activity (MainActivity) through its Application under Robolectric,
 * lets it settle, prints each screen's texts and, where Robolectric's native graphics load (x86_64),
 * writes target/screenshots/run-app-N.png. Each -Dclick item taps the clickable node showing that text;
 * ">" pages the pager forward, "@" taps the first clickable node without text (an icon).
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

    @Test
    fun run() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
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
            println("[RunApp] screen $step: $texts$png")
            step++
        }
        // A screen counts once its texts hold still for half a second; view models read the
        // DataStore on real threads, so each step also lets a little wall time pass.
        fun settle() {
            var last: List<String>? = null
            var still = 0
            for (i in 0 until 300) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(10)
                val texts = ComposeTree.texts(activity)
                still = if (texts == last) still + 1 else 0
                last = texts
                if (still >= 5) { show(); if (i > 40) return }
            }
        }
        settle()
        System.getProperty("click")?.split(',')?.filter { it.isNotBlank() }?.forEach { label ->
            println("[RunApp] tap $label")
            val nodes = ComposeTree.nodes(activity)
            when (label) {
                ">" -> nodes.first { it.config.getOrNull(SemanticsActions.PageRight) != null }
                    .config[SemanticsActions.PageRight].action!!.invoke()
                "@" -> nodes.first {
                    it.config.getOrNull(SemanticsActions.OnClick) != null &&
                        it.config.getOrNull(SemanticsProperties.Text).isNullOrEmpty()
                }.config[SemanticsActions.OnClick].action!!.invoke()
                else -> ComposeTree.click(activity, label)
            }
            settle()
        }
    }
}
