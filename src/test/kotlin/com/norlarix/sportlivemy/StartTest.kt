package com.norlarix.sportlivemy

import android.Manifest
import android.content.Context
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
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
        assertEquals(WebSettings.LOAD_DEFAULT, webView.settings.cacheMode)
        val secondWebView = activity.findViewById<WebView>(R.id.secondWebView)
        assertEquals(View.GONE, secondWebView.visibility)
        assertEquals(WebSettings.LOAD_NO_CACHE, secondWebView.settings.cacheMode)
        assertEquals(
            listOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        )
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.nav_home
        assertEquals("https://www.app-portal.example/main-page-blank", shadowOf(webView).lastLoadedUrl)
        val cookies = CookieManager.getInstance()
        assertEquals("user_token=saved", cookies.getCookie("https://www.home-portal.example"))
        assertEquals("user_token=saved", cookies.getCookie("https://h5.home-portal.example"))
    }
}
