/*
 * Hosts the login screen: a ViewPager2 of login tabs kept in step with a radio tab row, an
 * announcement carousel, a terms link and the routing that runs once a two-factor link response
 * arrives. onCreate resets session and preference flags and may pick a starting tab from
 * KEY_NAV_TO_LOGIN; loadData fetches announcements and the presession; onViewCreated wires the
 * views, then the LiveData observers. touchIdAuthenticate is one path into the two-factor
 * observer: presession, then touch ID, then getTwoFALink, whose response chooses token setup, the
 * token screen, OTP authentication or the dashboard graph. initialPos and currentPos hold the tab
 * state, and mListLinkedAccount, filled by an observer, is read by both the two-factor routing and
 * checkToGoToDigitalTokenScreen.
 */
package com.fenlaza.pmobile3.ui.screens.auth.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.sg.phillip.philliptotp.otp.OtpProvider
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.LoginPagerAdapter
import com.fenlaza.pmobile3.adapter.ViewPagerWithViewsAdapter
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.KEY_IS_NAV_TO_FORGOT_PASS_TYPE
import com.fenlaza.pmobile3.constant.KEY_NAV_TO_FORGOT_PASS_ACCOUNT
import com.fenlaza.pmobile3.constant.KEY_TITLE_AND_URL
import com.fenlaza.pmobile3.constant.LanguageApp
import com.fenlaza.pmobile3.constant.LoginWhere
import com.fenlaza.pmobile3.databinding.FragmentLoginScreenBinding
import com.fenlaza.pmobile3.extensions.getDeviceID
import com.fenlaza.pmobile3.extensions.getOTPFromSecretKey
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.select
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setHideKeyboardOnTouchOutside
import com.fenlaza.pmobile3.extensions.setVersionApp
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.KEY_DISCLAIMER_WAS_AGREE
import com.fenlaza.pmobile3.local.KEY_LIST_URL
import com.fenlaza.pmobile3.local.KEY_RESET_PASS_FROM_ACCOUNT_SCREEN
import com.fenlaza.pmobile3.local.KEY_SYNTHETIC_ORDER_SHOW
import com.fenlaza.pmobile3.local.PrefApp
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.SessionPrefData
import com.fenlaza.pmobile3.local.SettingGeneralApp
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.databasemodel.LinkedAccount
import com.fenlaza.pmobile3.model.responseapimodel.Announcement
import com.fenlaza.pmobile3.model.responseapimodel.LinkUserTwoFA
import com.fenlaza.pmobile3.model.responseapimodel.PoemsTokenTwoFALinkModel
import com.fenlaza.pmobile3.model.responseapimodel.Urls
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.showAlertDialogConfirm
import com.fenlaza.pmobile3.ui.customview.ViewPager2ViewHeightAnimator
import com.fenlaza.pmobile3.ui.screens.auth.forgotpw.ForgotPasswordScreen
import com.fenlaza.pmobile3.ui.screens.profiles.inbox.DetailAnnouncementScreen
import com.fenlaza.pmobile3.utils.CommonUtils
import com.fenlaza.pmobile3.utils.spannable.appendSpace
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.withClickLinkSpanBlueLight
import com.fenlaza.pmobile3.viewmodels.accountdetails.LinkedAccountViewModel
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.auth.account.AccountNoViewModel
import com.fenlaza.pmobile3.viewmodels.auth.start.StartAppViewModel
import com.fenlaza.pmobile3.viewmodels.auth.touchid.RegisterPoemsTouchIDViewModel
import com.fenlaza.pmobile3.viewmodels.login.LoginViewModel
import com.fenlaza.pmobile3.viewmodels.settings.PoemsDigitalTokenSettingViewModel

class LoginScreen : BaseFragment() {
    private val mLoginViewModel: LoginViewModel by viewModels()
    private val mStartAppModel: StartAppViewModel by viewModels()
    private var mAccountNoViewModel: AccountNoViewModel? = null
    private val mRegisterPoemsTouchIDViewModel: RegisterPoemsTouchIDViewModel by viewModels()
    private val mAppsflyerViewModel: AppsflyerViewModel by activityViewModels()
    val mPoemsDigitalTokenSettingViewModel: PoemsDigitalTokenSettingViewModel by viewModels()

    /**
     * Null until mListAccountLiveData first emits; while null, checkToGoToDigitalTokenScreen shows
     * the alert and the two-factor routing treats the account as not yet linked on this device.
     */
    private var mListLinkedAccount: ArrayList<LinkedAccount>? = null
    /**
     * Assigned in initViewModel only when the application is an AppApplication; initObservable
     * reads it, so it must be set before onViewCreated or access throws.
     */
    private lateinit var mLinkerAccountViewModel: LinkedAccountViewModel
    private var mCurrentAccount: GoogleSignInAccount? = null
    private var mTwoFALinkToken: PoemsTokenTwoFALinkModel? = null

    var mBinding: FragmentLoginScreenBinding? = null
    /**
     * Starting page, taken from ARG_INITIAL_POS; any non-zero value makes back and btnBack pop to
     * startPageScreen instead of the normal back dispatch.
     */
    internal var initialPos = 0
    /**
     * Last page selected in the pager; before the view exists it carries the tab chosen by
     * handleNavigateAppsflyer, which becomes the default for initialPos.
     */
    private var currentPos = 0
    var afTabIndex = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Session reset runs before the view models are built, and handleNavigateAppsflyer runs
        // here, before onCreateView, so only its currentPos assignment has effect.
        initNewSessionData()
        initViewModel()
        resetKeyAccountID()
        resetFirstInteractiveBond()
        handleNavigateAppsflyer()
        AppApplication.setLogined(false)
        PrefApp.setFirstTimeOpenAppAfterInstall(false)
    }

    private fun handleNavigateAppsflyer() {
        // A KEY_NAV_TO_LOGIN value that matches none of the three entries leaves currentPos
        // unchanged, 0 on a fresh instance.
        arguments?.getString(KEY_NAV_TO_LOGIN)?.let { keyNavToLogin ->
            when (keyNavToLogin) {
                AppsFlyerValue.LOGIN_ACCOUNT.value -> {
                    currentPos = LoginWhere.ACCOUNT_LOGIN.value
                }

                AppsFlyerValue.LOGIN_MOBILE.value -> {
                    currentPos = LoginWhere.MOBILE_LOGIN.value
                }

                AppsFlyerValue.LOGIN_EMAIL.value -> {
                    currentPos = LoginWhere.EMAIL_LOGIN.value
                }
            }
        }
        // mBinding is still null when this runs from onCreate, so this scroll is skipped there;
        // the chosen tab reaches the pager only through currentPos as the fallback for initialPos.
        mBinding?.vpLoginContent?.let {
            it.post {
                it.setCurrentItem(currentPos, true)
            }
        }
    }

    override fun loadData() {
        super.loadData()
        context?.let { ctx ->
            mLoginViewModel.getAnnouncement(ctx, getSettingGeneralApp().language.valueOfLanguage)

            // The default is true, so presession is requested unless the argument is explicitly
            // false; with no arguments the comparison is null != false, which also requests it.
            if (arguments?.getBoolean("ARG_IS_CALL_PRE_SESSION", true) != false) {
                mStartAppModel.getPresession(ctx)
            }
        }
    }

    private fun initViewModel() {
        // Both view models are built directly from the application rather than through delegates,
        // and only when the application is an AppApplication.
        mAccountNoViewModel = (activity?.application as? AppApplication)?.let {
            AccountNoViewModel(it)
        }
        (activity?.application as? AppApplication)?.let {
            mLinkerAccountViewModel = LinkedAccountViewModel(it)
        }
    }

    private fun resetKeyAccountID() {
        context?.let {
            // Writes an empty string so no account id from an earlier session is left behind.
            PrefUtil.getInstance(it).putValue(KEY_ACCOUNT_ID, "")
        }
    }

    private fun resetFirstInteractiveBond() {
        context?.let {
            // Puts the bond first-interaction, disclaimer and synthetic-order flags back to their
            // starting values each time the login screen is created.
            PrefUtil.getInstance(it).putValue("KEY_BOND_FIRST_INTERACTIVE", true)
            PrefUtil.getInstance(it).putValue(KEY_DISCLAIMER_WAS_AGREE, false)
            PrefUtil.getInstance(it).putValue(KEY_SYNTHETIC_ORDER_SHOW, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentLoginScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ARG_INITIAL_POS wins when present; otherwise the Appsflyer tab in currentPos is used,
        // and 0 when there are no arguments. Example: no ARG_INITIAL_POS and KEY_NAV_TO_LOGIN
        // equal to LOGIN_EMAIL gives EMAIL_LOGIN's value.
        initialPos = arguments?.getInt("ARG_INITIAL_POS", currentPos) ?: 0

        // Order matters: initListener selects tab 0 before initViewPager moves the pager to
        // initialPos, and initObservable needs mLinkerAccountViewModel from onCreate.
        onSaveLoginStatus()
        initListener()
        initView()
        initViewPager()
        initObservable()
        registerListenerFragmentResult()
    }

    private fun onSaveLoginStatus() {
        PrefApp.saveLoginStatus(loginState = "login")
        mAppsflyerViewModel.onSetFlow("login")
    }

    private fun initNewSessionData() {
        // Marks the activity as pre-login and stores a logged-out state in session prefs before
        // anything else runs.
        mainActivity?.mPreLogin = true
        context?.let { SessionPrefData.setLoginState(it, false) }
    }

    override fun onResume() {
        super.onResume()

        // The forgot-password request comes from the activity intent; both extras are removed once
        // read, so a later onResume does not open that screen again.
        isNavToForgotPassWithType().also {
            if (it != -1) {
                val accountType =
                    activity?.intent?.getStringExtra(KEY_NAV_TO_FORGOT_PASS_ACCOUNT)
                activity?.intent?.removeExtra(KEY_NAV_TO_FORGOT_PASS_ACCOUNT)
                ForgotPasswordScreen.navigateFrom(this, it, accountType)
            }
        }

        // Fetched on every resume so the server-time offset stored below stays current.
        mPoemsDigitalTokenSettingViewModel.getServerTime()
    }

    private fun isNavToForgotPassWithType(): Int {
        // also runs even when the extra is missing; the elvis returns -1 when activity or intent
        // is null, and -1 means no request.
        return activity?.intent?.getIntExtra(KEY_IS_NAV_TO_FORGOT_PASS_TYPE, -1).also {
            activity?.intent?.removeExtra(KEY_IS_NAV_TO_FORGOT_PASS_TYPE)
        } ?: -1
    }

    fun checkToGoToDigitalTokenScreen() {
        // goto setup token if accountNo exits, if not has accountNo => force login
        if (!mListLinkedAccount.isNullOrEmpty()) {
            // Token setup needs at least one linked account; an empty or unloaded list shows the
            // please-login alert instead.
            findNavController().navigateWithAnim(
                R.id.poemsAccountDeviceScreen,
            )
        } else {
            context?.let {
                val message =
                    getString(R.string.pleaseLoginCompleteLabel)
                it.showAlertDialogConfirm(
                    mess = message
                )
            }
        }
    }

    private fun registerListenerFragmentResult() {
        // Registered on the activity's fragment manager but bound to this view's lifecycle, so a
        // password reset result from the account screen refetches the presession only while this
        // view exists.
        activity?.supportFragmentManager?.setFragmentResultListener(
            KEY_RESET_PASS_FROM_ACCOUNT_SCREEN,
            viewLifecycleOwner
        ) { _, _ ->
            context?.let { mStartAppModel.getPresession(context = it) }
        }
    }

    private fun initObservable() {
        mLinkerAccountViewModel.mListAccountLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Unchecked cast: the emitted list must be an ArrayList at runtime, or this throws
                // ClassCastException.
                mListLinkedAccount = it as ArrayList<LinkedAccount>
            }
        }
        mPoemsDigitalTokenSettingViewModel.mServerTimeModel.observe(viewLifecycleOwner) {
            it.handleSuccessResult {
                context?.let { ctx ->
                    val sTime = it?.sTime?.toLong()
                        ?.minus(System.currentTimeMillis().div(1000L))

                    PrefUtil.getInstance(ctx)
                        .putValue("KEY_SERVER_TIME", sTime ?: 0L)
                }
            }
        }

        context?.let { context ->
            mPoemsDigitalTokenSettingViewModel.mPoemsTokenTwoFALinkModelLivaData.observe(
                viewLifecycleOwner
            ) { tokenTwoFA ->

                mTwoFALinkToken = tokenTwoFA

                // Falls back to the stored touch ID value when no account number is saved.
                val accountNo =
                    PrefUser.getAccountNo() ?: PrefUser.getLoginDataTouchID()?.touchIDValue
                val keyId = PrefUser.getKeyId()
                val otp = OtpProvider.getInstance(context)

                // No linked users: go straight to the dashboard and log the login to Appsflyer.
                if (tokenTwoFA.linkUser.isNullOrEmpty()) {
                    navigationToDashBoard()
                    AppsflyerManager.logAppsflyerLogin(keyId, accountNo)
                } else {
                    (tokenTwoFA.linkUser?.firstOrNull {
                        context.getDeviceID() != null && context.getDeviceID() == it.deviceID
                    } ?: tokenTwoFA.linkUser?.firstOrNull())?.let { linkedUser ->
                        //chi check cung/khac account
                        val firstDevice =
                            context.getDeviceID() != null && context.getDeviceID() == linkedUser.deviceID

                        if (firstDevice) {
                            // Stored linked accounts are encoded, so each is decoded with
                            // OtpProvider before comparing with accountNo; null means this account
                            // is not linked here, including when the list has not loaded.
                            val idExits =
                                mListLinkedAccount?.firstOrNull { otp.decodeString(it.account) == accountNo }?.account

                            // Account not linked on this device yet: set up the token
                            if (idExits == null) {
                                // Both branches open token setup; only the deviceOpt case without
                                // bypass also passes AGR_IS_RECREATE_TOKEN true.
                                if (!tokenTwoFA.bypass && tokenTwoFA.deviceOpt) {
                                    findNavController().navigateWithAnim(
                                        R.id.setUpToken,
                                        bundleOf(
                                            "BUNDLE_TWO_FA" to tokenTwoFA,
                                            "AGR_IS_RECREATE_TOKEN" to true
                                        )
                                    )
                                } else {
                                    findNavController().navigateWithAnim(
                                        R.id.setUpToken,
                                        bundleOf("BUNDLE_TWO_FA" to tokenTwoFA)
                                    )
                                }
                                // Leaves the block, so the checks below are skipped for this
                                // response.
                                return@let
                            }
                        }

                        // Reached for a user on another device, or for an account already linked
                        // here: bypass goes straight to the dashboard, otherwise the deviceOpt
                        // rules decide.
                        if (tokenTwoFA.bypass) {
                            navigationToDashBoard()
                            AppsflyerManager.logAppsflyerLogin(keyId, accountNo)
                        } else {
                            handleTokenTwoFADeviceOpt(tokenTwoFA, context, linkedUser)
                        }
                    }
                }
            }

            // Only success is handled; it navigates on the activity's nav host and pops
            // loginScreen so back cannot return to login.
            mPoemsDigitalTokenSettingViewModel.mIsSuccessAuthenticTwoFA.observe(viewLifecycleOwner) { authenResponse ->
                authenResponse.handleResult(
                    onSuccess = {
                        this@LoginScreen.context?.let {
                            val controller = Navigation.findNavController(
                                it as Activity, R.id.nav_host_fragment
                            )
                            controller.navigateWithAnim(
                                idDestination = R.id.toDashBoardScreen,
                                popupToId = R.id.loginScreen
                            )
                        }
                    }
                )
            }

            // A null announcement list becomes empty, which setupIntroduceWithViewPager ignores.
            mLoginViewModel.mListAnnouncements.observe(viewLifecycleOwner) {
                setupIntroduceWithViewPager(it.announcements ?: emptyList())
            }
        }
    }

    private fun handleTokenTwoFADeviceOpt(
        tokenTwoFA: PoemsTokenTwoFALinkModel,
        ct: Context,
        user: LinkUserTwoFA
    ) {
        // Cases: showReg without deviceOpt opens token setup with no arguments; deviceOpt on this
        // device authenticates with the OTP derived from the stored secret; deviceOpt on another
        // device opens poemsTokenScreen; anything else goes to the dashboard.
        if (!tokenTwoFA.deviceOpt && tokenTwoFA.showReg) {
            findNavController().navigateWithAnim(
                idDestination = R.id.setUpToken
            )
        } else if (tokenTwoFA.deviceOpt) {
            // Same device: authenticate with the locally generated OTP
            if (ct.getDeviceID() != null && user.deviceID == ct.getDeviceID()) {
                // The result arrives through mIsSuccessAuthenticTwoFA, observed in initObservable.
                mPoemsDigitalTokenSettingViewModel.getAuthenticateTwoFAOtp(
                    ct,
                    otp = ct.getOTPFromSecretKey()
                )
            } else {
                findNavController().navigateWithAnim(
                    idDestination = R.id.poemsTokenScreen
                )
            }
        } else {
            navigationToDashBoard()
        }
    }

    private fun navigationToDashBoard() {
        context?.let {
            // Context is cast to Activity to reach the activity's nav host; the whole graph is
            // replaced by the dashboard graph rather than navigating within the login graph.
            val controller = Navigation.findNavController(
                it as Activity, R.id.nav_host_fragment
            )
            // The pending Appsflyer bundle becomes the dashboard graph's start arguments and is
            // then cleared, so it is passed only once.
            controller.setGraph(R.navigation.nav_graph_dash_board, mainActivity?.getBundleAppsflyer())
            mainActivity?.setBundleAppsflyer(null)
        }
    }

    private fun initView() {
        context?.let { ctx ->
            mBinding?.let { binding ->
                if (SettingGeneralApp(ctx).language == LanguageApp.CHINESE_SIMPLIFIED) {
                    binding.tvTerms.setLinkSpanText(
                        SpannableStringBuilder().append(getString(R.string.termLoginSCLabel))
                            .withClickLinkSpanBlueLight(
                                ctx,
                                getString(R.string.termsAndConditionsLabel)
                            ) { goToSupportScreen(getString(R.string.termsAndConditionsLabel)) }
                            .append(getString(R.string.termLoginSC2Label))
                    )
                } else {
                    binding.tvTerms.setLinkSpanText(
                        SpannableStringBuilder().append(getString(R.string.termLoginLabel))
                            .appendSpace().withClickLinkSpanBlueLight(
                                ctx,
                                getString(R.string.termsAndConditionsLabel)
                            ) { goToSupportScreen(getString(R.string.termsAndConditionsLabel)) }
                    )
                }

                // Animates the pager's height as the login pages change.
                ViewPager2ViewHeightAnimator().setViewPager2(binding.vpLoginContent)

                binding.tvVersionApp.setVersionApp()
            }
        }
    }

    private fun initViewPager() {
        mBinding?.vpLoginContent?.let { viewPager ->
            viewPager.adapter = LoginPagerAdapter(this)

            // Keeps the radio tabs and currentPos in step with swipes as well as tab taps.
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    mBinding?.radioTabLayout?.let {
                        it.select(position)
                    }

                    currentPos = position
                }
            })

            // Set once right away and again, without animation, on the first layout pass; the
            // listener removes itself on that call so the second set happens only once.
            viewPager.setCurrentItem(initialPos)

            viewPager.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        viewPager.setCurrentItem(initialPos, false)
                    }
                }
            )
        }
    }

    private fun initListener() {
        mBinding?.let {
            // Starts on tab 0 with matching font weights; initViewPager then moves the pager to
            // initialPos.
            it.radioTabLayout.select(0)
            CommonUtils.setFontWeightLoginTypeTab(
                context,
                0,
                it.rdTab0,
                it.rdTab1,
                it.rdTab2
            )
            mBinding?.btnMessage?.setOnClickListener(this)
            it.btnBack.setOnClickListener(this)
            it.radioTabLayout.setOnCheckedChangeListener { _, checkId ->
                val pos = when (checkId) {
                    R.id.rdTab1 -> 1
                    R.id.rdTab2 -> 2
                    else -> 0
                }
                // Saving the tab in arguments lets a recreated view restore it, since
                // onViewCreated reads ARG_INITIAL_POS; nothing is saved when arguments is null.
                arguments?.putInt("ARG_INITIAL_POS", pos)
                // Skips when the pager is already on that page, so no extra scroll or font update
                // happens.
                if (pos == it.vpLoginContent.currentItem) {
                    return@setOnCheckedChangeListener
                }
                it.vpLoginContent.setCurrentItem(pos, true)
                CommonUtils.setFontWeightLoginTypeTab(
                    context,
                    pos,
                    it.rdTab0,
                    it.rdTab1,
                    it.rdTab2
                )
            }
            // Tapping empty space in the container hides the keyboard.
            it.ctContainerLogin.setOnClickListener { _ ->
                it.ctContainerLogin.setHideKeyboardOnTouchOutside(
                    onHide = {}
                )
            }
        }
    }

    override fun onBackPressed() {
        // Back only acts when login was opened on a non-zero tab; it pops to startPageScreen and
        // keeps that screen on the stack.
        if (initialPos != 0) {
            navigateToStartPage()
        }
    }

    private fun navigateToStartPage() {
        findNavController().popBackStack(R.id.startPageScreen, false)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.let {
            when (v) {
                it.btnMessage -> {
                    // Same list layout as goToSupportScreen, URL first and title second; here the
                    // URL is a page bundled in the app's assets.
                    val bundle = Bundle().apply {
                        putStringArrayList(
                            KEY_TITLE_AND_URL, arrayListOf(
                                "file:///android_asset/chatbot/chatbot.html",
                                getString(R.string.chatBotLabel)
                            )
                        )
                    }

                    findNavController().navigateWithAnim(
                        R.id.toSupportAccountScreen,
                        bundle
                    )
                }

                it.btnBack -> {
                    // Non-zero initialPos returns to the start page; otherwise the press goes to
                    // the activity's normal back dispatch.
                    if (initialPos != 0) {
                        navigateToStartPage()
                    } else {
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
        }
    }

    /**
    Đăng nhập bằng vân tay
     **/
    fun touchIdAuthenticate() {
        // Presession is fetched first and touch ID runs in its callback; stored touch ID data is
        // copied into mLoginData whatever the outcome, and only success requests the two-factor
        // link handled in initObservable.
        context?.let { ctx ->
            mStartAppModel.getPresession(ctx) {
                mRegisterPoemsTouchIDViewModel.touchIdAuthenticate(ctx) { isSuccess, _ ->
                    val log = PrefUser.getLoginDataTouchID()
                    log?.let {
                        mLoginData = mLoginData.copy(
                            touchIDValue = it.touchIDValue,
                            touchIDType = it.touchIDType
                        )
                    }
                    if (isSuccess) mPoemsDigitalTokenSettingViewModel.getTwoFALink(ctx)
                }
            }
        }
    }

    private fun updateUI(account: GoogleSignInAccount?) {
        mCurrentAccount = account
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1994 is handled as a Google sign-in result.
        if (requestCode == 1994) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            handleLogInResult(task)
        }
    }

    /**
     * An ApiException is caught and leaves account null, so a failed sign-in clears
     * mCurrentAccount.
     */
    private fun handleLogInResult(completedTask: Task<GoogleSignInAccount>) {
        var account: GoogleSignInAccount? = null
        try {
            account = completedTask.getResult(ApiException::class.java)
        } catch (e: ApiException) {
        }
        updateUI(account)
    }

    private fun setupIntroduceWithViewPager(
        list: List<Announcement>?
    ) {
        // With no announcements the carousel is left as it is.
        if (list.isNullOrEmpty()) return
        mBinding?.let { binding ->
            val adapter = ViewPagerWithViewsAdapter().apply {
                setList(list)
            }
            // Keeps every page alive offscreen; the list is non-empty here, so the limit is at
            // least 1.
            binding.vpNoticeViewPager.offscreenPageLimit = adapter.itemCount
            binding.vpNoticeViewPager.setFixedAdapter(adapter)

            // Learn more opens the detail screen with the tapped announcement.
            adapter.setOnLeanMoreListener {
                DetailAnnouncementScreen.openScreen(
                    this,
                    bundleOf("ANNOUNCEMENT" to it)
                )
            }

            // One tab per page; tooltips are cleared so long-pressing a dot shows nothing.
            TabLayoutMediator(
                binding.tlNoticeViewPager,
                binding.vpNoticeViewPager
            ) { tab, _ ->
                TooltipCompat.setTooltipText(tab.view, null)
            }.apply {
                attach()
            }
        }
    }

    // get domain url
    fun getPreSession(): Urls? {
        // The URL set is stored as JSON under KEY_LIST_URL; the result may be null, so callers use
        // safe calls.
        return Gson().fromJson(
            PrefUtil.getInstance().getValue(KEY_LIST_URL, ""),
            Urls::class.java
        )
    }

    private fun goToSupportScreen(nameScreen: String) {
        // The screen is chosen by comparing displayed label text: forgot password, open live
        // account, otherwise terms and conditions.
        val urlWeb = when {
            nameScreen == getString(R.string.ForgotPasswordLabel) -> {
                getPreSession()?.forgotPwd
            }

            nameScreen == getString(
                R.string.openLiveAccountLabel
            ) -> getPreSession()?.accountOpening
            else -> getPreSession()?.termsAndConditions
        }
        // The URL may be null when no URL set is stored; it is still passed in the list.
        val bundle = Bundle().apply {
            putStringArrayList(
                KEY_TITLE_AND_URL, arrayListOf(
                    urlWeb,
                    nameScreen
                )
            )
        }
        findNavController().navigateWithAnim(
            R.id.action_loginScreen_to_supportScreen,
            bundle
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes the mBinding?. calls in callbacks and posts no-ops after the
        // view is gone.
        mBinding = null
    }

    companion object {
        fun navigateFrom(
            fragment: Fragment,
            initialPos: Int
        ) {
            val navController = fragment.findNavController()
            // The position travels as ARG_INITIAL_POS, which onViewCreated reads; a non-zero value
            // changes back handling.
            navController.navigateWithAnim(
                R.id.loginScreen,
                bundleOf("ARG_INITIAL_POS" to initialPos),
                R.id.loginScreen
            )
        }

        @JvmStatic
        fun newInstance(): LoginScreen = LoginScreen()

        /**
         * Argument key read in handleNavigateAppsflyer to pick the starting tab.
         */
        const val KEY_NAV_TO_LOGIN = "KEY_NAV_TO_LOGIN"
    }
}
