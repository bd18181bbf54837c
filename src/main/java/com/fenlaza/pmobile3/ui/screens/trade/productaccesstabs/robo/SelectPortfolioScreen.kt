/*
 * Shows three portfolio cards, records the one tapped in the view model's selectedItem LiveData
 * and navigates onward, forwarding the GOAL_IDS argument. onViewCreated attaches the observers,
 * then the click listeners, and only then asks the view model for PSP type data. The observer
 * fills the card texts once at least two types arrive. Each tap saves the current choice in
 * previousSelectedItem before setting the new one, so setSelectItem can clear the old highlight
 * and mark the new card.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentSelectPortfolioScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.portfolioselection.PortfolioType
import com.fenlaza.pmobile3.viewmodels.trade.SelectPortfolioViewModel

class SelectPortfolioScreen : BaseFragment() {
    /**
     * Set in onCreateView; every use goes through a safe call, so while it is null, clicks and
     * observer updates change nothing.
     */
    private var mBinding: FragmentSelectPortfolioScreenBinding? = null
    private val viewModel: SelectPortfolioViewModel by viewModels()

    /**
     * Codes stored in selectedItem and previousSelectedItem; setSelectItem maps each code to one
     * card, for example 2 to the US equity card.
     */
    companion object {
        const val ITEM_NO_PORTFOLIO = 0
        const val ITEM_PORTFOLIO_GENERAL = 1
        const val ITEM_PORTFOLIO_US = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSelectPortfolioScreenBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserve()
        initListenner()
        viewModel.getPortfolioPSPTypesData()
    }

    private fun initListenner() {
        mBinding?.apply {
            // The fragment itself is the listener, so every tap is routed through onClick.
            cardNoPortfolio.setOnClickListener(this@SelectPortfolioScreen)
            cardPortfolioGeneral.setOnClickListener(this@SelectPortfolioScreen)
            cardPortfolioUsEquity.setOnClickListener(this@SelectPortfolioScreen)
            imvBack.setOnClickListener(this@SelectPortfolioScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.run {
            // Branches by comparing the tapped view with the binding's views; a view that is none
            // of these does nothing here.
            when (v) {
                cardNoPortfolio -> {
                    selectCardNoPortfolio()
                }
                cardPortfolioGeneral -> {
                    selectCardPortfolioGeneral()
                }
                cardPortfolioUsEquity -> {
                    selectCardPortfolioUsEquity()
                }
                imvBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }

    /**
     * Forwards this screen's GOAL_IDS argument unchanged, or null when it is absent, together with
     * the chosen portfolio type.
     */
    fun gotoSelfAssessmentScreen(portfolioType: PortfolioType) {
        findNavController().navigateWithAnim(
            R.id.toSelfAssessmentFragment, bundleOf(
                "GOAL_IDS" to arguments?.getString("GOAL_IDS"),
                "PORTFOLIO_TYPE" to portfolioType
            )
        )
    }

    /**
     * The US equity path goes to a confirmation screen instead of self-assessment and passes only
     * GOAL_IDS.
     */
    private fun gotoConfirmSelectUsEquityScreen() {
        findNavController().navigateWithAnim(
            R.id.confirmSelectUsEquityScreen, bundleOf(
                "GOAL_IDS" to arguments?.getString("GOAL_IDS")
            )
        )
    }

    private fun selectCardPortfolioUsEquity() {
        // Must come before the assignment, because setting value on the main thread runs the
        // observer at once, and setSelectItem reads previousSelectedItem to clear the old card.
        viewModel.previousSelectedItem = viewModel.selectedItem.value
        viewModel.selectedItem.value = ITEM_PORTFOLIO_US
        gotoConfirmSelectUsEquityScreen()
    }

    private fun selectCardPortfolioGeneral() {
        viewModel.previousSelectedItem = viewModel.selectedItem.value
        viewModel.selectedItem.value = ITEM_PORTFOLIO_GENERAL
        gotoSelfAssessmentScreen(PortfolioType.GENERAL_INVESTING)
    }

    private fun selectCardNoPortfolio() {
        viewModel.previousSelectedItem = viewModel.selectedItem.value
        viewModel.selectedItem.value = ITEM_NO_PORTFOLIO
        // The no-portfolio card maps to PortfolioType.UN_KNOW for the self-assessment screen.
        gotoSelfAssessmentScreen(PortfolioType.UN_KNOW)
    }

    private fun initObserve() {
        viewModel.selectedItem.observe(viewLifecycleOwner) {
            // Null selections are ignored and leave the highlights as they are.
            it?.let { selectItem ->
                setSelectItem(selectItem)
            }
        }
        viewModel.portfolioPSPTypes.observe(viewLifecycleOwner) { resource ->
            resource.data()?.let { data ->
                data.pspTypes?.let { pspTypes ->
                    if (pspTypes.size >= 2) {
                        mBinding?.apply {
                            tvSelectPortfolioNoPortfolio?.text = getString(
                                R.string.textSelectPortfolio,
                                resource.data()?.suggestion?.name,
                                resource.data()?.suggestion?.description
                            )
                            tvSelectPortfolioGeneral?.text = getString(
                                R.string.textSelectPortfolio,
                                pspTypes.getOrNull(0)?.name,
                                pspTypes.getOrNull(0)?.description
                            )
                            tvSelectPortfolioUSEquity?.text = getString(
                                R.string.textSelectPortfolio,
                                pspTypes.getOrNull(1)?.name,
                                pspTypes.getOrNull(1)?.description
                            )
                        }
                    }
                }
            }
        }
    }

    private fun setSelectItem(item: Int) {
        mBinding?.apply {
            // Clears the old highlight first. For example, with previous 1 and item 2, the general
            // card is cleared and the US card is marked. With previous equal to item, the card is
            // cleared and then marked again, so it stays selected. A null previous value matches
            // no branch.
            when (viewModel.previousSelectedItem) {
                ITEM_NO_PORTFOLIO -> {
                    cardNoPortfolio.isSelected = false
                }
                ITEM_PORTFOLIO_GENERAL -> {
                    cardPortfolioGeneral.isSelected = false
                }
                ITEM_PORTFOLIO_US -> {
                    cardPortfolioUsEquity.isSelected = false
                }
            }
            when (item) {
                ITEM_NO_PORTFOLIO -> {
                    cardNoPortfolio.isSelected = true
                }
                ITEM_PORTFOLIO_GENERAL -> {
                    cardPortfolioGeneral.isSelected = true
                }
                ITEM_PORTFOLIO_US -> {
                    cardPortfolioUsEquity.isSelected = true
                }
            }
        }
    }
}
