package com.fenlaza.pmobile3.adapter.phase1

import androidx.fragment.app.Fragment
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment

/**
 * The tab pages of a counter detail (or an order screen). A page can be swapped for a fresh
 * instance with replaceFragment; the new page gets a new id, so the pager drops the old one.
 */
class CounterDetailPagerAdapter(fragment: Fragment) : ViewPagerAdapter(fragment) {

    private val mListId = arrayListOf<Long>()
    private var nextId = 0L

    override fun setListFragment(list: List<BaseFragment>) {
        super.setListFragment(list)
        resetIds()
    }

    override fun setListFragment(list: ArrayList<BaseFragment>) {
        super.setListFragment(list)
        resetIds()
    }

    fun replaceFragment(position: Int, fragment: BaseFragment) {
        if (position !in mListPagers.indices) return
        mListPagers[position] = fragment
        mListId[position] = nextId++
        notifyItemChanged(position)
    }

    fun isHaveData(): Boolean = mListPagers.isNotEmpty()

    override fun getItemId(position: Int): Long = mListId.getOrNull(position) ?: position.toLong()

    override fun containsItem(itemId: Long): Boolean = mListId.contains(itemId)

    private fun resetIds() {
        mListId.clear()
        mListPagers.forEach { _ -> mListId.add(nextId++) }
    }
}
