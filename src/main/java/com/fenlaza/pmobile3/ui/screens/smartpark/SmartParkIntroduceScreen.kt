/*
 * Shows an introduction to a smart-park feature: a header with SGD and USD weekly percentages, a
 * read-more link that can open in an embedded WebView, and an opt-in button. The percentages are
 * fetched from SmartParkViewModel on every resume and drawn by initData when the result arrives.
 * The opt-in button either opens BottomSheetSmartPark or, when the ACCOUNT_REGISTERED argument is
 * true, starts a two-step chain: an account-opening request, then a password request. The password
 * result yields an AOP URL that is passed to openBrowser. The chain depends on two shared fields,
 * isCheckingOpenAccount and aopLinkUrl, which must be set before their observers read them.
 */
package com.fenlaza.pmobile3.ui.screens.smartpark

import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.databinding.FragmentSmartParkIntroduceScreenBinding
import com.fenlaza.pmobile3.extensions.getStringValue
import com.fenlaza.pmobile3.extensions.getStringPercent
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setDrawableStart
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.AnnualisedValueModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showConfirmPasswordOpenAccountAlert
import com.fenlaza.pmobile3.ui.screens.trade.accountopening.CheckAccountTradeScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountopening.RegisteredAccountScreen
import com.fenlaza.pmobile3.utils.openBrowser
import com.fenlaza.pmobile3.utils.spannable.appendSpace
import com.fenlaza.pmobile3.utils.spannable.styleSpans
import com.fenlaza.pmobile3.utils.spannable.withClickSpan
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.profile.SmartParkViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import org.json.JSONObject

class SmartParkIntroduceScreen : BaseFragment() {
    /**
     * Set in onCreateView and accessed only through safe calls, so code that runs without a view
     * does nothing.
     */
    private var mBinding: FragmentSmartParkIntroduceScreenBinding? = null
    /**
     * True while the WebView replaces the intro content, so the back button hides the WebView
     * instead of leaving the screen.
     */
    private var mIsWebView = false
    /**
     * Both view models are scoped to the dashboard navigation graph, so their state, such as
     * mOpenAccount, is shared with the graph's other screens; the smart-park model belongs to this
     * fragment alone.
     */
    private val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mTradeViewModel: TradeViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mSmartParkViewModel: SmartParkViewModel by viewModels()
    /**
     * Written by the password observer and used as the base URL in getLinkUrlAOPCustom, so it must
     * be set before moveToWebView runs.
     */
    private var aopLinkUrl = ""
    var mFragmentRegister = RegisteredAccountScreen()
    /**
     * Set only by checkOpenAccountApi and cleared by the observer. A LiveData sends its latest
     * value to each new observer, so without this flag an old account-opening result could open
     * the password step on its own.
     */
    private var isCheckingOpenAccount: Boolean = false

    companion object {
        const val LINK_SMART_PARK = "https://www.brokerage.example/excess-funds-management/"
        /**
         * Appended to the AOP URL from the server, before any stored raw parameters are added.
         */
        const val CHECK_SMART_PARK_AOP = "&mmf=true"
        const val DEEPLINK_APPENDIX_EXCESSFUNDS = "deeplink_appendix_excessfunds"
        const val DEEPLINK_AOP = "deeplink_aop"
        const val DEEPLINK_OPT_IN_AOP = "deeplink_opt_in_aop"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /* Scenario: if current screen is opt in. --> trade_smartpark_optInAOP */
        if (isOptInAndOpenAccountScreen()) {
            FirebaseExt.logEvent("trade_smartpark_optInAOP")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentSmartParkIntroduceScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserve()
        initListener()
        // Fragment arguments survive view recreation, so both deep-link flags are removed before
        // the sheet opens; otherwise returning to this screen would open it again.
        arguments?.let {
            if (it.getBoolean(DEEPLINK_APPENDIX_EXCESSFUNDS) || it.getBoolean(DEEPLINK_AOP)) {
                it.remove(DEEPLINK_APPENDIX_EXCESSFUNDS)
                it.remove(DEEPLINK_AOP)
                handleOptNow()
            }
        }

    }

    fun initObserve() {
        mTradeViewModel.mAccountOpeningLiveData.observe(viewLifecycleOwner) {
            it.handleResult {
                // Continues to the password step only if this screen started the account-opening
                // request.
                if (isCheckingOpenAccount) {
                    isCheckingOpenAccount = false
                    checkOpenAccountPassword()
                }
            }
        }
        mTradeViewModel.mAccountOpeningPwLiveData.observe(viewLifecycleOwner) {
            it.handleResult { model ->
                mTradeViewModel.mIsFirstConfirmPw.value = true
                // For example, an aopURL of "…?id=1" becomes "…?id=1&mmf=true".
                aopLinkUrl = "${model?.aopURL}$CHECK_SMART_PARK_AOP"
                FirebaseExt.logEvent("trade_smartpark_aop")
                // If raw AOP data was stored, moveToWebView adds it to the link as query
                // parameters; otherwise the plain link is opened.
                if (PrefData.getRawDataUrlAOP().isNotEmpty()) {
                    moveToWebView()
                } else {
                    context?.openBrowser(aopLinkUrl)
                }
                CheckAccountTradeScreen().setReloadData(true)
            }
        }
        mSmartParkViewModel.mReturnAnnualisedValueLiveData.observe(viewLifecycleOwner) {
            it.handleResult { model ->
                initData(model)
            }
        }
    }

    private fun checkOpenAccountApi() {
        isCheckingOpenAccount = true
        mTradeViewModel.getAccountOpening(StatusSensitive.MODE_API_SENSITIVE.value)
    }

    private fun checkOpenAccountPassword() {
        val tempPw = PrefUser.getTempPw()
        // With no temporary password stored, an alert asks the user for one, and its callback
        // sends the entered value in the same request.
        when (tempPw.isBlank()) {
            true -> {
                context?.showConfirmPasswordOpenAccountAlert {
                    mTradeViewModel.getAccountOpeningPw(it)
                }
            }
            false -> mTradeViewModel.getAccountOpeningPw(tempPw)
        }
    }

    private fun moveToWebView() {
        // Does nothing unless mFragmentRegister is added to a fragment manager; launchWhenResumed
        // holds the open until this fragment is at least resumed.
        if (!mFragmentRegister.isAdded) return
        lifecycleScope.launchWhenResumed {
            context?.openBrowser(getLinkUrlAOPCustom(PrefData.getRawDataUrlAOP()))
        }
    }

    /* Appends each key/value of the stored raw JSON to the AOP link as query parameters. */
    private fun getLinkUrlAOPCustom(rawData: String?): String {
        var urlAOPCustom = aopLinkUrl
        val jsonObject: JSONObject
        try {
            // A null rawData becomes an empty string, and JSONObject throws on it. The catch then
            // returns aopLinkUrl with whatever parameters were already appended.
            jsonObject = JSONObject(rawData ?: "")
            val ite: Iterator<String> = jsonObject.keys()
            while (ite.hasNext()) {
                val key = ite.next()
                val value = jsonObject.getStringValue(key)
                // For example, with aopLinkUrl "…?id=1&mmf=true" and raw data {"a":"1","b":"x"},
                // the result is "…?id=1&mmf=true&a=1&b=x". Values are URL-encoded before they are
                // appended.
                urlAOPCustom = "$urlAOPCustom&$key=${Uri.encode(value)}"
            }

            // Cleared only after every key has been appended, so a parse failure leaves the stored
            // data in place.
            PrefData.saveRawDataUrlAOP("")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return urlAOPCustom
    }

    fun initData(previousRelease: AnnualisedValueModel? = null) {
        context?.let { ctx ->
            mBinding?.let { binding ->
                binding.iclHeaderSmartPark.tvDayReturn.text =
                    getString(R.string.returnDayAnnualisedLabel, "7")
                // Builds "read-more label + space + clickable span" styled in the highlight colour
                // with an underline; the click handler passed here is empty.
                binding.tvReadMore.text = SpannableStringBuilder().apply {
                    append(getString(R.string.readMoreSmartParkLabel))
                }.appendSpace().withClickSpan(LINK_SMART_PARK, ctx.styleSpans {
                    color(R.color.colorHighLight)
                    underline()
                }) {}
                // Compared without regard to case. A pending account hides the opt-in button; a
                // null status counts as not pending.
                val isPendingAccount = mDashBoardViewModel.mOpenAccount.value
                    ?.equals(PageTradeStatus.STATUS_PENDING.status, true) == true
                binding.btnOptNow.isVisible = !isPendingAccount
                val isRegisteredAccount = arguments?.getBoolean("ACCOUNT_REGISTERED", false)

                // Shows the combined opt-in-and-open-account label when the user is not an account
                // holder or the ACCOUNT_REGISTERED argument is true; otherwise it shows the plain
                // opt-in label.
                binding.btnOptNow.text = when (isOptInAndOpenAccountScreen() || isRegisteredAccount == true) {
                    true -> getString(R.string.otpInAndOpenAccountLabel)
                    false -> getString(R.string.optInNowLabel)
                }

                // The first slot pairs SGD with mmfSgWk and the second pairs USD with mmfUsWk,
                // matching the percentages set below.
                binding.iclHeaderSmartPark.iclPaPercentFirst.moneyCodeTv.text = "SGD"
                binding.iclHeaderSmartPark.iclPaPercentSecond.moneyCodeTv.text = "USD"

                binding.iclHeaderSmartPark.iclPaPercentFirst.moneyCodeTv.setDrawableStart(
                    R.drawable.ic_sgd)
                binding.iclHeaderSmartPark.iclPaPercentSecond.moneyCodeTv.setDrawableStart(
                    R.drawable.ic_usd)
                // If the formatted value is null or empty, "--" goes into the percentage template
                // instead.
                val paPercentFirst = previousRelease?.mmfSgWk.getStringPercent()
                binding.iclHeaderSmartPark.iclPaPercentFirst.interestPercentageTv.text =
                    String.format(
                        ctx.getString(R.string.percentPaLabel),
                        paPercentFirst.let { value ->
                            if (value.isNullOrEmpty()) {
                                "--"
                            } else {
                                value
                            }
                        }
                    )
                val paPercentSecond = previousRelease?.mmfUsWk.getStringPercent()
                binding.iclHeaderSmartPark.iclPaPercentSecond.interestPercentageTv.text =
                    String.format(
                        ctx.getString(R.string.percentPaLabel),
                        paPercentSecond.let { value ->
                            if (value.isNullOrEmpty()) {
                                "--"
                            } else {
                                value
                            }
                        }
                    )
                binding.iclHeaderSmartPark.tvDetailsPaPercent.text =
                    getString(R.string.detailPaPercentLabel, previousRelease?.mmfDate)
            }
        }
    }

    /**
     * The user is an account holder only with approval status, compared without regard to case,
     * and a non-empty stored account number; every other case is treated as
     * opt-in-and-open-account.
     */
    private fun isAccountHolder() = (mDashBoardViewModel.mOpenAccount.value
        ?.equals(PageTradeStatus.STATUS_APPROVAL.status, true) == true && PrefUser.getAccountNo().isNotNullOrEmpty())

    fun initListener() {
        mBinding?.apply {
            tvReadMore.setOnClickListener(this@SmartParkIntroduceScreen)
            // The click is sent to onClick, so the button shares the same dispatch as the other
            // views.
            btnOptNow.setOnSafeclickListener {
                onClick(btnOptNow)
            }
            tvBack.setOnClickListener(this@SmartParkIntroduceScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        val isRegisteredAccount = arguments?.getBoolean("ACCOUNT_REGISTERED", false)
        mBinding?.let {
            when (v) {
                it.btnOptNow -> {
                    // Registered accounts go through the account-opening and password chain; all
                    // other users go straight to the bottom sheet.
                    if (isRegisteredAccount == true) {
                        checkOpenAccountApi()
                    } else {
                        handleOptNow()
                    }
                }
                it.tvBack -> {
                    // While the WebView is showing, back restores the intro content; otherwise the
                    // tap goes to the activity's back dispatcher.
                    if (mIsWebView) dismissWebView() else activity?.onBackPressedDispatcher?.onBackPressed()
                }
                it.tvReadMore -> loadWebView()
            }
        }


    }

    private fun handleOptNow() {
        // Both branches show the same bottom sheet; only the account-holder branch logs the
        // appendix event.
        if (isAccountHolder()) {
            /* Scenario: if current screen is appendix. --> trade_smartpark_appendix */
            FirebaseExt.logEvent("trade_smartpark_appendix")
            BottomSheetSmartPark().show(childFragmentManager)
        } else {
            BottomSheetSmartPark().show(childFragmentManager)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header is filled in only when the observed result arrives,
        // and it is refreshed each time the user comes back.
        mSmartParkViewModel.getReturnAnnualisedValue()
    }

    private fun loadWebView() = mBinding?.apply {
        ctnIntroduce.isVisible = false
        wvSmartParkIntroduce.isVisible = true
        // The client is set before loading, so links inside the page stay in this WebView.
        wvSmartParkIntroduce.webViewClient = MyWebViewClient()
        wvSmartParkIntroduce.loadUrl(LINK_SMART_PARK)
        wvSmartParkIntroduce.settings.javaScriptEnabled = true
        mIsWebView = true
    }

    private fun dismissWebView() = mBinding?.apply {
        ctnIntroduce.isVisible = true
        wvSmartParkIntroduce.isVisible = false
        mIsWebView = false
    }

    private fun isOptInAndOpenAccountScreen(): Boolean {
        return !isAccountHolder()
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // Returning true after loading the URL in the same view keeps the navigation in the
            // WebView instead of handing it to another app.
            if (url != null && view != null) {
                view.loadUrl(url)
            }
            return true
        }
    }
}
