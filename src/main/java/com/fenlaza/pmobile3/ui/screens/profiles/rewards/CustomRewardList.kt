/*
 * Renders a list of rewards as stacked full-width rows inside a vertical layout, one inflated row
 * per reward. onBindData reads the app's general setting on every call and picks one of three row
 * builders: the round 1 layout, the history layout, or the shop layout. Each builder clears the
 * old rows, fills text, image and buttons from the RewardModel, and then requests a new layout.
 * Every row forwards its own reward to mCallBackClick when tapped. getNameRewards chooses the
 * button label for the two non-shop layouts.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.rewards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TypeReward
import com.fenlaza.pmobile3.databinding.ItemHistoryRewardsBinding
import com.fenlaza.pmobile3.databinding.ItemRewardsRound1Binding
import com.fenlaza.pmobile3.databinding.LayoutItemShopBinding
import com.fenlaza.pmobile3.extensions.bindStatusItem
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.glide.loadCropImage
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.profileModel.RewardModel

class CustomRewardList : LinearLayoutCompat {

    /**
     * The listener reads this at click time, so a callback set after binding still reaches rows
     * built earlier. When it is null, taps do nothing.
     */
    var mCallBackClick: ((RewardModel) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    /**
     * A null context fails here with a NullPointerException before the view is built.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Each constructor runs this, so rows always stack top to bottom on the main background
     * colour.
     */
    private fun initView() {
        background =
            ContextCompat.getDrawable(context, R.color.colorMainBackground)
        orientation = VERTICAL
    }

    /**
     * Calling this with no argument clears the callback.
     */
    fun setCallBackClick(callback: ((RewardModel) -> Unit)? = null) {
        mCallBackClick = callback
    }


    /**
     * isShop only matters when round 2 is on. For example, with round 2 off and isShop true, the
     * round 1 layout is still used and the shop fields are never shown.
     */
    fun onBindData(
        mRewardList: List<RewardModel>,
        mTypeReward: TypeReward,
        isShop: Boolean = false
    ) {
        if (context.getSettingGeneralApp().isOnRound2Gamification) {
            if (isShop) {
                onBindDataShop(mRewardList)
            } else {
                onBinDataNormal(mRewardList, mTypeReward)
            }
        } else {
            onBindDataRound1(mRewardList, mTypeReward)
        }
    }

    private fun onBindDataRound1(mRewardList: List<RewardModel>, mTypeReward: TypeReward) {
        // The list replaces the rows shown, an empty one too (the column's last reward redeemed).
        removeAllViews()
        mRewardList.forEach { reward ->
            val mBindingItem =
                ItemRewardsRound1Binding.inflate(LayoutInflater.from(context))
            mBindingItem.root.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // A reward with a null or empty pointType counts as redeemable. It gets the redeem
            // label and the secondary background, while any other reward gets the claim label and
            // the orange button.
            val isRedeemable = reward.pointType.isNullOrEmpty()
            mBindingItem.run {
                // The date is hidden for NOT_YET_REDEEMED, though its text is still set. The text
                // is redeemedOn for REDEEMED and expiry for every other type.
                tvDateRewards.isVisible = mTypeReward != TypeReward.NOT_YET_REDEEMED
                tvDateRewards.text =
                    if (mTypeReward == TypeReward.REDEEMED) reward.redeemedOn else reward.expiry
                tvNameRewards.text = reward.title
                // The placeholder image gets the dp65 height and a loaded image gets dp124. The
                // params are assigned back so the view picks up the new height.
                if (reward.image.isNullOrEmpty()) {
                    ivRewards.setImageResource(R.drawable.ic_img_box_reward)
                    val params: ViewGroup.LayoutParams = ivRewards.layoutParams
                    params.height =
                        ivRewards.context.resources.getDimension(R.dimen.dp65).toInt()
                    ivRewards.layoutParams = params
                } else {
                    ivRewards.loadCropImage(reward.image)
                    val params: ViewGroup.LayoutParams = ivRewards.layoutParams
                    params.height =
                        ivRewards.context.resources.getDimension(R.dimen.dp124).toInt()
                    ivRewards.layoutParams = params
                }
                // The claim button appears only for rewards not yet redeemed.
                tvClaimRewards.isVisible = mTypeReward == TypeReward.NOT_YET_REDEEMED
                tvClaimRewards.text = getNameRewards(reward, isRedeemable)
                tvClaimRewards.background = ContextCompat.getDrawable(
                    mBindingItem.root.context,
                    if (!isRedeemable) R.drawable.bg_button_orange
                    else R.drawable.bg_btn_redeem_secondary_radius_14
                )
                tvStatusRewards.bindStatusItem(mTypeReward, reward, isRedeemable)
                // The lambda captures this iteration's reward, so each row reports its own item.
                root.setOnClickListener { mCallBackClick?.invoke(reward) }
                addView(root)
            }
        }
        // Asks for a fresh measure pass now that the children have been replaced.
        requestLayout()
    }

    /**
     * Builds rows the same way as the round 1 builder, but uses the history row layout and a
     * different field for the redeemed date.
     */
    private fun onBinDataNormal(mRewardList: List<RewardModel>, mTypeReward: TypeReward) {
        // Clearing first means that binding the same list twice does not duplicate rows.
        removeAllViews()
        mRewardList.forEach {
            val mBindingItem =
                ItemHistoryRewardsBinding.inflate(LayoutInflater.from(context))
            mBindingItem.root.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            val isRedeemable = it.pointType.isNullOrEmpty()
            mBindingItem.run {
                tvDateRewards.isVisible = mTypeReward != TypeReward.NOT_YET_REDEEMED
                tvDateRewards.text =
                    if (mTypeReward == TypeReward.REDEEMED) it.redeemOnValue else it.expiry
                tvNameRewards.text = it.title
                if (it.image.isNullOrEmpty()) {
                    ivRewards.setImageResource(R.drawable.ic_img_box_reward)
                    val params: ViewGroup.LayoutParams = ivRewards.layoutParams
                    params.height =
                        ivRewards.context.resources.getDimension(R.dimen.dp65).toInt()
                    ivRewards.layoutParams = params
                } else {
                    ivRewards.loadCropImage(it.image)
                    val params: ViewGroup.LayoutParams = ivRewards.layoutParams
                    params.height =
                        ivRewards.context.resources.getDimension(R.dimen.dp124).toInt()
                    ivRewards.layoutParams = params
                }
                tvClaimRewards.isVisible = mTypeReward == TypeReward.NOT_YET_REDEEMED
                tvClaimRewards.text = getNameRewards(it, isRedeemable)
                tvClaimRewards.background = ContextCompat.getDrawable(
                    mBindingItem.root.context,
                    if (!isRedeemable)
                        R.drawable.bg_button_orange
                    else R.drawable.bg_btn_redeem_secondary_radius_14
                )

                tvStatusRewards.bindStatusItem(
                    mTypeReward,
                    it,
                    isRedeemable
                )
                // Naming the view parameter with an underscore keeps it pointing at the reward
                // instead of the clicked view.
                root.setOnClickListener { _ -> mCallBackClick?.invoke(it) }
                addView(root)
            }
        }
        requestLayout()
    }

    /**
     * With round 2 on, provider "PHILLIP" always yields the more-info label, whatever isRedeemable
     * says. Otherwise, redeemable gives the redeem label and not redeemable gives claim. Example:
     * round 2 on, provider "PHILLIP", empty pointType gives more-info, while with round 2 off the
     * same reward gives redeem.
     */
    private fun getNameRewards(reward: RewardModel, isRedeemable: Boolean): String {
        // The setting is read again here rather than passed in, so the label follows its value at
        // the moment each row is built.
        return if (context.getSettingGeneralApp().isOnRound2Gamification) {
            if (reward.provider == "PHILLIP") {
                context.getString(R.string.moreInfoRewardLabel)
            } else {
                if (isRedeemable) context.getString(R.string.redeemLabel) else context.getString(R.string.claimLabel)
            }
        } else {
            if (isRedeemable) context.getString(R.string.redeemLabel) else context.getString(R.string.claimLabel)
        }
    }

    /**
     * Shop rows have no date, claim button or status. They show title, image, coin price,
     * remaining count and a single tag, and they ignore TypeReward.
     */
    private fun onBindDataShop(mRewardList: List<RewardModel>) {
        removeAllViews()
        mRewardList.forEach {
            val mBindingItem =
                LayoutItemShopBinding.inflate(LayoutInflater.from(context))
            mBindingItem.root.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            mBindingItem.run {
                tvTitle.text = it.title
                if (it.image.isNullOrEmpty()) {
                    ivRewards.setImageResource(R.drawable.ic_img_box_reward)
                    val params: ViewGroup.LayoutParams = ivRewards.layoutParams
                    params.height =
                        ivRewards.context.resources.getDimension(R.dimen.dp65).toInt()
                    ivRewards.layoutParams = params
                } else {
                    ivRewards.loadCropImage(it.image)
                    val params: ViewGroup.LayoutParams = ivRewards.layoutParams
                    params.height =
                        ivRewards.context.resources.getDimension(R.dimen.dp124).toInt()
                    ivRewards.layoutParams = params
                }
                // The price is the pointValue of coinValue, turned into text.
                tvCoins.text = it.coinValue.pointValue.toString()
                tvNumRemaining.text =
                    tvNumRemaining.context.getString(R.string.numberRemainingLabel, it.remainingValue)
                val tagList = it.tags
                // Despite its name, this holds the first tag itself. It is null when tags is null
                // or has no entries.
                val isTagEmpty = tagList?.firstOrNull()
                tvTag.text = isTagEmpty
                // The tag box is shown only when isNotNullOrEmpty accepts that first tag.
                layoutTag.isVisible = isTagEmpty.isNotNullOrEmpty()
                root.setOnClickListener { _ -> mCallBackClick?.invoke(it) }
                addView(root)
            }
        }
        // Every builder ends with this call, so the parent is remeasured even when the list was
        // empty and all rows were removed.
        requestLayout()
    }
}
