/*
 * Shows the top price block of a stock counter, filling it first from a map passed in the
 * arguments, then from a counter lookup through the shared quotes view model and from responses of
 * the top-prices view model listener. newInstance packs the counter id, optional map and optional
 * background colour into arguments that loadData and onViewCreated read later. The first
 * counter-information emission also asks a parent TradeTicketHKScreen to start its live limit
 * price.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.stock

import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradetickethk.TradeTicketHKScreen
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.TopPriceDetailCounter
import kotlin.jvm.JvmStatic

class TopPriceDetailCounterST : TopPriceDetailCounter() {

    /**
     * Never reset, so later views of the same fragment instance do not call the parent again.
     */
    private var isFirstObserver: Boolean = true

    /**
     * Lazy, so the arguments are read once; getInt gives 0 when the key is absent, which equals
     * INVALID_COLOR_RESOURCE_ID.
     */
    private val backgroundColorId: Int? by lazy { arguments?.getInt(EXTRA_BACKGROUND_COLOR_RES) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner, {
            updateUICounterInfo(it)
            if (isFirstObserver) {
                // When hosted by the trade ticket, let it start the live limit price once
                (parentFragment as? TradeTicketHKScreen)?.setupLimitPriceLive()
                isFirstObserver = false
            }
        })

        initListener()
        // Zero means no colour was passed, so the background is left unchanged; runCatching
        // swallows failures such as an unknown resource id.
        backgroundColorId?.takeIf { it != INVALID_COLOR_RESOURCE_ID }?.let { bgResId ->
            runCatching {
                mCounterDetailInfoScreenBinding?.root?.setBackgroundColor(ContextCompat.getColor(view.context, bgResId))
            }
        }
    }

    private fun initListener() {
        mTopPricesPMPUtilViewModel.setOnResponseListener { _, values ->
            mIsFirstPMPUpdate = values.isEmpty()
            // Posted to the main thread before touching views; if the fragment is detached,
            // activity is null and the update is dropped.
            activity?.runOnUiThread {
                updateTopDetailWithPMP(values)
            }
        }
    }

    /**
     * This function will load the data that will be displayed on the top of the screen
     */
    override fun loadData() {
        super.loadData()

        context?.let {
            arguments?.also { arg ->
                // Try restore data from bundle
                (arg.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as? HashMap<String, String>)?.let {
                    updateTopDetailWithPMP(it)
                }

                // Try to load real-time data from API
                arg.getString("COUNTER_ID_TOP_PRICE", "")?.let { counterId ->
                    mCounterDetailQuotesShareViewModel.getCounterInformation(
                            context = it,
                            counterID = counterId,
                            onLoading = { isLoading -> showShimmerLoadingWithTopTitle(isLoading) },
                            callBack = { }
                    )
                }
            }
        }
    }

    companion object {

        const val EXTRA_BACKGROUND_COLOR_RES: String = "EXTRA_BACKGROUND_COLOR_RES"
        const val INVALID_COLOR_RESOURCE_ID = 0

        @JvmStatic
        fun newInstance(counterId: String, counterDetailHashMap: HashMap<String, String>? = null, @ColorRes bgColorResId: Int? = null): TopPriceDetailCounterST {
            val fragment = TopPriceDetailCounterST()
            val args = Bundle().apply {
                putString("COUNTER_ID_TOP_PRICE", counterId)
                putSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE", counterDetailHashMap)
                // Stored only when given, so an absent colour reads back as 0.
                bgColorResId?.also { putInt(EXTRA_BACKGROUND_COLOR_RES, bgColorResId) }
            }

            fragment.arguments = args
            return fragment
        }
    }
}
