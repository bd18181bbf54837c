/*
 * Shows a withdrawal screen with one form page per product type in a ViewPager, under a header
 * toggle group of product tabs. Product access passed to setUIByProductAccess decides which tabs
 * are visible, whether an options page exists and which tab starts selected. Tab taps go through
 * onCheckedChanged to setTabSelected, which moves the pager and writes the chosen product into
 * both the parent DepositTabScreen and this fragment's arguments. The binding is created in
 * onCreateView and nulled in onDestroyView, so every view access is wrapped in a null-safe run.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradewithdraw

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.FundingHistoryTab
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentWithdrawalFundsBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontFamilySelectedText
import com.fenlaza.pmobile3.extensions.setSoftInputModeWithNoChangeColorStatusBar
import com.fenlaza.pmobile3.local.KEY_HANDLE_DEEP_LINK_TO_WITHDRAW_FUT_FX
import com.fenlaza.pmobile3.model.WithDrawTermConditionModify
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogTermAndCondition
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.profiles.DepositTabScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefuturefx.tradewithdraw.TabWithDrawFeature

class WithDrawScreenBase : BaseFragment(), SingleSelectToggleGroup.OnCheckedChangeListener {
    private var mWithDrawScreenBinding: FragmentWithdrawalFundsBinding? = null
    private var productType = ""
    /**
     * Read lazily from arguments; false when the key or the arguments are missing, which makes the
     * stock page fall back to WithDrawStockFragment.
     */
    private val isFromMarketDataScreen by lazy { arguments?.getBoolean(FROM_MARKET_DATA_SCREEN) ?: false}
    /**
     * Null when built by the one-argument newInstance; then the market live price form is never
     * used.
     */
    private val subscriptionProduct by lazy { arguments?.getParcelable<NewSubscription>(SUBSCRIPTION_PRODUCT_INFO)  }

    companion object {
        const val FROM_MARKET_DATA_SCREEN = "FROM_MARKET_DATA_SCREEN"
        const val SUBSCRIPTION_PRODUCT_INFO = "SUBSCRIPTION_PRODUCT_INFO"
        @JvmStatic
        fun newInstance(product: String) =
            WithDrawScreenBase().apply {
                // Only the product key is set, so FROM_MARKET_DATA_SCREEN reads as false and
                // SUBSCRIPTION_PRODUCT_INFO as null.
                arguments = bundleOf("MARKET_TAB_SCREEN" to product)
            }


        fun newInstance(product: String, isFromMarketData : Boolean, subscriptionProduct: NewSubscription) : WithDrawScreenBase {
            val fragment = WithDrawScreenBase()
            val bundle = bundleOf("MARKET_TAB_SCREEN" to product)
            bundle.putBoolean(FROM_MARKET_DATA_SCREEN, isFromMarketData)
            bundle.putParcelable(SUBSCRIPTION_PRODUCT_INFO ,subscriptionProduct)
            fragment.arguments = bundle
            return fragment
        }
        fun showTermAndCondition(
            context: Context,
            fragmentManager: FragmentManager,
            contentUrl: String? = null
        ) {
            // When contentUrl is null or empty, the dialog body is an inline CSS block followed by
            // the localized label; otherwise contentUrl is passed as is.
            DialogTermAndCondition.newInstance(
                WithDrawTermConditionModify(
                    context.getString(R.string.withdrawalTermsConditionContent),
                    if (contentUrl.isNullOrEmpty()) "<style>\n" +
                            "   li {\n" +
                            "     margin: 16px 0 0 0;\n" +
                            "     padding: 0px;\n" +
                            "     list-style-position: inside;\n" +
                            "   }\n" +
                            "\n" +
                            "   li:before {\n" +
                            "     content: \\\"\\\";\n" +
                            "     margin-left: -12px;\n" +
                            "   }\n" +
                            "\n" +
                            "   ul {\n" +
                            "     padding: 0px 0px 0px 4px;\n" +
                            "   }\n" +
                            "\n" +
                            "   p {\n" +
                            "     display: inline;\n" +
                            "   }\n" +
                            " </style>" + context.getString(R.string.onlineFormTermConditionLabel) else contentUrl,
                    false
                )
            ).show(fragmentManager, "TAG_DIALOG_TERM")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // productType is read once here; later tab changes rewrite the arguments key but never
        // update this field.
        arguments?.let {
            productType = it.getString("MARKET_TAB_SCREEN", "")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentWithdrawalFundsBinding.inflate(inflater).also {
        // Kept so onDestroyView can release it; callers use the nullable field, not the returned
        // root.
        mWithDrawScreenBinding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Switches the window to resize for the keyboard; onDestroyView calls the same helper with
        // its default to undo this.
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    /**
     * Builds a new adapter on each call. Page order is stock or live price form, CFD, futures/FX,
     * then options only when enabled, which makes options the fourth page.
     */
    private fun setUpViewPager(isEnableOptions: Boolean) {
        mWithDrawScreenBinding?.run {
            val viewPagerAdapter = ViewPagerAdapter(this@WithDrawScreenBase)
            val listPages = arrayListOf<BaseFragment>(
                if(isFromMarketDataScreen && subscriptionProduct != null) {
                    WithdrawalFormMarketLivePriceScreen.newInstance(productType, subscriptionProduct!!)
                } else {
                    WithDrawStockFragment.newInstance(productType)
                },
                WithDrawScreenCFD(),
                TabWithDrawFeature.newInstance(
                    parentFragment?.arguments?.getString("CURRENCY"),
                    parentFragment?.arguments?.getString("QUANTITY")
                ),
            )
            if (isEnableOptions) listPages.add(WithDrawScreenOPT())
            viewPagerAdapter.setListFragment(listPages)
            vpWithdrawal.setFixedAdapter(viewPagerAdapter)
            // Matching the limit to the page count keeps every page alive; swiping is disabled, so
            // only tab selection changes the page.
            vpWithdrawal.offscreenPageLimit = listPages.size
            vpWithdrawal.isUserInputEnabled = false
            // Reloads the stock form when its page is shown and clears its web view whenever any
            // other page is shown.
            vpWithdrawal.onPageSelected { index ->
                (vpWithdrawal.adapter as? ViewPagerAdapter)?.getItem(index)?.let { item ->
                    if (item is WithDrawStockFragment) {
                        item.reload()
                    } else {
                        // Leaving the stock page: clear the web view of the stock form
                        (vpWithdrawal.adapter as? ViewPagerAdapter)?.getListPages()
                            ?.filterIsInstance<WithDrawStockFragment>()?.firstOrNull()?.clearWebView()
                    }
                }
            }
            // Uses productType from creation time; for example "CFD" maps to CFD_TAB, while an
            // unknown or empty value maps to STOCK_TAB.
            setCurrentItem()
        }
    }

    fun setUIByProductAccess(productAccess: ProductAccess?, currentProduct: String?) {
        // Waits until the fragment is resumed, so the binding and pager exist before they are
        // rebuilt.
        lifecycleScope.launchWhenResumed {
            val isEnableOptions = productAccess?.OPT?.access ?: false
            setUpViewPager(isEnableOptions)
            mWithDrawScreenBinding?.run {
                productVisibility(productAccess)
                // An explicit product wins; STOCK and FUNDS both map to the stock tab, and unknown
                // values fall back to it. The early return also skips handleEventAppsflyer.
                if (currentProduct.isNotNullOrEmpty()){
                    val selectTab = when (currentProduct) {
                        ProductFlag.STOCK.nameID.product.toString() -> iclStock
                        ProductFlag.FUNDS.nameID.product.toString() -> iclStock
                        ProductFlag.CFD.nameID.product.toString() -> iclCFD
                        ProductFlag.FUTURE_FX.nameID.product.toString() -> iclFutures
                        else -> iclStock
                    }
                    setTabSelected(selectTab)
                    return@launchWhenResumed
                } else {
                    // First match wins. Example: ST false, CFD false, FX true selects futures; ST
                    // false, CFD true, FX true fails the futures branch and selects CFD. A null ST
                    // entry fails every "== false" check.
                    val selectTab = when {
                        productAccess?.ST?.access == true -> iclStock
                        productAccess?.UT?.access == true -> iclStock
                        productAccess?.BO?.access == true -> iclStock
                        (productAccess?.FX?.access == true
                                && productAccess?.ST?.access == false
                                && productAccess?.CFD?.access == false) ||
                                productAccess?.FT?.access == true
                                && productAccess?.ST?.access == false
                                && productAccess?.CFD?.access == false -> iclFutures

                        productAccess?.ST?.access == false && productAccess?.CFD?.access == true -> iclCFD
                        productAccess?.OPT?.access == true -> iclOPT
                        else -> iclStock
                    }
                    setTabSelected(selectTab)
                }
            }
            // Registers the deep link listener only on the path without an explicit product.
            handleEventAppsflyer()
        }
    }

    /**
     * The stock tab covers three access flags (ST, UT, BO); futures covers FX or FT; tabs with no
     * access are removed from layout with GONE.
     */
    private fun FragmentWithdrawalFundsBinding.productVisibility(productAccess: ProductAccess?) {
        //STOCK
        this.iclStock.visibility =
            if (productAccess?.ST?.access == true
                || productAccess?.UT?.access == true
                || productAccess?.BO?.access == true) View.VISIBLE else View.GONE

        //CFD
        this.iclCFD.visibility = if (productAccess?.CFD?.access == true) View.VISIBLE else View.GONE

        //FUT, FX
        this.iclFutures.visibility =
            if (productAccess?.FX?.access == true || productAccess?.FT?.access == true) View.VISIBLE else View.GONE

        //OPT
        this.iclOPT.visibility = if (productAccess?.OPT?.access == true) View.VISIBLE else View.GONE
    }

    private fun handleEventAppsflyer() {
        // Registered on the activity's fragment manager with this fragment as the lifecycle owner,
        // so results arrive only while this fragment is active.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_HANDLE_DEEP_LINK_TO_WITHDRAW_FUT_FX,
            this
        ) { _, _ ->
            mWithDrawScreenBinding?.run {
                // On a deep link result the futures tab is checked, recorded as current and its
                // page shown without animation.
                if (!iclFutures.isChecked) layoutHeader.check(iclFutures.id)
                setCurrentTab(ProductFlag.FUTURE_FX.nameID.product)
                vpWithdrawal.setCurrentItem(FundingHistoryTab.FUTURE_FX_TAB.position, false)
            }
        }
    }

    private fun initViews() {
        mWithDrawScreenBinding?.run {

            // The stock tab's title mentions bonds only when the main activity reports bonds are
            // shown.
            val tabStockTitle = if(mainActivity?.isShowBonds() == true) { // show bond flag
                getString(R.string.stocksAndFundsBondsLabel)
            } else {
                getString(R.string.stocksAndFundsLabel)
            }

            iclStock.text = tabStockTitle
            iclCFD.text = getString(R.string.cfdLabel)
            iclFutures.text = getString(R.string.futureFXLabel)
            iclOPT.text = getString(R.string.optUpperCaseLabel)

            // Hide the whole screen when no visible tab group has any tab
            arguments?.getString("MARKET_TAB_SCREEN", "") ?: run {
                // Runs only when arguments are null, since getString with a default returns
                // non-null otherwise; the first visible header child is taken as a toggle group
                // and checked for children.
                val firstVisibleTab =
                    layoutHeader.children.find { it.visibility == View.VISIBLE } as? SingleSelectToggleGroup
                if (firstVisibleTab?.children?.firstOrNull() == null) {
                    mWithDrawScreenBinding?.root?.visibility = View.GONE
                    // Returns only from initViews; initListener still runs afterwards.
                    return
                }
            }
        }
    }

    /**
     * STOCK, FUNDS and BONDS share the stock page; this scroll uses the pager's default smooth
     * setting.
     */
    private fun setCurrentItem() {
        mWithDrawScreenBinding?.run {
            vpWithdrawal.setCurrentItem(
                when (productType) {
                    ProductFlag.STOCK.nameID.product.toString(),
                    ProductFlag.FUNDS.nameID.product.toString(),
                    ProductFlag.BONDS.nameID.product.toString() ->
                        FundingHistoryTab.STOCK_TAB.position

                    ProductFlag.CFD.nameID.product.toString() ->
                        FundingHistoryTab.CFD_TAB.position

                    ProductFlag.FUTURE_FX.nameID.product.toString() ->
                        FundingHistoryTab.FUTURE_FX_TAB.position

                    else -> FundingHistoryTab.STOCK_TAB.position
                }
            )
        }
    }

    /**
     * Updates fonts on all four tabs, then checks the tab, moves the pager and records the
     * product. Checking triggers onCheckedChanged, which calls this again, but the isChecked test
     * stops a second check.
     */
    private fun setTabSelected(tab: View) {
        mWithDrawScreenBinding?.run {
            iclCFD.binding.tvText.setFontFamilySelectedText(iclCFD == tab)
            iclStock.binding.tvText.setFontFamilySelectedText(iclStock == tab)
            iclFutures.binding.tvText.setFontFamilySelectedText(iclFutures == tab)
            iclOPT.binding.tvText.setFontFamilySelectedText(iclOPT == tab)

            when (tab) {
                iclCFD -> {
                    if (tab == iclCFD && !iclCFD.isChecked) layoutHeader.check(iclCFD.id)
                    vpWithdrawal.setCurrentItem(FundingHistoryTab.CFD_TAB.position,false)
                    setCurrentTab(ProductFlag.CFD.nameID.product)
                }

                iclStock -> {
                    if (tab == iclStock && !iclStock.isChecked) layoutHeader.check(iclStock.id)
                    setCurrentTab(ProductFlag.STOCK.nameID.product)
                    // Only the stock branch scrolls with the default smooth setting; the others
                    // jump without animation.
                    vpWithdrawal.setCurrentItem(FundingHistoryTab.STOCK_TAB.position)
                }

                iclFutures -> {
                    if (tab == iclFutures && !iclFutures.isChecked) layoutHeader.check(iclFutures.id)
                    setCurrentTab(ProductFlag.FUTURE_FX.nameID.product)
                    vpWithdrawal.setCurrentItem(FundingHistoryTab.FUTURE_FX_TAB.position,false)
                }

                iclOPT -> {
                    if (tab == iclOPT && !iclOPT.isChecked) layoutHeader.check(iclOPT.id)
                    setCurrentTab(ProductFlag.OPTIONS.nameID.product)
                    // Literal index 3 matches the options page appended last in setUpViewPager.
                    vpWithdrawal.setCurrentItem(3)

                }

            }
        }
    }

    /**
     * Requires the parent to be a DepositTabScreen; the cast throws for any other or a missing
     * parent.
     */
    private fun setCurrentTab(tab: String) {
        (parentFragment as DepositTabScreen).productValue = tab
        // Writes into the arguments bundle, so the chosen product survives recreation and becomes
        // productType in a later onCreate.
        arguments?.putString("MARKET_TAB_SCREEN", tab)
    }

    private fun initListener() {
        mWithDrawScreenBinding?.run {
            // This fragment is the listener, so every header change goes through onCheckedChanged.
            layoutHeader.setOnCheckedChangeListener(this@WithDrawScreenBase)
        }
    }

    fun switchToFundingHistoryBase() {
        (parentFragment as DepositTabScreen).switchToFundingHistory()
    }

    /**
     * Configures the given field with precision 16 and scale 2; uses no state of this fragment.
     */
    fun setDecimalFiltersFromTo(etFromValue: AutoFormatEditText) {
        etFromValue.setPrecision(16)
        etFromValue.setScale(2)
    }

    override fun onRefreshDataWhenResume() {
        // Forwards the refresh to the parent so it can reload shared data.
        super.onRefreshDataWhenResume()
        (parentFragment as DepositTabScreen).onRefreshDataWhenResume()
    }

    override fun onPause() {
        // Tells the parent to reset its product-access refresh state whenever this screen pauses.
        super.onPause()
        (parentFragment as DepositTabScreen).resetValueRefreshedProductAccess()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.setSoftInputModeWithNoChangeColorStatusBar()
        // Nulling the binding makes later listener or coroutine callbacks skip their view work.
        mWithDrawScreenBinding = null
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        mWithDrawScreenBinding?.run {
            // Ids that match none of the four tabs are ignored.
            when(checkedId) {
                iclCFD.id -> setTabSelected(iclCFD)
                iclStock.id -> setTabSelected(iclStock)
                iclFutures.id -> setTabSelected(iclFutures)
                iclOPT.id -> setTabSelected(iclOPT)
            }
        }
    }

}
