/*
 * Shows the community notification settings as a list of per-type toggles under a master switch,
 * and sends every change to the server. When data loads it fetches the setting list and message
 * settings, and on each resume it fetches the user's saved state while a shimmer is shown. The
 * user-setting observer copies each saved flag onto the matching list item and sets the master
 * switch. Toggling a row or the master switch builds a request with getRequestSettings from the
 * adapter's current settings and sends it with the messaging token from PrefUtil. Dummy accounts
 * get a register warning and nothing is sent.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.phase1.NotificationSettingAdapter
import com.fenlaza.pmobile3.constant.NotificationSettingFlag
import com.fenlaza.pmobile3.databinding.FragmentCommunityNotificationSettingScreenBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_FIREBASE_CLOUD_MESSAGING_TOKEN
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.DataUserSettingModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.profile.NotificationSettingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CommunityNotificationSettingScreen : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every access uses ?. so callbacks that
     * arrive after the view is gone do nothing.
     */
    private var mBinding: FragmentCommunityNotificationSettingScreenBinding? = null
    /**
     * Created lazily once per fragment instance, so it outlives view recreation and keeps its data
     * and callback.
     */
    private val mNotificationSettingAdapter: NotificationSettingAdapter by lazy {
        NotificationSettingAdapter()
    }
    private val mNotificationSettingVM: NotificationSettingViewModel by viewModels()
    /**
     * Shared at activity scope; here it is only used to check for a dummy account.
     */
    private val mCommunityViewModel: CommunityViewModel by activityViewModels()

    override fun loadData() {
        super.loadData()
        // Both lists are requested only while the fragment has a context.
        context?.let {
            mNotificationSettingVM.getListNotificationSetting(it)
            mNotificationSettingVM.getListMessageSetting(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the toggles are refreshed each time the screen comes back; the
        // callback gets true while loading and false when done.
        mNotificationSettingVM.getUserSettingNotification {
            showShimmerLoading(it)
        }
    }

    private fun showShimmerLoading(isShow: Boolean) {
        // Switches to the main thread before touching views; the scope is not tied to the
        // lifecycle, so the binding null check is what protects a destroyed view.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                val mCommunityShimmerTitle = layoutShimmer.root
                mCommunityShimmerTitle.setShowShimmer(isShow)
                // The list is shown exactly when the shimmer is hidden.
                rvAlertSetting.isVisible = !isShow
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentCommunityNotificationSettingScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        setDataRecyclerView()
        initObserver()
    }

    private fun initListener() {
        mBinding?.apply {
            iclStatusBar.tvNotifyTitle.text = getString(R.string.communityActivitiesLabel)
            iclStatusBar.btnBack.setOnClickListener(this@CommunityNotificationSettingScreen)
            iclStatusBar.swSetting.setOnClickListener(this@CommunityNotificationSettingScreen)

            // For a dummy account the callback returns the opposite of isChecked, otherwise
            // isChecked itself; for a real account the return happens right away, before the
            // update request finishes.
            mNotificationSettingAdapter.setCallback { isChecked, notificationType, position ->
                if(mCommunityViewModel.checkAccountDummy()) {
                    showDialogWarningRegister()
                    return@setCallback !isChecked
                } else {
                    context?.let {
                        mNotificationSettingAdapter.getListNotifySettings()
                        mNotificationSettingVM.updateSettingNotification(
                            PrefUtil.getInstance(it).getValue(KEY_FIREBASE_CLOUD_MESSAGING_TOKEN, ""),
                            getRequestSettings(
                                isChecked,
                                notificationType,
                                mNotificationSettingAdapter.getNotifySetting(),
                            ),
                            {
                                // Runs after the update call; it recounts checked rows so the
                                // master switch reflects them, e.g. turning off the last enabled
                                // row gives 0 and unchecks the switch.
                                val countItemChecked = mNotificationSettingVM.getCountItemChecked(
                                    mNotificationSettingAdapter.getListNotifySettings(),
                                )
                                initUISettingAll(countItemChecked > 0)
                                mNotificationSettingAdapter.notifyItemChanged(position)
                            }
                        )
                    }

                    return@setCallback isChecked
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when (v) {
                iclStatusBar.btnBack -> {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }

                // For a real account, the master switch is flipped here in code and its new state
                // is used both in the request and to show or hide the rows.
                iclStatusBar.swSetting -> {
                    if(mCommunityViewModel.checkAccountDummy()) {
                        showDialogWarningRegister()
                    } else {
                        context?.let {
                            iclStatusBar.swSetting.isChecked = !iclStatusBar.swSetting.isChecked
                            // ALL_NOTIFY has no branch of its own in getRequestSettings, so it
                            // reaches the else branch, which sets five flags at once but leaves
                            // the event flag unchanged.
                            mNotificationSettingVM.updateSettingNotification(
                                PrefUtil.getInstance(it).getValue(KEY_FIREBASE_CLOUD_MESSAGING_TOKEN, ""),
                                getRequestSettings(
                                    iclStatusBar.swSetting.isChecked,
                                    NotificationSettingFlag.ALL_NOTIFY.flag,
                                    mNotificationSettingAdapter.getNotifySetting(),
                                )
                            )
                            // Rows are shown or hidden to match the switch, without a message
                            // section.
                            mNotificationSettingAdapter.setAllVisibleSettings(
                                isVisible = iclStatusBar.swSetting.isChecked,
                                isMsgExist =  false,
                                isCommunityNotificationSetting = true
                            )
                        }
                    }
                }
            }
        }
    }

    private fun initObserver() {
        // Every new list replaces the adapter's data.
        mNotificationSettingVM.mNotificationSettingLiveData.observe(viewLifecycleOwner) {
            mNotificationSettingAdapter.setData(it)
        }

        mNotificationSettingVM.mUserSettingNotificationLiveData.observe(viewLifecycleOwner) {
            // Errors from the fetch are shown only to real accounts.
            val isNotDummy = !mCommunityViewModel.checkAccountDummy()
            it.handleResult(isShowError = isNotDummy) { response ->
                response?.data?.apply {
                    // Only post, tag and comment count for the master switch; group message and
                    // event do not.
                    initUISettingAll(isPostNotify || isTagNotify || isCommentNotify)
                    // Items of the already loaded list are changed in place and then pushed to the
                    // adapter again. If that list has not arrived yet, only the master switch is
                    // updated. Flags with no branch here, such as direct message, become false.
                    mNotificationSettingVM.mNotificationSettingLiveData.value?.apply {
                        forEach { notification ->
                            notification.isEnable = when(notification.notifyNameFlag) {
                                NotificationSettingFlag.POST_NOTIFY.flag -> isPostNotify
                                NotificationSettingFlag.TAG_NOTIFY.flag -> isTagNotify
                                NotificationSettingFlag.COMMENT_NOTIFY.flag -> isCommentNotify
                                NotificationSettingFlag.GROUP_MESSAGE.flag -> isGroupMessageNotify
                                NotificationSettingFlag.EVENT_NOTIFY.flag -> isEventNotify
                                else -> false
                            }
                        }

                        mNotificationSettingAdapter.setData(this)
                    }
                }
            }
        }
    }

    /**
     * A null value unchecks the switch.
     */
    private fun initUISettingAll(allNotify: Boolean?) {
        mBinding?.iclStatusBar?.apply {
            swSetting.isChecked = allNotify ?: false
        }
    }

    private fun setDataRecyclerView() {
        mBinding?.rvAlertSetting?.apply {
            adapter = mNotificationSettingAdapter
        }
    }

    companion object {
        /**
         * Copies the current settings and changes only the field named by notifyType, e.g.
         * TAG_NOTIFY with isChecked false gives a copy with isTagNotify false and every other
         * field kept. Any unmatched type sets direct message, group message, post, tag and comment
         * together. When data is null, a default DataUserSettingModel is returned instead, so the
         * result is never null.
         */
        fun getRequestSettings(
            isChecked: Boolean,
            notifyType: String,
            data: DataUserSettingModel?
        ): DataUserSettingModel {
            return when (notifyType) {
                NotificationSettingFlag.POST_NOTIFY.flag -> {
                    data?.copy(isPostNotify = isChecked)
                }
                NotificationSettingFlag.TAG_NOTIFY.flag -> {
                    data?.copy(isTagNotify = isChecked)
                }
                NotificationSettingFlag.COMMENT_NOTIFY.flag -> {
                    data?.copy(isCommentNotify = isChecked)
                }
                NotificationSettingFlag.DIRECT_MESSAGE.flag -> {
                    data?.copy(isDirectMessageNotify = isChecked)
                }
                NotificationSettingFlag.GROUP_MESSAGE.flag -> {
                    data?.copy(isGroupMessageNotify = isChecked)
                }
                NotificationSettingFlag.EVENT_NOTIFY.flag -> {
                    data?.copy(isEventNotify = isChecked)
                }

                else -> {
                    data?.copy(
                        isDirectMessageNotify = isChecked,//message
                        isGroupMessageNotify = isChecked,
                        isPostNotify = isChecked,
                        isTagNotify = isChecked,
                        isCommentNotify = isChecked,
                    )
                }
            } ?: return DataUserSettingModel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding, because the fragment can live on after its view is destroyed.
        mBinding = null
    }
}
