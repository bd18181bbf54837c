/*
 * Lets the user amend an existing RSP plan of unit trust funds. The rows come from
 * TradeRspViewModel's instruction list, which is seeded once from the ARG_MODEL_LIST arguments and
 * again from each model the add-counter screen returns; they are drawn only after the shared
 * trailer-fee map has also loaded. Deleting a row only flags its model, and the submit button
 * stays disabled until the adapter's checkListDownloadCounterDetail returns true, with each
 * counter detail fetched when the adapter asks. Submit turns the kept rows into I, D, U or X
 * instructions, validates them and shows a confirmation dialog that leads back to the dashboard.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.unittrusttab.active

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.UnitTrustPlanAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentUnitTrustFundPlanScreenBinding
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.getFundSource
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.local.KEY_GO_TO_TRADE_SCREEN
import com.fenlaza.pmobile3.model.responseapimodel.CounterUnitTrustSubmitModel
import com.fenlaza.pmobile3.model.responseapimodel.UnitTrustCounterInfoModel
import com.fenlaza.pmobile3.model.responseapimodel.fundCurrency
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogUTOrderConfirmationRsp
import com.fenlaza.pmobile3.ui.common.showSnackBar
import com.fenlaza.pmobile3.ui.screens.profiles.WebViewScreen
import com.fenlaza.pmobile3.ui.screens.profiles.alerts.DialogTrailerFeesAlert
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel
import timber.log.Timber

class AmendPlanScreen : BaseFragment() {
	private val tradeRspViewModel: TradeRspViewModel by viewModels()
	/**
	 * Scoped to the dashboard navigation graph, so the trailer-fee map is shared with other
	 * screens in that graph and outlives this fragment's view.
	 */
	private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

	var binding: FragmentUnitTrustFundPlanScreenBinding? = null
	private var planAdapter: UnitTrustPlanAdapter? = null
	/**
	 * True only until the first initViews. As a fragment field it survives view recreation, so the
	 * argument models are pushed into the view model once per fragment instance and not again when
	 * the user comes back from the add-counter screen.
	 */
	private var mIsVisible = true
	private var rspInstructionList: List<UnitTrustCounterInfoModel>? = mutableListOf()

	/**
	 * Created once in initViews and kept across view recreations; it is released only in
	 * onDestroy.
	 */
	private var mDialog: DialogTrailerFeesAlert? = null

	/**
	 * Requests the trailer-fee map. The list stays empty until it arrives, because
	 * updateRecyclerview needs both this map and the instruction list.
	 */
	override fun loadData() {
		super.loadData()
		if (context != null) {
			mTradeAndAccountShareViewModel.getTrailerFee(requireContext(), false)
		}
	}

	override fun onResume() {
		super.onResume()
		isSensitivePage = true
		mDialog?.onDialogDismiss()
	}

	override fun onDestroy() {
		super.onDestroy()
		mDialog?.onDestroy()
		mDialog = null
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		binding = FragmentUnitTrustFundPlanScreenBinding.inflate(inflater)
		return binding?.root;
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initRcvAmend()
		initObserver()
		initViews()
		initListener()
	}

	private fun initRcvAmend() {
		// The adapter is built once per fragment and attached again to each new RecyclerView
		// below, so its rows and deletion flags persist across view recreation.
		if (planAdapter == null) {
			val context = context ?: return
			planAdapter = UnitTrustPlanAdapter(context,
				onDeleteItem = { position, data ->
					val item = tradeRspViewModel.rspInstructionModelLiveData.value?.getOrNull(position)
					if (item != null && item.fundCode == data.fundCode) {
						// The row is flagged only when the view model's item at that position has
						// the fund code the adapter passed, so a stale position cannot mark
						// another fund. The model is changed in place and nothing is removed from
						// the list.
						item.isDeleted = true
						planAdapter?.notifyItemChanged(position)
					}

					setEnableButtonAmend()
				}, isEditScreen = true,
				onTrailerFeesPress = {
					mDialog?.onDialogDismiss()
					mDialog?.show(
						childFragmentManager,
						DialogTrailerFeesAlert.toString()
					)
				})
			// The adapter asks for a fund's detail by code, and the position travels with the
			// request so the result is shown on the row that asked for it.
			planAdapter?.onGetModelInfo = { code, position ->
				getCounterInfoDetail(counterId = code, position = position)
			}
		}
		binding?.rvListUnitTrustPlan?.apply {
			this.setHasFixedSize(false)
			this.adapter = planAdapter
			this.layoutManager = LinearLayoutManager(context)
			this.itemAnimator = ReuseItemAnimator()
		}

	}

	private fun initObserver() {
		// Both observers rebuild from the current values of both sources, so whichever source
		// arrives last fills the list.
		tradeRspViewModel.rspInstructionModelLiveData.observe(viewLifecycleOwner) {
			updateRecyclerview()
		}
		mTradeAndAccountShareViewModel.mTrailerFeeLiveData.apply {
			observe(viewLifecycleOwner) {
				updateRecyclerview()
			}
		}
	}

	private fun updateRecyclerview() {
		val list = tradeRspViewModel.rspInstructionModelLiveData.value
		val mMapTrailerFee = mTradeAndAccountShareViewModel.mTrailerFeeLiveData.value
		rspInstructionList = list
		// While either source is still null, the adapter keeps its previous contents.
		if (list != null && mMapTrailerFee != null) {
			planAdapter?.setList(list = list, trailerFeesList = mMapTrailerFee)
		}
	}

	private fun initViews() {
		if (mDialog == null) {
			mDialog = DialogTrailerFeesAlert.newInstance(getString(R.string.trailerFeesLabel), getString(R.string.trailerFeesContent)) {
				WebViewScreen.newInstance(this, getString(R.string.backLabel))
			}
		}

		binding?.iclHeaderUnitTrustPlan?.tvBackSbpInvestment?.setText(R.string.amendPlanLabel)
		this.arguments?.getParcelableArrayList<UnitTrustCounterInfoModel>(ARG_MODEL_LIST)
			?.let {
				it.forEach { model ->
					if (mIsVisible) {
						tradeRspViewModel.updateInstructionWithModelNotExist(model)
					}
				}
			}
		mIsVisible = false
	}

	override fun onStart() {
		super.onStart()
		// Registered in onStart. A model chosen on the add-counter screen comes back under
		// ARG_MODEL and is passed to updateInstructionWithModelNotExist.
		setFragmentResultListener("ARG_RESULT_COUNTER") { _, bundle ->
			val data = bundle.getParcelable<UnitTrustCounterInfoModel>(ARG_MODEL)
			data?.let {
				tradeRspViewModel.updateInstructionWithModelNotExist(it)
			}
		}
	}

	private fun initListener() {
		binding?.let {screen ->
			screen.iclHeaderUnitTrustPlan.tvBackSbpInvestment.setOnClickListener {
				activity?.onBackPressedDispatcher?.onBackPressed()
			}

			screen.iclHeaderUnitTrustPlan.imgBack.setOnClickListener {
				activity?.onBackPressedDispatcher?.onBackPressed()
			}

			// The flag tells the add-counter screen that it was opened for an amendment.
			screen.iclHeaderUnitTrustPlan.ivSearchCounterSbp.setOnClickListener {
				findNavController().navigateWithAnim(
					R.id.toAddCounterUnitTrustScreen2,
					bundleOf(
						"ARG_IS_AMEND" to true
					)
				)
			}

			planAdapter?.setCallback {
				setEnableButtonAmend()
			}

			screen.btnSubmit.setOnClickListener {
				onSubmit()
			}
		}
	}

	private fun setEnableButtonAmend() {
		binding?.btnSubmit?.apply {
			// The button is disabled at 0.45 alpha unless checkListDownloadCounterDetail returns
			// true. A null adapter also counts as not ready.
			alpha = if (planAdapter?.checkListDownloadCounterDetail() == true) 1f else 0.45f
			isEnabled = planAdapter?.checkListDownloadCounterDetail() == true
		}
	}

	private fun getCounterInfoDetail(counterId: String, position: Int) {
		val context = context ?: return
		tradeRspViewModel.getInfoCounterUnitTrust(context, counterId = counterId) {
			// If the view model holds no detail after the request, the row is left as it is.
			val counterDetailModel = tradeRspViewModel.mUnitTrustCounterInfoModelLiveData.value ?: return@getInfoCounterUnitTrust
			planAdapter?.onShowDetail(position, counterDetailModel)
			setEnableButtonAmend()
		}
	}

	private fun onSubmit() {
		val context = context ?: return
		// Existing funds are kept even when deleted, so they can be sent as D. A new fund that the
		// user deleted is dropped and never sent.
		planAdapter?.getList()?.let { list ->

			val listSubmit = list.filter {
				(it.isExistingType || !it.isDeleted)
			}

			Timber.d("RSP: listSubmit = $listSubmit")
			AppsflyerManager.sendEvent(context, "RSP_UTRSP_AmendPlan", hashMapOf())

			val finalList = arrayListOf<CounterUnitTrustSubmitModel>()
			listSubmit.forEach { itemChange ->
				val selectedIndex = itemChange.rspFundInfo?.selectedFundSourcePos ?: return@let
				val fundSourceCode = itemChange.rspFundInfo?.fundSources?.getOrNull(selectedIndex)?.value ?: return@let
				val currency = itemChange.fundCurrency()
				// I: new fund, D: deleted, U: existing fund changed, X: existing fund unchanged
				val requestType = when {
					// The order of checks matters. An existing fund that is both deleted and
					// edited is sent as D, not U. New rows are always I, because deleted new rows
					// were already filtered out.
					!itemChange.isExistingType -> {
						"I"
					}

					itemChange.isDeleted -> {
						"D"
					}

					checkRequestTypeChange(itemChange) -> {
						"U"
					}

					else -> {
						"X"
					}
				}

				// U rows send an empty fund currency and currency; every other type sends
				// fundCurrency().
				val isUChange = requestType == "U"
				val itemModel = CounterUnitTrustSubmitModel(
					investmentAmount = itemChange.newAmount,
					unitHoldings = "0",
					existingAmount = itemChange.existingAmout ?: "",
					existingFrequency = itemChange.existingFrequency ?: "",
					existingFundCode = if (itemChange.isExistingType) itemChange.fundCode ?: "" else "",
					existingFundSource = itemChange.fundSourceSelected?.text.let {
						// This is a plain let, not ?.let, so a null text also reaches the lambda.
						// A null or empty text falls back to the selected source code; any other
						// text is mapped through getFundSource.
						if (it.isNullOrEmpty()) fundSourceCode else "${it.getFundSource()}"
					},
					newFrequency = itemChange.newFrequency,
					fundcode = itemChange.fundCode,
					fundCurrency = if (isUChange) "" else currency,
					fundClass = itemChange.rspFundInfo?.fmName,
					fundSource = fundSourceCode,
					currency = if (isUChange) "" else currency,
					instruction = requestType
				)
				Timber.d("RSP: itemChange = $itemModel")
				finalList.add(itemModel)
			}

			// The callback supplies the validation results and the fee amount, and the
			// confirmation dialog shows them together with finalList.
			tradeRspViewModel.validateRSPInstruction(context = context, finalList) { arrValidate, feeAmount ->
				val strResult = getString(R.string.messageAmendSuccessLabel)
				val dialog = DialogUTOrderConfirmationRsp(finalList, feeAmount, arrValidate, true, finalList, strResult, onConfirmClicked = {
					AppsflyerManager.sendEvent(context, "RSP_UTRSP_Confirmation", hashMapOf())
				}, callback = { mess ->
					activity?.let { activity ->
						activity.supportFragmentManager.setFragmentResult(
							KEY_GO_TO_TRADE_SCREEN,
							bundleOf(
								"ARG_TO_DASH_BOARD" to true
							),
						)
						// The trade-screen result is set on the activity's fragment manager before
						// the pop. The pop keeps dashBoardScreen itself on the stack.
						findNavController().popBackStack(R.id.dashBoardScreen, false)
						binding?.root?.let { root ->
							showSnackBar(layoutInflater, mess, root)
						}
					}
				})

				dialog.show(childFragmentManager, "order_confirm_tag")
			}
		}
	}

	/**
	 * Returns true in three cases: the stored fund-source text differs from the text at
	 * selectedFundSourcePos (0 when unset), newAmount and existingAmout differ after conversion
	 * and compareTo, or isChangeInfo is set. For example, an existing amount of 100 with a new
	 * amount of 150 gives U even when the source is unchanged.
	 */
	private fun checkRequestTypeChange(model: UnitTrustCounterInfoModel): Boolean {
		val modelFundSourceCode = model.fundSourceSelected?.text
		val fundResourceObject = model.rspFundInfo?.fundSources?.getOrNull(
			model.rspFundInfo?.selectedFundSourcePos ?: 0
		)?.text

		return (modelFundSourceCode != fundResourceObject
				|| (model.newAmount.convertStringToBigDecimalNumber().compareTo((
			model.existingAmout
		).convertStringToBigDecimalNumber()) != 0)
				|| model.isChangeInfo)
	}

	companion object {
		/**
		 * Bundle key for the single model returned in the ARG_RESULT_COUNTER result.
		 */
		const val ARG_MODEL = "ARG_MODEL"
		const val ARG_MODEL_RSP_DETAIL = "ARG_MODEL_RSP_DETAIL"
		/**
		 * Argument key for the initial list of plan models.
		 */
		const val ARG_MODEL_LIST = "ARG_MODEL_LIST"
	}
}
