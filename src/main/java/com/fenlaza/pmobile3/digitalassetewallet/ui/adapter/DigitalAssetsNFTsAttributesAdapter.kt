/*
 * Shows an NFT's attributes as a RecyclerView list, one data-bound row per attribute showing its
 * trait type and value. setList replaces the backing list and redraws every row. Rows have no
 * click handling, so the list is display-only.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemDigitalAssetsNftsAttributesBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTAttribute

class DigitalAssetsNFTsAttributesAdapter :
    RecyclerView.Adapter<DigitalAssetsNFTsAttributesAdapter.DigitalAssetsNFTsAttributesViewHolder>() {

    /**
     * Empty until setList is called, so the list shows no rows before then.
     */
    private var mListNFTAttributes: ArrayList<NFTAttribute> = arrayListOf()

    inner class DigitalAssetsNFTsAttributesViewHolder(val binding: ItemDigitalAssetsNftsAttributesBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DigitalAssetsNFTsAttributesViewHolder {

        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        return DigitalAssetsNFTsAttributesViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_digital_assets_nfts_attributes,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DigitalAssetsNFTsAttributesViewHolder, position: Int) {
        val nftItem = mListNFTAttributes[position]
        holder.binding.apply {
            // Both fields are assigned on every bind, so a recycled row never keeps the previous
            // attribute's text.
            tvNFTAttributes.text = nftItem.traitType
            tvNFTAttributesDescription.text = nftItem.value
        }
    }

    override fun getItemCount(): Int {
        return mListNFTAttributes.size
    }

    /**
     * Stores the given list reference, not a copy, and redraws all rows in one pass.
     */
    fun setList(arrayList: ArrayList<NFTAttribute>){
        this.mListNFTAttributes = arrayList
        notifyDataSetChanged()
    }
}
