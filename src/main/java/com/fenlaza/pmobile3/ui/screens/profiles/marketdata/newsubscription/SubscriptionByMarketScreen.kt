/*
 * Fragment that shows one market's subscription options as up to two pages, non-professional and
 * professional, in a view pager whose swipe is disabled so that only the radio group switches
 * pages. The view model comes from the parent NewSubscriptionsScreen when there is one, so all
 * market tabs share the selected pro/non-pro position; otherwise it is scoped to this fragment.
 * setupPage builds the pages from hasNonProfessional and hasProfessional and shows the radio group
 * only when both exist. onResume re-applies the stored position, and each radio change records the
 * position and sends screen logs.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata.newsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentSubscriptionByMarketBinding
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscriptionType
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.marketliveprice.NewSubscriptionMarketDataViewModel

class SubscriptionByMarketScreen : BaseFragment() {

    private var _binding: FragmentSubscriptionByMarketBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Lazy, so the owner is chosen on first access in setupPage, when parentFragment is already
     * set.
     */
    private val sharedViewModel by lazy {
        if(parentFragment is NewSubscriptionsScreen) {
            ViewModelProvider(parentFragment as NewSubscriptionsScreen).get(NewSubscriptionMarketDataViewModel::class.java)
        }else{
            ViewModelProvider(this).get(NewSubscriptionMarketDataViewModel::class.java)
        }
    }

    private var subscriptionPageAdapter: ViewPagerAdapter? = null
    private val marketName by lazy {
        // Empty only when arguments exist without the key; with no arguments at all this is null,
        // hence the marketName ?: "" in setupPage.
        arguments?.getString(KEY_MARKET_NAME, "")
    }

    companion object {
        const val KEY_MARKET_NAME = "key_market_name"

        /**
         * These indexes match the page order only when both pages exist; a lone page sits at index
         * 0 whatever its type.
         */
        const val TAB_NON_PRO_POS = 0
        const val TAB_PRO_POS = 1

        fun newInstance(market: String): SubscriptionByMarketScreen =
            SubscriptionByMarketScreen().apply {
                arguments = Bundle().apply {
                    putString(KEY_MARKET_NAME, market)
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentSubscriptionByMarketBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPage()
    }

    override fun onResume() {
        super.onResume()
        syncSelectedProTabWithOtherMarkets()
    }

    private fun syncSelectedProTabWithOtherMarkets() {
        // Runs only when both pages exist; a position other than 0 or 1 leaves the buttons
        // untouched. Checking a button that was not already checked fires the group listener,
        // which moves the pager and sends a log.
        if (binding.rdGroupProfessional.isVisible) {
            when (sharedViewModel.getSelectedProTabPosition()) {
                TAB_NON_PRO_POS -> {
                    binding.rdNonPro.isChecked = true
                }

                TAB_PRO_POS -> {
                    binding.rdPro.isChecked = true
                }
            }
        }
    }

    private fun setupPage() {
        val listFragment = ArrayList<BaseFragment>()

        if(sharedViewModel.hasNonProfessional(marketName)) {
            listFragment.add(
                ListNewSubscriptionMarketScreen.newInstance(
                    NewSubscriptionType.NON_PRO,
                    marketName ?: ""
                )
            )
        }
        if(sharedViewModel.hasProfessional(marketName)) {
            listFragment.add(
                ListNewSubscriptionMarketScreen.newInstance(
                    NewSubscriptionType.PROFESSIONAL,
                    marketName ?: ""
                )
            )
        }

        binding.rdGroupProfessional.isVisible = listFragment.size > 1

        subscriptionPageAdapter = ViewPagerAdapter(this).apply {
            this.setListFragment(listFragment)
        }
        binding.vpSubscription.adapter = subscriptionPageAdapter

        // disable swipe view pager
        binding.vpSubscription.isUserInputEnabled = false

        binding.rdGroupProfessional.setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rdNonPro -> {
                    binding.vpSubscription.setCurrentItem(TAB_NON_PRO_POS, false)
                    sharedViewModel.setSelectedProTabPosition(0)
                }
                R.id.rdPro ->
                    subscriptionPageAdapter?.let { adapter ->
                        if (adapter.itemCount > 1) {
                            binding.vpSubscription.setCurrentItem(TAB_PRO_POS, false)
                            sharedViewModel.setSelectedProTabPosition(1)
                            // The flag lives on the shared view model, so this extra log is sent
                            // only the first time pro is picked while the flag is false, across
                            // all tabs sharing it.
                            if (!sharedViewModel.isSendisDefaultNonPro) {
                                sharedViewModel.isSendisDefaultNonPro = true
                                sharedViewModel.sendLogScreen(
                                    isDefaultNonPro = false,
                                    isDefultMarket = true,
                                    context = context
                                )
                            }
                        }
                    }
            }
            // Sent on every checked change, including changes triggered by
            // syncSelectedProTabWithOtherMarkets on resume.
            sharedViewModel.sendLogScreen(
                context = context
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
