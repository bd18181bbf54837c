/*
 * Extends GregorianCalendar so that a calendar held in one zone can be read back as a Date or
 * string showing that zone's wall-clock time. The constructors only pass through to
 * GregorianCalendar. The helpers go through toZonedDateTime, and toNormalDate rebuilds those
 * fields in the device's default zone.
 */
package com.fenlaza.pmobile3.utils

import com.fenlaza.pmobile3.constant.TIMEZONE_US
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone

class TimeZoneCalendar : GregorianCalendar {
    constructor() : super()
    constructor(zone: TimeZone?) : super(zone)
    constructor(aLocale: Locale?) : super(aLocale)
    constructor(zone: TimeZone?, aLocale: Locale?) : super(zone, aLocale)
    constructor(year: Int, month: Int, dayOfMonth: Int) : super(year, month, dayOfMonth)
    constructor(year: Int, month: Int, dayOfMonth: Int, hourOfDay: Int, minute: Int) : super(
        year,
        month,
        dayOfMonth,
        hourOfDay,
        minute
    )

    constructor(
        year: Int,
        month: Int,
        dayOfMonth: Int,
        hourOfDay: Int,
        minute: Int,
        second: Int
    ) : super(year, month, dayOfMonth, hourOfDay, minute, second)

    /**
     * The result keeps the calendar zone's fields from year to second but is interpreted in the
     * default zone, so its instant differs from getTime() by the gap between the two offsets.
     * Sub-second parts are dropped.
     */
    fun timeZoneDate(): Date {
        val time = toZonedDateTime()
        return time.toNormalDate()
    }

    fun timeZoneMills(): Long {
        return timeZoneDate().time
    }

    fun formatTimeZoneDateStr(format: String, locale: Locale = Locale.getDefault()): String {
        return try {
            // An invalid pattern or any formatting failure yields an empty string.
            toZonedDateTime().format(DateTimeFormatter.ofPattern(format, locale))
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        fun newYork(): TimeZoneCalendar {
            return TimeZoneCalendar(TimeZone.getTimeZone(TIMEZONE_US), Locale.US)
        }
    }
}

// Builds a Date in the default time zone with the same wall-clock fields as this ZonedDateTime
fun ZonedDateTime.toNormalDate(): Date {
    return GregorianCalendar(year, monthValue - 1, dayOfMonth, hour, minute, second).time
}

fun TimeZoneCalendar.formatDateDailySpace(): String {
    return this.formatTimeZoneDateStr("dd MMM yyyy")
}
