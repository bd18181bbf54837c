/*
 * The pair's prices reach the views in three ways, all through updatePrices: the snapshot passed
 * in the arguments, the contract loaded by the view model, and fields streamed over the PMP
 * connection. That connection opens the first time a loaded contract carries a pmpTopic. It then
 * follows the lifecycle: resubscribed on resume, unsubscribed on pause and disconnected on
 * destroy. mCounter keeps the latest contract, and each bid or ask update overwrites its prices.
 */
package com.fenlaza.pmobile3.ui.screens.trade.fxinvest.tabrates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.databinding.FragmentCounterDetailInfoScreenBinding
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMP
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.responseapimodel.CounterDefaultFxInvest
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel

/**
 * The live bid / ask / high / low of the FX Invest pair at the top of the FX Invest ticket. Each
 * new bid and ask is handed to [callback].
 */
class TopPriceDetailCounterFXInvest : BaseFragment() {

    /**
     * The host can read it to reach the price views, but only this class assigns it; it is null
     * outside the view's lifetime.
     */
    var binding: FragmentCounterDetailInfoScreenBinding? = null
        private set

    /**
     * Set by the host and cleared by removeCallback. It gets the texts currently in the bid and
     * ask views on every update, even when only high or low changed.
     */
    var callback: ((bid: String, ask: String) -> Unit)? = null

    private val mViewModel by viewModels<TopPriceDetailCounterFXInvestViewModel>()
    private val mPMPUtilViewModel by viewModels<PMPUtilViewModel>()
    /**
     * Holds the first contract of the latest load. Until that load arrives it is null, so streamed
     * bid and ask values are shown but not stored.
     */
    private var mCounter: CounterDefaultFxInvest? = null

    /**
     * The four fields subscribed on the PMP connection; their value keys are the same map keys
     * that updatePrices looks up.
     */
    private val mSubscribeFields = arrayListOf(
        PMPFieldsForSetting.BID_PRICE.columnsSettingModel,
        PMPFieldsForSetting.ASK_PRICE.columnsSettingModel,
        PMPFieldsForSetting.DAY_HIGH.columnsSettingModel,
        PMPFieldsForSetting.DAY_LOW.columnsSettingModel
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCounterDetailInfoScreenBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            containerTopCFD.visibility = View.VISIBLE
            containerTopTitle.visibility = View.GONE
            tvCounterSpreadCFD.visibility = View.GONE
        }
        // The prices the rates list had when the pair was opened are shown until the first update.
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable(MARKET_DETAILS_DATA) as? HashMap<String, String>)?.let { updatePrices(it) }

        // The update touches views, so it is posted to the UI thread; if no activity is attached,
        // it is dropped.
        mPMPUtilViewModel.setOnResponseListener { _, fields ->
            activity?.runOnUiThread { updatePrices(fields) }
        }
        mViewModel.mTopCounterFxInvestLiveData.observe(viewLifecycleOwner) { model ->
            val counter = model?.data?.firstOrNull() ?: return@observe
            mCounter = counter
            updatePrices(
                hashMapOf(
                    PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value to counter.bid.orEmpty(),
                    PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value to counter.ask.orEmpty(),
                    PMPFieldsForSetting.DAY_HIGH.columnsSettingModel.value to counter.high.orEmpty(),
                    PMPFieldsForSetting.DAY_LOW.columnsSettingModel.value to counter.low.orEmpty()
                )
            )
            // The connection is set up only once, for the first contract that has a topic; later
            // loads refresh the prices without opening another connection.
            if (!mPMPUtilViewModel.isInitializedPmpConn() && counter.pmpTopic != null) {
                mPMPUtilViewModel.initPmpConnections(
                    listCounterDetail = arrayListOf(
                        CounterDetail(
                            pmpTopic = counter.pmpTopic,
                            product = counter.product,
                            market = counter.market,
                            exchange = counter.exchange
                        )
                    ),
                    columnFinalList = mSubscribeFields
                )
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // A missing counter id becomes an empty string, and the request is still sent with it.
        val counterId = arguments?.getString(ID_COUNTER).orEmpty()
        context?.let { context ->
            mViewModel.getTopCounterFxInvest(context, counterId) { isLoading ->
                binding?.apply {
                    layoutShimmer.root.setShowShimmer(isLoading)
                    layoutData.visibility = if (isLoading) View.GONE else View.VISIBLE
                }
            }
        }
    }

    /**
     * Each field present in [fields] flashes against the value shown and replaces it; the new bid
     * and ask then go to [callback].
     */
    private fun updatePrices(fields: Map<String, String>) {
        binding?.apply {
            // Example: fields holding only a bid key update the bid view and mCounter's bid and
            // leave the other three views alone. The callback is still invoked, with the new bid
            // and the unchanged ask text.
            fields[PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value]?.let {
                showPrice(tvCounterBidValueCFD, it, R.color.colorNegative)
                mCounter?.bid = it
            }
            fields[PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value]?.let {
                showPrice(tvCounterAskValueCFD, it, R.color.colorHighLight)
                mCounter?.ask = it
            }
            fields[PMPFieldsForSetting.DAY_HIGH.columnsSettingModel.value]?.let { showPrice(tvHighValue, it) }
            fields[PMPFieldsForSetting.DAY_LOW.columnsSettingModel.value]?.let { showPrice(tvLowValue, it) }
            callback?.invoke(tvCounterBidValueCFD.text.toString(), tvCounterAskValueCFD.text.toString())
        }
    }

    private fun showPrice(view: TextView, value: String, @ColorRes color: Int = R.color.colorRegular) {
        // The old text is read before it is replaced so setBackGroundTextPMP can compare old and
        // new. Bid and ask pass their own colours, while high and low use the regular default.
        setBackGroundTextPMP(view, view.text.toString(), value, color)
        view.text = value
    }

    fun removeCallback() {
        callback = null
    }

    override fun onResume() {
        super.onResume()
        mPMPUtilViewModel.reSubscribe()
    }

    override fun onPause() {
        super.onPause()
        mPMPUtilViewModel.unSubscribeQueryRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnecting in onDestroy rather than onDestroyView keeps the connection through a view
        // rebuild for as long as the fragment lives.
        mPMPUtilViewModel.disconnectToPMP()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val ID_COUNTER = "ID_COUNTER"
        private const val ID_CURRENT = "ID_CURRENT"
        private const val MARKET_DETAILS_DATA = "MARKET_DETAILS_DATA"

        /**
         * marketDetailsData is stored as a Serializable and read back in onViewCreated as a string
         * map; a null or differently typed map gives no initial prices.
         */
        @JvmStatic
        fun newInstance(idCounter: String, idCurrent: String, marketDetailsData: HashMap<*, *>?) =
            TopPriceDetailCounterFXInvest().apply {
                arguments = Bundle().apply {
                    putString(ID_COUNTER, idCounter)
                    putString(ID_CURRENT, idCurrent)
                    putSerializable(MARKET_DETAILS_DATA, marketDetailsData)
                }
            }
    }
}
