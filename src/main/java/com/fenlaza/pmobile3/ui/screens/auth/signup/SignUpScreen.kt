/*
 * Runs the sign-up screen: a two-page pager of sign-up forms kept in step with a radio group, an
 * announcement carousel fed by LoginViewModel, a terms link and a chatbot button that both open a
 * support web screen. The chosen tab lives in mAfTabIndex and LoginViewModel.currentPosSignUp.
 * onViewCreated restores that tab, records the flow, builds the views and pager, wires listeners
 * and the observer, then applies the navigation argument. Because the binding is cleared in
 * onDestroyView, every view access goes through mBinding?.
 */
package com.fenlaza.pmobile3.ui.screens.auth.signup

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerWithViewsAdapter
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.constant.KEY_TITLE_AND_URL
import com.fenlaza.pmobile3.constant.SignUpTab
import com.fenlaza.pmobile3.databinding.FragmentSignUpBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.select
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setVersionApp
import com.fenlaza.pmobile3.local.KEY_LIST_URL
import com.fenlaza.pmobile3.local.PrefApp
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.responseapimodel.Announcement
import com.fenlaza.pmobile3.model.responseapimodel.Urls
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.profiles.inbox.DetailAnnouncementScreen
import com.fenlaza.pmobile3.utils.spannable.appendSpace
import com.fenlaza.pmobile3.utils.spannable.setLinkSpanText
import com.fenlaza.pmobile3.utils.spannable.withClickLinkSpanBlueLight
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import com.fenlaza.pmobile3.viewmodels.login.LoginViewModel

class SignUpScreen : BaseFragment() {
    companion object {
        /**
         * Argument key whose value is compared with the AppsFlyerValue sign-up email and mobile
         * values in handleNavigateAppsflyer.
         */
        const val KEY_NAV_TO_SIGNUP = "KEY_NAV_TO_SIGNUP"
    }

    /**
     * Scoped to this fragment, so currentPosSignUp outlives the view while the fragment sits on
     * the back stack and lets a recreated view reopen the last tab.
     */
    private val mLoginViewModel: LoginViewModel by viewModels()
    /**
     * Activity-scoped, so the flow set in onSaveLoginStatus is shared with other fragments of the
     * same activity.
     */
    private val mAppsflyerViewModel: AppsflyerViewModel by activityViewModels()
    private var mBinding: FragmentSignUpBinding? = null
    /**
     * Pager page to show; it starts at 0, is restored from the view model, then may be overridden
     * by the navigation argument.
     */
    var mAfTabIndex = 0

    override fun loadData() {
        super.loadData()
        // Results arrive asynchronously through mListAnnouncements, which initObserver watches;
        // nothing is requested while the fragment has no context.
        context?.let { mLoginViewModel.getAnnouncement(it, getSettingGeneralApp().language.valueOfLanguage) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSignUpBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAfTabIndex = mLoginViewModel.currentPosSignUp
        onSaveLoginStatus()
        initViews()
        initViewPager()
        initListener()
        initObserver()
        // Must run after initViewPager, because it moves vpContent, which needs its adapter set
        // first.
        handleNavigateAppsflyer()
    }

    private fun onSaveLoginStatus() {
        PrefApp.saveLoginStatus(status = "sign_up")
        mAppsflyerViewModel.onSetFlow("sign_up")
    }

    // Selects the sign-up tab requested through the navigation arguments
    private fun handleNavigateAppsflyer() {
        // A missing or unrecognised argument leaves mAfTabIndex at the value restored from the
        // view model.
        when (arguments?.getString(KEY_NAV_TO_SIGNUP)) {
            AppsFlyerValue.SIGNUP_EMAIL.value -> {
                mAfTabIndex = SignUpTab.EMAIL_TAB.value
            }
            AppsFlyerValue.SIGNUP_MOBILE.value -> {
                mAfTabIndex = SignUpTab.MOBILE_TAB.value
            }
        }
        mLoginViewModel.currentPosSignUp = mAfTabIndex
        mBinding?.vpContent?.apply {
            // Posting defers the page change until after the current layout pass; true makes the
            // pager animate the scroll.
            post {
                setCurrentItem(mAfTabIndex, true)
            }
        }

    }

    private fun initObserver() {
        mLoginViewModel.mListAnnouncements.observe(viewLifecycleOwner) {
            // A null list becomes empty, and an empty list returns early, so the carousel keeps
            // whatever it already shows.
            setupIntroduceWithViewPager(it.announcements.orEmpty())
        }
    }

    private fun setupIntroduceWithViewPager(announcements: List<Announcement>?) {
        if (announcements.isNullOrEmpty()) return
        mBinding?.apply {
            val adapter = ViewPagerWithViewsAdapter()
            adapter.setList(announcements)

            // The limit equals the page count, so every announcement page stays created while the
            // carousel is swiped.
            vpNoticeViewPager.offscreenPageLimit = adapter.itemCount
            vpNoticeViewPager.setFixedAdapter(adapter)

            adapter.setOnLeanMoreListener { item ->
                DetailAnnouncementScreen.openScreen(this@SignUpScreen, bundleOf("ANNOUNCEMENT" to item))
            }

            // The mediator creates one indicator tab per page, and clearing the tooltip stops a
            // long press from showing one.
            TabLayoutMediator(tlNoticeViewPager, vpNoticeViewPager) { tab, _ ->
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
        }
    }

    private fun initViews() {
        // Showing sign-up clears the first-launch-after-install flag.
        PrefApp.setFirstTimeOpenAppAfterInstall(false)
        context?.let { context ->
            mBinding?.apply {
                tvTerms.setLinkSpanText(
                    SpannableStringBuilder().append(getString(R.string.signUpTerms))
                        .appendSpace()
                        .withClickLinkSpanBlueLight(context, getString(R.string.signUpTermsClick)) {
                            val name = getString(R.string.termsAndConditionsLabel)
                            goToSupportScreen(name)
                        }
                )
                tvVersionApp.setVersionApp()
            }
        }
    }
    /**
     * Parses the stored JSON list of URLs; the result can be null, so callers read its fields with
     * safe calls.
     */
    fun getPreSession(): Urls? {
        val listUrlStr = PrefUtil.getInstance().getValue(KEY_LIST_URL, "")
        return Gson().fromJson(listUrlStr, Urls::class.java)
    }
    private fun goToSupportScreen(nameScreen: String) {
        val bundle = Bundle()

        // For example, the terms link passes termsAndConditionsLabel, which matches neither
        // earlier branch and so yields the termsAndConditions URL.
        val linkWebView=if(nameScreen==getString(R.string.ForgotPasswordLabel)) {
            getPreSession()?.forgotPwd;
        } else if(nameScreen==getString(R.string.openLiveAccountLabel)) {
            getPreSession()?.accountOpening;
        }else
        {
            getPreSession()?.termsAndConditions;
        }
        // The support screen receives the URL first and the title second; the URL may be null when
        // no URL list is stored.
        bundle.putStringArrayList(KEY_TITLE_AND_URL, arrayListOf(linkWebView, nameScreen))

        findNavController().navigateWithAnim(R.id.action_signup_support_screen, bundle)
    }

    private fun initViewPager() {
        mBinding?.vpContent?.apply {
            adapter = SignUpPagerAdapter(this@SignUpScreen)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeps the radio group in line with swipes, so both controls always show the
                    // same page.
                    mBinding?.radioTabLayout?.select(position)
                }
            })
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mBinding?.apply {
            when (v) {
                btnMessage -> {
                    val bundle = Bundle()
                    // Loads a page bundled in the app's assets rather than a remote URL.
                    val url = "file:///android_asset/chatbot/chatbot.html"
                    val name = getString(R.string.chatBotLabel)
                    bundle.putStringArrayList(KEY_TITLE_AND_URL, arrayListOf(url, name))

                    findNavController().navigateWithAnim(R.id.toSupportAccountScreen, bundle)
                }
                else -> {
                }
            }
        }
    }

    private fun initListener() {
        mBinding?.apply {
            btnBack.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // Sends clicks to onClick, which handles only btnMessage.
            btnMessage.setOnClickListener(this@SignUpScreen)

            radioTabLayout.setOnCheckedChangeListener { group, checkedId ->
                val pos = if (checkedId == R.id.rdTab0) 0 else 1
                mLoginViewModel.currentPosSignUp = pos
                // Stops here when the pager is already on that page, as happens when the check
                // came from the pager's own callback.
                if (pos == vpContent.currentItem) return@setOnCheckedChangeListener
                vpContent.setCurrentItem(pos, true)
            }
        }
    }

    override fun onBackPressed() {
        // Back returns to the start page instead of the previous back-stack entry.
        backToStartPage()
    }

    private fun backToStartPage() {
        // With inclusive false the start page itself stays on the stack and becomes visible.
        findNavController().popBackStack(R.id.startPageScreen, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the view can be collected; later callbacks using mBinding? then do
        // nothing.
        mBinding = null
    }
}
