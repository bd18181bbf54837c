/*
 * Shows a task centre screen with the user's coin balance, a horizontal daily check-in streak
 * list, a vertical daily task list, a quest pager and a quote card. loadData fires the view model
 * requests, and the observers registered in initObserver put each result into the adapters and
 * views. On every resume, ReloadViewModel publishes a boolean that decides between a full reload
 * and refilling the views from the view models' local getters. onViewCreated must run initView
 * before initListener, because the quest adapter that initListener wires up is created in
 * initView.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.taskcentre

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DailyCheckInStreakAdapter
import com.fenlaza.pmobile3.adapter.TaskCentreDailyAdapter
import com.fenlaza.pmobile3.adapter.TaskCentreQuestAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentTaskCentreBinding
import com.fenlaza.pmobile3.extensions.navigateBackWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.registerOnPageChangeCallbackNeedCalculateHeight
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.model.QuestDetailModel
import com.fenlaza.pmobile3.model.profileModel.PointValue
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogCoinTermsConditions
import com.fenlaza.pmobile3.viewmodels.profile.gamification.GamificationViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.QuestViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.ReloadViewModel
import com.fenlaza.pmobile3.viewmodels.profile.gamification.TaskCentreViewModel

class TaskCentreScreen : BaseFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView, so every access goes through
     * a safe call and does nothing once the view is gone.
     */
    internal var mBinding: FragmentTaskCentreBinding? = null
    /**
     * Rebuilt in each initView and cleared in onDestroyView, so it is null before the view exists
     * and after it is torn down.
     */
    internal var mTaskCentreQuestAdapter: TaskCentreQuestAdapter? = null
    /**
     * Index of the last page selected in the quest pager; it stays null until the pager reports
     * its first selection.
     */
    internal var mCurrentPosition: Int? = null
    /**
     * Both tooltip texts are read only when their info icon is tapped, so the tooltip shows
     * whatever they hold at that moment, or nothing while they are still empty.
     */
    internal var mDescriptionQuest = ""
    internal var mDescriptionDailyTask = ""

    /**
     * Read from the arguments once, on first access; it is null when there are no arguments or the
     * key is absent.
     */
    private val mUserName: String? by lazy {
        arguments?.getString("NAME_USER")
    }

    private val mImageAvatar: String? by lazy {
        arguments?.getString("IMAGE_AVATAR")
    }

    /**
     * As lazy fragment fields, both list adapters outlive a destroyed view and are reattached when
     * the view is recreated, which is why onDestroyView detaches them from their RecyclerViews.
     */
    internal val mTaskCentreDailyAdapter: TaskCentreDailyAdapter by lazy {
        TaskCentreDailyAdapter()
    }

    internal val mDailyCheckInStreakAdapter: DailyCheckInStreakAdapter by lazy {
        DailyCheckInStreakAdapter()
    }

    /**
     * These view models are scoped to the activity, so their state, such as the quest isCorrect
     * flag read in onResume, is shared with other screens of the same activity.
     */
    private val mQuestViewModel by activityViewModels<QuestViewModel>()
    private val mTaskCentreViewModel by activityViewModels<TaskCentreViewModel>()
    /**
     * Built directly instead of through a provider, so this instance belongs to the fragment
     * object alone and is not shared with other screens.
     */
    internal val mGamificationViewModel: GamificationViewModel by lazy {
        GamificationViewModel()
    }
    private val mReloadViewModel by activityViewModels<ReloadViewModel>()

    /**
     * Latest coin value, handed to the coin history screen and the terms dialog; it stays null
     * until either the reload path or the coin observer fills it.
     */
    internal var mCoinUserPoint: PointValue? = null
    private var mDialog: DialogCoinTermsConditions? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates without a parent container; the fragment manager attaches the returned root
        // itself.
        mBinding = FragmentTaskCentreBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the scroll offset as a two-element array, x first and then y, which
        // onViewStateRestored reads back by index.
        mBinding?.let { binding ->
            val positions = intArrayOf(binding.scrollView.scrollX, binding.scrollView.scrollY)
            outState.putIntArray(KEY_SCROLL_POSITION, positions)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val positions = savedInstanceState?.getIntArray(KEY_SCROLL_POSITION)
        mBinding?.let { binding ->
            positions?.let {
                // Posting defers the scroll until after layout, because ScrollView clamps scrollTo
                // to its child's measured size, and an early call would land near the top.
                binding.scrollView.post {
                    // A missing element falls back to START_POSITION, so an array of length 1
                    // restores x and sets y to 0.
                    binding.scrollView.scrollTo(it.getOrNull(0) ?: START_POSITION, it.getOrNull(1) ?: START_POSITION)
                }
            }
        }
    }

    /**
     * Issues six independent requests one after another; nothing here waits for a response, and
     * each result reaches the screen only through its own observer in initObserver.
     */
    override fun loadData() {
        super.loadData()
        clearProgress()
        mGamificationViewModel.getCoinUser()
        mQuestViewModel.getQuestList()
        mGamificationViewModel.checkTaskCentreHint()
        mTaskCentreViewModel.getStreak()
        mTaskCentreViewModel.getDailyTasks()
        mGamificationViewModel.getQuotes()
    }

    override fun onResume() {
        super.onResume()
        // The boolean that ReloadViewModel publishes from this call drives the mReloadLiveData
        // observer: true refetches everything and false refills the views from local data.
        mReloadViewModel.onReloadData(mQuestViewModel.isCorrect)
        // Logs a Task_Center analytics event with no parameters on every resume.
        AppsflyerManager.sendEvent(context, "Task_Center", HashMap())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before the observers are attached; because LiveData hands its latest value to an
        // observer once it becomes active, a destination set here still reaches the
        // mGotoScreenLiveData observer.
        mGamificationViewModel.onHandleDeeplink(arguments)
        initView()
        initListener()
        initObserver()
    }

    override fun onBackPressed() {
        // Hides any progress still showing, for example the one started by a daily-task deeplink
        // tap, before the back navigation happens.
        clearProgress()
        super.onBackPressed()
    }

    private fun initView() {
        mBinding?.let { binding ->

            binding.ivIconCoin.loadCircleImage(R.drawable.icon_coin_gif)
            binding.circleImageView.loadCircleImage(mImageAvatar, R.drawable.ic_avatar)

            binding.tvUserName.text = mUserName
            // Shows the coin total passed in the arguments until a coin result overwrites it.
            binding.tvValueCoin.text = arguments?.getString("TOTAL_COINS")
            // Both overlay elements start hidden and become visible only when an info icon is
            // tapped.
            binding.iclTooltipDailyTask.root.visibility = View.GONE
            binding.viewCoverScreen.visibility = View.GONE
            binding.iclViewHeader.tvTitle.text = context?.getString(R.string.taskCentreLabel)

            // Daily Check-in Streak
            binding.rvDailyCheckInStreak.apply {
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false)
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Keep the enclosing scroll view from taking over while the streak list scrolls
                        binding.rvDailyCheckInStreak.parent?.requestDisallowInterceptTouchEvent(
                            newState != RecyclerView.SCROLL_STATE_IDLE
                        )
                    }
                })
                adapter = mDailyCheckInStreakAdapter
            }

            // Daily Tasks
            binding.rvDailyTasks.apply {
                layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
                adapter = mTaskCentreDailyAdapter
            }

            mTaskCentreDailyAdapter.apply {
                setOnClicked { item ->
                    if (item.isQuiz) {
                        onGoToQuizScreen(item.taskId, item.description)
                    } else {
                        item.deepLink?.let { deeplink ->
                            showProgress()
                            findNavController().navigateBackWithAnim(
                                R.id.dashBoardScreen,
                                bundleOf("KEY_PERFORM_DEEPLINK" to deeplink)
                            )
                        }
                    }
                }
            }

            binding.vpQuest.apply {
                mTaskCentreQuestAdapter = TaskCentreQuestAdapter()
                // Keeps up to four pages on each side of the current one alive, so nearby quest
                // pages are not recreated while swiping.
                offscreenPageLimit = OFF_SCREEN_PAGE_LIMIT_NUM
                adapter = mTaskCentreQuestAdapter
                onPageSelected {
                    mCurrentPosition = it
                    mTaskCentreQuestAdapter?.setCurrentItem(it)
                }
                // Receives the child fragment list as it stands at setup time.
                this.registerOnPageChangeCallbackNeedCalculateHeight(childFragmentManager.fragments)
                // Shifts each page by -48dp times its offset, so the page at position 1 moves 48dp
                // left and the page at -1 moves 48dp right, which lets the neighbours peek in.
                setPageTransformer { page, position ->
                    page.translationX = -resources.getDimension(R.dimen.dp48) * position
                }
            }
        }
    }

    private fun initListener() {
        mBinding?.let { binding ->
            binding.ivIconDailyTask.setOnClickListener {
                binding.iclTooltipDailyTask.root.visibility = View.VISIBLE
                binding.iclTooltipDailyTask.tvToolTip.text = mDescriptionDailyTask
                binding.viewCoverScreen.visibility = View.VISIBLE
            }

            // The full-screen cover closes both tooltips, whichever one is open, with a single tap
            // anywhere.
            binding.viewCoverScreen.setOnClickListener {
                binding.iclTooltipDailyTask.root.visibility = View.GONE
                binding.iclTooltipQuests.root.visibility = View.GONE
                binding.viewCoverScreen.visibility = View.GONE
            }

            binding.ivInfoQuests.setOnClickListener {
                binding.iclTooltipQuests.root.visibility = View.VISIBLE
                binding.iclTooltipQuests.tvToolTip.text = mDescriptionQuest
                binding.viewCoverScreen.visibility = View.VISIBLE
            }

            binding.tvQuests.setOnClickListener {
                findNavController().navigateWithAnim(R.id.questsScreen)
            }

            // The coin icon and the coin value lead to the same coin history screen, carrying
            // mCoinUserPoint even when it is still null.
            binding.ivIconCoin.setOnClickListener {
                findNavController().navigateWithAnim(
                    R.id.toCoinHistoryScreen,
                    bundleOf("ARG_COIN_POINT_VALUE" to mCoinUserPoint)
                )
            }

            binding.tvValueCoin.setOnClickListener {
                findNavController().navigateWithAnim(
                    R.id.toCoinHistoryScreen,
                    bundleOf("ARG_COIN_POINT_VALUE" to mCoinUserPoint)
                )
            }

            binding.iclViewHeader.root.setOnClickListener {
                // Sends the header tap through the back dispatcher, so it follows the same path as
                // a system back press, including onBackPressed.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            binding.circleImageView.setOnClickListener {
                findNavController().navigateWithAnim(R.id.toAccountInfoScreen)
            }

            // A true flag opens the detail screen for the given quest model; a false flag opens
            // the full quest list.
            mTaskCentreQuestAdapter?.setCallBackSelectItemQuests { isEmpty, questDetailModel ->
                if (isEmpty) {
                    gotoQuestDetail(questDetailModel)
                } else {
                    gotoQuestAll()
                }
            }

            //Go to Quest All
            binding.ivMoreQuest.setOnClickListener {
                gotoQuestAll()
            }

            binding.iclViewHeader.ivTC.setOnClickListener {
                onShowTermAndConditional()
            }
        }
    }

    private fun initObserver() {

        // True starts a full refetch through loadData. False refills the coin value, daily tasks,
        // streaks, quotes and quests from the view models' local getters without new requests.
        mReloadViewModel.mReloadLiveData.observe(viewLifecycleOwner) {
            if (it) {
                loadData()
            } else {
                mCoinUserPoint = mGamificationViewModel.getLocalCoinUser()
                mBinding?.tvValueCoin?.text = mCoinUserPoint?.pointValue

                val dailyTasks = mTaskCentreViewModel.getLocalDailyTasks()
                mTaskCentreDailyAdapter.setList(dailyTasks?.dailyTasks)
                // When the tasks or their expiry time are null, the zero-time label is shown
                // instead.
                mBinding?.tvTimeLeft?.text = dailyTasks?.expiryTime ?: getString(R.string.zeroTimesLeftLabel)

                val streaks = mTaskCentreViewModel.getLocalStreaks()
                mDailyCheckInStreakAdapter.setList(streaks)

                // The quote group is visible if either the quote or the author is non-empty, and
                // the error group only if both are empty, so exactly one of the two shows.
                mGamificationViewModel.getLocalQuotes()?.let { localQuotes ->
                    mBinding?.iclQuotes?.let { iclQuotes ->
                        iclQuotes.groupQuotes.visibility =
                            if (localQuotes.quotes.isNotNullOrEmpty() || localQuotes.author.isNotNullOrEmpty()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        iclQuotes.groupError.visibility =
                            if (localQuotes.quotes.isNullOrEmpty() && localQuotes.author.isNullOrEmpty()) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        iclQuotes.tvQuotes.text = localQuotes.quotes
                        iclQuotes.tvAuthor.text = localQuotes.author
                    }
                }

                mQuestViewModel.questListLocal?.let { questList ->
                    mTaskCentreQuestAdapter?.setList(questList)
                }
            }
        }

        // The value is a pair. A first element of 0 opens the terms dialog, any other non-null
        // first element is used as a navigation destination with the second element as the quest
        // id, and a null pair or null destination does nothing.
        mGamificationViewModel.mGotoScreenLiveData.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }

            when (it.first) {
                0 -> onShowTermAndConditional()
                else -> {
                    it.first?.let { destinationId ->
                        findNavController().navigateWithAnim(
                            destinationId,
                            bundleOf(KEY_QUEST_ID to it.second)
                        )
                    }
                }
            }
        }

        mQuestViewModel.mQuestListLiveData.observe(viewLifecycleOwner) {
            // Success handling is delegated to separate observer objects that receive this
            // fragment and work through its internal fields.
            it.handleResult(onSuccess = TaskCentreQuestsObserver(this))
        }

        mTaskCentreViewModel.mDailyTasksLiveData.observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = TaskCentreDailyTaskObserver(this))
        }

        mTaskCentreViewModel.mStreakLiveData.observe(viewLifecycleOwner) {
            // On success the list is rebuilt from the view model's local streaks rather than from
            // the delivered result.
            it.handleResult(onSuccess = {
                mDailyCheckInStreakAdapter.setList(mTaskCentreViewModel.getLocalStreaks())
            })
        }

        mGamificationViewModel.mCoinUserLiveData.observe(viewLifecycleOwner) {
            // Only a successful result is handled, so on failure the balance keeps its current
            // text.
            it.handleSuccessResult(onSuccess = {
                mCoinUserPoint = mGamificationViewModel.getLocalCoinUser()
                mBinding?.tvValueCoin?.text = mCoinUserPoint?.pointValue
            })
        }

        mGamificationViewModel.mQuotesLiveData.observe(viewLifecycleOwner) {
            // Success shows the cached quote and author even when they are empty, unlike the
            // reload path, which checks emptiness; an error hides the quote group and shows the
            // error group.
            it.handleResult(
                onSuccess = {
                    mGamificationViewModel.getLocalQuotes()?.let { localQuotes ->
                        mBinding?.iclQuotes?.let { iclQuotes ->
                            iclQuotes.groupQuotes.visibility = View.VISIBLE
                            iclQuotes.groupError.visibility = View.GONE
                            iclQuotes.tvQuotes.text = localQuotes.quotes
                            iclQuotes.tvAuthor.text = localQuotes.author
                        }
                    }
                },
                onHandleError = {
                    mBinding?.iclQuotes?.let { iclQuotes ->
                        iclQuotes.groupQuotes.visibility = View.GONE
                        iclQuotes.groupError.visibility = View.VISIBLE
                    }
                    false
                }
            )
        }
    }

    private fun onShowTermAndConditional() {
        // With no coin value loaded yet, the dialog gets an empty description.
        mDialog = DialogCoinTermsConditions.newInstance(mCoinUserPoint?.descriptionValue.orEmpty())
        mDialog?.show(childFragmentManager, "TAG_DIALOG_COIN")
        // Logs the same Task_Center event again when the dialog is destroyed.
        mDialog?.onDestroyDialog = {
            AppsflyerManager.sendEvent(context, "Task_Center", HashMap())
        }
    }

    private fun gotoQuestAll() {
        findNavController().navigateWithAnim(R.id.questsScreen)
    }

    private fun gotoQuestDetail(questDetailModel: QuestDetailModel) {
        findNavController().navigateWithAnim(
            R.id.toQuestDetailScreen,
            bundleOf(KEY_QUEST_DETAIL to questDetailModel)
        )
    }

    private fun onGoToQuizScreen(questTaskId: String?, quizTitle: String?) {
        // Uses the parent fragment's navigation controller, so without a parent fragment the quiz
        // screen is not opened.
        parentFragment?.findNavController()?.apply {
            navigateWithAnim(
                R.id.toQuizScreen,
                bundleOf(
                    KEY_QUEST_TASK_ID to questTaskId,
                    KEY_QUEST_TASK_TITLE to quizTitle
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the dialog and detaches both list adapters before dropping the binding,
        // because the lazy adapters outlive this view; the quest adapter is dropped and rebuilt on
        // the next initView.
        mDialog?.dismiss()
        mDialog = null
        mTaskCentreQuestAdapter = null
        mBinding?.rvDailyTasks?.adapter = null
        mBinding?.rvDailyCheckInStreak?.adapter = null
        mBinding = null
    }

    companion object {
        const val KEY_QUEST_ID = "KEY_QUEST_ID"
        const val KEY_QUEST_DETAIL = "KEY_QUEST_DETAIL"
        const val KEY_SCREEN_NAME = "KEY_SCREEN_NAME"
        const val KEY_QUEST_TASK_ID = "KEY_QUEST_TASK_ID"
        const val KEY_QUEST_TASK_TITLE = "KEY_QUEST_TASK_TITLE"
        const val KEY_RAWDATA = "KEY_RAWDATA"
        const val STATUS_DONE = "DONE"
        private const val KEY_SCROLL_POSITION = "KEY_SCROLL_POSITION"
        /**
         * Scroll coordinate used when a saved position lacks an element.
         */
        const val START_POSITION = 0
        @JvmStatic
        fun newInstance() = TaskCentreScreen()

        /**
         * Number of off-screen pages kept alive on each side of the current quest page.
         */
        private const val OFF_SCREEN_PAGE_LIMIT_NUM = 4
    }
}
