/*
 * Text size choices, each with its stored code and a label resource, plus a lookup that falls back
 * to REGULAR.
 */
package com.fenlaza.pmobile3.constant

import com.fenlaza.pmobile3.R

enum class FrontSize(val front: String, val resName: Int) {
    REGULAR("REGULAR", R.string.regularLabel),
    LARGE("LARGE", R.string.largeLabel);

    companion object {
        /**
         * Matches the stored code exactly, so "large" or any unknown string yields REGULAR.
         */
        fun getOrDefault(front: String): FrontSize = values().firstOrNull { it.front == front } ?: REGULAR
    }
}
