/*
 * Shows a title and a message taken from the fragment arguments. On continue, it returns to the
 * login screen by popping the back stack.
 */
package com.fenlaza.pmobile3.ui.screens.auth.resetpw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentAccountSetPasswordBinding
import com.fenlaza.pmobile3.ui.common.BaseFragment

class ResetPwUnableScreen : BaseFragment() {

    private var binding: FragmentAccountSetPasswordBinding? = null

    companion object {
        /**
         * Keys under which initViews looks up the title and content strings in the arguments.
         */
        const val ARGS_TITLE = "ARGS_TITLE"
        const val ARGS_CONTENT = "ARGS_CONTENT"
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAccountSetPasswordBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    private fun initListener() {
        binding?.apply {
            btnContinue.setOnClickListener {
                // Pops every destination above loginScreen and keeps loginScreen itself. If
                // loginScreen is not on the back stack, nothing is popped.
                findNavController().popBackStack(R.id.loginScreen, false)
            }
        }
    }

    private fun initViews() {
        binding?.apply {
            // A missing key gives the empty default. Missing arguments give null, which the
            // TextView shows as empty text.
            tvTitle.text = arguments?.getString(ARGS_TITLE, "")
            tvContent.text = arguments?.getString(ARGS_CONTENT, "")
        }
    }
}
