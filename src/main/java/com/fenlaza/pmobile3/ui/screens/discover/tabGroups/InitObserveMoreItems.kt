/*
 * Handles a page of posts loaded by scrolling. It logs the item count, sends a community action
 * that reports HAVE_JOINED when the page holds at least one post and HAVE_NOT_JOINED otherwise,
 * and then appends the posts to the follow adapter.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import com.fenlaza.pmobile3.constant.MarketoActionKey
import com.fenlaza.pmobile3.marketo.MarketoManager
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostResponse

import timber.log.Timber

internal class InitObserveMoreItems(private val tabGroup: TabGroup) :
    Function1<PostResponse?, Unit> {
    override fun invoke(response: PostResponse?) {
        Timber.d("LoadMoreScrollListener: api items = ${response?.data?.response?.size ?: 0}")
        MarketoManager.sendAction(
            MarketoActionKey.COMMUNITY.action,
            MarketoActionKey.JOINED_GROUP.action,
            (if (response != null && response.data != null && response.data?.response != null && response.data?.response?.isNotEmpty()!!) MarketoActionKey.HAVE_JOINED.action else MarketoActionKey.HAVE_NOT_JOINED.action)
        )
        // A null response or null data still calls addMoreItems, with an empty list.
        tabGroup.followAdapter?.addMoreItems(response?.data?.response ?: emptyList())
    }
}
