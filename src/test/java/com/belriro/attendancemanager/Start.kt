/*
 * Launches LogInActivity the way a home-screen tap would, under the Robolectric test runner. It
 * then walks that activity's view tree from the window's decor view and prints the text of each
 * visible TextView, one per line, which gives a plain-text dump of the opening screen.
 */
package com.belriro.attendancemanager

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belriro.attendancemanager.presentation.login.LogInActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The program's start: plays the Android host (Robolectric) for the launcher activity, LogInActivity,
 * and prints what its screen shows, the visible text of each view, one a line. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val activity = Robolectric.buildActivity(LogInActivity::class.java, launch).setup().get()
        // Runs every task queued on the main looper first, so text that views set after setup is
        // already there when the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        printTexts(activity.window.decorView)
    }

    private fun printTexts(view: View) {
        // A view that is not VISIBLE is skipped together with all of its children, so nothing
        // under a hidden or gone container is printed.
        if (view.visibility != View.VISIBLE) return
        // An empty text falls back to the hint, so input fields show their prompt. A blank result
        // is not printed at all.
        if (view is TextView) (view.text.ifEmpty { view.hint ?: "" }).let { if (it.isNotBlank()) println(it) }
        // Depth-first, in child order, so lines come out in layout order.
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
