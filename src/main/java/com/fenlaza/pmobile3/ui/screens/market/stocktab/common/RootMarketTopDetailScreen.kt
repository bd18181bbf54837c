/*
 * Acts as a routing-only destination that picks a market detail screen and forwards to it. In
 * onCreate, the SCREEN_NAME_ARG string is compared with the simple class names of four screens,
 * and the matching navigation id is chosen, with HKPreIPODetailScreen as the fallback. The
 * MARKET_TOP_ARG parcelable and the WL_DATA_ARG string are copied into a new bundle. Navigation
 * then removes this destination from the back stack. Nothing happens when the fragment has no
 * arguments.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab.common

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.market.stocktab.detailmarkettops.IndicesDetailScreen
import com.fenlaza.pmobile3.ui.screens.market.stocktab.overviewtopmarket.TopGainerFragment
import com.fenlaza.pmobile3.ui.screens.market.stocktab.overviewtopmarket.TopLoserFragment
import com.fenlaza.pmobile3.ui.screens.market.stocktab.overviewtopmarket.TopVolumeFragment

/**
 * Reads the screen name argument, then navigates to the matching detail screen.
 */
class RootMarketTopDetailScreen : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also { bundle ->

            val screenNameArg = bundle.getString("SCREEN_NAME_ARG")
            // For example, "TopGainerFragment" selects topGainersDetailScreen. A missing or
            // unknown name, including null, falls to HKPreIPODetailScreen.
            val screenNavigateID = when (screenNameArg) {
                // Each branch builds a throwaway fragment instance only to read its class's simple
                // name.
                TopVolumeFragment().javaClass.simpleName -> { R.id.topVolumeDetailScreen }
                TopGainerFragment().javaClass.simpleName -> { R.id.topGainersDetailScreen }
                TopLoserFragment().javaClass.simpleName -> { R.id.topLoserDetailScreen }
                IndicesDetailScreen().javaClass.simpleName ->{ R.id.indicesDetailScreen }
                else -> { R.id.HKPreIPODetailScreen }
            }

            // Only these two keys are forwarded. A missing key is passed on as null.
            val arguments = bundleOf(
                "MARKET_TOP_ARG" to bundle.getParcelable<Parcelable>(
                    "MARKET_TOP_ARG"
                ),
                "WL_DATA_ARG" to this.arguments?.getString("WL_DATA_ARG")
            )

            /**
             * Pop this root screen off the back stack while navigating to the detail screen
             */
            val navOption = NavOptions.Builder()
                .setPopUpTo(R.id.rootMarketTopDetailScreen, true)
                .build()
            // Popping inclusive of rootMarketTopDetailScreen means Back from the detail screen
            // skips this router.
            findNavController().navigate(screenNavigateID, arguments, navOption)
        }
    }

}
