/*
 * A toggle button that animates its checked state: when checked, a background image grows from its
 * center and the text color fades to the checked color; when unchecked, both run backward. Colors,
 * a marker tint, a text-select flag and an optional background drawable are read from styled
 * attributes in init, then the background is tinted and the animators are built. Any exception
 * thrown while setting up is printed, not rethrown. Setting a text color rebuilds the animators.
 */
package com.fenlaza.pmobile3.ui.customview.radiomaterial

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.core.content.ContextCompat

import com.fenlaza.pmobile3.R

class CustomMaterialToggleButton(context: Context, attributeSet: AttributeSet) :
    MarkerButton(context, attributeSet) {
    /**
     * Shared by the color animator and both scale animations, so all three run together for 150
     * ms.
     */
    private val mAnimationDuration: Long = 150
    private lateinit var mTextColorAnimator: ValueAnimator

    private lateinit var mCheckAnimation: Animation
    private lateinit var mUncheckAnimation: Animation

    private fun initAnimation() {
        // The color range is fixed from the two fields when this runs, so changing those fields
        // later has no effect until initAnimation runs again.
        mTextColorAnimator = ValueAnimator.ofObject(
            ArgbEvaluator(),
            defaultTextColorChild,
            checkedTextColorChild
        )
        mTextColorAnimator.duration = mAnimationDuration
        mTextColorAnimator.addUpdateListener { valueAnimator -> binding.tvText.setTextColor(valueAnimator.animatedValue as Int) }

        // Grows the background from zero to full size around its center.
        mCheckAnimation = ScaleAnimation(0f, 1f, 0f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        mCheckAnimation.duration = mAnimationDuration
        mCheckAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Sets the final checked color once the scale-in ends.
                binding.tvText.setTextColor(checkedTextColorChild!!)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        // Shrinks the background from full size to zero around its center.
        mUncheckAnimation = ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        mUncheckAnimation.duration = mAnimationDuration
        mUncheckAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                // Once this animation ends the view returns to full size, so it is hidden here to
                // keep it from reappearing.
                binding.ivBg.visibility = View.INVISIBLE
                binding.tvText.setTextColor(defaultTextColorChild!!)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
    }

    var defaultTextColorChild: Int = 0
    var checkedTextColorChild: Int = 0
    var markerColor: Int = 0
    var setSelectTextEnable = false

    private var drawable: Drawable? = null

    var onClicked: CustomMaterialToggleButton.() -> Unit = {}
    var value: String? = null

    init {
        val a =
            context.theme.obtainStyledAttributes(attributeSet, R.styleable.CustomMaterialToggleButton, 0, 0)
        // Indices into R.styleable.CustomMaterialToggleButton
        defaultTextColorChild =
            a.getColor(1, ContextCompat.getColor(context, R.color.colorSubText))
        checkedTextColorChild =
            a.getColor(0, ContextCompat.getColor(context, android.R.color.white))
        markerColor =
            a.getColor(3, ContextCompat.getColor(context, R.color.colorSecondary))
        setSelectTextEnable =
            a.getBoolean(4, false)
        drawable = a.getDrawable(2)
        a.recycle()
        // Runs after the attributes are read, because both steps use the colors and drawable
        // stored above.
        try {
            initBackground()
            initAnimation()
        } catch (m: Exception) {
            m.printStackTrace()
        }

    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)

        // Rebuilds the animators so they use the current color fields.
        initAnimation()
    }

    override fun setTextColor(colors: ColorStateList?) {
        super.setTextColor(colors)

        initAnimation()
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Wraps the given listener so that onClicked runs after it on every click, even when the
        // listener is null.
        super.setOnClickListener {
            listener?.onClick(it)
            onClicked(this)
        }
    }

    private fun initBackground() {
        // mutate() gives this view its own copy of the drawable's state, so setColor doesn't tint
        // other users of the same resource. A drawable that isn't a GradientDrawable becomes null,
        // which leaves ivBg with no image.
        val d = (drawable ?: ContextCompat.getDrawable(context, R.drawable.bg_toggle))?.mutate() as? GradientDrawable

        d?.setColor(markerColor!!)

        binding.ivBg.setImageDrawable(d)
    }
    override fun setChecked(checked: Boolean) {
        // Does nothing when the state is unchanged, so repeated calls don't restart the
        // animations.
        if (checked != isChecked) {
            super.setChecked(checked)

            if (setSelectTextEnable)
                selectText(checked)

            if (checked) {
                // Made visible before scaling in, because a finished uncheck animation leaves it
                // hidden.
                binding.ivBg.visibility = View.VISIBLE
                binding.ivBg.startAnimation(mCheckAnimation)
                mTextColorAnimator.start()
            } else {
                binding.ivBg.visibility = View.VISIBLE
                binding.ivBg.startAnimation(mUncheckAnimation)
                // Plays the color animation backward, from the checked color to the default color.
                mTextColorAnimator.reverse()
            }
        }
    }
}
