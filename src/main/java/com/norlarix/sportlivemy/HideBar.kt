/*
 * Shows the toolbar and the bottom navigation only while the WebView's current URL is one of the
 * listed app-portal pages, and hides both with GONE on any other page. Matching uses exact
 * strings, so a null URL, a query string or a trailing slash falls to the hide branch.
 */
package com.norlarix.sportlivemy

import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

class HideBar(private val activity: AppCompatActivity) {

    fun hidethenav(webView: WebView) {
        when (webView.url) {
            "https://www.app-portal.example/services-9",
            "https://www.app-portal.example/main-page-blank",
            "https://www.app-portal.example/contact-us",
            "https://www.app-portal.example/side-menu-v2",
            "https://www.app-portal.example/main-page-blank-sg",
            "https://www.app-portal.example/main-page-blank-th",
            "https://www.app-portal.example/main-page-blank-v2",
            "https://www.app-portal.example/setting" -> {
                activity.findViewById<View>(R.id.toolbar).visibility = View.VISIBLE
                activity.findViewById<View>(R.id.bottom_navigation).visibility = View.VISIBLE
            }
            else -> {
                activity.findViewById<View>(R.id.toolbar).visibility = View.GONE
                activity.findViewById<View>(R.id.bottom_navigation).visibility = View.GONE
            }
        }
    }
}
