/*
 * Resolves three margin labels from string resources through the caller's Context, for an
 * account-detail screen, and returns them in a new list on each call.
 */
package com.fenlaza.pmobile3.viewmodels.accountdetails

import android.content.Context

import androidx.lifecycle.ViewModel

import com.fenlaza.pmobile3.R

import java.util.ArrayList

import kotlin.collections.arrayListOf

class AccountDetailFeatureViewModel : ViewModel() {

    /**
     * The order is fixed: excess/deficit, then portfolio initial margin, then utilization. The
     * list is built fresh, so a caller can change it without affecting later calls.
     */
    fun getAccountDetailFirst(context: Context): ArrayList<String> {
        val firstList = arrayListOf<String>()
        firstList.add(context.getString(R.string.marginExcessDeficitLabelFX))
        firstList.add(context.getString(R.string.portfolioIntialMarginLabelFX))
        firstList.add(context.getString(R.string.marginUtilizationLabelFX))
        return firstList
    }

    fun getAccountDetailSecond(context: Context): ArrayList<String> {
        return arrayListOf<String>()
    }

    fun getAccountDetailThird(context: Context): ArrayList<String> {
        return arrayListOf<String>()
    }
}
