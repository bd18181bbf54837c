/*
 * Fragment that shows a market data price agreement. It reads the market name, the title and a
 * previous-term-checked flag from its arguments, and fills two recycler views with section items
 * that the view model supplies for that market. onCreate reads the flag before onViewCreated runs
 * setTexts and then initViews, so the continue button's enabled state follows the argument. Both
 * the continue and back buttons only pop the back stack. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata.newsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.MarketDataAgreementAdapter
import com.fenlaza.pmobile3.databinding.FragmentPriceAgreementBinding
import com.fenlaza.pmobile3.extensions.setEnabledByHand
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.CommonUtils
import com.fenlaza.pmobile3.viewmodels.marketliveprice.PriceAgreementViewModel

class PriceAgreementScreen : BaseFragment() {

    private val viewModel: PriceAgreementViewModel by viewModels()
    /**
     * Cleared in onDestroyView so no view reference outlives the view; every use goes through
     * binding?.let, so later calls simply do nothing.
     */
    private var binding: FragmentPriceAgreementBinding? = null
    private var isPreviousTermChecked = false
    /**
     * Falls back to an empty string when the arguments or the key are missing, and that empty name
     * is still passed to both section lookups.
     */
    private val marketName: String by lazy {
        arguments?.getString(AGREEMENT_KEY_MARKET_NAME) ?: ""
    }

    companion object {
        const val AGREEMENT_KEY_TERM_CHECKED = "AGREEMENT_KEY_TERM_CHECKED"
        const val AGREEMENT_KEY_TITLE = "AGREEMENT_KEY_TITLE"
        const val AGREEMENT_KEY_MARKET_NAME = "AGREEMENT_KEY_MARKET_NAME"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getBoolean returns false for a missing key, so the continue button starts disabled
            // unless the caller sets the flag.
            isPreviousTermChecked = it.getBoolean(AGREEMENT_KEY_TERM_CHECKED)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPriceAgreementBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTexts()
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun setTexts() {
        binding?.let { binding ->
            binding.root.context.let { context ->
                binding.agreementImportantNotice.text =
                    CommonUtils.createHighlightedText(context,
                        R.string.phillip_securities_pte_ltd,
                        R.string.phillip_securities_pte_ltd_full,
                        R.font.d_din_pro_bold)
            }

            binding.scrollLayout.isNestedScrollingEnabled = false

            binding.tvUsPriceAgreementTitle.text = arguments?.getString(AGREEMENT_KEY_TITLE)

            // Set section 1
            binding.rvSection1.apply {
                val section1Items = viewModel.getSection1ItemsByMarket(marketName)
                adapter = MarketDataAgreementAdapter(section1Items)
                // Each adapter gets a list fetched once per view creation; setHasFixedSize means
                // adapter changes will not trigger a RecyclerView re-measure.
                setHasFixedSize(true)
            }
            // Set section 2
            binding.rvSection2.apply {
                val section2Items = viewModel.getSection2ItemsByMarket(marketName)
                adapter = MarketDataAgreementAdapter(section2Items)
                setHasFixedSize(true)
            }

        }
    }

    private fun initViews() {
        binding?.let { binding ->
            binding.priceAgreeContinueBtn.setEnabledByHand(
                isPreviousTermChecked
            )
            // Continue and back behave the same here: nothing is handed back to the previous
            // screen, only the back stack is popped.
            binding.priceAgreeContinueBtn.setOnSafeClick {
                findNavController().popBackStack()
            }
            binding.ivBackAgreement.setOnSafeClick {
                findNavController().popBackStack()
            }
        }
    }
}
