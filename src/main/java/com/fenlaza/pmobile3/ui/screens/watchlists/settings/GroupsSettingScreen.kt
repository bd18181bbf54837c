/*
 * Shows the user's watchlist groups in a drag-to-reorder list and handles creating, opening and
 * reordering them. WatchListViewModel loads the groups. The observer fills the adapter and caches
 * the same list in the DashBoardViewModel shared across the navigation graph, and
 * CreateNewGroupAction later reads that cached list. Results arriving from other screens under
 * KEY_WATCH_LIST_REQUEST trigger a reload and are relayed as KEY_UPDATE_WL_REQUEST. The binding
 * exists only between onCreateView and onDestroyView, so every use of it goes through a null-safe
 * call.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.settings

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
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.phase1.GroupWatchListAdapter
import com.fenlaza.pmobile3.databinding.FragmentGroupsSettingScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rcv.ItemMoveCallback
import com.fenlaza.pmobile3.extensions.rcv.StartDragListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_ADD_WATCH_LIST_GROUP_SETTING
import com.fenlaza.pmobile3.local.KEY_UPDATE_WL_REQUEST
import com.fenlaza.pmobile3.local.KEY_WATCH_LIST_REQUEST
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showCreateNewGroupHide
import com.fenlaza.pmobile3.viewmodels.dashboard.DashBoardViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.WatchListViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GroupsSettingScreen : BaseFragment(){
    private var mBinding: FragmentGroupsSettingScreenBinding? = null
    private val mGroupSettingAdapter: GroupWatchListAdapter by lazy { GroupWatchListAdapter() }
    private val mWatchListViewModel: WatchListViewModel by viewModels()
    /**
     * This view model is scoped to nav_graph_dash_board, so its cached watchlist list is shared
     * with the other screens in that graph.
     */
    private val mDashBoardViewModel: DashBoardViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    /**
     * It is internal so that CreateNewGroupAction can submit the creation event through this
     * fragment.
     */
    internal val mMamboViewModel: MamboViewModel by activityViewModels()
    /**
     * Holds the most recent create-group dialog so that dismissDialogFromAppsFlyers can close it.
     * Each button click overwrites it.
     */
    private var dialogGlobal: Dialog? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentGroupsSettingScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initObserver()
        initListener()
        initFragmentListener()
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    override fun loadData() {
        super.loadData()
        // The Boolean that the error callback receives is passed straight to showShimmer.
        mWatchListViewModel.getWatchListDataList(onError = { showShimmer(it) })
    }

    private fun showShimmer(isShow: Boolean) {
        // The binding is read only when the coroutine runs on the main dispatcher, so if the view
        // is gone by then, the null-safe calls do nothing.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.shimmerLayout?.setShowShimmer(isShow)
        }
    }

    private fun initObserver() {
        mWatchListViewModel.mWatchlistDataListLiveData.observe(viewLifecycleOwner){ response ->
            response.handleResult(
                onSuccess = { mGroupSettingAdapter.setList(ArrayList(it.orEmpty())) }
            )
            // Stored on every emission that carries data, outside handleResult. CreateNewGroupAction
            // reads this list's size as the new group's index.
            response.data()?.let { mDashBoardViewModel.mWatchlistDataList = it }
        }
    }

    private fun initFragmentListener() {
        // The listener is registered on the activity's fragment manager, where other screens
        // publish, and it is removed with the view lifecycle. Missing flags read as false, so a
        // bundle without any of these six flags is ignored.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_WATCH_LIST_REQUEST,viewLifecycleOwner){ _, bundle ->
            if(
                bundle.getBoolean("IS_RENAME_GROUP_WL") || bundle.getBoolean("IS_DELETE_GROUP_WL_ARG") ||
                bundle.getBoolean("IS_REMOVE_COUNTERS_GROUP") || bundle.getBoolean("IS_MOVE_TO_COUNTERS_GROUP_WL") ||
                bundle.getBoolean("IS_ADD_COUNTERS_GROUP") || bundle.getBoolean("IS_UPDATE_SEQUENCE_COUNTERS")
            ){
                loadData()
                // Forwards the change so that listeners of KEY_UPDATE_WL_REQUEST refresh their own
                // group lists.
                activity?.supportFragmentManager?.setFragmentResult(KEY_UPDATE_WL_REQUEST, bundleOf("IS_UPDATE_GROUP_WL" to true))
            }
        }
    }

    private fun setupRecyclerView(){
        mBinding?.run {
            rvContainerGroupsSetting.adapter = mGroupSettingAdapter
            // The adapter both supplies the move handling and asks for drags to start. It calls
            // startDragListener with a ViewHolder, and that ViewHolder is handed to
            // touchHelper.startDrag.
            val callback = ItemMoveCallback(mGroupSettingAdapter)
            val touchHelper = ItemTouchHelper(callback)
            touchHelper.attachToRecyclerView(rvContainerGroupsSetting)
            mGroupSettingAdapter.startDragListener =
                StartDragListener { touchHelper.startDrag(it) }
        }
    }

    private fun initListener(){
        mBinding?.run {
            layoutGroupButton.root.setOnClickListener {
                dialogGlobal = context?.showCreateNewGroupHide(
                    callBack = { dialog, newGroupName ->
                        // The dialog checks for an empty name; it offers no hide choice, so the
                        // new group is visible.
                        val name = newGroupName?.trim().orEmpty()
                        mWatchListViewModel.createGroupWatchList(
                            name = name,
                            isHide = false,
                            onSuccess = CreateNewGroupAction(
                                this@GroupsSettingScreen,
                                name,
                                mDashBoardViewModel.mWatchlistDataList
                            )
                        )
                        dialog.dismiss()
                    }
                )
            }
        }
        // The callback receives an adapter position. getOrNull turns an out-of-range position into
        // a null model argument instead of throwing.
        mGroupSettingAdapter.setCallBack {
            findNavController().navigateWithAnim(
                idDestination = R.id.detailSettingScreen,
                bundle = bundleOf("WATCH_LIST_MODEL_ARG" to mGroupSettingAdapter.getWatchLists().getOrNull(it))
            )
        }

        // Every swap event sends the whole current order to the server.
        mGroupSettingAdapter.setOnSwapItemListener {
            updateSequenceGroupWl()
        }
    }

    private fun updateSequenceGroupWl(){
        mWatchListViewModel.updateSequenceWatchlist(
            listWatchList = mGroupSettingAdapter.getWatchLists()
        ) {
            // This uses the same result key as CreateNewGroupAction but a different flag, so
            // listeners tell the two apart by flag.
            activity?.supportFragmentManager?.setFragmentResult(KEY_ADD_WATCH_LIST_GROUP_SETTING,bundleOf("IS_UPDATE_SEQUENCE_WL_ARG" to true))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so it is not held after the view is destroyed.
        mBinding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = GroupsSettingScreen()
    }
}
