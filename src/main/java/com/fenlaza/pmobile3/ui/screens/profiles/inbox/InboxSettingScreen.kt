package com.fenlaza.pmobile3.ui.screens.profiles.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.AlertInboxAdapter
import com.fenlaza.pmobile3.databinding.FragmentAlertSettingScreenBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_FIREBASE_CLOUD_MESSAGING_TOKEN
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.InboxSetting
import com.fenlaza.pmobile3.model.InboxSettingModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel

/**
 * The inbox push settings (R.id.toInboxSetting): the inbox switch and, under it, one switch per
 * message type as its child rows (AlertInboxAdapter).
 */
class InboxSettingScreen : BaseFragment() {
    private var mBinding: FragmentAlertSettingScreenBinding? = null
    private val mInboxViewModel by viewModels<InboxViewModel>()
    private val settingAdapter by lazy { AlertInboxAdapter() }

    private val notificationToken: String
        get() = context?.let { PrefUtil.getInstance(it).getValue(KEY_FIREBASE_CLOUD_MESSAGING_TOKEN, "") }.orEmpty()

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
        mInboxViewModel.mInboxSettingsLiveData.observe(viewLifecycleOwner) {
            it.handleResult(isShowProgress = false, onSuccess = { setting ->
                setting?.let { inbox ->
                    settingAdapter.setList(toRows(inbox))
                    settingAdapter.setCallback { _, value, messageType -> updateSetting(inbox, value, messageType) }
                }
            })
        }
    }

    /** One row: the inbox switch (no message type), its message types' switches inside it. */
    private fun toRows(inbox: InboxSettingModel): ArrayList<InboxSetting> =
        arrayListOf(InboxSetting(inbox.key, inbox.display, inbox.value, "", inbox.subSettings))

    /** The inbox switch is sent with no message type; a message type's switch names its type. */
    private fun updateSetting(inbox: InboxSettingModel, value: Boolean, messageType: String) {
        val ctx = activity ?: return
        val isInboxSwitch = messageType.isEmpty()
        mInboxViewModel.updateInboxSetting(
            ctx,
            settingKey = inbox.key.orEmpty(),
            settingValue = value,
            messageType = messageType,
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
