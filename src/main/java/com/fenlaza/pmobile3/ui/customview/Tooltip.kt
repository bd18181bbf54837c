/*
 * Shows a text tooltip in a full-width transparent PopupWindow next to an anchor view, placed
 * above or below the anchor depending on the space left on the screen. The init block creates the
 * popup and then inflates its content. show() hides the content with alpha 0, shows the popup at
 * the root view's width and height, and registers a one-shot global layout listener. Once the
 * content has been measured, updatePopupLocation picks a side, aims the arrow at the anchor's
 * center, moves the popup and then makes it visible. Subclasses can override the inflate,
 * indicator, side and location hooks.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.res.Resources
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow

import com.fenlaza.pmobile3.databinding.LayoutTooltipTradeUnitShareTicketBinding
import com.fenlaza.pmobile3.extensions.getLocationRectInWindow

open class Tooltip(
    protected val anchorView: View,
    protected val text: String,
    protected val isOutsideTouchable: Boolean = true,
    protected val isFocusable: Boolean = true,
    protected val heightScreen: Int = Resources.getSystem().displayMetrics.heightPixels
) {
    protected var popup: PopupWindow? = null
    /**
     * Used unconverted as a pixel gap between the anchor and the popup.
     */
    protected val margin: Int = 8
    private var contentLayout: LayoutTooltipTradeUnitShareTicketBinding? = null

    /**
     * Invoked at most once per setting, because the dismiss listener clears it after calling it.
     */
    var onDismiss: (() -> Unit)? = null

    private val locationLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removes itself first, so the relayout caused by update() and requestLayout() does
            // not position the popup again.
            getContentRootLayout()?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            updatePopupLocation()
        }
    }

    fun initPopupWindow() {
        popup = PopupWindow(anchorView.context).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            isOutsideTouchable = this@Tooltip.isOutsideTouchable
            isFocusable = this@Tooltip.isFocusable
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Runs for both dismiss() and outside-touch dismissal, since both close the
            // PopupWindow.
            setOnDismissListener {
                onDismiss?.invoke()
                onDismiss = null
            }
        }
    }

    /**
     * Needs popup to exist already, otherwise the inflated view is dropped by the safe call.
     */
    fun initContentLayout() {
        popup?.contentView = inflateLayout()
    }

    fun isShowing() = popup?.isShowing == true

    fun dismiss() {
        popup?.dismiss()
    }

    open fun inflateLayout(): View? {
        contentLayout = LayoutTooltipTradeUnitShareTicketBinding.inflate(LayoutInflater.from(anchorView.context))
        contentLayout?.tvContent?.text = text
        return contentLayout?.root
    }

    open fun getContentRootLayout(): View? = contentLayout?.root

    open fun getTooltipIndicator(isShowOnTop: Boolean): View? {
        // When the tooltip sits on top, the down arrow at its bottom edge points at the anchor
        // below it, and the up arrow is used in the other case.
        contentLayout?.ivArrowUp?.visibility = if (isShowOnTop) View.GONE else View.VISIBLE
        contentLayout?.ivArrowDown?.visibility = if (isShowOnTop) View.VISIBLE else View.GONE
        return if (isShowOnTop) contentLayout?.ivArrowDown else contentLayout?.ivArrowUp
    }

    /**
     * Check tooltip is show on top, or show on bottom
     */
    open fun isShowOnTop(anchorRect: Rect): Boolean {
        // Content height is 0 before layout. Example: an anchor bottom of 1800 plus a height of
        // 300 gives 2100, which is greater than a screen of 2000, so it shows on top.
        return (anchorRect.bottom + (popup?.contentView?.height ?: 0)) > heightScreen
    }

    open fun calculatePopupLocation(anchorRect: Rect, isShowOnTop: Boolean): PointF {
        // x stays 0, which matches the full-width popup.
        val location = PointF()
        location.y = if (isShowOnTop) {
            // Example: an anchor top of 500, a margin of 8 and a height of 300 give y = 192.
            anchorRect.top - margin - (popup?.contentView?.height?.toFloat() ?: 0f)
        } else {
            anchorRect.bottom + margin.toFloat()
        }
        return location
    }

    fun show() {
        // Registered before showing so the first layout of the content triggers positioning.
        getContentRootLayout()?.viewTreeObserver?.addOnGlobalLayoutListener(locationLayoutListener)
        val rootView = anchorView.rootView
        rootView.post {
            // Kept invisible until updatePopupLocation has moved it, so the initial placement is
            // never seen.
            getContentRootLayout()?.alpha = 0f
            popup?.showAtLocation(anchorView, Gravity.NO_GRAVITY, rootView.width, rootView.height)
        }
    }

    fun updatePopupLocation() {
        val anchorRectViewPort = anchorView.getLocationRectInWindow()

        val isShowOnTop = isShowOnTop(anchorRectViewPort)
        // Set Tooltip indicator location
        val tooltipIndicator = getTooltipIndicator(isShowOnTop)
        configTooltipIndicatorLocation(tooltipIndicator, anchorRectViewPort)

        // Calculate popup location
        val popupPositionOnScreen = calculatePopupLocation(anchorRectViewPort, isShowOnTop)

        // Clipping is off so the popup keeps the computed position even partly off-screen.
        popup?.isClippingEnabled = false
        popup?.update(
            popupPositionOnScreen.x.toInt(),
            popupPositionOnScreen.y.toInt(),
            popup?.width ?: 0,
            popup?.height ?: 0
        )
        // update
        popup?.contentView?.requestLayout()
        // Posted so alpha returns to 1 only after the relayout request has been queued.
        popup?.contentView?.post {
            // Show when post is done
            getContentRootLayout()?.alpha = 1f
        }
    }

    fun configTooltipIndicatorLocation(tooltipIndicator: View?, anchorViewRect: Rect) {
        tooltipIndicator ?: return
        // Posted so the indicator's width is read after the visibility change has been laid out.
        tooltipIndicator.post {
            // Example: an anchor left of 100 and width of 200 give a center of 200, and an
            // indicator width of 20 gives x = 190.
            val anchorCenter = anchorViewRect.left + anchorViewRect.width().toFloat() / 2
            val tooltipIndicatorCenter = tooltipIndicator.width.toFloat() / 2
            tooltipIndicator.x = anchorCenter - tooltipIndicatorCenter
        }
    }

    /**
     * Placed after all property initializers, so locationLayoutListener exists, and the popup must
     * be built before the content is set on it.
     */
    init {
        initPopupWindow()
        initContentLayout()
    }
}
