package com.norlarix.sportlivemy

import android.content.Context
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startShowsTheInitPageWithTheSavedTokenAsCookie() {
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit().putString("token", "saved").commit()

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val webView = activity.findViewById<WebView>(R.id.webView)
        assertEquals("https://h5.home-portal.example/home", shadowOf(webView).lastLoadedUrl)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.secondWebView).visibility)
        val menu = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).menu
        assertEquals(listOf("Home", "Contact Us", "Setting"), (0 until menu.size()).map { menu.getItem(it).title.toString() })
        val cookies = CookieManager.getInstance()
        assertEquals("user_token=saved", cookies.getCookie("https://www.home-portal.example"))
        assertEquals("user_token=saved", cookies.getCookie("https://h5.home-portal.example"))
    }
}
