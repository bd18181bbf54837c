/*
 * Runs the screen for subscribing to a bond new issue. It loads the issue's details by the code
 * passed in the arguments, builds a dropdown of preset nominal amounts with an "other amount"
 * entry at index 0, and fills the header, info, agreement and risk-disclosure sections. It asks
 * the server for the subscription amount whenever the chosen amount changes.
 * mCurrentInvestmentAmount is the shared selection that the dropdown, the typed-amount field,
 * validation and the submit calls all read and write, while the flags isEditing, isEnableFocus and
 * isConsumeFocus decide what the field's next focus loss does. Submitting is local validation,
 * then server validation, then a confirm dialog, then the subscribe call, then a reset to the
 * dashboard graph.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketbonds

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.utils.Utils
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.RelatedDocumentAdapter
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.NameScreenToSearch
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentTradeTicketNewIssueBinding
import com.fenlaza.pmobile3.databinding.ItemChildTextTradeBinding
import com.fenlaza.pmobile3.extensions.formatDecimalBO
import com.fenlaza.pmobile3.extensions.fragment.viewBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.isShowPassword
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showInfoTooltip
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.extensions.watchText
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_GO_TO_TRADE_SCREEN
import com.fenlaza.pmobile3.local.KEY_IS_FROM_SUBSCRIPTION_ORDER
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.TradeTicketNewIssueInfoModel
import com.fenlaza.pmobile3.network.request.UserProfileRequest
import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeNewIssue
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showSnackBarTrade
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.BaseTradeTicket
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.convertToDate
import com.fenlaza.pmobile3.utils.spannable.appendSpace
import com.fenlaza.pmobile3.utils.spannable.styleSpans
import com.fenlaza.pmobile3.utils.spannable.withStyleSpan
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.AccountInfoTabViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.profile.ProfileViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketBondViewModel
import java.math.BigInteger
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Taps are routed to this fragment's onClick: views are passed this fragment as their click
 * listener, and onClick chains to the base class first.
 */
class TradeTicketNewIssueScreen :
    BaseTradeTicket(R.layout.fragment_trade_ticket_new_issue) {
    private val binding: FragmentTradeTicketNewIssueBinding by viewBinding(FragmentTradeTicketNewIssueBinding::bind)
    private val mTradeTicketBondViewModel: TradeTicketBondViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Scoped to the dashboard navigation graph, so the product access set here before opening
     * search is visible to other destinations in that graph.
     */
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(
        R.id.nav_graph_dash_board
    )
    /**
     * Read once from the arguments on first access. It is "" when the key is missing and null when
     * there are no arguments, so loadData passes orEmpty() while the other calls pass it through
     * as is.
     */
    private val mNewIssueCode by lazy { arguments?.getString(NEW_ISSUE_CODE, "") }
    private val email by lazy { arguments?.getString(NEW_ISSUE_EMAIL, "") }

    /**
     * Latest issue info. It is null until the info LiveData first emits, so every read goes
     * through safe calls.
     */
    private var mCurrentTradeNewIssueModel: TradeTicketNewIssueInfoModel? = null
    /**
     * Current nominal amount choice: text is the label shown to the user and value is the amount
     * sent to the server. For a typed amount, text stays the "specify other amount" label and
     * value holds the digits with commas removed.
     */
    private var mCurrentInvestmentAmount: FundSource? = null
    /**
     * Set from each calculate response and handed to the confirm dialog.
     */
    private var mCurrentSubscriptionAmount: String? = null
    private var mCurrency: String? = null
    /**
     * True while the typed-amount field has focus. While it is true, a dropdown tap only clears
     * focus and a subscribe tap commits the typed value instead of submitting.
     */
    private var isEditing: Boolean = false
    /**
     * Dropdown position of the last choice; 0 is the typed-amount entry. Used to decide whether
     * reopening that entry should wipe previously typed text.
     */
    private var oldPositionDropdownList = 0
    /**
     * One-shot flag set before leaving the screen, so that the focus loss caused by navigation
     * skips formatting and validation.
     */
    private var isConsumeFocus = false
    private val communityViewModel: CommunityViewModel by viewModels()
    private var clientName: String? = null
    private val accountInfoVM: AccountInfoTabViewModel by viewModels()
    /**
     * Dropdown entries: index 0 is the typed-amount entry and the rest are the issue's preset
     * amounts in server order.
     */
    private var mListInvestmentAmount: ArrayList<FundSource> = ArrayList()
    private var toolTipContent = ""
    private var mRelatedDocumentAdapter = RelatedDocumentAdapter()
    /**
     * When false, the next focus loss of the amount field puts focus back once instead of
     * validating. restoreState clears it after reopening the typed-amount field.
     */
    private var isEnableFocus = true
    /**
     * Measured tooltip width, updated on each layout pass and used to center the tooltip over the
     * info icon.
     */
    private var toolTipWidth = 0
    override fun onAttach(context: Context) {
        super.onAttach(context)
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][Bonds]trade_ticket_screen")
    }

    /**
     * Requests the issue info for the argument code. The result arrives through
     * mTradeNewIssueInfoLiveData in initObserver, and the callback toggles the shimmer while
     * loading.
     */
    override fun loadData() {
        super.loadData()
        context?.let {
            mTradeTicketBondViewModel.getTradeNewIssueInfo(
                it,
                mNewIssueCode.orEmpty(),
                false,
                { isShowLoading ->
                    showShimmerLoading(isShowLoading)
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before setOnClickToAllViews runs at the end of initListener, so
        // views that already have a handler keep it and only the remaining views fall through to
        // onClick's default branch.
        initView()
        initListener()
        initObserver()
        initData()
        setUpRecyclerView()

    }

    private fun setUpRecyclerView(){
        binding.rvDocuments.apply {
            adapter = mRelatedDocumentAdapter
            layoutManager = LinearLayoutManager(binding.rvDocuments.context)
        }
        // Before leaving for the document, any typed custom amount is saved into
        // mCurrentInvestmentAmount so restoreState can reopen the typed-amount field on return.
        // The item string is opened with ACTION_VIEW.
        mRelatedDocumentAdapter.setOnClickItem {
            saveInputData()
            val browse = Intent(Intent.ACTION_VIEW, Uri.parse(it))
            startActivity(browse)
        }
    }

    /**
     * Two loads feed clientName: the equity balance result always overwrites it, and the user-wall
     * result (reached through getUserProfile) only fills it when it is still empty.
     */
    private fun initData() {
        profileViewModel.getEquityBalance(requireContext(), false) { isShowLoading ->
            showShimmerLoading(isShowLoading)
        }
        getUserProfile()
    }

    /**
     * Chained lookups: the user status comes first, and only if it carries a cqStationID is the
     * user wall fetched with that id. A missing station id ends the chain without a wall request.
     */
    fun getUserProfile() {
        communityViewModel.getUserStatus(
            requireContext(),
            PrefUser.getUserId(),
            null,
            "",
            { userStatus ->
                userStatus.cqStationID?.let { stationId ->
                    accountInfoVM.getDataUserWall(
                        UserProfileRequest(stationId),
                        false
                    ) { isShowLoading ->
                        showShimmerLoading(isShowLoading)
                    }
                }
            },
            false
        ) { isShowLoading ->
            showShimmerLoading(isShowLoading)
        }
    }

    /**
     * Subscribe starts disabled and at half opacity; setTriggerAcknowledgement is what enables it
     * later. LIMIT_NUMBER_NOMINAL (10) is passed as the field's precision.
     */
    private fun initView() {
        binding.apply {
            iclLayoutHeaderTradeTicket.tvName.ellipsize = TextUtils.TruncateAt.END
            iclMoreInfo.layoutAccountInfo.visibility = View.GONE
            iclMoreInfo.layoutCashBalance.visibility = View.GONE
            iclNominalAmount.viewLineTrigger.visibility = View.GONE
            iclNominalAmount.edtNominalAmount.setPrecision(LIMIT_NUMBER_NOMINAL)
            iclNominalAmount.edtNominalAmount.hint = getString(R.string.nominalAmountHint)
            tvSubscribe.alpha = 0.5f
            tvSubscribe.isEnabled = false
            layoutEstimatedTotal.tvGrossCurrency.visibility = View.GONE
        }
    }

    /**
     * Marks the upcoming focus loss as consumed before navigating up. It is added in onResume and
     * removed in onPause, so it only intercepts back presses while this screen is in front.
     */
    private val pressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isConsumeFocus = true
            findNavController().navigateUp()
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // Re-evaluates the subscribe button, since checkbox or password state may have changed
        // while the screen was away, then reapplies the saved amount choice to the views.
        setTriggerAcknowledgement()
        requireActivity().onBackPressedDispatcher.addCallback(pressedCallback)
        restoreState()
    }

    override fun onPause() {
        super.onPause()
        pressedCallback.remove()
    }

    // Routes taps on otherwise unhandled views to onClick so the nominal amount field can lose focus
    private fun setOnClickToAllViews(viewGroup: View) {
        // Skips views that already have a listener, and EditTexts, so typing and existing handlers
        // are not replaced.
        if (!viewGroup.hasOnClickListeners() && viewGroup !is EditText) {
            viewGroup.setOnClickListener(this)
        }
        // Does not descend into RecyclerViews, so document rows keep their adapter click handling.
        if (viewGroup is ViewGroup && viewGroup !is RecyclerView) {
            viewGroup.children.forEach { view ->
                setOnClickToAllViews(view)
            }
        }
    }

    private fun initListener() {
        binding.apply {
            root.setHideKeyboardOnTouchOutside()
            iclLayoutHeaderTradeTicket.ivBackCounterDetail.setOnClickListener(this@TradeTicketNewIssueScreen)
            iclLayoutHeaderTradeTicket.ivSearchCounterDetail.setOnClickListener(this@TradeTicketNewIssueScreen)
            iclNominalAmount.ivInfo.setOnClickListener(this@TradeTicketNewIssueScreen)
            iclNominalAmount.ivDropdown.setOnClickListener(this@TradeTicketNewIssueScreen)
            iclNominalAmount.tvNominalAmount.setOnClickListener(this@TradeTicketNewIssueScreen)
            iclAgreement.cbAgreeToTheAcknowledgement.setOnClickListener(this@TradeTicketNewIssueScreen)
            iclAgreement2.cbAgreeToTheAcknowledgement.setOnClickListener(this@TradeTicketNewIssueScreen)
            tvSubscribe.setOnClickListener(this@TradeTicketNewIssueScreen)

            // Losing focus is the commit point for a typed amount. For example, "1,500,000"
            // becomes "1500000", which is reformatted into the field and stored as the value. If
            // it passes the max check and differs from the previous value, the subscription amount
            // is recalculated; otherwise the error dialog is shown.
            iclNominalAmount.edtNominalAmount.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // First focus loss after restoreState: take focus back and re-arm the flag,
                    // without validating.
                    if (!isEnableFocus) {
                        isEnableFocus = true
                        iclNominalAmount.edtNominalAmount.requestFocusEditText()
                    } else {
                        // Navigation triggered this focus loss, so the flag is reset and the focus
                        // loss is ignored.
                        if (isConsumeFocus) {
                            isConsumeFocus = false
                            return@setOnFocusChangeListener
                        }

                        requireActivity().window.setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        )
                        val mCurrentNominalAmount =
                            iclNominalAmount.edtNominalAmount.text.toString().replace(",", "")
                        if (mCurrentNominalAmount.isNotBlank()) {
                            val formattedNumber =
                                mCurrentNominalAmount.formatDecimalBO(ModuleDecimal.TRADE_SCREEN, fieldDecimal = FieldDecimal.NOMINAL_AMOUNT)
                            iclNominalAmount.edtNominalAmount.setText(formattedNumber)

                            val oldValue = mCurrentInvestmentAmount?.value
                            // Keeps the previous label, the "specify other amount" text, and
                            // replaces only the value.
                            mCurrentInvestmentAmount = FundSource(mCurrentInvestmentAmount?.text, mCurrentNominalAmount)

                            if (isInvestmentAmountValidated()) {
                                // Unchanged values skip the server call, so leaving the field
                                // repeatedly does not recalculate.
                                if (oldValue != mCurrentNominalAmount) {
                                    calculateSubscriptionAmount()
                                }
                            } else {
                                showValidateMsgInvestmentAmount()
                            }
                        } else {
                            // A blank field is forced to "0". The message that follows then parses
                            // 0, which is not above the max, so the generic error is shown.
                            iclNominalAmount.edtNominalAmount.setText("0")
                            showValidateMsgInvestmentAmount()
                        }
                        // Editing ends only after a real commit. The skipped and refocus paths
                        // return or refocus before reaching this line.
                        isEditing = false
                    }
                } else {
                    isEditing = true
                }
            }
            // Toggling focusability off and on drops focus from the field, which runs the commit
            // path above. Returning false leaves the IME action to its default handling.
            iclNominalAmount.edtNominalAmount.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    iclNominalAmount.edtNominalAmount.isFocusableInTouchMode = false
                    iclNominalAmount.edtNominalAmount.isFocusable = false
                    iclNominalAmount.edtNominalAmount.isFocusableInTouchMode = true
                    iclNominalAmount.edtNominalAmount.isFocusable = true
                }
                return@setOnEditorActionListener false
            }
            iclLayoutTooltip.tooltip.viewTreeObserver.addOnGlobalLayoutListener {
                toolTipWidth = iclLayoutTooltip.tooltip.measuredWidth
            }

            // Typing a password may satisfy the last requirement for enabling subscribe.
            iclPasswordConfirm.edtPassword.watchText {
                setTriggerAcknowledgement()
            }
            setOnClickToAllViews(binding.root)
        }
    }

    /**
     * Does nothing until an amount has been chosen or defaulted. For the typed-amount entry it
     * shows the field, forces the keyboard and focuses, arming isEnableFocus so a stray focus loss
     * during resume refocuses instead of validating. For a preset it shows the label and clears
     * the field.
     */
    private fun restoreState() {
        binding.apply {
            mCurrentInvestmentAmount?.let {
                if (mCurrentInvestmentAmount?.text == getString(R.string.specifyOtherAmountLabel)) {
                    iclNominalAmount.tvNominalAmount.visibility = View.GONE
                    iclNominalAmount.edtNominalAmount.visibility = View.VISIBLE
                    isEnableFocus = false
                    requireActivity().window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    )
                    iclNominalAmount.edtNominalAmount.requestFocusEditText()
                } else {
                    iclNominalAmount.tvNominalAmount.visibility = View.VISIBLE
                    iclNominalAmount.edtNominalAmount.visibility = View.GONE
                    iclNominalAmount.edtNominalAmount.text?.clear()
                    iclNominalAmount.tvNominalAmount.text = mCurrentInvestmentAmount?.text
                }
            }
        }
    }

    private fun initObserver() {
        accountInfoVM.mDataUserWallLiveData.observe(
            viewLifecycleOwner
        ) {
            // Only fills an empty name, so an equity-balance name that is already set wins over
            // the wall display name.
            if (clientName.isNullOrEmpty()) {
                clientName = it.data()?.data?.displayName ?: ""
            }
        }
        profileViewModel.mEquityBalanceLiveData.observe(viewLifecycleOwner) {
            clientName = it.clientName
        }
        // The list is built before setData because setData shows mCurrentInvestmentAmount's label,
        // which createListInvestmentAmount defaults. mCurrency is stored afterwards for the
        // calculate observer.
        mTradeTicketBondViewModel.mTradeNewIssueInfoLiveData.observe(viewLifecycleOwner) { model ->
            mCurrentTradeNewIssueModel = model
            createListInvestmentAmount()
            setData(model)
            mCurrency = model.data?.currency ?: ""
        }
        // Shows each calculated subscription amount with the stored currency, replacing the "0.00"
        // placeholder set in setData.
        mTradeTicketBondViewModel.mTradeNewIssueCalculateLiveData.observe(viewLifecycleOwner) {
            mCurrentSubscriptionAmount = it.subscriptionAmount
            binding.layoutEstimatedTotal.tvEstimatedPrice.text =
                "${mCurrentSubscriptionAmount.formatDecimalBO(ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.INVESTMENT_AMOUNT)}" + " $mCurrency"
        }
    }

    /**
     * Rebuilt on every info emission. Each preset keeps its raw server value with a formatted
     * label.
     */
    private fun createListInvestmentAmount() {
        mListInvestmentAmount.clear()
        mCurrentTradeNewIssueModel?.data?.investmentAmtList?.forEach {
            val amount = FundSource(
                it.formatDecimalBO(ModuleDecimal.TRADE_SCREEN, fieldDecimal = FieldDecimal.NOMINAL_AMOUNT),
                it
            )
            mListInvestmentAmount.add(amount)
        }
        // Defaults to the first preset only when nothing is chosen yet, so a re-emission keeps the
        // user's choice. With an empty preset list the choice stays null and only the typed-amount
        // entry exists.
        if (mCurrentInvestmentAmount == null) {
            mCurrentInvestmentAmount = mListInvestmentAmount.firstOrNull()
        }
        // Inserted at index 0 after the default is picked, so the default is never the
        // typed-amount entry.
        val specifyOtherAmount =
            FundSource(getString(R.string.specifyOtherAmountLabel), "")
        mListInvestmentAmount.add(0, specifyOtherAmount)
    }

    @SuppressLint("SetTextI18n", "StringFormatInvalid")
    private fun setData(model: TradeTicketNewIssueInfoModel) {
        // Tooltip text is built from the formatted minimum and increment amounts; dots are removed
        // from the formatted increment.
        toolTipContent = String.format(
            getString(R.string.tooltipContent), model.data?.miniumInvestmentAmt.formatDecimalBO(
                ModuleDecimal.TRADE_SCREEN,
                fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
            ),
            model.data?.incrementInvestmentAmt.formatDecimalBO(
                ModuleDecimal.TRADE_SCREEN,
                fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
            )?.replace(".", "")
        )
        binding.iclLayoutTooltip.tvContent.text = toolTipContent

        binding.apply {
            // The password section is shown only when the model requires it.
            // setTriggerAcknowledgement treats a hidden section as satisfied.
            if (model.passwordRequire == true) {
                iclPasswordConfirm.layoutConfirmPassword.visibility = View.VISIBLE
                iclPasswordConfirm.viewLineTrigger.visibility = View.GONE
                iclPasswordConfirm.imvEyePassword.isShowPassword(iclPasswordConfirm.edtPassword)
            } else {
                iclPasswordConfirm.layoutConfirmPassword.visibility = View.GONE
                iclNominalAmount.viewLineTrigger.visibility = View.GONE
            }

            iclLayoutHeaderTradeTicket.tvName.text =
                getString(R.string.newIssueLabel, model.data?.newIssueName)
            iclLayoutHeaderTradeTicket.tvProductIcon.text = model.data?.productIcon?.removeBreakLineAndSpaces()
            iclLayoutHeaderTradeTicket.tvProductIcon.setBackgroundColor(
                ContextCompat.getColor(
                    iclLayoutHeaderTradeTicket.root.context,
                    ProductFlag.getColorOf(model.data?.productIcon.toString())
                )
            )
            val coupon = "${
                model.data?.coupon.toString()
                    .formatDecimalBO(
                        ModuleDecimal.TRADE_SCREEN,
                        fieldDecimal = FieldDecimal.INVESTMENT_AMOUNT
                    )
            }%"
            // Issue date is reformatted from the "yyyy-MM-dd'T'HH:mm:ss" pattern to "ddMMMyy" and
            // upper-cased. When it is null or empty, the perpetual label is shown instead.
            val issueDate = if (model.data?.issueDate.isNotNullOrEmpty()) {
                model.data?.issueDate?.convertToDate(
                    "yyyy-MM-dd'T'HH:mm:ss",
                    "ddMMMyy"
                )?.upperCase()
            } else {
                getString(R.string.perpLabel)
            }
            iclLayoutHeaderTradeTicket.tvSymbol.text =
                getString(R.string.couponGuidanceLabel) + ": " + coupon + " | $issueDate"
            iclPaymentCurrencyBond.tvPaymentTypeTrade.text =
                getString(R.string.settlementCurrencyLabel)
            // Cleared before adding the single selected currency row, so repeated emissions do not
            // stack rows.
            iclPaymentCurrencyBond.llContentEQ.removeAllViews()
            val binding: ItemChildTextTradeBinding =
                ItemChildTextTradeBinding.inflate(layoutInflater)
            binding.apply {
                tvItemChildTradeTicket.text = model.data?.currency
                root.isSelected = true
                iclPaymentCurrencyBond.llContentEQ.addView(binding.root)
            }
            iclNominalAmount.apply {
                ivInfo.visibility = View.VISIBLE
                tvTitle.text = getString(R.string.nominalAmountLabel)
                tvNominalAmount.text = mCurrentInvestmentAmount?.text
            }
            iclMoreInfo.apply {
                // The shared more-info layout's purchase and limit fields are relabelled: the
                // first shows the account type title with the decrypted session account number,
                // then the issue price and the coupon.
                context?.let { ctx ->
                    //get current account type
                    val accountType: String =
                        PrefUtil.getInstance(ctx)
                            .getValue(KEY_ACCOUNT_ID, "")
                    val accountName = AccountType.getTitle(accountType, ctx)
                    val accountNo = EncryptUtil.decryptData(ctx, "ACCOUNT_NO_SESSION").toString()
                    tvMaxPurchaseLabel.text = getString(R.string.accountNumber)
                    tvMaxPurchase.text = "$accountName: $accountNo"
                }
                tvBuyLimitLabel.text = getString(R.string.issuePriceLabel)
                tvBuyLimit.text =
                    model.data?.issuePrice.formatDecimalBO(
                        ModuleDecimal.COUNTER_DETAIL,
                        fieldDecimal = FieldDecimal.PRICE
                    )?.let { "$it ${model.data?.currency}" }
                tvSellLimitLabel.text = getString(R.string.couponGuidanceLabel)
                tvSellLimit.text =
                    model.data?.coupon?.formatDecimalBO(
                        ModuleDecimal.COUNTER_DETAIL,
                        fieldDecimal = FieldDecimal.INVESTMENT_AMOUNT
                    )?.let { "$it%" }
            }

            // Reset to zero before the calculation result arrives.
            layoutEstimatedTotal.apply {
                tvEstimatedName.text = (getString(R.string.subscriptionAmountLabel) + " ").upperCase()
                tvEstimatedPrice.text = "0.00 ${model.data?.currency}"
            }

            // The terms agreement is shown only when terms text exists. Hidden agreements count as
            // accepted when enabling subscribe.
            model.data?.terms.isNotNullOrEmpty().let { isVisible ->
                iclAgreement.root.visibility = if (isVisible) View.VISIBLE else View.GONE
                iclAgreement.tvTerm.text = model.data?.terms
            }

            // Calculates for the default preset without a loading indicator. Nothing is sent when
            // no value is chosen yet.
            calculateSubscriptionAmount(false)

            run {
                tvFreeTextField.visibility =
                    if (model.riskDisclosureAcknowledgement?.freeTextField.isNotNullOrEmpty()) View.VISIBLE else View.GONE
                tvFreeTextField.text = model.riskDisclosureAcknowledgement?.freeTextField
                val textAppend = SpannableStringBuilder()
                    .withStyleSpan(
                        getString(R.string.relatedDocumentsLabel),
                        styleSpans(
                            tvRelateDocument.context
                        ) { }
                    )
                    .appendSpace()
                    .append(model.riskDisclosureAcknowledgement?.relatedDocumentsDesc.toString())
                tvRelateDocument.text = textAppend
                // The second agreement is shown only when the model has risk disclosure text.
                iclAgreement2.root.visibility =
                    if (!model.riskDisclosureAcknowledgement?.riskDisclosure.isNotNullOrEmpty()) View.GONE else View.VISIBLE
                iclAgreement2.tvTerm.text =
                    model.riskDisclosureAcknowledgement?.riskDisclosure
                // A null document list is replaced with an empty one, so the adapter always gets a
                // list.
                mRelatedDocumentAdapter.submitList(model.riskDisclosureAcknowledgement?.relatedDocuments ?: arrayListOf())
            }
        }
    }

    /**
     * Skips the request while the value is null or empty, such as right after picking the
     * typed-amount entry. A null flag is treated as true.
     */
    private fun calculateSubscriptionAmount(isShowLoading: Boolean? = true) {
        context?.let {
            if (mCurrentInvestmentAmount?.value.isNotNullOrEmpty()) {
                mTradeTicketBondViewModel.calculateSubscriptionAmount(
                    it,
                    mNewIssueCode,
                    mCurrentInvestmentAmount?.value,
                    mCurrentTradeNewIssueModel?.data?.issuePrice,
                    isShowLoading ?: true
                )
            }
        }
    }

    /**
     * Server-side check that also sends the password. Only its success opens the confirm dialog,
     * and only confirming there calls subscribeNewIssue.
     */
    private fun validateNewIssue() {
        context?.let { ctx ->
            mTradeTicketBondViewModel.validateNewIssue(
                context = ctx,
                newIssueCode = mNewIssueCode,
                settlementCurrency = mCurrentTradeNewIssueModel?.data?.currency,
                nominalAmount = mCurrentInvestmentAmount?.value,
                price = mCurrentTradeNewIssueModel?.data?.issuePrice,
                password = binding.iclPasswordConfirm.edtPassword.text.toString(),
                email = email,
                name = clientName,
                acknowledgementID = mCurrentTradeNewIssueModel?.riskDisclosureAcknowledgement?.acknowledgementId,
                onSuccess = {
                    DialogConfirmTradeNewIssue(
                        mCurrentTradeNewIssueModel,
                        mCurrentInvestmentAmount,
                        mCurrentSubscriptionAmount,
                        mCurrentTradeNewIssueModel?.data?.currency,
                        onConfirmClick = { subscribeNewIssue() }
                    ).show(childFragmentManager, "TAG_DIALOG")
                }
            )
        }
    }

    /**
     * Sends the same order fields as validateNewIssue but without the password. On success, the
     * returned message is passed on for the snackbar.
     */
    private fun subscribeNewIssue() {
        context?.let { ctx ->
            mTradeTicketBondViewModel.subscribeNewIssue(
                context = ctx,
                newIssueCode = mNewIssueCode,
                settlementCurrency = mCurrentTradeNewIssueModel?.data?.currency,
                nominalAmount = mCurrentInvestmentAmount?.value,
                price = mCurrentTradeNewIssueModel?.data?.issuePrice,
                email = email,
                name = clientName,
                acknowledgementID = mCurrentTradeNewIssueModel?.riskDisclosureAcknowledgement?.acknowledgementId,
                onSuccess = {
                    navigateToTradeScreen(it)
                }
            )
        }
    }

    /**
     * Publishes a result to the activity's fragment manager asking for the bonds dashboard tab and
     * flagging a subscription order, then replaces the host's graph with the dashboard graph,
     * which restarts navigation at that graph's start destination.
     */
    private fun navigateToTradeScreen(message: String) {
        activity?.let {
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_GO_TO_TRADE_SCREEN, bundleOf(
                    "ARG_TO_DASH_BOARD" to "BONDS",
                    KEY_IS_FROM_SUBSCRIPTION_ORDER to true
                )
            )
            Navigation.findNavController(it, R.id.nav_host_fragment)
                .setGraph(R.navigation.nav_graph_dash_board)
        }
        showSnackBarTrade(layoutInflater, message, binding.root)
    }

    /**
     * Only a typed-amount choice is snapshotted, using the field text as displayed. Preset choices
     * are already fully held in mCurrentInvestmentAmount.
     */
    private fun saveInputData() {
        if (mCurrentInvestmentAmount?.text == getString(R.string.specifyOtherAmountLabel)) {
            mCurrentInvestmentAmount = FundSource(
                getString(R.string.specifyOtherAmountLabel),
                binding.iclNominalAmount.edtNominalAmount.text.toString()
            )
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        binding.apply {
            when (v) {
                iclLayoutHeaderTradeTicket.ivBackCounterDetail -> {
                    // Marks the focus loss as consumed, then dispatches back so that
                    // pressedCallback handles it.
                    isConsumeFocus = true
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                iclLayoutHeaderTradeTicket.ivSearchCounterDetail -> {
                    // Saves any typed amount and records bonds as the product access in the
                    // graph-shared view model before opening search.
                    isConsumeFocus = true
                    saveInputData()
                    mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.BONDS)
                    findNavController().navigateWithAnim(
                        R.id.toSearchStockCompanies,
                        bundleOf("NAME_SCREEN" to NameScreenToSearch.TRADE_TICKET.nameScreen)
                    )
                }
                iclAgreement.cbAgreeToTheAcknowledgement, iclAgreement2.cbAgreeToTheAcknowledgement -> {
                    setTriggerAcknowledgement()
                }
                // The x offset centers the tooltip over the icon. For example, with a 300 px
                // tooltip and a 40 px icon, -(300 - 40) / 2 = -130 px. The y offset is 3 dp
                // converted to pixels.
                iclNominalAmount.ivInfo -> {
                    context?.showInfoTooltip(
                        iclNominalAmount.ivInfo,
                        toolTipContent,
                        -(toolTipWidth - iclNominalAmount.ivInfo.width) / 2,
                        Utils.convertDpToPixel(3f).toInt()
                    )
                }
                iclNominalAmount.tvNominalAmount -> {
                    iclNominalAmount.ivDropdown.performClick()
                }
                // While typing, the first tap only clears focus, committing the typed value
                // through the focus listener. A second tap opens the dialog.
                iclNominalAmount.ivDropdown -> {
                    if (isEditing) {
                        if (iclNominalAmount.edtNominalAmount.visibility == View.VISIBLE) {
                            iclNominalAmount.edtNominalAmount.clearFocus()
                        }
                    } else {
                        // Label to highlight: the formatted value when it is one of the server's
                        // presets, otherwise the stored label, otherwise the typed-amount label.
                        val currentValue = mCurrentInvestmentAmount?.value.formatDecimalBO(
                            ModuleDecimal.TRADE_SCREEN,
                            fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
                        ).toString().takeIf {
                            mCurrentTradeNewIssueModel?.data?.investmentAmtList?.contains(
                                mCurrentInvestmentAmount?.value
                            ) == true
                        } ?: mCurrentInvestmentAmount?.text ?: getString(R.string.specifyOtherAmountLabel)

                        // Index of the entry whose label matches, passed to the dialog so it
                        // scrolls to the current choice.
                        val positionToScroll =
                            mListInvestmentAmount.withIndex().first { it.value.text == currentValue }.index

                        // The dialog gets a copy, so changes inside it do not touch
                        // mListInvestmentAmount.
                        val dialog = DialogNominalAmountBonds()
                        dialog.setUpdateData(
                            ArrayList(mListInvestmentAmount),
                            currentValue
                        ) { text, value, position ->
                            val oldValue = mCurrentInvestmentAmount?.value
                            // Typed-amount entry: shows the field and focuses it with the
                            // keyboard. The subscription amount is recalculated later, on focus
                            // loss, not here.
                            if (position == 0) {
                                iclNominalAmount.tvNominalAmount.visibility = View.GONE
                                iclNominalAmount.edtNominalAmount.visibility = View.VISIBLE

                                mCurrentInvestmentAmount =
                                    FundSource(text, value)

                                // Text is wiped only when switching from a preset. Reselecting the
                                // typed-amount entry keeps the digits already typed.
                                if (oldPositionDropdownList != 0) {
                                    iclNominalAmount.edtNominalAmount.text?.clear()
                                }

                                requireActivity().window.setSoftInputMode(
                                    WindowManager.LayoutParams
                                        .SOFT_INPUT_STATE_ALWAYS_VISIBLE
                                )
                                iclNominalAmount.edtNominalAmount.requestFocusEditText()
                            } else {
                                iclNominalAmount.tvNominalAmount.visibility = View.VISIBLE
                                iclNominalAmount.edtNominalAmount.visibility = View.GONE

                                mCurrentInvestmentAmount =
                                    FundSource(text, value)
                                iclNominalAmount.tvNominalAmount.text = text
                                if (oldValue != value) {
                                    calculateSubscriptionAmount()
                                }
                            }
                            // A null position is stored as 0.
                            oldPositionDropdownList = position ?: 0
                        }
                        dialog.positionToScroll = positionToScroll
                        dialog.show(childFragmentManager, "TRADE_TICKET_DIALOG")
                    }
                }
                tvSubscribe -> {
                    // A typed value that is still focused is committed first by clearing focus,
                    // and a further tap submits. A preset choice goes straight to server
                    // validation.
                    if (isInvestmentAmountValidated()) {
                        if (isEditing && iclNominalAmount.edtNominalAmount.visibility == View.VISIBLE) {
                            iclNominalAmount.edtNominalAmount.clearFocus()
                        } else {
                            validateNewIssue()
                        }
                    } else {
                        showValidateMsgInvestmentAmount()
                    }
                }
                else -> {
                    // Taps anywhere else while the typed-amount field is showing commit it by
                    // clearing focus.
                    if (iclNominalAmount.edtNominalAmount.visibility == View.VISIBLE) {
                        iclNominalAmount.edtNominalAmount.clearFocus()
                    }
                }
            }
        }
    }

    /**
     * Always true when a preset is chosen, because the field is hidden. For a typed amount, the
     * field must be non-blank, not "0", have no minus sign, and after comma removal be at most the
     * formatted max. For example, if the max formats as "5,000,000", then "6,000,000" fails. A
     * missing max compares against 0.
     */
    private fun isInvestmentAmountValidated(): Boolean {
        val investmentAmount =
            binding.iclNominalAmount.edtNominalAmount.text.toString().ifBlank {
                binding.iclNominalAmount.tvNominalAmount.text.toString()
            }
        val maxValue =
            mCurrentTradeNewIssueModel?.data?.maximumInvestmentAmt.formatDecimalBO(
                ModuleDecimal.TRADE_SCREEN,
                fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
            )

        return binding.iclNominalAmount.edtNominalAmount.text?.let {
            it.isNotBlank() && investmentAmount != "0" && !investmentAmount.contains("-") && BigInteger(
                investmentAmount.replace(",", "")
            ) <= BigInteger(maxValue?.replace(",", "") ?: "0")
        } == true || (binding.iclNominalAmount.edtNominalAmount.visibility != View.VISIBLE)
    }

    /**
     * Picks the max-exceeded message, which includes the min, increment and max, when the amount
     * parses above the max; otherwise it shows the generic error. Closing the dialog puts focus
     * back in the field.
     */
    private fun showValidateMsgInvestmentAmount() {
        val investmentAmount =
            binding.iclNominalAmount.edtNominalAmount.text.toString().ifBlank {
                binding.iclNominalAmount.tvNominalAmount.text.toString()
            }
        val maxValue =
            mCurrentTradeNewIssueModel?.data?.maximumInvestmentAmt.formatDecimalBO(
                ModuleDecimal.TRADE_SCREEN,
                fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
            )
        val minValue =
            mCurrentTradeNewIssueModel?.data?.miniumInvestmentAmt.formatDecimalBO(
                ModuleDecimal.TRADE_SCREEN,
                fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
            )
        val incrementAmount =
            mCurrentTradeNewIssueModel?.data?.incrementInvestmentAmt.formatDecimalBO(
                ModuleDecimal.TRADE_SCREEN,
                fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
            )
        val message = if (BigInteger(investmentAmount.replace(",", ""))
            > BigInteger(maxValue?.replace(",", "") ?: "0")
        ) getString(
            R.string.nominalAmountMaxValueErrorLabel,
            minValue,
            incrementAmount,
            maxValue
        ) else getString(R.string.nominalAmountErrorLabel)
        context?.showAlertDialog(
            mess = message, isCancelable = false, callBack = {
                binding.iclNominalAmount.edtNominalAmount.requestFocusEditText()
            })
    }

    /**
     * Focuses the field and puts the cursor after the last character.
     */
    internal fun EditText.requestFocusEditText() {
        requestFocus()
        setSelection(text?.length ?: 0)
    }

    /**
     * Subscribe is enabled only when each section is satisfied or hidden: the terms box, the risk
     * disclosure box and a non-empty password. For example, with no terms and no password
     * required, checking the risk box alone enables it.
     */
    private fun setTriggerAcknowledgement() {
        binding.apply {
            tvSubscribe.setOpacityEnable(
                (iclAgreement.cbAgreeToTheAcknowledgement.isChecked
                        || iclAgreement.root.visibility != View.VISIBLE)
                        && (iclAgreement2.cbAgreeToTheAcknowledgement.isChecked
                        || iclAgreement2.root.visibility != View.VISIBLE)
                        && (iclPasswordConfirm.edtPassword.text.isNullOrEmpty().not()
                        || iclPasswordConfirm.layoutConfirmPassword.visibility != View.VISIBLE)
            )
        }
    }

    /**
     * Switches to the main dispatcher before touching views. While loading, the shimmer is shown
     * and both the content and the bottom bar are hidden.
     */
    private fun showShimmerLoading(isLoading: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            binding.apply {
                layoutShimmer.root.setShowShimmer(isLoading)
                ctContentTradeTicketBottom.visibility = if (isLoading) View.GONE else View.VISIBLE
                scrollTradeTicket.visibility = if (isLoading) View.GONE else View.VISIBLE
            }
        }

    }

    /**
     * Argument keys for the issue code and email. LIMIT_NUMBER_NOMINAL is applied in initView.
     */
    companion object {
        const val NEW_ISSUE_CODE = "NEW_ISSUE_CODE"
        const val NEW_ISSUE_EMAIL = "NEW_ISSUE_EMAIL"
        const val LIMIT_NUMBER_NOMINAL = 10
        const val VALUE_NOMINAL_AMOUNT_DEFAULT = "0"
    }
}
