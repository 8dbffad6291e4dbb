package com.syvora.feature.main.fashion

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Compose semantics of every window (the shops' dialogs open their own), for the shop tests. */
object ShopWindows {
    fun idle(frames: Int = 30) = repeat(frames) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    fun nodes(): List<SemanticsNode> = roots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    private fun roots(): List<ViewRootForTest> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(v: View) {
            if (v is ViewRootForTest) roots += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        views.forEach(::walk)
        return roots
    }

    fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Touches the middle of the first clickable node whose merged texts match: a real touch, as the quiz
     * buttons' press effect puts an empty clickable over the button's own.
     */
    fun click(texts: (List<String>) -> Boolean) {
        val (root, node) = roots().flatMap { root -> root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).map { root to it } }
            .first { (_, node) -> texts(node.texts()) && SemanticsActions.OnClick in node.config }
        val at = node.boundsInRoot.center
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            root.view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
            idle(5)
        }
        idle()
    }

    /** Idles the main looper until [done] (DataStore reads and writes finish on their own thread). */
    fun waitUntil(done: () -> Boolean) = repeat(200) { if (!done()) { idle(1); Thread.sleep(5) } }

    /** The toast [action] shows. */
    fun toast(action: () -> Unit): String? {
        ShadowToast.reset()
        action()
        waitUntil { ShadowToast.getLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }
}
