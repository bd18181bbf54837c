/*
 * Shows a screen for reactivating an account and sends the reactivation request when the user taps
 * the button. The binding is inflated in onCreateView. onViewCreated then reads a
 * ReactivateValidateRSPModel from the fragment arguments before initView and initListener use it.
 * The button passes the model's authToken to TradeRspViewModel.submitReactivateAccount, and the
 * callback shows a snackbar and goes back.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.suspend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentSbpReactivateAccountBinding
import com.fenlaza.pmobile3.model.responseapimodel.ReactivateValidateRSPModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showSnackBarTrade
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel

class ReactivateAccountScreen : BaseFragment() {
    /**
     * Set in onCreateView; every use goes through ?. or let, so nothing runs while it is null.
     */
    var binding: FragmentSbpReactivateAccountBinding? = null
    /**
     * Stays null when the arguments lack ARG_MODEL_REACTIVATE_ACCOUNT. The label then falls back
     * to the default text and the submit sends an empty token.
     */
    private var mReactivateValidateRSPModel: ReactivateValidateRSPModel? = null
    private val mTradeRspModelViewModel by viewModels<TradeRspViewModel>()

    companion object {
        // newInstance sets no arguments, so the caller must put the model into the arguments
        // Bundle under this key.
        const val ARG_MODEL_REACTIVATE_ACCOUNT = "ARG_MODEL_REACTIVATE_ACCOUNT"

        @JvmStatic
        fun newInstance() = ReactivateAccountScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSbpReactivateAccountBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before initView, because initView reads the model's message for the label.
        mReactivateValidateRSPModel = arguments?.getParcelable<ReactivateValidateRSPModel>(ARG_MODEL_REACTIVATE_ACCOUNT)
        initView()
        initListener()
    }

    private fun initListener() {
        binding?.let { binding ->
            binding.btnBegin.setOnClickListener {
                context?.run {
                    // Inside run, this is the Context. A null model or null authToken sends an
                    // empty string instead.
                    mTradeRspModelViewModel.submitReactivateAccount(this, mReactivateValidateRSPModel?.authToken ?: "") {
                        // On success: show a confirmation on the current view, then navigate back
                        this@ReactivateAccountScreen.binding?.let { currentBinding ->
                            currentBinding.root?.let {
                                showSnackBarTrade(
                                    layoutInflater,
                                    this@ReactivateAccountScreen.getString(R.string.submitReactiveAccountSuccess),
                                    it
                                )
                            }
                        }
                        // Runs after the snackbar is requested, so this screen is popped in the
                        // same callback.
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }
    }

    private fun initView() {
        binding?.let { binding ->
            binding.toolbarAccountScreen.apply {
                root.visibility = View.VISIBLE
                tvBackSbpInvestment.text = getString(R.string.reactivateAccountLabel)
                // The title text and the arrow both go back the same way.
                tvBackSbpInvestment.setOnClickListener {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
                imgBack.setOnClickListener {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            // A null or empty message, such as "", shows reactivateAccountContent. Any other text,
            // such as "Suspended", is shown as it is.
            binding.tvRspNotSubLabel.text =
                if (mReactivateValidateRSPModel?.message
                        .isNullOrEmpty()
                ) getString(R.string.reactivateAccountContent)
                else mReactivateValidateRSPModel?.message
            binding.btnBegin.text = getString(R.string.submitLabel)
        }
    }
}
