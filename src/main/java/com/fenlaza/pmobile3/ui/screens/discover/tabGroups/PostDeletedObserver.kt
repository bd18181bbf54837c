/*
 * Reacts to a successful post deletion by removing the post from the follow adapter and showing a
 * "post deleted" toast on the tab's activity.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast

internal class PostDeletedObserver(private val tabGroup: TabGroup) :
    Function2<BaseResponseModel?, Any?, Unit> {
    override fun invoke(p1: BaseResponseModel?, item: Any?) {
        // item must be the post's adapter position as an Int, or the cast throws
        // ClassCastException.
        tabGroup.followAdapter?.removeItem(item as Int)
        showCustomToast(
            activity = tabGroup.activity,
            message = tabGroup.getString(R.string.postDeletedLabel)
        )
    }
}
