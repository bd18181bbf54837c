/*
 * Shows up to six reward cards, and the sixth also serves as a "show all" entry when the full list
 * has six or more rewards. setList records the full count and keeps only the first six rewards.
 * For each reward, onBindViewHolder chooses the image height, button text and background.
 * typeReward is fixed at construction and decides whether the claim button shows and how the
 * status is bound. Taps go to one callback, with isMain true for the card and false for the
 * show-all area.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TypeReward
import com.fenlaza.pmobile3.databinding.ItemRewardsRound2Binding
import com.fenlaza.pmobile3.extensions.bindStatusItem
import com.fenlaza.pmobile3.extensions.glide.loadCropImage
import com.fenlaza.pmobile3.model.profileModel.RewardModel

class RewardsItemAdapter(
    val typeReward: TypeReward = TypeReward.NOT_YET_REDEEMED
) : RecyclerView.Adapter<RewardsItemAdapter.RewardsHolder>() {
    private var mListRewards = arrayListOf<RewardModel>()
    /**
     * True when the list last given to setList had at least NUM_REWARD_SHOW_MORE rewards.
     */
    private var mIsShowMoreReward = false
    /**
     * Size of the full list before trimming, used for the remaining-count label.
     */
    private var mTotalItems = 0
    private var mOnClicked: ((data: RewardModel, isMain: Boolean) -> Unit)? = null

    companion object {
        const val FREE = "FREE"
        /**
         * This is both the cap on shown rewards and, minus one, the position of the show-all
         * entry, which is index 5.
         */
        const val NUM_REWARD_SHOW_MORE = 6
    }

    inner class RewardsHolder(val itemBinding: ItemRewardsRound2Binding) : RecyclerView.ViewHolder(itemBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardsHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemRewardsRound2Binding.inflate(layoutInflater, parent, false)
        return RewardsHolder(binding)
    }

    fun setOnClicked(onClicked: (data: RewardModel, isMain: Boolean) -> Unit) {
        this.mOnClicked = onClicked
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<RewardModel>?) {
        // Example: 10 rewards give the flag true, a total of 10, and the first 6 kept. 5 rewards
        // give false with all 5 kept. null gives 0 and an empty list.
        mIsShowMoreReward = (list?.size ?: 0) >= NUM_REWARD_SHOW_MORE
        mTotalItems = list?.size ?: 0
        mListRewards.clear()
        mListRewards.addAll(list?.take(NUM_REWARD_SHOW_MORE) ?: arrayListOf())
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RewardsHolder, position: Int) {
        val data = mListRewards[position]
        // A reward without a pointType counts as free. This picks the secondary button background
        // and is passed to bindStatusItem.
        val isFree = data.pointType.isNullOrEmpty()

        holder.itemBinding.apply {
            // The last shown item carries the "show all" entry when more rewards exist
            val isShowAll = mIsShowMoreReward && position == NUM_REWARD_SHOW_MORE - 1
            llShowAll.visibility = if (isShowAll) View.VISIBLE else View.GONE
            if (isShowAll) {
                // Counts the rest including the sixth card itself: 10 rewards give "5", and
                // exactly 6 rewards give "1".
                tvShowAll.text = root.resources.getString(
                    R.string.moreItemLabel, (mTotalItems - NUM_REWARD_SHOW_MORE + 1).toString()
                )
            }

            tvNameRewards.text = data.title
            // The height is set in both branches, so a recycled card never keeps the other
            // branch's height. The placeholder is shorter (dp65) than a loaded image (dp124).
            if (data.image.isNullOrEmpty()) {
                ivRewards.setImageResource(R.drawable.ic_img_box_reward)
                val lp = ivRewards.layoutParams
                lp.height = ivRewards.context.resources.getDimension(R.dimen.dp65).toInt()
                ivRewards.layoutParams = lp
            } else {
                ivRewards.loadCropImage(data.image)
                val lp = ivRewards.layoutParams
                lp.height = ivRewards.context.resources.getDimension(R.dimen.dp124).toInt()
                ivRewards.layoutParams = lp
            }

            tvClaimRewards.apply {
                isVisible = typeReward == TypeReward.NOT_YET_REDEEMED
                // One specific provider value gets the more-info label, and every other provider,
                // null included, gets the redeem label.
                text =
                    if (data.provider == "PHILLIP") root.context.getString(R.string.moreInfoRewardLabel) else root.context.getString(R.string.redeemLabel)
                background = ContextCompat.getDrawable(
                    root.context,
                    if (isFree) R.drawable.bg_btn_redeem_secondary_radius_14 else R.drawable.bg_btn_claim
                )
            }

            tvStatusRewards.bindStatusItem(typeReward, data, isFree)

            // Taps on the show-all area are handled by it and report isMain false. Only the card
            // that shows the area can receive them.
            llShowAll.setOnClickListener {
                mOnClicked?.invoke(data, false)
            }

            root.setOnClickListener {
                mOnClicked?.invoke(data, true)
            }
        }
    }

    override fun getItemCount(): Int = mListRewards.size
}
