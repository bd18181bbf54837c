/*
 * Shows a pending SBP subscription from a SbpSubscribeModel passed in the fragment arguments, with
 * no view model or network call. onViewCreated binds the views once. It fills the status block
 * with fixed pending labels, sets the optional title and message, and makes the download button
 * open the model's giroURL.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab


import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentTradeSbpPendingTabBinding
import com.fenlaza.pmobile3.extensions.formatTextDownTheLine
import com.fenlaza.pmobile3.extensions.setTextHasDataOrNull
import com.fenlaza.pmobile3.model.responseapimodel.SbpSubscribeModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.openBrowser

class TradeSbpPendingTab : BaseFragment() {

    /**
     * Set in onCreateView; initViews does nothing while it is null.
     */
    var mFragmentTradeSbpPendingTabBinding: FragmentTradeSbpPendingTabBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentTradeSbpPendingTabBinding = FragmentTradeSbpPendingTabBinding.inflate(inflater)
        return mFragmentTradeSbpPendingTabBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        // let is called without ?., so the block still runs when the argument is missing and model
        // is null. Every model read is null-safe: the title is hidden and the content and URL
        // become null.
        arguments?.getParcelable<SbpSubscribeModel>(TRADE_SBP_SUBSCRIBE_MODEL).let { model ->
            mFragmentTradeSbpPendingTabBinding?.apply {
                iclPendingStatusSbp.apply {
                    tvStatusValue.text = getString(R.string.pendingLabel)
                    // The bank account is always given null here, whatever the model holds.
                    tvBankAccountNo.setTextHasDataOrNull(null)
                    tvGiroStatus.text = getString(R.string.pendingLabel)
                }

                tvTitlePending.apply {
                    // A title of null, "" or "  " hides the view. Any other text shows it.
                    visibility = if (!model?.title.isNullOrBlank()) View.VISIBLE else View.GONE
                    text = model?.title
                }
                tvContentPending.text = model?.message?.formatTextDownTheLine()
                btnDownloadGiroForm.setOnClickListener {
                    // Uses the model captured when the view was created, so later argument changes
                    // are not seen.
                    context?.openBrowser(model?.giroURL)
                }
            }
        }
    }

    companion object {
        private const val TRADE_SBP_SUBSCRIBE_MODEL = "TRADE_SBP_SUBSCRIBE_MODEL"
        @JvmStatic
        fun newInstance(tradeSbpModel: SbpSubscribeModel? = null) =
            TradeSbpPendingTab().apply {
                arguments = Bundle().apply {
                    putParcelable(TRADE_SBP_SUBSCRIBE_MODEL, tradeSbpModel)
                }
            }
    }
}
