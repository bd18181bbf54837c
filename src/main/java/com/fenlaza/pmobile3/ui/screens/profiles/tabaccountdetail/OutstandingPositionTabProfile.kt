/*
 * A fragment that lists outstanding positions in three tabs (stock, UT/funds and bonds) on a view
 * pager that cannot be swiped. loadData asks the TradeViewModel for product access. Each observed
 * result hides the stock or bonds header buttons the user cannot access, rebuilds the pager and
 * selects a tab. The first selection uses the market passed in the arguments and otherwise takes
 * the first visible header child. Later results restore mCurrentTab instead. Header check changes
 * go through onCheckedChanged to setTabSelected, which restyles the labels, writes the market back
 * into the arguments and moves the pager.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.tabaccountdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentCrashWithdrawalBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontFamilySelectedText
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.tabunsettled.TabOutstandingScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel

class OutstandingPositionTabProfile : BaseFragment(),
    SingleSelectToggleGroup.OnCheckedChangeListener {

    companion object {
        /**
         * These indices are also pager positions and must match the order of listFragment in
         * setUpViewPager: stock 0, funds 1, bonds 2.
         */
        const val STOCK_TAB = 0
        const val FUNDS_TAB = 1
        const val BONDS_TAB = 2

        @JvmStatic
        fun newInstance(product: String) = OutstandingPositionTabProfile().apply {
            // initViews reads this key and setCurrentTab rewrites it, so it holds first the
            // requested market and later the last chosen one.
            arguments = bundleOf("MARKET_TAB_SCREEN" to product)
        }
    }

    private val mTradeViewModel: TradeViewModel by viewModels()

    /**
     * Index of the selected tab, used as the pager item and to restore check marks when product
     * access arrives again.
     */
    private var mCurrentTab = STOCK_TAB

    private var mWithDrawScreenBinding: FragmentCrashWithdrawalBinding? = null

    /**
     * Stays true until initViews makes its first selection; after that, new access results restore
     * mCurrentTab instead of reading the arguments.
     */
    private var mIsFirstSelectedTab = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mWithDrawScreenBinding = FragmentCrashWithdrawalBinding.inflate(inflater)
        // Set here and cleared in onDestroyView; every other access goes through ?.apply, so calls
        // made while it is null do nothing.
        return mWithDrawScreenBinding!!.root
    }

    override fun loadData() {
        super.loadData()
        // No request is sent while the fragment has no context.
        context?.let { mTradeViewModel.getProductAccess(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListener()
    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner, so emissions stop once the view is destroyed; each emission
        // rebuilds the pager through initViewWithData.
        mTradeViewModel.mProductAccessLiveData.observe(viewLifecycleOwner) {
            initViewWithData(it)
        }
    }

    private fun initViewWithData(productAccess: ProductAccess?) {
        mWithDrawScreenBinding?.apply {
            // A null productAccess or a missing ST or BO entry hides the button, because only
            // access == true shows it; iclUT is made visible unconditionally in initViews.
            iclStock.isVisible = productAccess?.ST?.access == true
            iclBonds.isVisible = productAccess?.BO?.access == true
            initViews()
        }
    }

    private fun setUpViewPager() {
        mWithDrawScreenBinding?.apply {
            val listFragment = arrayListOf(
                TabOutstandingScreen.newInstance(
                    ProductFlag.STOCK.nameID.product,
                    isStock = true
                ),
                TabOutstandingScreen.newInstance(
                    ProductFlag.FUNDS.nameID.product
                ),
                TabOutstandingScreen.newInstance(
                    product = ProductFlag.BONDS.nameID.product,
                    isBondsTransactionHistory = true
                ),
            )

            // Each call builds a new adapter with three new fragments, whose order must match the
            // tab constants.
            vpWithdrawal.setFixedAdapter(
                ViewPagerAdapter(this@OutstandingPositionTabProfile).apply {
                    setListFragment(listFragment)
                }
            )
            // Swiping is disabled, so the page changes only through setTabSelected.
            vpWithdrawal.isUserInputEnabled = false
        }
    }

    private fun initViews() {
        mWithDrawScreenBinding?.apply {
            setUpViewPager()
            iclFutures.isVisible = false
            iclCFD.isVisible = false
            iclStock.text = getString(R.string.stocksLabel)
            iclUT.text = getString(R.string.utLabel)
            iclBonds.text = getString(R.string.bondsLabel)
            iclUT.isVisible = true
            imageBack.isVisible = true
            tvBack.isVisible = true
            tvBack.text = getString(R.string.outstandingPositionsLabel)

            val market = arguments?.getString("MARKET_TAB_SCREEN", "")
            if (mIsFirstSelectedTab) {
                // Prefer the requested market's tab; otherwise fall back to the first visible tab
                val tab: View? = when (market) {
                    ProductFlag.STOCK.nameID.product.toString() -> {
                        if (iclStock.isVisible) iclStock
                        else null
                    }
                    ProductFlag.FUNDS.nameID.product.toString() -> {
                        if (iclUT.isVisible) iclUT
                        else null
                    }
                    ProductFlag.BONDS.nameID.product.toString() -> {
                        if (iclBonds.isVisible) iclBonds
                        else null
                    }
                    else -> null
                } ?: layoutHeader.children.firstOrNull { it.isVisible }
                // Example: the arguments name the bonds product but BO access is false, so
                // iclBonds is hidden, the when yields null and the first visible child of
                // layoutHeader is used. Only a CustomMaterialToggleButton result is applied; any
                // other result leaves no tab selected.
                when (tab) {
                    is CustomMaterialToggleButton -> {
                        setTabSelected(tab)
                        // setTabSelected runs first to style the label and move the pager;
                        // checking the group afterwards keeps its state in line, and if the group
                        // notifies its listener, onCheckedChanged repeats the same selection.
                        setFirstTab(tab)
                    }
                }
                mIsFirstSelectedTab = false
            } else {
                // Later emissions only restore the check marks from mCurrentTab, without reading
                // the arguments again.
                iclStock.setChecked(mCurrentTab == STOCK_TAB)
                iclUT.setChecked(mCurrentTab == FUNDS_TAB)
                iclBonds.setChecked(mCurrentTab == BONDS_TAB)
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mWithDrawScreenBinding?.apply {
            // Only the back image is handled here; other clicks are left to the base class.
            if (v == imageBack) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    /**
     * A tab that is none of the three buttons leaves the group unchanged.
     */
    private fun setFirstTab(tab: CustomMaterialToggleButton) {
        mWithDrawScreenBinding?.apply {
            if (tab == iclStock) {
                layoutHeader.check(iclStock.id)
            }
            if (tab == iclUT) {
                layoutHeader.check(iclUT.id)
            }
            if (tab == iclBonds) {
                layoutHeader.check(iclBonds.id)
            }
        }
    }

    private fun setTabSelected(tab: View) {
        mWithDrawScreenBinding?.apply {
            // A label gets the selected font only when it is the chosen tab, so one of the three
            // is emphasised when tab is one of them.
            iclStock.binding.tvText.setFontFamilySelectedText(iclStock == tab)
            iclUT.binding.tvText.setFontFamilySelectedText(iclUT == tab)
            iclBonds.binding.tvText.setFontFamilySelectedText(iclBonds == tab)
            when (tab) {
                iclStock -> {
                    setCurrentTab(ProductFlag.STOCK.nameID.product)
                    mCurrentTab = STOCK_TAB
                }
                iclUT -> {
                    setCurrentTab(ProductFlag.FUNDS.nameID.product)
                    mCurrentTab = FUNDS_TAB
                }
                iclBonds -> {
                    setCurrentTab(ProductFlag.BONDS.nameID.product)
                    mCurrentTab = BONDS_TAB
                }
            }
            // Jumps without animation; for a tab outside the three, mCurrentTab keeps its old
            // value and the pager shows that position.
            vpWithdrawal.setCurrentItem(mCurrentTab, false)
        }
    }

    private fun setCurrentTab(product: String) {
        // Writing into the arguments bundle lets a recreated fragment, whose mIsFirstSelectedTab
        // starts true again, reopen on the last chosen market.
        arguments?.putString("MARKET_TAB_SCREEN", product)
    }

    private fun initListener() {
        mWithDrawScreenBinding?.apply {
            imageBack.setOnClickListener(this@OutstandingPositionTabProfile)
            layoutHeader.setOnCheckedChangeListener(this@OutstandingPositionTabProfile)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding avoids holding the destroyed view hierarchy; later callbacks see
        // null and skip their work.
        mWithDrawScreenBinding = null
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        mWithDrawScreenBinding?.apply {
            // Checked ids other than the three buttons are ignored.
            when (checkedId) {
                iclStock.id -> setTabSelected(iclStock)
                iclUT.id -> setTabSelected(iclUT)
                iclBonds.id -> setTabSelected(iclBonds)
            }
        }
    }

}
