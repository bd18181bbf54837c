/*
 * Shows up to three vertical lists (left, right and center) that scroll together, with the left
 * and right lists each inside a horizontal scroll view, and a header row above them inflated from
 * XML attributes. The item touch listener records which list the finger is on. The scroll listener
 * then replays that list's vertical movement onto the other two lists with scrollBy. Horizontal
 * scrolling of one side view is mirrored onto the other side. When a list comes to rest, it fires
 * load-more callbacks at either end, guarded by isLoading, and reports the visible range after a
 * one-second debounce.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.forEach
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R

class MultiRecyclerViewSync(context: Context?, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    companion object {
        /**
         * Sentinel meaning no touched list, no visible range yet, or a header attribute that was
         * not set.
         */
        private const val INITIAL = -1
        /**
         * Debounce delay in milliseconds before onChangeVisiblePosition is reported.
         */
        private const val DELAY_TIME = 1000L
        /**
         * These values are stored as view tags so the listeners can tell the views apart and look
         * them up with findViewWithTag.
         */
        private const val TAG_RV_LEFT = 0
        private const val TAG_RV_RIGHT = 1
        private const val TAG_RV_CENTER = 2
        private const val TAG_HZ_LEFT = 3
        private const val TAG_HZ_RIGHT = 4
    }

    /**
     * Called with false on ACTION_UP or ACTION_CANCEL and with true on every other intercepted
     * event.
     */
    var onTouch : ((touching : Boolean) -> Unit)? = null
    var onScrollDone : (() -> Unit)? = null
    var onLoadMoreDown : (() -> Unit)? = null
    /**
     * Called only after positions stop changing for DELAY_TIME, and never while either position is
     * -1.
     */
    var onChangeVisiblePosition : ((firstVisibleIndex : Int , lastVisibleIndex : Int) -> Unit)? = null
    var onLoadMoreUp : (() -> Unit)? = null

    private lateinit var llContainer: ConstraintLayout
    private lateinit var llCenter: LinearLayout
    private lateinit var hzLeft: HzScrollViewCustom
    private lateinit var hzRight: HzScrollViewCustom
    private lateinit var llHeaderLeft: LinearLayout
    private lateinit var llHeaderRight: LinearLayout
    private lateinit var llHeaderCenter : LinearLayout
    private lateinit var vHeaderCenterLeft: View
    private lateinit var rvLeft: RecyclerView
    private lateinit var rvRight: RecyclerView
    private lateinit var rvCenter: RecyclerView
    /**
     * One lambda is shared by both horizontal scroll views; it moves whichever view did not
     * produce the event.
     */
    private lateinit var hzScrollListener: (view: View, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) -> Unit
    private lateinit var rvScrollListener: RecyclerView.OnScrollListener
    private lateinit var rvTouchListener: RecyclerView.OnItemTouchListener
    private lateinit var mHandler : Handler
    private lateinit var mRunnableChangeVisiblePos : Runnable

    private val listHzTag = listOf(TAG_HZ_LEFT, TAG_HZ_RIGHT)
    private val listRvTag = listOf(TAG_RV_LEFT, TAG_RV_RIGHT, TAG_RV_CENTER)

    /**
     * Stays 0 until the post in getWidthView runs after layout, so any mirroring before then uses
     * 0.
     */
    private var rvLeftWidth = 0
    private var rvRightWidth = 0
    private var screenWidth = 0
    /**
     * Tag of the list the finger last landed on; only that list's scrolls are copied to the
     * others.
     */
    private var mTouchedRvTag = INITIAL
    /**
     * Last range seen at rest; it is reset to -1 on load-up so the next idle check always counts
     * as a change.
     */
    private var firstVisiblePosition = INITIAL
    private var lastVisiblePosition = INITIAL
    /**
     * Set to true just before a load callback runs; while true, no further loads fire and vertical
     * syncing stops. This class never sets it back to false.
     */
    var isLoading = false
    var canLoadMoreDown = true
    var canLoadMoreUp = true

    /**
     * Order matters: bindView fills the lateinit views that initHeader and setListener use, and
     * initListener creates the listeners that setListener attaches.
     */
    init {
        inflate(context, R.layout.layout_multi_recycleview_sync, this)
        bindView()
        // With a null context the typed array is null, every header id becomes -1, and no header
        // is inflated.
        val typedArray = context?.obtainStyledAttributes(attrs, R.styleable.MultiRecyclerViewSync)
        // Styleable indices: 0 = center header, 1 = left header, 2 = right header
        val headerLeft = typedArray?.getResourceId(1, INITIAL) ?: -1
        val headerRight = typedArray?.getResourceId(2, INITIAL) ?: -1
        val headerCenter = typedArray?.getResourceId(0, INITIAL) ?: -1
        initHeader(headerLeft, headerRight, headerCenter)
        initListener()
        setListener()
        getWidthView()
        typedArray?.recycle()
    }

    private fun bindView() {
        llContainer = findViewById(R.id.ll_container)
        llCenter = findViewById(R.id.ll_center)
        hzLeft = findViewById(R.id.hz_left)
        hzLeft.tag = TAG_HZ_LEFT
        hzRight = findViewById(R.id.hz_right)
        hzRight.tag = TAG_HZ_RIGHT
        llHeaderLeft = findViewById(R.id.ll_header_left)
        llHeaderRight = findViewById(R.id.ll_header_right)
        llHeaderCenter = findViewById(R.id.ll_header_center)
        vHeaderCenterLeft = findViewById(R.id.v_header_center_left)
        rvLeft = findViewById(R.id.rv_left)
        rvLeft.tag = TAG_RV_LEFT
        rvLeft.itemAnimator = null
        rvRight = findViewById(R.id.rv_right)
        rvRight.tag = TAG_RV_RIGHT
        rvRight.itemAnimator = null
        rvCenter = findViewById(R.id.rv_center)
        rvCenter.tag = TAG_RV_CENTER
        rvCenter.itemAnimator = null
    }

    /**
     * Any header id left at -1 is skipped; an empty container still takes part in the height
     * equalising.
     */
    private fun initHeader(headerLeft: Int, headerRight: Int, headerCenter: Int) {
        if (headerLeft != INITIAL) {
            val viewHeaderLeft = LayoutInflater.from(context).inflate(headerLeft, null)
            llHeaderLeft.addView(viewHeaderLeft)
        }
        if (headerRight != INITIAL) {
            val viewHeaderRight = LayoutInflater.from(context).inflate(headerRight, null)
            llHeaderRight.addView(viewHeaderRight)
        }
        if (headerCenter != INITIAL){
            val viewHeaderCenter = LayoutInflater.from(context).inflate(headerCenter,null)
            llHeaderCenter.addView(viewHeaderCenter)
        }
        setHeaderHeight()
    }

    private fun setHeaderHeight() {
        // Example: heights 40, 56 and 0 give 56, which is then set on all three containers and on
        // every child inside them.
        val headerHeight = arrayOf(getMeasuredHeight(llHeaderLeft), getMeasuredHeight(llHeaderRight),getMeasuredHeight(llHeaderCenter)).asList().maxOrNull() ?: 0
        val listHeaderContainer = arrayOf(llHeaderLeft, llHeaderRight,llHeaderCenter)
        listHeaderContainer.forEach { headerContainer ->
            val layoutParams = headerContainer.layoutParams
            layoutParams.height = headerHeight
            // Reassigning layoutParams, rather than only mutating them, makes the view request a
            // new layout.
            headerContainer.layoutParams = layoutParams
            headerContainer.forEach {
                val layoutParamsChild = it.layoutParams
                layoutParamsChild.height = headerHeight
                it.layoutParams = layoutParamsChild
            }
        }
    }

    private fun getMeasuredHeight(headerContainer: LinearLayout): Int {
        // The header is measured here because during init it has not been laid out yet, so its
        // height would otherwise be 0.
        headerContainer.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        return headerContainer.measuredHeight;
    }

    private fun initListener() {
        // Example: rvRightWidth 600, screenWidth 1080 and the right view at scrollX 100 move
        // hzLeft to 600 - 540 - 100 = -40, so the two sides move in opposite directions.
        hzScrollListener = { view, scrollX, scrollY, _, _ ->
            listHzTag.forEach {
                if (it != view.tag as Int) {
                    if (it == TAG_HZ_LEFT) {
                        val x = rvRightWidth - screenWidth / 2 - scrollX
                        hzLeft.scrollTo(x, scrollY)
                    } else {
                        val x = rvLeftWidth - screenWidth / 2 - scrollX
                        hzRight.scrollTo(x, scrollY)
                    }
                }
            }
        }
        mHandler = Handler(Looper.getMainLooper())
        // Skipped while the range is unset or was cleared by a load-up.
        mRunnableChangeVisiblePos = Runnable {
            if (firstVisiblePosition != -1 && lastVisiblePosition != -1) {
                onChangeVisiblePosition?.invoke(firstVisiblePosition,lastVisiblePosition)
            }
        }
        rvScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Work is done only at rest, so the end checks and range reports run once per
                // scroll gesture rather than on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                    val itemCount = layoutManager.itemCount
                    val tempFirstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    val tempLastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    // Last item is visible. isLoading is set before the callback so that another
                    // idle event cannot trigger a second load.
                    if (!isLoading && tempLastVisiblePosition == itemCount - 1 && canLoadMoreDown) {
                        onLoadMoreDown?.let {
                            isLoading = true
                            it.invoke()
                        }
                    }

                    // Re-checking isLoading means that a load-down started just above blocks a
                    // load-up in the same pass.
                    if (!isLoading && tempFirstVisiblePosition == 0 && canLoadMoreUp) {
                        onLoadMoreUp?.let {
                            isLoading = true
                            firstVisiblePosition = -1
                            lastVisiblePosition = -1
                            it.invoke()
                        }
                    }

                    // Removing the pending runnable before reposting means that several quick
                    // stops produce one callback, 1000 ms after the last one.
                    if (tempFirstVisiblePosition != firstVisiblePosition || tempLastVisiblePosition != lastVisiblePosition) {
                        firstVisiblePosition = tempFirstVisiblePosition
                        lastVisiblePosition = tempLastVisiblePosition
                        mHandler.removeCallbacks(mRunnableChangeVisiblePos)
                        mHandler.postDelayed(mRunnableChangeVisiblePos, DELAY_TIME)
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The lists moved here by scrollBy also call onScrolled, but their tags differ
                // from mTouchedRvTag, so they do not echo the movement back. Only vertical
                // movement is synced.
                if (recyclerView.tag as Int == mTouchedRvTag && !isLoading && dy != 0) {
                    listRvTag.forEach {
                        if (it != recyclerView.tag as Int) {
                            llContainer.findViewWithTag<RecyclerView>(it).scrollBy(dx, dy)
                        }
                    }
                }
            }
        }

        rvTouchListener = object : RecyclerView.OnItemTouchListener {
            // Returning true makes this list take the gesture away from its children while another
            // list is still moving, and leaves that moving list as the scroll source.
            override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
                when(e.action) {
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        onTouch?.invoke(false)
                    }
                    else -> {
                        onTouch?.invoke(true)
                    }
                }
                if (mTouchedRvTag != INITIAL) {
                    val rvTouched = llContainer.findViewWithTag<RecyclerView>(mTouchedRvTag)
                    // Example: the left list is still flinging and the finger lands on the center
                    // list, so the center list intercepts and mTouchedRvTag stays at the left
                    // list.
                    if (mTouchedRvTag != recyclerView.tag as Int && rvTouched.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                        return true
                    }
                }

                // Remembers the list the finger is on, so only its scrolls are passed to the
                // other lists.
                mTouchedRvTag = recyclerView.tag as Int
                return false
            }

            // Intercepted events are simply dropped.
            override fun onTouchEvent(recyclerView: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
    }

    private fun setListener() {
        hzLeft.setOnHzScrollListener(hzScrollListener)
        hzRight.setOnHzScrollListener(hzScrollListener)
        rvLeft.addOnScrollListener(rvScrollListener)
        rvLeft.addOnItemTouchListener(rvTouchListener)
        rvLeft.setHasFixedSize(true)
        rvRight.addOnScrollListener(rvScrollListener)
        rvRight.addOnItemTouchListener(rvTouchListener)
        rvRight.setHasFixedSize(true)
        rvCenter.addOnScrollListener(rvScrollListener)
        rvCenter.addOnItemTouchListener(rvTouchListener)
        rvCenter.setHasFixedSize(true)
    }

    private fun getWidthView() {
        screenWidth = resources.displayMetrics.widthPixels
        // Posting defers the width read until after the first layout pass, when the lists have
        // real widths.
        post {
            rvLeftWidth = rvLeft.width
            rvRightWidth = rvRight.width

        }
    }

    /**
     * Puts the left view at offset rvRightWidth and the right view at 0; both are posted so the
     * moves run after layout.
     */
    fun scrollLeftViewToRight() {
        hzLeft.post {
            hzLeft.scrollTo(rvRightWidth, 0)
        }
        hzRight.post {
            hzRight.scrollTo(0, 0)
        }
    }

    /**
     * Assigning an adapter also makes the left section and its header divider visible.
     */
    fun setLeftAdapter(adapter: RecyclerView.Adapter<*>) {
        rvLeft.adapter = adapter
        hzLeft.visibility = View.VISIBLE
        vHeaderCenterLeft.visibility = View.VISIBLE
    }

    fun setRightAdapter(adapter: RecyclerView.Adapter<*>) {
        rvRight.adapter = adapter
        hzRight.visibility = View.VISIBLE
    }

    fun setCenterAdapter(adapter: RecyclerView.Adapter<*>) {
        rvCenter.adapter = adapter
        llCenter.visibility = View.VISIBLE
    }

    fun setHideRVLeft() {
        // Shifts the right list and its header 70dp from the left edge by the same amount, so the
        // two stay aligned.
        rvRight.setPadding(dpToPx(70f).toInt(),rvRight.paddingTop,rvRight.paddingRight, rvRight.paddingBottom)
        llHeaderRight.setPadding(dpToPx(70f).toInt(),llHeaderRight.paddingTop,llHeaderRight.paddingRight, llHeaderRight.paddingBottom)
    }

    fun scrollToPosition (position: Int, isNearlyLowerStrikePrice : Boolean) {
        // The 50 ms delay lets rvCenter lay out children whose heights can be read.
        postDelayed({
            val layoutManager = rvCenter.layoutManager
            val rvCenterHeight = rvCenter.height
            val heightItemView = if (layoutManager is LinearLayoutManager) {
                var tempHeightItem = 0
                // The tallest attached child is used as the row height; with no children, or with
                // a non-linear layout manager, the height is 0.
                for (i in 0 until layoutManager.childCount) {
                    val heightView = layoutManager.getChildAt(i)?.height ?: 0
                    if (heightView > tempHeightItem) {
                        tempHeightItem = heightView
                    }
                }
                tempHeightItem
            } else 0
            // Example: list height 1000 and row height 100 give an offset of 450, which centres
            // the row; with the flag set it becomes 400, lifting the row by half its height. The
            // same offset is applied to all three lists.
            var offset = (rvCenterHeight - heightItemView) / 2
            if (isNearlyLowerStrikePrice) {
                offset -= heightItemView / 2
            }
            (rvCenter.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
            (rvRight.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
            (rvLeft.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset)
            // Called right after the scroll is requested, before the lists have laid out at the
            // new position.
            onScrollDone?.invoke()
        }, 50)
    }

    /**
     * Example: 70dp at a density of 2.0 gives 140 px.
     */
    private fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)
    }
}
