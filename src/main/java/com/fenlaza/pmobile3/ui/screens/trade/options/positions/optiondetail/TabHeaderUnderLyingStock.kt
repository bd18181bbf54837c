/*
 * Shows a live quote for one stock in an order-header layout and passes each trade price on to a
 * callback. newInstance keeps the contract and the callback in fields. onViewCreated then
 * registers a response listener and, once per view model, opens a feed for the contract's counter
 * with five columns. Each response is posted to the main thread, where updatePrices writes
 * whichever of those five fields it carries. The subscription follows the lifecycle: it is renewed
 * on resume, dropped on pause, and the connection is closed in onDestroy rather than with the
 * view.
 */
package com.fenlaza.pmobile3.ui.screens.trade.options.positions.optiondetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.databinding.InclNewOrderHeaderBinding
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.usso.response.CounterOptionsItemModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel

/**
 * Header with the live price of the stock underlying an option contract. Each new price goes, as
 * text, to the callback given to newInstance. The feed reads the stock by the contract's counterId (the
 * underlying's, as the chain and the positions set it), with the PMP topic that the contract screen's
 * arguments may carry (BUNDLE_COUNTER_OPTION_UNDERLYING_PMP_KEY_VALUE).
 */
class TabHeaderUnderLyingStock : BaseFragment() {

    /**
     * Held only between onCreateView and onDestroyView; responses that arrive while it is null
     * change nothing on screen.
     */
    private var binding: InclNewOrderHeaderBinding? = null
    private val mPMPUtilViewModel by viewModels<PMPUtilViewModel>()
    private var onPriceChanged: ((String) -> Unit)? = null
    /**
     * Set only by newInstance and not stored in arguments, so an instance the system recreates has
     * no contract and opens no feed.
     */
    private var contract: CounterOptionsItemModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InclNewOrderHeaderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The feed gives the stock no volumes: their bar and rows stay hidden.
        binding?.apply {
            pbPercentSVolkBVolk.visibility = View.GONE
            (tvBVolKCounter.parent as View).visibility = View.GONE
            (tvSVolKCounter.parent as View).visibility = View.GONE
        }
        // The view update is posted through the activity so it runs on the main thread whatever
        // thread delivers the response; once no activity is attached, the response is dropped.
        mPMPUtilViewModel.setOnResponseListener { _, fields ->
            activity?.runOnUiThread { updatePrices(fields) }
        }
        // The topic is read from the parent screen's arguments, not from this fragment's, and
        // stays null when the parent was not given one.
        val topic = parentFragment?.arguments?.getString(OptionDetailScreen.BUNDLE_COUNTER_OPTION_UNDERLYING_PMP_KEY_VALUE)
        val counterID = contract?.counterId
        // The view model is scoped to this fragment and outlives its view, so a rebuilt view (e.g.
        // back from the back stack) keeps the existing connection instead of opening a second one;
        // a null or empty counterId opens none.
        if (!counterID.isNullOrEmpty() && !mPMPUtilViewModel.isInitializedPmpConn()) {
            mPMPUtilViewModel.initPmpConnections(
                listCounterDetail = arrayListOf(
                    CounterDetail(counterID = counterID, pmpTopic = topic, market = contract?.market, product = contract?.product)
                ),
                columnFinalList = arrayListOf(
                    PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
                    PMPFieldsForSetting.NET_CHANGE.columnsSettingModel,
                    PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
                    PMPFieldsForSetting.BID_PRICE.columnsSettingModel,
                    PMPFieldsForSetting.ASK_PRICE.columnsSettingModel
                )
            )
        }
    }

    private fun updatePrices(fields: Map<String, String>) {
        binding?.apply {
            // Each field is looked up by its column's value key. An absent key leaves the current
            // text, so a response carrying only the bid changes just the bid. Only a trade price
            // reaches onPriceChanged.
            fields[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.let {
                tvBigCounterPrice.text = it
                onPriceChanged?.invoke(it)
            }
            fields[PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.value]?.let { tvCounterChange.text = it }
            fields[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let { tvCounterChangePercent.text = it }
            fields[PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value]?.let { tvCounterBidValue.text = it }
            fields[PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value]?.let { tvCounterAskValue.text = it }
        }
    }

    override fun onResume() {
        super.onResume()
        // Pairs with onPause: the subscription is dropped while the screen is not in front and is
        // requested again on every resume.
        mPMPUtilViewModel.reSubscribe()
    }

    override fun onPause() {
        super.onPause()
        mPMPUtilViewModel.unSubscribeQueryRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The connection lasts as long as the fragment, not its view, which matches the
        // once-per-view-model setup in onViewCreated.
        mPMPUtilViewModel.disconnectToPMP()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val STOCK_NAME = "STOCK_NAME"

        @JvmStatic
        fun newInstance(
            stockName: String,
            contract: CounterOptionsItemModel,
            onPriceChanged: (String) -> Unit
        ) = TabHeaderUnderLyingStock().apply {
            this.onPriceChanged = onPriceChanged
            this.contract = contract
            arguments = Bundle().apply { putString(STOCK_NAME, stockName) }
        }
    }
}
