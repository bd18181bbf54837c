/*
 * Supplies the two pages of a ViewPager2 for an NFT drop, with the mint screen first and the
 * details screen second. FragmentStateAdapter calls createFragment for each position below
 * getItemCount, and each call builds a new fragment.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops.DigitalAssetsNFTDropDetailsScreen
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops.DigitalAssetsNFTDropMintScreen

class DigitalAssetsNFTDropPagerAdapter(
    fragment: Fragment,
) : FragmentStateAdapter(fragment) {

    companion object {
        private const val NUM_TABS = 2
    }

    override fun getItemCount(): Int = NUM_TABS

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> DigitalAssetsNFTDropMintScreen()
            1 -> DigitalAssetsNFTDropDetailsScreen()
            else -> DigitalAssetsNFTDropMintScreen()
        }
    }
}
