/*
 * Lists net positions from the view model's live data and opens a detail dialog for the one
 * tapped. onViewCreated wires the adapter, the tap callback and the observer; loadData requests
 * the summary and shows the shimmer while it loads. A tap fetches the full position for the tapped
 * row, and only a non-null result opens the dialog.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefuturefx.tabtrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TradePositionFeatureAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentTabMoreTradeBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogPositionDetailFutureFx
import com.fenlaza.pmobile3.viewmodels.trade.TradePositionFeatureViewModel

/**
 * The positions tab of the futures / FX trade screen: the net positions grouped by category,
 * each opening its position detail.
 */
class TabTradeFeaturePosition : BaseFragment() {

    private var binding: FragmentTabMoreTradeBinding? = null

    /**
     * Scoped to this fragment, so its live data outlives the view and hands its latest list to the
     * observer of a recreated view.
     */
    private val mTradePositionFeatureViewModel by viewModels<TradePositionFeatureViewModel>()

    private val mTradePositionFeatureAdapter by lazy { TradePositionFeatureAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTabMoreTradeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvMoreTradeDetail?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mTradePositionFeatureAdapter
        }
        // A context is needed when the tap happens; a tap after the fragment is detached does
        // nothing.
        mTradePositionFeatureAdapter.setCallback { netPositionModel ->
            context?.let { context ->
                mTradePositionFeatureViewModel.getTradePositionFutureFX(context, netPositionModel) { position ->
                    position ?: return@getTradePositionFutureFX
                    // Shown on childFragmentManager under a fixed tag, so the dialog is tied to
                    // this fragment.
                    DialogPositionDetailFutureFx.newInstance(ProductFlag.FUTURE_FX.nameID.product, position)
                        .show(childFragmentManager, DIALOG_POSITION_DETAIL_FUTURE_FX)
                }
            }
        }
        // Observed with viewLifecycleOwner so the observer stops with the view and never runs
        // against a cleared binding.
        mTradePositionFeatureViewModel.mListTradePositionLiveData.observe(viewLifecycleOwner) { list ->
            mTradePositionFeatureAdapter.setList(list)
            binding?.apply {
                // An empty list shows the empty-position page and hides layoutData; a list with
                // any item reverses both.
                tvPageNotData.showPageNotData(getString(R.string.emptyPositionLabel), R.drawable.ic_empty_position, list.isEmpty())
                layoutData.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    override fun loadData() {
        super.loadData()
        // Skipped when there is no context. The loading callback goes through binding?., so a
        // result that arrives after the view is gone is ignored.
        context?.let { context ->
            mTradePositionFeatureViewModel.getTradeAllNetPositionSummary(context) { isLoading ->
                binding?.shimmerLayout?.setShowShimmer(isLoading)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    companion object {
        private const val DIALOG_POSITION_DETAIL_FUTURE_FX = "DIALOG_POSITION_DETAIL_FUTURE_FX"
    }
}
