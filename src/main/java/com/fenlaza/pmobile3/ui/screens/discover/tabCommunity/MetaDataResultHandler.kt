/*
 * Handles fetched link metadata: it enables the post button, stores the thumbnail URL on the
 * screen and inserts it as the first resource.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import androidx.fragment.app.FragmentActivity
import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.model.MetaData
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourcePost

class MetaDataResultHandler(
    private val activity: FragmentActivity,
    private val screen: WritePostScreen,
    private val binding: FragmentWritePostScreenBinding
) : (MetaData) -> Unit {
    override fun invoke(metaData: MetaData) {
        // runOnUiThread runs these view and screen updates on the main thread, or at once if
        // already there.
        activity.runOnUiThread {
            with(screen) { binding.btnPostComment.setEnableZ(true) }
            screen.urlImageTV = metaData.thunbnail
            val resource = ResourcePost(
                link = screen.urlImageTV
            )
            screen.addResource(resource, isFirstIndex = true)
        }
    }
}
