package com.quabelio.qckj

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.quabelio.qckj.stubs.StubServers
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Starts the app as its launcher does and prints what MainActivity's screen shows (the README's start command). */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun start() {
        StubServers.start()
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // the printed tree is the one after the first resume.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("== ${activity.javaClass.name} of ${activity.application.javaClass.name}")
        print(activity.requireViewById<View>(android.R.id.content), "")
    }

    private fun print(view: View, indent: String) {
        // A GONE view is skipped together with its whole subtree, while an INVISIBLE one is still
        // printed and marked.
        if (view.visibility == View.GONE) return
        // Ids of zero or less, such as NO_ID, get no name; an id that is not in the resources
        // makes getResourceEntryName throw, and runCatching turns that into null.
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val detail = when (view) {
            is WebView -> " url=" + shadowOf(view).lastLoadedUrl
            is TextView -> " text=\"" + view.text + "\""
            else -> ""
        }
        val hidden = if (view.visibility == View.INVISIBLE) " (invisible)" else ""
        println("$indent${view.javaClass.simpleName}${id?.let { " #$it" } ?: ""}$detail$hidden")
        // Children are printed two spaces deeper than their parent.
        if (view is ViewGroup) (0 until view.childCount).forEach { print(view.getChildAt(it), "$indent  ") }
    }
}
