package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.fenlaza.pmobile3.constant.TypeOfClickFollow
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel

/**
 * Header line of a community post: the author's name. A tap on it is reported as VIEW_USER with
 * the author's id.
 */
class PostNameHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var post: PostModel? = null
    private var callback: ((TypeOfClickFollow, String?) -> Unit)? = null

    init {
        setOnClickListener { callback?.invoke(TypeOfClickFollow.VIEW_USER, post?.author?.userId) }
    }

    fun setData(post: PostModel) {
        this.post = post
        text = post.author?.displayName.orEmpty()
    }

    fun setCallback(callback: (TypeOfClickFollow, String?) -> Unit) {
        this.callback = callback
    }
}
