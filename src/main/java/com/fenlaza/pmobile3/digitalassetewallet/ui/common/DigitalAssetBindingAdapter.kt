/*
 * Lets data-binding layouts set an ImageView's drawable from an integer resource ID through the
 * imageResource attribute.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.common

import android.widget.ImageView
import androidx.databinding.BindingAdapter

object DigitalAssetBindingAdapter {

    @JvmStatic
    @BindingAdapter("imageResource")
    fun setImageResource(imageView: ImageView, resource: Int) {
        imageView.setImageResource(resource)
    }

}
