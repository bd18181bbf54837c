/*
 * Shows an SBP subscription's pending or rejected status, using data from TradeRspViewModel.
 * loadData requests the data, and onResume requests it again quietly once a first result has been
 * observed. Each emission of mSbpAmendSubmitLiveData fills the texts and rebinds the download
 * button. The FIRST_TRADE_SBP_SUBSCRIBE_MODEL argument decides whether the button opens the
 * model's giroURL or a URL delivered earlier through a fragment result.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentTradeSbpPendingTabBinding
import com.fenlaza.pmobile3.extensions.setTextDescription
import com.fenlaza.pmobile3.local.KEY_GET_FILE_URL_RSP_SBP
import com.fenlaza.pmobile3.model.responseapimodel.SbpSubscribeModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.openBrowser
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel

class TradeSbpPendingOrRejectTab : BaseFragment() {

    /**
     * Set in onCreateView and null before that, so the observer's apply block does nothing if it
     * runs without a view.
     */
    var mFragmentTradeSbpPendingTabBinding: FragmentTradeSbpPendingTabBinding? = null
    /**
     * Starts empty and holds the last URL received under KEY_GET_FILE_URL_RSP_SBP. It is used only
     * when firstTradeSPB is not true.
     */
    private var mLinkURLFile: String = ""
    private val mTradeSbpViewModel: TradeRspViewModel by viewModels()
    /**
     * Set to false by the first observed emission. Until then onResume skips its refresh, so it
     * does not start a second request while the one from loadData is still pending.
     */
    private var isFirstTimeLoading = true
    /**
     * Null when the fragment has no arguments. Every check compares it with true, so null and
     * false behave alike.
     */
    private val firstTradeSPB: Boolean? by lazy { arguments?.getBoolean(FIRST_TRADE_SBP_SUBSCRIBE_MODEL) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentTradeSbpPendingTabBinding = FragmentTradeSbpPendingTabBinding.inflate(inflater)
        return mFragmentTradeSbpPendingTabBinding?.root
    }

    override fun loadData() {
        super.loadData()
        // The request is skipped if the fragment is not attached to a context.
        context?.let { mTradeSbpViewModel.getRspApi(it) }
    }

    override fun onResume() {
        super.onResume()
        // Refresh only after the first result has been observed
        if (!isFirstTimeLoading) {
            context?.let { mTradeSbpViewModel.getRspApi(it, isShowLoading = false) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObserve()
        initKeyListener()
    }

    private fun initKeyListener() {
        // The listener is registered on the activity's fragment manager but tied to
        // viewLifecycleOwner, so it only receives results while this view exists. A missing string
        // becomes "".
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_GET_FILE_URL_RSP_SBP, viewLifecycleOwner) { _, args ->
            mLinkURLFile = args.getString("ARG_KEY_URL_FILE") ?: ""
        }
    }

    private fun initObserve() {
        // Each emission replaces the click listener so that it captures the newest model. The
        // tracking event reads the LiveData's current value instead of the captured model.
        mTradeSbpViewModel.mSbpAmendSubmitLiveData.observe(viewLifecycleOwner){ model ->
            mFragmentTradeSbpPendingTabBinding?.apply {
                btnDownloadGiroForm.setOnClickListener {
                    AppsflyerManager.onSendEventTracking(context,"RSP_SBP","sbp_status",mTradeSbpViewModel.mSbpAmendSubmitLiveData.value?.sbpStatus)
                    // For example, if firstTradeSPB is true, the button opens model.giroURL;
                    // otherwise it opens whatever mLinkURLFile holds when tapped, which may still
                    // be "".
                    context?.openBrowser(if (firstTradeSPB == true) model?.giroURL else mLinkURLFile)
                }
                // In first-trade mode the fixed pending title and message resources replace the
                // server text. Otherwise the model's description, or "" when it is null, goes into
                // the content view.
                if (firstTradeSPB == true){
                    tvTitlePending.visibility = View.VISIBLE
                    tvTitlePending.text = getString(R.string.titleRspPending)
                    tvContentPending.text = getString(R.string.messageRspPending)
                }else tvContentPending.setTextDescription(model?.description ?: "")
            }
            isFirstTimeLoading = false
        }
    }



    private fun initViews() {
        mFragmentTradeSbpPendingTabBinding?.apply {
            // Hides the included status block and shows the image, content text and no-data
            // container.
            iclPendingStatusSbp.root.visibility = View.GONE
            ivSbpTrade.visibility = View.VISIBLE
            tvContentPending.visibility = View.VISIBLE
            ncvPendingNoData.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val TRADE_SBP_SUBSCRIBE_MODEL = "TRADE_SBP_SUBSCRIBE_MODEL"
        private const val FIRST_TRADE_SBP_SUBSCRIBE_MODEL = "FIRST_TRADE_SBP_SUBSCRIBE_MODEL"
        @JvmStatic
        fun newInstance(tradeSbpModel: SbpSubscribeModel? = null,firstTradeSbpSubscribe : Boolean = false) =
            TradeSbpPendingOrRejectTab().apply {
                arguments = Bundle().apply {
                    // Both keys are written even when tradeSbpModel is null. The flag defaults to
                    // false.
                    putParcelable(TRADE_SBP_SUBSCRIBE_MODEL, tradeSbpModel)
                    putBoolean(FIRST_TRADE_SBP_SUBSCRIBE_MODEL, firstTradeSbpSubscribe)
                }
            }
    }
}
