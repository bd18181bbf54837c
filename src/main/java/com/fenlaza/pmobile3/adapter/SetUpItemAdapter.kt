/*
 * Shows setup items as toggleable rows whose background, check icon and text colour all follow the
 * item's isActive flag. A caller hands the items over through setList. Tapping a row flips the
 * flag on that item and asks RecyclerView to rebind only that row, so the look is always redrawn
 * from the model.
 */
package com.fenlaza.pmobile3.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemBottonSetupBinding
import com.fenlaza.pmobile3.model.SetUpItemModel

class SetUpItemAdapter : RecyclerView.Adapter<SetUpItemAdapter.SetUpItemViewHolder>() {

    private var mListSetUpItem = ArrayList<SetUpItemModel>()

    fun setList(list: ArrayList<SetUpItemModel>) {
        // The copy is shallow: the same model objects are kept, so toggling isActive here also
        // changes the objects the caller holds.
        this.mListSetUpItem = ArrayList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SetUpItemViewHolder {
        val binding = ItemBottonSetupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SetUpItemViewHolder(binding)
    }

    override fun getItemCount(): Int = mListSetUpItem.size

    override fun onBindViewHolder(holder: SetUpItemViewHolder, position: Int) {
        val item = mListSetUpItem[position]
        holder.itemBinding.apply {
            tvCountryName.text = item.name
            btnSetUpScreen.background = ContextCompat.getDrawable(root.context, if (item.isActive) R.drawable.btn_setup_checked else R.drawable.btn_setup)
            cvIconSetUp.visibility = if (item.isActive) View.VISIBLE else View.GONE
            tvCountryName.setTextColor(ContextCompat.getColor(root.context, if (item.isActive) R.color.colorHighLight else R.color.colorSubText))
            root.setOnClickListener {
                item.isActive = !item.isActive
                notifyItemChanged(position)
            }
        }
    }

    inner class SetUpItemViewHolder(var itemBinding: ItemBottonSetupBinding) : RecyclerView.ViewHolder(itemBinding.root)

}
