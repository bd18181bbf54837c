/*
 * Shows one month's Smart Park return details. Arguments carry month, year and account number, and
 * loadData asks the view model for that month while the shimmer toggles. Observers push the result
 * into the header views and the adapter. Sorting starts in the adapter's handlerSort callback,
 * which stores a row position and list here. The view model sorts that list and returns it through
 * viewModel.listData, which the adapter writes back at the stored position. Each data or
 * visibility change re-runs initCashPlus, so the account number's masking follows the view model's
 * flag.
 */
package com.fenlaza.pmobile3.ui.screens.home.smart_park

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.adapter.home.smart_park.SmartParkReturnsDetailsAdapter
import com.fenlaza.pmobile3.constant.Month
import com.fenlaza.pmobile3.constant.SmartParkPositionSortField
import com.fenlaza.pmobile3.databinding.SmartParkReturnsBinding
import com.fenlaza.pmobile3.extensions.formatStringSmartParkTwoDecimals
import com.fenlaza.pmobile3.extensions.roundDecimals
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPass
import com.fenlaza.pmobile3.model.smartPark.DailyReturnsModel
import com.fenlaza.pmobile3.model.smartPark.SmartParkTodayAllCurrencyDataModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.home.smartPark.SmartParkReturnDetailsViewModel
import java.math.BigDecimal

class SmartParkReturnsDetails : BaseFragment() {

    private val viewModel: SmartParkReturnDetailsViewModel by lazy { SmartParkReturnDetailsViewModel() }

    private val adapter: SmartParkReturnsDetailsAdapter =
        SmartParkReturnsDetailsAdapter().apply {
            // The position and list must be stored before sorting starts, because the listData
            // observer reads mPositon to know which row gets the sorted result.
            handlerSort = { sortField, position, sort, listPostion ->
                mPositon = position
                listData = listPostion
                handlerSortSmartPark(sortField, sort)
            }
        }
    private var mPositon = 0
    private var listData: ArrayList<DailyReturnsModel>? = null

    private var mBinding: SmartParkReturnsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SmartParkReturnsBinding.inflate(inflater)
        return mBinding?.root
    }

    /**
     * Observers are attached before rebindViews so later emissions are handled, while rebindViews
     * applies whatever values the view model already holds.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initAdapter()
        initObserver()
        initCashPlus()
        rebindViews()
    }

    override fun loadData() {
        super.loadData()
        // Missing arguments give month and year 0.
        val month: Int = arguments?.getInt("SMART_PARK_MONTH", 0) ?: 0
        val year: Int = arguments?.getInt("SMART_PARK_YEAR", 0) ?: 0
        viewModel.getHoldingTodayAllCurrency(month, year) { isShow ->
            showShimmer(isShow)
        }
    }

    private fun initAdapter() {
        mBinding?.returnDetailsView?.rootView?.isVisible = true
        mBinding?.returnDetailsView?.recyclerData?.adapter = adapter
    }

    private fun initListener() {
        mBinding?.apply {
            btnBack.setOnSafeclickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun rebindViews() {
        viewModel.todayAllCurrencyData.value?.let { resource ->
            resource.data()?.let {
                it.data?.let { data ->
                    initView(data)
                    adapter.setListData(data)
                }
            }
            initCashPlus()
        }
        viewModel.mIsShowBuyingPower.value?.let {
            hideOrShowBuyingPower(it)
            initCashPlus()
        }
    }

    /**
     * Any sort field other than the date action falls back to sorting by unrealized profit or
     * loss.
     */
    private fun handlerSortSmartPark(sortField: Int, sort: Int) {
        val date = SmartParkPositionSortField.DATE_SORT.action
        val profitLossNumber = SmartParkPositionSortField.UNREALIZED_SORT.action

        if (sortField == date) {
            sortListSmartParkPositionField(date, sort)
        } else {
            sortListSmartParkPositionField(profitLossNumber, sort)
        }
    }

    private fun sortListSmartParkPositionField(typeField: Int, sort: Int) {
        // A null stored list is sorted as an empty list.
        viewModel.sortListStatus(typeField, sort, listData ?: arrayListOf())
    }

    private fun initObserver() {
        viewModel.mIsShowBuyingPower.observe(viewLifecycleOwner) {
            hideOrShowBuyingPower(it)
            initCashPlus()
        }

        viewModel.todayAllCurrencyData.observe(viewLifecycleOwner) { resource ->
            resource.data()?.let {
                it.data?.let { data ->
                    initView(data)
                    adapter.setListData(data)
                    // Each element overwrites listData, so with several entries the last one's
                    // dailyReturns is what sorting uses.
                    data.mmfDailyGains?.map { cash ->
                        listData = cash.dailyReturns
                    }
                }
            }
            initCashPlus()
        }
        viewModel.listData.observe(viewLifecycleOwner) {
            adapter.updateListDataSort(mPositon, it)
        }
    }

    private fun hideOrShowBuyingPower(isShow: Boolean) {
        mBinding?.ivHideOrShowBuyingPower?.isSelected = isShow
    }

    @SuppressLint("SetTextI18n")
    private fun initCashPlus() {
        val isShow = viewModel.isShowPw()
        // A missing account number falls back to an empty string.
        val accountNumber = arguments?.getString("SMART_PARK_ACCOUNT_NO") ?: ""
        mBinding?.smartParkCodeTv?.showPass(isShow, accountNumber)
    }

    @SuppressLint("SetTextI18n")
    private fun initView(data: SmartParkTodayAllCurrencyDataModel?) {
        mBinding?.let { binding ->
            binding.returnDetailsView.dateTv.text =
                "${mapDate(data?.month ?: 0)} ${data?.year}"

            val total = data?.unrealizedPandL?.roundDecimals(2)

            // The elvis binds before the comparison, so a null total gives -1 and gets no sign. A
            // rounded total of 12.50 compares above zero and shows with a leading "+", while zero
            // or negative totals show the formatted value unchanged.
            binding.returnDetailsView.totalTv.text =
                if (total?.compareTo(BigDecimal.ZERO) ?: -1 > 0) "+${data?.unrealizedPandL?.formatStringSmartParkTwoDecimals()}" else data?.unrealizedPandL?.formatStringSmartParkTwoDecimals()

            binding.returnDetailsView.moneyCodeTv.text = data?.currCd

            // The click listener is set again on each initView call, replacing the previous one.
            binding.ivHideOrShowBuyingPower.setOnClickListener {
                viewModel.setHideOrShowBuyingPower()
            }

            binding.controlBarView.root.isVisible = false
        }
    }

    private fun mapDate(month: Int): String {
        // Unknown or zero months go through Month.fromInt, and the enum constant's name is shown
        // as-is.
        return Month.fromInt(month).name
    }

    private fun showShimmer(isShow: Boolean) {
        mBinding?.shimmerLayout?.setShowShimmer(isShow)
    }

    companion object {
        /**
         * The account number may be null and is stored that way. initCashPlus then falls back when
         * reading it.
         */
        fun newInstance(month: Int, year: Int, accountNo: String?) = SmartParkReturnsDetails().apply {
            arguments = bundleOf(
                SmartParkReturnsList.SMART_PARK_MONTH to month,
                SmartParkReturnsList.SMART_PARK_YEAR to year,
                SmartParkReturnsList.SMART_PARK_ACCOUNT_NO to accountNo,
            )
        }
    }
}
