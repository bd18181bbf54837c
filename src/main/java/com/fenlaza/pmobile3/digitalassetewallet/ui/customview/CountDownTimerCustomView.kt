/*
 * Shows the time left between two timestamps as months, days, hours, minutes and seconds. Callers
 * set currentTime and expiredTime, then call countDownStart, which draws one snapshot into the
 * inflated layout each time it is called. When no time is left, it calls the completion callback
 * instead and does not change the labels.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutCountdownTimerBinding
import com.fenlaza.pmobile3.digitalassetewallet.util.DateTimeUtils
import org.joda.time.Interval
import org.joda.time.PeriodType

class CountDownTimerCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: LayoutCountdownTimerBinding

    var onCountDownTimerComplete: (() -> Unit) = {}

    companion object {
        /**
         * Used to fold whole years into the months count.
         */
        const val MONTH_OF_YEAR = 12
    }

    /**
     * Both timestamps start at construction time, so calling countDownStart before setting
     * expiredTime triggers completion at once.
     */
    var currentTime = DateTimeUtils.currentTimestampLocal()
    var expiredTime = DateTimeUtils.currentTimestampLocal()

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = LayoutCountdownTimerBinding.inflate(
            inflater, this, true
        )
    }

    fun countDownStart() {
        val currentTimestamp = currentTime
        val expiredTimestamp = expiredTime
        val duration = expiredTimestamp - currentTimestamp
        // Completion fires once currentTime reaches or passes expiredTime, so the Interval is
        // only built for a positive duration.
        if (currentTimestamp >= expiredTimestamp) {
            onCountDownTimerComplete.invoke()
        } else {
            // Joda treats the difference as milliseconds after epoch 0 and splits it into calendar
            // fields. For example, 90,061,000 gives 1 day, 1 hour, 1 minute and 1 second.
            val interval = Interval(0, duration)
            val period = interval.toPeriod(PeriodType.yearMonthDayTime())
            val years = period.years
            // There is no year label, so years are shown as months. For example, 1 year and 2
            // months shows 14.
            val months = period.months + years * MONTH_OF_YEAR
            val days = period.days
            val hours = period.hours
            val mins = period.minutes
            val secs = period.seconds
            // The months row is hidden when its value is zero, but its text is still updated.
            binding.containerMonths.isVisible = months > 0
            binding.tvMonthsValue.text =
                binding.root.context.getString(R.string.countDownTimerValue, months)
            binding.tvDaysValue.text =
                binding.root.context.getString(R.string.countDownTimerValue, days)
            binding.tvHoursValue.text =
                binding.root.context.getString(R.string.countDownTimerValue, hours)
            binding.tvMinsValue.text =
                binding.root.context.getString(R.string.countDownTimerValue, mins)
            binding.tvSecsValue.text =
                binding.root.context.getString(R.string.countDownTimerValue, secs)
        }
    }
}
