/*
 * Shows the message notification rows and a master switch, and sends each change to the server.
 * loadData asks the view model for the local rows and for the user's server settings. The rows
 * reach the adapter through mMessageSettingLiveData; when the server settings arrive, they are
 * written into those same row objects before the adapter and the master switch are refreshed. A
 * row toggle sends one flag and updates that row in its callback, while a master-switch tap sets
 * every row at once and sends the ALL_NOTIFY flag.
 */
package com.fenlaza.pmobile3.ui.screens.discover.conversation.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.phase1.NotificationSettingAdapter
import com.fenlaza.pmobile3.constant.NotificationSettingFlag
import com.fenlaza.pmobile3.databinding.FragmentConversationSettingScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.KEY_FIREBASE_CLOUD_MESSAGING_TOKEN
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.profiles.notifications.CommunityNotificationSettingScreen
import com.fenlaza.pmobile3.viewmodels.profile.NotificationSettingViewModel

class ConversationSettingScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; every access goes through ?. so calls made
     * after the view is gone do nothing.
     */
    private var mBinding: FragmentConversationSettingScreenBinding? = null
    private val mNotificationSettingAdapter: NotificationSettingAdapter by lazy { NotificationSettingAdapter() }
    private val mNotificationSettingVM: NotificationSettingViewModel by viewModels()

    override fun loadData() {
        super.loadData()
        activity?.run {
            // Both requests are skipped when the fragment has no activity; inside run, this is the
            // activity.
            mNotificationSettingVM.getListMessageSetting(this)
            mNotificationSettingVM.getUserSettingNotification()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentConversationSettingScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListener()
        initObserver()
        setDataRecyclerView()
    }

    private fun setDataRecyclerView() {
        mBinding?.rvMessageSetting?.adapter = mNotificationSettingAdapter
    }

    private fun initListener() {
        mBinding?.run {
            iclStatusBar.tvNotifyTitle.text = getString(R.string.messages)
            // The back button and the switch both route their taps to this fragment's onClick.
            iclStatusBar.btnBack.setOnClickListener(this@ConversationSettingScreen)
            iclStatusBar.swSetting.setOnClickListener(this@ConversationSettingScreen)

            // The adapter reports a toggled row's new state, its flag and its position. The
            // request carries that flag, merged by getRequestSettings with the adapter's current
            // settings, and the lambda returns isChecked to the adapter.
            mNotificationSettingAdapter.setCallback { isChecked, flag, position ->
                context?.run {
                    mNotificationSettingVM.updateSettingNotification(
                        PrefUtil.getInstance(this)
                            .getValue(KEY_FIREBASE_CLOUD_MESSAGING_TOKEN, ""),
                        CommunityNotificationSettingScreen.getRequestSettings(
                            isChecked,
                            flag,
                            mNotificationSettingAdapter.getNotifySetting()
                        )
                    ) {
                        // isChecked is the row's new state, as the adapter hands it and the
                        // request above sends it: the row shows it, and the master switch is on
                        // only when every row is on.
                        val rows = mNotificationSettingVM.mMessageSettingLiveData.value
                        // Example: direct is on and group is off, and group at position 1 is
                        // turned on. Index 0 gives true and index 1 takes isChecked, which is
                        // true, so the switch turns on. With no rows loaded, the switch just
                        // follows isChecked.
                        iclStatusBar.swSetting.setCheckedNotToggle(
                            rows?.withIndex()?.all { (index, item) ->
                                if (index == position) isChecked else item.isEnable == true
                            } ?: isChecked
                        )
                        // The toggled row itself changes only here, inside the callback passed to
                        // the update.
                        mNotificationSettingAdapter.updateSettings(
                            position, isChecked
                        )
                    }
                }
                isChecked
            }
        }
    }

    private fun initObserver() {
        mNotificationSettingVM.mMessageSettingLiveData.observe(viewLifecycleOwner) { notifySettingList ->
            mNotificationSettingAdapter.setData(notifySettingList)
        }
        mNotificationSettingVM.mUserSettingNotificationLiveData.observe(viewLifecycleOwner) {
            it.handleResult { response ->
                val settings = response?.data
                val data = mNotificationSettingVM.mMessageSettingLiveData.value
                // A server result that arrives before the local rows are loaded is not applied to
                // them.
                if (settings != null && data.isNullOrEmpty().not()) {
                    // The message rows take the server's direct and group message flags.
                    data?.forEach { item ->
                        item.isEnable = when (item.notifyNameFlag) {
                            NotificationSettingFlag.DIRECT_MESSAGE.flag -> settings.isDirectMessageNotify
                            NotificationSettingFlag.GROUP_MESSAGE.flag -> settings.isGroupMessageNotify
                            else -> false
                        }
                    }
                    data?.let { list -> mNotificationSettingAdapter.setData(list) }
                    val isShow =
                        data?.all { notificationSetting -> notificationSetting.isEnable == true }
                    // isShow is null only when data is null, which the check above excludes; ==
                    // true turns it into a plain Boolean.
                    initUISettingAll(isShow == true)
                }
            }
        }
    }

    private fun initUISettingAll(isAllNotify: Boolean) {
        // The switch toggles itself on a tap (see onClick); a state set from here is drawn only this way.
        mBinding?.iclStatusBar?.swSetting?.setCheckedNotToggle(isAllNotify)
    }
    override fun onClick(view: View?) {
        super.onClick(view)
        mBinding?.run {
            when (view) {
                iclStatusBar.btnBack -> activity?.onBackPressedDispatcher?.onBackPressed()
                iclStatusBar.swSetting -> {
                    // The switch has already toggled when onClick runs, so isChecked is the state
                    // the user chose. The rows change before the request is sent, and nothing
                    // waits for its reply.
                    mNotificationSettingAdapter.setAllVisibleSettings(
                        iclStatusBar.swSetting.isChecked,
                        isMsgExist = true
                    )
                    context?.run {
                        mNotificationSettingVM.updateSettingNotification(
                            PrefUtil.getInstance(this)
                                .getValue(KEY_FIREBASE_CLOUD_MESSAGING_TOKEN, ""),
                            CommunityNotificationSettingScreen.getRequestSettings(
                                iclStatusBar.swSetting.isChecked,
                                NotificationSettingFlag.ALL_NOTIFY.flag,
                                mNotificationSettingAdapter.getNotifySetting()
                            ),
                        )
                    }
                }
            }
        }
    }

    companion object {
        fun openFragment(oldFragment: Fragment) {
            oldFragment.findNavController().navigateWithAnim(R.id.conversationSetting)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here to stop holding the
        // destroyed view.
        mBinding = null
    }

}
