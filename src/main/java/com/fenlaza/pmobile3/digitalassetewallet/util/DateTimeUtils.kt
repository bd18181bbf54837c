/*
 * Helpers for current epoch seconds, for debug-logging the gap between two dates split into years
 * through seconds with Joda-Time, and for reducing a locale to one of four supported ones.
 */
package com.fenlaza.pmobile3.digitalassetewallet.util

import java.util.Date
import java.util.Locale

import org.joda.time.Period
import org.joda.time.PeriodType

import timber.log.Timber

object DateTimeUtils {

    fun currentTimestampLocal(): Long {
        // Integer division drops the milliseconds, so 12999 ms gives 12.
        return System.currentTimeMillis() / 1000
    }

    fun printDifference(startDate: Date, endDate: Date) {
        val p = Period(startDate.time, endDate.time, PeriodType.yearMonthDayTime())
        Timber.d(
            p.years.toString() + " years, " + p.months + " months, " + p.days + " days, " + p.hours
                    + " hours, " + p.minutes + " minutes, " + p.seconds + " seconds%n"
        )
    }

    fun getLocale(locale: Locale = Locale.getDefault()): Locale {
        return when (locale) {
            // Locale equality compares language, country and variant, so zh_HK or en_GB end up as
            // ENGLISH.
            Locale.JAPANESE, Locale.JAPAN -> Locale.JAPANESE
            Locale.SIMPLIFIED_CHINESE -> Locale.SIMPLIFIED_CHINESE
            Locale.TRADITIONAL_CHINESE -> Locale.TRADITIONAL_CHINESE
            else -> Locale.ENGLISH
        }
    }
}
