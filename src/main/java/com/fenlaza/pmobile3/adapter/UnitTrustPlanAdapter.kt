/*
 * Shows a list of unit trust plans as a RecyclerView, one card per plan, with a frequency toggle,
 * up to four fund source toggles, an editable amount, an expandable detail panel and a trailer fee
 * table. setList loads the plans, fills in a default frequency and amount for new ones, and stores
 * the trailer fee rows shared by every card. Each bind writes the user's edits straight back into
 * the model objects held in modelList, and the callback from setCallback fires whenever a value
 * changes. A card's detail is fetched through onGetModelInfo on first expand, and the caller hands
 * it back through onShowDetail. Deletes are reported through onDeleteItem.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.Frequency
import com.fenlaza.pmobile3.constant.FundSourceUT
import com.fenlaza.pmobile3.databinding.ItemTrailerFeesBinding
import com.fenlaza.pmobile3.databinding.ItemUnitTrustPlanBinding
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.getFundSource
import com.fenlaza.pmobile3.extensions.hideKeyBoard
import com.fenlaza.pmobile3.extensions.lowerCase
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setupPrecisionAndScale
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.responseapimodel.CPFTrailerFeeModel
import com.fenlaza.pmobile3.model.responseapimodel.TextValueModel
import com.fenlaza.pmobile3.model.responseapimodel.UnitTrustCounterInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.copyNewInfo
import com.fenlaza.pmobile3.model.responseapimodel.fundCurrency
import com.fenlaza.pmobile3.model.responseapimodel.isFrequencyMonthly
import com.fenlaza.pmobile3.model.responseapimodel.minRspAmount
import com.fenlaza.pmobile3.model.responseapimodel.rspSalesCharge
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.utils.showWithTwoDecimal
import java.math.BigDecimal
import java.util.Locale

/**
 * The list holds both existing and new plans, and deleted plans stay in it with isDeleted set. On
 * the edit screen every deleted plan is hidden; elsewhere only deleted existing plans are hidden.
 */
class UnitTrustPlanAdapter
/**
 *
 * @param onTrailerFeesPress is callback when click on Trailer Fee link at Trailer View
 * only set the callback if want to listen this  event
 */
constructor(
    var context: Context, private val onDeleteItem: ((Int, UnitTrustCounterInfoModel) -> Unit) =
        { _, _ -> },
    /**
     * In Edit SBP every deleted plan is hidden, otherwise only deleted existing plans are hidden
     */
    private val isEditScreen: Boolean = false,
    val onTrailerFeesPress: (() -> Unit)? = null

) :
    RecyclerView.Adapter<UnitTrustPlanAdapter.UnitTrustPlanHolder>() {

    companion object {
        /**
         * Text put into the amount field when a plan has no newAmount yet.
         */
        private const val DEFAULT_AMOUNT = "0.0"
        /**
         * Fund source index used when a plan has no selectedFundSourcePos.
         */
        const val DEFAULT_POSITION = 0
    }

    // for active download more details info
    var onGetModelInfo: ((String, Int) -> Unit)? = null
    // Views edit these objects in place, so the list always holds the user's current choices.
    private var modelList = mutableListOf<UnitTrustCounterInfoModel>()

    // Hands out the live list rather than a copy, so outside changes affect the adapter directly.
    fun getList() = modelList
    // Called only when an edit really changes a value; see invokeCallback.
    private var mCallback: (() -> Unit)? = null
    // Trailer Fee list
    private val mListTrailerFees = arrayListOf<CPFTrailerFeeModel>()

    // Maps each row binding to the amount watcher it currently carries. A rebind can then take the
    // old watcher off before adding a new one, so a recycled row never writes into the plan it
    // showed before.
    private val amountWatchers = HashMap<ItemUnitTrustPlanBinding, TextWatcher>()

    fun setCallback(callback: () -> Unit) {
        mCallback = callback
    }

    // Returns true as soon as any plan differs from an untouched existing plan with a zero amount.
    // It returns false for an empty list, or when every plan is existing, not deleted, not marked
    // changed, and keeps its original fund source with new and existing amounts both zero.
    fun checkListDownloadCounterDetail(): Boolean {
        val listDownload = modelList
        if (listDownload.isEmpty()) {
            return false
        }

        var totalAmount: BigDecimal
        listDownload.forEach { info ->
            totalAmount = info.newAmount.convertStringToBigDecimalNumber()
            val fundSourceSelected: String? = info.fundSourceSelected?.text
            // Looks up the fund source at the stored index, falling back to index 0. It is null if
            // there are no sources or the index is out of range.
            val rspFundInfoFundSourceSelected: String? =
                info.rspFundInfo?.fundSources?.getOrNull(
                    info.rspFundInfo?.selectedFundSourcePos ?: 0
                )?.text
            val isUnchangedItem: Boolean = fundSourceSelected == rspFundInfoFundSourceSelected &&
                    totalAmount == info.existingAmout.convertStringToBigDecimalNumber() &&
                    !info.isChangeInfo &&
                    !info.isDeleted &&
                    info.isExistingType &&
                    totalAmount == BigDecimal.ZERO
            if (!isUnchangedItem) {
                return true
            }
        }

        return false
    }

    // The parent's context must be an Activity, or the cast throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UnitTrustPlanHolder {
        val binding =
            ItemUnitTrustPlanBinding.inflate(
                LayoutInflater.from(parent.context as Activity),
                parent,
                false
            )
        // Precision and scale are set once per created view, not on each bind.
        binding.edtRspAmount.setupPrecisionAndScale()
        return UnitTrustPlanHolder(binding)
    }

    // Replaces the whole list and the trailer fee rows, then redraws every card. The fundSource
    // argument is ignored.
    fun setList(
        list: List<UnitTrustCounterInfoModel>,
        @Suppress("UNUSED_PARAMETER") fundSource: String? = null,
        trailerFeesList: List<CPFTrailerFeeModel>
    ) {
        modelList.clear()
        // The input is copied into the existing list, so later changes to the caller's list do not
        // reach the adapter. The model objects themselves are shared.
        modelList.addAll(ArrayList(list))

        for (model in modelList) {
            if (!model.isExistingType) {
                if (model.newFrequency.isNullOrBlank()) {
                    // The match ignores case. For example, an existing frequency of "monthly", or
                    // none at all, defaults a new plan to MONTHLY. Any other value, such as
                    // "quarterly", defaults it to QUARTERLY.
                    val isMonthlySelected = model.existingFrequency == null ||
                            model.existingFrequency?.lowerCase() == "MONTHLY".lowerCase()
                    model.newFrequency = (
                            if (isMonthlySelected) {
                                Frequency.MONTHLY
                            } else {
                                Frequency.QUARTERLY
                            }
                            ).data
                }

                // Set default text for RSP Amount
                // Ignore it for downloaded info
                if (model.newAmount.isNullOrBlank() && !model.isDownloadedInfo) {
                    // The default amount is the plan's monthly minimum cash investment. It stays
                    // null if rspFundInfo or fundSavingPlan is missing.
                    model.newAmount = model.rspFundInfo?.fundSavingPlan?.minCashInvMth?.toString()
                }
            }
        }

        mListTrailerFees.clear()
        mListTrailerFees.addAll(ArrayList(trailerFeesList))
        notifyDataSetChanged()
    }

    /**
     * add item views for Trailer Fees info
     */
    private fun addItemUITrailerFees(viewBinding: ItemUnitTrustPlanBinding?) {
        // Runs on every bind. The rows are added only while the container is empty, so a view that
        // was filled earlier keeps its first set of rows even after setList is called again.
        viewBinding?.apply {
            iclTrailerFees.apply {
                llTrailerFee.visibility = View.VISIBLE
                // don't re-process if it was showed once
                if (iclTrailerFees.llTrailerFee.childCount <= 0) {
                    // Assign listener to click on Trailer Fees link from Custom View
                    tvTrailerFeeLink.clickLink { onTrailerFeesPress?.invoke() }

                    // Every card gets one row for each entry in the shared trailer fee list.
                    for (item in mListTrailerFees) {
                        val binding = ItemTrailerFeesBinding.inflate(
                            LayoutInflater.from(iclTrailerFees.root.context),
                            llTrailerFee,
                            false
                        )

                        binding.tvAssetClass.text = item.assetClass

                        binding.tvTrailerFeeIncome.text = item.trailerFee
                        binding.tvMedianOfAssetClass.text = item.median
                        llTrailerFee.addView(binding.root)
                    }
                }
            }
        }
    }

    // Binding order matters: visibility is decided first, and rows for hidden plans return before
    // any data or listeners are set.
    override fun onBindViewHolder(holder: UnitTrustPlanHolder, position: Int) {
        holder.itemBinding.apply {
            val model = modelList[position]
            addItemUITrailerFees(this)
            // The delete icon is hidden when only one plan is left, so the last plan can't be
            // removed. For example, with three plans of which two are deleted, one remains and the
            // icon turns INVISIBLE, keeping its space in the layout.
            ivDeleteCounterPlan.visibility =
                if (modelList.filterNot { it.isDeleted }.size == 1) View.INVISIBLE else View.VISIBLE

            tvMarketPlan.text = "UT"
            model.rspFundInfo?.apply {
                // A bind keeps the selected fund source index. If the plan has no fund sources, a
                // single entry is built from fundSourceSelected.
                val fundSource =
                    TextValueModel(
                        model.fundSourceSelected?.text,
                        model.fundSourceSelected?.text?.getFundSource().toString()
                    )
                // Existing fund sources are left alone, so the stored selectedFundSourcePos keeps
                // pointing into the same list.
                if (fundSources.isNullOrEmpty()) {
                    fundSources = arrayListOf(fundSource)
                }
                fmName = model.name
            }
            // Decides whether this row is hidden.
            val isEditMode = if (isEditScreen) {
                model.isDeleted
            } else {
                model.isExistingType && model.isDeleted
            }
            ctlCounterPlan.visibility = if (isEditMode) View.GONE else View.VISIBLE
            ctlCounterDetailPlan.visibility = if (isEditMode) View.GONE else View.VISIBLE
            // Hidden rows stop here, so their detail, data and listeners are not bound.
            if (isEditMode) {
                return
            }
            // show Detail
            showDetailCounter(holder.itemBinding, model.isShowDetail)
            // bind data
            bindDataToViews(this, model)
            // init Fund sources
            initFundSources(this, model)

            // An explicitly selected fund source value wins. Otherwise the value at the stored
            // index is used, falling back to DEFAULT_POSITION. A null value is passed on unchanged
            // to FundSourceUT.isShowTrailerFee.
            iclTrailerFees.root.showTrailerFee(model.fundSourceSelected?.value ?: model.rspFundInfo?.fundSources?.getOrNull(model.rspFundInfo?.selectedFundSourcePos ?: DEFAULT_POSITION)?.value)

            // Set only after bindDataToViews has set the checked state with the listener removed,
            // so that setup does not count as a user change.
            layoutSingleSelect.setOnCheckedChangeListener(object : SingleSelectToggleGroup.OnCheckedChangeListener {
                override fun onCheckedChanged(group: SingleSelectToggleGroup, checkedId: Int) {
                    val oldValue = model.newFrequency
                    when (checkedId) {
                        tvMonthlyPlan.id -> {
                            setSelectedView(this@apply, isMonthlySelected = true, model = model)
                        }

                        tvQuarterlyPlan.id -> {
                            setSelectedView(this@apply, isMonthlySelected = false, model = model)
                        }
                    }
                    // The plan counts as changed only while its new frequency differs from the
                    // existing one, so switching back clears the flag.
                    model.isChangeInfo = model.existingFrequency != model.newFrequency
                    invokeCallback(model.newFrequency != oldValue)
                }
            })
            /**
             * Delete current plan in SBP list
             */
            ivDeleteCounterPlan.setOnClickListener {
                // The position is read when the icon is tapped, not when the row was bound, so it
                // stays correct after other rows move.
                val currentPosition = holder.bindingAdapterPosition
                if (currentPosition !in modelList.indices) {
                    return@setOnClickListener
                }
                // The negative button, labelled with removePlanLabel, carries out the delete. The
                // positive button only closes the dialog.
                context.showDialogCommonTwoOption(
                    title = context.getString(R.string.notifyDeleteInSbpPlanLabel, model.name),
                    content = "",
                    stringPositive = context.getString(R.string.confirm),
                    stringNegative = context.getString(R.string.removePlanLabel),
                    callBackNegative = {
                        model.isDeleted = true
                        ctlCounterPlan.visibility = View.GONE
                        ctlCounterDetailPlan.visibility = View.GONE
                        onDeleteItem(currentPosition, model)
                        notifyDataSetChanged()
                    }
                )
            }
            // Taps that arrive while the row has no valid adapter position are ignored.
            ctlCounterPlan.setOnClickListener {
                holder.bindingAdapterPosition.takeIf { it in modelList.indices }?.let { showDetail(it, holder) }
            }
        }
    }

    /**
     * show more detail
     */
    private fun showDetail(position: Int, holder: UnitTrustPlanHolder) {
        // The first expand of a plan whose detail isn't loaded doesn't toggle anything. It asks
        // the owner through onGetModelInfo, and the owner answers with onShowDetail. If counterID
        // is null, the tap does nothing.
        val model = modelList[position]
        if (!model.isDownloadedInfo && !model.isShowDetail) {
            model.counterID?.apply {
                onGetModelInfo?.invoke(this, position)
            } ?: return
        } else {
            // Once the detail is loaded, each tap flips the flag and updates this row's arrow and
            // panel directly, without a rebind.
            model.isShowDetail = !model.isShowDetail
            holder.itemBinding.apply {
                showDetailCounter(this, model.isShowDetail)
            }
        }
    }

    /**
     * Open show Detail Counter Plan
     */
    fun onShowDetail(position: Int, newModel: UnitTrustCounterInfoModel) {
        // Expects a position from onGetModelInfo that is still valid; otherwise the list access
        // throws.
        val model: UnitTrustCounterInfoModel = modelList[position]
        // Puts the merged model in the list, marks it downloaded so later taps only toggle, and
        // flips isShowDetail so the detail opens. notifyItemChanged then rebinds the row from the
        // new object.
        modelList[position] = model.copyNewInfo(newModel).apply {
            isDownloadedInfo = true
            isShowDetail = isShowDetail.not()
        }
        notifyItemChanged(position)
    }

    /**
     * show detail UI for counter item
     */
    private fun showDetailCounter(binding: ItemUnitTrustPlanBinding, isShowDetail: Boolean) {
        // The arrow points down when the detail is open and right when it is closed.
        binding.apply {
            ivShowDetailCounterPlan.setImageResource(
                if (isShowDetail) R.drawable.ic_arrow_down else R.drawable.ic_arrow_right
            )
            ctlCounterDetailPlan.visibility = if (isShowDetail) View.VISIBLE else View.GONE
        }
    }

    /**
     * init Fund sources as 4 hard coded toggle buttons
     */
    private fun initFundSources(binding: ItemUnitTrustPlanBinding, model: UnitTrustCounterInfoModel) {
        // Uses at most the first four sources, matching tvFundSource1 to tvFundSource4 in the
        // layout.
        val fundSources = model.rspFundInfo?.fundSources.orEmpty()
        // The listener is removed before the buttons are checked in code, so a bind doesn't change
        // selectedFundSourcePos or fire the callback.
        binding.layoutFundSources.setOnCheckedChangeListener(null)
        // Buttons past the number of sources are hidden, so only buttons that have a matching
        // entry in fundSources can be tapped.
        for (index in fundSources.size until binding.layoutFundSources.childCount) {
            (binding.layoutFundSources.getChildAt(index) as? CustomMaterialToggleButton)?.visibility = View.GONE
        }
        // With no sources, the listener stays removed and all four buttons stay hidden.
        if (fundSources.isEmpty()) {
            return
        }

        fundSources.forEachIndexed { index, fundSource ->
            (binding.layoutFundSources.getChildAt(index) as? CustomMaterialToggleButton)
                ?.apply {
                    visibility = View.VISIBLE
                    text = fundSource.text?.upperCase()
                    // With no selected value the button of the selected index is checked.
                    if (model.fundSourceSelected?.value.isNullOrEmpty()) {
                        (binding.layoutFundSources.getChildAt(model.rspFundInfo?.selectedFundSourcePos ?: DEFAULT_POSITION) as? CustomMaterialToggleButton)?.isChecked =
                            true
                    } else {
                        // With a selected value, exactly the buttons whose value equals it are
                        // checked.
                        isChecked = model.fundSourceSelected?.value == fundSource.value
                    }
                }
        }

        // The selected index and trailer fee visibility are updated only when the tapped button
        // ends up checked.
        binding.layoutFundSources.setOnCheckedChangeListener(object : SingleSelectToggleGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: SingleSelectToggleGroup, checkedId: Int) {
                val oldValue = model.rspFundInfo?.selectedFundSourcePos
                when (checkedId) {
                    binding.tvFundSource1.id -> {
                        if (binding.tvFundSource1.isChecked) {
                            model.rspFundInfo?.selectedFundSourcePos = 0
                            binding.iclTrailerFees.root.showTrailerFee(fundSources[0].value)
                        }
                    }

                    binding.tvFundSource2.id -> {
                        if (binding.tvFundSource2.isChecked) {
                            model.rspFundInfo?.selectedFundSourcePos = 1
                            binding.iclTrailerFees.root.showTrailerFee(fundSources[1].value)
                        }
                    }

                    binding.tvFundSource3.id -> {
                        if (binding.tvFundSource3.isChecked) {
                            model.rspFundInfo?.selectedFundSourcePos = 2
                            binding.iclTrailerFees.root.showTrailerFee(fundSources[2].value)
                        }
                    }

                    binding.tvFundSource4.id -> {
                        if (binding.tvFundSource4.isChecked) {
                            model.rspFundInfo?.selectedFundSourcePos = 3
                            binding.iclTrailerFees.root.showTrailerFee(fundSources[3].value)
                        }
                    }
                }
                // The callback fires only when the stored index really changed. Re-tapping the
                // current source, or an unchecked event, leaves it quiet.
                invokeCallback(oldValue != model.rspFundInfo?.selectedFundSourcePos)
            }
        })
    }

    /**
     * Check which Fund Source and set Trailer Fee view as visible or gone
     */
    private fun View.showTrailerFee(value: String?) {
        // base on value of Fund source the program will allow show or hide trailer fee view
        visibility = if (FundSourceUT.isShowTrailerFee(value)) View.VISIBLE else View.GONE
    }

    /**
     * Bind Data to Buttons
     */
    private fun bindDataToViews(binding: ItemUnitTrustPlanBinding, model: UnitTrustCounterInfoModel) {
        // Fills one card from its model and attaches the frequency state and amount field
        // handlers. onBindViewHolder calls it only for visible plans.
        with(binding) {
            val fundCurrency = model.fundCurrency()
            tvRspAmountLabel.text = context.getString(R.string.rspAmountLabel, fundCurrency)
            // Frequency
            layoutSingleSelect.setOnCheckedChangeListener(null)
            tvMonthlyPlan.isChecked = model.isFrequencyMonthly()
            tvQuarterlyPlan.isChecked = !model.isFrequencyMonthly()
            setSelectedView(
                binding = binding,
                isMonthlySelected = model.isFrequencyMonthly(),
                model = model
            )

            // Counter name
            tvCounterNamePlan.text = model.name

            tvFundCodePlan.text = model.fundCode
            // If minRspAmount() is null, the text reads "null" followed by the currency.
            tvMinRspAmount.text = "${model.minRspAmount()?.showWithTwoDecimal(Locale.ENGLISH)} $fundCurrency"
            tvRspSaleCharge.text = model.rspSalesCharge()?.showWithTwoDecimal(Locale.ENGLISH)?.plus("%")
            val minIniInvNeed = model.rspFundInfo?.fundSavingPlan?.iniInvNeed
            // Only the exact string "1" shows the lump sum label and amount and sets the required
            // text to yes. Null or any other value hides them and shows no.
            val isMinLumpsumRequired = minIniInvNeed == "1"
            tvMinLumpsumLabel.visibility = if (isMinLumpsumRequired) View.VISIBLE else View.GONE
            tvMinLumpsum.visibility = if (isMinLumpsumRequired) View.VISIBLE else View.GONE
            tvMinLumpsum.text = model.rspFundInfo?.minIniInvAmt?.plus(" ")?.plus(fundCurrency)
            tvMinRequired.setText(if (isMinLumpsumRequired) R.string.yesLabel else R.string.noLabel)
            // Rsp Amount
            // Save new Amount for object
            amountWatchers.remove(binding)?.let { edtRspAmount.removeTextChangedListener(it) }
            val amountWatcher = object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    val oldValue = model.newAmount
                    // Every keystroke stores the text as it reads once converted to a number, not
                    // the raw text.
                    model.newAmount = "${s.toString().convertStringToBigDecimalNumber()}"
                    // There is no callback on the first write into a plan whose amount was null,
                    // or when the converted value is unchanged.
                    invokeCallback(oldValue != model.newAmount && oldValue != null)
                }
            }
            // Added before setText below, so the initial text also passes through onTextChanged
            // and normalizes newAmount. For example, a null amount becomes the converted form of
            // "0.0" without firing the callback.
            edtRspAmount.addTextChangedListener(amountWatcher)
            amountWatchers[binding] = amountWatcher

            // Touching outside the field clears its focus, which in turn fires the focus listener
            // below.
            root.setHideKeyboardOnTouchOutside {
                edtRspAmount.clearFocus()
            }
            edtRspAmount.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    edtRspAmount.hideKeyBoard()
                    edtRspAmount.clearFocus()
                }
                // Returning false leaves the editor action to the default handling as well.
                false
            }
            edtRspAmount.apply {
                // Focus changes in both directions call the callback unconditionally, so the owner
                // re-checks the amount when editing starts and when it ends.
                onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
                    invokeCallback(true)
                }
                setText(model.newAmount ?: UnitTrustPlanAdapter.DEFAULT_AMOUNT)
            }
        }
    }

    // Called both by the user's toggle and during bind. It writes newFrequency before refreshing
    // the sales charge and minimum amount texts, so those helpers read the frequency just chosen.
    // It then colours the chosen option white and the other one with colorSubText.
    private fun setSelectedView(
        binding: ItemUnitTrustPlanBinding,
        isMonthlySelected: Boolean,
        model: UnitTrustCounterInfoModel
    ) {
        model.newFrequency =
            (if (isMonthlySelected) Frequency.MONTHLY else Frequency.QUARTERLY).data
        binding.apply {
            tvRspSaleCharge.text = model.rspSalesCharge()?.showWithTwoDecimal(Locale.ENGLISH)?.plus("%")
            tvMinRspAmount.text =
                "${model.minRspAmount()?.showWithTwoDecimal(Locale.ENGLISH)?.plus(" ")}${model.fundCurrency()}"
            tvMonthlyPlan.setTextColor(
                ContextCompat.getColor(
                    context, if (isMonthlySelected) android.R.color.white else R.color.colorSubText
                )
            )
            tvQuarterlyPlan.setTextColor(
                ContextCompat.getColor(
                    context, if (isMonthlySelected) R.color.colorSubText else android.R.color.white
                )
            )
        }
    }

    // The single gate for change notifications. Callers pass whether their edit changed the model,
    // and nothing happens when no callback is set.
    private fun invokeCallback(dataChanged: Boolean) {
        if (dataChanged) {
            mCallback?.invoke()
        }
    }

    override fun getItemCount(): Int {
        return modelList.size
    }

    // Holds one card's binding. amountWatchers uses this binding as its key.
    inner class UnitTrustPlanHolder(var itemBinding: ItemUnitTrustPlanBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
