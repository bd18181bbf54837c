/*
 * Hosts the community Education section as a fragment whose view pager holds the seminars,
 * articles and guides screens, with page changes driven by a single-select toggle group rather
 * than swiping. setTabSelected is the central step: it moves the pager, syncs the toggle, records
 * the page label and reports a page view to the Mambo view model. A pencil button swaps for a
 * write-post option panel, whose buttons either open the wall post screen or pick a group through
 * a dialog. Fragment results on the activity's fragment manager coordinate with other screens,
 * while observed LiveData toggles the server-down layout and the pencil's enabled state for
 * suspended users.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabEducation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.MarketoAction
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentTabEducationBinding
import com.fenlaza.pmobile3.extensions.enableCommunity
import com.fenlaza.pmobile3.extensions.navigateBottomWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.local.KEY_CREATE_POST_FROM_ANOTHER_TAB
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_GROUP
import com.fenlaza.pmobile3.local.KEY_POST_FROM_POST_ON_YOUR_WALL
import com.fenlaza.pmobile3.local.KEY_USER_SUSPENSION
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.marketo.MarketoManager
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.model.ResponseGroup
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogSelectGroup
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.articles.ArticlesEducationScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.guides.GuidesEducationScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabEducation.seminars.SeminarsEducationScreen
import com.fenlaza.pmobile3.ui.screens.discover.tabFollow.showDialogWarningRegister
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.discover.CommunityViewModel
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel

/**
 * Acts both as the toggle group's checked-change listener and, through BaseFragment's onClick, as
 * the click listener for the pencil and option-panel views.
 */
class TabEducation : BaseFragment(),
        SingleSelectToggleGroup.OnCheckedChangeListener {
    private val mCommunityViewModel by activityViewModels<CommunityViewModel>()
    private val mMamboViewModel by activityViewModels<MamboViewModel>()

    /**
     * Set by the host and handed on to the articles screen in setUpTabLayoutWithPager, so that
     * screen can pass an Int up to the host.
     */
    var mDisableSwipeToRefresh: ((Int) -> Unit)? = null
    /**
     * Holds the binding only between onCreateView and onDestroyView, which is why every use is a
     * safe call.
     */
    private var mBinding: FragmentTabEducationBinding? = null
    /**
     * Lets the first setTabSelected after view creation skip the Mambo submit; onResume reports
     * that first view instead.
     */
    private var mIsFirstTime: Boolean = true
    private var mCurrentPage = context?.getString(R.string.positionLabel)
    /**
     * Seeded from preferences when the fragment is built, then overwritten by
     * userStatusChangeLiveData in initObsever.
     */
    private var isUserSuspended = PrefUtil.getInstance().getValue(KEY_USER_SUSPENSION, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentTabEducationBinding.inflate(inflater)
        return mBinding?.root
    }

    /**
     * The initial setTabSelected runs before initListener registers the toggle listener, so
     * checking the starting toggle cannot call back into onCheckedChanged.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragmentResult()
        setUpTabLayoutWithPager()
        // Reset on every view creation so a recreated view also skips the duplicate submit for its
        // first selection.
        mIsFirstTime = true
        setTabSelected(mCurrent)
        initListener()
        initObsever()

        logEventMarketo()
    }

    private fun logEventMarketo() {
        val actionName = MarketoAction.COMMUNITY_EDUCATION.actionName
        MarketoManager.sendAction(
            MarketoAction.COMMUNITY_EDUCATION.actionType,
            actionName,
            MarketoAction.COMMUNITY_EDUCATION.description
        )
    }

    private fun initObsever() {
        serverDownViewModel.serverDownLiveData.observe(viewLifecycleOwner, ::onServerDown)
        MainViewModel.userStatusChangeLiveData.observe(viewLifecycleOwner) {
            isUserSuspended = it
            mBinding?.flPencil?.enableCommunity(!isUserSuspended)
        }
    }

    private fun onServerDown(isServerDown: Boolean) {
        // The error layout and the normal content are always shown as opposites: true hides the
        // toggle bar, pager and pencil.
        mBinding?.run {
            iclLayoutDownCommunity.root.isVisible = isServerDown
            layoutTop.isVisible = !isServerDown
            frameLayoutEducation.isVisible = !isServerDown
            flPencil.isVisible = !isServerDown
        }

    }

    /**
     * Reloads only the page the pager is showing; any index other than 0, 1 or 2 matches no branch
     * and nothing is reloaded.
     */
    fun onRefreshData() {
        if (context == null || mBinding == null) return
        when (mBinding?.viewPagerGuidesArticles?.currentItem) {
            SEMINARS_TAB -> (mViewPagerAdapter?.getItem(SEMINARS_TAB) as? SeminarsEducationScreen)?.loadData()
            ARTICLES_TAB -> (mViewPagerAdapter?.getItem(ARTICLES_TAB) as? ArticlesEducationScreen)?.loadData()
            GUIDES_TAB -> (mViewPagerAdapter?.getItem(GUIDES_TAB) as? GuidesEducationScreen)?.loadData()
        }
    }

    /**
     * Only changes mCurrent to the articles index and does not move the pager; the pager follows
     * on a later setTabSelected(mCurrent) call.
     */
    private fun initFragmentResult() {
        activity?.supportFragmentManager?.setFragmentResultListener(
            "SEND_CURRENT_TAB",
            viewLifecycleOwner
        ) { _, _ ->
            mCurrent = ARTICLES_TAB
        }
    }

    private fun initListener() {
        mBinding?.run {
            layoutTop.setOnCheckedChangeListener(this@TabEducation)
            flPencil.setOnClickListener(this@TabEducation)
            vGroupOption.root.setOnClickListener(this@TabEducation)
            vGroupOption.fbPostGroupWall.setOnClickListener(this@TabEducation)
            vGroupOption.fbPostYourWall.setOnClickListener(this@TabEducation)
            vGroupOption.tvPostOnYourGroup.setOnClickListener(this@TabEducation)
            vGroupOption.tvPostOnYourWall.setOnClickListener(this@TabEducation)
            // A true KEY_HIDE_GROUP becomes onShowWritePost(false), which shows the option panel
            // and hides the pencil; false restores the pencil.
            activity?.supportFragmentManager?.setFragmentResultListener(
                "HIDE_GROUP",
                viewLifecycleOwner
            ) { _, bundle ->
                onShowWritePost(!(bundle.getBoolean("KEY_HIDE_GROUP")))
            }
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)

        mBinding?.run {
            when (v) {
                flPencil -> {
                    // Accounts flagged by checkAccountDummy get the registration warning and never
                    // see the option panel.
                    if (mCommunityViewModel.checkAccountDummy()) this@TabEducation.showDialogWarningRegister()
                    else {
                        onShowWritePost(false)
                        // Paired with opening the option panel; the backdrop branch below sends
                        // false to undo it.
                        activity?.supportFragmentManager?.setFragmentResult(
                            "HIDE_DASHBOARD",
                            bundleOf("KEY_HIDE_DASHBOARD" to true)
                        )
                    }
                }
                vGroupOption.root -> {
                    activity?.supportFragmentManager?.setFragmentResult(
                        "HIDE_DASHBOARD",
                        bundleOf("KEY_HIDE_DASHBOARD" to false)
                    )
                    onShowWritePost(true)
                }
                // Wall posting closes the panel first, so the pencil is back if the user returns
                // from the write-post screen.
                vGroupOption.fbPostYourWall, vGroupOption.tvPostOnYourWall -> {
                    onShowWritePost(true)
                    onGoToWritePostScreen()
                }
                vGroupOption.fbPostGroupWall, vGroupOption.tvPostOnYourGroup -> {
                    onShowDialogSelectGroup()
                }
            }
        }
    }


    private var mCallback: ((ResponseGroup) -> Unit)? = null

    private var mChooseGroupDialog: DialogSelectGroup? = null

    /**
     * A new dialog and callback are built on every tap; the chosen group closes the panel and
     * navigates through the parent fragment's nav controller with the group id, name and group
     * write type.
     */
    private fun onShowDialogSelectGroup() {
        mCallback =
            { group ->
                onShowWritePost(true)
                parentFragment?.findNavController()?.navigateBottomWithAnim(
                        R.id.toScreenWritePost,
                        bundleOf(
                                "ARG_GROUP_ID" to group.groupId,
                                "ARG_GROUP_NAME" to group.groupName,
                                "ARG_TYPE_WRITE_POST" to "WRITE_POST_GROUP",
                                KEY_POST_FROM_POST_ON_YOUR_GROUP to true
                        )
                )
            }
        mChooseGroupDialog =
                DialogSelectGroup().apply {
                    setSelectGroupClicked(mCallback)
                }
        mChooseGroupDialog?.show(childFragmentManager, "TAG_TAB_GROUP")
    }


    /**
     * Named for the pencil: true shows the pencil and hides the option panel, false does the
     * reverse, so the two are never visible together.
     */
    private fun onShowWritePost(isShow: Boolean) {
        mBinding?.run {
            vGroupOption.root.isVisible = !isShow
            flPencil.isVisible = isShow
        }
    }

    /**
     * Unlike the group path, this navigates with this fragment's own nav controller and flags the
     * post as coming from another tab and onto the user's wall.
     */
    private fun onGoToWritePostScreen() {
        findNavController().navigateWithAnim(
            R.id.toWritePostCommunity, bundleOf(
                "ARG_TYPE_WRITE_POST" to "WRITE_POST_DEFAULT",
                KEY_CREATE_POST_FROM_ANOTHER_TAB to true,
                KEY_POST_FROM_POST_ON_YOUR_WALL to true
            )
        )
    }

    /**
     * Kept so onRefreshData can reach the page fragments by index.
     */
    private var mViewPagerAdapter: ViewPagerAdapter? = null
    private var mCurrent = SEMINARS_TAB
    /**
     * Public entry for the host to switch pages; also called from onCheckedChanged when the user
     * taps a toggle.
     */
    fun setTabSelected(tab: Int) {
        mCurrent = tab
        mBinding?.run {
            viewPagerGuidesArticles.setCurrentItem(mCurrent, false)
            // The isChecked guards skip check() when the toggle already matches, as happens when
            // the selection came from the toggle group itself.
            if (mCurrent == GUIDES_TAB && tvGuides.isChecked.not()) layoutTop.check(tvGuides.id)
            if (mCurrent == ARTICLES_TAB && tvArticles.isChecked.not()) layoutTop.check(tvArticles.id)
            if (mCurrent == SEMINARS_TAB && tvSeminars.isChecked.not()) layoutTop.check(tvSeminars.id)
            if (mCurrent == COURSES_TAB && tvCourses.isChecked.not()) layoutTop.check(tvCourses.id)
        }
        // Every index other than 0 and 1 is labelled as Guides, so the courses index 3 yields
        // "Guides".
        mCurrentPage = when (tab) {
            SEMINARS_TAB -> SEMINARS
            ARTICLES_TAB -> ARTICLES

            else -> GUIDES
        }

        // The first selection is not submitted to Mambo
        if (!mIsFirstTime)
            mMamboViewModel.onMamboSubmit(
                MamboModel(
                    VerbType.VIEW_MAIN_PAGE.verb,
                    primaryTab = EDUCATION,
                    mainTab = "Community",
                    secondaryTab = mCurrentPage ?: ""
                )
            )
        else {
            // Flips the flag to false after the skipped first call, so every later selection is
            // submitted.
            mIsFirstTime = !mIsFirstTime
        }

        // Reapplied on each tab change so the pencil reflects the latest suspension state.
        mBinding?.flPencil?.enableCommunity(!isUserSuspended)
    }

    private fun setUpTabLayoutWithPager() {
        mBinding?.run {
            // The list order fixes the pager indices: seminars at 0, articles at 1 and guides at
            // 2, matching the companion constants.
            val adapter = ViewPagerAdapter(this@TabEducation)
            val seminarTool = SeminarsEducationScreen()
            val articleTool = ArticlesEducationScreen().apply {
                mDisableSwipeToRefresh = {
                    this@TabEducation.mDisableSwipeToRefresh?.invoke(it)
                }
            }
            val guideTabScreen = GuidesEducationScreen()

            adapter.setListFragment(arrayListOf(seminarTool, articleTool, guideTabScreen))
            viewPagerGuidesArticles.adapter = adapter
            // Swiping is turned off, so pages change only through setTabSelected.
            viewPagerGuidesArticles.isUserInputEnabled = false
            mViewPagerAdapter = adapter
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /**
     * Reports the current page on every resume, including the first display that setTabSelected
     * skipped; a null label is sent as an empty string.
     */
    override fun onResume() {
        super.onResume()
        mMamboViewModel.onMamboSubmit(
            MamboModel(
                VerbType.VIEW_MAIN_PAGE.verb,
                primaryTab = EDUCATION,
                mainTab = "Community",
                secondaryTab = mCurrentPage ?: ""
            )
        )
    }

    /**
     * Clears the dialog, its callback and the host lambda, which outlive the view and are released
     * only when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mChooseGroupDialog?.onDestroy()
        mChooseGroupDialog = null
        mCallback = null
        mDisableSwipeToRefresh = null
    }

    override fun onCheckedChanged(group: SingleSelectToggleGroup, checkedId: Int) {
        mBinding?.run {
            when (checkedId) {
                tvGuides.id -> setTabSelected(GUIDES_TAB)
                tvArticles.id -> setTabSelected(ARTICLES_TAB)
                tvSeminars.id -> setTabSelected(SEMINARS_TAB)
                tvCourses.id -> setTabSelected(COURSES_TAB)
            }
        }
    }

    /**
     * The tab indices must stay in step with the fragment order in setUpTabLayoutWithPager; only
     * the articles index is visible outside the class.
     */
    companion object {
        const val ARTICLES = "Articles"
        const val ARTICLES_TAB = 1
        const val SEMINARS = "Seminars"
        private const val SEMINARS_TAB = 0
        const val GUIDES = "Guides"
        private const val GUIDES_TAB = 2
        const val EDUCATION = "Education"
        private const val COURSES_TAB = 3

        @JvmStatic
        fun newInstance(): TabEducation {
            return TabEducation()
        }
    }
}
