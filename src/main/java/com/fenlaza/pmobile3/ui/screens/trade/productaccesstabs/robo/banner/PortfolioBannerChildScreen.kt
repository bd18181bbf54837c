/*
 * Shows a single banner image picked by a type passed in the fragment arguments, and turns a tap
 * on the banner into navigation to the matching smart-portfolio introduction. newInstance stores
 * the type under PORTFOLIO_BANNER_TYPE_KEY, and onViewCreated reads it back into
 * portfolioBannerType before onInitView runs. onInitView then uses that field twice: once to
 * choose the drawable and once, at tap time, to choose the destination arguments. With UN_KNOW,
 * the field's default, no image is set and taps do nothing.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.banner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.PortfolioBannerChildFragmentBinding
import com.fenlaza.pmobile3.extensions.getAppDrawable
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.smartportfoliointroduce.childtab.IntroducePortfolioType
import java.io.Serializable

class PortfolioBannerChildScreen : BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be touched before the view is created.
     */
    private lateinit var binding: PortfolioBannerChildFragmentBinding

    /**
     * Holds UN_KNOW until onViewCreated overwrites it with the value from the arguments.
     */
    private var portfolioBannerType = PortfolioBannerType.UN_KNOW

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PortfolioBannerChildFragmentBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before onInitView, because both the image choice and the click handler read
        // this field.
        portfolioBannerType = arguments?.get(PORTFOLIO_BANNER_TYPE_KEY) as PortfolioBannerType

        onInitView()
    }

    /**
     * Each of the three known types maps to one drawable here and one IntroducePortfolioType
     * below; adding a type means adding a branch in both whens.
     */
    private fun onInitView() {
        when (portfolioBannerType) {
            PortfolioBannerType.U_S_EQUITY_TYPE -> {
                binding.ivPortfolioBannerChildBanner.setImageDrawable(getAppDrawable(R.drawable.u_s_equity_banner))
            }
            PortfolioBannerType.GENERAL_INVESTMENT_TYPE -> {
                binding.ivPortfolioBannerChildBanner.setImageDrawable(getAppDrawable(R.drawable.portfolio_general_investment_banner))
            }
            PortfolioBannerType.INVESTMENT_MATCH -> {
                binding.ivPortfolioBannerChildBanner.setImageDrawable(getAppDrawable(R.drawable.investment_match_banner))
            }
            else -> {}
        }

        // The listener sits on the root view, so the whole banner is tappable, and it reads
        // portfolioBannerType when tapped rather than when the listener is set.
        binding.root.setOnClickListener {
            when (portfolioBannerType) {
                PortfolioBannerType.U_S_EQUITY_TYPE -> {
                    // Goes to the robo tab first, so the introduction screen is opened from there
                    // with the matching type under SMART_PORTFOLIO_TYPE_KEY.
                    findNavController().navigate(R.id.toRoboTab)
                    findNavController().navigateWithAnim(
                        R.id.smartPortfolioIntroduce,
                        bundleOf("SMART_PORTFOLIO_TYPE_KEY" to IntroducePortfolioType.U_S_EQUITY),
                        R.id.openAccountRobo
                    )
                }
                PortfolioBannerType.GENERAL_INVESTMENT_TYPE -> {
                    findNavController().navigate(R.id.toRoboTab)
                    findNavController().navigateWithAnim(
                        R.id.smartPortfolioIntroduce,
                        bundleOf("SMART_PORTFOLIO_TYPE_KEY" to IntroducePortfolioType.GENERAL_INVESTMENT),
                        R.id.openAccountRobo
                    )
                }
                PortfolioBannerType.INVESTMENT_MATCH -> {
                    findNavController().navigate(R.id.toRoboTab)
                    findNavController().navigateWithAnim(
                        R.id.smartPortfolioIntroduce,
                        bundleOf("SMART_PORTFOLIO_TYPE_KEY" to IntroducePortfolioType.INVESTMENT_MATCH),
                        R.id.openAccountRobo
                    )
                }
                else -> {}
            }
        }
    }

    companion object {
        /**
         * The intended way to create this fragment, because onViewCreated expects the type to be
         * in its arguments.
         */
        fun newInstance(type: PortfolioBannerType): PortfolioBannerChildScreen {
            val fragment = PortfolioBannerChildScreen()
            val arg = Bundle()
            arg.putSerializable(PORTFOLIO_BANNER_TYPE_KEY, type)
            fragment.arguments = arg
            return fragment
        }

        /**
         * This is the key shared by newInstance for writing and onViewCreated for reading.
         */
        const val PORTFOLIO_BANNER_TYPE_KEY = "PORTFOLIO_BANNER_TYPE_KEY"
    }

    /**
     * It is Serializable so that newInstance can store it with putSerializable.
     */
    enum class PortfolioBannerType : Serializable {
        U_S_EQUITY_TYPE,
        GENERAL_INVESTMENT_TYPE,
        INVESTMENT_MATCH,
        UN_KNOW
    }
}
