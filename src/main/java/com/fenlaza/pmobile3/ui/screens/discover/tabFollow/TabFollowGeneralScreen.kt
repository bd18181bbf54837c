/*
 * Hosts a fresh TabFollow in its child container, swapping one in on loadData or when a
 * create-profile-success result arrives and the user status call then succeeds. A server-down
 * overlay follows serverDownViewModel, and refreshDataAfterUnblockUser posts an empty
 * KEY_REFRESH_DATA_TAB_FOLLOW result on the activity's fragment manager.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentTabFollowGeneralBinding
import com.fenlaza.pmobile3.local.KEY_CREATE_PROFILE_SUCCESS_TO_FOLLOW_TAP
import com.fenlaza.pmobile3.local.KEY_REFRESH_DATA_TAB_FOLLOW
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel

class TabFollowGeneralScreen : BaseFragment() {
    companion object {
        fun newInstance() = TabFollowGeneralScreen()
    }

    private val mCommunityViewModel: CommunityViewModel by viewModels()
    /**
     * Null until onCreateView inflates it.
     */
    private var binding: FragmentTabFollowGeneralBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabFollowGeneralBinding.inflate(inflater)
        return binding?.root as View
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListenFragmentResult()
        initObsever()
    }

    private fun initObsever() {
        serverDownViewModel.serverDownLiveData.observe(viewLifecycleOwner) { isDown ->
            binding?.iclLayoutDownCommunity?.root?.visibility = if (isDown) View.VISIBLE else View.GONE
        }
    }

    private fun setListenFragmentResult() {
        // Registered on the activity's fragment manager rather than this fragment's, so results
        // set by other screens in the activity reach it; binding it to viewLifecycleOwner drops
        // the listener when the view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_CREATE_PROFILE_SUCCESS_TO_FOLLOW_TAP,
            viewLifecycleOwner
        ) { _, _ ->
            this.run {
                context?.apply {
                    // The child is replaced only after the user status call succeeds; without a
                    // context nothing is requested.
                    mCommunityViewModel.getUserStatus(
                        this, PrefUser.getUserId(),
                        callBackSuccess = {
                            replaceFragment()
                        })
                }
            }
        }
    }

    override fun loadData() {
        super.loadData()
        replaceFragment()
    }

    private fun replaceFragment() {
        childFragmentManager.beginTransaction().run {
            // Each call builds a new TabFollow and replaces any existing one, so its loaded state
            // starts over.
            replace(R.id.containerFollowGeneral, TabFollow.newInstance())
            commit()
        }
    }

    fun refreshDataAfterUnblockUser() {
        activity?.supportFragmentManager?.setFragmentResult(KEY_REFRESH_DATA_TAB_FOLLOW, bundleOf())
    }
}
