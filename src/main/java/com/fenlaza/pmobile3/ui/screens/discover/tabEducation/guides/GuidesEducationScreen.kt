/*
 * Lists education guide categories in a RecyclerView built in code. onViewCreated wires the
 * adapter's tap callback, observes the category LiveData and then calls loadData. The fetch
 * reports loading through a callback that toggles the progress indicator, and the result arrives
 * through the observed LiveData, which refills the adapter.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabEducation.guides

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.phase1.EducationCategoryAdapter
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.discover.ArticlesViewModel

/**
 * The Guides page of the Education tab: the guide categories, each opening its page of guides.
 */
class GuidesEducationScreen : BaseFragment() {

    private val mArticlesViewModel: ArticlesViewModel by viewModels()
    /**
     * One adapter per fragment instance, reattached to each new RecyclerView that onCreateView
     * builds.
     */
    private val mCategoryAdapter = EducationCategoryAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(inflater.context).apply {
        layoutManager = LinearLayoutManager(inflater.context)
        adapter = mCategoryAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Navigation uses the parent fragment's controller, so with no parent fragment a tap does
        // nothing.
        mCategoryAdapter.setCallBack { category ->
            // The guides page takes the category name as its title and its query.
            parentFragment?.findNavController()?.navigateWithAnim(
                R.id.educationCategoryPageScreen,
                bundleOf("CATEGORY_ARG" to category.name)
            )
        }
        mArticlesViewModel.mEducationCategory.observe(viewLifecycleOwner) {
            // A null response or null data clears the list instead of keeping the old one.
            it.handleResult(isShowProgress = false) { response ->
                mCategoryAdapter.setList(response?.data.orEmpty())
            }
        }
        loadData()
    }

    override fun loadData() {
        mArticlesViewModel.getEducationGuideCategory { isLoading ->
            if (isLoading) showProgress() else dismissProgress()
        }
    }
}
