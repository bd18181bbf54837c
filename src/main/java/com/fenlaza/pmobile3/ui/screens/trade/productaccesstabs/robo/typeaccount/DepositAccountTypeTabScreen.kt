/*
 * Shows a Deposit/Withdraw toggle for a robo account and swaps a child fragment into a frame based
 * on the selected side and the stored account type. The selected side lives in a LiveData held by
 * the parent AccountRoboHoldingScreen's shared view model. Label clicks write to it and to
 * PrefData, and the observer recolors the labels and picks the child screen. If the parent is any
 * other fragment, the shared model is null and both clicks and observation do nothing.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.typeaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.DepositsAccountType
import com.fenlaza.pmobile3.databinding.DepositAccountTypeTabFragmentBinding
import com.fenlaza.pmobile3.extensions.getAppColor
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.profiles.DepositTabScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.roboholding.AccountRoboHoldingScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.typeaccount.cash.CashFormDownloadScreen
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.typeaccount.srs.SRSFormDownloadApprovedAccountScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeRoboDepositFunViewModel

class DepositAccountTypeTabScreen : BaseFragment() {
    private lateinit var binding: DepositAccountTypeTabFragmentBinding
    private val viewModel: DepositAccountTypeTabViewModel by viewModels()

    /**
     * Lazy, so the parent is looked up on first use after attachment; the safe call yields null
     * whenever the parent is not an AccountRoboHoldingScreen.
     */
    private val shareViewModelRobo: TradeRoboDepositFunViewModel? by lazy {
        (parentFragment as? AccountRoboHoldingScreen)?.mTradeRoboDepositFunViewModel
    }


    companion object {
        const val DEPOSIT_ACCOUNT_TYPE_KEY = "DEPOSIT_ACCOUNT_TYPE_KEY"
        /**
         * Puts the given type into the fragment arguments under DEPOSIT_ACCOUNT_TYPE_KEY, so it is
         * restored with the fragment after recreation.
         */
        fun newInstance(type: String): DepositAccountTypeTabScreen {
            return DepositAccountTypeTabScreen()
                .apply {
                    arguments = Bundle().apply {
                        putString(DEPOSIT_ACCOUNT_TYPE_KEY, type)
                    }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = DepositAccountTypeTabFragmentBinding.inflate(inflater, container, false).apply {
        // Keeps the binding for later use; reading the lateinit field before onCreateView runs
        // throws.
        binding = this
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both run after the view exists, which observing with viewLifecycleOwner requires.
        onListener()
        onObserve()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun onListener() {
        // Sets the shared LiveData, which drives the UI through onObserve, and also records the
        // same choice in PrefData.typeDepositWithdraw.
        binding.tvRoboAccountTypeWithDraw.setOnClickListener {
            shareViewModelRobo?.roboAccountTypeSubTabType?.value = DepositAccountTypeSubTabType.WITHDRAW
            PrefData.typeDepositWithdraw = DepositAccountTypeSubTabType.WITHDRAW
        }

        binding.tvRoboAccountTypeDeposit.setOnClickListener {
            shareViewModelRobo?.roboAccountTypeSubTabType?.value = DepositAccountTypeSubTabType.DEPOSIT
            PrefData.typeDepositWithdraw = DepositAccountTypeSubTabType.DEPOSIT
        }
    }

    private fun onObserve() {
        // LiveData replays its current value to a new observer, so a side chosen earlier is shown
        // as soon as the view is created; null values are ignored.
        shareViewModelRobo?.roboAccountTypeSubTabType?.observe(viewLifecycleOwner) {
            it ?: return@observe
            when (it) {
                DepositAccountTypeSubTabType.DEPOSIT -> {
                    // The selected label is shown in chartBlueBg and the other in grayA0A3AA.
                    binding.tvRoboAccountTypeDeposit.setTextColor(getAppColor(R.color.chartBlueBg))
                    binding.tvRoboAccountTypeWithDraw.setTextColor(getAppColor(R.color.grayA0A3AA))

                    // The account type is read from PrefData on every emission, not from the
                    // fragment arguments.
                    val typeAccountRobo = PrefData.typeAccountRobo
                    handleDestination(
                        accountType = typeAccountRobo,
                        roboAccountTypeSubTabType = it
                    )
                }
                DepositAccountTypeSubTabType.WITHDRAW -> {
                    binding.tvRoboAccountTypeDeposit.setTextColor(getAppColor(R.color.grayA0A3AA))
                    binding.tvRoboAccountTypeWithDraw.setTextColor(getAppColor(R.color.chartBlueBg))

                    val typeAccountRobo = PrefData.typeAccountRobo
                    handleDestination(
                        accountType = typeAccountRobo,
                        roboAccountTypeSubTabType = it
                    )
                }

                else -> {
                }
            }
        }
    }

    /**
     * Maps account type and side to a child screen. Cash with DEPOSIT gives
     * DepositTabScreen.newInstance(0, true), and SRS with DEPOSIT gives
     * SRSFormDownloadApprovedAccountScreen. WITHDRAW gives CashFormDownloadScreen for both types.
     * For a null or unmatched type nothing is replaced, and the previous child stays.
     */
    private fun handleDestination(
        accountType: String?,
        roboAccountTypeSubTabType: DepositAccountTypeSubTabType
    ) {
        if (accountType == DepositsAccountType.CASH_ACCOUNT_TYPE.value) {
            when (roboAccountTypeSubTabType) {
                DepositAccountTypeSubTabType.WITHDRAW -> {
                    // replace removes any fragment already in the frame, so repeated emissions
                    // never stack screens; commit applies the change asynchronously.
                    val ft = childFragmentManager.beginTransaction()
                    ft.replace(
                        binding.flDepositAccountTypeTab.id,
                        CashFormDownloadScreen()
                    ).commit()
                }
                DepositAccountTypeSubTabType.DEPOSIT -> {
                    val ft = childFragmentManager.beginTransaction()
                    ft.replace(
                        binding.flDepositAccountTypeTab.id,
                        DepositTabScreen.newInstance(0, true)
                    ).commit()
                }
            }
        } else if (accountType == DepositsAccountType.SRS_ACCOUNT_TYPE.value) {

            // The SRS branch mirrors the cash branch, differing only in the DEPOSIT screen.
            when (roboAccountTypeSubTabType) {
                DepositAccountTypeSubTabType.WITHDRAW -> {
                    val ft = childFragmentManager.beginTransaction()
                    ft.replace(
                        binding.flDepositAccountTypeTab.id,
                        CashFormDownloadScreen()
                    ).commit()
                }
                DepositAccountTypeSubTabType.DEPOSIT -> {
                    val ft = childFragmentManager.beginTransaction()
                    ft.replace(
                        binding.flDepositAccountTypeTab.id,
                        SRSFormDownloadApprovedAccountScreen()
                    ).commit()
                }
            }
        }
    }
}
