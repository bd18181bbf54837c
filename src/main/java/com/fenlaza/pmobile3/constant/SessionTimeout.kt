/*
 * Session timeout choices in minutes, each with a formatted label, plus a lookup that falls back
 * to no timeout.
 */
package com.fenlaza.pmobile3.constant

import android.content.Context
import com.fenlaza.pmobile3.R

/**
 * Session timeout chosen locally, in minutes.
 */
enum class SessionTimeout(val minutes: Int) {
    NO_SESSION_TIMEOUT(0);

    /**
     * Fills the minutes into the label resource, so NO_SESSION_TIMEOUT is shown with 0.
     */
    fun getTitle(context: Context): String =
        String.format(context.getString(R.string.minutesPlusLabel), minutes)

    companion object {
        // There is only one entry, so every minutes value returns NO_SESSION_TIMEOUT.
        fun getOrDefault(minutes: Int): SessionTimeout =
            values().firstOrNull { it.minutes == minutes } ?: NO_SESSION_TIMEOUT
    }
}
