/*
 * Shows one title and value row of cash dividend details, with its text and top padding set
 * through properties after construction.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.fenlaza.pmobile3.databinding.LayoutItemCashDividendsDetailsCustomViewBinding

class ItemCashDividendsDetailsCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val binding =
        LayoutItemCashDividendsDetailsCustomViewBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? = null
        set(value) {
            field = value
            binding.tvTitle.text = value
        }
    var value: String? = null
        set(value) {
            field = value
            binding.tvValue.text = value
        }
    /**
     * Top padding is applied only while isPaddingTop is true, and both setters reapply it, so the
     * two can be set in either order; a null paddingTop gives 0. Setting isPaddingTop back to
     * false keeps the last padding.
     */
    var isPaddingTop: Boolean = false
        set(value) {
            field = value
            applyPaddingTop()
        }
    var paddingTop: Int? = null
        set(value) {
            field = value
            applyPaddingTop()
        }

    private fun applyPaddingTop() {
        if (isPaddingTop) {
            binding.root.setPadding(0, paddingTop ?: 0, 0, 0)
        }
    }

    /**
     * At construction every property still holds its default, so this shows empty text and applies
     * no padding.
     */
    init {
        binding.tvTitle.text = title
        binding.tvValue.text = value
        if (isPaddingTop) {
            with(binding.root) {
                setPadding(0, this@ItemCashDividendsDetailsCustomView.paddingTop ?: 0, 0, 0)
            }
        }
    }

}
