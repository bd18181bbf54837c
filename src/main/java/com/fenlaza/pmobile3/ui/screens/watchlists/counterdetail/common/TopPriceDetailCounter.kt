/*
 * A fragment that shows one counter's top price block (bid, ask, last done, change, change
 * percent, bid and ask sizes, volume) and keeps it live from PMP streaming updates. Once the view
 * exists, an observer on the counter information LiveData opens a single PMP connection the first
 * time a model with a pmpTopic arrives. Incoming field maps go through updateTopDetailWithPMP,
 * which highlights text views whose value moved, stores the new values in the model and publishes
 * it to both view models. updateUICounterInfo renders a whole model and sizes the bid/ask bar. The
 * subscription follows the lifecycle: resubscribe in onResume, unsubscribe in onPause, disconnect
 * in onDestroy.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.databinding.FragmentCounterDetailInfoScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.getColorDefaultPMP
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMP
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMPDependOnOther
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setColorTextByPMP
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.CounterDetailScreen
import com.fenlaza.pmobile3.utils.formatDecimalByChangePercent
import com.fenlaza.pmobile3.utils.formatDecimalByProduct
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.SharedDataPMPViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel

open class TopPriceDetailCounter : BaseFragment() {

    /**
     * Makes the PMP connection open at most once per fragment instance; it is not reset in
     * onDestroyView, so a recreated view reuses the existing connection.
     */
    private var mIsFirstInitPmpConnection = true
    /**
     * Gates the initial colouring in updateUICounterInfo; onDestroyView sets it back to true so a
     * recreated view is coloured again.
     */
    var mIsFirstPMPUpdate = true
    /**
     * Scoped to the parent fragment when there is one, so sibling fragments share the same
     * last-done and model data; otherwise scoped to this fragment.
     */
    val sharedDataPMPViewModel: SharedDataPMPViewModel by viewModels({ parentFragment ?: this })
    val mTopPricesPMPUtilViewModel: PMPUtilViewModel by viewModels()

    /**
     * Fields requested from PMP; each key's value is looked up by name in updateTopDetailWithPMP,
     * so a field added here needs a matching branch there to show up.
     */
    var subscribeFields: ArrayList<WatchListColumnsSettingModel> =
        arrayListOf(PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
                PMPFieldsForSetting.BID_PRICE.columnsSettingModel,
                PMPFieldsForSetting.ASK_PRICE.columnsSettingModel,
                PMPFieldsForSetting.TRADE_VOL.columnsSettingModel,
                PMPFields.NET_CHANGE.columnsSettingModel,
                PMPFieldsForSetting.ASK_SIZE.columnsSettingModel,
                PMPFieldsForSetting.BID_SIZE.columnsSettingModel,
                PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel)

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?., so calls
     * made while there is no view do nothing.
     */
    var mCounterDetailInfoScreenBinding: FragmentCounterDetailInfoScreenBinding? = null
    /**
     * Built with its constructor rather than through a ViewModelProvider, so it lives and dies
     * with this fragment object instead of being kept in a ViewModelStore.
     */
    val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by lazy { CounterDetailQuotesShareViewModel() }

    /**
     * Show or hide the progress loading view
     * @param isShow true -> visible
     */
    private fun showProgressLoading(isShow: Boolean) {
        mCounterDetailInfoScreenBinding?.iclProgressCounterDetail?.root?.visibility =
            if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Show shimmer or container mCounterDetailInfoScreenBinding depend on isShow
     * @param isShow true -> shimmer
     */
    protected fun showShimmerLoadingWithTopTitle(isShow: Boolean) {
        mCounterDetailInfoScreenBinding?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            // Data layout and shimmer are mutually exclusive: one is visible exactly when the
            // other is not.
            layoutData.visibility = if (!isShow) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mCounterDetailInfoScreenBinding = FragmentCounterDetailInfoScreenBinding.inflate(inflater)
        return mCounterDetailInfoScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observer is bound to viewLifecycleOwner, so it stops firing after onDestroyView.
        initObserver()
    }

    /**
     * Update UI after get PMP data
     */
    fun updateTopDetailWithPMP(linkedHashMap: HashMap<String, String>) {
        mCounterDetailInfoScreenBinding?.apply {
            // Set data to TextView
            val counterInformationModel = mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value ?: CounterInformationModel()

            // Each field follows the same pattern: flash the view only when a previous value
            // exists, then store the new one. For example, previous bid "1.20" and new "1.25" go
            // to setBackGroundTextPMP, while a first bid is only stored.
            linkedHashMap[PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value]?.let {
                counterInformationModel.bid?.let { bid->
                    setBackGroundTextPMP(tvCounterBidValue, bid, it)
                }
                counterInformationModel.bid = it
            }

            linkedHashMap[PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value]?.let {
                counterInformationModel.ask?.let { ask->
                    setBackGroundTextPMP(tvCounterAskValue, ask, it)
                }
                counterInformationModel.ask = it
            }

            linkedHashMap[PMPFieldsForSetting.BID_SIZE.columnsSettingModel.value]?.let {
                counterInformationModel.bVolK?.let { bVol->
                    setBackGroundTextPMP(layoutQuoteCounter.tvBVolKValueCounter, bVol, it)
                }
                counterInformationModel.bVolK = it

            }

            linkedHashMap[PMPFieldsForSetting.ASK_SIZE.columnsSettingModel.value]?.let {
                counterInformationModel.sVolK?.let { sVol->
                    setBackGroundTextPMP(layoutQuoteCounter.tvSVolKValueCounter, sVol, it)
                }
                counterInformationModel.sVolK = it
            }

            linkedHashMap[PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.value]?.let {
                counterInformationModel.volK?.let { volume->
                    setBackGroundTextPMP(layoutQuoteCounter.tvVolumeValueCounter, volume, it)
                }
                counterInformationModel.volK = it
            }

            // The percent suffix is added before comparing, so the old and new strings have the
            // same form.
            linkedHashMap[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let { pctChange ->
                context?.let {
                    val newChangePercent = formatStringWithPercent(it, pctChange)
                    counterInformationModel.changePercent?.let { change->
                        setBackGroundTextPMP(tvCounterChangePercent, change, newChangePercent, getColorDefaultPMP(newChangePercent))
                    }
                    counterInformationModel.changePercent = newChangePercent
                }
            }

            // When the fragment has no context, the net change is neither highlighted nor stored.
            linkedHashMap[PMPFields.NET_CHANGE.columnsSettingModel.value]?.let { netChange ->
                context?.let {
                    counterInformationModel.change?.let { change->
                        setBackGroundTextPMP(tvCounterChange, change, netChange, getColorDefaultPMP(netChange))
                    }
                    counterInformationModel.change = netChange
                }

            }

            // The grandparent's underlyingStockPrice is set on every trade price, even the first
            // one. lastDoneLiveData changes only when a previous last done exists, and the colour
            // uses the change already updated above from this same map.
            linkedHashMap[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.let {
                (parentFragment?.parentFragment as? CounterDetailScreen)?.underlyingStockPrice = it
                counterInformationModel.lastDone?.let { lastDone->
                    sharedDataPMPViewModel.lastDoneLiveData.value = it
                    setBackGroundTextPMPDependOnOther(tvBigCounterPrice, lastDone, it, getColorDefaultPMP(counterInformationModel.change))
                }
                counterInformationModel.lastDone = it
            }
            // Setting this value re-triggers the observer from initObserver, which hides the
            // progress view; initPmpConnections does nothing once connected.
            mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value = counterInformationModel
            sharedDataPMPViewModel.counterInformationModelLivaData.value = counterInformationModel
        }
    }
     /**
      * Appends the percent string resource unless it is already present or the value is "-". For
      * example, "2.5" gets the suffix, while "-" and a value already ending in the suffix are
      * returned unchanged.
      */
     fun formatStringWithPercent(context:Context,dataString: String): String {
        val percent = context.getString(R.string.percent)
        return dataString.plus(if(dataString.contains(percent) || dataString == "-") "" else percent)
    }

    /**
     * Disconnects in onDestroy, not onDestroyView, because the connection belongs to the fragment
     * rather than to its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        mTopPricesPMPUtilViewModel.disconnectToPMP()
    }

    /**
     * Stops the query subscription while the fragment is not visible; onResume restores it.
     */
    override fun onPause() {
        super.onPause()
        mTopPricesPMPUtilViewModel.unSubscribeQueryRequest()
    }

    private fun initObserver(){
        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner) {
            initPmpConnections()
            showProgressLoading(false)
        }
    }

    override fun onResume() {
        super.onResume()
        mTopPricesPMPUtilViewModel.reSubscribe()
    }

    /**
     * A model without a pmpTopic leaves the flag true, so a later emission that carries a topic
     * can still open the connection.
     */
    private fun initPmpConnections() {
        if (mIsFirstInitPmpConnection) {
            mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value?.let { value ->
                if (mIsFirstInitPmpConnection && value.pmpTopic != null) {
                    mIsFirstInitPmpConnection = false
                    val pmpTopic = value.pmpTopic
                    // The model's market is used as the CounterDetail market.
                    val counterCode = value.market
                    val product = value.product
                    val delayIndicator = value.delayIndicator
                    val counterDetail = CounterDetail(
                        pmpTopic = pmpTopic,
                        market = counterCode,
                        product = product,
                        delayIndicator = delayIndicator
                    )
                    // Subscribes exactly one counter to the fields in subscribeFields.
                    mTopPricesPMPUtilViewModel.initPmpConnections(
                        arrayListOf(counterDetail),
                        columnFinalList = subscribeFields
                    )
                }
            }
        }
    }


    companion object {
        /**
         * The constant COUNTER_ID_TOP_PRICE.
         */
        const val COUNTER_ID_TOP_PRICE = "COUNTER_ID_TOP_PRICE"
        const val COUNTER_DETAIL_HASH_MAP_BUNDLE = "COUNTER_DETAIL_HASH_MAP_BUNDLE"
        const val COUNTER_MARKET_TOP_PRICE = "COUNTER_MARKET_TOP_PRICE"
        /**
         * Scale used for the bid/ask size bar; half of it means an even split.
         */
        private const val PROGRESSBAR_MAX_VALUE = 1000

        /**
         * Create instance.
         *
         * @param counterId the counter id
         * @param counterDetailHashMap the counter detail map
         * @return the top price detail counter fragment
         */
        @JvmStatic
        fun newInstance(
            counterId: String,
            counterDetailHashMap: HashMap<String, String>?=null
        ): TopPriceDetailCounter {
            // The detail map is optional and stored as a Serializable, so null is allowed.
            val counterFragment = TopPriceDetailCounter()
            val bundle = Bundle().apply { putString(COUNTER_ID_TOP_PRICE, counterId)
            putSerializable(COUNTER_DETAIL_HASH_MAP_BUNDLE, counterDetailHashMap)}
            counterFragment.arguments = bundle
            return counterFragment
        }
    }

    /**
     * Update ui counter info.
     */
    fun updateUICounterInfo(model: CounterInformationModel?) {
        mCounterDetailInfoScreenBinding?.apply {
            tvCounterBidValue.text = formatDecimalTopPrice(
                model?.bid, FieldDecimal.PRICE
            )
            tvCounterAskValue.text = formatDecimalTopPrice(
                model?.ask, FieldDecimal.PRICE
            )
            tvBigCounterPrice.text = formatDecimalTopPrice(
                model?.lastDone, FieldDecimal.PRICE
            )
            // The same formatted last done is also published for fragments that share
            // sharedDataPMPViewModel.
            sharedDataPMPViewModel.lastDoneLiveData.value = formatDecimalTopPrice(
                model?.lastDone, FieldDecimal.PRICE
            )
            tvCounterChange.text = formatDecimalTopPrice(
                model?.change, FieldDecimal.PRICE_CHANGE
            )
            // A missing change percent becomes an empty string, so only the percent suffix goes
            // into formatting.
            tvCounterChangePercent.text = formatDecimalTopPrice(formatStringWithPercent(requireContext(),model?.changePercent?:""), FieldDecimal.CHANGE_PERCENT)

            if (mIsFirstPMPUpdate) {
                // Both the big price and the change are coloured from the sign of the change text,
                // only on the first update after the view is created.
                tvBigCounterPrice.setColorTextByPMP(tvCounterChange.text.toString(), true)
                tvCounterChange.setColorTextByPMP(tvCounterChange.text.toString(), true)
                tvCounterChangePercent.setColorText(model?.changePercent)
            }
            //Set Data to View Volume.
            layoutQuoteCounter.apply {
                tvBVolKValueCounter.text =
                    formatDecimalTopPrice(model?.bVolK, FieldDecimal.VOLUME_K)
                tvSVolKValueCounter.text =
                    formatDecimalTopPrice(model?.sVolK, FieldDecimal.VOLUME_K)
                tvVolumeValueCounter.text =
                    formatDecimalTopPrice(model?.volK, FieldDecimal.VOLUME_K)
            }

            // Total of the ask and bid sizes, used as the bar's full length.
            val totalVolume = model?.sVolK.convertStringToNumber() + model?.bVolK.convertStringToNumber()

            // Equal sizes, including both zero, show a half-filled bar; this branch also keeps the
            // 0/0 case away from the divisions below.
            if (model?.sVolK.convertStringToNumber() == model?.bVolK.convertStringToNumber()) {
                pbPercentSVolkBVolk.max = PROGRESSBAR_MAX_VALUE
                pbPercentSVolkBVolk.progress = PROGRESSBAR_MAX_VALUE / 2
            } else {
                // A zero ratio means the bid size is 0 while the ask size is not, so the bar is
                // empty.
                if ((model?.bVolK.convertStringToNumber() / totalVolume) == 0F) {
                    pbPercentSVolkBVolk.progress = 0
                    pbPercentSVolkBVolk.max = PROGRESSBAR_MAX_VALUE
                } else {
                    // Scales so that progress equals PROGRESSBAR_MAX_VALUE and max grows with the
                    // total. For example, bid 200 and ask 300 give numIncrement 5, max 2500 and
                    // progress 1000, which fills 40 percent.
                    val numIncrement: Float = PROGRESSBAR_MAX_VALUE / model?.bVolK.convertStringToNumber()
                    pbPercentSVolkBVolk.max = (numIncrement * totalVolume ).toInt()
                    pbPercentSVolkBVolk.progress = (numIncrement * model?.bVolK.convertStringToNumber()).toInt()
                }
            }
        }
    }


    /**
     * Formats with the product and market of the current model; a null input or a null formatting
     * result shows as "-".
     */
    private fun formatDecimalTopPrice(text: String?, fieldDecimal: FieldDecimal): String {
        return mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value.run {
            text?.formatDecimal(
                ProductDecimal.mappingProduct(this?.product),
                ModuleDecimal.COUNTER_DETAIL, this?.market, fieldDecimal
            )
        } ?: "-"
    }

    /**
     * Maybe format number: Format number from product and market
     *
     * @param model the counter information model
     * @return the string
     */
    protected fun String?.maybeFormatNumber(model: CounterInformationModel?): String? {
        // Null input stays null; otherwise formatting follows the model's product and market.
        return this?.formatDecimalByProduct(
            model?.product,
            model?.market
        )
    }

    /**
     * Maybe format number: Format number as change percent
     *
     * @return the string
     */
    protected fun String?.maybeFormatNumberChangePercent(): String? {
        // Null input stays null; otherwise it is formatted as a change percent.
        return this?.formatDecimalByChangePercent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the views are not held once the view is destroyed.
        mCounterDetailInfoScreenBinding = null
        mIsFirstPMPUpdate = true
    }
}
