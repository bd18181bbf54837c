/*
 * Draws one bottom-menu entry: an icon and a title read from XML attributes, plus a badge view. It
 * switches the entry between a normal look and a selected look. The XML icon is kept in
 * iconResource so that setItemNormal can restore it after setItemSelected has swapped in another
 * drawable.
 */
package com.fenlaza.pmobile3.ui.customview.mainview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemBottomNavigationBinding

class ItemBottomNavigationCustomView @JvmOverloads constructor(
    context: Context,
    attrsSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrsSet, defStyleAttr) {

    /**
     * Declared before the init block, so the layout is already inflated and attached to this view
     * when initView uses it.
     */
    private val binding = ItemBottomNavigationBinding.inflate(LayoutInflater.from(context),this, true)
    private var typeFace = ResourcesCompat.getFont(context,R.font.d_din_pro_regular)
    /**
     * Holds -1 until initView runs. It stays -1 when the icon attribute is missing, because -1 is
     * the fallback passed to getResourceId.
     */
    var iconResource = -1

    init {
        initView(context, attrsSet)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ItemBottomNavigationCustomView)
        // index 0: icon resource, index 1: title
        iconResource = ta.getResourceId(0, -1)
        val itemTitle = ta.getString(1)
        binding.ivItem.setImageResource(iconResource)
        binding.tvTitleItem.text = itemTitle

        // Returns the TypedArray to the system pool, so all values must be read before this call.
        ta.recycle()
    }

    fun setItemNormal(){
        binding.run {
            ivItem.setImageResource(iconResource)
            tvTitleItem.setTextColor(ContextCompat.getColor(context, R.color.colorSubText))
            typeFace = ResourcesCompat.getFont(context, R.font.d_din_pro_regular)
            tvTitleItem.typeface = typeFace
        }
    }

    /**
     * The parameter shadows the iconResource property, so the XML icon is left unchanged for the
     * next call to setItemNormal.
     */
    fun setItemSelected(iconResource: Int){
        binding.run {
            ivItem.setImageResource(iconResource)
            tvTitleItem.setTextColor(ContextCompat.getColor(context, R.color.colorHighLight))
            typeFace = ResourcesCompat.getFont(context, R.font.d_din_pro_medium)
            tvTitleItem.typeface = typeFace
        }
    }

    fun showBadgeItem(show: Boolean){
        binding.viewBadge.visibility = if (show) View.VISIBLE else View.GONE
    }
}
