/*
 * Adapts one view callback to Animator.AnimatorListener. It runs the callback with the stored view
 * when an animation ends and ignores start, cancel and repeat.
 */
package com.fenlaza.pmobile3.ui.customview

import android.animation.Animator
import android.view.View

internal class HeightAnimationOnEndListener(
    private val onEnd: (view: View) -> Unit,
    private val view: View
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}

    /**
     * Android also calls onAnimationEnd after cancel(), so onEnd still runs for a cancelled
     * animation.
     */
    override fun onAnimationEnd(animator: Animator) { onEnd.invoke(view) }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator) {}
}
