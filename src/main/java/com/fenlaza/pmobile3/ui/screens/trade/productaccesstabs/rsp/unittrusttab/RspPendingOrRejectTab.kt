/*
 * Shows a unit trust RSP instruction tab backed by TradeRspViewModel: when the adapter has no rows
 * it shows a no-data panel with a giro form download button and either title, subtitle and address
 * text or a giro status description; otherwise it shows the list and an amend button that opens
 * the fund plan screen. Data comes from getRspApi calls in loadData, which drives the shimmer, and
 * in onResume, which does not. The results reach the observer registered in onViewCreated. On
 * resume a delayed runnable sends a tracking event, and a flag lets it fire once until onDestroy
 * clears it.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.unittrusttab

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.InvestmentUnitTrustAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentTradeSbpPendingTabBinding
import com.fenlaza.pmobile3.extensions.formatTextDownTheLine
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setTextDescription
import com.fenlaza.pmobile3.extensions.setTextHasDataOrNull
import com.fenlaza.pmobile3.extensions.showPass7Char
import com.fenlaza.pmobile3.model.responseapimodel.convertToCounterInfoModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.TradeRSPScreen
import com.fenlaza.pmobile3.utils.openBrowser
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel

class RspPendingOrRejectTab : BaseFragment() {
    /**
     * Set to true after the first runnable run, so later resumes post the runnable but send no
     * event until onDestroy resets it.
     */
    private var isBlockTracking = false
    /**
     * Filled in onCreateView; every use goes through ?.let, so calls made before the view exists
     * do nothing.
     */
    var mFragmentTradeSbpPendingTabBinding: FragmentTradeSbpPendingTabBinding? = null
    private var typeScreen: String? = null
    private val rspViewModel by viewModels<TradeRspViewModel>()
    /**
     * One adapter serves every observer emission; setList replaces its rows and isCheckNoData
     * reads them back.
     */
    private val mInvestmentUnitTrustAdapter: InvestmentUnitTrustAdapter by lazy { InvestmentUnitTrustAdapter() }
    /**
     * Bound to the main looper, so the tracking runnable runs on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * If the fragment resumes twice, the first run sends the event and sets the flag, so the
     * second run sends nothing.
     */
    val runnable = Runnable {
        if (!isBlockTracking) {
            AppsflyerManager.sendEvent(
                context,
                "RSP_UnitTrust_RSP",
                HashMap()
            )
        }
        isBlockTracking = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mFragmentTradeSbpPendingTabBinding = FragmentTradeSbpPendingTabBinding.inflate(inflater)
        return mFragmentTradeSbpPendingTabBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Written by newInstance under the same TYPE_SCREEN key.
        typeScreen = arguments?.getString(TYPE_SCREEN)
        initObserver()
        initRecyclerView()
    }

    /**
     * The first load drives the shimmer through onLoading.
     */
    override fun loadData() {
        super.loadData()
        context?.let {
            // onLoading gets a Boolean that is passed on to showShimmerLoading, so the shimmer and
            // the main layout swap while this first request runs.
            rspViewModel.getRspApi(it, isShowLoading = false, onLoading = {
                showShimmerLoading(it)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        context?.let {
            // Refetches on every resume with an empty onLoading, so the shimmer stays hidden and
            // the current content stays on screen while the request runs.
            rspViewModel.getRspApi(
                it,
                isShowLoading = false,
                onLoading = {}
            )
        }
        // Waits 500 ms. The flag keeps repeated posts from sending repeated events, and onDestroy
        // removes any post still pending.
        handler.postDelayed(runnable, 500)
    }

    private fun initObserver() {
        // Each emission rebinds the whole view and replaces the click and fragment result
        // listeners.
        rspViewModel.mInstructionRspLiveData.observe(viewLifecycleOwner) { mRspInstructionModel ->
            mFragmentTradeSbpPendingTabBinding?.let { binding ->
                val fullName = mRspInstructionModel.rspDetails

                // A null rspDetails leaves the adapter's previous rows in place, so the check
                // below reflects the earlier data.
                fullName?.let { mInvestmentUnitTrustAdapter.setList(it) }
                val check = mInvestmentUnitTrustAdapter.isCheckNoData()
                if (check) {
                    showViewInvestment(check)

                    //handle event download giro
                    binding.btnDownloadGiroForm.setOnClickListener {
                        // Reads giroStatus from the amend submit LiveData at click time; a null
                        // value is passed to tracking as is.
                        val rspState = rspViewModel.mSbpAmendSubmitLiveData.value
                        AppsflyerManager.onSendEventTracking(
                            context,
                            "RSP_UTRSP",
                            "giro_status",
                            rspState?.giroStatus
                        )
                        // Opens the giro file URL from the emission that set this listener, not
                        // the latest one.
                        context?.let { it1 -> it1.openBrowser(mRspInstructionModel.giroFileUrl) }
                    }

                    // handle show address pending or reject
                    if (mRspInstructionModel.giroStatusDescription.isNullOrEmpty()) {
                        // With no status description, the extra 20dp top padding goes on the
                        // title, and each text view is hidden when its text is null or blank.
                        binding.tvTitlePending.setPadding(
                            0,
                            resources.getDimension(R.dimen.dp20).toInt(),
                            0,
                            0
                        )
                        binding.tvTitlePending.visibility =
                            if (mRspInstructionModel.title.isNullOrBlank()) View.GONE else View.VISIBLE
                        binding.tvTitlePending.text = mRspInstructionModel.title
                        binding.tvSubtitlePending.visibility =
                            if (mRspInstructionModel.description.isNullOrBlank()) View.GONE else View.VISIBLE
                        binding.tvSubtitlePending.text =
                            mRspInstructionModel.description?.let { it1 -> it1.formatTextDownTheLine() }
                        binding.tvContentPending.visibility =
                            if (mRspInstructionModel.address.isNullOrBlank()) View.GONE else View.VISIBLE
                        binding.tvContentPending.text =
                            mRspInstructionModel.address?.let { it1 -> it1.formatTextDownTheLine() }

                    } else {
                        //handle show giro status description
                        binding.tvContentPending.visibility = View.VISIBLE
                        // In this branch the padding moves to the content view, and the title and
                        // subtitle keep whatever visibility they had before.
                        binding.tvContentPending.setPadding(
                            0,
                            resources.getDimension(R.dimen.dp20).toInt(),
                            0,
                            0
                        )
                        binding.tvContentPending.setTextDescription(
                            mRspInstructionModel.giroStatusDescription ?: ""
                        )

                    }
                } else {
                    showViewInvestment(check)
                    //handle event amend rsp
                    binding.btnAmend.setOnClickListener {
                        // Reads the latest LiveData value at click time and shadows the emission
                        // captured by the observer.
                        val mRspInstructionModel = rspViewModel.mInstructionRspLiveData.value
                        val mCountInfoList =
                            mRspInstructionModel?.rspDetails?.map {
                                convertToCounterInfoModel(
                                    it
                                )
                            }
                        // Passes both the raw details and their converted counter info list, and
                        // either may be null if no value has been posted.
                        findNavController().navigateWithAnim(
                            R.id.toUnitTrustFundPlanScreen2,
                            bundleOf(
                                "ARG_MODEL_RSP_DETAIL" to rspViewModel.mInstructionRspLiveData.value?.rspDetails,
                                "ARG_MODEL_LIST" to mCountInfoList
                            )
                        )
                    }

                }

                //handle view show ui
                binding.iclPendingStatusSbp.tvStatusTitle.visibility = View.GONE
                // Both status rows are hidden in the no-data branch and in the list branch alike.
                binding.iclPendingStatusSbp.tvStatusValue.visibility = View.GONE
                // lấy giroBankAcctNo từ api back về show ở view tvBankAccountNo
                binding.iclPendingStatusSbp.tvBankAccountNo.setTextHasDataOrNull(
                    mRspInstructionModel.giroBankAcctNo
                )
                // Masks the account number right after it is set.
                binding.iclPendingStatusSbp.tvBankAccountNo.showPass7Char(false)
                // Registered on the activity's fragment manager with the lifecycle of this view,
                // so a new emission replaces the earlier listener for this key.
                activity?.supportFragmentManager?.setFragmentResultListener(
                    "KEY_FRG_RSP_UNIT_TRUST",
                    viewLifecycleOwner
                ) { _, _ ->
                    (parentFragment as? TradeRSPScreen)?.let {
                        // Only runs when the parent is TradeRSPScreen, and it reads the parent's
                        // checkRSPScreenSelected at the time of the result.
                        binding.iclPendingStatusSbp.tvBankAccountNo.showPass7Char(
                            isTranscriptionTable = it.checkRSPScreenSelected,
                            giroBankAcctNo = mRspInstructionModel.giroBankAcctNo, hide = true
                        )
                    }
                }

                binding.iclPendingStatusSbp.tvLabelInvestment.text =
                    getString(R.string.rspInvestmentActive)
                binding.iclPendingStatusSbp.tvGiroStatus.text = mRspInstructionModel.giroStatus
            }
        }
    }

    private fun initRecyclerView() {
        mFragmentTradeSbpPendingTabBinding?.let { binding ->
            binding.rvListInvestmentInstructionUT.adapter = mInvestmentUnitTrustAdapter
            binding.rvListInvestmentInstructionUT.layoutManager =
                LinearLayoutManager(context)
        }
    }

    /**
     * The shimmer and the main layout are always shown one at a time.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        mFragmentTradeSbpPendingTabBinding?.let {
            it.layoutShimmer.isVisible = isShow
            it.layoutMain.isVisible = !isShow
        }
    }

    /**
     * true means no rows: the no-data panel shows, and the list and the amend container hide.
     */
    private fun showViewInvestment(check: Boolean) {
        mFragmentTradeSbpPendingTabBinding?.let { binding ->
            binding.ncvPendingNoData.isVisible = check
            binding.ncvPending.isVisible = !check
            binding.containerAmend.isVisible = !check
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        isBlockTracking = false
        // Stops a pending tracking post from running after destroy.
        handler.removeCallbacks(runnable)
    }

    companion object {
        const val TYPE_SCREEN = "TYPE_SCREEN"

        @JvmStatic
        fun newInstance(typeScreen: String) =
            RspPendingOrRejectTab().apply {
                // Stores typeScreen so onViewCreated can read it back from arguments.
                arguments = bundleOf().also {
                    it.putString(TYPE_SCREEN, typeScreen)
                }

            }
    }
}
