/*
 * Shows a three-page swipeable introduction for one robo portfolio type and sends the Next button
 * into the matching account-opening flow. onViewCreated reads the type from the fragment arguments
 * before initView and initViewPager run, because both branch on it: initView builds the page list
 * that initViewPager then hands to the adapter. While pages scroll, the indicator views for the
 * second and third pages are restyled to show how far the user has gone. Back goes to the base
 * fragment's onBackPressed.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.smartportfoliointroduce

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.SmartPortfolioIntroduceFragmentBinding
import com.fenlaza.pmobile3.extensions.getAppDrawable
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.portfolioselection.PortfolioType
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.smartportfoliointroduce.childtab.GeneralInvestmentChildScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.smartportfoliointroduce.childtab.IntroducePortfolioType
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.smartportfoliointroduce.childtab.IntroduceTabCurrent

class SmartPortfolioIntroduceScreen : BaseFragment() {
    /**
     * Set in onCreateView, and every later method reads views through it, so none of them may run
     * before the view is inflated.
     */
    private lateinit var binding: SmartPortfolioIntroduceFragmentBinding

    /**
     * Filled by initView for the chosen portfolio type. It stays empty for any other type, so the
     * pager then has no pages.
     */
    private var mListFragment: ArrayList<BaseFragment> = ArrayList()
    /**
     * Stays UN_KNOW until onViewCreated replaces it from the arguments. Both the Next routing and
     * the page list depend on it.
     */
    private var introducePortfolioType: IntroducePortfolioType = IntroducePortfolioType.UN_KNOW

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without a parent and stores the binding before handing back its root view.
        return SmartPortfolioIntroduceFragmentBinding.inflate(inflater).apply {
            this@SmartPortfolioIntroduceScreen.binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument is required: the non-null cast throws if it is absent or is not an
        // IntroducePortfolioType.
        introducePortfolioType =
            arguments?.getSerializable(INTRODUCE_PORTFOLIO_TYPE_KEY) as IntroducePortfolioType
        // initView must run first because it fills mListFragment, which initViewPager gives to the
        // adapter.
        initView()
        initViewPager()
    }

    private fun initView() {
        binding.apply {
            tvSmartPortfolioIntroduceBack.setOnClickListener {
                onBackPressed()
            }

            tvSmartPortfolioIntroduceNext.setOnClickListener {
                // Each known type first navigates through the toRoboTab action, then opens its
                // target screen through navigateWithAnim with openAccountRobo as the third
                // argument. Any other type makes the tap do nothing.
                when (introducePortfolioType) {
                    // US equity goes straight to the confirmation screen with fixed ANSWER_IDS and
                    // GOAL_IDS strings and skips self-assessment.
                    IntroducePortfolioType.U_S_EQUITY -> {
                        findNavController().navigate(R.id.toRoboTab)
                        findNavController().navigateWithAnim(
                            R.id.confirmSelectUsEquityScreen,
                            bundleOf(
                                "ANSWER_IDS" to "1.3,2.1,3.3,4.3,5.3,6.3,7.3",
                                "GOAL_IDS" to "1"
                            ),
                            R.id.openAccountRobo
                        )
                    }
                    // General investment and investment match both open self-assessment with goal
                    // "1". They differ only in PORTFOLIO_TYPE: GENERAL_INVESTING here, UN_KNOW in
                    // the next branch.
                    IntroducePortfolioType.GENERAL_INVESTMENT -> {
                        findNavController().navigate(R.id.toRoboTab)
                        findNavController().navigateWithAnim(
                            R.id.selfAssessmentFragment,
                            bundleOf(
                                "GOAL_IDS" to "1",
                                "PORTFOLIO_TYPE" to PortfolioType.GENERAL_INVESTING
                            ),
                            R.id.openAccountRobo
                        )
                    }
                    IntroducePortfolioType.INVESTMENT_MATCH -> {
                        findNavController().navigate(R.id.toRoboTab)
                        findNavController().navigateWithAnim(
                            R.id.selfAssessmentFragment,
                            bundleOf(
                                "GOAL_IDS" to "1",
                                "PORTFOLIO_TYPE" to PortfolioType.UN_KNOW
                            ),
                            R.id.openAccountRobo
                        )
                    }
                    else -> {
                    }
                }
            }
        }

        // Each known type gets three GeneralInvestmentChildScreen pages for that type, in FIRST,
        // SECOND, THIRD order, so page index 0 to 2 matches the tab constants below.
        when (introducePortfolioType) {
            IntroducePortfolioType.U_S_EQUITY -> {
                mListFragment = arrayListOf<BaseFragment>(
                    GeneralInvestmentChildScreen.newInstance(
                        IntroducePortfolioType.U_S_EQUITY,
                        IntroduceTabCurrent.FIRST
                    ),
                    GeneralInvestmentChildScreen.newInstance(
                        IntroducePortfolioType.U_S_EQUITY,
                        IntroduceTabCurrent.SECOND
                    ),
                    GeneralInvestmentChildScreen.newInstance(
                        IntroducePortfolioType.U_S_EQUITY,
                        IntroduceTabCurrent.THIRD
                    )
                )
            }
            IntroducePortfolioType.GENERAL_INVESTMENT -> {
                mListFragment = arrayListOf<BaseFragment>(
                    GeneralInvestmentChildScreen.newInstance(
                        IntroducePortfolioType.GENERAL_INVESTMENT,
                        IntroduceTabCurrent.FIRST
                    ),
                    GeneralInvestmentChildScreen.newInstance(
                        IntroducePortfolioType.GENERAL_INVESTMENT,
                        IntroduceTabCurrent.SECOND
                    ),
                    GeneralInvestmentChildScreen.newInstance(
                        IntroducePortfolioType.GENERAL_INVESTMENT,
                        IntroduceTabCurrent.THIRD
                    )
                )
            }
            IntroducePortfolioType.INVESTMENT_MATCH -> {
                mListFragment = arrayListOf<BaseFragment>(
                    GeneralInvestmentChildScreen.newInstance(
                        IntroducePortfolioType.INVESTMENT_MATCH,
                        IntroduceTabCurrent.FIRST
                    ),
                    GeneralInvestmentChildScreen.newInstance(
                        IntroducePortfolioType.INVESTMENT_MATCH,
                        IntroduceTabCurrent.SECOND
                    ),
                    GeneralInvestmentChildScreen.newInstance(
                        IntroducePortfolioType.INVESTMENT_MATCH,
                        IntroduceTabCurrent.THIRD
                    )
                )
            }
            else -> {
            }
        }
    }

    private fun initViewPager() {
        // The adapter takes the list built by initView, so a type with an empty list yields an
        // empty pager.
        val adapter = ViewPagerAdapter(this).apply {
            setListFragment(mListFragment)
        }
        binding.vpSmartPortfolioIntroduce.setFixedAdapter(adapter)

        // Swiping is allowed, so the indicators must follow drags as well as programmatic page
        // changes.
        binding.vpSmartPortfolioIntroduce.isUserInputEnabled = true
        binding.vpSmartPortfolioIntroduce.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // ViewPager2 reports the leftmost visible page during a drag, so the indicators
                // change before the page settles. For example, dragging back from page 2 toward
                // page 1 reports position 1 at once and clears the third indicator.
                setCurrentTabLayout(position)
            }
        })
    }

    /**
     * Position 0 gives the second and third indicators the d9d9d9 shape, position 1 gives the
     * second the 0b67be shape, and position 2 gives both the 0b67be shape. The first indicator is
     * never changed here, and any other position leaves both as they are.
     */
    private fun setCurrentTabLayout(position: Int) {
        when (position) {
            FIRST_TAB -> {
                binding.vpSmartPortfolioIntroduceSecondTab.background =
                    getAppDrawable(R.drawable.shape_bg_d9d9d9_corner_2)
                binding.vpSmartPortfolioIntroduceThirdTab.background =
                    getAppDrawable(R.drawable.shape_bg_d9d9d9_corner_2)
            }
            SECOND_TAB -> {
                binding.vpSmartPortfolioIntroduceSecondTab.background =
                    getAppDrawable(R.drawable.shape_bg_0b67be_corner_2)
                binding.vpSmartPortfolioIntroduceThirdTab.background =
                    getAppDrawable(R.drawable.shape_bg_d9d9d9_corner_2)
            }
            THIRD_TAB -> {
                binding.vpSmartPortfolioIntroduceSecondTab.background =
                    getAppDrawable(R.drawable.shape_bg_0b67be_corner_2)
                binding.vpSmartPortfolioIntroduceThirdTab.background =
                    getAppDrawable(R.drawable.shape_bg_0b67be_corner_2)
            }
        }
    }

    companion object {
        /**
         * Callers building this screen's arguments must use this constant as the key for the
         * IntroducePortfolioType value.
         */
        const val INTRODUCE_PORTFOLIO_TYPE_KEY = "SMART_PORTFOLIO_TYPE_KEY"
        /**
         * These match ViewPager2 page positions and the order of the page list that initView
         * builds.
         */
        private const val FIRST_TAB = 0
        private const val SECOND_TAB = 1
        private const val THIRD_TAB = 2
    }
}
