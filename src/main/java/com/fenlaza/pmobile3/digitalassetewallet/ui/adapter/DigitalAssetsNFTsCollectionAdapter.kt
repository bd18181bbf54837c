/*
 * Shows NFT collections as rows with a name, an owned-count text and a rounded thumbnail, and
 * reports row taps through onClickContent. setList swaps in the caller's list and redraws every
 * row, and onBindViewHolder then reads each row from that list by position.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemDigitalAssetsNftsCollectionBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetTokenStandard
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTCollection
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.loadRoundedCropImageDigitalAsset

class DigitalAssetsNFTsCollectionAdapter : RecyclerView.Adapter<DigitalAssetsNFTsCollectionAdapter.DigitalAssetsNFTsCollectionViewHolder>() {
    /**
     * Holds the list passed to setList itself, not a copy, so changes the caller makes to that
     * list show only after the adapter is notified.
     */
    private var mListNFTCollection: ArrayList<NFTCollection> = arrayListOf()
    /**
     * Defaults to a no-op, so taps do nothing until a caller assigns a handler.
     */
    var onClickContent: ((nftCollection: NFTCollection) -> Unit) = {}
    inner class DigitalAssetsNFTsCollectionViewHolder(val binding: ItemDigitalAssetsNftsCollectionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DigitalAssetsNFTsCollectionViewHolder {
        val binding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_digital_assets_nfts_collection, parent, false) as ItemDigitalAssetsNftsCollectionBinding
        return DigitalAssetsNFTsCollectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DigitalAssetsNFTsCollectionViewHolder, position: Int) {
        val nftCollection = mListNFTCollection[position]
        val binding = holder.binding
        val nameCollection = nftCollection.name
        // Other token types keep their name even when it is null or empty, and an unnamed ERC1155
        // collection whose address is null gets a null text.
        if (nameCollection.isNullOrEmpty() && nftCollection.tokenType == DigitalAssetTokenStandard.TOKEN_STANDARD_ERC1155.value) {
            // An unnamed ERC1155 collection shows its shortened address instead
            binding.tvNFTCollectionName.text = nftCollection.address?.let { DigitalAssetCommonUtils.getShortWalletAddressID(it) }
        } else {
            binding.tvNFTCollectionName.text = nftCollection.name
        }
        binding.tvQuantityNFT.text = nftCollection.ownedNFTsDisplay
        binding.imgDigitalAssetNFTCollectionThumb.loadRoundedCropImageDigitalAsset(nftCollection.thumbnailUri, R.dimen.dp8, R.drawable.ic_wallet_place_holder)
        // The listener captures this row's collection, so a tap reports the item that was bound at
        // that moment.
        holder.itemView.setOnClickListener { onClickContent.invoke(nftCollection) }
    }

    override fun getItemCount(): Int = mListNFTCollection.size

    fun setList(arrayList: ArrayList<NFTCollection>) {
        mListNFTCollection = arrayList
        // Every row is redrawn, since no diff against the old list is made.
        notifyDataSetChanged()
    }
}
