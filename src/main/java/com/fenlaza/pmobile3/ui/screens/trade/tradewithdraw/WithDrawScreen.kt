/*
 * Runs a cash withdrawal form. On every resume it relabels the fields and, unless the decrypted
 * session account type equals the F account type, asks WithDrawViewModel for form info while a
 * shimmer replaces the form. The form-info observer fills the currency, method, amount, reward,
 * account and process-date defaults and wires a picker dialog to each one. The method string held
 * in mWithDrawalMethod then decides which field groups are visible and which inputs must be
 * non-blank before text watchers enable the submit button. Submission follows one of two paths
 * chosen by isEnableOptions: a validate request through WithdrawnAndHistoryViewModel with an
 * encrypted password, or a WithdrawInfoModel validated through WithDrawViewModel that opens a
 * confirmation dialog when an auth token comes back.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradewithdraw

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.WithDrawMethod
import com.fenlaza.pmobile3.databinding.FragmentCrashWithdrawalStockBinding
import com.fenlaza.pmobile3.extensions.setDigits
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.textViewChange
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.getAppString
import com.fenlaza.pmobile3.extensions.getPassWordWithPolicy
import com.fenlaza.pmobile3.extensions.formatDecimal
import com.fenlaza.pmobile3.extensions.isMatchesRegex
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.dialog.showCommonDialogFragment
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_LOAD_WITHDRAW_EVERY_TIME
import com.fenlaza.pmobile3.model.DialogInput
import com.fenlaza.pmobile3.model.RewardOption
import com.fenlaza.pmobile3.model.WithdrawInfoModel
import com.fenlaza.pmobile3.model.WithdrawalType
import com.fenlaza.pmobile3.model.WithdrawalforminfoModel
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.CalendarDialog
import com.fenlaza.pmobile3.ui.common.DialogFundSource
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showDialogConfirmDataWithDraw
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.TimeUtils
import com.fenlaza.pmobile3.viewmodels.trade.TradeWithdrawFeatureShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.WithDrawViewModel
import com.fenlaza.pmobile3.viewmodels.usso.WithdrawnAndHistoryViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Keeps every picker selection in plain fields (currency index, method string, account index,
 * reward index). Each form-info delivery rebuilds those fields, and both submit paths read them
 * back when they build their requests.
 */
class WithDrawScreen : BaseFragment() {

    /**
     * Read from IS_ENABLE_OPTIONS in onCreate. When true, the submit button goes through
     * submitWithdrawalFormUSSO, and the same flag is passed to getWithdrawFormInfo on each resume.
     */
    private var isEnableOptions: Boolean = false

    /**
     * Millisecond time of the date last picked in CalendarDialog. It stays null until the first
     * pick and is handed back to CalendarDialog.newInstance each time the date field is tapped.
     */
    private var mCurrentTimeST: Long? = null

    /**
     * Set in onCreateView and cleared in onDestroyView. Every helper reaches views through
     * ?.apply, so a callback that arrives after the view is gone does nothing.
     */
    private var mWithDrawScreenBinding: FragmentCrashWithdrawalStockBinding? = null

    /**
     * Built with a direct constructor inside lazy, so it belongs to this fragment instance alone
     * and is not kept in a ViewModelStore; a recreated fragment starts with a new one.
     */
    internal val mWithDrawViewModel: WithDrawViewModel by lazy { WithDrawViewModel() }

    /**
     * Scoped to the nav_graph_dash_board back stack entry, so other screens in that graph share
     * it. Here it only receives the STOCK success flag after a successful withdrawal.
     */
    internal val mTradeWithdrawFeatureShareViewModel: TradeWithdrawFeatureShareViewModel by navGraphViewModels(
        R.id.nav_graph_dash_board
    )
    /**
     * Also created per fragment instance with lazy. It carries the validate and submit requests of
     * the options path, and the submit call reads the latest validate response back from its
     * LiveData.
     */
    private val ussoViewModel: WithdrawnAndHistoryViewModel by lazy { WithdrawnAndHistoryViewModel() }

    /**
     * Captured when the fragment object is constructed, before onCreate switches to English, and
     * passed to setLocale again in onDestroyView.
     */
    private val localeDefault = Locale.getDefault()

    /**
     * Compared with ProductFlag product ids to decide whether to log the bonds screen event and
     * which analytics call logWithdrawalEvent makes. It is empty when the argument is absent.
     */
    private var productType: String = ""
    /**
     * Current withdrawal method, held either as a WithDrawMethod method name or as that method's
     * numeric value in text form. Both forms are matched in setupViewsWithMethods and in
     * invalidBtnSubmitByAmountAndPurpose, and an empty string falls into their else branches.
     */
    var mWithDrawalMethod: String = ""
    /**
     * Index into withdrawalTypes for the chosen currency. It starts at 0, so the first currency's
     * methods load before any pick, and afterwards it takes the position reported by the currency
     * dialog, whose list is that same withdrawalTypes.
     */
    private var mIndexCurrency: Int? = 0

    /**
     * Index into otherAccounts for the nominated account. It is reset to 0 on each form-info
     * delivery and changed only by the account picker, and both submit paths index the list with
     * it directly.
     */
    private var indexAccountNoOptionSelected = 0
    /**
     * Index into rewardOptions. It is set by the reward picker or, when coming from market data,
     * to the option whose code matches the product's withdrawal code; that assignment runs only
     * after isSelectedRewardIn has confirmed a match.
     */
    private var indexRewardsSelected = 0

    /**
     * Holds the latest alert or confirmation dialog so dismissDialogFromAppsFlyers can close it.
     * Each new dialog replaces the previous reference.
     */
    var dialogGlobal: Dialog? = null

    /**
     * Starts true and becomes false on the first form-info delivery. The fragment-result listener
     * in initListener acts only while it is still true.
     */
    private var isCallAlertDialog: Boolean = true

    /**
     * Null when the fragment has no arguments. When arguments exist but the key is absent,
     * getBoolean gives false; callers compare with == true, so both null and false mean the normal
     * entry.
     */
    internal val isFromMarketDataScreen: Boolean? by lazy {
        arguments?.getBoolean(FROM_MARKET_DATA_SCREEN)
    }

    /**
     * Parcelable product supplied only by the four-argument newInstance. Its
     * withdrawalCodeSelected preselects the reward, and its retailPrice fills the amount.
     */
    private val subscriptionProduct: NewSubscription? by lazy {
        arguments?.getParcelable(SUBSCRIPTION_PRODUCT_INFO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This literal key must match the one used in both newInstance factories; with no
        // arguments productType stays empty and no product-specific event is logged.
        productType = arguments?.getString("ARG_PRODUCT_TYPE", "") ?: ""
        isEnableOptions = arguments?.getBoolean(IS_ENABLE_OPTIONS) ?: false
        // Runs before the view is inflated so that labels loaded afterwards use English resources;
        // onDestroyView applies the locale captured at construction again.
        setLocale(Locale.ENGLISH)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mWithDrawScreenBinding = FragmentCrashWithdrawalStockBinding.inflate(inflater)
        return mWithDrawScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers use viewLifecycleOwner, so they are removed with the view and added again
        // when a new view is created.
        initObserver()

        initListener()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume rather than once per view, so labels and the amount decimal filter
        // are reapplied after returning from another screen. The form-info request below is
        // likewise repeated on each resume.
        initViews()
        isSensitivePage = true
        // Only the bonds product logs this screen event.
        if (productType == ProductFlag.BONDS.nameID.product) {
            FirebaseExt.logTradeBondsEvent(
                "cash_withdrawal",
                "screen_name" to "Trade_Bonds_Withdrawal"
            )
        }

        // Call api
        context?.let {

            // The account type is stored encrypted under ACCOUNT_TYPE_SESSION. Calling toString on
            // a null result gives the text "null", which does not equal the F account value, so
            // the request below is still sent.
            val accountType =
                EncryptUtil.decryptData(it, "ACCOUNT_TYPE_SESSION").toString()

            // For an F account no request is made, so the observers never fire and the form keeps
            // only the static labels from initViews.
            if (accountType != AccountType.F_ACCOUNT.accountType) {
                // The trailing lambda's flag goes straight to showShimmerLoading, where true hides
                // the form and the submit button and false shows them again.
                mWithDrawViewModel.getWithdrawFormInfo(
                    it,
                    accountType,
                    isEnableOptions,
                    false
                ) { isShow ->
                    showShimmerLoading(isShow)
                }
            }
        }
    }

    private fun initViews() {
        mWithDrawScreenBinding?.apply {
            iclWidthDrawCurrency.tvTitleField.text = getString(R.string.currencyLabel)
            iclWidthDrawAmount.textInputLayoutWithDraw.hint = getString(R.string.amountLabel)

            (parentFragment as? WithDrawScreenBase)?.apply {
                setDecimalFiltersFromTo(iclWidthDrawAmount.edtWithDraw)
            }

            iclWidthDrawAccountHolderName.textInputLayoutWithDraw.hint =
                getString(R.string.accountHolderNameLabel)
            iclWidthDrawBank.textInputLayoutWithDraw.hint = getString(R.string.bankLabel)
            iclWidthDrawBranch.textInputLayoutWithDraw.hint =
                getString(R.string.branchCountryStateLabel)
            iclWidthDrawBankACNo.textInputLayoutWithDraw.hint = getString(R.string.bankACNoLabel)
            iclWidthDrawBankSwCode.textInputLayoutWithDraw.hint =
                getString(R.string.bankSwiftCodeLabel)
            iclWidthDrawIntermediaryBank.textInputLayoutWithDraw.hint =
                getString(R.string.intermediaryBankLabel)
            iclWidthDrawIntermediaryBankSwCode.textInputLayoutWithDraw.hint =
                getString(R.string.intermediaryBankSwCodeLabel)
            iclWidthDrawOtherDetail.textInputLayoutWithDraw.hint =
                getString(R.string.otherDetailLabel)
            iclWidthDrawAccountNo.tvTitleField.text = getString(R.string.accountNoLabel)
            iclWidthDrawPurpose.textInputLayoutWithDraw.hint =
                getString(R.string.thePurposeOfLabel)

            iclWidthDrawRewards.tvTitleField.setText(R.string.rewardLabel)
            iclWidthDrawRemark.textInputLayoutWithDraw.apply {
                hint = getString(R.string.remarksLabel)
            }

            iclWidthDrawBankName.textInputLayoutWithDraw.hint = getString(R.string.bankNameLabel)
            iclWidthDrawBankName.edtWithDraw.apply {
                // Restricts the cheque bank name to ASCII letters, digits and hyphens, so spaces
                // and punctuation cannot be typed.
                setDigits("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890-")
            }

            iclWidthDrawProgressDate.tvLabel.text = getString(R.string.ValueProcessDateLabel)
            textInputLayoutPwConfirm.hint = getString(R.string.passwordLabel)
            edtWithDrawPassword.setSwitchPasswordDialog()
        }
    }

    /**
     * Applies the locale to the configuration object taken from this fragment's resources.
     * onCreate passes English and onDestroyView passes the locale captured at construction.
     */
    private fun setLocale(locale: Locale) {
        val configuration = resources.configuration
        configuration.setLocale(locale)
        context?.applicationContext?.createConfigurationContext(configuration)
    }

    companion object {

        /**
         * Tags for dialogs shown on childFragmentManager, one tag per picker kind.
         */
        const val DIALOG_ACCOUNT_NO = "DIALOG_ACCOUNT_NO"
        const val DIALOG_CALENDAR = "DIALOG_CALENDAR"
        const val DIALOG_CURRENCY_METHOD = "DIALOG_CURRENCY_METHOD"
        const val DIALOG_REWARD = "DIALOG_REWARD"
        const val DIALOG_WITHDRAWAL_METHOD = "DIALOG_WITHDRAWAL_METHOD"

        const val OFF_SET_WITHDRAW = 80

        /**
         * Selects the branch in submitWithdrawalFormUSSO: TYPE_VALIDATE posts the validate
         * request, and any other value posts the submit request using the auth token from the last
         * validate response.
         */
        const val TYPE_VALIDATE = 1
        const val TYPE_SUBMITSSION = 2

        /**
         * Number of fraction digits passed to formatDecimal whenever an amount is written into the
         * amount field.
         */
        const val MAX_DECIMAL = 2
        const val PRECISION: Int = 16
        const val SCALE: Int = 2
        /**
         * Argument keys read back in onCreate and by the lazy properties; the product type key is
         * the only one written as a literal.
         */
        const val IS_ENABLE_OPTIONS = "IS_ENABLE_OPTIONS"
        const val FROM_MARKET_DATA_SCREEN = "FROM_MARKET_DATA_SCREEN"
        const val POEMS_REWARDS = "POEMS_REWARDS"
        const val SUBSCRIPTION_PRODUCT_INFO = "SUBSCRIPTION_PRODUCT_INFO"

        /**
         * Factory for the normal entry. Because FROM_MARKET_DATA_SCREEN is absent, getBoolean
         * returns false, and subscriptionProduct is null.
         */
        @JvmStatic
        fun newInstance(productType: String, isEnableOptions: Boolean) =
            WithDrawScreen().apply {
                arguments = bundleOf(
                    "ARG_PRODUCT_TYPE" to productType,
                    IS_ENABLE_OPTIONS to isEnableOptions
                )
            }

        /**
         * Factory for entry from market data. The subscription product supplies the reward code
         * and amount to preselect, and the currency picker then uses the market-data version of
         * the method setup.
         */
        fun newInstance(
            productType: String,
            isEnableOptions: Boolean,
            isFromMarketDataScreen: Boolean,
            subscriptionProduct: NewSubscription
        ) =
            WithDrawScreen().apply {
                arguments = bundleOf(
                    "ARG_PRODUCT_TYPE" to productType,
                    IS_ENABLE_OPTIONS to isEnableOptions,
                    FROM_MARKET_DATA_SCREEN to isFromMarketDataScreen,
                    SUBSCRIPTION_PRODUCT_INFO to subscriptionProduct
                )
            }
    }

    /**
     * Handles the submit button, the process-date field and the terms text, all registered against
     * this fragment in initListener. The currency, reward, account and method pickers use their
     * own listeners.
     */
    override fun onClick(v: View?) {
        super.onClick(v)

        mWithDrawScreenBinding?.apply {

            when (v) {
                tvButtonWithdrawalSubmit -> {
                    // Acts only while invalidBtnSubmitByAmountAndPurpose has left the button
                    // enabled.
                    when (tvButtonWithdrawalSubmit.isEnabled) {
                        true -> {
                            // isEnableOptions chooses the path: a validate request through
                            // WithdrawnAndHistoryViewModel, or a WithdrawInfoModel validated
                            // through WithDrawViewModel.
                            if (isEnableOptions) {
                                submitWithdrawalFormUSSO(TYPE_VALIDATE)
                            } else {
                                submitWithdrawalForm()
                            }
                        }
                        else -> Unit
                    }
                }
                iclWidthDrawProgressDate.tvDateProcess -> {
                    // v is the date TextView itself, and the calendar callback writes the picked
                    // date back into it.
                    setCalendarDialog(v)
                }
                tvTermWithdraw -> {
                    WithDrawScreenBase.showTermAndCondition(requireContext(), childFragmentManager)
                }
            }
        }
    }

    /**
     * The terms text, the submit button and the data layout are hidden together while the shimmer
     * shows, and all three return together when it stops.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        mWithDrawScreenBinding?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            tvTermWithdraw.visibility = if (isShow) View.GONE else View.VISIBLE
            tvButtonWithdrawalSubmit.visibility = if (isShow) View.GONE else View.VISIBLE
            layoutData.visibility = if (isShow) View.GONE else View.VISIBLE
        }
    }

    /**
     * Clears the typed inputs and the password. The reward description field, the picker labels
     * and all stored indexes and the method are left unchanged.
     */
    fun resetAllField() {
        mWithDrawScreenBinding?.apply {
            iclWidthDrawAmount.edtWithDraw.setText("")
            iclWidthDrawAccountHolderName.edtWithDraw.setText("")
            iclWidthDrawBank.edtWithDraw.setText("")
            iclWidthDrawBranch.edtWithDraw.setText("")
            iclWidthDrawBankACNo.edtWithDraw.setText("")
            iclWidthDrawBankSwCode.edtWithDraw.setText("")
            iclWidthDrawIntermediaryBank.edtWithDraw.setText("")
            iclWidthDrawIntermediaryBankSwCode.edtWithDraw.setText("")
            iclWidthDrawOtherDetail.edtWithDraw.setText("")
            iclWidthDrawPurpose.edtWithDraw.setText("")
            iclWidthDrawBankName.edtWithDraw.setText("")
            iclWidthDrawRemark.edtWithDraw.setText("")
            edtWithDrawPassword.setText("")
        }
    }

    /**
     * Does nothing until form info with processDates has arrived, because the dialog is built only
     * from that list.
     */
    private fun setCalendarDialog(v: View?) {
        val calendarDialog =
            mWithDrawViewModel.mListWithdrawFormInfo.value?.processDates?.let { items ->
                CalendarDialog.newInstance(items as ArrayList<String>, mCurrentTimeST)
            }
        calendarDialog?.show(childFragmentManager, DIALOG_CALENDAR)
        // The callback is attached after show. The picked time is kept for the next open and
        // written with the English pattern dd MMM yyyy, the same pattern updateViewsWithData uses
        // for the first process date, and the submit paths convert that text to yyyyMMdd.
        calendarDialog?.callBack = { date ->
            mCurrentTimeST = date
            (v as TextView).text = SimpleDateFormat(
                "dd MMM yyyy",
                Locale.ENGLISH
            ).format(date)
        }
    }

    /**
     * Shows the field group for the given method and hides the others. Each method matches either
     * its name or its value as text. It runs whenever the method label changes and clears the
     * password each time, so the password has to be typed again after switching method.
     */
    private fun setupViewsWithMethods(method: String) {
        mWithDrawScreenBinding?.apply {
            when {
                method == WithDrawMethod.TELEGRAPHIC_TRANSFER.method ||
                    method == WithDrawMethod.TELEGRAPHIC_TRANSFER.value.toString() -> {
                    // The telegraphic group is shown and the transfer group hidden.
                    // setViewsDeposit is not called in this branch; the shared bank account number
                    // field is shown by the telegraphic group.
                    setViewsTelegraphic(show = true)
                    setViewsTransferAccount()
                    iclWidthDrawRewards.root.visibility = View.GONE
                }
                method == WithDrawMethod.TRANSFER_TO_ANOTHER_ACCOUNT.method ||
                    method == WithDrawMethod.TRANSFER_TO_ANOTHER_ACCOUNT.value.toString() -> {
                    setViewsTransferAccount(show = true)
                    setViewsTelegraphic()
                    setViewsDeposit()
                    iclWidthDrawRewards.root.visibility = View.GONE
                }
                // For POEMS rewards all three optional groups are hidden and only the reward
                // picker is shown.
                method == WithDrawMethod.POEMS_REWARDS.method ||
                    method == WithDrawMethod.POEMS_REWARDS.value.toString() -> {
                    iclWidthDrawRewards.root.visibility = View.VISIBLE
                    // Writes the first reward option's text and amount into the form. With no form
                    // info or no reward options, both fields keep their previous values.
                    mWithDrawViewModel.mListWithdrawFormInfo.value?.apply {
                        rewardOptions?.firstOrNull()?.run {
                            iclWidthDrawRewards.tvCurrency.text = this.text
                            iclWidthDrawAmount.edtWithDraw.setText(amount.formatDecimal(0, MAX_DECIMAL))
                        }
                    }

                    setViewsTelegraphic()
                    setViewsTransferAccount()
                    setViewsDeposit()
                }
                method == WithDrawMethod.QUICK_CHEQUE_DEPOSIT.method ||
                    method == WithDrawMethod.QUICK_CHEQUE_DEPOSIT.value.toString() -> {
                    // setViewsDeposit(show = true) must come after setViewsTelegraphic(), because
                    // both set iclWidthDrawBankACNo; in the reverse order the cheque path would
                    // end with the account number hidden.
                    setViewsTransferAccount()
                    setViewsTelegraphic()
                    setViewsDeposit(show = true)
                    iclWidthDrawRewards.root.visibility = View.GONE
                }
                else -> {
                    setViewsTelegraphic()
                    setViewsTransferAccount()
                    setViewsDeposit()
                    iclWidthDrawRewards.root.visibility = View.GONE
                }
            }
            edtWithDrawPassword.setText("")
            edtWithDrawPassword.clearFocus()
        }
    }

    /**
     * Eight telegraphic inputs. The bank account number among them is also part of the deposit
     * group, so whichever of the two calls runs last decides its visibility.
     */
    private fun setViewsTelegraphic(show: Boolean = false) {
        val visibility = if (show) View.VISIBLE else View.GONE
        mWithDrawScreenBinding?.apply {
            iclWidthDrawAccountHolderName.root.visibility = visibility
            iclWidthDrawBank.root.visibility = visibility
            iclWidthDrawBranch.root.visibility = visibility
            iclWidthDrawBankACNo.root.visibility = visibility
            iclWidthDrawBankSwCode.root.visibility = visibility
            iclWidthDrawIntermediaryBank.root.visibility = visibility
            iclWidthDrawIntermediaryBankSwCode.root.visibility = visibility
            iclWidthDrawOtherDetail.root.visibility = visibility
        }
    }

    /**
     * Also re-evaluates the submit button, since a method switch changes which fields are
     * required. Every branch of setupViewsWithMethods calls this function, so each method change
     * triggers that check.
     */
    private fun setViewsTransferAccount(show: Boolean = false) {
        val visibility = if (show) View.VISIBLE else View.GONE
        mWithDrawScreenBinding?.apply {
            iclWidthDrawAccountNo.root.visibility = visibility
            iclWidthDrawPurpose.root.visibility = visibility
        }

        invalidBtnSubmitByAmountAndPurpose()
    }

    private fun setViewsDeposit(show: Boolean = false) {
        val visibility = if (show) View.VISIBLE else View.GONE
        mWithDrawScreenBinding?.apply {
            iclWidthDrawBankACNo.root.visibility = visibility
            iclWidthDrawBankName.root.visibility = visibility
        }
    }

    private fun initListener() {
        mWithDrawScreenBinding?.apply {
            // Tapping outside an input hides the keyboard across the whole form body.
            rootBody.setHideKeyboardOnTouchOutside()

            tvButtonWithdrawalSubmit.setOnClickListener(this@WithDrawScreen)

            iclWidthDrawProgressDate.tvDateProcess.setOnClickListener(this@WithDrawScreen)

            // The amount field is an AutoFormatEditText, and its numeric-change callback takes the
            // place of a plain watcher here. Only onChanged re-runs the submit check.
            iclWidthDrawAmount.edtWithDraw.addNumericValueChangedListener(object :
                AutoFormatEditText.AutoFormatEditTextWatcher {
                override fun onChanged(newValue: String?) {
                    invalidBtnSubmitByAmountAndPurpose()
                }

                override fun onCleared() {}
            })
            // These inputs feed the required-field check. The intermediary bank fields, the remark
            // and the reward description are not watched because the check never requires them.
            iclWidthDrawBankACNo.edtWithDraw.submitButtonWatchStatus()
            edtWithDrawPassword.submitButtonWatchStatus()
            iclWidthDrawAccountHolderName.edtWithDraw.submitButtonWatchStatus()
            iclWidthDrawBranch.edtWithDraw.submitButtonWatchStatus()
            iclWidthDrawBankSwCode.edtWithDraw.submitButtonWatchStatus()
            iclWidthDrawBankName.edtWithDraw.submitButtonWatchStatus()
            iclWidthDrawOtherDetail.edtWithDraw.submitButtonWatchStatus()
            iclWidthDrawBank.edtWithDraw.submitButtonWatchStatus()

            // Terms taps are routed to onClick, which opens the terms dialog.
            tvTermWithdraw.clickLink(this@WithDrawScreen)

            // Any change to the method label, whether from a dialog pick or from the default
            // chosen in setUpDialogWithdraw, rebuilds the visible groups from mWithDrawalMethod.
            // For that reason the method is assigned before the label wherever both change.
            tvWidthDrawMethod.textViewChange {
                setupViewsWithMethods(mWithDrawalMethod)
            }
        }

        // Using set Fragment Result
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_LOAD_WITHDRAW_EVERY_TIME, viewLifecycleOwner
        ) { _, _ ->
            if (isCallAlertDialog) {
                lifecycleScope.launchWhenResumed {
                }
            }
        }

        mWithDrawScreenBinding?.run {
            this.iclWidthDrawPurpose?.run {
                edtWithDraw?.run {
                    // Purpose uses a full TextWatcher; only afterTextChanged does any work,
                    // re-running the submit check the same way the other watched fields do.
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            invalidBtnSubmitByAmountAndPurpose()
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }
                    })
                }
            }
        }
    }

    /**
     * Lets any edit text in this form feed the shared submit check through the watchText
     * extension.
     */
    private fun AppCompatEditText.submitButtonWatchStatus() {
        this.watchText {
            invalidBtnSubmitByAmountAndPurpose()
        }
    }

    /**
     * Loads the method list of the currency at mIndexCurrency, installs the method picker and
     * chooses a default method. From market data the POEMS_REWARDS entry is selected and its views
     * are set up directly; otherwise the first supported type becomes the method. Without form
     * info or supported types, nothing changes.
     */
    private fun setUpDialogWithdraw() {
        mWithDrawScreenBinding?.apply {
            mIndexCurrency?.let { index ->
                val supportTypes = mWithDrawViewModel.mListWithdrawFormInfo.value?.withdrawalTypes?.get(
                    index
                )?.supportedWithdrawalType

                supportTypes?.apply types@{

                    tvWidthDrawMethod.setOnClickListener {
                        // Each tap builds a new dialog from the list captured at setup time, so
                        // the list changes only when this function runs again.
                        val dialogFragment = DialogFundSource.newInstance(true).apply {
                            setUpdateData(
                                listData = ArrayList(this@types),
                                title = if (tvWidthDrawMethod.text.isNullOrBlank()) this@types.firstOrNull()?.text
                                    ?: "" else tvWidthDrawMethod.text.toString(),
                                action = { text, value, _ ->
                                    mWithDrawalMethod = value ?: ""
                                    tvWidthDrawMethod.text = text
                                })
                        }

                        dialogFragment.show(childFragmentManager, DIALOG_WITHDRAWAL_METHOD)
                    }

                    // The explicit setupViewsWithMethods call and the return skip the first-entry
                    // default. When no option has the value POEMS_REWARDS, both the label and the
                    // method become empty and the else branch hides every optional group.
                    if (isFromMarketDataScreen == true) {
                        val poemsRewards = this.firstOrNull { it.value == POEMS_REWARDS }
                        tvWidthDrawMethod.text = poemsRewards?.text
                        mWithDrawalMethod = poemsRewards?.value ?: ""
                        setupViewsWithMethods(poemsRewards?.value ?: "")
                        return
                    }

                    // The method is set before the label so the textViewChange listener sees the
                    // new method; an empty type list leaves both empty.
                    mWithDrawalMethod = this.firstOrNull()?.value ?: ""
                    tvWidthDrawMethod.text = this.firstOrNull()?.text ?: ""
                }
            }
        }
    }

    /**
     * Variant used after a currency pick on the market-data entry. It preselects only the
     * POEMS_REWARDS option, and its dialog title is always that option's text rather than the
     * current label.
     */
    private fun setUpDialogWithdrawWhenFromMarketData() {
        mWithDrawScreenBinding?.apply {
            mIndexCurrency?.let { index ->
                val supportTypes = mWithDrawViewModel.mListWithdrawFormInfo.value?.withdrawalTypes?.get(
                    index
                )?.supportedWithdrawalType

                supportTypes?.apply types@{
                    tvWidthDrawMethod.setOnClickListener {
                        val dialogFragment = DialogFundSource.newInstance(true).apply {
                            setUpdateData(
                                listData = ArrayList(this@types),
                                title = this@types.firstOrNull { it.value == POEMS_REWARDS }?.text ?: "",
                                action = { text, value, _ ->
                                    mWithDrawalMethod = value ?: ""
                                    tvWidthDrawMethod.text = text
                                })
                        }

                        dialogFragment.show(childFragmentManager, DIALOG_WITHDRAWAL_METHOD)
                    }

                    // The label shows the option's value rather than its text. mWithDrawalMethod
                    // is assigned first so that the text watcher sees the new method. Both become
                    // empty when no POEMS rewards option exists.
                    mWithDrawalMethod = this.firstOrNull { it.value == POEMS_REWARDS }?.value ?: ""

                    tvWidthDrawMethod.setText(mWithDrawalMethod)
                }
            }
        }
    }

    private fun initObserver() {
        mWithDrawScreenBinding?.apply {
            // Each delivery rebuilds the form: pickers are re-registered, defaults are written
            // again and the account index goes back to 0, so a reload replaces the user's earlier
            // selections.
            mWithDrawViewModel.mListWithdrawFormInfo.observe(viewLifecycleOwner) { result ->

                // form info received, stop reacting to reload requests
                isCallAlertDialog = false

                // check to display Password Field!
                displayConfirmPassword(result)

                // update view with data from api result
                updateViewsWithData(result)
            }

            // A success message marks a STOCK order on the shared view model, whatever productType
            // is, then hands navigation and the toast to setNavigateWhenFinish.
            mWithDrawViewModel.mMessageSuccess.observe(viewLifecycleOwner) { message ->
                mTradeWithdrawFeatureShareViewModel.setOrderSuccessWithTradeFlag(ProductFlag.STOCK)
                setNavigateWhenFinish(message)
            }
        }

        ussoViewModel.onlineFormsWithdrawaValidateLiveData.observe(viewLifecycleOwner) { res ->
            res.handleResult(onSuccess = { _, _ -> })
        }

        ussoViewModel.onlineFormsWithdrawaSubmitLiveData.observe(viewLifecycleOwner) { res ->
            res.handleResult(onSuccess = { _, _ -> })
        }
    }

    /**
     * The password field shows only when passwordRequire is exactly true, and null hides it. That
     * visibility also decides whether invalidBtnSubmitByAmountAndPurpose requires a password.
     */
    private fun displayConfirmPassword(tradeWithdrawFund: WithdrawalforminfoModel) {
        mWithDrawScreenBinding?.textInputLayoutPwConfirm?.apply {
            visibility = if (tradeWithdrawFund.passwordRequire == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * The parent switches to funding history only when it is a WithDrawScreenBase. The toast shows
     * in either case, with empty text when the message is null.
     */
    private fun setNavigateWhenFinish(it: String?) {
        (parentFragment as? WithDrawScreenBase)?.apply {
            this.switchToFundingHistoryBase()
        }
        activity?.showCustomToast(it ?: "")
    }

    /**
     * Runs first on each form-info delivery. It sets up the method picker for the current
     * mIndexCurrency and shows the first currency's code in the currency field.
     */
    private fun initDataFirstLaunch(withdrawalTypes: List<WithdrawalType>?) {
        mWithDrawScreenBinding?.apply {
            setUpDialogWithdraw()

            iclWidthDrawCurrency.tvCurrency.text = withdrawalTypes?.firstOrNull()?.currency ?: ""
        }
    }

    /**
     * Fills every picker default from one form-info result and attaches click handlers that
     * capture that result, so later picks read the lists from the latest delivery.
     */
    private fun updateViewsWithData(withDraw: WithdrawalforminfoModel) {
        mWithDrawScreenBinding?.apply {

            initDataFirstLaunch(withDraw.withdrawalTypes)

            iclWidthDrawCurrency.tvCurrency.setOnClickListener {
                onWithDrawCurrencyClick(withDraw)
            }

            iclWidthDrawAmount.edtWithDraw.apply {
                // From market data the amount is the subscription's retailPrice as text; otherwise
                // it is the first reward option's amount, or empty text when there are no reward
                // options.
                val amount = getAmountFromItemSelected(withDraw.rewardOptions)
                setText(amount.formatDecimal(0, MAX_DECIMAL))
            }

            iclWidthDrawRewards.tvCurrency.setOnClickListener {
                onWithDrawRewardClick(withDraw)
            }

            // The account label defaults to the first other account, and the index is reset so
            // that submission uses the same entry.
            iclWidthDrawAccountNo.tvCurrency.text =
                withDraw.otherAccounts?.firstOrNull()?.text ?: ""
            indexAccountNoOptionSelected = 0
            iclWidthDrawAccountNo.tvCurrency.setOnClickListener {
                onWithDrawAccountNoClick(withDraw)
            }

            // The default date is the first process date, parsed by TimeUtils and shown as dd MMM
            // yyyy. When there are no dates, the field keeps whatever text it already had.
            if (!withDraw.processDates.isNullOrEmpty()) {
                iclWidthDrawProgressDate.tvDateProcess.setText(
                    SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(
                        TimeUtils.getSimpleDateTimeFormat(
                            withDraw.processDates!!.first()
                        )
                    )
                )
            }

            //set item default selected rewards list
            if (isFromMarketDataScreen == true && !isSelectedRewardIn(withDraw.rewardOptions)) {
                iclWidthDrawRewards.tvCurrency.setText("")
            } else {
                iclWidthDrawRewards.tvCurrency.setText(getRewardItemIsSelectedDefault(withDraw.rewardOptions))
            }

            //set selected reward index from market data screen
            if (isFromMarketDataScreen == true && isSelectedRewardIn(
                    withDraw.rewardOptions
                )
            ) {
                // indexRewardsSelected is changed only on this path. In the other cases it keeps
                // its earlier value, which starts at 0.
                indexRewardsSelected =
                    withDraw.rewardOptions?.indexOfFirst { subscriptionProduct?.withdrawalCodeSelected.toString() == it.code }
                        ?: 0
            }
        }
    }

    /**
     * Shows the reward description input only when asked. onWithDrawRewardClick asks when the
     * chosen option's text contains the localized other label.
     */
    private fun setViewRewardsDescription(isShowDescription: Boolean) {
        mWithDrawScreenBinding?.apply {
            iclRewardDescriptionOthers?.run {
                textInputLayoutWithDraw.hint = getString(R.string.descriptionLabel)
                root.visibility = if (isShowDescription) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Closes whichever dialog dialogGlobal last stored; does nothing when none was stored.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * Checks the remark characters, then resolves the nominated account and the reward from the
     * stored indexes and encrypts the password. TYPE_VALIDATE posts the form fields to the
     * validate request; any other type posts the same fields to the submit request with authToken
     * from the last validate response, or empty text when none has arrived. Nothing is posted when
     * the context is gone or encryption returns null.
     */
    fun submitWithdrawalFormUSSO(type: Int) {
        mWithDrawScreenBinding?.apply {
            // The remark is tested against [A-Za-z 0-9]*, which an empty remark satisfies; a null
            // text also counts as valid.
            val isRemarkInvalidPattern = iclWidthDrawRemark.edtWithDraw.text?.let {
                !it.toString().isMatchesRegex("[A-Za-z 0-9]*")
            } ?: false

            when {
                isRemarkInvalidPattern -> {
                    dialogGlobal = this@WithDrawScreen.context?.showAlertDialog(
                        getString(R.string.invalidRemarksCharacterLabel)
                    )
                }
                else -> {
                    // Get from dropdown Option
                    val nominatedBank =
                        mWithDrawViewModel.mListWithdrawFormInfo.value?.run {
                            // Indexes with indexAccountNoOptionSelected, which is reset to 0 on
                            // each form-info delivery and changed by the account picker.
                            if (!otherAccounts.isNullOrEmpty()) {
                                otherAccounts[indexAccountNoOptionSelected]
                            } else {
                                null
                            }
                        }

                    val rewardsOptions =
                        mWithDrawViewModel.mListWithdrawFormInfo.value?.run {
                            if (!rewardOptions.isNullOrEmpty()) {
                                // Indexes with indexRewardsSelected, which the reward picker or
                                // the market-data match sets.
                                rewardOptions[indexRewardsSelected]
                            } else {
                                null
                            }
                        }

                    // getPassWordWithPolicy is applied to the trimmed password before encryption.
                    // The other submit path instead passes the trimmed password to
                    // WithDrawViewModel without this step.
                    val pwPlain =
                        context.getPassWordWithPolicy(
                            edtWithDrawPassword.text.toString().trim()
                        )

                    context?.let { ct ->
                        val password = EncryptUtil.encryptPassWord(
                            ct,
                            pwPlain
                        )

                        password?.apply {
                            when (type) {
                                TYPE_VALIDATE -> {
                                    // Values are read from every input whatever its visibility.
                                    // The bank account number field supplies both
                                    // dcBankAccountNumber and ttBankAccountNumber.
                                    ussoViewModel.postOnlineFormsWithdrawlValidate(
                                        encryptedPIN = this,
                                        accType = EncryptUtil.decryptData(
                                            context ?: return, "ACCOUNT_TYPE_SESSION"
                                        ) ?: "",
                                        amount = iclWidthDrawAmount.edtWithDraw.text.toString().convertStringToDouble(),
                                        currencyCode = iclWidthDrawCurrency.tvCurrency.text.toString(),
                                        valueDate = TimeUtils.convertDateToString(
                                            "yyyyMMdd",
                                            iclWidthDrawProgressDate.tvDateProcess.text.toString()
                                        ),
                                        withdrawalType = mWithDrawalMethod,
                                        remarksFromClient = iclWidthDrawRemark.edtWithDraw.text.toString(),
                                        taAcctNo = nominatedBank?.acctNo ?: "",
                                        taPurpose = iclWidthDrawPurpose.edtWithDraw.text.toString(),
                                        dcBankName = iclWidthDrawBankName.edtWithDraw.text.toString(),
                                        dcBankAccountNumber = iclWidthDrawBankACNo.edtWithDraw.text.toString(),
                                        ttAccountHolderName = iclWidthDrawAccountHolderName.edtWithDraw.text.toString(),
                                        ttBankName = iclWidthDrawBank.edtWithDraw.text.toString(),
                                        ttBankAccountNumber = iclWidthDrawBankACNo.edtWithDraw.text.toString(),
                                        ttBankSwiftCode = iclWidthDrawBankSwCode.edtWithDraw.text.toString(),
                                        ttBranchCountryState = iclWidthDrawBranch.edtWithDraw.text.toString(),
                                        ttIntermediaryBank = iclWidthDrawIntermediaryBank.edtWithDraw.text.toString(),
                                        ttIntermediaryBankSwiftCode = iclWidthDrawIntermediaryBankSwCode.edtWithDraw.text.toString(),
                                        ttOtherDetailsAddress = iclWidthDrawOtherDetail.edtWithDraw.text.toString(),
                                        taSpecialCode = nominatedBank?.spelCd ?: "",
                                        taRemiNo = nominatedBank?.remisierCd ?: "",
                                        rpCode = rewardsOptions?.code ?: "",
                                        rpOthersDescription = iclRewardDescriptionOthers.edtWithDraw.text.toString()
                                    )
                                }
                                else -> {
                                    // Reads the auth token from the last validate response held in
                                    // the LiveData; with no response yet, the submit request
                                    // carries an empty token.
                                    val authToken = ussoViewModel.onlineFormsWithdrawaValidateLiveData.value?.data?.authToken
                                        ?: ""

                                    ussoViewModel.postOnlineFormsWithdrawlSubmit(
                                        authToken = authToken,
                                        accType = EncryptUtil.decryptData(
                                            context ?: return, "ACCOUNT_TYPE_SESSION"
                                        ) ?: "",
                                        amount = iclWidthDrawAmount.edtWithDraw.text.toString().convertStringToDouble(),
                                        currencyCode = iclWidthDrawCurrency.tvCurrency.text.toString(),
                                        valueDate = TimeUtils.convertDateToString(
                                            "yyyyMMdd",
                                            iclWidthDrawProgressDate.tvDateProcess.text.toString()
                                        ),
                                        withdrawalType = mWithDrawalMethod,
                                        remarksFromClient = iclWidthDrawRemark.edtWithDraw.text.toString(),
                                        taAcctNo = nominatedBank?.acctNo ?: "",
                                        taPurpose = iclWidthDrawPurpose.edtWithDraw.text.toString(),
                                        dcBankName = iclWidthDrawBankName.edtWithDraw.text.toString(),
                                        dcBankAccountNumber = iclWidthDrawBankACNo.edtWithDraw.text.toString(),
                                        ttAccountHolderName = iclWidthDrawAccountHolderName.edtWithDraw.text.toString(),
                                        ttBankName = iclWidthDrawBank.edtWithDraw.text.toString(),
                                        ttBankAccountNumber = iclWidthDrawBankACNo.edtWithDraw.text.toString(),
                                        ttBankSwiftCode = iclWidthDrawBankSwCode.edtWithDraw.text.toString(),
                                        ttBranchCountryState = iclWidthDrawBranch.edtWithDraw.text.toString(),
                                        ttIntermediaryBank = iclWidthDrawIntermediaryBank.edtWithDraw.text.toString(),
                                        ttIntermediaryBankSwiftCode = iclWidthDrawIntermediaryBankSwCode.edtWithDraw.text.toString(),
                                        ttOtherDetailsAddress = iclWidthDrawOtherDetail.edtWithDraw.text.toString(),
                                        taSpecialCode = nominatedBank?.spelCd ?: "",
                                        taRemiNo = nominatedBank?.remisierCd ?: "",
                                        rpCode = rewardsOptions?.code ?: "",
                                        rpOthersDescription = iclRewardDescriptionOthers.edtWithDraw.text.toString()
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Path used when options are disabled. It checks the remark characters and, while the purpose
     * field is visible, that purpose is not blank, then builds a WithdrawInfoModel and passes it
     * with the trimmed password to callWithdrawFormValidate.
     */
    private fun submitWithdrawalForm() {
        mWithDrawScreenBinding?.apply {
            val isRemarkInvalidPattern = iclWidthDrawRemark.edtWithDraw.text?.let {
                !it.toString().isMatchesRegex("[A-Za-z 0-9]*")
            } ?: false
            when {
                isRemarkInvalidPattern -> {
                    context?.showAlertDialog(
                        getString(R.string.doNotUseSpecialChar)
                    )
                }
                else -> {
                    // Get from dropdown Option
                    val nominatedBank =
                        mWithDrawViewModel.mListWithdrawFormInfo.value?.run {
                            if (!otherAccounts.isNullOrEmpty()) {
                                otherAccounts[indexAccountNoOptionSelected]
                            } else {
                                null
                            }
                        }

                    val rewardsOptions =
                        mWithDrawViewModel.mListWithdrawFormInfo.value?.run {
                            if (!rewardOptions.isNullOrEmpty()) {
                                rewardOptions[indexRewardsSelected]
                            } else {
                                null
                            }
                        }

                    val valuePurpose = iclWidthDrawPurpose.edtWithDraw.text.toString().trim()
                    val viewPurpose = iclWidthDrawPurpose.root
                    // A blank purpose blocks submission only while the purpose field is visible,
                    // which setupViewsWithMethods does only for transfer to another account.
                    if (valuePurpose.isEmpty() && viewPurpose.visibility == View.VISIBLE) {
                        activity?.supportFragmentManager?.let { fm -> showCommonDialogFragment(fm,
                            dialogInput = DialogInput(
                                message = getString(R.string.validatePurposeLabel)
                            )
                        ) }
                        return
                    }

                    // acctNo and chequeBankAcctNo both come from the bank account number input,
                    // bankAcctNo comes from the other detail input, and payOutAccount, spelCd and
                    // remisserIdCode come from the selected other account, so they are null when
                    // there is none.
                    val withdrawInfoModel = WithdrawInfoModel(
                        withdrawalType = mWithDrawalMethod,
                        currency = iclWidthDrawCurrency.tvCurrency.text.toString(),
                        amount = iclWidthDrawAmount.edtWithDraw.text.toString().convertStringToDouble(),
                        requestDate = TimeUtils.convertDateToString(
                            "yyyyMMdd",
                            iclWidthDrawProgressDate.tvDateProcess.text.toString()
                        ),
                        remarks = iclWidthDrawRemark.edtWithDraw.text.toString(),
                        acctNo = iclWidthDrawBankACNo.edtWithDraw.text.toString(),
                        bankAcctName = iclWidthDrawAccountHolderName.edtWithDraw.text.toString(),
                        bankName = iclWidthDrawBank.edtWithDraw.text.toString(),
                        bankAcctNo = iclWidthDrawOtherDetail.edtWithDraw.text.toString(),
                        bankBranch = iclWidthDrawBranch.edtWithDraw.text.toString(),
                        bankSWIFCode = iclWidthDrawBankSwCode.edtWithDraw.text.toString(),
                        interBankName = iclWidthDrawIntermediaryBank.edtWithDraw.text.toString(),
                        interBankSWIFCode = iclWidthDrawIntermediaryBankSwCode.edtWithDraw.text.toString(),
                        payOutAccount = nominatedBank?.acctNo,
                        spelCd = nominatedBank?.spelCd,
                        remisserIdCode = nominatedBank?.remisierCd,
                        purpose = iclWidthDrawPurpose.edtWithDraw.text.toString(),
                        chequeBankName = iclWidthDrawBankName.edtWithDraw.text.toString(),
                        chequeBankAcctNo = iclWidthDrawBankACNo.edtWithDraw.text.toString(),
                        rewardCode = rewardsOptions?.code,
                        rewardData = iclRewardDescriptionOthers.edtWithDraw.text.toString()
                    )
                    callWithdrawFormValidate(
                        withdrawInfoModel, edtWithDrawPassword.text.toString().trim()
                    )
                }
            }
        }
    }

    /**
     * Logs one cash_withdrawal event for the stock, funds or CFD product type; any other product
     * type, bonds included, logs nothing here. A null currency, amount or method is sent as empty
     * text.
     */
    fun logWithdrawalEvent(widthDrawInfoModel: WithdrawInfoModel) {
        // Log Cash withdrawal to FirebaseAnalytics
        when (productType) {
            ProductFlag.STOCK.nameID.product -> {
                FirebaseExt.logTradeStockEvent(
                    "cash_withdrawal",
                    "currency" to (widthDrawInfoModel.currency ?: ""),
                    "amount" to (widthDrawInfoModel.amount?.toString() ?: ""),
                    "withdrawal_method" to (widthDrawInfoModel.withdrawalType ?: "")
                )
            }
            ProductFlag.FUNDS.nameID.product -> {
                FirebaseExt.logTradeUTEvent(
                    "cash_withdrawal",
                    "currency" to (widthDrawInfoModel.currency ?: ""),
                    "amount" to (widthDrawInfoModel.amount?.toString() ?: ""),
                    "withdrawal_method" to (widthDrawInfoModel.withdrawalType ?: "")
                )
            }
            ProductFlag.CFD.nameID.product -> {
                FirebaseExt.logTradeCFDEvent(
                    "cash_withdrawal",
                    "currency" to (widthDrawInfoModel.currency ?: ""),
                    "amount" to (widthDrawInfoModel.amount?.toString() ?: ""),
                    "withdrawal_method" to (widthDrawInfoModel.withdrawalType ?: "")
                )
            }
        }
    }

    /**
     * The binding is cleared after super so later callbacks skip their view work, and then the
     * locale captured at construction is applied again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mWithDrawScreenBinding = null
        setLocale(localeDefault)
    }

    /**
     * The picked position becomes mIndexCurrency, and the method list is rebuilt for that currency
     * using the setup variant that matches the entry point.
     */
    private fun onWithDrawCurrencyClick(withDraw: WithdrawalforminfoModel) {
        mWithDrawScreenBinding?.apply {

            val dialogFragment = DialogFundSource.newInstance(true).apply {
                setUpdateData(
                    listData = ArrayList(withDraw.withdrawalTypes ?: listOf()),
                    title = if (iclWidthDrawCurrency.tvCurrency.text.isNullOrBlank()) withDraw.withdrawalTypes?.firstOrNull()?.currency
                        ?: "" else iclWidthDrawCurrency.tvCurrency.text.toString(),
                    action = { text, _, pos ->
                        mIndexCurrency = pos
                        iclWidthDrawCurrency.tvCurrency.text = text
                        if (isFromMarketDataScreen == true) setUpDialogWithdrawWhenFromMarketData()
                        else setUpDialogWithdraw()
                    }
                )
            }

            dialogFragment.show(childFragmentManager, DIALOG_CURRENCY_METHOD)
        }
    }

    /**
     * The dialog reports the option text, the option's amount as its second value, and its
     * position. The amount is written into the amount field only when a position comes back, and
     * the description field follows whether the text contains the other label.
     */
    private fun onWithDrawRewardClick(withDraw: WithdrawalforminfoModel) {
        mWithDrawScreenBinding?.apply {
            val dialogFragment = DialogFundSource.newInstance(true).apply {
                setUpdateData(
                    listData = ArrayList(withDraw.rewardOptions ?: listOf()),
                    title = getItemRewardSelectedDefault(withDraw),
                    action = { text, pos, posisitionItem ->
                        posisitionItem?.let { indexItem ->
                            indexRewardsSelected = indexItem
                            iclWidthDrawAmount.edtWithDraw.apply {
                                setAutofill(true)
                                setText(pos.formatDecimal(0, MAX_DECIMAL))
                            }
                        }
                        iclWidthDrawRewards.tvCurrency.text = text
                        text?.run {
                            setViewRewardsDescription(contains(getString(R.string.otherLabel)))
                        }
                    }
                )
            }

            dialogFragment.show(childFragmentManager, DIALOG_REWARD)
        }
    }

    /**
     * Shows otherAccounts in a dialog. A non-null position becomes the index used at submission,
     * and the label takes the picked text.
     */
    private fun onWithDrawAccountNoClick(withDraw: WithdrawalforminfoModel) {
        mWithDrawScreenBinding?.apply {
            val dialogFragment = DialogFundSource.newInstance(true).apply {
                setUpdateData(
                    listData = ArrayList(withDraw.otherAccounts ?: listOf()),
                    title = if (iclWidthDrawAccountNo.tvCurrency.text.isNullOrBlank()) (withDraw.otherAccounts?.firstOrNull()?.text
                        ?: "") else iclWidthDrawAccountNo.tvCurrency.text.toString(),
                    action = { text, _, pos ->
                        pos?.run {
                            indexAccountNoOptionSelected = this
                        }
                        iclWidthDrawAccountNo.tvCurrency.text = text
                    }
                )
            }

            dialogFragment.show(childFragmentManager, DIALOG_ACCOUNT_NO)
        }
    }

    /**
     * Sends the model and password to WithDrawViewModel. Only a result with a non-null authToken
     * opens the confirmation dialog, whose content is the confirm message and whose note is the
     * note label, a space and the result's note.
     */
    private fun callWithdrawFormValidate(
        widthDrawInfoModel: WithdrawInfoModel, password: String
    ) {

        context?.let { ct ->
            mWithDrawViewModel.validateWithDrawFormInfo(
                context = ct,
                widthDrawInfoModel = widthDrawInfoModel,
                password = password
            ) { result ->
                result?.apply {
                    if (this.authToken != null) {
                        dialogGlobal = ct.showDialogConfirmDataWithDraw(
                            msg = getString(R.string.confirmWithdrawFeatureLabel),
                            content = this.confirmMessage ?: "",
                            contentNote = getString(R.string.noteWithdrawLabel) + " " + this.note
                        ) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Recomputes submit enablement from non-blank checks chosen by mWithDrawalMethod. Telegraphic
     * needs holder name, branch, swift code, other detail, bank and bank account number; transfer
     * needs purpose; quick cheque needs bank account number and cheque bank name. Amount and any
     * visible password are needed for every method. For example, with quick cheque chosen and
     * amount and password filled, the button stays disabled until the bank name is typed.
     */
    private fun invalidBtnSubmitByAmountAndPurpose() {
        mWithDrawScreenBinding?.apply {
            val isAmountInValid = iclWidthDrawAmount.edtWithDraw.text?.toString().isNullOrBlank()
            val isPwInValiad =
                edtWithDrawPassword.run {
                    when {
                        // A blank password blocks submission only while its layout is visible;
                        // when passwordRequire hides the field, the password is not checked.
                        this@apply.textInputLayoutPwConfirm.visibility == View.VISIBLE -> {
                            text?.toString().isNullOrBlank()
                        }
                        else -> false
                    }
                }
            // TELEGRAPHIC_TRANSFER, edit condition is not empty
            val isAccountHolderInValid =
                iclWidthDrawAccountHolderName.edtWithDraw.text?.toString().isNullOrBlank()
            val isBranchInValid = iclWidthDrawBranch.edtWithDraw.text?.toString().isNullOrBlank()
            val isBankSwInValid =
                iclWidthDrawBankSwCode.edtWithDraw.text?.toString().isNullOrBlank()
            val isOtherDetailInValid =
                iclWidthDrawOtherDetail.edtWithDraw.text?.toString().isNullOrBlank()
            val isBankNameInValid = iclWidthDrawBank.edtWithDraw.text?.toString().isNullOrBlank()
            val isBankNameA =
                iclWidthDrawBankName.edtWithDraw.text?.toString().isNullOrBlank()

            val isBankAcctString = iclWidthDrawBankACNo.edtWithDraw.text?.toString()
            val isBankAcct = isBankAcctString.isNullOrBlank()
            val isPurpose = iclWidthDrawPurpose.edtWithDraw.text?.toString().isNullOrBlank()

            // POEMS rewards and an empty or unknown method reach the else branch, which needs only
            // amount and password.
            when (mWithDrawalMethod) {
                WithDrawMethod.TELEGRAPHIC_TRANSFER.method, WithDrawMethod.TELEGRAPHIC_TRANSFER.value.toString() -> {
                    tvButtonWithdrawalSubmit.setEnableButton(
                        (!isAmountInValid && !isPwInValiad && !isAccountHolderInValid
                            && !isBranchInValid && !isBankSwInValid
                            && !isOtherDetailInValid && !isBankNameInValid && !isBankAcct)
                    )
                }
                WithDrawMethod.TRANSFER_TO_ANOTHER_ACCOUNT.method, WithDrawMethod.TRANSFER_TO_ANOTHER_ACCOUNT.value.toString() -> {
                    tvButtonWithdrawalSubmit.setEnableButton(
                        (!isAmountInValid && !isPwInValiad && !isPurpose)
                    )
                }
                WithDrawMethod.QUICK_CHEQUE_DEPOSIT.method, WithDrawMethod.QUICK_CHEQUE_DEPOSIT.value.toString() -> {
                    tvButtonWithdrawalSubmit.setEnableButton(
                        (!isAmountInValid && !isPwInValiad
                            && !isBankAcct && !isBankNameA)
                    )
                }
                else -> {
                    tvButtonWithdrawalSubmit.setEnableButton(
                        (!isAmountInValid && !isPwInValiad)
                    )
                }
            }
        }
    }

    /**
     * From market data, returns the text of the option whose code equals the product's
     * withdrawalCodeSelected, falling back to the first option's text. At its only call site this
     * branch runs after isSelectedRewardIn has found a match, so the fallback is not reached from
     * there.
     */
    private fun getRewardItemIsSelectedDefault(rewardOptionList: List<RewardOption>?): String {
        return if (isFromMarketDataScreen == true) {
            rewardOptionList?.find { it.code == subscriptionProduct?.withdrawalCodeSelected }?.text
                ?: (rewardOptionList?.first()?.text ?: "")
        } else {
            rewardOptionList?.firstOrNull()?.text ?: ""
        }

    }

    /**
     * From market data the amount is the product's retailPrice converted to text; otherwise it is
     * the first option's amount, or empty text when the list is null or empty.
     */
    private fun getAmountFromItemSelected(rewardOptionList: List<RewardOption>?): String {
        return if (isFromMarketDataScreen == true) {
            subscriptionProduct?.retailPrice.toString()
        } else
            rewardOptionList?.firstOrNull()?.amount ?: ""
    }

    /**
     * True when any option's code equals the product's withdrawalCodeSelected; a null list gives
     * false.
     */
    private fun isSelectedRewardIn(rewardOptionList: List<RewardOption>?): Boolean {
        val result = rewardOptionList?.find { it.code == subscriptionProduct?.withdrawalCodeSelected }
        return result != null
    }

    /**
     * Builds the reward dialog title. It uses the current label when that is not blank; otherwise
     * it uses the emptyString resource on the market-data entry, or the first option's text with
     * the same resource as fallback elsewhere.
     */
    private fun getItemRewardSelectedDefault(withDraw: WithdrawalforminfoModel) =
        mWithDrawScreenBinding?.iclWidthDrawRewards?.tvCurrency?.text.let { text ->
            if (isFromMarketDataScreen == true) {
                if (text.isNullOrBlank()) getAppString(
                    R.string.emptyString
                )
                else text.toString()
            } else {
                if (text.isNullOrBlank()) (withDraw.rewardOptions?.firstOrNull()?.text
                    ?: getAppString(R.string.emptyString)) else text.toString()
            }
        }
}
