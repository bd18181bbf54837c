/*
 * Shows the watchlist columns in a list the user can reorder by dragging, and saves the new order
 * when the screen pauses. loadData asks TradeViewModel for product access. Each access value that
 * arrives re-subscribes to the column list in ColumnSettingViewModel and gives the adapter either
 * the full list or a list without ids 21..24, depending on BO access. Fragment results posted on
 * the activity's fragment manager either refresh the list or narrow the panel. onPause passes the
 * adapter's current order to updateWatchListColumns.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.WatchListColumnsAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.databinding.FragmentColumnsSettingScreenBinding
import com.fenlaza.pmobile3.extensions.getWindowWidth
import com.fenlaza.pmobile3.local.KEY_UPDATE_SEQUENCE_COLUMNS_GROUP
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.settings.ColumnSettingViewModel

class ColumnSettingScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through safe calls and
     * does nothing while no view exists.
     */
    private var mBinding: FragmentColumnsSettingScreenBinding? = null

    val mSettingStockItemAdapter: WatchListColumnsAdapter by lazy {
        WatchListColumnsAdapter()
    }

    /**
     * Built straight from the application rather than through a provider, so it stays null when
     * the application is not an AppApplication, and every call on it is then skipped.
     */
    private val mColumnSettingViewModel: ColumnSettingViewModel? by lazy {
        (activity?.application as? AppApplication)?.let {
            ColumnSettingViewModel(
                it
            )
        }
    }

    private val mTradeViewModel : TradeViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentColumnsSettingScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun loadData() {
        super.loadData()
        // The answer comes back through mProductAccessLiveData, which initObserver watches.
        context?.let {context -> mTradeViewModel.getProductAccess(context) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initObserver()
        setupView()
        initFragment()
    }

    private fun initFragment() {
        // The listener is tied to viewLifecycleOwner, so it is removed when the view is destroyed;
        // a missing flag reads as false, and then nothing is refreshed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_UPDATE_SEQUENCE_COLUMNS_GROUP,
            viewLifecycleOwner
        ) { _, bundle ->
            val result = bundle.getBoolean(IS_CHANGE_COLUMNS_SUCCESS_ARG)
            if (result) {
                mSettingStockItemAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setupView() {
        // The bundle is ignored: any result under this key shows the edit label and narrows the
        // panel.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_SCREEN_EDIT_COLUMN",
            viewLifecycleOwner
        ) { _, _ ->
            mBinding?.tvEditColumn?.visibility = View.VISIBLE
            setUpWidthLayoutColumn()
        }
    }

    private fun setUpWidthLayoutColumn() {
        mBinding?.apply {
            val paramsLayout = clSettingColumn.layoutParams
            // The panel is set to 40% of the window width, so a 1080 px window gives 432 px; with
            // no context the width becomes 0.
            paramsLayout.width = ((context?.getWindowWidth() ?: 0) * 0.4).toInt()
            clSettingColumn.layoutParams = paramsLayout
        }
    }

    private fun initObserver() {
        mTradeViewModel.mProductAccessLiveData.observe(viewLifecycleOwner) { productAccess ->
            mColumnSettingViewModel?.mListColumnSettingLiveData?.removeObservers(viewLifecycleOwner)
            mColumnSettingViewModel?.mListColumnSettingLiveData?.observe(viewLifecycleOwner) {
                val listOriginal = ArrayList(it)
                // The items are copied so that setting isVisible does not change the objects held
                // by the LiveData; listOriginal keeps those original objects.
                val listClone = listOriginal.map { itemClone -> itemClone.copy() }
                listClone.forEach { item ->
                    if(item.id in 21..24) item.isVisible = false
                }
                // Columns 21..24 are shown only with BO access
                val listFilterWarrant =  ArrayList(listClone).filter { item ->
                    item.id !in 21..24
                }
                it.map {
                    // A null BO entry counts as no access, so the filtered list is shown.
                    mSettingStockItemAdapter.setList(if (productAccess.BO?.access == true) ArrayList(listOriginal) else ArrayList(listFilterWarrant))
                }
            }


        }

    }

    private fun setupRecyclerView() {
        mBinding?.apply {
            rvContainerSettingItem.apply {
                mSettingStockItemAdapter.onErrorCallback = { msg ->
                    activity.showCustomToast(msg, true)
                }
                adapter = mSettingStockItemAdapter
                layoutManager = LinearLayoutManager(activity)
                // The adapter's callback handles the move gestures, and the drag listener lets a
                // view holder start a drag on request.
                val mItemTouchHelper = ItemTouchHelper(mSettingStockItemAdapter.simpleItemTouchCallback)
                mItemTouchHelper.attachToRecyclerView(rvContainerSettingItem)
                mSettingStockItemAdapter.setOnDragListener { viewHolder ->
                    mItemTouchHelper.startDrag(viewHolder)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        (activity?.application as? AppApplication)?.let {
            // The order is saved on every pause, including when the app goes to the background.
            mColumnSettingViewModel?.updateWatchListColumns(
                it, mSettingStockItemAdapter.getOrderedList()
            )

        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    companion object{

        @JvmStatic
        fun newInstance(): ColumnSettingScreen {
            return ColumnSettingScreen()
        }
        /**
         * This is the same key that initFragment reads from the result bundle.
         */
        const val IS_CHANGE_COLUMNS_SUCCESS_ARG = "IS_CHANGE_COLUMNS_SUCCESS_ARG"
    }
}
