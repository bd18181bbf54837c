/*
 * Lets the user pick one of two portfolio options whose texts come from the view model, then
 * passes that choice forward together with the answer ids, goal ids and preview model this screen
 * received. onViewCreated copies those three arguments into the view model, asks it for the PSP
 * types, and then sets up listeners and observers. Tapping a card posts the choice to
 * portfolioSelected and true to isSelectedUSEquity. The observers then restyle both cards and
 * update the Next button. Next sends the view-model values under the same keys it read them from,
 * plus PORTFOLIO_TYPE.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.portfolioselection

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentPortfolioSelectionBinding
import com.fenlaza.pmobile3.extensions.getAppColor
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setEnableWithAlpha
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.model.SmartPortfolioPreviewModel
import com.fenlaza.pmobile3.ui.common.BaseFragment

class PortfolioSelectionScreen : BaseFragment() {

    private lateinit var binding: FragmentPortfolioSelectionBinding
    private var needSuggestion = false

    /**
     * Scoped to this fragment through viewModels(), so the stored ids and the selection survive
     * configuration changes.
     */
    private val viewModel: PortfolioSelectionViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing container with attachToRoot false lets the layout params resolve without adding
        // the view twice.
        binding = FragmentPortfolioSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stored on the view model so the Next handler can forward them under the same keys.
        viewModel.answerIds = arguments?.getString("ANSWER_IDS")
        viewModel.goalIds = arguments?.getString("GOAL_IDS")
        viewModel.smartPortfolioPreviewViewModel = (
            arguments?.getSerializable(
                "PREVIEW_MODEL"
            ) as SmartPortfolioPreviewModel
        )
        // The request starts before the observers are registered. Observing LiveData still
        // delivers its latest value, so an early response is not lost.
        viewModel.getPortfolioPSPTypesData()

        initListener()
        initObserve()
    }

    private fun initObserve() {
        // Both cards post true here, so this turns on as soon as either card is chosen.
        viewModel.isSelectedUSEquity.observe(viewLifecycleOwner) {
            binding.tvPortFolioSelectionNext.setEnableWithAlpha(it)
        }

        // Each branch styles both cards. The chosen card gets a white title and white content, and
        // the other card gets color109CF1 for the title and colorRegular for the content, so
        // switching cards resets the previous one.
        viewModel.portfolioSelected.observe(viewLifecycleOwner) {
            when (it) {
                PortfolioType.GENERAL_INVESTING -> {
                    binding.iclPortfolioSelectionFirst.root.isSelected = true
                    binding.iclPortfolioSelectionSecond.root.isSelected = false

                    binding.iclPortfolioSelectionFirst.tvPortfolioToSelectionContent.setTextColor(
                        Color.WHITE
                    )
                    // ContextCompat.getColor needs a Context, so the other card's content colour
                    // is skipped when the fragment has no context.
                    context?.let { context ->
                        binding.iclPortfolioSelectionSecond.tvPortfolioToSelectionContent.setTextColor(
                            ContextCompat.getColor(context, R.color.colorRegular)
                        )
                    }
                    // Reset color second
                    binding.iclPortfolioSelectionFirst.tvPortfolioToSelectionTitle.setTextColor(Color.WHITE)
                    binding.iclPortfolioSelectionSecond.tvPortfolioToSelectionTitle.setTextColor(
                        getAppColor(
                            R.color.color109CF1
                        )
                    )
                }
                PortfolioType.U_S_EQUITY -> {
                    binding.iclPortfolioSelectionFirst.root.isSelected = false
                    binding.iclPortfolioSelectionSecond.root.isSelected = true

                    binding.iclPortfolioSelectionSecond.tvPortfolioToSelectionContent.setTextColor(
                        Color.WHITE
                    )
                    context?.let { context ->
                        binding.iclPortfolioSelectionFirst.tvPortfolioToSelectionContent.setTextColor(
                            ContextCompat.getColor(context, R.color.colorRegular)
                        )
                    }
                    // Reset color first
                    binding.iclPortfolioSelectionSecond.tvPortfolioToSelectionTitle.setTextColor(
                        Color.WHITE
                    )
                    binding.iclPortfolioSelectionFirst.tvPortfolioToSelectionTitle.setTextColor(
                        getAppColor(
                            R.color.color109CF1
                        )
                    )
                }
                else -> {}
            }
        }

        // The cards are filled only when at least two types arrive: the first item goes to the
        // first card and the second item to the second card. Any further items are ignored, and
        // with fewer than two items this code leaves both cards as the layout defines them.
        viewModel.portfolioPSPTypes.observe(viewLifecycleOwner) { response ->
            if (response.data()?.pspTypes != null) {
                val dataList = response.data()?.pspTypes
                if (dataList != null && dataList.size >= 2) {
                    binding.iclPortfolioSelectionFirst.root.show()
                    binding.iclPortfolioSelectionFirst.tvPortfolioToSelectionTitle.text =
                        dataList.getOrNull(0)?.name
                    binding.iclPortfolioSelectionFirst.tvPortfolioToSelectionContent.text =
                        dataList.getOrNull(0)?.description

                    binding.iclPortfolioSelectionSecond.root.show()
                    binding.iclPortfolioSelectionSecond.tvPortfolioToSelectionTitle.text =
                        dataList.getOrNull(1)?.name
                    binding.iclPortfolioSelectionSecond.tvPortfolioToSelectionContent.text =
                        dataList.getOrNull(1)?.description
                }
            }
        }
    }

    private fun initListener() {
        binding.tvPortfolioSelectionBack.setOnClickListener {
            // popBackStack returns false when that destination is not on the back stack. So this
            // tries selectPortfolioScreen first, then smartPortfolioIntroduce, and only falls back
            // to onBackPressed when neither is found.
            if (!findNavController().popBackStack(
                    R.id.selectPortfolioScreen,
                    false
                ) && !findNavController().popBackStack(R.id.smartPortfolioIntroduce, false)
            ) {
                onBackPressed()
            }
        }

        binding.tvPortFolioSelectionPrevious.setOnClickListener {
            onBackPressed()
        }

        binding.tvPortFolioSelectionNext.setOnClickListener {
            // portfolioSelected.value is read at tap time. It is null if no card has been chosen
            // yet, or if a posted choice has not been applied yet.
            findNavController().navigateWithAnim(
                R.id.toPreviewOpenAccountRobo,
                bundleOf(
                    "ANSWER_IDS" to viewModel.answerIds, "GOAL_IDS" to viewModel.goalIds,
                    "PREVIEW_MODEL" to viewModel.smartPortfolioPreviewViewModel,
                    "PORTFOLIO_TYPE" to viewModel.portfolioSelected.value
                )
            )
        }

        binding.iclPortfolioSelectionFirst.root.setOnClickListener {
            // The first card always selects GENERAL_INVESTING, whatever name the first PSP item
            // shows. postValue applies the value later on the main thread, and the observers above
            // then react to it.
            viewModel.isSelectedUSEquity.postValue(true)
            viewModel.portfolioSelected.postValue(PortfolioType.GENERAL_INVESTING)
        }

        binding.iclPortfolioSelectionSecond.root.setOnClickListener {
            viewModel.isSelectedUSEquity.postValue(true)
            // The second card always selects U_S_EQUITY, matching the second item shown by the PSP
            // observer.
            viewModel.portfolioSelected.postValue(PortfolioType.U_S_EQUITY)
        }
    }
}
