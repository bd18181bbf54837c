/*
 * Shows the prompt to start creating a community profile. newInstance stores a tab name in the
 * arguments. onViewCreated runs initView and then initListener. initView changes the label text
 * when the tab name is "GROUP", and initListener routes taps on the begin and back buttons to
 * onClick. Begin navigates with a bottom animation to the create-profile destination, and back
 * goes to the activity's back dispatcher.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabFollow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.BeginCreateCommunityProfileBinding
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import kotlin.jvm.JvmStatic

open class BeginCreateCommunityProfile : BaseFragment() {
    private val communityViewModel: CommunityViewModel by viewModels()
    /**
     * Protected so that subclasses of this open class can reach the views; it is null until
     * onCreateView assigns it.
     */
    protected var mBeginCreateCommunityProfileBinding: BeginCreateCommunityProfileBinding? = null

    companion object {

        private const val TAB_NAME_COMMUNITY = "TAB_NAME_COMMUNITY"

        @JvmStatic
        fun newInstance(typeTabName: String): BeginCreateCommunityProfile {
            return BeginCreateCommunityProfile().apply {
                arguments = Bundle().apply {
                    this.putString(TAB_NAME_COMMUNITY, typeTabName)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater and no parent container; the fragment
        // manager attaches the returned root.
        mBeginCreateCommunityProfileBinding = BeginCreateCommunityProfileBinding.inflate(
            layoutInflater
        )
        return mBeginCreateCommunityProfileBinding?.root
    }


    private fun initListener() {
        mBeginCreateCommunityProfileBinding?.btnBegin?.setOnClickListener(this)
        mBeginCreateCommunityProfileBinding?.btnBack?.setOnClickListener(this)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        mBeginCreateCommunityProfileBinding?.apply {
            // Only the exact string "GROUP" changes the label; any other value, or a missing
            // argument, keeps the text from the layout.
            when (this@BeginCreateCommunityProfile.arguments?.getString(TAB_NAME_COMMUNITY)) {
                "GROUP" -> {
                    this.tvNotCreateCommunityProfileLabel.text = getString(R.string.nameTitleGroup)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // If the binding is null, the tap is ignored.
        mBeginCreateCommunityProfileBinding?.also {
            when (v) {
                it.btnBegin -> {
                    // Passes no bundle, so the create-profile destination receives no arguments
                    // from here.
                    this.findNavController().navigateBottomWithAnim(
                        R.id.toCreateCommunityProfileScreen, null
                    )
                }
                it.btnBack -> {
                    // Uses the activity's back handling, so any registered back callbacks run
                    // before the stack is popped.
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
        }
    }


}
