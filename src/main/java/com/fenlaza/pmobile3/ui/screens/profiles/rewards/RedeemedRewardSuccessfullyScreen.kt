/*
 * Confirms a successful reward redemption. Tapping Done logs the "Reward_Redeemed" analytics
 * event, then pops back to the rewards screen that matches the round setting. It then posts
 * "KEY_RE_LOAD_DATA" on the activity's fragment manager, which MyRewardsScreen listens for so that
 * it reloads its list.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentRedeemedRewardSuccessfullyScreenBinding
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.ui.common.BaseFragment

class RedeemedRewardSuccessfullyScreen : BaseFragment() {

    private var mBinding: FragmentRedeemedRewardSuccessfullyScreenBinding? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentRedeemedRewardSuccessfullyScreenBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    override fun onBackPressed() {
        if (getSettingGeneralApp().isOnRound2Gamification)
            // Passing false for inclusive keeps the target destination on the stack, so the user
            // lands on it rather than on the screen below it.
            findNavController().popBackStack(R.id.toRewardsScreen, false)
        else findNavController().popBackStack(R.id.myRewardScreen, false)
    }

    private fun initListener() {
        mBinding?.tvDone?.setOnClickListener {
            AppsflyerManager.sendEvent(context, "Reward_Redeemed", hashMapOf())
            onBackPressed()
            // The result is posted after the pop. The fragment manager keeps it until a started
            // listener for the key, such as MyRewardsScreen's, receives it.
            activity?.supportFragmentManager?.setFragmentResult(
                "KEY_RE_LOAD_DATA",
                bundleOf()
            )
        }
    }
}
