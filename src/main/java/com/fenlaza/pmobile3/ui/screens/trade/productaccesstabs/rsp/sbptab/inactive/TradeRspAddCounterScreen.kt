/*
 * Shows counters from the view model's search results, lets the user tick them, and hands the
 * ticked ones either forward to the edit counter screen or back to it as a fragment result. When
 * data loads, it searches with the default keyword. The LiveData observer then copies amount,
 * preference and check state from SBP_LIST_ARG, or from the adapter's current selection, into each
 * fetched item before showing it. Result listeners on the activity's fragment manager refresh
 * items when returning from other screens, and the TradeCounterSbpSearchScreen subclass skips
 * them. mBaseCounterList follows every tick made through the adapter callback.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.inactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.CounterSbpAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentTradeRspAddCounterScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_LIST_SELECTED_RSP
import com.fenlaza.pmobile3.model.responseapimodel.CounterSbp
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspAddCounterViewModel

open class TradeRspAddCounterScreen : BaseFragment() {

    companion object {
        const val LIST_RSP_COUNTER_DATA = "LIST_RSP_COUNTER_DATA"
        const val ADD_COUNTER_SCREEN_RQK = "ADD_COUNTER_SCREEN_RQK"
        const val FROM_ADD_COUNTER = "FROM_ADD_COUNTER"
        const val SEARCH_KEY_DEFAULT = ""

        @JvmStatic
        fun newInstance(): TradeRspAddCounterScreen {
            return TradeRspAddCounterScreen()
        }
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through binding?, so calls
     * made while no view exists do nothing.
     */
    var binding: FragmentTradeRspAddCounterScreenBinding? = null
    lateinit var mCounterSbpViewModel: TradeRspAddCounterViewModel
    val mCounterAdapter: CounterSbpAdapter by lazy { CounterSbpAdapter() }
    /**
     * Holds ticked counters kept unique by counterID in compareBaseList. A
     * REQUEST_KEY_LIST_COUNTER_SUBMIT result replaces the whole list, and handleAddCounter sends
     * it only from TradeCounterSbpSearchScreen.
     */
    protected var mBaseCounterList: ArrayList<CounterSbp> = arrayListOf()
    /**
     * These flags are null when there are no arguments, so the code compares them with true rather
     * than reading them directly.
     */
    private val KEY_IS_FROM_INACTIVE by lazy { arguments?.getBoolean("FROM_SBP_INACTIVE") }
    private val KEY_IS_AMEND by lazy { arguments?.getBoolean("ARG_IS_AMEND") }
    /**
     * When present, this list takes precedence over the adapter's selection as the source of
     * carried-over state in initObserve.
     */
    private val KEY_SBP_LIST by lazy { arguments?.getParcelableArrayList<CounterSbp>("SBP_LIST_ARG") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built directly in onCreate, so each new fragment instance gets its own view model with
        // no LiveData value yet.
        mCounterSbpViewModel = TradeRspAddCounterViewModel()
    }

    override fun loadData() {
        super.loadData()
        // Results do not return here; they arrive through mCounterSbpLiveData, which initObserve
        // watches.
        search(SEARCH_KEY_DEFAULT)
    }

    protected open fun search(keyword: String) {
        // Skipped while the fragment has no context; the callback toggles the shimmer for the
        // duration of the request.
        context?.run {
            mCounterSbpViewModel.getCounterSbpSearch(this, keyword, false) { isShow ->
                showShimmerLoading(isShow)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentTradeRspAddCounterScreenBinding.inflate(inflater).also {
            binding = it
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached before initObserve, so the first list the observer pushes has a
        // recycler view to render into.
        initRecycleView()
        initListener()
        initFragmentListener()
        initObserve()

        binding?.run {
            // The adapter is lazy and outlives the view, so a selection made before the view was
            // recreated re-enables the add button.
            if (mCounterAdapter.getListSelectedItem().isNotEmpty()) {
                tvAddCounterSbp.isSelected = true
                tvAddCounterSbp.setOnClickListener(this@TradeRspAddCounterScreen)
            }
        }

        // The search subclass does not refresh from the selected-list result.
        if (this is TradeCounterSbpSearchScreen) {
            return
        }

        // On a selected-list result, each loaded item is checked exactly when its counterID
        // appears in the result. For example, loaded A, B, C with result A, C leaves A and C
        // checked and B unchecked. An empty or missing result leaves the checks as they are, but
        // the adapter is still refreshed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_LIST_SELECTED_RSP,
            viewLifecycleOwner
        ) { _, bundle ->
            val listSelectedItem = bundle.getParcelableArrayList<CounterSbp>("ARG_LIST_SELECTED")
            val currentData = mCounterSbpViewModel.mCounterSbpLiveData.value
            if (!listSelectedItem.isNullOrEmpty() && currentData != null) {
                currentData.forEach { counterSbp ->
                    counterSbp.isCheck = listSelectedItem.any {
                        it.counterID == counterSbp.counterID
                    }
                }
            }

            // A new ArrayList is handed over, yet it holds the same item objects that were just
            // updated in place.
            currentData?.let { mCounterAdapter.setList(ArrayList(it)) }
        }
    }

    /**
     * The shimmer and the data layout are always shown opposite to each other.
     */
    fun showShimmerLoading(isShow: Boolean) {
        binding?.run {
            shimmerLayout.setShowShimmer(isShow)
            layoutData.isVisible = !isShow
        }
    }

    private fun initFragmentListener() {
        if (this is TradeCounterSbpSearchScreen) {
            return
        }

        // Tied to the fragment's own lifecycle, not the view's, so the listener survives view
        // recreation.
        activity?.supportFragmentManager?.setFragmentResultListener(
            ADD_COUNTER_SCREEN_RQK,
            this,
        ) { _, bundle ->
            val list = bundle.getParcelableArrayList<CounterSbp>("LIST_FROM_EDIT_COUNTER_SCREEN_ARG")
            // Every loaded item is overwritten from the edit screen's list by counterID; items not
            // found are reset to a blank amount, the default preference, unchecked, and index 0.
            val listSearch = mCounterSbpViewModel.mCounterSbpLiveData.value?.also { sbp ->
                sbp.forEach { currentItem ->
                    currentItem.apply {
                        val item = ArrayList(list).firstOrNull { it.counterID == currentItem.counterID }
                        valueOfBuyAmount = item?.valueOfBuyAmount ?: ""
                        preffered = item?.preffered ?: valueFalse()
                        isCheck = item?.isCheck ?: false
                        editScreenIndex = item?.editScreenIndex ?: 0
                    }
                }
            }

            // With no loaded data there is nothing to redraw, so the adapter keeps its current
            // list.
            if (listSearch.isNullOrEmpty()) {
                return@setFragmentResultListener
            }

            mCounterAdapter.setList(ArrayList(listSearch))
        }
    }

    private fun initRecycleView() {
        binding?.rcvCounter?.apply {
            adapter = mCounterAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    private fun initListener() {
        binding?.run {
            iclHeaderSbp.tvBackSbpInvestment.setOnClickListener(this@TradeRspAddCounterScreen)
            iclHeaderSbp.imgBack.setOnClickListener(this@TradeRspAddCounterScreen)
            tvAddCounterSbp.setOnClickListener(this@TradeRspAddCounterScreen)
            iclHeaderSbp.ivSearchCounterSbp.setOnClickListener(this@TradeRspAddCounterScreen)
            // Each toggle syncs mBaseCounterList and sets the add button's selected state and
            // opacity from the toggled item alone.
            mCounterAdapter.setCallBack { isCheck, counterSbp ->
                compareBaseList(counterSbp)
                tvAddCounterSbp.isSelected = isCheck
                tvAddCounterSbp.setOpacityEnable(isCheck)
            }
        }
        // Registered on this fragment's own result host and not skipped for the subclass; the
        // incoming list replaces mBaseCounterList outright.
        setFragmentResultListener("REQUEST_KEY_LIST_COUNTER_SUBMIT") { _, bundle ->
            mBaseCounterList =
                bundle.getSerializable("BUNDLE_KEY_LIST_COUNTER_SUBMIT") as ArrayList<CounterSbp>
        }
    }

    override fun onClick(view: View?) {
        binding?.run {
            if (view == iclHeaderSbp.tvBackSbpInvestment || view == iclHeaderSbp.imgBack) {
                // Going through the dispatcher lets any registered back callbacks run, rather than
                // popping the back stack directly.
                activity?.onBackPressedDispatcher?.onBackPressed()
            } else if (view == iclHeaderSbp.ivSearchCounterSbp) {
                // The current selection and the inactive flag become the search screen's
                // SBP_LIST_ARG and FROM_SBP_INACTIVE arguments.
                findNavController().navigateWithAnim(
                    R.id.tradeCounterSbpSearchScreen, bundleOf(
                        "SBP_LIST_ARG" to mCounterAdapter.getListSelectedItem(),
                        "FROM_SBP_INACTIVE" to KEY_IS_FROM_INACTIVE
                    )
                )
            } else if (view == tvAddCounterSbp && tvAddCounterSbp.isSelected) {
                // Reached only while the button is selected; the event is sent before navigation
                // or result delivery.
                AppsflyerManager.sendEvent(context, "RSP_SBP_MyInvestment", hashMapOf())
                handleAddCounter()
            }
        }
    }

    /**
     * In the inactive flow it navigates forward to the edit screen carrying the list. Otherwise it
     * posts FROM_ADD_COUNTER on the activity manager and pops back to the edit screen, which stays
     * on the stack because the pop is not inclusive.
     */
    open fun handleAddCounter() {
        if (KEY_IS_FROM_INACTIVE == true) {
            findNavController().navigateWithAnim(
                R.id.tradeEditCounterSbpScreen,
                bundleOf(
                    LIST_RSP_COUNTER_DATA to if (this@TradeRspAddCounterScreen is TradeCounterSbpSearchScreen) {
                        mBaseCounterList
                    } else {
                        mCounterAdapter.getListSelectedItem()
                    }
                )
            )
        } else {
            activity?.supportFragmentManager?.setFragmentResult(
                FROM_ADD_COUNTER, bundleOf(
                    LIST_RSP_COUNTER_DATA to if (this@TradeRspAddCounterScreen is TradeCounterSbpSearchScreen) {
                        mBaseCounterList
                    } else {
                        mCounterAdapter.getListSelectedItem()
                    }
                )
            )
            // Return to edit screen
            findNavController().popBackStack(R.id.tradeEditCounterSbpScreen, false)
        }
    }

    /**
     * A null item is ignored. A checked item is added only if its counterID is absent, and an
     * unchecked one removes every entry with that counterID.
     */
    private fun compareBaseList(item: CounterSbp?) {
        if (item != null) {
            if (item.isCheck) {
                if (mBaseCounterList.none { it.counterID == item.counterID }) {
                    mBaseCounterList.add(item)
                }
            } else {
                mBaseCounterList.removeAll { it.counterID == item.counterID }
            }
        }
    }

    open fun initObserve() {
        mCounterSbpViewModel.mCounterSbpLiveData.observe(viewLifecycleOwner) {
            // Carry amount, preference and check state over from the given or selected counters
            val lst =
                KEY_SBP_LIST ?: ArrayList(mCounterAdapter.getListSelectedItem())
            // Items are changed in place, so the LiveData's own objects carry the merged state
            // too. isCheck is true exactly when a match exists, and netamt is kept only if it
            // converts to a number above zero.
            val data = it.map { counterSbp ->
                lst.firstOrNull { rc ->
                    rc.counterID == counterSbp.counterID
                }.let { rc ->
                    counterSbp.apply {
                        counterSbp.netamt = if (rc?.netamt.convertStringToNumber()
                                .compareTo(0) > 0
                        ) rc?.netamt else null
                        counterSbp.preffered = rc?.preffered ?: valueFalse()
                        counterSbp.isCheck = rc != null
                        counterSbp.editScreenIndex = rc?.editScreenIndex ?: 0
                    }
                }
            }
            // Set Data
            mCounterAdapter.setList(ArrayList(data))

            // A hook that runs after every list update.
            headerVisibility()
        }
    }

    /**
     * "N" in the amend flow and "0" otherwise; it is the default preference for unmatched items.
     */
    private fun valueFalse() = if (KEY_IS_AMEND == true) "N" else "0"

    /**
     * The base version returns a new empty list on each call.
     */
    protected open fun getExistList() = arrayListOf<CounterSbp>()

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy so the fragment holds no destroyed view.
        binding = null
    }

    /**
     * Does nothing here; subclasses can override it to adjust the header after each refresh.
     */
    protected open fun headerVisibility() {
    }
}
