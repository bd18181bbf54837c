/*
 * Hosts the community area as a four-page tab pager (groups, follow, ideas, education) below a top
 * bar with bell, message, search and avatar buttons. Setup waits until the view stub is inflated,
 * then runs in a fixed order and reaches views only through a nullable binding. A tab requested
 * from outside is stored in two nullable fields, applied by switchTabByAF once the binding exists,
 * and then cleared. Fragment results on the activity's fragment manager let other screens switch
 * tabs or trigger reloads. The view models supply user status, profile avatar, alert counts and
 * streak check-in results, which are observed for the view's lifetime.
 */
package com.fenlaza.pmobile3.ui.screens.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.ProductAccessType
import com.fenlaza.pmobile3.databinding.FragmentDiscoverScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setFontForTab
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.local.KEY_CREATE_POST_FROM_ANOTHER_TAB
import com.fenlaza.pmobile3.local.KEY_GO_TO_GROUP_SCREEN
import com.fenlaza.pmobile3.local.KEY_TO_FOLLOW
import com.fenlaza.pmobile3.local.KEY_TO_GROUP
import com.fenlaza.pmobile3.local.KEY_UPDATE_AVATAR_USER_IN_COMMUNITY_TAB
import com.fenlaza.pmobile3.local.KEY_UPDATE_UNBLOCKED_USERS
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.local.getSettingGeneralApp
import com.fenlaza.pmobile3.model.AlertCountModel
import com.fenlaza.pmobile3.model.responseapimodel.phase1.UserStatusModel
import com.fenlaza.pmobile3.network.request.UserProfileRequest
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.BaseViewStubFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import com.fenlaza.pmobile3.ui.screens.discover.conversation.ConversationRouter
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.TabEducation
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.TabFollow
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.TabFollowGeneralScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.TabGroup
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.TabGroupGeneral
import com.fenlaza.pmobile3.ui.screens.discover.tabIdeas.TabIdeas
import com.fenlaza.pmobile3.ui.screens.globalsearch.GlobalSearchScreen
import com.fenlaza.pmobile3.utils.getDateToday
import com.fenlaza.pmobile3.viewmodels.auth.account.profilescreen.AccountInfoTabViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.StreakCheckInViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeAndAccountShareViewModel

/**
 * Most setup runs in onCreateViewAfterViewStubInflated rather than onCreateView, and every view
 * access goes through the nullable binding so late callbacks do nothing once the view is gone.
 */
class DiscoverScreen : BaseViewStubFragment() {
    companion object {
        const val TAB_GROUP_INDEX = 0
        const val TAB_EDU_INDEX = 3
        /**
         * These are sub-tab indexes inside TabEducation, passed to its setTabSelected; they share
         * numbers with pager indexes but address a different level.
         */
        const val TAB_EDU_SEMINAR_INDEX = 0
        const val TAB_EDU_ARTICLES_INDEX = 1
        const val TAB_EDU_GUIDE_INDEX = 2

        /**
         * The four pager indexes must match the order of listFragment and of the titles in
         * displaySettingTab.
         */
        const val TAB_GROUP = TAB_GROUP_INDEX
        const val TAB_FOLLOW = 1
        const val TAB_IDEA = 2
        const val TAB_EDUCATION = TAB_EDU_INDEX

        const val ARG_TYPE_ACCOUNT = "ARG_TYPE_ACCOUNT"
        /**
         * Used as a fragment result key with an empty bundle, sent right after switching to the
         * follow or group tab so that whichever listener holds this key reloads.
         */
        const val ARG_LOAD_DATA = "ARG_LOAD_DATA"

        @JvmStatic
        fun newInstance() = DiscoverScreen()
    }

    private var mDiscoverScreenBinding: FragmentDiscoverScreenBinding? = null
    /**
     * A pending tab request; null means nothing is pending. Both fields are cleared only after the
     * selection is applied to an existing binding.
     */
    private var mTabSelectedByAF: Int? = null
    private var mTabSubSelectedByAF: Int? = null
    private lateinit var mViewPagerAdapter: ViewPagerAdapter
    private val mCommunityViewModel: CommunityViewModel by activityViewModels()
    private val mAccountInfoVM: AccountInfoTabViewModel by viewModels()
    private val mInboxViewModel: InboxViewModel by activityViewModels()
    internal val mTradeAndAccountShareViewModel: TradeAndAccountShareViewModel by navGraphViewModels(R.id.nav_graph_dash_board)
    private val mStreakCheckInViewModel: StreakCheckInViewModel by viewModels()
    /**
     * Stays true until the first view setup finishes; the unblocked-users listener ignores results
     * while it is true.
     */
    private var mIsFirstLaunch = true

    /**
     * Created once per fragment instance, so the same tab fragments are reused if the view is
     * recreated; the order must match the tab constants.
     */
    private val listFragment by lazy {
        arrayListOf<BaseFragment>(
            TabGroupGeneral.newInstance(),
            TabFollowGeneralScreen.newInstance(),
            TabIdeas.newInstance(
            ),
            TabEducation.newInstance()
        )
    }

    /**
     * Requests the user's status; the trailing lambda receives a loading flag, which drives the
     * shimmer. This is also rerun when another screen reports an avatar change.
     */
    override fun loadData() {
        super.loadData()
        // Get user status, showing the shimmer while loading
        context?.let {
            mCommunityViewModel.getUserStatus(
                context = it,
                userID = PrefUser.getUserId(),
                isShowProgress = false
            ) {
                showShimmerLoading(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val settingGeneralApp = getSettingGeneralApp()

        // The check-in fetch repeats on every resume while round-2 gamification is on; its coin
        // result is handled by the observer in initObserver.
        if (settingGeneralApp.isOnRound2Gamification && context != null)
            mStreakCheckInViewModel.getUsersStreakCheckIn()

        // Applies any tab request that arrived while the screen was paused.
        switchTabByAF()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is cleared in onDestroyView, so every later use goes through ?. and becomes
        // a no-op after that.
        mDiscoverScreenBinding = FragmentDiscoverScreenBinding.inflate(inflater)
        return mDiscoverScreenBinding?.root
    }

    private fun showShimmerLoading(isShow: Boolean) {
        mDiscoverScreenBinding?.run {
            layoutShimmer.root.setShowShimmer(isShow)
        }
    }

    override val viewStubLayoutResource: Int get() {
        return R.layout.fragment_discover_screen
    }

    /**
     * displaySettingTab must run before initPullToRefresh, because the refresh listener reads the
     * lateinit mViewPagerAdapter that displaySettingTab assigns.
     */
    override fun onCreateViewAfterViewStubInflated(inflatedView: View, savedInstanceState: Bundle?) {
        initViews()
        displaySettingTab()
        initPullToRefresh()
        initListener()
        initObserver()
        initFragmentResult()
        updateCountNotify()
        mIsFirstLaunch = false
    }

    private fun initFragmentResult() {
        // Every listener sits on the activity's fragment manager with viewLifecycleOwner, so it is
        // dropped when the view is destroyed; registering a key again replaces the earlier
        // listener.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_UPDATE_AVATAR_USER_IN_COMMUNITY_TAB, viewLifecycleOwner) { _, _ ->
            loadData()
        }

        // requestKey here always equals the registered key, so only the first branch can run.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_CREATE_POST_FROM_ANOTHER_TAB, viewLifecycleOwner) { requestKey, _ ->
            when (requestKey) {
                KEY_CREATE_POST_FROM_ANOTHER_TAB -> {
                    mDiscoverScreenBinding?.viewPaperDiscover?.setCurrentItem(TAB_GROUP)
                }
                else -> {}
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(KEY_GO_TO_GROUP_SCREEN, viewLifecycleOwner) { _, _ ->
            mDiscoverScreenBinding?.viewPaperDiscover?.setCurrentItem(TAB_GROUP)
        }


        // Looks up the tab fragments by pager index and casts them; if a page holds another type,
        // the cast yields null and that refresh is skipped.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_UPDATE_UNBLOCKED_USERS, viewLifecycleOwner) { _, _ ->
            if (!mIsFirstLaunch) {

                (mDiscoverScreenBinding?.viewPaperDiscover?.adapter as? ViewPagerAdapter)?.getItem(TAB_GROUP)?.let { fragment ->
                    (fragment as? TabGroupGeneral)?.refreshDataAfterUnblockUser()
                }
                (mDiscoverScreenBinding?.viewPaperDiscover?.adapter as? ViewPagerAdapter)?.getItem(TAB_FOLLOW)?.let { fragment ->
                    (fragment as? TabFollowGeneralScreen)?.refreshDataAfterUnblockUser()
                }

            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(KEY_TO_FOLLOW, viewLifecycleOwner) { _, _ ->
            mDiscoverScreenBinding?.run {
                viewPaperDiscover.setCurrentItem(TAB_FOLLOW)
                // Switch first, then emit ARG_LOAD_DATA so the listener on that key reloads with
                // the follow tab already showing.
                activity?.supportFragmentManager?.setFragmentResult(ARG_LOAD_DATA, bundleOf())
            }
        }

        activity?.supportFragmentManager?.setFragmentResultListener(KEY_TO_GROUP, viewLifecycleOwner) { _, _ ->
            mDiscoverScreenBinding?.run {
                viewPaperDiscover.setCurrentItem(TAB_GROUP)
                activity?.supportFragmentManager?.setFragmentResult(ARG_LOAD_DATA, bundleOf())
            }
        }
    }

    private fun initViews() {
        mDiscoverScreenBinding?.run {
            ivMessage.visibility = View.VISIBLE
        }
    }

    private fun updateCountNotify() {
        context?.let {
            // The result arrives through mAlertCountLiveData, which setUpAlertNotify handles.
            mInboxViewModel.getAlertAndInboxCount(it)
        }
    }

    private fun setUpAlertNotify(model: AlertCountModel) {
        mDiscoverScreenBinding?.run {
            // Example: a count of 0 hides the badge, 42 shows "42", and 150 shows the
            // notifyCountMaxLabel text instead of the number.
            cvBadgeBell.visibility = if (model.getBadgeTotalBellIcon() == 0) View.GONE
            else View.VISIBLE
            if (model.getBadgeTotalBellIcon() > 99) tvTotalNotificationUnread.text =
                getString(R.string.notifyCountMaxLabel)
            else tvTotalNotificationUnread.text =
                model.getBadgeTotalBellIcon().toString()
        }
    }

    private fun initObserver() {
        mInboxViewModel.mAlertCountLiveData.observe(viewLifecycleOwner) { model ->
            setUpAlertNotify(model)
        }

        // Only the success path is consumed, and it does nothing here.
        mStreakCheckInViewModel.mStreakCheckInLiveData
            .observe(viewLifecycleOwner) { result ->
                result.handleSuccessResult {}
            }

        mStreakCheckInViewModel.mStreakNotificationLiveData
            .observe(viewLifecycleOwner) { result ->
                result.handleSuccessResult { streakResponse ->
                    streakResponse?.coins?.takeIf { it > 0 }?.let { coins ->
                        val message = getString(R.string.coinsEarnedForCheckInLabel, coins.toString())
                        activity?.showCustomToast(message, true, R.drawable.icon_coins)
                        PrefUser.saveDateStreakCheckIn(getDateToday())
                    }
                }
            }



        // These observers are registered only if the binding exists at this point.
        mDiscoverScreenBinding?.run {
            mCommunityViewModel.mUserStatusModelLiveData.observe(viewLifecycleOwner) {
                // With no station ID, the default avatar is shown and no profile is fetched;
                // otherwise the profile request below supplies the avatar.
                if (it.cqStationID.isNullOrEmpty())
                    btnAccountInfo.loadCircleImage(R.drawable.ic_avatar)
                else
                    mAccountInfoVM.getDataUserProfile(UserProfileRequest(it.cqStationID))
                // The badge is visible unless isRegistered is exactly true, so null also shows it.
                viewBadge.visibility =
                    if (it.isRegistered == true) View.GONE else View.VISIBLE
            }

            mAccountInfoVM.mDataUserProfileLiveData.observe(viewLifecycleOwner) {
                // On success, the avatar is shown, shared through the trade view model, and the
                // profile is saved to preferences, in that order.
                it.handleResult(onSuccess = { responseData ->
                    btnAccountInfo.loadCircleImage(responseData?.data?.avatar, R.drawable.ic_avatar)
                    mTradeAndAccountShareViewModel.updateAvatar(responseData?.data?.avatar)
                    PrefUser.saveProfileCommunity(responseData?.data)
                })

            }
        }
    }

    private fun checkStatusToNavigate(userStatus: UserStatusModel?) {
        // Users without a station ID go to the message screen through the grandparent fragment's
        // nav controller; the others open the conversation list.
        if (userStatus?.cqStationID.isNullOrEmpty()) {
            ((parentFragment?.parentFragment))?.findNavController()
                ?.navigateWithAnim(R.id.toMessageScreen)
        } else {
            ConversationRouter.openListFragment(this)
        }
    }


    private fun initListener() {
        mDiscoverScreenBinding?.run {
            // The fragment itself is the click listener for all four views, and onClick tells them
            // apart by identity.
            ivNotifyTopNavBar.setOnClickListener(this@DiscoverScreen)
            ivMessage.setOnClickListener(this@DiscoverScreen)
            ivDiscoverSearch.setOnClickListener(this@DiscoverScreen)
            btnAccountInfo.setOnClickListener(this@DiscoverScreen)
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        mDiscoverScreenBinding?.run {
            when (v) {
                ivMessage -> {
                    context?.run {
                        // Fetches status fresh on each tap and shows a blocking progress indicator
                        // while it loads; navigation happens only in the success callback.
                        mCommunityViewModel
                            .getUserStatus(
                                this,
                                PrefUser.getUserId(),
                                callBackSuccess = {
                                    checkStatusToNavigate(it)
                                },
                                isShowProgress = false,
                                onLoading = {
                                    if (it) showProgress()
                                    else dismissProgress()
                                },
                            )
                    }
                }

                ivDiscoverSearch -> {
                    // Product access is set to ALL before search opens, and the bundle flags the
                    // search as coming from the community screen.
                    mTradeAndAccountShareViewModel.setCurrentProductAccess(ProductAccessType.ALL)
                    GlobalSearchScreen.openFragment(this@DiscoverScreen, bundleOf("IS_GROUP_WL_ALL" to true, "IS_FROM_COMMUNITY" to true))
                }

                // Navigation uses the controller of the fragment two levels up, as the bell and
                // message buttons do.
                btnAccountInfo -> parentFragment?.parentFragment?.findNavController()
                    ?.navigateWithAnim(R.id.toAccountInfoScreen)

                ivNotifyTopNavBar -> {
                    (parentFragment?.parentFragment)?.findNavController()
                        ?.navigateWithAnim(R.id.toNotificationCentreScreen)
                }
            }

        }
    }

    private fun displaySettingTab() {
        val listTabTitle = arrayListOf(
            getString(R.string.groupsLabel),
            getString(R.string.followLabel),
            getString(R.string.ideasLabel),
            getString(R.string.educationLabel),
        )

        mDiscoverScreenBinding?.run {
            tabLayoutDiscover.setFontForTab()
            mViewPagerAdapter = ViewPagerAdapter(this@DiscoverScreen).apply {
                setListFragment(listFragment)
            }

            (mViewPagerAdapter.getItem(TAB_EDU_INDEX) as? TabEducation)?.let { fragment ->
                fragment.mDisableSwipeToRefresh = { isTopView ->
                    mDiscoverScreenBinding?.pullToRefresh?.isEnabled = isTopView == TAB_EDU_SEMINAR_INDEX
                }
            }

            // A limit of 4 with four pages keeps all pages alive, and with swiping off, pages
            // change only by tab taps or code.
            viewPaperDiscover.offscreenPageLimit = 4
            viewPaperDiscover.isUserInputEnabled = false
            viewPaperDiscover.setFixedAdapter(mViewPagerAdapter)
            TabLayoutMediator(tabLayoutDiscover, viewPaperDiscover) { tab, position ->
                tab.text = listTabTitle[position]
                // A null tooltip removes the long-press tooltip on each tab.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
        }
        //handle case in case AF option selected
        switchTabByAF()
    }

    private fun initPullToRefresh() {
        mDiscoverScreenBinding?.run {
            pullToRefresh.setOnRefreshListener {
                // Each case tries both fragment types that could occupy the page, and only a cast
                // that matches takes effect.
                when (viewPaperDiscover.currentItem) {
                    TAB_GROUP_INDEX -> {
                        (mViewPagerAdapter.getItem(TAB_GROUP_INDEX) as? TabGroupGeneral)?.refreshGroupData()
                        (mViewPagerAdapter.getItem(TAB_GROUP_INDEX) as? TabGroup)?.onRefreshData()
                    }

                    TAB_FOLLOW -> {
                        (mViewPagerAdapter.getItem(TAB_FOLLOW) as? TabFollowGeneralScreen)?.loadData()
                        (mViewPagerAdapter.getItem(TAB_FOLLOW) as? TabFollow)?.onRefreshData()
                    }

                    TAB_IDEA -> {
                        (mViewPagerAdapter.getItem(TAB_IDEA) as? TabIdeas)?.loadData()
                    }

                    TAB_EDU_INDEX -> {
                        (mViewPagerAdapter.getItem(TAB_EDU_INDEX) as? TabEducation)?.onRefreshData()
                    }
                }

                // The spinner is cleared as soon as the refresh is dispatched, not when the tab
                // finishes loading.
                pullToRefresh.isRefreshing = false
            }
        }
    }

    /**
     * Stores the request and applies it at once if the binding exists; otherwise it stays pending
     * until view setup or the next onResume.
     */
    fun setSelectionTradeTab(position: Int, subPosition: Int = 0) {
        mTabSelectedByAF = position
        mTabSubSelectedByAF = subPosition
        switchTabByAF()
    }

    /**
     * Only stores the request; it takes effect at the next onResume or view setup.
     */
    fun setSelectionCommunityTab(position: Int, subPosition: Int = 0) {
        mTabSelectedByAF = position
        mTabSubSelectedByAF = subPosition
    }

    /**
     * Example: position 3 with sub 2 moves the pager to education without animation and selects
     * the guide sub-tab; a null sub falls back to seminar.
     */
    private fun switchTabByAF() {
        mTabSelectedByAF?.let {
            mDiscoverScreenBinding?.run {
                viewPaperDiscover.setCurrentItem(
                    it,
                    false
                )
                if (it == TAB_EDUCATION) {
                    (listFragment[it] as? TabEducation)?.setTabSelected(
                        mTabSubSelectedByAF ?: TAB_EDU_SEMINAR_INDEX
                    )
                }
                // The request is cleared only inside the binding block, so with no view it stays
                // pending.
                mTabSelectedByAF = null
                mTabSubSelectedByAF = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding makes all later view access through it a no-op.
        mDiscoverScreenBinding = null
    }

    fun setMoveTab(tab: Int, subTab: Int) {
        // Switch the tab only once the screen is resumed
        lifecycleScope.launchWhenResumed {
            setSelectionTradeTab(tab, subTab)
        }
    }
}
