package com.fenlaza.pmobile3.adapter.phase1

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment

/**
 * The tab pages of a counter detail (or an order screen). A page can be swapped for a fresh
 * instance with replaceFragment; the new page gets a new id, so the pager drops the old one.
 */
class CounterDetailPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val mListFragment = arrayListOf<BaseFragment>()
    private val mListId = arrayListOf<Long>()
    private var nextId = 0L

    @SuppressLint("NotifyDataSetChanged")
    fun setListFragment(list: List<BaseFragment>) {
        mListFragment.clear()
        mListFragment.addAll(list)
        mListId.clear()
        list.forEach { _ -> mListId.add(nextId++) }
        notifyDataSetChanged()
    }

    fun replaceFragment(position: Int, fragment: BaseFragment) {
        if (position !in mListFragment.indices) return
        mListFragment[position] = fragment
        mListId[position] = nextId++
        notifyItemChanged(position)
    }

    fun getItem(position: Int): BaseFragment? = mListFragment.getOrNull(position)

    fun isHaveData(): Boolean = mListFragment.isNotEmpty()

    override fun getItemCount(): Int = mListFragment.size

    override fun createFragment(position: Int): Fragment = mListFragment[position]

    override fun getItemId(position: Int): Long = mListId[position]

    override fun containsItem(itemId: Long): Boolean = mListId.contains(itemId)
}
