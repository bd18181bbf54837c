/*
 * Fragment for editing one watchlist group passed in its arguments: it lists the group's counters
 * and lets the user select, reorder, delete, add or move them, and rename or delete the group.
 * Data reaches the adapter from two view models. The tab view model delivers the group's counters
 * and the results of remove, move and delete calls, while the watchlist view model delivers the
 * list of all groups and rename results. Each change that other screens must see is announced as a
 * fragment result on the activity's fragment manager, mostly under KEY_WATCH_LIST_REQUEST with a
 * flag naming the change. The drag order held by the adapter is sent to the server only from
 * onBackPressed.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.editwatchlist

import com.fenlaza.pmobile3.app.AppApplication
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.phase1.EditWatchListAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentEditWatchlistScreenBinding
import com.fenlaza.pmobile3.extensions.removeBreakLine
import com.fenlaza.pmobile3.extensions.dialog.showCommonDialogFragment
import com.fenlaza.pmobile3.extensions.dialog.showDialogConfirmOrCancelData
import com.fenlaza.pmobile3.extensions.rcv.ItemMoveCallback
import com.fenlaza.pmobile3.extensions.rcv.StartDragListener
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.updateMargin
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.local.KEY_GO_TO_TAB_ALL_WATCHLIST
import com.fenlaza.pmobile3.local.KEY_REQUEST_COUNTERS
import com.fenlaza.pmobile3.local.KEY_UPDATE_EDIT_WATCHLIST
import com.fenlaza.pmobile3.local.KEY_UPDATE_GROUP_WATCH_LIST_TOP_PERFORM
import com.fenlaza.pmobile3.local.KEY_UPDATE_GROUP_WATCH_LIST_WORST_PERFORM
import com.fenlaza.pmobile3.local.KEY_WATCH_LIST_REQUEST
import com.fenlaza.pmobile3.model.DialogInput
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DiaLogAddGroup
import com.fenlaza.pmobile3.ui.common.showRenameGroupDialog
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.watchlisttab.WatchListTabViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditWatchListScreen : BaseFragment() {
    /**
     * Holds the most recently shown rename or confirm dialog, so the rename error dialog can
     * re-show it and dismissDialogFromAppsFlyers can close it.
     */
    private var dialogGlobal: Dialog? = null
    private var mBinding: FragmentEditWatchlistScreenBinding? = null
    /**
     * Holds the group's counters, the user's selection and the drag order; the selection and order
     * are read back when removing, moving or saving the sequence.
     */
    private val mEditWatchListAdapter by lazy {
        EditWatchListAdapter()
    }
    /**
     * Built directly rather than through a ViewModel provider, so each fragment instance gets its
     * own and its LiveData starts empty whenever the fragment is recreated.
     */
    private val mWatchListTabViewModel: WatchListTabViewModel by lazy {
        WatchListTabViewModel(AppApplication.instance)
    }
    private val mWatchListViewModel: WatchListViewModel by viewModels()

    private val mMamboViewModel: MamboViewModel by activityViewModels()

    /**
     * Read once from the arguments and then mutated in place: the rename observer overwrites its
     * name and the group-list observer refreshes its count.
     */
    private val mWatchListModel: WatchlistData? by lazy {
        arguments?.getParcelable("WATCH_LIST_MODEL_ARG")
    }

    /**
     * Scoped to the dashboard navigation graph, so the counter detail and group list copied into
     * it here are visible to other screens in that graph.
     */
    private val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    /**
     * Set just before a rename request and applied to the model only once the rename succeeds.
     */
    private var mNewName: String = ""

    /**
     * Starts two independent loads: the list of all groups, which is sorted on success, and the
     * counters of this group using the count from the arguments, or 0 when there is no model.
     */
    override fun loadData() {
        super.loadData()
        activity?.run {
            mWatchListViewModel.getWatchListDataList(onHandleResult = {
                if (it.isSuccess()) {
                    mWatchListTabViewModel.sortWatchListDataList(it.data())
                }
            })
            getDataWatchListDetail(this, mWatchListModel?.count ?: 0, false)
        }
    }

    private fun showShimmer(show: Boolean) {
        // Launched on the main dispatcher so the view changes run on the UI thread whatever thread
        // the caller is on; nothing happens if the binding is null.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                shimmerLayout.setShowShimmer(show)
                rvContainerEdit.isVisible = show.not()
                edtSearchDetail.isVisible = show.not()
            }
        }
    }

    private fun getDataWatchListDetail(context: Context, countCounter: Int, isUsePriceData: Boolean? = true) {
        // Without a model or watchlist id no request is made and the shimmer stays as it was; the
        // id is converted to Int before the call.
        mWatchListModel?.watchlistID?.let { it ->
            mWatchListTabViewModel.getWatchlistDetailByID(
                context,
                it.toInt(),
                countCounter
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentEditWatchlistScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initEvents()
        setupRecyclerView()
        initObserver()
        initListenerFragment()
    }

    private fun initListenerFragment() {
        activity?.run {
            // Both listeners use the activity's fragment manager and the view lifecycle, so
            // results sent by other screens reach this one only while its view exists.
            supportFragmentManager.setFragmentResultListener(
                KEY_REQUEST_COUNTERS,
                viewLifecycleOwner
            ) { _, bundle ->
                if (bundle.getBoolean("IS_CREATE_GROUP_SUCCESS_ARG")) {
                    getDataWatchListDetail(this, bundle.getInt("WATCHLIST_COUNT_ARG"))
                    // After counters were added to a group elsewhere, this group is reloaded with
                    // the count from the result and the change is passed on to the watchlist
                    // screen.
                    supportFragmentManager.setFragmentResult(
                        KEY_WATCH_LIST_REQUEST,
                        bundleOf(IS_ADD_COUNTERS_GROUP to true)
                    )
                }
            }

            supportFragmentManager.setFragmentResultListener(
                KEY_UPDATE_EDIT_WATCHLIST,
                viewLifecycleOwner
            ) { _, bundle ->
                getDataWatchListDetail(this, bundle.getInt("COUNT_UPDATE_COUNTER"))
            }
        }
    }

    private fun setupRecyclerView() {
        mBinding?.apply {
            rvContainerEdit.adapter = mEditWatchListAdapter
            // Reordering by drag is handled by ItemMoveCallback on this adapter; the adapter
            // starts a drag through startDragListener, which hands the view holder to this helper.
            val helper = ItemTouchHelper(ItemMoveCallback(mEditWatchListAdapter))
            helper.attachToRecyclerView(rvContainerEdit)

            mEditWatchListAdapter.startDragListener = StartDragListener {
                helper.startDrag(it)
            }
        }
    }

    private fun initViews() {
        mBinding?.apply {
            tvTitleEditWatchList.text = mWatchListModel?.name.orEmpty()
            // The "All" group (showAll true) copies counters into other groups, so its button
            // reads Add to; any other group moves them, so it reads Move to.
            layoutAddTo.btnPlaceholder.text =
                if (mWatchListModel?.showAll == true) getString(R.string.addToLabel) else getString(
                    R.string.moveToLabel
                )
            layoutDelete.btnPlaceholder.text = getString(R.string.deleteLabel)
            rvContainerEdit.adapter = mEditWatchListAdapter
            // Rename and delete are hidden only when userGeneratedGroup is exactly false; when it
            // is true or null both stay visible.
            val condition = mWatchListModel?.userGeneratedGroup == false
            ivEditWatchList.isVisible = condition.not()
            tvDeleteGroupWatchList.isVisible = condition.not()
        }
    }

    private fun initObserver() {
        // On success the counters fill the adapter and the Add/Move button is re-evaluated,
        // because its state depends on the groups loaded so far.
        mWatchListTabViewModel.mListCounterDetailLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(onSuccess = {
                showShimmer(false)
                mEditWatchListAdapter.setList(resource.data().orEmpty())
                setVisibleAddOrMoveGroupWL()
            })
            // Runs for every emitted resource, not only on success, so the dashboard model mirrors
            // whatever data the latest emission carries.
            mDashBoardViewModel.mListCounterDetail = resource.data()
        }

        mWatchListTabViewModel.mIsRemoveSuccessCountersLiveData.observe(viewLifecycleOwner) {
            // Confirms the removal to the user and tells the watchlist screen that counters were
            // removed from a group.
            it.handleSuccessResult { _ ->
                activity?.run {
                    showCustomToast(getString(R.string.instrumentDeletedFromWatchListLabel))
                }
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_WATCH_LIST_REQUEST,
                    bundleOf(IS_REMOVE_COUNTERS_GROUP to true)
                )
            }
        }

        // On a successful group delete the listeners are notified in this order: the watchlist
        // screen, the switch to the All tab, a toast, popping this screen, and then the delete and
        // performance keys, followed by a Mambo event.
        mWatchListTabViewModel.mIsRemoveSuccessGroupLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_WATCH_LIST_REQUEST,
                    bundleOf("IS_DELETE_GROUP_WL_ARG" to true)
                )

                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_GO_TO_TAB_ALL_WATCHLIST,
                    bundleOf(ARG_GO_TO_WATCHLIST to true)
                )

                activity?.run {
                    showCustomToast(getString(R.string.watchListGroupDeletedLabel))
                }
                // The group is gone: back to the watchlist, which moves to the "All" tab.
                findNavController().popBackStack()
                // Only this result is sent 500 ms later through the tab view model's delay, after
                // the back stack has been popped; the others below go out at once.
                mWatchListTabViewModel.delay(500L) {
                    activity?.supportFragmentManager?.setFragmentResult(
                        "KEY_DELETE_GROUP_WATCH_LIST",
                        bundleOf()
                    )
                }

                activity?.supportFragmentManager?.setFragmentResult(
                    "KEY_DELETE_GROUP_WATCH_LIST_TOP_VOLUME",
                    bundleOf()
                )

                activity?.supportFragmentManager?.setFragmentResult(
                    "KEY_DELETE_GROUP_WATCH_LIST_TOP_GAINERS",
                    bundleOf()
                )

                activity?.supportFragmentManager?.setFragmentResult(
                    "KEY_DELETE_GROUP_WATCH_LIST_TOP_LOSERS",
                    bundleOf()
                )

                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_UPDATE_GROUP_WATCH_LIST_TOP_PERFORM,
                    bundleOf()
                )

                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_UPDATE_GROUP_WATCH_LIST_WORST_PERFORM,
                    bundleOf()
                )

                mMamboViewModel.onMamboSubmit(MamboModel(VerbType.DELETE_WATCHLIST.verb))
            }
        }

        mWatchListViewModel.mRenameSuccessCodeLiveData.observe(viewLifecycleOwner) {
            if (it.isSuccess()) {
                // mNewName is the trimmed name captured when the request was made, so the title
                // shows that value rather than what the user typed.
                mWatchListModel?.name = mNewName
                mBinding?.tvTitleEditWatchList?.text = mWatchListModel?.name

                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_WATCH_LIST_REQUEST,
                    bundleOf("IS_RENAME_GROUP_WL" to true)
                )

                mMamboViewModel.onMamboSubmit(MamboModel(VerbType.RENAME_WATCHLIST.verb))

            } else if (it.isError()) {
                // Shown only when the error carries a message; the dialog's callback re-shows the
                // rename dialog so the user can try another name.
                activity?.apply {
                    it.error().message?.run {
                        this.run {
                            val dialogInput =
                                DialogInput(
                                    title = getString(R.string.commonAppName),
                                    message = this
                                )
                            showCommonDialogFragment(
                                supportFragmentManager,
                                dialogInput = dialogInput
                            ) {
                                dialogGlobal?.show()
                            }
                        }
                    }
                }
            }
        }
        mWatchListTabViewModel.mMoveCountersMessageLiveData.observe(viewLifecycleOwner) {
            // The selection is cleared so the moved counters are no longer marked, and the group
            // list is reset before the watchlist screen is told about the move.
            it.handleSuccessResult {
                mEditWatchListAdapter.clearAllItemSelected()
                mWatchListViewModel.resetWatchListList()
                it?.let { message ->
                    activity?.run {
                        // Line breaks are stripped and the text trimmed so the server message fits
                        // on one toast line.
                        showCustomToast(message.removeBreakLine().trim())
                    }
                }
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_WATCH_LIST_REQUEST,
                    bundleOf("IS_MOVE_TO_COUNTERS_GROUP_WL" to true)
                )
            }
        }

        mWatchListViewModel.mWatchlistDataListLiveData.observe(viewLifecycleOwner) {
            it.handleSuccessResult({ list ->
                mWatchListTabViewModel.sortWatchListDataList(list)
                // The count of this group is refreshed from the fresh list; when the group is
                // missing from it, the old count is kept.
                val wl = list?.find { w -> w.watchlistID == mWatchListModel?.watchlistID }
                this.mWatchListModel?.apply {
                    this.count = wl?.count ?: count
                }
                mEditWatchListAdapter.notifyDataSetChanged()
                // the groups may come after the counters, whose arrival found none loaded
                setVisibleAddOrMoveGroupWL()
            })
            // As with the counter detail, this copy is made for every emission, whatever its
            // state.
            mDashBoardViewModel.mWatchlistDataList = it.data()
        }
    }

    /**
     * Enables the Add/Move button only while another non-"all" group besides this one exists
     */
    private fun setVisibleAddOrMoveGroupWL() {
        // Example: groups All (showAll true), A (id 1) and B (id 2), with A open, give a count of
        // 1, so the button is enabled; with only All and A it is 0, so the button is dimmed. A
        // group whose showAll is null is not counted.
        val otherGroupsCount = getGroupsWL().count {
            it.showAll == false && mWatchListModel?.watchlistID != it.watchlistID
        }
        mBinding?.layoutAddTo?.root?.apply {
            setOpacityEnable(otherGroupsCount > 0)
        }
    }

    /**
     * Returns a new list copied from the latest group list held in the LiveData, or an empty one
     * before any list has arrived, so callers may change it freely.
     */
    private fun getGroupsWL(): ArrayList<WatchlistData> {
        val groupsWatchList =
            mWatchListViewModel.mWatchlistDataListLiveData.value?.data()
                ?: listOf()

        return ArrayList(groupsWatchList)
    }

    private fun getGroupsWLToMove(): ArrayList<WatchlistData> {
        // From the All group every loaded group is offered; from any other group only groups whose
        // showAll is false are offered, and the dialog receives the current group separately.
        return if (mWatchListModel?.showAll == true) {
            getGroupsWL()
        } else {
            getGroupsWL().filter { it.showAll == false }.let { groups -> ArrayList(groups) }
        }
    }

    private fun initEvents() {
        mBinding?.apply {
            imageBack.setOnClickListener(this@EditWatchListScreen)
            edtSearchDetail.setOnClickListener(this@EditWatchListScreen)
            layoutAddTo.root.setOnClickListener(this@EditWatchListScreen)
            layoutDelete.root.setOnClickListener(this@EditWatchListScreen)
            tvDeleteGroupWatchList.setOnClickListener(this@EditWatchListScreen)
            ivEditWatchList.setOnClickListener(this@EditWatchListScreen)
            // The adapter reports whether the button bar should be shown, which depends on its
            // selection; the list's bottom margin is set to dp10 each time, whether the bar is
            // shown or hidden.
            mEditWatchListAdapter.setCallback { visible ->
                mBinding?.apply {
                    layoutButtonGroupSetting.isVisible = visible
                    rvContainerEdit.updateMargin(
                        bottom = resources.getDimension(R.dimen.dp10).toInt()
                    )
                }
            }
        }
    }

    /**
     * The drag order is saved before the default back handling runs, so the request starts while
     * this screen is still present.
     */
    override fun onBackPressed() {
        updateSequenceCounters()
        super.onBackPressed()
    }

    private fun addOrMoveCounter() {
        val showAll = mWatchListModel?.showAll == true

        val groupsWatchList = getGroupsWLToMove()

        DiaLogAddGroup(
            listItem = groupsWatchList,
            isMultiSelected = showAll,
            currentGroupWL = mWatchListModel,
            titleGroupWL = getString(if (showAll) R.string.addToLabel else R.string.moveToLabel),
            confirmCallBack = { mapGroup ->
                // From the "All" group counters are added to the chosen groups; from any other
                // group they are moved to the chosen one.
                if (showAll) {
                    mWatchListTabViewModel.groupWLAllAddTo(
                        mapGroup.mapNotNull { it.watchlistID },
                        mEditWatchListAdapter.getCountersIdSelected(),
                        requireContext()
                    )
                } else {
                    // Move takes only the first chosen group; when the dialog returns none,
                    // nothing is sent.
                    mapGroup.firstOrNull()?.watchlistID?.let { toWatchListId ->
                        mWatchListTabViewModel.moveCountersToWatchList(
                            mWatchListModel?.watchlistID ?: 0,
                            toWatchListId,
                            mEditWatchListAdapter.getCountersIdSelected()
                        )
                    }
                }
            }
        ).show(childFragmentManager, DIALOG_MOVE_TO_WATCHLIST)
    }

    private fun removeCountersOfWatchList() {
        context?.run {
            // With more than one counter selected the message includes the count, for example "3";
            // otherwise the singular message is used.
            val isMultipleCounters = mEditWatchListAdapter.getCountersCountSelected() > 1

            dialogGlobal = showDialogConfirmOrCancelData(
                title = getString(R.string.deleteCounterLabel),
                msg = if (isMultipleCounters) getString(
                    R.string.contentDeleteCountersLabel,
                    mEditWatchListAdapter.getCountersCountSelected().toString()
                )
                else getString(R.string.contentDeleteCounterLabel),
            ) {
                // The ids are read when the user confirms, and that same list is logged once the
                // removal finishes.
                val countersIdSelected = mEditWatchListAdapter.getCountersIdSelected()

                mWatchListModel?.watchlistID?.let { watchlistID ->
                    mWatchListTabViewModel.removeCounterFromWatchList(
                        watchlistID,
                        countersIdSelected
                    ) { count ->
                        logDeleteCounterEvent(countersIdSelected)
                        // The group's counters as the server now holds them, so the order sent on leaving matches
                        getDataWatchListDetail(this, count)
                    }
                }
            }
        }
    }


    private fun logDeleteCounterEvent(counterNames: List<String>) {
        // The list passed in is joined with ", " and sent both to Firebase as counter_name and to
        // AppsFlyer.
        FirebaseExt.logWatchListEvent(
            "delete",
            "counter_name" to counterNames.joinToString()
        )

        AppsflyerManager.sendAppsflyerDeleteCounterEvent(context, counterNames.joinToString())
    }


    private fun deleteGroupOfWatchList() {
        context?.run {
            val titleContent = getString(R.string.titleRemoveGroupLabel)
            // The selected count is inserted into the message only when more than one counter is
            // selected; otherwise an empty string is inserted.
            val contentRemove = String.format(
                getString(R.string.contentRemoveGroupLabel),
                if (mEditWatchListAdapter.getCountersCountSelected() > 1) mEditWatchListAdapter.getCountersCountSelected() else ""
            )
            dialogGlobal = showDialogConfirmOrCancelData(
                title = titleContent,
                msg = contentRemove,
            ) {
                // Only the request is sent here; what follows a successful delete is handled by
                // the group-delete observer.
                mWatchListModel?.watchlistID?.let {
                    mWatchListTabViewModel.deleteWatchListGroup(it)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            // Views are matched by reference against the binding; a click on any other view does
            // nothing beyond the base handling.
            when (v) {
                imageBack -> {
                    activity?.run {
                        this@run.onBackPressed()
                    }
                }

                layoutAddTo.root -> {
                    addOrMoveCounter()
                }

                layoutDelete.root -> {
                    // With no counter selected the click is ignored and no dialog opens.
                    if (mEditWatchListAdapter.isCountersSelected().not())
                        return
                    removeCountersOfWatchList()
                }

                edtSearchDetail -> {
                    // Global search is told which group it is searching for and whether it is the
                    // All group.
                    GlobalSearchScreen.openFragment(
                        this@EditWatchListScreen, bundleOf(
                            "WATCHLIST_ID_ARG" to mWatchListModel?.watchlistID,
                            "IS_GROUP_WL_ALL" to mWatchListModel?.showAll
                        )
                    )
                }

                tvDeleteGroupWatchList -> {
                    deleteGroupOfWatchList()
                }
                ivEditWatchList -> {
                    renameGroupWatchList()
                }
            }
        }
    }

    private fun renameGroupWatchList() {
        activity?.run {
            // The dialog is filled with the title currently shown, which reflects the last
            // successful rename.
            dialogGlobal = showRenameGroupDialog(
                title = getString(R.string.renameLabel),
                message = mBinding?.tvTitleEditWatchList?.text.toString(),
                callBack = { newName ->
                    newName?.run {
                        // A blank name, or a null one, closes the flow without a request.
                        if (newName.isBlank())
                            return@showRenameGroupDialog

                        // The untrimmed input is compared with the current name, so typing the
                        // same name again, for example "Tech" for "Tech", sends nothing.
                        if (mWatchListModel?.name != newName) {
                            mNewName = newName.trim()
                            mWatchListModel?.watchlistID?.let {
                                mWatchListViewModel.renameWatchList(
                                    watchListID = it,
                                    name = mNewName
                                )
                            }
                        }
                    }
                }
            )

        }
    }

    /**
     * Closes whichever of the rename, remove or delete dialogs was opened last, if any.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    //update sequence counter
    private fun updateSequenceCounters() {
        mWatchListModel?.watchlistID?.let {
            // The adapter's current counters, in their dragged order, are joined with ", " into
            // one string; once the call completes the watchlist screen is told the sequence
            // changed.
            this.mWatchListTabViewModel.updateSequenceCountersInWatchList(
                watchListID = it,
                counterIDs = mEditWatchListAdapter.getCounters().joinToString()
            ) {
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_WATCH_LIST_REQUEST,
                    bundleOf(
                        "IS_UPDATE_SEQUENCE_COUNTERS" to true
                    )
                )
            }
        }

    }

    companion object {
        /**
         * Flags placed in KEY_WATCH_LIST_REQUEST and KEY_GO_TO_TAB_ALL_WATCHLIST results, and the
         * tag used when showing the move dialog.
         */
        const val IS_REMOVE_COUNTERS_GROUP = "IS_REMOVE_COUNTERS_GROUP"
        const val IS_ADD_COUNTERS_GROUP = "IS_ADD_COUNTERS_GROUP"
        const val ARG_GO_TO_WATCHLIST = "ARG_GO_TO_WATCHLIST"
        const val DIALOG_ADD_WATCHLIST = "DIALOG_ADD_WATCHLIST"
        const val DIALOG_MOVE_TO_WATCHLIST = "DIALOG_MOVE_TO_WATCHLIST"
    }
}
