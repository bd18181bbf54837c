/*
 * Three corporate action categories, each with an explicit index from 0 to 2 that matches its
 * declaration order. getTitle maps each entry to its localized label.
 */
package com.fenlaza.pmobile3.constant

import android.content.Context
import com.fenlaza.pmobile3.R

enum class CorporateActionTypes(val index: Int) {
    UP_COMING(index = 0),
    E_CORPORATE(index = 1),
    CASH_DIVIDENDS(index = 2);

    companion object {
        fun getTitle(context: Context, type: CorporateActionTypes): String {
            // The when is exhaustive over the enum, so adding an entry without a matching label
            // branch fails to compile.
            return when (type) {
                UP_COMING -> context.getString(R.string.up_coming_corporate_action_label)
                E_CORPORATE -> context.getString(R.string.e_corp_corporate_action_label)
                CASH_DIVIDENDS -> context.getString(R.string.cash_corporate_action_label)
            }
        }

    }
}
