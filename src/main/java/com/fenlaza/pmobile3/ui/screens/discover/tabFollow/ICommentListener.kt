package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.model.responseapimodel.posts.CommentModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.TagContent
import com.fenlaza.pmobile3.ui.customview.socialtextview.model.LinkedType

/**
 * Callbacks raised from a comment item. Each method handles one kind of tap: the comment itself, a
 * link, a tag or its images.
 */
interface ICommentListener {
    /**
     * Xử lý khi ấn vào comment
     */
    fun onClickComment(typeClick: TypeOfClickFollow,targetComment: CommentModel)

    /**
     * Xử lý khi ấn vào link của content bình luận
     */
    fun onClickLink(url:String)

    /**
     * Xử lý khi ấn vào tag của content bình luận
     */
    fun onClickTag(linkType: LinkedType,matchedText: String,tag: TagContent)

    /**
     * Xử lý khi ấn vào ảnh
     */
    fun onClickImage(images: List<String>)
}
