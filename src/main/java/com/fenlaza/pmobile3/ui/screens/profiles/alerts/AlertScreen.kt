/*
 * Shows the alert screen as tabs paired with a view pager that holds either one account-alert
 * page, when the decrypted session account type is F_ACCOUNT, or price, order and account pages
 * otherwise. Tab badges come from the alert counts LiveData in InboxViewModel, which is reloaded
 * on resume and on every tab selection. A disclaimer bottom sheet opens automatically when
 * PrefData reports that the user is not logged on the device. The account type must be read in
 * onCreateView before onViewCreated builds the tabs, and initViews must run before anything
 * touches the lateinit dialog.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.alerts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.databinding.CustomNotificationTabLayoutBinding
import com.fenlaza.pmobile3.databinding.FragmentAlertAndInboxScreenBinding
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.getCustomTabSelectedListener
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setCustomBadge
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setTabSelected
import com.fenlaza.pmobile3.local.PrefData
import com.fenlaza.pmobile3.model.AlertCountModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogBottomSheetDisclaimer
import com.fenlaza.pmobile3.ui.screens.profiles.alerts.account.AlertAccountScreen
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel

class AlertScreen : BaseFragment() {

    /**
     * Created in initViews; reading it earlier throws UninitializedPropertyAccessException, so
     * initViews runs first in onViewCreated.
     */
    private lateinit var dialogDisClaimer: DialogBottomSheetDisclaimer

    /**
     * Set in onCreateView and cleared in onDestroyView, so the ?. calls below do nothing while no
     * view exists.
     */
    private var mBinding: FragmentAlertAndInboxScreenBinding? = null

    private val mInboxViewModel: InboxViewModel by viewModels()

    /**
     * Initial page index from the arguments; setUpTabLayoutWithPager applies it once and resets it
     * to 0, so a later recreated view starts on the first tab.
     */
    private var tabSelected: Int = 0

    /**
     * Chooses between the one-tab and three-tab layouts, and which count goes on the first badge.
     */
    private var accountType: String = ""

    private val mIsAlertUnTrigger by lazy {
        // Defaults to false when there are no arguments or the key is absent.
        arguments?.getBoolean(IS_UN_TRIGGER_ARG) ?: false
    }

    private val accountAlertProductType by lazy {
        arguments?.getString("ARG_PRODUCT_TYPE")
    }

    private val refreshCountOnPageChange = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            refreshAlertCount()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {

        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }

    private fun refreshAlertCount() {
        // Context is null while detached, and then no count request is made.
        context?.let { mInboxViewModel.getAlertAndInboxCount(it) }
    }

    override fun onResume() {
        super.onResume()
        refreshAlertCount()
        // Registered here rather than at setup, so count refreshes on tab changes start once the
        // fragment is resumed.
        mBinding?.tlAlert?.addOnTabSelectedListener(refreshCountOnPageChange)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read only once per fragment instance, not on each view recreation.
        tabSelected = arguments?.getInt(ARG_TAB_SELECTION) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When context is null the let yields null, and toString turns it into the text "null".
        accountType = context?.let { EncryptUtil.decryptData(it, "ACCOUNT_TYPE_SESSION") }.toString()
        mBinding = FragmentAlertAndInboxScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the dialog is built before showDialogDisclaimer, and tabs exist before
        // the observer sets badges.
        initViews()
        setUpTabLayoutWithPager()
        initListener()
        initObserver()
        showDialogDisclaimer()
    }

    private fun initObserver() {
        mInboxViewModel.mAlertCountLiveData.observe(viewLifecycleOwner) {
            setTlCount(it)
        }
    }

    /**
     * In the F_ACCOUNT layout only tab 0 exists, so it shows the account count; for example
     * account = 3 puts 3 on tab 0, while getTabAt(1) and getTabAt(2) return null and those badges
     * are skipped.
     */
    fun setTlCount(alertCountModel: AlertCountModel) {

        mBinding?.tlAlert?.getTabAt(PRICE_TAB)?.setCustomBadge(if (accountType == AccountType.F_ACCOUNT.accountType) alertCountModel.account else alertCountModel.price)
        mBinding?.tlAlert?.getTabAt(ORDER_TAB)?.setCustomBadge(alertCountModel.order)
        mBinding?.tlAlert?.getTabAt(ACCOUNT_TAB)?.setCustomBadge(alertCountModel.account)
    }

    /**
     * Show dialog Disclaimer
     */
    private fun showDialogDisclaimer() {
        if (!PrefData.isLoggedOnDevice()) {
            // The isAdded check keeps a second show from running while the sheet is already
            // attached.
            if (!dialogDisClaimer.isAdded) {
                dialogDisClaimer.show(childFragmentManager)
            }
        }
    }

    private fun initViews() {
        dialogDisClaimer = DialogBottomSheetDisclaimer.newInstance(
            getString(R.string.alertDisclaimerLabel),
            getString(R.string.disclaimerContentLabel),
            isDialogAlertDisclaimer = true
        )
    }

    private fun initListener() {
        mBinding?.apply {
            imageSearch.setOnClickListener(this@AlertScreen)
            imageSetting.setOnClickListener(this@AlertScreen)
            imageBack.setOnClickListener(this@AlertScreen)
            tvDisclaimer.clickLink(this@AlertScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            // Matches the clicked view by identity against the binding's views; clicks on other
            // views do nothing here.
            when (v) {
                imageBack -> {
                    onBackPressed()
                }
                imageSetting -> {
                    findNavController().navigateWithAnim(R.id.toAlertSettingScreen)
                }
                imageSearch -> {
                    findNavController().navigateWithAnim(R.id.toAddAlert)
                }
                tvDisclaimer -> {
                    if (!dialogDisClaimer.isAdded) {
                        dialogDisClaimer.show(childFragmentManager)
                    }
                }
            }
        }
    }

    private val tabListener: TabLayout.OnTabSelectedListener =
        getCustomTabSelectedListener()

    private fun setUpTabLayoutWithPager() {
        mBinding?.apply {
            val isFAccount = accountType == AccountType.F_ACCOUNT.accountType
            tlAlert.setFontForTab()
            val adapter = ViewPagerAdapter(this@AlertScreen).apply {
                setListFragment(
                    if (isFAccount) arrayListOf(
                        AlertAccountScreen(accountAlertProductType)
                    )
                    else arrayListOf(
                        AlertPriceScreen.newInstance(mIsAlertUnTrigger),
                        AlertOrderScreen(),
                        AlertAccountScreen(accountAlertProductType)
                    )
                )
            }
            viewPagerAlert.setFixedAdapter(adapter)

            // Swiping is off, so pages change only through tab selection or setTabSelected.
            viewPagerAlert.setUserInputEnabled(false)
            tlAlert.addOnTabSelectedListener(tabListener)
            // The mediator creates one tab per adapter page; each title list must have as many
            // entries as there are pages, since index i reads the list directly (F_ACCOUNT: i = 0
            // gives the account label).
            TabLayoutMediator(tlAlert, viewPagerAlert) { v, i ->
                if (v.customView == null) {
                    val binding =
                        CustomNotificationTabLayoutBinding.inflate(layoutInflater)
                    v.customView = binding.root
                    binding.apply {
                        title.text = if (isFAccount) listOf(
                            getString(R.string.accountLabel)
                        )[i] else listOf(
                            getString(R.string.priceLabel),
                            getString(R.string.orderLabel),
                            getString(R.string.accountLabel)
                        )[i]
                    }
                }
                // Clears the tab's tooltip, so a long press shows no title popup.
                TooltipCompat.setTooltipText(v.view, null)
            }.attach()

            // Applied after attach so the tab exists; 0 is skipped because the first page is
            // already current.
            if (tabSelected != 0) {
                viewPagerAlert.setTabSelected(tabSelected)
                tabSelected = 0
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    companion object {
        /**
         * These indices follow the three-page order; in the one-page layout only index 0 is valid.
         */
        private const val PRICE_TAB: Int = 0
        private const val ORDER_TAB: Int = 1
        const val ACCOUNT_TAB: Int = 2

        const val ARG_TAB_SELECTION = "ARG_TAB_SELECTION"
        const val IS_ALERT_ARG = "IS_ALERT_ARG"
        const val IS_UN_TRIGGER_ARG = "IS_UN_TRIGGER_ARG"

        @JvmStatic
        fun newInstance(isAlert: Boolean) = AlertScreen().apply {
            arguments = Bundle().apply {
                putBoolean(IS_ALERT_ARG, isAlert)
            }
        }

        /**
         * General function to open this screen
         */
        fun openFragment(frg: Fragment, bundle: Bundle) {
            // Navigates through the toMeAlert action; the bundle can carry ARG_TAB_SELECTION,
            // IS_UN_TRIGGER_ARG and "ARG_PRODUCT_TYPE", which this screen reads.
            frg.findNavController().navigateWithAnim(R.id.toMeAlert, bundle)
        }

    }
}
