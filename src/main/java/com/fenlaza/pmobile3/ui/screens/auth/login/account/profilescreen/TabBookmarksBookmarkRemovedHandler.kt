/*
 * Reacts to a finished bookmark removal. When the callback data is a BookMarkRequest, it drops the
 * item at the request's position from the adapter, shows a toast and publishes the post id under
 * KEY_REMOVE_BOOKMARK through the activity's fragment manager. The empty-layout check then runs
 * for any payload.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.local.KEY_REMOVE_BOOKMARK
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.request.BookMarkRequest
import com.fenlaza.pmobile3.ui.customview.showCustomToast

internal class TabBookmarksBookmarkRemovedHandler(private val bookmarks: TabBookmarks) : Function2<BaseResponseModel?, Any?, Unit> {
    override fun invoke(baseResponseModel: BaseResponseModel?, data: Any?) {
        (data as? BookMarkRequest)?.let {
            bookmarks.followAdapter?.removeItem(it.position)
            bookmarks.activity?.showCustomToast(bookmarks.getString(R.string.postBookmarkRemovedLabel))
            bookmarks.activity?.supportFragmentManager?.setFragmentResult(
                KEY_REMOVE_BOOKMARK,
                bundleOf("PostId" to it.postId)
            )
            // Shared with TabBookmarksPostDataHandler, which stops appending loaded posts once
            // this is true.
            bookmarks.mIsReBookmark = true
        }
        bookmarks.checkShowEmptyLayout()
        // This reads the stored flag, so the Mambo event is also sent for a payload that is not a
        // request, as long as an earlier removal set the flag.
        if (bookmarks.mIsReBookmark) {
            bookmarks.mMamboViewModel.onMamboSubmit(
                MamboModel(
                    verb = VerbType.BOOKMARK_POST.verb,
                    groupName = bookmarks.groupName ?: "",
                    authorUserName = bookmarks.authorUserName ?: ""
                )
            )
        }
    }
}
