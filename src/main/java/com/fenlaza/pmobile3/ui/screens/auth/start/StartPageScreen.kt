/*
 * Runs the start screen: a four-page view pager whose four progress bars fill over a 3-second
 * countdown per page, auto-advancing and wrapping from the last page to the first. On attach it
 * may leave at once. Non-empty sign-up or login navigation arguments route there, except on the
 * first open after install. Otherwise, when the preview flag is off, a logged-in session swaps to
 * the dashboard graph and others go to login. Timers start in onResume and in the page-selected
 * listener, and are cancelled on pause and stop. Navigation forwards the view model's presession
 * value under KEY_SENT_URL together with the matching key, then removes that key from the
 * arguments.
 */
package com.fenlaza.pmobile3.ui.screens.auth.start

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.appsflyer.AppsFlyerLib
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.start.StartPageAdapter
import com.fenlaza.pmobile3.databinding.FragmentStartPageBinding
import com.fenlaza.pmobile3.extensions.highlightText
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.local.KEY_IS_SHOW_SCREEN_PREVIEW
import com.fenlaza.pmobile3.local.PrefApp
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.model.responseapimodel.PresessionModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.auth.start.StartAppViewModel
import com.fenlaza.pmobile3.viewmodels.login.LoginViewModel

class StartPageScreen : BaseFragment() {

    /**
     * Assigned in onCreateView and nulled in onDestroyView, so every access uses a null-safe call.
     */
    private var binding: FragmentStartPageBinding? = null

    private val mStartAppViewModel: StartAppViewModel by viewModels()
    private val mLoginViewModel: LoginViewModel by viewModels()

    private var countDownTimer: CountDownTimer? = null

    /**
     * True between onPause and onResume. Page selections in that window do not start a timer.
     */
    private var mIsPause = false

    /**
     * Set when page 2 (or 3) is selected normally. If that page is selected again while its flag
     * is set, the selection is ignored once and both flags are cleared, so the running timer is
     * not restarted. updateProgressBar clears the flags as other pages progress.
     */
    private var mIsSecondPageTime = false
    private var mIsThirdPageTime = false
    // region CONSTANTS
    companion object {
        const val PAGE_FIRST = 0
        const val PAGE_SECOND = 1
        const val PAGE_THIRD = 2
        const val PAGE_FOURTH = 3

        /**
         * Each page lasts 3000 ms with a tick about every 30 ms, so a bar gets roughly 100
         * updates.
         */
        const val DURATION_PAGE = 3000L
        const val TIME_BETWEEN = 30L

        const val MAX_PERCENT: Int = 100
        const val MIN_PERCENT = 0

        /**
         * Bundle key under which the presession value is passed to the login and sign-up
         * destinations.
         */
        const val KEY_SENT_URL = "KEY_SENT_URL"

        const val PAGE_1_JSON_LIGHT = "page_1_light.json"
        const val PAGE_2_JSON_LIGHT = "page_2_light.json"
        const val PAGE_3_JSON_LIGHT = "page_3_light.json"
        const val PAGE_4_JSON_LIGHT = "page_4_light.json"

        const val PAGE_1_JSON_DARK = "page_1.json"
        const val PAGE_2_JSON_DARK = "page_2.json"
        const val PAGE_3_JSON_DARK = "page_3.json"
        const val PAGE_4_JSON_DARK = "page_4.json"

        const val REQUEST_CODE_PERMISSION_NOTIFICATION = 1000
    }

    // endregion

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Either navigation argument takes priority, and then the preview flag and login state are
        // not consulted.
        if (isSignUpAppsflyer() || isLoginAppsflyer()) {
            onHandleAppsFlyer()
        } else {
            // When the preview flag is true, which is also the default when unset, the fragment
            // stays to show the intro; otherwise it routes by login state.
            if (PrefUtil.getInstance().getValue(KEY_IS_SHOW_SCREEN_PREVIEW, true)) return
            if (SessionPrefData.checkLoginState(context)) {
                AppsFlyerLib.getInstance().setCustomerUserId(PrefUser.getKeyId())
                moveToDashboard()
            } else
                moveToLogIn()
        }
    }

    private fun onHandleAppsFlyer() {
        // On the first open after install both keys are dropped and the intro is shown. Later
        // opens check sign-up before login when both are set.
        if (!PrefApp.isFirstTimeOpenAppAfterInstall()) {
            if (isSignUpAppsflyer())
                moveToSignUp()
            else if (isLoginAppsflyer())
                moveToLogIn()
        } else {
            arguments?.remove("KEY_NAV_TO_LOGIN")
            arguments?.remove("KEY_NAV_TO_SIGNUP")
        }
    }


    private fun isSignUpAppsflyer(): Boolean {
        return isNotNullOrEmpty(arguments?.getString("KEY_NAV_TO_SIGNUP"))
    }

    private fun isLoginAppsflyer(): Boolean {
        return isNotNullOrEmpty(arguments?.getString("KEY_NAV_TO_LOGIN"))
    }

    override fun loadData() {
        super.loadData()
        // Requests the Firebase token through the login view model, and is skipped when there is
        // no context.
        context?.let {
            mLoginViewModel.getFireBaseToken(it)
        }
    }

    // region OVERRIDE
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStartPageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initViewPager()
        initObserveUrl()
        checkNotificationPermission()
    }

    private fun checkNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). The request
        // is made only when notifications are currently disabled for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.let {
                if (!NotificationManagerCompat.from(it).areNotificationsEnabled())
                    activity?.let { act ->
                        ActivityCompat.requestPermissions(
                            act,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            REQUEST_CODE_PERMISSION_NOTIFICATION
                        )
                    }
            }
        }
    }

    private fun initView() {
        binding?.apply {
            tvDoNotHaveAccount.highlightText(getString(R.string.signUpLabel2))
        }
    }

    private fun startTimer(progressUpdate: Int) {
        // Always counts a full DURATION_PAGE from zero for the given page index.
        countDownTimer = object : CountDownTimer(DURATION_PAGE, TIME_BETWEEN) {
            override fun onTick(current: Long) {
                // Elapsed share in percent: with 1500 ms left, (3000 - 1500) * 100 / 3000 = 50.
                updateProgressBar(
                    (((DURATION_PAGE - current) * 100)) / (DURATION_PAGE),
                    progressUpdate
                )
            }

            override fun onFinish() {
                // Moves to the next page, wrapping from index 3 back to 0. The page-selected
                // listener from initViewPager then starts that page's timer.
                binding?.vpContent?.setCurrentItem(
                    if (progressUpdate == 3) PAGE_FIRST else progressUpdate + 1,
                    true
                )
            }
        }.start()
    }

    private fun updateProgressBar(percent: Long, progressUpdate: Int) {
        binding?.apply {
            // Bars before the current page are full and bars after it are empty. Page 1 empties
            // the other three, which clears everything after a wrap from page 4. The other
            // branches only touch neighbours; for example, page 3 sets bar 2 full and bar 4 empty.
            // The last tick can arrive below 100, so the next page pins the previous bar to
            // MAX_PERCENT.
            when (progressUpdate) {
                PAGE_FIRST -> {
                    progressBarFirst.progress = percent.toInt()
                    progressBarSecond.progress = MIN_PERCENT
                    progressBarThird.progress = MIN_PERCENT
                    progressBarFourth.progress = MIN_PERCENT
                    mIsSecondPageTime = false
                    mIsThirdPageTime = false
                }
                PAGE_SECOND -> {
                    progressBarSecond.progress = percent.toInt()
                    progressBarFirst.progress = MAX_PERCENT
                    progressBarThird.progress = MIN_PERCENT
                    mIsThirdPageTime = false
                }
                PAGE_THIRD -> {
                    progressBarThird.progress = percent.toInt()
                    progressBarSecond.progress = MAX_PERCENT
                    progressBarFourth.progress = MIN_PERCENT
                    mIsSecondPageTime = false
                }
                PAGE_FOURTH -> {
                    progressBarFourth.progress = percent.toInt()
                    progressBarThird.progress = MAX_PERCENT
                    mIsSecondPageTime = false
                    mIsThirdPageTime = false
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels the timer, empties every bar and returns to page 1. Because onPause has already
        // set mIsPause, that page change starts no timer, and onResume starts it later.
        countDownTimer?.cancel()
        binding?.apply {
            progressBarFirst.progress = MIN_PERCENT
            progressBarSecond.progress = MIN_PERCENT
            progressBarThird.progress = MIN_PERCENT
            progressBarFourth.progress = MIN_PERCENT
            vpContent.setCurrentItem(PAGE_FIRST, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    // endregion

    // region OBSERVER
    private fun initObserveUrl(): PresessionModel? {
        // Reads the view model's current presession value once, and it may be null.
        return mStartAppViewModel.mPesessionModel.value
    }
    // endregion

    // region HELPER
    private fun initListener() {
        binding?.apply {
            btnLogin.setOnClickListener {
                moveToLogIn()
            }

            tvDoNotHaveAccount.setOnClickListener {
                moveToSignUp()
            }
        }
    }

    private fun initViewPager() {
        binding?.vpContent?.adapter = StartPageAdapter(this@StartPageScreen)
        binding?.vpContent?.setCurrentItem(PAGE_FIRST, true)

        binding?.vpContent?.onPageSelected { position ->
            if (position == PAGE_SECOND && mIsSecondPageTime || position == PAGE_THIRD && mIsThirdPageTime) {
                mIsSecondPageTime = false
                mIsThirdPageTime = false
                return@onPageSelected
            }

            if (position == PAGE_SECOND) mIsSecondPageTime = true

            if (position == PAGE_THIRD) mIsThirdPageTime = true

            // Cancelling first keeps a single timer driving the bars.
            countDownTimer?.cancel()
            // While paused no timer starts; onResume restarts one for the current page.
            if (!mIsPause) {
                startTimer(position)
            }
        }
    }

    private fun moveToLogIn() {
        activity?.let {
            findNavController().navigateWithAnim(
                R.id.loginScreen,
                bundleOf(
                    KEY_SENT_URL to initObserveUrl(),
                    "KEY_NAV_TO_LOGIN" to arguments?.getString("KEY_NAV_TO_LOGIN")
                ), R.id.loginScreen
            )

            // The key is removed after navigating, so a later onAttach does not route to login
            // again because of it.
            arguments?.remove("KEY_NAV_TO_LOGIN")
        }
    }

    override fun onResume() {
        super.onResume()
        mIsPause = false
        // Resuming restarts the current page's bar from zero instead of continuing where the pause
        // left it.
        startTimer(binding?.vpContent?.currentItem ?: PAGE_FIRST)
    }

    override fun onPause() {
        super.onPause()
        mIsPause = true
        countDownTimer?.cancel()
    }

    private fun moveToDashboard() {
        activity?.let {
            // Replaces the whole navigation graph with the dashboard graph instead of navigating
            // within the current one.
            findNavController().setGraph(R.navigation.nav_graph_dash_board)
        }
    }

    private fun moveToSignUp() {
        activity?.let {
            findNavController().navigateWithAnim(
                R.id.moveToSignUp,
                bundleOf(
                    KEY_SENT_URL to initObserveUrl(),
                    "KEY_NAV_TO_SIGNUP" to arguments?.getString(
                        "KEY_NAV_TO_SIGNUP"
                    )
                )
            )
            // Dropping the key keeps a later onAttach from routing to sign-up again.
            arguments?.remove("KEY_NAV_TO_SIGNUP")
        }
    }



}
