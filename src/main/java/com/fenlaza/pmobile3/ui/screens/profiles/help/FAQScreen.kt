/*
 * Shows an FAQ web page whose address comes from a JSON list of URLs kept in preferences.
 * onCreateView inflates the binding, and onViewCreated then calls setUpViewPage, which reads the
 * stored string, parses it with Gson into Urls and loads its faq value into the WebView. If
 * nothing is stored, the WebView stays blank. MyWebViewClient reloads tapped links in the same
 * view.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.help

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.gson.Gson
import com.fenlaza.pmobile3.databinding.FragmentFAQScreenBinding
import com.fenlaza.pmobile3.local.KEY_LIST_URL
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.Urls
import com.fenlaza.pmobile3.ui.common.BaseFragment

class FAQScreen : BaseFragment() {
    /**
     * Null until onCreateView runs; setUpViewPage reaches the WebView through it.
     */
    var mFragmentFAQScreenBinding: FragmentFAQScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentFAQScreenBinding = FragmentFAQScreenBinding.inflate(inflater)
        return mFragmentFAQScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewPage()
    }

    // Keeps link navigation inside the WebView
    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url?.let {
                view?.loadUrl(it)
            }
            // Returning true skips the default handling; the loadUrl above is what navigates, and
            // a null url just does nothing.
            return true
        }
    }

    private fun setUpViewPage() {
        requireContext().let { context ->
            val urlString = PrefUtil.getInstance(context)
                .getValue(KEY_LIST_URL, "")
            // The stored value defaults to an empty string, which means no URL list was saved, so
            // nothing is parsed or loaded.
            if (!TextUtils.isEmpty(urlString)) {
                val listUrl = Gson().fromJson(urlString, Urls::class.java)
                mFragmentFAQScreenBinding?.webViewFAQ?.apply {
                    // The client is set before the first load, so links on the first page also
                    // stay in this view.
                    webViewClient = MyWebViewClient()
                    loadUrl("${listUrl.faq}")
                    settings.javaScriptEnabled = true
                }
            }
        }
    }
}
