/*
 * Shows the e-statements of one linked account for a date range, either by day or by month, and
 * opens a tapped statement in the PDF viewer. onViewCreated restores the selected toggle, wires
 * the toggle and date-picker listeners, subscribes to the view model, fills in default dates and
 * attaches the adapter. The two date text views are the only store of the chosen range:
 * getStatementInfoByGroupType parses them back out of their display format, converts them to the
 * server format and asks StatementViewModel for data. Results come back through LiveData into the
 * adapter and the empty-state view. Any toggle change or date pick triggers a new request.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.estatement.dailymonthlytab

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.StatementDateItemAdapter
import com.fenlaza.pmobile3.databinding.FragmentDailyMonthlyTabBinding
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.setFontFamilySelectedText
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogCalendarEstatement
import com.fenlaza.pmobile3.ui.common.showSaveStorageDialog
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.profiles.estatement.EStatementLinkedAccountScreen
import com.fenlaza.pmobile3.utils.parseDate
import com.fenlaza.pmobile3.viewmodels.profile.estatement.StatementViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EStatementDailyMonthlyTab : BaseFragment(),
    SingleSelectToggleGroup.OnCheckedChangeListener {
    /**
     * Holds the latest save-result dialog so dismissDialogFromAppsFlyers can close it; each
     * emission of mIsSaveFileEnabled replaces it.
     */
    private var dialogGlobal: Dialog? = null
    /**
     * Built directly with its constructor rather than through a provider, so each fragment
     * instance creates its own.
     */
    private val mEStatementViewModel: StatementViewModel by lazy {
        StatementViewModel()
    }

    /**
     * Read from the arguments written by newInstance; falls back to an empty string when absent.
     */
    private val mLinkedAccountNo: String by lazy {
        arguments?.getString(ACCOUNT_NO_ARG).orEmpty()
    }
    /**
     * Falls back to an empty list when the argument is absent.
     */
    private val mListAccountType: ArrayList<String> by lazy {
        arguments?.getStringArrayList(ACCOUNT_TYPE_ARG) ?: arrayListOf()
    }
    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so callbacks
     * arriving without a view do nothing.
     */
    private var mStatementDailyMonthlyBinding: FragmentDailyMonthlyTabBinding? = null
    /**
     * Created in onCreate so it already exists when onViewCreated registers the observers and the
     * item-click listener.
     */
    private lateinit var mStatementItemAdapter: StatementDateItemAdapter
    /**
     * Kept on the fragment rather than the view, so initViews can restore the checked toggle when
     * the view is recreated.
     */
    private var mCurrentTab = DAILY_CURRENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStatementItemAdapter = StatementDateItemAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mStatementDailyMonthlyBinding = FragmentDailyMonthlyTabBinding.inflate(layoutInflater)
        return mStatementDailyMonthlyBinding?.root
    }

    /**
     * initViews must run before initUIWithDate, because initUIWithDate picks its date format from
     * tvDailyStatement.isChecked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        initObserver()
        initUIWithDate()
        setupRecyclerView()
    }

    /**
     * Daily mode sets "to" to today and "from" to the same day three months earlier, in
     * dd-MMM-yyyy. Calendar.add clamps the day, so day 31 moved back into a 30-day month becomes
     * day 30. Monthly mode sets both ends to the previous month in MMM yyyy. Locale.ENGLISH keeps
     * the month abbreviations parseable by the matching formats in getStatementInfoByGroupType.
     */
    private fun initUIWithDate() {
        mStatementDailyMonthlyBinding?.apply {
            val itemStatementDate = layoutChoseDateStatement
            val mCurrentMode = tvDailyStatement.isChecked
            val calendar = Calendar.getInstance()
            if (mCurrentMode) {
                itemStatementDate.tvToStatement.text =
                    SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(calendar.time)
                calendar.add(Calendar.MONTH, -3)
                itemStatementDate.tvFromStatement.text = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
                    .format(calendar.time)
            } else {
                calendar.add(Calendar.MONTH, -1)
                itemStatementDate.tvFromStatement.text = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
                    .format(calendar.time)
                itemStatementDate.tvToStatement.text =
                    SimpleDateFormat("MMM yyyy", Locale.ENGLISH).format(calendar.time)
            }
        }
    }

    /**
     * Restores the toggle from mCurrentTab. A value other than DAILY_CURRENT selects monthly.
     */
    private fun initViews() {
        mStatementDailyMonthlyBinding?.apply {
            if (mCurrentTab == DAILY_CURRENT) {
                tvDailyStatement.isChecked = true
            } else {
                tvMontLyStatement.isChecked = true
            }
        }
    }

    private fun setupRecyclerView() {
        mStatementDailyMonthlyBinding?.rvDailyMontLyStatement?.apply {
            adapter = mStatementItemAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }

    /**
     * The statement list is copied into a new ArrayList before being handed to the adapter, and
     * the same list drives the empty view. On error, updateEmptyView is called with no items, so
     * the no-data page is shown.
     */
    private fun initObserver() {
        mEStatementViewModel.mEStatementInfoGroupTypeLiveData.observe(viewLifecycleOwner) {
            mStatementItemAdapter.setList(ArrayList(it.statementList))
            updateEmptyView(it.statementList)
        }
        // isSuccess chooses both the message string and the dialog's success flag.
        mEStatementViewModel.mIsSaveFileEnabled.observe(viewLifecycleOwner) { isSuccess ->
            dialogGlobal = activity?.showSaveStorageDialog(
                getString(
                    if (isSuccess) R.string.saveFileSuccessFullyLabel
                    else R.string.saveFileErrorLabel
                ),
                isSuccess
            )
        }

        mEStatementViewModel.mEStatementInfoErrorData.observe(viewLifecycleOwner) {
            updateEmptyView()
        }
    }

    /**
     * Each date picker receives its own current text, the monthly flag, the opposite end of the
     * range and isFromDate. The daily callback formats the chosen Date as dd-MMM-yyyy. The monthly
     * callback writes the given string as is. Both callbacks then reload the list.
     */
    private fun initListener() {
        mStatementDailyMonthlyBinding?.apply {
            val itemStatementDate = this.layoutChoseDateStatement
            layoutHeader.setOnCheckedChangeListener(this@EStatementDailyMonthlyTab)
            itemStatementDate.tvToStatement.setOnClickListener { dateView ->
                DialogCalendarEstatement(
                    itemStatementDate.tvToStatement.text.toString(),
                    tvMontLyStatement.isChecked,
                    itemStatementDate.tvFromStatement.text.toString(),
                    isFromDate = false,
                    callBack = { dateTime ->
                        (dateView as TextView).text = SimpleDateFormat(
                            "dd-MMM-yyyy",
                            Locale.ENGLISH
                        )
                            .format(dateTime)
                        getStatementInfoByGroupType()
                    },
                    callBackMonthly =
                    {
                        (dateView as TextView).text = it
                        getStatementInfoByGroupType()
                    }).show(childFragmentManager, DIALOG_DAILY)
            }
            itemStatementDate.tvFromStatement.setOnClickListener { dateView ->
                DialogCalendarEstatement(
                    itemStatementDate.tvFromStatement.text.toString(),
                    tvMontLyStatement.isChecked,
                    itemStatementDate.tvToStatement.text.toString(),
                    isFromDate = true,
                    callBack = { dateTime ->
                        (dateView as TextView).text = SimpleDateFormat(
                            "dd-MMM-yyyy",
                            Locale.ENGLISH
                        )
                            .format(dateTime)
                        getStatementInfoByGroupType()
                    },
                    callBackMonthly =
                    {
                        (dateView as TextView).text = it
                        getStatementInfoByGroupType()
                    }).show(childFragmentManager, DIALOG_DAILY)
            }
        }
        // A tapped statement opens the PDF viewer for this fragment's account number.
        mStatementItemAdapter.onItemClickStatementDate { statement ->
            PdfViewerScreen.navigateFrom(this, mLinkedAccountNo, statement)
        }
    }

    /**
     * Both toggle views take the same path; the view passed in decides which label is styled as
     * selected.
     */
    override fun onClick(v: View?) {
        mStatementDailyMonthlyBinding?.apply {
            when (v) {
                tvDailyStatement -> {
                    setDailyMonthlyMode(v)
                }
                tvMontLyStatement -> {
                    setDailyMonthlyMode(v)
                }
            }
        }
    }

    /**
     * Runs the statement request with whatever dates the text views currently hold.
     */
    override fun loadData() {
        super.loadData()
        getStatementInfoByGroupType()
    }

    override fun onResume() {
        super.onResume()
        // Re-set on every resume, not only on the first.
        isSensitivePage = true
    }

    /**
     * Styles only the chosen toggle's label as selected. It then resets both dates to the defaults
     * for the mode, so dates the user picked earlier are discarded before the reload.
     */
    private fun setDailyMonthlyMode(v: View?) {
        mStatementDailyMonthlyBinding?.apply {
            tvDailyStatement.binding.tvText.setFontFamilySelectedText(v == tvDailyStatement)
            tvMontLyStatement.binding.tvText.setFontFamilySelectedText(v == tvMontLyStatement)
            initUIWithDate()
            getStatementInfoByGroupType()
        }

    }

    /**
     * The shown dates are re-parsed and reformatted for the server: dd-MMM-yyyy becomes yyyyMMdd,
     * and MMM yyyy becomes yyyyMM. If a text fails to parse, the current date is sent in its
     * place. Daily mode sends group type 2 and monthly sends 1. No request is made when the
     * fragment has no activity.
     */
    internal fun getStatementInfoByGroupType() {
        mStatementDailyMonthlyBinding?.apply {
            val mCurrentTabValue = tvDailyStatement.isChecked
            val viewDateFormat =
                if (mCurrentTabValue) "dd-MMM-yyyy" else "MMM yyyy"
            // Dates are shown in viewDateFormat but sent to the server in a compact form
            val serverDateFormat =
                if (mCurrentTabValue) "yyyyMMdd" else "yyyyMM"
            val simpleDateFormat = SimpleDateFormat(serverDateFormat, Locale.ENGLISH)
            activity?.let {
                mEStatementViewModel.getStatementInfoByGroupType(
                    it,
                    simpleDateFormat.format(
                        layoutChoseDateStatement.tvFromStatement.text.toString()
                            .parseDate(format = viewDateFormat) ?: Date()
                    ),
                    simpleDateFormat.format(
                        layoutChoseDateStatement.tvToStatement.text.toString()
                            .parseDate(format = viewDateFormat) ?: Date()
                    ),
                    if (mCurrentTabValue) DAILY_GROUP_TYPE else MONTHLY_GROUP_TYPE,
                    mLinkedAccountNo,
                    mListAccountType,
                    false
                ) {
                    // The view model reports loading through this callback, toggling the shimmer.
                    showShimmer(it)
                }
            }
        }
    }

    /**
     * The shimmer and the list are always shown in opposite states.
     */
    private fun showShimmer(isShow: Boolean) {
        mStatementDailyMonthlyBinding?.apply {
            shimmerLayoutDailyMonthly.setShowShimmer(isShow)
            rvDailyMontLyStatement.isVisible = !isShow
        }
    }

    /**
     * The no-data page shows only for a null or empty list. A missing context counts as no
     * network. With a network, it shows the empty-statement message and icon. Without one, it
     * shows the network-error message and icon.
     */
    fun updateEmptyView(items: List<Any>? = null) {
        mStatementDailyMonthlyBinding?.apply {
            val isNetworkAvailable: Boolean = context?.isNetworkAvailable() ?: false
            val isShowError = items.isNullOrEmpty()
            llPageNotData.isGone = !isShowError

            tvPageNotData.showPageNotData(
                message = getString(
                    if (isNetworkAvailable) R.string.emptyStatementLabel
                    else R.string.stockAnalystNotNetWorkLabel
                ),
                icon = if (isNetworkAvailable) R.drawable.ic_empty_position else R.drawable.ic_network_error,
                isVisible = items.isNullOrEmpty()
            )
        }
    }

    /**
     * After the base handling, it asks the parent to return to the dashboard, but only when the
     * parent is an EStatementLinkedAccountScreen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        (parentFragment as? EStatementLinkedAccountScreen)?.moveToDashboardScreen()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not retained. Later binding accesses become
        // no-ops.
        mStatementDailyMonthlyBinding = null
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }


    /**
     * Records the tab before applying the mode so initViews can restore it after view recreation.
     * IDs matching neither toggle are ignored.
     */
    override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
        mStatementDailyMonthlyBinding?.apply {
            when (checkedId) {
                tvDailyStatement.id -> {
                    mCurrentTab = DAILY_CURRENT
                    setDailyMonthlyMode(tvDailyStatement)
                }
                tvMontLyStatement.id -> {
                    mCurrentTab = MONTH_CURRENT
                    setDailyMonthlyMode(tvMontLyStatement)
                }
            }
        }
    }

    /**
     * MONTHLY_GROUP_TYPE and DAILY_GROUP_TYPE are the values sent to the server. DAILY_CURRENT and
     * MONTH_CURRENT only track the selected tab locally.
     */
    companion object {
        private const val MONTHLY_GROUP_TYPE = 1
        private const val DAILY_GROUP_TYPE = 2
        private const val DAILY_CURRENT = 1
        private const val MONTH_CURRENT = 2
        private const val COUNTER_LOAD_DEFAULT = 0
        private const val COUNTER_START_LOAD = 2
        private const val OFFSET_DATE = 80
        private const val ACCOUNT_NO_ARG = "ACCOUNT_NO_ARG"

        private const val DIALOG_DAILY = "DIALOG_DAILY"
        private const val ACCOUNT_TYPE_ARG = "ACCOUNT_TYPE_ARG"


        /**
         * Packs the account number and account-type list into the arguments read lazily by
         * mLinkedAccountNo and mListAccountType.
         */
        @JvmStatic
        fun newInstance(
            accountNo: String,
            listAccountType: ArrayList<String>
        ): EStatementDailyMonthlyTab {
            return EStatementDailyMonthlyTab().apply {
                arguments = Bundle().apply {
                    putString(ACCOUNT_NO_ARG, accountNo)
                    putStringArrayList(ACCOUNT_TYPE_ARG, listAccountType)
                }
            }
        }
    }
}
