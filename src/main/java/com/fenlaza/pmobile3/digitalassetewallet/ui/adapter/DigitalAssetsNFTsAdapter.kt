/*
 * Lists owned NFTs as a RecyclerView list, each data-bound row showing a token id label, the owned
 * quantity and a rounded thumbnail. setList swaps in the whole list and redraws every row. Binding
 * reads the model at each position from that list, and a tap on a row hands its model to
 * onClickContent, which does nothing until the host sets it.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemDigitalAssetsNftsBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTModel
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.loadRoundedCropImageDigitalAsset
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty

class DigitalAssetsNFTsAdapter :
    RecyclerView.Adapter<DigitalAssetsNFTsAdapter.DigitalAssetsNFTsViewHolder>() {

    /**
     * Starts empty, so getItemCount returns 0 until setList supplies data.
     */
    private var mListNFTModel: ArrayList<NFTModel> = arrayListOf()

    inner class DigitalAssetsNFTsViewHolder(val binding: ItemDigitalAssetsNftsBinding) :
        RecyclerView.ViewHolder(binding.root)

    var onClickContent: (content: NFTModel) -> Unit = {}

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DigitalAssetsNFTsViewHolder {

        return DigitalAssetsNFTsViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_digital_assets_nfts,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: DigitalAssetsNFTsViewHolder, position: Int) {
        val nftModel = mListNFTModel[position]
        holder.binding.apply {
            // A present tokenId is formatted into the tokenIDDisplay string; a null or empty one
            // clears the text, so a recycled row does not keep the previous token label.
            if (nftModel.tokenId.isNotNullOrEmpty()){
                tvNFTName.text = root.context.getString(R.string.tokenIDDisplay, nftModel.tokenId)
            } else {
                tvNFTName.text = null
            }
            // Shows the model's ready-made quantity text as given, with no formatting here.
            tvQuantityNFT.text = nftModel.ownedQtyDisplay
            // A null or empty thumbnail loads with a null url, leaving only the placeholder
            // drawable to use; both branches pass the same radius and placeholder.
            if (nftModel.imageNFTDetail?.thumbnail.isNullOrEmpty()){
                imgDigitalAssetNFTThumb.loadRoundedCropImageDigitalAsset(
                    url = null,
                    radiusId = R.dimen.dp8,
                    defaultDrawableId = R.drawable.ic_wallet_place_holder
                )
            } else {
                imgDigitalAssetNFTThumb.loadRoundedCropImageDigitalAsset(
                    url = nftModel.imageNFTDetail?.thumbnail,
                    radiusId = R.dimen.dp8,
                    defaultDrawableId = R.drawable.ic_wallet_place_holder
                )
            }
        }
        // Set on every bind, so the callback receives the model now at this position.
        holder.itemView.setOnClickListener {
            onClickContent.invoke(nftModel)
        }
    }

    override fun getItemCount(): Int {
        return mListNFTModel.size
    }

    /**
     * Keeps the caller's list reference instead of copying it, and refreshes all rows at once.
     */
    fun setList(arrayList: ArrayList<NFTModel>){
        this.mListNFTModel = arrayList
        notifyDataSetChanged()
    }
}
