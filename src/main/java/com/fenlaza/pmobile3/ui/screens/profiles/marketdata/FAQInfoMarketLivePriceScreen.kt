/*
 * Shows an FAQ page in this fragment's web view, taking the address from the FAQ_URL argument and
 * falling back to a fixed FAQ page when the argument is missing or empty; the back icon leaves the
 * screen.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.databinding.FragmentFaqInfoMarketLivePriceBinding
import com.fenlaza.pmobile3.ui.common.BaseFragment

class FAQInfoMarketLivePriceScreen : BaseFragment() {
    private lateinit var binding: FragmentFaqInfoMarketLivePriceBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is assigned here, so initView, which reads it, only works once onCreateView
        // has run.
        binding = FragmentFaqInfoMarketLivePriceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.ivFAQInfoMarketLivePriceBack.setOnClickListener {
            onBackPressed()
        }
        val faqUrl = arguments?.getString(FAQ_URL)
        if (!faqUrl.isNullOrEmpty()) {
            // Ensures a single trailing slash is present: "a/b" is loaded as "a/b/", while "a/b/"
            // is loaded unchanged.
            val uri = if (faqUrl.endsWith("/")) {
                "$faqUrl"
            } else {
                "$faqUrl/"
            }
            binding.mbwvFAQInfoMarketLivePrice.loadUrl(uri)
        } else {
            binding.mbwvFAQInfoMarketLivePrice.loadUrl("https://www.broker.example/faq/trading/rewards/how-do-i-subscribe-or-make-payment-for-market-data-rewards/")
        }
    }

    companion object {
        /**
         * Key under which callers put the FAQ address into this fragment's arguments.
         */
        const val FAQ_URL = "FAQ_URL"
    }
}
