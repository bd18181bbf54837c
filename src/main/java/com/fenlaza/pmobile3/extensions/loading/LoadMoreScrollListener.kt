/*
 * Drives page-by-page loading for a RecyclerView, or for a NestedScrollView around it, as a state
 * machine over currentMode. Each scroll event first runs checkInvalid to detect a shrunken list.
 * It then either asks loadMoreListener for more items when the end is near, or, after a load,
 * compares the item count with prevItemCount to count a finished page and re-arm loading. While
 * loading is shown, scroll events do nothing until onHideLoading is called.
 */
package com.fenlaza.pmobile3.extensions.loading

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import timber.log.Timber

class LoadMoreScrollListener(
    private val layoutManager: RecyclerView.LayoutManager,
    private var visibleThreshold: Int = 5,
    private val allowShowLoading: Boolean = true,
    private var isAlwaysTryLoadMore: Boolean = false,
    private var nestedScrollView: NestedScrollView? = null,
    private val loadMoreListener: (nextPage: Int) -> Unit
) : RecyclerView.OnScrollListener() {
    companion object {
        private const val MODE_INITIAL = 0

        const val PAGE_BEGIN = 1

        private const val MODE_CAN_LOAD_MORE = 1
        private const val MODE_SHOW_LOADING = 2
        private const val MODE_SHOW_RESULT = 3
    }

    private var currentMode: Int = MODE_INITIAL

    var currentPage: Int = 0
        private set

    private var prevItemCount = 0

    private var mIsSearching = false

    private val defaultAlwaysTryLoadMore = isAlwaysTryLoadMore

    init {
        // The threshold counts rows, so it is scaled to items: 5 with a span count of 3 becomes
        // 15.
        visibleThreshold *= when (layoutManager) {
            // multiply VisibleItems as threshold by spanCount
            is GridLayoutManager -> layoutManager.spanCount
            is StaggeredGridLayoutManager -> layoutManager.spanCount
            else -> 1
        }

        // With a NestedScrollView, its scroll changes drive paging and onScrollStateChanged
        // returns early. A load is requested only when scrollY equals the child height minus the
        // view height, which is the exact bottom.
        nestedScrollView?.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            val totalItemCount = layoutManager.itemCount
            checkInvalid(totalItemCount)

            when (currentMode) {
                MODE_CAN_LOAD_MORE -> {
                    if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {
                        onLoadMore(totalItemCount)
                    }
                }

                MODE_SHOW_RESULT, MODE_INITIAL -> onLoadFinished(layoutManager.itemCount)

                else -> {
                }
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)

        if (nestedScrollView != null) return

        val totalItemCount = layoutManager.itemCount
        checkInvalid(totalItemCount)

        when (currentMode) {
            MODE_CAN_LOAD_MORE -> onLoadMore(totalItemCount)

            MODE_SHOW_RESULT, MODE_INITIAL -> onLoadFinished(totalItemCount)

            else -> {
            }
        }
    }

    private fun checkInvalid(newTotalItemCount: Int) {
        // if the new total items is smaller than the previous one
        // must be a refresh case, reset again
        if (newTotalItemCount < prevItemCount && !mIsSearching) {
            // The page goes back to 0, so the next finished load counts as page 1 (PAGE_BEGIN). A
            // drop to zero items also returns to MODE_INITIAL.
            currentPage = PAGE_BEGIN - 1
            prevItemCount = newTotalItemCount
            if (newTotalItemCount == 0) {
                currentMode = MODE_INITIAL
            }
        }
    }

    private fun onLoadMore(totalItemCount: Int) {
        // Example: threshold 15, last visible 30, total 46 gives 30 + 15 = 45 >= 45, so the
        // listener gets currentPage. The mode then moves to SHOW_LOADING, where scrolls are
        // ignored, or straight to SHOW_RESULT when loading is not shown.
        if (findLastVisibleItemPos(layoutManager) + visibleThreshold >= totalItemCount - 1) {
            // End has been reached
            // load more listener will be invoked
            loadMoreListener(currentPage)

            currentMode = if (allowShowLoading) MODE_SHOW_LOADING else MODE_SHOW_RESULT
        }
    }

    fun onHideLoading() {
        currentMode = MODE_SHOW_RESULT
    }

    fun updateStateSearching(isState: Boolean = false) {
        mIsSearching = isState
        // Ending a search restores the value given at construction.
        isAlwaysTryLoadMore = isState || defaultAlwaysTryLoadMore
    }

    private fun onLoadFinished(totalItemCount: Int) {
        Timber.i("onLoadFinish: newTotalItemCount = $totalItemCount, prevItemCount = $prevItemCount")

        // Normally only a grown count is a finished page: prev 20 and total 40 give page + 1 and
        // re-arm loading. With isAlwaysTryLoadMore, an unchanged count also re-arms loading but
        // keeps the page. Otherwise an unchanged count leaves the mode as it was.
        if (if (isAlwaysTryLoadMore) (totalItemCount >= prevItemCount) else totalItemCount > prevItemCount) {
            if (totalItemCount > prevItemCount)
                currentPage++
            prevItemCount = totalItemCount
            currentMode = MODE_CAN_LOAD_MORE

            Timber.i("onLoadFinish: currentPage: $currentPage")
        }
    }

    fun resetState() {
        currentPage = PAGE_BEGIN - 1
        prevItemCount = 0
        currentMode = MODE_INITIAL
    }

    /**
     * Returns -1 for unknown managers or an empty staggered result, so loading then triggers only
     * when the total is at most the threshold.
     */
    private fun findLastVisibleItemPos(m: RecyclerView.LayoutManager): Int = when (m) {
        is StaggeredGridLayoutManager -> {
            //find max value of last visible item positions
            val lastVisibleItemPositions = m.findLastVisibleItemPositions(null)

            lastVisibleItemPositions.maxOrNull() ?: -1
        }
        is GridLayoutManager -> {
            m.findLastVisibleItemPosition()
        }
        is LinearLayoutManager -> {
            m.findLastVisibleItemPosition()
        }
        else -> {
            -1
        }
    }

}
