/*
 * Switches the quote panel to its error state on any error: the quotes group is hidden and the
 * error group shown, without inspecting the exception.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.taskcentre

import android.view.View
import com.fenlaza.pmobile3.network.exception.AppException

internal class TaskCentreErrorObserver(private val screen: TaskCentreScreen) :
    Function1<AppException?, Boolean> {

    override fun invoke(exception: AppException?): Boolean {
        screen.mBinding?.apply {
            iclQuotes.groupQuotes.visibility = View.GONE
            iclQuotes.groupError.visibility = View.VISIBLE
        }
        // Returns true in every case.
        return true
    }
}
