/*
 * Collects String, Date and epoch-second extensions that parse, format and re-format timestamps
 * with the SimpleDateFormat patterns declared here. Most helpers go through parseDate and
 * formatDateStr, which build a new formatter on each call and return null or an empty string on
 * failure instead of throwing. convertDateTime does its own parse-then-format in one step.
 * distanceToNow builds on these to turn a server timestamp, read in the TIMEZONE_SINGAPORE zone,
 * into a minutes or hours label, or into a full date once it is more than a day old. The NFT drop
 * helpers and the three format*String shortcuts fix the server pattern and zone.
 */
package com.fenlaza.pmobile3.digitalassetewallet.util.extensions

import android.content.Context
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TIMEZONE_SINGAPORE
import com.fenlaza.pmobile3.digitalassetewallet.util.DateTimeUtils
import com.fenlaza.pmobile3.utils.formatDateToLong
import timber.log.Timber
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Objects
import java.util.TimeZone
import kotlin.math.roundToInt

object DateTimeExtension {

    const val PATTERN_STYLE_TIME_1 = "hh:mmaa 'SGT'"
    const val PATTERN_STYLE_DATE_1 = "MMM dd, yyyy"
    const val PATTERN_STYLE_DATE_TIME_1 = "dd MMM hh:mmaa"
    const val PATTERN_STYLE_TIME_2 = "yyyy-MM-dd HH:mm:ss"
    const val PATTERN_STYLE_TIME_3 = "MMMM dd 'at' hh:mm a"
    const val FORMAT_DATE_NOTIFICATION = "dd MMM yyyy, hh:mm aa"
    const val FORMAT_DATE_TIME_SERVER = "yyyy-MM-dd HH:mm:ss.SSS"

    /**
     * These millisecond sizes are the thresholds in distanceToNow: 60,000 for a minute, 3,600,000
     * for an hour and 86,400,000 for a day.
     */
    const val MINUTE_TO_MS = 60000L
    const val HOUR_TO_MS = MINUTE_TO_MS * 60L
    const val DAY_TO_MS = HOUR_TO_MS * 24

    /**
     * Treats the text as whole epoch seconds and scales it to milliseconds, so "90" gives
     * Date(90000). Null or non-numeric text gives null.
     */
    fun String?.convertTimestampToDate(): Date? {
        return this?.toLongOrNull()?.let {
            return@let Date(it * 1000)
        }
    }

    /**
     * Applies the same seconds-to-milliseconds scaling to a nullable Long.
     */
    fun Long?.convertTimestampToDate(): Date? {
        return this?.let {
            return@let Date(it * 1000)
        }
    }

    fun String.parseDate(
        format: String,
        locale: Locale = DateTimeUtils.getLocale(),
        timeZone: TimeZone = TimeZone.getDefault()
    ): Date? {
        var date: Date? = null
        try {
            // A new formatter is built on each call, so no SimpleDateFormat instance is shared
            // between callers.
            with(SimpleDateFormat(format, locale)) {
                this.timeZone = timeZone
                try {
                    date = parse(this@parseDate)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            Timber.e(ex)
        }

        return date
    }

    fun Date.formatDateStr(
        format: String,
        locale: Locale = DateTimeUtils.getLocale(),
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        // Stays empty when the pattern is invalid, so callers get "" rather than an exception.
        var dateStr = ""
        try {
            val dateFormat = SimpleDateFormat(format, locale)
            dateFormat.timeZone = timeZone
            dateStr = dateFormat.format(this)
        }catch (e: Exception) {
            Timber.e(e)
        }

        return dateStr
    }

    fun String.convertDateTime(
        oldFormat: String,
        newFormat: String,
        locale: Locale = DateTimeUtils.getLocale(),
        timeZone: TimeZone = TimeZone.getDefault()
    ): String {
        // Only the parsing formatter receives the timeZone argument. newDateFormat keeps the
        // default zone, so the output is rendered in the device's zone.
        val oldDateFormat = SimpleDateFormat(oldFormat, locale).apply { this.timeZone = timeZone }
        val newDateFormat = SimpleDateFormat(newFormat, locale)

        return try {
            newDateFormat.format(Objects.requireNonNull(oldDateFormat.parse(this)))
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    fun String.distanceToNow(context: Context): String {
        val timeZone = TimeZone.getTimeZone(TIMEZONE_SINGAPORE)

        // Text that is not in FORMAT_DATE_TIME_SERVER form makes the whole label empty.
        val date = parseDate(FORMAT_DATE_TIME_SERVER, timeZone = timeZone) ?: return ""
        val nowDate = Date()

        val timeZoneSGT = TimeZone.getTimeZone(TIMEZONE_SINGAPORE)
        // The current time goes through formatDateToLong with the same server pattern and zone
        // that was used to read the stored timestamp.
        val nowDateMil = nowDate.formatDateToLong(
            FORMAT_DATE_TIME_SERVER,
            timeZone = timeZoneSGT
        )
        val dateMil = date.time
        val diffInMil = nowDateMil - dateMil

        return when{
            // A gap under 60,000 ms is shown as one minute. This includes a negative gap, where
            // the timestamp is ahead of now.
            diffInMil < MINUTE_TO_MS -> {
                // < 1 minute
                "1 ${context.getString(R.string.timeMinuteLabel)}"
            }
            diffInMil <= HOUR_TO_MS -> {
                // up to 1 hour
                val minutes = diffInMil.toDouble() / MINUTE_TO_MS
                Timber.d("minutes = $minutes")
                // Rounds to the nearest minute: 90,000 ms is 1.5 minutes, which becomes "2" with
                // the plural label. A gap of exactly one hour still lands in this branch and shows
                // 60 minutes.
                when (val minutesRound = minutes.roundToInt()) {
                    0 -> {
                        "1 ${context.getString(R.string.timeMinuteLabel)}"
                    }
                    1 -> {
                        "$minutesRound ${context.getString(R.string.timeMinuteLabel)}"
                    }
                    else -> {
                        "$minutesRound ${context.getString(R.string.timeMinutesLabel)}"
                    }
                }
            }
            diffInMil <= DAY_TO_MS -> {
                // up to 24 hours
                val hours = diffInMil.toDouble() / HOUR_TO_MS
                Timber.d("hours = $hours")
                // 5,400,000 ms is 1.5 hours, which rounds to 2 with the plural label; only a
                // rounded value of 1 takes the singular label.
                val hoursRound = hours.roundToInt()
                val hourLabel = if (hoursRound == 1) {
                    context.getString(R.string.timeHourLabel)
                } else {
                    context.getString(R.string.timeHoursLabel)
                }

                "$hoursRound ${hourLabel}"
            }
            else -> {
                // > 24 hours
                val timeZoneSGT = TimeZone.getTimeZone(TIMEZONE_SINGAPORE)

                // Past 86,400,000 ms the absolute date is shown instead, formatted with
                // FORMAT_DATE_NOTIFICATION in the same zone.
                date.formatDateStr(FORMAT_DATE_NOTIFICATION, timeZone = timeZoneSGT)
            }
        }
    }

    /**
     * Formats this Date as server-pattern text at GMT+8 and parses it back at the same offset. The
     * result therefore comes from parseDate and is null if that step fails.
     */
    fun Date.parseFormatCurrentDateNFTDropMint(): Date? {
        var timeZone = TimeZone.getTimeZone("GMT+8")
        val formatToUTCDate = formatDateStr(format = FORMAT_DATE_TIME_SERVER, timeZone = timeZone)
        timeZone = TimeZone.getTimeZone("GMT+8")
        return  formatToUTCDate.parseDate(format = FORMAT_DATE_TIME_SERVER,timeZone = timeZone)
    }
    /**
     * Reads server-pattern release text as a GMT+8 wall-clock time and returns null if it does not
     * match.
     */
    fun String.parseFormatReleaseDateNFTDropMint(): Date? {
        val timeZone = TimeZone.getTimeZone("GMT+8")
        return parseDate(format = FORMAT_DATE_TIME_SERVER,timeZone = timeZone)
    }
    /**
     * The three shortcuts parse server-pattern text in the default zone and return "" when the
     * text does not match.
     */
    fun String.formatTimeString() = convertDateTime(
        oldFormat = FORMAT_DATE_TIME_SERVER,
        newFormat = PATTERN_STYLE_TIME_1
    )
    fun String.formatDateString() = convertDateTime(
        oldFormat = FORMAT_DATE_TIME_SERVER,
        newFormat = PATTERN_STYLE_DATE_1
    )
    fun String.formatDateTimeString() = convertDateTime(
        oldFormat = FORMAT_DATE_TIME_SERVER,
        newFormat = PATTERN_STYLE_DATE_TIME_1
    )
}
