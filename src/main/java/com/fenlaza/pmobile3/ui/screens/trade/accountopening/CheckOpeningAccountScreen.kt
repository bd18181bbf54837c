/*
 * Shows the result of an account-opening check. newInstance stores the status string in the
 * fragment's arguments, and the lazy mAccountType reads it back. Once the view exists, initView
 * compares it with PageTradeStatus values to pick the rejected or pending texts. Taps on the main
 * text go to whatever callback the host has put in onClickShowScreenFailed.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountopening

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.databinding.FragmentOpeningAccountSuccessScreenBinding
import com.fenlaza.pmobile3.ui.common.BaseFragment

class CheckOpeningAccountScreen : BaseFragment() {
    private var mBinding: FragmentOpeningAccountSuccessScreenBinding? = null
    /**
     * Read lazily, so the arguments must be set before first use, as newInstance does. A missing
     * key gives null, which matches no branch in initView.
     */
    val mAccountType by lazy {
        arguments?.get(ACCOUNT_TYPE_ARG)
    }

    var onClickShowScreenFailed: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentOpeningAccountSuccessScreenBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Any status other than rejected or pending leaves the texts the layout already has.
        when (mAccountType) {
            PageTradeStatus.STATUS_REJECTED.status -> setDataCheckFailed()
            PageTradeStatus.STATUS_PENDING.status -> setDataCheckPending()
        }
        // The listener is set for every status, not only rejected. A tap does nothing if the host
        // has not assigned a callback.
        mBinding?.tvContent?.setOnClickListener {
            onClickShowScreenFailed?.invoke()
        }
    }

    /**
     * Public, but it does nothing before onCreateView has inflated the binding, because every
     * access goes through the nullable mBinding.
     */
    fun setDataCheckFailed() {
        mBinding?.apply {
            tvContent.setText(R.string.yourAccountRejectedLabel)
            tvContentMoreInfo.setText(R.string.moreInfoLabel)
        }
    }

    fun setDataCheckPending() {
        mBinding?.apply {
            tvContent.setText(R.string.accountIsCreatedLabel)
            tvContentMoreInfo.setText(R.string.accountContentLabel)
        }
    }

    companion object {
        const val ACCOUNT_TYPE_ARG = "ACCOUNT_TYPE_ARG"

        @JvmStatic
        fun newInstance(accountType: String?): CheckOpeningAccountScreen {
            return CheckOpeningAccountScreen().apply {
                arguments = Bundle().apply {
                    putString(
                        ACCOUNT_TYPE_ARG,
                        accountType
                    )
                }
            }
        }
    }
}
