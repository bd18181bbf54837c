/*
 * Shows one page of a portfolio introduction: a title chosen by portfolio type, plus a text, image
 * and image margins chosen by both portfolio type and tab position. newInstance stores the two
 * enum values in the fragment arguments. onViewCreated copies them into the view model and then
 * registers observers. The type observer sets the title. The tab observer sends control to one of
 * three setting methods, one per portfolio type, and each of those branches again on the tab
 * position.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.smartportfoliointroduce.childtab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.GeneralInvestmentChildFragmentBinding
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.ui.common.BaseFragment

class GeneralInvestmentChildScreen :
    BaseFragment() {
    /**
     * Scoped to this fragment by the viewModels delegate. It holds the portfolio type and tab
     * position that every branch below reads, and onViewCreated overwrites both from the arguments
     * each time the view is created.
     */
    private val viewModel by viewModels<PortfolioIntroduceChildViewModel>()
    /**
     * Assigned in onCreateView. Every method below dereferences it, so none of them may run before
     * the view has been inflated.
     */
    private lateinit var binding: GeneralInvestmentChildFragmentBinding

    /**
     * Both keys are shared by newInstance, which writes them, and onViewCreated, which reads them.
     * Renaming a key on one side only makes the read return null, and the cast there then throws.
     */
    companion object {
        const val SMART_PORTFOLIO_TYPE_KEY = "SMART_PORTFOLIO_TYPE_KEY"
        const val INTRODUCE_TAB_CURRENT_KEY = "INTRODUCE_TAB_CURRENT_KEY"

        /**
         * The only path in this file that fills the arguments onViewCreated depends on. A screen
         * created with the plain constructor has no arguments and fails on its first view
         * creation.
         */
        fun newInstance(
            type: IntroducePortfolioType,
            tabCurrent: IntroduceTabCurrent
        ): GeneralInvestmentChildScreen {
            val generalInvestmentChildScreen = GeneralInvestmentChildScreen()
            val bundle = Bundle()
            bundle.putSerializable(SMART_PORTFOLIO_TYPE_KEY, type)
            bundle.putSerializable(INTRODUCE_TAB_CURRENT_KEY, tabCurrent)
            // Arguments are set before the fragment is attached. The framework keeps them when it
            // recreates the fragment, so the type and tab survive recreation without extra saving.
            generalInvestmentChildScreen.arguments = bundle
            return generalInvestmentChildScreen
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GeneralInvestmentChildFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If arguments are null or the key is absent, the safe call yields null. Casting null to a
        // non-null type then throws, so this line is the precondition check for newInstance having
        // been used.
        viewModel.smartPortfolioType.value =
            arguments?.getSerializable(SMART_PORTFOLIO_TYPE_KEY) as IntroducePortfolioType
        // Both values are assigned before onObserve runs. When the observers receive their first
        // values, the type is already set for the tab observer, which reads it directly.
        viewModel.tabIntroduceCurrent.value =
            arguments?.getSerializable(INTRODUCE_TAB_CURRENT_KEY) as IntroduceTabCurrent

        // Must stay after the two assignments above. Otherwise the tab observer's first delivery
        // could read a type that has not been set yet, match no branch, and leave the content
        // empty.
        onObserve()
    }

    /**
     * Wires the two observable values to the views. The title depends only on the type, while the
     * text, image and margins depend on the combination of type and tab.
     */
    private fun onObserve() {
        // When the fragment has no context, nothing is observed and the views stay exactly as
        // inflated. The captured context is reused by the setting methods to load drawables.
        context?.let { context ->
            viewModel.smartPortfolioType.observe(viewLifecycleOwner) { smartPortfolioType ->
                when (smartPortfolioType) {
                    // Any other type value, including null, falls to the empty else branch,
                    // leaving the title text from the layout unchanged.
                    IntroducePortfolioType.GENERAL_INVESTMENT -> {
                        binding.tvGeneralInvestmentChildTitle.text =
                            getString(R.string.portfolioGeneralInvestmentTitle)
                    }
                    IntroducePortfolioType.U_S_EQUITY -> {
                        binding.tvGeneralInvestmentChildTitle.text =
                            getString(R.string.portfolioUSEquityTitle)
                    }
                    IntroducePortfolioType.INVESTMENT_MATCH -> {
                        binding.tvGeneralInvestmentChildTitle.text =
                            getString(R.string.portfolioInvestmentMatchTitle)
                    }
                    else -> {
                    }
                }
            }

            // The emitted tab value is ignored; both values are reread from the view model. This
            // observer fires only on tab changes, so changing the type alone afterwards updates
            // the title but not the content.
            viewModel.tabIntroduceCurrent.observe(viewLifecycleOwner) {
                when (viewModel.smartPortfolioType.value) {
                    IntroducePortfolioType.GENERAL_INVESTMENT -> {
                        settingTabIntroductionGeneralInvestment(context)
                    }
                    IntroducePortfolioType.U_S_EQUITY -> {
                        settingTabIntroductionUSEquity(context)
                    }
                    IntroducePortfolioType.INVESTMENT_MATCH -> {
                        settingTabIntroductionInvestmentMatch(context)
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Applies the investment-match content for the current tab. Each branch sets the text and
     * drawable, then replaces the image layout params. A null or unmatched tab leaves all three
     * untouched.
     */
    private fun settingTabIntroductionInvestmentMatch(context: Context) {
        when (viewModel.tabIntroduceCurrent.value) {
            IntroduceTabCurrent.FIRST -> {
                binding.tvGeneralInvestmentChildContent.text =
                    getString(R.string.investmentMatchContentFirst)
                binding.ivGeneralInvestmentChildImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.investment_match_first
                    )
                )

                // A fresh RelativeLayout params object replaces whatever the layout file gave the
                // image. Any positioning rules declared there do not carry over. The width fills
                // the parent and the height wraps the drawable.
                binding.ivGeneralInvestmentChildImage.layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        // setMargins takes left, top, right, bottom, so only vertical spacing is
                        // set. getDimensionPixelSize converts to pixels. For example, a 20dp
                        // dimension on a density of 3.0 gives a 60 px margin.
                        it.setMargins(
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp150),
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp60)
                        )
                    }
                // Called only in this branch. No branch in this file hides that view again, so
                // once the first investment-match tab has run, the second image stays as this call
                // left it.
                binding.ivGeneralInvestmentChildImageSecond.show()
            }
            IntroduceTabCurrent.SECOND -> {
                binding.tvGeneralInvestmentChildContent.text =
                    getString(R.string.investmentMatchContentSecond)
                binding.ivGeneralInvestmentChildImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.investment_match_second
                    )
                )

                // Only a top margin is set here; the bottom margin is zero, unlike the first and
                // third tabs.
                binding.ivGeneralInvestmentChildImage.layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp20),
                            0,
                            0
                        )
                    }
            }
            IntroduceTabCurrent.THIRD -> {
                binding.tvGeneralInvestmentChildContent.text =
                    getString(R.string.investmentMatchContentThird)
                binding.ivGeneralInvestmentChildImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.investment_match_third
                    )
                )

                binding.ivGeneralInvestmentChildImage.layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp56),
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp114)
                        )
                    }
            }
            else -> {
            }
        }
    }

    /**
     * Same pattern for the US equity type. Each tab gets its own text and drawable. The first two
     * tabs use the same dimension for the top and bottom margins, and the third uses different
     * ones.
     */
    private fun settingTabIntroductionUSEquity(context: Context) {
        when (viewModel.tabIntroduceCurrent.value) {
            IntroduceTabCurrent.FIRST -> {
                binding.tvGeneralInvestmentChildContent.text =
                    getString(R.string.portfolioUSEquityContentFirst)
                binding.ivGeneralInvestmentChildImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.u_s_equity_first_icon
                    )
                )
                // Replacing the params here also discards any margins an earlier tab applied,
                // because each branch builds a new object instead of editing the existing one.
                binding.ivGeneralInvestmentChildImage.layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp150),
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp150)
                        )
                    }
            }
            IntroduceTabCurrent.SECOND -> {
                binding.tvGeneralInvestmentChildContent.text =
                    getString(R.string.portfolioUSEquityContentSecond)
                binding.ivGeneralInvestmentChildImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.us_equity_second
                    )
                )

                binding.ivGeneralInvestmentChildImage.layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp70),
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp70)
                        )
                    }
            }
            IntroduceTabCurrent.THIRD -> {
                binding.tvGeneralInvestmentChildContent.text =
                    getString(R.string.portfolioUSEquityContentThird)
                binding.ivGeneralInvestmentChildImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.u_s_equity_third_icon
                    )
                )

                binding.ivGeneralInvestmentChildImage.layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp36),
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp54)
                        )
                    }
            }
            else -> {
            }
        }
    }

    /**
     * Same pattern for the general investment type. Each of the three tabs sets the content text,
     * the drawable and new margins. Any other tab value, including null, changes nothing.
     */
    private fun settingTabIntroductionGeneralInvestment(context: Context) {
        when (viewModel.tabIntroduceCurrent.value) {
            IntroduceTabCurrent.FIRST -> {
                binding.tvGeneralInvestmentChildContent.text =
                    getString(R.string.portfolioGeneralInvestmentContentFirst)
                binding.ivGeneralInvestmentChildImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.general_investment_first_icon
                    )
                )

                // The top and bottom margins use the same dimension, so the image keeps equal
                // space above and below it inside the RelativeLayout.
                binding.ivGeneralInvestmentChildImage.layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp120),
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp120)
                        )
                    }
            }
            IntroduceTabCurrent.SECOND -> {
                binding.tvGeneralInvestmentChildContent.text =
                    getString(R.string.portfolioGeneralInvestmentContentSecond)
                binding.ivGeneralInvestmentChildImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.general_investment_second_icon
                    )
                )

                binding.ivGeneralInvestmentChildImage.layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp110),
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp110)
                        )
                    }
            }
            IntroduceTabCurrent.THIRD -> {
                binding.tvGeneralInvestmentChildContent.text =
                    getString(R.string.portfolioGeneralInvestmentContentThird)
                binding.ivGeneralInvestmentChildImage.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.general_investment_third_icon
                    )
                )

                // The third tab uses different top and bottom dimensions, so its spacing is
                // asymmetric, unlike the first two general-investment tabs.
                binding.ivGeneralInvestmentChildImage.layoutParams =
                    RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also {
                        it.setMargins(
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp60),
                            0,
                            resources.getDimensionPixelSize(R.dimen.dp48)
                        )
                    }
            }
            else -> {
            }
        }
    }
}
