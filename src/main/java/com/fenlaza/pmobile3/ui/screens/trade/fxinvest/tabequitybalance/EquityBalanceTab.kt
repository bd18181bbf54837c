/*
 * The account's equity loads when loadData runs, with a shimmer shown while the request is pending
 * and the content shown otherwise. The view model publishes the result through
 * mListAccountEquityLiveData, and its observer fills the account header and gives the ledgers to
 * the adapter. A withdrawal tapped on any adapter row opens the funding screen. onResume marks the
 * page as sensitive before the base class resumes.
 */
package com.fenlaza.pmobile3.ui.screens.trade.fxinvest.tabequitybalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.CurrencyEquityBalanceAdapter
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.FragmentEquityBalanceTabBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.fxinvest.CurrencyEquityBalanceViewModel

/**
 * The equity balance tab of FX invest: the cash balance of each currency, each with its
 * withdrawal, and the terms of the account.
 */
class EquityBalanceTab : BaseFragment() {

    private var mBinding: FragmentEquityBalanceTabBinding? = null

    private val mCurrencyEquityBalanceViewModel by viewModels<CurrencyEquityBalanceViewModel>()

    /**
     * Built on first use and kept for the fragment's whole life, so the same adapter is attached
     * again when the view is rebuilt.
     */
    private val mCurrencyEquityBalanceAdapter by lazy { CurrencyEquityBalanceAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentEquityBalanceTabBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.rvCurrencyEquity?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mCurrencyEquityBalanceAdapter
        }
        // A withdrawal opens the withdrawal tab of the funding screen, as the futures FX cash tab does.
        mCurrencyEquityBalanceAdapter.setCallBack { _, _ ->
            findNavController().navigateWithAnim(
                R.id.toDepositTabScreen, bundleOf(
                    "CURRENT_SCREEN" to 1,
                    "MARKET_TAB_SCREEN" to ProductFlag.FUTURE_FX.nameID.product,
                    "CAN_POP_TO_PREVIOUS_SCREEN" to true
                )
            )
        }
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed. A null value
        // blanks every header text and, through orEmpty, empties the list.
        mCurrencyEquityBalanceViewModel.mListAccountEquityLiveData.observe(viewLifecycleOwner) {
            mBinding?.apply {
                tvAccountName.text = it?.accountName
                tvAccountNumber.text = it?.accountNo
                tvAccountBalance.text = it?.accountBalance
                tvLastUpdated.text = it?.lastUpdated
                tvTermAndCondition.text = it?.termsAndCondition
            }
            mCurrencyEquityBalanceAdapter.setList(it?.ledgers.orEmpty())
        }
    }

    override fun loadData() {
        super.loadData()
        // With no attached activity no request is sent and the shimmer and content keep their
        // current state.
        activity?.let { activity ->
            mCurrencyEquityBalanceViewModel.getListAccountEquity(activity, false) { isShow ->
                mBinding?.apply {
                    shimmerLayoutFxInvestEquity.setShowShimmer(isShow)
                    // Shimmer and content never show together: a true isShow hides the content and
                    // a false one shows it.
                    llContent.visibility = if (isShow) View.GONE else View.VISIBLE
                }
            }
        }
    }

    override fun onResume() {
        // Set before super.onResume so the flag is already true when the base class's resume code
        // runs.
        isSensitivePage = true
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
