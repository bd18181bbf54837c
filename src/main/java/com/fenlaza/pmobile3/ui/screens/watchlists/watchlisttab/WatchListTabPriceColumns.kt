/*
 * Builds the watch-list header row of price-column labels from the tab's configured columns and
 * makes each label sort the list by its column. After the labels are built or kept,
 * setupPriceColumnsWithOrientation always runs last.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.watchlisttab

import android.widget.LinearLayout
import com.fenlaza.pmobile3.databinding.FragmentWatchListTabImprovedBinding
import com.fenlaza.pmobile3.databinding.ItemCounterFiledWlHeaderPmpBinding
import com.fenlaza.pmobile3.extensions.clickLinkOpacity
import com.fenlaza.pmobile3.extensions.isPortTraitScreen

fun WatchListTab.applyPriceColumns(mBinding: FragmentWatchListTabImprovedBinding?, isReCreatePriceColumns: Boolean) {
    // In portrait with switch mode off, the header views are neither built nor changed, and only
    // the orientation setup runs.
    if (context.isPortTraitScreen && !mCounterNameAdapter.isShowSwitchMode()) {
        setupPriceColumnsWithOrientation()
        return
    }

    val listColumns = this.pmpColumnsWatchList

    mBinding?.let { binding ->
        if (binding.llContainerCountersFieldsHeader.childCount == 0 || isReCreatePriceColumns) {
            binding.llContainerCountersFieldsHeader.removeAllViews()

            listColumns?.let {
                this.mPmpFieldsAdapter.setUpColumnsFromSetting(it, true)
            }

            // Each column gets one label, in list order. A null list leaves the header empty.
            listColumns?.forEach { model ->
                val itemView = ItemCounterFiledWlHeaderPmpBinding.inflate(
                    this.layoutInflater,
                    LinearLayout(this.context), false
                )
                itemView.tvNameCounterFields.text = getColumnDisplay(model)

                itemView.root.clickLinkOpacity {
                    // A null context ignores the tap and leaves the sort unchanged.
                    context?.let {
                        this.mWatchListTabViewModel.sortListCounterByField(it, model)
                    }
                }
                // The throwaway LinearLayout given at inflation only supplies layout params. The
                // label is attached to the header here.
                binding.llContainerCountersFieldsHeader.addView(itemView.root)
            }
        }
    }

    setupPriceColumnsWithOrientation()
}
