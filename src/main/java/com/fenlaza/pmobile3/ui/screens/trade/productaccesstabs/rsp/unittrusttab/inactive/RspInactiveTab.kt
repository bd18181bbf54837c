/*
 * Unit trust version of the inactive RSP tab. It fetches RSP instructions through the parent's
 * view model and renders each emission as either a title and message or a giro status description.
 * It also wires the giro download and Begin buttons. The latest giro URL is cached so that Begin
 * can forward it, together with the RSP status argument, to AddCounterUnitTrustScreen. Each resume
 * after the first load refetches the data and schedules a one-time AppsFlyer event 500 ms later.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.unittrusttab.inactive

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.extensions.setTextDescription
import com.fenlaza.pmobile3.model.responseapimodel.message
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.inactive.TradeSbpInactiveTab
import com.fenlaza.pmobile3.utils.openBrowser

class RspInactiveTab : TradeSbpInactiveTab() {
    companion object {
        const val RSP_STATUS_ARG = "RSP_STATUS_ARG"
        const val ARG_RSP_GIRO_URL = "ARG_RSP_GIRO_URL"

        @JvmStatic
        fun newInstance(rspStatus: String? = null) =
            RspInactiveTab().apply {
                // rspStatus may be null; onBeginClick reads it back from here unchanged.
                arguments = bundleOf(RSP_STATUS_ARG to rspStatus)
            }
    }

    /**
     * Stays null until the first instruction emission, so Begin pressed earlier forwards a null
     * URL.
     */
    private var rspUTGiroURL: String? = null
    /**
     * Once the runnable has run, this stays true, so later resumes don't resend the event until
     * onDestroy clears it.
     */
    private var isBlockTracking = false
    val handler = Handler(Looper.getMainLooper())
    val runnable = Runnable {
        if (!isBlockTracking){
            AppsflyerManager.sendEvent(context, "RSP_UnitTrust_RSP", hashMapOf())
        }
        isBlockTracking = true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()
    }

    override fun loadData() {
        super.loadData()
        // The initial load drives the shimmer through the callback instead of the view model's own
        // loading indicator.
        context?.let { mTradeSbpViewModel.getRspApi(it, isShowLoading = false) { isLoading ->
            showShimmerLoading(isLoading)
        } }
    }

    override fun onResume() {
        super.onResume()
        // The first load is skipped here because loadData already fetches the data; later resumes
        // refresh silently.
        if(!isFirstTimeLoading){
            context?.let { mTradeSbpViewModel.getRspApi(it, isShowLoading = false) }
        }
        handler.postDelayed(runnable, 500L)
    }

    private fun initObservers(){
        mTradeSbpViewModel.mInstructionRspLiveData.observe(viewLifecycleOwner){
            mFragmentSbpTradeRspTabBinding?.apply {
                // The listener is reassigned on every emission, so it always opens the newest
                // giroFileUrl. The giro status sent with the tracking event is read from the
                // amend-submit data at click time and may be null.
                btnDownloadGiroForm.setOnClickListener { _ ->
                    AppsflyerManager.onSendEventTracking(
                        context,
                        "RSP_UTRSP",
                        "giro_status",
                        mTradeSbpViewModel.mSbpAmendSubmitLiveData.value?.giroStatus
                    )
                    context?.openBrowser(it.giroFileUrl)
                }
                btnBegin.visibility = View.VISIBLE
                btnBegin.setOnClickListener {
                    onBeginClick()
                }
                val description = it.giroStatusDescription
                // The label is only shown when there is no giro status description
                tvRspNotSubLabel.visibility = if (description.isNullOrEmpty()) View.VISIBLE else View.GONE
                tvRspNotSubDetail.visibility = View.VISIBLE
                // With a description, the detail view shows only that description and the title
                // and message are ignored; for example, an empty string counts as no description.
                if(description.isNullOrEmpty()){
                    tvRspNotSubLabel.text = it.title
                    tvRspNotSubDetail.text = it.message()
                } else {
                    tvRspNotSubDetail.setTextDescription(description ?: "")
                }
            }
            rspUTGiroURL = it.giroFileUrl
        }
        // Set once at setup, so the download button is visible even before any instruction data
        // arrives.
        mFragmentSbpTradeRspTabBinding?.btnDownloadGiroForm?.visibility = View.VISIBLE
    }

    override fun onBeginClick() {
        val bundle = bundleOf(
                RSP_STATUS_ARG to arguments?.getString(RSP_STATUS_ARG),
                ARG_RSP_GIRO_URL to rspUTGiroURL
        )
        AddCounterUnitTrustScreen.openScreen(
                this, bundle
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        isBlockTracking = false
        // Drops any event still pending from the last resume's 500 ms delay.
        handler.removeCallbacks(runnable)
    }

}
