/*
 * Fragment screen where the user picks a destination account and an amount, then starts a deposit
 * transaction through ENETSViewModel. loadData asks the view model for the transfer-to account
 * list. The list observer stores the terms link and the note, and shows the first account's
 * formatted label. The account number and product code are later found again by matching that
 * label. Continue clears WebView storage and cookies, then calls buildTxnRequestDeposit. A model
 * posted to mCurrentEnetModelForDialogLiveData opens a result dialog; when it closes, the screen
 * sends a fragment result and navigates back.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradedeposit

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DepositEnetScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.local.KEY_VALUE_REFRESH_ENETS_HISTORY
import com.fenlaza.pmobile3.local.REQUEST_KEY_DEPOSIT_ENET
import com.fenlaza.pmobile3.model.WithDrawTermConditionModify
import com.fenlaza.pmobile3.model.responseapimodel.TransftoAcctsModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.MeAccountListModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogBottomSheetDisclaimer
import com.fenlaza.pmobile3.ui.common.DialogSwitchTransferAccount
import com.fenlaza.pmobile3.ui.common.DialogTermAndCondition
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showEnetsDialogResponse
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText
import com.fenlaza.pmobile3.viewmodels.profile.depositfunds.ENETSViewModel

class DepositEnetScreen : BaseFragment() {
    private val mENETSViewModel: ENETSViewModel by viewModels()
    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null-safe call
     * and does nothing once the view is gone.
     */
    private var mBinding: DepositEnetScreenBinding? = null
    /**
     * Filled from the account-list response and passed to the terms dialog; stays null until that
     * response arrives.
     */
    private var mTradeDepositTermUrl: String? = null
    /**
     * Cleaned note text, shared by both the note disclaimer and the info disclaimer.
     */
    private var mTradeDepositNote: String = ""
    /**
     * Held so dismissDialogFromAppsFlyers can close the result dialog from outside this fragment.
     */
    private var dialogGlobal: Dialog? = null

    override fun loadData() {
        super.loadData()
        context?.let {
            mENETSViewModel.getTradePositionTransferIntoAccount(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before views and events, so a value the view model already
        // holds is shown as soon as the listeners exist.
        initObserver()
        initViews()
        initEvents()
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DepositEnetScreenBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
        // LiveData gives its latest value to each new observer, so clearing it here keeps a
        // re-created view from opening the same result dialog again.
        mENETSViewModel.mCurrentEnetModelForDialogLiveData.value = null
    }

    private fun initObserver() {
        mENETSViewModel.mListTransferToAccount.observe(
            viewLifecycleOwner
        ) {
            mTradeDepositTermUrl = it.termsCondUrl
            // Turns each literal backslash-n pair into the platform line separator, then removes
            // any remaining backslashes; for example a\nb becomes a, a line break, then b.
            mTradeDepositNote = it.notes.replace("\\n", System.getProperty("line.separator"))
                .replace("\\", "")
            val listAccount = it.transferToAccts
            // The first account is the default choice; if the list is null or empty, the label is
            // set to null and shows no text.
            mBinding?.tvTransferAccount?.text = listAccount?.firstOrNull()?.formatAcct
        }

        mENETSViewModel.mCurrentEnetModelForDialogLiveData.observe(
            viewLifecycleOwner
        ) { model ->
            if (model != null) {
                dialogGlobal = activity?.let {
                    // On close, the dialog posts an empty REQUEST_KEY_DEPOSIT_ENET result to the
                    // activity's fragment manager before going back, so whoever listens for that
                    // key can react.
                    it.showEnetsDialogResponse(model) {
                        activity?.supportFragmentManager?.setFragmentResult(
                            REQUEST_KEY_DEPOSIT_ENET,
                            bundleOf()
                        )
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }
    }

    private fun showDialogSwitchAccount() {
        // Does nothing until the account list has loaded.
        mENETSViewModel.mListTransferToAccount.value?.transferToAccts?.let { listAccount ->
            DialogSwitchTransferAccount<MeAccountListModel>().addOptions(
                listAccount.map {
                    // Only the formatted label is copied into each option, so the selection is
                    // later matched back to the full account by that label.
                    TransftoAcctsModel(formatAcct = it.formatAcct)
                }, mBinding?.tvTransferAccount?.text.toString()
            )
                .build(childFragmentManager)
                .setOnOptionClick { dialog, item ->
                    mBinding?.tvTransferAccount?.text = item.formatAcct
                    dialog.dismiss()
                }
        }
    }

    private fun initEvents() {
        mBinding?.let { safeBinding ->
            safeBinding.tvTransferAccount.setOnClickListener(this)
            safeBinding.ivInfo.setOnClickListener(this)
            safeBinding.btnBack.setOnClickListener(this)
            safeBinding.tvTermDeposit.setOnClickListener(this)
            safeBinding.tvTradeDepositNote.setOnClickListener(this)
            safeBinding.edtTradeDepositAmount.addNumericValueChangedListener(object :
                AutoFormatEditText.AutoFormatEditTextWatcher {
                override fun onChanged(newValue: String) {
                    // The button is enabled only while the parsed amount lies in
                    // MIN_AMOUNT..MAX_AMOUNT, bounds included; for example 999 keeps it disabled
                    // and 1000 enables it.
                    safeBinding.tvButtonDepositContinue.setEnableButton(
                        newValue.convertStringToNumber() in MIN_AMOUNT..MAX_AMOUNT
                    )
                }

                override fun onCleared() {
                }
            })
            safeBinding.tvButtonDepositContinue.setOnClickListener(this)
        }
    }

    /**
     * Views are compared by identity to choose the action; the base class's onClick runs after
     * each of them, but only while the binding exists.
     */
    override fun onClick(v: View?) {
        mBinding?.let { safeBinding ->
            when {
                v === safeBinding.btnBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }

                v === safeBinding.tvTransferAccount -> {
                    showDialogSwitchAccount()
                }

                v === safeBinding.tvTermDeposit -> {
                    DialogTermAndCondition.newInstance(
                        WithDrawTermConditionModify(
                            getString(R.string.electronicTermsConditionContent),
                            mTradeDepositTermUrl, true
                        )
                    )
                        .show(childFragmentManager, TAG_DIALOG_TERM)
                }

                v === safeBinding.tvTradeDepositNote -> {
                    DialogBottomSheetDisclaimer.newInstance(
                        getString(R.string.noteLabel),
                        mTradeDepositNote
                    )
                        .show(childFragmentManager)
                }

                v === safeBinding.tvButtonDepositContinue -> {
                    // isCheckAmount adds a tighter upper limit than the button's range, so
                    // 2,000,000 enables the button but is refused here with an alert.
                    if (isCheckAmount()) {
                        // Reset WebView storage and cookies before starting the payment request
                        WebStorage.getInstance().deleteAllData()
                        // Passing null means no callback is waited for; flush then writes the
                        // cookie changes to storage.
                        CookieManager.getInstance().removeAllCookies(null)
                        CookieManager.getInstance().flush()

                        activity?.let {
                            // The amount is parsed to a Double and turned back into a string, so
                            // the request gets the plain number rather than the text as the user
                            // formatted it.
                            mENETSViewModel.buildTxnRequestDeposit(
                                it,
                                getAccountNo(),
                                safeBinding.edtTradeDepositAmount.text.toString()
                                    .convertStringToDouble()
                                    .toString(),
                                getProduct()
                            ) {
                                // This callback posts an empty result under
                                // KEY_VALUE_REFRESH_ENETS_HISTORY, keyed for refreshing the
                                // history.
                                activity?.supportFragmentManager?.setFragmentResult(
                                    KEY_VALUE_REFRESH_ENETS_HISTORY,
                                    bundleOf()
                                )
                            }
                        }
                    }
                }

                v === safeBinding.ivInfo -> {
                    DialogBottomSheetDisclaimer.newInstance(
                        getString(R.string.eNETSInformationLabel),
                        mTradeDepositNote
                    )
                        .show(childFragmentManager)
                }
            }
            super.onClick(v)
        }
    }

    private fun isCheckAmount(): Boolean {
        mBinding?.edtTradeDepositAmount?.text.toString().run {
            // Any amount at or above LIMIT_AMOUNT_VALID is refused with an alert, and no request
            // is sent.
            if (convertStringToDouble() >= LIMIT_AMOUNT_VALID) {
                context?.showAlertDialog(getString(R.string.invalidAmountLowerThan1000000))
                return false
            }
        }
        return true
    }

    private fun getProduct(): Int {
        // Finds the account whose formatted label equals the text on screen; if the list is
        // missing or nothing matches, the result is 0.
        mENETSViewModel.mListTransferToAccount.value?.let {
            it.transferToAccts?.let { list ->
                val account = list.firstOrNull { accountModel ->
                    accountModel.formatAcct == mBinding?.tvTransferAccount?.text
                }
                return account?.product?.toInt() ?: 0
            }
        }
        return 0
    }

    private fun getAccountNo(): String {
        // Uses the same label match as getProduct; if the list is missing or nothing matches, the
        // result is an empty string.
        mENETSViewModel.mListTransferToAccount.value?.let {
            it.transferToAccts?.let { list ->
                val account = list.firstOrNull { accountModel ->
                    accountModel.formatAcct == mBinding?.tvTransferAccount?.text
                }
                return account?.acctNo ?: ""
            }
        }
        return ""
    }

    private fun initViews() {
        mBinding?.let {
            // The info icon is always made visible here, so its disclaimer can be opened.
            it.ivInfo.visibility = View.VISIBLE
            setDecimalFiltersFromTo(it.edtTradeDepositAmount)
            it.root.setHideKeyboardOnTouchOutside()
        }
    }

    private fun setDecimalFiltersFromTo(etFromValue: AutoFormatEditText) {
        etFromValue.apply {
            // The amount field is limited to PRECISION digits with SCALE decimal places.
            setPrecision(PRECISION)
            setScale(SCALE)
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    companion object {
        const val TAG_DIALOG_TERM = "TAG_DIALOG_TERM"
        const val DEPOSIT_TERM_URL = "DEPOSIT_TERM_URL"
        private const val MIN_AMOUNT = 1000f
        private const val MAX_AMOUNT = 100000000000f
        /**
         * Stricter than MAX_AMOUNT; isCheckAmount checks it only when Continue is pressed.
         */
        private const val LIMIT_AMOUNT_VALID = 1000000f
        const val PRECISION = 11
        const val SCALE = 2
    }
}
