/*
 * Renders screener result rows as horizontal strips of text cells, one cell for each entry in a
 * FilteredItemModel's value list. Callers set the guideline fraction, then pass the rows and a
 * column count through setData. addData appends more rows at the end and keeps the current column
 * count. On each bind the view holder rebuilds its cells from scratch. It sizes them from the
 * display width, the stored fraction and the column count, and sends row clicks to itemCallBack.
 */
package com.fenlaza.pmobile3.adapter.screener

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.NumberNo
import com.fenlaza.pmobile3.databinding.ItemChildContentDynamicColumnScreenerBinding
import com.fenlaza.pmobile3.databinding.ItemDynamicColumnScreenerBinding
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.model.screener.FilteredItemModel

class DynamicColumnDetailScreenerAdapter :
    RecyclerView.Adapter<DynamicColumnDetailScreenerAdapter.DynamicColumnDetailScreenerViewHolder>() {

    /**
     * Called on a row tap with that row's item and the position it was bound at; null means taps
     * do nothing.
     */
    var itemCallBack: ((FilteredItemModel, Int) -> Unit)? = null

    /**
     * Fraction of the display width given to the cells, stored as 1 minus the guideline percent:
     * setGuidelinePercent(0.3f) stores 0.7.
     */
    private var widthPercent = 0f
    private var data: MutableList<FilteredItemModel> = mutableListOf()
    private var numberColum = 0

    fun setGuidelinePercent(percent: Float) {
        widthPercent = 1 - percent
    }

    /**
     * A null list is ignored and keeps the old rows; otherwise the rows are replaced and the
     * column count resets to 0, so no cell width branch in bindView applies and cells keep their
     * inflated sizes.
     */
    fun setData(list: List<FilteredItemModel>?) {
        list?.let {
            this.data = list.toMutableList()
            numberColum = 0
            notifyDataSetChanged()
        }
    }

    fun setData(list: List<FilteredItemModel>?, numberColum: Int) {
        list?.let {
            this.data = list.toMutableList()
            this.numberColum = numberColum
            notifyDataSetChanged()
        }
    }

    /**
     * Appends after the current last row and notifies only the new range, so rows already shown
     * are not rebound.
     */
    fun addData(list: List<FilteredItemModel>?) {
        if (list == null) return
        val startIndex = data.size
        this.data.addAll(list)
        notifyItemRangeInserted(startIndex, list.size)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DynamicColumnDetailScreenerViewHolder {
        val itemBinding = ItemDynamicColumnScreenerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DynamicColumnDetailScreenerViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: DynamicColumnDetailScreenerViewHolder,
        position: Int
    ) {
        holder.bindView(data[position], position, itemCallBack, numberColum, widthPercent)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    class DynamicColumnDetailScreenerViewHolder(val mBinding: ItemDynamicColumnScreenerBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bindView(
            dataItem: FilteredItemModel,
            position: Int,
            callBack: ((FilteredItemModel, Int) -> Unit)?,
            numberColumn: Int? = 0,
            withPercent: Float = 0f
        ) {
            mBinding.root.apply {
                // Holders are recycled, so cells left from a previous row must be dropped or the
                // new cells would be added after them.
                removeAllViews()

                //Background
                setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        if (position % 2 == 0) R.color.colorTableRowBg else R.color.colorPrimary
                    )
                )

                val layoutInflater = LayoutInflater.from(context)
                // Uses the whole display's width rather than the parent's measured width, so the
                // result does not depend on layout passes.
                val screenWidth = Resources.getSystem().displayMetrics.widthPixels
                val subTotalWidth = screenWidth * withPercent

                dataItem.value.forEach { value ->
                    val itemContentDynamicColumnBinding =
                        ItemChildContentDynamicColumnScreenerBinding.inflate(
                            layoutInflater,
                            this,
                            false
                        )
                    // Keeps the height from the inflated layout, because the new LayoutParams
                    // below replace the whole params object.
                    val heightBinding = itemContentDynamicColumnBinding.root.layoutParams.height

                    // Example for this branch: numberColumn 2, a 1080 px display and a stored
                    // fraction of 0.7 give 756 / 2 = 378 px per cell.
                    if (numberColumn == NumberNo.ONE.value || numberColumn == NumberNo.TWO.value) {
                        itemContentDynamicColumnBinding.root.layoutParams =
                            ViewGroup.LayoutParams(
                                (subTotalWidth / (numberColumn ?: 0)).toInt(),
                                heightBinding
                            )
                    } else if ((numberColumn ?: 0) <= NumberNo.FIVE.value && NumberNo.THREE.value <= (numberColumn
                            ?: 0)
                    ) {
                        // For the three-to-five column range, portrait gives each cell half the
                        // available width, so the cells together are wider than that width;
                        // landscape divides it evenly. Counts outside both ranges leave the
                        // inflated size.
                        itemContentDynamicColumnBinding.root.layoutParams =
                            if (this.context.isPortTraitScreen) {
                                ViewGroup.LayoutParams(
                                    (subTotalWidth / 2).toInt(),
                                    heightBinding
                                )
                            } else {
                                ViewGroup.LayoutParams(
                                    (subTotalWidth / (numberColumn ?: 0)).toInt(),
                                    heightBinding
                                )
                            }
                    }

                    // A null or empty value shows "-", so a cell is never blank.
                    itemContentDynamicColumnBinding.root.text = value?.takeIf { !it.isNullOrEmpty() }
                        ?: "-"
                    addView(itemContentDynamicColumnBinding.root)
                }

                // Set again on every bind so the listener uses this bind's item and position.
                setOnClickListener {
                    callBack?.invoke(dataItem, position)
                }
            }
        }
    }
}
