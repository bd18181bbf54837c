/*
 * Shows the checkout step for one market-data subscription passed in the fragment arguments, and
 * lets the user pay with points or cash, or confirm it as free. The selected method is stored on
 * the shared NewSubscription object as its paymentMethod. showBothAsFree, selectPointMethod and
 * selectCashMethod write that field, and setMonthVisibility, onCheckOutClick and the checkout
 * success callback read it. On submit, the screen calls the view model to check out, shows a
 * not-enough-points toast, or opens the deposit tab. initView must run before initListener, and
 * within initView the payment method must be set before setMonthVisibility reads it.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata.newsubscription

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.AccountTypeLevel
import com.fenlaza.pmobile3.databinding.FragmentCheckoutSubscriptionMarketBinding
import com.fenlaza.pmobile3.extensions.getAppColor
import com.fenlaza.pmobile3.extensions.getAppString
import com.fenlaza.pmobile3.extensions.getLevelType
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.loadByHtml
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setDrawableStart
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.fragment.handleLoadingOnMain
import com.fenlaza.pmobile3.extensions.fragment.handleThrowableDefault
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.marketdata.CheckoutInfo
import com.fenlaza.pmobile3.model.marketdata.domain.MarketDataProduct
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.model.marketdata.domain.PaymentMethod
import com.fenlaza.pmobile3.model.responseapimodel.CheckOutSubscriptionResponse
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.utils.format
import com.fenlaza.pmobile3.utils.formatDecimal
import com.fenlaza.pmobile3.viewmodels.marketliveprice.CheckoutSubscriptionViewModel

class CheckoutSubscriptionScreen : BaseFragment() {
    private val viewModel: CheckoutSubscriptionViewModel by viewModels()
    /**
     * Read once from the arguments; when null, every view update below is skipped and
     * paymentMethod writes do nothing.
     */
    private val productSubscription: NewSubscription? by lazy { arguments?.getParcelable(SUBSCRIPTION_MARKET_KEY_BUNDLE) }
    /**
     * Falls back to 0 when there are no arguments or the key is missing.
     */
    private val totalPoint: Int by lazy { arguments?.getInt(TOTAL_POINT_KEY_BUNDLE, 0) ?: 0 }
    /**
     * Null if the fragment has no context at first access; the value is cached after that.
     */
    private val accountId by lazy { context?.run { PrefUtil.getInstance(this).getValue(KEY_ACCOUNT_ID, "") } }
    /**
     * Computed from accountId on first use and cached, so later preference changes are not seen
     * here.
     */
    private val accountType by lazy { AccountType.valueOfName(accountId) }
    private lateinit var binding: FragmentCheckoutSubscriptionMarketBinding
    /**
     * Together with lastViewCreationTime, this drops a submit click that arrives less than
     * CLICK_DELAY ms after the view was created.
     */
    private var isNewViewCreated = false
    private var lastViewCreationTime: Long = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both guard values are reset on every view creation, so the guard applies again after the
        // fragment returns from the back stack.
        isNewViewCreated = true
        lastViewCreationTime = System.currentTimeMillis()
        binding = FragmentCheckoutSubscriptionMarketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        productSubscription?.apply {
            binding.tvCheckoutProfessionSubLivePriceTitle.text = this.name
            binding.tvCheckoutProfessionSubMth.text = serviceOptionSelected.shortDisplay
            binding.tvCheckoutProfessionalSubLine.setText(
                if (isProfessional == true) R.string.professionalSubscriptionLabel else R.string.nonProfessionalSubscriptionLabel)
        }
        // Sets paymentMethod, so it must run before setMonthVisibility at the end of initView.
        setMethodGroupVisibility()

        // The notice with the terms link appears for professional subscriptions and for products
        // where isHKorSG() is true.
        if (productSubscription?.isProfessional == true || productSubscription?.isHKorSG() == true) {
            binding.tvCheckoutProfessionalSubNoticeLabel.show()
            binding.tvCheckoutProfessionalSubscriptionNoticeDes.show()
            setTextForNoticeDescribe()
        } else {
            binding.tvCheckoutProfessionalSubNoticeLabel.hide()
            binding.tvCheckoutProfessionalSubscriptionNoticeDes.hide()
        }
        setMonthVisibility()
    }

    private fun setMethodGroupVisibility() {
        // A null price or point value does not equal 0 here, so only explicit zeros count as free.
        if (productSubscription?.retailPrice == 0f && productSubscription?.ptsFull == 0) {
            binding.layoutMethod.hide()
            showBothAsFree()
            return
        } else if (notShowCash()) {
            binding.layoutMethod.hide()
            selectPointMethod()
        } else if (notShowPoint()) {
            binding.layoutMethod.hide()
            selectCashMethod()
        } else {
            binding.layoutMethod.show()
            // This runs before initListener registers the checked-change listener, so
            // selectPointMethod is called directly instead of through the listener.
            binding.rdPointCheckoutLivePrice.isChecked = true
            selectPointMethod()
        }
    }

    private fun initListener() {
        binding.btnSubmitProfessionalSubCheckout.setOnSafeClick {
            // Only the first click after view creation is checked. Example: view created at 1000
            // ms and clicked at 1200 ms gives 200 < 300, so the click is ignored. The flag is
            // already cleared, so the next click goes through.
            if (isNewViewCreated) {
                isNewViewCreated = false
                if ((System.currentTimeMillis() - lastViewCreationTime) < CLICK_DELAY) {
                    return@setOnSafeClick
                }
            }
            onCheckOutClick()
        }
        binding.ivBackCheckoutSubscription.setOnClickListener {
            onBackPressed()
        }
        // Switching the radio button updates the labels and the stored paymentMethod together.
        binding.rgMethod.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int ->
            if (checkedId == R.id.rdCashCheckoutLivePrice) {
                selectCashMethod()
            } else if (checkedId == R.id.rdPointCheckoutLivePrice) {
                selectPointMethod()
            }
        }
    }

    private fun setTextForNoticeDescribe() {
        // The link range is found by locating the terms string inside the notice string, then
        // spanning its length.
        val ssb = SpannableString.valueOf(loadByHtml(getAppString(R.string.checkoutSubscriptionNoticeDes)))
        val startTermIndex =
            getAppString(R.string.checkoutSubscriptionNoticeDes).indexOf(getAppString(R.string.termsAndConditions))
        val endTermIndex = startTermIndex + getAppString(R.string.termsAndConditions).length
        val clTerm = getAppColor(R.color.color_0094DA_1FA2FF)

        // Tapping the terms text navigates to the terms screen; updateDrawState colours the link
        // and removes the underline.
        val clickTermAndCondition: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                widget.invalidate()
                navigateToTermAndCondition()
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = clTerm
                ds.isUnderlineText = false
            }
        }

        ssb.setSpan(
            clickTermAndCondition, startTermIndex, endTermIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        binding.tvCheckoutProfessionalSubscriptionNoticeDes.text = ssb
        // Without LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
        // hides the press background.
        binding.tvCheckoutProfessionalSubscriptionNoticeDes.movementMethod = LinkMovementMethod.getInstance()
        binding.tvCheckoutProfessionalSubscriptionNoticeDes.highlightColor =
            getAppColor(R.color.transparent)
    }

    private fun navigateToTermAndCondition() {
        findNavController().navigateWithAnim(R.id.toTermsAndConditionsScreen)
    }

    /**
     * Opens the deposit tab with the subscription attached and a flag marking the market-data
     * screen as the caller.
     */
    private fun navigateToWithdrawal() {
        val bundle = Bundle().apply {
            putInt("CURRENT_SCREEN", 1)
            putParcelable("SUBSCRIPTION_PRODUCT_INFO", productSubscription)
            putBoolean("FROM_MARKET_DATA_SCREEN", true)
        }
        findNavController().navigateWithAnim(R.id.toDepositTabScreen, bundle)
    }

    /**
     * The free case records POINT as the method, so submit goes through isEnoughPoint. With
     * ptsFull 0 and totalPoint 0, 0 <= 0 holds and checkout proceeds.
     */
    private fun showBothAsFree() {
        binding.tvCheckoutProfessionSubTitle.setText(R.string.confirmLabel)
        binding.tvCheckoutProfessionSubMthPoint.setText(R.string.offerLabel)
        binding.tvCheckoutProfessionSubMthPoint.setDrawableStart(R.drawable.ic_offer_tag_market_live)
        binding.tvCheckoutProfessionSubPointRequire.text = getString(R.string.freeLabel)
        binding.tvCheckoutProfessionSubLivePrice.text = getString(R.string.freeLabel)
        productSubscription?.paymentMethod = PaymentMethod.POINT
        binding.tvCheckoutProfessionSubPointRequireLabel.setText(R.string.point_cash_required)
    }

    /**
     * If ptsFull is null, the price labels keep their old text, but the method is still set to
     * POINT.
     */
    private fun selectPointMethod() {
        binding.tvCheckoutProfessionSubTitle.setText(R.string.confirmPointsLabel)
        productSubscription?.apply {
            ptsFull?.let {
                val priceText: String
                // Zero points is shown as an offer tag with the free label, and the month label is
                // hidden.
                if (it == 0) {
                    binding.tvCheckoutProfessionSubMth.visibility = View.INVISIBLE
                    binding.tvCheckoutProfessionSubMthPoint.setText(R.string.offerLabel)
                    binding.tvCheckoutProfessionSubMthPoint.setDrawableStart(R.drawable.ic_offer_tag_market_live)
                    priceText = getString(R.string.freeLabel)
                } else {
                    binding.tvCheckoutProfessionSubMth.visibility = View.VISIBLE
                    binding.tvCheckoutProfessionSubMthPoint.setText(R.string.Points)
                    binding.tvCheckoutProfessionSubMthPoint.setDrawableStart(R.drawable.ic_point_market_data)
                    priceText = it.toString().formatDecimal()
                }
                binding.tvCheckoutProfessionSubLivePrice.text = priceText
                binding.tvCheckoutProfessionSubPointRequire.text = priceText
            }
        }

        productSubscription?.paymentMethod = PaymentMethod.POINT
        binding.tvCheckoutProfessionSubPointRequireLabel.setText(R.string.pointRequiredLabel)
    }

    private fun selectCashMethod() {
        binding.tvCheckoutProfessionSubTitle.setText(R.string.confirm_cash)
        // The month label is always hidden for cash, whatever the price.
        binding.tvCheckoutProfessionSubMth.visibility = View.INVISIBLE

        productSubscription?.apply {
            retailPrice?.let { showPrice ->
                val priceText: String
                if (showPrice == 0f) {
                    binding.tvCheckoutProfessionSubMthPoint.setText(R.string.offerLabel)
                    binding.tvCheckoutProfessionSubMthPoint.setDrawableStart(R.drawable.ic_offer_tag_market_live)
                    priceText = getString(R.string.freeLabel)
                } else {
                    binding.tvCheckoutProfessionSubMthPoint.setText(R.string.cashLabel)
                    binding.tvCheckoutProfessionSubMthPoint.setDrawableStart(R.drawable.ic_cash_market_data)
                    // The price is formatted with CASH_PATTERN and then placed into the
                    // dollar_param string.
                    priceText = getString(R.string.dollar_param, showPrice.format(CASH_PATTERN))
                }
                binding.tvCheckoutProfessionSubLivePrice.text = priceText
                binding.tvCheckoutProfessionSubPointRequire.text = priceText
            }
        }
        productSubscription?.paymentMethod = PaymentMethod.CASH
        binding.tvCheckoutProfessionSubPointRequireLabel.setText(R.string.cash_required)
    }

    /**
     * Uses the method chosen by setMethodGroupVisibility. For points, the label is hidden when
     * ptsFull is 0 and left unchanged when ptsFull is null.
     */
    private fun setMonthVisibility() {
        if (productSubscription?.paymentMethod == PaymentMethod.CASH) {
            binding.tvCheckoutProfessionSubMth.visibility = View.INVISIBLE
        } else {
            productSubscription?.ptsFull?.apply {
                binding.tvCheckoutProfessionSubMth.visibility = if (this == 0) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * A null ptsFull becomes -1, which passes whenever totalPoint is not negative. Example:
     * ptsFull 500 and totalPoint 300 gives false, so the toast is shown.
     */
    private fun isEnoughPoint() = (productSubscription?.ptsFull ?: -1) <= totalPoint

    private fun showDialogNotEnoughPoint() {
        activity?.apply {
            showCustomToast(getString(R.string.you_dont_have_enough_point), true)
        }
    }

    private fun onCheckOutClick() {
        // Counts as points if the point radio button is checked or the stored method is POINT.
        val isPointMethod =
            (binding.rdPointCheckoutLivePrice.isChecked || productSubscription?.paymentMethod == PaymentMethod.POINT)
        // Branch order matters. Points are checked first, cash for the US L2 product checks out
        // directly, and any other cash choice opens the deposit tab without calling checkout.
        when {
            isPointMethod -> {
                if (isEnoughPoint()) {
                    checkOutSubscription()
                } else {
                    showDialogNotEnoughPoint()
                }
            }
            isUSL2Product() -> {
                checkOutSubscription()
            }
            else -> {
                navigateToWithdrawal()
            }
        }
    }

    private fun checkOutSubscription() {
        productSubscription?.apply {
            // On success, the method used is saved and then reset to UN_KNOW. For L2 cash, a
            // non-ledger non-professional account goes to the success screen with the flag set,
            // and other accounts are sent to the deposit tab. A null response ends the callback
            // without navigating.
            viewModel.checkoutSubscription(this,
                onSuccess = {
                    val methodRegisted = productSubscription?.paymentMethod
                    productSubscription?.paymentMethod = PaymentMethod.UN_KNOW

                    if (isUSL2Product() && methodRegisted == PaymentMethod.CASH) {
                        // This and the non-L2 branch need a non-null response to continue.
                        if (isNonLedgerNonPro()) {
                            toCheckoutSuccess(it ?: return@checkoutSubscription, true)
                        } else {
                            navigateToWithdrawal()
                        }
                    } else {
                        toCheckoutSuccess(it ?: return@checkoutSubscription)
                    }
                },
                onLoading = { isLoading ->
                    handleLoadingOnMain(isLoading)
                },
                onException = {
                    handleThrowableDefault(it)
                }
            )
        }
    }

    /**
     * Copies msg, status, productGroup and productId from the response into a CheckoutInfo, in
     * that constructor order, plus the L2 cash flag and the product name.
     */
    private fun toCheckoutSuccess(result: CheckOutSubscriptionResponse, isL2CashNon: Boolean = false) {
        val msg = result.msg
        val status = result.status
        val productId = result.productId
        val productGroup = result.productGroup

        val arguments = bundleOf(
            "SUBSCRIBE_SUCCESSFULLY_KEY_PRODUCT_NAME" to productSubscription?.name,
            "SUBSCRIBE_SUCCESSFULLY_CHECKOUT_INFO" to CheckoutInfo(
                msg,
                status,
                productGroup,
                productId,
                isL2CashNon
            )
        )
        findNavController().navigateWithAnim(R.id.toCheckoutSubscriptionSuccess, arguments)
    }

    /**
     * A null isProfessional counts as non-professional here.
     */
    private fun isNonLedgerNonPro() =
        (accountType?.getLevelType() == AccountTypeLevel.NON_LEDGER && productSubscription?.isProfessional != true)

    /**
     * Matches on product group only, against the L2_NON_PRO entry.
     */
    private fun isUSL2Product() = productSubscription?.productGroup == MarketDataProduct.L2_NON_PRO.productGroup

    /**
     * Points are hidden unless showPts is exactly true, so null hides them.
     */
    private fun notShowPoint() = (productSubscription?.showPts != true)

    /**
     * Cash is hidden in three cases: a non-ledger account buying anything but the L2 product,
     * showCash not being true, or a retail price of exactly zero.
     */
    private fun notShowCash(): Boolean {
        return ((accountType?.getLevelType()) == AccountTypeLevel.NON_LEDGER && !isUSL2Product())
                || (productSubscription?.showCash != true || productSubscription?.retailPrice == 0f)
    }

    /**
     * Argument keys for this screen, the cash format pattern, and the first-click guard in
     * milliseconds.
     */
    companion object {
        const val SUBSCRIPTION_MARKET_KEY_BUNDLE = "SUBSCRIPTION_MARKET_KEY_BUNDLE"
        const val TOTAL_POINT_KEY_BUNDLE = "TOTAL_POINT_KEY_BUNDLE"
        const val CASH_PATTERN = "#,###.0"
        const val CLICK_DELAY = 300L
    }
}
