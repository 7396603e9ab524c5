package com.norlarix.sportlivemy

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The start, not a test (surefire runs it only by name): `mvn -q test -Dtest=Start` launches
 * MainActivity under Robolectric and prints what the user sees.
 */
@RunWith(RobolectricTestRunner::class)
class Start {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = activity.findViewById<WebView>(R.id.webView)
        // Robolectric loads no page, so the WebViewClient hears that the page finished, as on a device.
        shadowOf(webView).webViewClient.onPageFinished(webView, webView.url)
        // Runs tasks posted to the main looper so the printed state includes them.
        shadowOf(Looper.getMainLooper()).idle()

        fun shown(id: Int) = if (activity.findViewById<View>(id).visibility == View.VISIBLE) "shown" else "hidden"
        println("Main WebView: ${webView.url}")
        println("Toolbar: ${shown(R.id.toolbar)}, bottom bar: ${shown(R.id.bottom_navigation)}")
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        // A dialog that was dismissed prints as none.
        println("Dialog: " + if (dialog?.isShowing == true) describe(dialog.window!!.decorView) else "none")
    }

    /**
     * Walks the view tree depth-first and joins the labels it finds, e.g. "[page <url>] [Login]".
     * Hidden or blank buttons and other views add nothing.
     */
    private fun describe(view: View): String = when (view) {
        is WebView -> "[page ${view.url}]"
        is Button -> if (view.visibility == View.VISIBLE && view.text.isNotEmpty()) "[${view.text}]" else ""
        is ViewGroup -> (0 until view.childCount).map { describe(view.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }
}
