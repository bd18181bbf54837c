/*
 * Shows a WithDrawTermConditionModify passed through its arguments. onViewCreated hides the
 * acknowledge button and the description of the shared layout, then sets the title. It feeds the
 * content to the WebView either as a URL or as inline HTML, chosen by isLoadUrl. After each page
 * finishes loading, applyBgColorJS runs on the WebView with colorMainBackground and colorRegular.
 * The binding is only valid between onCreateView and onDestroyView.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentDialogTermAndConditionBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.model.WithDrawTermConditionModify

/**
 * Full-screen terms and conditions: the title above the terms, which are a web address to load
 * (isLoadUrl) or HTML to show. The close icon dismisses it.
 */
class DialogTermAndCondition : DialogFragment() {

    companion object {
        private const val TERM_CONDITION_ARG = "TERM_CONDITION_ARG"

        @JvmStatic
        fun newInstance(termCondition: WithDrawTermConditionModify) = DialogTermAndCondition().apply {
            // Kept in arguments rather than a field, so the framework restores it when it
            // recreates the fragment.
            arguments = Bundle().apply { putParcelable(TERM_CONDITION_ARG, termCondition) }
        }
    }

    private var mBinding: FragmentDialogTermAndConditionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why this happens in
        // onCreate and not later.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentDialogTermAndConditionBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.run {
            btAcknowledge.visibility = View.GONE
            tvTernDesc.visibility = View.GONE
            ivDepositTermClose.setOnClickListener { dismiss() }
            arguments?.getParcelable<WithDrawTermConditionModify>(TERM_CONDITION_ARG)?.let { term ->
                tvToTradeDepositTerm.text = term.title
                webViewTradeDeposit.run {
                    // Enabled before the client is set and before any content loads, so it applies
                    // from the first page.
                    settings.javaScriptEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            // this@run is the WebView itself, not the callback's nullable view
                            // parameter. This runs after every finished load, including later
                            // navigations inside the WebView.
                            this@run.applyBgColorJS(R.color.colorMainBackground, R.color.colorRegular)
                            super.onPageFinished(view, url)
                        }
                    }
                    // A null content leaves the WebView blank. With inline HTML, the null base URL
                    // gives relative links no site to resolve against.
                    term.content?.let { content ->
                        if (term.isLoadUrl) loadUrl(content)
                        else loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view hierarchy is not held while the fragment instance lives
        // on.
        mBinding = null
    }
}
