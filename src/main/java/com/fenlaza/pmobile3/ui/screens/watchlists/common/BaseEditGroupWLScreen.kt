/*
 * Base screen for editing one watchlist group. Loading fetches the group list, takes the group at
 * the GROUP_POSITION argument, shows its name and requests its detail by ID. Clicks on back, move,
 * delete and rename open the matching dialog. Each dialog ends in an open hook
 * (onMoveCountersToGroupWL, onDeleteCountersInGroupWL, onEditGroupWL) that subclasses fill in.
 * Leaving the screen runs updateSequenceGroupWL first. Subclasses bind the counter list in
 * initAdapter and keep mCountersNumber and the move/delete bar in step with the selection.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentEditWatchlistScreenBinding
import com.fenlaza.pmobile3.extensions.dialog.showDialogConfirmOrCancelData
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DiaLogAddGroup
import com.fenlaza.pmobile3.ui.common.showRenameGroupDialog
import com.fenlaza.pmobile3.viewmodels.watchlist.EditGroupWLViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListViewModel

/**
 * Edit screen of one watchlist group of a product: the group is the one at "GROUP_POSITION" in
 * the product's group list. Subclasses bind the counters' adapter and send the edits.
 */
abstract class BaseEditGroupWLScreen : BaseFragment() {
    protected var mBinding: FragmentEditWatchlistScreenBinding? = null
    protected val mEditGroupWLViewModel: EditGroupWLViewModel by viewModels()
    private val mWatchListViewModel: WatchListViewModel by viewModels()

    /**
     * The group list is requested for product "NFX" when IS_GROUP_WL_DETAIL_INVEST is true, and
     * with a null product otherwise.
     */
    private val mProduct: String?
        get() = if (arguments?.getBoolean("IS_GROUP_WL_DETAIL_INVEST") == true) "NFX" else null

    private fun getGroupsWL(): List<WatchlistData> =
        mWatchListViewModel.mWatchlistDataListLiveData.value?.data().orEmpty()

    /**
     * Recomputed on every read from the latest group list. A missing position argument means 0,
     * and a position past the end gives null.
     */
    val groupWL: WatchlistData?
        get() = getGroupsWL().getOrNull(arguments?.getInt("GROUP_POSITION") ?: 0)

    var mGroupName: String? = null
    /**
     * The count the delete dialog refers to. It stays 0 unless a subclass sets it, and at 0 the
     * delete button does nothing.
     */
    var mCountersNumber: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentEditWatchlistScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        mBinding?.let { initAdapter(it.rvContainerEdit) }
        initListener()
    }

    override fun loadData() {
        super.loadData()
        mWatchListViewModel.getWatchListDataList(mProduct, onHandleResult = {
            if (it.isSuccess()) {
                mGroupName = groupWL?.name
                mBinding?.tvTitleEditWatchList?.text = mGroupName
                // Runs only after a successful list load. If there is no group at the position,
                // the title is set to null and no detail is requested.
                groupWL?.watchlistID?.let { id -> mEditGroupWLViewModel.getWatchlistDetailByID(id) }
            }
        })
    }

    open fun initViews() {
        mBinding?.apply {
            layoutAddTo.btnPlaceholder.text = getString(R.string.moveToLabel)
            layoutDelete.btnPlaceholder.text = getString(R.string.deleteLabel)
            // The move/delete bar starts hidden until setViewsWhenItemSelected shows it.
            layoutButtonGroupSetting.isVisible = false
        }
    }

    open fun initAdapter(rv: RecyclerView) {}

    open fun initListener() {
        mBinding?.apply {
            // All these views report to onClick below. It matches only back, move, delete and
            // rename, so search and delete-group clicks get only what super.onClick does.
            imageBack.setOnClickListener(this@BaseEditGroupWLScreen)
            edtSearchDetail.setOnClickListener(this@BaseEditGroupWLScreen)
            layoutAddTo.root.setOnClickListener(this@BaseEditGroupWLScreen)
            layoutDelete.root.setOnClickListener(this@BaseEditGroupWLScreen)
            tvDeleteGroupWatchList.setOnClickListener(this@BaseEditGroupWLScreen)
            ivEditWatchList.setOnClickListener(this@BaseEditGroupWLScreen)
        }
    }

    /** Called with the groups chosen as targets in the move dialog. */
    open fun onMoveCountersToGroupWL(list: List<WatchlistData>) {}

    /** Called with the new, trimmed name from the rename dialog. */
    open fun onEditGroupWL(groupName: String) {
        mGroupName = groupName
    }

    /** Called once the user confirms deleting the selected counters. */
    open fun onDeleteCountersInGroupWL() {}

    /** Called when the screen closes, to send the counters' new order. */
    open fun updateSequenceGroupWL() {}

    /** Shows the move/delete buttons while counters are selected. */
    fun setViewsWhenItemSelected(value: Boolean) {
        mBinding?.layoutButtonGroupSetting?.isVisible = value
    }

    override fun onBackPressed() {
        // The counters' new order is sent before super.onBackPressed leaves the screen.
        updateSequenceGroupWL()
        super.onBackPressed()
    }

    private fun showMoveDialog() {
        // Every group except the current one is a target. If there is no other group, no dialog
        // opens.
        val groups = ArrayList(getGroupsWL().filter { it.watchlistID != groupWL?.watchlistID })
        if (groups.isEmpty()) return
        DiaLogAddGroup(
            listItem = groups,
            isMultiSelected = false,
            currentGroupWL = groupWL,
            titleGroupWL = getString(R.string.moveToLabel),
            confirmCallBack = { onMoveCountersToGroupWL(it) }
        ).show(childFragmentManager, "DIALOG_MOVE_TO_WATCHLIST")
    }

    private fun showDeleteDialog() {
        // With more than one counter, the plural text takes the count (3 gives "3"); otherwise the
        // singular text is shown. Confirming calls onDeleteCountersInGroupWL.
        context?.showDialogConfirmOrCancelData(
            title = getString(R.string.deleteCounterLabel),
            msg = if (mCountersNumber > 1) getString(R.string.contentDeleteCountersLabel, mCountersNumber.toString())
            else getString(R.string.contentDeleteCounterLabel)
        ) {
            onDeleteCountersInGroupWL()
        }
    }

    private fun showRenameDialog() {
        // A blank name, or one that equals the current name after trimming, does nothing. "  Tech
        // " over "Tech" is ignored, while "Tech2 " calls onEditGroupWL("Tech2").
        context?.showRenameGroupDialog(
            title = getString(R.string.renameLabel),
            message = mBinding?.tvTitleEditWatchList?.text.toString()
        ) { newName ->
            if (!newName.isNullOrBlank() && newName.trim() != mGroupName) onEditGroupWL(newName.trim())
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when (v) {
                imageBack -> onBackPressed()
                layoutAddTo.root -> showMoveDialog()
                // Delete asks for confirmation only while at least one counter is counted.
                layoutDelete.root -> if (mCountersNumber > 0) showDeleteDialog()
                ivEditWatchList -> showRenameDialog()
            }
        }
    }
}
