/*
 * Fragment that decides which option-activation panel to show and drives the RDS acknowledgement
 * flow. loadData requests the account status, and its observer checks the account type, the
 * e-statement status and the W8Ben, Car and Rws form flags. Only when all of them pass does it
 * request the RDS status; otherwise it shows the uploaded-forms message. The RDS status shows
 * either the active message or the inactive HTML disclosure with a checkbox, and proceeding posts
 * the acknowledgement, whose response opens a dialog that returns to the dashboard. Every API call
 * toggles the shimmer through showShimmer while it loads.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.activation

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.LayoutOptionsActivationBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.usso.model.MessageSubmitRDSandRWSModel
import com.fenlaza.pmobile3.model.usso.response.RDSStatusModel
import com.fenlaza.pmobile3.model.usso.response.StatusAccountModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.viewmodels.usso.USSOViewModel

class OptionActivationScreen : BaseFragment() {
	/**
	 * Cleared in onDestroyView, and every use goes through a safe call, so observer or click
	 * callbacks after the view is gone change nothing.
	 */
	private var binding: LayoutOptionsActivationBinding? = null
	private val ussoViewModel: USSOViewModel by viewModels()
	/**
	 * Kept so that dismissDialogFromAppsFlyers can close the submit dialog; each successful submit
	 * overwrites it.
	 */
	private var dialogGlobal: Dialog? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = LayoutOptionsActivationBinding.inflate(inflater)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initViews()
		initObserver()
		initListeners()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun loadData() {
		super.loadData()
		// First step of the chain: account status, then possibly RDS status, then acknowledgement.
		callApiStatusAccout()
	}

	/**
	 * Reads the cached account status: with isShow false and isShowProceed null or false, the
	 * proceed button stays hidden.
	 */
	private fun showShimmer(isShow: Boolean) {
		binding?.apply {
			shimmerLayoutOptionActivation.setShowShimmer(isShow)
			llMarketStock.isVisible = !isShow
			tvProcessOptionUploaded.isVisible = isShow.not() && ussoViewModel.statusAccountLiveData.value?.data?.isShowProceed == true
		}
	}

	private fun initViews() {
		setUpSubItemForOptionScreen()
	}

	private fun initObserver() {
		ussoViewModel.statusAccountLiveData.observe(viewLifecycleOwner) {
			// Both error lambdas here return true, while the submit observer's returns false; what
			// that value changes is decided inside handleResult.
			it.handleResult(onHandleError = { true }, onSuccess = { data, _ ->
				data?.run {
					invalidCaseOptionActivation(this)
				}
			})
		}

		ussoViewModel.rdsStatusLiveData.observe(viewLifecycleOwner) {
			it.handleResult(onHandleError = { true }, onSuccess = { data, _ ->
				data?.run {
					validateRDSisAcknowledge(this)
				}
			})
		}

		ussoViewModel.messageSubmitRDSandRWSLiveData.observe(viewLifecycleOwner) {
			it.handleResult(onHandleError = { false }, onSuccess = { data, _ ->
				data?.run {
					submitRDStoProceed(this)
					AppsflyerManager.sendEvent(context, "Option_RDS_Success", hashMapOf())
				}
			})
		}
	}

	private fun initListeners() {
		// Local non-null copy captured by every listener below, so none of them re-check the
		// field.
		val binding = binding ?: return

		binding.ipoHeaderBarOption.setOnClickBackListener {
			activity?.onBackPressedDispatcher?.onBackPressed()
		}

		binding.tvBack.setOnClickListener {
			activity?.onBackPressedDispatcher?.onBackPressed()
		}

		binding.tvProcessOptionUploaded.setOnClickListener {
			findNavController()
				.navigateWithAnim(
				R.id.formsScreen,
				null,
				R.id.optionActivationScreen
			)
		}

		binding.tvProceedRDSInActive.setOnClickListener {
			if (binding.cbRDSProceed.isChecked) {
				binding.tvMessageUnChecked.visibility = View.GONE
				callApiPostRDSAcknowLedge()
			}else {
				binding.tvMessageUnChecked.visibility = View.VISIBLE
				binding.tvMessageUnChecked.text = getString(R.string.invalidMessageUncheckedProceed)
			}

			// Sent on every tap, whether or not the checkbox is ticked.
			AppsflyerManager.sendEvent(context, "Option_Activation", hashMapOf("market_value" to MARKET_US))
		}

		binding.cbRDSProceed.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked){
				binding.tvMessageUnChecked.visibility = View.GONE
			}
		}
	}

	private fun setUpSubItemForOptionScreen() {
		binding?.apply {
			usItem.tvProductIconEG.text = getString(R.string.usLabel)
			usItem.tvProductIconEG.isSelected = true
		}
	}

	private fun showOptionMessage(statusAccountModel: StatusAccountModel) {
		validateVisibleLayout(isShowFormUpload = true)

		val processForm: AppCompatTextView? = binding?.tvProcessOptionUploaded
		processForm?.visibility = if (statusAccountModel.isShowProceed) View.VISIBLE else View.GONE

		// Turns literal backslash-n sequences from the response into real line breaks.
		binding?.tvOptionUploaded?.text = statusAccountModel.optionsMsg.replace("\\n", "\n")
	}

	internal fun submitRDStoProceed(messageSubmit: MessageSubmitRDSandRWSModel) {
		validateVisibleLayout()
		// Clears all three panels first; the trailing lambda pops back to the dashboard.
		dialogGlobal = getActivity()?.showAlertDialog(mess = messageSubmit.rdscontent) {
			navigateTabMe()
		}
	}

	override fun dismissDialogFromAppsFlyers() {
		dialogGlobal?.dismiss()
	}

	private fun navigateTabMe() {
		// With inclusive false, the dashboard stays on the stack as the current destination.
		findNavController().popBackStack(R.id.dashBoardScreen, false)
	}

	internal fun validateRDSisAcknowledge(rdsStatusModel: RDSStatusModel) {
		// A true rdsInd means already acknowledged, so the message is shown; false shows the
		// disclosure to accept.
		if (rdsStatusModel.rdsInd) {
			validateVisibleLayout(isShowRDSActive = true)
			binding?.tvRDSActive?.text = rdsStatusModel.optionsMsg.replace("\\n", "\n")
		} else {
			validateVisibleLayout(isShowRDSInActive = true)
			setLinkToWebViewRDS(rdsStatusModel.rdscontent)
		}
	}

	private fun setLinkToWebViewRDS(rdsContent: String?) {
		val hexColorBlack = CommonUtils.getHexFromStringRes(context, R.color.black0F1527)
		val hexColorGray = CommonUtils.getHexFromStringRes(context, R.color.grayD3D3D3)

		binding?.wbRDSInActive?.apply {
			settings.javaScriptEnabled = true

			val webView = this
			// The colours are set only after the page finishes, once the body exists, and this
			// depends on JavaScript being enabled above.
			webViewClient = object : WebViewClient() {
				override fun onPageFinished(view: WebView?, url: String?) {
					super.onPageFinished(view, url)
					// Apply the app colours to the loaded RDS content
					webView.evaluateJavascript(
						"document.body.style.color='$hexColorBlack';document.body.style.borderColor='$hexColorGray';",
						null
					)
				}
			}
			// The HTML string is loaded directly with no base URL, so it isn't fetched from a page
			// address.
			loadDataWithBaseURL(null, rdsContent, "text/html", "UTF-8", null)
		}
	}

	/**
	 * Each caller names at most one flag, so at most one panel is visible; calling it with no
	 * arguments hides all three.
	 */
	private fun validateVisibleLayout(
		isShowFormUpload: Boolean = false,
		isShowRDSActive: Boolean = false,
		isShowRDSInActive: Boolean = false
	) {
		binding?.apply {
			layoutOptionsUploaded.isVisible = isShowFormUpload
			layoutRDSActive.isVisible = isShowRDSActive
			layoutRDSInActive.isVisible = isShowRDSInActive
		}
	}

	private fun callApiRDSStatus() = ussoViewModel.getRDSStatus(onLoading = ::showShimmer)

	private fun callApiStatusAccout() = ussoViewModel.getStatusAccount(onLoading = ::showShimmer)

	/**
	 * Always posts true, because the checkbox is checked before this is called.
	 */
	private fun callApiPostRDSAcknowLedge() = ussoViewModel.postRDSAcknowLedge(acknowledge, ::showShimmer)

	private fun isAccountTypeValid(statusAcc: StatusAccountModel): Boolean {
		return statusAcc.isAllowedAcctType
	}

	private fun isFormsActive(statusAcc: StatusAccountModel): Boolean {
		return statusAcc.isW8BenActive && statusAcc.isCarActive && statusAcc.isRwsActive
	}

	private fun isEstamentStatusActive(statusAcc: StatusAccountModel): Boolean {
		return statusAcc.isEstatementStatusActive
	}

	internal fun invalidCaseOptionActivation(statusAcc: StatusAccountModel) {
		// All three checks must pass; for example, an allowed type with an active e-statement but
		// isRwsActive false goes to showOptionMessage.
		if (isAccountTypeValid(statusAcc) && isEstamentStatusActive(statusAcc) && isFormsActive(statusAcc)) {
			callApiRDSStatus()
		} else {
			showOptionMessage(statusAcc)
		}
	}

	companion object {
		private const val acknowledge: Boolean = true
		private const val MARKET_US = "US"
	}

}
