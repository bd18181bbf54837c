/*
 * Shows the verify-identity layout, creating its binding in onCreateView and dropping it in
 * onDestroyView. onViewCreated calls initListener, which attaches nothing. The companion's
 * navigateFrom is how callers open the screen: it puts the question list in the bundle under
 * ARG_QUESTION_LIST and navigates through the caller fragment's NavController.
 */
package com.fenlaza.pmobile3.ui.screens.auth.forgotpw.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentVerifyIdentityResetPwBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.resetpw.QuestionModel
import com.fenlaza.pmobile3.ui.common.BaseFragment

class IdentifyQuestionScreen : BaseFragment() {

    private var binding : FragmentVerifyIdentityResetPwBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVerifyIdentityResetPwBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    private fun initListener() {

    }

    companion object {
        const val ARG_QUESTION_LIST = "ARG_QUESTION_LIST"

        /**
         * Navigates to the identityQuestionScreen destination, so the caller must be hosted in a
         * navigation graph that has it.
         */
        fun navigateFrom(fragment: Fragment, questionList: List<QuestionModel>) {
            fragment.findNavController().navigateWithAnim(R.id.identityQuestionScreen, bundleOf(ARG_QUESTION_LIST to questionList))
        }
    }
}
