/*
 * Two inbox tabs, each pointing to the string resource of its tab label.
 */
package com.fenlaza.pmobile3.constant

import androidx.annotation.StringRes
import com.fenlaza.pmobile3.R

enum class TabInboxType(@StringRes val stringSrc: Int) {
    ANNOUNCEMENT(R.string.announcement),
    LATESTUPDATES(R.string.latestUpdates)
}
