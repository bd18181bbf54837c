/*
 * Runs the PayNow deposit form: the user enters an amount, picks a destination account, and asks
 * for a QR code. A view model scoped to the nav_pay_now graph holds the state shared with the QR
 * screen. loadData fetches the form, and the depositPayNowLiveData observer then fills the account
 * field. The continue button finds the account by its displayed text and requests the QR code.
 * When moveQRPayNow turns true, the screen navigates with the entered amount and then clears the
 * flag.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradedeposit

import com.fenlaza.pmobile3.constant.KEY_AMOUNT
import com.fenlaza.pmobile3.viewmodels.profile.depositfunds.getQRCodePayNow
import com.fenlaza.pmobile3.viewmodels.profile.depositfunds.getOnlineFormPayNow
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DepositBankingScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.responseapimodel.TransftoAcctsModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.MeAccountListModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogSwitchTransferAccount
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText
import com.fenlaza.pmobile3.viewmodels.profile.depositfunds.ENETSViewModel

class PayNowScreen:BaseFragment() {

    private var binding: DepositBankingScreenBinding? = null
    /**
     * Because the view model is scoped to the navigation graph, the selected account and the form
     * data outlive this fragment's view while the user is on the QR screen.
     */
    private val viewModel: ENETSViewModel by navGraphViewModels(R.id.nav_pay_now)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The named performance trace starts when the fragment attaches, before any view exists.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][trade]/robo/deposit/pay_now")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DepositBankingScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initViews()
        initListener()
    }

    override fun loadData() {
        super.loadData()
        // If the fragment has no context (it is detached), no form request is made.
        context?.let {
            viewModel.getOnlineFormPayNow(it)
        }
    }

    private fun initListener() {
        binding?.apply {
            btnBack.setOnSafeclickListener {
                activity?.onBackPressed()
            }

            tvTransferAccount.setOnSafeclickListener {
                // If the form data has not loaded yet, or it has no transfer accounts, tapping the
                // field does nothing.
                viewModel.depositPayNowLiveData.value?.transferToAccts?.let { transfertTos ->
                    DialogSwitchTransferAccount<MeAccountListModel>().addOptions(
                        map = transfertTos.map { TransftoAcctsModel(formatAcct = it.formatAcct) },
                        selectedValue = tvTransferAccount.text.toString()
                    ).build(childFragmentManager)
                        .setOnOptionClick { dialog, item ->
                            viewModel.setSelectedTransferAccount(item.formatAcct)
                            // The continue button finds the account by matching this text against
                            // formatAcct, so the text must be exactly the chosen formatAcct.
                            tvTransferAccount.setText(item.formatAcct)
                            dialog.dismiss()
                        }
                }
            }

            tvButtonDepositContinue.setOnSafeclickListener {
                // toPlainString keeps the BigDecimal amount out of exponent notation before it is
                // sent to the request.
                val transferAmout = edtTradeDepositAmount.text.toString().convertStringToBigDecimalNumber().toPlainString()

                // The lookup matches on the displayed text. If the field is empty or matches no
                // account, no QR request is sent.
                viewModel.depositPayNowLiveData.value?.transferToAccts?.find {
                    it.formatAcct == tvTransferAccount.text.toString()
                }?.let {
                    viewModel.getQRCodePayNow(requireActivity() , transferAmout, it.product.orEmpty(), it.acctNo.orEmpty())
                }
            }

            edtTradeDepositAmount.addNumericValueChangedListener(object : AutoFormatEditText.AutoFormatEditTextWatcher{
                override fun onChanged(newValue: String) {
                    // The button is enabled only for amounts strictly above MIN_AMOUNT and up to
                    // MAX_AMOUNT inclusive. For example, 0 leaves it disabled, 200000 enables it,
                    // and 200000.01 disables it.
                    tvButtonDepositContinue.setEnableButton(
                        isEnable = newValue.convertStringToNumber() > MIN_AMOUNT
                                && newValue.convertStringToNumber() <= MAX_AMOUNT)
                }

                override fun onCleared() {}
            })

        }
    }

    private fun initViews() {
        isSensitivePage = true

        binding?.edtTradeDepositAmount?.apply {
            setPrecision(PRECISION)
            setScale(SCALE)
        }

    }

    private fun initObserver() {
        viewModel.depositPayNowLiveData.observe(viewLifecycleOwner) {
            // A selection saved earlier takes precedence over the default first account. This
            // keeps the user's choice when the data is redelivered after the view is recreated.
            val transferTo = viewModel.payNowTransferAccountSelected.value as String?

            if (transferTo != null) {
                binding?.tvTransferAccount?.setText(transferTo)
            } else {
                val accountSelected = it?.transferToAccts?.firstOrNull()
                // With an empty or missing account list, the field is set to an empty string.
                binding?.tvTransferAccount?.setText(accountSelected?.formatAcct ?: "")
            }
        }

        viewModel.moveQRPayNow.observe(viewLifecycleOwner) {
            if (it) {
                findNavController().navigateWithAnim(
                    R.id.qrPayNowScreen, bundleOf(
                        KEY_AMOUNT to binding?.edtTradeDepositAmount?.text.toString()
                    )
                )
                // Resetting the flag stops a later observer, such as one attached after returning
                // to this screen, from navigating again on the same true value.
                viewModel.setMoveDetail(false)
            }
        }
    }

    /**
     * Returns null if the string is not valid Base64, which is caught here, or if the bytes cannot
     * be decoded as an image, in which case BitmapFactory returns null.
     */
    fun decodeBase64ToBitMap(base64String: String): Bitmap? {
        return try {
            val encodeByte: ByteArray = Base64.decode(base64String, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.size)
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        /**
         * Upper and lower bounds checked by the amount watcher. The lower bound is exclusive and
         * the upper bound is inclusive.
         */
        private const val MAX_AMOUNT = 200_000F
        private const val MIN_AMOUNT = 0F
        const val PRECISION = 8
        const val SCALE = 2
    }


}
