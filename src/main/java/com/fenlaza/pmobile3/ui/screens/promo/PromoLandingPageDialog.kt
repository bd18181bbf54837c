/*
 * Shows a full-screen dialog that loads a promotion and renders its HTML in a WebView, or an error
 * panel if loading fails. The host sets the callbacks and then calls setRawData. The id lookup
 * waits until the fragment is resumed; the view model then publishes either the promo or an error
 * flag. The observers swap the layouts and pass the CTA link or the error to the shared Appsflyer
 * view model. Button taps forward to the host callbacks, and onDestroy clears the binding and
 * every callback.
 */
package com.fenlaza.pmobile3.ui.screens.promo

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentPromoLandingPageBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.model.PromoModel
import com.fenlaza.pmobile3.ui.common.BaseDialogFragment
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.promo.PromoViewModel

class PromoLandingPageDialog: BaseDialogFragment() {

    private val promoViewModel by viewModels<PromoViewModel>()
    /**
     * Scoped to the host activity, so the deep link or error link set here stays visible outside
     * this dialog.
     */
    private val appsflyerViewModel by activityViewModels<AppsflyerViewModel>()

    /**
     * Created in onCreateDialog and nulled in onDestroy; every use goes through binding?.run, so
     * calls made afterwards do nothing.
     */
    private var binding: FragmentPromoLandingPageBinding? = null

    /**
     * Each callback is optional; with a null callback, its button only dismisses the dialog.
     */
    private var onLoginClicked: (() -> Unit)? = null
    private var onSignUpClicked: (() -> Unit)? = null
    private var onBackClicked: (() -> Unit)? = null
    private var onOpenAccountClicked: ((String) -> Unit)? = null

    fun setOnBackClickListener(_onBackClicked: (() -> Unit)? = null) {
        onBackClicked = _onBackClicked
    }

    fun setOnLoginClickListener(_onLoginClicked: (() -> Unit)? = null) {
        onLoginClicked = _onLoginClicked
    }

    fun setOnSignUpClickedListener(_onSignUpClicked: (() -> Unit)? = null) {
        onSignUpClicked = _onSignUpClicked
    }

    fun setOnOpenAccountClickedListener(_onOpenAccountClicked: ((String) -> Unit)? = null) {
        onOpenAccountClicked = _onOpenAccountClicked
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen)

        binding = FragmentPromoLandingPageBinding.inflate(layoutInflater)
        dialog.setContentView(binding!!.root)
        dialog.setOnCancelListener { dismiss() }

        // These must run after inflation, because each one reads the binding and would silently
        // skip its work if the binding were null.
        initView()
        initListener()
        initObserve()

        return dialog
    }

    /**
     * launchWhenResumed suspends until the fragment is RESUMED, so a call made before the dialog
     * shows is queued rather than lost. Two calls start two requests.
     */
    fun setRawData(rawData: String?) {
        lifecycleScope.launchWhenResumed {
            promoViewModel.onGetPromotion(appsflyerViewModel.getPromoId(rawData))
        }
    }

    private fun initObserve() {
        promoViewModel.promoLiveData.observe(this) {
            showLayoutPromo(it)
        }
        promoViewModel.errorLiveData.observe(this) {
            // A false value is ignored, and the error panel is only hidden again when a promo
            // later arrives.
            if (it) showLayoutError()
        }
    }

    private fun initView() {
        binding?.run {
            // Logged-in users see the open-account action, others the login action
            if ((activity as? MainActivity)?.onLoginDone() ?: false) {
                layoutLogin.visibility = View.GONE
                layoutOpenAccount.visibility = View.VISIBLE
            } else {
                layoutOpenAccount.visibility = View.GONE
                layoutLogin.visibility = View.VISIBLE
            }
        }
    }

    private fun initListener() {
        binding?.run {
            btnLogin.setOnClickListener {
                onLoginClicked?.invoke()
                dismiss()
            }

            btnSignUp.setOnClickListener {
                onSignUpClicked?.invoke()
                dismiss()
            }

            // Unlike the other buttons, back does not dismiss; closing is left to the host
            // callback.
            btnBack.setOnClickListener {
                onBackClicked?.invoke()
            }
        }
    }

    private fun showLayoutError() {
        appsflyerViewModel.setErrorLink()
        binding?.run {
            wvPromo.visibility = View.GONE
            layoutError.visibility = View.VISIBLE
        }
    }

    private fun showLayoutPromo(promo: PromoModel) {
        appsflyerViewModel.setCTADeepLink(promo.ctaLink)

        binding?.run {
            layoutError.visibility = View.GONE

            btnLoginAccount.text = promo.ctaLabel
            btnLoginAccount.visibility = View.VISIBLE

            wvPromo.run {
                visibility = View.VISIBLE
                settings.builtInZoomControls = false
                settings.displayZoomControls = false
                // The client is replaced on every promo emission; once each page finishes loading,
                // it applies the app's background and text colour resources.
                webViewClient = object: WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        applyBgColorJS(R.color.colorMainBackground, R.color.colorRegular)
                        super.onPageFinished(view, url)
                    }
                }

                // The asset root as base URL lets the bundled stylesheet load. An invalid promo
                // renders only the stylesheet, giving an empty styled page.
                loadDataWithBaseURL(
                    "file:///android_asset/",
                    if (promo.isValid()) """<link rel="stylesheet" type="text/css" href="file:///android_asset/promo/promo.css" />${promo.content}"""
                    else """<link rel="stylesheet" type="text/css" href="file:///android_asset/promo/promo.css" />""",
                    "text/html",
                    "utf-8",
                    null
                )
            }

            // The listener is bound only once a promo arrives, so earlier taps do nothing. A null
            // ctaLink skips the callback but still dismisses the dialog.
            layoutOpenAccount.setOnClickListener {
                promo.ctaLink?.let { ctaLink ->
                    onOpenAccountClicked?.invoke(ctaLink)
                }
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, with no event parameters.
        AppsflyerManager.sendEvent(context, "Ads_LandingPage", HashMap())
    }

    override fun onDestroy() {
        binding = null
        onLoginClicked = null
        onSignUpClicked = null
        onBackClicked = null
        onOpenAccountClicked = null
        super.onDestroy()
    }
}
