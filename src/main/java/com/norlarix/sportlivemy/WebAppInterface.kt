/*
 * Lets page JavaScript, through the WebView bridge, store, read and clear a session token and a
 * masked user id in the MyAppPrefs preferences file. Saving a new token also writes it as a
 * user_token cookie for two member-hub hosts and reloads the activity's WebView. Clearing wipes
 * the whole preferences file and every WebView cookie.
 */
package com.norlarix.sportlivemy

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView

class WebAppInterface(private val context: Context) {

    @JavascriptInterface
    fun receiveToken(token: String, maskedUid: String) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
        val storedToken = sharedPreferences.getString("token", null)

        // An unchanged token returns early and skips the cookie writes and the reload.
        if (token == storedToken) {
            Log.d("WebViewBridge", "Token is the same, skipping reload")
            return
        }

        val editor = sharedPreferences.edit()
        editor.putString("token", token)
        editor.putString("masked_uid", maskedUid)
        editor.apply()

        Log.d("WebViewBridge", "✅ New Token saved")
        Log.d("WebViewBridge", "✅ UID saved: $maskedUid")

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        val cookieValue = "user_token=$token"
        cookieManager.setCookie("https://www.member-hub.example", cookieValue)
        cookieManager.setCookie("https://h5.member-hub.example", cookieValue)

        // flush writes the cookies to persistent storage now instead of waiting for
        // CookieManager's periodic sync.
        cookieManager.flush()
        Log.d("WebViewBridge", "✅ Cookies set for h5.member-hub.example")

        (context as MainActivity).runOnUiThread {
            val webView: WebView = context.findViewById(R.id.webView)
            webView.reload()
        }
    }

    @JavascriptInterface
    fun getUserUid(): String? {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
        val uid = sharedPreferences.getString("masked_uid", null)
        Log.d("WebViewBridge", "Retrieved UID: $uid")
        return uid
    }

    @JavascriptInterface
    fun getToken(): String? {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
        return sharedPreferences.getString("token", null)
    }

    @JavascriptInterface
    fun clearToken() {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
        // Removes every key in MyAppPrefs, both token and masked_uid; the isLoggedIn flag kept in
        // UserPrefs is not touched.
        sharedPreferences.edit().clear().apply()

        // Clear WebView cookies too
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.flush()

        Log.d("WebViewBridge", "❌ Token & Cookies cleared")
    }
}
