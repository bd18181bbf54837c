/*
 * Shows trailer fee rows in a list, with a shimmer placeholder while they load, and a link that
 * opens an explanatory dialog. loadData asks the fund view model for fees, and its Boolean
 * callback switches between shimmer and list. The LiveData observer then hands the result to the
 * adapter. The view binding lives only between onCreateView and onDestroyView, while the adapter
 * and dialog last as long as the fragment.
 */
package com.fenlaza.pmobile3.ui.screens.trade.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.TrailerFeeAdapter
import com.fenlaza.pmobile3.databinding.FragmentTrailerFeesBinding
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.profiles.WebViewScreen
import com.fenlaza.pmobile3.ui.screens.profiles.alerts.DialogTrailerFeesAlert
import com.fenlaza.pmobile3.viewmodels.trade.TradeTicketFundViewModel

class TrailerFeesFragment : BaseFragment() {

    private var mBinding: FragmentTrailerFeesBinding? = null
    /**
     * Lazy and held by the fragment, so the same adapter is reattached when the view is recreated.
     */
    private val mTrailerFeeAdapter by lazy { TrailerFeeAdapter() }
    private val mTBSFundViewModel: TradeTicketFundViewModel by viewModels()
    /**
     * Built once in initView and released only in onDestroy, so it survives view recreation.
     */
    private var mDialog: DialogTrailerFeesAlert? = null

    override fun loadData() {
        super.loadData()
        context?.run {
            mTBSFundViewModel.getTrailerFee(this@run, false) {
                // True shows the shimmer and hides the list, and false does the reverse. It does
                // nothing once the view is gone.
                showShimmerLoading(it)
            }
        }
    }

    private fun showShimmerLoading(isShow: Boolean) {
        mBinding?.run {
            layoutShimmer.root.setShowShimmer(isShow)
            rvTrailerFee.isVisible = !isShow
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTrailerFeesBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initRecyclerview()
        initObserver()
        initListener()
    }

    private fun initView() {
        // The null check stops a recreated view from building a second dialog.
        if (mDialog == null) {
            mDialog = DialogTrailerFeesAlert.newInstance(
                getString(R.string.trailerFeesLabel),
                getString(R.string.trailerFeesContent)
            ) {
                // The dialog's callback opens the web view screen with a back label.
                WebViewScreen.newInstance(this, getString(R.string.backLabel))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // Called on every resume, and again just before the dialog is shown in initListener.
        mDialog?.onDialogDismiss()
    }

    private fun initListener() {
        mBinding?.run {
            tvTrailerFeeLink?.clickLink {
                mDialog?.onDialogDismiss()
                mDialog?.show(childFragmentManager, DialogTrailerFeesAlert.toString())
            }
        }
    }

    private fun initObserver() {
        // Tied to viewLifecycleOwner, so the observer is dropped with the view and added again in
        // the next onViewCreated.
        mTBSFundViewModel.mTrailerFeeLiveData.observe(viewLifecycleOwner) {
            mTrailerFeeAdapter.setList(it)
        }
    }

    private fun initRecyclerview() {
        mBinding?.rvTrailerFee?.adapter = mTrailerFeeAdapter
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that binding calls made after the view is gone, such as shimmer updates,
        // become no-ops.
        mBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        mDialog?.onDestroy()
        mDialog = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): TrailerFeesFragment = TrailerFeesFragment()
    }
}
