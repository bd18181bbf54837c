/*
 * Picks which child screen fills this tab's container and swaps it in. loadData fetches the user
 * status. An empty station ID leads to the profile-creation screen. Otherwise the user's group
 * list is requested, and the groupLiveData observer shows TabJoinGroup when that list is empty or
 * TabGroup when it has entries. The three child fragments are created lazily, once, and reused on
 * every swap. Results posted to the activity's fragment manager, in both directions, trigger
 * reloads between this tab and other screens.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.TypeTabGroupListCommunity
import com.fenlaza.pmobile3.databinding.FragmentTabFollowGeneralBinding
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_CQ_STATION_ID
import com.fenlaza.pmobile3.local.KEY_REFRESH_DATA_TAB_GROUP
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserStatusModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.BeginCreateCommunityProfile
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.discover.conversation.group.GroupListViewModel

class TabGroupGeneral : BaseFragment() {
    companion object {
        const val TAG_GROUP = "TAG_GROUP"

        fun newInstance() = TabGroupGeneral()
    }

    private var binding: FragmentTabFollowGeneralBinding? = null
    private val mCommunityViewModel: CommunityViewModel by viewModels()
    private val mGroupViewModel: GroupListViewModel by viewModels()
    /**
     * Lazy so each child is built only on first use; later replaces put back the same instance.
     */
    private val fragmentRegisterUser by lazy { BeginCreateCommunityProfile.newInstance("GROUP") }
    private val fragmentGroupJoin by lazy { TabJoinGroup() }
    private val fragmentGroup by lazy { TabGroup() }

    override fun loadData() {
        super.loadData()
        // A null or empty station ID means the user has no community profile yet, so false is
        // passed and registration shows.
        getUserStatus { userStatus -> replaceFragment(!userStatus.cqStationID.isNullOrEmpty()) }
    }

    fun getUserStatus(callBackSuccess: ((UserStatusModel) -> Unit)? = null) {
        // With no context, such as when detached, no request is made and the callback never runs.
        context?.let {
            mCommunityViewModel.getUserStatus(
                context = it,
                userID = PrefUser.getUserId(),
                callBackSuccess = { userStatus -> callBackSuccess?.invoke(userStatus) },
                isShowProgress = false,
                onLoading = { isShow -> showShimmerLoading(isShow) }
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentTabFollowGeneralBinding.inflate(inflater)
        // Stored in a nullable field so async callbacks can skip view work via binding?.
        this.binding = binding
        return binding.root
    }

    fun getCQUserId(): String {
        // Falls back to an empty string when nothing is stored.
        return PrefUtil.getInstance().getValue(KEY_CQ_STATION_ID, "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserve()
        initFragmentListener()
    }

    private fun showShimmerLoading(isShow: Boolean) {
        binding?.let {
            // Starting a load clears the server-down flag, which hides the down layout through the
            // observer in initObserve.
            if (isShow) serverDownViewModel.setServerDown(false)
            it.layoutShimmer.root.setShowShimmer(isShow)
        }
    }

    private fun initFragmentListener() {
        // Registered on the activity's manager so any screen posting this key can trigger a
        // recheck; viewLifecycleOwner drops the listener with the view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_LOAD_DATA_GROUP",
            viewLifecycleOwner
        ) { _, _ -> checkGroupJoined() }
    }

    private fun initObserve() {
        serverDownViewModel.serverDownLiveData.observe(viewLifecycleOwner) { isServerDown ->
            binding?.iclLayoutDownCommunity?.root?.visibility =
                if (isServerDown) View.VISIBLE else View.GONE
        }

        mGroupViewModel.groupLiveData.observe(viewLifecycleOwner) { result ->
            result.handleResult(
                onRetry = {
                    val currentFragment =
                        childFragmentManager.findFragmentById(R.id.containerFollowGeneral)

                    if (currentFragment is TabGroup) {
                        checkGroupJoined()
                    }
                },
                // A user in no group is offered groups to join; otherwise the groups' posts show.
                onSuccess = { data ->
                    if (isAdded) childFragmentManager.beginTransaction().replace(R.id.containerFollowGeneral,
                        if (data?.response.isNullOrEmpty()) fragmentGroupJoin else fragmentGroup).commitAllowingStateLoss()
                })
        }
    }

    private fun checkGroupJoined() {
        // Asks for page 1 of the YOUR_GROUP list; the outcome arrives through groupLiveData, not a
        // return value.
        mGroupViewModel.getSuggestedGroupList(TypeTabGroupListCommunity.YOUR_GROUP.value, 1)
    }

    fun replaceFragment(isUserValid: Boolean) {
        // Guards against child transactions after the fragment is removed.
        if (!isAdded) return

        childFragmentManager.beginTransaction().apply {
            // Invalid users get registration at once; valid users wait for the group list before
            // any swap.
            if (!isUserValid) {
                replace(R.id.containerFollowGeneral, fragmentRegisterUser)
                commitAllowingStateLoss()
            } else {
                checkGroupJoined()
            }
        }
    }

    fun refreshDataAfterUnblockUser() {
        // Posts an empty bundle so activity-level listeners for this key reload.
        activity?.supportFragmentManager?.setFragmentResult(KEY_REFRESH_DATA_TAB_GROUP, bundleOf())
    }

    fun refreshGroupData() {
        getUserStatus { userStatus ->
            val cqUserID = userStatus.cqStationID

            replaceFragment(!cqUserID.isNullOrEmpty())

            // Only users with a station ID also request the group list and signal listeners for
            // KEY_REFRESH_DATA_TAB_GROUP.
            if (!cqUserID.isNullOrEmpty()) {
                checkGroupJoined()
                activity?.supportFragmentManager?.setFragmentResult(
                    KEY_REFRESH_DATA_TAB_GROUP,
                    bundleOf()
                )
            }
        }
    }
}
