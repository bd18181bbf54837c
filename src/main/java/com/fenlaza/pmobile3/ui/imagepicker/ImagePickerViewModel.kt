/*
 * Queries MediaStore for gallery images on the IO dispatcher and publishes the list through
 * images. When asked, it wraps the query in loadingState changes. The three tag lists are plain
 * properties whose setters copy each assignment into a LiveData. Assigning a property therefore
 * keeps the value across view recreation and also notifies observers. The setters write value
 * directly, so they must be called on the main thread.
 */
package com.fenlaza.pmobile3.ui.imagepicker

import android.app.Application
import android.content.ContentUris
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.SuggestionTagModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Reads the gallery's images, newest first, for the pickers; it also keeps the tags of a post
 * being written while its view is recreated.
 */
class ImagePickerViewModel(application: Application) : AndroidViewModel(application) {

    private val _images = MutableLiveData<List<MediaStoreImage>>()
    val images: LiveData<List<MediaStoreImage>> get() = _images

    private val _loadingState = MutableLiveData<Boolean>()
    val loadingState: LiveData<Boolean> get() = _loadingState

    val mCounterTagsLiveData = MutableLiveData<List<String>>()
    val mListSuggestionTagLiveData = MutableLiveData<List<SuggestionTagModel>>()
    val listSuggestionHyperLinkLiveData = MutableLiveData<List<SuggestionTagModel>>()

    var listCounterTag: List<String> = emptyList()
        set(value) {
            field = value
            mCounterTagsLiveData.value = value
        }

    var listSuggestionTag: List<SuggestionTagModel> = emptyList()
        set(value) {
            field = value
            mListSuggestionTagLiveData.value = value
        }

    var listSuggestionHyperLink: List<SuggestionTagModel> = emptyList()
        set(value) {
            field = value
            listSuggestionHyperLinkLiveData.value = value
        }

    /** limit: at most this many of the newest images (all when null). */
    fun loadImages(limit: Int? = null, isShowLoading: Boolean = true) {
        viewModelScope.launch {
            // With isShowLoading false, loadingState is never touched, which gives a silent
            // refresh. Otherwise it turns false only after the new list is published.
            if (isShowLoading) _loadingState.value = true
            // The query runs on the IO dispatcher and its result is assigned back on the launching
            // context. A failed query still publishes a list, usually an empty one.
            _images.value = withContext(Dispatchers.IO) { queryImages(limit) }
            if (isShowLoading) _loadingState.value = false
        }
    }

    private fun queryImages(limit: Int?): List<MediaStoreImage> {
        val images = mutableListOf<MediaStoreImage>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
        )
        try {
            // Sorting by DATE_ADDED descending makes the limit keep the newest images.
            getApplication<Application>().contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                "${MediaStore.Images.Media.DATE_ADDED} DESC"
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
                // The limit is checked after moveToNext, so reading stops once limit images are
                // collected. A limit of 0 yields an empty list.
                while (cursor.moveToNext() && (limit == null || images.size < limit)) {
                    val id = cursor.getLong(idColumn)
                    // DATE_ADDED holds seconds, so it is turned into milliseconds for Date:
                    // 1,700,000,000 s becomes 1,700,000,000,000 ms. The content uri is the
                    // collection uri with the row id appended.
                    images += MediaStoreImage(
                        id = id,
                        displayName = cursor.getString(nameColumn),
                        dateAdded = Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateColumn))),
                        contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    )
                }
            }
        } catch (e: SecurityException) {
            // Without read permission the query throws SecurityException. The exception is logged,
            // and whatever was collected before it is returned.
            Timber.e(e)
        }
        return images
    }
}
