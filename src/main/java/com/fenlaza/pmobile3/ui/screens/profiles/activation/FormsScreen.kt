/*
 * Lists two forms, W-8BEN and RWS. Each tap navigates to formSubmit with IS_W8BEN set to true or
 * false, and the W-8BEN tap also reports a Marketo action. A DEEP_LINK_TARGET argument replays the
 * matching tap once the listeners exist, and the argument is then removed. An Appsflyer
 * "Option_Forms" event is sent on every resume.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.MarketoActionName
import com.fenlaza.pmobile3.databinding.LayoutFormsBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.trade.MarketoViewModel

class FormsScreen : BaseFragment() {

    private var binding: LayoutFormsBinding? = null
    private var isNavigate = false
    private val mMarketoViewModel by viewModels<MarketoViewModel>()

    companion object {
        // Bundle key read by formSubmit: true selects W-8BEN and false selects RWS.
        const val IS_W8BEN = "IS_W8BEN"

        // Argument key whose value, DEEP_LINK_TO_W8BEN or DEEP_LINK_TO_RWS, picks the tap that
        // handleDeeplink simulates.
        const val DEEP_LINK_TARGET = "DEEP_LINK_TARGET"
        const val DEEP_LINK_TO_W8BEN = "DEEP_LINK_TO_W8BEN"
        const val DEEP_LINK_TO_RWS = "DEEP_LINK_TO_RWS"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutFormsBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before handleDeeplink, because performClick only navigates once a listener is
        // set.
        initListeners()

        handleDeeplink()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when returning from formSubmit, so the event can be sent
        // more than once.
        AppsflyerManager.sendEvent(context, "Option_Forms", HashMap())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initListeners() {
        binding?.apply {
            ipoHeaderBarForms.setOnClickBackListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            tvW8BenUS.setOnClickListener {
                mMarketoViewModel.onHandleSendActionMarketo(MarketoActionName.ME_W8BEN)
                val bundle = bundleOf(IS_W8BEN to true)
                findNavController().navigateWithAnim(R.id.formSubmit, bundle)
            }
            tvRwsUS.setOnClickListener {
                val bundle = bundleOf(IS_W8BEN to false)
                findNavController().navigateWithAnim(R.id.formSubmit, bundle)
                isNavigate = true
            }
        }
    }

    /**
     * For example, DEEP_LINK_TO_RWS clicks tvRwsUS, which navigates with IS_W8BEN=false. A null or
     * unknown target clicks nothing.
     */
    private fun handleDeeplink() {
        val target = arguments?.getString(DEEP_LINK_TARGET)
        target?.let {
            when (it) {
                DEEP_LINK_TO_W8BEN -> {
                    binding?.tvW8BenUS?.performClick()
                }
                DEEP_LINK_TO_RWS -> {
                    binding?.tvRwsUS?.performClick()
                }
            }
        }

        // The arguments outlive the view, so without this removal a recreated view would replay
        // the navigation.
        arguments?.remove(DEEP_LINK_TARGET)
    }
}
