/*
 * Loads the page named in the intent into a WebView under a titled toolbar, with JavaScript and
 * DOM storage on. Back steps through the page's history before leaving, and the WebView is
 * destroyed with the activity.
 */
package com.renmetix.app.entertainment.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.renmetix.app.entertainment.R
import com.renmetix.app.entertainment.databinding.ActivityWebViewBinding
import com.renmetix.app.entertainment.util.StatusBarUtil
import com.renmetix.app.entertainment.util.Util

/**
 * Shows a web page in the app. Extras: web_url (the page), web_type ("web_view") and web_view (the
 * toolbar title, optional).
 */
class WebViewActivity : AppCompatActivity() {

    companion object {
        const val KEY_WEB_URL = "web_url"
        const val KEY_WEB_TITLE = "web_view"
    }

    private lateinit var binding: ActivityWebViewBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so the content is drawn behind the system bars;
        // shinkStatusBarGap below then pads the root clear of the status bar.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        binding = ActivityWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        Util.shinkStatusBarGap(binding.root)

        // Without the extra, an empty URL is loaded.
        val url = intent.getStringExtra(KEY_WEB_URL) ?: ""
        binding.vWebViewToolbar.setTitle(intent.getStringExtra(KEY_WEB_TITLE) ?: "")

        with(binding.vWebView) {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Links open inside this page.
            webViewClient = WebViewClient()
            loadUrl(url)
        }

        // Back goes back in the page's history first.
        onBackPressedDispatcher.addCallback(this) {
            if (binding.vWebView.canGoBack()) {
                binding.vWebView.goBack()
            } else {
                // The callback disables itself before dispatching again, so the dispatcher falls
                // through to the default back handling and the page closes instead of reaching
                // this callback again.
                isEnabled = false
                onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Reapplied on every start, so the black status bar returns each time the page comes to
        // the front.
        StatusBarUtil.setStatusBar(window, R.color.black)
    }

    override fun onDestroy() {
        if (::binding.isInitialized) binding.vWebView.destroy()
        super.onDestroy()
    }
}
