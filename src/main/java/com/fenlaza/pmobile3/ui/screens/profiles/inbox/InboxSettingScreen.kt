package com.fenlaza.pmobile3.ui.screens.profiles.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.AlertSettingAdapter
import com.fenlaza.pmobile3.constant.MeAlertSetting
import com.fenlaza.pmobile3.databinding.FragmentAlertSettingScreenBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.AlertSetting
import com.fenlaza.pmobile3.model.InboxSettingModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel

/**
 * The inbox push settings (R.id.toInboxSetting): the inbox switch and, under it, one switch per
 * message type, drawn like the alert settings.
 */
class InboxSettingScreen : BaseFragment() {
    private var mBinding: FragmentAlertSettingScreenBinding? = null
    private val mInboxViewModel by viewModels<InboxViewModel>()
    private val settingAdapter by lazy { AlertSettingAdapter() }

    private val notificationToken: String
        get() = context?.let { PrefUtil.getInstance(it).getValue("KEY_FIREBASE_CLOUD_MESSAGING_TOKEN", "") }.orEmpty()

    override fun loadData() {
        super.loadData()
        // Without a messaging token there is nothing to read, as on the alert settings.
        if (notificationToken != "") mInboxViewModel.getInboxSetting(notificationToken, ::showShimmerLoading)
    }

    private fun showShimmerLoading(shouldShow: Boolean) {
        mBinding?.let {
            it.layoutShimmer.root.setShowShimmer(shouldShow)
            it.rvAlertSetting.visibility = if (!shouldShow) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return FragmentAlertSettingScreenBinding.inflate(inflater).also { mBinding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.rvAlertSetting?.apply {
            adapter = settingAdapter
            layoutManager = LinearLayoutManager(context)
        }
        settingAdapter.setCallBackPress { activity?.onBackPressedDispatcher?.onBackPressed() }
        mInboxViewModel.mInboxSettingsLiveData.observe(viewLifecycleOwner) {
            it.handleResult(isShowProgress = false, onSuccess = { setting ->
                setting?.let { inbox ->
                    settingAdapter.setList(toRows(inbox))
                    settingAdapter.setCallback { key, value -> updateSetting(inbox, key, value) }
                }
            })
        }
    }

    /** The inbox switch first, then its message types; these follow the inbox switch. */
    private fun toRows(inbox: InboxSettingModel): ArrayList<AlertSetting> {
        val rows = arrayListOf(
            AlertSetting(inbox.display, inbox.key, null, inbox.value, MeAlertSetting.TITLE_PAGE_TYPE.viewType, isShow = true)
        )
        inbox.subSettings?.forEach { sub ->
            rows.add(
                AlertSetting(
                    sub.display, sub.key, null, inbox.value && sub.value,
                    MeAlertSetting.SETTING_TYPE.viewType, isShow = inbox.value
                )
            )
        }
        return rows
    }

    /** The inbox switch is sent with no message type; a message type's switch names its type. */
    private fun updateSetting(inbox: InboxSettingModel, key: String, value: Boolean) {
        val ctx = activity ?: return
        val isInboxSwitch = key == inbox.key
        mInboxViewModel.updateInboxSetting(
            ctx,
            settingKey = inbox.key.orEmpty(),
            settingValue = value,
            messageType = if (isInboxSwitch) "" else key,
            notificationToken = notificationToken
        ) {
            // The rows under the inbox switch are redrawn from the stored settings.
            if (isInboxSwitch) mInboxViewModel.getInboxSetting(notificationToken, ::showShimmerLoading)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
