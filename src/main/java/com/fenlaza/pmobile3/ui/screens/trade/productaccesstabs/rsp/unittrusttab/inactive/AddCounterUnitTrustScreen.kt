/*
 * Lets the user search unit trust counters and pick one, reusing the parent add-counter layout but
 * hiding its header, add view and bottom bar so that only a search box and a result list show. A
 * submitted keyword goes to the view model search, and the view model's LiveData fills the
 * adapter. Tapping a result fetches that counter's details through the same view model and flags
 * them as downloaded, changed and shown. The details go back as a fragment result under
 * ARG_RESULT_COUNTER, and the screen then either pops back to a plan screen or opens a new fund
 * plan screen. The amend flag is read from arguments in onCreate and decides which plan screen
 * gets the result.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.unittrusttab.inactive

import com.fenlaza.pmobile3.extensions.hideKeyBoard
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.UnitTrustSearchCounterAdapter
import com.fenlaza.pmobile3.extensions.checkInsFragmentBackStack
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onSearch
import com.fenlaza.pmobile3.extensions.showKeyboard
import com.fenlaza.pmobile3.model.responseapimodel.UnitTrustCounterInfoModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.inactive.TradeRspAddCounterScreen
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel

class AddCounterUnitTrustScreen : TradeRspAddCounterScreen() {
    companion object {
        /**
         * These are argument and result keys shared with the screens that open this one and with
         * the plan screens that read its result.
         */
        const val ARG_IS_AMEND = "ARG_IS_AMEND"
        const val ARG_EXIST_LIST = "ARG_EXIST_LIST"
        const val INFO_COUNTER_UNIT_TRUST = "INFO_COUNTER_UNIT_TRUST"
        const val ARG_RESULT_COUNTER = "ARG_RESULT_COUNTER"

        @JvmStatic
        fun newInstance(): AddCounterUnitTrustScreen = AddCounterUnitTrustScreen()

        fun openScreen(frg: BaseFragment, bundle: Bundle? = null) {
            frg.findNavController().navigateWithAnim(R.id.toAddCounterUnitTrustScreen, bundle)
        }
    }

    /**
     * The view model is created lazily by this fragment, so it belongs to this fragment instance;
     * both the search and the detail fetch go through it.
     */
    private val mTradeSbpViewModel: TradeRspViewModel by lazy { TradeRspViewModel() }
    private val mUnitTrustSearchCounterAdapter: UnitTrustSearchCounterAdapter by lazy { UnitTrustSearchCounterAdapter() }
    /**
     * When true, a tapped result is always sent back to the amend plan screen under "ARG_MODEL",
     * whatever the back stack holds.
     */
    private var isAmend = false
    private var utExistList: ArrayList<UnitTrustCounterInfoModel> = arrayListOf()

    override fun loadData() {
    }

    override fun search(keyword: String) {
        // The search runs only while a context is attached, and the callback switches the shimmer
        // placeholder with the loading flag.
        context?.let { it1 -> mTradeSbpViewModel.searchUnitTrustCounter(it1, keyword) {
            showShimmerLoading(it)
        } }
    }


    override fun onResume() {
        super.onResume()
        // This is set on every resume, after the parent's own resume handling.
        isSensitivePage = true
    }


    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isAmend = it.getBoolean(ARG_IS_AMEND, false)

            // A missing list falls back to an empty one, so the field is never null.
            utExistList = it.getParcelableArrayList(ARG_EXIST_LIST) ?: arrayListOf()

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapter is attached in initRecyclerView before initObserver runs, so the first
        // results always have a list to fill.
        initViews()
        initRecyclerView()
        initObserver()
        initListener()
    }

    private fun initViews() {
        binding?.let {
            it.iclHeaderSbp.apply {
                tvBackSbpInvestment.text = getString(R.string.searchUnitTrustLabel)
                ivSearchCounterSbp.visibility = View.GONE
            }
            // The parent's header, add-counter view and bottom bar are hidden so that only the
            // search area and list remain.
            it.llHeaderSbp.visibility = View.GONE
            it.viewAddCounterRsp.visibility = View.GONE
            it.llBottomSbp.visibility = View.GONE

            it.iclLayoutSbpSearch.apply {
                imgIcSearch.setImageResource(R.drawable.ic_search)
                root.visibility = View.VISIBLE
                // The search box takes focus and the keyboard opens at once, so the user can type
                // without a tap.
                edtSearch.requestFocus()
                context?.let { it1 -> it1.showKeyboard(it.iclLayoutSbpSearch.edtSearch) }
            }
        }
    }

    private fun initRecyclerView() {
        binding?.apply {
            rcvCounter?.apply {
                adapter = mUnitTrustSearchCounterAdapter
                layoutManager = LinearLayoutManager(context)
            }
        }
    }

    private fun initListener() {
        context?.let { con ->
            binding?.apply {
                // Submitting from the search box runs the same view model search as search(), with
                // the same shimmer handling.
                iclLayoutSbpSearch?.edtSearch?.onSearch {
                    mTradeSbpViewModel.searchUnitTrustCounter(
                        con,
                        it
                    ) { loading -> showShimmerLoading(loading) }
                }

                // The back label and the arrow both go through the activity's back dispatcher.
                iclHeaderSbp.tvBackSbpInvestment.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
                iclHeaderSbp.imgBack.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
            }

            mUnitTrustSearchCounterAdapter.apply {
                // The adapter reports the tapped counter's id.
                setOnItemClick {
                    onItemClick(it)
                }
            }
        }
    }

    private fun initObserver() {
        mTradeSbpViewModel.mUnitTrustCounterLiveData.observe(viewLifecycleOwner) { counterEntity ->
            counterEntity.fundList?.let {
                mUnitTrustSearchCounterAdapter.setList(it)
            }
        }

    }

    private fun onItemClick(counterId: String) {
        binding?.apply {
            // Focus moves off the search box and the keyboard closes before the detail fetch
            // starts.
            viewFocus?.requestFocus()
            iclLayoutSbpSearch.edtSearch.hideKeyBoard()
        }
        context?.let {
            mTradeSbpViewModel.getInfoCounterUnitTrust(it, counterId) {
                val counterInfoModel =
                    mTradeSbpViewModel.mUnitTrustCounterInfoModelLiveData.value ?: return@getInfoCounterUnitTrust
                counterInfoModel.isDownloadedInfo = true
                counterInfoModel.isChangeInfo = true
                counterInfoModel.isShowDetail = true

                // This back stack check chooses between popping back to the fund plan screen and
                // opening a new one.
                val navIsHadPlanScreen = (findNavController()).checkInsFragmentBackStack(
                    R.id.unitTrustFundPlanScreen
                )

                findNavController().apply {
                    // Target screen already on the back stack (or amending): hand the result back and pop to it
                    if (navIsHadPlanScreen || isAmend) {
                        // For example, with isAmend true the model goes to amendPlanScreen under
                        // "ARG_MODEL"; with isAmend false and the plan screen on the stack, it
                        // goes to unitTrustFundPlanScreen under INFO_COUNTER_UNIT_TRUST.
                        onNavigateById(
                            if (isAmend) R.id.amendPlanScreen else R.id.unitTrustFundPlanScreen,
                            if (isAmend) "ARG_MODEL" else INFO_COUNTER_UNIT_TRUST,
                            counterInfoModel,
                        )
                    } else {
                        // The result is set before navigating, and the RSP status, giro URL and
                        // giro status arguments are passed on unchanged.
                        setFragmentResult(ARG_RESULT_COUNTER,
                            bundleOf(
                                INFO_COUNTER_UNIT_TRUST to counterInfoModel
                            )
                        )
                        navigateWithAnim(
                            R.id.toUnitTrustFundPlanScreen, bundleOf(
                                "RSP_STATUS_ARG" to arguments?.getString(
                                    "RSP_STATUS_ARG"
                                ),
                                "ARG_RSP_GIRO_URL" to arguments?.getString(
                                    "ARG_RSP_GIRO_URL"
                                ),
                                "GIRO_STATUS_ARG" to arguments?.getString(
                                    "GIRO_STATUS_ARG"
                                )
                            )
                        )
                    }
                }
            }

        }
    }

    private fun onNavigateById(navigateId: Int, argumentTag: String, data: UnitTrustCounterInfoModel) {
        // The model is sent under the given tag, and the giro status goes with it in every case.
        setFragmentResult(
            ARG_RESULT_COUNTER,
            bundleOf(
                argumentTag to data,
                "GIRO_STATUS_ARG" to arguments?.getString(
                    "GIRO_STATUS_ARG"
                )
            )
        )

        // Passing false keeps the target screen on the stack, so it stays to receive the result.
        findNavController().popBackStack(navigateId, false)
    }


    override fun onStop() {
        super.onStop()
        // The keyboard closes whenever the screen stops, so it does not stay open over the next
        // screen.
        binding?.iclLayoutSbpSearch?.edtSearch?.hideKeyBoard()
    }

}
