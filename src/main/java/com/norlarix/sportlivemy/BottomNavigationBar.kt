/*
 * Wires the bottom navigation view so each of three tabs loads a fixed page into the given
 * WebView. The home tab's target switches between a logged-in page and a logged-out page. The
 * login flag lives in the UserPrefs preferences file. setupBottomNavigation reads that flag once,
 * and setLoggedIn or setLoggedOut rewrites both the flag and homeUrl, so the listener uses the new
 * target on the next home tap.
 */
package com.norlarix.sportlivemy

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView

class BottomNavigationBar(private val context: Context) {

    private lateinit var bottomNavigationView: BottomNavigationView
    /**
     * Starts as the logged-out page; setupBottomNavigation overwrites it from the stored flag.
     */
    private var homeUrl = "https://www.app-portal.example/main-page-blank"

    fun setupBottomNavigation(view: View, webView: WebView) {
        bottomNavigationView = view.findViewById(R.id.bottom_navigation)

        homeUrl = if (getLoginStatusFromStorage()) "https://www.app-portal.example/services-9" else "https://www.app-portal.example/main-page-blank"

        // Returning true marks the tapped item as selected; any other id returns false, so the
        // selection stays as it was.
        bottomNavigationView.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.nav_home -> {
                    webView.loadUrl(homeUrl)
                    true
                }
                R.id.nav_contact_us -> {
                    webView.loadUrl("https://www.app-portal.example/contact-us")
                    true
                }
                R.id.nav_setting -> {
                    webView.loadUrl("https://www.app-portal.example/setting")
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Changes homeUrl only in memory and writes nothing to UserPrefs, so a later
     * setupBottomNavigation call replaces it with the stored choice.
     */
    fun updateHomeUrl(newUrl: String) {
        homeUrl = newUrl
    }

    fun setLoggedIn() {
        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("isLoggedIn", true).apply()
        homeUrl = "https://www.app-portal.example/services-9"
    }

    fun setLoggedOut() {
        context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("isLoggedIn", false).apply()
        homeUrl = "https://www.app-portal.example/main-page-blank"
    }


    private fun getLoginStatusFromStorage(): Boolean {
        val sharedPrefs = context.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
        return sharedPrefs.getBoolean("isLoggedIn", false)
    }
}
