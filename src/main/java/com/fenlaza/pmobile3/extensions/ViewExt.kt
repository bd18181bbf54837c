/*
 * View, Fragment and Context extensions for visibility, enabling with dimming, click guards,
 * keyboard handling, layout tweaks and dp-to-px conversion. Enable helpers set isEnabled together
 * with alpha 1 or a dimmed alpha, and isEnableWithAlpha reads that pair back. Click helpers either
 * wrap the action in SafeClickListener or keep the last click time inside the listener's closure.
 * The keyboard helpers walk the current view tree recursively or hook the root's layout pass, so
 * children added after the call are not covered.
 */
package com.fenlaza.pmobile3.extensions

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.facebook.shimmer.ShimmerFrameLayout
import com.fenlaza.pmobile3.ui.common.SafeClickListener
import com.google.android.material.slider.RangeSlider

private const val ALPHA_ENABLE = 1f
private const val ALPHA_DISABLE = 0.5f
private const val ALPHA_PRESSED = 0.5f
private const val ONE_TIME_CLICK_INTERVAL = 1000L

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.showIf(condition: Boolean) {
    visibility = if (condition) View.VISIBLE else View.GONE
}

fun View.invisibleIf(condition: Boolean) {
    visibility = if (condition) View.INVISIBLE else View.VISIBLE
}

/**
 * Shows the shimmer and starts its animation, or stops it and hides the layout. A view that is
 * not a shimmer layout (the root of an included shimmer layout) only has its visibility changed,
 * and a shimmer layout inside it is started or stopped with it.
 */
fun View.setShowShimmer(isShow: Boolean) {
    // The shimmer is either this view or its first direct child that is a ShimmerFrameLayout;
    // deeper descendants are not searched, and with none found only the visibility changes.
    val shimmer = this as? ShimmerFrameLayout
        ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).map { group.getChildAt(it) }.firstOrNull { it is ShimmerFrameLayout } as? ShimmerFrameLayout
        }
    if (isShow) {
        visibility = View.VISIBLE
        // The child is also made visible, since hiding changes only the outer view's visibility
        // and the child may have been hidden on its own.
        shimmer?.visibility = View.VISIBLE
        shimmer?.startShimmer()
    } else {
        // The animation is stopped before the view goes, so a gone layout does not keep animating.
        shimmer?.stopShimmer()
        visibility = View.GONE
    }
}

@JvmName("setShowShimmerOf")
fun setShowShimmer(view: View?, isShow: Boolean) {
    view?.setShowShimmer(isShow)
}

/**
 * The time rule for repeated clicks belongs to SafeClickListener; this only adapts the lambda.
 */
fun View.setOnSafeClick(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener { onSafeClick(it) })
}

fun View.click(onClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener { onClick(it) })
}

/** Ignores a second click that comes within a second of the one before. */
fun View.setOneTimeClickListener(onClick: (View) -> Unit) {
    // Each call gets its own lastClickTime, starting at 0, so the first click always passes.
    var lastClickTime = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        // An ignored click does not move lastClickTime. Clicks at 5000 ms and 5600 ms run the
        // action only once (600 < 1000), and a click at 6000 ms runs it again (6000 - 5000 =
        // 1000).
        if (now - lastClickTime >= ONE_TIME_CLICK_INTERVAL) {
            lastClickTime = now
            onClick(it)
        }
    }
}

/**
 * alphaDisable lets a caller choose how dim a disabled view looks; enabling always restores full
 * alpha.
 */
fun View.setEnableButton(isEnable: Boolean, alphaDisable: Float = ALPHA_DISABLE) {
    isEnabled = isEnable
    alpha = if (isEnable) ALPHA_ENABLE else alphaDisable
}

fun View.setOpacityEnable(isEnable: Boolean) {
    isEnabled = isEnable
    alpha = if (isEnable) ALPHA_ENABLE else ALPHA_DISABLE
}

fun View.setEnableWithAlpha(isEnable: Boolean) {
    isEnabled = isEnable
    alpha = if (isEnable) ALPHA_ENABLE else ALPHA_DISABLE
}

/**
 * The float compare is exact, so a view left at any alpha other than 1f reads as disabled even if
 * it is enabled.
 */
fun View.isEnableWithAlpha(): Boolean = isEnabled && alpha == ALPHA_ENABLE

fun View.setEnabledByHand(isEnable: Boolean) {
    isEnabled = isEnable
    // isClickable is cleared too; a later setOnClickListener call makes the view clickable again.
    isClickable = isEnable
    alpha = if (isEnable) ALPHA_ENABLE else ALPHA_DISABLE
}

/** A suspended community user sees the control dimmed and can't use it. */
fun View.enableCommunity(isEnable: Boolean) {
    isEnabled = isEnable
    alpha = if (isEnable) ALPHA_ENABLE else ALPHA_DISABLE
}

/** As enableCommunity, for a container and every control inside it. */
fun View.enableParentViewCommunity(isEnable: Boolean) {
    enableCommunity(isEnable)
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            // Only the container is dimmed; its children are just enabled or disabled, and the
            // container's alpha already dims them on screen.
            getChildAt(i).setCommunityEnabledInside(isEnable)
        }
    }
}

private fun View.setCommunityEnabledInside(isEnable: Boolean) {
    isEnabled = isEnable
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            getChildAt(i).setCommunityEnabledInside(isEnable)
        }
    }
}

fun View.hideKeyBoard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyBoard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyBoardOf")
fun showKeyBoard(view: View) {
    view.showKeyBoard()
}

/**
 * A touch outside an input field (and outside the views in exceptIds) closes the keyboard and
 * clears the focus, then runs onHide.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setHideKeyboardOnTouchOutside(exceptIds: List<Int> = emptyList(), onHide: (() -> Unit)? = null) {
    // EditTexts and the views in exceptIds get no listener, so touching them keeps the keyboard
    // open. Any touch listener already on a view is replaced, such as the one clickLinkOpacity
    // sets.
    if (this !is EditText && id !in exceptIds) {
        setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                v.hideKeyBoard()
                v.rootView?.findFocus()?.clearFocus()
                onHide?.invoke()
            }
            // Returning false lets the touch go on to the view's normal click and scroll handling.
            false
        }
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            // The children of an excluded container are still walked and each gets its own
            // listener.
            getChildAt(i).setHideKeyboardOnTouchOutside(exceptIds, onHide)
        }
    }
}

fun View.setHideKeyboardOnTouchOutside(onHide: () -> Unit) {
    setHideKeyboardOnTouchOutside(emptyList(), onHide)
}

fun View.hideKeyBoardWhenClickOutSide() {
    setHideKeyboardOnTouchOutside()
}

@JvmName("hideKeyBoardWhenClickOutSideOf")
fun hideKeyBoardWhenClickOutSide(view: View) {
    view.setHideKeyboardOnTouchOutside()
}

/** Reports the keyboard opening and closing, with the keyboard height in pixels. */
fun View.attachKeyboardListeners(onChange: (isOpen: Boolean, height: Int) -> Unit) {
    // lastOpen starts as null, so the first layout pass always reports a state; after that only
    // changes are reported.
    var lastOpen: Boolean? = null
    // The listener is never removed, so each call adds another one to the root's view tree.
    rootView.viewTreeObserver.addOnGlobalLayoutListener {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val keyboardHeight = rootView.height - rect.bottom
        // The keyboard counts as open when it covers more than 15% of the root. With a 2000 px
        // root and a visible bottom of 1200, the height is 800 > 300, so it is open.
        val isOpen = keyboardHeight > rootView.height * 0.15
        if (lastOpen != isOpen) {
            lastOpen = isOpen
            onChange(isOpen, if (isOpen) keyboardHeight else 0)
        }
    }
}

fun View.updateMargin(
    left: Int? = null,
    top: Int? = null,
    right: Int? = null,
    bottom: Int? = null
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        // A null argument keeps that side's current margin; a view without margin layout params is
        // left unchanged.
        it.setMargins(left ?: it.leftMargin, top ?: it.topMargin, right ?: it.rightMargin, bottom ?: it.bottomMargin)
        // Assigning the params back makes the view request a new layout with the changed margins.
        layoutParams = it
    }
}

/**
 * The defaults are read when the call is made, so only the sides that are passed change.
 */
fun View.updatePadding(
    left: Int = paddingLeft,
    top: Int = paddingTop,
    right: Int = paddingRight,
    bottom: Int = paddingBottom
) {
    setPadding(left, top, right, bottom)
}

fun View.getLocationRectInWindow(): Rect {
    val location = IntArray(2)
    getLocationInWindow(location)
    // The location is in window coordinates; before layout, width and height are 0, so the rect is
    // empty.
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}

/** Runs onSize once the view has been laid out and has a size. */
fun View.getSize(onSize: () -> Unit) {
    if (width > 0 && height > 0) {
        onSize()
    } else {
        // The posted call runs later on the UI thread without checking the size again.
        post { onSize() }
    }
}

fun View.setCardBackground(color: Int) {
    val colorInt = ContextCompat.getColor(context, color)
    // A CardView needs setCardBackgroundColor; for other views a background tint is applied
    // instead.
    if (this is CardView) {
        setCardBackgroundColor(colorInt)
    } else {
        ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(colorInt))
    }
}

/** Colours the product badge with the colour of the product it shows (stock, CFD, fund ...). */
fun View.setBackGroundProductIcon(product: String) {
    if (this is CardView) {
        setCardBackgroundColor(getColorForCardViewIcon(context, product))
    } else {
        background = getBackgroundProductIcon(context, product)
    }
}

@JvmName("setBackGroundProductIconOf")
fun setBackGroundProductIcon(view: View, product: String) {
    view.setBackGroundProductIcon(product)
}

/**
 * The position is a child index; a child that is not a RadioButton, or a missing one, is ignored.
 */
fun RadioGroup.select(position: Int) {
    (getChildAt(position) as? RadioButton)?.let { check(it.id) }
}

fun RangeSlider.updateValue(from: Float, to: Float) {
    valueFrom = from
    valueTo = to
    setValues(from, to)
}

fun EditText.setValue(value: String?) {
    setText(value)
    // After the text is set, the caret is moved to its end.
    setSelection(text?.length ?: 0)
}

fun View.setValue(value: String?) {
    // For a plain View the value is only stored as its tag.
    tag = value
}

/** dp to px. */
fun Int.getPx(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, this.toFloat(), Resources.getSystem().displayMetrics
)

/**
 * Every dp form uses the system display metrics, not the view's context. At a density of 2.0,
 * 16.getPx gives 32f.
 */
val Int.getPx: Float
    get() = getPx()

@get:JvmName("pxOf")
val Int.px: Float
    get() = getPx()

@JvmName("getPxOf")
fun getPx(dp: Int): Float = dp.getPx()

fun getPx(dp: Float): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics
)

/**
 * requireContext throws when the fragment is not attached to a context.
 */
fun Fragment.getContextZ(): Context = requireContext()

@JvmName("getContextZOf")
fun getContextZ(fragment: Fragment): Context = fragment.requireContext()

@get:JvmName("contextZOf")
val Fragment.contextZ: Context
    get() = requireContext()

val Context.windowWidth: Int
    get() = resources.displayMetrics.widthPixels

val Context.deviceID: String?
    get() = getDeviceID()

/** Resizes the window for the keyboard (true), or lets the keyboard pan the content. */
@Suppress("DEPRECATION")
fun setResizeView(activity: Activity?, isResize: Boolean) {
    // With a null activity or window, nothing changes.
    activity?.window?.setSoftInputMode(
        if (isResize) WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        else WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
    )
}

fun <T> Fragment.observer(liveData: LiveData<T>, onChanged: (T) -> Unit) {
    // viewLifecycleOwner exists only while the fragment has a view, so this must be called between
    // onCreateView and onDestroyView; observation ends when that view is destroyed.
    liveData.observe(viewLifecycleOwner) { onChanged(it) }
}

fun com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup.select(position: Int) {
    // The child is checked by its id; an index with no child is ignored.
    getChildAt(position)?.let { check(it.id) }
}
