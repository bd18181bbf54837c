/*
 * Keeps a single tooltip in process-wide state: the PopupWindow shown and a weak reference to the
 * view it hangs from. toggleTooltipFromView first closes any current tooltip. It then opens a new
 * one under the given view, unless that same view already had it or the model's isOpen is false.
 * The dismiss listener and hideTooltip both clear the state. So a bubble closed by an outside tap
 * or a tap on its text lets the next toggle open again.
 */
package com.fenlaza.pmobile3.ui.customview.customtooltip

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * One tooltip at a time: a bubble of text shown under a view. Toggling on the view whose tooltip
 * is shown closes it; toggling on another view moves it there.
 */
object CustomTooltipManager {

    /**
     * How a tooltip looks and behaves. The bubble takes the first colour given of backgroundColor,
     * bubbleColor, backgroundView, backgroundMpChart and overlayColor, and the first radius given
     * of cornerRadiusDp and radiusTopRight (pixels).
     */
    data class TooltipBehaviorModel(
        val isClickOutsideDismiss: Boolean = true,
        val cornerRadiusDp: Int? = null,
        val radiusTopRight: Int? = null,
        val isShowArrow: Boolean = true,
        val centeredArrow: Boolean = false,
        val backgroundColor: Int? = null,
        val bubbleColor: Int? = null,
        val backgroundView: Int? = null,
        val backgroundMpChart: Int? = null,
        val overlayColor: Int? = null,
        val rippleColor: Int? = null,
        val dismissText: Int? = null,
        val textColor: Int = Color.WHITE,
        val textSize: Int? = null,
        val isWrapContent: Boolean = true,
        val isAutoShowCountFlag: Boolean = false,
        val isOpen: Boolean = true,
        val isUnderline: Boolean = false,
        val hasShadow: Boolean = true,
        val intrinsicWidth: Int? = null
    )

    /**
     * Bubble colour used when the model gives none of its colour fields.
     */
    private const val DEFAULT_BUBBLE_COLOR = 0xE6333333.toInt()
    private const val DEFAULT_TEXT_SIZE_SP = 13f

    private var popup: PopupWindow? = null
    /**
     * Held weakly so the singleton does not keep a removed view alive; compared by identity to
     * tell whether a toggle targets the same view.
     */
    private var anchor: WeakReference<View>? = null

    fun toggleTooltipFromView(
        view: View,
        description: String,
        tipModel: TooltipBehaviorModel = TooltipBehaviorModel()
    ) {
        // Read before hideTooltip clears the state, so a second toggle on the same view only
        // closes the bubble.
        val isShownOnView = popup?.isShowing == true && anchor?.get() === view
        hideTooltip(false)
        if (isShownOnView || !tipModel.isOpen) return

        val context = view.context
        val metrics = context.resources.displayMetrics
        // 8dp in pixels, used for the text padding, and halved for the default corner radius and
        // the shadow elevation. At density 2 that is a padding of 16px, a radius of 8px and an
        // elevation of 8f.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, metrics).toInt()
        val textView = TextView(context).apply {
            text = description
            setTextColor(tipModel.textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, DEFAULT_TEXT_SIZE_SP)
            setPadding(padding, padding, padding, padding)
            background = GradientDrawable().apply {
                setColor(
                    tipModel.backgroundColor ?: tipModel.bubbleColor ?: tipModel.backgroundView
                        ?: tipModel.backgroundMpChart ?: tipModel.overlayColor ?: DEFAULT_BUBBLE_COLOR
                )
                // The model's radii are applied as pixels, without dp conversion.
                cornerRadius = (tipModel.cornerRadiusDp ?: tipModel.radiusTopRight ?: padding / 2).toFloat()
            }
            if (tipModel.hasShadow) elevation = padding / 2f
        }
        val width = if (tipModel.isWrapContent) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        popup = PopupWindow(textView, width, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = tipModel.isClickOutsideDismiss
            // Not focusable, so the bubble does not take keyboard focus from the screen beneath
            // it.
            isFocusable = false
            setOnDismissListener {
                // Only the popup still recorded clears the state, so the late dismissal of a
                // replaced popup can't wipe the state of the new tooltip.
                if (popup === this) {
                    popup = null
                    anchor = null
                }
            }
        }
        // A tap on the bubble itself closes it.
        textView.setOnClickListener { hideTooltip(false) }
        anchor = WeakReference(view)
        popup?.showAsDropDown(view)
    }

    /** Closes the tooltip shown, if any (there is no closing animation). */
    fun hideTooltip(isAnimate: Boolean) {
        // Dismissing also runs the popup's dismiss listener. The fields are cleared here as well,
        // so the state is empty even when no popup was shown.
        popup?.dismiss()
        popup = null
        anchor = null
    }
}
