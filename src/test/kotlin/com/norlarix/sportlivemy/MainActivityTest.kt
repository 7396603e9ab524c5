package com.norlarix.sportlivemy

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewFactory
import android.webkit.WebViewFactoryProvider
import android.widget.Button
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val activity: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val webView: WebView = activity.findViewById(R.id.webView)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun javaScriptBridgeSavesAndClearsTheToken() {
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as WebAppInterface
        val cookies = CookieManager.getInstance()

        bridge.receiveToken("t1", "u1")
        idle()
        val prefs = activity.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
        assertEquals("t1", prefs.getString("token", null))
        assertEquals("u1", prefs.getString("masked_uid", null))
        assertEquals("user_token=t1", cookies.getCookie("https://h5.member-hub.example"))
        assertEquals(1, shadowOf(webView).reloadInvocations)

        bridge.receiveToken("t1", "u1")
        idle()
        assertEquals(1, shadowOf(webView).reloadInvocations)
        assertEquals("t1", bridge.getToken())
        assertEquals("u1", bridge.getUserUid())

        bridge.clearToken()
        assertNull(bridge.getToken())
        assertNull(bridge.getUserUid())
        assertNull(cookies.getCookie("https://h5.member-hub.example"))
    }

    private class PageFileInput : WebChromeClient.FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle() = null
        override fun getFilenameHint() = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
    }

    /** Stands in for the device's WebView provider, which parses the chooser's result for parseResult. */
    private fun installWebViewProvider() {
        val loader = javaClass.classLoader
        val statics = Proxy.newProxyInstance(loader, arrayOf(WebViewFactoryProvider.Statics::class.java)) { _, _, args ->
            if (args[0] == Activity.RESULT_OK) (args[1] as Intent?)?.data?.let { arrayOf(it) } else null
        }
        val provider = Proxy.newProxyInstance(loader, arrayOf(WebViewFactoryProvider::class.java)) { _, _, _ -> statics }
        ReflectionHelpers.setStaticField(WebViewFactory::class.java, "sProviderInstance", provider)
    }

    @Test
    fun fileUploadHandsTheChosenFilesToThePage() {
        installWebViewProvider()
        val chrome = shadowOf(webView).webChromeClient
        val received = mutableListOf<Array<Uri>?>()
        val chosen = Uri.parse("content://media/external/images/media/7")

        assertTrue(chrome.onShowFileChooser(webView, { received.add(it) }, PageFileInput()))
        val chooser = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(chosen))
        assertArrayEquals(arrayOf(chosen), received.single())

        chrome.onShowFileChooser(webView, { received.add(it) }, PageFileInput())
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertNull(received.last())

        shadowOf(activity.application).checkActivities(true)
        assertEquals(false, chrome.onShowFileChooser(webView, { received.add(it) }, PageFileInput()))
        assertEquals("File Chooser Error", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginDialogShowsAtStartAndItsButtonsLoadTheirPages() {
        fun dialog() = activity.supportFragmentManager.findFragmentByTag("FullScreenDialogFragment") as FullScreenDialogFragment?
        val shown = dialog()!!
        val dialogWebView = shown.requireView().findViewById<WebView>(R.id.webView)
        val loginButton = shown.requireView().findViewById<Button>(R.id.login_button)
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, shown.dialog!!.window!!.attributes.height)
        assertEquals("https://h5.home-portal.example/home", shadowOf(dialogWebView).lastLoadedUrl)
        assertEquals("Login", loginButton.text)
        shadowOf(dialogWebView).webViewClient.onPageFinished(dialogWebView, "https://www.app-portal.example/services-9")
        assertEquals("Logout", loginButton.text)

        shown.requireView().findViewById<Button>(R.id.join_us_button).performClick()
        idle()
        assertEquals("https://www.app-portal.example/register", shadowOf(webView).lastLoadedUrl)
        assertNull(dialog())

        val second = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val secondDialog = second.supportFragmentManager.findFragmentByTag("FullScreenDialogFragment") as FullScreenDialogFragment
        secondDialog.requireView().findViewById<Button>(R.id.login_button).performClick()
        idle()
        assertEquals("https://www.app-portal.example/login", shadowOf(second.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertNull(second.supportFragmentManager.findFragmentByTag("FullScreenDialogFragment"))
    }

    @Test
    fun qrDownloadIsSavedToTheGalleryOrToastsTheFailure() {
        // As on a device, bytes that are no image decode to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val download = shadowOf(webView).downloadListener
        val onePixelPng = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="

        download.onDownloadStart("data:image/png;base64,$onePixelPng", "agent", "", "image/png", 0)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image saved to gallery: content://"))

        download.onDownloadStart("data:image/png;base64,bm90IGEgcG5n", "agent", "", "image/png", 0)
        assertEquals("Failed to save image", ShadowToast.getTextOfLatestToast())
    }
}
