/*
 * Shows expandable cards in a RecyclerView. Each card has a header, a header text and up to three
 * bullet rows taken from an OpenRoboAccountContentModel. Assigning listContent, directly or
 * through setFakeData, redraws every row. Tapping a card header flips that model's isSelected and
 * redraws only that position, so the expanded state lives in the models and not in the recycled
 * views. setFakeData needs the constructor's context to resolve its string resources.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.LayoutItemOpenRoboAccountBinding

class OpenRoboContentAdapter(
    private val context: Context,
) : RecyclerView.Adapter<OpenRoboContentAdapter.ViewHolder>() {

    /**
     * The setter replaces the whole list and redraws all rows. Changes made by mutating the
     * current ArrayList in place only show once something else notifies the adapter.
     */
    var listContent: ArrayList<OpenRoboAccountContentModel> = arrayListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: LayoutItemOpenRoboAccountBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * action runs after isSelected has been toggled, so the caller can redraw this item with
         * the new state.
         */
        fun bind(data: OpenRoboAccountContentModel, action: () -> Unit) {
            // Index i of listLayoutContent pairs with index i of listTvContent. With three fixed
            // slots, only the first three entries of data.listContent can ever appear, and later
            // entries are ignored.
            val listLayoutContent: ArrayList<LinearLayout> = arrayListOf(
                binding.layoutContent1,
                binding.layoutContent2,
                binding.layoutContent3
            )
            val listTvContent: ArrayList<TextView> =
                arrayListOf(binding.tvContent1, binding.tvContent2, binding.tvContent3)

            binding.apply {
                tvHeader.text = data.header
                tvHeaderContent.text = data.headerContent
                // A null or empty list hides all three slots. Views are recycled, so every slot
                // must be reset here, or slots from a previously bound card would stay visible.
                if (data.listContent.isNullOrEmpty()) {
                    listLayoutContent.forEach {
                        it.visibility = View.GONE
                    }
                } else {
                    data.listContent?.let {
                        // Example: with a two-entry list, slots 0 and 1 get text and are shown,
                        // and slot 2 is hidden because 2 < 2 is false. A hidden slot keeps its old
                        // text but is GONE.
                        listLayoutContent.forEachIndexed { index, view ->
                            val isShow = index < it.size
                            if (isShow)
                                listTvContent[index].text = it[index]
                            view.visibility = if (isShow) View.VISIBLE else View.GONE
                        }
                    }
                }
                // The body shows only while the card is selected. The arrow's selected state
                // follows it, so its drawable state can switch between up and down.
                layoutContent.visibility = if (data.isSelected) View.VISIBLE else View.GONE
                tvUpDownArrow.isSelected = data.isSelected
                // The listener is set again on every bind, so it always flips the model that is
                // bound right now.
                layoutHeader.setOnClickListener {
                    data.isSelected = !data.isSelected
                    action()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutItemOpenRoboAccountBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listContent[position]
        // The callback captures position at bind time. notifyItemChanged rebinds the row, which
        // then reads the flipped isSelected.
        holder.bind(data) {
            notifyItemChanged(position)
        }
    }

    override fun getItemCount(): Int = listContent.size

    /**
     * Builds three cards from string resources with two, three and no bullet strings, and assigns
     * them through the setter, which redraws the whole list.
     */
    fun setFakeData() {
        listContent = arrayListOf(
            OpenRoboAccountContentModel(
                context.getString(R.string.cyborgMethodology),
                context.getString(R.string.headerContentOpenRoboAccount1),
                arrayListOf(
                    context.getString(R.string.contentOpenRoboAccount11),
                    context.getString(R.string.contentOpenRoboAccount12)
                ),
                true
            ),
            OpenRoboAccountContentModel(
                context.getString(R.string.whoIsSMARTPortfolioSuitableFor),
                context.getString(R.string.headerContentOpenRoboAccount2),
                arrayListOf(
                    context.getString(R.string.contentOpenRoboAccount21),
                    context.getString(R.string.contentOpenRoboAccount22),
                    context.getString(R.string.contentOpenRoboAccount23)
                )
            ),
            OpenRoboAccountContentModel(
                context.getString(R.string.howToStart),
                context.getString(R.string.headerContentOpenRoboAccount3)
            )
        )
    }
}
