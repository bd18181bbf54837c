/*
 * Shows a confirmation screen for cancelling a subscription request, using a MySubscription
 * Parcelable read from the fragment arguments. Once the view exists, initView fills the month,
 * name and price or points. It also turns the terms-and-conditions phrase in the notice into a
 * link and wires the back, cancel and confirm controls. Confirm passes the product id and request
 * date to the view model along with loading, success and error callbacks. Back, cancel and the
 * success dialog's button each write a back flag into the previous back-stack entry's saved state.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata.mysubcibes

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentCancelableRequestConfirmationBinding
import com.fenlaza.pmobile3.extensions.getAppColor
import com.fenlaza.pmobile3.extensions.getAppString
import com.fenlaza.pmobile3.extensions.loadByHtml
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.fragment.handleLoadingOnMain
import com.fenlaza.pmobile3.extensions.fragment.handleThrowableDefault
import com.fenlaza.pmobile3.extensions.fragment.setFragmentResultExt
import com.fenlaza.pmobile3.local.MARKET_DATA_RELOAD_NEW_PAGE_KEY
import com.fenlaza.pmobile3.model.marketdata.domain.MySubscription
import com.fenlaza.pmobile3.model.marketdata.domain.PaymentMethod
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.utils.format
import com.fenlaza.pmobile3.utils.formatDecimal
import com.fenlaza.pmobile3.viewmodels.marketliveprice.CancelableRequestConfirmationViewModel

class CancelableRequestConfirmationScreen :
    BaseFragment() {
    // Atributtes
    private lateinit var binding: FragmentCancelableRequestConfirmationBinding
    private val viewModel: CancelableRequestConfirmationViewModel by viewModels()
    /**
     * Lazily read on first use and null when arguments or the key are absent; every use is
     * null-safe, so a missing subscription leaves those texts null rather than crashing.
     */
    private val subscription by lazy { arguments?.getParcelable<MySubscription>(SUBSCRIPTION_INFO_KEY) }

    companion object {
        /**
         * Callers must put the MySubscription Parcelable under this key before navigating here.
         */
        const val SUBSCRIPTION_INFO_KEY = "SUBSCRIPTION_INFO_KEY"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned here and nowhere else, so touching the lateinit binding before onCreateView
        // throws.
        binding = FragmentCancelableRequestConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView depends on the binding, so it has to run after onCreateView.
        initView()

    }

    private fun initView() {
        binding.tvCancelableRequestConfirmationMonth.text = subscription?.serviceOption?.shortDisplay
        binding.tvCancelableRequestConfirmationName.text = subscription?.name
        setPriceOrPointValue()
        setTextForNoticeDescribe()
        binding.ivCancelableRequestConfirmationBack.setOnClickListener {
            // The flag is written before leaving so that previousBackStackEntry still refers to
            // the screen beneath this one.
            notifyBackEvent()
            onBackPressed()
        }
        binding.tvCancelableRequestConfirmationCancel.setOnSafeClick {
            notifyBackEvent()
            onBackPressed()
        }
        binding.tvCancelableRequestConfirmationConfirm.setOnSafeClick {
            // With no subscription, the request is still sent with -1 and an empty date.
            val productId = subscription?.productId ?: -1
            val requestDate = subscription?.requestDate ?: ""

            // The lambdas are, in order, the loading-state handler, the success handler that opens
            // the dialog, and the throwable handler.
            viewModel.cancelProduct(
                productId,
                requestDate,
                {
                    handleLoadingOnMain(it)
                },
                {
                    showDialogCancelSuccess()
                }, {
                    handleThrowableDefault(it)
                }
            )
        }
    }


    private fun setPriceOrPointValue() {
        // Cập nhật giá trị :  Thành tiền và giá
        if (subscription?.paymentMethod == PaymentMethod.CASH) {
            subscription?.retailPrice?.let {
                // The zero test runs on the value after toInt(), so any price whose integer part
                // is 0 shows the free label.
                val retailPriceTemp = if (it.toInt() == 0) {
                    getString(R.string.freeLabel).uppercase()
                } else getString(
                    R.string.dollar_param,
                    it.toInt().format("#,###.0")
                )
                // Both fields get the same text because only one item is priced.
                binding.tvCancelableRequestConfirmationPoint.text = retailPriceTemp
                binding.tvCancelableRequestConfirmationPointTotal.text = retailPriceTemp
            }
        } else {
            subscription?.ptsFull?.let {

                // For example, ptsFull 0 shows the uppercase free label, while 1500 gives
                // formatDecimal("1500") followed by a space and the pts label.
                val ptsTemp = if (it == 0) {
                    getString(R.string.freeLabel).uppercase()
                } else it
                    .toString()
                    .formatDecimal() + " " + getAppString(R.string.ptsLabel)
                binding.tvCancelableRequestConfirmationPoint.text = ptsTemp
                binding.tvCancelableRequestConfirmationPointTotal.text = ptsTemp
            }
        }


    }


    internal fun showDialogCancelSuccess() {
        context?.let {
            // If the fragment has no context, no dialog appears and neither result is sent.
            it.showAlertDialog(
                mess = getAppString(R.string.cancelingSubscriptionSuccessfullyContent),
                buttonText = getAppString(R.string.successLabel),
                callBack = {
                    notifyBackEvent()
                    findNavController().popBackStack()
                    setFragmentResultExt("CANCEL_SUCCESS_KEY", bundleOf())
                    setFragmentResultExt(MARKET_DATA_RELOAD_NEW_PAGE_KEY, bundleOf())
                }
            )
        }
    }



    private fun setTextForNoticeDescribe() {
        val noticeDescription = getAppString(R.string.noticeDescriptionCancllationRequest)
        // The HTML is rendered first, so the link phrase is searched for in the visible text
        // rather than in the markup.
        val spannable = SpannableString.valueOf(noticeDescription.loadByHtml())
        val termsAndConditions = getAppString(R.string.termsAndConditions)
        val startTermsAndCondition =
            spannable.toString().indexOf(termsAndConditions, 0, false)
        val endTermsAndCondition = startTermsAndCondition + termsAndConditions.length
        if (startTermsAndCondition >= 0) spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Redrawing the widget after a tap refreshes the span's drawn state.
                    widget.invalidate()
                    navigateToTermAndCondition()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link is coloured but not underlined.
                    ds.color = getAppColor(R.color.color_1FA2FF)
                    ds.isUnderlineText = false
                }
            },
            startTermsAndCondition,
            endTermsAndCondition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvCancelableRequestConfirmationNotice.text = spannable
        // Without LinkMovementMethod, the ClickableSpan would never receive taps.
        binding.tvCancelableRequestConfirmationNotice.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the background flash when the link is pressed.
        binding.tvCancelableRequestConfirmationNotice.highlightColor =
            getAppColor(R.color.transparent)
    }

    private fun navigateToTermAndCondition()  {
        findNavController().navigateWithAnim(R.id.toTermsAndConditionsScreen)
    }

    /**
     * Sets BACK_EVENT_KEY to true in the previous entry's savedStateHandle, and does nothing when
     * there is no previous entry.
     */
    private fun notifyBackEvent() = findNavController().previousBackStackEntry?.savedStateHandle?.set("BACK_EVENT_KEY",
        true)
}
