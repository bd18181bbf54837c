/*
 * Screen listing notification-setting categories, whose rows are switched on or off by remote
 * settings. onViewCreated attaches the adapter, starts loads on four view models, observes their
 * LiveData and wires clicks. Each observer pushes one category's state (alerts, inbox, wallets) or
 * the user setting into the shared NotificationAdapter. Tapping a row maps it to a navigation
 * destination. The binding is reached through safe calls, so view work before inflation does
 * nothing.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.phase1.NotificationAdapter
import com.fenlaza.pmobile3.constant.NotificationCentreType
import com.fenlaza.pmobile3.databinding.FragmentNotificationsScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_FIREBASE_CLOUD_MESSAGING_TOKEN
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.NotificationSettingViewModel
import com.fenlaza.pmobile3.viewmodels.profile.alerts.AlertSettingViewModel
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel

class NotificationsScreen : BaseFragment() {

    private var mBinding: FragmentNotificationsScreenBinding? = null
    /**
     * Lazy, so one adapter serves the fragment and keeps its state across observer updates.
     */
    private val mNotificationAdapter by lazy { NotificationAdapter() }

    private val mNotificationSettingVM: NotificationSettingViewModel by viewModels()
    private val mAlertSettingViewModel: AlertSettingViewModel by viewModels()
    private val mInboxViewModel: InboxViewModel by viewModels()
    private val digitalAssetWalletViewModel: DigitalAssetWalletViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentNotificationsScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    /**
     * The general settings load every time. The alert, inbox and wallet requests need the stored
     * messaging token and are skipped when it is empty or missing, so those observers get nothing
     * from this call.
     */
    private fun callOptionNotification() {
        mNotificationSettingVM.getUserSettingNotification()
        mNotificationSettingVM.getListSettingNotification()

        // With no attached context, none of the token-based requests are made.
        context?.let {
            val token = PrefUtil.getInstance(it).getValue(KEY_FIREBASE_CLOUD_MESSAGING_TOKEN, "")
            if (token != "") {
                // The alert load drives the shimmer through this callback while it runs.
                mAlertSettingViewModel.getListAlertSetting(
                    it,
                    token,
                    false
                ) { isShow -> showShimmer(isShow) }
                mInboxViewModel.getInboxSetting(token)
                digitalAssetWalletViewModel.getDigitalAssetNotificationSetting(token)
            }
        }
    }

    internal fun showShimmer(isShow: Boolean) {
        mBinding?.let {
            it.shimmerLayout.setShowShimmer(isShow)
            // INVISIBLE keeps the list's space in the layout so the shimmer and list don't shift
            // each other.
            it.rvListNotification.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before loads start and observers are added. LiveData sends its
        // latest value on observe, so results that arrive earlier are not lost.
        initRecyclerView()
        callOptionNotification()
        initObserve()
        initListener()
    }

    private fun initListener() {
        mBinding?.let {
            it.btnBack.setOnClickListener(this)
        }

        // Rows with no destination for their type ignore the tap.
        mNotificationAdapter.callbackNotification {
            val controller = findNavController()
            val navigateId = NotificationCentreType.getNavigateIdNotifySetting(it)
            if (navigateId != null) {
                controller.navigateWithAnim(navigateId)
            }
        }
    }

    /**
     * btnBack uses this fragment as its listener, so its clicks arrive here.
     */
    override fun onClick(v: View?) {
        super.onClick(v)

        when (v) {
            mBinding?.btnBack -> {
                // Routing through the dispatcher lets any registered back callbacks run before the
                // screen is popped.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun initRecyclerView() {
        mBinding?.let {
            it.rvListNotification.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.rvListNotification.adapter = mNotificationAdapter
        }
    }

    private fun initObserve() {
        // Each emission replaces the whole category list.
        mNotificationSettingVM.mListNotificationsLiveData.observe(viewLifecycleOwner) {
            mNotificationAdapter.setData(it)
        }

        mAlertSettingViewModel.mListAlertLiveData.observe(viewLifecycleOwner) {
            // Only the first alert setting counts. An empty list turns ALERTS off, and a first
            // entry with value true turns it on.
            val alertSetting = it.getOrNull(0)
            if (alertSetting != null && alertSetting.value) {
                mNotificationAdapter.updateNotify(true, NotificationCentreType.ALERTS)
            } else {
                mNotificationAdapter.updateNotify(false, NotificationCentreType.ALERTS)
            }

        }

        mNotificationSettingVM.mUserSettingNotificationLiveData.observe(viewLifecycleOwner) {
            // Only successful results update the adapter. Loading and error states are ignored.
            it.handleSuccessResult { data ->
                mNotificationAdapter.updateUserSetting(data)
            }
        }

        mInboxViewModel.mInboxSettingsLiveData.observe(viewLifecycleOwner) {
            it.handleResult(
                onSuccess = { data ->
                    mNotificationAdapter.updateNotify(data?.value == true, NotificationCentreType.INBOX)
                }
            )
        }

        digitalAssetWalletViewModel.getDigitalAssetsNotificationSettingLiveData().observe(
            viewLifecycleOwner
        ) {
            it.handleResult { data ->
                val isOn = (data?.walletNotificationSettings?.count {
                    it.value == true
                } ?: 0) > 0
                mNotificationAdapter.updateNotify(isOn, NotificationCentreType.WALLETS)
            }
        }

    }
}
