/*
 * Shows one tab of news-setting options as a two-column grid, filled from a view model shared
 * across the dashboard navigation graph. newInstance stores a tag string in the arguments, and
 * that tag decides whether the tab shows the subject, country or industry list. After the view is
 * created, the RecyclerView is given its adapter and layout manager first, and only then is the
 * observer registered. Each emission of the shared settings model is filtered by the tag and
 * pushed into the adapter. The binding exists only between onCreateView and onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.market.newssettings.newsoptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.NewsSettingItemAdapter
import com.fenlaza.pmobile3.databinding.FragmentNewsOptionsTabBinding
import com.fenlaza.pmobile3.model.NewsSettingInfo
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.news.NewsShareViewModel

class NewsOptionsTab : BaseFragment() {
    /**-------------------------------------------------
     ************  VARIABLES - UI/UX  *****************
     -------------------------------------------------*/
    private val mNewsSettingItemAdapter by lazy { NewsSettingItemAdapter() }

    /**-------------------------------------------------
     ************  VARIABLES - OBJECTS  ***************
     -------------------------------------------------*/
    private val mNewsShareViewModel: NewsShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    /**-------------------------------------------------
     ************  VARIABLES - OTHERS  ****************
     -------------------------------------------------*/
    private var mNewsOptionsTabBinding: FragmentNewsOptionsTabBinding? = null

    /**
     ********** OTHERS ***********
     **/
    companion object {
        /**
         * Every position takes one of the two spans, so items lay out two per row; for example,
         * five items fill rows of 2, 2 and 1.
         */
        private const val GRID_SPAN_COUNT = 2
        private const val GRID_SPAN_COUNT_MIN = 1
        /**
         * Argument key for which list this tab shows; the observer checks for SUBJECT_SETTING_TAG
         * and COUNTRY_SETTING_TAG, and any other value selects the industry list.
         */
        private const val SETTING_TAG = "SETTING_TAG"
        @JvmStatic
        fun newInstance(settingTab: String): NewsOptionsTab {
            // Passing the tag through arguments rather than a constructor lets the system recreate
            // the fragment with the same tag.
            val frag = NewsOptionsTab()
            val bundle = Bundle()
            bundle.putString(SETTING_TAG, settingTab)
            frag.arguments = bundle
            return frag
        }
    }

    /**
     ********** OVERRIDE METHODS ***********
     **/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /// Init binding object
        mNewsOptionsTabBinding = FragmentNewsOptionsTabBinding.inflate(inflater)
        /// Return root view of binding.
        return mNewsOptionsTabBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The RecyclerView is configured before the observer is registered, so the adapter is
        // already attached when the first value arrives.
        setupRecyclerView()
        initObserver()
    }

    /**
     ********** SETUP UI/UX  ***********
     **/
    /**
     * Setup news setting options RecyclerView.
     */
    private fun setupRecyclerView() {
        val gridLayoutManager = GridLayoutManager(requireContext(), GRID_SPAN_COUNT)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = GRID_SPAN_COUNT_MIN
        }
        // If the binding is null, the RecyclerView is left unconfigured.
        mNewsOptionsTabBinding?.rvNewsSettingOption?.apply {
            adapter = mNewsSettingItemAdapter
            layoutManager = gridLayoutManager
        }
    }

    /**
     ********** OBSERVERS **********
     **/
    private fun initObserver() {
        // Without a binding, setupRecyclerView configured nothing, so no observer is registered.
        if (mNewsOptionsTabBinding == null) return
        mNewsShareViewModel.mListNewsSettingDataShare.observe(viewLifecycleOwner) { newsSettingInfoModel ->
            arguments?.let {
                // A null emission or missing arguments leave the adapter's current list untouched.
                newsSettingInfoModel?.let {
                    var listNewsSettingInfo: List<NewsSettingInfo>? = null
                    // Industry list is used for any tag other than subject or country.
                    when (arguments?.getString(SETTING_TAG)) {
                        "SUBJECT_SETTING_TAG" -> {
                            listNewsSettingInfo = newsSettingInfoModel.subjectList
                        }
                        "COUNTRY_SETTING_TAG" -> {
                            listNewsSettingInfo = newsSettingInfoModel.countryList
                        }
                        else -> {
                            listNewsSettingInfo = newsSettingInfoModel.industryList
                        }
                    }
                    // Only a non-null tag reaches setList; with no tag, the industry list chosen
                    // above is not applied.
                    arguments?.getString(SETTING_TAG)?.let { tag ->
                        when (tag) {
                            "COUNTRY_SETTING_TAG" -> mNewsSettingItemAdapter.mIsShowFlagCountry = true
                            else -> {
                                //Ignore
                            }
                        }
                        // A null list from the model becomes an empty list, which clears the grid.
                        mNewsSettingItemAdapter.setList(listNewsSettingInfo ?: arrayListOf())
                    }
                }
            }
        }
    }

    /**
     ********** RELEASE OBJECTS  ***********
     **/
    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // may stay alive in the back stack.
        mNewsOptionsTabBinding = null
    }
}
