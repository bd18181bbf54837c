/*
 * Adapts one view callback to Animator.AnimatorListener. It runs the callback with the stored view
 * when an animation starts and ignores end, cancel and repeat.
 */
package com.fenlaza.pmobile3.ui.customview

import android.animation.Animator
import android.view.View

internal class HeightAnimationOnStartListener(
    private val onStart: (view: View) -> Unit,
    private val view: View
) : Animator.AnimatorListener {
    /**
     * The callback gets the view captured at construction, not the animator's target.
     */
    override fun onAnimationStart(animator: Animator) { onStart.invoke(view) }

    override fun onAnimationEnd(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
