/*
 * Builds a header bar from an inflated layout and sets it up once from XML attributes: search
 * icon, un-expand icon with its paired blank view, and title and symbol text and alignment. Back
 * and search taps are wired at construction to nullable callbacks that are read at tap time.
 * Callers can therefore register them later with the setters, and a tap before that does nothing.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.click

class HeaderBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private lateinit var tvTitle: TextView
    private lateinit var tvSymbol: TextView
    lateinit var ivBack: ImageView
    private lateinit var ivSearch: ImageView
    lateinit var ivUnExpand: ImageView
    private lateinit var blankView: ImageView

    private var mOnClickBack: (() -> Unit)? = null
    private var mOnClickSearch: (() -> Unit)? = null

    init {
        // The layout must be inflated into this view before the lookups below, or they would find
        // nothing.
        inflate(context, R.layout.layout_header_bar_view, this)
        tvTitle = findViewById(R.id.tvTitle)
        tvSymbol = findViewById(R.id.tvSymbol)
        ivBack = findViewById(R.id.ivBack)
        ivSearch = findViewById(R.id.ivSearch)
        ivUnExpand = findViewById(R.id.ivUnExpand)
        blankView = findViewById(R.id.blankView)

        // Unset strings come back null and unset booleans false, so by default search, un-expand
        // and symbol are all hidden.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HeaderBarView)
        val title = typedArray.getString(R.styleable.HeaderBarView_hbv_title)
        val symbol = typedArray.getString(R.styleable.HeaderBarView_hbv_symbol)
        val isShowSearch = typedArray.getBoolean(R.styleable.HeaderBarView_hbv_is_show_search, false)
        val isShowUnExpand = typedArray.getBoolean(R.styleable.HeaderBarView_hbv_is_show_un_expand, false)
        val isShowSymbol = typedArray.getBoolean(R.styleable.HeaderBarView_hbv_is_show_symbol, false)

        checkShowSearch(isShowSearch)
        setShowUnExpand(isShowUnExpand)
        checkShowTitleAndSymbol(isShowSymbol, title = title, symbol = symbol)
        initListener()
        typedArray.recycle()
    }

    private fun checkShowSearch(isShowSearch: Boolean) {
        if (isShowSearch) {
            ivSearch.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the search icon's space in the layout.
            ivSearch.visibility = View.INVISIBLE
        }
    }

    /**
     * The un-expand icon and the blank view always share one visibility, and GONE removes both
     * from the layout.
     */
    fun setShowUnExpand(isShowUnExpand: Boolean) {
        if (isShowUnExpand) {
            ivUnExpand.visibility = View.VISIBLE
            blankView.visibility = View.VISIBLE
        } else {
            ivUnExpand.visibility = View.GONE
            blankView.visibility = View.GONE
        }
    }

    private fun checkShowTitleAndSymbol(isShowSymbol: Boolean, title: String?, symbol: String?) {
        // With a symbol both texts are centered; without one both are start-aligned and the symbol
        // takes no space.
        if (isShowSymbol) {
            tvTitle.gravity = Gravity.CENTER
            tvSymbol.gravity = Gravity.CENTER
            tvSymbol.visibility = View.VISIBLE
        } else {
            tvTitle.gravity = Gravity.START
            tvSymbol.gravity = Gravity.START
            tvSymbol.visibility = View.GONE
        }
        // A null attribute leaves the text the inflated layout already holds.
        if (title != null) {
            tvTitle.text = title
        }
        if (symbol != null) {
            tvSymbol.text = symbol
        }
    }

    private fun initListener() {
        ivBack.click { mOnClickBack?.invoke() }
        ivSearch.click { mOnClickSearch?.invoke() }
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setSymbol(symbol: String) {
        tvSymbol.text = symbol
    }

    fun getTitle(): CharSequence = tvTitle.text

    fun getSymbol(): CharSequence = tvSymbol.text

    fun setOnClickBackListener(listener: (() -> Unit)) {
        mOnClickBack = listener
    }

    fun setOnClickSearchListener(listener: (() -> Unit)) {
        mOnClickSearch = listener
    }

}
