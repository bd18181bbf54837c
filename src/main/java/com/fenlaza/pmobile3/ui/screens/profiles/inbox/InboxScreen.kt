/*
 * Hosts the inbox as a tab bar synced with a pager, showing one or two tabs depending on the
 * account type read from the encrypted session. onCreateView decrypts that type and inflates the
 * binding; onViewCreated then hides the search icon, builds the tabs and pages, wires the clicks
 * and starts observing alert counts from the activity-scoped view model to put badges on the tabs.
 * The binding is cleared in onDestroyView, so every view access goes through mBinding and does
 * nothing once the view is gone.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.databinding.CustomNotificationTabLayoutBinding
import com.fenlaza.pmobile3.databinding.FragmentInboxScreenBinding
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.getCustomTabSelectedListener
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setCustomBadge
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.model.AlertCountModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogBottomSheetDisclaimer
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel

class InboxScreen : BaseFragment() {

    //Activity viewModel
    private val mInboxViewModel: InboxViewModel by activityViewModels()

    //Hold a reference to View Binding
    private var mBinding: FragmentInboxScreenBinding? = null

    /**
     * Lazy, so each InboxScreen builds a page fragment only when getTabs first references it and
     * then reuses the same instance.
     */
    private val mFragmentAnnouncement by lazy {
        InboxAnnouncementScreen()
    }
    private val mFragmentMessages by lazy {
        InboxLatestUpdatesScreen()
    }

    /**
     * Must be set before setUpTabLayoutWithPager reads it in getTabs; onCreateView runs before
     * onViewCreated, which guarantees that order.
     */
    var accountType = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // If context is null, the safe call yields null and toString turns it into the text "null"
        // rather than an empty string.
        accountType =
            context?.let { EncryptUtil.decryptData(it, "ACCOUNT_TYPE_SESSION") }.toString()
        val binding = FragmentInboxScreenBinding.inflate(inflater)
        mBinding = binding
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, including returns from the settings screen, with an empty
        // parameter map.
        AppsflyerManager.sendEvent(context, "Inbox_notification_annoucements", HashMap())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setUpTabLayoutWithPager()
        initListener()
        initObserver()
    }

    private fun initObserver() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and do not
        // arrive while the binding is null.
        mInboxViewModel.mAlertCountLiveData.observe(viewLifecycleOwner) {
            setTlCount(it)
        }
    }

    private fun setTlCount(countModel: AlertCountModel) {
        mBinding?.containerNavbar?.tlAlert?.let { tlAlert ->
            tlAlert.getTabAt(ANNOUNCEMENTS_TAB)
                ?.let { tab -> tab.setCustomBadge(countModel.announcement) }
            // With a single tab, getTabAt(1) returns null, so the inbox count is skipped for that
            // account type.
            tlAlert.getTabAt(LATEST_UPDATE_TAB)
                ?.let { tab -> tab.setCustomBadge(countModel.inbox) }
        }
    }

    private fun initViews() {
        mBinding?.containerNavbar?.imageSearch?.visibility = View.GONE
    }

    /**
     * Handles the views registered in initListener; a null binding means the view is gone, so the
     * click is dropped.
     */
    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.let {
            when (v) {
                it.containerNavbar.imageBack -> onBackPressed()
                it.containerNavbar.imageSetting -> {
                    findNavController().navigateWithAnim(
                        R.id.toInboxSetting
                    )
                }
                it.tvDisclaimer -> {
                    val disclaimer =
                        DialogBottomSheetDisclaimer.newInstance(
                            getString(R.string.inboxDisclaimerLabel),
                            getString(R.string.nameAlertCommonLabel)
                        )
                    disclaimer.show(childFragmentManager)
                }
            }
        }
    }

    private fun initListener() {
        mBinding?.run {
            // tvDisclaimer is wired through clickLink with this fragment as listener, and its
            // click lands in onClick.
            tvDisclaimer.clickLink(this@InboxScreen)
            containerNavbar.imageBack.setOnClickListener(this@InboxScreen)
            containerNavbar.imageSetting.setOnClickListener(this@InboxScreen)
        }
    }

    private fun setUpTabLayoutWithPager() {
        mBinding?.let { binding ->
            val tabs = getTabs()
            binding.containerNavbar.tlAlert.setFontForTab()
            binding.viewPagerInbox.setFixedAdapter(
                ViewPagerAdapter(this@InboxScreen).apply {
                    // Pages keep the order of the tabs list, so pager position i shows
                    // tabs[i].second while the mediator titles it with tabs[i].first.
                    setListFragment(ArrayList(tabs.map { it.second }))
                }
            )
            // Swiping is off; pages change only when a tab is selected.
            binding.viewPagerInbox.isUserInputEnabled = false
            binding.containerNavbar.tlAlert.addOnTabSelectedListener(
                tabListener
            )
            TabLayoutMediator(
                binding.containerNavbar.tlAlert, binding.viewPagerInbox
            ) { tab, position ->
                if (tab.customView == null) {
                    val childBinding = CustomNotificationTabLayoutBinding.inflate(layoutInflater)
                    childBinding.run {
                        tab.customView = root
                        title.text = getString(tabs[position].first)
                    }
                }
                // Clearing the tooltip stops the default long-press label from appearing over the
                // custom tab view.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
        }
    }

    private fun getTabs(): List<Pair<Int, BaseFragment>> =
        if (accountType == AccountType.F_ACCOUNT.accountType) {
            listOf(R.string.announcements to mFragmentAnnouncement)
        } else {
            listOf(
                R.string.announcements to mFragmentAnnouncement,
                R.string.latestUpdates to mFragmentMessages
            )
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference, since the fragment can outlive its view.
        mBinding = null
    }

    companion object {
        private const val ANNOUNCEMENTS_TAB = 0
        private const val LATEST_UPDATE_TAB = 1
        const val COUNT_ANNOUNCEMENT = "COUNT_ANNOUNCEMENT"
        @JvmStatic
        fun newInstance(count: Int): InboxScreen {
            val frag = InboxScreen()
            val bundle = Bundle()
            // The count is stored under COUNT_ANNOUNCEMENT in the arguments; this class never
            // reads it back.
            bundle.putInt(COUNT_ANNOUNCEMENT, count)
            frag.arguments = bundle
            return frag
        }
    }

    /**
     * Created during construction, before any view exists, and attached to the tab bar in
     * setUpTabLayoutWithPager.
     */
    private val tabListener = getCustomTabSelectedListener()
}
