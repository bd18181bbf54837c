/*
 * Handles each page of bookmarked posts. Only on the first delivery does an empty response show
 * the no-data layout, hide the list and notify a parent AccountInfoTab. Unless mIsReBookmark is
 * set, posts are then sorted by saveDate and filtered to active ones before being appended to the
 * adapter. While the adapter holds fewer than ten items and more pages remain, the next page is
 * requested, so deliveries can chain further loads.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import android.view.View
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PostStatus
import com.fenlaza.pmobile3.databinding.FragmentTabBookmarksBinding
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostData
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.ui.screens.auth.login.account.AccountInfoTab
import com.fenlaza.pmobile3.utils.parseDate

internal class TabBookmarksPostDataHandler(
    private val bookmarks: TabBookmarks,
    private val binding: FragmentTabBookmarksBinding
) : Function1<PostData?, Unit> {
    override fun invoke(postData: PostData?) {
        // After the first delivery this is always false, so later calls hide the placeholder and
        // show the list even when a page is empty.
        val isNoData = bookmarks.mIsFirstLaunch && postData?.response.isNullOrEmpty()
        binding.iclLayoutNodata.root.visibility = if (isNoData) View.VISIBLE else View.GONE

        (bookmarks.parentFragment as? AccountInfoTab)?.setUpNodataLayout(isNoData)

        if (isNoData) {
            binding.iclLayoutNodata.tvNodata.text = bookmarks.getString(R.string.bookmarkNodataCurrentlyLabel)
        }
        binding.recyclerFlow.visibility = if (isNoData) View.GONE else View.VISIBLE
        bookmarks.mIsFirstLaunch = false
        if (!bookmarks.mIsReBookmark) {
            // Most recently saved first, then only active posts
            val posts =
                postData?.response?.sortedWith(Comparator<PostModel> { s1, s2 ->
                    compareValues(
                        s2.saveDate
                            ?.parseDate("yyyy-MM-dd HH:mm:ss")?.time,
                        s1.saveDate
                            ?.parseDate("yyyy-MM-dd HH:mm:ss")?.time
                    )
                })
                    ?.filter { it.status == PostStatus.ACTIVE.status }
            bookmarks.followAdapter?.addMoreItems(posts ?: listOf())
            // Keep loading pages while the list is still short
            val itemCount = bookmarks.followAdapter?.itemCount
            val page = bookmarks.mPage
            if (itemCount != null && page != null && itemCount < 10) {
                // With mPage 2, totalPage 3 and 6 items, page 3 is requested. With mPage 3 nothing
                // more loads, and a null postData gives 0, which stops loading.
                if (page < (postData?.totalPage ?: 0)) {
                    bookmarks.loadBookmarks(if (null != bookmarks.mPage) bookmarks.mPage!! + 1 else 1)
                }
            }
        }
        bookmarks.checkShowEmptyLayout()
    }
}
