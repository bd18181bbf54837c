package com.fenlaza.pmobile3.ui.common

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.usso.ItemSelectedUSSOAdapter
import com.fenlaza.pmobile3.model.usso.model.ItemTypeUSSOModel

/**
 * One choice of the US options order form (payment type, settlement currency, validity): its
 * name above a row of options of which one is selected, the first one to begin with.
 */
class ItemSelectedUSSO @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tvName = TextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        setTextColor(ContextCompat.getColor(context, R.color.colorSubText))
    }
    private val adapter = ItemSelectedUSSOAdapter()

    var nameItem: String = ""
        set(value) {
            field = value
            tvName.text = value
        }

    /** The option selected, null while there is none. */
    var itemSelected: ItemTypeUSSOModel? = null
        private set

    init {
        orientation = VERTICAL
        addView(tvName)
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@ItemSelectedUSSO.adapter
        })
        adapter.setOnClickItem { item, _ -> itemSelected = item }
    }

    fun setList(list: List<ItemTypeUSSOModel>) {
        itemSelected = list.firstOrNull()
        adapter.setList(list)
    }
}
