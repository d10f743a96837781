/*
 * The html extra must be present, because the non-null assertion throws when it is missing.
 * JavaScript is on, and a plain WebViewClient keeps followed links inside this view.
 */
package com.dravevel.resource.resource.investigation.ui

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.web.MTitleBar

/** Shows the "html" extra's page under the "mTitle" extra. */
class WebActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_test)
        findViewById<MTitleBar>(R.id.web_ll_title).text = intent.getStringExtra("mTitle")
        findViewById<WebView>(R.id.webview).run {
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("html")!!)
        }
    }
}
