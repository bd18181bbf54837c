package com.fenlaza.pmobile3.ui.screens.profiles.screener.screenertab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ScreenerTab
import com.fenlaza.pmobile3.databinding.FragmentScreenerBinding
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.profile.screener.ScreenerTabViewModel

/**
 * Hosts a single ScreenerListScreen in flScreenerContainer, chosen by the tab passed through
 * newInstance.
 */
class ScreenerTabScreen : BaseCacheFragment<FragmentScreenerBinding>() {
    /**
     * Scoped to nav_graph_screener, so the chosen tab is shared with other screens in that graph.
     */
    private val viewModel: ScreenerTabViewModel by navGraphViewModels(R.id.nav_graph_screener)
    private var fmListTab1: ScreenerListScreen? = null

    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentScreenerBinding.inflate(inflater, container, false)

    override fun onViewInitialized(
        view: View, savedInstanceState: Bundle?, isViewCreated: Boolean
    ) {
        // A missing argument, or one that is not a ScreenerTab, falls back to MY_SCREENER.
        viewModel.screenerTab = arguments?.getSerializable(ARGS_TAB_SCREENER) as? ScreenerTab
            ?: ScreenerTab.MY_SCREENER
        initContainerFragment()
    }


    private fun initContainerFragment() {
        when (viewModel.screenerTab) {
            ScreenerTab.MY_SCREENER -> {
                // fmListTab1 outlives the view (onDestroyView clears only the binding); a recreated
                // view keeps what the child fragment manager already holds in the container.
                if (fmListTab1 == null) {
                    fmListTab1 = ScreenerListScreen.newInstance(ScreenerTab.MY_SCREENER)
                }
            }

            ScreenerTab.POEMS_SCREENER -> {
                if (fmListTab1 == null) {
                    fmListTab1 = ScreenerListScreen.newInstance(ScreenerTab.POEMS_SCREENER)
                }
            }

            else -> {}
        }

        fmListTab1?.let {
            attachTab(it)
        }
    }

    private fun attachTab(fm: ScreenerListScreen) {
        // Nothing is attached while there is no binding, nor when the container holds a fragment
        // already: the child fragment manager keeps the list (or the screen over it) and its
        // entries when the view or the activity is recreated.
        mBinding?.takeIf { childFragmentManager.findFragmentById(it.flScreenerContainer.id) == null }?.let {
            childFragmentManager.beginTransaction().apply {
                replace(it.flScreenerContainer.id, fm)
                // The list is the tab's first back-stack entry, named after the list fragment's
                // class; ScreenerGeneralScreen.handleBackPressed counts on it.
                addToBackStack(fm.javaClass.simpleName)
                commit()
            }
        }
    }

    companion object {
        private const val ARGS_TAB_SCREENER = "ARGS_TAB_SCREENER"
        fun newInstance(tab: ScreenerTab) = ScreenerTabScreen().apply {
            arguments = bundleOf(ARGS_TAB_SCREENER to tab)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
