/*
 * Shows a product-specific cash page inside a WebView and links out to the deposit screens. Each
 * resume logs Firebase and Appsflyer events with the parent screen's cash balance, then asks
 * TradeViewModel for the cash URL, and its loading callback drives the shimmer. The LiveData
 * observer loads the returned URL into the WebView. Four buttons open the deposit tab screen with
 * an index and the same product. A fragment result from the profile screen sets isFrProfile, so
 * that the parent TradeScreen scrolls to its end once, when the next load finishes.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.MarketoAction
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.WebViewCashBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_CLICK_VIEW_EARNING_FR_PROFILE
import com.fenlaza.pmobile3.marketo.MarketoManager
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.trade.common.TradeScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.cfd.TradeCFDScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefunds.TradeFundsScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradestock.TradeStockScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TabTradeCashWithWebView : BaseCacheFragment<WebViewCashBinding>() {

    private val mTraViewModel: TradeViewModel by viewModels()
    /**
     * Uses the key that newInstance writes under PRODUCT_ARG. It is null only when there are no
     * arguments, and it is "" when the key is missing or holds null.
     */
    private val mProduct by lazy { arguments?.getString("MARKET_TAB_SCREEN", "") }
    private val isShowSmartPark by lazy {
        arguments?.getBoolean(IS_SHOW_SMART_PARK) ?: false
    }
    /**
     * Set by the fragment result listener in onViewInitialized, then read and cleared in
     * showShimmer.
     */
    private var isFrProfile: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only stock and funds send a Marketo action, once per fragment creation. CFD and any
        // other value send nothing here.
        when (mProduct) {
            ProductFlag.STOCK.nameID.product -> {
                MarketoManager.sendAction(
                    MarketoAction.TRADE_STOCK_CASH.actionType,
                    MarketoAction.TRADE_STOCK_CASH.actionName,
                    MarketoAction.TRADE_STOCK_CASH.description
                )
            }
            ProductFlag.FUNDS.nameID.product -> {
                MarketoManager.sendAction(
                    MarketoAction.TRADE_UT_CAST.actionType,
                    MarketoAction.TRADE_UT_CAST.actionName,
                    MarketoAction.TRADE_UT_CAST.description
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // The Firebase event needs a parent of the matching screen type and a non-null balance.
        // The Appsflyer event is sent for every matching product, with "" as the fallback. For
        // example, a stock tab whose parent is not a TradeStockScreen skips Firebase but still
        // sends trade_stpos_cash with cash_balance "".
        when (mProduct) {
            ProductFlag.STOCK.nameID.product -> {
                (parentFragment as? TradeStockScreen)?.mCashBalance?.let {
                    FirebaseExt.logTradeStockEvent(
                        "cash", "cash_balance" to it
                    )
                }
                HashMap<String, String>().also {
                    it["cash_balance"] = (parentFragment as? TradeStockScreen)?.mCashBalance ?: ""
                }.let {
                    AppsflyerManager.sendEvent(
                        context, "trade_stpos_cash", it
                    )
                }
            }
            ProductFlag.CFD.nameID.product -> {
                (parentFragment as? TradeCFDScreen)?.mCashBalance?.let {
                    FirebaseExt.logTradeCFDEvent(
                        "cash", "cash_balance" to it
                    )
                }

                HashMap<String, String>().also {
                    it["cash_balance"] = (parentFragment as? TradeCFDScreen)?.mCashBalance ?: ""
                }.let {
                    AppsflyerManager.sendEvent(
                        context, "trade_cfd_cash", it
                    )
                }
            }
            ProductFlag.FUNDS.nameID.product -> {
                (parentFragment as? TradeFundsScreen)?.mCashBalance?.let {
                    FirebaseExt.logTradeUTEvent(
                        "cash", "cash_balance" to it
                    )
                }
                HashMap<String, String>().also {
                    it["cash_balance"] = (parentFragment as? TradeFundsScreen)?.mCashBalance ?: ""
                }.let {
                    AppsflyerManager.sendEvent(
                        context, "trade_ut_cash", it
                    )
                }
            }
        }
        // Runs on every resume, so returning to the tab fetches and loads the URL again. A null
        // product is sent as "".
        context?.let {
            mTraViewModel.getCashUrl(
                it,
                mProduct ?: ""
            ) { isLoading ->
                showShimmer(isLoading)
            }
        }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): WebViewCashBinding {
        return WebViewCashBinding.inflate(inflater)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        initObserver()
        initListener()
        // Registered on the activity's fragment manager and bound to viewLifecycleOwner, so the
        // listener is removed with the view. The result key and bundle contents are ignored.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_CLICK_VIEW_EARNING_FR_PROFILE,
            viewLifecycleOwner
        ) { _, _ ->
            isFrProfile = true
        }
    }

    fun showShimmer(isShow: Boolean) {
        // Launched on Main so that the view changes run on the main thread whatever thread calls
        // showShimmer. mBinding is checked inside the coroutine, so a view destroyed in the
        // meantime is skipped.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.let {
                it.shimmerLayout.setShowShimmer(isShow)
                // The bar is hidden while the shimmer shows and comes back when loading ends.
                it.layoutBar.visibility = if (isShow) View.GONE else View.VISIBLE
                // Opened from the profile screen: scroll the parent to the end once loading finishes
                if (isFrProfile && !isShow) {
                    (parentFragment as? TradeScreen)?.scrollToEnd()
                    // Cleared so that one profile result causes only one scroll.
                    isFrProfile = false
                }
            }
        }
    }

    private fun initListener() {
        mBinding?.let {
            // The four rows share this fragment as listener, and onClick tells them apart by view
            // identity.
            it.llCastDeposit.setOnClickListener(this)
            it.llCastWithdraw.setOnClickListener(this)
            it.llCastCurrency.setOnClickListener(this)
            it.llCastFunding.setOnClickListener(this)
            it.imageBack.setOnSafeclickListener {
                activity?.onBackPressed()
            }
        }
    }


    override fun onClick(v: View?) {
        mBinding?.apply {
            // Called before the dispatch for every click, including views not handled below.
            super.onClick(v)
            when (v) {
                llCastDeposit -> {
                    setNavigate(0)
                }
                llCastWithdraw -> {
                    setNavigate(1)
                }
                llCastCurrency -> {
                    setNavigate(2)
                }
                llCastFunding -> {
                    // Funding maps to index 4, not 3, in CURRENT_SCREEN.
                    setNavigate(4)
                }
            }
        }
    }

    private fun setNavigate(tagName: Int) {
        // Passes the current product on, so the deposit screen opens for the same market, and
        // CAN_POP_TO_PREVIOUS_SCREEN lets it return here.
        findNavController().navigateWithAnim(
            R.id.toDepositTabScreen, bundleOf(
                "CURRENT_SCREEN" to tagName,
                "MARKET_TAB_SCREEN" to mProduct,
                "CAN_POP_TO_PREVIOUS_SCREEN" to true
            )
        )
    }


    private fun initObserver() {
        mBinding?.let { binding ->
            mTraViewModel.mCashTradeUrlLiveData.observe(viewLifecycleOwner) {
                it.handleResult(onSuccess = { })
                // A null or empty URL is ignored, leaving whatever the WebView already shows.
                it.handleSuccessResult { url ->
                    if (url.isNullOrEmpty()) return@handleSuccessResult
                    binding.webViewCash.apply {
                        // JavaScript is enabled before loadUrl, so the page's scripts can run.
                        settings.javaScriptEnabled = true
                        loadUrl(url);
                        setScrollContainer(true)
                        isVerticalScrollBarEnabled = true
                        isHorizontalScrollBarEnabled = true
                        // A plain WebViewClient keeps links the user follows inside this WebView
                        // instead of passing them to another app.
                        webViewClient = WebViewClient()
                    }
                }
            }
        }
    }

    companion object {
        const val IS_SHOW_SMART_PARK = "IS_SHOW_SMART_PARK"
        private const val PRODUCT_ARG = "MARKET_TAB_SCREEN"

        @JvmStatic
        fun newInstance(product: String?, isShowSmartPark: Boolean = false) =
            TabTradeCashWithWebView().apply {
                // The product may be null, and onResume then treats it as "".
                arguments = bundleOf().apply {
                    putString(PRODUCT_ARG, product)
                    putBoolean(IS_SHOW_SMART_PARK, isShowSmartPark)
                }

            }
    }
}
