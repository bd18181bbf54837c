/*
 * Runs the CFD withdrawal form. onResume asks WithDrawViewModel for form info, and its LiveData
 * observer fills the currency list and the method and account pickers, then selects the first
 * method and currency. Text watchers and the method picker decide which fields show and whether
 * submit is enabled, based on mWithDrawalMethod. On submit, purpose and remarks are checked here
 * and a WidthDrawCFDModification is built and validated with the typed password; only a reply with
 * an auth token opens the confirm dialog whose callback submits. mBinding lives from onCreateView
 * to onDestroyView, so every view access goes through mBinding?.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradewithdraw

import com.fenlaza.pmobile3.extensions.value

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.WithDrawMethodCFD
import com.fenlaza.pmobile3.databinding.FragmentCrashWithdrawalStockBinding
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.isMatchesRegex
import com.fenlaza.pmobile3.extensions.setDigits
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.textViewChange
import com.fenlaza.pmobile3.extensions.dialog.showCommonDialogFragment
import com.fenlaza.pmobile3.model.DialogInput
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.WidthDrawCFDModification
import com.fenlaza.pmobile3.model.WithdrawalforminfoCFDModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogBottomSheetDisclaimer
import com.fenlaza.pmobile3.ui.common.DialogFundSource
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showDialogConfirmDataWithDraw
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.trade.TradeWithdrawFeatureShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.WithDrawViewModel
import com.fenlaza.pmobile3.viewmodels.profile.depositfunds.ENETSViewModel

class WithDrawScreenCFD : BaseFragment() {

    /**
     * Null before onCreateView and after onDestroyView; every helper reaches views through ?. so
     * callbacks arriving after the view is gone do nothing.
     */
    private var mBinding: FragmentCrashWithdrawalStockBinding? = null
    private val mWithDrawViewModel: WithDrawViewModel by viewModels()
    private val mENETSViewModel: ENETSViewModel by lazy { ENETSViewModel() }
    /**
     * Scoped to the dashboard nav graph rather than this fragment, so the CFD trade flag set here
     * lives in the view model instance for that graph.
     */
    private val mTradeWithdrawFeatureShareViewModel: TradeWithdrawFeatureShareViewModel by
    navGraphViewModels(R.id.nav_graph_dash_board)

    /**
     * Holds the method's value, not its display text; it is compared with WithDrawMethodCFD
     * entries to pick required fields and is sent as the withdrawal method. While empty it matches
     * no named method, so afterTextChanged falls to the amount-and-purpose rule.
     */
    var mWithDrawalMethod = ""
    /**
     * Position of the chosen method in model.withdrawalType; getCFDNote uses it to look the method
     * value up again.
     */
    var indexMethodCFDWithDraw = 0
    /**
     * Position in model.otherAccounts; submit reads spelCd and acctNo from that entry via
     * getOrNull, so an index with no entry gives empty strings.
     */
    var indexAccountNoOptionSelected = 0
    private var dialogGlobal: Dialog? = null
    /**
     * Built from model.currencies with empty values; feeds the currency picker and the default
     * currency text.
     */
    private val mListCurrencyCFDWithDraw = ArrayList<FundSource>()

    /**
     * Shimmer and form content are shown in turn: true shows the shimmer and hides terms, submit
     * button and data, false the reverse.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        mBinding?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            tvTermWithdraw.isVisible = !isShow
            tvButtonWithdrawalSubmit.isVisible = !isShow
            layoutData.isVisible = !isShow
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCrashWithdrawalStockBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObserver()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs again on every resume, so hints, hidden fields and the password input type are
        // reapplied each time the screen returns.
        initViews()
        isSensitivePage = true
        context?.let {
            // showLoading = false leaves loading to the shimmer via onLoading; the form info
            // itself arrives through the mListWithdrawFormInfoCFD observer.
            mWithDrawViewModel.getWithdrawFormInfoCFD(
                it,
                showLoading = false,
                onLoading = { isShow -> showShimmerLoading(isShow) }
            )
        }
        context?.let {
            mENETSViewModel.getTradePositionTransferIntoAccount(it, false)
        }
    }

    private fun initViews() {
        mBinding?.apply {
            iclWidthDrawCurrency.tvTitleField.text = getString(R.string.currencyLabel)
            iclWidthDrawAmount.textInputLayoutWithDraw.hint = getString(R.string.amountLabel)
            (parentFragment as? WithDrawScreenBase)?.setDecimalFiltersFromTo(
                iclWidthDrawAmount.edtWithDraw
            )

            //show important info for CFD Withdraw
            ivTooltipInfo.isVisible = true
            // Bank, branch, code, intermediary and other-detail inputs are hidden here and nothing
            // in this screen shows them again.
            iclWidthDrawBank.textInputLayoutWithDraw.visibility = View.GONE
            iclWidthDrawBranch.textInputLayoutWithDraw.visibility = View.GONE
            iclWidthDrawBankSwCode.textInputLayoutWithDraw.visibility = View.GONE
            iclWidthDrawIntermediaryBank.textInputLayoutWithDraw.visibility = View.GONE
            iclWidthDrawIntermediaryBankSwCode.textInputLayoutWithDraw.visibility = View.GONE
            iclWidthDrawOtherDetail.textInputLayoutWithDraw.visibility = View.GONE

            // Hide views that are not used on this screen
            iclWidthDrawRewards.root.visibility = View.GONE
            iclWidthDrawProgressDate.root.visibility = View.GONE

            iclWidthDrawPurpose.textInputLayoutWithDraw.hint =
                getString(R.string.thePurposeOfLabel)

            iclWidthDrawBankName.textInputLayoutWithDraw.hint =
                getString(R.string.bankNameLabel)
            // setDigits limits the bank name to ASCII letters, digits and hyphen, so spaces cannot
            // be typed.
            iclWidthDrawBankName.edtWithDraw.setDigits("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890-")

            iclWidthDrawBankACNo.textInputLayoutWithDraw.hint =
                getString(R.string.bankACNoLabel)

            iclWidthDrawRemark.textInputLayoutWithDraw.hint =
                getString(R.string.remarksLabel)

            iclWidthDrawAccountNo.tvTitleField.text = getString(R.string.accountNoLabel)

            edtWithDrawPassword.apply {
                textInputLayoutPwConfirm.hint = getString(R.string.passwordLabel)
                inputType = TYPE_CLASS_TEXT or TYPE_TEXT_VARIATION_PASSWORD
                setSwitchPasswordDialog()
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when (v) {
                tvButtonWithdrawalSubmit -> {
                    // The CFD flag is recorded before the enabled check, so it is set even when a
                    // tap on a disabled button does not submit.
                    mTradeWithdrawFeatureShareViewModel.setOrderSuccessWithTradeFlag(ProductFlag.CFD)
                    if (tvButtonWithdrawalSubmit.isEnabled) {
                        submitWithdrawalForm()
                    }
                }
                tvTermWithdraw -> WithDrawScreenBase.showTermAndCondition(
                    requireContext(),
                    childFragmentManager
                )
                // The note depends on both the selected method and the currency text, so it is
                // fetched on each tap.
                ivTooltipInfo -> getCFDNote()
            }
        }
    }

    /**
     * Does nothing until form info has loaded. The method value is looked up by
     * indexMethodCFDWithDraw and becomes "" when withdrawalType is null. The note comes back
     * through the callback and is shown as a bottom sheet.
     */
    private fun getCFDNote() {
        mBinding?.apply {
            activity?.let {
                val value: WithdrawalforminfoCFDModel? =
                    mWithDrawViewModel.mListWithdrawFormInfoCFD.value
                if (value != null) {
                    val method = value.withdrawalType?.get(indexMethodCFDWithDraw)?.value ?: ""
                    val currency = iclWidthDrawCurrency.tvCurrency.text.toString()
                    mWithDrawViewModel.getCFDNote(it, method, currency) { message ->
                        val newInstance = DialogBottomSheetDisclaimer.newInstance(
                            getString(R.string.noteLabel),
                            message,
                            isWithDrawNote = true
                        )
                        newInstance.show(childFragmentManager)
                    }
                }
            }
        }

    }

    /**
     * Clears amount, bank account, bank name, remark and password, but leaves purpose, currency
     * and account picker values. Called after a method change and after a successful submit.
     */
    fun resetAllField() {
        mBinding?.apply {
            iclWidthDrawAmount.edtWithDraw.setText("")
            iclWidthDrawBankACNo.edtWithDraw.setText("")
            iclWidthDrawBankName.edtWithDraw.setText("")
            iclWidthDrawRemark.edtWithDraw.setText("")
            edtWithDrawPassword.setText("")
        }
    }

    /**
     * Triggered when the method label text changes. It reads mWithDrawalMethod, which the picker
     * callback and initDataFirstLaunch set before the text. For example, with
     * QUICK_CHECQUE_DEPOSIT, bank name and account show, purpose hides, and submit enables only
     * when amount, bank name and account are all non-empty. An unknown method changes no layout,
     * but the password is still cleared.
     */
    private fun setupViewsWithMethods(method: String) {
        mBinding?.let { binding ->
            when (method) {
                WithDrawMethodCFD.DEPOSIT_BANK.method,WithDrawMethodCFD.CLIENT_COLLECT_CHEQUE.method->{
                    setUpViewAccountBank(false)
                    setEnableSubmitButton(binding.iclWidthDrawAmount.edtWithDraw.text.toString().isNotEmpty())
                }
                // setUpViewAccountBank(true) shows purpose, and the next line hides it again, so
                // this method ends up with only bank name and account visible.
                WithDrawMethodCFD.QUICK_CHECQUE_DEPOSIT.method -> {
                    setUpViewAccountBank(true)
                    binding.iclWidthDrawPurpose.root.visibility = View.GONE
                    setEnableSubmitButton(
                        binding.iclWidthDrawAmount.edtWithDraw.text.toString()
                            .isNotEmpty() && binding.iclWidthDrawBankName.edtWithDraw.text.toString()
                            .isNotEmpty()
                                && binding.iclWidthDrawBankACNo.edtWithDraw.text.toString()
                            .isNotEmpty()
                    )
                }
                // The enable check reads field text, not visibility, so working it out before
                // setUpTransferAccount gives the same result.
                WithDrawMethodCFD.TRANSFER_ACCOUNT.method -> {
                    setEnableSubmitButton(
                        binding.iclWidthDrawAmount.edtWithDraw.text.toString()
                            .isNotEmpty() && binding.iclWidthDrawPurpose.edtWithDraw.text.toString()
                            .isNotEmpty()
                    )
                    setUpTransferAccount()
                }
            }

            // Any method change clears the password, so it must be typed again for the new method.
            binding.edtWithDrawPassword.run {
                setText("")
                clearFocus()
            }
        }
    }

    /**
     * setEnableButton is a shared extension; this screen also uses invalidEnableButton and
     * setOpacityEnable for the same button.
     */
    private fun setEnableSubmitButton(isEnable: Boolean) {
        mBinding?.tvButtonWithdrawalSubmit?.setEnableButton(isEnable)
    }

    private fun setUpTransferAccount() {
        mBinding?.apply {
            iclWidthDrawPurpose.root.visibility = View.VISIBLE
            iclWidthDrawBankName.root.visibility = View.GONE
            iclWidthDrawBankACNo.root.visibility = View.GONE
            iclWidthDrawAccountNo.root.visibility = View.VISIBLE
        }
    }

    /**
     * false (deposit bank or cheque) hides purpose, bank name and bank account; the account picker
     * is always hidden here. Purpose text is cleared because submit requires purpose only while it
     * is visible.
     */
    private fun setUpViewAccountBank(isDepositBank: Boolean) {
        mBinding?.apply {
            iclWidthDrawPurpose.root.isVisible = isDepositBank
            iclWidthDrawBankName.root.isVisible = isDepositBank
            iclWidthDrawBankACNo.root.isVisible = isDepositBank
            iclWidthDrawAccountNo.root.isVisible = false

            iclWidthDrawPurpose.edtWithDraw.setText("")
        }
    }

    private fun initListener() {
        mBinding?.apply {
            rootBody.setHideKeyboardOnTouchOutside()
            // Button
            tvButtonWithdrawalSubmit.setOnClickListener(this@WithDrawScreenCFD)
            // Date
            iclWidthDrawProgressDate.tvDateProcess.setOnClickListener(this@WithDrawScreenCFD)

            // Amount
            iclWidthDrawAmount.edtWithDraw.addNumericValueChangedListener(object :
                AutoFormatEditText.AutoFormatEditTextWatcher {
                override fun onChanged(newValue: String?) {
                    invalidEnableButton()
                }

                override fun onCleared() {
                }

            })

            // term
            tvTermWithdraw.clickLink(this@WithDrawScreenCFD)

            tvWidthDrawMethod.setOnClickListener(this@WithDrawScreenCFD)

            // Each of the four fields gets its own watcher, and every watcher reads all four, so
            // an edit in any one re-judges the button.
            iclWidthDrawAmount.edtWithDraw.run {
                setListenerTextChanged(this)
            }

            iclWidthDrawBankName.edtWithDraw.run {
                setListenerTextChanged(this)
            }

            iclWidthDrawBankACNo.edtWithDraw.run {
                setListenerTextChanged(this)
            }

            iclWidthDrawPurpose.edtWithDraw.run {
                setListenerTextChanged(this)
            }
        }
    }

    /**
     * Uses only the amount: non-empty gives MAX_OPACITY and enabled, empty gives MIN_OPACITY and
     * disabled.
     */
    private fun invalidEnableButton() {
        mBinding?.tvButtonWithdrawalSubmit?.apply {
            val isEnable = !mBinding?.iclWidthDrawAmount?.edtWithDraw?.text.isNullOrEmpty()
            alpha = if (isEnable) MAX_OPACITY else MIN_OPACITY
            isEnabled = isEnable
        }
    }

    /**
     * Called four times from initListener, so the tooltip click, method text-change and currency
     * click set up here also run four times; setOnClickListener keeps only the last listener.
     */
    private fun setListenerTextChanged(editText: AppCompatEditText) {
        mBinding?.apply {
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(pos: Editable?) {
                    val amount = iclWidthDrawAmount.edtWithDraw.text.toString()
                    val bankAccountNo = iclWidthDrawBankACNo.edtWithDraw.text.toString()
                    val bankName = iclWidthDrawBankName.edtWithDraw.text.toString()
                    val purpose = iclWidthDrawPurpose.edtWithDraw.text.toString()
                    // Required fields depend on the selected withdrawal method
                    val enableSubmitButton = if (mWithDrawalMethod == WithDrawMethodCFD.DEPOSIT_BANK.method || mWithDrawalMethod==WithDrawMethodCFD.CLIENT_COLLECT_CHEQUE.method) {
                        amount.isNotEmpty()
                    } else if(mWithDrawalMethod==WithDrawMethodCFD.QUICK_CHECQUE_DEPOSIT.method){
                        amount.isNotEmpty() && bankAccountNo.isNotEmpty() && bankName.isNotEmpty()
                    } else {
                        amount.isNotEmpty() && purpose.isNotEmpty()
                    }
                    tvButtonWithdrawalSubmit.setOpacityEnable(enableSubmitButton)
                }
            })
            ivTooltipInfo.setOnClickListener(this@WithDrawScreenCFD)
            // Any text change on the method label, from the picker or the first-launch default,
            // rebuilds the layout for the current mWithDrawalMethod.
            tvWidthDrawMethod.textViewChange {
                setupViewsWithMethods(mWithDrawalMethod)
            }
            iclWidthDrawCurrency.tvCurrency.setOnClickListener {
                val dialog = DialogFundSource.newInstance(needToShowFundImage = true)
                // With no currency shown yet, the picker preselects the first entry, or "" when
                // the list is empty.
                val selectedValue = if(iclWidthDrawCurrency.tvCurrency.text.isNullOrBlank()){
                    mListCurrencyCFDWithDraw.firstOrNull()?.text ?: ""
                }else{
                    iclWidthDrawCurrency.tvCurrency.text.toString()
                }
                dialog.setUpdateData(
                    mListCurrencyCFDWithDraw,
                    selectedValue
                ) { value, _, _ ->
                    iclWidthDrawCurrency.tvCurrency.text = value
                    // Changing currency also clears and unfocuses the password, as a method change
                    // does.
                    edtWithDrawPassword.run {
                        setText("")
                        clearFocus()
                    }
                }
                dialog.show(childFragmentManager, DIALOG_CURRENCY_CFD_WITHDRAW)
            }
        }
    }

    private fun setUpCFDDialogCurrency() {
        mBinding?.apply {
            val value: WithdrawalforminfoCFDModel? =
                mWithDrawViewModel.mListWithdrawFormInfoCFD.value

        }
    }

    /**
     * Runs on every emission of form info, and onResume refetches, so method and currency go back
     * to the first entries on each resume. Setting tvWidthDrawMethod.text fires textViewChange,
     * which runs setupViewsWithMethods.
     */
    private fun initDataFirstLaunch(list: WithdrawalforminfoCFDModel) {
        setUpCFDDialogCurrency()
        mBinding?.apply {
            // The value is set before the label text so the text-change listener sees the new
            // method.
            mWithDrawalMethod = list.withdrawalType?.firstOrNull()?.value ?: ""
            indexMethodCFDWithDraw = 0
            tvWidthDrawMethod.text = list.withdrawalType?.firstOrNull()?.text ?: ""
            iclWidthDrawCurrency.tvCurrency.text =
                mListCurrencyCFDWithDraw.firstOrNull()?.text ?: ""
        }
    }

    private fun initObserver() {
        // Without a binding no observers are registered, and viewLifecycleOwner ties them to the
        // view's lifetime.
        if (mBinding == null) return
        mWithDrawViewModel.mListWithdrawFormInfoCFD.observe(viewLifecycleOwner, {
            updateViewsWithData(it)
        })

        // The message string is not shown; a success only sets the CFD flag and hands navigation
        // to the parent.
        mWithDrawViewModel.mMessageSuccess.observe(viewLifecycleOwner, {
            mTradeWithdrawFeatureShareViewModel.setOrderSuccessWithTradeFlag(ProductFlag.CFD)
            setNavigateWhenFinish(it)
        })
    }

    private fun setNavigateWhenFinish(it: String?) {
        // Navigates only while attached and only when the parent is a WithDrawScreenBase;
        // otherwise nothing happens.
        if (context == null) return
        (parentFragment as? WithDrawScreenBase)?.apply {
            switchToFundingHistoryBase()
        }
    }

    /**
     * Currencies must be copied into mListCurrencyCFDWithDraw before initDataFirstLaunch reads its
     * first entry. The password field shows only when passwordRequire is exactly true, so null
     * hides it.
     */
    private fun updateViewsWithData(model: WithdrawalforminfoCFDModel) {
        mBinding?.apply {
            textInputLayoutPwConfirm.isVisible = model.passwordRequire == true

            // A null currencies list leaves the previous list unchanged; a non-null one replaces
            // it entirely.
            model.currencies?.toList()?.let { currencies ->
                mListCurrencyCFDWithDraw.clear()
                currencies.forEach {
                    mListCurrencyCFDWithDraw.add(FundSource(text = it, value = ""))
                }
            }

            // Replaces the fragment-level click listener set in initListener, so taps now open the
            // method picker rather than reaching onClick.
            tvWidthDrawMethod.setOnClickListener {
                val dialog = DialogFundSource.newInstance(needToShowFundImage = true)
                val selectedValue = if (tvWidthDrawMethod.text.isNullOrBlank()) {
                    model.withdrawalType?.firstOrNull()?.text ?: ""
                } else {
                    tvWidthDrawMethod.text.toString()
                }
                dialog.setUpdateData(
                    ArrayList(model.withdrawalType ?: arrayListOf()),
                    selectedValue
                ) { text, value, optionSelectedIndex ->
                    mWithDrawalMethod = value ?: ""
                    // A null index from the picker falls back to 0, the first method.
                    indexMethodCFDWithDraw = optionSelectedIndex ?: 0
                    tvWidthDrawMethod.text = text
                    // The fields are cleared because each method needs different inputs.
                    resetAllField()
                }
                dialog.show(childFragmentManager, "DIALOG_WITHDRAWAL_METHOD")
            }

            initDataFirstLaunch(model)

            // The account picker defaults to the first other account, with the index reset to 0 to
            // match the shown text.
            iclWidthDrawAccountNo.apply {
                tvCurrency.text = model.otherAccounts?.firstOrNull()?.text ?: ""
                indexAccountNoOptionSelected = 0
                tvCurrency.setOnClickListener {
                    val dialog = DialogFundSource.newInstance(needToShowFundImage = true)
                    val selectedValue = if (tvCurrency.text.isNullOrBlank()) {
                        model.otherAccounts?.firstOrNull()?.text ?: ""
                    } else {
                        tvCurrency.text.toString()
                    }
                    dialog.setUpdateData(
                        ArrayList(model.otherAccounts ?: arrayListOf()),
                        selectedValue
                    ) { text, _, optionSelectedIndex ->
                        tvCurrency.text = text
                        indexAccountNoOptionSelected = optionSelectedIndex ?: 0
                    }
                    dialog.show(childFragmentManager, DIALOG_ACCOUNT_NO_CFD)
                }
            }
        }
    }

    /**
     * Purpose is required only while its field is visible. Remarks, if given, must match letters,
     * digits and spaces: "Ref 12" passes, "Ref#12" shows an alert and stops. Each failure returns
     * before the view model is called.
     */
    private fun submitWithdrawalForm() {
        mBinding?.apply {
            val purpose = iclWidthDrawPurpose.edtWithDraw.text.toString().trim()
            if (purpose.isEmpty() && iclWidthDrawPurpose.root.isVisible) {
                activity?.supportFragmentManager?.let { fm -> showCommonDialogFragment(fm,
                    dialogInput = DialogInput(
                        message = getString(R.string.validatePurposeLabel)
                    )
                ) }
                return
            }

            val remarks = iclWidthDrawRemark.edtWithDraw.text?.toString()
            if (!remarks.isNullOrEmpty() && !remarks.isMatchesRegex("[A-Za-z 0-9]+")) {
                dialogGlobal = context?.showAlertDialog(getString(R.string.doNotUseSpecialChar))
                return
            }

            // The selected account comes from the stored index, not from the picker text.
            val accountNoValue = mWithDrawViewModel.mListWithdrawFormInfoCFD.value;
            val selectedAccountNo = accountNoValue?.otherAccounts?.getOrNull(indexAccountNoOptionSelected);

            // Password and account type come from EncryptUtil under session keys; they are
            // separate from the password typed on this screen.
            val password = EncryptUtil.decryptData(requireContext(), "PASSWORD_SESSION").toString()
            val accType = EncryptUtil.decryptData(requireContext(), "ACCOUNT_TYPE_SESSION").toString()
            val withDrawalMethod = mWithDrawalMethod
            // The amount text goes through convertStringToDouble.
            val amount = iclWidthDrawAmount.edtWithDraw.text.toString().convertStringToDouble()
            val currency = iclWidthDrawCurrency.tvCurrency.text.toString()
            val remark = iclWidthDrawRemark.edtWithDraw.text.toString()
            // spelCd and acctNo come from the selected other account and are empty when there is
            // none.
            val custBuyCertNo = selectedAccountNo?.spelCd ?: ""
            val purposeValue = iclWidthDrawPurpose.edtWithDraw.text.toString()
            val accountName = iclWidthDrawBankName.edtWithDraw.text.toString()
            val bankAC = iclWidthDrawBankACNo.edtWithDraw.text.toString()
            val bankACNo = selectedAccountNo?.acctNo ?: ""
            val widthDrawModified = WidthDrawCFDModification(
                password,
                accType,
                withDrawalMethod,
                amount,
                currency,
                remark,
                custBuyCertNo,
                purposeValue,
                accountName,
                bankAC,
                bankACNo
            )

            // The typed password is trimmed and passed to validation apart from the model.
            val pass = edtWithDrawPassword.text.toString().trim()
            mWithDrawViewModel.validateWithDrawFormInfoCFD(
                context = requireContext(),
                withdrawModel = widthDrawModified,
                password = pass
            ) {
                // The confirm dialog opens only when validation returns a non-empty authToken;
                // otherwise nothing further happens here.
                if (!it?.authToken.isNullOrEmpty()) {
                    dialogGlobal = context?.showDialogConfirmDataWithDraw(
                        msg = getString(R.string.confirmWithdrawFeatureLabel),
                        content = it?.confirmMessage ?: "",
                        contentNote = "${getString(R.string.noteWithdrawLabel)} ${it?.note}",
                        callBack = {
                            mWithDrawViewModel.submitWithdrawalFormInfoCFD(
                                requireContext(),
                                widthDrawModified,
                                it?.authToken
                            ) { message ->
                                activity?.showCustomToast(message)
                                // After the submit reply, its message is toasted and the inputs
                                // are cleared so the same values are not reused.
                                resetAllField()
                            }
                        }
                    )
                }
            }
        }
    }

    /**
     * Dismisses whichever alert or confirm dialog was last stored in dialogGlobal.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes later callbacks that use mBinding?. do nothing.
        mBinding = null
    }

    companion object {
        private const val DIALOG_CURRENCY_CFD_WITHDRAW = "DIALOG_CURRENCY_CFD_WITHDRAW"
        private const val DIALOG_ACCOUNT_NO_CFD = "DIALOG_ACCOUNT_NO_CFD"
        /**
         * Alpha values invalidEnableButton gives the submit button when enabled and disabled.
         */
        const val MAX_OPACITY = 1f
        const val MIN_OPACITY = 0.6f
    }
}
