/*
 * Presents an empty or error state inside a linear layout. It has a message with a top icon, a
 * loading indicator, an action button and an add-counter button. Each constructor inflates the
 * layout and adds its root as a child, and that addition triggers onViewAdded, which wires both
 * buttons to the callback properties. The setData variants hide the loading indicator. When the
 * context reports no network, they swap the given icon and text for the network-error ones. The
 * is… queries read the views' actual visibility rather than the stored flags.
 */
package com.fenlaza.pmobile3.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.CommomPageEmptyViewBinding
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.setTopDrawable

class EmptyView : LinearLayoutCompat {
    private var mBinding: CommomPageEmptyViewBinding? = null

    private var loadingShown = mBinding?.prgEmptyView?.root?.isVisible ?: false

    private var actionButtonShown = false

    /**
     * Both callbacks are read on each click, not when the listener is set, so assigning them after
     * construction still takes effect. A null callback makes the click do nothing.
     */
    var onClickActionButton: (() -> Unit)? = null
    var onClickAddCounter: (() -> Unit)? = null

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    fun setShowLoading(show: Boolean) {
        mBinding?.prgEmptyView?.root?.isVisible = show
        loadingShown = show
    }

    /**
     * Reports the progress view's current visibility, not the last value passed to setShowLoading,
     * and returns false when there is no binding.
     */
    fun isShowLoading(): Boolean {
        return mBinding?.prgEmptyView?.root?.isVisible ?: false
    }

    fun setShowActionButton(show: Boolean) {
        mBinding?.tvCommonPageEmptyViewActionButton?.isVisible = show
        actionButtonShown = show
    }

    fun isShowActionButton(): Boolean {
        return mBinding?.tvCommonPageEmptyViewActionButton?.isVisible ?: false
    }

    private fun initViews() {
        // Passing this view as parent with attachToRoot false gives the root layout params suited
        // to this layout. The addView call below does the actual attaching.
        mBinding = CommomPageEmptyViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        addView(mBinding?.root)
    }

    override fun onViewAdded(child: View?) {
        // Runs for every child added, including the root from initViews, after mBinding is already
        // assigned. A later addition only replaces the listeners with equivalent ones.
        super.onViewAdded(child)
        mBinding?.let { binding ->
            binding.tvCommonPageEmptyViewActionButton.setOnClickListener {
                onClickActionButton?.invoke()
            }

            binding.btnAddCounter.setOnClickListener {
                onClickAddCounter?.invoke()
            }
        }
    }

    fun setData(icon: Int = R.drawable.ic_empty_position, content: String?, isShowViews: Boolean) {
        mBinding?.let {
            it.prgEmptyView.root.isVisible = false
            // Without a network connection the network error message replaces the given content
            val isNetworkError = it.tvEmptyView.context?.isNetworkAvailable() == false
            with(it.tvEmptyView) {
                setTopDrawable(
                    if (isNetworkError) R.drawable.ic_network_error else icon
                )
                text = if (isNetworkError) {
                    context.getString(R.string.stockAnalystNotNetWorkLabel)
                } else {
                    content
                }
                // Only the message view follows isShowViews. Its icon and text are still updated
                // when it stays hidden.
                isVisible = isShowViews
            }
        }
    }

    /**
     * Reflects the visibility last set through isShowViews in a setData call, or the layout
     * default before any call. It returns false without a binding.
     */
    fun isErrorTextShowing(): Boolean {
        return mBinding?.tvEmptyView?.isVisible ?: false
    }

    fun setData(
        icon: Int = R.drawable.ic_empty_position,
        content: String?,
        isShowViews: Boolean,
        isShowActionButton: Boolean = false,
        textActionButton: String? = null
    ) {
        mBinding?.let { binding ->
            binding.prgEmptyView.root.isVisible = false

            // Same offline check as the overload above, but made through this view's own context.
            val isNetworkError = context?.isNetworkAvailable() == false

            with(binding.tvEmptyView) {
                setTopDrawable(if (isNetworkError) R.drawable.ic_network_error else icon)
                text = if (isNetworkError) context.getString(R.string.stockAnalystNotNetWorkLabel) else content
                isVisible = isShowViews
            }

            with(binding.tvCommonPageEmptyViewActionButton) {
                // Example: isShowActionButton true while offline gives true && false, so the
                // button is hidden. Online, the same call shows it.
                isVisible = isShowActionButton && !isNetworkError
            }
            // A null label keeps the button's current text instead of clearing it.
            textActionButton?.let { binding.tvCommonPageEmptyViewActionButton.text = it }
        }
    }

    /**
     * Handles the icon and text like setData but drives the add-counter button instead of the
     * action button. That button's visibility follows showButton even when offline, and its text
     * is replaced on every call.
     */
    fun setDataWatchlist(
        icon: Int = R.drawable.ic_empty_position,
        content: String?,
        isShowViews: Boolean,
        showButton : Boolean,
        textActionButton: String
    ) {
        mBinding?.let {
            it.prgEmptyView.root.isVisible = false
            val isNetworkError = it.tvEmptyView.context?.isNetworkAvailable() == false
            with(it.tvEmptyView) {
                setTopDrawable(
                    if (isNetworkError) R.drawable.ic_network_error else icon
                )
                text = if (isNetworkError) {
                    context.getString(R.string.stockAnalystNotNetWorkLabel)
                } else {
                    content
                }
                isVisible = isShowViews
            }
            mBinding?.btnAddCounter?.isVisible = showButton
            mBinding?.btnAddCounter?.text = textActionButton
        }
    }

}
