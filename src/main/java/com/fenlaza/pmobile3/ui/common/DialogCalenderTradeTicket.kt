/*
 * Shows a date-picking dialog around a CalendarView in one of two modes, chosen only by whether
 * initialDate is set. Without initialDate, days from tomorrow to a fixed span ahead can be picked,
 * longer for CFD products and optionally on the New York calendar, and confirm reports millis
 * through callBack. With initialDate, the range comes from the dates list or ends now for
 * birthdays, and confirm reports a Date through onDatePick. The date-change listener is the only
 * writer of mCurrentTimeST, which confirm reads.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogCalendarBinding
import com.fenlaza.pmobile3.utils.TimeZoneCalendar
import com.fenlaza.pmobile3.utils.formatDialogDate
import com.fenlaza.pmobile3.utils.parseDateDailySpace
import java.util.Calendar
import java.util.Date

class DialogCalenderTradeTicket(
    private val currentDate: String = "",
    private val callBack: ((Long) -> Unit)? = null,
    private val isUSTimeZone: Boolean = false,
    private val initialDate: Date? = null,
    private val dates: List<Date> = listOf(),
    private val onDatePick: ((Date) -> Unit)? = null,
    private val isCFDProduct: Boolean = false,
    private val isBirthday: Boolean = false
) : DialogFragment() {

    /**
     * Millis of the day the user tapped; it stays null until the calendar reports a change, so
     * confirming an untouched picker skips callBack.
     */
    private var mCurrentTimeST: Long? = null
    /**
     * Date passed to onDatePick: it starts as now, becomes initialDate in custom mode and then
     * follows every tap.
     */
    private var currentDateNow: Date = Date()
    private var mCalendarDialogBinding: DialogCalendarBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_add_to_group)
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mCalendarDialogBinding = DialogCalendarBinding.inflate(layoutInflater)
        return mCalendarDialogBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (initialDate == null) {
            initViews()
        } else {
            initCustomViews()
        }
        initListener()
    }

    private fun initViews() {
        // The range starts one day ahead, so on a device date of the 10th the minimum is the 11th.
        val dateMin = if (isUSTimeZone) TimeZoneCalendar.newYork() else Calendar.getInstance()
        dateMin.add(Calendar.DAY_OF_YEAR, NEXT_DAY)
        val minDate = if (isUSTimeZone) (dateMin as TimeZoneCalendar).timeZoneMills() else dateMin.timeInMillis
        // dateMin is moved forward in place, so minDate has to be read first. A minimum of 1 March
        // gives a maximum of 29 March after 28 days, or 29 May after 89 days for CFD.
        val maxDate = if (isUSTimeZone) {
            (dateMin.apply { add(Calendar.DAY_OF_YEAR, if (isCFDProduct) DAY_GTD_CFD else DAY_GTD) } as TimeZoneCalendar).timeZoneMills()
        } else {
            dateMin.apply { add(Calendar.DAY_OF_YEAR, if (isCFDProduct) DAY_GTD_CFD else DAY_GTD) }.timeInMillis
        }
        // Parsing can yield null; then the calendar keeps its default position and the label is
        // set to null.
        val currentDateFM = currentDate.parseDateDailySpace()
        mCalendarDialogBinding?.apply {
            cvCalenderView.minDate = minDate
            cvCalenderView.maxDate = maxDate
            currentDateFM?.let { cvCalenderView.date = it.time }
            tvDisplayDate.text = currentDateFM?.formatDialogDate()
        }
    }

    private fun initCustomViews() {
        // The picker opens on initialDate, which is also what confirm returns if no day is tapped.
        currentDateNow = initialDate ?: Date()
        mCalendarDialogBinding?.apply {
            // If isBirthday, the max date is today
            if (!isBirthday) {
                // The first entry of dates is used as the minimum and the last as the maximum. An
                // empty list sets both bounds to the current moment.
                cvCalenderView.apply {
                    minDate = dates.firstOrNull()?.time ?: Date().time
                    maxDate = dates.lastOrNull()?.time ?: Date().time
                }
            } else {
                // Birthdays get no lower bound, only an upper one at the current moment.
                cvCalenderView.maxDate = Date().time
            }
            cvCalenderView.date = currentDateNow.time
            tvDisplayDate.text = currentDateNow.formatDialogDate()
        }
    }

    private fun initListener() {
        mCalendarDialogBinding?.apply {
            tvCancelCalendar.setOnClickListener { this@DialogCalenderTradeTicket.dialog?.dismiss() }
            tvConfirmCalendar.setOnClickListener {
                // callBack fires only after a day has been tapped, while onDatePick fires on every
                // confirm.
                mCurrentTimeST?.let { time ->
                    callBack?.invoke(time)
                }
                onDatePick?.invoke(currentDateNow)
                dismiss()
            }
            cvCalenderView.setOnDateChangeListener { _, year, month, dayOfMonth ->
                val calendar = Calendar.getInstance().apply {
                    set(year, month, dayOfMonth)
                }
                mCurrentTimeST = calendar.timeInMillis
                currentDateNow = calendar.time
                tvDisplayDate.text = calendar.time.formatDialogDate()
            }
        }
    }

    companion object {
        const val NEXT_DAY = 1
        const val DAY_GTD = 28
        const val DAY_GTD_CFD = 89

        /**
         * Default-mode factories: newInstance uses the device calendar and newInstanceUS the New
         * York one. Both report millis through callBack.
         */
        fun newInstance(
            currentDate: String, isCFDProduct: Boolean = false, callBack: (Long) -> Unit
        ): DialogCalenderTradeTicket =
            DialogCalenderTradeTicket(
                currentDate = currentDate,
                callBack = callBack, isCFDProduct = isCFDProduct
            )

        fun newInstanceUS(
            currentDate: String, isCFDProduct: Boolean = false, callBack: (Long) -> Unit
        ): DialogCalenderTradeTicket =
            DialogCalenderTradeTicket(
                currentDate = currentDate,
                callBack = callBack, isUSTimeZone = true, isCFDProduct = isCFDProduct
            )

        /**
         * The bounds come from dates unless isBirthday is set, and the pick is reported as a Date.
         */
        fun newCustomInstance(
            initialDate: Date,
            dates: List<Date>,
            onDatePick: (Date) -> Unit,
            isBirthday: Boolean = false
        ): DialogCalenderTradeTicket =
            DialogCalenderTradeTicket(
                initialDate = initialDate,
                dates = dates,
                onDatePick = onDatePick,
                isBirthday = isBirthday
            )

        /**
         * Same as newCustomInstance with isBirthday true and no dates, so only the upper bound
         * applies.
         */
        fun newBirthdayInstance(
            initialDate: Date,
            onDatePick: (Date) -> Unit
        ): DialogCalenderTradeTicket =
            DialogCalenderTradeTicket(
                initialDate = initialDate,
                onDatePick = onDatePick,
                isBirthday = true
            )
    }
}
