/*
 * Shows one account-alert tab (futures/FX, CFD, unit trust or stock), chosen by a type string
 * passed in through newInstance and kept in the fragment arguments. loadData asks the
 * fragment-scoped AccountAlertViewModel for that type's data. It passes callbacks that refresh the
 * activity-scoped inbox count and switch a shimmer placeholder on or off. onViewCreated first
 * applies type-specific labels and click handlers, then attaches the shared deficit adapter, then
 * registers observers, so data that arrives later lands on a configured view. Each observer fills
 * the margin call section, the deficit section and the currency list from its own model shape, and
 * the count observer pushes the badge to an enclosing AlertScreen.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.alerts.account

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.CurrencyAccountAlertsAdapter
import com.fenlaza.pmobile3.constant.DebitColor
import com.fenlaza.pmobile3.constant.TypeAlertAccount
import com.fenlaza.pmobile3.databinding.FragmentMeAlertsAccountStocksBinding
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.drawableRightClickTextView
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setColorHasDataOrNull
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.setTextHasDataOrNull
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.AlertAccountUTModel
import com.fenlaza.pmobile3.model.AlertFUTModel
import com.fenlaza.pmobile3.model.responseapimodel.AccountAlertsLedgerDeficit
import com.fenlaza.pmobile3.model.responseapimodel.AccountAlertsModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogBottomSheetDisclaimer
import com.fenlaza.pmobile3.ui.common.DialogBottomSheetNote
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.screens.profiles.alerts.AlertScreen
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.formatDateStr
import com.fenlaza.pmobile3.utils.parseDate
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.withClickStateSpan
import com.fenlaza.pmobile3.viewmodels.profile.alerts.AccountAlertViewModel
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel

class AlertAccountTabScreen : BaseFragment() {

    companion object {
        private const val ARG_TYPE_ALERT_ACCOUNT = "ARG_TYPE_ALERT_ACCOUNT"

        /**
         * The type string must equal one of the TypeAlertAccount type values. Any other value
         * makes loadData and initView fall through their when blocks, and the tab stays
         * unconfigured.
         */
        @JvmStatic
        fun newInstance(type: String): AlertAccountTabScreen {
            // The type goes into the arguments bundle, which survives fragment recreation, so it
            // is still available after the system rebuilds the fragment.
            val fragment = AlertAccountTabScreen()
            fragment.arguments = bundleOf(ARG_TYPE_ALERT_ACCOUNT to type)
            return fragment
        }
    }

    private lateinit var binding: FragmentMeAlertsAccountStocksBinding
    /**
     * Scoped to this fragment, so each tab keeps its own alert data. The inbox model below is
     * activity-scoped, so its badge count is shared by every fragment in the same activity.
     */
    private val mAccountAlertViewModel: AccountAlertViewModel by viewModels()
    /**
     * One adapter serves every type's currency list, and each observer that has a list hands it a
     * fresh copy.
     */
    private val mCurrencyAccountAlertsAdapter by lazy {
        CurrencyAccountAlertsAdapter()
    }
    private val mInboxViewModel: InboxViewModel by activityViewModels()

    /**
     * Read lazily from the arguments, and null if the fragment was created without newInstance.
     */
    private val mTypeAccount by lazy {
        arguments?.getString(ARG_TYPE_ALERT_ACCOUNT)
    }

    /**
     * check case ledger deficit
     * */
    var isHasLedgerDeficit = false

    /**
     * check case margin call
     * */
    var isHasMarginCall = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent. Every later view method uses this stored binding, so none of
        // them may run before it is set.
        binding = FragmentMeAlertsAccountStocksBinding.inflate(
            inflater
        )
        return binding.root
    }

    /**
     * Does nothing when the fragment has no activity. Every branch passes the same pair of
     * callbacks: the first asks the inbox model for a new count, and the last receives a flag that
     * swaps the shimmer and the data layout. An unknown type loads nothing.
     */
    override fun loadData() {
        activity?.let { activityNotNull ->
            when (mTypeAccount) {
                TypeAlertAccount.FUT_FX.type -> {
                    mAccountAlertViewModel.getAlertAccountFUT(
                        mActivity = activityNotNull,
                        {
                            mInboxViewModel.getAlertAndInboxCount(activityNotNull)
                        },
                        completeRefresh = false,
                        {
                            showShimmerLoading(it)
                        })
                }
                TypeAlertAccount.CFD.type -> {
                    mAccountAlertViewModel.getAlertAccountCFD(
                        mActivity = activityNotNull,
                        {
                            mInboxViewModel.getAlertAndInboxCount(activityNotNull)
                        },
                        completeRefresh = false,
                        {
                            showShimmerLoading(it)
                        })
                }
                TypeAlertAccount.UT.type -> {
                    mAccountAlertViewModel.getAlertAccountUT(
                        mActivity = activityNotNull,
                        {
                            mInboxViewModel.getAlertAndInboxCount(activityNotNull)
                        },
                        completeRefresh = false,
                        {
                            showShimmerLoading(it)
                        })
                }
                TypeAlertAccount.STOCK.type -> {
                    mAccountAlertViewModel.getListAccountStockAlert(
                        mActivity = activityNotNull,
                        {
                            mInboxViewModel.getAlertAndInboxCount(activityNotNull)
                        },
                        completeRefresh = false,
                        {
                            showShimmerLoading(it)
                        })
                }
            }
        }
    }

    /**
     * The shimmer and the data layout are always opposite: true shows the placeholder and hides
     * the data, false does the reverse.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        with(binding) {
            layoutShimmer.root.setShowShimmer(isShow)
            layoutData.isVisible = !isShow
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order matters. initView sets the type labels first, and the adapter is attached
        // before any observer pushes items into it.
        initView()
        setUpRecycleView()
        initObserver()
    }

    private fun setUpRecycleView() {
        val recycleCurrencyLedgerDeficit = binding.recycleCurrencyLedgerDeficit
        recycleCurrencyLedgerDeficit.adapter = mCurrencyAccountAlertsAdapter
        recycleCurrencyLedgerDeficit.layoutManager =
            LinearLayoutManager(recycleCurrencyLedgerDeficit.context)
    }

    /**
     * Runs after initUIWithAccountAlert in the CFD observer, so its amount label and ledger title
     * replace the generic ones. It reads the LiveData's current value, which inside that observer
     * is the model just delivered. With no deficits the title uses noMarginDeficitLabel instead of
     * noLedgerDeficitLabel.
     */
    private fun initUIAlertActCfd() {
        binding.tvAmount.setText(R.string.amountLabel)
        val containerTitleLedgerDeficit = binding.containerTitleLedgerDeficit
        val data = mAccountAlertViewModel.mAlertAccountCFDModelLiveData.value
        val labelLedgerDeficit = getLastUpdate(data?.ledgerDeficitDate).orEmpty()
        isHasLedgerDeficit = !data?.ledgerDeficits.isNullOrEmpty()

        containerTitleLedgerDeficit.tvMarginCallLastUpdate.text =
            if (isHasLedgerDeficit) {
                getString(
                    R.string.descMargiCall,
                    labelLedgerDeficit
                )
            } else {
                getString(R.string.noMarginDeficitLabel)
            }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so updates stop when the view is destroyed
     * and resume with a new view. The badge count goes to the grandparent fragment only when that
     * fragment is an AlertScreen; otherwise it is dropped.
     */
    private fun initObserver() {
        // CFD and stock share AccountAlertsModel and initUIWithAccountAlert, and only CFD then
        // applies its own overrides. A null deficit list leaves the adapter's earlier items in
        // place.
        mAccountAlertViewModel.mAlertAccountCFDModelLiveData.observe(viewLifecycleOwner) { alertAccountCFD ->
            initUIWithAccountAlert(alertAccountCFD)
            alertAccountCFD.ledgerDeficits?.let { ledgerDeficit ->
                mCurrencyAccountAlertsAdapter.setItems(ledgerDeficit.toMutableList())
            }
            initUIAlertActCfd()
        }
        mAccountAlertViewModel.mAccountStockAlertLiveData.observe(viewLifecycleOwner) { alertAccountCFD ->
            initUIWithAccountAlert(alertAccountCFD)
            alertAccountCFD.ledgerDeficits?.let { ledgerDeficit ->
                mCurrencyAccountAlertsAdapter.setItems(ledgerDeficit.toMutableList())
            }
        }
        /**
         * set data for FUT/FX
         * */
        mAccountAlertViewModel.mAlertAccountFUTModelLiveData.observe(viewLifecycleOwner) {
            setViewFUT(it)
            // FUT deficits arrive as currency and amount entries and are converted to
            // AccountAlertsLedgerDeficit so the shared adapter can show them. For example, a list
            // of three entries becomes three ledger deficits in the same order.
            it?.data?.fundDeficit?.deficitAmount?.let { list ->
                mCurrencyAccountAlertsAdapter.setItems(ArrayList(list.map {
                    AccountAlertsLedgerDeficit(
                        it.currency,
                        it.amount
                    )
                }))
            }

        }
        /**
         * set data for UT
         * */
        mAccountAlertViewModel.accountAlertsUTModelLiveData.observe(viewLifecycleOwner) {
            setViewUT(it)
        }

        /**
         * get count total alert
         * */
        mInboxViewModel.mAlertCountLiveData.observe(viewLifecycleOwner) { countBadge ->
            (parentFragment?.parentFragment as? AlertScreen)?.setTlCount(countBadge)
        }
    }

    /**
     * Here a margin call counts as present when marginCall.lastUpdated is non-null, not by a day
     * count. That field drives both the margin call texts and the visibility of the margin call
     * block at the end.
     */
    private fun setViewFUT(alertAccount: AlertFUTModel?) {
        with(binding) {

            tvForMoreInfo.isVisible = true
            // The for-more-info text is shown for FUT only, and is empty when the model lacks it.
            tvForMoreInfo.text = alertAccount?.data?.forMoreInfo ?: ""
            tvAmount.text = getString(R.string.amountLabel)

            // The handler closes over this call's model, so the note shown is the one from the
            // model passed here, or empty when it has none.
            tvDeficit.drawableRightClickTextView {
                context?.showAlertDialog(
                    mess = alertAccount?.data?.fundDeficit?.note ?: "",
                    title = getString(R.string.noteLabel),
                )
            }

            if (alertAccount?.data?.marginCall?.lastUpdated != null) {
                containerTitleItem.tvMarginCallLastUpdate.text =
                    getString(R.string.descMarginCallLabel)
                tvDayAmount.text =
                    getString(
                        R.string.nameMarginCallLabel,
                        alertAccount?.data?.marginCall?.lastUpdated
                    )
            } else {
                containerTitleItem.tvMarginCallLastUpdate.text =
                    getString(R.string.noMarginCallLabel)
            }

            tvAmountAccount.text = alertAccount?.data?.marginCall?.amount

            // An empty or null deficit list gives noLedgerDeficitLabel and hides the currency
            // block below. Otherwise the title carries the deficit's lastUpdated text as received,
            // not reformatted through getLastUpdate.
            containerTitleLedgerDeficit.tvMarginCallLastUpdate.text =
                if (alertAccount?.data?.fundDeficit?.deficitAmount.isNullOrEmpty()) getString(R.string.noLedgerDeficitLabel) else getString(
                    R.string.descMargiCall,
                    alertAccount?.data?.fundDeficit?.lastUpdated
                )

            ctContentCurrency.isVisible =
                !alertAccount?.data?.fundDeficit?.deficitAmount.isNullOrEmpty()
            ctContentMarginCall.isVisible = alertAccount?.data?.marginCall?.lastUpdated != null
        }
    }

    /**
     * Shared by CFD and stock. A margin call exists only when marginCallDays converts to a number
     * above zero: a value converting to 3 shows the margin block with its date, and a value
     * converting to 0 hides it. A ledger deficit exists when the list is non-empty.
     */
    private fun initUIWithAccountAlert(accountAlert: AccountAlertsModel?) {
        val labelDate = getLastUpdate(accountAlert?.marginCallDate).orEmpty()
        val labelLedgerDeficit = getLastUpdate(accountAlert?.ledgerDeficitDate).orEmpty()
        isHasMarginCall = accountAlert?.marginCallDays.convertStringToNumber().toInt() > 0
        isHasLedgerDeficit = !accountAlert?.ledgerDeficits.isNullOrEmpty()
        binding.apply {
            containerTitleItem.tvMarginCallLastUpdate.text =
                if (isHasMarginCall) {
                    getString(R.string.descMargiCall, labelDate)
                } else {
                    getString(R.string.noMarginCallLabel)
                }
            // The day and amount labels are set whatever the flags say, with an empty date label
            // when the date is missing or unparsable.
            tvDayAmount.text = getString(R.string.nameMarginCallAndDayLabel, labelDate)
            tvAmount.text = getString(
                R.string.amountDayLabel, accountAlert?.marginCallDays
            )
            tvAmountAccount.text = accountAlert?.marginCallAmount
            // The colour name on the model is mapped to a resource by getColorValue.
            tvAmountAccount.setTextColor(
                ContextCompat.getColor(
                    tvAmountAccount.context, getColorValue(accountAlert?.marginCallAmountColor)
                )
            )
            containerTitleLedgerDeficit.tvMarginCallLastUpdate.text =
                if (isHasLedgerDeficit) {
                    getString(
                        R.string.descMargiCall,
                        labelLedgerDeficit
                    )
                } else {
                    getString(R.string.noLedgerDeficitLabel)
                }

            ctContentMarginCall.isVisible = isHasMarginCall
            ctContentCurrency.isVisible = isHasLedgerDeficit
        }
    }

    /**
     * Parses a yyyy-MM-dd string and rewrites it as dd MMM yyyy. A null input gives null, which
     * the callers turn into an empty label.
     */
    private fun getLastUpdate(date: String?): String? {
        return date?.parseDate("yyyy-MM-dd")
            ?.formatDateStr("dd MMM yyyy")
    }

    /**
     * Both sides are upper-cased, so the match ignores case. A null or unrecognised name falls
     * through to white.
     */
    private fun getColorValue(marginCallAmountColor: String?): Int {
        val colorStr = marginCallAmountColor?.upperCase()
        return when (colorStr) {
            DebitColor.RED.color.upperCase() -> R.color.colorTextNegative
            DebitColor.GREEN.color.upperCase() -> R.color.green00D796
            else -> R.color.white
        }
    }

    /**
     * set data for UT
     * **/
    private fun setViewUT(alertAccount: AlertAccountUTModel?) {
        // Unit trust has no currency list, so the CPF/SRS panel is shown instead, and the recycler
        // and its header are hidden. Each CPF/SRS value gets its text and negative colour through
        // the HasDataOrNull helpers.
        with(binding) {
            iclCPF.root.isVisible = true
            iclCPF.apply {
                tvValueCPFOA.setTextHasDataOrNull(alertAccount?.cpfoaAmount)
                tvValueCPFSA.setTextHasDataOrNull(alertAccount?.cpfsaAmount)
                tvValueSRSIA.setTextHasDataOrNull(alertAccount?.srsAmount)
                tvValueCPFOA.setColorHasDataOrNull(
                    alertAccount?.cpfoaAmount,
                    R.color.colorTextNegative
                )
                tvValueCPFSA.setColorHasDataOrNull(
                    alertAccount?.cpfsaAmount,
                    R.color.colorTextNegative
                )
                tvValueSRSIA.setColorHasDataOrNull(
                    alertAccount?.srsAmount,
                    R.color.colorTextNegative
                )
            }

            recycleCurrencyLedgerDeficit.isVisible = false
            llContentTitleCurrency.isVisible = false

            // Both section titles, including the cash one, fall back to noLedgerDeficitLabel when
            // their date is null. Non-null dates are shown as received.
            containerTitleLedgerDeficit.tvMarginCallLastUpdate.text =
                if (alertAccount?.cpfDate == null) {
                    getString(R.string.noLedgerDeficitLabel)
                } else {
                    getString(
                        R.string.descMargiCall,
                        alertAccount.cpfDate
                    )
                }

            containerTitleItem.tvMarginCallLastUpdate.text =
                if (alertAccount?.cashDate == null) {
                    getString(R.string.noLedgerDeficitLabel)
                } else {
                    getString(
                        R.string.descMargiCall,
                        alertAccount.cashDate
                    )
                }

            // A null cash amount displays as a dash.
            tvAmountAccount.text = alertAccount?.cashAmount ?: "-"
            tvAmountAccount.setColorHasDataOrNull(
                alertAccount?.cashAmount,
                R.color.colorTextNegative
            )

        }
    }

    private fun initView() {
        // The account number is whatever EncryptUtil returns for the ACCOUNT_NO_SESSION key. A
        // null result leaves the text unchanged.
        with(binding) {
            context?.let {
                val showAccountNo = EncryptUtil.decryptData(it, "ACCOUNT_NO_SESSION")
                if (showAccountNo != null) {
                    tvAccountNoValue.text = showAccountNo
                }
            }
            containerTitleLedgerDeficit.tvMarginCall.text = getString(R.string.ledgerDeficitLabel)
            containerTitleItem.tvMarginCall.text = getString(R.string.marginCallLabel)

            when (mTypeAccount) {
                // Stock only shows the info icon; no click handler is set for it here.
                TypeAlertAccount.STOCK.type -> {
                    ivInfo.isVisible = true
                }
                TypeAlertAccount.CFD.type -> {
                    initViewsCFD()
                }
                TypeAlertAccount.FUT_FX.type -> {
                    ivInfo.isVisible = false
                    // The note is read from the LiveData at tap time, so it is the latest FUT
                    // model's note, or empty before any model has arrived.
                    tvDeficit.setOnClickListener {
                        val note =
                            mAccountAlertViewModel.mAlertAccountFUTModelLiveData.value?.data?.fundDeficit?.note
                                ?: ""
                        requireContext().showAlertDialog(note)
                    }
                }
                TypeAlertAccount.UT.type -> {
                    initViewUTAlert()
                }
            }
        }
    }

    private fun initViewsCFD() {
        with(binding) {
            ivInfo.isVisible = true
            // The disclaimer sheet is created once per view setup and reused. The isAdded check
            // stops a second tap from showing the same instance while it is still attached.
            val dialogNotesCFD = DialogBottomSheetDisclaimer.newInstance(
                title = getString(R.string.commonAppName),
                content = getString(
                    R.string.alertOrderContent
                )
            )
            ivInfo.setOnClickListener {
                if (dialogNotesCFD.isAdded) return@setOnClickListener
                dialogNotesCFD.show(childFragmentManager)
            }
            containerTitleLedgerDeficit.tvMarginCall.text = getString(R.string.marginDeficitLabel)
            // Unlike the disclaimer, a new note sheet is built on each tap.
            tvDeficit.drawableRightClickTextView {
                val dialogNotes = DialogBottomSheetNote.newInstance(
                    getString(R.string.commonAppName),
                    content = getString(R.string.notesDeficitCFDLabel)
                )
                dialogNotes.show(childFragmentManager)
            }
        }
    }

    private fun initViewUTAlert() {
        with(binding) {
            ivInfo.isVisible = false
            tvClickAlertUT.isVisible = true
            // The text is built only when a context is present. Its middle part is a highlighted
            // clickable span that opens the alert web view, with a fixed title and page address
            // passed through the bundle keys.
            context?.let { context ->
                val textUT = SpannableStringBuilder()
                    .append(getString(R.string.alertAccountUTLabel1) + " ")
                    .withClickStateSpan(
                        getString(R.string.clickHereHighLightLabel),
                        color = ContextCompat.getColor(context, R.color.colorHighLight),
                        backgroundColor = ContextCompat.getColor(context, R.color.colorHighLight),
                        onClick = {
                            val bundle = Bundle().apply {
                                putString("ALERT_WEB_VIEW_ITEM_TITLE_KEY", "Alert")
                                putString(
                                    "ALERT_WEB_VIEW_ITEM_CONTENT_URL_KEY",
                                    "https://funds.example/payment-details-info/"
                                )
                            }
                            findNavController().navigateWithAnim(
                                R.id.toAlertWebViewScreen,
                                bundle
                            )
                        }).append(" " + getString(R.string.alertAccountUTLabel2))
                tvClickAlertUT.setLinkSpanText(textUT)
            }

            // Relabels the shared layout for unit trust: the margin call block becomes cash, the
            // ledger block becomes CPF, and the currency block starts hidden.
            tvAmount.text = getString(R.string.insufficientFund)
            containerTitleItem.tvMarginCall.text = getString(R.string.cashLabel)
            containerTitleLedgerDeficit.tvMarginCall.text = getString(R.string.CPFLabel)

            ctContentCurrency.isVisible = false
        }
    }
}
