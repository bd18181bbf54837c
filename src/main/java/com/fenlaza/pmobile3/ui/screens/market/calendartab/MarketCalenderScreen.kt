/*
 * Shows the list of market calendar events for one tab, such as Today or This week, chosen by the
 * index passed to newInstance. loadData shows the shimmer and asks MarketCalendarViewModel for
 * data. The observers then fill the adapter, copy the list into the view model shared across the
 * nav graph, switch between the list and the empty view, and hide the shimmer. Tapping an item
 * navigates to the detail screen with that item in the arguments.
 */
package com.fenlaza.pmobile3.ui.screens.market.calendartab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentMarketCalenderScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.market.MarketCalendarAndDetailShareViewModel
import com.fenlaza.pmobile3.viewmodels.market.MarketCalendarViewModel
import com.fenlaza.pmobile3.adapter.MarketCalendarItemAdapter

/*Mô tả: màn hiện thị các cột Today, This week,..*/
class MarketCalenderScreen : BaseFragment() {
    private var mMarketCalenderScreenBinding: FragmentMarketCalenderScreenBinding? = null
    /**
     * The adapter belongs to the fragment, not the view, so the same instance is attached again by
     * setupRecyclerView each time the view is recreated.
     */
    private val mMarketCalendarAdapter: MarketCalendarItemAdapter by lazy {
        MarketCalendarItemAdapter()
    }
    private val mMarketCalenderViewModel: MarketCalendarViewModel by viewModels()
    /**
     * This view model is scoped to nav_graph_dash_board, so the detail screen reached through
     * toCalendarDetailScreen can read the same event list.
     */
    private val mMarketCalendarAndDetailShareViewModel: MarketCalendarAndDetailShareViewModel by navGraphViewModels(
        R.id.nav_graph_dash_board
    )

    /*Mô tả: load dữ liệu có filter*/
    override fun loadData() {
        super.loadData()
        // If the fragment is not attached, context is null and no shimmer or request happens. If
        // arguments are null, the index is passed as null.
        context?.let {
            showShimmer()
            mMarketCalenderViewModel.getSettingCalendar(
                it,
                true,
                arguments?.getInt(INDEX_TAG),
                false
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This runs before inflation, which works because the view lifecycle owner already exists
        // in onCreateView. LiveData only delivers once that owner is started, by which time the
        // binding is set.
        initObserver()
        mMarketCalenderScreenBinding = FragmentMarketCalenderScreenBinding.inflate(inflater)
        return mMarketCalenderScreenBinding?.root
    }

    /*Mô tả: khởi tạo các observer*/
    private fun initObserver() {
        mMarketCalenderViewModel.mArrayListEventDate.observe(viewLifecycleOwner) {
            mMarketCalendarAdapter.setList(it ?: arrayListOf())
            mMarketCalendarAndDetailShareViewModel.setListEvenDate(it ?: arrayListOf())
            initEmptyDataView(it.isNullOrEmpty())
            // The shimmer hides only when the loading flag is explicitly false. While it is true
            // or still unset (null), the shimmer stays visible.
            if (mMarketCalenderViewModel.mIsShowLoading.value == false) {
                hideShimmer()
            }
        }
        mMarketCalenderViewModel.mIsShowLoading.observe(viewLifecycleOwner) {
            if (it) {
                showShimmer()
            } else {
                hideShimmer()
            }
        }
    }

    /*Mô tả: view khi không có dữ liệu*/
    private fun initEmptyDataView(isDataNull: Boolean) {
        mMarketCalenderScreenBinding?.apply {
            rvMarketCalendar.isVisible = !isDataNull
            llEmptyData.isVisible = isDataNull
            if (isDataNull) {
                tvTextEmptyData.text = context?.getString(
                    when (arguments?.getInt(INDEX_TAG)) {
                        0 -> R.string.thereIsNoEventToday
                        1 -> R.string.thereIsNoRecentEvent
                        2 -> R.string.thereIsNoEventThisWeek
                        else -> R.string.thereIsNoRecentEvent
                    }
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initListener()
    }

    /*Mô tả: khởi tạo các listener*/
    private fun initListener() {
        mMarketCalendarAdapter.setCallBack {
            findNavController().navigateWithAnim(
                R.id.toCalendarDetailScreen,
                bundleOf(KEY_ITEM_DETAIL to it)
            )
        }
    }

    /*Mô tả: khởi tạo dữ liệu cho  recycle view*/
    private fun setupRecyclerView() {
        mMarketCalenderScreenBinding?.apply {
            rvMarketCalendar.adapter = mMarketCalendarAdapter
            rvMarketCalendar.layoutManager = LinearLayoutManager(activity)
        }
    }

    fun showShimmer() {
        // Every binding access uses ?., so after onDestroyView clears the binding, calls to
        // showShimmer or hideShimmer do nothing.
        mMarketCalenderScreenBinding?.layoutShimmer?.apply {
            layoutShimmer.setShowShimmer(true)
            root.visibility = View.VISIBLE
        }
    }

    private fun hideShimmer() {
        mMarketCalenderScreenBinding?.layoutShimmer?.apply {
            layoutShimmer.setShowShimmer(false)
            root.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is cleared here so the fragment does not keep the old view hierarchy after
        // the view is destroyed.
        mMarketCalenderScreenBinding = null
    }

    companion object {
        private const val INDEX_TAG = "INDEX_TAG"
        const val KEY_ITEM_DETAIL = "KEY_ITEM_DETAIL"
        const val KEY_EVENT_DATE_DETAIL = "KEY_EVENT_DATE_DETAIL"

        @JvmStatic
        fun newInstance(indexAgr: Int): MarketCalenderScreen {
            val marketCalenderScreen = MarketCalenderScreen()
            val bundle = Bundle()
            bundle.putInt(INDEX_TAG, indexAgr)
            marketCalenderScreen.arguments = bundle
            return marketCalenderScreen
        }
    }
}
