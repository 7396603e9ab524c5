/*
 * Robolectric tests that launch MainActivity and drive its views, WebView clients, download
 * listener and JavaScript bridge. They check which page each WebView shows, what lands in
 * SharedPreferences and cookies, and which toasts, dialogs and started intents appear. JUnit makes
 * a new test instance per method, so each test gets its own lazily launched activity. Any
 * preferences or package-manager entries that startup must see therefore have to be set before
 * activity or webView is first touched. Effects that are posted rather than run at once are
 * checked only after draining the main looper.
 */
package com.norlarix.sportlivemy

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewFactory
import android.webkit.WebViewFactoryProvider
import android.widget.Button
import android.widget.ImageButton
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * setup() runs the activity through create, start, resume and visible, so startup work has
     * finished when it returns. Each call builds a fresh activity, which the login dialog test
     * uses to relaunch with different saved state.
     */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    /**
     * The first access runs onCreate, so code placed before it can prepare state for startup.
     */
    private val activity: MainActivity by lazy { launch() }
    /**
     * Reading this also launches the activity if it has not run yet.
     */
    private val webView: WebView by lazy { activity.findViewById(R.id.webView) }

    /**
     * Runs every task queued on the paused main looper, such as fragment transactions, dialog
     * button handlers and posted bridge work.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun startShowsTheInitPageWithTheSavedTokenAsCookie() {
        // Written before the activity exists, so startup reads this token.
        RuntimeEnvironment.getApplication()
            .getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE).edit().putString("token", "saved").commit()

        assertEquals("https://h5.home-portal.example/home", shadowOf(webView).lastLoadedUrl)
        assertEquals(WebSettings.LOAD_DEFAULT, webView.settings.cacheMode)
        val secondWebView = activity.findViewById<WebView>(R.id.secondWebView)
        assertEquals(View.GONE, secondWebView.visibility)
        assertEquals(WebSettings.LOAD_NO_CACHE, secondWebView.settings.cacheMode)
        // All four permissions are asked in a single request, in this order.
        assertEquals(
            listOf(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
            shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()
        )
        // Without the isLoggedIn flag in UserPrefs, Home loads the blank main page rather than
        // services-9; compare bottomBarFollowsTheSavedLoginState.
        press(R.id.nav_home)
        assertEquals("https://www.app-portal.example/main-page-blank", shadowOf(webView).lastLoadedUrl)
        // The saved token is set as the user_token cookie on both the www and the h5 host of the
        // home site.
        val cookies = CookieManager.getInstance()
        assertEquals("user_token=saved", cookies.getCookie("https://www.home-portal.example"))
        assertEquals("user_token=saved", cookies.getCookie("https://h5.home-portal.example"))
    }

    @Test
    fun javaScriptBridgeSavesAndClearsTheToken() {
        // The bridge is registered under the JavaScript name Android; the cast fails if that name
        // holds another object.
        val bridge = shadowOf(webView).getJavascriptInterface("Android") as WebAppInterface
        val cookies = CookieManager.getInstance()

        // receiveToken stores the token and uid in MyAppPrefs, sets the cookie on the member hub's
        // h5 host and reloads the main WebView once.
        bridge.receiveToken("t1", "u1")
        // Idling first lets any work the bridge posted to the main looper run before the checks.
        idle()
        val prefs = activity.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
        assertEquals("t1", prefs.getString("token", null))
        assertEquals("u1", prefs.getString("masked_uid", null))
        assertEquals("user_token=t1", cookies.getCookie("https://h5.member-hub.example"))
        assertEquals(1, shadowOf(webView).reloadInvocations)

        // Repeating the same token and uid does not reload again; the count stays at 1.
        bridge.receiveToken("t1", "u1")
        idle()
        assertEquals(1, shadowOf(webView).reloadInvocations)
        assertEquals("t1", bridge.getToken())
        assertEquals("u1", bridge.getUserUid())

        // clearToken removes both saved values and the cookie, so both getters then return null.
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
        // Every call on Statics is answered as parseResult(resultCode, intent) would be. RESULT_OK
        // with data yields a one-element array holding that Uri; anything else yields null.
        val statics = Proxy.newProxyInstance(loader, arrayOf(WebViewFactoryProvider.Statics::class.java)) { _, _, args ->
            if (args[0] == Activity.RESULT_OK) (args[1] as Intent?)?.data?.let { arrayOf(it) } else null
        }
        // Every provider method returns statics, so getStatics hands back the object above.
        val provider = Proxy.newProxyInstance(loader, arrayOf(WebViewFactoryProvider::class.java)) { _, _, _ -> statics }
        // WebViewFactory returns this cached instance instead of loading a provider, so
        // FileChooserParams.parseResult reaches statics.
        ReflectionHelpers.setStaticField(WebViewFactory::class.java, "sProviderInstance", provider)
    }

    @Test
    fun fileUploadHandsTheChosenFilesToThePage() {
        // Must run before a chooser result arrives, since parsing that result goes through the
        // provider.
        installWebViewProvider()
        val chrome = shadowOf(webView).webChromeClient
        val received = mutableListOf<Array<Uri>?>()
        val chosen = Uri.parse("content://media/external/images/media/7")

        // onShowFileChooser returns true once it has started the chooser; the lambda records what
        // the page's callback receives.
        assertTrue(chrome.onShowFileChooser(webView, { received.add(it) }, PageFileInput()))
        val chooser = shadowOf(activity).nextStartedActivityForResult
        // receiveResult delivers the result for that exact intent, as onActivityResult would. The
        // chosen Uri reaches the callback exactly once.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(chosen))
        assertArrayEquals(arrayOf(chosen), received.single())

        chrome.onShowFileChooser(webView, { received.add(it) }, PageFileInput())
        // A cancelled chooser still calls the callback, with null.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertNull(received.last())

        // With checkActivities(true), starting an intent that no activity resolves throws. The
        // chooser then returns false and shows a toast.
        shadowOf(activity.application).checkActivities(true)
        assertEquals(false, chrome.onShowFileChooser(webView, { received.add(it) }, PageFileInput()))
        assertEquals("File Chooser Error", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun loginDialogShowsAtStartAndItsButtonsLoadTheirPages() {
        // Looked up afresh each time, because the fragment is removed once a dialog button is
        // used, and the lookup then returns null.
        fun dialog() = activity.supportFragmentManager.findFragmentByTag("FullScreenDialogFragment") as FullScreenDialogFragment?
        val shown = dialog()!!
        val dialogWebView = shown.requireView().findViewById<WebView>(R.id.webView)
        val loginButton = shown.requireView().findViewById<Button>(R.id.login_button)
        // The dialog window is stretched to full height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, shown.dialog!!.window!!.attributes.height)
        assertEquals("https://h5.home-portal.example/home", shadowOf(dialogWebView).lastLoadedUrl)
        assertEquals("Login", loginButton.text)
        // When a services-9 page finishes inside the dialog, the button label switches to Logout.
        shadowOf(dialogWebView).webViewClient.onPageFinished(dialogWebView, "https://www.app-portal.example/services-9")
        assertEquals("Logout", loginButton.text)

        // Join us loads the register page in the main WebView and dismisses the dialog. Idling
        // lets the fragment removal complete.
        shown.requireView().findViewById<Button>(R.id.join_us_button).performClick()
        idle()
        assertEquals("https://www.app-portal.example/register", shadowOf(webView).lastLoadedUrl)
        assertNull(dialog())

        val prefs = activity.getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
        // Each pass relaunches with token t1 saved. The page last finished in the dialog decides
        // the button label, and with it whether the token survives.
        for (page in listOf("https://www.app-portal.example/register", "https://www.app-portal.example/services-9")) {
            prefs.edit().putString("token", "t1").commit()
            val second = launch()
            val secondDialog = second.supportFragmentManager.findFragmentByTag("FullScreenDialogFragment") as FullScreenDialogFragment
            val secondWebView = secondDialog.requireView().findViewById<WebView>(R.id.webView)
            shadowOf(secondWebView).webViewClient.onPageFinished(secondWebView, page)
            // Under either label, the button loads the login page in the main WebView and closes
            // the dialog.
            secondDialog.requireView().findViewById<Button>(R.id.login_button).performClick()
            idle()
            assertEquals("https://www.app-portal.example/login", shadowOf(second.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
            assertNull(second.supportFragmentManager.findFragmentByTag("FullScreenDialogFragment"))
            // Only Logout, on the services-9 page, clears the saved token.
            assertEquals(if (page.endsWith("services-9")) null else "t1", prefs.getString("token", null))
        }
    }

    @Test
    fun qrDownloadIsSavedToTheGalleryOrToastsTheFailure() {
        // As on a device, bytes that are no image decode to null.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // Besides ordinary downloads, the listener handles data: URLs that carry base64 images.
        val download = shadowOf(webView).downloadListener
        val onePixelPng = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="

        // A payload that decodes as an image is saved as a gallery item, and the toast names its
        // content Uri.
        download.onDownloadStart("data:image/png;base64,$onePixelPng", "agent", "", "image/png", 0)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Image saved to gallery: content://"))

        // A payload that does not decode as an image ends in the failure toast rather than an
        // exception.
        download.onDownloadStart("data:image/png;base64,bm90IGEgcG5n", "agent", "", "image/png", 0)
        assertEquals("Failed to save image", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Feeds one URL to the main WebView's client as a main-frame GET with a user gesture. It
     * returns shouldOverrideUrlLoading's answer, where true means the app handled the URL itself.
     */
    private fun route(url: String) = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    })

    /**
     * Setting selectedItemId runs the bar's selection listener, as a tap would. For an item that
     * is already selected, the bar calls its reselect listener instead.
     */
    private fun press(item: Int) {
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = item
    }

    /**
     * Visibility of the toolbar and then the bottom bar, as a two-element list.
     */
    private fun barsShown() = listOf(R.id.toolbar, R.id.bottom_navigation).map { activity.findViewById<View>(it).visibility == View.VISIBLE }

    @Test
    fun installReferrerRegionPicksTheHomePageAndSideMenu() {
        // Stands in for the Play Store's install-referrer service, which no machine here has.
        val app = RuntimeEnvironment.getApplication()
        // The component and action that the install-referrer client binds to. Installing the
        // package, adding the service and giving it a matching intent filter let the bind resolve.
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = store.packageName; longVersionCode = 80837300 })
        shadowOf(app.packageManager).addServiceIfNotPresent(store)
        shadowOf(app.packageManager).addIntentFilterForService(store, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        // c ignores its argument and returns a Bundle whose install_referrer string carries
        // region=th.
        val referrer = object : IGetInstallReferrerService.Stub() {
            override fun c(args: Bundle) = Bundle().apply { putString("install_referrer", "utm_source=x&region=th") }
        }
        // bindService to this component now connects to the local binder above.
        shadowOf(app).setComponentNameAndServiceForBindService(store, referrer)

        // MainActivity starts and binds the stand-in service, which answers on the main looper.
        activity
        // Idling lets the connection and the referrer reply run. The region is then saved in the
        // prefs file, not MyAppPrefs, and the home page gets the -th suffix.
        idle()
        assertEquals("th", app.getSharedPreferences("prefs", Context.MODE_PRIVATE).getString("homepage_region", null))
        assertEquals("https://www.live-portal.example/main-page-blank-th", shadowOf(webView).lastLoadedUrl)
        // The side menu takes the same region suffix.
        activity.findViewById<ImageButton>(R.id.hamburger_icon).performClick()
        assertEquals("https://www.live-portal.example/side-menu-th", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun hamburgerLoadsTheDefaultSideMenuWithoutARegion() {
        // With no saved region, the side menu URL has no suffix.
        activity.findViewById<ImageButton>(R.id.hamburger_icon).performClick()
        assertEquals("https://www.live-portal.example/side-menu", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun inAppLinksLoadInTheMainWebViewAndTheBarsShowOnlyOnListedPages() {
        // A register link on the live site stays in the main WebView and hides both bars.
        assertTrue(route("https://www.live-portal.example/register?ref=1"))
        assertEquals("https://www.live-portal.example/register?ref=1", shadowOf(webView).lastLoadedUrl)
        assertEquals(listOf(false, false), barsShown())

        press(R.id.nav_contact_us)
        // Pages on the listed set show both bars even with a query string attached.
        assertTrue(route("https://h5.home-portal.example/home?from=login"))
        assertEquals(listOf(true, true), barsShown())
        assertEquals("https://h5.home-portal.example/home?from=login", shadowOf(webView).lastLoadedUrl)
        // Home afterwards loads the home page without the query.
        press(R.id.nav_home)
        assertEquals("https://h5.home-portal.example/home", shadowOf(webView).lastLoadedUrl)

        // The mirror site's hash login route is rewritten to the live site's partner login page.
        assertTrue(route("https://h5.mirror02.example/#/login"))
        assertEquals("https://www.live-portal.example/partnerlogin", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun otherLinksGoToAppsTheWebViewOrTheSecondWebView() {
        // A chat link goes to an external app through ACTION_VIEW and counts as handled.
        assertTrue(route("https://t.me/sportlive"))
        val chat = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, chat.action)
        assertEquals(Uri.parse("https://t.me/sportlive"), chat.data)

        // A custom-scheme link that no app resolves is still reported as handled, but ends in a
        // toast.
        shadowOf(activity.application).checkActivities(true)
        assertTrue(route("jqk://lobby"))
        assertEquals("LionKing app not found or cannot handle the request", ShadowToast.getTextOfLatestToast())

        // A data: URL is not overridden, so the WebView loads it itself.
        assertEquals(false, route("data:text/html,hi"))

        val secondWebView = activity.findViewById<WebView>(R.id.secondWebView)
        // Any other https link opens in the second WebView, which becomes visible while the main
        // WebView keeps its page.
        assertTrue(route("https://news.example/match"))
        assertEquals(View.VISIBLE, secondWebView.visibility)
        assertEquals("https://news.example/match", shadowOf(secondWebView).lastLoadedUrl)
        assertEquals("https://h5.home-portal.example/home", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun pageFinishedStopsScrollingPointsHomeAfterLoginAndSetsTheBars() {
        val client = shadowOf(webView).webViewClient
        // A main page finishing runs no script.
        client.onPageFinished(webView, "https://www.live-portal.example/main-page")
        assertNull(shadowOf(webView).lastEvaluatedJavascript)

        // On the login page, the client stops scrolling through JavaScript and hides both bars.
        client.onPageFinished(webView, "https://www.live-portal.example/login")
        assertEquals("document.body.style.overflow = 'hidden';", shadowOf(webView).lastEvaluatedJavascript)
        assertEquals(listOf(false, false), barsShown())
        // After the login page has finished, Home loads services-9 instead of the home page.
        press(R.id.nav_contact_us)
        press(R.id.nav_home)
        assertEquals("https://www.live-portal.example/services-9", shadowOf(webView).lastLoadedUrl)

        // Setting loads its page. Finishing that page, passed as the WebView's current url, shows
        // both bars again.
        press(R.id.nav_setting)
        client.onPageFinished(webView, webView.url)
        assertEquals(listOf(true, true), barsShown())
    }

    @Test
    fun backConfirmsClosingTheSecondWebView() {
        val secondWebView = activity.findViewById<WebView>(R.id.secondWebView)
        route("https://news.example/match")

        // While the second WebView is open, Back asks for confirmation instead of leaving.
        activity.onBackPressed()
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Confirm", shadowOf(confirm).title)
        // The negative button leaves the second page open.
        confirm.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(View.VISIBLE, secondWebView.visibility)

        activity.onBackPressed()
        // Confirming hides the second WebView, blanks it, clears its history and shows a toast.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(View.GONE, secondWebView.visibility)
        assertEquals("about:blank", shadowOf(secondWebView).lastLoadedUrl)
        assertTrue(shadowOf(secondWebView).wasClearHistoryCalled())
        assertEquals("Page closed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun backLeavesTheMirrorRegisterPageThenGoesBackThenCloses() {
        route("https://h5.mirror03.example/#/login/register?code=1")
        // On the mirror register route, Back loads the home site's partner login page instead of
        // going back.
        activity.onBackPressed()
        assertEquals("https://www.home-portal.example/home/partnerlogin", shadowOf(webView).lastLoadedUrl)

        // When the WebView has history, Back goes back one page and the activity stays open.
        shadowOf(webView).setCanGoBack(true)
        activity.onBackPressed()
        assertEquals(1, shadowOf(webView).goBackInvocations)
        assertEquals(false, activity.isFinishing)

        // With no history left, Back finishes the activity.
        shadowOf(webView).setCanGoBack(false)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun otherDownloadsGoToDownloadManager() {
        // An ordinary https download is queued with DownloadManager. The filename from
        // Content-Disposition becomes both the title and the destination's last path segment.
        shadowOf(webView).downloadListener.onDownloadStart("https://files.example/get?id=4", "agent",
            "attachment; filename=\"fixtures.pdf\"", "application/pdf", 100)

        val manager = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        val request = shadowOf(manager.getRequest(0))
        assertEquals(Uri.parse("https://files.example/get?id=4"), request.uri)
        assertEquals("fixtures.pdf", request.title)
        assertEquals("fixtures.pdf", request.destination.lastPathSegment)
        assertEquals("Downloading File", ShadowToast.getTextOfLatestToast())

        // A blob: URL is not queued; the failure toast shows instead.
        shadowOf(webView).downloadListener.onDownloadStart("blob:https://h5.home-portal.example/4", "agent", "", "text/csv", 100)
        assertEquals("Failed to download file", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun pageCameraAndMicrophoneAreGrantedOnceTheUserAllowsWithTheirPermission() {
        val answers = mutableListOf<List<String>?>()
        // Sends a page request for camera and microphone, checks that the prompt names the page's
        // origin, and presses the given button.
        fun ask(answer: Int) {
            shadowOf(webView).webChromeClient.onPermissionRequest(object : PermissionRequest() {
                override fun getOrigin() = Uri.parse("https://h5.home-portal.example")
                override fun getResources() = arrayOf(RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE)
                override fun grant(resources: Array<String>) { answers.add(resources.toList()) }
                override fun deny() { answers.add(null) }
            })
            val prompt = ShadowAlertDialog.getLatestAlertDialog()
            assertTrue(shadowOf(prompt).message.contains("https://h5.home-portal.example"))
            prompt.getButton(answer).performClick()
            idle()
        }
        // Only CAMERA is held at first, so allowing grants video capture alone.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        ask(AlertDialog.BUTTON_POSITIVE)
        // With RECORD_AUDIO held as well, allowing grants both resources; declining calls deny.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ask(AlertDialog.BUTTON_POSITIVE)
        ask(AlertDialog.BUTTON_NEGATIVE)
        val both = listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE)
        // Answers in call order: video only, both, then the denial recorded as null.
        assertEquals(listOf(listOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE), both, null), answers)
    }

    @Test
    fun bottomBarFollowsTheSavedLoginState() {
        // Login state lives in a separate UserPrefs file, written here before the activity is
        // touched.
        RuntimeEnvironment.getApplication().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("isLoggedIn", true).commit()
        press(R.id.nav_contact_us)
        assertEquals("https://www.app-portal.example/contact-us", shadowOf(webView).lastLoadedUrl)
        press(R.id.nav_setting)
        assertEquals("https://www.app-portal.example/setting", shadowOf(webView).lastLoadedUrl)
        // With isLoggedIn set, Home loads services-9.
        press(R.id.nav_home)
        assertEquals("https://www.app-portal.example/services-9", shadowOf(webView).lastLoadedUrl)
    }
}
