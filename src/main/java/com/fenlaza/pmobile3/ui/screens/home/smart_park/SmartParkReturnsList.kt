/*
 * Shows one account's monthly returns as a list, backed by SmartParkReturnsViewModel. When the
 * view is set up, the fragment registers observers and click listeners, builds the adapter, then
 * refills the views from whatever the view model already holds. loadData asks for fresh data, and
 * a callback toggles the shimmer while it loads. Each result on holdingMonthlyData is sent to the
 * adapter and its returns are kept in listData for sorting; sorted lists come back on listReturns.
 * Tapping a row opens the details screen, passing month, year and account number as bundle
 * arguments.
 */
package com.fenlaza.pmobile3.ui.screens.home.smart_park

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.home.smart_park.SmartParkReturnsAdapter
import com.fenlaza.pmobile3.constant.SortType
import com.fenlaza.pmobile3.constant.ThemeApp
import com.fenlaza.pmobile3.extensions.clickLinkOpacity
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setDrawableEnd
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.smartPark.MMFMonthlyReturnsModel
import com.fenlaza.pmobile3.databinding.SmartParkReturnsBinding
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.home.smartPark.SmartParkReturnsViewModel

class SmartParkReturnsList :
    BaseCacheFragment<SmartParkReturnsBinding>(), View.OnClickListener {

    /**
     * Constructed directly on first use and held for as long as this fragment instance lives.
     */
    private val viewModel by lazy { SmartParkReturnsViewModel() }
    private var adapter: SmartParkReturnsAdapter? = null
    /**
     * Null until the first holdingMonthlyData result arrives; until then handleSort sorts an empty
     * list.
     */
    private var listData: ArrayList<MMFMonthlyReturnsModel>? = null
    /**
     * Reset to SORT_NAME on every loadData call.
     */
    private var mModeSort = SORT_NAME

    companion object {
        /**
         * Bundle keys the details screen receives from the row click handler below.
         */
        const val SMART_PARK_YEAR = "SMART_PARK_YEAR"
        const val SMART_PARK_MONTH = "SMART_PARK_MONTH"
        const val SMART_PARK_ACCOUNT_NO = "SMART_PARK_ACCOUNT_NO"
        const val SORT_NAME = "SORT_NAME"

        fun newInstance() = SmartParkReturnsList()
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SmartParkReturnsBinding {
        return SmartParkReturnsBinding.inflate(inflater, container, false)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // initRecyclerView must run before rebindViews, because adapter is null until then and
        // rebindViews would skip filling the list.
        initObserver()
        initListener()
        initRecyclerView()
        initCashPlus()
        rebindViews()
    }

    override fun loadData() {
        super.loadData()
        mModeSort = SORT_NAME
        // Without a context the request is skipped, so the shimmer is never shown.
        if (context == null) return
        // The callback receives a loading flag that switches the shimmer on and off.
        viewModel.getHoldingMonthlyGain {
            showShimmer(it)
        }
    }

    private fun initRecyclerView() {
        mBinding?.recyclerDataList?.visibility = View.VISIBLE
        adapter = SmartParkReturnsAdapter().apply {
            // Each row reports its month, year and account number, which become the bundle
            // arguments for the details route.
            onClick = { month, year, accNo ->
                findNavController().navigateWithAnim(
                    R.id.toSmartParkReturnsDetails,
                    bundleOf(
                        SMART_PARK_MONTH to month,
                        SMART_PARK_YEAR to year,
                        SMART_PARK_ACCOUNT_NO to accNo
                    )
                )
            }
        }
        mBinding?.recyclerDataList?.adapter = adapter
    }

    private fun initCashPlus() {
        // The account number text is only updated once a holding response exists; before that the
        // call does nothing.
        val isShowBuyingPower = viewModel.isShowPw()
        mBinding?.let { binding ->
            viewModel.dataHoldingMonthly?.data?.also { dataHoldingMonthly ->
                binding.smartParkCodeTv.showPass(
                    isShow = isShowBuyingPower,
                    textHideAllPass = dataHoldingMonthly.accNo
                )
            }
        }
    }

    private fun rebindViews() {
        // Reapplies the last cached response when the view is recreated, so the list and account
        // text appear without waiting for a new emission.
        viewModel.holdingMonthlyData.value?.let { value ->
            value.data()?.data?.also { summarySmartPark ->
                adapter?.setListData(summarySmartPark)
            }

            initCashPlus()
        }
    }

    //region INIT LISTENER
    private fun initListener() {
        mBinding?.apply {
            btnBack.setOnSafeclickListener {
                findNavController().popBackStack()
            }

            ivHideOrShowBuyingPower.setOnClickListener(this@SmartParkReturnsList)
            // The month header and the label view both go through onClick, which tells them apart
            // by comparing view references.
            controlBarView.tvMonthLabel.clickLinkOpacity(this@SmartParkReturnsList)
            controlBarView.labelView.setOnClickListener(this@SmartParkReturnsList)
        }
    }

    override fun onClick(v: View?) {
        mBinding?.apply {
            when (v) {
                ivHideOrShowBuyingPower -> {
                    viewModel.setHideOrShowBuyingPower()
                }
                controlBarView.tvMonthLabel -> {
                    // Month header: column index 0, which resets the other column's sort state.
                    handleSort(
                        type = 0,
                        isLightTheme = context?.getSettingGeneralApp()?.theme == ThemeApp.Light,
                        resetSortType = SortType.NORMAL,
                        listIndex = 0,
                        listData = listData
                    )
                }
                controlBarView.labelView -> {
                    handleSort(
                        type = 1,
                        isLightTheme = context?.getSettingGeneralApp()?.theme == ThemeApp.Light,
                        resetSortType = SortType.NORMAL,
                        listIndex = 1,
                        listData = listData
                    )
                }
            }
        }
    }

    /**
     * Advances the sort mode of the tapped column and resets the other column to
     * resetSortType.value, so only one column is ever sorted. It then shows the mode's icon on the
     * active header and the neutral theme icon on the other. For example, tapping the month header
     * twice advances the name mode twice while the other mode stays NORMAL. The sorted list comes
     * back through listReturns.
     */
    private fun handleSort(
        type: Int,
        isLightTheme: Boolean,
        resetSortType: SortType,
        listIndex: Int,
        listData: ArrayList<MMFMonthlyReturnsModel>?
    ) {
        when (type) {
            0 -> {
                viewModel.nextSortTypeOfName()
                viewModel.mTypeModeSortUnrealized = resetSortType.value
                val sortDrawableID = viewModel.getSortDrawableIDForName(isLightTheme)
                mBinding?.controlBarView?.tvMonthLabel?.setDrawableEnd(drawableId = sortDrawableID)
                mBinding?.controlBarView?.sortUnrealizedBtn?.setDrawableEnd(
                    drawableId = if (!isLightTheme) R.drawable.ic_tab_control_dark else R.drawable.ic_tab_control_light
                )
                viewModel.sortListStatus(
                    listIndex,
                    viewModel.mTypeModeSortName ?: 0,
                    listData ?: arrayListOf()
                )
            }
            1 -> {
                viewModel.nextSortTypeOfUnrealized()
                viewModel.mTypeModeSortName = resetSortType.value
                val sortDrawableID = viewModel.getSortDrawableIDForUnrealized(isLightTheme)
                mBinding?.controlBarView?.sortUnrealizedBtn?.setDrawableEnd(drawableId = sortDrawableID)
                mBinding?.controlBarView?.tvMonthLabel?.setDrawableEnd(
                    drawableId = if (!isLightTheme) R.drawable.ic_tab_control_dark else R.drawable.ic_tab_control_light
                )
                viewModel.sortListStatus(
                    listIndex,
                    viewModel.mTypeModeSortUnrealized ?: 0,
                    listData ?: arrayListOf()
                )
            }
        }
    }
    //endregion

    //region INIT OBSERVER
    private fun initObserver() {
        viewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) {
            // The selected state of the eye icon mirrors the show/hide flag.
            hideOrShowBuyingPower(it)

            // Re-renders the account number so it matches the new visibility state.
            initCashPlus()
        }

        viewModel.holdingMonthlyData.observe(viewLifecycleOwner) { handleResult ->
            handleResult.data()?.data?.also { dataReturn ->
                adapter?.setListData(dataReturn)
                // Kept so later header taps sort the latest returns.
                listData = dataReturn.MMFMonthlyReturns
            }

            initCashPlus()
        }

        viewModel.listReturns.observe(viewLifecycleOwner) {
            val dataHoldingMonthly = viewModel.holdingMonthlyData.value?.data()?.data
            // Writes the sorted list back into the cached response so rebindViews later shows the
            // same order. With no cached response this is skipped and the adapter receives null.
            dataHoldingMonthly?.MMFMonthlyReturns = it

            adapter?.setListData(dataHoldingMonthly)
        }
    }
    //endregion

    private fun hideOrShowBuyingPower(isShow: Boolean) {
        mBinding?.apply {
            ivHideOrShowBuyingPower.isSelected = isShow
        }
    }

    private fun showShimmer(isShow: Boolean) {
        mBinding?.shimmerLayout?.setShowShimmer(isShow)
    }
}
