/*
 * Shows one corporate-action row inflated straight into this LinearLayout, with top, between and
 * below text lines and setters that restyle the inflated root. Each setter stores its value and
 * pushes it to the view at once. The initial property values never run a setter, so the views keep
 * their layout state until each is first set.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.fenlaza.pmobile3.databinding.RowItemChildUpComingCorporateActionBinding
import com.fenlaza.pmobile3.extensions.getPx

class ContentCorporateActionCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * Attached at inflate time, so binding.root already has layout params for the size setters to
     * edit.
     */
    private val binding =
        RowItemChildUpComingCorporateActionBinding.inflate(LayoutInflater.from(context), this, true)

    var titleBelow = ""
        set(value) {
            field = value
            binding.tvBelow.run {
                text = value
                // An empty string hides the line with GONE so it takes no space.
                visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

    var titleTop = ""
        set(value) {
            field = value
            binding.tvTop.run {
                text = value
                visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            }
        }

    var height: Int? = null
        set(value) {
            field = value
            // A null value is stored but leaves the current height unchanged.
            field?.let {
                val layoutParams = binding.root.layoutParams.apply {
                    height = it
                }
                binding.root.layoutParams = layoutParams
            }
        }

    var titleBetween = ""
        set(value) {
            field = value
            // Unlike the other titles, an empty value keeps this view visible.
            binding.tvBetween.text = value
        }
    fun setWidthMatchParent() {
        val layoutParams = binding.root.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.root.layoutParams = layoutParams
    }
    fun setTextAlignmentBetween( alignment : Int){
        binding.tvBetween.textAlignment = alignment
    }

    fun setContentPaddingStart() {
        binding.root.setPadding(getPx(16).toInt(), binding.root.paddingTop, binding.root.paddingEnd,binding.root.paddingBottom)
    }
    fun setContentPaddingEnd() {
        binding.root.setPadding(binding.root.paddingStart, binding.root.paddingTop, getPx(16).toInt(),binding.root.paddingBottom)
    }


    var rootGravity: Int = Gravity.START
        set(value) {
            field = value
            // Applies to llContent, not to the root.
            binding.llContent.gravity = value
        }
}
