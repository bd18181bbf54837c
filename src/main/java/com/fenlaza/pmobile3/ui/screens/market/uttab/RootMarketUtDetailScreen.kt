package com.fenlaza.pmobile3.ui.screens.market.uttab

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.ui.common.BaseFragment

//      This screen only used as container for topPerforming detail screen and worstPerforming detail screen
class RootMarketUtDetailScreen : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            /** Set up target screen **/
            val nextScreen = when (it.getString("SCREEN_NAME_ARG")) {

                // Any other name, including a missing SCREEN_NAME_ARG, opens the worst performing
                // screen.
                TopPerformingScreen()::class.java.simpleName -> {
                    // navigate to top performing screen
                    R.id.topPerformingDetailScreen
                }
                else -> {
                    // navigate to worst performing screen
                    R.id.worstPerformingDetailScreen
                }

            }

            /** init bundle to navigate **/
            val argList = bundleOf(
                "MARKET_UT_VALUE" to it.getSerializable("MARKET_UT_VALUE"),
                "SCREEN_NAME_ARG" to it.getString("SCREEN_NAME_ARG"),
                "RANK_OPTION" to it.getParcelable<Parcelable>("RANK_OPTION")
            )

            // navigator to detail screen and clear this screen from Back stack
            val navOption = NavOptions
                .Builder()
                .setPopUpTo(R.id.rootMarketUtDetailScreen, true)
                .build()

            // Arguments are forwarded unchanged, and popping this container inclusively means Back
            // from the detail screen skips it. With no arguments nothing navigates and this empty
            // screen stays.
            findNavController().navigate(nextScreen, argList, navOption)

        }
    }

}
