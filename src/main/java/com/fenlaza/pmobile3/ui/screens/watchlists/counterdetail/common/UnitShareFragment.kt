/*
 * Shows the unit-share quote block of a counter's detail screen and keeps it live from a PMP price
 * feed. The counter model comes from a view model shared with the parent fragment. Each time it
 * emits, the block is rendered and a single PMP connection is opened for the unit-share topic.
 * Incoming field maps are posted to the UI thread, compared against the values stored in that same
 * model, highlighted, written back into the model and re-rendered. The fragment's own PMP view
 * model is resubscribed on every resume and disconnected in onDestroy.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.databinding.LayoutCounterUnitShareBinding
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.getColorDefaultPMP
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMP
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMPDependOnOther
import com.fenlaza.pmobile3.extensions.setColorText
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.SharedDataPMPViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import timber.log.Timber

class UnitShareFragment : BaseFragment() {
    /**
     * Null before onCreateView and after onDestroyView, which is why every view access goes
     * through mBinding?.
     */
    private var mBinding: LayoutCounterUnitShareBinding? = null

    /**
     * Scoped to the parent fragment, so the counter model is shared with the parent and its other
     * children; requireParentFragment throws if this fragment is ever hosted without a parent.
     */
    private val viewModel by viewModels<CounterDetailQuotesShareViewModel>(ownerProducer = { requireParentFragment() })

    /**
     * Scoped to this fragment, so each instance owns its own PMP connection and response listener.
     */
    private val pmpUtilViewModel by viewModels<PMPUtilViewModel>()
    /**
     * Falls back to this fragment's own scope when there is no parent, so the last-done value is
     * then visible only here.
     */
    val sharedDataPMPViewModel by viewModels<SharedDataPMPViewModel>(
        ownerProducer = { parentFragment ?: this }
    )
    /**
     * Receives the new expanded state after each toggle of the expand arrow.
     */
    var collapseListener:((Boolean)-> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's layoutInflater and not attached to container; the returned
        // root is attached by the fragment manager.
        mBinding = LayoutCounterUnitShareBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData delivers only once the view lifecycle is started, so the response listener set
        // in initListener is in place before the first emission opens a connection.
        initObserver()
        initListener()
    }

    /**
     * Public hook that hides the open, high, low and previous-close rows; it does nothing if the
     * view is not created yet.
     */
    fun hideItemInTradeTicket(){
        mBinding?.apply {
            tvOpenTitle.visibility = View.GONE
            tvOpenValue.visibility = View.GONE

            tvHighTitle.visibility = View.GONE
            tvHighValue.visibility = View.GONE

            tvLowTitle.visibility = View.GONE
            tvLowValue.visibility = View.GONE

            tvPrevCloseTitle.visibility = View.GONE
            tvPrevCloseValue.visibility = View.GONE
        }
    }

    private fun initObserver() {
        // Runs on every emission; repeated emissions re-render, and initPmpConnections skips
        // itself once a connection exists.
        viewModel.mCounterInformationModelLivaData.observe(viewLifecycleOwner) {
            initUIUnitShare(it)
            initPmpConnections()
        }
    }

    private fun initListener() = mBinding?.run {
        // The response may arrive off the main thread, so it is posted to the UI thread; if the
        // fragment is detached, activity is null and the update is dropped.
        pmpUtilViewModel.setOnResponseListener { _, responseHashMap ->
            activity?.runOnUiThread {
                updateData(responseHashMap)
            }
        }

        ivExpandUnitShare.setOnSafeclickListener {
            // isActivated is the only record of the expanded state; the visibility, the arrow icon
            // and the callback are all derived from it.
            ivExpandUnitShare.isActivated = !ivExpandUnitShare.isActivated
            layoutExpandUnitShare.visibility =
                if (ivExpandUnitShare.isActivated) View.VISIBLE else View.GONE
            ivExpandUnitShare.setImageResource(if (ivExpandUnitShare.isActivated) R.drawable.ic_arrow_up_unit_share else R.drawable.ic_post_detail_arrow_down)
            collapseListener?.invoke(ivExpandUnitShare.isActivated)
        }
        // The block starts collapsed, so the first tap expands it.
        ivExpandUnitShare.isActivated = false
    }

    private fun initPmpConnections() {
        // Three early exits: no model yet, a connection already open, or a counter with no
        // unit-share topic; in each case no subscription is made.
        val counterInformationModel = viewModel.mCounterInformationModelLivaData.value ?: return
        if (pmpUtilViewModel.isInitializedPmpConn()) return
        if (counterInformationModel.unitSharePmpTopic == null) return

        // Every key that updateData reads must come from this list, or that field never arrives.
        val listPmpFieldUnitShare = arrayListOf(
            PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
            PMPFieldsForSetting.NET_CHANGE.columnsSettingModel,
            PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
            PMPFieldsForSetting.BID_PRICE.columnsSettingModel,
            PMPFieldsForSetting.ASK_PRICE.columnsSettingModel,
            PMPFieldsForSetting.BID_SIZE.columnsSettingModel,
            PMPFieldsForSetting.ASK_SIZE.columnsSettingModel,
            PMPFieldsForSetting.TRADE_VOL.columnsSettingModel,
            PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel,
            PMPFieldsForSetting.DAY_HIGH.columnsSettingModel,
            PMPFieldsForSetting.DAY_LOW.columnsSettingModel,
            PMPFieldsForSetting.LAST_DONE.columnsSettingModel
        )

        // Exactly one subscription, built from the unit-share topic rather than the counter's main
        // topic.
        val lstConnCounterDetail = arrayListOf(
            CounterDetail(
                pmpTopic = counterInformationModel.unitSharePmpTopic,
                market = counterInformationModel.market,
                product = counterInformationModel.product,
                delayIndicator = counterInformationModel.delayIndicator
            )
        )
        pmpUtilViewModel.initPmpConnections(lstConnCounterDetail, columnFinalList = listPmpFieldUnitShare)
    }

    private fun initUIUnitShare(counterInformationModel: CounterInformationModel?) {
        // A null model or a null unitShareInfo leaves the views as they are; a null field is shown
        // as "-".
        counterInformationModel ?: return
        mBinding?.apply {
            counterInformationModel.unitShareInfo?.let { unitShareInfo ->

                tvBidValue.text = unitShareInfo.bid ?: "-"
                tvAskValue.text = unitShareInfo.ask ?: "-"
                tvBVolValue.text = unitShareInfo.bVolK ?: "-"
                tvSVolValue.text = unitShareInfo.sVolK ?: "-"
                tvVolValue.text = unitShareInfo.volK ?: "-"
                tvOpenValue.text = unitShareInfo.open ?: "-"
                tvHighValue.text = unitShareInfo.high ?: "-"
                tvLowValue.text = unitShareInfo.low ?: "-"
                tvPrevCloseValue.text = unitShareInfo.prevClose ?: "-"
                tvUnitShareLastDone.text = unitShareInfo.lastDone ?: "-"
                tvUnitShareChange.text = unitShareInfo.change ?: "-"
                tvUnitShareChangePercent.text = unitShareInfo.changePercent ?: "-"
                // All three header values take their color from the change value, so they always
                // share one color.
                tvUnitShareLastDone.setColorText(unitShareInfo.change)
                tvUnitShareChange.setColorText(unitShareInfo.change)
                tvUnitShareChangePercent.setColorText(unitShareInfo.change)
            }
        }
    }

    fun formatStringWithPercent(dataString: String?): String {
        // If the fragment has no context, the suffix is empty; contains("") is then true, so the
        // data comes back unchanged.
        val percentSign = this.context?.getString(R.string.percent) ?: ""
        val data = dataString ?: "-"
        // Appends the percent sign only when it is missing: "1.25" gets the suffix, a value that
        // already holds it is left alone, and null or "-" gives "-".
        return "$data${if (data.contains(percentSign) || data == "-") "" else percentSign}"
    }

    /**
     * Only keys present in the map are applied, so a partial update leaves the other fields
     * untouched. The model is changed in place and not re-posted, so LiveData observers are not
     * notified of these changes.
     */
    private fun updateData(hashMapPmp: HashMap<String, String>) {
        Timber.e("logDataPmp: Unit Share $hashMapPmp")
        // If the view is already destroyed but the connection is still open, the map is logged and
        // nothing else happens.
        mBinding?.apply {
            val counterInformationModel = viewModel.mCounterInformationModelLivaData.value
            val bid = hashMapPmp[PMPFieldsForSetting.BID_PRICE.columnsSettingModel.value]
            bid?.let {
                // The stored old value must be passed before the model is overwritten below; the
                // helper compares it with value to pick the highlight, so swapping these two
                // steps would always compare a value with itself.
                setBackGroundTextPMP(tvBidValue, counterInformationModel?.unitShareInfo?.bid ?: "",
                    it
                )
                counterInformationModel?.unitShareInfo?.bid = it
            }
            val ask = hashMapPmp[PMPFieldsForSetting.ASK_PRICE.columnsSettingModel.value]
            ask?.let {
                setBackGroundTextPMP(tvAskValue, counterInformationModel?.unitShareInfo?.ask ?: "",
                    it
                )
                counterInformationModel?.unitShareInfo?.ask = it
            }

            val bVolK = hashMapPmp[PMPFieldsForSetting.BID_SIZE.columnsSettingModel.value]
            bVolK?.let {
                setBackGroundTextPMP(tvBVolValue, counterInformationModel?.unitShareInfo?.bVolK ?: "",
                    it
                )
                counterInformationModel?.unitShareInfo?.bVolK = it
            }

            val sVolK = hashMapPmp[PMPFieldsForSetting.ASK_SIZE.columnsSettingModel.value]
            sVolK?.let {
                setBackGroundTextPMP(tvSVolValue, counterInformationModel?.unitShareInfo?.sVolK ?: "",
                    it
                )
                counterInformationModel?.unitShareInfo?.sVolK = it
            }

            val volK = hashMapPmp[PMPFieldsForSetting.TRADE_VOL.columnsSettingModel.value]
            volK?.let {
                setBackGroundTextPMP(tvVolValue, counterInformationModel?.unitShareInfo?.volK ?: "",
                    it
                )
                counterInformationModel?.unitShareInfo?.volK = it
            }

            val open = hashMapPmp[PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel.value]
            open?.let {
                setBackGroundTextPMP(tvOpenValue, counterInformationModel?.unitShareInfo?.open ?: "",
                    it
                )
                counterInformationModel?.unitShareInfo?.open = it
            }

            val high = hashMapPmp[PMPFieldsForSetting.DAY_HIGH.columnsSettingModel.value]
            high?.let {
                setBackGroundTextPMP(tvHighValue, counterInformationModel?.unitShareInfo?.high ?: "",
                    it
                )
                counterInformationModel?.unitShareInfo?.high = it
            }

            val low = hashMapPmp[PMPFieldsForSetting.DAY_LOW.columnsSettingModel.value]
            low?.let {
                setBackGroundTextPMP(tvLowValue, counterInformationModel?.unitShareInfo?.low ?: "",
                    it
                )
                counterInformationModel?.unitShareInfo?.low = it
            }

            // The value read under LAST_DONE is stored as prevClose and shown in the
            // previous-close view.
            val prevClose = hashMapPmp[PMPFieldsForSetting.LAST_DONE.columnsSettingModel.value]
            prevClose?.let {
                setBackGroundTextPMP(tvPrevCloseValue, counterInformationModel?.unitShareInfo?.prevClose ?: "",
                    it
                )
                counterInformationModel?.unitShareInfo?.prevClose = it
            }
            // Re-renders from the model, which now holds the nine detail values; the three header
            // views briefly show the old change values until initUIPreMarket below rewrites them.
            initUIUnitShare(counterInformationModel)


            val netChange = hashMapPmp[PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.value]
            netChange?.let {
                // Unlike the detail fields, the highlight color here is derived from the incoming
                // value itself.
                setBackGroundTextPMP(tvUnitShareChange, counterInformationModel?.unitShareInfo?.change ?: "",
                    it,
                    getColorDefaultPMP(data = it)
                )
                counterInformationModel?.unitShareInfo?.change = it
            }

            val lastDone = hashMapPmp[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.value]
            lastDone?.let {
                // Change is stored above before this runs, so when a batch carries both fields,
                // last done is colored by the new change, not the stale one.
                setBackGroundTextPMPDependOnOther(tvUnitShareLastDone, counterInformationModel?.unitShareInfo?.lastDone ?: "",
                    it,
                    getColorDefaultPMP(counterInformationModel?.unitShareInfo?.change)
                )
                // Published to the shared view model so other code scoped to the same owner can
                // read the latest unit-share price.
                sharedDataPMPViewModel.unitShareLastDoneLiveData = it
                counterInformationModel?.unitShareInfo?.lastDone = it
            }

            val pctChange = hashMapPmp[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value]
            pctChange?.let {
                setBackGroundTextPMP(tvUnitShareChangePercent, counterInformationModel?.unitShareInfo?.changePercent ?: "",
                    it,
                    getColorDefaultPMP(data = it)
                )
                counterInformationModel?.unitShareInfo?.changePercent = it
            }
            // Redraws the three header views last, so the percent formatting applied there is what
            // stays on screen.
            initUIPreMarket(counterInformationModel)
        }
    }

    /**
     * Unlike initUIUnitShare, the change percent is first given a percent sign and then formatted
     * to the counter-detail decimal rules.
     */
    private fun initUIPreMarket(counterInformationModel: CounterInformationModel?) {
        mBinding?.apply {
            counterInformationModel ?: return
            counterInformationModel.unitShareInfo?.let { unitShareInfo ->
                tvUnitShareLastDone.text = unitShareInfo.lastDone ?: "-"
                tvUnitShareLastDone.setColorText(unitShareInfo.change)
                tvUnitShareChange.text = unitShareInfo.change ?: "-"
                tvUnitShareChange.setColorText(unitShareInfo.change)
                tvUnitShareChangePercent.text = formatDecimalPercent(
                    formatStringWithPercent(unitShareInfo.changePercent),
                    FieldDecimal.CHANGE_PERCENT
                )
                tvUnitShareChangePercent.setColorText(unitShareInfo.change)
            }
        }
    }

    private fun formatDecimalPercent(
        changePercent: String,
        fieldDecimal: FieldDecimal
    ): String {
        val counterInformationModel = viewModel.mCounterInformationModelLivaData.value

        // Decimal places depend on the counter's product, market and field; a null result from
        // formatDecimal is shown as "-".
        val decimalPercent = changePercent.formatDecimal(
            ProductDecimal.mappingProduct(counterInformationModel?.product),
            ModuleDecimal.COUNTER_DETAIL,
            counterInformationModel?.market,
            fieldDecimal
        ) ?: "-"
        return decimalPercent
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, when the connection may not be open yet.
        pmpUtilViewModel.reSubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The feed is torn down in onDestroy, not onDestroyView, so it can outlive the view;
        // updates in that gap are absorbed by the null binding.
        pmpUtilViewModel.unSubscribeQueryRequest()
        pmpUtilViewModel.disconnectToPMP()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone, and the mBinding? guards elsewhere rely
        // on this.
        mBinding = null
    }
}
