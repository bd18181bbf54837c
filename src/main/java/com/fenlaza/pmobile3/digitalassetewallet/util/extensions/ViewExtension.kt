/*
 * Provides view helpers for the digital asset wallet screens. It loads images through Glide with
 * optional rounded cropping and a matching fallback, loads HTML into a WebView against a bundled
 * stylesheet and then recolors it by script, and animates views open or closed by changing their
 * height. It also delays work on the view's lifecycle, forwards text edits and shows the common
 * dialog. The color script only restyles the page already loaded, so the HTML must be loaded
 * first. Both animations write layoutParams.height directly, and expanding also reads the parent's
 * width.
 */
package com.fenlaza.pmobile3.digitalassetewallet.util.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation
import android.webkit.WebView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.dialog.showCommonDialogFragment
import com.fenlaza.pmobile3.extensions.glide.GlideApp
import com.fenlaza.pmobile3.extensions.glide.GlideRequest
import com.fenlaza.pmobile3.model.DialogInput
import com.fenlaza.pmobile3.ui.common.CommonUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Builds the request used when the main load fails, with the same center-crop and corner radius,
 * so the placeholder has the same shape as a loaded image. The radius dimen is converted to
 * pixels, e.g. 7dp at density 3 gives 21 px.
 */
private fun ImageView.requestPlaceHolder(
    @DrawableRes defaultDrawableId: Int,
    @DimenRes radiusId: Int,
): GlideRequest<Drawable> {
    return GlideApp.with(this)
        .load(defaultDrawableId)
        .transform(
            CenterCrop(),
            RoundedCorners(context.resources.getDimensionPixelSize(radiusId))
        )
}

/**
 * Loads the url with no transform; a failed load shows the wallet placeholder drawable instead.
 */
fun ImageView.loadImageDigitalAsset(url: String?){
    GlideApp
        .with(this)
        .load(url)
        .error(R.drawable.ic_wallet_place_holder)
        .into(this)
}

/**
 * The transforms run in order, cropping first and then rounding, so the corners are cut from the
 * cropped bitmap; the cross-fade blends from what the view showed before.
 */
fun ImageView.loadRoundedCropImageDigitalAsset(
    url: String?,
    @DimenRes radiusId: Int = R.dimen.dp7,
    @DrawableRes defaultDrawableId : Int = 0
){
    GlideApp
        .with(this)
        .load(url)
        .error(requestPlaceHolder(defaultDrawableId, radiusId))
        .transform(
            CenterCrop(),
            RoundedCorners(context.resources.getDimensionPixelSize(radiusId))
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * Puts a stylesheet link before the content; the asset base URL makes the relative href resolve to
 * css/digitalassetwallet.css inside the app's assets.
 */
fun WebView.resetCssDigitalAsset(content: String?){
    val head =
        "<link rel=\"stylesheet\" type=\"text/css\" href=\"css/digitalassetwallet.css\" />"
    loadDataWithBaseURL("file:///android_asset/", head + content, "text/html", "utf-8", null)
}

fun WebView.applyDigitalAssetBgColorJS(
    @ColorRes resIdColorBg: Int? = null,
    @ColorRes resIdColorText: Int? = null,
    @ColorRes resIdColorContentText: Int? = null
) {
    // Each color resource becomes a hex string only when its id is passed; an omitted id stays
    // null.
    val bgColor = resIdColorBg?.let { CommonUtils.getHexColorFromResource(context, it) }
    val textColor = resIdColorText?.let { CommonUtils.getHexColorFromResource(context, it) }
    val contentColor = resIdColorContentText?.let { CommonUtils.getHexColorFromResource(context, it) }
    // Sets the body background, colors p.title and b elements with the text color, and colors
    // p.content, li and ol elements with the content color.
    val js = "javascript:document.body.style.setProperty(\"background-color\", \"${bgColor}\");" +
            "javascript:document.querySelectorAll('p.title').forEach(p => {p.style.color = \"${textColor}\"});" +
            "javascript:document.querySelectorAll('p.content').forEach(p => {p.style.color = \"${contentColor}\"});" +
            "javascript:document.querySelectorAll('b').forEach(b => b.style.color = \"${textColor}\");" +
            "javascript:document.querySelectorAll('li').forEach(li => li.style.color = \"${contentColor}\");" +
            "javascript:document.querySelectorAll('ol').forEach(ol => ol.style.color = \"${contentColor}\");"
    this.loadUrl(js)
}

/**
 * Measuring with the parent's exact width and an unspecified height gives the view's full natural
 * height before it is shown.
 */
fun View.setAnimationExpand() {
    val parentView = parent as View
    val widthSpec = View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY)
    val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, heightSpec)

    val targetHeight = measuredHeight

    // Set initial layout parameters
    layoutParams.height = 1
    visibility = View.VISIBLE

    val anim = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
            // Height grows linearly, e.g. a 200 px target at time 0.5 gives 100 px; the last frame
            // switches to WRAP_CONTENT so later content changes can still resize the view.
            layoutParams.height = if (interpolatedTime == 1f) {
                FrameLayout.LayoutParams.WRAP_CONTENT
            } else {
                (targetHeight * interpolatedTime).toInt()
            }
            requestLayout()
        }

        // Returning true tells the framework that this animation changes the view's bounds.
        override fun willChangeBounds(): Boolean = true
    }

    // Set animation duration (in milliseconds)
    anim.duration = 250
    startAnimation(anim)
}

fun View.setAnimationCollapse() {
    // Shrinks from the current measured height, e.g. 200 px at time 0.25 gives 200 - 50 = 150 px;
    // on the last frame the view is hidden instead of set to zero height.
    val initialHeight = measuredHeight
    val anim = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    // Set animation duration (in milliseconds)
    anim.duration = 250
    startAnimation(anim)
}

/**
 * Runs on the lifecycle owner's coroutine scope, so the block is cancelled when that lifecycle is
 * destroyed; with no owner in the view tree it returns null and the block never runs.
 */
fun View.delayOnLifecycle(
    durationInMillis: Long,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit
): Job? {
    return findViewTreeLifecycleOwner()?.lifecycle?.coroutineScope?.launch(dispatcher) {
        delay(durationInMillis)
        block()
    }
}

/**
 * Only onTextChanged reports, passing the whole current text, so the listener fires on every edit,
 * including text set from code.
 */
fun EditText.onTextChange(listener: (String)->Unit) {
    this.addTextChangedListener(object: TextWatcher{
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            //NO-OP
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
           listener.invoke(s.toString())
        }

        override fun afterTextChanged(s: Editable?) {
            //NO-OP
        }
    })
}

/**
 * Wraps the message with the app name as title and passes onOK through as the dialog's OK
 * callback.
 */
fun Context.showDialogDigitalAsset(
    fm: FragmentManager,
    message: String,
    onOK: () -> Unit
) {
    val inputData = DialogInput(
        message = message,
        title = getString(R.string.commonAppName)
    )
    showCommonDialogFragment(
        fm = fm,
        dialogInput = inputData,
        onOk = onOK
    )
}
