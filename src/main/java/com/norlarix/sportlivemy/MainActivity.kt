/*
 * Hosts a full-screen web app in two WebViews: the main view shows the portal pages, and a second
 * overlay view opens links that the router does not match. onCreate hides the system bars, asks
 * for runtime permissions, configures both views, turns a stored token into cookies and loads the
 * start page. It then asks the install referrer for a region, and once it answers, loadWebView
 * swaps in a regional home page and side-menu link. Page navigations pass through
 * shouldOverrideUrlLoading, which tests URL prefixes in order and reloads in place, redirects
 * login mirrors, hands links to other apps or opens the overlay. The chrome client and download
 * listener pass page requests for camera, microphone, file picking and downloads on to Android,
 * and Back closes the overlay before it walks the main view's history.
 */
package com.norlarix.sportlivemy

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * Shared state across callbacks: filePathCallback holds the single chooser answer still owed to a
 * page, and secondWebView's visibility is what marks the overlay as open for onBackPressed.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var webView: WebView
    private lateinit var secondWebView: WebView
    /**
     * Set in onShowFileChooser and answered then cleared in onActivityResult, so at most one
     * chooser callback is pending at a time.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private val fileChooserResultCode = 1
    /**
     * Together with the mirror hosts and wbAppUrlScheme below, any URL starting with one of these
     * is not shown; the router sends the view to the partner login page instead.
     */
    private val wbLoginUrl = "https://h5.portal-one.example/#/login"
    private val wbNewLoginUrl = "https://h5.portal-two.example/#/login"

    private val wbNewLoginUrlv2 = "https://h5.mirror02.example/"
    private val wbNewLoginUrlv3 = "https://h5.mirror03.example/"
    private val wbNewLoginUrlv4 = "https://h5.mirror04.example/"
    private val wbNewLoginUrlv5 = "https://h5.mirror05.example/"
    private val wbNewLoginUrlv6 = "https://h5.mirror06.example/"

    private val homePage = "https://h5.home-portal.example/home"
    private val registerPage = "https://www.live-portal.example/register"
    private val sideMenu = "https://www.live-portal.example/side-menu-v2"
    private val loginPage = "https://www.live-portal.example/login"
    private val norlaRixLoginGL = "https://www.official-portal.example/official-v2"
    private val norlaRixLoginCS = "https://www.official-portal.example/official-cs"
    private val loginClaim = "https://www.home-portal.example/login/claim"
    /**
     * Same value as homePage, so a link to the start page is always taken by the earlier homePage
     * branch.
     */
    private val initPage = "https://h5.home-portal.example/home"
    private val loginCheckIn = "https://www.home-portal.example/login/checkIn"
    private val eventPage = "https://www.home-portal.example/eventpage"
    private val norlaRix1 = "https://www.live-portal.example/partnerlogin"
    private val norlaRix = "https://www.home-portal.example/home/partnerlogin"
    private val norlaRixAngpauRegister = "https://www.home-portal.example/"
    private val norlaRixLoginClaim = "https://www.claim-portal.example/login/claim"
    private val norlaRixAngpauLogin = "https://www.home-portal.example/login"
    private val telegramUrl = "https://t.me/"
    private val whatsappUrl = "https://wa.me/"
    private val googleFormShortenUrl = "https://forms.gle/"
    private val googleFormUrl = "https://docs.google.com/"
    private val wbAppUrlScheme = "norlarix://"
    private val tgtLive = "http://www.tv-portal.example/"

    /**
     * These schemes are never loaded in a WebView; the router passes them to handleCustomScheme so
     * an installed app can open them.
     */
    private val lionKingUrlScheme = "jqk://"
    private val mega88UrlScheme = "lobbymega88release://"

    private var isLoggedIn: Boolean = false

    private lateinit var bottomNavigationBar: BottomNavigationBar

    private lateinit var toolbar: Toolbar
    private var hideBar: HideBar? = null

    private lateinit var referrerClient: InstallReferrerClient

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity is started. The callback gets one map entry per requested permission, and only
     * the granted ones are forwarded.
     */
    private val requestMultiplePermissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        permissions.entries.forEach {
            val permissionName = it.key
            val isGranted = it.value
            if (isGranted) {
                onPermissionGranted(permissionName)
            }
        }
    }

    private lateinit var appUpdateManager: AppUpdateManager

    companion object {
        private const val UPDATE_REQUEST_CODE = 1001
    }
    @SuppressLint("SetJavaScriptEnabled", "WrongConstant")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Hide system bars
        val controller = WindowInsetsControllerCompat(window, window.decorView)
        // A swipe brings the bars back only for a moment, after which they hide again by
        // themselves.
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())

        toolbar = findViewById(R.id.toolbar)

        // Request necessary permissions
        requestMultiplePermissions()

        webView = findViewById(R.id.webView)
        secondWebView = findViewById(R.id.secondWebView)

        // Set up WebViews
        setupWebView(webView)
        // The main view caches normally, while the overlay below always loads from the network and
        // starts with no back history.
        webView.settings.cacheMode = WebSettings.LOAD_DEFAULT

        setupWebView(secondWebView)
        secondWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        secondWebView.clearHistory()

        appUpdateManager = AppUpdateManagerFactory.create(this)
        referrerClient = InstallReferrerClient.newBuilder(this).build()

        webView.settings.javaScriptEnabled = true
        // Only the main view gets the "Android" JavaScript interface, so pages opened in the
        // overlay cannot call it.
        webView.addJavascriptInterface(WebAppInterface(this), "Android")

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        // Restore previous token
        val prefs = getSharedPreferences("MyAppPrefs", Context.MODE_PRIVATE)
        // The token lives in the "MyAppPrefs" file, while the referrer region is kept in a
        // separate "prefs" file read by loadWebView.
        val savedToken = prefs.getString("token", null)

        if (savedToken != null) {
            // The same cookie is set on both hosts and flushed before any load, so the first
            // request for initPage already carries it; a stored token abc123 becomes
            // "user_token=abc123".
            val cookieString = "user_token=$savedToken"
            cookieManager.setCookie("https://www.home-portal.example", cookieString)
            cookieManager.setCookie("https://h5.home-portal.example", cookieString)
            cookieManager.flush()
            Log.d("WebView", "✅ Pre-set cookies for saved token")
        }

        // Install Referrer
        referrerClient.startConnection(object : InstallReferrerStateListener {
            // This answer comes after onCreate has already started initPage at the end of setup.
            // Each of the three outcomes ends the connection and calls loadWebView once, so the
            // regional page replaces the start page whatever the referrer result.
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    // The referrer arrives as a raw query string such as "utm_source=x&region=th".
                    // It is not a full URL.
                    val rawReferrer = referrerClient.installReferrer.installReferrer
                    Log.d("Referrer", "Raw: $rawReferrer")

                    // The referrer is a query string; parse it against a placeholder base URL
                    val queryUri = Uri.parse("https://dummy.url/?$rawReferrer")
                    val region = queryUri.getQueryParameter("region")

                    // The stored region is overwritten only when the referrer carries one;
                    // otherwise a value saved on an earlier launch stays in use.
                    if (region != null) {
                        getSharedPreferences("prefs", Context.MODE_PRIVATE)
                            .edit().putString("homepage_region", region).apply()
                    }

                    referrerClient.endConnection()
                    loadWebView()
                } else if (responseCode == InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED ||
                    responseCode == InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE) {
                    Log.w("Referrer", "Referrer API not available")
                    referrerClient.endConnection()
                    loadWebView()
                } else {
                    Log.w("Referrer", "Unknown response: $responseCode")
                    referrerClient.endConnection()
                    loadWebView()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                Log.d("Referrer", "Disconnected")
            }
        })

        hideBar = HideBar(this)

        // Enable autofill for the main WebView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        }

        // The start page loads right away instead of waiting for the referrer, which can take a
        // while or never answer.
        webView.loadUrl(initPage)
        Log.d("WebView", "webView.loadUrl: $initPage")
        // The dialog gets whatever webView.url reports just after loadUrl was started, which may
        // not yet be the finished page.
        FullScreenDialogFragment().apply {
            arguments = Bundle().apply { putString("current_url", webView.url) }
        }.show(supportFragmentManager, "FullScreenDialogFragment")

        // Assigned last in onCreate; the router's homePage branch and onPageFinished read this
        // lateinit field, so it must be set before those callbacks reach it.
        bottomNavigationBar = BottomNavigationBar(this)
        bottomNavigationBar.setupBottomNavigation(
            findViewById(R.id.bottom_navigation),
            webView
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus comes back after dialogs and other windows close, and the bars are hidden again
        // each time in the same way as in onCreate.
        if (hasFocus) {
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == fileChooserResultCode) {
            // parseResult yields null when the user cancels, which still counts as the page's
            // single answer; clearing the field keeps a later result from answering the same
            // callback twice.
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            filePathCallback = null
        }
    }

    /**
     * A loadUrl call from code does not pass through shouldOverrideUrlLoading, so this URL loads
     * in the main view as given, even if the router would redirect it.
     */
    fun loadUrlInWebView(url: String) {
        webView.loadUrl(url)
    }

    override fun onPause() {
        super.onPause()
        // Only the main view is paused and resumed; the overlay keeps running while the activity
        // is in the background.
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView(webView: WebView) {
        val webSettings = webView.settings
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        // Pages cannot read file: URLs, but content: URIs, such as those returned by the file
        // chooser, stay readable.
        webSettings.allowFileAccess = false
        webSettings.allowContentAccess = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        // Media can start without a tap, which streaming pages rely on to autoplay.
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true)
        webSettings.displayZoomControls = false

        // Each view gets its own client instance, so in the overlay itself an unmatched link calls
        // loadWithSecondWebView and simply loads in the overlay.
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d("WebView", "🚀 Page Started: $url")


            }

            @SuppressLint("SuspiciousIndentation")
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                val url = request?.url
                 // This builds a new HideBar on every navigation instead of reusing the hideBar
                 // field.
                 HideBar(this@MainActivity).hidethenav(webView)

                if (url != null) {
                    val urlString = url.toString()

                    if (urlString.startsWith(registerPage)) {
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Register URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith(homePage)) {
                        // Reaching the home page also points the bottom bar's home button back at
                        // homePage, undoing the services page set on the login page in
                        // onPageFinished.
                        bottomNavigationBar.updateHomeUrl(homePage)
                        Log.d("Login", "✅ User logged in")
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Home URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith(norlaRix) || urlString.startsWith(norlaRix1)) {
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Home URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith(loginClaim)) {
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Home URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith(loginCheckIn)) {
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Home URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith(eventPage)) {
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Home URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith(norlaRixAngpauRegister)) {
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Home URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith(tgtLive)) {
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Login URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith(norlaRixLoginGL)) {
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Login URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith(norlaRixLoginClaim)) {
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Login URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith(sideMenu)) {
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Home URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith("blob:") ||
                        urlString.startsWith("about:") ||
                        urlString.startsWith("javascript:") ||
                        urlString.startsWith("data:")) {
                        // Returning false lets the WebView handle these schemes itself, so they
                        // never open the overlay or another app.
                        return false
                    }

                    else if (urlString.startsWith(initPage)) {
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Home URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith("https://h5.mirror01.example/#/Register?")) {
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Home URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith("https://h5.mirror03.example/#/login/register")) {
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Home URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith("https://h5.home-portal.example")) {
                        // Any other page on the h5.home-portal.example host stays in the same
                        // view.
                        view?.loadUrl(urlString)
                        Log.d("WebView", "Home URL: $urlString")
                        return true
                    }

                    else if (urlString.startsWith(wbLoginUrl) ||
                        urlString.startsWith(wbNewLoginUrl) ||
                        urlString.startsWith(wbNewLoginUrlv2) ||
                        urlString.startsWith(wbAppUrlScheme) ||
                        urlString.startsWith(wbNewLoginUrlv3) ||
                        urlString.startsWith(wbNewLoginUrlv4) ||
                        urlString.startsWith(wbNewLoginUrlv5) ||
                        urlString.startsWith(wbNewLoginUrlv6)) {
                        // Every listed prefix, including the app's own scheme, lands on one fixed
                        // page with the same value as norlaRix1; the path and query of the
                        // incoming URL are dropped.
                        view?.loadUrl( "https://www.live-portal.example/partnerlogin")
                        Log.d("WebView", "Navigating directly to norlaRix: https://www.live-portal.example/partnerlogin")
                        return true
                    }

                    else if (urlString.startsWith(telegramUrl) ||
                        urlString.startsWith(whatsappUrl) ||
                        urlString.startsWith(googleFormUrl) ||
                        urlString.startsWith(googleFormShortenUrl)) {
                        // Messaging and form links open in whichever app or browser handles them,
                        // leaving the WebView where it was.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlString))
                        startActivity(intent)
                        return true
                    }

                    else if (urlString.startsWith(mega88UrlScheme)) {
                        handleCustomScheme(urlString, "Mega88")
                        return true
                    }

                    else if (urlString.startsWith(lionKingUrlScheme)) {
                        handleCustomScheme(urlString, "LionKing")
                        return true
                    }

                    else {
                        // Any URL that none of the branches matched opens in the overlay, which is
                        // drawn over the main view.
                        loadWithSecondWebView(urlString)
                        Log.d("WebView", "Browsing URL secondWebView (else): $urlString")
                    }
                } else {
                    Log.e("WebView", "Error: no internet connect!")
                }
                // This return is also reached when the request has no URL, so that navigation is
                // cancelled.
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)



                // Disable scrolling on certain pages
                val noScrollPages = listOf(
                    "https://www.live-portal.example/login",
                    "https://www.live-portal.example/register",
                    "https://www.live-portal.example/main-page-blank",
                    "https://www.live-portal.example/contact-us",
                )

                if (url != null && noScrollPages.contains(url)) {
                    view?.evaluateJavascript("document.body.style.overflow = 'hidden';", null)
                }

                if (url == "https://www.live-portal.example/login") {
                   // On the exact login page the bottom bar's home button is redirected to the
                   // services page.
                   bottomNavigationBar.updateHomeUrl("https://www.live-portal.example/services-9")
                }
                // Runs after every finished page, including redirects, so the navigation bars stay
                // hidden once a page has loaded.
                HideBar(this@MainActivity).hidethenav(webView)
            }



            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                Log.e("WebView", "Received error: $error")
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                val statusCode = errorResponse?.statusCode
                val reasonPhrase = errorResponse?.reasonPhrase
                // When request is null, toString on the null value gives the text "null", so the
                // log line still prints.
                val url = request?.url.toString()
                Log.e("WebView", "Received HTTP error. Code: $statusCode, Description: $reasonPhrase, URL: $url")
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                val resources = request.resources
                val granted = mutableListOf<String>()

                // A resource is kept only when the matching runtime permission is already held.
                // The kept ones are granted in one call once the user allows the page's origin;
                // a request has one answer. A request with none kept is neither granted nor
                // denied, so it stays pending.
                for (resource in resources) {
                    when (resource) {
                        PermissionRequest.RESOURCE_VIDEO_CAPTURE -> {
                            if (ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                granted.add(PermissionRequest.RESOURCE_VIDEO_CAPTURE)
                            }
                        }
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE -> {
                            if (ContextCompat.checkSelfPermission(this@MainActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                                granted.add(PermissionRequest.RESOURCE_AUDIO_CAPTURE)
                            }
                        }
                    }
                }
                if (granted.isNotEmpty()) {
                    AlertDialog.Builder(this@MainActivity).setTitle("Permission")
                        .setMessage("Allow ${request.origin} to use the camera or microphone?")
                        .setPositiveButton("Allow") { _, _ -> request.grant(granted.toTypedArray()) }
                        .setNegativeButton("Deny") { _, _ -> request.deny() }
                        .show()
                }
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                // A new chooser request first answers any older pending callback with null, since
                // the WebView waits for one answer per callback.
                this@MainActivity.filePathCallback?.onReceiveValue(null)
                this@MainActivity.filePathCallback = filePathCallback

                val intent = fileChooserParams.createIntent()
                try {
                    // The result comes back through onActivityResult under fileChooserResultCode.
                    startActivityForResult(intent, fileChooserResultCode)
                } catch (e: Exception) {
                    Toast.makeText(this@MainActivity, "File Chooser Error", Toast.LENGTH_SHORT).show()
                    // Returning false tells the WebView that no chooser was shown.
                    return false
                }
                return true
            }
        }

        webView.setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
            if (url.startsWith("data:image/png;base64,")) {
                // 22 is the length of "data:image/png;base64,", so only the Base64 payload is
                // decoded.
                val base64Data = url.substring(22)
                val decodedBytes = Base64.decode(base64Data, Base64.DEFAULT)
                // decodeByteArray returns null on undecodable bytes, which ends in the failed
                // toast below.
                val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)

                // Every saved data-URL image uses the same display name, QR.png.
                val imageUri = bitmap?.let { saveImageToGallery(it, "QR.png") }
                if (imageUri != null) {
                    Toast.makeText(
                        applicationContext,
                        "Image saved to gallery: $imageUri",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(applicationContext, "Failed to save image", Toast.LENGTH_LONG)
                        .show()
                }
            } else if (!URLUtil.isNetworkUrl(url)) {
                // DownloadManager takes only http and https, so a blob: or other data: URL fails.
                Toast.makeText(applicationContext, "Failed to download file", Toast.LENGTH_LONG).show()
            } else {
                // Any other http or https download is handed to DownloadManager, which continues
                // after the activity closes. Completion is shown only as a notification.
                val request = DownloadManager.Request(url.toUri())
                request.setMimeType(mimeType)
                request.addRequestHeader("User-Agent", userAgent)
                request.setDescription("Downloading file...")
                // Title and file name use the same guess; for .../files/report.pdf with no
                // Content-Disposition header both come out as report.pdf.
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimeType))
                request.allowScanningByMediaScanner()
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                request.setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    URLUtil.guessFileName(url, contentDisposition, mimeType)
                )
                val dm = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                dm.enqueue(request)
                Toast.makeText(
                    applicationContext,
                    "Downloading File",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }
    override fun onBackPressed() {
        // An open overlay takes priority: Back asks for confirmation and never moves the main
        // view's history.
        if (secondWebView.visibility == View.VISIBLE) {
            AlertDialog.Builder(this).setTitle("Confirm")
                .setMessage("Are you sure you want to close this page?")
                .setPositiveButton("Yes") { _, _ ->
                    hideAndClearSecondWebView()
                }
                .setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else {
            val currentUrl = webView.url
            // From the mirror's register route, Back jumps to the partner login instead of
            // stepping back through history.
            if (currentUrl != null && currentUrl.startsWith("https://h5.mirror03.example/#/login/register")) {
                webView.loadUrl("https://www.home-portal.example/home/partnerlogin")
            } else if (webView.canGoBack()) {
                webView.goBack()
            } else {
                // With no history left, the default Back behaviour runs and the activity finishes.
                super.onBackPressed()
            }
        }
    }

    private fun hideAndClearSecondWebView() {
        Toast.makeText(this,
            "Going back, please wait...",
            Toast.LENGTH_SHORT).show()

        // Hiding the view first lets the main view show again at once. Loading about:blank stops
        // the old page from running, and clearCache(true) also drops disk files. The cache is
        // shared by the whole app, so the main view loses its cache as well.
        secondWebView.visibility = View.GONE
        secondWebView.loadUrl("about:blank")
        secondWebView.clearHistory()
        secondWebView.clearCache(true)
        secondWebView.invalidate()

        Toast.makeText(this,
            "Page closed",
            Toast.LENGTH_SHORT).show()
    }

    private fun loadWithSecondWebView(url: String) {
        // The overlay is made visible before the load so it covers the main view while the page
        // loads.
        secondWebView.visibility = View.VISIBLE
        secondWebView.loadUrl(url)
        Log.d("WebView", "Second WebView is loading: $url")
    }

    private fun requestMultiplePermissions() {
        val permissions = mutableListOf<String>()

        // POST_NOTIFICATIONS exists only from API 33, so it is requested only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.POST_NOTIFICATIONS)
        }
        permissions.add(Manifest.permission.CAMERA)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)

        // All permissions go through one launch; the callback reports each one, including those
        // already granted, which need no prompt.
        requestMultiplePermissionsLauncher.launch(permissions.toTypedArray())
    }

    private fun onPermissionGranted(permissionName: String) {
        when (permissionName) {
            Manifest.permission.POST_NOTIFICATIONS -> {
            }
            Manifest.permission.CAMERA -> {
            }
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
            }
            Manifest.permission.READ_EXTERNAL_STORAGE -> {
            }
            else -> {
            }
        }
    }

    private fun handleCustomScheme(urlString: String, appName: String) {
        val intent = Intent(Intent.ACTION_VIEW, urlString.toUri())
        // Starts the other app in its own task, so it does not stack onto this activity's back
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // ActivityNotFoundException means no installed app handles the scheme; appName only
            // labels the toast.
            Toast.makeText(this, "$appName app not found or cannot handle the request", Toast.LENGTH_LONG).show()
        }
    }

    private fun saveImageToGallery(bitmap: Bitmap, fileName: String): Uri? {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // RELATIVE_PATH exists only from Android 10, so on older versions the media store
                // picks the folder itself.
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }

        val contentResolver = applicationContext.contentResolver
        // A null insert skips straight to the null return, which the download listener shows as a
        // failed save.
        val imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        if (imageUri != null) {
            try {
                val outputStream = contentResolver.openOutputStream(imageUri)
                if (outputStream != null) {
                    outputStream.use {
                        // PNG is lossless, so the quality value 100 is ignored; use closes the
                        // stream before the scan.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }
                    MediaScannerConnection.scanFile(applicationContext, arrayOf(imageUri.toString()), null, null)
                    return imageUri
                } else {
                    Log.e("SaveImage", "Failed to open output stream")
                }
            } catch (e: Exception) {
                Log.e("SaveImage", "Failed to save image to gallery", e)
            }
        }
        // Reached when the insert fails, the stream cannot be opened or writing throws.
        return null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    private fun loadWebView() {
        val prefs = getSharedPreferences("prefs", MODE_PRIVATE)
        // With nothing stored, "default" falls through to the else branches below.
        val region = prefs.getString("homepage_region", "default")

        // "th" gives main-page-blank-th and side-menu-th, "sg" the -sg pages, and any other value
        // the h5 home page and the plain side menu.
        val homepageUrl = when (region) {
            "th" -> "https://www.live-portal.example/main-page-blank-th"
            "sg" -> "https://www.live-portal.example/main-page-blank-sg"
            else -> "https://h5.home-portal.example/home"
        }

        webView.loadUrl(homepageUrl)

        val sideLink = when (region) {
            "th" -> "https://www.live-portal.example/side-menu-th"
            "sg" -> "https://www.live-portal.example/side-menu-sg"
            else -> "https://www.live-portal.example/side-menu"
        }

        val hamburgerIcon: ImageButton = findViewById(R.id.hamburger_icon)

        // Each loadWebView call replaces the earlier listener, so the button always uses the
        // latest regional sideLink.
        hamburgerIcon.setOnClickListener {
            // Load the URL
            val myWebView: WebView = findViewById(R.id.webView)
            myWebView.visibility = View.VISIBLE
            myWebView.loadUrl(sideLink)
        }
    }

}
