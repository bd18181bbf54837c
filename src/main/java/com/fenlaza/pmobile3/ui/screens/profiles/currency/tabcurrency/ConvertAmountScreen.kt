/*
 * Shows a currency conversion or offset request form and sends it through CurrencyViewModel.
 * loadData asks the view model for conversion data and toggles a shimmer while it loads.
 * Successful results go to InitObserverCallback, and initViewWithData fills the spinners, the
 * process date and the password field. On submit, handleConvertCurrency first stores a
 * ConvertCurrencyModify snapshot in the view model. validateConvertCurrency then validates the
 * form, asks for confirmation, submits, logs an analytics event and shows a toast. The process
 * date state (mProcessDate, mCurrentTimeST) is shared between initViewWithData and the calendar
 * callback, and whichever ran last wins.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.currency.tabcurrency

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.AdapterCurrencyConversion
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentConvertAmountScreenBinding
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.hideKeyBoardOnTouch
import com.fenlaza.pmobile3.extensions.onItemSelected
import com.fenlaza.pmobile3.extensions.setDigits
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.extensions.dialog.showDialogConfirmOrCancelData
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.model.ConvertCurrencyModify
import com.fenlaza.pmobile3.model.CurrencyConversionModel
import com.fenlaza.pmobile3.model.WithDrawTermConditionModify
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.CalendarDialog
import com.fenlaza.pmobile3.ui.common.DialogTermAndCondition
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.profiles.DepositTabScreen
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.profile.currency.CurrencyViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Built through newInstance so that the argument keys read by the lifecycle methods below are
 * present.
 */
class ConvertAmountScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through binding?, so
     * callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentConvertAmountScreenBinding? = null
    private var mTabName : String? = null
    /**
     * Process date in yyyyMMdd form, sent as the first field of ConvertCurrencyModify; null until
     * initViewWithData or a calendar pick sets it.
     */
    private var mProcessDate : String? = null
    /**
     * Epoch millis of the last calendar pick, handed back to CalendarDialog as its starting
     * selection; null before any pick.
     */
    private var mCurrentTimeST : Long? = null
    /**
     * Copied from the BASE_TAB argument in onCreate; 0 gives the stock/unit trust event name, any
     * other value the CFD one.
     */
    private var baseTab = 0
    /**
     * Read from arguments on first use and matched against ProductFlag values when logging; a
     * missing argument becomes an empty string.
     */
    private val productType by lazy { arguments?.getString("ARG_PRODUCT_TYPE", "").orEmpty() }
    /**
     * Held so dismissDialogFromAppsFlyers can close the confirmation dialog from outside.
     */
    private var dialogGlobal: Dialog? = null

    /**
     * Scoped to this fragment, so the conversion data and the form snapshot live as long as the
     * fragment does.
     */
    internal val mCurrencyViewModel by viewModels<CurrencyViewModel>()

    companion object {
        @JvmStatic
        fun newInstance(
            productType: String,
            baseTab: Int,
            tab: String,
            product: String,
        ) =
            ConvertAmountScreen().apply {
                // These keys must match the literal keys read later: "PRODUCT" in loadData and
                // validateConvertCurrency, "TAB_NAME" in onCreate and handleConvertCurrency.
                arguments =
                    Bundle().apply {
                        putString("ARG_PRODUCT_TYPE", productType)
                        putString("PRODUCT", product)
                        putString("TAB_NAME", tab)
                        putInt(BASE_TAB, baseTab)
                    }
            }

        // initView and the confirm title treat both tab values as convert-amount tabs, but
        // handleConvertCurrency checks only this one; with tab "1" the amount fields stay visible
        // and the reference and offset currencies are still sent.
        const val TAB_CONVERT_AMOUNT = "CONVERT_AMOUNT"
        const val TAB_CONVERT_AMOUNT_CFD = "1"
        const val BASE_TAB = "BASE_TAB"
        // Applied as the spinner dropdown's vertical offset, which Android measures in pixels.
        private const val OFFSET_CURRENCY_CONVERSION = 200
    }

    /**
     * Reads the account type from encrypted session storage and requests conversion data for that
     * account and product; does nothing without a context.
     */
    override fun loadData() {
        super.loadData()
        context?.let { context ->
            val accountType = EncryptUtil.decryptData(context, "ACCOUNT_TYPE_SESSION").orEmpty()
            val product = arguments?.getString("PRODUCT").orEmpty()
            mCurrencyViewModel.getCurrencyConversion(accountType, product) { isLoading ->
                showShimmerLoading(isLoading)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
    }

    /**
     * Posts to the main dispatcher so the view model's callback may come from any thread; the
     * shimmer and the data layout are never visible together.
     */
    private fun showShimmerLoading(isLoading: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            binding?.apply {
                layoutShimmer.root.setShowShimmer(isLoading)
                layoutData.isVisible = isLoading.not()
            }
        }
    }

    /**
     * Copies the tab arguments before any view exists, so initView can already rely on mTabName.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            mTabName = getString("TAB_NAME")
            baseTab = getInt(BASE_TAB)
        }
        setLocale(Locale.ENGLISH)
    }

    /**
     * Sets the locale on this fragment's resources configuration and builds an application
     * configuration context from it.
     */
    private fun setLocale(locale: Locale?) {
        val config = resources.configuration
        locale.let { config.setLocale(it) }
        context?.applicationContext?.createConfigurationContext(config)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentConvertAmountScreenBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Views are configured first, then the data observer, then the listeners that read the
     * configured state.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initListener()
    }

    private fun initListener() {
        binding?.apply screenBinding@{
            // Opens the terms dialog with the terms content and a label prefixed by an inline
            // style block.
            this.tvTermAndCondition.clickLink {
                DialogTermAndCondition.newInstance(
                    WithDrawTermConditionModify(
                        getString(R.string.currencyConversionTermsConditionContent),
                        "<style>\n   li {\n     margin: 16px 0 0 0;\n     padding: 0px;\n     list-style-position: inside;\n   }\n\n   li:before {\n     content: \\\"\\\";\n     margin-left: -12px;\n   }\n\n   ul {\n     padding: 0px 0px 0px 4px;\n   }\n\n   p {\n     display: inline;\n   }\n </style>" + getString(R.string.onlineFormTermConditionLabel),
                        false
                    )
                ).show(childFragmentManager, "TAG_DIALOG_TERM")
            }
            // Each amount field gets its own watcher, which receives the whole binding and so can
            // reach the other views.
            edtConvertedTo.edtCurrency.apply {
                hideKeyBoardOnTouch(context)
                addTextChangedListener(ConvertedToTextWatcher(this@screenBinding))
            }

            edtConvertedFrom.edtCurrency.apply {
                hideKeyBoardOnTouch(context)
                addTextChangedListener(ConvertedFromTextWatcher(this@screenBinding))
            }
            context?.let {
                edtPassword.hideKeyBoardOnTouch(it)
                edtRemark.hideKeyBoardOnTouch(it)
            }

            // handleConvertCurrency must run first, because the validation callback reads the
            // snapshot it stores in mConvertCurrencyModify.
            tvSubmitCurrency.setOnClickListener {
                handleConvertCurrency()
                validateConvertCurrency()
            }
            iclValueProcessDate.root.setOnClickListener {
                setCalendarDialog(it)
            }
            edtPassword.setSwitchPasswordDialog()
        }
    }

    /**
     * A dialog is built only if the latest conversion data is a CurrencyConversionModel with
     * processDates; otherwise the tap shows nothing.
     */
    private fun setCalendarDialog(v: View) {
        val calendarDialog =
            (mCurrencyViewModel.mCurrencyConversionLiveData.value?.data() as CurrencyConversionModel?)?.processDates?.let {
                CalendarDialog.newInstance(
                    it as ArrayList<String>,
                    mCurrentTimeST
                )
            }
        calendarDialog?.show(childFragmentManager, "DIALOG_CALENDAR")
        // The pick is stored twice: as millis for preselection and as yyyyMMdd for the request,
        // while the label shows dd MMM yyyy.
        calendarDialog?.callBack = { timeInMillis ->
            mCurrentTimeST = timeInMillis
            mProcessDate = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(timeInMillis)
            val textView = binding?.iclValueProcessDate?.tvProcessDate
            textView?.text = SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(timeInMillis)
        }
    }

    /**
     * Validates the password and product through the view model; only when validation produces
     * content is a confirmation dialog shown with that content.
     */
    private fun validateConvertCurrency() {
        context?.let { context ->
            binding?.apply {
                val password = edtPassword.text.toString()
                val product = arguments?.getString("PRODUCT").orEmpty()
                mCurrencyViewModel.validateOnlineForm(
                    context,
                    password,
                    product
                ) { content: String ->
                    val convertCurrencyModel = mCurrencyViewModel.mConvertCurrencyModify.value
                    // Convert-amount tabs get the conversion title; every other conversion type
                    // gets the offset debit title.
                    val title =
                        if (convertCurrencyModel?.conversionType == TAB_CONVERT_AMOUNT ||
                            convertCurrencyModel?.conversionType == TAB_CONVERT_AMOUNT_CFD
                        ) getString(
                            R.string.confirmConversionLabel
                        ) else getString(R.string.offsetDebitLabel)
                    // Confirming submits the form; the snapshot fields are read after submission
                    // succeeds.
                    dialogGlobal = context.showDialogConfirmOrCancelData(title, content) {
                        // Submits the conversion; the callback runs once it has been accepted
                        mCurrencyViewModel.submitOnlineForms(context, product) {
                            // Missing snapshot fields become empty strings; after logging, a
                            // grandparent that is a DepositTabScreen moves its alert pager to page
                            // 4.
                            val fromCurrencyName = convertCurrencyModel?.sourceCurrency.orEmpty()
                            val fromValue = convertCurrencyModel?.sourceAmount.orEmpty()
                            val toCurrencyName = convertCurrencyModel?.targetCurrency.orEmpty()
                            val toValue = convertCurrencyModel?.targetAmount.orEmpty()
                            logConvertCurrencyEvent(
                                fromCurrencyName,
                                fromValue,
                                toCurrencyName,
                                toValue
                            )
                            (parentFragment?.parentFragment as? DepositTabScreen)?.mBinding?.viewPagerAlert?.setCurrentItem(
                                4
                            )
                            activity?.showCustomToast(getString(R.string.currencyConversionSubmitLabel))
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the confirmation dialog if one was shown; without one the call does nothing.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * Sends the from and to currency names and amounts as event parameters.
     */
    internal fun logConvertCurrencyEvent(
        fromCurrencyName: String,
        fromValue: String,
        toCurrencyName: String,
        toValue: String
    ) {
        // For example, baseTab 1 with the CFD product calls logTradeCFDEvent with
        // "currency_conversion_cfd".
        val eventName = if (baseTab == 0) "currency_conversion_st_ut" else "currency_conversion_cfd"
        // A productType matching no ProductFlag branch logs nothing.
        when (productType) {
            ProductFlag.STOCK.nameID.product ->
                FirebaseExt.logTradeStockEvent(
                    eventName,
                    "from_currency_name" to fromCurrencyName,
                    "from_value" to fromValue,
                    "to_currency_name" to toCurrencyName,
                    "to_value" to toValue,
                )

            ProductFlag.FUNDS.nameID.product -> {
                FirebaseExt.logTradeUTEvent(
                    eventName,
                    "from_currency_name" to fromCurrencyName,
                    "from_value" to fromValue,
                    "to_currency_name" to toCurrencyName,
                    "to_value" to toValue,
                )
            }
            ProductFlag.CFD.nameID.product -> {
                FirebaseExt.logTradeCFDEvent(
                    eventName,
                    "from_currency_name" to fromCurrencyName,
                    "from_value" to fromValue,
                    "to_currency_name" to toCurrencyName,
                    "to_value" to toValue,
                )
            }
        }
    }

    /**
     * Collects the currencies and amounts shown on both sides, plus the remark and password
     * visibility, into the snapshot that validation and logging read.
     */
    private fun handleConvertCurrency() {
        binding?.apply {
            val fromCurrencyCode = edtConvertedFrom.tvCurrency.text.toString()
            val fromCurrencyAmount = edtConvertedFrom.edtCurrency.text.toString()
            val toCurrencyCode = edtConvertedTo.tvCurrency.text.toString()
            val toCurrencyAmount = edtConvertedTo.edtCurrency.text.toString()
            // Reference and offset currencies are only sent outside the convert-amount tab
            val referenceAccountCurrency =
                if (arguments?.getString("TAB_NAME") != TAB_CONVERT_AMOUNT) edtConvertedFrom.tvCurrency.text.toString() else null
            val offsetAccountCurrency =
                if (arguments?.getString("TAB_NAME") != TAB_CONVERT_AMOUNT) edtConvertedTo.tvCurrency.text.toString() else null
            val remark = edtRemark.text.toString()
            // Sends whether the password field is visible, which initViewWithData ties to
            // passwordRequire.
            val passwordVisible = edtPassword.isVisible
            mCurrencyViewModel.mConvertCurrencyModify.value = ConvertCurrencyModify(
                mProcessDate,
                mTabName,
                fromCurrencyCode,
                fromCurrencyAmount,
                toCurrencyCode,
                toCurrencyAmount,
                referenceAccountCurrency,
                offsetAccountCurrency,
                remark,
                passwordVisible
            )
        }
    }

    /**
     * Observes with the view lifecycle so updates stop once the view is destroyed.
     */
    private fun initObserver() {
        mCurrencyViewModel.mCurrencyConversionLiveData.observe(viewLifecycleOwner) { res ->
            res.handleSuccessResult(InitObserverCallback(this@ConvertAmountScreen))
        }
    }

    /**
     * Both spinners receive the same currency list; nothing happens without a context.
     */
    internal fun initViewWithData(dataRes: CurrencyConversionModel?) {
        binding?.apply {
            context?.let {
                setUpSpinner(spConvertedTo.spTriggerBaseOn, dataRes, edtConvertedTo.tvCurrency)
                setUpSpinner(
                    spConvertedFrom.spTriggerBaseOn,
                    dataRes,
                    edtConvertedFrom.tvCurrency
                )
                // Only when BASE_TAB is not 1 is the first process date shown and stored, matching
                // initView, which hides the date row for tab 1.
                if (
                    arguments?.getInt(BASE_TAB) != 1
                ) {
                    // An empty or unparsable first date throws inside runCatching, so the label
                    // falls back to the current date, while mProcessDate keeps the raw string,
                    // possibly empty.
                    val processDate = runCatching {
                        SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
                            .parse(dataRes?.processDates?.firstOrNull().orEmpty())
                    }.getOrNull() ?: Date()
                    iclValueProcessDate.tvProcessDate.text = SimpleDateFormat(
                        "dd MMM yyyy",
                        Locale.ENGLISH
                    ).format(processDate)
                    mProcessDate = dataRes?.processDates?.firstOrNull().orEmpty()
                }
            }
            // The password field and its label are shown only when passwordRequire is true; a null
            // model hides them.
            edtPassword.isVisible = (dataRes?.passwordRequire == true)
            tvPassword.isVisible = (dataRes?.passwordRequire == true)

        }
    }

    /**
     * Preselects the first currency and attaches a listener that gets the adapter, the target
     * currency label and the data; a null model gives an empty list.
     */
    private fun setUpSpinner(spTriggerBaseOn: Spinner, dataRes: CurrencyConversionModel?, currencyView: TextView) {
        spTriggerBaseOn.context?.let { context ->
            val dataList = dataRes?.currencies ?: listOf()
            val adapter = AdapterCurrencyConversion(context, dataList)
            spTriggerBaseOn.adapter = adapter
            adapter.setSelectedItem(0)
            spTriggerBaseOn.dropDownVerticalOffset = OFFSET_CURRENCY_CONVERSION
            spTriggerBaseOn.onItemSelected(
                SpinnerSelectionListener(adapter, currencyView, dataRes)
            )
        }
    }

    /**
     * On tabs other than the two convert-amount tabs, both amount inputs are hidden and the
     * headings switch to convert and offset labels.
     */
    private fun initView() {
        binding?.apply {
            tvTermAndCondition.text = getString(R.string.termConditionLabel).upperCase()
            if (
                mTabName != TAB_CONVERT_AMOUNT && mTabName != TAB_CONVERT_AMOUNT_CFD
            ) {
                edtConvertedFrom.root.isVisible = false
                edtConvertedTo.root.isVisible = false
                tvConvertedFrom.setText(R.string.convertLabelUpperCase)
                tvConvertedTo.setText(R.string.toOffsetLabel)
            }
            if (arguments?.getInt(BASE_TAB) == 1) {
                tvValueProcessDate.isVisible = false
                iclValueProcessDate.root.isVisible = false
            }
            // The remark accepts only ASCII letters, digits and hyphens.
            edtRemark.setDigits("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890-")
        }
    }
}
