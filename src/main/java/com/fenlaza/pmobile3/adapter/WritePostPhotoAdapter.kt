/*
 * Backs a photo picker for writing a post: positions 0 and 1 are fixed camera and gallery tiles,
 * and every later position shows one LocalImage from mWritePostPhotosUri. Tapping a photo toggles
 * its selection and gives it a running number, kept as a string in index and shown in tvIndex,
 * with mNumberSelected tracking the highest number issued. Changes go out through mCallback (tag,
 * uri, whether it was removed), and oversize warnings go through mCallbackWarning. setList merges
 * the current numbering into a new list, while deleteResource and updateIndex close the gaps after
 * a removal.
 */
package com.fenlaza.pmobile3.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.DataCapacityLimitParameter
import com.fenlaza.pmobile3.databinding.ItemPhotoGalleryBinding
import com.fenlaza.pmobile3.extensions.convertStringToInt
import com.fenlaza.pmobile3.extensions.glide.loadRoundedCropImage
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.responseapimodel.posts.LocalImage
import com.fenlaza.pmobile3.utils.PathUtils
import java.io.File

class WritePostPhotoAdapter : RecyclerView.Adapter<WritePostPhotoAdapter.WritePostPhotoViewHolder>() {

    companion object {
        /**
         * Number of fixed tiles ahead of the photos, so list position = photo index + 2.
         */
        const val COUNT_ITEM_DEFAULT = 2

        const val OPEN_CAMERA_TAG = 0
        const val OPEN_GALLERY_TAG = 1
        const val OTHER_TAG = 2

        /**
         * updateIndex never decrements an image whose index is this string.
         */
        const val INDEX_ONE = "1"
    }

    /**
     * setList replaces this list by reference, and getItems hands out the same list.
     */
    private var mWritePostPhotosUri: ArrayList<LocalImage> = ArrayList()

    private var mCallback: ((tag: Int, uri: Uri?, isDeletedImage: Boolean) -> Unit)? = null
    private var mCallbackWarning: ((message: String) -> Unit)? = null

    /**
     * Highest selection number issued so far; it is decremented on removal and clamped so it never
     * goes below 0.
     */
    private var mNumberSelected = 0
    /**
     * Set only by the caller; the click handler reads it to refuse new selections once it equals
     * 10.
     */
    private var mNumberSelectedImage = 0

    /**
     * Copies index and isSelected from each current item with a non-empty index onto the item with
     * an equal uri in the incoming list, so numbering survives a reload; new items with no match
     * keep their own values and mNumberSelected is not touched.
     */
    fun setList(list: ArrayList<LocalImage>) {
        val imageSelectedList = ArrayList<LocalImage>()
        mWritePostPhotosUri.forEach { localImage ->
            if (localImage.index.isNotNullOrEmpty()) {
                imageSelectedList.add(localImage)
            }
        }
        imageSelectedList.forEach { localImage ->
            list.find { it.uri == localImage.uri }?.index = localImage.index
            list.find { it.uri == localImage.uri }?.isSelected = localImage.isSelected
        }
        mWritePostPhotosUri = list
        notifyDataSetChanged()
    }

    fun getItems(): ArrayList<LocalImage> {
        return mWritePostPhotosUri
    }

    fun setCallback(
        callback: (tag: Int, uri: Uri?, isDeletedImage: Boolean) -> Unit,
        callbackWarning: (message: String) -> Unit
    ) {
        this.mCallback = callback
        this.mCallbackWarning = callbackWarning
    }

    fun setNumberSelectedImage(number: Int) {
        mNumberSelectedImage = number
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WritePostPhotoViewHolder {
        val itemView =
            ItemPhotoGalleryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return WritePostPhotoViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: WritePostPhotoViewHolder, position: Int) {
        when (getItemViewType(position)) {
            OPEN_CAMERA_TAG, OPEN_GALLERY_TAG -> {
                with(holder.itemBinding) {
                    // Holders are recycled from photo tiles, which set MATCH_PARENT, so the size
                    // is reset here.
                    ivPhotoGallery.layoutParams = ivPhotoGallery.layoutParams.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    ivPhotoGallery.setImageResource(
                        if (position == 0) R.drawable.ic_camera
                        else R.drawable.ic_gallery_blue
                    )
                    // The tag is chosen from the bound position, and the uri is always null for
                    // these tiles.
                    root.setOnClickListener {
                        mCallback?.invoke(
                            if (position == 0) OPEN_CAMERA_TAG else OPEN_GALLERY_TAG,
                            null,
                            false
                        )
                    }
                    root.setCardBackgroundColor(
                        ContextCompat.getColor(
                            root.context,
                            R.color.colorSecondaryVariant1
                        )
                    )
                }
            }
            OTHER_TAG -> {
                try {
                    // Example: position 5 maps to list item 3.
                    val pos = position - COUNT_ITEM_DEFAULT
                    val photoUri = mWritePostPhotosUri[pos]
                    with(holder.itemBinding) {
                        val layoutParams = ivPhotoGallery.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        ivPhotoGallery.layoutParams = layoutParams

                        ivPhotoGallery.loadRoundedCropImage(uri = photoUri.uri, radiusId = R.dimen.dp4)
                        // The number badge appears only when the item is selected and has a
                        // non-empty index.
                        if (photoUri.isSelected == true && photoUri.index.isNotNullOrEmpty()) {
                            tvIndex.visibility = View.VISIBLE
                            tvIndex.text = photoUri.index
                        } else {
                            tvIndex.visibility = View.GONE
                        }
                        root.setOnClickListener {
                            // Deselecting is always allowed; only a new selection is blocked at
                            // the limit, and the toast is shown instead.
                            if (photoUri.isSelected == false && mNumberSelectedImage == 10) {
                                Toast.makeText(
                                    root.context,
                                    R.string.errorSelectExceedImage,
                                    Toast.LENGTH_SHORT
                                ).show()
                            } else if (photoUri.isSelected == true) {
                                tvIndex.visibility = View.GONE
                                photoUri.isSelected = false

                                // The removed number is read back from the badge text rather than
                                // from the model.
                                val oldIndexValue = tvIndex.text.toString().convertStringToInt()
                                // If a lower number is removed, the later numbers shift down.
                                // Example: photos numbered 1, 2, 3; removing 2 sets
                                // mNumberSelected to 2, and updateIndex turns 3 into 2. If the
                                // highest number is removed, only the counter drops. position - 2
                                // equals pos.
                                if (oldIndexValue < mNumberSelected) {
                                    mNumberSelected--
                                    updateIndex(position = position - 2, indexValue = oldIndexValue)
                                } else {
                                    mNumberSelected--
                                }
                                if (mNumberSelected == -1) {
                                    mNumberSelected = 0
                                }
                                mCallback?.invoke(OTHER_TAG, photoUri.uri, true)
                            } else {
                                // isLimitSizeImage returns true when the image is within the
                                // limit; a null uri counts as false, so nothing is selected.
                                val isLargerThanLimitVolume = photoUri.uri?.let { uri ->
                                    isLimitSizeImage(root.context, uri)
                                } ?: false
                                if (isLargerThanLimitVolume) {
                                    tvIndex.visibility = View.VISIBLE
                                    mNumberSelected++
                                    mWritePostPhotosUri[pos].index = mNumberSelected.toString()
                                    mWritePostPhotosUri[pos].isSelected = true

                                    photoUri.isSelected = true
                                    photoUri.index = mNumberSelected.toString()
                                    // Only this holder's badge is updated; there is no notify call
                                    // on the selection path.
                                    tvIndex.text = photoUri.index

                                    mCallback?.invoke(OTHER_TAG, photoUri.uri, false)
                                }
                            }
                        }
                    }
                } catch (ex: IndexOutOfBoundsException) {
                    ex.printStackTrace()
                }
            }
        }
    }

    /**
     * Returns true when the file is within MAX_SIZE_IMAGE, measured as length divided by
     * MEGABYTE_SIZE. Otherwise it posts the warning and returns false. An unresolved path becomes
     * File(""), whose length() is 0, so the image passes.
     */
    private fun isLimitSizeImage(context: Context, uri: Uri): Boolean {
        val megabyte = DataCapacityLimitParameter.MEGABYTE_SIZE.value
        var path = PathUtils.getPathFromUri(context, uri)
        if (path.isNullOrEmpty()) {
            path = ""
        }
        val file = File(path)
        val imageMegabyteSize = file.length() / megabyte
        if (imageMegabyteSize > DataCapacityLimitParameter.MAX_SIZE_IMAGE.value) {
            mCallbackWarning?.invoke(
                context.getString(
                    R.string.imageSizeExceeded,
                    DataCapacityLimitParameter.MAX_SIZE_IMAGE.value
                )
            )
            return false
        }
        return true
    }

    /**
     * Clears the selection at the given list index, then decrements every other selected item that
     * is not "1" and whose number is above either mNumberSelected or indexValue. It then redraws
     * the whole list.
     */
    private fun updateIndex(position: Int, indexValue: Int) {
        mWritePostPhotosUri[position].isSelected = false
        mWritePostPhotosUri[position].index = null
        mWritePostPhotosUri.forEachIndexed { index, localImage ->
            if ((
                    localImage.isSelected == true
                        && !localImage.index.equals(INDEX_ONE)
                        && localImage.index.convertStringToInt() > mNumberSelected
                )
                ||
                (
                    localImage.isSelected == true
                        && !localImage.index.equals(INDEX_ONE)
                        && localImage.index.convertStringToInt() > indexValue
                    )
            ) {
                // The index is parsed again and reduced by one.
                val mappedIndexValue = mWritePostPhotosUri[index].index.convertStringToInt()
                mWritePostPhotosUri[index].index = (mappedIndexValue - 1).toString()
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Acts only when isSelectFromSuggestedList is true, on the first item whose uri matches. The
     * counter is lowered before updateIndex, so the comparison with mNumberSelected there uses the
     * new count. The return inside the inline forEachIndexed ends the whole function after that
     * first match.
     */
    fun deleteResource(uri: Uri?, isSelectFromSuggestedList: Boolean?) {
        if (uri == null) {
            return
        }
        mWritePostPhotosUri.forEachIndexed { position, localImage ->
            if (localImage.uri == uri
                && isSelectFromSuggestedList == true
            ) {
                mNumberSelected--
                if (mNumberSelected == -1) {
                    mNumberSelected = 0
                }
                // update index and notify UI
                val indexValue = localImage.index.convertStringToInt()
                updateIndex(position, indexValue)
                return
            }
        }
    }

    override fun getItemCount(): Int {
        // The two fixed tiles are counted in addition to the photos, so an empty list still shows
        // 2 items.
        return mWritePostPhotosUri.size + COUNT_ITEM_DEFAULT
    }

    /**
     * The view type depends only on position, never on the item data.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> OPEN_CAMERA_TAG
            1 -> OPEN_GALLERY_TAG
            else -> OTHER_TAG
        }
    }

    /**
     * Keeps the generated binding so that binding can reach the card, image and badge views
     * directly.
     */
    inner class WritePostPhotoViewHolder(val itemBinding: ItemPhotoGalleryBinding) :
        RecyclerView.ViewHolder(itemBinding.root)
}
