/*
 * Extensions that show unread counts on TabLayout tabs and recolor tab titles when tabs are
 * selected. Counts go either onto Material's built-in badge, through badgeCount or setBadgeCount,
 * or onto a TextView inside the tab's custom layout, through setCustomBadge. Both setCustomBadge
 * and the selection listener look up views with the ids badge and title in the tab's custom view,
 * and leave tabs without a custom view unchanged.
 */
package com.fenlaza.pmobile3.extensions

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import com.fenlaza.pmobile3.R

var TabLayout.Tab.badgeCount: Int?
    get() {
        // Null when no badge is attached to the tab.
        return badge?.number
    }
    set(value) {
        // Zero, negative and null counts all remove the badge instead of showing it.
        if (value != null && value > 0) {
            with(getOrCreateBadge()) {
                number = value
            }
        } else {
            removeBadge()
        }
    }

fun TabLayout.Tab.setBadgeCount(badgeCount: Int?, background: Int? = null, offset: Int = 20) {
    if (badgeCount != null && badgeCount > 0) {
        with(getOrCreateBadge()) {
            number = badgeCount
            this.verticalOffset = offset
            this.horizontalOffset = offset
            this.badgeTextColor = Color.WHITE
            // Limits the badge to three characters, so larger numbers are shown in shortened form.
            this.maxCharacterCount = 3

            if (background != null) {
                this.backgroundColor = background
            }
        }
    } else {
        removeBadge()
    }
}

fun TabLayout.Tab.setCustomBadge(count: Int?) {
    customView?.findViewById<TextView>(R.id.badge)?.let { badge ->
        if (count != null && count > 0) {
            view.findViewById<View>(R.id.space)?.isVisible = true
            (badge.parent as? CardView)?.isVisible = true
            // Counts of 100 or more show a fixed label from resources instead of digits: 99 shows
            // "99", while 150 shows the label.
            if (count >= 100) {
                badge.text = badge.context.getString(R.string.notifyCountMaxLabel)
            } else {
                badge.text = count.toString()
            }
        } else {
            view.findViewById<View>(R.id.space)?.isVisible = false
            (badge.parent as? CardView)?.isVisible = false
        }
    }
}

fun getCustomTabSelectedListener() = object : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.title)?.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorSubText))
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.findViewById<TextView>(R.id.title)?.apply {
            setTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
        }
    }
}
