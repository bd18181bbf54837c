/*
 * Builds a vertical, horizontally centred stack in code: an image, a centred 14sp caption in
 * colorRegular, and a button labelled openAccountLabel. The three setters fill these parts after
 * construction, in any order.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.glide.loadImage

/**
 * What a home widget (orders, portfolio) shows to a user who has no trading account yet: a
 * picture, a line of text and the open-account button.
 */
class RegisterUserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * adjustViewBounds lets the image's bounds follow the aspect ratio of the loaded picture.
     */
    private val imgRegister = ImageView(context).apply { adjustViewBounds = true }
    private val tvTitle = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
    }
    private val btnOpenAccount = Button(context).apply { setText(R.string.openAccountLabel) }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(imgRegister)
        addView(tvTitle)
        addView(btnOpenAccount)
    }

    fun setImgSrc(url: String?) {
        imgRegister.loadImage(url)
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    /**
     * Each call replaces the button's listener, so only the action from the most recent call runs.
     */
    fun setOpenAccount(onOpenAccount: () -> Unit) {
        btnOpenAccount.setOnClickListener { onOpenAccount() }
    }
}
