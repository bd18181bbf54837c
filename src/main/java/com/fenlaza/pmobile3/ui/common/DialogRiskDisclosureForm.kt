/*
 * Shows a risk disclosure statement full-screen in a WebView, built from a
 * WithDrawTermConditionModify in the arguments, and reports acknowledgement to a callback given to
 * the constructor. onCreate picks the full-screen theme and onCreateView inflates the binding.
 * onViewCreated then fills the title and web content and wires both buttons to onClick. Page
 * colours are reapplied each time a page finishes loading.
 */
package com.fenlaza.pmobile3.ui.common

import android.net.Uri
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

class DialogRiskDisclosureForm(val clickAcknowledgeListener: (() -> Unit)? = null) : DialogFragment(), View.OnClickListener {

    companion object {

        private const val TERM_CONDITION_ARG = "TERM_CONDITION_ARG"

        @JvmStatic
        fun newInstance(termOnlineForm: WithDrawTermConditionModify, callBack: () -> Unit): DialogRiskDisclosureForm {
            // The callback travels through the constructor, while the form travels in the
            // arguments bundle.
            return DialogRiskDisclosureForm(clickAcknowledgeListener = callBack).apply {
                arguments = Bundle().apply {
                    putParcelable(TERM_CONDITION_ARG, termOnlineForm)
                }
            }
        }
    }

    private var mDialogTermAndCondition: FragmentDialogTermAndConditionBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
        // The acknowledge callback is not saved, so when the system recreates it (the device
        // turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mDialogTermAndCondition = FragmentDialogTermAndConditionBinding.inflate(layoutInflater)
        return mDialogTermAndCondition?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {

        mDialogTermAndCondition?.run {

            // The acknowledge button is shown whether or not the form argument is present.
            btAcknowledge.visibility = View.VISIBLE

            arguments?.let { bundle ->
                (bundle.getParcelable<WithDrawTermConditionModify>(TERM_CONDITION_ARG))?.let { termOnlineForm ->
                    tvToTradeDepositTerm.text = getString(R.string.riskDisclosureStatementFormLabel)
                    tvTernDesc.text = termOnlineForm.title

                    webViewTradeDeposit.run {

                        // Nothing is loaded when content is null. URL content is appended as the url
                        // parameter of the embedded document viewer address; other content is loaded as HTML.
                        termOnlineForm.content?.let { data ->
                            if (termOnlineForm.isLoadUrl) {
                                // Uri.encode percent-encodes the whole address, so characters such
                                // as & or ? inside it stay within the url parameter instead of
                                // splitting the viewer's own query.
                                loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(data)}")
                            } else {
                                // With a null base URL, relative links in the HTML have nothing to
                                // resolve against.
                                loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
                            }
                        }

                        webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                // this@run is the WebView, so the colours are applied to the page
                                // that just finished loading.
                                this@run.applyBgColorJS(R.color.colorMainBackground, R.color.colorRegular)
                                super.onPageFinished(view, url)
                            }
                        }

                        settings.run {
                            javaScriptEnabled = true
                        }

                    }
                }
            }
        }
    }

    private fun initListener() {
        mDialogTermAndCondition?.run {
            ivDepositTermClose.setOnClickListener(this@DialogRiskDisclosureForm)
            btAcknowledge.setOnClickListener(this@DialogRiskDisclosureForm)
        }
    }

    override fun onClick(v: View?) {
        mDialogTermAndCondition?.run {
            when (v) {
                ivDepositTermClose -> {
                    // Closing only dismisses the dialog; the acknowledge callback is not called.
                    dismiss()
                }

                btAcknowledge -> {
                    // Acknowledging does not dismiss the dialog here, so closing it is left to the
                    // callback or to the user.
                    clickAcknowledgeListener?.invoke()
                }
            }
        }
    }
}
