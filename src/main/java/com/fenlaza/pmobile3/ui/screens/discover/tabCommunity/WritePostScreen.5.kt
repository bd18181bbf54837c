package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.util.Linkify
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.style.TitleBarStyle
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.DataCapacityLimitParameter.NUM_LIMIT_TEXT_CREATE_POST
import com.fenlaza.pmobile3.databinding.FragmentWritePostScreenBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.model.responseapimodel.posts.ResourcePost
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.GlideEngine
import java.util.regex.Pattern

class WritePostScreen : BaseFragment() {
    private val mListImage = arrayListOf<ResourcePost>()
    private lateinit var mBinding: FragmentWritePostScreenBinding
    private var mIsShowImageThumb = false
    private var isContentLimitExceeded: Boolean = false
    private var listSelectedImage: ArrayList<LocalMedia> = ArrayList()
    private var mNumberSelectedMedia: Int = 0
    private var numberImageEditPost = 0
    private var mType: Char ?= null
    private lateinit var mTag: String
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable

    private var totalSizeImageSelected = 0F
    private fun openGallery() {
        val selectorStyle = PictureSelectorStyle()
        val titleBarStyle = TitleBarStyle()
        context?.run {
            titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary))
            val bottomNavBarStyle = BottomNavBarStyle()
            bottomNavBarStyle.setBottomPreviewNormalTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.ps_color_9b
                )
            )
            bottomNavBarStyle.setBottomPreviewSelectTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.blue2196F3
                )
            )
            bottomNavBarStyle.setBottomNarBarBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorPrimary
                )
            )
            bottomNavBarStyle.setBottomEditorTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.ps_color_53575e
                )
            )
            bottomNavBarStyle.setBottomOriginalTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.ps_color_53575e
                )
            )
            val mainStyle = SelectMainStyle()
            mainStyle.statusBarColor = ContextCompat.getColor(this, R.color.blue2196F3)
            mainStyle.isSelectNumberStyle = true
            mainStyle.isPreviewSelectNumberStyle = true
            mainStyle.mainListBackgroundColor  = ContextCompat.getColor(this, R.color.ps_color_white)
            mainStyle.setSelectNormalTextColor(ContextCompat.getColor(this, R.color.ps_color_9b))
            mainStyle.setSelectTextColor(ContextCompat.getColor(this, R.color.blue2196F3))
            mainStyle.selectText = getString(R.string.ps_completed)
            selectorStyle.bottomBarStyle = bottomNavBarStyle
            selectorStyle.selectMainStyle = mainStyle
        }
        selectorStyle.titleBarStyle = titleBarStyle

        var maxSelectNum = 10
        if (numberImageEditPost > 0) {
            // Images already on the edited post count toward the cap of 10. With 3 existing
            // images, 7 more can be picked.
            maxSelectNum = 10 - numberImageEditPost
        }
        // The earlier selection is passed back in, so the picker reopens with those images already
        // ticked.
        PictureSelector.create(this.activity)
            .openGallery(SelectMimeType.ofImage()) // image type
            .setMaxSelectNum(maxSelectNum)
            .isOpenClickSound(false)
            .isDisplayCamera(false)
            .isPreviewImage(true)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectedData(listSelectedImage)
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .isMaxSelectEnabledMask(false)
            .isPageStrategy(false)
            .setLanguage(2) // Use English
            .setSelectorUIStyle(selectorStyle)
            .forResult(
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>, totalSize: Float) {
                        // The total size reported by the picker is kept for later size checks.
                        totalSizeImageSelected = totalSize
                        var tmp = arrayListOf<Uri>()
                        // These are images that were selected before but are missing from the new
                        // result, meaning they were unticked in the picker.
                        val listRemove = listSelectedImage.minus(result.toSet())
                        listSelectedImage.clear()
                        mNumberSelectedMedia = result.size
                        if (result.size <= 10) {
                            result.forEach {
                                val uri = Uri.parse(it.path)
                                tmp.add(uri)
                                listSelectedImage.add(it)
                            }
                            checkLimitSizeImage(tmp, false, listRemove)
                        } else {
                            // Nếu quá 10 ảnh
                            Toast.makeText(
                                context,
                                R.string.errorSelectExceedImage,
                                Toast.LENGTH_SHORT
                            ).show()
                            tmp = arrayListOf()
                            // Only enough images to reach 10 together with mListImage are kept.
                            // With 4 already listed, the first 6 results are used. If 10 or more
                            // are listed, none are used.
                            for (i in 0 until 10 - mListImage.size) {
                                val uri = Uri.parse(result[i].path)
                                tmp.add(uri)
                            }
                            checkLimitSizeImage(tmp, false)
                        }
                    }

                    override fun onCancel() {
                        // Cancel
                    }
                })
    }

    private fun setLimitTextCreatePost() {

        mBinding.edtWritePost.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                try {
                    // Linkify can only mark up Spannable text, so other CharSequence types are
                    // skipped.
                    val mSpan = if (s is Spannable) s else null
                    mSpan?.let { Linkify.addLinks(it, Linkify.WEB_URLS) }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // This holds the full current text length, not a count of characters left.
                val charRemaining: Int = mBinding.edtWritePost.length()
                // While the image thumbnail is shown, this watcher leaves the button state alone.
                if (!mIsShowImageThumb){
                    mBinding.btnPostComment.isEnableZ = isEnablePostComment()
                }
                if (charRemaining > NUM_LIMIT_TEXT_CREATE_POST.value) {
                    // The watcher is detached while the text is rewritten, because setLimitText
                    // changes the text and would otherwise call onTextChanged again from inside
                    // itself. It is attached again straight after.
                    mBinding.edtWritePost.removeTextChangedListener(this)
                    context?.let {
                        mBinding.edtWritePost.setLimitText(
                            s.toString(),
                            NUM_LIMIT_TEXT_CREATE_POST.value,
                            ContextCompat.getColor(it, R.color.colorNegative)
                        )
                        mBinding.edtWritePost.setSelection(charRemaining)
                    }
                    mBinding.edtWritePost.addTextChangedListener(this)
                    // Over the limit, the button is disabled even if the check above enabled it.
                    mBinding.btnPostComment.isEnableZ = false
                    // This is the number of characters over the limit. If the text is 15
                    // characters longer than NUM_LIMIT_TEXT_CREATE_POST, the label shows 15.
                    val numCharDasBeenEntered: Int =
                        charRemaining - NUM_LIMIT_TEXT_CREATE_POST.value
                    mBinding.tvExceededContentPost.text = getString(R.string.exceededText,numCharDasBeenEntered)
                    isContentLimitExceeded = true
                } else {
                    isContentLimitExceeded = false
                }
                // The exceeded label is visible exactly when the length is over the limit.
                mBinding.tvExceededContentPost.isVisible =
                    charRemaining > NUM_LIMIT_TEXT_CREATE_POST.value
            }

            override fun afterTextChanged(editable: Editable) {
                try {
                    Linkify.addLinks(editable, Linkify.WEB_URLS)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                showHidePreviewLink()
            }
        })
    }

    internal fun showHidePreviewLink() {
        var linkUrlImage: String? = ""
        var linkUrl = ""

        // Regex phát hiện link
        val HTTP_URL_REGEX = "(ftp:\\/\\/|www\\.|https?:\\/\\/){1}[a-zA-Z0-9u00a1-\\uffff0-]{1,}\\.[a-zA-Z0-9u00a1-\\uffff0-]{1,}(\\S*)"
        // Only the first URL match in the text drives the preview.
        val m = Pattern.compile(HTTP_URL_REGEX).matcher(mBinding.edtWritePost.text!!)
        if (m.find()) {
            linkUrl = mBinding.edtWritePost.text!!.slice(m.start() until m.end()).toString()
            linkUrlImage = mBinding.previewLink.mBinding?.vwPlayVideo?.getLinkEmbedByContent(linkUrl)
        } else if (mBinding.edtWritePost.listHyperLink.isNotEmpty() && mListImage.isEmpty()) {
            linkUrl = mBinding.edtWritePost.listHyperLink.first().id.toString()
            linkUrlImage = mBinding.previewLink.mBinding?.vwPlayVideo?.getLinkEmbedByContent(linkUrl)
            mBinding.previewLink.isVisible = true
        } else {
            mBinding.previewLink.isVisible = false
        }

        // When there are no images and the text is blank, the photo icon is hidden and the preview
        // is not updated.
        if (mListImage.isEmpty() && mBinding.edtWritePost.text.toString().isBlank()) {
            mBinding.ivWritePostPhoto.isVisible = false
            return
        }

        // The link preview is only filled when there are no images and the repost layout is
        // hidden.
        if (mListImage.isEmpty() && !mBinding.layoutRepost.root.isVisible){
            mBinding.previewLink.setLinkPreview(linkUrl, linkUrlImage.isNotNullOrEmpty())
            mBinding.previewLink.canNotTouchVideo()
        }
    }

    private fun onSearchSuggestion(type: Char, tag: String) {
        mType = type
        mTag = tag
        // Each call cancels any pending search and reschedules it. Only the last call within 250
        // ms runs. handler and runnable must be set before this is called.
        handler.removeCallbacks(runnable)
        handler.postDelayed(runnable, 250)
    }
}
