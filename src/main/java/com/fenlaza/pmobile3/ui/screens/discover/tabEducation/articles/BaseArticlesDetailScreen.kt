/*
 * Supplies the article-detail layout binding to BaseCommentScreen and exposes that layout's
 * comment list, comment input, refresh layout and share button through the getter overrides.
 * Subclasses only provide the title, which is written to the back-bar label once the view is
 * initialized.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenlaza.pmobile3.databinding.FragmentArticlesDetailScreenBinding
import com.fenlaza.pmobile3.databinding.LayoutCommentBinding

abstract class BaseArticlesDetailScreen :
    BaseCommentScreen<FragmentArticlesDetailScreenBinding>() {


    override fun provideViewBinding(
            inflater: LayoutInflater, container: ViewGroup?
    ): FragmentArticlesDetailScreenBinding {
        return FragmentArticlesDetailScreenBinding.inflate(inflater, container, false)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // Base setup runs first, then the title is applied, so subclasses must have title ready by
        // view initialization.
        super.onViewInitialized(view, savedInstanceState, isViewCreated)
        binding?.tvTitleBack?.text = title
    }

    abstract val title: String

    /**
     * These getters return null whenever binding is null, such as before the view exists.
     */
    override fun getRecyclerView(): RecyclerView? = binding?.rcvComment

    override fun getCommentLayout(): LayoutCommentBinding? = binding?.layoutComment

    override fun getRefreshLayout(): SwipeRefreshLayout? = binding?.refreshLayout

    override fun getShareButton(): View? = binding?.ivShare
}
