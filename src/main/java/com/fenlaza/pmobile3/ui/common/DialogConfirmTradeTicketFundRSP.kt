/*
 * Presents a bottom-sheet confirmation for a regular savings plan fund order and lets the user
 * confirm it. In onCreateDialog the view binding is built, then listeners and three LiveData
 * observers are wired: order fields, declaration options with the password rule, and counter
 * details from the parent screen. Checkbox ticks are written back into the declaration option
 * models held by the shared view model. The confirm button stays enabled only while every option
 * is ticked and a password is entered, or no password is needed. Confirm encrypts the password and
 * hands it to the parent TradeTicketFundScreen to submit.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.Frequency
import com.fenlaza.pmobile3.constant.KEY_TITLE_AND_URL
import com.fenlaza.pmobile3.databinding.FragmentDialogConfirmTradeTicketUTBinding
import com.fenlaza.pmobile3.databinding.LayoutCheckboxDialogConfirmRspBinding
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.extensions.makeLinks
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.TradeTicketFundModifyModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.UnitTrustRspInstructionModel
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketfund.TradeTicketFundScreen
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.formatDecimal
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketFundViewModel

class DialogConfirmTradeTicketFundRSP : BottomSheetDialogFragment(), View.OnClickListener {
    private var mTradeTicketBinding: FragmentDialogConfirmTradeTicketUTBinding? = null
    /**
     * Scoped to the nav_trade_ticket_ut navigation graph, so the declaration option flags written
     * here are shared with the other screens in that graph.
     */
    private val mTradeTicketFundViewModel: TradeTicketFundViewModel by navGraphViewModels(R.id.nav_trade_ticket_ut)
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * isEnable means every declaration option is ticked. hasEnterPassWord means the password field
     * is non-empty, or is forced true when no password is required.
     */
    private var isEnable = false
    private var hasEnterPassWord = false

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog. The
        // binding is set as the dialog's content here rather than in onCreateView.
        bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        mTradeTicketBinding =
            FragmentDialogConfirmTradeTicketUTBinding.inflate(layoutInflater)
        bottomSheetDialog?.setContentView(mTradeTicketBinding!!.root)
        // Must run after the binding is assigned, because both init methods read
        // mTradeTicketBinding and silently do nothing while it is null.
        initListener()
        initObserver()
        bottomSheetDialog?.apply {
            setHeightBottomSheetDialog(requireContext())
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
        return bottomSheetDialog!!
    }

    /**
     * Starts from true and ANDs in each option's isChecked, with null counting as unchecked. For
     * options [ticked, unticked], isEnable goes from true to true and then to false, so the button
     * is disabled.
     */
    private fun enableConfirmButton() {
        mTradeTicketBinding?.let {
            if (it.iclCheckBox != null) {
                isEnable = true
                mTradeTicketFundViewModel.mValidateFundRSPLiveData.value?.declarationOptions?.forEach { model ->
                    isEnable = isEnable && model.isChecked == true
                    setEnableConfirmButton()
                }
            }
        }
    }

    /**
     * Enables the button at full opacity only when both flags hold; otherwise it is disabled and
     * dimmed to 0.4 alpha.
     */
    private fun setEnableConfirmButton() {
        mTradeTicketBinding?.let {
            it.tvTradeTicketConfirm.isEnabled = isEnable && hasEnterPassWord
            it.tvTradeTicketConfirm.alpha = if (isEnable && hasEnterPassWord) 1f else 0.4f
        }
    }

    private fun addCheckBox(validateModel: UnitTrustRspInstructionModel) {
        mTradeTicketBinding?.let {
            it.iclCheckBox.apply {
                // Only options with allowTrade true get a checkbox. The index is the position in
                // the full list, so the listener and getCheckedStateFor map back to the right
                // model.
                validateModel.declarationOptions?.forEachIndexed { index, model ->
                    if (model.allowTrade == true) {
                        val itemChild = LayoutCheckboxDialogConfirmRspBinding.inflate(layoutInflater)
                        // The last option coming from the server (isDataLocal false) shows only
                        // its desc. Any other option shows title, a newline, then desc. For
                        // example, title "A" with a null desc gives "A\n", and a null title gives
                        // no text.
                        itemChild.tvSendEmail.text = if (index == (validateModel.declarationOptions?.lastIndex
                                ?: 0)
                            && model.isDataLocal == false
                        ) {
                            model.desc
                        } else model.title?.let { title -> "$title\n${model.desc ?: ""}" }
                        // Attached before the stored state is restored, so restoring a ticked box
                        // also fires this listener and rechecks enablement.
                        itemChild.cbSendEmail.setOnCheckedChangeListener { _, isChecked ->
                            mTradeTicketFundViewModel.mValidateFundRSPLiveData.value?.declarationOptions?.get(
                                index
                            )?.isChecked = isChecked
                            enableConfirmButton()
                        }
                        itemChild.cbSendEmail.isChecked = getCheckedStateFor(index)
                        handleHighLightText(itemChild)
                        layoutNote.addView(itemChild.root)
                    }
                }
            }
        }
    }

    /**
     * Highlights the disclaimer and long terms labels and turns those plus the GIRO label into
     * tappable links, each routed through setOnClickTextView.
     */
    private fun handleHighLightText(itemChild: LayoutCheckboxDialogConfirmRspBinding) {
        itemChild.tvSendEmail.apply {
            highlightText(getString(R.string.disclaimerLabel))
            highlightText(getString(R.string.termsAndConditionsLabelLong))
            makeLinks(
                Pair(getString(R.string.disclaimerLabel), View.OnClickListener {
                    setOnClickTextView(getString(R.string.disclaimerLabel))
                }),
                Pair(getString(R.string.termsAndConditionsLabelLong), View.OnClickListener {
                    setOnClickTextView(getString(R.string.termsAndConditionsLabelLong))
                }),
                Pair(getString(R.string.giroLinkageApplicationLabel), View.OnClickListener {
                    setOnClickTextView(getString(R.string.giroLinkageApplicationLabel))
                })
            )
        }
    }

    private fun initListener() {
        mTradeTicketBinding?.apply {
            imgCloseDialog.setOnClickListener(this@DialogConfirmTradeTicketFundRSP)
            tvTradeTicketConfirm.setOnSafeclickListener { onClick(it) }
            edtPassword.setSwitchPasswordDialog()
        }
    }

    /**
     * Builds a [url, title] list by matching the tapped label text. Any label other than
     * disclaimer or GIRO falls to terms and conditions, titled with the short terms label. Either
     * URL from the view model may be null.
     */
    private fun setOnClickTextView(text: String) {
        val bundle = Bundle()
        val data: ArrayList<String?> = when {
            text == getString(R.string.disclaimerLabel) ->
                arrayListOf(
                    mTradeTicketFundViewModel.mValidateFundRSPLiveData.value?.disclaimerURL,
                    getString(R.string.disclaimerLabel)
                )
            text == getString(R.string.giroLinkageApplicationLabel) ->
                arrayListOf(
                    "https://fileserver.example/UnitTrust/CPFForms/Form_GIRO.pdf",
                    getString(R.string.giroLinkageApplicationLabel)
                )
            else -> arrayListOf(
                mTradeTicketFundViewModel.mValidateFundRSPLiveData.value?.termConditionURL,
                getString(R.string.termsAndConditionsLabel)
            )
        }
        bundle.putStringArrayList(
            KEY_TITLE_AND_URL, data
        )
        // Opens the support screen, which reads the URL and title list under KEY_TITLE_AND_URL.
        findNavController().navigateWithAnim(R.id.toSupportScreen, bundle)
    }

    private fun initObserver() {
        mTradeTicketFundViewModel.mTradeTicketFundModifyLiveData.observe(this) {
            initViewWithData(it)
        }
        // Each emission of the validation model reruns setUpNote, which adds checkboxes and
        // attaches a password watcher.
        mTradeTicketFundViewModel.mValidateFundRSPLiveData.observe(this) {
            setUpNote(it)
        }
        (parentFragment as? TradeTicketFundScreen)?.mCounterDetailQuoteFundVM?.mCounterInformationModelLivaData?.observe(
            this
        ) {
            it?.let { counterInfo ->
                initViewsCounterInfo(counterInfo)
            }
        }
    }

    /**
     * Reuses generic trade ticket rows whose binding names (price, qty, order type, currency,
     * validity) do not match the data shown, so each row is relabelled here.
     */
    private fun initViewWithData(
        modifyModel: TradeTicketFundModifyModel
    ) {
        mTradeTicketBinding?.apply {
            tvActionFund.apply {
                text = modifyModel.action?.uppercase()
                setTextColor(ContextCompat.getColor(context, R.color.blue6FA8DC))
            }
            iclTradeTicketFundContent.apply {
                iclTradeTicketPrice.apply {
                    tvTradeTicketLabel.text = getString(R.string.RSPAmountLabel)
                    // Groups thousands and keeps up to three decimals, so 1234.5 shows as
                    // "1,234.5". A null amount shows the default empty label.
                    tvTradeTicketValue.text = modifyModel.amount?.formatDecimal("#,###.###") ?: getString(R.string.defaultEmptyLabel)
                }
                iclTradeTicketQty.apply {
                    tvTradeTicketLabel.text = getString(R.string.paymentCurrencyLabel)
                    tvTradeTicketValue.text = modifyModel.paymentCurrency
                }
                iclTradeTicketOrderType.apply {
                    tvTradeTicketLabel.text = getString(R.string.fundSourceLabel)
                    tvTradeTicketValue.text = modifyModel.fundSourceText
                }
                iclTradeTicketPaymentType.apply {
                    tvTradeTicketLabel.text = getString(R.string.frequencyLabel)
                    // Any frequency value other than Frequency.MONTHLY's data is shown as
                    // quarterly.
                    tvTradeTicketValue.text = if (modifyModel.frequency == Frequency.MONTHLY.data) getString(R.string.monthlyLabel)
                    else getString(R.string.quarterlyLabel)
                }
                iclTradeTicketCurrency.apply {
                    tvTradeTicketLabel.text = getString(R.string.saleChargeLabel)
                    tvTradeTicketValue.text = modifyModel.salesCharge
                }
                // The validity row is made visible and reused to show the account number stored in
                // PrefUser.
                iclTradeTicketValidity.apply {
                    root.visibility = View.VISIBLE
                    tvTradeTicketLabel.text = getString(R.string.accountNoLAbel)
                    tvTradeTicketValue.text = requireContext().getAccountNo()
                }
                thirdRow.visibility = View.GONE
            }
        }
    }

    private fun Context.getAccountNo(): String? {
        return PrefUser.getAccountNo(this)
    }

    /**
     * Fills the product header with the counter name, product icon text (whitespace and line
     * breaks removed) and symbol.
     */
    private fun initViewsCounterInfo(counterInfo: CounterInformationModel) {

        mTradeTicketBinding?.apply {
            layoutStockProduct?.apply {
                root.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorSurface2
                    )
                )
                layoutStockProduct.tvStockName.text = counterInfo.counterName
                layoutStockProduct.tvProductIcon.apply {
                    text = counterInfo.productIcon?.removeBreakLineAndSpaces()
                    background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_text_product_fund
                    )
                }
                layoutStockProduct.tvSymbol.text = counterInfo.symbol
            }
        }
    }

    /**
     * Checkboxes are added first so the model holds the restored ticks before enablement is
     * computed. When no password is required, the field is hidden and the password condition
     * counts as met.
     */
    private fun setUpNote(validateModel: UnitTrustRspInstructionModel) {
        mTradeTicketBinding?.let {
            addCheckBox(validateModel)
            val visible = if (validateModel.passwordRequire == true) View.VISIBLE
            else View.GONE
            it.edtPassword.visibility = visible
            it.tvPasswordConfirmation.visibility = visible
            if (validateModel.passwordRequire != true) {
                hasEnterPassWord = true
            }
            enableConfirmButton()
            // Needed because enableConfirmButton refreshes the button only inside its loop, so an
            // empty or null option list would otherwise leave the button state stale.
            setEnableConfirmButton()
            it.edtPassword?.watchText {
                // Here `it` is the current text, not the binding. Clearing the field disables
                // confirm again.
                hasEnterPassWord = it.isNotEmpty()
                setEnableConfirmButton()
            }
            it.imgNoticeLineDot1?.visibility = View.GONE
            it.lnNoticeLine2?.visibility = View.GONE
        }
    }

    /**
     * The close icon dismisses the sheet. The confirm button also arrives here, through the
     * safe-click wrapper set in initListener.
     */
    override fun onClick(v: View?) {
        mTradeTicketBinding?.let {
            when (v) {
                it.imgCloseDialog -> {
                    bottomSheetDialog?.dismiss()
                }
                it.tvTradeTicketConfirm -> {
                    submitOrder()
                }
            }
        }
    }

    /**
     * An empty field is sent as an empty string, which covers the no-password case. Otherwise the
     * text is encrypted, and a null result returns without submitting. Submission itself belongs
     * to the parent screen and is skipped if the parent is another type.
     */
    private fun submitOrder() {
        mTradeTicketBinding?.let {
            context?.let { ctx ->
                val password = if (it.edtPassword.text.toString().isEmpty()) {
                    ""
                } else {
                    EncryptUtil.encryptPassWord(ctx, it.edtPassword.text.toString()) ?: return
                }
                (parentFragment as? TradeTicketFundScreen)?.submitTradeRSP(password)
            }
        }
    }

    /**
     * An index past the list or a missing model counts as unticked.
     */
    private fun getCheckedStateFor(index: Int): Boolean {
        return mTradeTicketFundViewModel.mValidateFundRSPLiveData.value?.declarationOptions?.getOrNull(
            index
        )?.isChecked == true
    }

    companion object {
        /**
         * Takes no arguments, because all data reaches the dialog through the nav-graph view model
         * and the parent fragment.
         */
        fun newInstance(): DialogConfirmTradeTicketFundRSP {
            return DialogConfirmTradeTicketFundRSP()
        }
    }
}
