/*
 * Shows the active RSP/SBP investment plan: the total amount, a list of counters and an amend
 * button whose layout is handed in from outside through setAmendButton. onResume and loadData ask
 * TradeRspViewModel for the RSP data, and the mSbpAmendSubmitLiveData observer fills the amount,
 * the adapter and the empty view. The observer also turns the amend button into a reactivate
 * button with a password field when the status is suspended. Both the amend button and
 * onAmendClicked use the same branch: a suspended plan validates the encrypted password and opens
 * the reactivate screen, while any other status opens the edit counter screen. setAmendButton must
 * be called before onViewCreated, because initListener reads mAmendButtonBinding only once.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.active

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.InvestmentSbpAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.StateRSP
import com.fenlaza.pmobile3.databinding.FragmentInvestmentInstructionsTabBinding
import com.fenlaza.pmobile3.databinding.LayoutAmendButtonSbpTradeBinding
import com.fenlaza.pmobile3.extensions.hideKeyboard
import com.fenlaza.pmobile3.extensions.isNetworkAvailable
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setSwitchPasswordDialog
import com.fenlaza.pmobile3.extensions.showPageNotData
import com.fenlaza.pmobile3.network.exception.AppException
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialog
import com.fenlaza.pmobile3.ui.common.showDialogPreferred
import com.fenlaza.pmobile3.utils.EncryptUtil
import com.fenlaza.pmobile3.utils.formatDecimal
import com.fenlaza.pmobile3.viewmodels.trade.TradeRspViewModel

class InvestmentInstructionsTab : BaseFragment() {
    private lateinit var binding: FragmentInvestmentInstructionsTabBinding
    private val mTradeRspModelViewModel: TradeRspViewModel by viewModels()
    /**
     * Layout of the amend button, which is not part of this fragment's own view; it stays null
     * until setAmendButton is called, so every use is null-safe.
     */
    private var mAmendButtonBinding: LayoutAmendButtonSbpTradeBinding? = null
    private val mInvestmentSbpAdapter: InvestmentSbpAdapter by lazy {
        InvestmentSbpAdapter()
    }
    private var mScreenName: String? = null
    /**
     * Holds only the last dialog shown, so dismissDialogFromAppsFlyers can close that one and no
     * earlier ones.
     */
    private var dialogGlobal: Dialog? = null
    private var isBlockTracking = false
    val handler = Handler(Looper.getMainLooper())

    // Sends the RSP_SBP tracking event only once until the fragment is destroyed
    val runnable = Runnable {
        if (!isBlockTracking) {
            AppsflyerManager.sendEvent(context, "RSP_SBP", HashMap())
        }
        // The flag is set whether or not the event was sent, so every later post does nothing
        // until onDestroy clears it.
        isBlockTracking = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvestmentInstructionsTabBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecycleView()
        initListener()
        initObserver()
    }

    override fun handleError(
        throwable: Throwable,
        onHandleError: (AppException?) -> Boolean,
        onRetry: (() -> Unit)?
    ) {
        super.handleError(throwable, onHandleError, onRetry)
        // Called with no list, so the empty page is shown; its message and icon depend on whether
        // the network is available.
        updateEmptyView()
    }

    fun setAmendButton(binding: LayoutAmendButtonSbpTradeBinding) {
        mAmendButtonBinding = binding
    }

    override fun onPause() {
        super.onPause()
        // The button layout is shared outside this tab, so it is hidden while the tab is paused
        // and shown again in onResume.
        mAmendButtonBinding?.root?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        mAmendButtonBinding?.root?.visibility = View.VISIBLE
        context?.let {
            mTradeRspModelViewModel.getRspApi(
                context = it,
                isShowLoading = false
            )
        }
        // Every resume posts the runnable again after 500 ms; isBlockTracking limits this to one
        // event per fragment lifetime.
        handler.postDelayed(runnable, 500)
    }

    override fun loadData() {
        super.loadData()
        context?.let {
            // Unlike onResume, this load drives the shimmer through the onLoading callback.
            mTradeRspModelViewModel.getRspApi(
                it,
                isShowLoading = false,
                onLoading = { isShow -> showShimmerLoading(isShow) },
            )
        }
    }

    private fun initListener() {
        binding.iclSbpHeaderColumnActive.ivPreferredSbp.setOnClickListener {
            dialogGlobal = context?.showDialogPreferred()
        }
        mAmendButtonBinding?.apply {
            btnAmend.setOnClickListener {
                // The status check ignores case; missing data or a null status counts as not
                // suspended.
                val isSuspended =
                    mTradeRspModelViewModel.mSbpAmendSubmitLiveData.value?.sbpStatus?.equals(
                        StateRSP.STATE_SUSPENDED.type,
                        true
                    ) ?: false
                if (isSuspended) {
                    val password = edtConfirmPassword.text.toString()
                    // An empty password blocks only while the field is visible; when the field is
                    // hidden, an empty password is encrypted and sent.
                    if (password.isEmpty() && edtConfirmPassword.visibility == View.VISIBLE) {
                        dialogGlobal = context?.showAlertDialog(
                            getString(R.string.pleaseEnterPasswordLabel),
                            isCancelable = false,
                            callBack = { }
                        )
                        return@setOnClickListener
                    } else {
                        context?.let { ctx ->
                            val encryptPassWord =
                                EncryptUtil.encryptPassWord(ctx, password).orEmpty()
                            mTradeRspModelViewModel.validateReactivateAccount(
                                ctx,
                                encryptPassWord
                            ) { model ->
                                findNavController().navigateWithAnim(
                                    R.id.toReactivateAcountScreen,
                                    bundleOf("ARG_MODEL_REACTIVATE_ACCOUNT" to model)
                                )
                                // The field is cleared only inside the success callback, after
                                // navigation has started.
                                edtConfirmPassword.setText("")
                            }
                        }
                    }
                } else {
                    // When the plan is not suspended, the current counter list is passed with
                    // AMEND_PLAN set to true, so the next screen opens in amend mode.
                    findNavController().navigateWithAnim(
                        idDestination = R.id.tradeEditCounterSbpScreen,
                        bundle = bundleOf(
                            "LIST_RSP_COUNTER_DATA" to mTradeRspModelViewModel.mSbpAmendSubmitLiveData.value?.list,
                            AMEND_PLAN to true
                        )
                    )
                }
            }
            edtConfirmPassword.setSwitchPasswordDialog()
        }
    }

    private fun initObserver() {
        mTradeRspModelViewModel.mSbpAmendSubmitLiveData.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so the previous screen content stays.
            it?.let { data ->
                binding.tvInvestmentAmount.text =
                    data.total?.formatDecimal("#,##0.00")
                // The list is copied into a new ArrayList before it reaches the adapter; a null
                // list leaves the adapter and the empty view unchanged.
                data.list?.let { listData ->
                    mInvestmentSbpAdapter.setList(ArrayList(listData))
                    updateEmptyView(listData)
                }
                // toString turns a null status into "null", which never matches, so a null status
                // also takes the non-suspended branch.
                val isSuspended = data.sbpStatus.toString().equals(StateRSP.STATE_SUSPENDED.type, true)
                if (isSuspended) {
                    mAmendButtonBinding?.btnAmend?.text =
                        getString(R.string.reactivateLabel)
                    // The password field is shown only when the plan is suspended and the
                    // PASSWORD_REQUIRED argument from newInstance is true; a missing argument
                    // counts as false.
                    showViewPassword(arguments?.getBoolean(PASSWORD_REQUIRED) ?: false)
                } else {
                    showViewPassword(false)
                }
                // Runs on every emission, so an amend request that arrived before the data is
                // carried out as soon as the data is present.
                onHandleDeeplinkAppsflyerIfNeed()
            }
        }
    }

    private fun onHandleDeeplinkAppsflyerIfNeed() {
        // onAmendClicked may arrive before the view or the data exists. Returning here keeps
        // mScreenName, so the observer retries later.
        if (!::binding.isInitialized || mTradeRspModelViewModel.mSbpAmendSubmitLiveData.value == null) {
            return
        }
        // A pending request exists only while mScreenName holds a value set by onAmendClicked;
        // each branch below clears it after acting.
        if (mScreenName.isNotNullOrEmpty()) {
            val isSuspended =
                mTradeRspModelViewModel.mSbpAmendSubmitLiveData.value?.sbpStatus?.equals(
                    StateRSP.STATE_SUSPENDED.type,
                    true
                ) ?: false
            if (isSuspended) {
                val password = mAmendButtonBinding?.edtConfirmPassword?.text?.toString().orEmpty()
                // Returning here keeps mScreenName, so each later data emission shows this alert
                // again until a password is entered.
                if (password.isEmpty() && mAmendButtonBinding?.edtConfirmPassword?.visibility == View.VISIBLE) {
                    dialogGlobal = context?.showAlertDialog(
                        getString(R.string.pleaseEnterPasswordLabel),
                        isCancelable = false,
                        callBack = { }
                    )
                    return
                }
                context?.let { ctx ->
                    val encryptPassWord =
                        EncryptUtil.encryptPassWord(ctx, password).orEmpty()
                    mTradeRspModelViewModel.validateReactivateAccount(ctx, encryptPassWord) {
                        findNavController().navigateWithAnim(
                            R.id.toReactivateAcountScreen,
                            bundleOf("ARG_MODEL_REACTIVATE_ACCOUNT" to it)
                        )
                        mAmendButtonBinding?.edtConfirmPassword?.setText("")
                    }
                }
                // Cleared right after validation is started, without waiting for its result, so a
                // failed validation does not retry on the next emission.
                mScreenName = null
            } else {
                // Unlike the button path, this path also passes the screen name under
                // KEY_SCREEN_NAME.
                findNavController().navigateWithAnim(
                    R.id.tradeEditCounterSbpScreen,
                    bundleOf(
                        KEY_SCREEN_NAME to mScreenName,
                        "LIST_RSP_COUNTER_DATA" to mTradeRspModelViewModel.mSbpAmendSubmitLiveData.value?.list,
                        AMEND_PLAN to true
                    )
                )
                mScreenName = null
            }
        }
    }

    /**
     * Public entry for an external amend request; the work is done at once if the view and data
     * exist, otherwise it is deferred to the observer.
     */
    fun onAmendClicked(screenName: String = "") {
        mScreenName = screenName
        onHandleDeeplinkAppsflyerIfNeed()
    }

    /**
     * When the password is required, the fragment's own password views become INVISIBLE while the
     * amend button's become VISIBLE, so input always happens in the button layout. For example,
     * true gives INVISIBLE here and VISIBLE there, and false hides both with GONE.
     */
    private fun showViewPassword(isShowPassword: Boolean) {
        binding.tvTitleConfirmPassword.visibility =
            if (isShowPassword) View.INVISIBLE else View.GONE
        binding.edtConfirmPassword.visibility =
            if (isShowPassword) View.INVISIBLE else View.GONE

        mAmendButtonBinding?.apply {
            tvTitleConfirmPassword.visibility = if (isShowPassword) View.VISIBLE else View.GONE
            edtConfirmPassword.visibility = if (isShowPassword) View.VISIBLE else View.GONE
        }
    }

    private fun initRecycleView() {
        binding.rvListCounterActive.apply {
            adapter = mInvestmentSbpAdapter
            layoutManager = LinearLayoutManager(activity)
        }
        // The adapter callback closes the keyboard.
        mInvestmentSbpAdapter.setCallBack {
            activity.hideKeyboard()
        }
    }

    /**
     * A null or empty list shows the empty page and hides llHaveData; with no network, the
     * network-error text and icon replace the empty-data ones.
     */
    fun updateEmptyView(list: List<Any>? = null) {
        val hasNetWork = context?.isNetworkAvailable() ?: false
        binding.tvPageNotData.showPageNotData(
            message = getString(
                if (hasNetWork) R.string.emptyIILabel
                else R.string.stockAnalystNotNetWorkLabel
            ),
            icon = if (hasNetWork) R.drawable.ic_page_not_data else R.drawable.ic_page_network_error,
            isVisible = list.isNullOrEmpty()
        )
        binding.llHaveData.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The shimmer and the data area always have opposite visibility, so loading hides the old
     * content.
     */
    private fun showShimmerLoading(isShow: Boolean) {
        binding.layoutShimmer.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.llHaveData.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the tracking flag and drops any pending runnable, so the event is not sent after
        // the fragment is destroyed.
        isBlockTracking = false
        handler.removeCallbacks(runnable)
    }

    companion object {
        private const val PASSWORD_REQUIRED = "PASSWORD_REQUIRED"
        const val AMEND_PLAN = "AMEND_PLAN"
        const val KEY_SCREEN_NAME = "KEY_SCREEN_NAME"

        /**
         * Stores passwordRequired in the arguments; the observer reads it when the plan is
         * suspended.
         */
        @JvmStatic
        fun newInstance(
            passwordRequired: Boolean
        ): InvestmentInstructionsTab {
            val fragment = InvestmentInstructionsTab()
            val bundle = Bundle().apply {
                putBoolean(PASSWORD_REQUIRED, passwordRequired)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
