package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.news

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fx.CounterTabNewFX

/**
 * The News tab of a counter detail: the counter's research articles (ArticlesSectionFragment),
 * or for an FX counter the futures and FX news (CounterTabNewFX). While the child loads, a
 * progress bar shows; a child with nothing to show leaves an empty-data text.
 */
class CounterDetailNewsTab : BaseFragment() {
    private var mContainer: FrameLayout? = null
    private var mProgress: ProgressBar? = null
    private var mEmptyText: TextView? = null

    private val isFx: Boolean by lazy { arguments?.getBoolean(KEY_IS_FX) == true }
    private val productName: String by lazy { arguments?.getString(KEY_PRODUCT_NAME).orEmpty() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        mContainer = FrameLayout(context).apply { id = R.id.containerView }
        mProgress = ProgressBar(context).apply { isVisible = false }
        mEmptyText = TextView(context).apply {
            text = getString(R.string.emptyNewsLabel)
            gravity = Gravity.CENTER
            isVisible = false
        }
        root.addView(mContainer, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(mEmptyText, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        root.addView(mProgress, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(R.id.containerView) == null) {
            val counterId = parentFragment?.arguments?.getString("COUNTER_DETAIL_ID_ARG")
            val child = if (isFx) {
                CounterTabNewFX.newInstance(counterId.orEmpty(), productName)
            } else {
                ArticlesSectionFragment.newInstance(counterId, true)
            }
            childFragmentManager.beginTransaction().replace(R.id.containerView, child).commit()
        }
    }

    fun showShimmerLoading(isLoading: Boolean) {
        mProgress?.isVisible = isLoading
        if (isLoading) mEmptyText?.isVisible = false
    }

    /** Called by the child named [tag] when its loading state changes; the empty text waits until it is done. */
    @Suppress("UNUSED_PARAMETER")
    fun changeEmptyView(tag: String, isLoading: Boolean) {
        if (isLoading) mEmptyText?.isVisible = false
    }

    /** The child reports whether its section ([type]) has items; without any the empty text shows. */
    @Suppress("UNUSED_PARAMETER")
    fun setVisibleTitleSection(isVisible: Boolean, type: String) {
        mEmptyText?.isVisible = !isVisible
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mContainer = null
        mProgress = null
        mEmptyText = null
    }

    companion object {
        private const val KEY_IS_FX = "KEY_IS_FX"
        private const val KEY_PRODUCT_NAME = "key_product_name"

        @JvmStatic
        fun newInstance(productName: String?) = newInstance(false, productName)

        @JvmStatic
        fun newInstance(isFx: Boolean, productName: String?) = CounterDetailNewsTab().apply {
            arguments = bundleOf(KEY_IS_FX to isFx, KEY_PRODUCT_NAME to productName)
        }

        /**
         * Opens the trade ticket of the counter: the futures ticket for FT, the stock ticket for
         * stocks, and the CFD DMA ticket otherwise.
         */
        fun openTBSScreen(fragment: BaseFragment, counterId: String, product: String, market: String) {
            val navigationId = when {
                ProductFlag.FUTURE_FX.nameID.product.equals(product, true) -> R.id.nav_trade_ticket_futures
                ProductFlag.STOCK.nameID.product.equals(product, true) -> R.id.nav_detail_trade_ticket
                else -> R.id.nav_trade_ticket_cfd_dma
            }
            fragment.findNavController().navigateWithAnim(
                navigationId,
                bundleOf("COUNTER_ID" to counterId, "MARKET" to market)
            )
        }
    }
}
