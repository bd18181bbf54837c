/*
 * Serves fragments to a ViewPager2 from a stored list of BaseFragment; getItem also reports the
 * requested position through onChangeTab.
 */
package com.fenlaza.pmobile3.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment

open class ViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    var onChangeTab: (Int) -> Unit = {}
    protected var mListPagers = ArrayList<BaseFragment>()
    override fun getItemCount(): Int {
        return mListPagers.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance instead of making a new one; a position out of range throws.
        return mListPagers[position]
    }

    fun getItem(position: Int): BaseFragment? {
        // The callback runs before the bounds check, so an out-of-range position is still reported
        // and then null is returned.
        onChangeTab.invoke(position)
        return mListPagers.getOrNull(position)
    }

    fun getListPages() = mListPagers

    /**
     * Neither overload notifies the adapter; this one copies the list, while the ArrayList
     * overload keeps the caller's object.
     */
    open fun setListFragment(list: List<BaseFragment>){
        mListPagers = ArrayList(list)
    }

    open fun setListFragment(list: ArrayList<BaseFragment>){
        mListPagers = list
    }
}
