/*
 * Shows the top price panel for one futures counter: bid, ask, last done, change, change percent,
 * bid and ask sizes, volume, and a bid-versus-ask size bar. loadData asks the shared view model
 * for the counter detail and keeps any map passed through newInstance. The observer draws the
 * loaded counter, opens the PMP subscription once, and replays the kept map. Streamed PMP maps
 * arrive through the listener. Each one is flashed against the previous values, written into the
 * counter model, and posted back to mCounterInForDetailFutures so the observer redraws.
 * Subscriptions stop in onPause, restart in onResume, and the connection closes in onDestroy.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PMPFields
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.databinding.FragmentCounterDetailInfoFuturesScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.getColorDefaultPMP
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMP
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMPDependOnOther
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.DataFutures
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.formatDecimalByChangePercent
import com.fenlaza.pmobile3.utils.formatDecimalByProduct
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.util.HashMap

class TopPriceDetailCounterFutureFX : BaseFragment() {
    /**
     * Built directly rather than through viewModels(), so this instance belongs to this fragment
     * object and is not shared through a ViewModelStore.
     */
    val mCounterDetailQuotesShareViewModel by lazy { CounterDetailQuotesShareViewModel() }

    /**
     * The observer fires on every model change, including the ones this fragment posts itself, so
     * this flag keeps the PMP subscription from being opened more than once.
     */
    private var mIsFirstInitPmpConnection = true

    /**
     * Holds the map from the arguments until a counter has loaded. It is set back to null when
     * applied, so it is replayed at most once.
     */
    private var mPendingHashMap: HashMap<String, String>? = null

    /**
     * Owns the PMP connection; subscribeFields below lists the fields it is asked for, and
     * updateTopDetailWithPMP reads its answers by those fields' values.
     */
    private val mTopPricesPMPUtilViewModel: PMPUtilViewModel by viewModels()

    // pmp subscribing
    var subscribeFields: ArrayList<WatchListColumnsSettingModel> = arrayListOf(
        PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
        PMPFieldsForSetting.BID_PRICE.columnsSettingModel,
        PMPFieldsForSetting.ASK_PRICE.columnsSettingModel,
        PMPFieldsForSetting.TRADE_VOL.columnsSettingModel,
        PMPFields.NET_CHANGE.columnsSettingModel,
        PMPFieldsForSetting.ASK_SIZE.columnsSettingModel,
        PMPFieldsForSetting.BID_SIZE.columnsSettingModel,
        PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel
    )

    override fun loadData() {
        super.loadData()
        context?.let { ctx ->
            showShimmerLoading(true)
            // A missing counter id becomes an empty string. The shimmer shown above stays up until
            // the observer hides it.
            mCounterDetailQuotesShareViewModel.getCounterInfoFuturesDetail(
                ctx,
                arguments?.getString(COUNTER_ID_TOP_PRICE_FUTUTRES).orEmpty(),
                1
            )
            // The map from newInstance is kept and applied as a PMP update once a counter model
            // has loaded.
            arguments?.let { bundle ->
                val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // API 33 and later use the typed overload; older versions use the deprecated
                    // untyped call with a safe cast.
                    bundle.getSerializable(COUNTER_DETAIL_HASH_MAP_BUNDLE, HashMap::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable(COUNTER_DETAIL_HASH_MAP_BUNDLE) as? HashMap<*, *>
                }
                // Generic types are erased at runtime, so this cast checks only that the value is
                // a HashMap, not its key and value types.
                @Suppress("UNCHECKED_CAST")
                (serializable as? HashMap<String, String>)?.let {
                    mPendingHashMap = it
                }
            }
        }
    }

    /**
     * Shimmer and data layout are always toggled opposite each other. Nothing happens while
     * binding is null.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        binding?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            layoutData.isVisible = !isShow
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every UI method reaches views through
     * binding?., so calls outside that window do nothing.
     */
    var binding: FragmentCounterDetailInfoFuturesScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCounterDetailInfoFuturesScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initListener() {
        // The callback may arrive off the main thread, so the update is moved to the UI thread. It
        // is dropped if the fragment has no activity.
        mTopPricesPMPUtilViewModel.setOnResponseListener { item, collectionMessage ->
            activity?.runOnUiThread {
                updateTopDetailWithPMP(collectionMessage)
            }
        }
    }

    /**
     * For each field present in the map, the old value is flashed against the new one if an old
     * value exists, and then the new value is stored. For example, bid "1.2345" with an update of
     * "1.2350" calls setBackGroundTextPMP(tvCounterBidValue, "1.2345", "1.2350") and then sets bid
     * to "1.2350". Fields missing from the map are left untouched.
     */
    private fun updateTopDetailWithPMP(hashMap: HashMap<String, String>) {
        binding?.apply {
            val counterModel = mCounterDetailQuotesShareViewModel.mCounterInForDetailFutures.value
            val counter = counterModel?.data?.firstOrNull()
            hashMap[PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value]?.let {
                counter?.price?.bid?.let { oldValue ->
                    setBackGroundTextPMP(tvCounterBidValue, oldValue, it
                    )
                }
                counter?.price?.bid = it
            }
            hashMap[PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value]?.let {
                counter?.price?.ask?.let { oldValue ->
                    setBackGroundTextPMP(tvCounterAskValue, oldValue, it
                    )
                }
                counter?.price?.ask = it
            }
            hashMap[PMPFieldsForSetting.BID_SIZE.columnsSettingModel.value]?.let {
                counter?.price?.bVolK?.let { oldValue ->
                    setBackGroundTextPMP(layoutQuoteCounter.tvBVolKValueCounter, oldValue,
                        it
                    )
                }
                counter?.price?.bVolK = it
            }
            hashMap[PMPFieldsForSetting.ASK_SIZE.columnsSettingModel.value]?.let {
                counter?.price?.sVolK?.let { oldValue ->
                    setBackGroundTextPMP(layoutQuoteCounter.tvSVolKValueCounter, oldValue,
                        it
                    )
                }
                counter?.price?.sVolK = it
            }
            hashMap[PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.value]?.let {
                counter?.price?.volK?.let { oldValue ->
                    setBackGroundTextPMP(layoutQuoteCounter.tvVolumeValueCounter, oldValue,
                        it
                    )
                }
                counter?.price?.volK = it
            }
            // The percent suffix is added before comparing and storing, so the old and new values
            // are compared in the same formatted form. The colour comes from the raw item.
            hashMap[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]?.let { item ->
                context?.let { ctx ->
                    formatStringWithPercent(ctx, item).let { pct ->
                        counter?.price?.changePercent?.let {
                            setBackGroundTextPMP(tvCounterChangePercent, it, pct, getColorDefaultPMP(item)
                            )
                        }
                        counter?.price?.changePercent = pct
                    }
                }
            }
            // Runs only while a context exists; the old change value is flashed, then replaced.
            hashMap[PMPFields.NET_CHANGE.columnsSettingModel.value]?.let { item ->
                context?.let {
                    counter?.price?.change?.let { oldValue ->
                        setBackGroundTextPMP(tvCounterChange, oldValue,
                            item,
                            getColorDefaultPMP(item)
                        )
                    }
                    counter?.price?.change = item
                }
            }
            // NET_CHANGE is handled above, so the colour used for the last done price comes from
            // the change value just updated in this same map when one was sent.
            hashMap[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]?.let {
                counter?.price?.lastDone?.let { oldValue ->
                    setBackGroundTextPMPDependOnOther(tvBigCounterPrice, oldValue, it, getColorDefaultPMP(counter.price?.change)
                    )
                }
                counter?.price?.lastDone = it
            }
            // Posting the mutated model back makes the observer redraw formatted text from the new
            // values.
            mCounterDetailQuotesShareViewModel.mCounterInForDetailFutures.value = counterModel
        }
    }

    /**
     * Appends the app's percent string unless it is already there or the value is the "-"
     * placeholder. For example, "1.25" gets the suffix appended, while "-" stays "-".
     */
    fun formatStringWithPercent(context: Context, dataString: String): String {
        val percentString = context.getString(R.string.percent)
        return dataString + if (dataString.contains(percentString) || dataString == "-") "" else percentString
    }

    /**
     * Closed in onDestroy rather than onDestroyView, so the connection outlives view recreation;
     * pause and resume only toggle the subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        // disconnect to PMP server
        mTopPricesPMPUtilViewModel.disconnectToPMP()
    }

    override fun onPause() {
        super.onPause()
        // Stops updates while the screen is not in front; onResume calls reSubscribe to restart
        // them.
        mTopPricesPMPUtilViewModel.unSubscribeQueryRequest()
    }

    private fun initObserver() {
        mCounterDetailQuotesShareViewModel.apply {
            // Bound to the view lifecycle. It fires on the first load and again after every PMP
            // update posted back by updateTopDetailWithPMP.
            mCounterInForDetailFutures.observe(viewLifecycleOwner) {
                updateUICounterInfo(it?.data?.firstOrNull())
                initPmpConnections()
                showShimmerLoading(false)
                // The kept map is replayed only once a real counter exists. It is cleared before
                // the call, so the model posted back by that update cannot apply it a second time.
                if (it?.data?.firstOrNull() != null) {
                    mPendingHashMap?.let { pending ->
                        mPendingHashMap = null
                        updateTopDetailWithPMP(pending)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        mTopPricesPMPUtilViewModel.reSubscribe()
    }

    private fun initPmpConnections() {
        if (mIsFirstInitPmpConnection) {
            val counter =
                mCounterDetailQuotesShareViewModel.mCounterInForDetailFutures.value?.data?.firstOrNull()
            // A counter without pmpTopic leaves the flag true, so a later model emission retries
            // the subscription.
            if (mIsFirstInitPmpConnection && counter != null && counter.pmpTopic != null) {
                mIsFirstInitPmpConnection = false
                // Only topic, market, product, exchange and delay indicator are copied into the
                // CounterDetail used for the subscription.
                mTopPricesPMPUtilViewModel.initPmpConnections(
                    listCounterDetail = arrayListOf(
                        CounterDetail(
                            pmpTopic = counter.pmpTopic,
                            market = counter.market,
                            product = counter.product,
                            exchange = counter.exchange,
                            delayIndicator = counter.delayIndicator
                        )
                    ),
                    columnFinalList = subscribeFields
                )
            }
        }
    }


    /**
     * A null counter sets every text to null. Prices and change are formatted by product and
     * market, while the size and volume values are shown as received.
     */
    private fun updateUICounterInfo(counter: DataFutures?) {
        binding?.apply {
            tvCounterBidValue.text = counter?.price?.bid.maybeFormatNumber(counter)
            tvCounterAskValue.text = counter?.price?.ask.maybeFormatNumber(counter)
            tvBigCounterPrice.text = counter?.price?.lastDone.maybeFormatNumber(counter)
            tvBigCounterPrice.setColorText(counter?.price?.changePercent)
            tvCounterChange.setColorText(counter?.price?.change)
            tvCounterChangePercent.setColorText(counter?.price?.changePercent)
            tvCounterChange.text = counter?.price?.change.maybeFormatNumber(counter)
            tvCounterChangePercent.text =
                counter?.price?.changePercent.maybeFormatNumberChangePercent()
            layoutQuoteCounter.apply {
                tvBVolKValueCounter.text = counter?.price?.bVolK
                tvSVolKValueCounter.text = counter?.price?.sVolK
                tvVolumeValueCounter.text = counter?.price?.volK
            }
            pbPercentSVolkBVolk.apply {
                // The bar shows the bid size's share of bid plus ask size, scaled to
                // PROGRESSBAR_MAX_VALUE. Equal sizes give 50; this also covers both being zero,
                // which would otherwise divide zero by zero.
                progress =
                    if (counter?.price?.sVolK.convertStringToNumber() == counter?.price?.bVolK.convertStringToNumber())
                        50
                    else ((counter?.price?.bVolK.convertStringToNumber() / (counter?.price?.bVolK.convertStringToNumber() + counter?.price?.sVolK.convertStringToNumber()) * PROGRESSBAR_MAX_VALUE).toInt())
                max = PROGRESSBAR_MAX_VALUE
            }
        }
    }

    /**
     * A null string stays null, so the TextView is cleared.
     */
    private fun String?.maybeFormatNumber(counter: DataFutures?) = this?.formatDecimalByProduct(
        counter?.product, counter?.market
    )

    private fun String?.maybeFormatNumberChangePercent() = this?.formatDecimalByChangePercent()

    companion object {
        // Bundle keys shared by newInstance and loadData; both sides must use the same constants.
        const val COUNTER_ID_TOP_PRICE_FUTUTRES = "COUNTER_ID_TOP_PRICE_FUTUTRES"
        const val COUNTER_DETAIL_HASH_MAP_BUNDLE = "COUNTER_DETAIL_HASH_MAP_BUNDLE"
        private const val PROGRESSBAR_MAX_VALUE = 100

        @JvmStatic
        fun newInstance(
            counterId: String,
            counterDetailHashMap: HashMap<String, String>? = null
        ) =
            TopPriceDetailCounterFutureFX().apply {
                // A null map is stored as null, and loadData's safe cast then leaves
                // mPendingHashMap null.
                arguments = Bundle().apply {
                    putString(COUNTER_ID_TOP_PRICE_FUTUTRES, counterId)
                    putSerializable(COUNTER_DETAIL_HASH_MAP_BUNDLE, counterDetailHashMap)
                }
            }
    }
}
