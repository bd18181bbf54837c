/*
 * Reports the label of the topmost visible row of a RecyclerView through onAlphabet, but only when
 * that label changes while scrolling. setList supplies labels indexed by adapter position.
 * onScrolled finds the first visible position for the current layout manager and looks it up in
 * that list. The last label sent is kept, so scroll events that land on the same label do not call
 * back again.
 */
package com.fenlaza.pmobile3.extensions.rcv

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import timber.log.Timber

class AlphabetScrollListener(
    private val onAlphabet: (String) -> Unit
) : RecyclerView.OnScrollListener() {
    private val itemList = mutableListOf<String>()
    private var currentAlphabet = ""

    fun setList(list: List<String>) {
        itemList.clear()
        itemList.addAll(list)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val firstVisibleItemPos = recyclerView.layoutManager?.findFirstVisibleItemPos() ?: RecyclerView.NO_POSITION
        if (firstVisibleItemPos == RecyclerView.NO_POSITION) return

        // A position past the end of the list, such as position 5 with three labels, yields an
        // empty string.
        val alphabet = itemList.getOrNull(firstVisibleItemPos) ?: ""
        if (currentAlphabet != alphabet) {
            currentAlphabet = alphabet
            onAlphabet.invoke(alphabet)
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        Timber.e("onScrollStateChanged: $newState")
    }

    private fun RecyclerView.LayoutManager.findFirstVisibleItemPos(): Int {
        return when (this) {
            is StaggeredGridLayoutManager -> {
                // Each span reports its own first visible item, so the smallest, 3 from [4, 3], is
                // the topmost; zero spans gives NO_POSITION.
                this.findFirstVisibleItemPositions(null).minOrNull() ?: RecyclerView.NO_POSITION
            }
            is GridLayoutManager -> {
                return this.findFirstVisibleItemPosition()
            }
            is LinearLayoutManager -> {
                return this.findFirstVisibleItemPosition()
            }
            else -> RecyclerView.NO_POSITION
        }
    }
}
