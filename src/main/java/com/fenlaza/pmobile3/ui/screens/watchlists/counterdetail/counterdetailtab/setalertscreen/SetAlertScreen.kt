/*
 * Lets the user view and edit the alerts for one counter: a price above and below, a percent
 * change up and down, and a trade volume. Once the view exists it styles the five inputs, asks
 * AlertViewModel for the saved alerts and observes three streams. Saved alerts fill the spinner
 * and fields, counter info sets decimals and the header and wires the listeners, and an update
 * result opens a summary dialog. Each edit checks the form against a snapshot of the saved values
 * to decide whether Create is selected. A selected Create checks the inputs, then sends all five
 * criteria as one Gson JSON list.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.setalertscreen

import android.app.Dialog
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.AlertArrayAdapter
import com.fenlaza.pmobile3.constant.AlertPosition
import com.fenlaza.pmobile3.constant.AlertType
import com.fenlaza.pmobile3.constant.CFDMarket
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.InputEditText
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentCounterDetailAlertScreenBinding
import com.fenlaza.pmobile3.databinding.LayoutPriceCriteriaTargetBinding
import com.fenlaza.pmobile3.extensions.*
import com.fenlaza.pmobile3.model.AlertCustomModel
import com.fenlaza.pmobile3.model.responseapimodel.Alert
import com.fenlaza.pmobile3.model.responseapimodel.CounterInformationModel
import com.fenlaza.pmobile3.model.responseapimodel.PriceAlertModel
import com.fenlaza.pmobile3.model.responseapimodel.UpdatePriceAlertModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.*
import com.fenlaza.pmobile3.utils.*
import com.fenlaza.pmobile3.viewmodels.alert.AlertViewModel
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.CounterDetailQuotesShareViewModel
import java.math.RoundingMode
import java.util.Locale

open class SetAlertScreen : BaseFragment(), View.OnClickListener {
    /**
     * Constructed directly rather than through a ViewModelProvider, so this instance lives and
     * dies with the fragment object.
     */
    private val mAlertViewModel: AlertViewModel by lazy { AlertViewModel() }
    val mCounterDetailQuotesShareViewModel: CounterDetailQuotesShareViewModel by viewModels()
    /**
     * Read from the "TYPE_ALERT" argument and sent as the counter id in both the detail request
     * and the update request; an empty string when arguments are absent.
     */
    val mCounterId: String by lazy { arguments?.getString("TYPE_ALERT").orEmpty() }
    /**
     * Read on first access, so arguments must be set before anything formats values or builds the
     * spinner; newInstance sets none, leaving this empty.
     */
    val mProduct: String by lazy { arguments?.getString(ALERT_PRODUCT).orEmpty() }
    val mMarket: String by lazy { arguments?.getString(ALERT_MARKET).orEmpty() }

    /**
     * Set in onCreateView and cleared in onDestroyView, so every user checks for null with ?. or
     * an early return.
     */
    protected var mCounterDetailAlertScreenBinding: FragmentCounterDetailAlertScreenBinding? = null
    private var dialogGlobal: Dialog? = null
    /**
     * Starts at 4 and is replaced by the counter's alert-price decimals in
     * initViewsWithCounterInfo; initListener reads it afterwards in the same observer, so the
     * input fields get the counter's value.
     */
    protected var mDecimal = NUMBER_OF_DECIMAL_DEFAULT
    /**
     * Passed with mDecimal to formatInputNumberToDecimal for the four price and change fields; the
     * volume field passes 10 instead.
     */
    protected var mLimitPrice = 12
    /**
     * Stays -1 until initAlertsOption sets it, and while it is -1 setEnableCreate keeps Create
     * unselected.
     */
    private var positionSpinnerSelected = -1
    open var mCounterInfo: CounterInformationModel? = null
    protected val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * Snapshot of the saved alert values. It lets setEnableCreate spot an unchanged form and gives
     * the old value to send for a row whose switch is off.
     */
    private var mAlertCustomModel: AlertCustomModel? = null

    override fun loadData() {
        super.loadData()
        // Fills the view model's option list only while a context is attached.
        context?.let { mAlertViewModel.initOptionAlert(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the root gets no layout params from a parent here.
        mCounterDetailAlertScreenBinding = FragmentCounterDetailAlertScreenBinding.inflate(inflater)
        return mCounterDetailAlertScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        // The request goes out before initObserver attaches observers; the result still arrives,
        // because LiveData hands its latest value to an observer once it becomes active.
        updateAlertDetail()
        initObserver()
    }

    private fun updateAlertDetail() {
        context?.let {
            mAlertViewModel.getPriceAlertDetail(it, mCounterId)
        }
    }

    /**
     * One criteria layout is reused four times. The below rows get the negative colour and a down
     * arrow, and the change rows get a percent label and icon.
     */
    private fun initViews() {
        mCounterDetailAlertScreenBinding?.let {
            val context = requireContext()
            it.layoutPriceDoneDown.apply {
                edtTargetCounter.setTextLocale(Locale.ENGLISH)
                setViewsBelow(this, context)
            }
            it.layoutPriceDoneUp.apply {
                edtTargetCounter.setTextLocale(Locale.ENGLISH)
            }
            it.layoutChangeTargetUp.apply {
                edtTargetCounter.setTextLocale(Locale.ENGLISH)
                setViewsWithPercent(this)
            }
            it.layoutChangeTargetDown.apply {
                edtTargetCounter.setTextLocale(Locale.ENGLISH)
                setViewsWithPercent(this)
                setViewsBelow(this, context)
            }
            it.layoutCreateAlert.apply {
                tvTrade.text = getString(R.string.createLabel)
            }
            // positionSpinnerSelected is still -1 here, so Create starts unselected whatever the
            // fields hold.
            setEnableCreate()
            it.edtVolumeKTarget.setTextLocale(Locale.ENGLISH)
        }

    }

    /**
     * Selected state of the Create label is the only gate onClick checks. It is true only when the
     * current five texts are not empty per isEmptyAlertDetail, differ from the loaded snapshot
     * under AlertCustomModel's equality, and a spinner item has been recorded. For example,
     * retyping a saved value exactly leaves it unselected.
     */
    internal fun setEnableCreate() {
        mCounterDetailAlertScreenBinding?.layoutCreateAlert?.tvTrade?.isSelected =
            (AlertCustomModel(
                priceAbove = mCounterDetailAlertScreenBinding?.layoutPriceDoneUp?.edtTargetCounter?.text.toString(),
                priceBelow = mCounterDetailAlertScreenBinding?.layoutPriceDoneDown?.edtTargetCounter?.text.toString(),
                changeAbove = mCounterDetailAlertScreenBinding?.layoutChangeTargetUp?.edtTargetCounter?.text.toString(),
                changeBelow = mCounterDetailAlertScreenBinding?.layoutChangeTargetDown?.edtTargetCounter?.text.toString(),
                volume = mCounterDetailAlertScreenBinding?.edtVolumeKTarget?.text.toString()
            ).let { !it.isEmptyAlertDetail() && it != mAlertCustomModel }) && positionSpinnerSelected != -1

    }

    private fun setViewsBelow(
        viewID: LayoutPriceCriteriaTargetBinding,
        context: Context
    ) {
        viewID.apply {
            // SRC_IN keeps the background's shape but fills it entirely with the negative colour.
            tvAboveCounter.background.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(context, R.color.colorNegative),
                PorterDuff.Mode.SRC_IN
            )
            tvAboveCounter.text = getString(R.string.belowLabel)
            ivArrowUpCounter.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_arrow_down_red
                )
            )
        }
    }

    private fun setViewsWithPercent(view: LayoutPriceCriteriaTargetBinding) {
        // The binding check only skips the relabel after the view is gone; the given row binding
        // is what gets changed.
        mCounterDetailAlertScreenBinding?.let {
            with(view) {
                tvPriceCriteriaTarget.text =
                    getString(R.string.changePercentTargetLabel)
                edtTargetCounter.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_percent, 0)
            }
        }
    }

    private fun initObserver() {
        // Without a view there is no viewLifecycleOwner to observe with, so nothing is registered.
        mCounterDetailAlertScreenBinding ?: return
        mAlertViewModel.mListAlertDetailLiveData.observe(
            viewLifecycleOwner
        ) {
            // Replaces the option list with the fresh alerts, or with an empty list on null.
            // initAlertsOption then works out the spinner position from it, and
            // updateViewsWithData refills the fields.
            mAlertViewModel.mListOptionAlert.clear()
            mAlertViewModel.mListOptionAlert.addAll(it.orEmpty())
            initAlertsOption()
            updateViewsWithData()
        }

        mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.observe(
            viewLifecycleOwner
        ) {
            // The spinner is rebuilt here too, so it is ready whichever stream arrives first.
            // Counter info is applied before initListener so mDecimal is already set when the
            // input formatters read it.
            initAlertsOption()
            initViewsWithCounterInfo(it)
            initListener()
        }

        mAlertViewModel.mUpdateAlertDetailLiveData.observe(
            viewLifecycleOwner
        ) {
            // Only the data handed to this block, when it is not null, leads to the success
            // dialog.
            it.handleResult { data ->
                data?.let { model -> handleMessageAlertSuccess(model) }
            }
        }
    }

    /**
     * Chooses the decimal rule by comparing the alert's field name with two localized labels; any
     * other field, null included, is formatted as a price.
     */
    private fun formatValueDecimalMessage(value: String, type: String?): String {
        return when (type) {
            getString(R.string.volumeKNotSpaceLabel) -> formatDecimalSetAlert(
                value,
                FieldDecimal.VOLUME_K
            )

            getString(R.string.changePercentLabel) -> formatDecimalSetAlert(
                value,
                FieldDecimal.CHANGE_PERCENT
            )

            else -> formatDecimalSetAlert(value, FieldDecimal.PRICE)
        }
    }

    /**
     * Builds one line per alert that has a field name, as "field operator value" plus a newline;
     * alerts without a field add nothing. With two such alerts the text has two lines and a
     * trailing newline. Confirming the dialog navigates the parent's controller to the alert list
     * with IS_UN_TRIGGER_ARG set to true.
     */
    internal fun handleMessageAlertSuccess(model: UpdatePriceAlertModel) {
        mCounterDetailAlertScreenBinding ?: return
        val msg = model.alerts?.fold("") { acc, alert ->
            "$acc${alert.alertField?.let { 
                "$it ${alert.operator} ${formatValueDecimalMessage(alert.alertValue, alert.alertField)}\n"
            }.orEmpty()}"
        }.orEmpty()
        dialogGlobal = context?.let { all ->
            all.showAlertPriceAlert(
                getString(R.string.setAlertLabel),
                model.msg,
                "$msg",
                "${getString(R.string.disclaimerLabel)}: ${model.disclaimer}",
                callBack = {
                    val result = bundleOf("IS_UN_TRIGGER_ARG" to true)
                    parentFragment?.findNavController()
                        ?.navigateWithAnim(R.id.toMeAlert, result)
                })
        }

    }

    override fun dismissDialogFromAppsFlyers() {
        // Closes whichever dialog was stored last, either the success summary or a check message
        // from checkEmptyAndZero.
        dialogGlobal?.dismiss()
    }

    private fun formatDecimalSetAlert(value: String, fieldDecimal: FieldDecimal): String {
        // Decimals depend on the product, the set-price-alert module, the market and the field,
        // rounding half up; a null result becomes an empty string.
        return value.formatDecimal(
            ProductDecimal.mappingProduct(mProduct),
            ModuleDecimal.SET_PRICE_ALERT,
            mMarket,
            fieldDecimal,
            RoundingMode.HALF_UP
        ).orEmpty()
    }

    private fun updateViewsWithData() {
        // The snapshot is built before the fields are filled, so any setEnableCreate call set off
        // by the setText calls below compares against the new saved values. Price rows are looked
        // up by position key with a null type, and the other rows by alert type with a null key.
        mAlertCustomModel = AlertCustomModel(
            priceAbove = mAlertViewModel.getDataFromAlert(
                PRICE_DONE_UP,
                null
            )?.alertValue ?: "",
            priceBelow = mAlertViewModel.getDataFromAlert(
                PRICE_DONE_DOWN,
                null
            )?.alertValue ?: "",
            changeAbove = mAlertViewModel.getDataFromAlert(
                null,
                AlertType.PCT_CHANGE_UP.type.alertType
            )?.alertValue ?: "",
            changeBelow = mAlertViewModel.getDataFromAlert(
                null,
                AlertType.PCT_CHANGE_DOWN.type.alertType
            )?.alertValue ?: "",
            volume = mAlertViewModel.getDataFromAlert(
                null,
                AlertType.TRADE_VOL_UP.type.alertType
            )?.alertValue ?: ""
        )
        mCounterDetailAlertScreenBinding?.apply {
            initViewsFromAlertData(
                layoutPriceDoneUp,
                mAlertViewModel.getDataFromAlert(PRICE_DONE_UP, null)
            )
            initViewsFromAlertData(
                layoutPriceDoneDown,
                mAlertViewModel.getDataFromAlert(
                    PRICE_DONE_DOWN,
                    null
                )
            )
            initViewsFromAlertData(
                layoutChangeTargetUp,
                mAlertViewModel.getDataFromAlert(
                    null,
                    AlertType.PCT_CHANGE_UP.type.alertType
                )
            )
            initViewsFromAlertData(
                layoutChangeTargetDown,
                mAlertViewModel.getDataFromAlert(
                    null,
                    AlertType.PCT_CHANGE_DOWN.type.alertType
                )
            )
            // setText with null shows empty text, so a missing volume alert clears the field and
            // the switch below turns off.
            edtVolumeKTarget.setText(
                mAlertViewModel.getDataFromAlert(null, AlertType.TRADE_VOL_UP.type.alertType)?.alertValue
            )
            swVolumeKTarget.isChecked =
                mAlertViewModel.getDataFromAlert(null, AlertType.TRADE_VOL_UP.type.alertType) != null
        }

    }

    private fun initAlertsOption() {
        // Funds get one option; CFD, FUTURE_FX and RED_FX get bid and ask only; all other products
        // get last done, bid and ask.
        val listOption = when (mProduct) {
            ProductFlag.FUNDS.nameID.product -> arrayListOf(getString(R.string.indNavLabel))
            ProductFlag.CFD.nameID.product,
            ProductFlag.FUTURE_FX.nameID.product,
            ProductFlag.RED_FX.nameID.product -> arrayListOf(
                getString(R.string.bidPriceLabel),
                getString(R.string.askPriceLael)
            )

            else -> arrayListOf(
                getString(R.string.lastDonePriceLabel),
                getString(R.string.bidPriceLabel),
                getString(R.string.askPriceLael)
            )
        }
        context?.let {
            mCounterDetailAlertScreenBinding?.spAlertOption?.apply {
                adapter =
                    AlertArrayAdapter(
                        it,
                        R.layout.item_spinner_add_alert,
                        listOption
                    )
                val alertPosition = getAlertPosition(mAlertViewModel.mListOptionAlert)
                // getAlertPosition counts in the three-option order, so the two-option products
                // subtract one when it is at least 1. For example, a result of 2 selects index 1
                // for CFD but index 2 for a stock, and a result of 0 is used unchanged.
                setSelection(
                    when {
                        listOf(
                            ProductFlag.CFD.nameID.product,
                            ProductFlag.FUTURE_FX.nameID.product,
                            ProductFlag.RED_FX.nameID.product
                        ).contains(mProduct) && alertPosition >= 1 -> alertPosition - 1

                        else -> alertPosition
                    }
                )
                // Read after setSelection so the recorded index matches the shown item. This is
                // the only place it moves off -1.
                positionSpinnerSelected = selectedItemPosition
                dropDownVerticalOffset = DROP_DOWN_SET_OFF
                // Any later spinner pick re-evaluates Create.
                onItemSelected {
                    setEnableCreate()
                }
            }
        }

    }

    private fun getAlertPosition(alerts: ArrayList<Alert>): Int {
        // The scan keeps going only while position is still 0, so the first alert that maps to a
        // non-zero position decides. An empty list returns 0. Types not listed, such as percent or
        // volume alerts, map to LAST_DONE.
        var position = 0
        alerts.forEach {
            when {
                position == 0 -> {
                    when (it.alertType) {
                        AlertType.LAST_DONE_UP.type.alertType,
                        AlertType.LAST_DONE_DOWN.type.alertType -> position =
                            AlertPosition.LAST_DONE.position

                        AlertType.BID_PRICE_UP.type.alertType,
                        AlertType.BID_PRICE_DOWN.type.alertType -> position =
                            AlertPosition.BID_PRICE.position

                        AlertType.ASK_PRICE_UP.type.alertType,
                        AlertType.ASK_PRICE_DOWN.type.alertType -> position =
                            AlertPosition.ASK_PRICE.position

                        else -> {
                            position = AlertPosition.LAST_DONE.position
                        }
                    }
                }
            }
        }
        return position
    }

    /**
     * A null alert leaves the field empty and the switch off; otherwise the saved value fills the
     * field and the switch is on.
     */
    private fun initViewsFromAlertData(view: LayoutPriceCriteriaTargetBinding, dataFromAlert: Alert?) {
        mCounterDetailAlertScreenBinding?.let {
           view.apply {
               edtTargetCounter.setText(dataFromAlert?.alertValue)
               swTargetCounter.isChecked = dataFromAlert != null
           }
        }

    }

    private fun initAlertUpdateModel(
        view: LayoutPriceCriteriaTargetBinding,
        alertKey: Int?,
        type: String?,
        valueOldAlert: String?
    ): PriceAlertModel {
        return with(view) {
            // Price rows pass a null type, so the trigger comes from getAlertType with the row key
            // and the spinner index. For the two-option products that index is shifted up by one,
            // so a CFD ask at index 1 is sent as 2.
            PriceAlertModel(
                changeStatus = swTargetCounter.isChecked,
                changeTrigger = if (type == null) {
                    // These products have no last-done option, so the spinner index is shifted by one
                    val productsUsesAlertTypeAtIndexTwo =
                        listOf(
                            ProductFlag.CFD.nameID.product,
                            ProductFlag.FUTURE_FX.nameID.product,
                            ProductFlag.RED_FX.nameID.product
                        )
                    mAlertViewModel.getAlertType(
                        alertKey,
                        if (mProduct in productsUsesAlertTypeAtIndexTwo) {
                            mCounterDetailAlertScreenBinding?.spAlertOption?.selectedItemPosition?.plus(1)
                        } else mCounterDetailAlertScreenBinding?.spAlertOption?.selectedItemPosition
                    )?.type?.alertType
                } else {
                    type
                },
                changeTo = if (swTargetCounter.isChecked) edtTargetCounter.text.toString()
                    .convertStringToDouble().toString() else valueOldAlert,
                alertID = mAlertViewModel.getDataFromAlert(alertKey, type)?.alertID
            )
        }
    }

    private fun getDataFromViews() {
        with(mCounterDetailAlertScreenBinding ?: return) {
            // All five criteria are always sent, with disabled ones marked by changeStatus false.
            // The volume row sends its current text as a whole number after toInt and uses no
            // snapshot fallback.
            val listRequest = listOf(
                initAlertUpdateModel(
                    layoutPriceDoneUp,
                    PRICE_DONE_UP,
                    null,
                    mAlertCustomModel?.priceAbove
                ),
                initAlertUpdateModel(
                    layoutPriceDoneDown,
                    PRICE_DONE_DOWN,
                    null,
                    mAlertCustomModel?.priceBelow
                ),
                initAlertUpdateModel(
                    layoutChangeTargetUp,
                    null,
                    AlertType.PCT_CHANGE_UP.type.alertType,
                    mAlertCustomModel?.changeAbove
                ),
                initAlertUpdateModel(
                    layoutChangeTargetDown,
                    null,
                    AlertType.PCT_CHANGE_DOWN.type.alertType,
                    mAlertCustomModel?.changeBelow
                ),
                PriceAlertModel(
                    changeStatus = swVolumeKTarget.isChecked,
                    changeTrigger = AlertType.TRADE_VOL_UP.type.alertType,
                    changeTo = edtVolumeKTarget.text.toString().convertStringToNumber().toInt()
                        .toString(),
                    alertID = mAlertViewModel.getDataFromAlert(null, AlertType.TRADE_VOL_UP.type.alertType)?.alertID
                )
            )

            // Skips the request when the fragment is detached; the outcome reaches the screen
            // through mUpdateAlertDetailLiveData, not this callback.
            activity ?: return
            mAlertViewModel.updatePriceAlert(
                mCounterId,
                Gson().toJson(listRequest)
            ) {
            }
        }
    }


    /**
     * Runs from the counter-info observer, so the inputs are wired only after counter info
     * arrives. Each formatter callback re-evaluates Create after an edit.
     */
    private fun initListener() {
        mCounterDetailAlertScreenBinding?.let { binding ->
            binding.tvSetAlertCounter.setOnClickListener(this)


            binding.layoutCreateAlert.tvTrade.setOnClickListener(this)
            with(binding.layoutPriceDoneUp) {
                edtTargetCounter.setInputType(InputEditText.NUMBER_DECIMAL)
                edtTargetCounter.formatInputNumberToDecimal(
                    mDecimal,
                    mLimitPrice
                ) { setEnableCreate() }
                initCheckedChangeListener(this)
            }
            with(binding.layoutPriceDoneDown) {
                edtTargetCounter.setInputType(InputEditText.NUMBER_DECIMAL)
                edtTargetCounter.formatInputNumberToDecimal(
                    mDecimal,
                    mLimitPrice
                ) { setEnableCreate() }
                initCheckedChangeListener(this)
            }
            with(binding.layoutChangeTargetUp) {
                // The percent-change rows use the signed input type, while the price rows take
                // plain decimals.
                edtTargetCounter.setInputType(InputEditText.NUMBER_SIGNAL)
                edtTargetCounter.formatInputNumberToDecimal(
                    mDecimal,
                    mLimitPrice
                ) { setEnableCreate() }
                initCheckedChangeListener(this)
            }
            with(binding.layoutChangeTargetDown) {
                edtTargetCounter.setInputType(InputEditText.NUMBER_SIGNAL)
                edtTargetCounter.formatInputNumberToDecimal(
                    mDecimal,
                    mLimitPrice
                ) { setEnableCreate() }
                initCheckedChangeListener(this)
            }
            binding.edtVolumeKTarget.formatInputNumberToDecimal(
                mDecimal,
                10
            ) { setEnableCreate() }
            binding.swVolumeKTarget.setOnClickListener {
                if (binding.edtVolumeKTarget.text.isNotEmpty()) binding.swVolumeKTarget.isChecked =
                    !binding.swVolumeKTarget.isChecked
            }

            // Turning the switch off clears the volume text, and turning it on moves focus to the
            // field.
            binding.swVolumeKTarget.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked.not()) {
                    binding.edtVolumeKTarget.setText("")
                } else binding.edtVolumeKTarget.requestFocus()
            }

            // Leaving the field sets the switch to whether text is present: a typed value turns it
            // on, and clearing the field turns it off.
            binding.edtVolumeKTarget.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus.not()) {
                    binding.swVolumeKTarget.isChecked = binding.edtVolumeKTarget.text.isNotEmpty()
                }
            }
        }
    }

    private fun initCheckedChangeListener(view: LayoutPriceCriteriaTargetBinding) {
        view.run {
            swTargetCounter.setOnClickListener {
                if (edtTargetCounter.text.isNotBlank()) swTargetCounter.isChecked =
                    !swTargetCounter.isChecked
            }
            // Unchecking empties the row's field, which the TextWatcher below reports to
            // setEnableCreate; checking focuses the field for entry.
            swTargetCounter.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked.not()) {
                    edtTargetCounter.setText("")
                } else edtTargetCounter.requestFocus()
            }

            // On losing focus the switch follows the field: non-empty text turns it on and empty
            // text turns it off.
            edtTargetCounter.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus.not()) {
                    swTargetCounter.isChecked = edtTargetCounter.text.isNotEmpty()
                }
            }
            // Re-evaluates Create after every text change, including text set in code by
            // updateViewsWithData and by the switch clearing the field.
            edtTargetCounter.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                override fun afterTextChanged(s: Editable?) {
                    setEnableCreate()
                }

            })

        }
    }

    override fun onClick(v: View?) {
        mCounterDetailAlertScreenBinding ?: return
        when (v) {
            mCounterDetailAlertScreenBinding?.layoutCreateAlert?.tvTrade -> {
                // Acts only when setEnableCreate last left the label selected, so a tap on an
                // unselected Create does nothing.
                if (v?.isSelected == true) checkEmptyAndZero()

            }

            // The back label goes through the activity's back dispatcher.
            mCounterDetailAlertScreenBinding?.tvSetAlertCounter -> activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    /**
     * Matches only the exact strings "0", "-" and "."; an empty string or "0.00" returns false.
     */
    private fun isStringEmptyOrZero(value: String): Boolean =
        value == VALUE_ZERO_STRING || value == "-" || value == VALUE_STRING_NOTE

    private fun checkEmptyAndZero() {
        // Fields are checked in a fixed order, high price first, and the first match supplies the
        // only message shown.
        val errorMsg = with(mCounterDetailAlertScreenBinding ?: return) {
            val priceTargetLow = layoutPriceDoneDown.edtTargetCounter.text.toString()
            val priceTargetHigh = layoutPriceDoneUp.edtTargetCounter.text.toString()
            val changePercentMinus =
                layoutChangeTargetDown.edtTargetCounter.text.toString()
            val changePercentPlus =
                layoutChangeTargetUp.edtTargetCounter.text.toString()
            val volumeKTargetString = edtVolumeKTarget.text.toString()

            when {
                isStringEmptyOrZero(priceTargetHigh) -> getString(R.string.priceTargetHighEmptyLabel)
                isStringEmptyOrZero(priceTargetLow) -> getString(R.string.priceTargetLowEmptyLabel)
                isStringEmptyOrZero(changePercentPlus) -> getString(R.string.changePercentUpEmptyLabel)
                isStringEmptyOrZero(changePercentMinus) -> getString(R.string.changePercentDownEmptyLabel)
                isStringEmptyOrZero(volumeKTargetString) -> getString(R.string.tradeVolUpEmptyLabel)
                else -> ""
            }
        }

        // With no message the request is built and sent; otherwise the message dialog is stored in
        // dialogGlobal so it can be dismissed later.
        if (errorMsg.isEmpty()) {
            getDataFromViews()
        } else dialogGlobal = activity?.let { all ->
            all.showAlertDialog(errorMsg)
        }
    }


    protected fun initViewsWithCounterInfo(counterInfo: CounterInformationModel?) {
        // A null counter keeps the current mDecimal, but mCounterInfo and the header are still
        // updated with nulls.
        counterInfo?.let { info ->
            mDecimal = info.numberDecimalAlertPrice()
        }
        mCounterInfo = counterInfo
        mCounterDetailAlertScreenBinding?.let {
            it.layoutStockProduct.apply {
                tvStockName.text = counterInfo?.counterName
                tvProductIcon.text =
                    counterInfo?.productIcon?.removeBreakLineAndSpaces()
                // The ETF icon value itself chooses the background; every other counter uses its
                // product.
                cvProductIcon.setBackGroundProductIcon(
                    when (counterInfo?.productIcon) {
                        ProductFlag.ETF.nameID.icon -> counterInfo?.productIcon.toString()
                        else -> counterInfo?.product.toString()
                    }
                )
                tvSymbol.apply {
                    setTextSymbolCounter(
                        counterInfo?.product,
                        counterInfo?.counterID,
                        counterInfo?.symbol
                    )
                    // True only when counter info exists and isDelayIndicator is set, the same
                    // condition as the banner below.
                    showDelayIndicator(!(counterInfo == null || !counterInfo.isDelayIndicator))
                }
            }

            it.iclCounterDetailAlertDelayPrice.root.isVisible =
                counterInfo != null && counterInfo.isDelayIndicator
            // The subscribe label inside the delay banner is always hidden here, even when the
            // banner shows.
            it.iclCounterDetailAlertDelayPrice.tvDelayPriceLabelSubscribe.hide()
            it.llPriceDelayed.isVisible = counterInfo != null && counterInfo.isDelayIndicator
        }
    }

    /**
     * The shimmer and the real header are shown in turn: while isShow is true the header and delay
     * row are hidden.
     */
    protected fun showShimmerStockProduct(isShow: Boolean) {
        mCounterDetailAlertScreenBinding?.let {
            it.layoutShimmerHeaderStockProduct.root.setShowShimmer(isShow)
            it.layoutStockProduct.root.isVisible = !isShow
            it.llPriceDelayed.isVisible = !isShow
        }
    }

    /**
     * Swaps the fund info shimmer and its data the same way, one hidden while the other shows.
     */
    protected fun showShimmerDetailCounter(isShow: Boolean) {
        mCounterDetailAlertScreenBinding?.containerCounterInfoFund?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            layoutData.isVisible = !isShow
        }
    }

    /**
     * True only when the counter id contains both the index market and the index exchange
     * substrings.
     */
    fun checkCFDIndex(counterID: String): Boolean =
        counterID.contains(CFDMarket.INDEX_MARKET.type)
                && counterID.contains(CFDMarket.INDEX_EXCHANGE.type)

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes later callbacks, such as a dialog confirm, find null and skip
        // view work.
        mCounterDetailAlertScreenBinding = null
    }

    companion object {
        private const val DROP_DOWN_SET_OFF = 80
        /**
         * PRICE_DONE_UP and PRICE_DONE_DOWN are the row keys passed to getDataFromAlert and
         * getAlertType for the two price rows.
         */
        const val PRICE_DONE_UP = 0
        const val ALERT_PRODUCT = "ALERT_PRODUCT"
        const val ALERT_MARKET = "ALERT_MARKET"
        const val PRICE_DONE_DOWN = 1
        const val NUMBER_OF_DECIMAL_DEFAULT = 4
        /**
         * VALUE_ZERO_STRING and VALUE_STRING_NOTE are two of the three exact strings
         * isStringEmptyOrZero rejects.
         */
        const val VALUE_ZERO_STRING = "0"
        const val VALUE_STRING_NOTE = "."

        /**
         * Creates the screen with no arguments, so the counter id, product and market all read as
         * empty strings.
         */
        @JvmStatic
        fun newInstance() = SetAlertScreen()
    }
}
