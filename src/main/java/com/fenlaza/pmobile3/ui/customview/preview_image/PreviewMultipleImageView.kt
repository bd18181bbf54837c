/*
 * A scrolling preview grid of images: each added item gets a PreviewImageView tile inside an inner
 * ConstraintLayout, and each change recomputes that layout's aspect ratio and the tiles'
 * constraints from the item count. One to three items use special arrangements whose orientation
 * follows the first image's shape, which is learned by loading it through Glide asynchronously.
 * Four or more items use a two-column square grid. Outside edit mode no tile is added past the
 * fourth, which turns into a "+N" overflow tile, so listData can hold more items than there are
 * tiles. Tile clicks and deletions reach the owner as list positions.
 */
package com.fenlaza.pmobile3.ui.customview.preview_image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenlaza.pmobile3.R

@SuppressLint("ViewConstructor")
class PreviewMultipleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ScrollView(context, attrs) {
    /**
     * Every item in add order, including those hidden behind the overflow tile. Indexes here are
     * the positions sent to both callbacks.
     */
    val listData: ArrayList<Any> = arrayListOf()

    /**
     * Hosts the tiles. Its layout params, set in configRoot, carry the dimension ratio that sizes
     * the whole grid.
     */
    private var root: ConstraintLayout? = null
    private var modeEdit = false
    /**
     * Gap in pixels between tiles. Rows below the first use twice this value as their top margin.
     */
    private val margin = 8
    private var onItemClick: ((Int, Boolean) -> Unit)? = null
    private var onDeleteItem: ((Int, Boolean) -> Unit)? = null
    /**
     * Set from the first image's shape once its bitmap loads. It picks the side-by-side or stacked
     * variant for two and three items.
     */
    private var isVertical = false

    init {
        getConfigView(attrs)
        this.initView()
    }

    private fun getConfigView(attrs: AttributeSet?) {
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.PreviewMultipleImageView, 0, 0)
        try {
            // Index 0 of the styleable is read as the edit-mode flag, defaulting to false.
            // Recycling in finally releases the array even if the read throws.
            modeEdit = typedArray.getBoolean(0, false)
        } finally {
            typedArray.recycle()
        }
    }

    private fun initView() {
        // Outside edit mode the listener returns true, consuming the touches the ScrollView
        // handles itself so that it does not scroll.
        setOnTouchListener { _, _ ->
            return@setOnTouchListener !modeEdit
        }
        initViewRoot()
    }

    private fun initViewRoot() {
        // A ScrollView takes a single child, and root needs a ConstraintLayout parent for its
        // dimensionRatio to apply, which is why root sits inside a wrapper layout.
        val parent = ConstraintLayout(context)
        addView(parent)
        root = ConstraintLayout(context)
        root?.id = System.currentTimeMillis().toInt()
        parent.addView(root)
    }

    fun addImage(image: Any) {
        listData.add(image)

        // Outside edit mode a fifth or later item adds no tile. Instead the fourth tile becomes
        // the overflow tile showing size minus 3; for example, five items give "+2", covering the
        // fourth and fifth images.
        if (!modeEdit && listData.size > 4 && root?.childCount == 4) {
            getImageViewRoot(getViewCount() - 1).setItemExpand(true, listData.size - 3)
        } else {
            // This must follow the add, because addImageView shows listData.last().
            addImageView()
            handlerDataAdd()
        }
    }

    fun removeImage(image: Any, isCallback: Boolean = true, isRemoveFromSuggestedList: Boolean = false) {
        val pos = listData.indexOf(image)
        if (pos >= 0) {
            listData.removeAt(pos)
            if (!modeEdit && listData.size >= 4) {
                // Collapsed tiles do not mirror listData, so the tiles are rebuilt.
                val remaining = ArrayList<Any>(listData)
                clearData()
                // Replays addImage for each remaining item, which recreates the overflow tile and
                // redoes the layout. For example, six items minus one leaves five, rebuilt as four
                // tiles with the last showing "+2".
                remaining.forEach { addImage(it) }
            } else {
                // Here tiles and items line up one to one, so the tile at the same index is the
                // one dropped.
                root?.removeViewAt(pos)
            }
        }
        // Runs even when nothing was removed. With an empty list no layout is applied.
        setupLayoutChange()
        // pos is the item's index before removal, or -1 when the item was absent. The callback
        // fires in both cases.
        if (isCallback) onDeleteItem?.invoke(pos, isRemoveFromSuggestedList)
    }

    fun removeImage(pos: Int, isCallback: Boolean = true, isRemoveFromSuggestedList: Boolean = false) {
        // Out-of-range positions are ignored. A valid position delegates by item, so the first
        // equal item in the list is the one removed.
        if (listData.isNotEmpty() && listData.size > pos) {
            removeImage(listData[pos], isCallback, isRemoveFromSuggestedList)
        }
    }

    private fun addImageView() {
        val imageFrame = PreviewImageView(context)
        imageFrame.id = View.generateViewId()
        imageFrame.setModeEdit(modeEdit)
        // Binds the newest item, so this must run right after listData.add.
        imageFrame.setImage(listData.last())
        imageFrame.setDeleteCallback {
            // Removal goes by data rather than position, so it still hits the right item after
            // earlier tiles shift.
            removeImage(it)
        }
        imageFrame.setOnClickItem { any, isExpand ->
            onItemClick?.invoke(listData.indexOf(any), isExpand)
        }
        root?.addView(imageFrame)
    }

    private fun handlerDataAdd() {
        setupLayoutChange()
        // Posted so the scroll happens after the new tile is laid out and its bottom is known.
        post {
            this.scrollTo(0, getChildRoot(getViewCount() - 1).bottom)
        }
    }

    private fun setupLayoutChange() {
        val size = listData.size
        // Skipped when the list is empty, since configRoot lays out from the first item.
        if (size != 0) {
            configRoot(size)
        }
    }

    private fun configListImage() {
        when (listData.size) {
            1 -> handlerDataOne()
            2 -> handlerDataTwo()
            3 -> handlerDataThree()
            else -> {
                handlerDataOther()
            }
        }
    }

    private fun configRoot(size: Int) {
        val rootPr =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, if (size >= 4 && modeEdit) ViewGroup.LayoutParams.WRAP_CONTENT else 0)
        if (size < 4) {
            // With fewer than four items, the first image is decoded to a bitmap so the ratio and
            // orientation are known before the tiles are arranged.
            Glide.with(this)
                .asBitmap()
                .load(listData.firstOrNull().mapGlideDataLoad())
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) = Unit

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        val width = resource.width
                        val height = resource.height
                        isVertical = width < height
                        // Several items get a square root. A single item keeps its own ratio
                        // unless it is portrait, in which case it gets 3:4. For example, 1200x800
                        // alone gives "1200:800" with isVertical false, and 600x900 alone gives
                        // "3:4".
                        val ratio = if (size > 1) "1:1"
                        else if (width / height < 0 || !isVertical) "$width:$height"
                        else "3:4"
                        rootPr.dimensionRatio = ratio
                        // Drops the result if the list size changed while the bitmap loaded, so a
                        // layout for an old count is not applied.
                        if (size == listData.size) {
                            root?.layoutParams = rootPr
                            configListImage()
                        }
                    }
                })
        } else {
            // Four or more items get a 1:1 ratio and are laid out at once, with no bitmap load.
            rootPr.dimensionRatio = "1:1"
            root?.layoutParams = rootPr
            configListImage()
        }
    }

    private fun handlerDataOther() {
        root?.let {
            val rootId = it.id
            val numberCount = getViewCount()
            // A two-column grid: even indexes sit on the start side and odd indexes on the end
            // side. Rows after the first hang under the tile two places earlier and copy its
            // column edge, and each tile is squared by "h,1:1".
            for (i in 0 until numberCount) {
                val layout = ConstraintLayout.LayoutParams(0, 0)
                layout.dimensionRatio = "h,1:1"
                /*
                pos = 0 => top to top, start to start , end to start
                pos = 1 => top to top, start to end , end to end
                pos = 2 => top to bottom, start to start , end to end
                pos = 3 => top to bottom, start to start, end to end
                 */
                val isFirstRow = i < 2
                if (i % 2 == 0) {
                    layout.startToStart = rootId
                    if (isFirstRow) {
                        layout.topToTop = rootId
                        // Tiles 0 and 1 constrain to each other, forming a chain that splits the
                        // first row in two.
                        layout.endToStart = getChildRoot(i + 1).id
                        layout.marginEnd = margin
                    } else {
                        layout.topToBottom = getChildRoot(i - 2).id
                        layout.endToEnd = getChildRoot(i - 2).id
                        layout.topMargin = margin * 2
                    }
                } else {
                    layout.endToEnd = rootId
                    if (isFirstRow) {
                        layout.topToTop = rootId
                        layout.startToEnd = getChildRoot(i - 1).id
                        layout.marginStart = margin
                    } else {
                        layout.startToStart = getChildRoot(i - 2).id
                        layout.topToBottom = getChildRoot(i - 2).id
                        layout.topMargin = margin * 2
                    }
                }
                root?.getChildAt(i)?.layoutParams = layout
            }
        }
    }

    private fun handlerDataThree() {
        root?.let {
            val rootId = it.id
            // Expects three tiles, which holds because with three items each item has its own
            // tile.
            val viewZero = it.getChildAt(0).id
            val viewOne = it.getChildAt(1).id
            val viewTwo = it.getChildAt(2).id

            val layoutZero = ConstraintLayout.LayoutParams(0, 0)
            val layoutOne = ConstraintLayout.LayoutParams(0, 0)
            val layoutTwo = ConstraintLayout.LayoutParams(0, 0)

            //first image
            layoutZero.topToTop = rootId
            layoutZero.startToStart = rootId
            // If the first image is portrait, it fills the left column at full height and tiles 1
            // and 2 stack on the right. If it is landscape, it fills the top row and the other two
            // sit side by side below.
            if (isVertical) {
                layoutZero.endToStart = viewOne
                layoutZero.bottomToBottom = rootId
                layoutZero.marginEnd = margin
            } else {
                layoutZero.endToEnd = rootId
                layoutZero.bottomToTop = viewOne
                layoutZero.bottomMargin = margin
            }

            //second image
            if (isVertical) {
                layoutOne.bottomToTop = viewTwo
                layoutOne.topToTop = rootId
                layoutOne.startToEnd = viewZero
                layoutOne.endToEnd = rootId
                layoutOne.marginStart = margin
                layoutOne.bottomMargin = margin
            } else {
                layoutOne.endToStart = viewTwo
                layoutOne.bottomToBottom = rootId
                layoutOne.topToBottom = viewZero
                layoutOne.startToStart = rootId
                layoutOne.topMargin = margin
                layoutOne.marginEnd = margin
            }

            //third image
            if (isVertical) {
                layoutTwo.topToBottom = viewOne
                layoutTwo.startToStart = viewOne
                layoutTwo.endToEnd = rootId
                layoutTwo.bottomToBottom = rootId
                layoutTwo.topMargin = margin
            } else {
                layoutTwo.topToTop = viewOne
                layoutTwo.bottomToBottom = rootId
                layoutTwo.startToEnd = viewOne
                layoutTwo.endToEnd = rootId
                layoutTwo.marginStart = margin
            }
            it.getChildAt(0).layoutParams = layoutZero
            it.getChildAt(1).layoutParams = layoutOne
            it.getChildAt(2).layoutParams = layoutTwo
        }
    }

    private fun handlerDataTwo() {
        root?.let {
            val rootId = it.id
            val imageZero = it.getChildAt(0).id
            val imageOne = it.getChildAt(1).id
            //Layout params
            val layoutZero = ConstraintLayout.LayoutParams(0, 0)
            val layoutOne = ConstraintLayout.LayoutParams(0, 0)

            //first image
            layoutZero.topToTop = rootId
            layoutZero.startToStart = rootId
            // A portrait first image puts the two tiles side by side; a landscape one stacks them.
            if (isVertical) {
                layoutZero.endToStart = imageOne
                layoutZero.bottomToBottom = rootId
                layoutZero.marginEnd = margin
            } else {
                layoutZero.endToEnd = rootId
                layoutZero.bottomToTop = imageOne
                layoutZero.bottomMargin = margin
            }
            //second image
            layoutOne.endToEnd = rootId
            layoutOne.bottomToBottom = rootId
            if (isVertical) {
                layoutOne.topToTop = rootId
                layoutOne.startToEnd = imageZero
                layoutOne.marginStart = margin
            } else {
                layoutOne.topToBottom = imageZero
                layoutOne.startToStart = rootId
                layoutOne.topMargin = margin
            }
            it.getChildAt(0).layoutParams = layoutZero
            it.getChildAt(1).layoutParams = layoutOne
        }
    }

    private fun handlerDataOne() {
        // The single tile fills root, whose ratio was already set from the image.
        getChildRoot(0).layoutParams =
            ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
    }

    private fun getViewCount(): Int {
        return root?.childCount ?: 0
    }

    private fun getChildRoot(pos: Int): View {
        // Falls back to a new detached View when root is null or the index has no child, so
        // callers never get null.
        return root?.getChildAt(pos) ?: View(context)
    }

    private fun getImageViewRoot(pos: Int): PreviewImageView {
        // The cast throws if the child is not a PreviewImageView, for example the fallback View
        // from getChildRoot.
        return getChildRoot(pos) as PreviewImageView
    }

    fun setItemCallback(onItemClick: ((pos: Int, isExpand: Boolean) -> Unit)? = null, onDeleteItem: ((pos: Int, Boolean) -> Unit)? = null) {
        this.onItemClick = onItemClick
        this.onDeleteItem = onDeleteItem
    }

    fun clearData() {
        // Tiles and items are cleared together, keeping them in step for the next addImage calls.
        root?.removeAllViewsInLayout()
        listData.clear()
    }
}
