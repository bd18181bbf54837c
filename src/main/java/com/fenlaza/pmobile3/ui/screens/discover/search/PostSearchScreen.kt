/*
 * Shows posts for one hashtag by reusing the TabFollow post list and replacing its page loader
 * with a hashtag search. The hashtag travels as a navigation argument. navigateHashTagFrom stores
 * it under ARG_HASH_TAG, and onCreate reads it back into hashTag. From then on, both the toolbar
 * title and every page request use that value.
 */
package com.fenlaza.pmobile3.ui.screens.discover.search

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.network.request.SearchPostRequest
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.TabFollow

class PostSearchScreen : TabFollow() {

    companion object {
        private const val ARG_HASH_TAG = "ARG_HASH_TAG"

        /**
         * A null hashTag is accepted here. It is put in the bundle as null and read back as null
         * in onCreate.
         */
        fun navigateHashTagFrom(fragment: Fragment, hashTag: String?) {
            val args = bundleOf(Pair(ARG_HASH_TAG, hashTag))
            fragment.findNavController().navigateWithAnim(R.id.postSearch, args)
        }
    }

    private var hashTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hashTag = arguments?.getString(ARG_HASH_TAG)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        super.onViewInitialized(view, savedInstanceState, isViewCreated)

        // The toolbar is configured only when isViewCreated is false. When it is true,
        // setupToolbar is skipped.
        if (!isViewCreated) setupToolbar()

        mainActivity?.navigateToCounterDetailBonds(this)
    }

    private fun setupToolbar() {
        mBinding?.toolbar?.run {
            root.visibility = View.VISIBLE
            tvToolbarTitle.visibility = View.VISIBLE
            tvToolbarTitle.text = hashTag

            // Going through the activity's OnBackPressedDispatcher lets any registered back
            // callbacks run before the default back handling.
            btnBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    override fun loadPostPage(page: Int) {
        val request = SearchPostRequest.hashTag(page, hashTag)
        // Only the first page's response goes to showShimmerLoading. For page 2 and later, the
        // callback ignores the response.
        mPostViewModel.getSearchPosts(request) { response ->
            if (page == 1) showShimmerLoading(response)
        }
    }
}
