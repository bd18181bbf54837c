/*
 * Draws a switch as a full-size rounded background with a rounded-rectangle thumb whose left and
 * right edges move separately. A toggle first stretches the thumb across the track, then pulls its
 * trailing edge after it. Colors and the autoToggle flag are read from XML attributes in the
 * constructor. onSizeChanged derives the resting edge positions from the view size, and updateView
 * snaps the thumb to them. In auto mode a press calls toggle, which flips the checked state and
 * runs two 200 ms animators from a main-thread coroutine, 250 ms apart, while canToggle blocks
 * further toggles until the second one ends.
 */
package com.fenlaza.pmobile3.ui.customview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CustomSwitch : SwitchCompat {

    companion object {
        /**
         * Gap in pixels kept between the thumb and the view's edges, vertically and at both
         * horizontal ends.
         */
        private const val MARGIN = 2f
    }

    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f

    /**
     * Last state recorded after an animation request; setCheckedState compares against it, so
     * repeating the same value starts no animation.
     */
    private var isCheckedState = false

    /**
     * Resting thumb edges: Default is the unchecked pair at the left, Enable the checked pair at
     * the right. For a 100×40 view onSizeChanged gives 2..38 unchecked and 58..98 checked.
     */
    private var leftDefault = 0f
    private var leftEnable = 0f
    private var rightDefault = 0f
    private var rightEnable = 0f

    var colorBackGroundDefault = 0
    var colorBackGroundEnable = 0
    var colorThumbnailDefault = 0
    var colorThumbnailEnable = 0

    /**
     * Cleared when toggle starts a sequence and set again only on the second animator's end frame,
     * so presses during the roughly 450 ms sequence do nothing.
     */
    private var canToggle = true

    private var ignoreClickToggle = false

    /**
     * Left and right x of the thumb rect drawn by onDrawSwitch; the animators move them and
     * updateView resets them.
     */
    private var currentXFirst = 0f
    private var currentXLast = 0f

    private var backgroundPaint: Paint = Paint()
    private var backgroundEnablePaint: Paint = Paint()
    private var thumbnailDefaultPaint: Paint = Paint()
    private var thumbnailEnablePaint: Paint = Paint()
    private var currentStateBackGroundPaint: Paint = Paint()
    private var currentStateThumnailPaint: Paint = Paint()

    private var rectFBackGround = RectF()

    private var autoToggle = true

    /**
     * Lets the first setCheckedState call set up paints and positions without animating.
     */
    private var isFirstInit = true
    /**
     * One job per kind of work; each new launch cancels the previous one of its kind.
     */
    private var job: Job? = null
    private var jobDelayChangeColor: Job? = null


    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?)
            : this(context, attrs, defStyleAttr = 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        // Attributes must be read before setUpView, because the paints copy the color fields.
        // Width and radius are still 0 here, so updateView only writes zeros until onSizeChanged
        // runs.
        getAttrs(context, attrs)
        setUpView()
        updateView()
    }

    fun setCheckedState(isChecked: Boolean) {
        if (isFirstInit) {
            setUpView()
            updateView()
            isCheckedState = isChecked
            isFirstInit = false
        } else {
            // Later calls animate only on a real change while no sequence holds the lock;
            // playAnimator takes the direction from isChecked, not from this argument.
            if (this.isCheckedState != isChecked) {
                if (canToggle) {
                    playAnimator()
                    this.isCheckedState = isChecked
                }
            }
        }

    }

    /**
     * Rebuilds the four paints from the current color fields, so changing those public fields
     * affects drawing only after this runs again.
     */
    private fun setUpView(){
        backgroundPaint = Paint().apply {
            color = colorBackGroundDefault
            strokeWidth = radius
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }

        backgroundEnablePaint = Paint().apply {
            color = colorBackGroundEnable
            strokeWidth = radius
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }

        thumbnailDefaultPaint = Paint().apply {
            color = colorThumbnailDefault
            strokeWidth = radius
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }

        thumbnailEnablePaint = Paint().apply {
            color = colorThumbnailEnable
            strokeWidth = radius
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
        }

        showText = false
        // Pick the paints for the state at this moment; afterwards only changeColor swaps them.
        currentStateBackGroundPaint = if (isChecked) backgroundEnablePaint else backgroundPaint
        currentStateThumnailPaint =
            if (isChecked) thumbnailEnablePaint else thumbnailDefaultPaint
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // With autoToggle on, toggle already animates, so only the code-driven mode forwards here.
        if (!autoToggle) {
            setCheckedState(checked)
        }
    }

    fun setCheckedNotToggle(checked: Boolean) {
        if (this.isChecked != checked) {
            // The base state is updated first so playAnimator reads the new isChecked. In
            // code-driven mode setChecked also reaches setCheckedState, and the playAnimator call
            // below cancels that job so one sequence remains. This path does not check canToggle.
            setChecked(checked)
            playAnimator()
            this.isCheckedState = checked
        }
    }

    private fun getAttrs(context: Context, attrs: AttributeSet?){
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomSwitch, 0, 0
        )
        try {
            colorBackGroundDefault =
                typedArray.getColor(
                    R.styleable.CustomSwitch_colorBackGroundDefault,
                    ContextCompat.getColor(context, R.color.colorOffButtonDisable)
                )

            colorThumbnailDefault =
                typedArray.getColor(
                    R.styleable.CustomSwitch_colorThumbnailDefault,
                    ContextCompat.getColor(context, R.color.colorOffButton)
                )

            colorBackGroundEnable =
                typedArray.getColor(
                    R.styleable.CustomSwitch_colorBackGroundEnable,
                    ContextCompat.getColor(context, R.color.colorOnButtonDisable)
                )

            colorThumbnailEnable =
                typedArray.getColor(
                    R.styleable.CustomSwitch_colorThumbnailEnable,
                    ContextCompat.getColor(context, R.color.colorOnButton)
                )

            autoToggle =
                typedArray.getBoolean(R.styleable.CustomSwitch_autoToggle, true)
        } finally {
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        onDrawSwitch(canvas)
    }

    override fun toggle() {
        if (canToggle && autoToggle && !ignoreClickToggle) {
            canToggle = false
            super.toggle()
            playAnimator()
        }
    }

    // Two-phase thumb animation: stretch first, then shrink after a short delay
    private fun playAnimator() {
        // Cancelling stops a queued sequence from starting its second phase alongside the new one.
        job?.cancel()
        job = CoroutineScope(Dispatchers.Main).launch {
            playAnimation(if (isChecked) SwitchViewState.ENABLE else SwitchViewState.DISABLE).start()
            // The wait is longer than the first animator's 200 ms, so the second phase starts
            // after the first has reached its end frame.
            delay(250)
            playAnimationLast(if (isChecked) SwitchViewState.ENABLE else SwitchViewState.DISABLE).start()
            job?.cancel()
        }
    }

    private fun playAnimation(viewState: SwitchViewState): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200; addUpdateListener {
            val value = it.animatedValue as Float
            when (viewState) {
                SwitchViewState.DISABLE -> {
                    // Left edge runs from leftEnable back to MARGIN (58 → 2 for 100×40) while the
                    // right edge stays at 98, so the thumb spans the track.
                    currentXFirst = leftEnable - ((leftEnable) - MARGIN) * value
                    if (value == 1f) {
                        // The end frame schedules the color swap, which lands 100 ms later.
                        changeColor(false)
                        currentXFirst = leftDefault
                    }
                }
                else -> {
                    // Right edge runs from rightDefault to the full width (38 → 100 for 100×40),
                    // then snaps to rightEnable (98) on the end frame.
                    currentXLast =
                        rightDefault + (width - rightDefault) * value
                    if (value == 1f) {
                        changeColor(true)
                        currentXLast = rightEnable
                    }
                }
            }
            postInvalidateOnAnimation()
        }
        }
    }

    private fun playAnimationLast(viewState: SwitchViewState): ValueAnimator {
        return ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200; addUpdateListener {
            val value = it.animatedValue as Float
            when (viewState) {
                SwitchViewState.DISABLE -> {
                    currentXLast =
                        rightEnable - (width - rightDefault) * value
                    if (value == 1f) {
                        currentXLast = rightDefault
                        // Only the end of the second phase lets toggle run again.
                        canToggle = true
                    }
                }
                else -> {
                    // Because leftDefault equals MARGIN, the factor equals leftEnable, so the left
                    // edge runs from 0 to leftEnable (0 → 58 for 100×40).
                    currentXFirst = (leftEnable - leftDefault + MARGIN) * value
                    if (value == 1f) {
                        currentXFirst = leftEnable
                        canToggle = true
                    }
                }
            }
            postInvalidateOnAnimation()
        }
        }
    }

    private fun changeColor(isChecked: Boolean) {
        // A newer request cancels a pending swap, so only the latest color applies.
        jobDelayChangeColor?.cancel()
        jobDelayChangeColor = CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            currentStateBackGroundPaint =
                if (isChecked) backgroundEnablePaint else backgroundPaint
            currentStateThumnailPaint =
                if (isChecked) thumbnailEnablePaint else thumbnailDefaultPaint
            postInvalidate()
        }
    }

    private fun onDrawSwitch(canvas: Canvas) {
        // Drawn after super.onDraw, on top of what SwitchCompat painted; a corner radius of h/2
        // gives both shapes rounded ends.
        canvas.drawRoundRect(rectFBackGround, radius, radius, currentStateBackGroundPaint)
        val rectFThumb = RectF(
            currentXFirst, MARGIN,
            currentXLast,
            height.toFloat() - MARGIN
        )
        canvas.drawRoundRect(rectFThumb, radius, radius, currentStateThumnailPaint)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // In auto mode the switch flips on the press, not on the release.
        if (event?.action == MotionEvent.ACTION_DOWN && autoToggle) {
            toggle()
        }
        if (event?.action == MotionEvent.ACTION_UP && autoToggle) {
            // The press already toggled, so the click that the release posts must not toggle again.
            ignoreClickToggle = true
            val handled = super.onTouchEvent(event)
            // Posted after super returns, so it runs after the click that the release queued, and
            // that click still sees the flag set.
            post { ignoreClickToggle = false }
            return handled
        }
        return super.onTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Each measure pass snaps the thumb back to the resting pair for the current isChecked.
        updateView()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        centerY = h / 2f
        radius = h / 2f
        leftDefault = MARGIN
        // Each resting thumb is 2r - 2·MARGIN wide: 36 for a 40 px high view.
        rightDefault = radius * 2 - MARGIN
        leftEnable = w - radius * 2 - MARGIN
        rightEnable = w - MARGIN
        updateView()
    }

    private fun updateView() {
        // The background covers the whole view.
        rectFBackGround = RectF(0f, 0f, width.toFloat(), height.toFloat())
        if (isChecked) {
            currentXFirst = leftEnable
            currentXLast = rightEnable
        } else {
            currentXFirst = leftDefault
            currentXLast = rightDefault
        }
    }

}
