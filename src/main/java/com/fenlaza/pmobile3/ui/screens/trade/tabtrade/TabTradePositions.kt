/*
 * Shows a position screen whose intraday, holdings and, for one account type, foreign share
 * holding lists sit in a pager that cannot be swiped and is driven by a single-select toggle
 * group. When the view is created, it builds the tab fragments from the account ID stored in
 * preferences, restores the last tab from PrefData.mIndexTabPosition, and wires the toggle, the
 * fragment-result listeners and the disclaimer observers. setTabSelected stores the shared tab
 * index, moves the pager and syncs the toggle checks. Either disclaimer trigger (this view model's
 * flag or session-timeout success on the activity-scoped model) asks the view model for the
 * disclaimer, whose result either records agreement or opens a dialog.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tabtrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.constant.AccountID
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.TypeModeTabPositionTrade
import com.fenlaza.pmobile3.databinding.FragmentTabTradePositionsBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_DISCLAIMER_WAS_AGREE
import com.fenlaza.pmobile3.local.KEY_GO_TO_TAB_PORTFOLIO_FROM_POSITION_TRADE
import com.fenlaza.pmobile3.local.KEY_TRADE_TICKET_SUCCESSFULLY
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.dialog.DisclaimerDialog
import com.fenlaza.pmobile3.viewmodels.trade.TabTradePositionsViewModel

class TabTradePositions : BaseFragment(), SingleSelectToggleGroup.OnCheckedChangeListener {
    /**
     * Read from the arguments in onCreate and passed to every TabMoreTrade page.
     */
    private var isFromStock = false
    /**
     * Non-null only between onCreateView and onDestroyView, so each method checks it before using
     * the !! accesses.
     */
    private var mTabTradePositionsBinding: FragmentTabTradePositionsBinding? = null

    private val viewModel: TabTradePositionsViewModel by viewModels()
    /**
     * Activity-scoped, so it is a separate instance from viewModel and is shared with other
     * fragments of the same activity; here it only supplies the session-timeout trigger.
     */
    private val mainViewModel: TabTradePositionsViewModel by activityViewModels()

    private var mViewPagerAdapter: ViewPagerAdapter? = null
    /**
     * TypeModeTabPositionTrade values are used directly as pager positions, both in setCurrentItem
     * and in adapter.getItem.
     */
    private var mTypeMode = TypeModeTabPositionTrade.INTRADAY.value

    /**
     * Lives with the fragment instance, not the view, so initViewPager builds it only while it is
     * empty and reuses the same pages after the view is recreated.
     */
    var mListFragment: ArrayList<BaseFragment> = arrayListOf()

    val tabTradePositionBinding: FragmentTabTradePositionsBinding?
        get() = mTabTradePositionsBinding

    companion object {
        const val ARG_FROM_STOCK = "ARG_FROM_STOCK"

        @JvmStatic
        fun newInstance(isFromStock: Boolean = false) = TabTradePositions().apply {
            arguments = bundleOf(
                ARG_FROM_STOCK to isFromStock
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFromStock = arguments?.getBoolean(ARG_FROM_STOCK, false) ?: false
        // One adapter per fragment instance; it survives view recreation and is detached from the
        // pager in onDestroyView.
        mViewPagerAdapter = ViewPagerAdapter(this)
    }

    override fun loadData() {
        super.loadData()
        // loadData can arrive before the view exists or after it is destroyed; then only the base
        // behaviour runs.
        if (mTabTradePositionsBinding == null || mViewPagerAdapter == null) return
        // Forwards the load to the page of the current tab, if the adapter returns one.
        val fragment: BaseFragment? = mViewPagerAdapter!!.getItem(mTypeMode)
        fragment?.loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mTabTradePositionsBinding = FragmentTabTradePositionsBinding.inflate(inflater)
        return mTabTradePositionsBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager must have its adapter before setTabSelected calls setCurrentItem; the toggle
        // listener is attached only after the saved tab has been applied.
        initViews()
        initViewPager()
        mTypeMode = PrefData.mIndexTabPosition
        setTabSelected(mTypeMode)
        initEvents()
        initListener()
        observerData()
    }

    fun observerData() {
        // The observers are registered once the view lifecycle first reaches RESUMED and are
        // removed with the view.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.showDisClaimer.observe(viewLifecycleOwner) { result ->
                val needShowDisclaimer = !PrefUtil.getInstance(requireContext()).getValue(KEY_DISCLAIMER_WAS_AGREE, false)
                // The agreement flag is reread on each emission because accepting the dialog can
                // change it between emissions.
                if (needShowDisclaimer) {
                    if (result) {
                        viewModel.checkAccountHaveShowDisclaimer(requireContext())
                    }
                }
            }

            viewModel.datasDisclaimer.observe(viewLifecycleOwner) {
                val disclaimer = it?.disclaimer?.firstOrNull()

                // With no disclaimer text, agreement is recorded so that later triggers skip the
                // server check.
                if (disclaimer == null){
                    PrefUtil.getInstance(requireContext()).putValue(KEY_DISCLAIMER_WAS_AGREE, true)
                } else {
                    val needShowDisclaimer = !PrefUtil.getInstance(requireContext()).getValue(KEY_DISCLAIMER_WAS_AGREE, false)
                    if (needShowDisclaimer) {
                        showDisclaimerDialog(disclaimer)
                    }
                }
            }

            mainViewModel.verifySessionTimeoutSuccess.observe(viewLifecycleOwner) { result ->
                val needShowDisclaimer = !PrefUtil.getInstance(requireContext()).getValue(KEY_DISCLAIMER_WAS_AGREE,false)
                if (needShowDisclaimer) {
                    if (result) {
                        viewModel.checkAccountHaveShowDisclaimer(requireContext())
                    }
                }
            }
        }
    }

    /**
     * The callback records agreement only when the dialog invokes it. Both trigger flags are reset
     * right after the dialog is shown, and the resulting false emissions are ignored by the
     * observers.
     */
    private fun showDisclaimerDialog(content: String) {
        DisclaimerDialog.showDialog(requireActivity().supportFragmentManager,content){
            PrefUtil.getInstance(requireContext()).putValue(KEY_DISCLAIMER_WAS_AGREE, true)
        }
        viewModel.setShowDisClaimer(false)
        mainViewModel.isVerifySessionTimeoutSuccess(false)
    }

    private fun initListener() {
        // Registered on the activity's fragment manager but bound to this view's lifecycle, so
        // results sent by other screens reach this view only while it exists.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_GO_TO_TAB_PORTFOLIO_FROM_POSITION_TRADE, viewLifecycleOwner
        ) { _, _ ->
            context?.let {
                val account = PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, "")
                // Example: a CASH_TRADING account moves to HOLDINGS. A MARGIN account keeps its
                // current mode, because its toggle group is hidden by initViews.
                if (account != AccountType.CASH_PLUS.accountType && account != AccountType.MARGIN.accountType && account != AccountType.PREPAID.accountType) {
                    mTypeMode = TypeModeTabPositionTrade.HOLDINGS.value
                    PrefData.mIndexTabPosition = TypeModeTabPositionTrade.HOLDINGS.value
                }
                setTabSelected(mTypeMode)
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_TRADE_TICKET_SUCCESSFULLY, viewLifecycleOwner
        ) { _, _ ->
            PrefData.mIndexTabPosition = TypeModeTabPositionTrade.INTRADAY.value
            setTabSelected(PrefData.mIndexTabPosition)
        }
    }

    override fun onPause() {
        (activity as? MainActivity)?.setInPositionFragment(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setInPositionFragment(true)
        isSensitivePage = true
    }

    private fun initViews() {
        if (mTabTradePositionsBinding == null) return
        val ct = activity ?: return
        val accID: String = PrefUtil.getInstance(ct).getValue(KEY_ACCOUNT_ID, "")
        // Only a cash account shows the foreign share holding toggle, and the three derivative
        // types hide the toggle group entirely.
        val isCashAccount = accID == AccountType.CASH_TRADING.accountType
        val isDerivativeAccount = accID == AccountType.CASH_PLUS.accountType || accID == AccountType.MARGIN.accountType || accID == AccountType.PREPAID.accountType
        mTabTradePositionsBinding!!.contentTab.visibility = if (isDerivativeAccount) View.GONE else View.VISIBLE
        mTabTradePositionsBinding!!.tvForeignShareHolding.visibility = if (isCashAccount) View.VISIBLE else View.GONE
        // A default check only; setTabSelected then checks the saved tab.
        mTabTradePositionsBinding!!.tvInstraday.isChecked = true
    }

    private fun initViewPager() {
        if (mTabTradePositionsBinding == null) return
        if (mViewPagerAdapter == null) return
        val ct = activity ?: return
        if (mListFragment.isEmpty()) {
            val accID: String = PrefUtil.getInstance(ct).getValue(KEY_ACCOUNT_ID, "")
            // CASH_TRADING gets three pages, the four IDs below get only intraday, and any other
            // ID, including an empty one, gets intraday and holdings.
            mListFragment = if (accID == AccountID.CASH_TRADING.value){
                arrayListOf(
                    TabMoreTrade.newInstance(TypeModeTabPositionTrade.INTRADAY.value,isFromStock),
                    TabMoreTrade.newInstance(TypeModeTabPositionTrade.HOLDINGS.value,isFromStock),
                    TabMoreTrade.newInstance(TypeModeTabPositionTrade.FOREIGN_SHARE_HOLDING.value,isFromStock)
                )
            } else {
                if (accID == AccountID.CASH_PLUS.value || accID == AccountID.MARGIN.value || accID == AccountID.PREPAID.value || accID == AccountID.F_ACCOUNT.value) {
                    arrayListOf(TabMoreTrade.newInstance(TypeModeTabPositionTrade.INTRADAY.value,isFromStock))
                } else {
                    arrayListOf(
                        TabMoreTrade.newInstance(TypeModeTabPositionTrade.INTRADAY.value,isFromStock),
                        TabMoreTrade.newInstance(TypeModeTabPositionTrade.HOLDINGS.value,isFromStock)
                    )
                }
            }
        }

        mViewPagerAdapter!!.setListFragment(mListFragment)

        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // recreate them.
        mTabTradePositionsBinding!!.vpgPositionDetail.offscreenPageLimit = mViewPagerAdapter!!.itemCount
        mTabTradePositionsBinding!!.vpgPositionDetail.setFixedAdapter(mViewPagerAdapter!!)
        // Swiping is disabled, so only the toggle group and setTabSelected change pages. Pager
        // state is not saved, because the tab is restored from PrefData instead.
        mTabTradePositionsBinding!!.vpgPositionDetail.isUserInputEnabled = false
        mTabTradePositionsBinding!!.vpgPositionDetail.isSaveEnabled = false
    }

    private fun initEvents() {
        if (mTabTradePositionsBinding == null) return
        mTabTradePositionsBinding!!.contentTab.setOnCheckedChangeListener(this)
    }

    private fun setTabSelected(tab: Int) {
        // The index is stored even when the view is gone, so the next onViewCreated restores this
        // tab.
        PrefData.mIndexTabPosition = tab
        if (mTabTradePositionsBinding == null) return
        mTabTradePositionsBinding!!.vpgPositionDetail.setCurrentItem(tab)
        mTabTradePositionsBinding!!.tvInstraday.isChecked = tab == TypeModeTabPositionTrade.INTRADAY.value
        mTabTradePositionsBinding!!.tvHolding.isChecked = tab == TypeModeTabPositionTrade.HOLDINGS.value
        mTabTradePositionsBinding!!.tvForeignShareHolding.isChecked = tab == TypeModeTabPositionTrade.FOREIGN_SHARE_HOLDING.value
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter, which outlives the view, before the binding is dropped, so the old
        // pager is not kept attached to it.
        mTabTradePositionsBinding?.vpgPositionDetail?.adapter = null
        mTabTradePositionsBinding = null
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup, checkedId: Int) {
        if (mTabTradePositionsBinding == null) return
        // Any checked ID that matches none of the three toggles is ignored.
        when (checkedId) {
            mTabTradePositionsBinding!!.tvInstraday.id -> {
                mTypeMode = TypeModeTabPositionTrade.INTRADAY.value
                setTabSelected(mTypeMode)
            }
            mTabTradePositionsBinding!!.tvHolding.id -> {
                mTypeMode = TypeModeTabPositionTrade.HOLDINGS.value
                setTabSelected(mTypeMode)
            }
            mTabTradePositionsBinding!!.tvForeignShareHolding.id -> {
                mTypeMode = TypeModeTabPositionTrade.FOREIGN_SHARE_HOLDING.value
                setTabSelected(mTypeMode)
            }
        }
    }
}
