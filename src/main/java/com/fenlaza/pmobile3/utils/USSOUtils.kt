/*
 * Stateless helpers for weekday-aware date strings, time to expiry in years, sign prefixes, dollar
 * formatting, view margins and Black-Scholes option math. CND feeds OpriceBS, which
 * impliedVolatility calls repeatedly; calDGVBS reuses the same d1 and d2 terms. Type 0 is a call;
 * OpriceBS treats 1 as a put and other types as zero, while calDGVBS treats every non-zero type as
 * a put.
 */
package com.fenlaza.pmobile3.utils

import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.model.usso.model.OptionGreeks
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sqrt

object USSOUtils {
    /**
     * Despite the name, this formats the next weekday from now, so a Friday run yields the
     * following Monday.
     */
    fun getDateTodayYYYYMMDD() = SimpleDateFormat("yyyyMMdd").format(getDateNotWeekend(getCurrentDateTime()))

    /**
     * Adds one day before formatting, so on a month's last day this returns the next month.
     */
    fun getMonthYYYYMM() = SimpleDateFormat("yyyyMM").format(getCurrentDateTime().time + 86400000L)

    /**
     * Only the weekday of date is read, and the offset is added to the current time. Friday adds
     * three days and Saturday adds two, landing on Monday; other days add one.
     */
    fun getDateNotWeekend(date: Date): Long {
        return when (date.formatDateStr("EE")) {
            "Fri" -> getCurrentDateTime().time + 259200000L
            "Sat" -> getCurrentDateTime().time + 172800000L
            else -> getCurrentDateTime().time + 86400000L
        }
    }


    fun getCurrentDateTime(): Date {
        return Calendar.getInstance().time
    }

    fun getStringWithTwoSlash(text: String): String {
        val string = StringBuilder(text)
        println(string.length)

        return string.toString()
    }

    /**
     * Parses the expiry at midnight in the EST zone, adds a day, subtracts now, truncates to whole
     * days, adds one and converts to years. For example, 36 hours left gives 1 + 1 = 2 days, which
     * is 2/365 ≈ 0.00548. A parse failure returns 0.0.
     */
    fun calculateExpiryDate(expiryDateString: String): Double {
        return try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            dateFormat.timeZone = TimeZone.getTimeZone("EST")
            val futureDate = dateFormat.parse(expiryDateString)
            val today = Calendar.getInstance().timeInMillis

            val diffTime = futureDate.time + TimeUnit.HOURS.toMillis(24) - today
            val diffDays = TimeUnit.DAYS.convert(diffTime, TimeUnit.MILLISECONDS) + 1
            diffDays.toDouble() / 365
        }catch (e: Exception){
            0.0
        }
    }

    /**
     * "5" becomes "+5", while "-3" and the zero forms stay unchanged.
     */
    fun getTextWithSignal(value: String): String {
        return if (value == "0" || value == "0%" || value == "-" || value.contains("-")) {
            value
        } else {
            "+$value"
        }
    }

    /**
     * Polynomial approximation of the standard normal cumulative distribution. It computes the
     * value for |x> and mirrors it as 1 - result when x is not positive.
     */
    fun CND(x: Double): Double {
        val x1: Double = abs(x)
        val k = 1.0 / (1.0 + 0.2316419 * x1)
        val a1 = 0.31938153
        val a2 = -0.356563782
        val a3 = 1.781477937
        val a4 = -1.821255978
        val a5 = 1.330274429
        val result = 1.0 - 1.0 / sqrt(2.0 * Math.PI) * exp(-x1.pow(2.0) * 0.5) * (a1 * k + a2 * k.pow(2.0) + a3 * k.pow(3.0) + a4 * k.pow(4.0) + a5 * k.pow(5.0))
        return if (x > 0) {
            result
        } else {
            1.0 - result
        }
    }

    /**
     * Black-Scholes price with a continuous rate and time in years. Sigma and time must be
     * positive, because d1 divides by sigma·sqrt(time).
     */
    fun OpriceBS(spot: Double, strike: Double, type: Int, sigma: Double, time: Double, rate: Double): Double {
        val d1 = (ln(spot / strike) + (rate + (sigma * sigma) / 2.0) * time) / (sigma * sqrt(time))
        val d2 = d1 - sigma * sqrt(time)

        return when (type) {
            0 -> spot * CND(d1) - strike * exp(-rate * time) * CND(d2)
            1 -> strike * exp(-rate * time) * CND(-d2) - spot * CND(-d1)
            else -> 0.0
        }
    }

    /**
     * Finds the volatility whose model price equals the bid/ask midpoint. It returns 0.0 when that
     * midpoint lies outside the prices at sigma 0.01 and 100, when no grid cell brackets it, or
     * after 50 steps without converging.
     */
    fun impliedVolatility(spot: Double, strike: Double, type: Int, bid: Double, ask: Double, time: Double, rate: Double): Double {
        val sigmaLow = 0.01
        val sigmaHigh = 100.0
        val targetLow = OpriceBS(spot, strike, type, sigmaLow, time, rate)
        val targetHigh = OpriceBS(spot, strike, type, sigmaHigh, time, rate)
        val precision = 0.000000005
        val high = (ask + bid) / 2.0
        val midHigh = Math.abs(high)

        if ((targetLow - high) * (high - targetHigh) < 0) {
            return 0.0
        }

        // 500 volatilities from 0.01 to 100, about 0.2004 apart. The scan stops at the first
        // adjacent pair whose prices straddle or touch the midpoint.
        val lstSigmaLow = (0..499).map { sigmaLow + (sigmaHigh - sigmaLow) * it.toDouble() / 499 }
        var index = 0
        while (index < lstSigmaLow.size - 1) {
            if ((OpriceBS(spot, strike, type, lstSigmaLow[index], time, rate) - high) * (OpriceBS(spot, strike, type, lstSigmaLow[index + 1], time, rate)
                            - high) > 0
            ) {
                index += 1
            } else {
                break
            }
        }
        if (index == lstSigmaLow.size - 1) {
           return 0.0
        }
        var sigmaL = lstSigmaLow[index]
        var sigmaH = lstSigmaLow[index + 1]
        var targetSigmaL = OpriceBS(spot, strike, type, sigmaL, time, rate)
        var targetSigmaH = OpriceBS(spot, strike, type, sigmaH, time, rate)
        var i = 0
        val maxIteration = 50
        while (i < maxIteration) {
            i += 1
            val midTargetLow = Math.abs(targetSigmaL)
            val midTargetHigh = Math.abs(targetSigmaH)
            val deltaTargetLow = midTargetLow - high
            val deltaTargetHigh = midTargetHigh - high
            var sigmaM: Double
            // When both end prices exceed 1 and each is more than 1% off target, this interpolates
            // toward the closer end. For example, deltas 1 and 3 with sigmas 0.2 and 0.4 give
            // (1·0.4 + 3·0.2)/4 = 0.25. Otherwise it bisects.
            if (midTargetLow > 1 && midTargetHigh > 1 && Math.abs(deltaTargetLow) / high > 0.01 && Math.abs(deltaTargetHigh) / high > 0.01) {
                sigmaM = (Math.abs(deltaTargetLow) * sigmaH + Math.abs(deltaTargetHigh) * sigmaL) / (Math.abs(deltaTargetLow) + Math.abs(deltaTargetHigh))
            } else {
                sigmaM = (sigmaL + sigmaH) / 2.0
            }
            val targetSigmaM = OpriceBS(spot, strike, type, sigmaM, time, rate)
            val midTargetSigma = Math.abs(Math.abs(targetSigmaM))
            if (Math.abs(midTargetSigma - midHigh) / midHigh < precision) {
                return sigmaM
            } else if ((targetSigmaL - high) * (targetSigmaM - high) > 0) {
                targetSigmaL = OpriceBS(spot, strike, type, sigmaM, time, rate)
                sigmaL = sigmaM
            } else {
                targetSigmaH = OpriceBS(spot, strike, type, sigmaM, time, rate)
                sigmaH = sigmaM
            }
        }

        return 0.0
    }

    /**
     * Returns all-zero Greeks unless spot, strike, sigma and time are all positive. Theta is per
     * day (divided by 365), rho is per one percent (divided by 100), and vega is unscaled.
     */
    fun calDGVBS(spot: Double, strike: Double, type: Int, sigma: Double, time: Double, rate: Double): OptionGreeks {
        var delta = 0.0
        var gamma = 0.0
        var vega = 0.0
        var theta = 0.0
        var rho = 0.0

        if (spot > 0.0 && strike > 0.0 && sigma > 0.0 && time > 0.0) {
            val d1 = (ln(spot / strike) + (rate + (sigma * sigma) / 2) * time) / (sigma * sqrt(time))
            val d2 = d1 - (sigma * sqrt(time))
            val pdft = 1 / sqrt(2 * PI) * exp(-0.5 * d1 * d1)

            if (type == 0) {
                delta = CND(d1)
                gamma = pdft / (spot * sigma * sqrt(time))
                vega = spot * pdft * sqrt(time)
                theta = -(spot * sigma * normPdf(d1) / (2 * sqrt(time))) / 365 - rate * strike * exp(-rate * time) * CND(d2) / 365
                rho = strike * time * exp(-rate * time) * CND(d2) / 100
            } else {
                delta = -CND(-d1)
                gamma = pdft / (spot * sigma * sqrt(time))
                vega = spot * pdft * sqrt(time)
                theta = -(spot * sigma * normPdf(d1) / (2 * sqrt(time))) / 365 + rate * strike * exp(-rate * time) * CND(-d2) / 365
                rho = -strike * time * exp(-rate * time) * CND(-d2) / 100
            }
        }

        return OptionGreeks(delta, gamma, vega, theta, rho)
    }

    fun normPdf(x: Double) = exp(-0.5 * x.pow(2.0)) / sqrt(2 * PI)

    fun Date.toString(format: String, locale: Locale = Locale.getDefault()): String {
        val formatter = SimpleDateFormat(format, locale)
        return formatter.format(this)
    }

    /**
     * type is a DecimalFormat pattern, so "#,##0.00" turns 1234.5 into "$1,234.50".
     */
    fun getValueWithDollarIcon(value: Double, type:String): String {
        val formatter =  DecimalFormat(type)
        return "$${formatter.format(value)}"
    }

    /**
     * The view must have MarginLayoutParams or the cast throws. Omitted sides reset to 0, and
     * reassigning layoutParams makes the view apply the new margins.
     */
    fun View.setMargin(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
        val p = layoutParams as ViewGroup.MarginLayoutParams
        p.leftMargin = left
        p.topMargin = top
        p.rightMargin = right
        p.bottomMargin = bottom
        layoutParams = p
    }

}
