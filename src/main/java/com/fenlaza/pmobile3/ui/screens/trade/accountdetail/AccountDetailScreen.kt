/*
 * Runs an account-detail screen as a fragment. It inflates a view binding and picks one of two
 * expandable "more detail" panels based on isTopUsingGridview, which subclasses override. It wires
 * the header buttons and builds the tab strip over a ViewPager2, and it masks or reveals balances
 * through showPass. State is shared with other screens through two view models scoped to the
 * dashboard navigation graph. The binding is cleared when the view is destroyed, so every view
 * access goes through a safe call and silently does nothing between onDestroyView and the next
 * onCreateView.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.TooltipCompat
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.AccountDetailCurrencyAdapter
import com.fenlaza.pmobile3.adapter.AccountDetailTopBoardAdapter
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.AccountID
import com.fenlaza.pmobile3.databinding.FragmentAccountDetailScreenBinding
import com.fenlaza.pmobile3.extensions.getOnTabSelected
import com.fenlaza.pmobile3.extensions.removeCurrency
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.LimitBalanceModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountDetail
import com.fenlaza.pmobile3.model.responseapimodel.LiveBalanceModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.bonds.TabTransactionHistoryBondsScreen
import com.fenlaza.pmobile3.viewmodels.accountdetails.AccountDetailViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import java.util.Locale

/**
 * Open base screen: subclasses supply the tab fragments via setUpTabLayoutWithPager, may switch to
 * grid mode, and may react to currency picks through onCurrencySelected.
 */
open class AccountDetailScreen : BaseFragment() {
    protected var currencyAdapter: AccountDetailCurrencyAdapter? = null
    /**
     * When true, onViewCreated builds the currency and top-board lists, and
     * layoutCfdMoreAccountDetail becomes the panel toggled by the more button instead of
     * iclMoreAccountDetail.
     */
    protected open fun isTopUsingGridview() = false

    protected var mAccountDetailScreenBinding: FragmentAccountDetailScreenBinding? = null
    /**
     * navGraphViewModels scopes the instance to the dashboard graph, so every fragment in that
     * graph that asks for it gets the same object and its LiveData.
     */
    protected val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    protected val mAccountDetailViewModel: AccountDetailViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    /**
     * Created lazily but touched by both balance methods even outside grid mode, so it exists
     * whether or not the top board list is attached.
     */
    protected val topBoardAdapter: AccountDetailTopBoardAdapter by lazy { AccountDetailTopBoardAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mAccountDetailScreenBinding = FragmentAccountDetailScreenBinding.inflate(inflater)
        return mAccountDetailScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The lists must be attached before bindInitialViews and the balance calls start feeding
        // the adapters.
        if (isTopUsingGridview()) {
            initRcvCurrency()
            initRcvTopBoard()
        }

        initViews()
        initListener()
        bindInitialViews()
        // Runs after bindInitialViews, so the grid panel starts hidden even in grid mode and
        // appears only once showMoreAccountDetail toggles it.
        mAccountDetailScreenBinding?.layoutCfdMoreAccountDetail?.root?.isVisible = false
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each call registers another callback. tabTitleFragment must cover every pager position, or
     * the index lookup throws when that page is selected.
     */
    fun initPageChange(tabTitleFragment: ArrayList<String>) {
        // Tracks the selected tab title and shows the shimmer of the bonds history page
        mAccountDetailScreenBinding?.pagerDetailAccount?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                mCurrentTab = tabTitleFragment[position]
                if (mAccountDetailScreenBinding?.pagerDetailAccount?.adapter is ViewPagerAdapter) {
                    // Only pages backed by ViewPagerAdapter are inspected, and only the bonds
                    // history page gets its shimmer started on selection.
                    val f = (mAccountDetailScreenBinding?.pagerDetailAccount?.adapter as ViewPagerAdapter).getItem(position)
                    if (f is TabTransactionHistoryBondsScreen) {
                        f.showShimmer(true)
                    }
                }
            }
        })
    }

    private fun initRcvCurrency() {
        currencyAdapter = AccountDetailCurrencyAdapter().apply {
            // Forwards the adapter's picked position to onCurrencySelected, which does nothing
            // unless a subclass overrides it.
            onItemSelected = {
                onCurrencySelected(it)
            }
        }
        mAccountDetailScreenBinding?.layoutCfdMoreAccountDetail?.rcvCurrency?.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemAnimator = ReuseItemAnimator()
            adapter = currencyAdapter
            isNestedScrollingEnabled = false
        }
    }

    private fun initRcvTopBoard() {
        mAccountDetailScreenBinding?.layoutCfdMoreAccountDetail?.rcvTopBoard?.apply {
            layoutManager =
                GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
            itemAnimator = ReuseItemAnimator()
            adapter = topBoardAdapter
            isNestedScrollingEnabled = false
        }
    }

    private fun initViews() {
        mAccountDetailScreenBinding?.apply {
            iclAccountHeader.tvTradeAccountNo.text = PrefUser.getAccountNo()
            // Normalizes the title's case. For example, "LIVE ACCOUNT" is lowercased to "live
            // account", then its first letter is title-cased, giving "Live account". With no
            // argument, the header keeps its layout text.
            arguments?.getString("TRADE_TITLE_ARG")?.let {
                iclAccountHeader.tvTradeLiveAccount.text =
                    it.lowercase(Locale.ROOT).replaceFirstChar { char ->
                        if (char.isLowerCase()) char.titlecase(Locale.getDefault()) else char.toString()
                    }
            }
        }
    }

    private fun initListener() {
        mAccountDetailScreenBinding?.apply {
            tabLayoutAccountDetail.setFontForTab()
            iclAccountHeader.btnBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            iclAccountHeader.ivTradeToggle.setOnClickListener {
                mTradeAndAccountShareViewModel.setHideOrShowBuyingPower()
            }
            ivMoreAccountDetail.setOnClickListener {
                showMoreAccountDetail()
            }
            // The market-name row is hidden when the selected value is 0 and shown otherwise. This
            // applies only in list mode, since grid mode uses the other panel.
            tabLayoutAccountDetail.getOnTabSelected {
                if (!isTopUsingGridview()) {
                    iclMoreAccountDetail.layoutMarketName.isVisible = it != 0
                }
            }
        }
    }

    private fun bindInitialViews() {
        getAccountDetailBinding()?.apply {
            iclMoreAccountDetail.root.isVisible = !isTopUsingGridview()
            layoutCfdMoreAccountDetail.root.isVisible = isTopUsingGridview()
        }
    }

    /**
     * The cash figure passes through two steps. First, getCashBalanceWithAccountID picks a field
     * for the stored account id. Then getDataByAccountId turns cash-trading accounts, empty values
     * or a detached fragment into "0". For example, a share-financing account with no detail rows
     * yields "", which is shown as "0".
     */
    open fun showHideCashBalanceStock(isShow: Boolean, cashBalanceModel: LiveBalanceModel) {
        getAccountDetailBinding()?.apply {
            iclAccountHeader.ivTradeToggle.isSelected = isShow

            val accountId = PrefUtil.getInstance(requireContext())
                .getValue(KEY_ACCOUNT_ID, "")
            tvAccountCashBalanceValue.showPass(
                isShow, getDataByAccountId(
                    getCashBalanceWithAccountID(
                        accountId,
                        cashBalanceModel
                    )
                )
            )
            tvAccountBuyingPowerValue.showPass(
                isShow, getBuyingPowerAccountID()
            )

            // The top board cells follow the same masked or visible state as the header figures.
            topBoardAdapter.showPass(isShow)

        }
    }

    /**
     * This version shows the balance fields directly, without branching on account id: the cash
     * balance and, in the second slot, the equity balance.
     */
    open fun showHideCashBalance(isShow: Boolean, cashBalanceModel: LiveBalanceModel) {
        getAccountDetailBinding()?.apply {
            iclAccountHeader.ivTradeToggle.isSelected = isShow
            tvAccountCashBalanceValue.showPass(
                isShow, cashBalanceModel.cashBalance?.removeCurrency()
            )
            tvAccountBuyingPowerValue.showPass(isShow, cashBalanceModel.equityBalance)
            topBoardAdapter.showPass(isShow)
        }
    }

    private fun showMoreAccountDetail() {
        mAccountDetailScreenBinding?.apply {
            // The value t is the panel's visibility before the toggle, because also returns the
            // old value after flipping it. For example, a hidden panel (false) becomes visible and
            // the icon becomes selected.
            val t = if (!isTopUsingGridview()) {
                iclMoreAccountDetail.root.isVisible.also {
                    iclMoreAccountDetail.root.isVisible = !it
                }
            } else {
                layoutCfdMoreAccountDetail.root.isVisible.also {
                    layoutCfdMoreAccountDetail.root.isVisible = !it
                }
            }
            ivMoreAccountDetail.isSelected = !t
        }
    }

    fun setUpTabLayoutWithPager(
        tabFragment: ArrayList<BaseFragment>,
        tabTitleFragment: ArrayList<String>
    ) {
        // Sets up the tab layout with the pager
        mAccountDetailScreenBinding?.apply {
            tabLayoutAccountDetail.setFontForTab()
            // The adapter is hosted by this fragment, so the tab pages follow this screen's
            // lifecycle.
            val adapter = ViewPagerAdapter(this@AccountDetailScreen)
            adapter.setListFragment(tabFragment)
            pagerDetailAccount.setFixedAdapter(adapter)
            // Swiping is disabled, so pages change only through the tab strip.
            pagerDetailAccount.isUserInputEnabled = false
            // Each tab gets the custom layout with its title taken by position. tabTitleFragment
            // therefore needs at least as many entries as tabFragment. The tooltip is cleared so a
            // long press shows nothing.
            TabLayoutMediator(
                tabLayoutAccountDetail,
                pagerDetailAccount
            ) { tab: TabLayout.Tab, position: Int ->
                tab.setCustomView(R.layout.layout_tab_account_detail)
                val textView: TextView? = tab.customView?.findViewById(R.id.tvTabAccountDetail)
                textView?.text = tabTitleFragment[position]
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
        }
    }

    protected open fun onCurrencySelected(pos: Int) {}

    /**
     * Returns "0" in three cases: no host activity, the stored account id is cash trading, or data
     * is null or empty. Otherwise it strips the currency, falling back to "0" if that yields null.
     */
    protected fun getDataByAccountId(data: String?): String {
        val activity = activity
        return if (activity == null || PrefUtil.getInstance(activity).getValue(
                KEY_ACCOUNT_ID, ""
            ) == AccountID.CASH_TRADING.value || data.isNullOrEmpty()
        ) {
            "0"
        } else {
            data.removeCurrency() ?: "0"
        }
    }

    protected fun getCashBalanceWithAccountID(
        accountID: String,
        liveBalanceModel: LiveBalanceModel
    ): String {
        // Cash-plus and margin accounts show cash without margin. Cash trading shows "0.0". Share
        // financing reads the first loaded account detail row. Any other id, including the default
        // empty string, uses availableCash.
        return when (accountID) {
            AccountID.CASH_PLUS.value, AccountID.MARGIN.value -> {
                liveBalanceModel.availableCashWoMargin.toString()
            }

            AccountID.CASH_TRADING.value -> {
                0.0.toString()
            }

            AccountID.SHARE_FINANCING.value -> {
                (mAccountDetailViewModel.mListAccountDetailLiveData.value as ArrayList<AccountDetail>?)?.firstOrNull()?.ledgerAll?.toString() ?: ""
            }

            else -> {
                liveBalanceModel.availableCash.toString()
            }
        }
    }

    fun getAccountDetailBinding() = mAccountDetailScreenBinding

    private fun getBuyingPowerAccountID(): String {
        // Cash-trading accounts take buying power from the limit-balance argument. All other
        // accounts read availableCash from the shared cash-balance LiveData.
        if (PrefUtil.getInstance(requireContext())
                .getValue(KEY_ACCOUNT_ID, "") == AccountID.CASH_TRADING.value
        ) {
            return arguments?.getParcelable<LimitBalanceModel>(
                "REQUEST_KEY_LIMIT_BALANCE"
            )?.buyLimitBal.toString()
        }
        return (mTradeAndAccountShareViewModel.mCashBalanceLiveData.value as LiveBalanceModel?)?.availableCash.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so no views are held once the view is destroyed. Later calls reach
        // no views until onCreateView inflates a new binding.
        mAccountDetailScreenBinding = null
    }

    override fun loadData() {
        super.loadData()
    }

    /**
     * While the shimmer runs, the data block and pager are hidden. Turning it off reverses both.
     */
    fun showShimmer(isShow: Boolean) {
        mAccountDetailScreenBinding?.apply {
            shimmerLayout.setShowShimmer(isShow)
            layoutData.isVisible = !isShow
            pagerDetailAccount.isVisible = !isShow
        }
    }

    companion object {
        const val PRODUCT_ARG = "PRODUCT_ARG"
        const val DIALOG_DISCLAIMER = "DIALOG_DISCLAIMER"
        const val ROW_FIRST = "ROW_FIRST"
        const val ROW_SECOND = "ROW_SECOND"
        const val ROW_THIRD = "ROW_THIRD"
        const val FIRST_ITEM = 0
        const val SECOND_ITEM = 1
        const val THIRD_ITEM = 2
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the title of the last page selected through initPageChange. It stays empty until the
     * first selection.
     */
    protected var mCurrentTab = ""
}
