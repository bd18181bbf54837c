/*
 * Rows come from NotificationSettingViewModel and unread counts from InboxViewModel. Both are
 * requested in onResume and arrive through separate LiveData, in either order. mListNotification
 * keeps the rows last given to the adapter, so updateCounts can match each count to a row
 * position. A row tap navigates to the destination that NotificationCentreType.getNavigateId
 * returns for its type.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.phase1.NotificationCentreAdapter
import com.fenlaza.pmobile3.constant.NotificationCentreType
import com.fenlaza.pmobile3.databinding.FragmentNotificationsScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.AlertCountModel
import com.fenlaza.pmobile3.model.responseapimodel.NotificationCentreModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.NotificationSettingViewModel
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel

/**
 * The notification centre: one row per kind of notification the user can get (alerts, community
 * activities, inbox, wallets), each with its unread count; a tap opens that kind's list.
 */
class NotificationCentreScreen : BaseFragment() {

    private var mBinding: FragmentNotificationsScreenBinding? = null
    private val mNotificationCentreAdapter by lazy { NotificationCentreAdapter() }
    private val mNotificationSettingVM: NotificationSettingViewModel by viewModels()
    private val mInboxViewModel: InboxViewModel by viewModels()

    /**
     * Empty until the first rows arrive, so counts received before then update no row.
     */
    private var mListNotification: List<NotificationCentreModel> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentNotificationsScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.let {
            it.rvListNotification.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            it.rvListNotification.adapter = mNotificationCentreAdapter
            it.btnBack.setOnClickListener(this)
        }
        mNotificationCentreAdapter.setCallback { type ->
            findNavController().navigateWithAnim(NotificationCentreType.getNavigateId(type))
        }
        mNotificationSettingVM.mListNotificationsLiveData.observe(viewLifecycleOwner) {
            mListNotification = it
            mNotificationCentreAdapter.setData(it)
            // New rows replace the adapter's data, so the last known counts are applied again.
            // Without this, counts that arrived before the rows would not show.
            mInboxViewModel.mAlertCountLiveData.value?.let { count -> updateCounts(count) }
        }
        mInboxViewModel.mAlertCountLiveData.observe(viewLifecycleOwner) {
            updateCounts(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // The rows depend on the login state and the counts on what was read since, so both are
        // asked for again each time the screen comes back.
        mNotificationSettingVM.getListSettingNotification()
        context?.let { mInboxViewModel.getAlertAndInboxCount(it) }
    }

    private fun updateCounts(count: AlertCountModel) {
        mListNotification.forEachIndexed { position, item ->
            val notifyCount = when (item.notifyType) {
                // Alerts add the price, order and account counts, each null taken as 0. For
                // example, price 2, order null and account 1 give 3.
                NotificationCentreType.ALERTS -> (count.price ?: 0) + (count.order ?: 0) + (count.account ?: 0)
                // Inbox adds announcements and inbox messages in the same way; every other type
                // gets null.
                NotificationCentreType.INBOX -> (count.announcement ?: 0) + (count.inbox ?: 0)
                else -> null
            }
            // Positions come from mListNotification, the same list last passed to setData, so each
            // count lands on its own row.
            mNotificationCentreAdapter.updateNotifyCount(notifyCount, position)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == mBinding?.btnBack) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
