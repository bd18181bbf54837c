/*
 * Shows a counter's key statistics (high, low, open, previous close, 52-week range, remark and CPF
 * flag) from a CounterInformationModel passed in the arguments, then keeps the price fields live
 * from a PMP stream. onCreateView inflates the binding, paints the initial values and opens a PMP
 * subscription for four fields through PMPUtilViewModel. Each response is posted to the UI thread,
 * flashed on the changed views, written back into the same cached model, and then the whole model
 * is rendered again. The subscription follows the lifecycle: resubscribed on resume, unsubscribed
 * on pause and disconnected on destroy. The binding is cleared when the view is destroyed, so late
 * responses are ignored.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common

import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.databinding.LayoutCounterKeyStatsBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.setBackGroundPMPFields
import com.fenlaza.pmobile3.extensions.showToolTip
import com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.formatDecimalByProduct
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel

open class KeyStatsFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every method that writes to views checks
     * it for null before using !!.
     */
    protected var mBinding: LayoutCounterKeyStatsBinding? = null

    /*
    * View Models
    * */
    private val mKeyStatsPMPUtilViewModel by viewModels<PMPUtilViewModel>()

    /**
     * Read once, on first access. updateData mutates this same instance, so it is both the source
     * of the previous values that decide flash direction and the model that updateUIKeyStats
     * renders. It is null when there are no arguments or the stored value is not a
     * CounterInformationModel.
     */
    private val mCounterInfo: CounterInformationModel? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable(
                    ARG_COUNTER_INFO_COUNTER_DETAIL,
                    CounterInformationModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                (getSerializable(ARG_COUNTER_INFO_COUNTER_DETAIL) as? CounterInformationModel)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = LayoutCounterKeyStatsBinding.inflate(inflater)
        // Must run after mBinding is assigned, because it renders the initial values straight into
        // the views.
        initObserver()
        initListener()
        return mBinding?.root
    }

    private fun initListener() {
        // The callback may arrive off the main thread, so the update is posted to the UI thread;
        // if the fragment has no activity at that moment, the response is dropped.
        mKeyStatsPMPUtilViewModel.setOnResponseListener { _, hashmapPmp ->
            activity?.runOnUiThread {
                updateData(hashmapPmp)
            }
        }
    }


    private fun initObserver() {
        // first update the init value, this value could be update again when response pmp
        updateUIKeyStats(mCounterInfo)

        // init pmp connections
        initPmpConnections()
        // The progress bar is hidden right after the initial render, without waiting for any PMP
        // response.
        mBinding?.prgKeyStatistics?.visibility = View.GONE
    }

    /*KEY STATS through HASH_MAP */
    private fun initPmpConnections() {
        // viewModels() scopes the view model to the fragment, not the view, so when the view is
        // recreated this early return stops a second connection from being opened.
        val isInitializedPmpConn = mKeyStatsPMPUtilViewModel.isInitializedPmpConn()
        if (isInitializedPmpConn) return

        val counterInfo = mCounterInfo
        // Without a topic, no subscription is made and the screen keeps only the values it was
        // created with.
        if (counterInfo != null && counterInfo.pmpTopic != null) {
            // create list fieldSetting
            val listFieldSetting: ArrayList<WatchListColumnsSettingModel> =
                arrayListOf(
                    PMPFieldsForSetting.DAY_HIGH.columnsSettingModel,
                    PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel,
                    PMPFieldsForSetting.DAY_LOW.columnsSettingModel,
                    PMPFieldsForSetting.LAST_DONE.columnsSettingModel
                )

            // Only these four identifiers of the counter are copied into the subject sent to the
            // connection.
            val counterDetail = CounterDetail(
                delayIndicator = mCounterInfo?.delayIndicator,
                market = mCounterInfo?.market,
                pmpTopic = mCounterInfo?.pmpTopic,
                product = mCounterInfo?.product
            )
            val listSubject: ArrayList<CounterDetail> = arrayListOf(counterDetail)
            // pmp connections for key stats
            mKeyStatsPMPUtilViewModel.initPmpConnections(listSubject, null, listFieldSetting)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun updateData(
        hashMapPmp: HashMap<String, String>
    ) {

        // Guards against responses that arrive after onDestroyView has cleared the binding.
        if (mBinding == null) return

        val highPmp = hashMapPmp[PMPFieldsForSetting.DAY_HIGH.columnsSettingModel.value]
        highPmp?.let {
            // animation and text color
            setBackGroundTextPMP(mBinding!!.tvHighValueCounter, mCounterInfo?.high, it)
            // this high could be use again for animation text color if pmp response again
            mCounterInfo?.high = it
        }

        val openPmp = hashMapPmp[PMPFieldsForSetting.OPEN_PRICE.columnsSettingModel.value]
        openPmp?.let {
            // animation and text color
            setBackGroundTextPMP(mBinding!!.tvOpenValueCounter, mCounterInfo?.open, it)
            // this open could be use again for animation text color if pmp response again
            mCounterInfo?.open = it
        }

        val lowPmp = hashMapPmp[PMPFieldsForSetting.DAY_LOW.columnsSettingModel.value]
        lowPmp?.let {
            // animation and text color
            setBackGroundTextPMP(mBinding!!.tvLowValueCounter, mCounterInfo?.low, it)
            // this low could be use again for animation text color if pmp response again
            mCounterInfo?.low = it
        }

        // Last done
        val lastDonePmp = hashMapPmp[PMPFieldsForSetting.LAST_DONE.columnsSettingModel.value]
        lastDonePmp?.let {
            // animation and text color
            setBackGroundTextPMP(mBinding!!.tvCloseValueCounter, mCounterInfo?.lastDone, it)
            // this lastDone could be use again for animation text color if pmp response again
            mCounterInfo?.lastDone = it
            // The close view is filled from prevClose in updateUIKeyStats, so copying last done
            // here makes that view show the latest traded price. The flash direction is decided
            // from the old lastDone value.
            mCounterInfo?.prevClose = it
        }

        // now update the value to UI
        updateUIKeyStats(mCounterInfo)
    }

    private fun setBackGroundTextPMP(view: TextView, valueOld: String?, value: String) {
        // True when the new value is at least the old one: with old "1.20" and new "1.25", or with
        // both at "1.20", the result is true; with new "1.15", it is false.
        val color = value.convertStringToNumber() >= valueOld.convertStringToNumber()
        view.setBackGroundPMPFields(color)
        view.setTextColor(
            ContextCompat.getColor(
                view.context,
                android.R.color.white
            )
        )
        // After 500 ms, the text colour and background are restored. A second update within that
        // window posts another reset, and each reset restores the same default look.
        Handler(Looper.getMainLooper()).postDelayed({
            view.setTextColor(
                ContextCompat.getColor(view.context, R.color.colorRegular)
            )
            view.setBackgroundColor(Color.TRANSPARENT)
        }
            , 500)
    }

    /**
     * Fields that are null are left untouched, so a partial model keeps the previous text of those
     * views; empty 52-week strings show "-" instead of a formatted number.
     */
    private fun updateUIKeyStats(infoModel: CounterInformationModel?) {
        if (mBinding != null && infoModel != null) {
            val hasRemarkDesc = !infoModel.remarkDesc.isNullOrEmpty()

            // high
            infoModel.high?.let {
                mBinding!!.tvHighValueCounter.text = formatDecimalKeyStats(it)
            }

            // low
            infoModel.low?.let {
                mBinding!!.tvLowValueCounter.text = formatDecimalKeyStats(it)
            }

            // open
            infoModel.open?.let {
                mBinding!!.tvOpenValueCounter.text = formatDecimalKeyStats(it)
            }

            // preClosed
            infoModel.prevClose?.let {
                mBinding!!.tvCloseValueCounter.text = formatDecimalKeyStats(it)

            }

            // 52week High
            infoModel.fiftyTwoWkHigh?.let {
                mBinding!!.tv52wHighValueCounter.text =
                    if (it.isEmpty()) "-" else formatDecimalKeyStats(it)
            }

            // 52week Low
            infoModel.fiftyTwoWkLow?.let {
                mBinding!!.tv52wLowValueCounter.text =
                    if (it.isEmpty()) "-" else formatDecimalKeyStats(it)
            }

            // Remark
            infoModel.remark?.let {
                // underline to hint at the tooltip
                if (hasRemarkDesc) {
                    // The underline flag is only ever added here, never cleared.
                    mBinding!!.tvRemarkValue.paintFlags =
                        mBinding!!.tvRemarkValue.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                }
                mBinding!!.tvRemarkValue.text =
                    if (it.isBlank()) getString(R.string.defaultEmptyLabel) else it
            }

            // cpf
            mBinding!!.tvCpf.visibility = if (infoModel.cpf == true) View.VISIBLE else View.GONE

            // remark tooltip
            if (hasRemarkDesc) {
                // The listener captures infoModel, which is the cached mCounterInfo when called
                // from this class, so the tooltip shows its remarkDesc.
                mBinding!!.tvRemarkValue.setOnClickListener {
                    mBinding!!.tvRemarkValue.showToolTip(
                        remarkDesc = infoModel.remarkDesc ?: "",
                        iconResId = R.drawable.bg_tooltip_trade
                    )
                }
            }
        }
    }

    /**
     * Decimal places come from the cached counter's product and market; when formatDecimal returns
     * null the view shows "-". Every caller in this class uses the PRICE default.
     */
    private fun formatDecimalKeyStats(
        value: String,
        fieldDecimal: FieldDecimal = FieldDecimal.PRICE
    ): String {
        val productDecimal = ProductDecimal.mappingProduct(mCounterInfo?.product)
        return value.formatDecimal(
            productDecimal,
            module = ModuleDecimal.COUNTER_DETAIL,
            market = mCounterInfo?.market,
            field = fieldDecimal
        ) ?: "-"
    }

    /**
     * Available to subclasses; returns null when value is null, otherwise formats by the model's
     * product and market.
     */
    protected fun maybeFormatNumber(
        value: String?,
        model: CounterInformationModel?
    ): String? {
        return value?.formatDecimalByProduct(
            product = model?.product, market = model?.market
        )
    }

    override fun onResume() {
        super.onResume()
        mKeyStatsPMPUtilViewModel.reSubscribe()
    }

    override fun onPause() {
        super.onPause()
        mKeyStatsPMPUtilViewModel.unSubscribeQueryRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        mKeyStatsPMPUtilViewModel.disconnectToPMP()
    }

    companion object {
        private const val COUNTER_ID_ARG = "HASH_MAP_KEY_STATS"
        private const val ARG_COUNTER_INFO_COUNTER_DETAIL =
            "ARG_COUNTER_INFO_COUNTER_DETAIL"

        /**
         * A null model is stored as is, so mCounterInfo reads back as null: nothing is rendered
         * and no PMP connection is opened.
         */
        fun newInstance(counterInformationModel: CounterInformationModel?): KeyStatsFragment {
            return KeyStatsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(
                        ARG_COUNTER_INFO_COUNTER_DETAIL,
                        counterInformationModel
                    )
                }
            }
        }
    }
}
