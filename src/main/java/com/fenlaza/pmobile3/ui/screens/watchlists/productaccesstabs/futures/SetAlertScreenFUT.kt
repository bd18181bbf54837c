/*
 * Fills in an alert-setting screen for a futures counter, on top of the shared SetAlertScreen
 * base. When the view is created, it hides the volume target row, places a price header fragment
 * for the counter and sets the change-percent label. It then watches the shared view model's
 * futures detail. loadData asks for that detail only when the arguments flag a search alert. The
 * first returned entry fills the product name, icon, symbol and delay rows, and each view step
 * returns early if the binding is null.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.futures

import android.os.Bundle
import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.showDelayIndicator
import com.fenlaza.pmobile3.model.responseapimodel.DataFutures
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.TopPriceDetailCounterFutureFX
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.setalertscreen.SetAlertScreen

class SetAlertScreenFUT : SetAlertScreen() {
    override fun loadData() {
        super.loadData()
        loadCounterInfo()
    }

    private fun loadCounterInfo() {
        // A missing arguments bundle yields null, and the `== true` check below treats that the
        // same as false.
        val isSearchAlert = arguments?.getBoolean("IS_SEARCH_ALERT", false)
        context?.let { fxContext ->
            if (isSearchAlert == true) mCounterDetailQuotesShareViewModel.getCounterInfoFuturesDetail(
                fxContext,
                mCounterId
            )
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObserver()
        initListener()
    }

    private fun initListener() {
        mCounterDetailAlertScreenBinding?.apply {
            tvSetAlertCounter.setOnClickListener(this@SetAlertScreenFUT)
        }
    }

    private fun initViews() {
        val binder = mCounterDetailAlertScreenBinding ?: return
        // A missing map, or a value that is not a HashMap, becomes null and is passed on
        // unchanged.
        val counterDetailHashMap = parentFragment?.arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>
        binder.viewVolumeKTarget.visibility = View.GONE
        // Uses replace rather than add, so recreating the view swaps the header instead of
        // stacking another copy, tagged with the screen-name argument.
        childFragmentManager.beginTransaction().replace(
            R.id.frgCounterInfo,
            TopPriceDetailCounterFutureFX.newInstance(mCounterId, counterDetailHashMap),
            arguments?.getString("AGR_NAME_SCREEN")
        ).commit()
        binder.tvNotifyChangePercentCriteria.text = getString(R.string.notifyAlertChangeLabel)
    }

    private fun initObserver() {
        mCounterDetailQuotesShareViewModel.mCounterInForDetailFutures.observe(
            viewLifecycleOwner
        ) {
            // A null or empty list falls back to a default DataFutures, so the views are still
            // overwritten.
            val counterInfoDetail = it.data?.getOrNull(0) ?: DataFutures()
            initViewsWithCounterInfo(counterInfoDetail)
        }
    }

    private fun initViewsWithCounterInfo(counterInfo: DataFutures) {
        val binder = mCounterDetailAlertScreenBinding ?: return
        binder.layoutStockProduct.apply {
            tvStockName.text = counterInfo.name
            tvProductIcon.text = counterInfo.productIcon?.removeBreakLineAndSpaces()
            // The icon itself selects the background only for ETF icons; everything else is keyed
            // by the product.
            cvProductIcon.setBackGroundProductIcon(
                if (counterInfo.productIcon == ProductFlag.ETF.nameID.icon) counterInfo.productIcon.toString()
                else counterInfo.product.toString()
            )
            // FUNDS shows the bare symbol, and other products show "market:symbol" unless
            // checkCFDIndex accepts the counter id, which leaves the text blank.
            tvSymbol.text =
                if (counterInfo.product == ProductFlag.FUNDS.nameID.product) counterInfo.symbol
                else if (!checkCFDIndex(counterInfo.counterId.toString())) "${counterInfo.market}:${counterInfo.symbol}" else ""
            tvSymbol.showDelayIndicator(counterInfo.isDelayIndicator)
        }

        binder.iclCounterDetailAlertDelayPrice.root.visibility =
            if (counterInfo.isDelayIndicator == true) View.VISIBLE else View.GONE

        //ẩn dòng delay
        binder.iclCounterDetailAlertDelayPrice.tvDelayPriceLabelSubscribe.hide()
        // A null flag counts as not delayed, matching the include row above.
        binder.llPriceDelayed.visibility = if (counterInfo.isDelayIndicator == true)
            View.VISIBLE else View.GONE
    }
}
