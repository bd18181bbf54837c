/*
 * Hands ViewPager2 a prebuilt list of fragments, returning each page's existing instance and
 * deriving item ids from each fragment's hashCode.
 */
package com.fenlaza.pmobile3.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment

open class ViewPagerCPAdapter(fragment: Fragment): FragmentStateAdapter(fragment) {
    protected var mListPagers: ArrayList<BaseFragment> = arrayListOf()

    open fun setListFragment(list: ArrayList<BaseFragment>) {
        mListPagers = list
    }

    override fun getItemCount(): Int = mListPagers.size

    override fun createFragment(position: Int): Fragment {
        return mListPagers[position]
    }

    /**
     * Returns null for an out-of-range position, where createFragment and getItemId would throw.
     */
    fun getItem(position: Int): BaseFragment? {
        return mListPagers.getOrNull(position)
    }

    /**
     * containsItem converts hashCode to Long the same way, so the two checks must stay in step for
     * the pager to match its pages.
     */
    override fun getItemId(position: Int): Long {
        return mListPagers[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return mListPagers.any { fragment ->
            fragment.hashCode().toLong() == itemId
        }
    }
}
