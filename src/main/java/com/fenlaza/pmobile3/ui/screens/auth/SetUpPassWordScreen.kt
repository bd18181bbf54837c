/*
 * Shows the password set-up layout, whose only wired action is the sign-up button; onClick matches
 * the clicked view against that button and moves on to the first set-up screen. The binding exists
 * only from onCreateView to onDestroyView, and every use is a safe call.
 */
package com.fenlaza.pmobile3.ui.screens.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentSetUpPassWordScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment

class SetUpPassWordScreen : BaseFragment() {
    private var mSetUpPassWordScreenBinding: FragmentSetUpPassWordScreenBinding? = null

    companion object {
        @JvmStatic
        fun newInstance() = SetUpPassWordScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mSetUpPassWordScreenBinding = FragmentSetUpPassWordScreenBinding.inflate(inflater)
        return mSetUpPassWordScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    private fun initListener() {
        // The fragment passes itself as listener, so clicks reach the onClick override below.
        mSetUpPassWordScreenBinding?.btnSingUpSetPassWord?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mSetUpPassWordScreenBinding?.run {
            // Views are compared by identity with the binding's button; any other view falls
            // through with no effect.
            when (v) {
                btnSingUpSetPassWord -> {
                    findNavController().navigateWithAnim(R.id.action_setUpPassWordScreen2_to_firstSetUpScreen)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no views after its view is destroyed.
        mSetUpPassWordScreenBinding = null
    }

}
