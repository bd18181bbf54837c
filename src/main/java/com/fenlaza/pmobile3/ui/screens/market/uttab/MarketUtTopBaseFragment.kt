/*
 * Lists ranked unit trusts for one asset class and period. Nothing loads until a caller passes the
 * rank type and assets through getDataForMarketTop. The rank type, period, assets and loading
 * callback are kept in fields, and loadData turns them into a UtMarketCounterRequest for the
 * fragment-scoped MarketUtViewModel. The adapter is fed from that view model's topMarketUTModel
 * LiveData. initLayoutChangeRankOption changes the period, marks the matching header tab and
 * reloads. Taps on the period tabs go to onCheckedChanged, which is empty here, so a subclass
 * override decides what they do.
 */
package com.fenlaza.pmobile3.ui.screens.market.uttab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.UtMarketTopAdapter
import com.fenlaza.pmobile3.databinding.FragmentTopGainerTabBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.apirequestmodel.UtMarketCounterRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.market.MarketUtViewModel

/**
 * A short list of the best (rank type "0") or worst ("1") unit trusts of the asset class chosen in
 * TabMarketUtScreen, over the day, week or month picked in its header. A fund tap opens its detail.
 */
open class MarketUtTopBaseFragment : BaseFragment(), SingleSelectToggleGroup.OnCheckedChangeListener {
    var mMarketTopBinding: FragmentTopGainerTabBinding? = null
    protected val mMarketUtViewModel: MarketUtViewModel by viewModels()
    private val mUtMarketTopAdapter: UtMarketTopAdapter by lazy { UtMarketTopAdapter() }

    /**
     * Until a caller sets them, requests ask for the top-performing rank over the day, which
     * matches the daily tab that initViews selects.
     */
    private var mRankType: String = TabMarketUtScreen.TOP_PERFORMING_RANK_TYPE
    private var mRankOption: String = DAILY_RANK_OPTION
    /**
     * Stays null until getDataForMarketTop runs. While it is null, loadData returns without a
     * request, so the first load always comes from that call.
     */
    private var mAssets: String? = null
    /**
     * Kept so that reloads started by initLayoutChangeRankOption report their loading state to the
     * same caller.
     */
    private var mOnLoading: ((Boolean) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mMarketTopBinding = FragmentTopGainerTabBinding.inflate(inflater, container, false)
        return mMarketTopBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mMarketTopBinding?.run {
            rvListMarketTop.layoutManager = LinearLayoutManager(context)
            rvListMarketTop.adapter = mUtMarketTopAdapter
            // Each period tab reports its own view id with a null group, the same call a
            // SingleSelectToggleGroup would make.
            listOf(iclHeaderMarketTop.tvDailyMarketTop, iclHeaderMarketTop.tvWeeklyMarketTop, iclHeaderMarketTop.tvMonthlyMarketTop)
                .forEach { tab -> tab.setOnClickListener { onCheckedChanged(null, it.id) } }
        }
        // Only detail taps navigate. A missing counter id or product is sent as an empty string.
        mUtMarketTopAdapter.setCallbackUnitTrust { item, isDetail ->
            if (isDetail) {
                findNavController().navigateWithAnim(
                    R.id.toCounterDetailGraphFund,
                    bundleOf("COUNTER_DETAIL_ID_ARG" to (item.counterID ?: ""), "COUNTER_DETAIL_PRODUCT" to (item.product ?: ""))
                )
            }
        }
        // A null model, or a model without counters, leaves the current rows unchanged.
        // MAX_COUNTERS (5) is passed along with the list.
        mMarketUtViewModel.topMarketUTModel.observe(viewLifecycleOwner) { model ->
            model?.utTopCounters?.let { mUtMarketTopAdapter.setList(it, MAX_COUNTERS) }
        }
        initViews()
        initFragmentResultListener()
    }

    /** Subclasses set their titles here. */
    open fun initViews() {
        mMarketTopBinding?.iclHeaderMarketTop?.run {
            // The funds' head: their title and period tabs in place of the stocks' title, change
            // choice and columns.
            listOf(tvNameSection, tvDailyMarketTop, tvWeeklyMarketTop, tvMonthlyMarketTop).forEach { it.isVisible = true }
            listOf(llNameIndices, layoutChangeAndPCTChange, iclTitleColumn.root).forEach { it.isVisible = false }
            tvDailyMarketTop.isSelected = true
        }
    }

    /** Subclasses listen here for the results that ask them to reload. */
    open fun initFragmentResultListener() {}

    /** Loads the list of [rankType] for the asset class [assets], reporting its loading state to [onLoading]. */
    @Suppress("UNUSED_PARAMETER")
    fun getDataForMarketTop(rankType: String, assets: String, isDelay: Boolean, onLoading: (Boolean) -> Unit) {
        mRankType = rankType
        mAssets = assets
        mOnLoading = onLoading
        loadData()
    }

    /** Switches the period of the list ("10" day, "1" week, "2" month) and reloads it. */
    fun initLayoutChangeRankOption(rankType: String, rankOption: String) {
        mRankType = rankType
        mRankOption = rankOption
        mMarketTopBinding?.iclHeaderMarketTop?.run {
            // Exactly one tab ends up selected for the three known options. Any other value leaves
            // all three unselected but is still sent in the request.
            tvDailyMarketTop.isSelected = rankOption == DAILY_RANK_OPTION
            tvWeeklyMarketTop.isSelected = rankOption == WEEKLY_RANK_OPTION
            tvMonthlyMarketTop.isSelected = rankOption == MONTHLY_RANK_OPTION
        }
        loadData()
    }

    /**
     * Needs both a context and mAssets, otherwise no request is made. The account type is read
     * through EncryptUtil.decryptData under ACCOUNT_TYPE_SESSION, or is empty when that yields
     * null. The loading flag is forwarded to whatever mOnLoading holds.
     */
    override fun loadData() {
        super.loadData()
        val context = context ?: return
        val assets = mAssets ?: return
        mMarketUtViewModel.getCounter(
            context,
            UtMarketCounterRequest(
                EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION").orEmpty(),
                mRankOption,
                mRankType,
                MarketUtTopDetailBaseScreen.LIMIT_COUNTER_DETAIL,
                assets
            ),
            false
        ) { isLoading -> mOnLoading?.invoke(isLoading) }
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the binding is dropped, a later initLayoutChangeRankOption skips the tab marking
        // but still reloads.
        mMarketTopBinding = null
    }

    companion object {
        const val DAILY_RANK_OPTION = "10"
        const val WEEKLY_RANK_OPTION = "1"
        const val MONTHLY_RANK_OPTION = "2"
        private const val MAX_COUNTERS = 5
    }
}
