/*
 * An image view that spins a loading drawable from construction until loadDone is called, then
 * swaps to a check mark and later reports completion. loadDone waits one second on a Timer thread
 * and posts the swap to the UI thread. It then schedules a second one-second timer whose end
 * invokes mLoadingFinishedCallback, about two seconds after loadDone.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.appcompat.widget.AppCompatImageView
import com.fenlaza.pmobile3.R
import java.util.Timer
import java.util.TimerTask

class CheckMarkLoadingView: AppCompatImageView {

    /**
     * Turns a full circle about the view's centre; initView sets one turn per second, repeated
     * without end.
     */
    private val loadingAnim by lazy {
        RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        )
    }

    var mLoadingFinishedCallback: (() -> Unit)? = null

    var isLoadingEnough = false

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    fun setLoadingCallback(callback: () -> Unit) {
        mLoadingFinishedCallback = callback
    }

    private fun initView() {
        loadingAnim.apply {
            duration = DURATION_TIME
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }

        setImageResource(R.drawable.ic_loading_squater)
        startAnim()
    }

    private fun startAnim() {
        startAnimation(loadingAnim)
    }

    fun loadDone() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                post {
                    loadingAnim.cancel()
                    setImageResource(R.drawable.check_mark_animate)
                    (drawable as? Animatable)?.start()
                }

                // This is scheduled right after the post is queued, not when the check mark
                // animation ends.
                checkMarkAnimFinished()
                timer.cancel()
            }
        }, DELAY_TIME_1S)
    }

    private fun checkMarkAnimFinished() {
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                // The callback runs on the Timer's background thread, not the UI thread.
                mLoadingFinishedCallback?.invoke()
            }
        }, DELAY_TIME_1S)
    }

    companion object {
        const val DELAY_TIME: Long = 2000
        const val DELAY_TIME_1S: Long = 1000
        const val DURATION_TIME: Long = 1000
        const val REPEAT_COUNT: Int = 1
    }

}
