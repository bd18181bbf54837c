/*
 * Shows a robo-trade screen where the user picks one or more investment goals and ticks a
 * confirmation box before continuing. loadData requests the goal list, with a shimmer shown while
 * the request runs. When the list arrives, each known goal id fills in and enables its matching
 * tile. Clicks toggle tiles, open a caution sheet or navigate onward. After every click and on
 * each resume, the ready button is recomputed from the checkbox, the tile selections and whether
 * the list was non-empty. On ready, the view model turns the selection flags into goal ids and
 * passes them under GOAL_IDS to one of two destinations, chosen by a flag in the shared nav-graph
 * view model.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.MarketoActionName
import com.fenlaza.pmobile3.constant.TypeGoalSmartPortfolio
import com.fenlaza.pmobile3.databinding.FragmentGoalSelectionScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.glide.loadImage
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.SmartPortfolioGoalModel
import com.fenlaza.pmobile3.ui.common.DialogBottomSheetOpeningCautionNote
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.viewmodels.trade.GoalSelectionViewModel
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeRoboShareViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoalSelectionScreen : BaseCacheFragment<FragmentGoalSelectionScreenBinding>() {
    private val mGoalSelectionViewModel by viewModels<GoalSelectionViewModel>()
    /**
     * Scoped to the dashboard nav graph, so its state is shared with other screens in that graph;
     * its mIsEnable flag decides where the ready button leads.
     */
    val mTradeRoboShareViewModel by navGraphViewModels<TradeRoboShareViewModel>(R.id.nav_graph_dash_board)
    private val mMarketoViewModel by viewModels<MarketoViewModel>()
    /**
     * Stays false until a successful response carries at least one goal, and it gates the ready
     * button, so an empty result keeps the button disabled.
     */
    private var isDataCorrect = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Starts the screen-loading performance trace as soon as the fragment attaches, before any
        // view exists.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][trade]/robo/goal_selection")
    }

    override fun onCreateBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): FragmentGoalSelectionScreenBinding {
        return FragmentGoalSelectionScreenBinding.inflate(inflater)
    }

    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        // checkout first, disable
        mBinding?.tvReady?.isEnabled = false
        // Every listener routes to this fragment's onClick, which tells the views apart by
        // identity.
        initListener()
        initObserver()
    }

    private fun initListener() {
        mBinding?.apply {
            imvBack.setOnClickListener(this@GoalSelectionScreen)
            tvTerm.setOnClickListener(this@GoalSelectionScreen)
            layoutRetirement.setOnClickListener(this@GoalSelectionScreen)
            layoutProperty.setOnClickListener(this@GoalSelectionScreen)
            layoutChildEdu.setOnClickListener(this@GoalSelectionScreen)
            tvReady.setOnClickListener(this@GoalSelectionScreen)
            checkBoxConfirm.setOnClickListener(this@GoalSelectionScreen)

        }

    }

    private fun initObserver() {
        mGoalSelectionViewModel.goalDataResponse.observe(viewLifecycleOwner) {
            // Only the success branch is handled here; a null response becomes an empty list,
            // which leaves isDataCorrect false and no tile filled.
            it.handleResult(onSuccess = { goalResponse ->
                val listGoal = goalResponse?.response.orEmpty()
                isDataCorrect = listGoal.isNotEmpty()
                initGoalView(listGoal)
            })
        }
    }

    fun initGoalView(listGoal: List<SmartPortfolioGoalModel>) {
        mBinding?.apply {
            listGoal.forEach { goalType ->

                when (goalType.id) {
                    // Ids are compared as strings, so a goal whose id equals RETIREMENT's value as
                    // text fills the retirement tile; ids matching none of the three cases are
                    // ignored, and tiles with no matching goal are left as they were.
                    TypeGoalSmartPortfolio.RETIREMENT.value.toString() -> {
                        tvRetirement.text = goalType.name
                        imgRetirement.loadImage("https://cdn.example/images/goal-type2.png")
                        layoutRetirement.apply {
                            isClickable = true
                            isSelected = false
                        }
                    }

                    TypeGoalSmartPortfolio.PROPERTY.value.toString() -> {
                        tvProperty.text = goalType.name
                        imgProperty.loadImage("https://cdn.example/images/goal-type3.png")
                        layoutProperty.apply {
                            isClickable = true
                            isSelected = false
                        }
                    }

                    TypeGoalSmartPortfolio.CHILD_EDU.value.toString() -> {
                        tvChildEdu.text = goalType.name
                        imgChildEdu.loadImage("https://cdn.example/images/goal-type4.png")
                        layoutChildEdu.apply {
                            isClickable = true
                            isSelected = false
                        }
                    }

                    else -> {}
                }
            }
            // Runs after isDataCorrect has been set, so the button reflects the data that just
            // loaded.
            checkEnableReadyButton()
        }
    }


    override fun onClick(v: View?) {
        mBinding?.apply {
            if (v == imvBack) {
                onBackPressed()
            } else if (v == tvTerm) {
                // Stays unclickable until the sheet's callback restores it, so quick repeated taps
                // cannot open several sheets.
                tvTerm.isClickable = false
                DialogBottomSheetOpeningCautionNote { tvTerm.isClickable = true }.show(childFragmentManager)
            } else if (v == layoutRetirement) {
                // Flips the tile based on its text view's state, which mirrors the tile because a
                // ViewGroup passes setSelected down to its children.
                layoutRetirement.isSelected = !tvRetirement.isSelected
            } else if (v == layoutProperty) {
                layoutProperty.isSelected = !tvProperty.isSelected
            } else if (v == layoutChildEdu) {
                layoutChildEdu.isSelected = !tvChildEdu.isSelected
            } else if (v == tvReady) {
                mMarketoViewModel.onHandleSendActionMarketo(MarketoActionName.TRADE_NEW_PORTFOLIO)

                val action = if (mTradeRoboShareViewModel.mIsEnable) R.id.selectPortfolioScreen
                else R.id.selfAssessmentFragment

                // The three selection flags go to getGoalIDs in the order retirement, property,
                // child education.
                val bundle = bundleOf(
                    GOAL_IDS to mGoalSelectionViewModel.getGoalIDs(
                        layoutRetirement.isSelected, layoutProperty.isSelected, layoutChildEdu.isSelected
                    )
                )
                findNavController().navigateWithAnim(action, bundle)
            }
            // Runs after every click, including the checkbox, so the button tracks each change.
            checkEnableReadyButton()
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume as well, not only in response to clicks.
        checkEnableReadyButton()
        logEvent()
    }

    private fun logEvent() {
        FirebaseExt.logTradeRoboEvent("trade_robo_signup")
    }

    override fun loadData() {
        super.loadData()
        mGoalSelectionViewModel.getGoalData { hasRequest ->
            CoroutineScope(Dispatchers.Main).launch {
                // The callback's flag is applied through the main dispatcher because showShimmer
                // changes views.
                showShimmer(hasRequest)
            }
        }
    }

    fun showShimmer(show: Boolean) {
        mBinding?.apply {
            shimmerLayoutGoalSelection.setShowShimmer(show)
            // The goal content is hidden while the shimmer shows and reappears when it stops.
            ctGoalSelect.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    private fun checkEnableReadyButton() {
        mBinding?.apply {
            // All three conditions are required: for example, with the box checked and property
            // selected, an empty goal list still leaves the button disabled.
            tvReady.isEnabled =
                (checkBoxConfirm.isChecked && (layoutRetirement.isSelected || layoutProperty.isSelected || layoutChildEdu.isSelected)
                        && isDataCorrect)
        }
    }

    companion object {
        /**
         * Bundle key under which the selected goal ids reach the next screen.
         */
        const val GOAL_IDS = "GOAL_IDS"
    }
}
