package com.fenlaza.pmobile3.ui.screens.dashboard

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.constant.getNavCounterDetail
import com.fenlaza.pmobile3.databinding.FragmentDashBoardScreenBinding
import com.fenlaza.pmobile3.extensions.getWindowWidth
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.fragment.setFragmentResultListenerExt
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.NotificationModel
import com.fenlaza.pmobile3.model.responseapimodel.WatchlistData
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DiaLogAddGroup
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.watchlists.WatchListScreen

class DashBoardScreen : BaseFragment() {

    private var binding: FragmentDashBoardScreenBinding? = null

    private fun registerListenerFragmentResult() {
        // Every listener sits on the activity's fragment manager, so results posted by any
        // fragment in the activity reach it. Tying them to viewLifecycleOwner drops them when this
        // view is destroyed. A later registration for the same key replaces the earlier one.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_GO_TO_TRADE_SCREEN",
            viewLifecycleOwner
        ) { _, bundle ->
            val arg = bundle.getString("ARG_TO_DASH_BOARD")
            if (arg != null) {
                setCurrentItemWithViewPager(
                    arg,
                    bundle.getBoolean("KEY_FLOW_RSP_INACTIVE"),
                    bundle.getBoolean("KEY_IS_FROM_SUBSCRIPTION_ORDER"),
                    bundle.getParcelable<NotificationModel>("KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS")
                )
            }
            // This is checked separately from ARG_TO_DASH_BOARD, so one bundle carrying both can
            // switch tabs twice.
            val isGo = bundle.getBoolean("GO_TRADE_TAB")
            if (isGo) {
                setCurrentItemWithViewPager()
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_TO_TRADE_SCREEN_FROM_ALERT",
            viewLifecycleOwner
        ) { _, _ ->
            setCurrentItemWithViewPager()
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_GO_TO_COMMUNITY_SCREEN",
            viewLifecycleOwner
        ) { _, _ ->
            setCurrentItemTabCommunity()
            // Sent only after the community tab has been selected.
            activity?.supportFragmentManager?.setFragmentResult(
                "KEY_GO_TO_GROUP_SCREEN",
                bundleOf()
            )
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_ORDER_ALERT_LOGIN_SCREEN", viewLifecycleOwner
        ) { _, bundle ->
            setCurrentItemWithViewPager(
                "BONDS",
                notificationModel = bundle.getParcelable("ORDER_ALERT_MODEL_ARG")
            )
        }

        setFragmentResultListenerExt(
            this,
            "KEY_CLICK_OPEN_ACCOUNT_MARKET_DATA_MODULE",
        ) { _, _ ->
            setCurrentItemWithTabProfile()
        }

        //KEY_GO_TO_TRADE_SCREEN_BONDS
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_GO_TO_TRADE_SCREEN_BONDS",
            viewLifecycleOwner
        ) { _, bundle ->
            val orderModel =
                bundle.getParcelable<NotificationModel>("KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS")
            setCurrentItemWithViewPager("BONDS", notificationModel = orderModel)
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "HIDE_DASHBOARD",
            viewLifecycleOwner
        ) { _, bundle ->
            val bool = bundle.getBoolean("KEY_HIDE_DASHBOARD", false)
            // A missing flag counts as false, which hides the overlay.
            binding?.vOpacity?.visibility = if (bool) View.VISIBLE else View.GONE
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_ACCEPT_ACKNOWLEDGEMENT",
            viewLifecycleOwner
        ) { _, bundle ->
            val counterID = bundle.getString("COUNTER_ID", "")
            // A missing index reads as 0.
            val counterIndex = bundle.getInt("COUNTER_INDEX")
            val isAddWatchList = bundle.getBoolean("IS_ADD_COUNTER", false)
            val isNewBondsMarket = bundle.getBoolean("IS_NEW_BONDS_MARKET", false)
            // New-bonds-market counters may neither be added to a group nor opened from here.
            val canOpenNewBondsMarket = !isNewBondsMarket

            // A missing or empty COUNTER_ID selects the index-based watchlist path. Any non-empty
            // ID selects the ID path instead.
            if (!counterID.isNotNullOrEmpty()) {
                goToCounterDetailFromWatchList(counterIndex)
            } else {
                // Add to watch list
                if (isAddWatchList) {
                    if (canOpenNewBondsMarket) {
                        showGroupWatchList(counterID)
                    } else {
                        // Only the add path reports the refusal. The detail path below does
                        // nothing without a message.
                        activity.showCustomToast(getString(R.string.messageErrorNewBonds), true)
                    }
                } else {
                    // NAV TO DETAIL
                    if (canOpenNewBondsMarket) {
                        navigateToCounterDetailBond(counterID)
                    }
                }
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_GO_TO_WATCH_LIST_TAB",
            viewLifecycleOwner
        ) { _, _ ->
            setCurrentItemTabWatchlist()
        }
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_DIGITAL_ASSET_BACK_TO_ME_TAB",
            viewLifecycleOwner
        ) { _, _ ->
            toNavigationMenu(DashBoardMenuPortal.ME_SCREEN)
        }
    }

    private fun showGroupWatchList(counterID: String?) {
        // With no loaded groups, nothing is added. Only groups whose showAll is exactly false are
        // offered, so a null showAll is left out.
        val tempList =
            mDashBoardViewModel.mWatchlistDataList?.filter { it.showAll == false } ?: return
        // With no selectable group, the counter goes straight into the "all" group.
        if (tempList.isNotEmpty()) {
            DiaLogAddGroup(
                tempList = mutableListOf<WatchlistData>().apply { addAll(tempList) },
                isAllGroupBoolean = false,
                isShowAll = true,
                titleHeader = getString(R.string.addToLabel),
                onClickAddCounterGroupWL = { list ->
                    list.forEach { item ->
                        mWatchListTabViewModel.addCounterToWatchList(
                            item.watchlistID ?: 0,
                            counterID ?: return@forEach,
                        )
                    }
                },
            ).show(childFragmentManager, "DIALOG_MARKET_TOP")
        } else {
            // A null counterID returns before any add.
            mWatchListTabViewModel.addCounterToWatchList(
                PrefData.groupAllWLId,
                counterID ?: return,
            )
        }
    }

    private fun goToCounterDetailFromWatchList(index: Int) {
        // An out-of-range index gives null, and then neither branch navigates.
        val counterDetail = mDashBoardViewModel.mListCounterDetail?.getOrNull(index)
        val condition = if (counterDetail?.isBOProduct == true) {
            // A missing context returns without navigating. The flag defaults to true, so BO
            // products go to the acknowledgement screen until it is stored as false.
            PrefUtil.getInstance(this.context ?: return).getValue(
                "KEY_BOND_FIRST_INTERACTIVE",
                true
            )
        } else false
        if (condition) {
            navigateWithAnim(
                findNavController(),
                R.id.toAcknowledgement,
                bundleOf(
                    "COUNTER_INDEX" to index,
                )
            )
        } else if (counterDetail != null) {
            // A counter without a product is not opened.
            val navCounterDetail = getNavCounterDetail(counterDetail.product ?: return)
            navigateWithAnim(
                findNavController(),
                navCounterDetail,
                bundleOf(
                    "COUNTER_DETAIL_ID_ARG" to counterDetail.counterID,
                    "COUNTER_DETAIL_PRODUCT" to counterDetail.product,
                    "COUNTER_DETAIL_HASH_MAP_BUNDLE" to counterDetail.hashMapPmpPricesDataBindDing.get(),
                    "BUNDLE_PRODUCT_ICON_ETF" to counterDetail.productIcon,
                    "COUNTER_DETAIL_MARKET" to counterDetail.market,
                    "IS_GROUP_WL_ALL" to (this.parentFragment as? WatchListScreen)?.wlModel?.showAll,
                    "WATCHLIST_ID_ARG" to (this.parentFragment as? WatchListScreen)?.wlModel?.watchlistID
                )
            )
        }
    }

    private fun changeWidthMenuWatchList() {
        binding?.apply {
            val params: ViewGroup.LayoutParams = flMenuView.layoutParams
            // Menu takes 40% of the width in landscape, 80% otherwise
            params.width = ((this@DashBoardScreen.context?.let { getWindowWidth(it) } ?: 0) *
                    if (activity?.isPortTraitScreen() == false) 0.4 else 0.8).toInt()
            flMenuView.layoutParams = params
        }
    }
}
