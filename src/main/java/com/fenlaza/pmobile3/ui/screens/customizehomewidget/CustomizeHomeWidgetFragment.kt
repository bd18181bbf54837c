/*
 * Shows the home widgets as a reorderable list and saves the arrangement only when the user leaves
 * with changes. Widgets from the shared view model reach the adapter sorted by order, and the
 * first emission is copied as a baseline snapshot. On back, the adapter's current list is compared
 * with that snapshot, renumbered and persisted before navigating away. Reset asks for confirmation
 * first, then has the view model restore the defaults.
 */
package com.fenlaza.pmobile3.ui.screens.customizehomewidget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.CustomizeHomeWidgetAdapter
import com.fenlaza.pmobile3.databinding.FragmentCustomizeHomeWidgetBinding
import com.fenlaza.pmobile3.extensions.dialog.showDialogCommonTwoOption
import com.fenlaza.pmobile3.model.databasemodel.CustomizeHomeWidgetModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.home.CustomizeHomeWidgetViewModel

class CustomizeHomeWidgetFragment : BaseFragment() {
    private var mBinding: FragmentCustomizeHomeWidgetBinding? = null

    /**
     * Scoped to the dashboard navigation graph, so this state is shared with other destinations in
     * that graph and outlives this fragment's view.
     */
    internal val viewModel : CustomizeHomeWidgetViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    private val customizeHomeWidgetAdapter: CustomizeHomeWidgetAdapter by lazy {
        CustomizeHomeWidgetAdapter().apply {
            infoListener = CustomizeHomeWidgetInfoListener(this@CustomizeHomeWidgetFragment)
            checkedListener = { _, _, _ ->
            }
        }
    }

    /**
     * Cleared after the first emission, so later updates, a reset included, never replace the
     * baseline.
     */
    private var firstList = true
    /**
     * Holds copies, so edits made to the models shown in the adapter leave the baseline untouched.
     */
    private val oldList = arrayListOf<CustomizeHomeWidgetModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCustomizeHomeWidgetBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        initViews()
        initActions()
        initObserve()
    }

    private fun initData() {
    }

    private fun initViews() {
        mBinding?.let {
            it.rvWidget.apply {
                adapter = customizeHomeWidgetAdapter
                layoutManager = LinearLayoutManager(requireActivity())
            }

            // One helper is attached to the list and also given to the drag listener, so drags
            // reported by the adapter act on the helper that moves these rows.
            val itemTouchHelper = ItemTouchHelper(customizeHomeWidgetAdapter.simpleItemTouchCallback)
            itemTouchHelper.attachToRecyclerView(it.rvWidget)
            customizeHomeWidgetAdapter.setOnDragListener(
                CustomizeHomeWidgetDragListener(itemTouchHelper)
            )
        }
    }

    private fun initActions() {
        mBinding?.let {
            it.btnBack.setOnClickListener { this.onBackPressed() }
            it.btnReset.setOnClickListener {

                requireContext().showDialogCommonTwoOption(
                    title = getString(R.string.title_reset_to_default),
                    content = getString(R.string.msg_reset_to_default),
                    stringPositive = getString(R.string.confirmLabel),
                    stringNegative = getString(R.string.cancelString),
                    callBackPositive = {
                        viewModel.resetWidget(
                            requireContext(),
                            ResetToDefaultSuccessToast(this@CustomizeHomeWidgetFragment)
                        )
                    }
                )
            }
        }
    }

    private fun initObserve() {
        viewModel.widgets.observe(viewLifecycleOwner) { it ->
            val widgetList = it.sortedBy { it.order }

            // Keep a snapshot of the first list to detect changes on leaving
            if (firstList) {
                firstList = false
                oldList.clear()
                widgetList.forEach {
                    oldList.add(it.copy())
                }
            }

            customizeHomeWidgetAdapter.setList(widgetList)
        }
    }

    override fun onBackPressed() {
        context?.let {

            // Uses the list as the adapter currently holds it, not the view model's last value.
            val widgetChanged = customizeHomeWidgetAdapter.getList()
            if (!compareList(widgetChanged)) {
                // Renumbers from 1 in display position; moving the third widget to the top gives
                // it order 1 and pushes the other two to 2 and 3.
                widgetChanged.forEachIndexed { index, customizeHomeWidgetModel ->
                    customizeHomeWidgetModel.order = index + 1
                }

                // The parent's back handling runs only inside this completion lambda, so the
                // screen closes after the settings are saved and the local widgets are updated.
                viewModel.updateWidgetsSettings(it, widgetChanged) {
                    viewModel.updateWidget(widgetChanged)
                    super.onBackPressed()
                }

            } else {
                super.onBackPressed()
            }
        }
    }

    // True when no widget's status, id or order differs from the snapshot
    private fun compareList(widgetChanged: MutableList<CustomizeHomeWidgetModel>): Boolean {
        // Pairs items by position, so a swap of two widgets is caught through widgetId even though
        // their order fields have not been renumbered yet.
        widgetChanged.forEachIndexed { index, customizeHomeWidgetModel ->
            with(oldList[index]) {
                if (status != customizeHomeWidgetModel.status || widgetId != customizeHomeWidgetModel.widgetId || order != customizeHomeWidgetModel.order) {
                    return false
                }
            }
        }
        return true
    }
}
