/*
 * Shows a preview of the robo portfolio chosen for the user and collects the amount they want to
 * invest before they save the plan. When the view is initialised, the portfolio type is read from
 * the arguments and the listeners and observers are attached. loadData then requests the preview
 * using the ANSWER_IDS argument. When the preview arrives, initView sets typeAccount, fills the
 * header, the icon, the allocation table and the pie chart, and starts watching the amount field.
 * Every edit re-parses the amount into amountInvest and checks it against minAmount and
 * Integer.MAX_VALUE. Submit is enabled only when that check passes and the confirm box is ticked.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.ColorTemplate
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.MappingCriteriaLogicRoboAccount
import com.fenlaza.pmobile3.constant.MarketoActionName
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentPreviewOpenAccountRoboScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.setEnableWithAlpha
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.showKeyBoard
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.extensions.dialog.showDialogNoteCommon
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.model.AllocationModel
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.SaveMyPlanRequestModel
import com.fenlaza.pmobile3.model.SmartPortfolioPreviewModel
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.portfolioselection.PortfolioType
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel
import com.fenlaza.pmobile3.viewmodels.trade.SmartPortfolioPreviewViewModel
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Serves as the focus listener and the IME action listener for the amount field, and its onClick
 * override handles every button registered in initListener.
 */
class PreviewOpenAccountRoboScreen : BaseCacheFragment<FragmentPreviewOpenAccountRoboScreenBinding>(),
    View.OnFocusChangeListener, TextView.OnEditorActionListener {

    /**
     * Holds the last risk-note dialog so that dismissDialogFromAppsFlyers can close it; the
     * investment-note dialog is not stored here.
     */
    private var dialogGlobal: Dialog? = null
    private val mSmartPortfolioPreviewViewModel by viewModels<SmartPortfolioPreviewViewModel>()
    private val mMarketoViewModel by viewModels<MarketoViewModel>()
    /**
     * The parsed value of the amount field, refreshed by convertInvestEdtToString and read by
     * checkEnableSubmitButton.
     */
    private var amountInvest: Double = 0.0
    /**
     * Stays NO_TYPE until initView stores the preview's risk portfolio; while it is NO_TYPE,
     * onClick ignores every click and onResume logs nothing.
     */
    internal var typeAccount: String = MappingCriteriaLogicRoboAccount.NO_TYPE.value
    /**
     * The lower bound shown in the minimum-amount error. loadData raises it to 3000 for U_S_EQUITY
     * portfolios.
     */
    private var minAmount = 300
    /**
     * Both underline drawables are resolved on first use; if there is no context at that moment
     * they stay null.
     */
    private val drawableBottomLineError by lazy {
        context?.let { ContextCompat.getDrawable(it, R.drawable.text_bottom_line_error) }
    }
    private val drawableBottomLineNormal by lazy {
        context?.let { ContextCompat.getDrawable(it, R.drawable.text_bottom_line) }
    }
    private val dimenPixelOffset8Dp by lazy { resources.getDimensionPixelOffset(R.dimen.dp8) }
    private val dimenPixelOffset16Dp by lazy { resources.getDimensionPixelOffset(R.dimen.dp16) }
    /**
     * Each of these values is a dimension in pixels divided by the display density, so it can be
     * passed as a text size.
     */
    private val sp12 by lazy { resources.getDimension(R.dimen.sp12) / resources.displayMetrics.density }
    private val sp14 by lazy { resources.getDimension(R.dimen.sp14) / resources.displayMetrics.density }
    private val sp16 by lazy { resources.getDimension(R.dimen.sp16) / resources.displayMetrics.density }
    private val dimenPixelOffset1Dp by lazy { resources.getDimensionPixelOffset(R.dimen.dp1) }
    private val dimen30Dp by lazy { resources.getDimension(R.dimen.dp30) }
    private val colorTextRobo by lazy {
        context?.let { ContextCompat.getColor(it, R.color.textTableRobo) }
    }
    /**
     * Built on first start and reused afterwards. Over 150 ms it moves the amount label up by dp30
     * and shrinks its text from sp16 to sp14 at the same time. The "textSize" property animates
     * TextView.setTextSize(float), which takes sp units.
     */
    private val animationHintText: AnimatorSet by lazy {
        val animationTextHint =
            ObjectAnimator.ofFloat(mBinding?.layoutAmountToInvest, "translationY", 0f, -dimen30Dp).apply {
                duration = 150L
            }

        val animationTextSize =
            ObjectAnimator.ofFloat(mBinding?.tvAmountToInvest, "textSize", sp16, sp14).apply {
                duration = 150L
            }

        val animatorSet = AnimatorSet()
        animatorSet.play(animationTextHint)
            .with(animationTextSize)
        return@lazy animatorSet
    }

    /**
     * The exact mirror of animationHintText: it moves the label back down to 0 and grows its text
     * from sp14 to sp16 over the same 150 ms.
     */
    private val revertAnimationHintText: AnimatorSet by lazy {
        val animationTextHint =
            ObjectAnimator.ofFloat(mBinding?.layoutAmountToInvest, "translationY", -dimen30Dp, 0f).apply {
                duration = 150L
            }

        val animationTextSize =
            ObjectAnimator.ofFloat(mBinding?.tvAmountToInvest, "textSize", sp14, sp16).apply {
                duration = 150L
            }

        val animatorSet = AnimatorSet()
        animatorSet.play(animationTextHint)
            .with(animationTextSize)
        return@lazy animatorSet
    }
    /**
     * Scoped to the activity, so the Mambo submission in onResume goes to the activity-wide
     * instance.
     */
    private val mMamboViewModel by activityViewModels<MamboViewModel>()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentPreviewOpenAccountRoboScreenBinding {
        return FragmentPreviewOpenAccountRoboScreenBinding.inflate(inflater)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // The `as` cast throws if the argument is present but is not a PortfolioType; if it is
        // absent, the view model keeps its own default.
        arguments?.getSerializable(PORTFOLIO_TYPE_KEY)?.let {
            mSmartPortfolioPreviewViewModel.portfolioType = it as PortfolioType
        }
        initListener()
        initObserve()
    }

    private fun initObserve() {
        // Only a successful result with non-null data reaches initView, so typeAccount stays
        // NO_TYPE after a failed preview.
        mSmartPortfolioPreviewViewModel.previewResponse.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = { response ->
                response?.data?.let { previewModel -> initView(previewModel) }
            })
        }
        // A successful save does nothing here; nothing on this screen reacts to the save.
        mSmartPortfolioPreviewViewModel.savePlanResponse.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = { })
        }
    }

    override fun loadData() {
        super.loadData()
        // If the field already holds text when data loads, the amount is re-validated and the
        // label is put in its raised position, matching what onFocusChange does for an empty
        // field.
        if (!mBinding?.editIncome?.text.isNullOrEmpty()) {
            convertInvestEdtToString()
            animationHintText.start()
            mBinding?.tvDolaRight?.visibility = View.GONE
        }
        // This runs after the re-validation above, so a U_S_EQUITY minimum of 3000 first applies
        // at the next edit or check.
        if (mSmartPortfolioPreviewViewModel.portfolioType == PortfolioType.U_S_EQUITY) {
            minAmount = 3000
        }
        // No preview is requested when ANSWER_IDS is missing, and the screen then keeps
        // typeAccount at NO_TYPE.
        arguments?.getString("ANSWER_IDS")?.let {
            mSmartPortfolioPreviewViewModel.generateSmartPortfolioPreview(
                it,
                mSmartPortfolioPreviewViewModel.portfolioType
            )
        }
    }

    private fun initListener() {
        mBinding?.apply {
            // The confirm checkbox and the container are routed through onClick even though they
            // have no branch of their own, because onClick always ends by re-checking the Submit
            // button.
            tvSubmit.setOnClickListener(this@PreviewOpenAccountRoboScreen)
            checkBoxConfirm.setOnClickListener(this@PreviewOpenAccountRoboScreen)
            container.setOnClickListener(this@PreviewOpenAccountRoboScreen)
            editIncome.onFocusChangeListener = this@PreviewOpenAccountRoboScreen
            editIncome.setOnEditorActionListener(this@PreviewOpenAccountRoboScreen)
            imvMoreInfoIncome.setOnClickListener(this@PreviewOpenAccountRoboScreen)
            imvMoreInfoInvest.setOnClickListener(this@PreviewOpenAccountRoboScreen)
            tvBack.setOnClickListener(this@PreviewOpenAccountRoboScreen)
        }
    }

    internal fun initView(previewModel: SmartPortfolioPreviewModel) {
        // This is captured before typeAccount is overwritten, so the resume logging is done at
        // most once for the first preview.
        val wasNoType = typeAccount == MappingCriteriaLogicRoboAccount.NO_TYPE.value
        typeAccount = previewModel.riskPortfolio.orEmpty()
        // A resume before the preview arrived logged nothing, so the event is logged here.
        if (wasNoType && isResumed) logEvent()
        mBinding?.let { binding ->
            binding.container.isClickable = true
            // Normalises decimal endings on every edit, then re-validates. For example, "300.00"
            // is cut to "300", and "10.0" is padded to "10.00" with the cursor moved to the end.
            binding.editIncome.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val textCurrent = s.toString()
                    val index = textCurrent.indexOf(".", ignoreCase = true)
                    if (index != -1) {
                        val stringDecimal = textCurrent.substring(index)
                        if (stringDecimal == ".00") {
                            // The watcher is detached around setText so that its own edit does not
                            // call afterTextChanged again and loop.
                            binding.editIncome.removeTextChangedListener(this)
                            binding.editIncome.setText(textCurrent.substring(0, index))
                            binding.editIncome.addTextChangedListener(this)
                        } else if (textCurrent.substring(index) == ".0") {
                            binding.editIncome.removeTextChangedListener(this)
                            binding.editIncome.setText(textCurrent.replace(".0", ".00"))
                            binding.editIncome.setSelection(binding.editIncome.length())
                            binding.editIncome.addTextChangedListener(this)
                        }
                    }
                    // This runs on every edit, including edits the watcher made itself, so
                    // amountInvest and the error state always follow the visible text.
                    convertInvestEdtToString()
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    //Do not need implemented
                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    //Do not need implemented
                }

            })
            // For U_S_EQUITY portfolios, a fixed string replaces the service name from the
            // preview; tvIncome below uses the same rule.
            binding.tvHeader.text = if (mSmartPortfolioPreviewViewModel.portfolioType == PortfolioType.U_S_EQUITY)
                getString(R.string.phillipSMARTPortfolioUSEquity) else previewModel.riskPortfolioServiceName
            // R1 and R2 get their own icons, and any other value, including an empty one, gets the
            // R3 icon.
            binding.imvAccountType.setImageResource(
                if (typeAccount == MappingCriteriaLogicRoboAccount.R1.value) R.drawable.ic_r1_robo_type else {
                    if (typeAccount == MappingCriteriaLogicRoboAccount.R2.value) R.drawable.ic_r2_robo_type else R.drawable.ic_r3_robo_type
                }
            )

            // Joins the risk portfolio, a minus label and the risk tolerance title into one line,
            // e.g. portfolio, separator, title.
            binding.tvAccountType.text = "${previewModel.riskPortfolio}${
                getString(R.string.minusLabel)
            }${previewModel.riskToleranceTitle}"
            binding.tvIncome.text = if (mSmartPortfolioPreviewViewModel.portfolioType == PortfolioType.U_S_EQUITY)
                getString(R.string.phillipSMARTPortfolioUSEquity) else previewModel.riskPortfolioServiceName
            // With no allocation list, neither the table nor the chart is built.
            previewModel.allocationList?.let { initChartAndTable(it) }
        }
    }

    internal fun convertInvestEdtToString() {
        // Parses the field into a Double. Empty or unparsable text gives whatever
        // convertStringToDouble returns for it.
        amountInvest = "${mBinding?.editIncome?.text}".convertStringToDouble()
        // Example with minAmount 300: "250" raises the minimum error, "500" raises none, and
        // "3000000000" raises the maximum error because it exceeds 2147483647.
        showErrInput(amountInvest < minAmount.toDouble(), amountInvest > Integer.MAX_VALUE)
        checkEnableSubmitButton()
    }

    private fun showErrInput(isMinErr: Boolean, isMaxErr: Boolean) {
        mBinding?.let { binding ->
            binding.tvErrorInvest.visibility = if (!isMinErr && !isMaxErr) View.GONE else View.VISIBLE
            if (!isMinErr && !isMaxErr) {
                binding.editIncome.background = drawableBottomLineNormal
                context?.let {
                    binding.tvAmountToInvest.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.colorSubText
                        )
                    )
                }
            } else {
                // When both flags are set, the minimum message wins. It is filled with the current
                // minAmount, so U_S_EQUITY shows 3000.
                binding.tvErrorInvest.text =
                    if (isMinErr) getString(R.string.minErrAmountToInvest, minAmount.toString()) else getString(
                        R.string.maxErrAmountToInvest
                    )
                binding.editIncome.background = drawableBottomLineError
                context?.let {
                    binding.tvAmountToInvest.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.colorNegative
                        )
                    )
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Every click is ignored until a preview has set typeAccount, and that includes Back.
        if (typeAccount != MappingCriteriaLogicRoboAccount.NO_TYPE.value) {
            mBinding?.let { binding ->
                when (v) {
                    // The Marketo action is sent on every tap, but savePlan runs only when both
                    // ANSWER_IDS and GOAL_IDS arguments exist.
                    binding.tvSubmit -> {
                        mMarketoViewModel.onHandleSendActionMarketo(MarketoActionName.ME_ACCEPT_PROCEED)
                        arguments?.getString("ANSWER_IDS")?.let { answerIds ->
                            arguments?.getString("GOAL_IDS")?.let { goalIds ->
                                mSmartPortfolioPreviewViewModel.savePlan(
                                    SaveMyPlanRequestModel(
                                        "example",
                                        "example_email",
                                        0,
                                        convertAmountToNormalNumber(),
                                        "AccountOpening",
                                        answerIds,
                                        goalIds,
                                        0
                                    )
                                )
                            }
                        }
                    }
                    // The onHide callback clears the field's focus, which then runs onFocusChange
                    // and its rounding or label reset.
                    binding.container -> {
                        binding.container.setHideKeyboardOnTouchOutside(
                            onHide = { binding.editIncome.clearFocus() }
                        )
                    }
                    binding.imvMoreInfoIncome -> {
                        // The icon is made unclickable while its dialog is open, so repeated taps
                        // cannot stack dialogs; the dismiss callback makes it clickable again.
                        setEnableClick(binding.imvMoreInfoIncome, false)
                        //Call dialog note
                        if (typeAccount == MappingCriteriaLogicRoboAccount.R1.value) {
                            // Each risk dialog is stored in dialogGlobal so it can be closed from
                            // outside through dismissDialogFromAppsFlyers.
                            dialogGlobal = context?.showDialogNoteCommon(
                                title = getString(R.string.r1RickLabel),
                                content = getString(R.string.noteR1)
                            ) {
                                setEnableClick(binding.imvMoreInfoIncome, true)
                            }
                        } else if (typeAccount == MappingCriteriaLogicRoboAccount.R2.value) {
                            dialogGlobal = context?.showDialogNoteCommon(
                                title = getString(R.string.r2RickLabel),
                                content = getString(R.string.noteR2)
                            ) {
                                setEnableClick(binding.imvMoreInfoIncome, true)
                            }
                        } else if (typeAccount == MappingCriteriaLogicRoboAccount.R3.value) {
                            dialogGlobal = context?.showDialogNoteCommon(
                                title = getString(R.string.r3RickLabel),
                                content = getString(R.string.noteR3)
                            ) {
                                setEnableClick(binding.imvMoreInfoIncome, true)
                            }
                        }
                    }
                    // The same click lock is used as for the income note, but this dialog is not
                    // kept in dialogGlobal.
                    binding.imvMoreInfoInvest -> {
                        setEnableClick(binding.imvMoreInfoInvest, false)
                        //Call dialog note
                        context?.showDialogNoteCommon(
                            title = getString(R.string.noteLabel),
                            content = getString(R.string.noteAmountInvest),
                            alignText = 4
                        ) {
                            setEnableClick(binding.imvMoreInfoInvest, true)
                        }
                    }
                    binding.tvBack -> {
                        onBackPressed()
                    }

                    else -> {
                        //No Action
                    }
                }
                // This runs after every handled click. It is how ticking checkBoxConfirm, which
                // has no branch of its own, updates the Submit button.
                checkEnableSubmitButton()
            }
        }
    }

    /**
     * Turns the field text into the amount string sent with the save request. Text whose integer
     * part has at most 7 digits is returned exactly as typed.
     */
    private fun convertAmountToNormalNumber(): String {
        val stringAmount = mBinding?.editIncome?.text.toString()
        var index = stringAmount.indexOf(".")
        if (index == -1) {
            index = stringAmount.length
        }
        var result = stringAmount
        //if the integer part is longer than 7 digits, convert its last 7 digits and the decimals to a number
        if (index > 7) {
            // Only the last 7 integer digits and the decimals are turned into a number. A Double
            // below 10^7 prints in plain notation, while larger ones print in exponent form, such
            // as 1.2345678E7.
            val stringBeforeDot = stringAmount.substring(0, index - 7)
            val stringFromDot = stringAmount.substring(index - 7)
            // The number drops the tail's leading zeros, so they are put back: "10000000" stays
            // 10000000 rather than becoming 10.0.
            val tail = "${stringFromDot.convertStringToDouble()}"
            val digits = stringFromDot.substringBefore(".").count { it.isDigit() }
            // Trace for "12345678": the head is "1", the tail "2345678" prints as "2345678.0", no
            // padding is needed, and the result is "12345678.0". For "10000000", the tail prints
            // as "0.0" and is padded to "0000000.0".
            result = stringBeforeDot + tail.padStart(tail.length + digits - tail.substringBefore(".").length, '0')
        }
        return result
    }

    override fun dismissDialogFromAppsFlyers() {
        // Closes only the stored risk-note dialog, if there is one.
        dialogGlobal?.dismiss()
    }

    /**
     * Rewrites the field with exactly two decimals. The watcher then strips a ".00" result, so
     * "300" ends up as "300" and "300.456" becomes "300.46".
     */
    private fun roundUpAmountToInvest() {
        mBinding?.let { fragmentBinding ->
            if (fragmentBinding.editIncome.text?.length ?: 0 > 0) {
                // The decimal separator is forced to '.', so the text matches what the watcher and
                // the parsers look for in any locale.
                val symbols = DecimalFormatSymbols(Locale.getDefault())
                symbols.decimalSeparator = '.'
                val format = DecimalFormat("#.00", symbols)

                "${fragmentBinding.editIncome.text}".toBigDecimalOrNull()?.let {
                    fragmentBinding.editIncome.setText(format.format(it))
                }
            }
        }
    }

    private fun setEnableClick(v: View, isEnable: Boolean) {
        // Only clickability changes; the view stays visible and enabled.
        v.isClickable = isEnable
    }

    override fun onResume() {
        super.onResume()
        // Reports the smart-portfolio verb on every resume, whether or not a preview has loaded.
        mMamboViewModel.onMamboSubmit(MamboModel(verb = VerbType.SMART_PORTFOLIO.verb))
        checkEnableSubmitButton()
        // Logs the portfolio event on each resume once the type is known. The first load is
        // covered in initView.
        if (typeAccount != MappingCriteriaLogicRoboAccount.NO_TYPE.value) logEvent()
    }

    private fun logEvent() {
        // R1 and R2 have their own event names, and every other value, including R3, logs the
        // growth event.
        when (typeAccount) {
            MappingCriteriaLogicRoboAccount.R1.value -> {
                FirebaseExt.logTradeRoboEvent("trade_robo_portfolio_income")
            }
            MappingCriteriaLogicRoboAccount.R2.value -> {
                FirebaseExt.logTradeRoboEvent("trade_robo_portfolio_income_growth")
            }
            else -> {
                FirebaseExt.logTradeRoboEvent("trade_robo_portfolio_growth")
            }
        }
    }

    private fun checkEnableSubmitButton() {
        mBinding?.let {
            // The upper bound 2_147_483_647.0 is Integer.MAX_VALUE, the same limit
            // convertInvestEdtToString checks. The amount must lie inclusively between minAmount
            // and that bound.
            it.tvSubmit.setEnableWithAlpha(amountInvest in minAmount.toDouble()..2_147_483_647.0 && it.checkBoxConfirm.isChecked)
        }
    }

    /**
     * Builds one table row per allocation in containerTable and one pie slice per allocation. Rows
     * and slices keep the list order, so colors[i] matches slice i.
     */
    private fun initChartAndTable(listAllocation: List<AllocationModel>) {
        val entries: ArrayList<PieEntry> = ArrayList()
        // Filled by index in the chart loop, so it has exactly one colour per allocation.
        val colors = IntArray(listAllocation.size)
        listAllocation.forEachIndexed { i: Int, allocationModel: AllocationModel ->
            //Create table
            val linearLayoutSingle = TableLayout(context)
            val layoutParamsTableSingle = LinearLayout.LayoutParams(
                0,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                1.0f
            )
            linearLayoutSingle.layoutParams = layoutParamsTableSingle
            val linearLayoutInvestment = TableLayout(context)
            val layoutParamsTableInvestment = LinearLayout.LayoutParams(
                0,
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                1.0f
            )
            linearLayoutInvestment.layoutParams = layoutParamsTableInvestment
            val textViewInvestment = TextView(context)
            val layoutParamsTextView = TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT
            )
            textViewInvestment.layoutParams = layoutParamsTextView
            textViewInvestment.typeface =
                ResourcesCompat.getFont(textViewInvestment.context, R.font.d_din_pro_regular)
            // The percentage is truncated by toInt(), so 29.9 shows as 29.
            textViewInvestment.text =
                getString(R.string.uptoLabel, "${allocationModel.allocationPercent?.toInt()}")
            colorTextRobo?.let {
                textViewInvestment.setTextColor(it)
            }
            textViewInvestment.gravity = Gravity.CENTER
            textViewInvestment.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp12)
            linearLayoutInvestment.addView(textViewInvestment)

            // Adds one text view per asset, with a thin horizontal divider between assets but none
            // after the last one.
            allocationModel.assets?.forEachIndexed { ii: Int, asset: String ->
                val textView = TextView(context)
                textView.layoutParams = TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT
                )
                textView.typeface =
                    ResourcesCompat.getFont(textView.context, R.font.d_din_pro_regular)
                textView.setPadding(
                    dimenPixelOffset16Dp,
                    dimenPixelOffset8Dp,
                    dimenPixelOffset16Dp,
                    dimenPixelOffset8Dp
                )
                textView.text = asset
                textView.setTextColor(ContextCompat.getColor(textView.context, R.color.colorRegular))
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp12)
                linearLayoutSingle.addView(textView)

                // This return leaves only the current asset's iteration, the innermost
                // forEachIndexed, and skips its divider.
                if (ii == (allocationModel.assets?.size ?: 0) - 1) {
                    return@forEachIndexed
                }
                val viewDivider = View(context)
                val layoutParams =
                    TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        dimenPixelOffset1Dp
                    )
                layoutParams.marginStart = dimenPixelOffset16Dp
                viewDivider.layoutParams = layoutParams
                viewDivider.alpha = 0.5f
                viewDivider.setBackgroundColor(
                    ContextCompat.getColor(
                        viewDivider.context,
                        R.color.colorStroke
                    )
                )
                linearLayoutSingle.addView(viewDivider)
            }


            //Add left container to table
            val linearLayout = LinearLayout(context)
            // A horizontal row holding the left cell, a 1-pixel-offset vertical divider and the
            // right cell, in that order.
            linearLayout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            linearLayout.orientation = LinearLayout.HORIZONTAL
            linearLayout.weightSum = 2f
            linearLayout.addView(linearLayoutSingle)

            val verticalDivider = View(linearLayout.context)
            verticalDivider.layoutParams = LinearLayout.LayoutParams(
                dimenPixelOffset1Dp,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            verticalDivider.alpha = 0.5f
            verticalDivider.context?.let { context ->
                verticalDivider.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorStroke
                    )
                )
            }
            linearLayout.addView(verticalDivider)

            //Add right container to table
            linearLayout.addView(linearLayoutInvestment)

            // Each row is followed by a divider. The one after the last row uses the primary
            // colour, and the others use the stroke colour.
            mBinding?.containerTable?.addView(linearLayout)
            val viewDivider = View(context)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dimenPixelOffset1Dp
            )
            layoutParams.marginStart = dimenPixelOffset16Dp
            viewDivider.layoutParams = layoutParams
            viewDivider.alpha = 0.5f
            if (i != listAllocation.size - 1) {
                context?.let {
                    viewDivider.setBackgroundColor(ContextCompat.getColor(it, R.color.colorStroke))
                }
            } else {
                context?.let {
                    viewDivider.setBackgroundColor(ContextCompat.getColor(it, R.color.colorPrimary))
                }
            }
            mBinding?.containerTable?.addView(viewDivider)
        }
        //Create chart
        val listEntry = arrayListOf<Pair<Float, String>>()
        var indexEquities = -1
        listAllocation.forEachIndexed { index, model ->
            val value = "${model.allocationPercent?.toInt()}"
            // The comparison is upper-cased, so "Equities" also matches. Equity labels stay on one
            // line, and other labels break before the percentage.
            if (model.investment?.upperCase() == "EQUITIES") {
                listEntry.add(
                    Pair(
                        value.convertStringToNumber(),
                        model.investment + " " + getString(R.string.uptoLabel, value)
                    )
                )
            } else {
                listEntry.add(
                    Pair(
                        value.convertStringToNumber(),
                        model.investment + "\n" + getString(R.string.uptoLabel, value)
                    )
                )
                // the last non-equity slice takes the rest up to 100
                indexEquities = index
            }
            // colorCode must be a colour string that Color.parseColor accepts, such as "#RRGGBB";
            // otherwise parseColor throws.
            colors[index] = Color.parseColor(model.colorCode)
        }
        // The last non-equity slice is drawn as 100 minus all other slices, so the pie closes at
        // 100 even though percents were truncated by toInt(). With two allocations, equities 70.6
        // and bonds 29.4, the entries become 70 and 30 instead of 70 and 29. If every allocation is
        // named EQUITIES, indexEquities stays -1 and every slice keeps its own value.
        listEntry.forEachIndexed { index, floatStringPair ->
            if (indexEquities != -1 && index == indexEquities) {
                entries.add(
                    PieEntry(
                        100f - (listEntry.map { it.first }.sum() - floatStringPair.first),
                        floatStringPair.second
                    )
                )
            } else {
                entries.add(
                    PieEntry(
                        floatStringPair.first,
                        floatStringPair.second
                    )
                )
            }
        }

        mBinding?.pieChart?.let { pieChart ->
            pieChart.setUsePercentValues(true)
            pieChart.isRotationEnabled = false
            pieChart.description.isEnabled = false
            pieChart.context?.let {
                pieChart.setHoleColor(ContextCompat.getColor(it, R.color.colorMainBackground))
            }

            pieChart.legend.isEnabled = false

            pieChart.isHighlightPerTapEnabled = true
            pieChart.setTouchEnabled(true)
            pieChart.holeRadius = 60f
            pieChart.setDrawEntryLabels(false)
            pieChart.setTransparentCircleAlpha(0)
            // The marker gets the current typeAccount, which initView has already set before this
            // runs.
            pieChart.marker = MarkerPieChart(
                pieChart.context,
                R.layout.layout_marker_pie_chart,
                typeAccount
            )
            val dataSet = PieDataSet(entries, "")

            // The colours are applied in the same order as the entries, one per allocation.
            dataSet.colors = ColorTemplate.createColors(colors)
            val data = PieData(dataSet)

            pieChart.data = data
            // This must come after data is assigned, because pieChart.data is the PieData set on
            // the line above.
            pieChart.data.setDrawValues(false)
            pieChart.invalidate()
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        mBinding?.let {
            // Label animations run only while the field is empty. With text present, losing focus
            // only rounds the amount, and gaining focus does nothing.
            if (v == it.editIncome && it.editIncome.text.isNullOrEmpty()) {
                if (hasFocus) {
                    it.tvDolaRight.visibility = View.GONE
                    animationHintText.start()
                    context?.let { context ->
                        it.tvAmountToInvest.typeface =
                            ResourcesCompat.getFont(context, R.font.d_din_pro_medium)
                    }
                    // Clicking the container sets up hide-on-touch-outside. This only takes effect
                    // once a preview has set typeAccount, because onClick ignores clicks before
                    // that.
                    it.container.performClick()
                    it.editIncome.showKeyBoard()
                } else {
                    it.tvDolaRight.visibility = View.VISIBLE
                    context?.let { context ->
                        it.tvAmountToInvest.typeface =
                            ResourcesCompat.getFont(context, R.font.d_din_pro_medium)
                    }
                    it.editIncome.background = drawableBottomLineNormal
                    context?.let { context ->
                        it.tvAmountToInvest.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.colorSubText
                            )
                        )
                    }
                    // An empty field is not treated as an error when focus leaves, so the error
                    // and its styling are cleared before the label drops back.
                    it.tvErrorInvest.visibility = View.GONE
                    revertAnimationHintText.start()
                }
            } else if (!hasFocus) {
                roundUpAmountToInvest()
            }
        }
    }

    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // On Done, clearing focus already runs onFocusChange, and the extra rounding call is
        // harmless because rounding is stable.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            mBinding?.editIncome?.clearFocus()
            roundUpAmountToInvest()
            // Returning false lets the default Done handling continue, while any other action is
            // reported as consumed.
            false
        } else {
            true
        }

    }

    companion object {
        /**
         * Argument key read in onViewInitialized; its value must be a PortfolioType.
         */
        const val PORTFOLIO_TYPE_KEY = "PORTFOLIO_TYPE"
        const val TRANSACTION_ID = "TRANSACTION_ID"
    }
}
