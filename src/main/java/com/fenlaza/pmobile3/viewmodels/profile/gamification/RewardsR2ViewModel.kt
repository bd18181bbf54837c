/*
 * Drives the reward screens: it loads reward lists, shop and inventory details and history, and
 * runs buy and redeem calls, with each result collected into its own resource LiveData. initData
 * must run first, because it reads the selected reward and the origin screen from the Bundle and
 * resets the status to NONE. An origin of "KEY_SHOP_SCREEN" decides which detail LiveData and
 * which key and type source the later calls read. After a purchase, the key and type come from the
 * buy response. The boolean helpers combine the origin, the current status and the loaded details
 * to decide what the UI shows.
 */
package com.fenlaza.pmobile3.viewmodels.profile.gamification

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.fenlaza.pmobile3.model.profileModel.BuyRewardResponseModel
import com.fenlaza.pmobile3.model.profileModel.RewardDetailsResponseModel
import com.fenlaza.pmobile3.model.profileModel.RewardModel
import com.fenlaza.pmobile3.model.profileModel.RewardResponseModel
import com.fenlaza.pmobile3.model.profileModel.RewardsHistoryResponseModel
import com.fenlaza.pmobile3.model.profileModel.RewardsResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.MutableResourceLiveData
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.network.request.RewardBuyRequest
import com.fenlaza.pmobile3.network.request.RewardDetailShopRequest
import com.fenlaza.pmobile3.network.request.RewardRedeemRequest

import kotlinx.coroutines.launch

class RewardsR2ViewModel : ViewModel() {

    /**
     * Status values passed to setCurrentStatus; initData resets the status to NONE.
     */
    companion object {
        const val BUY = "BUY"
        const val NONE = "NONE"
        const val REDEEM = "REDEEM"
    }

    /**
     * Stays null when the Bundle lacks the entry, so every shop check is false and the inventory
     * branches run.
     */
    private var mComeFromScreenName: String? = null
    /**
     * Falls back to a new RewardModel when the Bundle has no usable reward, so later reads of key
     * and rewardType never hit a null model.
     */
    private var mItemRewards: RewardModel = RewardModel()
    /**
     * Holds "" until initData runs, so no status check matches before then.
     */
    private var mCurrentStatus: String = ""
    val mListRewardsLiveData = ResourceLiveData<RewardsResponseModel>()
    val mRewardsDetailLiveData = ResourceLiveData<RewardDetailsResponseModel>()
    val mRewardsShopDetailLiveData = ResourceLiveData<RewardResponseModel>()
    /**
     * Two mutable holders, both filled from the same history endpoint and chosen by
     * getRewardsHistory's flag.
     */
    val mRedeemedHistoryLiveData = MutableResourceLiveData<RewardsHistoryResponseModel>()
    val mExpiredHistoryLiveData = MutableResourceLiveData<RewardsHistoryResponseModel>()
    val mRedeemCouponLiveData = ResourceLiveData<BaseResponseModel>()
    var mMyRewardsInventoryLiveData = ResourceLiveData<RewardsResponseModel>()
    var mRewardsShopLiveData = ResourceLiveData<RewardsResponseModel>()
    var mBuyCouponLiveData = ResourceLiveData<BuyRewardResponseModel>()

    fun initData(mBundle: Bundle?) {
        val model = mBundle?.let {
            // From API 33 the typed getParcelable is used. Older versions safe-cast the untyped
            // result, so a wrong type gives null and the default model.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("KEY_ID_REWARDS_TO_DETAIL", RewardModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("KEY_ID_REWARDS_TO_DETAIL") as? RewardModel
            }
        }
        mItemRewards = model ?: RewardModel()
        mComeFromScreenName = mBundle?.getString("KEY_FROM_REWARD_SCREEN")
        mCurrentStatus = NONE
    }

    /**
     * Returns "" when no buy response has arrived yet.
     */
    private fun getKeyFromBuyResponse(): String {
        return mBuyCouponLiveData.value?.data()?.key ?: ""
    }

    private fun getKeyFromBuyRewardDetail(): String {
        return mRewardsDetailLiveData.value?.data()?.data?.key ?: ""
    }

    private fun getRewardTypeFromBuyRewardDetail(): String {
        return mRewardsDetailLiveData.value?.data()?.data?.rewardType ?: ""
    }

    /**
     * Unlike the other getters, this one can return null, which is passed on as the request type.
     */
    private fun getRewardTypeFromBuyResponse(): String? {
        return mBuyCouponLiveData.value?.data()?.rewardType
    }

    fun getMoomentsUrl(): String? {
        return mRewardsDetailLiveData.value?.data()?.data?.code
    }

    /**
     * Reads the shop detail when the origin is the shop and the inventory detail otherwise, and
     * returns false until that detail loads.
     */
    fun isMooments(): Boolean {
        return if (mComeFromScreenName == "KEY_SHOP_SCREEN") {
            mRewardsShopDetailLiveData.value?.data()?.data?.provider == "MOOMENTS"
        } else {
            mRewardsDetailLiveData.value?.data()?.data?.provider == "MOOMENTS"
        }
    }

    fun isOther(): Boolean {
        return if (mComeFromScreenName == "KEY_SHOP_SCREEN") {
            // True only once the detail has loaded and its isProvider is false.
            mRewardsShopDetailLiveData.value?.data()?.data?.let { !it.isProvider } ?: false
        } else {
            mRewardsDetailLiveData.value?.data()?.data?.let { !it.isProvider } ?: false
        }
    }

    fun getListRewards() {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service().getRewardsList(BaseMapRequest().toMap())
                .collectToResource(mListRewardsLiveData)
        }
    }

    /**
     * From the shop, this fetches the catalog detail. Otherwise it fetches the inventory detail
     * using the reward's own type.
     */
    fun getRewardDetail() {
        if (mComeFromScreenName == "KEY_SHOP_SCREEN") {
            viewModelScope.launch {
                BuildClientPhase1.getGamificationR2Service().getRewardsShopDetail(
                    RewardDetailShopRequest(mItemRewards.key).toMap()
                ).collectToResource(mRewardsShopDetailLiveData)
            }
        } else {
            viewModelScope.launch {
                BuildClientPhase1.getGamificationR2Service().getRewardInventoryDetail(
                    RewardDetailShopRequest(mItemRewards.key).toMap(),
                    type = mItemRewards.rewardType
                ).collectToResource(mRewardsDetailLiveData)
            }
        }
    }

    fun setCurrentStatus(currentStatus: String) {
        mCurrentStatus = currentStatus
    }

    /**
     * From the shop, this uses the key of the completed buy. Otherwise it reuses the key from the
     * inventory detail loaded earlier. If that data is missing, the key sent is "".
     */
    fun getRewardInventoryDetail() {
        if (mComeFromScreenName == "KEY_SHOP_SCREEN") {
            viewModelScope.launch {
                BuildClientPhase1.getGamificationR2Service().getRewardInventoryDetail(
                    RewardDetailShopRequest(getKeyFromBuyResponse()).toMap(),
                    type = getRewardTypeFromBuyResponse()
                ).collectToResource(mRewardsDetailLiveData)
            }
        } else {
            viewModelScope.launch {
                BuildClientPhase1.getGamificationR2Service().getRewardInventoryDetail(
                    RewardDetailShopRequest(getKeyFromBuyRewardDetail()).toMap(),
                    type = getRewardTypeFromBuyRewardDetail()
                ).collectToResource(mRewardsDetailLiveData)
            }
        }
    }

    /**
     * The default of true fills the redeemed holder, while false sends the same response to the
     * expired holder.
     */
    fun getRewardsHistory(isCollectRedeemed: Boolean = true) {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service().getRewardsHistory()
                .collectToResource(
                    if (isCollectRedeemed) {
                        mRedeemedHistoryLiveData
                    } else {
                        mExpiredHistoryLiveData
                    }
                )
        }
    }

    /**
     * Type and id stay "" when their source value is null. From the shop they come from the buy
     * response, so buyCoupon must have finished first.
     */
    fun redeemCoupon() {
        var type = ""
        var id = ""
        if (mComeFromScreenName == "KEY_SHOP_SCREEN") {
            mBuyCouponLiveData.value?.data()?.rewardType?.let { type = it }
            mBuyCouponLiveData.value?.data()?.key?.let { id = it }
        } else {
            mItemRewards.rewardType?.let { type = it }
            mItemRewards.key?.let { id = it }
        }
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service()
                .redeemCoupon(partMap = RewardRedeemRequest(id, type).toMap())
                .collectToResource(mRedeemCouponLiveData)
        }
    }

    /**
     * True only from the shop before any status change. After setCurrentStatus(BUY) it turns
     * false.
     */
    fun isShop(): Boolean {
        return mCurrentStatus == NONE && mComeFromScreenName == "KEY_SHOP_SCREEN"
    }


    /**
     * Example: with a shop origin and status BUY, isShop is false and this is true. An inventory
     * origin is true whatever the status.
     */
    fun isMyInventory(): Boolean {
        return mCurrentStatus == BUY || mComeFromScreenName == "KEY_INVENTORY_SCREEN"
    }

    fun isWellComeGiftCoupon(): Boolean {
        return mRewardsDetailLiveData.value?.data()?.data?.isWelcomeGift == true
    }

    /**
     * Makes no call at all if the shop detail has not loaded. A null reward key is sent as "".
     */
    fun buyCoupon(language: Int) {
        // Only buys when the shop detail has been loaded
        mRewardsShopDetailLiveData.value?.data()?.data?.let { reward ->
            viewModelScope.launch {
                BuildClientPhase1.getGamificationR2Service().buyCoupon(
                    RewardBuyRequest(reward.key ?: "").toMap(),
                    language
                ).collectToResource(mBuyCouponLiveData)
            }
        }
    }

    fun getMyRewardsInventory() {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service()
                .getRewardsInventory(BaseMapRequest().toMap())
                .collectToResource(mMyRewardsInventoryLiveData)
        }
    }

    fun getRewardsShop() {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service().getRewardsShop(BaseMapRequest().toMap())
                .collectToResource(mRewardsShopLiveData)
        }
    }

    /**
     * Hides the code only for a shop origin whose status is still NONE or any other value that is
     * neither BUY nor REDEEM.
     */
    fun isNeedHideCouponCode(): Boolean {
        return mCurrentStatus != BUY && mCurrentStatus != REDEEM && mComeFromScreenName == "KEY_SHOP_SCREEN"
    }

    /**
     * Always false for non-MOOMENTS rewards. Otherwise it shows the code right after a redeem, or
     * when the inventory detail already reports "REDEEMED".
     */
    fun isShowCouponCode(): Boolean {
        return if (isMooments()) {
            mCurrentStatus == REDEEM || mRewardsDetailLiveData.value?.data()?.data?.status == "REDEEMED"
        } else false
    }

    /**
     * Opens the MOOMENTS page only right after a redeem. A detail that was already redeemed does
     * not open it.
     */
    fun isOpenMoomentsPage(): Boolean {
        return isMooments() && mCurrentStatus == REDEEM
    }
}
