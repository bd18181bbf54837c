/*
 * Runs the option withdrawal form inside a parent WithDrawScreenBase screen. Each resume reloads
 * the sub-account details, and the observer for that reply fills the read-only currency and
 * account fields and decides whether a password is needed. Submitting takes two requests in order:
 * the click posts a validation, and only the validation observer's success posts the real
 * submission with the returned auth token. The submission observer then either clears the form,
 * flags a successful options order in the dashboard-scoped shared view model and switches the
 * parent to history, or keeps the failure dialog so it can be dismissed later.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradewithdraw

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.viewModels
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentTabWithDrawOptBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.extensions.click
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.USSOUtils
import com.fenlaza.pmobile3.viewmodels.trade.TradeWithdrawFeatureShareViewModel
import com.fenlaza.pmobile3.viewmodels.usso.WithdrawnAndHistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WithDrawScreenOPT: BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null check and
     * does nothing once the view is gone.
     */
    var binding : FragmentTabWithDrawOptBinding? = null

    /**
     * Scoped to this fragment; holds the sub-account, validation and submission results that the
     * observers react to.
     */
    private val ussoViewModel: WithdrawnAndHistoryViewModel by viewModels()
    /**
     * Shared across the dashboard navigation graph, so other screens there can see the options
     * success flag set after a submission.
     */
    private val tradeWithdrawFeatureShareViewModel: TradeWithdrawFeatureShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    /**
     * Kept so the failure alert can be closed from dismissDialogFromAppsFlyers.
     */
    private var dialogGlobal : Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTabWithDrawOptBinding.inflate(inflater)
       return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObserver()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Marks the page as sensitive for the base fragment each time it comes to the front.
        isSensitivePage = true
        initViews()
        context?.let {
            // Reloads the sub-account details on every resume, and the callback's flag switches
            // the shimmer. A successful reply also clears the password through its observer, so
            // returning to the screen asks for the password again.
            ussoViewModel.postWithdrawalOptSubAccounts(EncryptUtil.decryptData(it, "ACCOUNT_TYPE_SESSION").orEmpty(), false){
                showShimmerLoading(it)
            }
            // Logs an analytics event with no extra parameters.
            AppsflyerManager.sendEvent(it, "Option_Deposit", hashMapOf()) }
    }

    /**
     * Also called from onResume, so everything here must be safe to repeat; hints and the
     * hidden-password input type are set again each time.
     */
    private fun initViews(){
        binding?.apply {

            edtDrawOptForThePurposeOf.textInputLayoutWithDraw.hint = getString(R.string.forThePurposeOfLabel)
            iclWidthDrawAmount.textInputLayoutWithDraw.hint = getString(R.string.amountLabel)
            (parentFragment as? WithDrawScreenBase)?.setDecimalFiltersFromTo(iclWidthDrawAmount.edtWithDraw)
            iclWithDrawal.textInputLayoutWithDraw.hint = getString(R.string.withDrawalMethodLabel)
            iclFromAccountNo.textInputLayoutWithDraw.hint = getString(R.string.fromAccountLabel)
            iclAccountNo.textInputLayoutWithDraw.hint = getString(R.string.accountNoLAbel)
            iclDrawOptReMarks.textInputLayoutWithDraw.hint = getString(R.string.remarksLabel)
            (parentFragment  as? WithDrawScreenBase)?.setDecimalFiltersFromTo(iclWidthDrawAmount.edtWithDraw)

            // password text is hidden by default
            edtWithDrawPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            edtWithDrawPassword.setSwitchPasswordDialog()
        }
    }

    /**
     * Fills a field from server data and disables it, so the user sees the currency, method and
     * accounts but cannot change them. As a member extension, it can only be used inside this
     * fragment.
     */
    fun EditText.setTextNonEdit(value: String){
        this.setText(value)
        this.isEnabled = false
    }

    private fun initListener(){
        binding?.let {bd ->
            bd.tvWithdrawOptSubmit?.click {
                // The typed password is encrypted before it is sent; with no context it stays
                // null.
                val password = context?.let {EncryptUtil.encryptPassWord(it,  binding?.edtWithDrawPassword?.text.toString());}
                // This call only validates; the actual submission is sent from the validation
                // observer. Without a context the click returns before any request is made. A
                // missing amount becomes 0.0 and a missing withdrawal type becomes 0.
                ussoViewModel.postWithdrawaValidateStockToOption(
                    password,
                    EncryptUtil.decryptData(context ?: return@click, "ACCOUNT_TYPE_SESSION").orEmpty(),
                    bd.iclWidthDrawAmount.edtWithDraw.text?.toString()?.convertStringToDouble() ?: 0.0,
                    ussoViewModel.withdrawalOptSubAccountLiveData.value?.data?.currency.orEmpty(),
                    USSOUtils.getDateTodayYYYYMMDD(),
                    ussoViewModel.withdrawalOptSubAccountLiveData.value?.data?.withdrawalOptTypeInfo?.withdrawalOptType ?:0,
                    bd.iclDrawOptReMarks.edtWithDraw.text?.toString().orEmpty(),
                    ussoViewModel.withdrawalOptSubAccountLiveData.value?.data?.withdrawalAccountInfo?.accNo.orEmpty(),
                    bd.edtDrawOptForThePurposeOf.edtWithDraw.text?.toString().orEmpty(),
                    USSOUtils.getMonthYYYYMM(),
                    ussoViewModel.withdrawalOptSubAccountLiveData.value?.data?.withdrawalOptTypeInfo?.withdrawalOptType ?:0,
                    ussoViewModel.withdrawalOptSubAccountLiveData.value?.data?.withdrawalAccountInfo?.specialCode.orEmpty(),
                    ussoViewModel.withdrawalOptSubAccountLiveData.value?.data?.withdrawalAccountInfo?.remino.orEmpty(),
                    false
                ) { }
            }
        }

        // Hide keyboard click on outside of screen

        binding?.rootBody?.setHideKeyboardOnTouchOutside()

        binding?.apply {

            // Amount changes come through the formatted field's own listener, so the button state
            // follows the numeric value as it is typed.
            iclWidthDrawAmount.edtWithDraw.addNumericValueChangedListener(object : AutoFormatEditText.AutoFormatEditTextWatcher{
                override fun onChanged(newValue: String?) {
                    invalidEnableButton()
                }

                override fun onCleared() {
                }
            })

            // check status button
            edtDrawOptForThePurposeOf.edtWithDraw.submitButtonWatchStatus()
            // Purpose and password use the plain text watcher; all three paths end in
            // invalidEnableButton.
            edtWithDrawPassword.submitButtonWatchStatus()

            // Terms are shown by the parent's shared helper, using this fragment's child fragment
            // manager.
            tvWithdrawTermCondition.setOnClickListener {
                context?.let {
                    WithDrawScreenBase.showTermAndCondition(it, childFragmentManager)
                }
            }
        }
    }

    private fun initObserver(){
        // Fires for each sub-account reply, including the one requested on every resume.
        ussoViewModel.withdrawalOptSubAccountLiveData.observe(viewLifecycleOwner){
            it.handleResult(false, onSuccess = { data, _ ->
                binding?.let { bd ->
                    bd.edtTextCurrency.setTextNonEdit(data?.currency.orEmpty()) // current currency
                    bd.iclWithDrawal.edtWithDraw.setTextNonEdit(getString(R.string.transferInToAccountLabel))
                    bd.iclFromAccountNo.edtWithDraw.setTextNonEdit(data?.withdrawalAccountInfoFrom?.description.orEmpty())
                    bd.iclAccountNo.edtWithDraw.setTextNonEdit(data?.withdrawalAccountInfo?.description.orEmpty())
                    // A missing passwordRequire counts as required, and this visibility is what
                    // invalidEnableButton checks to decide whether the password matters.
                    bd.textInputLayoutPassword.visibility = if (data?.passwordRequire ?: true) View.VISIBLE else View.GONE
                    // reset Password
                    bd.edtWithDrawPassword.setText("")
                    // Clearing and unfocusing the password on every successful reply means each
                    // visit needs it typed again.
                    bd.edtWithDrawPassword.clearFocus()

                }

            })
        }

        ussoViewModel.withdrawaValidateStockToOptionLiveData.observe(viewLifecycleOwner){
            // Runs the second step. The form fields and the sub-account data are read again here,
            // and the token from the validation reply is added. With no context the submission is
            // skipped.
            it.handleResult(false, onSuccess = { data, _ ->
                // The validated form is submitted with the validation's auth token.
                val info = ussoViewModel.withdrawalOptSubAccountLiveData.value?.data
                binding?.let { bd ->
                    ussoViewModel.postWithdrawaSubmittionStockToOption(
                        EncryptUtil.decryptData(context ?: return@let, "ACCOUNT_TYPE_SESSION").orEmpty(),
                        bd.iclWidthDrawAmount.edtWithDraw.text?.toString()?.convertStringToDouble() ?: 0.0,
                        info?.currency.orEmpty(),
                        USSOUtils.getDateTodayYYYYMMDD(),
                        info?.withdrawalOptTypeInfo?.withdrawalOptType ?: 0,
                        bd.iclDrawOptReMarks.edtWithDraw.text?.toString().orEmpty(),
                        USSOUtils.getMonthYYYYMM(),
                        info?.withdrawalAccountInfo?.accNo.orEmpty(),
                        bd.edtDrawOptForThePurposeOf.edtWithDraw.text?.toString().orEmpty(),
                        info?.withdrawalOptTypeInfo?.withdrawalOptType ?: 0,
                        info?.withdrawalAccountInfo?.specialCode.orEmpty(),
                        info?.withdrawalAccountInfo?.remino.orEmpty(),
                        data?.authToken.orEmpty(),
                        false
                    ) { }
                }
            })
        }

        ussoViewModel.withdrawaSubmissionStockToOptionResponse.observe(viewLifecycleOwner){
            it.handleResult(false, onSuccess = { data, _ ->
                if (data?.checkValidateOk() == true){
                    // Fields are cleared before the parent switches to funding history.
                    resetAllField()
                    activity?.showCustomToast(data.msg.orEmpty())
                    tradeWithdrawFeatureShareViewModel.apply {
                        setOrderSuccessWithTradeFlag(ProductFlag.OPTIONS)
                    }
                    (parentFragment as? WithDrawScreenBase)?.switchToFundingHistoryBase()
                }
                else{
                    // The alert is stored so dismissDialogFromAppsFlyers can close it; a newer
                    // failure replaces the stored reference.
                    dialogGlobal = activity?.showAlertDialog(
                        getString(R.string.unableToSubmitThisMomentLabel),
                        isShowNegativeBtn = true,
                    )
                }
          })
        }
    }

    private fun showShimmerLoading(isShow: Boolean){
        // The change is posted to the main dispatcher, so the views are touched on the UI thread
        // whatever thread runs the callback. The binding is checked again when the change runs, so
        // a destroyed view is skipped.
        CoroutineScope(Dispatchers.Main).launch {
            binding?.let {bd ->
                bd.layoutShimmer.root.setShowShimmer(isShow)
                // Shimmer and form content never show together: showing one hides the other.
                bd.layoutData.visibility = if (isShow) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     *  clear all input fields
     * */

    private fun resetAllField(){
        // Only the editable fields are cleared; the read-only account fields keep their server
        // values.
        binding?.let {bd ->
            bd.iclWidthDrawAmount.edtWithDraw.setText("")
            bd.edtDrawOptForThePurposeOf.edtWithDraw.setText("")
            bd.iclDrawOptReMarks.edtWithDraw.setText("")
            bd.edtWithDrawPassword.setText("")

        }
    }

    /**
     * set status enable button submit
     * */

    private fun invalidEnableButton(){
        // Example: with amount "500", purpose "fee" and the password layout hidden, submit is
        // enabled. With the layout visible and the password blank, submit is disabled. Blank means
        // empty or whitespace only.
        binding?.let {bd ->
            val isAmountEmpty = bd.iclWidthDrawAmount.edtWithDraw.text.isNullOrBlank()
            val isPurposeEmpty = bd.edtDrawOptForThePurposeOf.edtWithDraw.text.isNullOrBlank()
            // check included password or not
            val isPasswordEmpty = if (bd.textInputLayoutPassword.visibility == View.VISIBLE){
                bd.edtWithDrawPassword.text.isNullOrBlank()
            }
            else false
            bd.tvWithdrawOptSubmit.setEnableButton(!isAmountEmpty && !isPurposeEmpty && !isPasswordEmpty)
        }
    }

    /**
     * submit state valid currency amount input and set state button submit.
     * */

    private fun AppCompatEditText.submitButtonWatchStatus(){
        // The character count passed in is ignored; only the current field contents matter.
        this.watchText {
            count  ->
            // submit watching status
            invalidEnableButton()
        }
    }

    /**
     * Overrides the base hook; closes the last failure alert if one is held.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the view be freed; late callbacks then see null and skip
        // their updates.
        binding = null
    }

    companion object {
        private const val OFFSET_DRP = 100
    }
}
