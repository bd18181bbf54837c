/*
 * Applies a finished post privacy change to the profile's adapter and shows a confirmation toast.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.account.profilescreen

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel
import com.fenlaza.pmobile3.ui.customview.showCustomToast

internal class PrivacyUpdateHandler(private val profile: TabPostsProfile) :
    (PostDetailResponse?, Any?) -> Unit {
    /**
     * The response is ignored; unless data is a Pair with an Int first and a PostModel second,
     * nothing happens.
     */
    override fun invoke(p1: PostDetailResponse?, data: Any?) {
        (data as? Pair<*, *>)?.also {
            (it.first as? Int)?.also { _ ->
                (it.second as? PostModel)?.also { postModel ->
                    profile.followAdapter?.updateItemPrivacy(postModel)
                    showCustomToast(profile.activity, profile.getString(R.string.postPrivacyLabel))
                }
            }
        }
    }
}
