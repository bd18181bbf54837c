/*
 * A topic that TagTopicModel lists, known only by its name.
 */
package com.fenlaza.pmobile3.model

data class TagTopic(
    val topicName: String? = null
)
