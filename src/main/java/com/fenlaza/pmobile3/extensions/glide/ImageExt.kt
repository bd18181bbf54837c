/*
 * Extension functions that load images into an ImageView through Glide, and a few helpers that set
 * icon state on an ImageView. Each loader starts a fresh request with GlideApp.with(this), sets
 * the source, and chains options such as cross-fade, center crop, rounded corners or circle crop
 * before into(this). The rounded and circle variants pass a second request to thumbnail and error.
 * That request is built by requestPlaceHolder or requestCircleHolder from a drawable resource, so
 * the fallback has the same shape as the real image. The auth variants wrap the URL in a GlideUrl
 * that carries a bearer header.
 */
package com.fenlaza.pmobile3.extensions.glide

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenlaza.pmobile3.R

import java.io.File

/**
 * Kotlin overload resolution sends Int, Uri and String? arguments to the more specific overloads
 * below, so this one takes only other types, such as File or Drawable.
 */
fun ImageView.loadImage(any: Any?) {
    GlideApp.with(this).load(any).transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

fun ImageView.loadImage(@DrawableRes drawableResId: Int) {
    GlideApp.with(this).load(drawableResId).transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun ImageView.loadImage(uri: Uri?) {
    GlideApp.with(this).load(uri).transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

fun ImageView.loadImage(url: String?) {
    GlideApp.with(this).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

/**
 * A call with only a URL resolves to the single-parameter overload above, because Kotlin prefers
 * the candidate that needs no default arguments. This version runs only when a drawable id is
 * passed explicitly.
 */
@Suppress("unused")
fun ImageView.loadImage(url: String?, @DrawableRes defaultDrawableId: Int = 0) {
    GlideApp.with(this).load(url).apply(
        RequestOptions.placeholderOf(defaultDrawableId).error(defaultDrawableId)
    ).into(this)
}

fun ImageView.loadFitCenterImage(@DrawableRes drawableResId: Int) {
    GlideApp.with(this).load(drawableResId).fitCenter()
        .transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

fun ImageView.loadCropImage(url: String?) {
    GlideApp.with(this).load(url).centerCrop()
        .transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

fun ImageView.loadRoundedImage(
    url: String?,
    @DimenRes radiusId: Int = R.dimen.dp4,
    @DrawableRes defaultDrawableId: Int = 0
) {
    // The thumbnail request shows the default drawable while the URL loads, and the error request
    // replaces it on failure. getDimensionPixelSize turns the dimen into whole pixels, so 4dp at
    // density 2.75 gives 11 px.
    GlideApp.with(this).load(url)
        .thumbnail(requestPlaceHolder(defaultDrawableId, radiusId))
        .error(requestPlaceHolder(defaultDrawableId, radiusId))
        .transform(RoundedCorners(context.resources.getDimensionPixelSize(radiusId)))
        .transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

fun ImageView.loadRoundedImage(
    image: Int?,
    @DimenRes radiusId: Int = R.dimen.dp4,
    @DrawableRes defaultDrawableId: Int = 0
) {
    // Same chain as the String overload. The nullable Int is handed to Glide as a resource id.
    GlideApp.with(this).load(image)
        .thumbnail(requestPlaceHolder(defaultDrawableId, radiusId))
        .error(requestPlaceHolder(defaultDrawableId, radiusId))
        .transform(RoundedCorners(context.resources.getDimensionPixelSize(radiusId)))
        .transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

fun ImageView.loadRoundedCropImage(
    url: String?,
    @DimenRes radiusId: Int = R.dimen.dp7,
    @DrawableRes defaultDrawableId: Int = 0
) {
    // CenterCrop runs before RoundedCorners, so the corners are cut on the bitmap that already
    // fills the view. In the other order the crop could trim the rounded corners away.
    GlideApp.with(this).load(url)
        .thumbnail(requestPlaceHolder(defaultDrawableId, radiusId))
        .error(requestPlaceHolder(defaultDrawableId, radiusId))
        .transform(
            CenterCrop(),
            RoundedCorners(context.resources.getDimensionPixelSize(radiusId))
        )
        .transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

fun ImageView.loadRoundedCropImage(
    uri: Uri?,
    @DimenRes radiusId: Int = R.dimen.dp7,
    @DrawableRes defaultDrawableId: Int = 0
) {
    GlideApp.with(this).load(uri)
        .thumbnail(requestPlaceHolder(defaultDrawableId, radiusId))
        .error(requestPlaceHolder(defaultDrawableId, radiusId))
        .transform(
            CenterCrop(),
            RoundedCorners(context.resources.getDimensionPixelSize(radiusId))
        )
        .transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

fun ImageView.loadRoundedCropImage(
    @DrawableRes drawableResId: Int,
    @DimenRes radiusId: Int = R.dimen.dp7,
    @DrawableRes defaultDrawableId: Int = 0
) {
    GlideApp.with(this).load(drawableResId).thumbnail(requestPlaceHolder(defaultDrawableId, radiusId))
        .error(requestPlaceHolder(defaultDrawableId, radiusId))
        .transform(
            CenterCrop(),
            RoundedCorners(context.resources.getDimensionPixelSize(radiusId))
        )
        .transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

/**
 * Center-crops and rounds the default drawable with the same radius as the main image, so the
 * loading state and the failure state match its shape.
 */
private fun ImageView.requestPlaceHolder(
    @DrawableRes defaultDrawableId: Int,
    @DimenRes radiusId: Int
): GlideRequest<Drawable> {
    return GlideApp.with(this).load(defaultDrawableId).transform(
        CenterCrop(),
        RoundedCorners(context.resources.getDimensionPixelSize(radiusId))
    )
}

fun ImageView.loadCircleImage(@DrawableRes drawableResId: Int) {
    GlideApp.with(this).load(drawableResId).transform(CircleCrop())
        .transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

@Suppress("unused")
fun ImageView.loadCircleImage(uri: Uri?, @DrawableRes defaultDrawableId: Int = 0) {
    GlideApp.with(this).load(uri).placeholder(defaultDrawableId).error(defaultDrawableId)
        .transform(CircleCrop()).transition(DrawableTransitionOptions.withCrossFade()).into(this)
}

fun ImageView.loadCircleImage(url: String?, @DrawableRes defaultDrawableId: Int = 0) {
    // Unlike the Uri overload, the fallback here is also circle-cropped through
    // requestCircleHolder. Only the placeholder drawable stays unshaped.
    GlideApp.with(this).load(url)
        .thumbnail(requestCircleHolder(defaultDrawableId))
        .error(requestCircleHolder(defaultDrawableId))
        .placeholder(defaultDrawableId)
        .transform(CircleCrop())
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}


fun ImageView.loadCircleImageWithAuthCrop(
    url: String? = null,
    auth: String,
    @DrawableRes defaultDrawableId: Int = 0
) {
    // A null or empty URL skips the network and shows the default drawable through the Int
    // loadCircleImage overload. A blank string such as a single space is not caught.
    if (url.isNullOrEmpty()) {
        loadCircleImage(defaultDrawableId)
        return
    }
    // GlideUrl builds its cache key from the URL alone, so a cached image is reused even when the
    // token in the header changes.
    val glideUrl =
        GlideUrl(url, LazyHeaders.Builder().addHeader("Authorization", "Bearer $auth").build())
    // The loaded image is only center-cropped, while the thumbnail and error drawables come from
    // requestCircleHolder and are circular.
    GlideApp.with(this).load(glideUrl)
        .centerCrop()
        .transition(DrawableTransitionOptions.withCrossFade())
        .thumbnail(requestCircleHolder(defaultDrawableId))
        .error(requestCircleHolder(defaultDrawableId))
        .into(this)
}


fun ImageView.loadCircleImageWithAuth(
    url: String? = null,
    auth: String,
    @DrawableRes defaultDrawableId: Int = 0
) {
    if (url.isNullOrEmpty()) {
        loadCircleImage(defaultDrawableId)
        return
    }
    val glideUrl = GlideUrl(
        url,
        LazyHeaders.Builder().addHeader("Authorization", "Bearer $auth")
            .build()
    )
    GlideApp.with(this).load(glideUrl)
        .thumbnail(requestCircleHolder(defaultDrawableId))
        .error(requestCircleHolder(defaultDrawableId))
        .transform(CircleCrop())
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

/**
 * The default drawable serves as its own placeholder and error, so the fallback request still
 * shows that resource if it is decoded late.
 */
private fun ImageView.requestCircleHolder(@DrawableRes defaultDrawableId: Int): GlideRequest<Drawable> {
    return GlideApp.with(this).load(defaultDrawableId)
        .placeholder(defaultDrawableId)
        .error(defaultDrawableId)
        .transform(CircleCrop())
}

fun ImageView.loadCircleImageNoCache(url: String?, @DrawableRes defaultDrawableId: Int = 0) {
    // With both caches off, every call fetches the URL again. This keeps the view current when the
    // same URL serves new content.
    GlideApp.with(this).load(url).placeholder(defaultDrawableId).error(defaultDrawableId)
        .transform(CircleCrop())
        .transition(DrawableTransitionOptions.withCrossFade()).skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(this)
}

fun ImageView.loadCropImageWithAuth(
    url: String? = null,
    auth: String,
    @DrawableRes defaultDrawableId: Int = 0,
    @DimenRes radiusId: Int = R.dimen.dp7,
) {
    // The fallback goes to the Int loadRoundedCropImage overload, so the default drawable is both
    // the image and its placeholder. Here the drawable id comes before the radius id, unlike the
    // other overloads.
    if (url.isNullOrEmpty()) {
        loadRoundedCropImage(defaultDrawableId, radiusId)
        return
    }
    val glideUrl =
        GlideUrl(url, LazyHeaders.Builder().addHeader("Authorization", "Bearer $auth").build())
    GlideApp.with(this).load(glideUrl)
        .thumbnail(requestPlaceHolder(defaultDrawableId, radiusId))
        .error(requestPlaceHolder(defaultDrawableId, radiusId))
        .transform(
            CenterCrop(),
            RoundedCorners(context.resources.getDimensionPixelSize(radiusId))
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(this)
}

fun Context.downloadImage(
    url: String?,
    onDownloaded: (File?) -> Unit,
) {
    // A null or blank URL gets an immediate callback with null, and no request is made.
    if (url.isNullOrBlank()) {
        onDownloaded(null)
        return
    }
    // download resolves the URL to a file in Glide's disk cache. onLoadFailed is not overridden,
    // so a failed download never calls onDownloaded.
    GlideApp
        .with(this)
        .download(url)
        .into(object : CustomTarget<File>() {
            override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                onDownloaded(resource)
            }

            // The target keeps no reference to the file, so there is nothing to release here.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
}

fun ImageView.showFullFavorite(
    isShow: Boolean,
    @DrawableRes drawableResId: Int = R.drawable.ic_outline_heart_white,
    @DrawableRes iconFullHeard: Int = R.drawable.ic_heart_full_svg
) {
    // Icon and ripple background switch together, and isActivated lets state-list drawables follow
    // the same flag.
    setImageResource(if (isShow) iconFullHeard else drawableResId)
    setBackgroundResource(if (isShow) R.drawable.ripple_icon_no_background_color else R.drawable.ripple_icon_blue_no_background)
    isActivated = isShow
}

fun ImageView.setIconActive(isActive: Boolean) {
    // SRC_IN keeps the icon's alpha shape and replaces its color with the chosen tint.
    setColorFilter(
        ContextCompat.getColor(
            context,
            if (isActive) R.color.colorHighLight
            else R.color.colorSubText
        ), android.graphics.PorterDuff.Mode.SRC_IN
    )
    isActivated = isActive
}

fun ImageView.setImageExpanded(isExtend: Boolean, animatorValue: Float? = null) {
    // A new animator is created on each call and sets the view's rotation from 0 up to the target,
    // which defaults to 90 degrees.
    ValueAnimator.ofFloat(0f, animatorValue ?: 90f).apply {
        addUpdateListener {
            rotation = it.animatedValue as Float
        }
        duration = 200
        // start plays 0→target, and reverse on an unstarted animator plays target→0. The rotation
        // jumps to the start value first, so a repeated expand replays 0→90.
        if (isExtend)
            start()
        else
            reverse()
    }
}
