/*
 * Converts between dates, epoch values and date strings, and turns past timestamps into relative
 * labels such as minutes, hours or days ago. Most helpers parse through String.parseDate and
 * format through Date.formatDateStr, so both catch and log failures: parsing gives null and
 * formatting gives an empty string. Converters that parse and then format return their input
 * unchanged when parsing fails. The distanceToNow family tries several parsers in order, measures
 * the time since then, and picks a unit bucket from the millisecond constants. TimeUtils adds
 * English-locale variants and shares no state with the top-level functions.
 */
package com.fenlaza.pmobile3.utils

import android.content.Context
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TIMEZONE_SINGAPORE
import com.fenlaza.pmobile3.constant.TypeTimeCalendar
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Locale.ENGLISH
import java.util.SimpleTimeZone.getDefault
import java.util.TimeZone
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtLeast
import kotlin.Triple
import timber.log.Timber

const val DATE_US = "dd MMM yyyy"
const val ISO_LOCAL_DATE = "yyyy-MM-dd"

const val MINUTE_TO_MS = 60_000L
const val HOUR_TO_MS = 60_000 * 60L
/**
 * The Int part 60_000*60*24 = 86,400,000 stays below Int.MAX_VALUE before the Long operand widens
 * the product, so these constants do not overflow.
 */
const val DAY_TO_MS = 60_000 * 60 * 24L
private const val WEEK_TO_MS = 60_000 * 60 * 24 * 7L
/**
 * A month is a fixed 30 days and a year is 12 of those, so YEAR_TO_MS covers 360 days, not a
 * calendar year.
 */
const val MONTH_TO_MS = 60_000 * 60 * 24 * 30L
const val YEAR_TO_MS = 60_000 * 60 * 24 * 30L * 12

const val DATE_TIME_FULL_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS"
const val ISO_FORMAT_V1 = "yyyy-MM-dd HH:mm:ss.SSS"
const val MONTH_DATE_YEAR = "MMM dd yyyy"
const val MONTH_DATE_YEAR_TIME = "MMM dd yyyy hh:mm a"

const val CODE_MONDAY = "Mon"
const val CODE_TUESDAY = "Tue"
const val CODE_WEDNESDAY = "Wen"
const val CODE_THURSDAY = "Thu"
const val CODE_FRIDAY = "Fri"
const val CODE_SATURDAY = "Sat"
const val CODE_SUNDAY = "Sun"

// "HH:mm:ss yyyy-MM-dd"
fun Date.formatDateStr(format: String, locale: Locale = getLocale(), timeZone: TimeZone = getDefault()): String {
    // A fresh SimpleDateFormat is built on each call, so no formatter is shared between threads. A
    // bad pattern is logged and the function returns an empty string. By default the locale comes
    // from getLocale(), not the raw device locale.
    try {
        val formatResult = SimpleDateFormat(format, locale)
        formatResult.timeZone = timeZone
        return formatResult.format(this)
    } catch (e: Exception) {
        Timber.e(e)
    }
    return ""
}

// "yyyy-MM-dd HH:mm:ss"
// The formatter is built but not applied; the date's own epoch millis are returned.
fun Date.formatDateToLong(
    format: String, locale: Locale = ENGLISH, timeZone: TimeZone = getDefault(),
    isHandleException: Boolean = false): Long {
    // Whatever the pattern, the result equals the receiver's getTime(). The only other result is
    // 0L, returned after logging when isHandleException is true.
    return try  {
        if (isHandleException) {
            throw Exception("My Exception!")
        }
        SimpleDateFormat(format, locale).apply { this.timeZone = timeZone }
        time
    } catch (e: Exception) {
        Timber.e(e)
        0L
    }
}

/**
* "HH:mm:ss yyyy-MM-dd"
*/
fun Long?.convertEpochTimeToTimestamp(format: String, timeZone: TimeZone = getDefault()): String {
    // The receiver is epoch seconds and is scaled to milliseconds, so 1 becomes 1000 ms. A null
    // receiver or a formatting error gives an empty string.
    return this?.let {
        try  {
            SimpleDateFormat(format, ENGLISH).apply { this.timeZone = timeZone }
                .format(Date(it * 1000))
        } catch (e: Exception) {
            ""
        }
    } ?: ""
}

/**
 * "yyyy-MM-dd HH:mm:ss"
 */
fun String.parseDate(format: String, timeZone: TimeZone = getDefault()): Date? {
    return try {
        // The outer catch handles errors from building the formatter, such as an illegal pattern.
        // The inner catch handles text that does not match the pattern. Both give null.
        SimpleDateFormat(format, ENGLISH).apply { this.timeZone = timeZone }
            .run {
                try {
                    return parse(this@parseDate) ?: null
                } catch (e: ParseException) {
                    e.printStackTrace()
                    return null
                }
            }
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}

// "yyyy-MM-dd HH:mm:ss"
fun Long.parseDate(format: String, timeZone: TimeZone = getDefault()): Date? {
    return try {
        val dateFormat =  SimpleDateFormat(format, ENGLISH).apply { this.timeZone = timeZone }
        // Formatting and then parsing back drops every field the pattern lacks. With "yyyy-MM-dd"
        // the result is midnight of that day in timeZone.
        dateFormat.parse(dateFormat.format(Date(this)))
    } catch (e: Exception) { Timber.e(e); null }
}

/**
 * Parsing and formatting both use the default time zone. Text that does not parse is returned
 * unchanged.
 */
fun String.convertToDateStr(fromFormat: String, toFormat: String): String {
    val date = parseDate(fromFormat)
    return date?.formatDateStr(toFormat) ?: this
}

fun String.convertToDate(
    fromFormat: String,
    toFormat: String,
    locale: Locale = Locale.US): String {
    val date = parseDate(fromFormat)
    return date?.formatDateStr(toFormat, locale) ?: this
}

fun String.convertToDateSGT(fromFormat: String, toFormat: String): String {
    // The text is read as GMT+8 wall-clock time and shown in the device zone. "2020-01-01 10:00"
    // becomes 02:00 on a UTC device.
    val zone = TimeZone.getTimeZone("GMT+8")
    val date = parseDate(fromFormat, zone)
    return date?.formatDateStr(toFormat, Locale.US) ?: this
}

fun getDateToday(): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(Date())

/**
 * The parsers are tried in a fixed order: ISO-8601 with a literal Z read in GMT, then "yyyy-MM-dd
 * HH:mm:ss" in the default zone, then "yyyyMMdd". If none match, the result is an empty string.
 */
fun String.distanceToNow(context: Context, defaultFormatter: String? = "dd MMM yyyy 'at' KK:mm aa", isScreenTimeAgo: Boolean): String {
    var time: Date? = parseCreateGroupDate()
    if (time == null) {
        time = parseFollowedPostDate()
        if (time == null) {
            time = parseSimpleDate()
            if (time == null) {
                return ""
            }
        }
    }
    val now = Date()
    // This equals now.time, because formatDateToLong returns the date's own epoch millis.
    val diff = now.formatDateToLong(
        "yyyy-MM-dd HH:mm:ss",
        timeZone = TimeZone.getDefault()
    ) - time.time
    return when {
        // A future timestamp gives a negative diff, which lands here, rounds to zero or below, and
        // shows the just-now label.
        diff < HOUR_TO_MS -> {
            val minutes = diff.toDouble() / MINUTE_TO_MS
            Timber.d("minutes = $minutes")
            // The value is rounded, not truncated: 29 s is 0.48 min and shows just now, while 30 s
            // rounds to 1 minute. A diff of 59.5 min still shows "60" minutes because it is under
            // an hour.
            val minutesInt = minutes.roundToInt()
            when {
                minutesInt <= 0 -> context.getString(R.string.justNowLabel)
                minutesInt == 1 -> {
                    "$minutesInt ${context.getString(if (isScreenTimeAgo) R.string.timeMinuteLabel else R.string.minLabel)}"
                }
                else -> {
                    "$minutesInt ${context.getString(if (isScreenTimeAgo) R.string.timeMinutesLabel else R.string.minsLabel)}"
                }
            }
        }
        diff < DAY_TO_MS -> {
            val minutes = diff.toDouble() / HOUR_TO_MS
            Timber.d("hours = $minutes")
            val minutesInt = minutes.roundToInt()
            "$minutesInt ${context.getString(
                if (minutesInt == 1)
                    if (isScreenTimeAgo) R.string.timeHourLabel else R.string.hourLabel
                else {
                    if (isScreenTimeAgo) R.string.timeHoursLabel else R.string.hoursLabel
                }
            )}"
        }
        // From 1 to under 7 days, days are rounded, so 2.5 days shows 3. The isScreenTimeAgo flag
        // picks the longer time* labels.
        diff < WEEK_TO_MS -> {
            val minutes = diff.toDouble() / DAY_TO_MS
            Timber.d("minutes = $minutes")
            val minutesInt = minutes.roundToInt()
            "$minutesInt ${context.getString(
                if (minutesInt == 1)
                    if (isScreenTimeAgo) R.string.timeDayLabel else R.string.dayTimeLabel
                else {
                    if (isScreenTimeAgo) R.string.timeDaysLabel else R.string.daysTimeLabel
                }
            )}"
        }
        else -> {
            // At 7 days or more the absolute date is shown, formatted with getLocale().
            time.formatDateFollowPostDisplay(defaultFormatter ?: "dd MMM yyyy 'at' KK:mm aa")
        }
    }
}

fun String.distanceToNowFollow(context: Context, defaultFormatter: String? = "dd MMM yyyy 'at' KK:mm aa", isScreenTimeAgo: Boolean = true): String {
    // Both zoned parsers read the text in the zone named by TIMEZONE_SINGAPORE. The final
    // "yyyyMMdd" fallback still uses the default zone.
    val timeZone = TimeZone.getTimeZone(TIMEZONE_SINGAPORE)
    var time: Date? = parseCreateGroupDate(timeZone)
    if (time == null) {
        time = parseFollowedPostDate(timeZone)
        if (time == null) {
            time = parseSimpleDate()
            if (time == null) {
                return ""
            }
        }
    }
    val now = Date()
    val diff = now.time - time.time
    return when {
        diff < HOUR_TO_MS -> {
            val minutes = diff.toDouble() / MINUTE_TO_MS
            Timber.d("minutes = $minutes")
            // This variant truncates instead of rounding: 1 h 59 min shows 1 hour, and 59 s shows
            // just now.
            val minutesInt = minutes.toInt()
            when {
                minutesInt <= 0 -> context.getString(R.string.justNowLabel)
                minutesInt == 1 -> {
                    "$minutesInt ${context.getString(if (isScreenTimeAgo) R.string.minLabel else R.string.minLabel)}"
                }
                else -> {
                    "$minutesInt ${context.getString(if (isScreenTimeAgo) R.string.minsLabel else R.string.minsLabel)}"
                }
            }
        }
        diff < DAY_TO_MS -> {
            val minutes = diff.toDouble() / HOUR_TO_MS
            Timber.d("hours = $minutes")
            val minutesInt = minutes.toInt()
            "$minutesInt ${context.getString(
                if (minutesInt == 1)
                    if (isScreenTimeAgo) R.string.hourLabel else R.string.hourLabel
                else {
                    if (isScreenTimeAgo) R.string.hoursLabel else R.string.hoursLabel
                }
            )}"
        }
        diff < WEEK_TO_MS -> {
            val minutes = diff.toDouble() / DAY_TO_MS
            Timber.d("minutes = $minutes")
            val minutesInt = minutes.toInt()
            "$minutesInt ${context.getString(
                if (minutesInt == 1)
                    if (isScreenTimeAgo) R.string.dayTimeLabel else R.string.dayTimeLabel
                else {
                    if (isScreenTimeAgo) R.string.daysTimeLabel else R.string.daysTimeLabel
                }
            )}"
        }
        else -> {
            time.formatDateFollowPostDisplay(defaultFormatter ?: "dd MMM yyyy 'at' KK:mm aa")
        }
    }
}

fun String.distanceToNowLong(context: Context): String {
    // Only ISO-8601 with a Z and "yyyy-MM-dd" are accepted. Any other text gives an empty string.
    val time: Date = parseCreateGroupDate() ?: (parseSimpleDateYYYYMMDD() ?: return "")
    val now = Date()
    val diff = now.time - time.time
    return when {
        diff < HOUR_TO_MS -> {
            val minutes = diff.toDouble() / MINUTE_TO_MS
            Timber.d("minutes = $minutes")
            val minutesInt = minutes.roundToInt()
            when {
                minutesInt <= 0 -> context.getString(R.string.justNowLabel)
                minutesInt == 1 -> {
                    // Both plural forms pass the count and a unit title from TypeTimeCalendar into
                    // a formatted string resource.
                    context.getString(R.string.timeCreateGroupAgo, minutesInt, TypeTimeCalendar.getTittle(context, TypeTimeCalendar.MINUTE))
                }
                else -> {
                    context.getString(R.string.timesCreateGroupAgo, minutesInt, TypeTimeCalendar.getTittle(context, TypeTimeCalendar.MINUTE))
                }
            }
        }
        diff < DAY_TO_MS -> {
            val minutes = diff.toDouble() / HOUR_TO_MS
            Timber.d("hours = $minutes")
            val hours = minutes.roundToInt()
            context.getString(
                if (hours == 1) R.string.timeCreateGroupAgo
                    else R.string.timesCreateGroupAgo, hours, TypeTimeCalendar.getTittle(context, TypeTimeCalendar.HOUR)
            )
        }
        // Days are floored from 1 up to under 30 days, so 1.9 days shows 1 day.
        diff < MONTH_TO_MS -> {
            val day = diff.toDouble() / DAY_TO_MS
            Timber.d("days = $day")
            val days = Math.floor(day).toInt()
            context.getString(
                if (days == 1) R.string.timeCreateGroupAgo
                else R.string.timesCreateGroupAgo, days, TypeTimeCalendar.getTittle(context, TypeTimeCalendar.DAY)
            )
        }
        // Months are floored 30-day blocks: 45 days is 1.5, which shows 1 month. This holds up to
        // 360 days.
        diff < YEAR_TO_MS -> {
            val month = diff.toDouble()
            Timber.d("months = ${month / HOUR_TO_MS}")
            val months = Math.floor(month / MONTH_TO_MS).toInt()
            context.getString(
                if (months == 1) R.string.timeCreateGroupAgo
                else R.string.timesCreateGroupAgo, months, TypeTimeCalendar.getTittle(context, TypeTimeCalendar.MONTH)
            )
        }
        else -> {
            // Past 360 days, years are floored 360-day blocks, so 400 days shows 1 year.
            val year = (diff.toDouble() / YEAR_TO_MS)
            val years = Math.floor(year).toInt()
            context.getString(
                if (years == 1) R.string.timeCreateGroupAgo
                else R.string.timesCreateGroupAgo, years, TypeTimeCalendar.getTittle(context, TypeTimeCalendar.YEAR)
            )
        }
    }
}

/**
 * This returns monthAgo timestamps, with the current month first and each later one a month
 * earlier, keeping the current time of day. A negative count gives an empty list.
 */
fun getListMonthAgoHistory(monthAgo: Int): ArrayList<Long>  {
    val arr = ArrayList<Long>()
    val calendar = Calendar.getInstance()
    // Pinning the day to the 15th lets each one-month step back land on the same day number.
    // Without it, day 31 would be clamped in shorter months.
    calendar.set(Calendar.DAY_OF_MONTH, 15)
    for (i in 0 until monthAgo.coerceAtLeast(0)) {
        arr.add(calendar.timeInMillis)
        calendar.add(Calendar.MONTH, -1)
    }
    return arr
}

fun Date.formatDateToddMMYYYY(): String = formatDateStr("dd/MM/yyyy")

fun Date.formatSimpleDate(): String {
    return formatDateStr("yyyyMMdd")
}

fun Date.formatDateDailySpace(): String {
    return formatDateStr("dd MMM yyyy")
}
fun Date.formatLastUpdatedLocal(): String = formatDateStr("d MMMM yyyy h:mm aa")

fun Date.formatDateYYYYMMdd(): String = formatDateStr("yyyyMMdd")

fun Date.formatDialogDate(): String = formatDateStr("EEE, dd MMM yyyy")

fun Date.formatAnnouncementDate(): String = formatDateStr("MMM dd, yyyy")

fun Date.formatMarketBondDate(): String = formatDateStr("MMM dd yyyy")

/**
 * The locale is passed explicitly here. It matches formatDateStr's default.
 */
fun Date.formatDateFollowPostDisplay(format: String) = formatDateStr(format, locale = getLocale())

fun Date.formatDateBondDetail(): String = formatDateStr("ddMMMyy").uppercase()

fun Long.formatTransactionMonth(locale: Locale = Locale.getDefault()) = Date(this).formatDateStr("MMMM yyyy", locale)

fun Long.formatTransactionMonthApi() = Date(this).formatDateStr("yyyyMM")

fun String.parseSimpleDateYYYYMMDD(): Date? {
    return parseDate("yyyy-MM-dd")
}

fun String.parseSimpleDate(): Date? {
    return parseDate("yyyyMMdd")
}

fun String.parseContestDate(): Date? = parseDate("yyyyMMdd HH:mm:ss")

fun String.parseAnnouncementDate(): Date? = parseDate("dd MMM yyyy KK:mm aa")

fun String.parseDateDailySpace(): Date? = parseDate("dd MMM yyyy")

fun String.parseDateTradeTicket(): Date? = parseDate("yyyy-MM-dd")

fun String.parseFollowedPostDate(timeZone: TimeZone = TimeZone.getDefault()): Date? = parseDate("yyyy-MM-dd HH:mm:ss", timeZone)

/**
 * The quoted 'Z' is only a literal, so the GMT default is what makes the text read as UTC.
 */
fun String.parseCreateGroupDate(timeZone: TimeZone = TimeZone.getTimeZone("GMT")): Date? {
    return parseDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone)
}

fun String.parseSimpleDateCustom(format: String): Date? {
    return parseDate(format)
}

/**
 * Unlike parseSimpleDateCustom, this never returns null. Unparseable text gives the current time.
 */
fun String.parseSimpleDateCustomer(format: String, timeZone: TimeZone = getDefault()): Date {
    return parseDate(format, timeZone) ?: Date()
}

fun String.parseBondDate(): Date? = parseDate("yyyy-MM-dd'T'HH:mm")

fun Long.milliSecondToStringDate(dateFormat: String): String {
    return try {
        // This uses the raw device locale, not getLocale(), so month and day names follow the
        // system language. A bad pattern gives an empty string.
        val formatter = SimpleDateFormat(dateFormat, Locale.getDefault())
        val cal = Calendar.getInstance()
        cal.timeInMillis = this
        formatter.format(cal.time)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

fun getLocale(locale: Locale = Locale.getDefault()): Locale {
    // Matching is exact. Locale.JAPAN folds into Japanese, while zh_CN and zh_TW keep their own
    // locale. Any other locale, including plain "zh" or zh_HK, falls back to English.
    return if (locale == Locale.JAPANESE || locale == Locale.JAPAN) {
        Locale.JAPANESE
    } else if (locale == Locale.SIMPLIFIED_CHINESE) {
        Locale.SIMPLIFIED_CHINESE
    } else if (locale == Locale.TRADITIONAL_CHINESE) {
        Locale.TRADITIONAL_CHINESE
    } else {
        Locale.ENGLISH
    }
}

/**
 * Description convertStringToStringDate - convert a date String in inputPattern to a new format
 *
 * @param inputStr : String date
 * @param format : output format
 * @param outputLocale: output Locale
 * @param inputPattern: pattern of inputStr
 */

fun convertStringToStringDate(inputStr: String, format: String, outputLocale : Locale? = null, inputPattern: String = "yyyy-MM-dd"): String {
    return try {
        // The input is always parsed in Locale.US. Any failure returns inputStr unchanged, not an
        // empty string.
        val date = SimpleDateFormat(inputPattern, Locale.US).parse(inputStr) as Date
        formatDate(date, format, outputLocale) ?: ""
    } catch (e: Exception) {
        e.printStackTrace()
        inputStr
    }
}

/**
 * A null outputLocale means the device default locale.
 */
fun formatDate(date: Date, formatPattern: String, outputLocale: Locale? = null): String? {
    return SimpleDateFormat(formatPattern, outputLocale ?: Locale.getDefault()).format(date)
}

/**
 * The result holds 12 triples, starting with the current month and moving back: the first day and
 * the last day in formatValue, and the first day in formatDisplay.
 */
@Throws(ParseException::class)
fun getArrayDateOneYear(formatValue: String, formatDisplay: String): ArrayList<Triple<String, String, String>> {
    val result = ArrayList<Triple<String, String, String>>()
    val sdfValue = SimpleDateFormat(formatValue, Locale.getDefault())
    val sdfDisplay = SimpleDateFormat(formatDisplay, Locale.getDefault())
    val calendar = Calendar.getInstance()

    val fromCalendar = Calendar.getInstance()
    fromCalendar.set(Calendar.DAY_OF_MONTH, 1)
    val toCalendar = Calendar.getInstance()
    toCalendar.set(Calendar.DAY_OF_MONTH, toCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))

    calendar.set(Calendar.DAY_OF_MONTH, 1)

    val startFrom = sdfValue.format(fromCalendar.time)
    val endFrom   = sdfValue.format(toCalendar.time)
    val displayFrom = sdfDisplay.format(calendar.time)

    // Each calendar is round-tripped through its pattern, which drops any field the pattern lacks,
    // such as the time of day.
    fromCalendar.time = sdfValue.parse(startFrom)
    toCalendar.time = sdfValue.parse(endFrom)
    calendar.time = sdfDisplay.parse(displayFrom)

    for (i in 1..12) {
        result.add(Triple(sdfValue.format(fromCalendar.time),
            sdfValue.format(toCalendar.time),
            sdfDisplay.format(calendar.time)))
        fromCalendar.add(Calendar.MONTH, -1)
        toCalendar.add(Calendar.MONTH, -1)
        // Stepping back clamps only downward, so the last day must be raised again. 30 April minus
        // a month gives 30 March, and this line lifts it to 31 March.
        toCalendar.set(Calendar.DAY_OF_MONTH, toCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))

        calendar.add(Calendar.MONTH, -1)
    }
    return result
}

/**
 * With range 0 this gives the current month's first or last day. Each step of range moves one
 * month back.
 */
fun getRangeDateAgoToString(pattern: String, range: Int = 0, isFirstDayOfMonth: Boolean = false): String {
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    val cal = Calendar.getInstance()
    if (isFirstDayOfMonth) {
        cal.set(Calendar.DAY_OF_MONTH, 1)
    } else {
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
    }
    // The round trip through the pattern drops fields the pattern lacks before the month
    // arithmetic runs.
    cal.time = sdf.parse(sdf.format(cal.time))
    cal.add(Calendar.MONTH, -range)
    // When the month end is wanted, the maximum is set again after the step. Stepping back from 30
    // April lands on 30 March and is raised to 31 March.
    if (!isFirstDayOfMonth) cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH))
    return sdf.format(cal.time)
}

/**
 * English parsing and formatting helpers. Each one builds its own formatter per call.
 */
object TimeUtils {
    private const val LAST_UPDATE_PATTERN = "dd MMMM yyyy hh:mm aa"
    private const val PROCESS_DATE_PATTERN = "yyyyMMdd"
    private const val MONTH_SPINNER_PATTERN = "MMM yyyy"
    private const val CALENDAR_EVENT_PATTERN = "yyyyMMdd HH:mm:ss"

    /** The local time of the last refresh, in the English last-update label form. */
    @get:JvmName("lastUpdateTimeLocalValue")
    val lastUpdateTimeLocal: String
        get() = getLastUpdateTimeLocal()

    fun getLastUpdateTimeLocal(): String = Date().formatDateStr(LAST_UPDATE_PATTERN, ENGLISH)

    /**
     * A null date formats the current time.
     */
    fun format(date: Date?, pattern: String): String = (date ?: Date()).formatDateStr(pattern, ENGLISH)

    /**
     * The time is formatted in UTC, with the Z written as a literal, so 0 gives
     * "1970-01-01T00:00:00.000Z".
     */
    fun convertTimeToStringDateISO8601(time: Long): String =
        Date(time).formatDateStr("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", ENGLISH, TimeZone.getTimeZone("UTC"))

    /** Parses a server process date ("yyyyMMdd"); an unparseable one gives the current date. */
    fun getSimpleDateTimeFormat(dateStr: String): Date =
        dateStr.parseDateEnglish(PROCESS_DATE_PATTERN) ?: Date()

    /** Turns a date shown as "dd MMM yyyy" into [pattern]; unparseable text is returned unchanged. */
    fun convertDateToString(pattern: String, dateStr: String): String =
        dateStr.parseDateEnglish(DATE_US)?.formatDateStr(pattern, ENGLISH) ?: dateStr

    /** "MMM yyyy" (the month spinners) to "yyyyMM". */
    fun convertDateStringToYYYYMMEnglish(monthStr: String?): String =
        convertDateStringTo(monthStr.orEmpty(), "yyyyMM")

    /** "MMM yyyy" (the month spinners) to [pattern]. */
    fun convertDateStringTo(monthStr: String, pattern: String): String =
        monthStr.parseDateEnglish(MONTH_SPINNER_PATTERN)?.formatDateStr(pattern, ENGLISH) ?: monthStr

    /**
     * Parsing and formatting are both in English. Text that does not parse is returned unchanged.
     */
    fun convertDate(dateStr: String, fromPattern: String, toPattern: String): String =
        dateStr.parseDateEnglish(fromPattern)?.formatDateStr(toPattern, ENGLISH) ?: dateStr

    /** "yyyyMM" to "MMM yyyy" in the app's locale. */
    fun convertYYYYMMTODateMMMYYYY(yearMonth: String): String =
        yearMonth.parseDateEnglish("yyyyMM")?.formatDateStr(MONTH_SPINNER_PATTERN) ?: yearMonth

    fun convertYYYYMMTODateMMMYYYYLocaleEnglish(yearMonth: String): String =
        yearMonth.parseDateEnglish("yyyyMM")?.formatDateStr(MONTH_SPINNER_PATTERN, ENGLISH) ?: yearMonth

    /** "yyyyMMdd" to "dd MMM yyyy"; throws [ParseException] when the text cannot be parsed. */
    fun convertStringYYYYMMDDtoDate(dateStr: String?): String {
        // A null input is treated as empty text, which does not parse and throws ParseException.
        val date = SimpleDateFormat(PROCESS_DATE_PATTERN, ENGLISH).parse(dateStr.orEmpty())
            ?: throw ParseException(dateStr, 0)
        return date.formatDateStr(DATE_US, ENGLISH)
    }

    /** A market calendar date string; an unparseable one gives the current time. */
    fun convertStringToCalendar(dateStr: String): Calendar = Calendar.getInstance().apply {
        // The calendar starts at the current time and is only overwritten when parsing succeeds.
        dateStr.parseDateEnglish(CALENDAR_EVENT_PATTERN)?.let { time = it }
    }

    /**
     * The two dates are compared by year and day of year in the default Calendar zone. 23:59 and
     * 00:01 on the next day count as different days.
     */
    fun isSameDay(first: Date, second: Date): Boolean {
        val c1 = Calendar.getInstance().apply { time = first }
        val c2 = Calendar.getInstance().apply { time = second }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
                c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    fun isToday(date: Date): Boolean = isSameDay(date, Date())

    /**
     * Only ParseException is caught, so an illegal pattern still throws IllegalArgumentException
     * to the caller. Parsing uses the default time zone.
     */
    private fun String.parseDateEnglish(pattern: String): Date? = try {
        SimpleDateFormat(pattern, ENGLISH).parse(this)
    } catch (e: ParseException) {
        null
    }
}
