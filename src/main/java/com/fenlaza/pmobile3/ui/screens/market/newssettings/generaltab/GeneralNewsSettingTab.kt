/*
 * Shows a news settings tab with two-column grids of language and asset options and an auto-detect
 * radio pair. Settings arrive through the nav-graph-scoped shared view model. Each arrival is kept
 * in newsSettingModel and feeds both adapters and the radio buttons. Grid item clicks and radio
 * changes then write into that kept model and publish it to the fragment-scoped NewsViewModel's
 * mListNewsSettingLiveData. The lists and listeners are wired before the observer starts, so the
 * first emission finds adapters already attached.
 */
package com.fenlaza.pmobile3.ui.screens.market.newssettings.generaltab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.NewsSettingSelectAdapter
import com.fenlaza.pmobile3.databinding.FragmentGeneralNewsSettingTabBinding
import com.fenlaza.pmobile3.model.NewsSettingInfo
import com.fenlaza.pmobile3.model.responseapimodel.NewsSettingModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.news.NewsShareViewModel
import com.fenlaza.pmobile3.viewmodels.news.NewsViewModel

class GeneralNewsSettingTab : BaseFragment() {

    private lateinit var mBinding: FragmentGeneralNewsSettingTabBinding
    /**
     * Scoped to nav_graph_dash_board, so every fragment in that graph gets the same instance,
     * unlike mNewsViewModel, which belongs to this fragment alone.
     */
    private val mNewsShareViewModel: NewsShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mLanguageAdapter by lazy {
        NewsSettingSelectAdapter()
    }
    private val mAssetAdapter by lazy {
        NewsSettingSelectAdapter()
    }
    private val mNewsViewModel: NewsViewModel by viewModels()
    /**
     * Holds the very object the shared LiveData emitted, not a copy, so the edits made by the
     * click handlers also change the shared model.
     */
    private var newsSettingModel: NewsSettingModel? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGeneralNewsSettingTabBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        initObserver()
    }

    private fun initObserver() {
        with(mNewsViewModel) {
            mListNewsSettingLiveData.observe(viewLifecycleOwner) {
            }
        }

        with(mNewsShareViewModel) {
            mListNewsSettingDataShare.observe(viewLifecycleOwner) { newsSettingModel ->
                this@GeneralNewsSettingTab.newsSettingModel = newsSettingModel
                // A null model or null lists become empty lists, which clears both grids.
                mLanguageAdapter.items = newsSettingModel?.language.orEmpty()
                mAssetAdapter.items = newsSettingModel?.asset.orEmpty()
                setupAutoDetect(newsSettingModel?.autoDetect ?: ArrayList())
            }
        }
    }

    private fun initViews() {
        with(mBinding.rcvLanguage) {
            val layoutManagerForLanguage = GridLayoutManager(context, SPAN_COUNT)
            // Lets the adapter decide how many of the SPAN_COUNT columns each position fills, so
            // an item can span the full row.
            layoutManagerForLanguage.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return mLanguageAdapter.getSpanCountAtPos(
                            position,
                            SPAN_COUNT
                        )
                    }
                }
            setHasFixedSize(true)
            layoutManager = layoutManagerForLanguage
            adapter = mLanguageAdapter
        }

        with(mBinding.rcvAsset) {
            val layoutManagerForAsset = GridLayoutManager(context, SPAN_COUNT)
            layoutManagerForAsset.spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return mAssetAdapter.getSpanCountAtPos(
                            position,
                            SPAN_COUNT
                        )
                    }
                }
            setHasFixedSize(true)
            layoutManager = layoutManagerForAsset
            adapter = mAssetAdapter
        }
    }

    private fun initListener() {
        // Before any shared data arrives, newsSettingModel is null, so a click publishes null.
        mLanguageAdapter.setOnItemClickListener { newsSettings ->
            newsSettingModel?.language = newsSettings
            mNewsViewModel.mListNewsSettingLiveData.value = newsSettingModel
        }
        mAssetAdapter.setOnItemClickListener { newsSettings ->
            newsSettingModel?.asset = newsSettings
            mNewsViewModel.mListNewsSettingLiveData.value = newsSettingModel
        }
    }

    private fun setupAutoDetect(autoDetectList: List<NewsSettingInfo>) {
        // With no auto-detect entry, the radio buttons keep their current state and no change
        // listener is attached.
        if (autoDetectList.isNullOrEmpty()) return
        mBinding.rbAutoDetect.isChecked = autoDetectList.firstOrNull()?.checked ?: false
        // Keeps the pair mutually exclusive: when auto-detect is unchecked, "no detect" is shown
        // as chosen.
        mBinding.rbNoDetect.isChecked = !mBinding.rbAutoDetect.isChecked
        // Only the first list element carries the choice. Picking rbNoDetect sets its checked flag
        // to false, then the whole model is republished.
        mBinding.rgAutoDetect.setOnCheckedChangeListener { _, checkedId ->
            autoDetectList.first().checked = checkedId == R.id.rbAutoDetect
            newsSettingModel?.autoDetect = autoDetectList
            mNewsViewModel.mListNewsSettingLiveData.value = newsSettingModel
        }
    }

    companion object {
        /**
         * Two columns for both grids. The span lookups pass this value to the adapter as the row
         * width.
         */
        const val SPAN_COUNT = 2

        @JvmStatic
        fun newInstance() = GeneralNewsSettingTab()
    }
}
