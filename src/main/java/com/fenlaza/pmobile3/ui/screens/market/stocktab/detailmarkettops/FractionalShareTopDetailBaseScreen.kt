/*
 * Adds a fractional-shares button to the header of a market top detail screen. The button is shown
 * only when the feature config is on and the market is US. onResume asks mMarketStockVM to reload
 * the account opt-in status. initObserver rebuilds the button each time that status LiveData
 * emits. Visibility, alpha and selection come from AppDataManager, PrefUser and the shared flag in
 * FractionalSharesDataManager. A click either toggles the filter and reloads data, opens an opt-in
 * dialog, or shows a tooltip.
 */
package com.fenlaza.pmobile3.ui.screens.market.stocktab.detailmarkettops

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.ProductMarket
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.marketdata.dto.FractionalSharesOptInStatusResponseDTO
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.ui.common.showDialogNotification
import com.fenlaza.pmobile3.ui.customview.customtooltip.CustomTooltipManager
import com.fenlaza.pmobile3.ui.screens.market.stocktab.common.MarketTopDetailBaseScreen
import com.fenlaza.pmobile3.utils.FractionalSharesDataManager
import com.fenlaza.pmobile3.viewmodels.market.MarketShareViewModel

import java.util.HashMap

import unnamed.AppDataManager

open class FractionalShareTopDetailBaseScreen : MarketTopDetailBaseScreen() {

    /**
     * Scoped to the activity, so this screen and other fragments of the same activity share one
     * MarketShareViewModel instance.
     */
    private val marketShareViewModel: MarketShareViewModel by activityViewModels()

    override fun onResume() {
        super.onResume()
        // Reload the opt-in status for US markets until the account is known to be opted in
        if (AppDataManager.isConfigFractionalSharesEnable() && mCurrentMarketTopModel?.market == ProductMarket.US.value) {
            // The value is null before the first load, so `isOptIn != true` holds and a load
            // starts.
            val value = mMarketStockVM.getAccountOptInStatus().value as Resource<FractionalSharesOptInStatusResponseDTO?>?
            if (value?.data()?.isOptIn != true) mMarketStockVM.loadAccountOptInStatus()
        }
    }

    override fun initObserver() {
        super.initObserver()
        // Each emission, including the one from the onResume reload, reconfigures the button for
        // the current market, so a change in opt-in status reaches the click handler.
        mMarketStockVM.getAccountOptInStatus().observe(viewLifecycleOwner) {
            configHeaderFractionalSharesButton(mCurrentMarketTopModel?.market)
        }
    }

    /**
     * Returns 1.0 in portrait and 0.30 otherwise.
     */
    override fun getGuideLinePCT() =
        if (activity.isPortTraitScreen) 1.0f
        else 0.30f

    private fun configHeaderFractionalSharesButton(market: String?) {
        mMarketTopDetailBinding?.run {
            // Login and opt-in state are read once here and captured by the click listener, so
            // they stay as they are until this method runs again.
            val isUserLoggedIn = PrefUser.getAccountNo().isNotNullOrEmpty()
            val isUS = market == ProductMarket.US.value
            val isOptIn = mMarketStockVM.getAccountOptInStatus().value?.data()?.isOptIn == true
            ivFractionalShares.visibility =
                if (AppDataManager.isConfigFractionalSharesEnable() && isUS) View.VISIBLE else View.GONE
            // Logged-out users still see the button, dimmed to 0.4 alpha, and it stays clickable.
            ivFractionalShares.alpha = if (isUserLoggedIn) 1.0f else 0.4f
            ivFractionalShares.isSelected = FractionalSharesDataManager.isFractionalShareFilter
            // Logged-in users toggle the filter or are asked to opt in; others see a tooltip
            ivFractionalShares.setOnClickListener {
                if (isUserLoggedIn) {
                    if (isOptIn) {
                        // After the shared flag is toggled, the selection state is read back from
                        // the manager so it matches, and then both this screen and the activity
                        // view model reload their data.
                        FractionalSharesDataManager.toggleFractionalShareFilter()
                        ivFractionalShares.isSelected =
                            FractionalSharesDataManager.isFractionalShareFilter
                        getDataForMarketTop(mCurrentMarketTopModel)
                        marketShareViewModel.reloadDataOfTopScreens(true)

                    } else {
                        // The context is null when the fragment is detached; the click then does
                        // nothing.
                        val context = context ?: return@setOnClickListener
                        val title = getString(R.string.fractional_opt_in_title)
                        val content = getString(R.string.fractional_opt_in_message)
                        val firstActionText = getString(R.string.opt_in)
                        context.showDialogNotification(
                            dialogTitle = title,
                            positiveButtonText = firstActionText,
                            message = content
                        ) {
                            // This runs only from the dialog's positive button: it logs the event,
                            // then navigates to the opt-in screen.
                            AppsflyerManager.sendEvent(
                                this@FractionalShareTopDetailBaseScreen.context,
                                "market_overview_fractional_opt_in",
                                HashMap()
                            )
                            findNavController().navigateWithAnim(R.id.toFractionalShareOptInScreen)
                        }
                    }
                } else {
                    // For logged-out users it logs an event, then toggles a tooltip anchored to
                    // the button.
                    AppsflyerManager.sendEvent(
                        context,
                        "market_fractional_registered_user",
                        HashMap()
                    )
                    val tooltipContent = getString(R.string.fractional_share_tooltip_content)
                    CustomTooltipManager.toggleTooltipFromView(ivFractionalShares, tooltipContent)
                }
            }
        }
    }
}
