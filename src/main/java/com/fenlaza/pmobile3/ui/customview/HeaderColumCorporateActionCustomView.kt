/*
 * Shows one column header of a corporate action table: a name text and a sort icon, aligned to
 * start or end by the hcc_is_start_column attribute. Callers can later change the name, icon,
 * width and end padding, and the icon ID and width they pass are kept for reading back. A tap on
 * either the name or the icon runs the same callback.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemNameColumCorporateActionBinding
import com.fenlaza.pmobile3.extensions.px
import com.fenlaza.pmobile3.extensions.setOnSafeClick

class HeaderColumCorporateActionCustomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = ItemNameColumCorporateActionBinding.inflate(LayoutInflater.from(context), this, true)
    var title = ""
        set(value) {
            field = value
            binding.tvName.text = value
        }

    private var resourceID: Int? = null
    /**
     * A null ID is stored but leaves the icon showing its current image.
     */
    fun setResourceID(value: Int?) {
        resourceID = value
        value?.let { binding.ivSort.setImageResource(it) }
    }

    fun getResourceID() = resourceID

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderColumCorporateActionCustomView)
        val isStart = typedArray.getBoolean(R.styleable.HeaderColumCorporateActionCustomView_hcc_is_start_column, false)
        val title = typedArray.getString(R.styleable.HeaderColumCorporateActionCustomView_hcc_title)
        binding.tvName.text = title
        setGravityRoot(isStart)
        typedArray.recycle()
    }

    fun setContentPaddingEnd() {
        val right = 16.px.toInt()
        binding.root.setPadding(binding.root.paddingStart, binding.root.paddingTop, right, binding.root.paddingBottom)
    }

    var columnWidth: Int? = null
        private set

    /**
     * Null is recorded but keeps the current width; otherwise the value goes straight into the
     * root's layout params.
     */
    fun setWidth(value: Int?) {
        columnWidth = value
        value?.let { binding.root.layoutParams.width = it }
    }

    fun setGravityRoot(isStart: Boolean) {
        // The name sits in a ConstraintLayout, so bias 0 pins it to the start and 1 to the end,
        // and the gravity aligns the text the same way.
        val layoutParams = binding.tvName.layoutParams as ConstraintLayout.LayoutParams
        if (isStart) {
            layoutParams.horizontalBias = 0f
            binding.tvName.gravity = Gravity.START or Gravity.CENTER
        } else {
            layoutParams.horizontalBias = 1f
            binding.tvName.gravity = Gravity.END or Gravity.CENTER
        }
        // Reassigning the params makes the view apply the changed bias.
        binding.tvName.layoutParams = layoutParams
    }

    fun setOnSafeClick(onClick: () -> Unit) {
        binding.tvName.setOnSafeClick { onClick.invoke() }
        binding.ivSort.setOnSafeClick { onClick.invoke() }
    }

}
