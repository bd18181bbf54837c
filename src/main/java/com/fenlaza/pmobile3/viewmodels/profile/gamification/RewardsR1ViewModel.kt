package com.fenlaza.pmobile3.viewmodels.profile.gamification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenlaza.pmobile3.model.profileModel.RewardDetailsResponseModel
import com.fenlaza.pmobile3.model.profileModel.RewardsHistoryResponseModel
import com.fenlaza.pmobile3.model.profileModel.RewardsResponseModel
import com.fenlaza.pmobile3.model.responseapimodel.BaseResponseModel
import com.fenlaza.pmobile3.network.BuildClientPhase1
import com.fenlaza.pmobile3.network.helper.MutableResourceLiveData
import com.fenlaza.pmobile3.network.helper.ResourceLiveData
import com.fenlaza.pmobile3.network.helper.collectToResource
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.network.request.RewardDetailShopRequest
import com.fenlaza.pmobile3.network.request.RewardRedeemRequest
import kotlinx.coroutines.launch

/**
 * Round-1 rewards (Me rewards card when round 2 is off): my rewards, redeemed/expired history,
 * one reward's detail and its redeem. GamificationR1Service declares no endpoints, so these use
 * the rewards endpoints of GamificationR2Service, which return the same models.
 */
class RewardsR1ViewModel : ViewModel() {

    val mListRewardsLiveData = ResourceLiveData<RewardsResponseModel>()
    val mRedeemedHistoryLiveData = MutableResourceLiveData<RewardsHistoryResponseModel>()
    val mExpiredHistoryLiveData = MutableResourceLiveData<RewardsHistoryResponseModel>()
    val mRewardsDetailLiveData = ResourceLiveData<RewardDetailsResponseModel>()
    val redeemCouponLiveData = ResourceLiveData<BaseResponseModel>()

    fun getListRewards() {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service().getRewardsList(BaseMapRequest().toMap())
                .collectToResource(mListRewardsLiveData)
        }
    }

    /** The flag only chooses which LiveData gets the history; redeemed is the default. */
    fun getRewardsHistory(isCollectRedeemed: Boolean = true) {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service().getRewardsHistory()
                .collectToResource(if (isCollectRedeemed) mRedeemedHistoryLiveData else mExpiredHistoryLiveData)
        }
    }

    /** Detail of the awarded reward [awardedId]; [code] is the reward's code (a key when no id). */
    fun getRewardDetails(awardedId: String, code: String) {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service().getRewardInventoryDetail(
                RewardDetailShopRequest(awardedId.ifEmpty { code }).toMap()
            ).collectToResource(mRewardsDetailLiveData)
        }
    }

    fun redeemCoupon(code: String) {
        viewModelScope.launch {
            BuildClientPhase1.getGamificationR2Service()
                .redeemCoupon(partMap = RewardRedeemRequest(code, null).toMap())
                .collectToResource(redeemCouponLiveData)
        }
    }
}
