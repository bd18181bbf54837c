/*
 * One image tile: Glide loads whatever data it is given, and the close button and tile clicks
 * report that same data back to callbacks the owner sets. Edit mode and the expanded overflow
 * state are kept both in fields and in binding variables, and each setter updates the two
 * together. A tile click also passes the expanded flag, so the owner can tell the overflow tile
 * apart from the others.
 */
package com.fenlaza.pmobile3.ui.customview.preview_image

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.fenlaza.pmobile3.databinding.ViewPreviewImageBinding

@SuppressLint("CheckResult")
class PreviewImageView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    private lateinit var mBinding: ViewPreviewImageBinding
    private var mData: Any? = null
    private var onDeleteItem: ((Any) -> Unit)? = null
    private var onClickItem: ((Any, Boolean) -> Unit)? = null

    private var modeEdit = true
    private var isExpand = false

    init {
        initView()
    }

    private fun initView() {
        // Inflation attaches the layout to this view, so the binding's root is a child of the
        // tile.
        mBinding = ViewPreviewImageBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.btnClose.setOnClickListener {
            // A click before setImage, or after it got null, is ignored because there is no data
            // to report.
            mData?.let { data ->
                onDeleteItem?.invoke(data)
            }
        }
        mBinding.setModeEdit(modeEdit)
        // Pushes the field defaults into the binding so it starts in step with the fields.
        mBinding.setIsExpand(isExpand)
        mBinding.root.setOnClickListener {
            mData?.let { data ->
                onClickItem?.invoke(data, isExpand)
            }
        }
    }

    fun setImage(data: Any?) {
        // Equal data skips the reload. mapGlideDataLoad converts a Uri on API 28 before loading.
        if (data != mData) {
            mData = data
            Glide.with(this)
                .load(mData.mapGlideDataLoad())
                .into(mBinding.img)
        }
    }

    fun setDeleteCallback(onDeleteItem: ((Any) -> Unit)?) {
        this.onDeleteItem = onDeleteItem
    }

    fun setOnClickItem(onClickItem: ((Any, Boolean) -> Unit)?) {
        this.onClickItem = onClickItem
    }

    fun setModeEdit(modeEdit: Boolean) {
        this.modeEdit = modeEdit
        mBinding.setModeEdit(modeEdit)
    }

    fun setItemExpand(isExpand: Boolean, number: Int = 0) {
        this.isExpand = isExpand
        mBinding.setIsExpand(isExpand)
        // Shows the hidden count. For example, number 2 gives "+2", and the default 0 gives "+0".
        mBinding.tvNumberMore.text = "+$number"
    }
}
