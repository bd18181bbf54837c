package com.fenlaza.pmobile3.viewmodels.discover.conversation

import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide

/**
 * Shows a chat room's picture.
 */
class ConversationImageViewModel : ViewModel() {

    /** The url of the picture shown last. */
    val mImagesLiveData = MutableLiveData<String>()

    fun generateImageWithUrl(url: String, imageView: ImageView?) {
        imageView ?: return
        Glide.with(imageView).load(url).into(imageView)
        mImagesLiveData.value = url
    }
}
