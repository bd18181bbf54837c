/*
 * Displays a robo account's approval state and routes the user from it to deposit, robo sign-up or
 * SRS form screens. The parent TabRoboGeneralScreen's view model supplies the current account, and
 * each emission repaints text, icons, fonts, margins and button visibility for pending/approved
 * versus rejected. A view model scoped to the dashboard nav graph carries navigation flags that
 * the observers act on once and reset to false. onResume sends an analytics event for pending or
 * rejected status unless an argument flag or a fragment result suppresses it, and permitLogEvent
 * can override that suppression once.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.local.KEY_PREVENT_LOG_EVENT
import com.github.mikephil.charting.utils.Utils
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.DepositScreen
import com.fenlaza.pmobile3.constant.DepositsAccountType
import com.fenlaza.pmobile3.constant.RoboAccountStatus
import com.fenlaza.pmobile3.databinding.ScreenCreateAccountDepositFundBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeRoboDepositFunViewModel
import kotlinx.coroutines.launch

class RoboAccountStatusScreen : BaseFragment() {
    /**
     * Borrowed from the parent fragment, so it is null when not hosted in TabRoboGeneralScreen;
     * every use is a safe call and then does nothing.
     */
    private val mTradeRoboDepositFunViewModel: TradeRoboDepositFunViewModel? by lazy {
        (parentFragment as? TabRoboGeneralScreen)?.mTradeRoboDepositFunViewModel
    }

    /**
     * Scoped to the dashboard nav graph, so it outlives this view and is shared with other screens
     * in that graph.
     */
    private val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(
        R.id.nav_graph_dash_board
    )
    /**
     * Valid only between onCreateView and onDestroyView; every use goes through mBinding?.run, so
     * calls after the view is destroyed are no-ops.
     */
    private var mBinding: ScreenCreateAccountDepositFundBinding? = null
    /**
     * Set by a KEY_PREVENT_LOG_EVENT fragment result and cleared by the next onResume that skips
     * logging, so it suppresses exactly one resume.
     */
    private var preventLogEventAop = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = ScreenCreateAccountDepositFundBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are wired before observers because LiveData can deliver its current value to
        // an observer as soon as it is registered.
        initListener()
        initObserve()
    }

    private fun initObserve() {
        mBinding?.run {
            // A null account passes a null status, which matches no branch and leaves the layout
            // as inflated.
            mTradeRoboDepositFunViewModel?.mCurrentAccountBasic?.observe(viewLifecycleOwner) {
                setLayoutWithStatusAccount(it?.approveStatus)
            }

            mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobSignUp.observe(
                viewLifecycleOwner
            ) {
                if (it) {
                    // Resetting before navigating makes the flag one-shot; because the view model
                    // outlives the view, a recreated view would otherwise navigate again.
                    mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobSignUp.value = false
                    // Runs on the fragment's lifecycleScope, which follows the fragment rather
                    // than its view.
                    lifecycleScope.launch {
                        navigateToTradeLiveAccRobSignUp(this@RoboAccountStatusScreen)
                    }
                }
            }

            mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobo.observe(
                viewLifecycleOwner
            ) {
                if (it) {
                    mTradeAndAccountShareViewModel.mIsNavigateToTradeLiveAccRobo.value = false
                    findNavController().navigateWithAnim(
                        R.id.toRoboScreen,
                        bundleOf(
                            "BUNDLE_SHOW_TITLE_BACK" to !mTradeAndAccountShareViewModel.listAccountEmpty
                        )
                    )
                }
            }

            mTradeAndAccountShareViewModel.mNavigateSrsStatusAcc.observe(viewLifecycleOwner) {
                if (it) {
                    moveToSrs()
                    // Unlike the two observers above, this flag is reset after navigating rather
                    // than before.
                    mTradeAndAccountShareViewModel.mNavigateSrsStatusAcc.value = false
                }
            }
        }
    }

    private fun initListener() {
        mBinding?.run {
            btnDepositFunds.setOnClickListener {
                // deposit fund
                moveToDeposit()
            }
            btCreateSmart.setOnClickListener {
                findNavController().navigateWithAnim(
                    R.id.toRoboScreen,
                    bundleOf("BUNDLE_SHOW_TITLE_BACK" to true)
                )
            }
        }
        // Registered on the activity's fragment manager, so a KEY_PREVENT_LOG_EVENT result from
        // any fragment in the activity sets the flag; tied to viewLifecycleOwner, so it is removed
        // with the view.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_PREVENT_LOG_EVENT,
            viewLifecycleOwner
        ) { _, _ -> preventLogEventAop = true }
    }

    private fun moveToSrs() {
        // Nothing happens when the account is not loaded or the view model is absent.
        val acc = mTradeRoboDepositFunViewModel?.getCurrentAccountBasic()
        if (acc != null) {
            // SRS-funded accounts go to the SRS form download screen; any other fund source goes
            // to the robo screen with a back title.
            if (acc.fundSource == DepositsAccountType.SRS_ACCOUNT_TYPE.value) {
                findNavController().navigateWithAnim(
                    R.id.sRSFormDownloadScreen
                )
            } else {
                findNavController().navigateWithAnim(
                    R.id.toRoboScreen,
                    bundleOf("BUNDLE_SHOW_TITLE_BACK" to true)
                )
            }
        }
    }

    private fun moveToDeposit() {
        // Uses the same SRS branch as moveToSrs; other fund sources open the deposit tab with robo
        // flags and the not-approved deposit type passed as a string.
        val acc = mTradeRoboDepositFunViewModel?.getCurrentAccountBasic()
        if (acc != null) {
            if (acc.fundSource == DepositsAccountType.SRS_ACCOUNT_TYPE.value) {
                findNavController().navigateWithAnim(
                    com.fenlaza.pmobile3.R.id.sRSFormDownloadScreen
                )
            } else {
                findNavController().navigateWithAnim(
                    R.id.toDepositTabScreen,
                    bundleOf(
                        "ARG_DEPOSIT_TAP" to false,
                        "CURRENT_SCREEN" to 0,
                        "IS_FROM_ROBO" to true,
                        TYPE_SCREEN_DEPOSIT to DepositScreen.FROM_DEPOSIT_NOT_APPROVED.type.toString()
                    )
                )
            }
        }
    }

    // REJECTED
    private fun setLayoutRejected() {
        mBinding?.run {
            setLayoutVisibility(RoboAccountStatus.REJECTED.status)
            // marginTopButton stays 0, so the deposit button keeps whatever margins it had; it is
            // hidden in this state anyway.
            setMarginTopImageAndButtonDeposit(
                104f,
                marginTvContent = 42f
            )
            tvContent.text = resources.getString(R.string.accRejectedContent)
            tvCheckOpenDeposit.text = resources.getString(R.string.AccountRejectedLabel)
            imvCheckDeposit.setImageResource(R.drawable.ic_check_rejected_account)
            context?.let {
                tvCheckOpenDeposit.setTextColor(ContextCompat.getColor(it, R.color.colorTextError))
            }
            imgAccountStatus.setImageResource(R.drawable.ic_account_rejected)
        }
    }

    private fun logEventTradeAopReject() {
        // Uses the robo-specific logger, whereas the pending event uses FirebaseExt.logEvent.
        FirebaseExt.logTradeRoboEvent("trade_robo_aop_rejected")
    }

    /**
     * => Set layout visibility
     * [status] RoboAccountStatus
     */
    private fun setLayoutVisibility(status: String) {
        mBinding?.run {
            // The progress bar resets to 0 on every status change.
            progressBarCheckOpening.progress = 0
            // Any status other than REJECTED gets the non-rejected layout; setLayoutSubmitted
            // passes PENDING even for approved accounts.
            if (status == RoboAccountStatus.REJECTED.status) {
                context?.let {
                    tvContent.typeface =
                        ResourcesCompat.getFont(it, R.font.d_din_pro_bold)
                }
                btCreateSmart.visibility = View.GONE
                tvContentMoreInfo.visibility = View.VISIBLE
                btnDepositFunds.visibility = View.GONE
            } else {
                context?.let {
                    tvContent.typeface =
                        ResourcesCompat.getFont(it, R.font.d_din_pro_medium)
                }
                // Reapplies NORMAL style to the current typeface, which is still the previous one
                // if context was null.
                tvContent.setTypeface(tvContent.typeface, Typeface.NORMAL)
                btCreateSmart.visibility = View.VISIBLE
                tvContentMoreInfo.visibility = View.GONE
                btnDepositFunds.visibility = View.VISIBLE
            }
        }
    }

    /**
     * => set margin top image and button
     * [marginImg] value top margin imgAccountStatus widget (dp)
     */
    fun setMarginTopImageAndButtonDeposit(
        marginImg: Float,
        marginTopButton: Float = 0f,
        marginBottomButton: Float = 0f,
        marginTvContent: Float
    ) {
        // Margins arrive in dp and are converted to pixels and truncated to Int; at a density of
        // 2, for example, 28dp becomes 56px.
        mBinding?.run {
            (imgAccountStatus.layoutParams as MarginLayoutParams).apply {
                setMargins(
                    0,
                    Utils.convertDpToPixel(marginImg).toInt(),
                    0,
                    0
                )
                // Reassigning layoutParams requests a new layout; mutating the margins in place
                // would not.
                imgAccountStatus.layoutParams = this
            }
            // Button margins change only for a positive top margin, so the default 0 leaves
            // earlier margins in place.
            if (marginTopButton > 0f) {
                (btnDepositFunds.layoutParams as MarginLayoutParams).apply {
                    setMargins(
                        Utils.convertDpToPixel(28f).toInt(),
                        Utils.convertDpToPixel(marginTopButton).toInt(),
                        Utils.convertDpToPixel(28f).toInt(),
                        Utils.convertDpToPixel(marginBottomButton).toInt()
                    )
                    btnDepositFunds.layoutParams = this
                }
            }

            (tvContent.layoutParams as MarginLayoutParams).apply {
                // Content gets 28dp on each side, the given top margin and no bottom margin.
                setMargins(
                    Utils.convertDpToPixel(28f).toInt(),
                    Utils.convertDpToPixel(marginTvContent).toInt(),
                    Utils.convertDpToPixel(28f).toInt(),
                    Utils.convertDpToPixel(0f).toInt()
                )
                tvContent.layoutParams = this
            }
        }
    }

    private fun setLayoutWithStatusAccount(status: String?) {
        // There is no else branch, so null or unknown statuses change nothing.
        when (status) {
            RoboAccountStatus.PENDING.status -> {
                setLayoutSubmitted()
            }
            RoboAccountStatus.APPROVED.status -> {
                setLayoutSubmitted()
            }
            RoboAccountStatus.REJECTED.status -> {
                setLayoutRejected()
            }
        }
    }

    // SUBMITTED
    private fun setLayoutSubmitted() {
        // Called outside mBinding?.run because setLayoutVisibility does its own null check.
        setLayoutVisibility(RoboAccountStatus.PENDING.status)
        mBinding?.run {
            tvContent.text = getText(R.string.submitedLabel)
            tvCheckOpenDeposit.text = getText(R.string.readyForDepositLabel)
            imvCheckDeposit.setImageResource(R.drawable.ic_check_2)
            context?.let {
                tvCheckOpenDeposit.setTextColor(ContextCompat.getColor(it, R.color.gray999999))
            }
            // Image 10dp from the top, button 12dp above and 14dp below, content 28dp from the
            // top.
            setMarginTopImageAndButtonDeposit(
                10f,
                12f,
                14f,
                28f
            )
            imgAccountStatus.setImageResource(R.drawable.img_account_registered)
        }
    }

    override fun onResume() {
        super.onResume()
        isSensitivePage = true
        // Parsed as (no argument flag AND no fragment-result flag) OR permitLogEvent == true. For
        // example, if an earlier deposit log set the argument flag and permitLogEvent is null, the
        // else branch runs and nothing is logged; if permitLogEvent is true, logging happens and
        // the value is set back to null so the override applies once.
        val status = if (arguments?.getBoolean(BUNDLE_PREVENT_LOG_EVENT) != true && !preventLogEventAop || mTradeAndAccountShareViewModel.permitLogEvent == true) {
            if (mTradeAndAccountShareViewModel.permitLogEvent == true) {
                mTradeAndAccountShareViewModel.permitLogEvent = null
            }
            mTradeRoboDepositFunViewModel?.mCurrentAccountBasic?.value?.approveStatus
        } else {
            // Clearing here means fragment-result suppression covers only this single resume.
            preventLogEventAop = false
            null
        }
        // Approved status logs nothing; only pending and rejected send events.
        if (status == RoboAccountStatus.PENDING.status) {
            logEventTradeAOPDeposit()
        } else if (status == RoboAccountStatus.REJECTED.status) {
            logEventTradeAopReject()
        }
    }

    private fun logEventTradeAOPDeposit() {
        FirebaseExt.logEvent("trade_robo_aopDeposit")
        // Marking the arguments stops the pending event from repeating on later resumes; if the
        // fragment has no arguments, nothing is stored and the event logs on every resume.
        arguments?.putBoolean(BUNDLE_PREVENT_LOG_EVENT, true)
    }

    companion object {
        /**
         * Argument key that, when true, suppresses analytics logging in onResume.
         */
        const val BUNDLE_PREVENT_LOG_EVENT = "BUNDLE_PREVENT_LOG_EVENT"
        const val ARG_INDEX_TRANSACTION_HISTORY = "ARG_INDEX_TRANSACTION_HISTORY"
        /**
         * Bundle key for the deposit screen type passed to the deposit tab.
         */
        const val TYPE_SCREEN_DEPOSIT = "TYPE_SCREEN_DEPOSIT"
    }
}
