/*
 * Helpers for ConstraintLayout and the market symbol header: one rewires a single constraint at
 * runtime, the other switches between a shimmer placeholder and the loaded content.
 */
package com.fenlaza.pmobile3.extensions

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.fenlaza.pmobile3.databinding.ItemHeaderSymbolMarketBinding

fun ConstraintLayout.constraintSetExt(
    layoutFrom: Int,
    layoutTo: Int,
    from: Int,
    to: Int,
    margin: Int = 0
) {
    // Cloning the current constraints first keeps all the others, so only the edge from
    // layoutFrom's side to layoutTo's side is replaced before applyTo writes them back.
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)
    constraintSet.connect(layoutFrom, from, layoutTo, to, margin)
    constraintSet.applyTo(this)
}

fun ItemHeaderSymbolMarketBinding.showShimmerHeader(
    isShow: Boolean,
    checkIconRight: Boolean = true,
    showShimmerIcon1: Boolean = false,
    showShimmerIcon2: Boolean = true
) {
    layoutShimmerHeader.root.visibility = when (isShow) {
        true -> View.VISIBLE
        else -> View.GONE
    }
    layoutStockProduct.root.visibility = if (!isShow) View.VISIBLE else View.GONE
    // With checkIconRight false, the right shimmer icons, their container and the right button
    // keep their present visibility.
    if (!checkIconRight) return
    layoutShimmerHeaderRight.icon1.visibility = when (showShimmerIcon1) {
        true -> View.VISIBLE
        else -> View.GONE
    }
    layoutShimmerHeaderRight.icon2.visibility = when (showShimmerIcon2) {
        true -> View.VISIBLE
        else -> View.GONE
    }
    layoutShimmerHeaderRight.root.visibility = if (isShow) View.VISIBLE else View.GONE
    layoutButtonRight.visibility = if (isShow) View.GONE else View.VISIBLE
}
