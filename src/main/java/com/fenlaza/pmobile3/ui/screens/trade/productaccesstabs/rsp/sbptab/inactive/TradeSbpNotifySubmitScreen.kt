/*
 * Confirmation screen shown after an SBP submission. It reads an SbpSubmitModel from the arguments
 * and shows its title and message, and it hides two text views. The download action sends a
 * Marketo action and an analytics event, then opens the model's giroURL in a browser. The done
 * action sends the same event, pops back to the dashboard, and posts a KEY_FIRST_AMEND_SBP result
 * on the activity's fragment manager.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.inactive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentTradeSbpNotifySubmitScreenBinding
import com.fenlaza.pmobile3.extensions.formatTextDownTheLine
import com.fenlaza.pmobile3.local.KEY_FIRST_AMEND_SBP
import com.fenlaza.pmobile3.model.responseapimodel.SbpSubmitModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.openBrowser
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel

open class TradeSbpNotifySubmitScreen : BaseFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): TradeSbpNotifySubmitScreen {
            return TradeSbpNotifySubmitScreen()
        }
    }

    var binding: FragmentTradeSbpNotifySubmitScreenBinding? = null
    private var mTradeRspModelView: TradeRspViewModel? = null
    private var model: SbpSubmitModel? = null
    /**
     * activityViewModels shares this MarketoViewModel with the host activity and its other
     * fragments, so mMarketoActionNameGiro can be set elsewhere and read here.
     */
    private val mMarketoViewModel: MarketoViewModel by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTradeRspModelView = TradeRspViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTradeSbpNotifySubmitScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    private fun initViews() {
        // If the argument is missing, model stays null and the title and message views get null
        // text, which shows as empty.
        model = arguments?.getParcelable<SbpSubmitModel>("NOTIFY_SUBMIT_SBP")
        binding?.apply {
            resSetMargin(tvTitleSuccessSbp)
            tvTitleSuccessSbp.text = model?.title
            tvTitleNotifySbp.text = model?.message?.formatTextDownTheLine()
            tvContentNotifySbp.visibility = View.GONE
            tvSPBTeam.visibility = View.GONE

        }
    }

    private fun resSetMargin(view: View) {
        // Fresh LinearLayout params replace whatever the layout file set: full width, wrapped
        // height and all margins zero.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // back to default
        params.setMargins(0, 0, 0, 0)
        view.layoutParams = params
    }

    private fun initListener() {
        binding?.apply {
           tvDownloadFormSbp.setOnClickListener {
               // Passes the action name's current value, which is null if it was never set.
               mMarketoViewModel.onHandleSendActionMarketo(mMarketoViewModel.mMarketoActionNameGiro.value)
               AppsflyerManager.sendEvent(context, "RSP_SBP_Application_Processing", hashMapOf())
                // model?.run { giroURL } yields null when no model was passed.
                context?.openBrowser(model?.run { giroURL })
           }
           tvDoneSubmit.setOnClickListener {
               AppsflyerManager.sendEvent(context, "RSP_SBP_Application_Processing", hashMapOf())
               // With inclusive set to false, every destination above dashBoardScreen is popped
               // and the dashboard stays on top.
               findNavController().popBackStack(R.id.dashBoardScreen, false)
               activity?.supportFragmentManager?.apply {
                   // An empty bundle is posted, so listeners registered on the activity's manager
                   // for KEY_FIRST_AMEND_SBP react to the key alone.
                   setFragmentResult(KEY_FIRST_AMEND_SBP, bundleOf())
               }

           }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Here the binding is released only when the fragment itself is destroyed.
        binding = null
    }
}
