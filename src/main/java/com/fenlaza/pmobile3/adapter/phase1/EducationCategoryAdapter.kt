/*
 * Lists education categories as cards, each showing an optional rounded image, a title and a
 * description. Backgrounds cycle through six drawables by position, and only the first card gets a
 * top margin. A card tap passes its model to the callback set by setCallBack, and setList replaces
 * the whole list and redraws it.
 */
package com.fenlaza.pmobile3.adapter.phase1

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemEducationCategoryBinding
import com.fenlaza.pmobile3.extensions.glide.loadRoundedImage
import com.fenlaza.pmobile3.extensions.updateMargin
import com.fenlaza.pmobile3.model.responseapimodel.euducation.EducationCategoryModel

class EducationCategoryAdapter: RecyclerView.Adapter<EducationCategoryAdapter.ViewHolder>() {

    companion object {
        const val FIRST_INDEX = 0
    }

    private var mData = listOf<EducationCategoryModel>()

    private var mCallBack: ((EducationCategoryModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemEducationCategoryBinding.inflate(
            (LayoutInflater.from(parent.context)),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = mData[position]
        with(holder.binding) {
            // The image URL comes from the first termMeta entry's value. When there is no list, no
            // first entry or no value, no image is loaded.
            model.termMeta?.getOrNull(FIRST_INDEX)?.value?.let {
                imvCategory.loadRoundedImage(it)
            }
            tvTitle.text = model.name
            tvDescription.text = model.description

            setColor(holder.binding, position)

            // The margin is also reset to 0 for later positions, so a recycled first-row view does
            // not keep its extra top spacing.
            cvItem.updateMargin(
                top =
                    if (position == FIRST_INDEX)
                        root.resources.getDimensionPixelOffset(R.dimen.dp16)
                    else 0
            )

            cvItem.setOnClickListener {
                mCallBack?.invoke(model)
            }
        }
    }

    private fun setColor(binding: ItemEducationCategoryBinding, position: Int) {
        binding.layoutContainer.background = ContextCompat.getDrawable(binding.root.context,
            when (position % 6) {
                0 -> R.drawable.ripple_background_education_1
                1 -> R.drawable.ripple_background_education_2
                2 -> R.drawable.ripple_background_education_3
                3 -> R.drawable.ripple_background_education_4
                4 -> R.drawable.ripple_background_education_5
                else -> R.drawable.ripple_background_education_default
            }
        )
    }

    override fun getItemCount(): Int = mData.size

    fun setList(list: List<EducationCategoryModel>) {
        // Keeps the caller's list reference rather than copying it, and redraws every row.
        mData = list
        notifyDataSetChanged()
    }

    fun setCallBack(callback: (EducationCategoryModel) -> Unit) {
        mCallBack = callback
    }

    class ViewHolder(val binding: ItemEducationCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
