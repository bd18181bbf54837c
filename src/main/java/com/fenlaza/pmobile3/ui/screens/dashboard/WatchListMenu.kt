/*
 * Shows the user's watchlist groups as a list they can reorder by dragging, and lets them open
 * watchlist settings, edit a group, pick a group or create a new one. The group list is loaded
 * through WatchListViewModel. Its observer sorts the result into the adapter, stores it in the
 * dashboard view model and sends refresh results to other screens through the activity's fragment
 * manager. A new drag order stays in the adapter until a tap saves it through
 * updateSequenceWatchlist. dialogGlobal holds the dialog that is currently showing, so the create
 * flow, the duplicate-name alert and dismissDialogFromAppsFlyers all work on one reference.
 */
package com.fenlaza.pmobile3.ui.screens.dashboard

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.WatchListMenuAdapter
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentWatchListMenuBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rcv.ItemMoveCallback
import com.fenlaza.pmobile3.extensions.rcv.StartDragListener
import com.fenlaza.pmobile3.local.KEY_ADD_WATCH_LIST_GROUP_MENU
import com.fenlaza.pmobile3.local.KEY_ADD_WATCH_LIST_GROUP_SUCCESS
import com.fenlaza.pmobile3.local.KEY_CLICK_ITEM_WATCHLIST_FROM_MENU
import com.fenlaza.pmobile3.local.KEY_REQUEST_RELOAD_BADGE_GROUP
import com.fenlaza.pmobile3.local.KEY_UPDATE_GROUP_WATCH_LIST_BONDS
import com.fenlaza.pmobile3.local.KEY_UPDATE_GROUP_WATCH_LIST_TOP_PERFORM
import com.fenlaza.pmobile3.local.KEY_UPDATE_GROUP_WATCH_LIST_WORST_PERFORM
import com.fenlaza.pmobile3.local.KEY_UPDATE_SEQUENCE_WATCHLIST_GROUP
import com.fenlaza.pmobile3.local.KEY_WATCH_LIST_REQUEST
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.NavigationModel
import com.fenlaza.pmobile3.network.request.BaseMapRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogCustomDismiss
import com.fenlaza.pmobile3.ui.common.showCreateNewGroupHide
import com.fenlaza.pmobile3.ui.common.showSimpleImportantAlert
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListViewModel

class WatchListMenu : BaseFragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView, and every view access goes through ?.,
     * so calls made outside that window do nothing.
     */
    private var mBinding: FragmentWatchListMenuBinding? = null
    /**
     * Points at either the create-group dialog or the duplicate-name alert, whichever is showing,
     * so dismissDialogFromAppsFlyers closes the right one.
     */
    private var dialogGlobal: Dialog? = null
    /**
     * The adapter is a field rather than part of the view, so it keeps the current drag order that
     * getWatchLists returns when that order is saved.
     */
    var mWatchListMenuAdapter = WatchListMenuAdapter()
    internal val mWatchListViewModel: WatchListViewModel by viewModels()
    /**
     * Scoped to the nav_graph_dash_board graph, so the list stored in it by the observer is shared
     * with the other destinations of that graph.
     */
    private val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    internal val mMamboViewModel: MamboViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(): WatchListMenu {
            return WatchListMenu()
        }

        const val VALUE_BUNDLE_NAME_WATCH_LIST = "VALUE_BUNDLE_NAME_WATCH_LIST"
        const val VALUE_BUNDLE_INDEX_WATCH_LIST = "VALUE_BUNDLE_INDEX_WATCH_LIST"
        const val WATCH_LIST_MODEL_ARG = "WATCH_LIST_MODEL_ARG"
    }

    /**
     * Only starts the fetch; the result reaches the adapter through the observer in initObserver.
     */
    override fun loadData() {
        super.loadData()
        mWatchListViewModel.getWatchListDataList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and without the container, so the
        // inflater and container arguments go unused.
        mBinding = FragmentWatchListMenuBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initObserver()
        initListener()
        listenerFragment()
    }

    /**
     * Listeners are registered on the activity's fragment manager and tied to viewLifecycleOwner,
     * and registering a key again replaces its earlier listener. All three reload the list only
     * when their flag is true; a bundle without the flag reads as false and does nothing.
     */
    private fun listenerFragment(){
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_ADD_WATCH_LIST_GROUP_SUCCESS,viewLifecycleOwner){_, result ->
            val isCreateGroupSuccess = result.getBoolean("IS_CREATE_GROUP_SUCCESS_ARG")
            if(isCreateGroupSuccess) mWatchListViewModel.getWatchListDataList()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_UPDATE_SEQUENCE_WATCHLIST_GROUP,viewLifecycleOwner){_, result ->
            val isCreateGroupSuccess = result.getBoolean("IS_CREATE_GROUP_SUCCESS_ARG")
            if(isCreateGroupSuccess) mWatchListViewModel.getWatchListDataList()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_REQUEST_RELOAD_BADGE_GROUP,viewLifecycleOwner){_, result ->
            val isCreateGroupSuccess = result.getBoolean("IS_RELOAD_GROUP_WL_BADGE")
            if(isCreateGroupSuccess) mWatchListViewModel.getWatchListDataList()
        }
    }

    private fun initListener() {
        mBinding?.apply {
            imvSettingWatchList.setOnClickListener(this@WatchListMenu)
            tvCreateGroup.setOnClickListener(this@WatchListMenu)
        }
    }

    /**
     * Saves the adapter's order only when the adapter reports a change. On success it tells
     * KEY_WATCH_LIST_REQUEST listeners that the group sequence was updated.
     */
    fun updateSequenceWl(){
        if(mWatchListMenuAdapter.isColumnsChanged()){
            mWatchListViewModel.updateSequenceWatchlist(mWatchListMenuAdapter.getWatchLists(), customOnSuccess = {
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_WATCH_LIST_REQUEST,
                    bundleOf("IS_UPDATE_GROUP_WL_SEQUENCE_ARG" to true)
                )
            })
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when (v) {
                imvSettingWatchList -> {
                    // Here a successful save reloads the parent's group data directly, but the
                    // navigation below starts at once without waiting for the save.
                    if (mWatchListMenuAdapter.isColumnsChanged()) {
                        mWatchListViewModel.updateSequenceWatchlist(mWatchListMenuAdapter.getWatchLists(), customOnSuccess = {
                            (parentFragment as? DashBoardScreen?)?.loadGroupWlData()
                        })
                    }
                    // If the parent is not a DashBoardScreen, container is null and
                    // LIST_INDICES_STR_ARG is sent as null.
                    val container = parentFragment as? DashBoardScreen?
                    val bundle = bundleOf(
                        "CURRENT_TAB" to 2,
                        "LIST_INDICES_STR_ARG" to container?.getListCounterIndices()
                    )
                    mDashBoardViewModel.gotoScreen(
                        NavigationModel(
                            "WATCH_LIST_SETTING_SCREEN", bundle
                        )
                    )
                }

                tvCreateGroup -> {
                    // Disabled to stop a second tap opening another dialog. Only onDismiss
                    // enables it again.
                    mBinding?.tvCreateGroup?.isEnabled = false
                    // Starts saving any pending reorder before the dialog opens; it does not wait
                    // for the result.
                    updateSequenceWl()
                    // callBack gets the dialog and the typed name. A null or blank name changes
                    // nothing and leaves the dialog open.
                    dialogGlobal = context?.showCreateNewGroupHide(
                        callBack = { it, newGroupName ->
                            val isExist =
                                mWatchListMenuAdapter.getWatchLists().any { it.name.equals(newGroupName?.trim(), ignoreCase = true)}
                            val dialog = it
                            if (!newGroupName.isNullOrBlank()) {
                                if (!isExist) {
                                    // The trailing lambda runs after the group is created. It
                                    // reads the list size at that moment from the LiveData and
                                    // sends it as the new group's index.
                                    mWatchListViewModel.createWatchlistGroup(
                                        newGroupName.trim(),
                                        BaseMapRequest()
                                    ) {
                                        val resList =
                                            mWatchListViewModel.mWatchlistDataListLiveData.value?.data()
                                        activity?.supportFragmentManager?.setFragmentResult(
                                            KEY_ADD_WATCH_LIST_GROUP_MENU,
                                            bundleOf(
                                                VALUE_BUNDLE_NAME_WATCH_LIST to newGroupName,
                                                VALUE_BUNDLE_INDEX_WATCH_LIST to resList?.size,
                                                "IS_CREATE_GROUP_SUCCESS_ARG" to true,
                                            )
                                        )
                                        mMamboViewModel.onMamboSubmit(MamboModel(VerbType.CREATE_WATCHLIST.verb))
                                    }
                                    // The menu closes and the dialog is dismissed right away,
                                    // before the create request finishes.
                                    val container =
                                        (parentFragment as? DashBoardScreen?)
                                    container?.closeDashBoardGroupMenu()
                                    dialog.dismissDialog()
                                } else {
                                    // hide() rather than dismiss() keeps the same dialog, with the
                                    // typed name, so it can be shown again when the duplicate-name
                                    // alert closes. dialogGlobal points at the alert until then.
                                    dialog.hide()
                                    // Keeps the create dialog so the alert's OK button can make
                                    // dialogGlobal point back to it.
                                    val createDialog = dialogGlobal
                                    dialogGlobal = activity?.showSimpleImportantAlert(
                                        message = this@WatchListMenu.getString(R.string.duplicateNameLabel),
                                        okListener = {
                                            dialogGlobal = createDialog
                                            dialog.show()
                                        }
                                    )
                                }
                            }
                        },
                        onDismiss = {
                            mBinding?.tvCreateGroup?.isEnabled = true
                        }
                    )
                }
            }
        }
    }

    private fun initRecyclerView() {
        mBinding?.apply {
            rvWatchListMenu.adapter = mWatchListMenuAdapter
            // The adapter receives move events through ItemMoveCallback. startDragListener lets
            // the adapter start a drag on a given view holder through the same helper.
            val touchHelper = ItemTouchHelper(ItemMoveCallback(mWatchListMenuAdapter))
            touchHelper.attachToRecyclerView(rvWatchListMenu)
            mWatchListMenuAdapter.startDragListener = object : StartDragListener {
                override fun requestDrag(viewHolder: RecyclerView.ViewHolder) {
                    touchHelper.startDrag(viewHolder)
                }
            }
            // The callback gets a watchlist id. It starts saving any reorder without waiting, then
            // looks up the group model in the last loaded list. If the id is not found, the model
            // argument is null and navigation still happens.
            mWatchListMenuAdapter.setCallBackClickEdit { it ->
                if (mWatchListMenuAdapter.isColumnsChanged()) {
                    mWatchListViewModel.updateSequenceWatchlist(mWatchListMenuAdapter.getWatchLists())
                }
                val resList =
                    mWatchListViewModel.mWatchlistDataListLiveData.value?.data()
                val data = resList?.find { item -> item.watchlistID == it }
                val bundle = bundleOf(
                    WATCH_LIST_MODEL_ARG to data
                )
                findNavController().navigateWithAnim(R.id.toEditWatchList, bundle)
                (parentFragment as? DashBoardScreen?)?.closeDashBoardGroupMenu()
            }
            // index goes unused. The group's watchlistID is sent under
            // VALUE_BUNDLE_INDEX_WATCH_LIST.
            mWatchListMenuAdapter.setCallBackClickItem { index, it ->
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_CLICK_ITEM_WATCHLIST_FROM_MENU,
                    bundleOf(
                        VALUE_BUNDLE_INDEX_WATCH_LIST to it.watchlistID
                    )
                )
                (parentFragment as? DashBoardScreen?)?.closeDashBoardGroupMenu()
            }
        }
    }

    private fun initObserver() {
        // On a successful result, six keys are signalled with empty bundles before the adapter
        // gets the new list.
        mWatchListViewModel.mWatchlistDataListLiveData.observe(viewLifecycleOwner) {
            it.handleSuccessResult {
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
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_UPDATE_GROUP_WATCH_LIST_BONDS,
                    bundleOf()
                )
                it?.let {
                    // Sorts ascending by index into a new ArrayList, and null indices sort first:
                    // indices 2, null, 0 become null, 0, 2.
                    mWatchListMenuAdapter.setList(ArrayList(it.sortedBy { data -> data?.index }))
                }
            }
            // Sits outside handleSuccessResult, so every emission, including a failed one,
            // overwrites the shared list with whatever data() returns.
            mDashBoardViewModel.mWatchlistDataList = it.data()
        }

    }

    /**
     * Dialogs of type DialogCustomDismiss close through their own dismissDialog and any other
     * dialog through dismiss. The reference is left set afterwards.
     */
    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.let {
            if (it is DialogCustomDismiss) {
                it.dismissDialog()
            } else {
                it.dismiss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not keep a destroyed view, which makes later
        // mBinding?. calls do nothing.
        mBinding = null
    }
}
