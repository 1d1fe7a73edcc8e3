/*
 * Shows a page in a WebView. The title and address come from the launching intent's "title" and
 * "url" extras. JavaScript is on, and a plain WebViewClient keeps link navigation inside the view.
 * With no url extra the view stays blank.
 */
package com.braberia.ipos.food.ui.webview

import android.annotation.SuppressLint
import android.webkit.WebViewClient
import com.braberia.ipos.food.app.BaseActivity
import com.braberia.ipos.food.databinding.ActivityWebviewBinding

/**
 * 内置浏览器: 打开 goWebView(title, url) 传来的页面(extras "title", "url")。
 */
class WebViewActivity : BaseActivity<WebViewViewModel, ActivityWebviewBinding>() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun initData() {
        binding.tvWebViewTitle.text = intent.getStringExtra("title")
        binding.ivWebViewBack.setOnClickListener { finish() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { binding.webView.loadUrl(it) }
    }

    override fun observeData() {
    }
}
