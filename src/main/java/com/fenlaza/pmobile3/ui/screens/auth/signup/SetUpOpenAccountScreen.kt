/*
 * Shows a promotion as HTML in a WebView and offers two ways forward: open an account in a custom
 * tab, or skip. Both lead to the same market setup destination. onViewCreated wires the buttons,
 * requests the promo and registers three LiveData observers. Tapping open account fetches
 * account-opening data with the stored temp password. The returned URL gets a language parameter
 * and opens in a custom tab, whose callback sets mOnOpenAccountComplete, and that flag's observer
 * then navigates.
 */
package com.fenlaza.pmobile3.ui.screens.auth.signup

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentSetupOpenAccountBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.PromoModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.openWithCustomTab
import com.fenlaza.pmobile3.viewmodels.auth.signup.SignupViewModel
import com.fenlaza.pmobile3.viewmodels.home.HomeViewModel
import com.fenlaza.pmobile3.viewmodels.promo.PromoViewModel

class SetUpOpenAccountScreen : BaseFragment() {
    /**
     * Null outside the view lifecycle; every access uses ?. so late callbacks after onDestroyView
     * do nothing.
     */
    private var mBinding: FragmentSetupOpenAccountBinding? = null

    private val homeViewModel by viewModels<HomeViewModel>()
    private val signupViewModel by viewModels<SignupViewModel>()
    private val promoViewModel by viewModels<PromoViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSetupOpenAccountBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
        initViews()
        // Observers are registered after the promo request, which still works because LiveData
        // delivers its latest value once an observer becomes active.
        initObserve()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onBackPressed() {

    }

    private fun initObserve() {
        promoViewModel.promoLiveData.observe(viewLifecycleOwner) {
            initWebView(it)
        }
        homeViewModel.mAccountOpeningPwLiveData.observe(viewLifecycleOwner) {
            // Opening the tab and navigating happen only in the success branch that handleResult
            // passes to this lambda.
            it.handleResult(isShowProgress = true) { result ->
                val aopURl = result?.aopURL ?: ""
                // context?. skips opening the tab if the fragment is detached. The trailing lambda
                // is handed to openWithCustomTab, and when it runs it raises the flag observed
                // below.
                context?.openWithCustomTab(
                    getAOPLink(
                        aopURl,
                        languageApp = getSettingGeneralApp().stringLanguage
                    )
                ) {
                    signupViewModel.mOnOpenAccountComplete.value = true
                }
            }
        }
        signupViewModel.mOnOpenAccountComplete.observe(viewLifecycleOwner) {
            // Only true triggers navigation; a false value is ignored.
            if (it) {
                navigateToSetUpMarket()
            }
        }
    }

    private fun initViews() {
        promoViewModel.onGetPromotion(PROMO_ID)
    }

    private fun initListener() {
        mBinding?.apply {
            btnOpenAccount.setOnClickListener {
                // Sends the temporary password kept in PrefUser; the response arrives through
                // mAccountOpeningPwLiveData.
                homeViewModel.getAccountOpeningPw(PrefUser.getTempPw())
            }
            btnSkip.setOnClickListener {
                navigateToSetUpMarket()
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView(promo: PromoModel) {
        mBinding?.apply {
            webView.apply {
                webViewClient =
                        object : WebViewClient() {
                            // Runs after each page load, so the theme colors are reapplied every
                            // time the content finishes loading.
                            override fun onPageFinished(view: WebView, url: String) {
                                // recolor the page background and text to match the app theme
                                applyBgColorJS(R.color.colorMainBackground, R.color.colorRegular)
                                super.onPageFinished(view, url)
                            }
                        }
                // Turned on before content is loaded, so scripts in the page can run.
                settings.javaScriptEnabled = true
                // The asset base URL makes relative references in the promo HTML resolve against
                // the app's bundled assets.
                loadDataWithBaseURL(
                    "file:///android_asset/",
                    "<link rel=\"stylesheet\" type=\"text/css\" />" + promo.content,
                    "text/html",
                    "utf-8",
                    null
                )
            }
        }
    }

    private fun getAOPLink(aopURL: String, languageApp: String): String {
        // buildUpon keeps any existing query, so a URL ending in /aop with language en becomes
        // /aop?lang=en, and one ending in ?a=1 becomes ?a=1&lang=en.
        return Uri.parse(aopURL).buildUpon().appendQueryParameter("lang", languageApp).toString()
    }

    companion object {
        /**
         * Key passed to onGetPromotion to choose which promotion is shown.
         */
        const val PROMO_ID = "AOP"
    }

    private fun navigateToSetUpMarket() {
        // Reached both from the skip button and after the account-opening callback.
        findNavController().navigateWithAnim(R.id.moveToSetupMarket)
    }
}
