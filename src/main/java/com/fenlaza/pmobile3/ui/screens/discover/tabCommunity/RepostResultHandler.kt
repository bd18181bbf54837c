/*
 * Runs after a repost succeeds. It sends the new post under one bundle key to four fragment-result
 * listeners: follow, group, post tab and post detail. It then adds the post to the shared repost
 * ViewModel, switches the dashboard to the community data and pops back to the dashboard.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.local.KEY_UPDATE_FOLLOW_AFTER_REPOST
import com.fenlaza.pmobile3.local.KEY_UPDATE_GROUP_AFTER_REPOST
import com.fenlaza.pmobile3.local.KEY_UPDATE_POST_DETAIL_AFTER_REPOST
import com.fenlaza.pmobile3.local.KEY_UPDATE_TAB_POST_AFTER_REPOST
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostDetailResponse

class RepostResultHandler(
    private val screen: WritePostScreen
) : (PostDetailResponse?) -> Unit {
    override fun invoke(response: PostDetailResponse?) {
        screen.run {
            // Each result carries response?.data, null when missing. All four are skipped if the
            // screen has no activity.
            activity
                ?.supportFragmentManager
                ?.setFragmentResult(
                    KEY_UPDATE_FOLLOW_AFTER_REPOST,
                    bundleOf("BUNDLE_ARG_REPOST" to response?.data)
                )

            activity?.supportFragmentManager?.setFragmentResult(
                KEY_UPDATE_GROUP_AFTER_REPOST,
                bundleOf("BUNDLE_ARG_REPOST" to response?.data)
            )

            activity?.supportFragmentManager?.setFragmentResult(
                KEY_UPDATE_TAB_POST_AFTER_REPOST,
                bundleOf("BUNDLE_ARG_REPOST" to response?.data)
            )

            activity?.supportFragmentManager?.setFragmentResult(
                KEY_UPDATE_POST_DETAIL_AFTER_REPOST,
                bundleOf("BUNDLE_ARG_REPOST" to response?.data)
            )
            response?.data?.let { newRepostPost ->
                repostPostShareViewModel.addPostRepost(newRepostPost)
            }
            // A null, empty or blank ARG_GROUP_ID gives tab 1, any other id gives tab 0. An absent
            // id is passed below as "".
            val tabDashBoard = if (arguments?.getString("ARG_GROUP_ID").isNullOrBlank()) {
                1
            } else {
                0
            }
            mDashBoardViewModel.switchToCommunityAndReloadData(
                tabDashBoard,
                arguments?.getString("ARG_GROUP_ID").orEmpty()
            )
            // Pops back to dashBoardScreen but keeps it on the stack, since inclusive is false,
            // before repostWrite runs.
            findNavController().popBackStack(R.id.dashBoardScreen, false)
            repostWrite()
        }
    }
}
