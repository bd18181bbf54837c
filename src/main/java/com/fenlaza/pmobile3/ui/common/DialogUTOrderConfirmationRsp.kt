/*
 * Shows a bottom sheet where the user reviews unit trust instructions, ticks declarations and
 * submits them with an optional password. onCreateDialog inflates the binding and then runs
 * initData, initViews, initRecyclerview and initListener in that order. All of them share
 * model.declarationOptions, which is filtered and extended in place and then rendered as one
 * checkbox row per entry. Each tick re-checks whether every declaration is ticked and enables or
 * dims the confirm button. Confirming encrypts a non-empty password, submits through
 * TradeRspViewModel and hands the resulting message to callback.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.CounterNameUTAdapter
import com.fenlaza.pmobile3.adapter.OrderConfirmationUTAdapter
import com.fenlaza.pmobile3.constant.KEY_TITLE_AND_URL
import com.fenlaza.pmobile3.constant.OrderConfirmationUT
import com.fenlaza.pmobile3.constant.RoboAccountStatus
import com.fenlaza.pmobile3.databinding.DialogUtOrderConfirmationRspBinding
import com.fenlaza.pmobile3.databinding.ItemChildCheckboxOrderConfirmationUtBinding
import com.fenlaza.pmobile3.databinding.ItemChildColumnUtOrderBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setHeightBottomSheetDialog
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.model.responseapimodel.CounterUnitTrustSubmitModel
import com.fenlaza.pmobile3.model.responseapimodel.DeclarationOptionsModel
import com.fenlaza.pmobile3.model.responseapimodel.UnitTrustRspInstructionModel
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.spannable.ClickableStateSpan
import com.fenlaza.pmobile3.utils.spannable.appendSpace
import com.fenlaza.pmobile3.utils.spannable.justify
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.withClickLinkSpanBlueLight
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel

/**
 * In amend mode, fund names for new instructions are looked up in listRspDetail; otherwise they
 * come from listCounter. A non-null messageSuccess replaces the message returned by the submit
 * call.
 */
class DialogUTOrderConfirmationRsp(
    val listCounter: ArrayList<CounterUnitTrustSubmitModel> = arrayListOf(),
    val model: UnitTrustRspInstructionModel = UnitTrustRspInstructionModel(),
    private val validateEntry: String = "",
    val isAmend: Boolean = false,
    private val listRspDetail: List<CounterUnitTrustSubmitModel>? = null,
    val messageSuccess: String? = null,
    val giroStatus: String? = null,
    val onConfirmClicked: (() -> Unit)? = null,
    val callback: ((String) -> Unit)? = null,
) : BottomSheetDialogFragment() {

    companion object {
        const val TRADE_RSP = "TRADE_RSP"
    }

    /**
     * Stays null when onCreateDialog returns early without a context, so the other methods reach
     * views through safe calls.
     */
    var binding: DialogUtOrderConfirmationRspBinding? = null
    private var dialog: BottomSheetDialog? = null

    /**
     * Built on first use, which happens only when a password is submitted in onConfirm.
     */
    private val mTradeSbpViewModel: TradeRspViewModel by lazy {
        TradeRspViewModel()
    }

    /**
     * The first adapter pair shows existing instructions when amending and new instructions
     * otherwise.
     */
    private val mCounterNameUTAdapter: CounterNameUTAdapter by lazy {
        CounterNameUTAdapter()
    }

    private val mOrderConfirmationUTAdapter: OrderConfirmationUTAdapter by lazy {
        OrderConfirmationUTAdapter()
    }

    /**
     * The second pair is used only when amending, where it shows the new instructions; its group
     * is hidden otherwise.
     */
    private val mCounterNameUTAdapter2: CounterNameUTAdapter by lazy {
        CounterNameUTAdapter()
    }

    private val mOrderConfirmationUTAdapter2: OrderConfirmationUTAdapter by lazy {
        OrderConfirmationUTAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    /**
     * initData must run before initViews, because initViews renders the declaration list that
     * initData filters and extends. Without a context the bare dialog is returned with no content.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val context = context ?: return dialog!!
        binding = DialogUtOrderConfirmationRspBinding.inflate(layoutInflater)
        dialog?.setContentView(binding?.root!!)
        dialog?.setHeightBottomSheetDialog(context, 100)
        initData()
        initViews()
        initRecyclerview()
        initListener()
        return dialog!!
    }

    /**
     * Options whose allowTrade is false are dropped first, so every remaining row starts ticked
     * only when allowTrade is true. If declarationOptions is null, nothing is removed or inserted.
     */
    private fun initData() {
        model.declarationOptions?.removeAll(model.declarationOptions?.filter {
            it.allowTrade == false
        }?.toSet() ?: ArrayList())

        // Adds the terms-and-conditions declaration, built with clickable disclaimer and terms
        // links, as an extra option.
        val model = DeclarationOptionsModel(
            false,
            displayText = highLightTextAttchedWithLink(this.model),
            spanData = getSpanDataTermsCondition()
        )

        // It goes second in the list, or last when the list has no more than one entry. For
        // example, from [A, B, C] the list becomes [A, T, B, C], and from [A] it becomes [A, T].
        this.model.declarationOptions?.apply {
            if (this.size <= 1)
                this.add(model)
            else
                this.add(1, model)
        }
    }

    /**
     * Each pair links a piece of link text to the clickable style for it. justify in initViews
     * receives the pairs along with the text, so the links survive justification. Without a
     * context the list is empty.
     */
    private fun getSpanDataTermsCondition(): MutableList<Pair<String, CharacterStyle>> {
        return context?.let {
            mutableListOf(
                Pair(getString(R.string.declarationTermsConditionDisclaimer), ClickableStateSpan(
                    ContextCompat.getColor(
                        it, R.color.colorHighLight
                    ),
                    ContextCompat.getColor(
                        it, R.color.colorPressHighlight
                    )
                ) {
                    openWebView(
                        model.disclaimerURL
                            ?: "", getString(R.string.disclaimerLabel)
                    )
                }),
                Pair(getString(R.string.declarationTermsConditionTerms), ClickableStateSpan(
                    ContextCompat.getColor(
                        it, R.color.colorHighLight
                    ),
                    ContextCompat.getColor(
                        it, R.color.colorPressHighlight
                    )
                ) {
                    openWebView(
                        model.termConditionURL
                            ?: "", getString(R.string.termsAndConditionsLabel)
                    )
                })
            )
        } ?: arrayListOf()
    }

    /**
     * Builds the text before the GIRO linkage label, a space, the label as a link to the GIRO
     * form, a space, and then the text after the label.
     */
    private fun highLightGiroText(giroStr: String): CharSequence {
        val builder = SpannableStringBuilder()
            .append(
                giroStr.substringBefore(getString(R.string.giroLinkageApplicationLabel))
            )
            .appendSpace()
        val context = context ?: return ""
        return builder
            .withClickLinkSpanBlueLight(
                context,
                getString(R.string.giroLinkageApplicationLabel)
            ) {
                openWebView(
                    "https://files.example/UnitTrust/Forms/Form_GIRO.pdf",
                    getString(R.string.giroDeclarationLabel)
                )
            }
            .appendSpace().append(giroStr.substringAfter(getString(R.string.giroLinkageApplicationLabel)))
    }

    /**
     * Builds part 1, the disclaimer link, part 2, the terms link and part 3 of the declaration,
     * with a space between each. It returns an empty string when there is no context.
     */
    fun highLightTextAttchedWithLink(model: UnitTrustRspInstructionModel): CharSequence {
        val builder = SpannableStringBuilder()
            .append(getString(R.string.declarationTermsCondition1))
            .appendSpace()
        val context = context ?: return ""
        val builderTerms = builder
            .withClickLinkSpanBlueLight(
                context,
                getString(R.string.declarationTermsConditionDisclaimer)
            ) {
                openWebView(
                    model.disclaimerURL ?: "",
                    getString(R.string.disclaimerLabel)
                )
            }.appendSpace().append(getString(R.string.declarationTermsCondition2))
            .appendSpace()
        val termsContext = this.context ?: return ""
        return builderTerms
            .withClickLinkSpanBlueLight(termsContext, getString(R.string.declarationTermsConditionTerms)) {
                openWebView(
                    model.termConditionURL ?: "",
                    getString(R.string.termsAndConditionsLabel)
                )
            }.appendSpace().append(getString(R.string.declarationTermsCondition3))
    }

    private fun initViews() {
        binding?.apply {
            getInstructionLabel()
            // The second list and the separator under the new-instruction title appear only when
            // amending.
            this.groupRcv2.isVisible = isAmend

            if (isAmend.not())
                this.viewLineTitleNewInstruction.isVisible = false
            this.tvOrderAmount.justify()
        }
        binding?.apply {
            // The password field and its label appear only when the model requires a password, so
            // otherwise onConfirm reads an empty password.
            edtConfirmationUT.isVisible = model.passwordRequire == true

            tvConfirmationUT.isVisible = model.passwordRequire == true
            // When amending, the second header, which sits over the new instructions, gets every
            // column and the first header, over the existing ones, gets three. Otherwise the
            // single header gets every column.
            if (isAmend) {
                addTitleExisting(llHeaderColumnUT2, true)
                addTitleExisting(llHeaderColumnUT, false)
            } else {
                addTitleExisting(llHeaderColumnUT, true)
            }

            // Clearing first keeps a rebuild from adding duplicate rows.
            llCheckPermissionUT.removeAllViews()
            model.declarationOptions?.forEach {
                val bindingCheckBox = ItemChildCheckboxOrderConfirmationUtBinding.inflate(
                    layoutInflater,
                    binding?.root,
                    false
                )
                // Options matched by title get rich text built here. The financial-advice option
                // also has its description replaced, and the GIRO option keeps its own description
                // with a link added.
                when (it.title) {
                    getString(R.string.financial_advice_label) -> {
                        it.desc = getString(R.string.financial_advice_description)
                        it.displayText = this@DialogUTOrderConfirmationRsp.highLightTextAttchedWithLink(model)
                        it.spanData = this@DialogUTOrderConfirmationRsp.getSpanDataTermsCondition()
                    }
                    getString(R.string.giroDeclarationLabel) -> {
                        context?.let { ctx ->
                            val desc: String = it.desc ?: ""
                            it.displayText = highLightGiroText(desc)
                            // The span is appended to the option's existing spanData, not
                            // substituted for it.
                            it.spanData.add(
                                Pair(
                                    getString(R.string.giroLinkageApplicationLabel),
                                    ClickableStateSpan(
                                        ContextCompat.getColor(
                                            ctx, R.color.colorHighLight
                                        ),
                                        ContextCompat.getColor(
                                            ctx, R.color.colorPressHighlight
                                        )
                                    ) {
                                        openWebView(
                                            "https://files.example/UnitTrust/Forms/Form_GIRO.pdf",
                                            getString(R.string.giroDeclarationLabel)
                                        )
                                    }
                                )
                            )
                        }
                    }
                }

                // Options with no rich text show their title and description on two lines.
                if (it.displayText == null) {
                    bindingCheckBox.tvCheckboxDes.text = "${it.title}\n${it.desc}"
                    bindingCheckBox.tvCheckboxDes.justify()
                } else {
                    bindingCheckBox.tvCheckboxDes.setLinkSpanText(it.displayText!!)
                    bindingCheckBox.tvCheckboxDes.justify(it.spanData)
                }

                bindingCheckBox.cbOrderConfirmationUT.isChecked = it.allowTrade == true
                // The option's isChecked is synced to the initial tick, so enableConfirmButton
                // sees the starting state before any user change.
                it.isChecked = bindingCheckBox.cbOrderConfirmationUT.isChecked
                bindingCheckBox.cbOrderConfirmationUT.setOnCheckedChangeListener { _, isChecked ->
                    it.isChecked = isChecked
                    enableConfirmButton()
                }
                llCheckPermissionUT.addView(bindingCheckBox.root)
            }

            tvNoteUT.justify()
        }
    }

    /**
     * With APPROVED status, the existing-instructions label takes priority over the
     * new-instructions one. With UNKNOWNED status, only new instructions set a label. In every
     * other case the text view keeps its layout default.
     */
    private fun getInstructionLabel() {
        val existingInstruction = model.rspExistingInstructions.isNullOrEmpty().not()
        val newInstruction = model.rspNewInstructions.isNullOrEmpty().not()
        binding?.let { binding ->
            when (giroStatus) {
                RoboAccountStatus.APPROVED.status -> {
                    if (existingInstruction) {
                        binding.tvOrderInstructionUT.setText(R.string.existingInstructionsLabel)
                        return
                    }
                    if (newInstruction) {
                        binding.tvOrderInstructionUT.setText(R.string.newInstructionsLabel)
                        return
                    }
                }
                RoboAccountStatus.UNKNOWNED.status -> {
                    if (newInstruction) {
                        binding.tvOrderInstructionUT.setText(R.string.orderInstructionsLabel)
                        return
                    }
                }
            }
        }
    }

    /**
     * The parameter shadows the binding property of the same name, so the header passed in is the
     * one cleared and filled.
     */
    private fun addTitleExisting(llHeaderColumnUT: LinearLayout, isExisting: Boolean) {
        binding?.run {
            llHeaderColumnUT.removeAllViews()
            // Columns are added in the enum's declared order, so only the first three declared
            // ones survive when isExisting is false.
            enumValues<OrderConfirmationUT>().forEachIndexed { index, orderConfirmationUT ->
                // Without existing instructions only the first three columns are shown
                if (isExisting || index < 3) {
                    val bindingCheckBox =
                        ItemChildColumnUtOrderBinding.inflate(
                            layoutInflater,
                            binding?.root,
                            false
                        )
                    bindingCheckBox.tvColumnHeader.setText(orderConfirmationUT.nameColumn)
                    llHeaderColumnUT.addView(bindingCheckBox.root)
                }
            }
        }
    }

    /**
     * Enables the button only when every declaration is ticked, and stops at the first unticked
     * one. For example, ticks [true, false, true] give false, while an empty or null list leaves
     * the button enabled.
     */
    private fun enableConfirmButton() {
        var isAllow = true
        run loop@{
            model.declarationOptions?.forEach {
                if (!isAllow || it.isChecked == true) {
                    isAllow = true
                } else {
                    isAllow = false
                    return@loop
                }
            }
        }
        binding?.btnConfirm?.apply {
            // A disabled button is dimmed to 45% opacity.
            this.alpha = if (isAllow) 1f else 0.45f
            this.isEnabled = isAllow
        }
    }

    private fun initListener() {
        binding?.run {
            // Each header and its counter list mirror each other's horizontal scroll. The echo
            // stops because the value being set is already equal.
            svhHeaderUT.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                svhCounterUT.scrollX = scrollX
            }
            svhCounterUT.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                svhHeaderUT.scrollX = scrollX
            }

            svhHeaderUT2.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                svhCounterUT2.scrollX = scrollX
            }
            svhCounterUT2.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                svhHeaderUT2.scrollX = scrollX
            }

            btnConfirm.setOnClickListener {
                onConfirm()
            }

            ivCloseDialogUT.setOnClickListener {
                // Closing uses the stored dialog; onConfirm does not dismiss it.
                dialog?.dismiss()
            }

            // This extension is applied to the password field.
            edtConfirmationUT.setSwitchPasswordDialog()
        }
    }

    private fun initRecyclerview() {
        binding?.run {
            rvListNameCounterUT.adapter = mCounterNameUTAdapter
            rvListNameCounterUT.layoutManager = LinearLayoutManager(context)

            rvListCounterUTConfirm.adapter = mOrderConfirmationUTAdapter
            rvListCounterUTConfirm.layoutManager = LinearLayoutManager(context)

            rvListNameCounterUT2.adapter = mCounterNameUTAdapter2
            rvListNameCounterUT2.layoutManager = LinearLayoutManager(context)

            rvListCounterUTConfirm2.adapter = mOrderConfirmationUTAdapter2
            rvListCounterUTConfirm2.layoutManager = LinearLayoutManager(context)

            // When amending, existing instructions take their names from their own fundname, while
            // new instructions are named from listRspDetail.
            if (isAmend) {
                model.rspExistingInstructions?.let {
                    mOrderConfirmationUTAdapter.setList(it)
                    mCounterNameUTAdapter.setList(it.map { item -> item.fundname ?: "" })
                }
                model.rspNewInstructions?.let { list ->
                    list.forEach { model ->
                        val fundName = listRspDetail?.firstOrNull { item ->
                            item.fundCode == model.fundCode
                        }?.fundName
                        if (fundName.isNullOrEmpty().not()) {
                            model.fundName = fundName
                        }
                    }
                    mOrderConfirmationUTAdapter2.setList(list)
                    // The name list is mapped from the same list and in the same order as the
                    // detail adapter, so the rows line up; a missing name shows as an empty
                    // string.
                    mCounterNameUTAdapter2.setList(list.map { it.fundName ?: "" })
                }
            } else {
                // Outside amend mode, only new instructions are shown, named from listCounter in
                // the same way.
                model.rspNewInstructions?.let { list ->
                    list.forEach { model ->
                        val fundName =
                            listCounter.firstOrNull { item ->
                                item.fundCode == model.fundCode
                            }?.fundName
                        if (fundName.isNullOrEmpty().not()) {
                            model.fundName = fundName
                        }
                    }
                    mOrderConfirmationUTAdapter.setList(list)
                    mCounterNameUTAdapter.setList(list.map { it.fundName ?: "" })
                }
            }
        }
    }

    /**
     * Opens the support screen with a two-item list of URL then title. A missing model URL is
     * passed as an empty string.
     */
    private fun openWebView(url: String, title: String) {
        findNavController().navigateWithAnim(
            R.id.toSupportScreen,
            Bundle().apply {
                this.putStringArrayList(
                    KEY_TITLE_AND_URL,
                    arrayListOf(url, title)
                )
            })
    }

    private fun onConfirm() {
        val context = context ?: return
        // The confirm click callback runs before any check, even when nothing is submitted.
        onConfirmClicked?.invoke()
        if (model.declarationOptions == null) {
            return
        }
        // A null field text leaves password null, and the let below then skips the submission.
        var password = binding?.edtConfirmationUT?.text?.toString()
        // Only a non-empty password is encrypted; an empty one is sent as is
        if (!password.isNullOrEmpty()) {
            // A null result from encryption is replaced by an empty string, so the submission
            // still goes ahead.
            password = EncryptUtil.encryptPassWord(
                context,
                password
            )
                ?: ""
        }
        password?.let {
            // The result message, or messageSuccess when that is set, is handed to callback.
            mTradeSbpViewModel.submitUTRspInstruction(
                context,
                validateEntry,
                it,
                false,
                "1",
                true
            ) { message ->
                callback?.invoke(messageSuccess ?: message)
            }
        }
    }
}
