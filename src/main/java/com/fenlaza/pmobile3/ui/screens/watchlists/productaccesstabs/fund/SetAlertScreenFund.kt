/*
 * Fund-specific alert screen built on SetAlertScreen, reusing its binding and quotes view model.
 * loadData requests counter information only when the "IS_SEARCH_ALERT" argument is true, showing
 * the shimmer while it loads. Once the view exists, it shows the counter-info block and hides the
 * volume target. It then observes the counter information LiveData to fill in change, date,
 * percent and last-done values with colours.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fund

import android.content.Context
import android.os.Bundle
import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setTextColorByData
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.setalertscreen.SetAlertScreen

open class SetAlertScreenFund : SetAlertScreen() {
    companion object {
        const val PRICE_DONE_DOWN = 1
        @JvmStatic
        fun newInstance(): SetAlertScreenFund {
            return SetAlertScreenFund()
        }
    }

    override fun loadData() {
        super.loadData()
        activity?.let {
            getCounterId(it)
        }
    }

    fun getCounterId(context: Context) {
        // The flag defaults to false, so without arguments no request is sent from here.
        if (arguments?.getBoolean("IS_SEARCH_ALERT", false) == true) {
            // The callback is empty; results reach the screen only through the LiveData observed
            // in initObserver.
            mCounterDetailQuotesShareViewModel.getCounterInformation(
                context, mCounterId, 2,
                onLoading = {
                    showShimmerStockProduct(it)
                }, callBack = {}
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
    }

    private fun initView() {
        // The binding is nullable; when it is null, neither visibility changes.
        mCounterDetailAlertScreenBinding?.apply {
            llFrgCounterInfo.visibility  = View.VISIBLE
            viewVolumeKTarget.visibility = View.GONE
        }
    }

    private fun initObserver(){
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner,{ data ->
            mCounterDetailAlertScreenBinding?.apply {
                // A null emission leaves the values already shown, but the criteria label below is
                // still set.
                if (data != null) {
                    containerCounterInfoFund?.apply {
                        tvChangeCounterUT.setTextColorByData(data.change)
                        tvDateCounterUT.text = data.lastDoneDate
                        // Percent value without the "%" sign, used to pick the text colour
                        val percent: String? = data.changePercent?.let {
                            // For "+1.25%", index 5 gives "+1.25". No "%" (index -1) or a leading
                            // "%" (index 0) keeps the whole string.
                            val index = it.indexOf("%")
                            if (index <= 0) it else it.substring(0, index)
                        }
                        tvChangePercentCounterUT.text = data.changePercent
                        tvChangePercentCounterUT.setColorText(percent)


                        tvLastDoneCounterUT.text = data.lastDone
                        // Last done is coloured by the percent change, not by its own value, while
                        // the change text uses data.change.
                        tvLastDoneCounterUT.setColorText(percent)
                    }
                }
            }
            mCounterDetailAlertScreenBinding?.tvNotifyChangePercentCriteria?.text = getString(R.string.notifyAlertChangeLabel)
        })
    }
}
