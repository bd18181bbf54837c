/*
 * Shows a draggable, full-screen bottom sheet that fetches an HTML appendix from
 * SmartParkViewModel, renders it in a WebView, and lets the user cancel or opt in to Smart Park.
 * Opting in goes through a confirmation dialog that asks the view model for the opt-in. A
 * successful observed result shows a success dialog that leads to the deposit tab, submits a
 * SMART_PARK Mambo event and reloads the dashboard home. initData starts the fetch before
 * initObserve attaches observers; LiveData still hands the latest value to an observer added
 * later.
 */
package com.fenlaza.pmobile3.ui.screens.smartpark

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.CurrencyFlag
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentBottomSheetSmartParkBinding
import com.fenlaza.pmobile3.extensions.applyBgColorJS
import com.fenlaza.pmobile3.extensions.dialog.showDialogConfirmOrCancelData
import com.fenlaza.pmobile3.extensions.dialog.showDialogSuccess
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.ui.common.BaseBottomSheetDialog
import com.fenlaza.pmobile3.ui.screens.dashboard.DashBoardScreen
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.profile.SmartParkViewModel

class BottomSheetSmartPark : BaseBottomSheetDialog() {
    private var dialogSuccess: Dialog? = null
    /**
     * Set in onCreateView; every access uses safe calls, so calls made before inflation or without
     * a view do nothing.
     */
    private var mBinding: FragmentBottomSheetSmartParkBinding? = null
    private val mSmartParkViewModel: SmartParkViewModel by viewModels()
    private val mamboViewModel by viewModels<MamboViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = FragmentBottomSheetSmartParkBinding.inflate(inflater)
        isFullScreen = true
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initListener()
        initObserve()

        ((view.parent) as View).apply {
            // The inflated root's parent is the sheet container. BottomSheetBehavior.from throws
            // if that parent has no BottomSheetBehavior, so this must run once the view sits
            // inside the dialog.
            BottomSheetBehavior.from(this).isDraggable = true
        }
    }

    private fun initData() {
        mSmartParkViewModel.getAppendixForExcessFunds()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initView(data: String?) {
        mBinding?.wvContent?.apply {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Applied in onPageFinished because the loaded document is only available to
                    // script after the load completes.
                    applyBgColorJS(R.color.colorDragOverBackground, R.color.colorRegular, "12px")
                    super.onPageFinished(view, url)
                }
            }
            settings.javaScriptEnabled = true
            settings.builtInZoomControls = false
            settings.displayZoomControls = false
            settings.setSupportMultipleWindows(true)
            loadDataWithBaseURL(null, data.toString(), "text/html", "UTF-8", null)
        }
    }

    fun initListener() {
        mBinding?.btnCancel?.setOnSafeclickListener {
            // Only when the parent fragment is a DashBoardScreen does the dashboard switch to its
            // profile tab; with any other parent the safe cast yields null and the sheet just
            // closes.
            dismiss()
            (parentFragment as? DashBoardScreen)?.setCurrentItemWithTabProfile()
        }

        mBinding?.btnAgree?.setOnSafeclickListener {
            showDialogConfirmCreate()
        }
    }

    private fun showDialogConfirmCreate() {
        context?.let { context ->
            context.showDialogConfirmOrCancelData(
                getString(R.string.confirmSmartParkLabel, PrefUser.getAccountNo()),
                getString(
                    R.string.contentSmartParkConfirmLabelV2,
                    CurrencyFlag.SGD.country.currency,
                    CurrencyFlag.USD.country.currency
                )
            ) {
                // Only the confirm action sends the opt-in request, so cancelling the dialog sends
                // nothing.
                mSmartParkViewModel.getOptInSmartPark()
            }
        }
    }

    fun initObserve() {
        // A view that comes back (from Deposit) is handed the opt-in result again, which was acted on already.
        val handed = mSmartParkViewModel.mOptInSmartParkLiveData.value
        mSmartParkViewModel.mOptInSmartParkLiveData.observe(viewLifecycleOwner) {
            // Uses identity rather than equals, so a new result whose content matches the old one
            // is still handled; only the exact object present at registration is skipped.
            if (it === handed) return@observe
            val message = it.data()?.msg.orEmpty()
            // Only an explicit true acts; false or missing data does nothing. The message falls
            // back to an empty string.
            if (it.data()?.optedInSmartPark == true) {
                showDialogDeposit(message)
                mamboViewModel.onMamboSubmit(MamboModel(VerbType.SMART_PARK.verb))
                (parentFragment as? DashBoardScreen)?.reloadHome()
            }
        }
        mSmartParkViewModel.smartParkAppendix.observe(viewLifecycleOwner) {
            initView(it.data()?.data)
        }
    }

    private fun showDialogDeposit(msg: String) {
        context?.let {
            it.showDialogSuccess(
                msg,
                getString(R.string.okLabel)
            ) {
                // Navigation waits for the user to tap OK and opens the deposit screen at index 0,
                // flagged as a Smart Park account.
                findNavController().navigateWithAnim(
                    R.id.toDepositTabScreen,
                    bundleOf(
                        "CURRENT_SCREEN" to 0,
                        "IS_SMART_PARK_ACCOUNT" to true
                    )
                )
            }
        }
    }

    override fun onDestroy() {
        // Any exception from dismissing is caught, so super.onDestroy still runs.
        try {
            dialogSuccess?.dismiss()
        } catch (e: Exception) {

        }
        super.onDestroy()
    }

    fun show(fm: FragmentManager): BottomSheetSmartPark {
        // The fixed tag lets the fragment manager find this sheet by tag; returning this allows
        // chaining.
        show(fm, "BottomSheetSmartPark")
        return this
    }
}
