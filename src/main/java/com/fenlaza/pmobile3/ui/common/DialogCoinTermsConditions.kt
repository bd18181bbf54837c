/*
 * Shows a full-screen bottom sheet that renders an HTML terms description in a WebView, styled by
 * a bundled stylesheet. newInstance puts the description into the arguments, onCreate logs an
 * analytics event and sets the full-screen style, and onViewCreated builds and loads the HTML.
 * Colors are applied once the page finishes loading, and onDestroy runs an optional caller
 * callback.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.DialogCoinTernsConditionsBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import java.util.HashMap

class DialogCoinTermsConditions : BaseBottomSheetDialog() {
    private var mBinding: DialogCoinTernsConditionsBinding? = null

    var onDestroyDialog: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context.run {
            AppsflyerManager.sendEvent(this, "Reward_Term_Condition", HashMap())
        }
        // setStyle takes effect only if called before the dialog is built, so it belongs in
        // onCreate.
        setStyle(STYLE_NORMAL, android.R.style.Theme_DeviceDefault_NoActionBar_Fullscreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogCoinTernsConditionsBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mBinding?.apply {
            // Hides the coin description block and title so the WebView is the only visible
            // content.
            llCoinDescription.visibility = View.GONE
            wvPortfolioDisclaimer.visibility = View.VISIBLE
            tvTitle.visibility = View.GONE

            // A missing argument becomes an empty string, so the page then holds only the
            // stylesheet link.
            val description: String = arguments?.getString(ARG_DESCRIPTION).orEmpty()
            // The stylesheet link is always prepended to the description HTML
            val content = if(description.isNotNullOrEmpty()){
                "$DEFINE_CSS$description"
            }else{
                DEFINE_CSS
            }


            // The asset base URL lets relative references in the description resolve against
            // bundled assets.
            wvPortfolioDisclaimer.loadDataWithBaseURL(
                "file:///android_asset/",
                content,
                "text/html",
                "utf-8",
                null
            )

            // The colors are applied in onPageFinished so the script runs against the loaded
            // document.
            wvPortfolioDisclaimer.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    wvPortfolioDisclaimer.applyBgColorJS(
                        R.color.colorDragOverBackground,
                        R.color.colorRegular
                    )
                    super.onPageFinished(view, url)
                }
            }

            wvPortfolioDisclaimer.settings.javaScriptEnabled = true
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback is a plain field and is not kept in the arguments, so an instance recreated
        // by the system has it null.
        onDestroyDialog?.let {
            it()
        }
    }

    companion object {

        const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
        const val DEFINE_CSS = "<link rel=\"stylesheet\" type=\"text/css\" href=\"file:///android_asset/gamification/reward_history.css\" />"

        @JvmStatic
        fun newInstance(
            description: String = ""
        ) = DialogCoinTermsConditions().apply {
            // The description goes through the arguments so it survives fragment recreation.
            arguments = Bundle().apply {
                putString(ARG_DESCRIPTION, description)
            }
        }
    }
}
