/*
 * Shows engagement sub-categories as rows and reports taps through a callback. setData copies the
 * caller's list into the adapter and redraws every row. Each row hides its badge when the item is
 * fully read and tints its background when the item is selected. The adapter never changes
 * isSelected itself, so a new selection appears only after the caller updates the models and calls
 * setData again.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemSubCategoryCommunityBinding
import com.fenlaza.pmobile3.model.EngagementCateModel

class EngagementCategoryAdapter :
    RecyclerView.Adapter<EngagementCategoryAdapter.SubCategoryViewHolder>() {

    /**
     * The adapter keeps its own copy, so later changes to the caller's list show only after
     * setData is called again.
     */
    private val itemList: ArrayList<EngagementCateModel> = ArrayList()
    /**
     * Left null, rows still take clicks but nothing happens.
     */
    var onClickItemCate: ((EngagementCateModel) -> Unit)? = null

    /**
     * Replaces the whole list and redraws every row, with no item-level animation.
     */
    fun setData(listSubCategory: List<EngagementCateModel>) {
        itemList.clear()
        itemList.addAll(listSubCategory)
        notifyDataSetChanged()
    }

    inner class SubCategoryViewHolder(private val viewBinding: ItemSubCategoryCommunityBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bindData(subCateModel: EngagementCateModel) {
            viewBinding.tvSubCategory.setText(subCateModel.resName)
            // The badge marks unread content, so it is removed from layout once every entry is
            // read.
            viewBinding.viewBadge.visibility =
                if (subCateModel.isReadAll) {
                    View.GONE
                }else {
                    View.VISIBLE
                }

            // Both branches set a colour, so a recycled row never keeps the previous item's
            // highlight.
            viewBinding.root.setBackgroundColor(
                ContextCompat.getColor(
                    viewBinding.root.context, if (subCateModel.isSelected) {
                        R.color.colorHighLight
                    } else {
                        R.color.colorGrayBackground1
                    }
                )
            )

            // The listener is set again on every bind so a recycled holder reports the item it now
            // shows.
            viewBinding.root.setOnClickListener {
                onClickItemCate?.invoke(subCateModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubCategoryViewHolder =
        SubCategoryViewHolder(
            ItemSubCategoryCommunityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: SubCategoryViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }
}
