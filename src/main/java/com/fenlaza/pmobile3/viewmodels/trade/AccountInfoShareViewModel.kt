package com.fenlaza.pmobile3.viewmodels.trade

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.fenlaza.pmobile3.model.responseapimodel.posts.PostModel

/**
 * Shared state of the account info tabs (posts and bookmarks).
 */
class AccountInfoShareViewModel : ViewModel() {
    /** A post whose bookmark changed, redrawn in the posts tab. */
    val mPostBookmarkLiveData = MutableLiveData<PostModel>()

    /** A post saved or unsaved elsewhere, added to or removed from the bookmarks tab; reset to null after use. */
    val mPostProfileLiveData = MutableLiveData<PostModel?>()
}
