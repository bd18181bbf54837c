/*
 * Shows NFT drop collections as a RecyclerView list, one data-bound row per collection with a name
 * and a rounded thumbnail. The host passes the whole list to setList, which replaces the backing
 * list and redraws every row. RecyclerView then sizes the list with getItemCount and binds each
 * position by reading that list. A tap on a row passes its collection to onClickContent, which
 * does nothing until the host assigns it.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemDigitalAssetsNftDropCollectionBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropCollection
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.convertIPFSToHTTPS
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.loadRoundedCropImageDigitalAsset

class DigitalAssetsNFTDropCollectionAdapter :
    RecyclerView.Adapter<DigitalAssetsNFTDropCollectionAdapter.DigitalAssetsNFTDropCollectionViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder; it stays empty until setList is called, so no
     * rows appear before then.
     */
    private var listNFTDropCollection: ArrayList<NFTDropCollection> = arrayListOf()

    inner class DigitalAssetsNFTDropCollectionViewHolder(val binding: ItemDigitalAssetsNftDropCollectionBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The click listener reads this property when the tap happens, so the host can reassign it
     * after rows are bound.
     */
    var onClickContent: (content: NFTDropCollection) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DigitalAssetsNFTDropCollectionViewHolder {

        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        return DigitalAssetsNFTDropCollectionViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_digital_assets_nft_drop_collection,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: DigitalAssetsNFTDropCollectionViewHolder,
        position: Int
    ) {
        val item = listNFTDropCollection[position]
        holder.binding.apply {
            // Fall back to the shortened contract id when the collection has no name
            if (item.assetCollectionName.isNullOrEmpty()) {
                // If contractId is also null the text is set to null, which clears any name left
                // over from a recycled row.
                tvNFTCollectionName.text =
                    item.contractId?.let { DigitalAssetCommonUtils.getShortWalletAddressID(it) }
            } else {
                tvNFTCollectionName.text =
                    item.assetCollectionName
            }

            // An IPFS asset address is converted to HTTPS before loading; a null assetUrl passes a
            // null url, with ic_wallet_place_holder given as the default drawable.
            imgDigitalAssetNFTCollectionThumb.loadRoundedCropImageDigitalAsset(
                url = item.assetUrl?.convertIPFSToHTTPS(),
                radiusId = R.dimen.dp8,
                defaultDrawableId = R.drawable.ic_wallet_place_holder
            )
        }
        // The listener is set again on every bind, so a recycled view reports the item now at its
        // position rather than the one it showed before.
        holder.itemView.setOnClickListener {
            onClickContent.invoke(item)
        }
    }

    override fun getItemCount(): Int {
        return listNFTDropCollection.size
    }

    /**
     * Stores the caller's list itself rather than a copy, then redraws all rows because no finer
     * change notification is sent.
     */
    fun setList(arrayList: ArrayList<NFTDropCollection>){
        this.listNFTDropCollection = arrayList
        notifyDataSetChanged()
    }
}
