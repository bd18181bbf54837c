/*
 * Shows the top price block of an FX counter: bid, ask, spread, day high and day low. loadData
 * shows the shimmer, asks the shared quotes view model for counter info (mini-FX or standard,
 * chosen by a bundle argument) and merges any price map passed in the arguments. The observer on
 * mCounterInForDetailFX draws the prices, opens the PMP connection once and hides the shimmer.
 * Each PMP response is posted to the UI thread, compared against the current prices for
 * highlighting, written into the same LiveData value, and so drawn again by that observer. PMP
 * subscriptions stop in onPause, resume in onResume and disconnect in onDestroy.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fx

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting.ASK_PRICE
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting.BID_PRICE
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting.DAY_HIGH
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting.DAY_LOW
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.DetailCounterTopPriceFxBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMP
import com.fenlaza.pmobile3.extensions.setBigNumberTopCounter
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.DataFX
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.decimalTwoDigits
import com.fenlaza.pmobile3.utils.formatDecimalByProduct
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopPriceDetailCounterFX : BaseFragment() {
    private val mCounterDetailQuoteVM: CounterDetailQuotesShareViewModel by viewModels()
    /**
     * Stays true until a counter with a pmpTopic has been seen, so the PMP connection is opened at
     * most once per fragment instance.
     */
    private var mIsFirstInitPmpConnection: Boolean = true
    /**
     * Fields requested from PMP; their columnsSettingModel.value strings are also the keys read
     * back from each response map.
     */
    private val mSubscribeFields = arrayListOf(
        BID_PRICE.columnsSettingModel,
        ASK_PRICE.columnsSettingModel,
        DAY_HIGH.columnsSettingModel,
        DAY_LOW.columnsSettingModel
    )
    private val mTopPricesPMPUtilViewModel: PMPUtilViewModel by viewModels()

    /**
     * Cleared in onDestroyView; every UI update reaches it through a safe call, so updates after
     * the view is gone do nothing.
     */
    var mDetailCounterTopPriceFXScreenBinding: DetailCounterTopPriceFxBinding? = null


    override fun loadData() {
        super.loadData()
        lifecycleScope.launchWhenResumed {
            withContext(Dispatchers.IO) {
            }
        }
        context?.let {
            showShimmerLoading(true)
            // The bundle type selects the mini-FX request or the standard FX request; a missing
            // counter ID is sent as an empty string.
            if (this.arguments?.getString(BUNDLE_TYPE_FX) == ProductFlag.MINI_FX.nameID.product) {
                mCounterDetailQuoteVM.getCounterInfoMiniFXDetail(it, this.arguments?.getString(COUNTER_ID_FX) ?: "",1, false)
            } else {
                mCounterDetailQuoteVM.getCounterInfoFXDetail(it, this.arguments?.getString(COUNTER_ID_FX) ?: "",1, false)
            }

            // Applies a price map supplied by the caller through newInstance; while the counter
            // info is still null, updateTopDetailWithPMP changes no field.
            arguments?.let { bundle ->
                val serializeDetailDataCounter =
                    bundle.getSerializable(COUNTER_DETAIL_HASH_MAP_BUNDLE)
                (serializeDetailDataCounter as? HashMap<String, String>)?.let { hashMap->
                    updateTopDetailWithPMP(hashMap)
                }
            }
        }
    }


    private fun showShimmerLoading(isShow: Boolean) {
        mDetailCounterTopPriceFXScreenBinding?.let {
            it.layoutShimmer.root.setShowShimmer(isShow)
            it.layoutData.isVisible = !isShow
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDetailCounterTopPriceFXScreenBinding =
            DetailCounterTopPriceFxBinding.inflate(inflater)
        return mDetailCounterTopPriceFXScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
        initObserver()
    }


    private fun initListener() {
        // The response listener posts to the UI thread because it writes views and LiveData; when
        // the fragment has no activity, the update is dropped.
        mTopPricesPMPUtilViewModel.setOnResponseListener { isError, linkedHashMap ->
            activity?.runOnUiThread {
                updateTopDetailWithPMP(linkedHashMap)
            }

        }
    }

    /**
     * Merges a PMP update into the loaded counter model. For each of bid, ask, high and low
     * present in the map, the view is highlighted by comparing the old and new strings, and then
     * the new string replaces the old one in the model. Keys missing from the map leave those
     * fields untouched.
     */
    private fun updateTopDetailWithPMP(linkedHashMap : HashMap<String, String>) {
        mDetailCounterTopPriceFXScreenBinding?.apply {
            val foreignCurrency = mCounterDetailQuoteVM.mCounterInForDetailFX.value
            // Bid and ask are read before they are overwritten below, so the old spread is
            // computed from the previous prices.
            val bidValue = foreignCurrency?.data?.firstOrNull()?.price?.bid
            val askValue =foreignCurrency?.data?.firstOrNull()?.price?.ask
            val bidWithPMPValue = linkedHashMap[BID_PRICE.columnsSettingModel.value]
            if (bidWithPMPValue != null) {
                foreignCurrency?.data?.firstOrNull()?.price?.bid?.let { oldBidValue ->
                    setBackGroundTextPMP(tvBidValue, oldBidValue,
                        bidWithPMPValue
                    )
                }
                foreignCurrency?.data?.firstOrNull()?.price?.bid = bidWithPMPValue
            }

            val askWithPMPValue = linkedHashMap[ASK_PRICE.columnsSettingModel.value]
            if (askWithPMPValue != null) {
                foreignCurrency?.data?.firstOrNull()?.price?.ask?.let { oldBidValue ->
                    setBackGroundTextPMP(tvAskValue, oldBidValue,
                        askWithPMPValue
                    )
                }
                foreignCurrency?.data?.firstOrNull()?.price?.ask = askWithPMPValue
            }

            // Spread is shown only when both new prices arrived from PMP
            if (!bidWithPMPValue.isNullOrBlank() && !askWithPMPValue.isNullOrBlank()) {
                if(foreignCurrency != null) {
                    foreignCurrency?.data?.firstOrNull()?.spTickSize?.let {
                        // Spread is counted in ticks. For example, ask 1.2350, bid 1.2340 and tick
                        // 0.0001 give an old spread of about 10; a new ask of 1.2352 and bid of
                        // 1.2341 give about 11, and both are formatted to two decimals before the
                        // comparison.
                        val oldSpread = (askValue.convertStringToNumber() - bidValue.convertStringToNumber()) / it
                        val spreadWithPMPValue = (askWithPMPValue.convertStringToNumber() - bidWithPMPValue.convertStringToNumber()) / it
                        setBackGroundTextPMP(tvSpreadValue, decimalTwoDigits(oldSpread),
                            decimalTwoDigits(spreadWithPMPValue),
                            R.color.colorSubText
                        )
                    }
                }
            }

            linkedHashMap[DAY_HIGH.columnsSettingModel.value]?.let { highWithPMPValue ->
                foreignCurrency?.data?.firstOrNull()?.price?.high?.let { oldHighValue ->
                    setBackGroundTextPMP(tvHighValue, oldHighValue,
                        highWithPMPValue
                    )
                }
                foreignCurrency?.data?.firstOrNull()?.price?.high = highWithPMPValue
            }

            linkedHashMap[DAY_LOW.columnsSettingModel.value]?.let { lowWithPMPValue ->
                foreignCurrency?.data?.firstOrNull()?.price?.low?.let { oldLowValue ->
                    setBackGroundTextPMP(tvLowValue, oldLowValue,
                        lowWithPMPValue
                    )
                }
                foreignCurrency?.data?.firstOrNull()?.price?.low = lowWithPMPValue
            }

            // Writes the same mutated object back, which notifies the observer in initObserver, so
            // updateUICounterInfo redraws from the merged prices.
            mCounterDetailQuoteVM.mCounterInForDetailFX.value = foreignCurrency

        }
    }

    /**
     * Appends the percent resource string unless the value already contains it or is the
     * placeholder "-". For example, "1.5" becomes "1.5" followed by that string, while "-" is
     * returned unchanged.
     */
    fun formatStringWithPercent(context: Context, dataString: String): String {
        val percentString = context.getString(R.string.percent)
        return "${dataString}${if (dataString.contains(percentString) || dataString == "-") "" else percentString}"
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the PMP connection opened by initPmpConnections when the fragment itself is
        // destroyed, not just its view.
        mTopPricesPMPUtilViewModel.disconnectToPMP()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with reSubscribe in onResume, so no PMP updates are requested while the fragment
        // is paused.
        mTopPricesPMPUtilViewModel.unSubscribeQueryRequest()
    }

    private fun initObserver() {
        // Fires for the first loaded counter info and again after every PMP merge; null values are
        // ignored, so the shimmer stays visible until real data arrives.
        mCounterDetailQuoteVM.mCounterInForDetailFX.observe(viewLifecycleOwner, { foreignCurrencyModel ->
            foreignCurrencyModel?.let {
                updateUICounterInfo(it.data?.firstOrNull())
                initPmpConnections()
                showShimmerLoading(false)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        mTopPricesPMPUtilViewModel.reSubscribe()
    }

    /**
     * Logic PMP connections to get data
     *
     */
    private fun initPmpConnections() {
            // If the first counter info has no pmpTopic, the flag stays true and the connection is
            // tried again on the next emission.
            if(mIsFirstInitPmpConnection) {
                val value = mCounterDetailQuoteVM.mCounterInForDetailFX.value
                val dataValue = value?.data?.firstOrNull()
                dataValue.let { counter ->
                    if (mIsFirstInitPmpConnection) {
                        if (counter != null) {
                            if (counter.pmpTopic != null) {
                                mIsFirstInitPmpConnection = false
                                counter.pmpTopic?.let {
                                    // Builds a single subscription entry from the first data item;
                                    // only these fields are passed to the PMP view model together
                                    // with mSubscribeFields.
                                    val counterDetail = CounterDetail(
                                        market = counter.market,
                                        pmpTopic = counter.pmpTopic,
                                        product = counter.product,
                                        delayIndicator = counter.delayIndicator,
                                        exchange = counter.exchange,
                                    )
                                    mTopPricesPMPUtilViewModel.initPmpConnections(
                                        listCounterDetail = arrayListOf(counterDetail),
                                        columnFinalList = mSubscribeFields
                                    )
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Routes to the TextView extension of the same name, passing the highlight range from the
     * counter info.
     */
    private fun setBigNumberTopCounter(
        textView: TextView,
        value: String,
        highlightLength: Int?,
        highlightPosition: Int?
    ) {
        textView.setBigNumberTopCounter(value, highlightLength, highlightPosition)
    }


    /**
     * Draws the counter info. Bid and ask are written only when present, so a missing value keeps
     * the text already shown, while high and low are always written and a null value clears them.
     */
    private fun updateUICounterInfo(mCounterInfo: DataFX?) {
        mDetailCounterTopPriceFXScreenBinding?.apply{
            mCounterInfo?.let { counterInfo ->
                counterInfo.price?.bid?.let {
                    setBigNumberTopCounter(
                        tvBidValue,
                        it,
                        counterInfo.highlightLengthOfCharacters,
                        counterInfo.highlightStartPosition
                    )
                }
                counterInfo.price?.ask?.let {
                    setBigNumberTopCounter(
                        tvAskValue,
                        it,
                        counterInfo.highlightLengthOfCharacters,
                        counterInfo.highlightStartPosition
                    )
                }

                // Spread is computed only when an ask price exists. It is divided by the tick
                // size, and the field is cleared when no tick size is set.
                if (!counterInfo.price?.ask.isNullOrEmpty()) {

                    val spread = mCounterInfo?.let {
                        counterInfo.price?.ask?.let {
                           val res = it.convertStringToNumber() -
                                        counterInfo.price?.bid.convertStringToNumber()
                            // A null or zero tick size makes spread null, and setText(null) then
                            // clears the spread view.
                            mCounterInfo.spTickSize?.takeIf { it != 0.0 }?.let { res / it }
                        }
                    }
                    tvSpreadValue.setText(spread?.let {decimalTwoDigits(it)})
                }

            }

            tvHighValue.setText(maybeFormatNumber(mCounterInfo?.price?.high, mCounterInfo))
            tvLowValue.setText(maybeFormatNumber(mCounterInfo?.price?.low, mCounterInfo))
        }
    }

    /**
     * Returns null for a null value so the caller clears the view; other values are formatted
     * according to the counter's product and market.
     */
    private fun maybeFormatNumber(value: String?, mCounterInfo: DataFX?): String? {
        if (value == null) return null
        return formatDecimalByProduct(value, mCounterInfo?.product, mCounterInfo?.market)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding together with the view, because the fragment instance can outlive
        // its view.
        mDetailCounterTopPriceFXScreenBinding = null
    }


    companion object {
        /**
         * Argument keys shared by newInstance and loadData; each key must match on both sides for
         * the values to be read back.
         */
        const val COUNTER_ID_FX: String = "COUNTER_ID_FX"
        const val COUNTER_DETAIL_HASH_MAP_BUNDLE: String = "COUNTER_DETAIL_HASH_MAP_BUNDLE"
        const val BUNDLE_TYPE_FX: String = "BUNDLE_TYPE_FX"

        /**
         * Param [counterId]
         *
         * @return A new instance of fragment TopPriceDetailCounterFX.
         */
        @JvmStatic
        fun newInstance(
            counterId: String,
            typeFX: String,
            counterDetailHashMap: HashMap<String, String>? = null
        ) =
            TopPriceDetailCounterFX().apply {
                // A null counterDetailHashMap is stored as-is; loadData then reads null and skips
                // the initial merge.
                arguments = Bundle().apply {
                    putString(COUNTER_ID_FX, counterId)
                    putSerializable(COUNTER_DETAIL_HASH_MAP_BUNDLE, counterDetailHashMap)
                    putString(BUNDLE_TYPE_FX, typeFX)

                }
            }
    }

}
