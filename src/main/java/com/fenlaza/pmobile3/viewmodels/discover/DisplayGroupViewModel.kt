package com.fenlaza.pmobile3.viewmodels.discover

import android.content.Context
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.R

/**
 * The group screen's sub tabs, in the order of its pages: posts, topics and photos.
 */
class DisplayGroupViewModel : ViewModel() {

    fun getSubTabs(context: Context): List<String> = listOf(
        context.getString(R.string.postsLabel),
        context.getString(R.string.topicLabel),
        context.getString(R.string.photosLabel)
    )
}
