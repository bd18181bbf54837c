/*
 * Wraps Android's CountDownTimer so that tick and finish events go to optional callbacks, and by
 * default the countdown restarts itself each time it finishes.
 */
package com.fenlaza.pmobile3.ui.common.countdowntimer

import android.os.CountDownTimer

class CountDownTimerTask(
    timeInput: Long, timeTicking: Long,
    private val onTickListener: ((remainingTimeMillis: Long) -> Unit)?,
    private val onFinishCountDownListener: (() -> Unit)?

) : CountDownTimer(timeInput, timeTicking) {

    private var loop = true

    fun setLoop(loop: Boolean) {
        this.loop = loop
    }

    override fun onTick(millisUntilFinished: Long) {
        onTickListener?.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        onFinishCountDownListener?.invoke()
        // Loop starts as true, so the timer repeats until setLoop(false) is called before it
        // finishes or cancel() stops it.
        if (loop) start()
    }
}
