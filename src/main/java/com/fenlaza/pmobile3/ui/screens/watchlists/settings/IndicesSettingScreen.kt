/*
 * Shows the world indices as a reorderable list with one master toggle that shows or hides them.
 * loadData asks the view model for the indices and passes a callback that switches between a
 * shimmer and the content. The observer sorts the returned counters into the adapter and sets the
 * toggle from whether any counter is enabled. Toggle taps and drags change the adapter's list, and
 * each toggle tap also sends that list to updateWorldIndices. On back, if the adapter reports a
 * change, the new sequence is published under KEY_UP_DATE_INDICES and saved.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.SettingIndicesAdapter
import com.fenlaza.pmobile3.databinding.IndicesSettingScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_UP_DATE_INDICES
import com.fenlaza.pmobile3.model.responseapimodel.CounterDataModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class IndicesSettingScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a safe call; a
     * callback that arrives after the view is gone then does nothing.
     */
    private var mBinding: IndicesSettingScreenBinding? = null

    private val mWatchListViewModel: WatchListViewModel by viewModels()

    /**
     * Tied to the fragment rather than the view, so it keeps its list when the view is recreated.
     */
    private val mSettingIndicesAdapter: SettingIndicesAdapter by lazy {
        SettingIndicesAdapter()
    }

    override fun loadData() {
        super.loadData()
        // The callback receives a loading flag: true shows the shimmer and hides the content,
        // false does the reverse.
        mWatchListViewModel.getWorldIndices(::showShimmerLoading)
    }

    private fun showShimmerLoading(isShow: Boolean) {
        // Runs on the main thread so the callback may be invoked from any thread and still touch
        // views; the scope is not tied to the lifecycle, which is why the binding is null-checked.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.shimmerLayout?.apply {
                setShowShimmer(isShow)
            }
            showUiData(!isShow)
        }
    }

    private fun showUiData(isShow: Boolean) {
        mBinding?.apply {
            iclShowIndices.root.isVisible = isShow
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = IndicesSettingScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupRecyclerView()
        initListener()
        initObserver()
    }

    private fun initObserver() {
        mWatchListViewModel.mWorldIndicesLiveData.observe(viewLifecycleOwner) { response ->
            response.handleResult {
                // A null response or null counterData leaves the list and toggle as they were.
                // Rows are sorted ascending by showindex (3, 1, 2 becomes 1, 2, 3); the unsorted
                // data is enough for initStateToggle, which only checks for any enabled counter.
                it?.counterData?.let { data ->
                    val listSortId = data.sortedBy { counter ->
                        counter.showindex
                    }
                    mSettingIndicesAdapter.setList(listSortId)
                    initStateToggle(data)
                }
            }
        }
    }

    private fun initListener() {
        mBinding?.apply {
            iclContentHeader.btnBack.setOnClickListener(this@IndicesSettingScreen)
            iclShowIndices.btnToggle.setOnClickListener {
                iclShowIndices.btnToggle.isChecked = !iclShowIndices.btnToggle.isChecked
                mSettingIndicesAdapter.setAllEnableSetting(iclShowIndices.btnToggle.isChecked)
                // Sends the whole adapter list to the view model, and all rows are redrawn once
                // the update reports back.
                mWatchListViewModel.updateWorldIndices(
                    listWorld = mSettingIndicesAdapter.getListWoldIndices(),
                    callback = {
                        mSettingIndicesAdapter.notifyDataSetChanged()
                    }
                )
                // When the toggle ends up off, the label and list are hidden.
                setVisibleViews(isVisible = iclShowIndices.btnToggle.isChecked)
            }
        }
    }

    private fun setupRecyclerView() {
        mBinding?.apply {
            rvListSettingIndices.adapter = mSettingIndicesAdapter
            // The adapter supplies the drag callback, and its drag listener lets a row start a
            // drag through this helper.
            val itemTouchHelper = ItemTouchHelper(mSettingIndicesAdapter.simpleItemTouchCallback)
            itemTouchHelper.attachToRecyclerView(rvListSettingIndices)
            mSettingIndicesAdapter.setOnDragListener { viewHolder ->
                itemTouchHelper.startDrag(viewHolder)
            }
        }
    }

    private fun setVisibleViews(isVisible: Boolean) {
        mBinding?.apply {
            tvIndices.isVisible = isVisible
            rvListSettingIndices.isVisible = isVisible
        }
    }

    private fun initViews() {
        mBinding?.apply {
            iclContentHeader.tvTitleCommon.text = getString(R.string.indicesLabel)
            iclContentHeader.imgRightCommon.isVisible = false
            iclShowIndices.tvTitle.text = getString(R.string.showIndicesLabel)
            iclContentHeader.imgLeftCommon.isVisible = false
        }
    }

    private fun initStateToggle(listIndices: List<CounterDataModel>) {
        mBinding?.apply {
            // The toggle is on if at least one counter has enabled == 1; enabled values [0, 0, 1]
            // give checked, and an empty list gives unchecked with the list hidden.
            val isChecked = listIndices.firstOrNull {
                it.enabled == 1
            } != null
            iclShowIndices.btnToggle.isChecked = isChecked
            setVisibleViews(isChecked)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Any reorder or enable change is published and saved on the way out.
        updateWoldIndices()
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        if (mBinding != null && view == mBinding?.iclContentHeader?.btnBack) {
            activity?.onBackPressed()
        }
    }

    private fun updateWoldIndices() {
        // Nothing is sent unless the adapter reports a change. The sequence goes to the activity's
        // fragment manager, so a listener registered there under KEY_UP_DATE_INDICES receives it.
        // Then the list is saved without a callback.
        if (mSettingIndicesAdapter.isChangeWorldIndices()) {
            activity?.supportFragmentManager?.setFragmentResult(
                KEY_UP_DATE_INDICES, bundleOf(
                    LIST_INDICES_STR_ARG to mSettingIndicesAdapter.getListIndicesSequence()
                )
            )
            mWatchListViewModel.updateWorldIndices(
                mSettingIndicesAdapter.getListWoldIndices()
            )
        }
    }

    companion object {

        const val BUNDLE_UPDATE_INDICES = "BUNDLE_UPDATE_INDICES"
        const val LIST_INDICES_STR_ARG = "LIST_INDICES_STR_ARG"
        const val PRE_TOP_COUNTER = "PRE_TOP_COUNTER"

        /**
         * Navigates from the given fragment to this screen with the optional bundle.
         */
        fun openFragment(fragment: BaseFragment, bundle: Bundle? = null) {
            fragment.findNavController().navigateWithAnim(R.id.toIndicesSettingScreen, bundle)
        }
    }

}
