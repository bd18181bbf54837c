/*
 * Shows a web page for opening an account: loadData asks the ProfileViewModel for the
 * account-opening data, and the observer loads its URL into the WebView. onViewCreated sets up the
 * WebView, then the observer, then the listeners. The back image and the hardware back key both
 * step back through the WebView's history first. Once there is no history left, the back image
 * passes control to the activity's back dispatcher, while the close button always does. The
 * binding lives only between onCreateView and onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.cfdactivation

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import com.fenlaza.pmobile3.databinding.FragmentCFDActivationScreenBinding
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.model.AccountOpeningModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.ProfileViewModel

class CFDActivationScreen : BaseFragment(), View.OnKeyListener {

    private var alreadyEvaluated = false
    /**
     * Null outside the view's lifetime, so every access uses safe calls and does nothing after
     * onDestroyView.
     */
    private var mCFDAccountOpeningBinding: FragmentCFDActivationScreenBinding? = null
    /**
     * Built directly on first use, so each fragment instance gets its own view model.
     */
    private val mProfileViewModel by lazy {
        ProfileViewModel()
    }

    companion object {
        @JvmStatic
        fun newInstance(): CFDActivationScreen {
            return CFDActivationScreen()
        }
    }

    override fun loadData() {
        super.loadData()
        // Skipped when the fragment has no context, for example when it is detached.
        context?.let { mProfileViewModel.getAccountOpening(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mCFDAccountOpeningBinding = FragmentCFDActivationScreenBinding.inflate(layoutInflater)
        return mCFDAccountOpeningBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWebView()
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        // The WebView is destroyed while the binding still holds it, and the binding is then
        // cleared so that later callbacks find nothing to touch.
        mCFDAccountOpeningBinding?.wvCFDAccountOpening?.destroy()
        mCFDAccountOpeningBinding = null
        super.onDestroyView()
    }

    private fun initWebView() {
        mCFDAccountOpeningBinding?.wvCFDAccountOpening?.apply {
            webChromeClient = WebChromeClient()
            // An empty WebViewClient keeps link navigation inside this WebView instead of handing
            // it to an external browser.
            webViewClient = object : WebViewClient() {}
        }
    }

    private fun initListener() {
        mCFDAccountOpeningBinding?.apply {
            // Clicks arrive in this fragment's onClick override.
            imageBack.setOnClickListener(this@CFDActivationScreen)
            wvCFDAccountOpening.setOnKeyListener(this@CFDActivationScreen)
            btnCloseWebSite.setOnSafeclickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun initObserver() {
        // Tied to the view lifecycle. A null model or a null URL is ignored in loadWebView.
        mProfileViewModel.mAccountOpening.observe(viewLifecycleOwner) { accountOpening ->
            loadWebView(accountOpening)
        }
    }

    /** Load webview. */
    private fun loadWebView(accountOpening: AccountOpeningModel?) {
        accountOpening?.acctOpeningUrl?.let {
            mCFDAccountOpeningBinding?.wvCFDAccountOpening?.loadUrl(it)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            mCFDAccountOpeningBinding?.imageBack -> {
                mCFDAccountOpeningBinding?.wvCFDAccountOpening?.let { webView ->
                    if (webView.canGoBack()) {
                        webView.goBack()
                    } else {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Only the ACTION_DOWN of the back key is consumed, and only while history exists.
        // ACTION_UP and all other keys return false, so default handling still runs.
        if (mCFDAccountOpeningBinding?.wvCFDAccountOpening?.canGoBack() == true
            && keyCode == KeyEvent.KEYCODE_BACK
            && event?.action == KeyEvent.ACTION_DOWN
            && v === mCFDAccountOpeningBinding?.wvCFDAccountOpening
        ) {
            mCFDAccountOpeningBinding?.wvCFDAccountOpening?.goBack()
            return true
        }
        return false
    }
}
