/*
 * Shows a transaction history screen with a header row of product toggles above a five-page
 * ViewPager2, one page per product. Data flows from the TradeViewModel's product-access LiveData.
 * Each emission shows or hides the toggles by access flag, builds the pager once, and picks a
 * starting tab from the "MARKET_TAB_SCREEN" argument. Toggle changes, page swaps and a futures/FX
 * deep-link fragment result all meet in the toggle group, whose listener calls setTabSelected.
 * That call restyles the labels, writes the product back into the arguments and moves the pager.
 * The binding exists only between onCreateView and onDestroyView, so every step reads it through a
 * null check.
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
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentCrashWithdrawalBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontFamilySelectedText
import com.fenlaza.pmobile3.local.KEY_HANDLE_DEEP_LINK_TO_TRANS_HISTORY_FUT_FX
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.bonds.TabTransactionHistoryBondsScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.cfd.TabTransactionHistoryCFDScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.funds.TabTransactionHistoryFundsScreen
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.stock.TabTransactionHistoryStockScreen
import com.fenlaza.pmobile3.ui.screens.trade.fxinvest.tabtransactionhistory.TransactionHistoryTab
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel

class TransactionHistoryTabProfile : BaseFragment(), SingleSelectToggleGroup.OnCheckedChangeListener {
    /**
     * Set in onCreateView and cleared in onDestroyView; a null here means no view exists, and
     * every method then does nothing.
     */
    private var mTransactionHistoryBinding: FragmentCrashWithdrawalBinding? = null
    private val mTradeViewModel: TradeViewModel by viewModels()
    override fun loadData() {
        super.loadData()
        // With no attached context, no access request is made, the LiveData never emits, and no
        // tab or pager is set up.
        context?.let {
            mTradeViewModel.getProductAccess(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mTransactionHistoryBinding = FragmentCrashWithdrawalBinding.inflate(inflater)
        // The non-null assertion holds because the binding was assigned on the line above.
        return mTransactionHistoryBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initObserver()
    }

    private fun initObserver() {
        // Observing with viewLifecycleOwner ties the callback to the view, so it stops when the
        // binding is cleared.
        mTradeViewModel.mProductAccessLiveData.observe(viewLifecycleOwner) { productAccess ->
            mTransactionHistoryBinding?.let {
                // A null response or a missing product entry counts as no access, which hides that
                // toggle.
                it.iclStock.isVisible = productAccess?.ST?.access ?: false
                it.iclUT.isVisible = productAccess?.UT?.access ?: false
                it.iclCFD.isVisible = productAccess?.CFD?.access ?: false
                // One toggle covers both FX and FT, so it shows when either has access; for
                // example, FX false and FT true shows it.
                it.iclFutures.isVisible =
                    (productAccess?.FX?.access ?: false) || (productAccess?.FT?.access ?: false)
                it.iclBonds.isVisible = productAccess?.BO?.access ?: false

                // Tab choice runs only after visibility is set, because initViews skips hidden
                // toggles; it runs again on every later emission.
                initViews()
                handleEventAppsflyer()
            }
        }
    }

    private fun handleEventAppsflyer() {
        // The listener uses this fragment as lifecycle owner on the activity's fragment manager.
        // It is registered only once product access has arrived.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_HANDLE_DEEP_LINK_TO_TRANS_HISTORY_FUT_FX,
            this
        ) { _, _ ->
            mTransactionHistoryBinding?.apply {
                // This checks the futures toggle only when it isn't already checked. The stored
                // product and pager page are then set directly, whether or not that toggle is
                // visible.
                if (!iclFutures.isChecked) {
                    layoutHeader.check(iclFutures.id)
                }

                setCurrentTab(ProductFlag.FUTURE_FX.nameID.product)
                vpWithdrawal.currentItem = FUTURE_FX_TAB
            }
        }
    }

    private fun setUpViewPager() {
        mTransactionHistoryBinding?.let { binding ->
            if (binding.vpWithdrawal.adapter != null) return@let
            val viewPagerAdapter = ViewPagerAdapter(this)
            val listFragment = arrayListOf<BaseFragment>()
            listFragment.add(TabTransactionHistoryStockScreen())
            listFragment.add(TabTransactionHistoryFundsScreen())
            listFragment.add(TabTransactionHistoryCFDScreen())
            listFragment.add(
                TransactionHistoryTab.newInstance(
                    R.string.emptyPageFxInvestOrFundWithDrawTransactionLabel,
                    true
                )
            )
            listFragment.add(TabTransactionHistoryBondsScreen())

            viewPagerAdapter.setListFragment(listFragment)
            binding.vpWithdrawal.setFixedAdapter(viewPagerAdapter)
            // Swiping is off, so the page changes only through toggles or code.
            binding.vpWithdrawal.isUserInputEnabled = false
            // All five pages are kept alive off screen, so switching tabs does not rebuild them.
            binding.vpWithdrawal.offscreenPageLimit = viewPagerAdapter.itemCount

            // Keeps the header in step with the page. The cases use the page indexes in the order
            // the fragments were added to the list above.
            binding.vpWithdrawal.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Pages are ordered stock, funds, CFD, futures/FX, bonds
                    when (position) {
                        STOCK_TAB -> {
                            binding.layoutHeader.check(binding.iclStock.id)
                        }
                        1 -> {
                            binding.layoutHeader.check(binding.iclUT.id)
                        }
                        2 -> {
                            binding.layoutHeader.check(binding.iclCFD.id)
                        }
                        FUTURE_FX_TAB -> {
                            binding.layoutHeader.check(binding.iclFutures.id)
                        }
                        BONDS_TAB -> {
                            binding.layoutHeader.check(binding.iclBonds.id)
                        }
                    }
                }
            })
        }
    }

    private fun initViews() {
        mTransactionHistoryBinding?.let {
            setUpViewPager()
            it.iclStock.text = getString(R.string.stocksLabel)
            it.iclCFD.text = getString(R.string.cfdLabel)
            it.iclUT.text = getString(R.string.utLabel)
            it.iclBonds.text = getString(R.string.bondsLabel)
            it.imageBack.visibility = View.VISIBLE
            it.tvBack.visibility = View.VISIBLE
            it.tvBack.text = getString(R.string.transactionHistoryLabel)
            it.iclFutures.text = getString(R.string.futureFXLabel)

            // The argument comes from newInstance and is overwritten by setCurrentTab, so a
            // rebuilt view returns to the last tab chosen.
            val productFlag = arguments?.getString("MARKET_TAB_SCREEN", "")

            // A requested product wins only if its toggle is visible. For example, if CFD is
            // requested without CFD access, the first visible child of the header is used instead.
            // If that child is not a CustomMaterialToggleButton, the result is null and no tab is
            // selected.
            val tab = when {
                productFlag == ProductFlag.STOCK.nameID.product.toString() && it.iclStock.isVisible -> it.iclStock
                productFlag == ProductFlag.FUTURE_FX.nameID.product.toString() && it.iclFutures.isVisible -> it.iclFutures
                productFlag == ProductFlag.CFD.nameID.product.toString() && it.iclCFD.isVisible -> it.iclCFD
                productFlag == ProductFlag.FUNDS.nameID.product.toString() && it.iclUT.isVisible -> it.iclUT
                productFlag == ProductFlag.BONDS.nameID.product.toString() && it.iclBonds.isVisible -> it.iclBonds
                else -> it.layoutHeader.children.firstOrNull { button ->
                    button.isVisible
                } as? CustomMaterialToggleButton
            }

            // Styles the chosen tab and moves the pager first, then checks the same button in the
            // header group.
            tab?.run {
                setTabSelected(this)
                setFirstTab(this)
            }
        }
    }


    /**
     * Only the back image is handled; it forwards to the activity's back dispatcher.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mTransactionHistoryBinding?.let {
            when (v) {
                it.imageBack -> {
                    activity?.apply {
                        this.onBackPressedDispatcher.onBackPressed()
                    }

                }
            }
        }
    }

    private fun setFirstTab(tab: CustomMaterialToggleButton) {
        mTransactionHistoryBinding?.let {
            // The chosen button is compared with each header toggle by identity, and the matching
            // one is checked.
            if (tab == it.iclCFD)
                it.layoutHeader.check(it.iclCFD.id)
            if (tab == it.iclStock)
                it.layoutHeader.check(it.iclStock.id)
            if (tab == it.iclFutures)
                it.layoutHeader.check(it.iclFutures.id)
            if (tab == it.iclUT)
                it.layoutHeader.check(it.iclUT.id)
            if (tab == it.iclBonds)
                it.layoutHeader.check(it.iclBonds.id)
        }
    }

    /**
     * Bolds only the label of the given tab, stores its product flag, and moves the pager to that
     * tab's page.
     */
    private fun setTabSelected(tab: View) {
        mTransactionHistoryBinding?.let {
            it.iclCFD.binding.tvText.setFontFamilySelectedText(it.iclCFD == tab)
            it.iclStock.binding.tvText.setFontFamilySelectedText(it.iclStock == tab)
            it.iclFutures.binding.tvText.setFontFamilySelectedText(it.iclFutures == tab)
            it.iclUT.binding.tvText.setFontFamilySelectedText(it.iclUT == tab)
            it.iclBonds.binding.tvText.setFontFamilySelectedText(it.iclBonds == tab)

            when {
                it.iclStock == tab -> {
                    // The button is checked only when not already checked. So a call from
                    // onCheckedChanged, where it is already checked, goes straight to storing the
                    // product and setting the page.
                    if (tab == it.iclStock && !it.iclStock.isChecked)
                        it.layoutHeader.check(it.iclStock.id)
                    setCurrentTab(ProductFlag.STOCK.nameID.product)
                    it.vpWithdrawal.currentItem = STOCK_TAB
                }
                it.iclUT == tab -> {
                    if (tab == it.iclUT && !it.iclUT.isChecked)
                        it.layoutHeader.check(it.iclUT.id)
                    setCurrentTab(ProductFlag.FUNDS.nameID.product)
                    it.vpWithdrawal.currentItem = 1
                }
                it.iclCFD == tab -> {
                    if (tab == it.iclCFD && !it.iclCFD.isChecked)
                        it.layoutHeader.check(it.iclCFD.id)
                    setCurrentTab(ProductFlag.CFD.nameID.product)
                    it.vpWithdrawal.currentItem = 2
                }
                it.iclFutures == tab -> {
                    if (tab == it.iclFutures && !it.iclFutures.isChecked)
                        it.layoutHeader.check(it.iclFutures.id)
                    setCurrentTab(ProductFlag.FUTURE_FX.nameID.product)
                    it.vpWithdrawal.currentItem = FUTURE_FX_TAB
                }
                // Unlike the other branches, this one doesn't check the header button; it only
                // stores the product and moves to the bonds page.
                it.iclBonds == tab -> {
                    setCurrentTab(ProductFlag.BONDS.nameID.product)
                    it.vpWithdrawal.currentItem = BONDS_TAB
                }
            }
        }
    }

    private fun setCurrentTab(tab: String?) {
        // A null product is stored as the text "null", which matches no ProductFlag, so the next
        // initViews falls back to the first visible tab.
        arguments?.putString("MARKET_TAB_SCREEN", tab.toString())
    }

    private fun initListener() {
        mTransactionHistoryBinding?.run {
            imageBack.setOnClickListener(this@TransactionHistoryTabProfile)
            layoutHeader.setOnCheckedChangeListener(this@TransactionHistoryTabProfile)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding a destroyed view while it stays on
        // the back stack.
        mTransactionHistoryBinding = null
    }

    /**
     * Every checked toggle, whether from a user tap, the page callback or the deep link, comes
     * through here into setTabSelected.
     */
    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        mTransactionHistoryBinding?.let {
            when (checkedId) {
                // Toggle IDs are read from the live binding, so matching depends on the current
                // view.
                it.iclCFD.id -> {
                    setTabSelected(it.iclCFD)
                }
                it.iclStock.id -> {
                    setTabSelected(it.iclStock)
                }
                it.iclFutures.id -> {
                    setTabSelected(it.iclFutures)
                }
                it.iclUT.id -> {
                    setTabSelected(it.iclUT)
                }
                it.iclBonds.id -> {
                    setTabSelected(it.iclBonds)
                }
            }

        }
    }

    /**
     * The pager code uses STOCK_TAB, FUTURE_FX_TAB and BONDS_TAB as page indexes, and the literals
     * 1 and 2 for the funds and CFD pages.
     */
    companion object {
        const val STOCK_TAB = 0
        const val CFD_TAB = 1
        const val FUNDS_TAB = 2
        const val FUTURE_FX_TAB = 3
        const val BONDS_TAB = 4
        @JvmStatic
        fun newInstance(product: String): TransactionHistoryTabProfile {
            val self = TransactionHistoryTabProfile()
            // The product string is stored under the key that initViews reads to choose the
            // starting tab.
            self.arguments = bundleOf("MARKET_TAB_SCREEN" to product)
            return self
        }
    }

}
