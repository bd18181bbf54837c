package com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen

import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel

/**
 * The posts the user wrote or reposted during this session, shown at the top of their profile's
 * posts until the list reloads.
 */
class RepostPostShareViewModel : ViewModel() {

    private val posts = ArrayList<PostModel>()
    val listPost: List<PostModel> get() = posts

    fun addPostRepost(post: PostModel) {
        posts.add(0, post)
    }

    fun deletePost(post: PostModel) {
        posts.remove(post)
    }

    fun resetListPost() {
        posts.clear()
    }
}
