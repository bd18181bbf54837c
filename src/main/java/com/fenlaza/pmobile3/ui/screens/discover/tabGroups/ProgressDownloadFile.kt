package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fenlaza.pmobile3.R

/**
 *
 * ProgressDownloadFile is a custom UI component that is used to display the download progress of a file.
 *
 * @constructor Creates an instance of ProgressDownloadFile object with given context, attrs, and defStyleAttr.
 * @param context The Context of the application.
 * @param attrs The AttributeSet of current view.
 * @param defStyleAttr The default style attribute.
 */
class ProgressDownloadFile @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val bgPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
        color = Color.BLACK
        alpha = 0x80
    }
    /**
     * The progressPaint initialiser reads this, so it resolves during construction anyway.
     */
    private val borderSize: Float by lazy {
        context.resources.getDimension(R.dimen.dp8)
    }
    private val progressPaint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        color = ContextCompat.getColor(context, R.color.GREEN)
        strokeWidth = borderSize
    }

    val rect = RectF()
    private var currentProgress = 0f

    private var maxProgress: Float = 100f

    override fun onDraw(canvas: Canvas) {
        // Inset by half the stroke width, so the arc's stroke stays inside the view bounds.
        rect.set(
            borderSize / 2,
            borderSize / 2,
            width - borderSize / 2,
            height - borderSize / 2
        )
        // Radius is half the width, so the circle fits only when height is at least width.
        canvas.drawCircle(width / 2f, height / 2f, width / 2f, bgPaint)
        // For example, 25 of 100 sweeps 90 degrees, starting at twelve o'clock (-90) and running
        // clockwise.
        val progress = (currentProgress / maxProgress * 360).toFloat()
        canvas.drawArc(rect, -90f, progress, false, progressPaint)
    }

    /**
     * Sets the progress of the download progress bar.
     *
     * @param progress The progress of the download file.
     */
    fun setProgress(progress: Float) {
        // Uses the same units as maxProgress, which is 100 here.
        this.currentProgress = progress
        invalidate()
    }
}
