/*
 * Fragment that lists setting titles, opens the matching settings screen when one is tapped, and
 * offers logout and a debug log sender. onCreateView inflates the binding. onViewCreated then
 * wires the recycler view, the click listeners and the observers, in that order. The view model's
 * list LiveData feeds the adapter. A tapped title is matched against localized titles from
 * SettingsTitleItem to pick a navigation action. Logout first asks for confirmation, then either
 * restarts the app at once or logs the account out first, depending on connectivity. The binding
 * is cleared in onDestroyView, so every access to it goes through safe calls.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.setting

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.BuildConfig
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.MeSettingCommonAdapter
import com.fenlaza.pmobile3.constant.SettingsTitleItem
import com.fenlaza.pmobile3.databinding.FragmentMeSettingsCommonBinding
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.restartApp
import com.fenlaza.pmobile3.extensions.setVersionApp
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.ProgressDialogApiRequest
import com.fenlaza.pmobile3.ui.common.showDialogConfirmData
import com.fenlaza.pmobile3.utils.deleteFileLog
import com.fenlaza.pmobile3.utils.sendLogToEmail
import com.fenlaza.pmobile3.viewmodels.login.LoginViewModel
import com.fenlaza.pmobile3.viewmodels.profile.settings.MeSettingsCommonViewModel
import com.fenlaza.pmobile3.viewmodels.settings.SettingsViewModel

class MeSettingsCommon : BaseFragment() {

    private var mMeSettingsCommonBinding: FragmentMeSettingsCommonBinding? = null

    private val mMeSettingsCommonAdapter by lazy { MeSettingCommonAdapter() }
    /**
     * Built directly rather than through a ViewModel provider, so it is an ordinary object held by
     * this fragment instance.
     */
    private val mMeSettingsCommonViewModel by lazy { MeSettingsCommonViewModel() }
    private val mLoginViewModel by viewModels<LoginViewModel>()
    /**
     * Scoped to the host activity, so its state is shared with other fragments of that activity.
     */
    private val settingViewModel: SettingsViewModel by activityViewModels()
    private var dialogGlobal: Dialog? = null

    private var listTitle: ArrayList<String> = ArrayList()
    private var isFirstLaunch = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mMeSettingsCommonBinding = FragmentMeSettingsCommonBinding.inflate(inflater)
        return mMeSettingsCommonBinding?.root
    }

    override fun loadData() {
        super.loadData()
        context?.let {
            mMeSettingsCommonViewModel.initData(it)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        initListener()
        initObserver()
        initView()

        // The first view creation skips loadData here. Each later recreation of the view on the
        // same fragment instance, such as returning from a pushed screen, reloads the list.
        if (isFirstLaunch) {
            isFirstLaunch = false
        } else {
            loadData()
        }
    }

    private fun initView() {
        mMeSettingsCommonBinding?.tvNameVersionApp?.setVersionApp()
        // Shown only when the HTTP_LOGGING build flag is true; otherwise the layout's own
        // visibility is kept.
        if (BuildConfig.HTTP_LOGGING) mMeSettingsCommonBinding?.tvSendLog?.visibility = View.VISIBLE
    }

    private fun initObserver() {
        // Observing with viewLifecycleOwner removes this observer when the view is destroyed, and
        // onViewCreated adds a fresh one each time the view is rebuilt.
        mMeSettingsCommonViewModel.listItemLiveData.observe(viewLifecycleOwner) {
            listTitle = it
            mMeSettingsCommonAdapter.setListRealizedPL(it)
        }
    }

    private fun setupRecyclerView() {
        mMeSettingsCommonBinding?.apply {
            rvMeSettingCommon.apply {
                layoutManager = LinearLayoutManager(this@MeSettingsCommon.context)
                adapter = mMeSettingsCommonAdapter
            }
        }

        // Loading shows a progress dialog over the activity; any other state, whether success or
        // error, dismisses it.
        settingViewModel.isAskPassWorkLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Resource.Loading -> ProgressDialogApiRequest.showProgressDialog(requireActivity())
                else -> ProgressDialogApiRequest.dismissProgressDialog()
            }
        }
    }

    private fun onBackToProfileMeScreen() {
        // Pops back to the dashboard destination without removing it, so every screen above it is
        // dropped.
        findNavController().popBackStack(R.id.dashBoardScreen, false)
    }

    private fun alertLogOutDialog() {
        // Kept so dismissDialogFromAppsFlyers can close it later; stays null when there is no
        // context.
        dialogGlobal = context?.let {
            it.showDialogConfirmData(
                msg = it.getString(R.string.areYouSureWantToLogOutAppLabel),
                getString(R.string.okLabel)
            ) {
                // Runs before either logout path, so it happens whether or not the network is
                // available.
                settingViewModel.setCheckHomeCallDoneWhenLogout()
                activity?.let { activity ->
                    if (!activity.isNetworkAvailable()) {
                        logout(activity)
                    } else {
                        mLoginViewModel.logOutAccount(activity) { logout(activity) }
                    }
                }
            }
        }
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    /**
     * Does nothing when activity is null.
     */
    internal fun logout(activity: Activity?) {
        activity?.restartApp()
    }

    private fun initListener() {
        mMeSettingsCommonBinding?.imgBack?.setOnClickListener {
            onBackToProfileMeScreen()
        }

        mMeSettingsCommonBinding?.btnLogout?.setOnClickListener {
            alertLogOutDialog()
        }

        // Localized titles are rebuilt on each tap and compared to the tapped string; a title that
        // matches no case does nothing. The second callback argument is ignored.
        mMeSettingsCommonAdapter.setCallback { itemTitle: String, _ ->
            context?.let { context ->
                when (itemTitle) {
                    SettingsTitleItem.getTitle(context, SettingsTitleItem.GENERAL_SETTING.value) -> {
                        findNavController().navigateWithAnim(R.id.toMeSettingGeneralScreen)
                    }
                    SettingsTitleItem.getTitle(context, SettingsTitleItem.ACCOUNT_SECURITY_SETTING.value) -> {
                        findNavController().navigateWithAnim(R.id.toMeSettingAccountSecurityScreen)
                    }
                    SettingsTitleItem.getTitle(context, SettingsTitleItem.DIGITAL_TOKEN_SETTING.value) -> {
                        findNavController().navigateWithAnim(R.id.toMeSettingPoemsDigitalToken)
                    }
                    SettingsTitleItem.getTitle(context, SettingsTitleItem.WATCHLIST_SETTING.value) -> {
                        findNavController().navigateWithAnim(R.id.toSettingDashBoardGraph)
                    }
                    SettingsTitleItem.getTitle(context, SettingsTitleItem.NOTIFICATION.value) -> {
                        findNavController().navigateWithAnim(R.id.toNotificationScreen)
                    }
                    SettingsTitleItem.getTitle(context, SettingsTitleItem.CALENDAR_SETTING.value) -> {
                        findNavController().navigateWithAnim(R.id.toCalendarSetting)
                    }
                    SettingsTitleItem.getTitle(context, SettingsTitleItem.NEWS_SETTING.value) -> {
                        findNavController().navigateWithAnim(R.id.goToNewsSetting)
                    }
                    SettingsTitleItem.getTitle(context, SettingsTitleItem.COMMUNITY.value) -> {
                        findNavController().navigateWithAnim(R.id.goToCommunitySetting)
                    }
                }
            }
        }

        mMeSettingsCommonBinding?.tvSendLog?.setOnClickListener {
            context?.let {
                // The send is requested first and the log file is deleted right after, in the same
                // click.
                sendLogToEmail(it)
                deleteFileLog(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone but the fragment may live on, so the binding is released here; later
        // safe calls on it simply do nothing.
        mMeSettingsCommonBinding = null
    }

}
