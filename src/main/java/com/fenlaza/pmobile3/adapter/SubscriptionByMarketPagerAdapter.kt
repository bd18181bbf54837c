/*
 * Makes one pager page per market name, each a SubscriptionByMarketScreen built for the name at
 * that position. The page count follows the list size.
 */
package com.fenlaza.pmobile3.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenlaza.pmobile3.ui.screens.profiles.marketdata.newsubscription.SubscriptionByMarketScreen

class SubscriptionByMarketPagerAdapter(
    private val marketNameList: List<String>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = marketNameList.size

    override fun createFragment(position: Int): Fragment {
        return SubscriptionByMarketScreen.newInstance(marketNameList[position])
    }
}
