/*
 * Displays a counter's extended-hours last done, change and change percent, first from the
 * CounterInformationModel passed in the fragment arguments and then from live PMP updates.
 * onViewCreated registers the response listener before opening the connection, binds the market
 * label and initial values, and then subscribes the single counter to seven fields. Each update is
 * written back into the same infoModel object, and initUIPreMarket then rebinds from it so that
 * formatting and colour follow the new values. The subscription is renewed in onResume, dropped in
 * onPause and disconnected in onDestroy.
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
import com.fenlaza.pmobile3.databinding.LayoutCounterPreMarketBinding
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.setBackGroundTextPMPUSMarket
import com.fenlaza.pmobile3.extensions.setColorMarketWithPMP
import com.fenlaza.pmobile3.extensions.setColorTextByPMP
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.common.PMPUtilViewModel

import unnamed.AppDataManager

class PreMarketFragment : BaseFragment() {

    /**
     * Set to null in onDestroyView, so every later mBinding?. access, including late PMP
     * callbacks, does nothing.
     */
    private var mBinding: LayoutCounterPreMarketBinding? = null
    /**
     * Resolves to null if the argument is missing or of another type. updateData also mutates this
     * object, so after updates it holds the latest values rather than the originals.
     */
    private val infoModel by lazy {
        arguments?.getSerializable(COUNTER) as? CounterInformationModel
    }
    /**
     * Scoped to the fragment rather than its view, so it outlives view recreation, which is why
     * initPmpConnections checks for an existing connection.
     */
    private val mPreMarketPMPUtilVM by viewModels<PMPUtilViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(
            counterInfo: CounterInformationModel?
        ) = PreMarketFragment().apply {
            // infoModel reads this same COUNTER key, so the fragment shows nothing unless it is
            // built through newInstance.
            arguments = Bundle().apply {
                putSerializable(COUNTER, counterInfo)
            }
        }

        const val COUNTER = "COUNTER"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = LayoutCounterPreMarketBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is registered before initPmpConnections, so the first responses already
        // have a receiver.
        initListener()
        showLabelMarket()
        initUIPreMarket()
        initPmpConnections()
    }

    private fun initListener() {
        mBinding?.let {
            // The callback is only set while a binding exists. It posts to the UI thread through
            // the activity, so an update arriving while the fragment is detached is dropped.
            mPreMarketPMPUtilVM.setOnResponseListener { _, hashMapPMP ->
                activity?.runOnUiThread {
                    updateData(hashMapPMP)
                }
            }
        }
    }

    private fun initPmpConnections() {
        // Skips setup when the ViewModel already holds a connection, for example when the view is
        // recreated and onDestroy has not run.
        if (mPreMarketPMPUtilVM.isInitializedPmpConn()) return
        infoModel?.pmpTopic?.let {
            // Seven fields are requested, but updateData reads only three of them: trade price,
            // net change and percent change.
            val fieldsMappingListDetail = arrayListOf(
                PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel,
                PMPFieldsForSetting.NET_CHANGE.columnsSettingModel,
                PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel,
                PMPFieldsForSetting.BID_PRICE.columnsSettingModel,
                PMPFieldsForSetting.BID_SIZE.columnsSettingModel,
                PMPFieldsForSetting.ASK_PRICE.columnsSettingModel,
                PMPFieldsForSetting.ASK_SIZE.columnsSettingModel
            )
            // Connections are opened only when pmpTopic is non-null. The counter is described by
            // four fields copied from infoModel.
            val counterDetail = CounterDetail(
                pmpTopic = infoModel?.pmpTopic,
                product = infoModel?.product,
                delayIndicator = infoModel?.delayIndicator,
                market = infoModel?.market
            )
            mPreMarketPMPUtilVM.initPmpConnections(
                listCounterDetail = arrayListOf(
                    counterDetail
                ),
                columnFinalList = fieldsMappingListDetail,
            )
        }
    }

    /**
     * format showing of string data to the valid decimal format
     */
    private fun String.formatDecimalPreMarket(fieldDecimal: FieldDecimal): String {
        // If formatDecimal gives null, the placeholder "-" is shown instead.
        return formatDecimal(
            product = ProductDecimal.mappingProduct(infoModel?.product),
            module = ModuleDecimal.COUNTER_DETAIL,
            market = infoModel?.market,
            field = fieldDecimal
        ) ?: "-"
    }

    /**
     * = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
     * binding UI with api in first time
     * = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
     */

    private fun initUIPreMarket() = mBinding?.let { binding ->
        infoModel?.let { counterDetailData ->

            // bind data show trade price  || => LastDone item
            counterDetailData.marketLastDone?.let {
                // Each view is written only when its model value is non-null. Otherwise it keeps
                // whatever text it already had.
                binding.tvPremarketLastDone.text = it.formatDecimalPreMarket(FieldDecimal.PRICE)
            }

            // bind data show last change price  || => Change item
            counterDetailData.marketChange?.let {
                binding.tvPremarketChange.text = it.formatDecimalPreMarket(FieldDecimal.PRICE_CHANGE)
            }

            // bind data show change percent
            counterDetailData.marketChangePercent?.let {
                // The percent sign is appended before formatting. For example, "1.25" becomes
                // "1.25%" and is then formatted as CHANGE_PERCENT.
                binding.tvPremarketChangePercent.text =
                    formatStringWithPercent(it).formatDecimalPreMarket(FieldDecimal.CHANGE_PERCENT)
            }

            // All three views are coloured from the change text, so the sign of the change decides
            // the colour of the last done and percent values as well.
            binding.tvPremarketLastDone.setColorTextByPMP(
                binding.tvPremarketChange.text.toString(),
                isShowingChangeOption = true
            )
            binding.tvPremarketChange.setColorTextByPMP(
                binding.tvPremarketChange.text.toString(),
                isShowingChangeOption = true
            )
            binding.tvPremarketChangePercent.setColorTextByPMP(
                binding.tvPremarketChange.text.toString(),
                isShowingChangeOption = true
            )
        }
    }

    /**
     * Show label for [tvPreMarket] and change color of the market values
     */
    private fun showLabelMarket() {
        infoModel?.let { counterDetail ->
            mBinding?.tvPreMarket?.text = getLabelMarket(counterDetail)?.let { getString(it) }
            // The label colour comes from marketChange in the arguments. Without a change value,
            // no colour is set here.
            counterDetail.marketChange?.let { marketChange ->
                setTextColorLabelPostMarket(marketChange)
            }
        }
    }

    private fun getLabelMarket(counterDetail: CounterInformationModel): Int? {
        // When the config settings are on, the label reflects both pre-market and post-market
        // states. When they are off, only a pre-market label is possible.
        return if (AppDataManager.enableConfigSettings()) getLabelExtMarketEnable(counterDetail)
        else getLabelExtMarketDisable(counterDetail)
    }

    private fun getLabelExtMarketEnable(counterDetail: CounterInformationModel): Int? = when {
        // Pre-market is checked first, so it wins if both flags are true.
        counterDetail.isPreMarket_2 -> R.string.preMarketLabel
        counterDetail.isPostMarket -> R.string.postMarketLabel
        else -> null
    }

    private fun getLabelExtMarketDisable(counterDetail: CounterInformationModel): Int? {
        // Both the US pre-market config and isPreMarket == true are needed. A null isPreMarket
        // counts as false, which leaves the label text null.
        return if (AppDataManager.enableConfigUSPremarket() && counterDetail.isPreMarket == true) {
            R.string.preMarketLabel
        } else null
    }

    /**
     * Format percent data for display on the screen
     */
    fun formatStringWithPercent(dataString: String?): String {
        // A null input stays "-" and gets no sign. A value that already contains the sign is
        // returned unchanged. Without a context the sign is "", so nothing is added.
        val data = dataString ?: "-"
        val percent: String = context?.getString(R.string.percent) ?: ""
        return data + if (!data.contains(percent) && data != "-") percent else ""
    }

    /**
     * = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
     * UPDATE LAYOUT WHEN PMP CHANGE
     * = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
     */

    private fun updateData(hashMapPmp: HashMap<String, String>) = mBinding?.let { binding ->
        // save it for next time recreate View
        infoModel?.let { counterDetailData ->
            var change = ""
            // bind data show net change price
            hashMapPmp[PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.secondValue]?.let {
                // Net change is read first so that the trade price highlight can use the change
                // from the same update. If the update lacks it, the change stays empty.
                change = it
            }
            // bind data show trade price  || => LastDone item
            hashMapPmp[PMPFieldsForSetting.TRADE_PRICE.columnsSettingModel.secondValue]?.let {
                // Receives the stored previous value, the new value and the change. The previous
                // value must be read before the model is overwritten just below.
                binding.tvPremarketLastDone.setBackGroundTextPMPUSMarket(
                    counterDetailData.marketLastDone ?: "",
                    it,
                    change
                )
                counterDetailData.marketLastDone = it

            }

            // bind data show last change price  || => Change item
            hashMapPmp[PMPFieldsForSetting.NET_CHANGE.columnsSettingModel.secondValue]?.let {
                binding.tvPremarketChange.setBackGroundTextPMPUSMarket(
                    counterDetailData.marketChange ?: "",
                    it,
                    it
                )
                // Storing the new value in the model lets later calls and initUIPreMarket see it.
                counterDetailData.marketChange = it

            }

            // bind data show change percent
            hashMapPmp[PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.secondValue]?.let {
                binding.tvPremarketChangePercent.setBackGroundTextPMPUSMarket(
                    counterDetailData.marketChangePercent ?: "",
                    it,
                    it
                )
                counterDetailData.marketChangePercent = it
            }

            // Reformats and recolours all three views from the updated model.
            initUIPreMarket()
        }

    }

    private fun setTextColorLabelPostMarket(data: String) {
        mBinding?.apply {
            // One data string decides the colour of all three views.
            tvPremarketChange.setColorMarketWithPMP(data, true)
            tvPremarketLastDone.setColorMarketWithPMP(data, true)
            tvPremarketChangePercent.setColorMarketWithPMP(data, true)
        }
    }

    /**
     * = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
     * HANDLE AFTER RESUME AND PAUSE
     * = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = = =
     */

    override fun onResume() {
        super.onResume()
        // Subscription follows visibility: it is renewed here and dropped in onPause.
        mPreMarketPMPUtilVM.reSubscribe()
    }

    override fun onPause() {
        super.onPause()
        mPreMarketPMPUtilVM.unSubscribeQueryRequest()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The connection is closed only when the fragment itself is destroyed, not its view, which
        // matches the reuse check in initPmpConnections.
        mPreMarketPMPUtilVM.disconnectToPMP()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment instance and its ViewModel may live on.
        mBinding = null
    }
}
