/*
 * Shows a full-screen dialog with its own WebView, which opens the URL passed in the "current_url"
 * argument, plus two buttons. Each button sends the main activity's WebView to the login or
 * register page and then dismisses the dialog. The login button's label follows currentUrl: it
 * reads Logout only while that URL equals the home page exactly. The label is set when the view is
 * built and again each time the dialog's WebView finishes loading a page.
 */
package com.norlarix.sportlivemy

import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.fragment.app.DialogFragment

class FullScreenDialogFragment : DialogFragment() {

    private val homePage = "https://www.app-portal.example/services-9"
    private val registerPage = "https://www.app-portal.example/register"
    private val loginPage = "https://www.app-portal.example/login"
    private var currentUrl = ""
    private lateinit var loginButton: Button
    private lateinit var sharedPreferences: SharedPreferences
    private lateinit var webView: WebView


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The gradient drawable becomes the window background behind the dialog content.
        dialog.window?.setBackgroundDrawableResource(R.drawable.gradient_color)
        return dialog
    }


    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to MATCH_PARENT in both directions on every start, so it
        // covers the screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_full_screen, container, false)
        // A missing argument leaves an empty string, which is passed to loadUrl as it is.
        currentUrl = arguments?.getString("current_url") ?: ""

        webView = view.findViewById(R.id.webView)
        webView.webViewClient = object : android.webkit.WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                currentUrl = url ?: ""
                Log.d("WebView", "Current URL: $currentUrl")
                // This callback runs asynchronously after loadUrl, and by then loginButton has
                // been assigned further down in onCreateView.
                updateButtonText(loginButton)  // Update the login button based on URL
            }
        }

        webView.loadUrl(currentUrl)

        loginButton = view.findViewById(R.id.login_button)
        val joinUsButton = view.findViewById<Button>(R.id.join_us_button)
        sharedPreferences = requireActivity().getSharedPreferences("app_prefs", Context.MODE_PRIVATE)

        loginButton.setOnClickListener {
            // The button reads Logout on the home page: the saved token and cookies are cleared first.
            if (currentUrl == homePage) {
                WebAppInterface(requireActivity()).clearToken()
            }
            (activity as? MainActivity)?.loadUrlInWebView(loginPage)
            val isLoggedIn = currentUrl == loginPage
            Log.d("LoginStates", "isLoggedIn: $isLoggedIn")
            dismiss()
        }

        joinUsButton.setOnClickListener {
            Log.d("JoinUsButton", "Join Us button clicked")
            (activity as? MainActivity)?.loadUrlInWebView(registerPage)
            dismiss()
        }

        updateButtonText(loginButton)
        return view
    }

    /**
     * Compares exact strings, so a home URL with a trailing slash or a query string shows Login.
     */
    private fun updateButtonText(button: Button) {
        if (currentUrl == homePage) {
            button.text = "Logout"
            Log.d("ButtonUpdate", "Button text set to 'Logout'")
        } else {
            button.text = "Login"
            Log.d("ButtonUpdate", "Button text set to 'Login'")
        }
    }

}
