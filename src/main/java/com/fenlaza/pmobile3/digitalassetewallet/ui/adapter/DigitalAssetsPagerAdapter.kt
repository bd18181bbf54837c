package com.fenlaza.pmobile3.digitalassetewallet.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.DigitalAssetsNFTsWalletScreen
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.tokens.DigitalAssetsTokensWalletScreen

/**
 * A [FragmentStateAdapter] that returns a fragment corresponding to
 * one of the tabs.
 */
class DigitalAssetsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    companion object {
        /**
         * Must match the number of branches in createFragment, or some tabs will repeat the
         * fallback screen.
         */
        private const val NUM_TABS = 2
    }

    /**
     * Returns the fragment corresponding to the given position.
     * Unknown positions fall back to the tokens screen.
     *
     * @param position: The position to select.
     * @return Fragment: A fragment to be selected at the given position.
     */
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            // Tab 0 is tokens and tab 1 is NFTs. Tab titles must follow the same order.
            0 -> DigitalAssetsTokensWalletScreen()
            1 -> DigitalAssetsNFTsWalletScreen()
            else -> DigitalAssetsTokensWalletScreen()
        }
    }

    override fun getItemCount(): Int {
        return NUM_TABS
    }
}
