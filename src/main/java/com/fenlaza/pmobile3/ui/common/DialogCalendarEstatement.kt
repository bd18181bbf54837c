/*
 * Shows a dialog for picking either a day on a calendar bounded by a minimum and maximum, or a
 * month and year on two wheels limited to a window of months. initView fills the month and year
 * lists and sets the limits; initListener then reads the wheels' starting positions from those
 * lists. The wheel listeners and the confirm button share the monthSelected and yearSelected
 * values captured in initListener. isMonthRight checks each new month against fromDate. Confirm
 * passes a day in milliseconds to callBack, or an English "MMM yyyy" month to callBackMonthly, and
 * closes.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentDialogCalendarEstatementBinding
import com.fenlaza.pmobile3.extensions.safeSublist
import com.fenlaza.pmobile3.utils.formatDateStr
import com.fenlaza.pmobile3.utils.formatDialogDate
import com.fenlaza.pmobile3.utils.parseDate
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * When isFromDate is true, fromDate is the upper bound of the pick; otherwise it is the lower
 * bound. currentDate is the preselected value, read as "dd-MMM-yyyy" in daily mode and "MMM yyyy"
 * in monthly mode.
 */
class DialogCalendarEstatement(
        private val currentDate: String = "",
        private val isMonthlyTab: Boolean = false,
        private val fromDate: String = "",
        private val isFromDate: Boolean = false,
        private val callBack: ((Long) -> Unit)? = null,
        private val callBackMonthly: ((String) -> Unit)? = null,
) : DialogFragment() {
    private var mCalendarDialogBinding: FragmentDialogCalendarEstatementBinding? = null
    /**
     * Stays null until a day is tapped.
     */
    private var mCurrentTimeST: Long? = null
    /**
     * mListMonth holds the months for the last year in mListYear, and mListMonthSecond holds those
     * for the earlier year; initView trims each one on its own.
     */
    private var mListMonth = arrayListOf<String>()
    private var mListMonthSecond = arrayListOf<String>()
    private var mListYear = arrayListOf<String>()
    /**
     * The list that isMonthRight looks months up in; it must match what the month wheel shows.
     */
    private var mListMonthToDisplay = arrayListOf<String>()
    /**
     * currentDate split into its full month name and its year; the month wheel snaps back to the
     * first entry.
     */
    private val mListMonthlyCurrent = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        mCalendarDialogBinding = FragmentDialogCalendarEstatementBinding.inflate(layoutInflater)
        return mCalendarDialogBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first, because initListener indexes the lists and wheel positions that
        // initView fills.
        initView()
        initListener()
    }

    private fun initListener() {
        mCalendarDialogBinding?.apply {
            // The listeners below reassign this and yearSelected, so confirm sends whatever they
            // stored last; in daily mode both stay empty.
            var monthSelected =
                    if (isMonthlyTab && wheelPickerYear.selectedItemPosition == mListYear.lastIndex) {
                        mListMonth[wheelPickerMonth.selectedItemPosition]
                    } else if (isMonthlyTab) {
                        mListMonthSecond[wheelPickerMonth.selectedItemPosition]
                    } else ""
            var yearSelected = mListYear.getOrNull(wheelPickerYear.selectedItemPosition).let {
                if (isMonthlyTab) {
                    it
                } else null
            } ?: ""
            this.tvDisplayMonthly.text = "$monthSelected $yearSelected"
            tvCancelCalendar.setOnClickListener {
                dialog?.dismiss()
            }
            tvConfirmCalendar.setOnClickListener {
                // In daily mode callBack fires only if a day was tapped, but the dialog closes
                // either way.
                mCurrentTimeST?.let {
                    if (isMonthlyTab.not()){
                        callBack?.invoke(it)
                    }
                }
                if (isMonthlyTab){
                    val toSend = SimpleDateFormat("MMM yyyy", Locale.ENGLISH)
                    // Joined with no space to match "MMMMyyyy", so "March" and a year become a
                    // Date that toSend prints as "Mar" and that year.
                    val time = ("$monthSelected$yearSelected").parseDate("MMMMyyyy")
                    callBackMonthly?.invoke(toSend.format(time))
                }
                dismiss()
            }

            wheelPickerMonth.setOnItemSelectedListener { _, data, _ ->
                if (!isMonthRight(data.toString(), yearSelected, fromDate, isFromDate)) {
                    // A month on the wrong side of fromDate is replaced by currentDate's month,
                    // found by its position in the shown list.
                    wheelPickerMonth.setSelectedItemPosition(mListMonthToDisplay.indexOf(mListMonthlyCurrent.getOrNull(0)))
                    monthSelected = mListMonthlyCurrent.getOrNull(0).toString()
                } else monthSelected = data.toString()
                this.tvDisplayMonthly.text = "$monthSelected $yearSelected"

            }

            // The last year uses mListMonth and any earlier year uses mListMonthSecond. The same
            // mListMonthToDisplay object is refilled so that isMonthRight sees the new positions.
            wheelPickerYear.setOnItemSelectedListener { _, _, position ->
                mListMonthToDisplay.clear()
                mListMonthToDisplay.addAll(
                        if (position == mListYear.lastIndex) {
                            mListMonth
                        } else mListMonthSecond
                )
                wheelPickerMonth.data = mListMonthToDisplay
                yearSelected = mListYear[position]
                monthSelected = getMonthSelected(position, wheelPickerMonth.selectedItemPosition)
                this.tvDisplayMonthly.text = "$monthSelected $yearSelected"
            }

            // month is zero-based; the Calendar starts at the current moment, so the stored millis
            // keep today's time of day.
            cvCalenderView.setOnDateChangeListener { _, year, month, dayOfMonth ->
                val calendar = Calendar.getInstance()
                calendar.set(year, month, dayOfMonth)
                val myDate = calendar.time
                mCurrentTimeST = calendar.timeInMillis
                tvDisplayDate.text = myDate.formatDialogDate()
            }

        }
    }

    /**
     * Compares list positions, not dates: fromDate becomes its English full month name and year,
     * and both pairs are looked up in mListYear and mListMonthToDisplay. Example: without
     * isFromDate, with fromDate in March of the selected year, February sits before March and
     * fails. If fromDate does not parse, its positions are -1, so without isFromDate any listed
     * year passes.
     */
    private fun isMonthRight(monthSelected: String, yearSelected: String, fromDate: String, isFromDate: Boolean): Boolean {
        val currentDateSplit = fromDate.parseDate("MMM yyyy").let {
            (it ?: return@let null).formatDateStr("MMMM yyyy", Locale.ENGLISH)?.split(" ")
        }
        val indexYear = mListYear.indexOf(yearSelected)
        val indexMonth = mListMonthToDisplay.indexOf(monthSelected)
        val indexCurrentYear = mListYear.indexOf(currentDateSplit?.getOrNull(1))
        val indexCurrentMonth = mListMonthToDisplay.indexOf(currentDateSplit?.getOrNull(0))
        return if (isFromDate) {
            indexYear < indexCurrentYear || (indexYear == indexCurrentYear && indexMonth <= indexCurrentMonth)
        } else
            indexYear > indexCurrentYear || (indexYear == indexCurrentYear && indexMonth >= indexCurrentMonth)
    }

    private fun getMonthSelected(yearPosition: Int, monthPosition: Int): String =
            if (yearPosition == mListYear.lastIndex) {
                mListMonth[monthPosition]
            } else mListMonthSecond[monthPosition]

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_add_to_group)
            window?.let {
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    private fun initView() {
        mCalendarDialogBinding?.apply {
            // Month names load only while the fragment is attached. The indexOf lookups match only
            // if these entries equal the English full month names asked of formatDateStr.
            context?.let {
                val data = resources.getStringArray(R.array.arrayMonth)
                mListMonth = data.toCollection(arrayListOf())
                mListMonthSecond = arrayListOf<String>().apply {
                    addAll(mListMonth)
                }
            }
            val calendarCurrent = Calendar.getInstance()
            val currentMonth = calendarCurrent.get(Calendar.MONTH)
            if (isMonthlyTab.not()) {
                // With isFromDate the day runs from three months before today up to fromDate;
                // otherwise it runs from fromDate up to today.
                val currentDateTime = if (isFromDate) fromDate else SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(calendarCurrent.time)
                calendarCurrent.add(Calendar.MONTH, -3)
                // The else branch reads as null ?: fromDate, so it yields fromDate.
                val minDate = if (isFromDate) SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(calendarCurrent.time) else null
                        ?: fromDate
                val sdf = currentDate.parseDate("dd-MMM-yyyy")
                cvCalenderView.minDate = minDate.parseDate("dd-MMM-yyyy")?.time ?: 0L
                cvCalenderView.maxDate = currentDateTime.parseDate("dd-MMM-yyyy")?.time ?: 0L
                cvCalenderView.date = sdf?.time ?: 0L
                tvDisplayDate.text = sdf?.let { SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH).format(it) } ?: ""
                ctDaily.isVisible = true
                wheelPickerEstatement.isVisible = false
            } else {
                val monthEnd: List<String>? = currentDate.parseDate("MMM yyyy").let {
                    (it ?: return@let null).formatDateStr("MMMM yyyy", Locale.ENGLISH)?.split(" ")
                }
                monthEnd?.let {
                    mListMonthlyCurrent.addAll(it)
                }
                ctDaily.isVisible = false
                wheelPickerEstatement.isVisible = true

                // Starts with the current year only; the branches below may replace it or put an
                // earlier year in front.
                mListYear = arrayListOf(calendarCurrent.get(Calendar.YEAR).toString())

                val startDate: List<String>? = fromDate.parseDate("MMM yyyy").let {
                    (it ?: return@let null).formatDateStr("MMMM yyyy", Locale.ENGLISH)?.split(" ")
                }
                // Trim the year and month lists so only months between the start date and now can be picked
                var isDoing = false
                if (isFromDate) {
                    val monthIndex = mListMonth.indexOf(startDate?.get(0))
                    // The end lies in an earlier year, so the end's year becomes the only year.
                    // Twelve months back keeps today's month, so the loop drops the months before
                    // it. Example: now May, end in August, giving May to August.
                    if (startDate?.get(1) != mListYear.last().toString()) {
                        calendarCurrent.add(Calendar.MONTH, -12)
                        mListYear[0] = startDate?.get(1).toString()
                        mListMonth = (mListMonth.safeSublist(0, monthIndex+1)).toCollection(arrayListOf())
                        for (i in (calendarCurrent.get(Calendar.MONTH) - 1) downTo 0) {
                            mListMonth.removeAt(i)
                        }
                        isDoing = true
                    }
                    // Same year as the end and not December: last year shows today's month through
                    // December, and this year shows January through the end month.
                    if (isDoing.not() && currentMonth != 11) {
                        calendarCurrent.add(Calendar.YEAR, -1)
                        mListYear.add(0, calendarCurrent.get(Calendar.YEAR).toString())
                        for (i in 11 downTo monthIndex+1) {
                            mListMonth.removeAt(i)
                        }
                        mListMonthSecond = (mListMonthSecond.safeSublist(currentMonth, 12)).toCollection(arrayListOf())
                        isDoing = true
                    }
                }

                // Reached without isFromDate, or with it in December. Example: start October last
                // year, now March, giving last year October to December and this year January to
                // March; within one year it runs from the start month to today's month.
                if (isDoing.not()) {
                    val monthIndex = mListMonth.indexOf(startDate?.get(0))
                    if (startDate?.get(1) != mListYear.last().toString()) {
                        mListYear.add(0, startDate?.get(1).toString())
                        for (i in (monthIndex - 1) downTo 0) {
                            mListMonthSecond.removeAt(i)
                        }
                        mListMonth = (mListMonth.safeSublist(0, currentMonth + 1)).toCollection(arrayListOf())
                    } else {
                        val data = mListMonth.safeSublist(mListMonth.indexOf(startDate!![0]), currentMonth + 1)
                        mListMonth = data.toCollection(arrayListOf())
                    }
                }

                wheelPickerYear.apply {
                    data = mListYear
                    setSelectedItemTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
                    setSelectedItemPosition(mListYear.indexOf(monthEnd?.get(1)), false)
                }
                // Uses the same last-year rule as the year listener and copies the list into
                // mListMonthToDisplay for isMonthRight.
                val dataMonth = if (wheelPickerYear.selectedItemPosition != mListYear.lastIndex) {
                    mListMonthSecond
                } else mListMonth
                mListMonthToDisplay.addAll(dataMonth)
                wheelPickerMonth.apply {
                    data = dataMonth
                    setSelectedItemTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
                    setSelectedItemPosition(dataMonth.indexOf(monthEnd?.getOrNull(0)), false)
                }
            }
        }
    }
}
