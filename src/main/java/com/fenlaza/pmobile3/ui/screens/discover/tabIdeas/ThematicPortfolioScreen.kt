/*
 * Fetches the thematic categories through DetailsPortfolioViewModel and shows them in a two-column
 * grid. loadData starts the request, and its loading callback swaps the shimmer for the grid. The
 * result arrives separately through mThematicPortfolioLiveData and is put into the adapter. A
 * tapped category is passed in a bundle to the detail destination, and an AppsFlyer event is sent.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabIdeas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ThematicPortfolioAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentThematicPortfolioScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.discover.DetailsPortfolioViewModel

/**
 * Every thematic portfolio category; the Ideas tab shows only the first ones. A category opens its
 * detail screen.
 */
class ThematicPortfolioScreen : BaseFragment() {

    private var mBinding: FragmentThematicPortfolioScreenBinding? = null
    private val mThematicPortfolioVM: DetailsPortfolioViewModel by viewModels()
    /**
     * Created once per fragment instance, so it outlives a destroyed view and is attached again to
     * the new RecyclerView.
     */
    private val mThematicPortfolioAdapter by lazy { ThematicPortfolioAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentThematicPortfolioScreenBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.apply {
            imageBack.setOnClickListener { findNavController().popBackStack() }
            rvThematicPortfolio.layoutManager = GridLayoutManager(context, SPAN_COUNT)
            rvThematicPortfolio.adapter = mThematicPortfolioAdapter
        }
        // Set on every onViewCreated; each call replaces the previous callback. The tapped item
        // goes under "KEY_DETAIL".
        mThematicPortfolioAdapter.setCallBack {
            findNavController().navigateWithAnim(
                R.id.toDetailThematicPortfolio, bundleOf("KEY_DETAIL" to it)
            )
            AppsflyerManager.sendAppsflyerThematicPortfolioEvent(context)
        }
        // Tied to viewLifecycleOwner, so the observer is removed with the view and added again
        // with the next one.
        mThematicPortfolioVM.mThematicPortfolioLiveData.observe(viewLifecycleOwner) {
            // The shimmer already shows progress, hence no progress dialog; null data fills the
            // grid with an empty list.
            it.handleResult(isShowProgress = false) { thematicCategories ->
                mThematicPortfolioAdapter.setList(thematicCategories?.data.orEmpty())
            }
        }
        // Called after the observer is in place.
        loadData()
    }

    override fun loadData() {
        // Without a context no request is made, and the shimmer keeps its current state.
        context?.let {
            mThematicPortfolioVM.getThematicCategoriesList(it) { isLoading ->
                mBinding?.apply {
                    layoutShimmer.root.setShowShimmer(isLoading)
                    // The grid stays hidden while the shimmer is shown, and the other way round.
                    rvThematicPortfolio.isVisible = !isLoading
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    companion object {
        /**
         * Number of columns in the grid.
         */
        private const val SPAN_COUNT = 2
    }
}
