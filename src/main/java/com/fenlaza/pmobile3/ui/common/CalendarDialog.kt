/*
 * Shows a date picker limited to the first and last date strings in its arguments, and reports the
 * picked day as epoch milliseconds through callBack. newInstance puts the date list and an
 * optional preset timestamp into the Bundle. onViewCreated then reads them to set the range and
 * the preset, and wires the buttons. Each date change stores the timestamp and refreshes the
 * label, and Confirm passes the stored value to callBack and then dismisses.
 */
package com.fenlaza.pmobile3.ui.common

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.DialogCalendarBinding
import com.fenlaza.pmobile3.utils.TimeUtils
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * newInstance does not set callBack, so the caller assigns it after creation; if it stays null,
 * Confirm only dismisses.
 */
class CalendarDialog(
    var callBack: ((Long) -> Unit)? = null
) : DialogFragment() {

    /**
     * Only the date change listener sets this, so pressing Confirm without picking a day invokes
     * no callback, even when a preset date is shown.
     */
    private var mCurrentTimeST: Long? = null
    private var mCalendarDialogBinding: DialogCalendarBinding? = null
    private val mListDate: ArrayList<String>? by lazy { arguments?.getStringArrayList(LIST_DATE_ARG) }

    companion object {
        private const val LIST_DATE_ARG = "LIST_DATE_ARG"
        private const val CURRENT_DATE_ARG = "CURRENT_DATE_ARG"

        /**
         * @param listDate List of dates; the first is the minimum date, the last is the maximum date
         * @param currentDateArg Default current date as a timestamp
         */
        @JvmStatic
        fun newInstance(listDate: ArrayList<String>, currentDateArg: Long?) =
            CalendarDialog().apply {
                this.arguments = Bundle().apply {
                    this.putStringArrayList(LIST_DATE_ARG, listDate)
                    // A null preset is stored as 0, and initViews reads 0 back as no preset.
                    this.putLong(CURRENT_DATE_ARG, currentDateArg ?: 0L)
                }
            }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            setContentView(R.layout.dialog_add_to_group)
            window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Changes the default locale for the whole process, not only for this dialog.
        Locale.setDefault(Locale("en", "US"))
        mCalendarDialogBinding = DialogCalendarBinding.inflate(layoutInflater)
        return mCalendarDialogBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    private fun initViews() {
        mCalendarDialogBinding?.run {
            cvCalenderView.apply {
                // The list must not be empty, because first() and last() throw on an empty list.
                mListDate?.let { listDate ->
                    this.minDate = TimeUtils.getSimpleDateTimeFormat(listDate.first()).time
                    this.maxDate = TimeUtils.getSimpleDateTimeFormat(listDate.last()).time
                    val currentDate = arguments?.getLong(CURRENT_DATE_ARG)?.takeIf { it != 0L }
                    currentDate?.let {
                        this.date = it
                    }
                    // The label starts at the minimum date, not at the preset date.
                    tvDisplayDate.text =
                        SimpleDateFormat(
                            "EEE, dd MMM yyyy",
                            Locale.ENGLISH
                        ).format(TimeUtils.getSimpleDateTimeFormat(listDate.first()).time)
                }
            }
        }
    }

    private fun initListener() {
        mCalendarDialogBinding?.run {
            tvCancelCalendar.setOnClickListener {
                dialog?.dismiss()
            }
            tvConfirmCalendar.setOnClickListener {
                mCurrentTimeST?.let { callBack?.invoke(it) }
                dismiss()
            }
            cvCalenderView.setOnDateChangeListener { _, year, month, dayOfMonth ->
                val calendar = Calendar.getInstance(Locale.ENGLISH)
                // CalendarView gives a zero-based month, which matches Calendar.set. Fields not
                // set here, such as hour and minute, keep the current time, so the timestamp is
                // not at midnight.
                calendar.set(year, month, dayOfMonth)
                mCurrentTimeST = calendar.timeInMillis
                tvDisplayDate.text =
                    SimpleDateFormat("EEE, dd MMM yyyy", Locale.ENGLISH).format(calendar.time)
            }
        }
    }
}
