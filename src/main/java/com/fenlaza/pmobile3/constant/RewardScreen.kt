/*
 * Maps each rewards screen to a string identifier held in value.
 */
package com.fenlaza.pmobile3.constant

enum class RewardScreen(val value: String) {
    REWARD_LIST("me_rewards"),
    REWARD_REDEEMED("me_rewards_history_redeemed"),
    REWARD_EXPIRED("me_rewards_history_expired")
}
