/*
 * Handles the one-time-code step of mobile login. On every change, the text of an auto-fill edit
 * field is copied into a row of single-character views. One onClick sends the continue button to
 * the email setup screen and the password link back out of the mobile graph. As in the phone step,
 * the binding is valid only between onCreateView and onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login.mobile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentMobileOtpScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment

class MobileOtpScreen : BaseFragment() {
    /**
     * Nulled in onDestroyView so that the fragment keeps no views after they are destroyed.
     */
    private var binding: FragmentMobileOtpScreenBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMobileOtpScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initListener() {
        binding?.apply {
            btnOtpMobile.setOnClickListener(this@MobileOtpScreen)
            tvLoginWithPassWord.setOnClickListener(this@MobileOtpScreen)
            layoutInputOtpMobile.edtAutoFillCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Spread the typed code one character per box
                    s?.let {
                        // Child i gets character i of the text, or empty text once i passes the
                        // end of the text. For example, with four boxes the text "12" shows 1, 2,
                        // empty, empty. Children that are not TextViews are skipped but still use
                        // up an index. Characters beyond the number of children are not shown.
                        layoutInputOtpMobile.layoutContainerAutoFill.children.forEachIndexed { index, view ->
                            (view as? TextView)?.text =
                                if (index in 0..s.lastIndex) s[index].toString() else ""
                        }
                    }
                }
            })
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        binding?.run {
            when (v) {
                btnOtpMobile -> {
                    activity?.let {
                        val navController =
                            Navigation.findNavController(it, R.id.nav_host_fragment);
                        navController.navigateWithAnim(R.id.action_loginScreen_to_setupEmailScreen);
                    }
                }

                tvLoginWithPassWord -> {
                    findNavController().navigate(R.id.action_nav_graph_mobile_pop)
                }

                else -> {
                }
            }
        }
    }
}
