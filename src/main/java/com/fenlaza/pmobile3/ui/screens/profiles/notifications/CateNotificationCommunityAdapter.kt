/*
 * Holds its own copy of the categories. setData replaces that copy and redraws every row. Each
 * bound row colours itself from isSelected, shows its badge from isReadAll, and reads the listener
 * only when tapped.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemSubCategoryCommunityBinding
import com.fenlaza.pmobile3.model.CateNotificationModel

/**
 * The category row of the community notifications: one chip per category, the selected one
 * highlighted and a badge while it has unread items. A tap hands the category to the listener.
 */
class CateNotificationCommunityAdapter :
    RecyclerView.Adapter<CateNotificationCommunityAdapter.CategoryViewHolder>() {

    private val itemList: ArrayList<CateNotificationModel> = ArrayList()
    private var onClickCategory: ((CateNotificationModel) -> Unit)? = null

    fun setData(listCategory: List<CateNotificationModel>) {
        itemList.clear()
        itemList.addAll(listCategory)
        notifyDataSetChanged()
    }

    /**
     * The listener is read at tap time, so setting it after setData still applies to rows already
     * shown.
     */
    fun setOnClickCategory(callback: (CateNotificationModel) -> Unit) {
        onClickCategory = callback
    }

    inner class CategoryViewHolder(private val viewBinding: ItemSubCategoryCommunityBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {

        fun bindData(cateModel: CateNotificationModel) {
            // textId goes to setText(Int), so it must be a string resource id, not text.
            viewBinding.tvSubCategory.setText(cateModel.textId)
            viewBinding.viewBadge.visibility = if (cateModel.isReadAll) View.GONE else View.VISIBLE
            viewBinding.root.setBackgroundColor(
                ContextCompat.getColor(
                    viewBinding.root.context,
                    if (cateModel.isSelected) R.color.colorHighLight else R.color.colorGrayBackground1
                )
            )
            // The tap only reports the bound model. The highlight moves only when the caller
            // passes a list with changed isSelected values through setData.
            viewBinding.root.setOnClickListener {
                onClickCategory?.invoke(cateModel)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(
            ItemSubCategoryCommunityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bindData(itemList[position])
    }
}
