/*
 * Drives a withdrawal form for the futures/FX account, where the user picks a currency, a
 * withdrawal method and method-specific details, then confirms and submits. Each onResume asks the
 * screen's view model for withdrawable amounts and terms. The amounts build the currency list and
 * request the withdrawal actions for one currency. The first action sets typeAction, and
 * checkTypeViewWidthDrawMethod shows one of four detail containers, loading banks or group
 * accounts for two of them. Submitting reads the fields that match typeAction and sends them to
 * validation, a confirmation dialog and then the submit request. The success message resets the
 * form and tells the parent to switch to funding history.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefuturefx.tradewithdraw

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.constant.WithdrawFeatureType
import com.fenlaza.pmobile3.databinding.FragmentTabWithDrawFeatureBinding
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToInt
import com.fenlaza.pmobile3.extensions.formatHTMLListElement
import com.fenlaza.pmobile3.extensions.isMatchesRegex
import com.fenlaza.pmobile3.extensions.setDigits
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.responseapimodel.TradeWithdrawActionDataModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeWithdrawAmountModel
import com.fenlaza.pmobile3.model.responseapimodel.TradeWithdrawBankDataModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogBottomSheetDisclaimer
import com.fenlaza.pmobile3.ui.common.DialogFundSource
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showDialogConfirmWithdrawFeature
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.trade.tradewithdraw.WithDrawScreenBase
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.trade.TradeWithdrawFeatureShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeWithdrawFeatureViewModel
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager

/**
 * Fragment for one tab of the withdraw screen; it relies on BaseFragment for onClick dispatch,
 * isSensitivePage and dismissDialogFromAppsFlyers.
 */
class TabWithDrawFeature : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so observer
     * or dialog callbacks that arrive with no view do nothing.
     */
    private var mTabWithDrawFeatureBinding: FragmentTabWithDrawFeatureBinding? = null

    /**
     * Position in mListBanksDialog, and in the banks LiveData list, of the chosen bank; reset to 0
     * whenever a new bank list arrives and read at submit to pick the bank code.
     */
    internal var indexBanksSelected = 0

    /**
     * Position of the chosen entry in the group account list; reset to 0 when that list arrives or
     * the currency changes, and read at submit.
     */
    internal var indexAccountNoSelected = 0

    /**
     * Alert raised by the onResume load error callback; onPause dismisses it if showing.
     */
    private var dialogErrorMsg: Dialog? = null

    /**
     * Scoped to the dashboard navigation graph, so it outlives this tab; it is told about a
     * successful withdrawal with the FUTURE_FX flag.
     */
    private val mTradeWithdrawFeatureShareViewModel: TradeWithdrawFeatureShareViewModel by navGraphViewModels(
            R.id.nav_graph_dash_board
    )

    /**
     * Built by direct construction on first use, not through a ViewModel provider, so its lifetime
     * follows this fragment object and each new instance starts with empty LiveData.
     */
    private val mTradeWithDrawFeatureViewModel: TradeWithdrawFeatureViewModel by lazy {
        TradeWithdrawFeatureViewModel()
    }

    /**
     * Current withdrawal method id; overwritten by the first action from the server (0 if the list
     * is empty) and by picker choices, and compared in both checkTypeViewWidthDrawMethod and
     * onSubmitWithDraw.
     */
    internal var typeAction: Int = WithdrawFeatureType.INTERNAL_TRANSFER_WITHIN_PHILLIP_FUTURES.type

    /**
     * One entry per withdrawable currency with an empty second field; positions line up with the
     * list built in initDialogBottomSheetCurrency, so a picker position indexes both.
     */
    private val mListCurrencyDialog = ArrayList<FundSource>()

    /**
     * Rebuilt from each bank's code and display name; the entry's text fills the bank code field
     * and its value fills the disabled field below it.
     */
    internal val mListBanksDialog = ArrayList<FundSource>()

    /**
     * True between onPause and the next onResume; it keeps a late load error from opening a dialog
     * over a paused screen.
     */
    private var isOnPause: Boolean = false

    /**
     * Latest alert or confirmation dialog, kept so dismissDialogFromAppsFlyers can close it.
     */
    private var dialogGlobal: Dialog? = null


    companion object {
        private const val OFFSET_DRP = 100

        /**
         * Fragment manager tags for the currency, bank and account pickers.
         */
        private const val DIALOG_CURRENCY_FX_WITHDRAW = "DIALOG_CURRENCY_FX_WITHDRAW"
        private const val DIALOG_BANKS_CODE_FX_WITHDRAW = "DIALOG_BANKS_CODE_FX_WITHDRAW"
        private const val DIALOG_ACCOUNT_NO_FX_WITHDRAW = "DIALOG_ACCOUNT_NO_FX_WITHDRAW"

        /**
         * Compared case-insensitively with an account's code; a match enables the free-text field.
         */
        private const val SPECIFY_OTHER = "Others"

        /**
         * Argument key whose string is written into the amount field whenever amounts arrive.
         */
        const val QUANTITY_ARG = "QUANTITY_ARG"
        private const val TERM_CONDITION_ARG = "TERM_CONDITION_ARG"

        @JvmStatic
        fun newInstance(termConditionArg: String?, quantity: String?) = TabWithDrawFeature().apply {
            arguments = Bundle().apply {
                putString(TERM_CONDITION_ARG, termConditionArg)
                putString(QUANTITY_ARG, quantity)
            }
        }
    }

    override fun onResume() {
        // Set before super.onResume so BaseFragment already sees the flag when its own resume
        // logic runs.
        isSensitivePage = true
        super.onResume()
        // Cleared after super so error callbacks from this new load may show dialogs again.
        isOnPause = false
        activity?.apply {
            // Reloads amounts on every resume; the first callback toggles the shimmer and the
            // second receives the error text.
            mTradeWithDrawFeatureViewModel.getOnlineWithdraw(this, false, {
                showShimmerLoading(it)
            }, {
                if (!isOnPause) dialogErrorMsg = showAlertDialog(it)
            })
            // Loads the terms text later read from mOnlineWithDrawTermConditionLiveData when the
            // link is tapped.
            mTradeWithDrawFeatureViewModel.getOnlineWithDrawTermCondition(this, false)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mTabWithDrawFeatureBinding = FragmentTabWithDrawFeatureBinding.inflate(inflater)
        return mTabWithDrawFeatureBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews runs first so labels, digit filters and amount precision are in place before
        // observers write data; listeners are attached last.
        initViews()
        initObserver()
        initListener()

    }

    /**
     * show shimmer getting data
     * */
    private fun showShimmerLoading(isShow: Boolean) {
        // While loading, the form, the terms link and the submit button are hidden, so submit
        // cannot be tapped on a half-filled form.
        mTabWithDrawFeatureBinding?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            tvWithdrawTermCondition.isVisible = !isShow
            tvWithdrawSubmit.isVisible = !isShow
            layoutData.isVisible = !isShow
        }
    }

    private fun initObserver() {
        // Each new action list resets typeAction and the visible detail container.
        mTradeWithDrawFeatureViewModel.mListWithdrawActionLiveData.observe(viewLifecycleOwner) {
            initDialogBottomSheetWithdrawalAction(it)
        }

        mTradeWithDrawFeatureViewModel.mListWithdrawAmountLiveData.observe(viewLifecycleOwner) {
            // A null payload is ignored; otherwise the currency picker is rebuilt and the password
            // field shown or hidden.
            val amounts = it ?: return@observe
            initDialogBottomSheetCurrency(amounts)
            displayConfirmPassword(amounts)
        }

        mTradeWithDrawFeatureViewModel.mListWithdrawBanksLiveData.observe(viewLifecycleOwner) {
            initShowDialogBanks(it)
        }

        mTradeWithDrawFeatureViewModel.mListWithdrawPhilipGroupLiveData.observe(viewLifecycleOwner) {
            initShowDialogACNO(it)
        }

        // The shared view model is updated before navigating so the parent sees the success flag
        // when it switches tabs.
        mTradeWithDrawFeatureViewModel.mWithdrawMessageSubmitDone.observe(viewLifecycleOwner) {
            mTradeWithdrawFeatureShareViewModel.setOrderSuccessWithTradeFlag(ProductFlag.FUTURE_FX)
            setNavigateWhenSubmitSuccess(it)
        }

        mTradeWithDrawFeatureViewModel.mNoteFeatureFX.observe(viewLifecycleOwner) {
            // The note response is formatted as an HTML list and shown in a disclaimer sheet.
            it.handleResult { response ->
                DialogBottomSheetDisclaimer.newInstance(
                        getString(R.string.noteLabel),
                        null,
                        response?.data.formatHTMLListElement(),
                        true,
                        true,
                        false,
                        false
                ).show(childFragmentManager)
            }
        }
    }

    /**
     * Empties the password and the per-method text fields after a successful submit and puts the
     * currency label back to the first entry; typeAction and the selected indices are left as they
     * are.
     */
    private fun resetWithdrawForm() {
        mTabWithDrawFeatureBinding?.apply {
            // currency
            iclWidthDrawCurrency.tvCurrency.text = mListCurrencyDialog.firstOrNull()?.text.orEmpty()
            edtDrawPassword.setText("")
            //phillip futures ac no
            edtAccountNoPhillipFutures.setText("")
            //phillip futures name
            edtNamePhillipFutures.setText("")
            // bank
            edtBank.setText("")
            // swift code
            edtDrawSwiftCode.setText("")
            // name
            edtDrawBeneficiary.setText("")
            //other info
            edtDrawOtherInfo.setText("")
            edtAccountNoRemittanceBank.setText("")
        }
    }

    private fun displayConfirmPassword(tradeWithdrawFund: TradeWithdrawAmountModel){
        // Shows the password input only when the amounts payload says passwordRequired; a null
        // data or flag hides it.
        mTabWithDrawFeatureBinding?.textInputLayoutPassword?.isVisible = tradeWithdrawFund.data?.passwordRequired ?: false
    }

    /**
     * Shows the server message as a toast, clears the form, then asks the parent to show funding
     * history; as? makes that switch a no-op under any other parent type.
     */
    private fun setNavigateWhenSubmitSuccess(msg: String?) {
        activity?.also {
            it.showCustomToast(msg.orEmpty())
        }
        resetWithdrawForm()
        (parentFragment as? WithDrawScreenBase)?.switchToFundingHistoryBase()
    }

    /**
     * Requests actions for the currency equal to the TERM_CONDITION_ARG string, else the first
     * currency; with [USD, SGD] and "SGD" it requests SGD, with null it requests USD, and with an
     * empty list nothing is requested.
     */
    private fun initDataFirstLaunch(listCurrency: List<String>) {
        activity?.apply {
            (listCurrency.firstOrNull { it == arguments?.getString(TERM_CONDITION_ARG) } ?: listCurrency.firstOrNull())?.also { firstCurrency ->
                mTradeWithDrawFeatureViewModel.getWithdrawAction(this, firstCurrency, false)
            }
            // Sets the label to the first currency; initDialogBottomSheetCurrency runs afterwards
            // and overwrites it when the argument matches.
            mTabWithDrawFeatureBinding?.apply {
                //currency
                iclWidthDrawCurrency.tvCurrency.text = mListCurrencyDialog.firstOrNull()?.text.orEmpty()
            }

        }
    }

    /**
     * Fills the account field with the first account name and resets the selection; tapping opens
     * a picker over a copy of the list.
     */
    private fun initShowDialogACNO(listAccountNo: ArrayList<TradeWithdrawBankDataModel>?) {
        mTabWithDrawFeatureBinding?.apply {
            iclWidthDrawACNo.tvCurrency.text = listAccountNo?.firstOrNull()?.displayName.orEmpty()
            indexAccountNoSelected = 0
            iclWidthDrawACNo.tvCurrency.setOnClickListener {
                val dialogFundSource = DialogFundSource.newInstance(true).apply {
                    // The picker's preselected item is the current label, or the first account's
                    // name when the label is blank.
                    setUpdateData(
                            ArrayList(listAccountNo.orEmpty()),
                            if (iclWidthDrawACNo.tvCurrency.text.isNullOrBlank()) listAccountNo?.firstOrNull()?.displayName.orEmpty() else iclWidthDrawACNo.tvCurrency.text.toString()
                    ) { _, _, position ->
                        val index = position ?: return@setUpdateData
                        // Records the chosen position for submit, then enables or clears the
                        // free-text field depending on whether this account is the "Others" one.
                        indexAccountNoSelected = index
                        initStatusAccountNoOther(index, listAccountNo)
                        (listAccountNo?.getOrNull(index))?.also {
                            //set Data ac no on screen
                            iclWidthDrawACNo.tvCurrency.text = it.displayName
                        }
                    }
                }
                dialogFundSource.show(childFragmentManager, DIALOG_ACCOUNT_NO_FX_WITHDRAW)
            }
        }
    }

    /**
     * Enables edtOtherSpecify only when the account at position has code "Others" in any letter
     * case; a null list, an out-of-range position or any other code disables and empties it.
     */
    internal fun initStatusAccountNoOther(
            position: Int,
            listAccountNo: ArrayList<TradeWithdrawBankDataModel>?
    ) {
        val booleanAccountNoOther =
                listAccountNo != null && listAccountNo.getOrNull(position)?.code?.equals(SPECIFY_OTHER, true) == true
        if (booleanAccountNoOther) {
            mTabWithDrawFeatureBinding?.edtOtherSpecify?.isEnabled = true
        } else {
            mTabWithDrawFeatureBinding?.edtOtherSpecify?.apply {
                isEnabled = false
                setText("")
            }
        }
    }

    /**
     * Rebuilds the bank entries from the server list, selects the first one and fills both bank
     * fields from it.
     */
    private fun initShowDialogBanks(list: ArrayList<TradeWithdrawBankDataModel>?) {
        mListBanksDialog.clear()
        indexBanksSelected = 0
        list?.forEach {
            mListBanksDialog.add(FundSource(it.code, it.displayName))
        }
        mTabWithDrawFeatureBinding?.apply {
            this.iclWithdrawBanking.apply {
                iclWidthDrawCurrency.tvCurrency.text = mListBanksDialog.firstOrNull()?.text.orEmpty()
                // This field is disabled in initViews, so its text comes only from the selected
                // bank; onSubmitWithDraw sends it as bankName for fast transfer.
                iclWidthDrawAmount.edtWithDraw.setText(mListBanksDialog.firstOrNull()?.value.orEmpty())
                iclWidthDrawCurrency.tvCurrency.setOnClickListener {
                    val dialogFundSource = DialogFundSource.newInstance(true).apply {
                        // The picker receives mListBanksDialog itself, so later rebuilds of the
                        // list are seen by it.
                        setUpdateData(
                                mListBanksDialog,
                                if (iclWidthDrawCurrency.tvCurrency.text.isNullOrBlank()) mListBanksDialog.firstOrNull()?.text.orEmpty() else iclWidthDrawCurrency.tvCurrency.text.toString()
                        ) { _, _, position ->
                            val index = position ?: return@setUpdateData
                            // Stored so submit can read the bank code at the same position in the
                            // LiveData list.
                            indexBanksSelected = index
                            mListBanksDialog.getOrNull(index)?.also {
                                //set Data bank on screen
                                iclWidthDrawCurrency.tvCurrency.text = it.text
                                iclWidthDrawAmount.edtWithDraw.setText(it.value.orEmpty())
                            }
                        }
                    }
                    dialogFundSource.show(childFragmentManager, DIALOG_BANKS_CODE_FX_WITHDRAW)
                }
            }
        }
    }

    /**
     * Selects the first action as the default method and updates the form for it; tapping the
     * method field opens a picker over the same actions.
     */
    private fun initDialogBottomSheetWithdrawalAction(listTradeWithdrawAction: ArrayList<TradeWithdrawActionDataModel>?) {
        mTabWithDrawFeatureBinding?.apply {
            tvWidthDrawMethod.text = listTradeWithdrawAction?.firstOrNull()?.display.orEmpty()
            //init default value and sate default view
            typeAction = listTradeWithdrawAction?.firstOrNull()?.id ?: 0
            // Shows the matching container and may start a bank or group account fetch whose
            // observers reset the selection indices.
            checkTypeViewWidthDrawMethod(typeAction)
            //set Data Type Withdraw Method
            tvWidthDrawMethod.text = listTradeWithdrawAction?.firstOrNull()?.display
            tvWidthDrawMethod.setOnClickListener {
                val dialogFundSource = DialogFundSource.newInstance(true).apply {
                    if (listTradeWithdrawAction != null) {
                        setUpdateData(
                                listTradeWithdrawAction,
                                if (tvWidthDrawMethod.text.isNullOrBlank()) listTradeWithdrawAction.firstOrNull()?.display.orEmpty() else tvWidthDrawMethod.text.toString()
                        ) { display, value, _ ->
                            tvWidthDrawMethod.text = display
                            // The picker returns the id as a string; for example "2" becomes
                            // typeAction 2 and selects the matching container.
                            typeAction = value.convertStringToInt()
                            checkTypeViewWidthDrawMethod(typeAction)
                        }
                    }
                }
                dialogFundSource.show(childFragmentManager, "DIALOG_WITHDRAWAL_METHOD")
            }

        }
    }

    /**
     * Each of these helpers hides all four containers through setViewDefault, then shows the one
     * for its method.
     */
    private fun setHideShowViewsRemittanceBank() {
        mTabWithDrawFeatureBinding?.apply {
            setViewDefault()
            containerViewTypeRemittanceBank.isVisible = true
        }
    }

    private fun setHideShowViewsPhillipGroup() {
        mTabWithDrawFeatureBinding?.apply {
            // The group account list is fetched again each time this method is chosen; its
            // observer resets indexAccountNoSelected and the account label.
            mTradeWithDrawFeatureViewModel.getWithdrawPhilipGroup(requireContext())
            setViewDefault()
            containerInternalTransferPhillipGroup.isVisible = true
        }
    }

    private fun setHideShowViewsPhillipFutures() {
        setViewDefault()
        mTabWithDrawFeatureBinding?.apply {
            containerPhilipFutures.isVisible = true
        }
    }

    private fun setHideShowViewsFastTransfer() {
        mTabWithDrawFeatureBinding?.apply {
            // Banks are fetched again each time fast transfer is chosen; initShowDialogBanks then
            // resets indexBanksSelected.
            mTradeWithDrawFeatureViewModel.getWithdrawBanks(requireContext())
            setViewDefault()
            containerActionFastTransfer.isVisible = true
        }
    }

    private fun setViewDefault() {
        mTabWithDrawFeatureBinding?.apply {
            containerPhilipFutures.isVisible = false
            containerActionFastTransfer.isVisible = false
            containerViewTypeRemittanceBank.isVisible = false
            containerInternalTransferPhillipGroup.isVisible = false
        }
    }

    /**
     * Builds the currency picker from ledgers that are withdrawable and have a currency; for
     * example USD (withdrawable), EUR (not) and SGD (withdrawable) give [USD, SGD].
     */
    private fun initDialogBottomSheetCurrency(
            tradeWithdrawFund: TradeWithdrawAmountModel
    ) {
        tradeWithdrawFund.data?.ledgers?.also {
            val listWithDraw = it.filter { it.withdrawable }.mapNotNull { it.currency }
            // loop tao ra object fundsource nhe
            mListCurrencyDialog.clear()
            listWithDraw.forEach {
                mListCurrencyDialog.add(FundSource(it, ""))
            }
            // initdata for viewmode: first load, requesst api with fitst data currency
            initDataFirstLaunch(listWithDraw)
            mTabWithDrawFeatureBinding?.let { binding ->
                val indexCurrencyFromScoreBoard =
                        listWithDraw.indexOf(arguments?.getString(TERM_CONDITION_ARG))
                if (indexCurrencyFromScoreBoard != -1) {
                    binding.iclWidthDrawCurrency.tvCurrency.text = listWithDraw[indexCurrencyFromScoreBoard]
                }
                binding.iclWidthDrawCurrency.tvCurrency.setOnClickListener {
                    val dialogFundSource = DialogFundSource.newInstance(true).apply {
                        setUpdateData(
                                mListCurrencyDialog,
                                if (binding.iclWidthDrawCurrency.tvCurrency.text.isNullOrBlank()) mListCurrencyDialog.firstOrNull()?.text.orEmpty() else binding.iclWidthDrawCurrency.tvCurrency.text.toString()
                        ) { _, _, position ->
                            val index = position ?: return@setUpdateData
                            // reload the withdraw actions for the newly selected currency
                            listWithDraw.getOrNull(index)?.also { currency ->
                                //set Data currency on screen
                                binding.iclWidthDrawCurrency.tvCurrency.text = currency
                                //reset data phillip gr
                                indexAccountNoSelected = 0
                                binding.iclWidthDrawAmount.edtWithDraw.setText("")
                                mTradeWithDrawFeatureViewModel.getWithdrawAction(
                                        requireContext(),
                                        currency,
                                        false
                                )
                            }
                        }
                    }
                    dialogFundSource.show(childFragmentManager, DIALOG_CURRENCY_FX_WITHDRAW)
                }
            }
        }
        // Runs on every amount emission, including when ledgers are null, so any amount typed
        // earlier is replaced with the QUANTITY_ARG value.
        mTabWithDrawFeatureBinding?.iclWidthDrawAmount?.edtWithDraw?.setText(arguments?.getString(QUANTITY_ARG))
    }

    private fun initListener() {
        mTabWithDrawFeatureBinding?.apply {
            root.setHideKeyboardOnTouchOutside()

            // Clears the amount error as soon as the user edits the value.
            this.iclWidthDrawAmount.edtWithDraw.addNumericValueChangedListener {
                iclWidthDrawAmount.textInputLayoutWithDraw.error = null
            }

            // The submit button and the terms link both route to this fragment's onClick.
            tvWithdrawSubmit.setOnClickListener(this@TabWithDrawFeature)
            tvWithdrawTermCondition.clickLink(this@TabWithDrawFeature)
            edtDrawPassword.setSwitchPasswordDialog()
            ivTooltipInfo.setOnClickListener {
                getFxNote()
            }
        }
    }

    internal fun checkTypeViewWidthDrawMethod(type: Int) {
        // The free-text field is enabled for every method except the group transfer, where
        // initStatusAccountNoOther enables it only for the "Others" account.
        mTabWithDrawFeatureBinding?.edtOtherSpecify?.isEnabled =
                type != WithdrawFeatureType.INTERNAL_TRANSFER_WITHIN_PHILLIP_Group.type
        if (type == WithdrawFeatureType.INTERNAL_TRANSFER_WITHIN_PHILLIP_FUTURES.type) { // update UI
            setHideShowViewsPhillipFutures()
        } else if (type == WithdrawFeatureType.REMITTANCE_BANK.type) {
            setHideShowViewsRemittanceBank()
        } else if (type == WithdrawFeatureType.INTERNAL_TRANSFER_WITHIN_PHILLIP_Group.type) {
            setHideShowViewsPhillipGroup()
        } else {
            setHideShowViewsFastTransfer()
        }
        // The password is cleared and unfocused on each method switch so a password typed for one
        // method is not sent with another.
        mTabWithDrawFeatureBinding?.edtDrawPassword?.setText("")
        mTabWithDrawFeatureBinding?.edtDrawPassword?.clearFocus()
    }

    private fun getFxNote() {
        context?.let {
            // The result arrives through mNoteFeatureFX, observed in initObserver.
            mTradeWithDrawFeatureViewModel.getFutureFxNote(it)
        }
    }

    override fun onClick(v: View?) {
        // Returns before super.onClick when the view is gone, so no handling runs against a
        // destroyed layout.
        if (mTabWithDrawFeatureBinding == null) return
        super.onClick(v)
        if (v == mTabWithDrawFeatureBinding?.tvWithdrawSubmit) { // Logic code submit
            onSubmitWithDraw()
        } else if (v == mTabWithDrawFeatureBinding?.tvWithdrawTermCondition) {
            // Passes whatever terms text has loaded so far, which is null if the request has not
            // finished.
            WithDrawScreenBase.showTermAndCondition(requireContext(),childFragmentManager,mTradeWithDrawFeatureViewModel.mOnlineWithDrawTermConditionLiveData.value as String?)
        }
    }

    private fun onSubmitWithDraw() {

        mTabWithDrawFeatureBinding?.apply {

            // Applies to the remittance account field whatever the method is; "AB-12 3" passes,
            // while "AB#1" stops submit with an alert.
            val regexRemittanceBank =
                    edtAccountNoRemittanceBank.text?.toString()?.isMatchesRegex("[A-Za-z 0-9-]*") == false

            if (regexRemittanceBank) {
                dialogGlobal = context?.showAlertDialog(getString(R.string.doNotUseSpecialChar))
                return
            }

            // Code of the selected group account, or the decrypted session value when the list is
            // missing or the index is out of range; it is computed for every method but sent only
            // for the group transfer.
            val accountNoPhillipGroup =
                    mTradeWithDrawFeatureViewModel.mListWithdrawPhilipGroupLiveData.value
                            ?.map { dataAccountNoPhillipGr -> dataAccountNoPhillipGr.code }
                            ?.getOrNull(indexAccountNoSelected) ?: EncryptUtil.decryptData(requireContext(), "ACCOUNT_NO_SESSION").toString()

            // Each branch fills only the parameters its method uses; the rest keep the empty
            // defaults of validateDataFromUI.
            if (typeAction == WithdrawFeatureType.INTERNAL_TRANSFER_WITHIN_PHILLIP_FUTURES.type) {
                validateDataFromUI(
                        accountNo = edtAccountNoPhillipFutures.text.toString(),
                        name = edtNamePhillipFutures.text.toString()
                )
            } else if (typeAction == WithdrawFeatureType.REMITTANCE_BANK.type) { // type Remittance bank
                validateDataFromUI(
                        bankName = edtBank.text.toString(),
                        bankAccountNo = edtAccountNoRemittanceBank.text.toString(),
                        swiftCode = edtDrawSwiftCode.text.toString(),
                        beneficiary = edtDrawBeneficiary.text.toString(),
                        otherInfo = edtDrawOtherInfo.text.toString()
                )
            } else if (typeAction == WithdrawFeatureType.INTERNAL_TRANSFER_WITHIN_PHILLIP_Group.type) { // type internal withthin phi group
                validateDataFromUI(
                        accountNo = accountNoPhillipGroup,
                        otherInfo = edtOtherSpecify.text.toString()
                )
            } else { // type fast transfer
                // Bank code at indexBanksSelected, or an empty string if the list is missing; it
                // is sent as swiftCode, and the banking group field text as bankName.
                val bankCode = mTradeWithDrawFeatureViewModel.mListWithdrawBanksLiveData.value
                        ?.map { dataBanks -> dataBanks.code }
                        ?.getOrNull(indexBanksSelected).orEmpty()
                validateDataFromUI(
                        bankName = iclWithdrawBanking.iclWidthDrawAmount.edtWithDraw.text.toString(),
                        bankAccountNo = edtBankAccountNumber.text.toString(),
                        swiftCode = bankCode
                )
            }
        }
    }


    /**
     * Reads the currency label, the parsed amount, typeAction and the trimmed password once, so
     * the submit after confirmation sends the same values that were validated even if fields
     * change while the dialog is open.
     */
    private fun validateDataFromUI(
            bankName: String = "",
            bankAccountNo: String = "",
            accountNo: String = "",
            name: String = "",
            swiftCode: String = "",
            beneficiary: String = "",
            otherInfo: String = ""
    ) {
        mTabWithDrawFeatureBinding?.apply {
            val currency = iclWidthDrawCurrency.tvCurrency.text.toString()
            val quantity = iclWidthDrawAmount.edtWithDraw.text.toString().convertStringToDouble()
            val typeActionCurrent = typeAction
            val drawPass = edtDrawPassword.text.toString().trim()

            // Validation returns the confirm message, a warning and a token; the token is needed
            // by the submit call made from the confirmation dialog.
            activity?.also { activity ->
                mTradeWithDrawFeatureViewModel.getWithdrawValidate(
                        activity,
                        currency,
                        quantity,
                        typeActionCurrent,
                        bankName,
                        bankAccountNo,
                        accountNo,
                        name,
                        "",
                        swiftCode,
                        beneficiary,
                        otherInfo,
                        drawPass
                ) {message,messageWarning,token ->
                    dialogGlobal = activity.showDialogConfirmWithdrawFeature(
                            getString(R.string.confirmWithdrawFeatureLabel),
                            message,
                            messageWarning
                    ) {
                        // Submit runs only after the user accepts the confirmation dialog; its
                        // success message comes back through mWithdrawMessageSubmitDone.
                        mTradeWithDrawFeatureViewModel.getWithdrawSubmit(
                                activity,
                                token,
                                currency,
                                quantity,
                                typeActionCurrent,
                                bankName,
                                bankAccountNo,
                                accountNo,
                                name,
                                "",
                                swiftCode,
                                beneficiary,
                                otherInfo,
                                drawPass
                        ){
                            // Sends an analytics event with no extra values from the submit
                            // callback.
                            AppsflyerManager.sendEvent(context, "me_withdrawal_futFx", HashMap())
                        }
                    }

                }
            }
        }
    }

    private fun initViews() {
        mTabWithDrawFeatureBinding?.apply {
            // This field only displays the selected bank's value, so the user cannot type into it.
            this.iclWithdrawBanking.iclWidthDrawAmount.edtWithDraw.isEnabled = false
            // set common ui
            this.iclWidthDrawAmount.textInputLayoutWithDraw.hint = getString(R.string.amountLabel)
            this.iclWidthDrawCurrency.tvTitleField.text = getString(R.string.currencyLabel)
            //set withdraw banking group
            this.iclWithdrawBanking.iclWidthDrawCurrency.tvTitleField.text = getString(R.string.bankCodeLabel)
            this.iclWithdrawBanking.iclWidthDrawAmount.textInputLayoutWithDraw.hint = getString(R.string.anzBankingGroupLabel)
            //set fill data to from view
            this.iclWidthDrawACNo.tvTitleField.text = getString(R.string.accountNoLabel)
            // Limits both account number fields to ASCII letters, digits and hyphen while typing.
            edtAccountNoRemittanceBank.setDigits("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890-")
            edtAccountNoPhillipFutures.setDigits("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890-")
            //set param num input withdraw
            this.iclWidthDrawAmount.edtWithDraw.apply {
                // The amount field gets precision 11 and scale 2, so amounts keep two decimal
                // places.
                setDecimalFiltersFromTo(this)
            }
        }
    }

    private fun setDecimalFiltersFromTo(etFromValue: AutoFormatEditText) {
        etFromValue.apply {
            setPrecision(11)
            setScale(2)
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        // Closes only the dialog held in dialogGlobal; the load error dialog is handled in
        // onPause.
        dialogGlobal?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // Set after super so a load error reported from now on is not shown; an error dialog
        // already showing is dismissed.
        isOnPause = true
        dialogErrorMsg?.apply {
            if (isShowing) dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so observers tied to viewLifecycleOwner have stopped before the
        // binding becomes null.
        mTabWithDrawFeatureBinding = null
    }


}
