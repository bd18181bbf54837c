/*
 * Maps a TagTopic to its Locale.ROOT-uppercased topic name, or an empty string when the name is
 * null.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import com.fenlaza.pmobile3.model.TagTopic
import java.util.Locale

/**
 * Local class to replace lambda
 */
internal object WritePostScreenTagTopicNameMatcher : (TagTopic) -> CharSequence {
    override fun invoke(it: TagTopic): CharSequence {
        return it.topicName?.uppercase(Locale.ROOT) ?: ""
    }
}
