/*
 * Shows a full-height bottom sheet that asks the user to confirm an HK trade ticket before it is
 * submitted. newInstance puts the counter and submit data in the arguments bundle and sets the
 * trade info, config and callbacks as plain fields. onCreateDialog then inflates the binding and
 * runs initViews, initRecyclerview and initListener, each reading those values. The summary rows
 * come from the TradeTicketViewModel shared across the trade ticket nav graph. An optional HTML
 * warning renders in a WebView that resizes itself after loading, and Confirm only calls back to
 * the caller.
 */
package com.fenlaza.pmobile3.ui.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DialogHKTBSAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.TradeTicketAction
import com.fenlaza.pmobile3.databinding.DialogConfirmTradeTicketHkBinding
import com.fenlaza.pmobile3.extensions.getPx
import com.fenlaza.pmobile3.extensions.getWarningCssColor
import com.fenlaza.pmobile3.extensions.orEmptyPMP
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.model.TradeInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.ETypeDataSettingConfig
import com.fenlaza.pmobile3.model.responseapimodel.TradeTicketModifyModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketViewModel
import unnamed.AppDataManager

class DialogConfirmTBSHK : BottomSheetDialogFragment() {
    private var mDialog: BottomSheetDialog? = null
    private var mBinding: DialogConfirmTradeTicketHkBinding? = null
    /**
     * The key is repeated literally in newInstance, so both strings must match. If it is missing
     * or of another type this is null, and each shown text falls back through orEmptyPMP.
     */
    private val mCounterInfo by lazy { arguments?.getSerializable("COUNTER_INFORMATION_ARG") as? CounterInformationModel }
    /**
     * A default model replaces a missing parcel, so later reads meet only null fields, never a
     * null model.
     */
    private val mTBSSubmitData by lazy { arguments?.getParcelable<TradeTicketModifyModel>(TBS_HK_DATA_SUBMIT_ARG) ?: TradeTicketModifyModel()}
    private val mDialogTBSAdapter by lazy { DialogHKTBSAdapter() }
    /**
     * Scoped to nav_graph_trade_ticket_hk, so the sheet must be shown from inside that graph, or
     * the first access in initRecyclerview fails.
     */
    private val mTradeTicketShareVM by navGraphViewModels<TradeTicketViewModel>(R.id.nav_graph_trade_ticket_hk)
    private var mOnSubmit: (() -> Unit)? = null
    private var mOnClickHere: ((url: String) -> Unit)? = null

    private var eTypeDataSettingConfig: ETypeDataSettingConfig = ETypeDataSettingConfig.None
    /**
     * When this stays null, initWarningMessage does nothing and layoutReminder keeps its layout
     * visibility.
     */
    private var tradeInfoModel: TradeInfoModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its trade info, config and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        mDialog = dialog as BottomSheetDialog
        mBinding = DialogConfirmTradeTicketHkBinding.inflate(layoutInflater)

        // The content view is set before the init calls, which fill views inside this binding.
        mDialog?.setContentView(mBinding!!.root)

        initViews()
        initRecyclerview()
        initListener()

        mDialog?.apply {
            // The height helper runs first, then the window is stretched to fill the screen both
            // ways.
            setHeightBottomSheetDialog(requireContext())
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return mDialog!!
    }

    private fun initViews() {
        mBinding?.let { binding ->
            val product = mCounterInfo?.product.orEmptyPMP()
            val productIcon = mCounterInfo?.productIcon.orEmptyPMP()

            // show counter information
            with(binding.layoutStockProduct) {
                tvStockName.text = mCounterInfo?.counterName.orEmptyPMP()

                // An ETF icon picks the background by itself. Any other icon defers to the product
                // value.
                cardCounterProduct.setBackGroundProductIcon(if (productIcon == ProductFlag.ETF.nameID.icon) productIcon else product)
                tvProductIcon.text = productIcon.removeBreakLineAndSpaces()
                // A market "M" and symbol "S" give "M: S". With both null it shows ": ".
                tvSymbol.text = "${mCounterInfo?.market.orEmptyPMP()}: ${mCounterInfo?.symbol.orEmptyPMP()}"
            }
            // trade ticket action
            binding.tvTradeTicketAction.apply {
                text = mTBSSubmitData.order?.name
                // This return is non-local and leaves initViews, so if it fires, the colour, gross
                // value and warning are all skipped.
                val viewContext = context ?: return
                setTextColor(getColorAction(viewContext))
            }
            // A display value "1,000" and currency name "X" give "1,000 X".
            binding.tvGrossValue.text = "${mTBSSubmitData.grossValueDisplay.orEmptyPMP()} ${mTBSSubmitData.currency?.name.orEmptyPMP()}"

            initWarningMessage()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWarningMessage() {
        mBinding?.let { binding ->
            tradeInfoModel?.let {
                val warningContent = it.ptpptdWarning
                // A null warning hides the whole reminder block. Otherwise the HTML is loaded and
                // the block is shown only after sizing.
                if (warningContent != null) {
                    binding.warningTitle.text = AppDataManager.PTPAndPTDHeader
                    binding.webViewWarning.setBackgroundColor(Color.TRANSPARENT)
                    val webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            val ctx = this@DialogConfirmTBSHK.context ?: return
                            // Runs once the HTML has loaded, before the delayed sizing below.
                            binding.webViewWarning.loadUrl(getWarningCssColor(ctx))
                            binding.webViewWarning.postDelayed({
                                val lpWebView = binding.webViewWarning.layoutParams
                                // The page's contentHeight is converted with getPx. A null view
                                // gives height 0, and the reminder becomes visible only after this
                                // resize.
                                lpWebView.height = view?.contentHeight?.getPx()?.toInt() ?: 0
                                binding.webViewWarning.layoutParams = lpWebView
                                binding.layoutReminder.visibility = View.VISIBLE
                            }, 100)
                        }

                        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                            // A null request turns into the string "null" here.
                            val url = request?.url.toString()
                            // Every link tap goes to an external ACTION_VIEW activity. Returning
                            // true keeps the WebView itself from navigating.
                            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            return true
                        }
                    }
                    with(binding) {
                        webViewWarning.settings.javaScriptEnabled = true
                        webViewWarning.webViewClient = webViewClient
                        // The asset base URL lets relative references in the warning HTML resolve
                        // to the app's assets.
                        webViewWarning.loadDataWithBaseURL("file:///android_asset/", warningContent, "text/html", "UTF-8", null)
                    }
                } else binding.layoutReminder.visibility = View.GONE
            }
        }
    }

    private fun initRecyclerview() {
        mBinding?.let { binding ->
            binding.rvDialogTBS?.apply {
                context?.let { context ->
                    val lstItemForDialogHK = mTradeTicketShareVM.getListColumnDialogHK(context, mTBSSubmitData)
                    mDialogTBSAdapter.setList(lstItemForDialogHK)
                    adapter = mDialogTBSAdapter
                }
            }
        }
    }

    private fun getColorAction(context: Context): Int {
        // The order value is compared as a string against each action type. A buy match gives
        // colorPositive, a sell match gives colorSecondaryVariant4, and anything else, null
        // included, gives colorHighlight2.
        val actionId = mTBSSubmitData.order?.value
        return ContextCompat.getColor(context, when (actionId) {
            TradeTicketAction.ACTION_BUY.type.toString() -> R.color.colorPositive
            TradeTicketAction.ACTION_SELL.type.toString() -> R.color.colorSecondaryVariant4
            else -> R.color.colorHighlight2
        })
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.ivTradeTicketClose.setOnClickListener {
                mDialog?.dismiss()
            }

            binding.tvTradeTicketConfirm.setOnClickListener {
                // Confirm does not dismiss the sheet. The onSubmit callback decides what happens
                // next, and with no callback the tap does nothing.
                mOnSubmit?.invoke()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the dialog reference so the closed sheet is not held after its view goes.
        mDialog = null
    }

    companion object {
        private const val TBS_HK_DATA_SUBMIT_ARG = "TBS_HK_DATA_SUBMIT_ARG"
        private const val BUY = "BUY"
        private const val SELL = "SELL"

        fun newInstance(
            tradeInfoModel: TradeInfoModel?,
            eTypeDataSettingConfig: ETypeDataSettingConfig,
            counterInfo: CounterInformationModel,
            dataSubmit: TradeTicketModifyModel,
            onSubmit: (() -> Unit)? = null,
            onClickHere: ((url: String) -> Unit)? = null,
        ): DialogConfirmTBSHK {
            // These four fields live only on this instance and are not in the bundle, which is why
            // onCreate closes any recreated copy.
            val dialog = DialogConfirmTBSHK()
            dialog.tradeInfoModel = tradeInfoModel
            dialog.eTypeDataSettingConfig = eTypeDataSettingConfig
            dialog.mOnSubmit = onSubmit
            dialog.mOnClickHere = onClickHere
            dialog.arguments = bundleOf(
                "COUNTER_INFORMATION_ARG" to counterInfo,
                TBS_HK_DATA_SUBMIT_ARG to dataSubmit
            )
            return dialog
        }
    }
}
