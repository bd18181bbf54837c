/*
 * Runs the bond order ticket: it loads the bond's info through TradeTicketBondViewModel and fills
 * the header, quote, nominal amount, indicative price and yield, settlement currency and account
 * rows. The three input fields validate themselves when they lose focus and ask the view model to
 * recompute the other figures. Results come back through mTradeBondCalculateLiveData and are
 * written into the fields once no field is being edited. Flags shared by the focus listeners,
 * observers and onClick keep one field active at a time and skip validation while the screen is
 * being left. Placing an order runs validateTradeBond, a confirmation dialog, then
 * submitTradeBond.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket.tradeticketbonds

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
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
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTradeTicketBondScreenBinding
import com.fenlaza.pmobile3.databinding.ItemChildTextTradeBinding
import com.fenlaza.pmobile3.extensions.formatDecimalBO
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
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.FundSource
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.TradeBondCalculateModel
import com.fenlaza.pmobile3.model.TradeTicketBondInfoModel
import com.fenlaza.pmobile3.ui.common.DialogConfirmTradeBond
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showSnackBarTrade
import com.fenlaza.pmobile3.ui.customview.AutoFormatEditText
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.BaseTradeTicket
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.convertToDate
import com.fenlaza.pmobile3.utils.openWithCustomTab
import com.fenlaza.pmobile3.utils.spannable.appendSpace
import com.fenlaza.pmobile3.utils.spannable.styleSpans
import com.fenlaza.pmobile3.utils.spannable.withStyleSpan
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketBondViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigInteger

/**
 * Acts as the click listener for every plain view on the screen, so any tap outside a handled
 * control lands in onClick's else branch and clears input focus. Clearing focus is what commits an
 * edit, because validation and recalculation live in the focus listeners.
 */
class TradeTicketBondScreen : BaseTradeTicket() {

    /**
     * Nullable view binding; every access goes through binding?.run or binding?.let, so calls made
     * when the view is absent are silently skipped.
     */
    private var binding: FragmentTradeTicketBondScreenBinding? = null
    private val mTradeTicketBondViewModel: TradeTicketBondViewModel by viewModels()
    /**
     * Selected nominal amount as display text plus raw value. For a preset, text is the formatted
     * amount and value is the raw server amount. For the "specify other amount" entry, text is
     * that label and value is whatever was typed.
     */
    private var mCurrentNominalAmount: FundSource? = null
    /**
     * Latest price/yield/amount result from the server, or the user's own price and yield saved
     * before leaving the screen. The order request and the confirm dialog read the price from here
     * rather than from the text field.
     */
    private var mCurrentCalculateTradeModel: TradeBondCalculateModel? = null
    /**
     * Bond info last delivered by mTradeBondInfoLiveData; source of the bid/offer prices,
     * currency, investment limits and identifiers used in requests.
     */
    private var mCurrentTradeBondModel: TradeTicketBondInfoModel? = null
    /**
     * Each of these three is set while its field owns input focus and is cleared only once that
     * field holds a valid value. While one is set, the other two fields refuse focus by clearing
     * it again, so an invalid entry must be fixed first.
     */
    private var isFocusNomalAmount = false
    private var isFocusPrice = false
    private var isFocusYield = false
    /**
     * True from the moment any input field gains focus until it loses focus. While true, server
     * results are stored but not displayed, Buy/Sell taps only clear focus, and the place-order
     * button only commits the edit.
     */
    private var isEditing = false
    /**
     * Set after the first focus loss on any input field. Once set, switching Buy/Sell no longer
     * overwrites the price field with the bid or offer.
     */
    private var isEdited = false
    /**
     * Text of the checked currency toggle; sent with validate and submit requests and shown in the
     * confirm dialog.
     */
    private var settlementCurrency: String? = null
    /**
     * Set just before leaving the screen, whether by back, the back icon or search. The next
     * focus-loss callback sees it, resets it and returns without validating, so leaving does not
     * pop an error dialog.
     */
    private var isConsumeFocus = false
    /**
     * Limits as formatted strings with grouping commas; callers strip "," before parsing, e.g.
     * "1,000,000" becomes BigInteger 1000000.
     */
    private var maxInvAmount: String? = null
    private var minInvAmount: String? = null
    private var incrementInvAmount: String? = null
    /**
     * Position last picked in the nominal amount dialog; 0 is the "specify other amount" entry.
     * Reopening that entry while it was already selected keeps the typed amount instead of
     * clearing it.
     */
    private var oldPositionDropdownList = 0
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Read from the fragment arguments on first use. A missing instrument code becomes an empty
     * request value in loadData, and a missing IS_BUY defaults to buy.
     */
    private val mInstrumentCode by lazy { arguments?.getString(INSTRUMENT_CODE, "") }
    private val mIsBuyFromDetail by lazy { arguments?.getBoolean(IS_BUY, true) }
    /**
     * Dialog entries: server presets formatted for display, with the "specify other amount" entry
     * inserted at index 0 each time bond info arrives.
     */
    private val mListNominalAmount by lazy { mutableListOf<FundSource>() }
    /**
     * Measured width of the tooltip layout, updated on every global layout, used to centre the
     * info tooltip over its icon.
     */
    private var toolTipWidth: Int = 0
    private var toolTipContent = ""
    /**
     * Added in onResume and removed in onPause, so it only intercepts back while this screen is
     * visible.
     */
    private val pressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Mark the coming focus loss as caused by navigation so the focus listeners skip
            // validation.
            isConsumeFocus = true
            findNavController().navigateUp()
        }
    }
    private val mMamboViewModel: MamboViewModel by activityViewModels()
    private var mRelatedDocumentAdapter = RelatedDocumentAdapter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts a performance trace for this screen's loading, named for the bond trade ticket.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][Bonds]trade_ticket_screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTradeTicketBondScreenBinding.inflate(inflater)
        return binding?.root
    }

    /**
     * Requests bond info for mInstrumentCode without the view model's own loading indicator. The
     * onLoading callback drives the shimmer instead. Pressing OK on the view model's error prompt
     * triggers a back press and leaves the screen.
     */
    override fun loadData() {
        super.loadData()
        context?.let { context ->
            mTradeTicketBondViewModel.getTradeBondInfo(
                context, mInstrumentCode ?: "",
                onOkButton = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                },
                showLoading = false,
                onLoading = { isOpened ->
                    showShimmerLoading(isOpened)
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners go first so setOnClickToAllViews sees the explicit handlers already attached
        // and does not replace them. Observers come next, then the document list adapter.
        initListener()
        initObserver()
        setUpRecyclerView()
    }

    /**
     * Re-applies input state when the screen resumes, for instance after returning from search or
     * from an opened related document.
     */
    private fun restoreState() {
        binding?.let { root ->
            if (root.iclAgreement.cbAgreeToTheAcknowledgement.isChecked && isNominalAmountValidated()
                && isPriceValidated() && isYieldValidated()
            ) {
                setEnablePlaceOrderButton()
            }
            // An "other amount" selection brings back the editable field with keyboard and focus.
            // A preset shows its text and empties the edit field.
            mCurrentNominalAmount?.let { source ->
                if (source.text == getString(R.string.specifyOtherAmountLabel)) {
                    root.iclNominalAmount.tvNominalAmount.visibility = View.GONE
                    root.iclNominalAmount.edtNominalAmount.visibility = View.VISIBLE
                    requireActivity().window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    )
                    root.iclNominalAmount.edtNominalAmount.requestFocusEditText()
                } else {
                    root.iclNominalAmount.tvNominalAmount.visibility = View.VISIBLE
                    root.iclNominalAmount.edtNominalAmount.visibility = View.GONE
                    root.iclNominalAmount.edtNominalAmount.text?.clear()
                    root.iclNominalAmount.tvNominalAmount.text = mCurrentNominalAmount?.text
                }
            }
            // While a field was mid-edit, shows the saved price and yield formatted. Then the
            // focused field gets its raw unformatted text back and regains focus, so the user
            // continues typing where they left off.
            if (isEditing) {
                mCurrentCalculateTradeModel?.price?.let { price ->
                    price.formatDecimalBO(
                        moduleDecimal = ModuleDecimal.COUNTER_DETAIL,
                        fieldDecimal = FieldDecimal.PRICE
                    )?.let { updatePrice ->
                        root.iclIndicativePrice.edtTriggerPrice.setText(updatePrice)
                    }
                }
                mCurrentCalculateTradeModel?.yield?.let { indicativeYield ->
                    indicativeYield.formatDecimalBO(
                        moduleDecimal = ModuleDecimal.COUNTER_DETAIL,
                        fieldDecimal = FieldDecimal.PRICE
                    )?.let { updateYield ->
                        root.iclIndicativeYield.edtTriggerPrice.setText("${updateYield}%")
                    }
                }

                if (isFocusPrice) {
                    mCurrentCalculateTradeModel?.price?.let { price ->
                        root.iclIndicativePrice.edtTriggerPrice.setText(price)
                    }
                    requireActivity().window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    )
                    root.iclIndicativePrice.edtTriggerPrice.requestFocusEditText()
                } else if (isFocusYield) {
                    mCurrentCalculateTradeModel?.yield?.let { price ->
                        root.iclIndicativeYield.edtTriggerPrice.setText(price)
                    }
                    requireActivity().window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                    )
                    root.iclIndicativeYield.edtTriggerPrice.requestFocusEditText()
                }
            }
        }
    }

    /**
     * Recursive walk over the view tree. A view gets the fragment as click listener only when it
     * has none and is not an EditText, so explicit handlers and text input keep working.
     * RecyclerView children are left alone so document items keep their adapter clicks.
     */
    private fun setOnClickToAllViews(viewGroup: View) {
        if (!viewGroup.hasOnClickListeners() && viewGroup !is EditText) {
            viewGroup.setOnClickListener(this)
        }
        if (viewGroup is ViewGroup && viewGroup !is RecyclerView) {
            viewGroup.children.forEach { child ->
                setOnClickToAllViews(child)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Set on each resume; the flag is defined by BaseTradeTicket.
        isSensitivePage = true
        requireActivity().onBackPressedDispatcher.addCallback(pressedCallback)
        // Runs after the back callback is registered, so focus requested during restore already
        // has back handling in place.
        restoreState()
    }

    override fun onPause() {
        super.onPause()
        pressedCallback.remove()
    }

    /**
     * Called from the bond-info observer on every delivery of data.
     */
    private fun initView() {
        // Configure default ACTION BUY/SELL
        if (mTradeTicketBondViewModel.mActionBuySell.value == null) {
            // The side is only set when none exists yet, so a later data refresh does not undo a
            // Buy/Sell choice the user made.
            mTradeTicketBondViewModel.setActionBuySell(mIsBuyFromDetail == true)
        }
        binding?.run {
            iclMoreInfo.layoutAccountInfo.visibility = View.GONE
            iclNominalAmount.edtNominalAmount.setPrecision(LIMIT_NUMBER_NOMINAL)
            iclNominalAmount.edtNominalAmount.hint = getString(R.string.nominalAmountHint)
            layoutEstimatedTotal.tvGrossCurrency.visibility = View.GONE
            iclIndicativeYield.viewLineTrigger.visibility = View.GONE
            // The place-order button starts dimmed and disabled; setEnablePlaceOrderButton changes
            // it after the agreement box or password changes.
            tvPlaceBuySell.alpha = 0.5f
            tvPlaceBuySell.isEnabled = false
            // Price uses scale 3 and yield scale 4, both with LIMIT_AMOUNT as precision.
            iclIndicativePrice.edtTriggerPrice.setDecimalFiltersFromTo(SCALE_3)
            iclIndicativeYield.edtTriggerPrice.setDecimalFiltersFromTo(SCALE_4)
        }
    }

    /**
     * When enableTrade is false, shows the restriction panel with the server's message and a FAQ
     * button, and hides the normal trade content and the estimated total. When true, the reverse.
     */
    private fun setupViewWithAiAccount(enableTrade: Boolean) {
        binding?.let { root ->
            root.llAccAi.visibility = if (!enableTrade) View.VISIBLE else View.GONE
            root.tvMsg.text = mTradeTicketBondViewModel.mTradeBondInfoLiveData.value?.aiAccount?.restrictionMsg
            root.buttonSendAnother.setOnClickListener { directToFAQs() }

            root.llAccNotAi.visibility = if (enableTrade) View.VISIBLE else View.GONE
            root.layoutEstimatedTotal.root.visibility = if (!enableTrade) View.GONE else View.VISIBLE
        }
    }

    /**
     * Returns the aiBuy or aiSell flag for the given side. The elvis return yields false when
     * there is no aiAccount block or the flag is null.
     */
    private fun isAiAccount(isActionBuy: Boolean) : Boolean {
        val aiAccount = mTradeTicketBondViewModel.mTradeBondInfoLiveData.value?.aiAccount
        return  if (isActionBuy) {
                    aiAccount?.aiBuy ?: return false
                } else {
                    aiAccount?.aiSell ?: return false
                }
    }

    /**
     * Opens the server-supplied form URL in a custom tab, passing an empty string when none was
     * sent.
     */
    private fun directToFAQs() = context?.openWithCustomTab(
        mTradeTicketBondViewModel.mTradeBondInfoLiveData.value?.aiAccount?.formUrl ?: ""
    )
    /**
     * All three fields follow one pattern. On focus gain, a field accepts focus only if no other
     * field is holding it with an unresolved value. On focus loss, it formats and validates its
     * text and either triggers a recalculation or shows an error dialog.
     */
    private fun initFocusListener() {
        binding?.run {
            iclNominalAmount.edtNominalAmount.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    // Focus was lost because the screen is being left; consume the flag and skip
                    // validation.
                    if (isConsumeFocus) {
                        isConsumeFocus = false
                        return@setOnFocusChangeListener
                    }
                    requireActivity().window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                    )
                    // Commas are stripped so the raw digits are stored, e.g. "1,500,000" is kept
                    // as "1500000".
                    val nominalAmount =
                        iclNominalAmount.edtNominalAmount.text.toString().replace(",", "")

                    if (nominalAmount.isNotBlank()) {
                        val updatedAmount = nominalAmount.formatDecimalBO(
                            moduleDecimal = ModuleDecimal.TRADE_SCREEN,
                            fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
                        )
                        iclNominalAmount.edtNominalAmount.setText(updatedAmount)
                        val oldAmount = mCurrentNominalAmount?.value
                        // Keeps the current label, the "other amount" text, and replaces only the
                        // value.
                        mCurrentNominalAmount = FundSource(
                            mCurrentNominalAmount?.text, nominalAmount
                        )
                        val isValidated = isNominalAmountValidated()
                        if (isValidated) {
                            isFocusNomalAmount = false
                            // Recalculates only when the amount really changed, avoiding a server
                            // call on a plain focus toggle.
                            if (oldAmount != nominalAmount) {
                                recalculateTradeYieldValue()
                            }
                        }
                        // isFocusNomalAmount stays set when invalid, so price and yield keep
                        // refusing focus until the amount is fixed.
                        if (!isValidated) {
                            showValidateMsgNominalAmount()
                        }
                    } else {
                        // A blank amount is replaced by "0", which isNominalAmountValidated
                        // rejects, so the message dialog follows.
                        iclNominalAmount.edtNominalAmount.setText("0")
                        showValidateMsgNominalAmount()
                    }
                    // Marks that the user has edited, so later Buy/Sell switches keep the typed
                    // price instead of loading bid/offer.
                    isEdited = true
                    isEditing = false
                    return@setOnFocusChangeListener
                }
                // Accepts focus only when neither price nor yield holds an unresolved value.
                // Otherwise the cursor is hidden and focus is dropped straight away.
                if (!isFocusPrice && !isFocusYield) {
                    iclNominalAmount.edtNominalAmount.isCursorVisible = true
                    isFocusNomalAmount = true
                } else {
                    iclNominalAmount.edtNominalAmount.isCursorVisible = false
                    iclNominalAmount.edtNominalAmount.clearFocus()
                }
                // Set even when focus was refused; the resulting focus loss resets it to false.
                isEditing = true
            }
            iclIndicativePrice.edtTriggerPrice.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (isConsumeFocus) {
                        isConsumeFocus = false
                        return@setOnFocusChangeListener
                    }
                    isEdited = true
                    isEditing = false
                    // Another field is holding focus with an invalid value, so this field's text
                    // is not validated or sent.
                    if (isFocusNomalAmount || isFocusYield) {
                        return@setOnFocusChangeListener
                    }
                    val price = iclIndicativePrice.edtTriggerPrice.text.toString()

                    // Without a context the error dialog is skipped and the default price is applied
                    price.takeIf { it.isNotBlank() }?.let {
                        // Example: typing "98.5" is formatted for display. The formatted text,
                        // with commas removed, is the price sent for the yield calculation.
                        val updatedPrice = price.formatDecimalBO(
                            moduleDecimal = ModuleDecimal.COUNTER_DETAIL,
                            fieldDecimal = FieldDecimal.PRICE
                        )
                        iclIndicativePrice.edtTriggerPrice.setText(updatedPrice)
                        if (isPriceValidated()) {
                            isFocusPrice = false
                            calculateTradeYieldValue(price = updatedPrice?.replace(",", ""))
                        } else {
                            // An invalid price is still stored so restoreState can show it again.
                            // The dialog cannot be dismissed, and its callback puts focus back on
                            // the price field.
                            mCurrentCalculateTradeModel?.price = updatedPrice?.replace(",", "").orEmpty()
                            context?.showAlertDialog(
                                mess = getString(R.string.indicativePriceErrorLabel),
                                isCancelable = false,
                                callBack = {
                                    showPriceErrorRetry(binding = this)
                                }
                            )
                        }
                    } ?: run {
                        // Blank price: the field and stored price fall back to "0.000", which
                        // isPriceValidated rejects, and the error dialog forces a retry.
                        iclIndicativePrice.edtTriggerPrice.setText(VALUE_INDICATIVE_PRICE_DEFAULT)
                        mCurrentCalculateTradeModel?.price = VALUE_INDICATIVE_PRICE_DEFAULT
                        context?.showAlertDialog(
                            mess = getString(R.string.indicativePriceErrorLabel),
                            isCancelable = false,
                            callBack = {
                                showPriceErrorRetry(binding = this)
                            }
                        )
                    }
                    return@setOnFocusChangeListener
                }
                if (isFocusNomalAmount || isFocusYield) {
                    iclIndicativePrice.edtTriggerPrice.isCursorVisible = false
                    iclIndicativePrice.edtTriggerPrice.clearFocus()
                } else {
                    isFocusPrice = true
                    iclIndicativePrice.edtTriggerPrice.isCursorVisible = true
                }

                isEditing = true
            }
            iclIndicativeYield.edtTriggerPrice.setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (isConsumeFocus) {
                        isConsumeFocus = false
                        return@setOnFocusChangeListener
                    }
                    isEdited = true
                    isEditing = false
                    // Skips validation when nominal amount or price holds focus with an unresolved
                    // value.
                    if (isFocusNomalAmount || isFocusPrice) {
                        return@setOnFocusChangeListener
                    }
                    // Restores scale 4, since the text watcher switched to scale 3 while the "%"
                    // was absent.
                    iclIndicativeYield.edtTriggerPrice.setDecimalFiltersFromTo(SCALE_4)

                    // The "%" suffix is removed before formatting, e.g. "4.25%" becomes "4.25".
                    // The blank check below still tests the original text.
                    val indicativeYield = iclIndicativeYield.edtTriggerPrice.text.toString()
                    val updateYield = if (indicativeYield.contains("%")) {
                        indicativeYield.replace("%", "")
                    } else {
                        indicativeYield
                    }
                    // Without a context the error dialog is skipped and the default yield is applied
                    indicativeYield.takeIf { it.isNotBlank() }?.let {
                        val updatedYield = updateYield.formatDecimalBO(
                            moduleDecimal = ModuleDecimal.COUNTER_DETAIL,
                            fieldDecimal = FieldDecimal.PRICE
                        )
                        // The suffix is added back for display, and the comma-free formatted
                        // number drives the price calculation.
                        iclIndicativeYield.edtTriggerPrice.setText("${updatedYield}%")
                        if (isYieldValidated()) {
                            isFocusYield = false
                            calculateTradePriceValue(indicativeYield = updatedYield?.replace(",", ""))
                        } else {
                            context?.showAlertDialog(
                                mess = getString(R.string.indicativeYieldErrorLabel),
                                isCancelable = false,
                                callBack = {
                                    showYieldErrorRetry(binding = this)
                                }
                            )
                        }
                    } ?: run {
                        // Blank yield falls back to "0.000%", which isYieldValidated rejects by
                        // string comparison, and the retry dialog follows.
                        iclIndicativeYield.edtTriggerPrice.setText(VALUE_INDICATIVE_YIELD_DEFAULT)
                        context?.showAlertDialog(
                            mess = getString(R.string.indicativeYieldErrorLabel),
                            isCancelable = false,
                            callBack = {
                                showYieldErrorRetry(binding = this)
                            }
                        )
                    }
                    return@setOnFocusChangeListener
                }
                // Refuses focus when another field holds an unresolved value, matching the other
                // two listeners.
                if (isFocusNomalAmount || isFocusPrice) {
                    iclIndicativeYield.edtTriggerPrice.clearFocus()
                    iclIndicativeYield.edtTriggerPrice.isCursorVisible = false
                } else {
                    isFocusYield = true
                    iclIndicativeYield.edtTriggerPrice.isCursorVisible = true
                }
                isEditing = true
            }
        }
    }

    /**
     * Dialog callbacks for invalid price or yield: force the keyboard visible and return focus to
     * the field, cursor at the end.
     */
    private fun showPriceErrorRetry(binding: FragmentTradeTicketBondScreenBinding) {
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        binding.iclIndicativePrice.edtTriggerPrice.requestFocusEditText()
    }

    private fun showYieldErrorRetry(binding: FragmentTradeTicketBondScreenBinding) {
        requireActivity().window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        binding.iclIndicativeYield.edtTriggerPrice.requestFocusEditText()
    }

    private fun initListener() {
        binding?.run {
            // Taps outside an input hide the keyboard.
            root.setHideKeyboardOnTouchOutside()

            // header
            iclLayoutHeaderTradeTicket.ivBackCounterDetail.setOnClickListener(this@TradeTicketBondScreen)
            iclLayoutHeaderTradeTicket.ivSearchCounterDetail.setOnClickListener(this@TradeTicketBondScreen)

            // Nominal amount
            iclNominalAmount.ivInfo.setOnClickListener(this@TradeTicketBondScreen)
            iclNominalAmount.ivDropdown.setOnClickListener(this@TradeTicketBondScreen)
            iclNominalAmount.tvNominalAmount.setOnClickListener(this@TradeTicketBondScreen)
            tvPlaceBuySell.setOnClickListener(this@TradeTicketBondScreen)
            tvBuy.setOnClickListener(this@TradeTicketBondScreen)
            tvSell.setOnClickListener(this@TradeTicketBondScreen)

            initFocusListener()
            // The yield field switches between scale 4 when its text contains "%" and scale 3 when
            // it does not.
            iclIndicativeYield.edtTriggerPrice.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    if (s.toString().contains("%")) {
                        iclIndicativeYield.edtTriggerPrice.setDecimalFiltersFromTo(SCALE_4)
                    } else {
                        iclIndicativeYield.edtTriggerPrice.setDecimalFiltersFromTo(SCALE_3)
                    }
                }
            })

            // On IME Done, turning focusability off and back on drops focus from the field. That
            // runs the focus-loss validation while leaving the field focusable for the next tap.
            // Returning false lets the default IME handling continue.
            iclNominalAmount.edtNominalAmount.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    iclNominalAmount.edtNominalAmount.apply {
                        isFocusableInTouchMode = false
                        isFocusable = false
                        isFocusableInTouchMode = true
                        isFocusable = true
                    }
                }
                false
            }
            iclIndicativePrice.edtTriggerPrice.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    iclIndicativePrice.edtTriggerPrice.apply {
                        isFocusableInTouchMode = false
                        isFocusable = false
                        isFocusableInTouchMode = true
                        isFocusable = true
                    }
                }
                false
            }
            iclIndicativeYield.edtTriggerPrice.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    iclIndicativeYield.edtTriggerPrice.apply {
                        isFocusableInTouchMode = false
                        isFocusable = false
                        isFocusableInTouchMode = true
                        isFocusable = true
                    }
                }
                false
            }

            // Re-measures the tooltip on every layout pass so the horizontal offset in onClick
            // uses its current width.
            iclLayoutTooltip.tooltip.viewTreeObserver.addOnGlobalLayoutListener {
                toolTipWidth = iclLayoutTooltip.tooltip.measuredWidth
            }
            // agreement
            iclAgreement.cbAgreeToTheAcknowledgement.setOnClickListener(this@TradeTicketBondScreen)
            // Typing a password can enable the place-order button when the agreement box is
            // already ticked.
            iclPasswordConfirm.edtPassword.watchText { setEnablePlaceOrderButton() }
        }

        binding?.run {
            // Runs after all explicit listeners are attached so they are not overwritten.
            setOnClickToAllViews(this.root)
        }
    }

    private fun initObserver() {

        // Registered before the data observer below; it sets the default Buy/Sell side and input
        // limits for each delivered bond info.
        mTradeTicketBondViewModel.mTradeBondInfoLiveData.observe(viewLifecycleOwner) {
            initView()
        }
        // Updates the screen for the chosen side: toggle selection, button label and background,
        // and the side's accrued interest and settlement date in the info rows.
        mTradeTicketBondViewModel.mActionBuySell.observe(viewLifecycleOwner) { isBuy ->
            val isAiAccount = isAiAccount(isActionBuy = isBuy)
            setupViewWithAiAccount(isAiAccount)
            binding?.run {
                if (isBuy) {
                    tvBuy.isSelected = true
                    tvSell.isSelected = false
                    changeBottomOrder(getString(R.string.placeBuyBondLabel), R.drawable.border_buy)
                    iclMoreInfo.apply {
                        tvBuyLimit.text = mCurrentTradeBondModel?.buyAccruedInterest.formatDecimalBO(
                            moduleDecimal = ModuleDecimal.COUNTER_DETAIL,
                            fieldDecimal = FieldDecimal.PRICE
                        )?.let { "$it ${mCurrentTradeBondModel?.bondCounterInfo?.currency}" }

                        // The settlement date is converted from the server timestamp pattern to a
                        // day-month-year display form.
                        tvSellLimit.text =
                            mCurrentTradeBondModel?.buySettlementDate?.convertToDate(
                                fromFormat = "yyyy-MM-dd'T'HH:mm:ss",
                                toFormat = "dd MMM yyyy"
                            )
                    }
                } else {
                    tvBuy.isSelected = false
                    tvSell.isSelected = true
                    changeBottomOrder(getString(R.string.placeSellBondLabel), R.drawable.border_place_sell)
                    iclMoreInfo.apply {
                        tvBuyLimit.text = mCurrentTradeBondModel?.sellAccruedInterest.formatDecimalBO(
                            moduleDecimal = ModuleDecimal.COUNTER_DETAIL,
                            fieldDecimal = FieldDecimal.PRICE
                        )?.let { "$it ${mCurrentTradeBondModel?.bondCounterInfo?.currency}" }

                        tvSellLimit.text = mCurrentTradeBondModel?.sellSettlementDate?.convertToDate(
                            fromFormat = "yyyy-MM-dd'T'HH:mm:ss",
                            toFormat = "dd MMM yyyy"
                        )
                    }
                }
                // Before any user edit, the price field shows the market price for the side. Buy
                // takes the offer price and falls back to the bid when the formatted offer is
                // null; sell always takes the bid. The raw unformatted price is stored for
                // calculations.
                if (!isEdited && !isEditing) {
                    val price = (if (isBuy)
                        mCurrentTradeBondModel?.bondCounterInfo?.offerPrice.formatDecimalBO(
                            moduleDecimal = ModuleDecimal.COUNTER_DETAIL,
                            fieldDecimal = FieldDecimal.PRICE
                        )
                    else null)
                        ?: mCurrentTradeBondModel?.bondCounterInfo?.bidPrice.formatDecimalBO(
                            moduleDecimal = ModuleDecimal.COUNTER_DETAIL,
                            fieldDecimal = FieldDecimal.PRICE
                        )
                    iclIndicativePrice.edtTriggerPrice.setText(price)
                    val priceValue = (if (isBuy)
                        mCurrentTradeBondModel?.bondCounterInfo?.offerPrice else null)
                        ?: mCurrentTradeBondModel?.bondCounterInfo?.bidPrice
                    mCurrentCalculateTradeModel?.price = priceValue.orEmpty()
                }
                // Recalculation is skipped while a field is being edited; isAiAccount gates it as
                // well.
                if (!isEditing && isAiAccount) {
                    recalculateTradeYieldValue()
                }
            }
        }
        // Stores the bond info, rebuilds the nominal amount list and limits, then fills the screen
        // through setData.
        mTradeTicketBondViewModel.mTradeBondInfoLiveData.observe(viewLifecycleOwner) { tradeInfoModel ->
            tradeInfoModel?.let {
                mCurrentTradeBondModel = it
                mListNominalAmount.clear()
                // Each entry pairs the formatted amount as text with the raw server amount as
                // value.
                mCurrentTradeBondModel?.nominalAmountList?.forEach { amount ->
                    mListNominalAmount.add(
                        FundSource(
                            amount.formatDecimalBO(
                                moduleDecimal = ModuleDecimal.TRADE_SCREEN,
                                fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
                            ), amount
                        )
                    )
                }
                // Keeps the user's existing choice across refreshes; only the first load selects
                // the first preset. This runs before the "other" entry is inserted, so the default
                // is a real amount.
                if (mCurrentNominalAmount == null) {
                    mCurrentNominalAmount = mListNominalAmount.firstOrNull()
                }
                // Index 0 is reserved for the "specify other amount" entry, which the dialog
                // callback detects by position.
                mListNominalAmount.add(
                    0, FundSource(
                        text = getString(R.string.specifyOtherAmountLabel),
                        value = ""
                    )
                )
                // Formatted limits feed the tooltip text and error messages, and are parsed back
                // as BigInteger after removing commas.
                maxInvAmount = mCurrentTradeBondModel?.bondCounterInfo?.maximumInvAmt.toString().formatDecimalBO(
                    moduleDecimal = ModuleDecimal.TRADE_SCREEN, fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
                )
                minInvAmount = mCurrentTradeBondModel?.bondCounterInfo?.minimumInvAmt.formatDecimalBO(
                    moduleDecimal = ModuleDecimal.TRADE_SCREEN, fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
                )
                incrementInvAmount =
                    mCurrentTradeBondModel?.bondCounterInfo?.incrementInvAmt.formatDecimalBO(
                        moduleDecimal = ModuleDecimal.TRADE_SCREEN, fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
                    )
                setData(tradeInfoModel)
            }
        }
        // Server results are always stored, but are not shown while a field is being edited, so a
        // late response never overwrites text the user is typing.
        mTradeTicketBondViewModel.mTradeBondCalculateLiveData.observe(viewLifecycleOwner) {
            it?.let { berCalculate ->
                mCurrentCalculateTradeModel = berCalculate
                if (!isEditing) {
                    setCalculatedPriceData(berCalculate)
                }
            }
        }
    }

    /**
     * Fills every static part of the ticket from the bond info, then requests an initial yield
     * calculation for the displayed price.
     */
    private fun setData(data: TradeTicketBondInfoModel) {
        // Tooltip text built from the formatted minimum and increment amounts; any "." in the
        // increment is removed before it is inserted.
        toolTipContent = String.format(
            getString(R.string.tooltipContent),
            data.bondCounterInfo?.minimumInvAmt.formatDecimalBO(
                moduleDecimal = ModuleDecimal.TRADE_SCREEN, fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
            ),
            data.bondCounterInfo?.incrementInvAmt.formatDecimalBO(
                moduleDecimal = ModuleDecimal.TRADE_SCREEN, fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
            )?.replace(".", "")
        )
        binding?.run {
            iclLayoutTooltip.tvContent.text = toolTipContent

            // When a password is required, the password row is shown with a show/hide eye toggle;
            // otherwise the row is hidden.
            if (data.passwordRequire == true) {
                iclPasswordConfirm.layoutConfirmPassword.visibility = View.VISIBLE
                iclPasswordConfirm.viewLineTrigger.visibility = View.GONE
                iclPasswordConfirm.imvEyePassword.isShowPassword(iclPasswordConfirm.edtPassword)
            } else {
                iclPasswordConfirm.layoutConfirmPassword.visibility = View.GONE
                iclIndicativeYield.viewLineTrigger.visibility = View.GONE
            }

            iclLayoutHeaderTradeTicket.layoutStockProduct.apply {
                tvStockName.text = data.bondCounterInfo?.issuer
                tvProductIcon.text = data.bondCounterInfo?.productCode?.removeBreakLineAndSpaces()
                tvProductIcon.setBackgroundColor(
                    ContextCompat.getColor(
                        root.context, ProductFlag.getColorOf(
                            data.bondCounterInfo?.productCode.toString()
                        )
                    )
                )
                val couponRatePrice = (data.bondCounterInfo?.couponRate.toString()).formatDecimalBO(
                    moduleDecimal = ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.PRICE
                )
                // A bond without a maturity date shows the perpetual label instead. The symbol
                // line is "currency coupon maturity".
                val maturityDate =
                    if (data.bondCounterInfo?.maturityDate.isNotNullOrEmpty()) {
                        data.bondCounterInfo?.maturityDate?.convertToDate(
                            fromFormat = "yyyy-MM-dd'T'HH:mm:ss",
                            toFormat = "ddMMMyy"
                        )?.upperCase()
                    } else {
                        getString(R.string.perpLabel)
                    }
                tvSymbol.text = "${data.bondCounterInfo?.currency} $couponRatePrice $maturityDate"
            }
            iclPriceLayout.apply {
                tvBid.text = data.bondCounterInfo?.bidPrice.formatDecimalBO(
                    moduleDecimal = ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.PRICE
                )
                tvOffer.text = data.bondCounterInfo?.offerPrice.formatDecimalBO(
                    moduleDecimal = ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.PRICE
                )
                tvBidYLd.text = data.bondCounterInfo?.bidYield.formatDecimalBO(
                    moduleDecimal = ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.CHANGE_PERCENT
                )
                tvOfferYId.text = data.bondCounterInfo?.offerYield.formatDecimalBO(
                    moduleDecimal = ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.CHANGE_PERCENT
                )
            }

            iclPaymentCurrencyBond.apply {
                tvPaymentTypeTrade.text = getString(R.string.settlementCurrencyLabel)
                llContentEQ.removeAllViews()
                // Preselects the toggle whose text equals the bond's currency, or the first toggle
                // when none matches. Example: list [SGD, USD] with bond currency USD checks index
                // 1.
                val indexCurrent =
                    data.currencyList?.indexOfFirst { it.value == data.bondCounterInfo?.currency }
                        ?.takeIf { it >= 0 } ?: 0
                data.currencyList?.forEachIndexed { index, currencyList ->
                    val itemBinding = ItemChildTextTradeBinding.inflate(layoutInflater)
                    itemBinding.tvItemChildTradeTicket.text = currencyList.value
                    itemBinding.root.isChecked = index == indexCurrent
                    // A tap checks only the tapped toggle and unchecks the others, then records
                    // its text as the settlement currency.
                    itemBinding.root.setOnClickListener { itToggle ->
                        llContentEQ.children.forEach { viewToggle ->
                            (viewToggle as CustomMaterialToggleButton).isChecked = viewToggle == itToggle
                            settlementCurrency = (itToggle as? CustomMaterialToggleButton)?.text.toString()
                        }
                    }
                    llContentEQ.addView(itemBinding.root)
                }

                // Initial settlement currency is read back from whichever toggle ended up checked.
                settlementCurrency =
                    (llContentEQ.children.firstOrNull { (it as CustomMaterialToggleButton).isChecked } as? CustomMaterialToggleButton)?.text.toString()
            }

            iclNominalAmount.apply {
                ivInfo.visibility = View.VISIBLE
                tvTitle.text = getString(R.string.nominalAmountLabel)
                tvNominalAmount.text = mCurrentNominalAmount?.text
            }
            iclIndicativePrice.apply {
                tvTriggerPrice.text = getString(R.string.indicativePriceLabel)
                // Initial price and yield come from the offer side when the action is buy,
                // otherwise from the bid side.
                edtTriggerPrice.setText(
                    if (mTradeTicketBondViewModel.mActionBuySell.value == true) {
                        data.bondCounterInfo?.offerPrice
                    } else {
                        data.bondCounterInfo?.bidPrice
                    }.formatDecimalBO(
                        moduleDecimal = ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.PRICE
                    )
                )
            }
            iclIndicativeYield.apply {
                tvTriggerPrice.text = getString(R.string.indicativeYieldLabel)
                edtTriggerPrice.setText(
                    (if (mTradeTicketBondViewModel.mActionBuySell.value == true) {
                        data.bondCounterInfo?.offerYield
                    } else {
                        data.bondCounterInfo?.bidYield
                    }.formatDecimalBO(
                        moduleDecimal = ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.PRICE
                    )) + "%"
                )
            }
            iclMoreInfo.apply {
                // Shows the account type title for the stored account id together with the account
                // number returned by EncryptUtil.decryptData for the session key.
                context?.let { context ->
                    val accountId = PrefUtil.getInstance(context).getValue(
                        KEY_ACCOUNT_ID, ""
                    )
                    val accountName = AccountType.getTitle(accountId, context)
                    val accountNo = EncryptUtil.decryptData(
                        context, "ACCOUNT_NO_SESSION"
                    ).toString()
                    tvCashBalanceTitle.text = getString(R.string.accountNumber)
                    tvCashBalance.text = "$accountName: $accountNo"
                }
                tvMaxPurchaseLabel.text = getString(R.string.tradeAmountLabel)
                // Zero placeholders with the bond currency until the first calculation result
                // fills them.
                tvMaxPurchase.text = "0.000 ${data.bondCounterInfo?.currency}"

                tvBuyLimitLabel.text = getString(R.string.estAccruedInterestLabel)
                tvBuyLimit.text = if (mTradeTicketBondViewModel.mActionBuySell.value == true) {
                    data.buyAccruedInterest
                } else {
                    data.sellAccruedInterest
                }.formatDecimalBO(
                    moduleDecimal = ModuleDecimal.COUNTER_DETAIL,
                    fieldDecimal = FieldDecimal.PRICE
                )?.let { "$it ${data.bondCounterInfo?.currency}" }

                tvSellLimitLabel.text = getString(R.string.settlementDateLabel)
                tvSellLimit.text = if (mTradeTicketBondViewModel.mActionBuySell.value == true) {
                    data.buySettlementDate?.convertToDate(
                        fromFormat = "yyyy-MM-dd'T'HH:mm:ss",
                        toFormat = "dd MMM yyyy"
                    )
                } else {
                    data.sellSettlementDate?.convertToDate(
                        fromFormat = "yyyy-MM-dd'T'HH:mm:ss",
                        toFormat = "dd MMM yyyy"
                    )
                }
            }
            layoutEstimatedTotal.apply {
                tvEstimatedName.text = getString(R.string.estSettlementAmountLabel).upperCase()
                tvEstimatedPrice.text = "0.000 ${data.bondCounterInfo?.currency}"
            }
            // Commas are removed from the displayed price before it is sent, and the shimmer is
            // already covering loading, so no extra indicator.
            recalculateTradeYieldValue(
                price = iclIndicativePrice.edtTriggerPrice.text.toString().replace(",", ""),
                isShowLoading = false
            )

            // Related documents label in bold and underlined, followed by a space and the server's
            // description text.
            val spanText = SpannableStringBuilder().withStyleSpan(
                getString(R.string.relatedDocumentsLabel),
                styleSpans(tvRelateDocument.context) {
                    span(StyleSpan::class) { style = Typeface.BOLD }

                    span(UnderlineSpan::class)
                }).appendSpace().append(data.riskDisclosureAcknowledgement?.relatedDocumentsDesc.toString())
            tvRelateDocument.text = spanText
            iclAgreement.apply {
                tvTerm.text = data.riskDisclosureAcknowledgement?.riskDisclosure
            }
            // A null document list is replaced by an empty one so the adapter is cleared.
            mRelatedDocumentAdapter.submitList(
                data.riskDisclosureAcknowledgement?.relatedDocuments ?: arrayListOf()
            )
        }
    }

    /**
     * Writes one calculation result into the price and yield fields, the trade amount and accrued
     * interest rows, and the estimated settlement total. Every amount is suffixed with the bond
     * currency.
     */
    private fun setCalculatedPriceData(berCalculate: TradeBondCalculateModel) {
        binding?.run {
            iclIndicativePrice.edtTriggerPrice.setText(
                berCalculate.price.formatDecimalBO(
                    moduleDecimal = ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.PRICE
                )
            )
            iclIndicativeYield.edtTriggerPrice.setText(
                (berCalculate.yield.formatDecimalBO(
                    moduleDecimal = ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.PRICE
                )) + "%"
            )
            iclMoreInfo.apply {
                tvMaxPurchase.text =
                    "${berCalculate.tradeAmt.formatDecimalBO(
                        moduleDecimal = ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.PRICE
                    )} ${mCurrentTradeBondModel?.bondCounterInfo?.currency}"
                tvBuyLimit.text = "${berCalculate.accruedInterest.formatDecimalBO(
                    moduleDecimal = ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.PRICE
                )} ${mCurrentTradeBondModel?.bondCounterInfo?.currency}"
            }
            layoutEstimatedTotal.apply {
                tvEstimatedPrice.text = (
                    "${berCalculate.settlementAmt.formatDecimalBO(
                        moduleDecimal = ModuleDecimal.COUNTER_DETAIL, fieldDecimal = FieldDecimal.PRICE
                    )} ${mCurrentTradeBondModel?.bondCounterInfo?.currency}"
                )
            }
        }
    }

    /**
     * Sets the label and background of the place-order button for the current side.
     */
    private fun changeBottomOrder(orderName: String, drawableID: Int) {
        binding?.run {
            tvPlaceBuySell.text = orderName
            tvPlaceBuySell.setBackgroundResource(drawableID)
        }
    }

    /**
     * Clearing focus fires the focus-loss path of each focused field, which validates and
     * recalculates. The nominal field is skipped while hidden.
     */
    private fun clearAllInputsFocus() {
        binding?.run {
            if (iclNominalAmount.edtNominalAmount.visibility == View.VISIBLE) {
                iclNominalAmount.edtNominalAmount.clearFocus()
            }
            iclIndicativePrice.edtTriggerPrice.clearFocus()
            iclIndicativeYield.edtTriggerPrice.clearFocus()
        }
    }

    /**
     * Saves the raw text of the price or yield field that owns focus, so restoreState can put it
     * back after leaving the screen. Creates an empty model first when no calculation result
     * exists yet.
     */
    private fun saveInputData() {
        if (mCurrentCalculateTradeModel == null) {
            mCurrentCalculateTradeModel = TradeBondCalculateModel()
        }
        binding?.run {
            if (isFocusPrice) {
                mCurrentCalculateTradeModel?.price =
                    iclIndicativePrice.edtTriggerPrice.text.toString()
            } else if (isFocusYield) {
                mCurrentCalculateTradeModel?.yield =
                    iclIndicativeYield.edtTriggerPrice.text.toString()
            }
        }
    }

    override fun onClick(v: View?) {
        // While a field is being edited, a Buy/Sell tap only commits the edit; a second tap
        // switches the side.
        fun setActionBuy(isBuy: Boolean) {
            if (isEditing) {
                clearAllInputsFocus()
            } else {
                mTradeTicketBondViewModel.setActionBuySell(isBuy)
            }
        }
        binding?.run {
            when (v) {
                iclLayoutHeaderTradeTicket.ivBackCounterDetail -> {
                    isConsumeFocus = true
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                // Before opening search, saves the typed other amount and any in-progress price or
                // yield so they can be restored when this screen resumes.
                iclLayoutHeaderTradeTicket.ivSearchCounterDetail -> {
                    isConsumeFocus = true
                    if (mCurrentNominalAmount?.text == getString(R.string.specifyOtherAmountLabel)) {
                        mCurrentNominalAmount = FundSource(
                            text = getString(
                                R.string.specifyOtherAmountLabel
                            ),
                            value = iclNominalAmount.edtNominalAmount.text.toString()
                        )
                    }
                    saveInputData()
                    mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.BONDS)
                    findNavController().navigateWithAnim(
                        R.id.toSearchStockCompanies,
                        bundleOf("NAME_SCREEN" to NameScreenToSearch.TRADE_TICKET.nameScreen)
                    )
                }
                tvBuy -> {
                    setActionBuy(true)
                }
                tvSell -> {
                    setActionBuy(false)
                }
                // Tapping the amount text opens the same dialog as the dropdown arrow.
                iclNominalAmount.tvNominalAmount -> {
                    binding?.iclNominalAmount?.ivDropdown?.performClick()
                }
                iclNominalAmount.ivDropdown -> {
                    if (isEditing) {
                        clearAllInputsFocus()
                    } else {
                        // The dialog's current selection is the formatted value when the stored
                        // value is one of the server presets. Otherwise it is the stored text,
                        // such as the "other amount" label.
                        val selectedAmount = mCurrentNominalAmount?.value.formatDecimalBO(
                            moduleDecimal = ModuleDecimal.TRADE_SCREEN,
                            fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
                        ).toString().takeIf {
                            mCurrentTradeBondModel?.nominalAmountList?.contains(mCurrentNominalAmount?.value) == true
                        } ?: mCurrentNominalAmount?.text.toString()
                        // When selectedAmount matches no entry, the list scrolls to the first
                        // entry.
                        val index = mListNominalAmount.withIndex().firstOrNull {
                            selectedAmount == it.value.text
                        }?.index ?: 0
                        // The callback receives the picked entry's text, value and position.
                        // Position 0 switches to free entry with keyboard and focus; any other
                        // position shows the preset and checks it against the maximum.
                        DialogNominalAmountBonds().apply {
                            this.setUpdateData(
                                ArrayList(mListNominalAmount), selectedAmount
                            ) { text, value, newPosition ->
                                val oldAmount = mCurrentNominalAmount?.value
                                val isOtherAmount = newPosition == 0
                                if (isOtherAmount) {
                                    iclNominalAmount.tvNominalAmount.visibility = View.GONE
                                    iclNominalAmount.edtNominalAmount.visibility = View.VISIBLE
                                    mCurrentNominalAmount = FundSource(text, value)
                                    // The typed amount is cleared only when switching to "other"
                                    // from a preset, so reselecting "other" keeps the typed value.
                                    if (oldPositionDropdownList != 0) {
                                        iclNominalAmount.edtNominalAmount.text?.clear()
                                    }
                                    this@TradeTicketBondScreen.requireActivity().window.setSoftInputMode(
                                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                                    )
                                    iclNominalAmount.edtNominalAmount.requestFocusEditText()
                                } else {
                                    iclNominalAmount.tvNominalAmount.visibility = View.VISIBLE
                                    iclNominalAmount.edtNominalAmount.visibility = View.GONE
                                    iclNominalAmount.tvNominalAmount.text = text
                                    mCurrentNominalAmount = FundSource(text, value)

                                    // Example: max "500,000" parses to 500000. A preset of 1000000
                                    // exceeds it and shows the max-value alert. A preset of 250000
                                    // is accepted and recalculated if it differs from the previous
                                    // value.
                                    val otherAmount = BigInteger(value.toString())
                                    if (otherAmount <= BigInteger(
                                            maxInvAmount?.replace(
                                                ",", ""
                                            ) ?: "0"
                                        )
                                    ) {
                                        if (oldAmount != value) {
                                            recalculateTradeYieldValue()
                                        }
                                        isEdited = true
                                    }
                                    if (otherAmount > BigInteger(maxInvAmount?.replace(",", "") ?: "0")) {
                                        this@TradeTicketBondScreen.context?.showAlertDialog(
                                            mess = this@TradeTicketBondScreen.getString(
                                                R.string.nominalAmountMaxValueErrorLabel,
                                                minInvAmount, incrementInvAmount, maxInvAmount
                                            )
                                        )
                                    }
                                }
                                // A null position is stored as 0.
                                oldPositionDropdownList = newPosition ?: 0
                            }
                            this.positionToScroll = index
                        }.show(childFragmentManager, "TRADE_TICKET_DIALOG")
                    }
                }
                tvPlaceBuySell -> {
                    // Valid inputs: a field still being edited is only committed, and a further
                    // tap validates the order with the server. Invalid inputs show the first
                    // failing check.
                    if (isNominalAmountValidated() && isPriceValidated() && isYieldValidated()) {
                        if (isEditing) {
                            clearAllInputsFocus()
                        } else {
                            validateTradeBond()
                        }
                        return
                    }
                    handleErrorAlert()
                }
                iclNominalAmount.ivInfo -> {
                    // Centres the tooltip over the icon: with tooltip width 200 and icon width 40
                    // the x offset is -80. It sits 3 dp below the anchor.
                    context?.showInfoTooltip(
                        anchor = iclNominalAmount.ivInfo,
                        content = toolTipContent,
                        xoff = -((toolTipWidth - iclNominalAmount.ivInfo.width) / 2),
                        yoff = Utils.convertDpToPixel(3f).toInt()
                    )
                }
                iclAgreement.cbAgreeToTheAcknowledgement -> {
                    setEnablePlaceOrderButton()
                }
                else -> {
                    // Any other tapped view commits edits by clearing focus.
                    clearAllInputsFocus()
                }
            }
        }
    }

    /**
     * Asks the server for yield and amounts from a price. Nothing is sent unless both the nominal
     * value and the price are non-empty. The action code is 1 for buy and 2 otherwise, and a null
     * loading flag counts as true.
     */
    private fun calculateTradeYieldValue(
        price: String? = null,
        isShowLoading: Boolean? = true
    ) {
        val actionBuy = mTradeTicketBondViewModel.mActionBuySell.value
        if (mCurrentNominalAmount?.value.isNotNullOrEmpty() && price.isNotNullOrEmpty()) {
            context?.let { context ->
                mTradeTicketBondViewModel.calculateTradeYield(
                    context, price ?: binding?.iclIndicativePrice?.edtTriggerPrice?.text
                        .toString().replace(",", ""), mCurrentNominalAmount?.value.toString(),
                    mCurrentTradeBondModel?.bondCounterInfo?.instrumentCode.toString(),
                    if (actionBuy == true) 1 else 2, isShowLoading ?: true
                )
            }
        }
    }

    /**
     * Asks the server for price and amounts from a yield, falling back to the stored yield when
     * none is given. There is no emptiness check here, unlike the yield calculation.
     */
    private fun calculateTradePriceValue(indicativeYield: String? = null) {
        val actionBuy = mTradeTicketBondViewModel.mActionBuySell.value
        context?.let { context ->
            mTradeTicketBondViewModel.calculateTradePrice(
                context, indicativeYield ?: mCurrentCalculateTradeModel?.yield,
                mCurrentNominalAmount?.value.toString(),
                mCurrentTradeBondModel?.bondCounterInfo?.instrumentCode.toString(),
                if (actionBuy == true) 1 else 2
            )
        }
    }

    /**
     * Recalculates only when the price field has text, using the given price or else the last
     * stored price.
     */
    private fun recalculateTradeYieldValue(
        price: String? = null,
        isShowLoading: Boolean? = true
    ) {
        binding?.let { root ->
            if (root.iclIndicativePrice.edtTriggerPrice.text.toString().isNotBlank()) {
                calculateTradeYieldValue(
                    price ?: mCurrentCalculateTradeModel?.price, isShowLoading
                )
            }
        }
    }

    /**
     * Valid when the edit field is hidden, meaning a preset is selected. Otherwise the typed
     * amount must be non-blank, not "0", without "-", and no greater than the maximum. Example:
     * "250,000" with maximum "1,000,000" compares 250000 <= 1000000 and passes.
     */
    private fun isNominalAmountValidated(): Boolean {

        val amount = (
            binding?.iclNominalAmount?.edtNominalAmount?.text?.takeIf { it.isNotBlank() }
                ?: binding?.iclNominalAmount?.tvNominalAmount?.text
        ).toString()
        val maxAmount = mCurrentTradeBondModel?.bondCounterInfo?.maximumInvAmt.toString()
            .formatDecimalBO(
                moduleDecimal = ModuleDecimal.TRADE_SCREEN,
                fieldDecimal = FieldDecimal.NOMINAL_AMOUNT
            )

        val optionValidateTwo = binding?.iclNominalAmount?.let {
            it.edtNominalAmount.text?.isNotBlank() == true && amount != VALUE_NOMINAL_AMOUNT_DEFAULT &&
                !amount.contains(
                    "-"
                ) && BigInteger(amount.replace(",", "")) <= BigInteger(
                maxAmount?.replace(",", "")
                    ?: VALUE_NOMINAL_AMOUNT_DEFAULT
            )
        } ?: false

        return optionValidateTwo ||
            binding?.iclNominalAmount?.edtNominalAmount?.let { it.visibility != View.VISIBLE } == true
    }

    /**
     * Rejects blank text, anything containing "-", and text that parses to the same float as
     * "0.000", so "0" and "0.00" fail. Text with grouping commas parses to null, which differs
     * from 0f, and passes that check.
     */
    private fun isPriceValidated(): Boolean {

        val price = binding?.iclIndicativePrice?.edtTriggerPrice?.text?.toString() ?: ""

        return price.isNotBlank() && price.toFloatOrNull() != VALUE_INDICATIVE_PRICE_DEFAULT.toFloatOrNull() &&
            !price.contains("-")
    }

    /**
     * "0.000%" does not parse as a float because of the "%", so it is rejected by the explicit
     * string comparison, while "0" is rejected by the 0f check.
     */
    private fun isYieldValidated(): Boolean {

        val indicativeYield = binding?.iclIndicativeYield?.edtTriggerPrice?.text?.toString() ?: ""

        return indicativeYield.isNotBlank() && indicativeYield.toFloatOrNull() != 0f &&
            indicativeYield != VALUE_INDICATIVE_YIELD_DEFAULT &&
            !indicativeYield.contains("-")
    }

    /**
     * Only the first failing check produces an alert, in the order amount, price, yield.
     */
    private fun handleErrorAlert() {
        when {
            !isNominalAmountValidated() -> {
                showValidateMsgNominalAmount()
            }

            !isPriceValidated() -> {
                context?.showAlertDialog(
                    mess = getString(R.string.indicativePriceErrorLabel)
                )
            }

            !isYieldValidated() -> {
                context?.showAlertDialog(
                    mess = getString(R.string.indicativeYieldErrorLabel)
                )
            }
        }
    }

    /**
     * Chooses the detailed message naming min, increment and max when the amount exceeds the
     * maximum, otherwise the generic amount error. The dialog cannot be dismissed, and its
     * callback returns focus to the amount field.
     */
    private fun showValidateMsgNominalAmount() {
        binding?.let { root ->
            val amount =
                (root.iclNominalAmount.edtNominalAmount.text?.takeIf { it.isNotBlank() }
                    ?: root.iclNominalAmount.tvNominalAmount.text).toString()
            val otherAmount = BigInteger(amount.replace(",", ""))
            val msg = if (otherAmount > BigInteger(maxInvAmount?.replace(",", "") ?: "0")) {
                getString(
                    R.string.nominalAmountMaxValueErrorLabel, minInvAmount,
                    incrementInvAmount, maxInvAmount
                )
            } else {
                getString(R.string.nominalAmountErrorLabel)
            }
            context?.showAlertDialog(
                mess = msg,
                isCancelable = false,
                callBack = {
                    showValidateRetry(binding = root)
                }
            )
        }
    }

    private fun showValidateRetry(binding: FragmentTradeTicketBondScreenBinding) {
        // Focus is only requested when free entry is shown; a preset selection has no field to
        // focus.
        if (binding.iclNominalAmount.edtNominalAmount.visibility == View.VISIBLE) {
            requireActivity().window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
            binding.iclNominalAmount.edtNominalAmount.requestFocusEditText()
        }
    }

    /**
     * Sends the order for server-side validation. On success it shows the confirm dialog, whose
     * confirm button calls submitTradeBond. Failures while building or showing the dialog are
     * logged rather than thrown.
     */
    private fun validateTradeBond() {
        context?.let { context ->
            mTradeTicketBondViewModel.validateTradeBond(
                context,
                counterID = mCurrentTradeBondModel?.bondCounterInfo?.counterID.toString(),
                action = if (mTradeTicketBondViewModel.mActionBuySell.value == true) 1 else 2,
                settlementCurrency = settlementCurrency.toString(),
                nominalAmount = mCurrentNominalAmount?.value.toString(),
                price = mCurrentCalculateTradeModel?.price.toString(),
                password = binding?.iclPasswordConfirm?.edtPassword?.text.toString(),
                acknowledgementID = mCurrentTradeBondModel?.riskDisclosureAcknowledgement?.acknowledgementId.toString(),
                onSuccess = {
                    try {
                        val dialog = DialogConfirmTradeBond(
                            mTradeTicketBondViewModel.mActionBuySell.value ?: true,
                            mCurrentTradeBondModel,
                            mCurrentCalculateTradeModel,
                            mCurrentNominalAmount,
                            settlementCurrency,
                            doOnConfirmClick = { submitTradeBond() }
                        )
                        dialog.show(childFragmentManager, "TAG_DIALOG")
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            )
        }
    }

    /**
     * Submits the same order values as validation, minus the password. On success it flags a
     * completed trade in the shared view model, moves to the order screen with the server message,
     * and reports the order to MamboViewModel with the side label.
     */
    private fun submitTradeBond() {
        context?.let { context ->
            mTradeTicketBondViewModel.submitTradeBond(context,
                counterID = mCurrentTradeBondModel?.bondCounterInfo?.counterID.toString(),
                action = if (mTradeTicketBondViewModel.mActionBuySell.value == true) 1 else 2,
                settlementCurrency = settlementCurrency.toString(),
                nominalAmount = mCurrentNominalAmount?.value.toString(),
                price = mCurrentCalculateTradeModel?.price.toString(),
                acknowledgementID = mCurrentTradeBondModel?.riskDisclosureAcknowledgement?.acknowledgementId.toString(),
                onSuccess = {
                    mTradeAndAccountShareViewModel.updateTradeSuccess(true)
                    navigateToTradeScreen(it)

                    mMamboViewModel.onMamboSubmit(
                        MamboModel(
                            VerbType.SUBMIT_ORDER.verb,
                            counterCode = mCurrentTradeBondModel?.bondCounterInfo?.counterID ?: "",
                            productType = mCurrentTradeBondModel?.bondCounterInfo?.productCode.toString(),
                            side = if (mTradeTicketBondViewModel.mActionBuySell.value == true) {
                                resources.getString(R.string.buyLabel)
                            } else {
                                resources.getString(R.string.sellLabel)
                            },
                            settlementCurrency = settlementCurrency.toString()
                        )
                    )
                }
            )
        }
    }

    private fun navigateToTradeScreen(msg: String){
        // Goes to the bond order list through the base class, then shows the result message in a
        // snackbar on this screen's root.
        goToOrderTradeScreen("BONDS")
        binding?.run {
            showSnackBarTrade(layoutInflater, msg, root)
        }
    }
    /**
     * Applies LIMIT_AMOUNT as precision and the given scale to a price or yield field.
     */
    private fun AutoFormatEditText.setDecimalFiltersFromTo(scale: Int) {

        setPrecision(LIMIT_AMOUNT)
        setScale(scale)
    }

    /**
     * Focuses the field and puts the cursor after its last character.
     */
    internal fun EditText.requestFocusEditText() {
        requestFocus()
        setSelection(text?.length ?: 0)
    }

    /**
     * Runs on the main dispatcher so the view changes happen on the UI thread whichever thread
     * reports loading. Content and bottom bar are hidden while the shimmer shows.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            binding?.run {
                layoutShimmer.root.setShowShimmer(isShow)
                ctContentTradeTicketBottom.visibility = if (isShow) View.GONE else View.VISIBLE
                scrollTradeTicket.visibility = if (isShow) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setUpRecyclerView() {
        binding?.rvDocuments?.run {
            adapter = mRelatedDocumentAdapter
            layoutManager = LinearLayoutManager(this.context)
        }
        // Saves any in-progress price or yield, then opens the document URL in an external viewer.
        mRelatedDocumentAdapter.setOnClickItem { url ->
            saveInputData()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            startActivity(intent)
        }
    }

    /**
     * Enabled when the agreement box is ticked and either a password has been typed or the
     * password row is hidden.
     */
    private fun setEnablePlaceOrderButton() {
        binding?.run {
            val isEnable = iclAgreement.cbAgreeToTheAcknowledgement.isChecked &&
                ((iclPasswordConfirm.edtPassword.length() > 0) || iclPasswordConfirm.layoutConfirmPassword.visibility != View.VISIBLE)
            tvPlaceBuySell.setOpacityEnable(isEnable)
        }
    }

    companion object {
        // Key
        const val INSTRUMENT_CODE = "INSTRUMENT_CODE"
        const val IS_BUY = "IS_BUY"

        // Default Value
        const val VALUE_NOMINAL_AMOUNT_DEFAULT = "0"
        const val VALUE_INDICATIVE_PRICE_DEFAULT = "0.000"
        const val VALUE_INDICATIVE_YIELD_DEFAULT = "0.000%"

        // Input limits
        const val LIMIT_NUMBER_NOMINAL = 10
        const val LIMIT_AMOUNT = 12
        const val SCALE_3 = 3
        const val SCALE_4 = 4
    }
}
