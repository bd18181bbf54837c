/*
 * Runs a sign-up step where the user picks markets from a two-column grid or skips. loadData
 * requests onboarding data, and the observer set in initListener fills the adapter with its
 * countries when that request succeeds. Picking an item in the adapter turns the Next button on or
 * off. Skip and Next both send a market string to the view model, go to the dashboard, set
 * preferences and post a sign-up fragment result. The binding is cleared in onDestroyView, so
 * every view access uses safe calls.
 */
package com.fenlaza.pmobile3.ui.screens.auth.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentSetupMarketBinding
import com.fenlaza.pmobile3.extensions.rcv.GridSpacingItemDecoration
import com.fenlaza.pmobile3.extensions.rcv.ReuseItemAnimator
import com.fenlaza.pmobile3.local.KEY_IS_SHOW_SCREEN_PREVIEW
import com.fenlaza.pmobile3.local.KEY_NOTIFY_SIGN_UP
import com.fenlaza.pmobile3.local.PrefTradeTooltip
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.auth.signup.SignupViewModel

class SetUpMarketScreen : BaseFragment() {
    /**
     * Holds a value only between onCreateView and onDestroyView; outside that window every
     * mBinding?. call does nothing.
     */
    private var mBinding: FragmentSetupMarketBinding? = null

    private val mSignupViewModel by viewModels<SignupViewModel>()

    private val mAppsflyerViewModel by activityViewModels<AppsflyerViewModel>()

    private var mUserId: String = "-"

    private var marketAdapter: SetUpMarketAdapter? = null

    override fun loadData() {
        super.loadData()
        // The result does not come back here; it comes through mOnBoardingLiveData, which
        // initListener observes.
        mSignupViewModel.getOnBoarding()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentSetupMarketBinding.inflate(inflater, container, false)

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()

        initViews()
    }

    private fun initListener() {
        mBinding?.apply {
            // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed. On
            // success it reads the data back from the LiveData value, not from status.
            mSignupViewModel.mOnBoardingLiveData.observe(viewLifecycleOwner) { status ->
                status.handleSuccessResult { initViewsWithOnBoarding() }
            }

            // The fragment itself is the listener, so all three clicks go through onClick below.
            btnSkip.setOnClickListener(this@SetUpMarketScreen)

            btnNext.setOnClickListener(this@SetUpMarketScreen)

            ivSetupMarketBack.setOnClickListener(this@SetUpMarketScreen)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mBinding = null
    }

    private fun initViews() {
        initRcvMarket()
    }

    private fun initRcvMarket() {
        // Grid gaps are 24dp between rows and 16dp between columns. Because includeEdge is false,
        // the outer sides of the grid get no padding.
        val spaceVertical = resources.getDimensionPixelSize(R.dimen.dp24)
        val spaceHorizontal = resources.getDimensionPixelSize(R.dimen.dp16)
        val gridSpacingItemDecoration =
                GridSpacingItemDecoration.newBuilder()
                        .horizontalSpacing(spaceHorizontal)
                        .verticalSpacing(spaceVertical)
                        .includeEdge(false)
                        .build()

        marketAdapter =
                SetUpMarketAdapter().apply {
                    // Next is enabled only while the adapter reports a selection, so a Next click
                    // normally comes with a chosen market.
                    setOnItemSelectedChange { selected ->
                        mBinding?.btnNext?.isEnabled = selected
                    }
                }

        mBinding?.rcvMarket?.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(6)
            // Two columns, matching the grid spacing decoration above.
            layoutManager = GridLayoutManager(context, 2)
            itemAnimator = ReuseItemAnimator()
            addItemDecoration(gridSpacingItemDecoration)
            adapter = marketAdapter
        }
    }

    fun initViewsWithOnBoarding() {
        // This is null when the LiveData has no value, no data or no countries; in that case the
        // adapter keeps its current items.
        val onBoardings = mSignupViewModel.mOnBoardingLiveData.value?.data()?.countries

        onBoardings?.let { data -> marketAdapter?.setData(data) }
    }

    override fun onClick(view: View?) {
        super.onClick(view)

        mBinding?.apply {
            when (view) {
                btnSkip -> {
                    // Skipping falls back to the default markets
                    handleToDashBoard(marketDefault = "SG,US")
                }

                btnNext -> {
                    handleToDashBoard()
                }

                ivSetupMarketBack -> {
                    onBackPressed()
                }
            }
        }
    }

    /**
     * The steps run in order: send the market, move to the dashboard, then post an empty
     * KEY_NOTIFY_SIGN_UP result on the activity's fragment manager.
     */
    private fun handleToDashBoard(marketDefault: String? = null) {
        updateOnBoarding(marketDefault)

        navigateToDashBoard()

        activity?.supportFragmentManager?.setFragmentResult(
                KEY_NOTIFY_SIGN_UP,
                bundleOf()
        )
    }

    private fun navigateToDashBoard() {
        moveToDashBoard()

        // Records that sign-up finished and turns off the preview screen before the user leaves
        // this flow.
        PrefTradeTooltip.saveUserSignUp(true)

        PrefUtil.getInstance().putValue(KEY_IS_SHOW_SCREEN_PREVIEW, false)
    }

    private fun updateOnBoarding(marketDefault: String? = null) {
        if (marketDefault == null) {
            // Spaces are removed, so "SG, US" becomes "SG,US". With no adapter or no selection
            // this returns without calling onBoardingCreate, but the caller still navigates to the
            // dashboard.
            val market = marketAdapter?.selectedItem?.replace(" ", "") ?: return
            mSignupViewModel.onBoardingCreate(market)
        } else {
            mSignupViewModel.onBoardingCreate(marketDefault)
        }
    }

    override fun onBackPressed() {
        // Pops back to signUpScreen; passing false keeps that screen on the back stack.
        findNavController().popBackStack(R.id.signUpScreen, false)
    }
}
