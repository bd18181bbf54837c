/*
 * Function object that has the screen convert a received TagTopicModel into suggestion tags. It
 * installs them as the post editor's adapter with a two-character threshold. It highlights the
 * editor text when the topic names contain the screen's current tag.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import com.fenlaza.pmobile3.adapter.SuggestionTagAdapter
import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.extensions.upperCase
import com.fenlaza.pmobile3.model.SuggestionTagModel
import com.fenlaza.pmobile3.model.TagTopicModel

/**
 * Local class to replace lambda
 */
internal class WritePostScreenTagTopicHighlighter(
        private val screen: WritePostScreen,
        private val thisApply: FragmentWritePostScreenBinding
) : (TagTopicModel?) -> Unit {
    override fun invoke(mTagTopic: TagTopicModel?) {
        val listTagTopic: ArrayList<SuggestionTagModel> = arrayListOf()
        mTagTopic?.let { screen.convertToSuggestionTagModel(it, listTagTopic) }
        // A null model, or one that yields no tags, leaves the editor's adapter and threshold
        // unchanged.
        if (listTagTopic.isNotEmpty()) {

            val listTopicTagAdapter = screen.context?.let { SuggestionTagAdapter(it, listTagTopic) }
            thisApply.edtWritePost.setThreshold(2)
            thisApply.edtWritePost.setAdapter(listTopicTagAdapter)
            // Case-sensitive substring check of the uppercased tag against the comma-joined,
            // uppercased topic names; a null model gives false.
            val isMatchingTag = mTagTopic?.data
                    ?.joinToString(transform = WritePostScreenTagTopicNameMatcher)
                    ?.contains(screen.mTag.upperCase(), false) == true
            if (isMatchingTag) {
                thisApply.edtWritePost.highlightText()
            }
        }
    }
}
