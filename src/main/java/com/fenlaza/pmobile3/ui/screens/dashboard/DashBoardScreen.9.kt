package com.fenlaza.pmobile3.ui.screens.dashboard

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.marketo.MarketoLead
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerCPAdapter
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.constant.DashBoardMenuPortal
import com.fenlaza.pmobile3.databinding.FragmentDashBoardScreenBinding
import com.fenlaza.pmobile3.extensions.isPortTraitScreen
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.model.NotificationModel
import com.fenlaza.pmobile3.model.responseapimodel.CounterDataModel
import com.fenlaza.pmobile3.model.usso.response.RDSStatusModel
import com.fenlaza.pmobile3.ui.common.BaseFragment

class DashBoardScreen : BaseFragment() {
    private var binding: FragmentDashBoardScreenBinding? = null
    internal lateinit var mListFragment: ArrayList<BaseFragment>
    private val mListCounterIndices = arrayListOf<CounterDataModel>()

    /**
     * A null result or a false or missing statusAccount resets price access to "0" and skips the
     * account-status request.
     */
    fun checkUssoAccountStatus(data: RDSStatusModel?) {
        if (data?.statusAccount == true) {
            ussoViewModel.getStatusAccount()
        } else {
            mDashBoardViewModel.mPriceAccess.value = "0"
        }
    }

    fun digitalAssetsEnable(enable: Boolean): Boolean {
        return isAccountHolder && enable
    }

    private fun createAndUpdateProfileMarketo(marketoModel: MarketoLead) {
        (activity as? MainActivity)?.marketoSdk?.associateLead(marketoModel)
    }

    private fun selectedMenuTab(): Boolean {
        return settingViewModel.currentMenuTab?.value != null
    }

    fun setCurrentItemWithTabProfile() {
        toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
    }

    fun setCurrentItemTabWatchlist() {
        // This waits until the fragment is resumed, because toNavigationMenu does nothing while
        // binding is null.
        lifecycleScope.launchWhenResumed {
            toNavigationMenu(DashBoardMenuPortal.WATCHLIST_SCREEN)
        }
    }

    private fun setCurrentItemTabCommunity() {
        toNavigationMenu(DashBoardMenuPortal.COMMUNITY_SCREEN)
    }

    private fun setCurrentItemWithViewPager(
        bundle: String? = null,
        isRSPInactive: Boolean? = false,
        isFromSubscriptionOrder: Boolean? = false,
        notificationModel: NotificationModel? = null
    ) {
        // The trade tab is selected before the result is posted. If no listener is registered yet,
        // the fragment manager keeps the result under this key until one registers.
        toNavigationMenu(DashBoardMenuPortal.TRADE_SCREEN)
        // Hand the trade-tab arguments over to the trade screen
        activity?.supportFragmentManager?.setFragmentResult(
            "KEY_GO_TO_TAB_TRADE",
            bundleOf(
                "ARG_TO_TRADE_SCREEN" to bundle,
                "KEY_FLOW_RSP_INACTIVE" to isRSPInactive,
                "KEY_IS_FROM_SUBSCRIPTION_ORDER" to isFromSubscriptionOrder,
                "KEY_IS_FROM_ALERT_ORDER_NOTIFICATION_BONDS" to notificationModel
            )
        )
    }

    private fun setUpBottomNavigation() {
        binding?.also { binding ->
            val adapter = ViewPagerCPAdapter(this)
            adapter.setListFragment(mListFragment)
            // This keeps up to five pages on each side alive, so switching tabs does not recreate
            // their fragments.
            binding.pagerDashBoard.offscreenPageLimit = 5
            binding.pagerDashBoard.setFixedAdapter(adapter)
            // Swiping is disabled, so only the bottom bar and toNavigationMenu change the page.
            binding.pagerDashBoard.isUserInputEnabled = false
            binding.pagerDashBoard.animation = null
            // If no tab has been recorded yet, the home item is hidden and that state is saved.
            if (!selectedMenuTab()) {
                binding.bottomNavDashBoard.hideHomeMenu(true)
                settingViewModel.setHideHomeTab(true)
            }
            settingViewModel.isHideHomeTab()?.let {
                binding.bottomNavDashBoard.updateStatusHomeItem(it)
            }

            // Home visibility is checked again on every user-status update.
            mCommunityViewModel.mUserStatusModelLiveData.observe(viewLifecycleOwner) {
                binding.bottomNavDashBoard.hideHomeMenu(!selectedMenuTab())
            }
        }

        binding?.also { binding ->
            binding.bottomNavDashBoard.setOnItemMenuSelected {
                toNavigationMenu(it)
            }
            binding.pagerDashBoard.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Menu entries match pages by position. A page with no matching entry leaves
                    // the bar unchanged.
                    DashBoardMenuPortal.values().firstOrNull { it.position == position }?.let {
                        binding.bottomNavDashBoard.setBottomBarMenu(it)
                    }
                }
            })
        }

        mAccountInfoVM.mDataUserProfileLiveData.observe(viewLifecycleOwner) {
            handleResult(it, callback = { _ ->
                settingViewModel.isHideHomeTab()?.let { hide ->
                    binding?.bottomNavDashBoard?.updateStatusHomeItem(hide)
                }
            })
        }

    }

    fun refreshMenuWL() {
        val fragment =
            childFragmentManager.findFragmentById(R.id.dlContentDashBoard)
        // This only reloads when the watchlist menu is what the content container holds.
        if (fragment is WatchListMenu) fragment.loadData()
    }


    fun openDashBoardGroupMenu(isScreenColumnSetting: Boolean) {
        binding?.apply {
            // The content and column-setting panes are never shown together.
            dlContentDashBoard.visibility = if (isScreenColumnSetting) View.GONE else View.VISIBLE
            dlColumnSetting.visibility = if (isScreenColumnSetting) View.VISIBLE else View.GONE
            dlDashBoard.open()
        }

    }

    fun setListIndices(list: List<CounterDataModel>) {
        // This replaces the stored indices instead of appending to them.
        mListCounterIndices.clear()
        mListCounterIndices.addAll(list)
    }

    fun closeDashBoardGroupMenu() {
        binding?.also {
            it.dlDashBoard?.close()
        }

    }

    private fun initScreenWithOrientation() {
        changeWidthMenuWatchList()
        binding?.also {
            // The bottom bar is shown only in portrait.
            it.bottomNavDashBoard.visibility = if (isPortTraitScreen(activity)) View.VISIBLE else View.GONE
        }

    }

    /**
     * This does nothing when binding is null. The page changes without a scroll animation.
     */
    fun toNavigationMenu(menu: DashBoardMenuPortal) {
        binding?.apply {
            pagerDashBoard.setCurrentItem(menu.position, false)
            bottomNavDashBoard?.setBottomBarMenu(menu)
            // selectedMenuTab reads this value to decide whether the home item is hidden.
            settingViewModel.currentMenuTab?.value = menu
            mMarketoViewModel.onHandleSendActionMarketo(menu.position)
        }

    }


}
