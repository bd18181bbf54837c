/*
 * Shows the not-yet-subscribed state of the SBP tab. It fetches data through a fragment-scoped
 * TradeRspViewModel and shows a shimmer while loading. It observes mSbpAmendSubmitLiveData to fill
 * the description label, and the begin button leads to the add-counter screen. The
 * isFirstTimeLoading flag is shared between the observer and onResume, so refetching on resume
 * starts only after the first result has been delivered.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.inactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentSbpTradeRspTabBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setTextDescription
import com.fenlaza.pmobile3.model.responseapimodel.SbpSubscribeModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel

open class TradeSbpInactiveTab : BaseFragment() {

    companion object {
        private const val TRADE_SBP_SUBSCRIBE_MODEL = "TRADE_SBP_SUBSCRIBE_MODEL"
        const val FROM_SBP_INACTIVE = "FROM_SBP_INACTIVE"

        @JvmStatic
        fun newInstance(tradeSbpModel: SbpSubscribeModel? = null): TradeSbpInactiveTab {
            val args = Bundle()
            args.putParcelable(TRADE_SBP_SUBSCRIBE_MODEL, tradeSbpModel)
            val fragment = TradeSbpInactiveTab()
            fragment.arguments = args
            return fragment
        }
    }

    var mFragmentSbpTradeRspTabBinding: FragmentSbpTradeRspTabBinding? = null

    /**
     * The view model is scoped to this fragment, so each instance of the tab gets its own
     * TradeRspViewModel, kept across configuration changes.
     */
    val mTradeSbpViewModel by viewModels<TradeRspViewModel>()

    /**
     * Stays true until the first emission of mSbpAmendSubmitLiveData, which keeps onResume from
     * refetching before initial data arrives.
     */
    var isFirstTimeLoading = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentSbpTradeRspTabBinding = FragmentSbpTradeRspTabBinding.inflate(inflater)
        return mFragmentSbpTradeRspTabBinding?.root
    }

    override fun loadData() {
        super.loadData()
        context?.let {
            // The callback's nullable flag drives the shimmer, and a null value leaves the
            // visibility unchanged.
            mTradeSbpViewModel.getRspApi(it, isShowLoading = false) { isLoading ->
                isLoading?.apply {
                    showShimmerLoading(isLoading)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!isFirstTimeLoading) {
            // This refetch passes no callback, so the shimmer is not shown and the current content
            // stays visible while it runs.
            context?.let { mTradeSbpViewModel.getRspApi(it, isShowLoading = false) }
        }
    }

    fun showShimmerLoading(isShow: Boolean) {
        mFragmentSbpTradeRspTabBinding?.apply {
            // Shimmer and scroll content are mutually exclusive: true shows the shimmer and hides
            // the scroll view, and false does the reverse.
            layoutShimmer.visibility = if (isShow) View.VISIBLE else View.GONE
            nestedScroll.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserve()
        initListener()
    }

    open fun initObserve() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; a
        // null model or description yields an empty label.
        mTradeSbpViewModel.mSbpAmendSubmitLiveData.observe(viewLifecycleOwner, Observer {
            mFragmentSbpTradeRspTabBinding?.apply {
                tvRspNotSubLabel.setTextDescription(it?.description ?: "")
            }
            isFirstTimeLoading = false
        })
    }

    private fun initListener() {
        mFragmentSbpTradeRspTabBinding?.apply {
            btnBegin?.setOnClickListener {
                onBeginClick()
            }
        }
    }

    open fun onBeginClick() {
        // launchWhenResumed holds the event and the navigation until the fragment is resumed, so a
        // click is not acted on while the fragment is paused.
        lifecycleScope.launchWhenResumed {
            AppsflyerManager.sendEvent(context, "RSP_SBP", hashMapOf())
            // The FROM_SBP_INACTIVE flag set to true lets the destination know it was opened from
            // this tab.
            findNavController()
                .navigateWithAnim(
                    R.id.tradeRspAddCounterScreen,
                    bundleOf(
                        FROM_SBP_INACTIVE to true
                    )
                )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here, and every later binding
        // access goes through ?. and does nothing.
        mFragmentSbpTradeRspTabBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mFragmentSbpTradeRspTabBinding = null
    }
}
