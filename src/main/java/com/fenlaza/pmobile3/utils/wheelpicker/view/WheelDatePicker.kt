/*
 * Lets the user pick a day, month and year on three NumberPicker wheels, holding the pick in one
 * Calendar. Every path ends in updateWheels: setting minDate, maxDate or date, or turning a wheel.
 * updateWheels pulls the date into [minDate, maxDate] and narrows each wheel so that only dates in
 * range can be reached. A turned wheel first rebuilds the date in onWheelChanged, and only that
 * path calls the listener; setting date from code does not. The month wheel holds Calendar.MONTH
 * values, 0 to 11.
 */
package com.fenlaza.pmobile3.utils.wheelpicker.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * A date picker of three wheels (day, month, year) kept between [minDate] and [maxDate]. Every
 * change of a wheel is reported to the [DataSelectListener].
 */
class WheelDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    interface DataSelectListener {
        /** [month] counts from 1. */
        fun onDateSelected(timeInMillis: Long, day: Int, month: Int, year: Int)
    }

    private val dayWheel = NumberPicker(context)
    private val monthWheel = NumberPicker(context)
    private val yearWheel = NumberPicker(context)
    /**
     * shortMonths can hold a 13th entry; copyOf(12) keeps exactly twelve names so that a month
     * index picks its name.
     */
    private val monthNames = DateFormatSymbols(Locale.getDefault()).shortMonths.copyOf(12).map { it.orEmpty() }
    private val calendar = Calendar.getInstance()
    private var listener: DataSelectListener? = null

    var minDate: Long = Calendar.getInstance().apply { add(Calendar.YEAR, -100) }.timeInMillis
        set(value) {
            field = value
            updateWheels()
        }

    var maxDate: Long = Calendar.getInstance().apply { add(Calendar.YEAR, 100) }.timeInMillis
        set(value) {
            field = value
            updateWheels()
        }

    /** The selected date in milliseconds; it is held between [minDate] and [maxDate]. */
    var date: Long
        get() = calendar.timeInMillis
        set(value) {
            calendar.timeInMillis = value
            updateWheels()
        }

    /**
     * FOCUS_BLOCK_DESCENDANTS keeps each wheel's text field from taking focus and opening the
     * keyboard.
     */
    init {
        orientation = HORIZONTAL
        listOf(dayWheel, monthWheel, yearWheel).forEach { wheel ->
            wheel.descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            addView(wheel, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            wheel.setOnValueChangedListener { _, _, _ -> onWheelChanged() }
        }
        updateWheels()
    }

    fun setDataSelectListener(listener: DataSelectListener?) {
        this.listener = listener
    }

    private fun onWheelChanged() {
        // The day goes to 1 before year and month change, so the lenient Calendar can't roll over:
        // otherwise 31 January moved to February becomes early March. The day is then cut to the
        // month's length, 31 to 29 in February 2024.
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(Calendar.YEAR, yearWheel.value)
        calendar.set(Calendar.MONTH, monthWheel.value)
        calendar.set(Calendar.DAY_OF_MONTH, dayWheel.value.coerceAtMost(calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
        // NumberPicker calls its change listener only for the user's changes, so the values set in
        // updateWheels don't come back here.
        updateWheels()
        listener?.onDateSelected(
            calendar.timeInMillis,
            calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.YEAR)
        )
    }

    private fun updateWheels() {
        // coerceIn throws on a reversed range, so the date is then left as it is.
        if (minDate <= maxDate) calendar.timeInMillis = calendar.timeInMillis.coerceIn(minDate, maxDate)
        val min = Calendar.getInstance().apply { timeInMillis = minDate }
        val max = Calendar.getInstance().apply { timeInMillis = maxDate }
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)

        yearWheel.minValue = min.get(Calendar.YEAR)
        yearWheel.maxValue = max.get(Calendar.YEAR).coerceAtLeast(yearWheel.minValue)
        yearWheel.value = year

        // The old names are cleared before the range changes, so they never meet a range of
        // another size. Example: with minDate in March 2000, the year 2000 shows months 2..11,
        // named from index 2.
        monthWheel.displayedValues = null
        monthWheel.minValue = if (year == min.get(Calendar.YEAR)) min.get(Calendar.MONTH) else 0
        monthWheel.maxValue = if (year == max.get(Calendar.YEAR)) max.get(Calendar.MONTH) else 11
        monthWheel.displayedValues = monthNames.subList(monthWheel.minValue, monthWheel.maxValue + 1).toTypedArray()
        monthWheel.value = month

        val sameMinMonth = year == min.get(Calendar.YEAR) && month == min.get(Calendar.MONTH)
        val sameMaxMonth = year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH)
        dayWheel.minValue = if (sameMinMonth) min.get(Calendar.DAY_OF_MONTH) else 1
        // The day range is cut at minDate or maxDate only within their own month.
        dayWheel.maxValue = if (sameMaxMonth) max.get(Calendar.DAY_OF_MONTH) else calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        dayWheel.value = calendar.get(Calendar.DAY_OF_MONTH)
    }
}
