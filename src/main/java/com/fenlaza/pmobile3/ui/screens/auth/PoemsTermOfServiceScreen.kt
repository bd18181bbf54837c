/*
 * Shows the terms of service with agree and reject choices, reached from the token intro's "set up
 * now". Agree moves forward to the selectMobile destination. Reject and the header back button
 * both pop back through the activity's back dispatcher. Agree starts out selected. Reject flips
 * the selection and colours just before leaving.
 */
package com.fenlaza.pmobile3.ui.screens.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentTermOfServiceBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment

class PoemsTermOfServiceScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; all uses go through ?. so they stop once
     * the view is gone.
     */
    private var mPoemsTermOfServiceBinding: FragmentTermOfServiceBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mPoemsTermOfServiceBinding = FragmentTermOfServiceBinding.inflate(inflater)
        return mPoemsTermOfServiceBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
    }

    private fun initListener() {
        mPoemsTermOfServiceBinding?.also {
            // Marks reject as selected and swaps the text colours, then leaves the screen at once;
            // if context is null, nothing happens, not even the back press.
            it.tvReject.setOnClickListener { _ ->
                context?.also { context ->
                    with(it) {
                        tvReject.isSelected = true
                        tvAgree.isSelected = false
                        tvAgree.setTextColor(ContextCompat.getColor(context, R.color.colorRegular))
                        tvReject.setTextColor(ContextCompat.getColor(context, android.R.color.white))

                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
            // Agree changes no selection state and just moves on to the next step.
            it.tvAgree.setOnClickListener { _ ->
                findNavController().navigateWithAnim(R.id.selectMobile)
            }
            it.iclContentHeaderTermOfService.btnBack.setOnClickListener { _ ->
               activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun initViews() {
        mPoemsTermOfServiceBinding?.also {
            with(it) {
                // Agree is preselected so the initial highlight matches the default choice; the
                // header's side icons are hidden, leaving only the title and the back button wired
                // in initListener.
                tvAgree.isSelected = true
                iclContentHeaderTermOfService.imgRightCommon.visibility = View.GONE
                iclContentHeaderTermOfService.imgLeftCommon.visibility = View.GONE
                iclContentHeaderTermOfService.tvTitleCommon.text =
                    getString(R.string.termOfServiceLabel)
                iclContentHeaderTermOfService.root.setBackgroundResource(R.color.colorMainBackground)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive by this fragment.
        mPoemsTermOfServiceBinding = null
    }
}
