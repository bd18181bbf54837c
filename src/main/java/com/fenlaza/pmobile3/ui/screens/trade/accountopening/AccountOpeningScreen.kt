/*
 * Tracks a user's trading-account opening in a fragment whose non-swipeable ViewPager changes
 * pages as account statuses arrive from the trade view model. The page list starts with the
 * registration page and the smart-park introduction page. The first status emission appends a
 * CheckOpeningAccountScreen and wires its click callback. Rejected and pending statuses strip the
 * introduction and registration pages and recolor the progress bar. A new status removes the check
 * page and, if a check was requested, starts the password step, whose result opens the returned
 * URL in a custom tab.
 */
package com.fenlaza.pmobile3.ui.screens.trade.accountopening

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.navGraphViewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.AccountOpeningViewPagerAdapter
import com.fenlaza.pmobile3.constant.PageTradeStatus
import com.fenlaza.pmobile3.constant.StatusSensitive
import com.fenlaza.pmobile3.databinding.FragmentAccountOpeningScreenBinding
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showConfirmPasswordOpenAccountAlert
import com.fenlaza.pmobile3.ui.screens.smartpark.SmartParkIntroduceScreen
import com.fenlaza.pmobile3.utils.openWithCustomTab
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel
import timber.log.Timber

class AccountOpeningScreen : BaseFragment() {

    /**
     * Set in onCreateView; every use goes through safe calls, so UI updates do nothing while the
     * binding is null.
     */
    private var mBinding: FragmentAccountOpeningScreenBinding? = null
    private var mViewPagerAdapter: AccountOpeningViewPagerAdapter? = null
    private val mAppsflyerViewModel: AppsflyerViewModel by activityViewModels()
    private val mTradeViewModel: TradeViewModel by navGraphViewModels(R.id.nav_graph_dash_board)

    private var dialogGlobal: Dialog? = null
    /**
     * Set by checkOpenAccountApi and cleared only by the next STATUS_NEW emission, which then
     * starts the password step; rejected and pending statuses leave it set.
     */
    private var isCheckingOpenAccount = false

    /**
     * Clicks on the check page; it is never reset here, so after the first click every later click
     * goes to the trade container for the fragment's lifetime.
     */
    private var mContentClickCount: Int = 0

    private var mIsToWebview: Boolean = false
    /**
     * Invoked on a rejected status and when the check page reports a failed holder.
     */
    var onOpenAccountFailedListener: (() -> Unit)? = null
    var onOpenContainerTradeScreenListener: (() -> Unit)? = null

    /**
     * Stays null until the first account status arrives; initListener can only attach its click
     * callback after that.
     */
    var mFragmentOpeningAccount: CheckOpeningAccountScreen? = null
    var mFragmentRegister =
        RegisteredAccountScreen()
    var mFragmentSmartParkIntroduce =
        SmartParkIntroduceScreen()

    /**
     * Handed to the adapter by setUpViewPager, so every add or remove must be followed by the
     * matching notify call using the index from before the change.
     */
    var mListFragment: ArrayList<BaseFragment> =
        arrayListOf(mFragmentRegister, mFragmentSmartParkIntroduce)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Started here and stopped at the end of each status emission handled in initObserver.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][trade]/aop")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentAccountOpeningScreenBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        initObserver()
        logTradeEvent()

        // A deep-link flag from the view model clears the stored flow and triggers the status
        // check without waiting for user input.
        if (mAppsflyerViewModel.isDeeplinkGAOP()) {
            mAppsflyerViewModel.onClearScreenNameAndFlow()
            checkOpenAccountApi()
        }
    }

    override fun onStart() {
        super.onStart()
        if (mIsToWebview) {
            mIsToWebview = false
        }
    }

    private fun logTradeEvent() {
        FirebaseExt.logTradeEvent()
    }

    private fun initObserver() {
        // The adapter must be attached before the observer below inserts or removes pages.
        setUpViewPager()

        mTradeViewModel.mAccountStatusLiveData.observe(viewLifecycleOwner) { status ->
            mBinding?.apply {

                // Only the first emission builds the check page, passing that status in;
                // initListener runs again so the new page gets its click callback.
                if (mFragmentOpeningAccount == null) {
                    mFragmentOpeningAccount = CheckOpeningAccountScreen.newInstance(status)
                    initListener()
                    mFragmentOpeningAccount?.let { checkOpeningAccountScreen ->
                        mListFragment.add(checkOpeningAccountScreen)
                        // Appended at the end, e.g. with two starting pages it is inserted at
                        // index 2.
                        notifyInsertToViewPager(mListFragment.size - 1)
                    }
                }
                when (status) {
                    PageTradeStatus.STATUS_REJECTED.status -> {
                        handleStatusRejected()
                        // Trace: [register, smartpark, check] becomes [register, check] after
                        // handleStatusRejected, then [check] here; a later rejected emission finds
                        // size 1 and removes nothing.
                        if (mListFragment.size > 1) {
                            mListFragment.removeFirstOrNull()
                            notifyRemoveItemViewPager(0)
                        }
                        progressBarCheckOpening.progress = 0
                        imvCheckOpenAccount.setImageResource(R.drawable.ic_canel)
                        tvCheckOpenAccount.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorTextError
                            )
                        )
                        onOpenAccountFailedListener?.invoke()
                        setIndexViewPager(1)
                    }

                    PageTradeStatus.STATUS_PENDING.status -> {
                        handleStatusPending()
                        if (mListFragment.size > 1) {
                            mListFragment.removeFirstOrNull()
                            notifyRemoveItemViewPager(0)
                        }
                        // Pending fills the bar to 50, while rejected resets it to 0.
                        progressBarCheckOpening.progress = PROCESS_VALUE_OPEN_TRUE
                        imvCheckOpenAccount.setImageResource(R.drawable.ic_check_opening_account)
                        tvCheckOpenAccount.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.colorHighlight2
                            )
                        )
                        setIndexViewPager(1)
                    }

                    PageTradeStatus.STATUS_NEW.status -> {
                        mFragmentOpeningAccount?.let { checkOpeningAccountScreen ->
                            if (mListFragment.contains(checkOpeningAccountScreen)) {
                                // The index is read before removal so notifyItemRemoved receives
                                // the page's old position.
                                val position = mListFragment.indexOf(checkOpeningAccountScreen)
                                mListFragment.remove(checkOpeningAccountScreen)
                                notifyRemoveItemViewPager(position)
                            }
                        }
                        // Only a status check started by checkOpenAccountApi continues to the
                        // password step; otherwise the registration page is shown.
                        if (isCheckingOpenAccount) {
                            Timber.d("OpenAccount check account state = New")
                            isCheckingOpenAccount = false
                            checkOpenAccountPassword()
                        } else {
                            setIndexViewPager(0)
                        }
                    }
                }
                FirebasePerformanceManager.stopTracePerformance("[screen_loading][trade]/aop")
            }
        }

        mTradeViewModel.mAccountOpeningPwLiveData.observe(viewLifecycleOwner) {
            // On success the flag marks the password as confirmed and the AOP URL opens in a
            // custom tab; a null aopURL is passed on as an empty string.
            it.handleResult() { data ->
                mTradeViewModel.mIsFirstConfirmPw.value = true
                context?.openWithCustomTab(
                    mAppsflyerViewModel.getLinkUrlAOPCustom(
                        data?.aopURL ?: ""
                    )
                )
                CheckAccountTradeScreen().apply {
                    this.setReloadData(true)
                }
            }
        }
    }

    /**
     * Removes the introduction page if present, so repeated pending emissions leave the list
     * unchanged.
     */
    private fun handleStatusPending() {
        mFragmentSmartParkIntroduce.let {
            if (mListFragment.contains(it)) {
                val position = mListFragment.indexOf(it)
                mListFragment.remove(it)
                notifyRemoveItemViewPager(position)
            }
        }
    }

    /**
     * Same removal as handleStatusPending, applied for the rejected status.
     */
    private fun handleStatusRejected() {
        mFragmentSmartParkIntroduce.let {
            if (mListFragment.contains(it)) {
                val position = mListFragment.indexOf(it)
                mListFragment.remove(it)
                notifyRemoveItemViewPager(position)
            }
        }
    }

    private fun initListener() {
        // The registration page's next action starts the account status check.
        mFragmentRegister.onNextToOpenAccountListener = {
            checkOpenAccountApi()
        }

        mFragmentOpeningAccount?.let { checkOpeningAccountScreen ->
            // First click shows the failed state, later clicks open the trade container
            checkOpeningAccountScreen.onClickShowScreenFailed = {
                mContentClickCount += 1
                if (mContentClickCount == 1) {
                    checkFailedAccountHolder()
                } else {
                    onOpenContainerTradeScreenListener?.invoke()
                }
            }
        }
    }

    /**
     * Marks that a check is in progress before requesting status, so the resulting STATUS_NEW
     * leads to the password step.
     */
    private fun checkOpenAccountApi() {
        Timber.d("OpenAccount check account state")
        isCheckingOpenAccount = true
        mTradeViewModel.getAccountOpening(StatusSensitive.MODE_API_SENSITIVE.value)
    }

    private fun checkOpenAccountPassword() {
        // A stored temporary password is sent directly; a blank one opens the confirm dialog
        // instead.
        val tempPw = PrefUser.getTempPw()
        Timber.d("OpenAccount check password")
        if (tempPw.isBlank()) {
            // Kept in dialogGlobal so dismissDialogFromAppsFlyers can close it later; stays null
            // if the fragment is detached.
            dialogGlobal = context?.let {
                it.showConfirmPasswordOpenAccountAlert { pw ->
                    mTradeViewModel.getAccountOpeningPw(pw)
                }
            }
        } else {
            mTradeViewModel.getAccountOpeningPw(tempPw)
        }
    }

    private fun checkFailedAccountHolder() {
        // Returns without changes when the fragment is detached, since colors and fonts need a
        // context.
        val ctx = context ?: return
        mBinding?.apply {
            imvCheckOpenAccount.setImageResource(R.drawable.ic_canel)
            tvCheckOpenAccount.setTextColor(ContextCompat.getColor(ctx, R.color.colorTextError))
            tvCheckOpenAccount.typeface =
                ResourcesCompat.getFont(ctx, R.font.d_din_pro_medium)

            // Resets the bar to 0, matching the rejected state shown in the observer.
            progressBarCheckOpening.progress = PROCESS_VALUE_REGISTERED
            onOpenAccountFailedListener?.invoke()
        }
        // The check page also switches to its failed content, if it has been created.
        mFragmentOpeningAccount?.setDataCheckFailed()
    }

    private fun notifyRemoveItemViewPager(position: Int) {
        mViewPagerAdapter?.notifyItemRemoved(position)
    }

    private fun notifyInsertToViewPager(position: Int) {
        mViewPagerAdapter?.notifyItemInserted(position)
    }

    override fun dismissDialogFromAppsFlyers() {
        dialogGlobal?.dismiss()
    }

    private fun setUpViewPager() {
        // A new adapter is built on each view creation but receives the same mListFragment, so
        // pages removed earlier stay removed.
        mViewPagerAdapter = AccountOpeningViewPagerAdapter(this)
        with(mBinding?.viewPagerOpeningAccount) {
            this?.let {
                mViewPagerAdapter?.setListFragment(mListFragment)
                it.adapter = mViewPagerAdapter
                // Swiping is disabled; pages change only through setIndexViewPager.
                it.isUserInputEnabled = false
            }
        }
    }

    private fun setIndexViewPager(currentPage: Int) {
        with(mBinding?.viewPagerOpeningAccount) {
            this?.let {
                // Jumps to the page with no smooth-scroll animation.
                it.setCurrentItem(currentPage, false)
            }
        }
    }

    companion object {
        const val PARAMS_LANGUAGE = "lang"
        /**
         * Progress bar values: 50 for pending, 0 for the registered or failed state.
         */
        const val PROCESS_VALUE_OPEN_TRUE = 50
        const val PROCESS_VALUE_REGISTERED = 0

        const val INDEX_OF_OPEN_ACCOUNT = 1
    }
}
