/*
 * Shows a list of analyst calls and opens the detail screen for the one the user taps. Loading
 * runs through the view model: getAnalystCall reports busy or idle to showShimmer, and the result
 * arrives later on mListAnalystCallLiveData, which hands the list to the adapter. The adapter is
 * attached to the RecyclerView only when isViewCreated is false, but the listeners and the
 * observer are set up on every onViewInitialized call. Tapping a row navigates with the analyst id
 * and logs an analytics event.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabIdeas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.IdeasAnalystCallAdapter
import com.fenlaza.pmobile3.databinding.FragmentAnalystCallBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.discover.DiscoverIdeasViewModel

class AnalystCallScreen : BaseCacheFragment<FragmentAnalystCallBinding>() {

    companion object {

        /**
         * Argument key for the analyst id in the navigation bundle, so the destination must read
         * the same key.
         */
        const val ANALYST_ID = "ANALYST_ID"

        @JvmStatic
        fun newInstance() = AnalystCallScreen()

    }

    private val mDiscoverIdeasViewModel: DiscoverIdeasViewModel by viewModels()
    /**
     * Held by the fragment rather than the view, so the same adapter and its data are kept when
     * the view is rebuilt.
     */
    private val mAnalystCallAdapter: IdeasAnalystCallAdapter by lazy { IdeasAnalystCallAdapter() }

    override fun loadData() {
        super.loadData()
        // The callback gets true while loading and false when done, which shows or hides the
        // shimmer placeholder.
        mDiscoverIdeasViewModel.getAnalystCall { showShimmer(it) }
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentAnalystCallBinding {
        return FragmentAnalystCallBinding.inflate(inflater)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) {
            setDataRecyclerView()
        }

        initListener()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and resume on
        // the new view.
        initObserver()
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        mBinding?.apply {
            // Only the back button is handled here; all other clicks are left to the base class.
            if (v == btnBack) {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    // region PRIVATE METHOD
    private fun initListener() {
        mBinding?.let { safeBinding ->
            safeBinding.btnBack.setOnClickListener(this)

            // The id is put in the bundle under ANALYST_ID, while counterName is used only for the
            // analytics event.
            mAnalystCallAdapter.setCallbackAnalystDetail { analystId, counterName ->
                findNavController().navigateWithAnim(
                    R.id.toAnalystCallDetailsScreen,
                    bundleOf(ANALYST_ID to analystId)
                )

                FirebaseExt.logWatchListEvent(
                    "community_ideas_analyst_call",
                    "counter_name" to counterName
                )
            }

        }
    }

    private fun showShimmer(isShow: Boolean) {

        mBinding?.let {
            if (isShow) {
                it.layoutShimmer.layoutShimmer.setShowShimmer(true)
                it.layoutShimmer.root.visibility = View.VISIBLE
            } else {
                it.layoutShimmer.layoutShimmer.setShowShimmer(false)
                it.layoutShimmer.root.visibility = View.GONE
            }
        }
    }

    private fun setDataRecyclerView() {
        mBinding?.apply {
            rvAnalystCall?.adapter = mAnalystCallAdapter
        }
    }

    private fun initObserver() {

        mDiscoverIdeasViewModel.mListAnalystCallLiveData.observe(viewLifecycleOwner) {

            it.handleResult(
                onSuccess = { analystCall -> mAnalystCallAdapter.setData(analystCall?.data.orEmpty().toMutableList()) },
                isShowError = false
            )
        }
    }

    // endregion

}
