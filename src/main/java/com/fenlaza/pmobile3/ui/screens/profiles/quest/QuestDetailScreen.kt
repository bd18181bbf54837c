/*
 * Shows the details of one quest. loadData asks the activity-scoped QuestViewModel for the quest
 * using an id taken from the fragment arguments. initObserver then renders the result from
 * mQuestDetailLiveData into a completed or a remaining header and a task list. Tapping a task
 * opens a milestones dialog. getDeeplink, the DeeplinkCallBack entry point, either opens the quiz
 * screen or goes back to the dashboard carrying the deeplink.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.quest

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.QuestDetailAdapter
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.constant.QuestType
import com.fenlaza.pmobile3.databinding.FragmentQuestDetailBinding
import com.fenlaza.pmobile3.extensions.glide.loadImage
import com.fenlaza.pmobile3.extensions.navigateBackWithAnim
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.model.QuestDetailModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DeeplinkCallBack
import com.fenlaza.pmobile3.ui.common.DialogQuestMilestonesDetail
import com.fenlaza.pmobile3.ui.common.showSimpleImportantAlert
import com.fenlaza.pmobile3.viewmodels.profile.gamification.QuestViewModel

class QuestDetailScreen : BaseFragment(), DeeplinkCallBack {
    private var mBinding: FragmentQuestDetailBinding? = null
    /**
     * Scoped to the activity, so this LiveData is shared with any other fragment of that activity
     * that uses it, and a new observer receives its latest value.
     */
    private val mQuestDetailViewModel: QuestViewModel by activityViewModels()
    private val mQuestDetailAdapter: QuestDetailAdapter by lazy { QuestDetailAdapter() }
    /**
     * Read once, on first use. On API 33 and higher the type-safe getParcelable is used, and older
     * versions cast instead. The result is null when there are no arguments or the value is not a
     * QuestDetailModel.
     */
    private val questDetailModel by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("KEY_QUEST_DETAIL", QuestDetailModel::class.java)
            } else {
                @Suppress("DEPRECATION") getParcelable("KEY_QUEST_DETAIL") as? QuestDetailModel
            }
        }
    }
    /**
     * Used as the fallback id when the parcelable model is absent or carries no questId.
     */
    private val questId by lazy { arguments?.getString("KEY_QUEST_ID") }

    override fun onResume() {
        super.onResume()
        AppsflyerManager.sendEvent(context, "Quest_Detail", HashMap())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept nullable, so every view access below goes through safe calls.
        mBinding = FragmentQuestDetailBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setReloadData(true)
        setUpRecycleView()
        initObserver()
        initListener()
    }

    override fun loadData() {
        clearProgress()
        when {
            // The model's questId takes precedence over KEY_QUEST_ID. If neither is present, no
            // request is made and the screen stays unbound.
            questDetailModel?.questId != null -> mQuestDetailViewModel.getQuestDetail(questDetailModel?.questId!!)
            questId != null -> mQuestDetailViewModel.getQuestDetail(questId!!)
        }
    }

    private fun initObserver() {
        // On success, the header is bound before the task list, and each step is skipped when its
        // part of the result is null.
        mQuestDetailViewModel.mQuestDetailLiveData.observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                onSuccess = { result ->
                    result?.quest?.run {
                        onBindData(this)
                    }
                    result?.quest?.questTasks?.run {
                        mQuestDetailAdapter.setListTask(this)
                    }
                },
                onHandleError = { appException ->
                    // Error code -1 shows an alert that leaves the screen on confirm
                    val isTokenExpired = appException?.model?.code == -1
                    if (isTokenExpired) {
                        (context ?: return@handleResult true).showSimpleImportantAlert(
                            getString(R.string.commonAppName),
                            appException?.message.orEmpty(),
                            okListener = {
                                onBackPressed()
                            },
                        )
                    }
                    return@handleResult true
                })
        }
    }

    /**
     * The status check ignores case, so "completed" and "Completed" both count as done. The two
     * header layouts are always shown in opposite states.
     */
    fun onBindData(data: QuestDetailModel) {
        mBinding?.run {
            tvTitle.text = data.title
            nsvQuestDetail.isVisible = true
            llHeaderRemaining.isVisible = !data.status.equals(STATUS_COMPLETED, ignoreCase = true)
            llHeaderCompleted.isVisible = data.status.equals(STATUS_COMPLETED, ignoreCase = true)
            if (data.status.equals(STATUS_COMPLETED, ignoreCase = true)) {
                tvDescriptionComplete.text = data.description
                ivIconComplete.loadImage(R.drawable.ic_quest_completed)
            } else {
                tvDescriptionRemaining.text = data.description
                // Progress is scaled by 100 and truncated. For example, 0.456 gives 45.6, which
                // becomes 45.
                progressBarTotal.progress = (data.progress * PROGRESS_PERCENT).toInt()
                ivIconRemaining.loadImage(data.image, R.drawable.ic_reward_empty)
                tvCoinTotal.text = data.totalCoinNumber
                tvStatusTotal.text = context?.getString(R.string.remainingLabel)
                tvPercentTotal.text = data.percentText
            }
        }
    }

    private fun setUpRecycleView() {
        mBinding?.rcvTask?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mQuestDetailAdapter
            // A quiz task passes QuestType.QUIZ.value as the dialog type, and any other task
            // passes "DEFAULT". A null taskId is passed as an empty string.
            mQuestDetailAdapter.setOnClicked { _, questTask ->
                run {
                    DialogQuestMilestonesDetail.newInstance(
                        "KEY_QUEST",
                        questTask.taskId.orEmpty(),
                        questTask.description,
                        if (questTask.isQuiz) QuestType.QUIZ.value else "DEFAULT",
                    )
                        .show(childFragmentManager, "TAG_DIALOG_COIN")
                }
            }
        }
    }

    private fun onGoToQuizScreen(questTaskId: String, questTaskTitle: String?) {
        // Navigates with the parent fragment's controller, so nothing happens when there is no
        // parent.
        parentFragment?.findNavController()?.navigateWithAnim(
            R.id.toQuizScreen, bundleOf(
                "KEY_QUEST_TASK_ID" to questTaskId,
                "KEY_QUEST_TASK_TITLE" to questTaskTitle,
            )
        )
    }

    override fun onBackPressed() {
        // Clears any progress shown by getDeeplink before leaving.
        clearProgress()
        super.onBackPressed()
    }

    private fun initListener() {
        mBinding?.run {
            llHeader?.setOnClickListener {
                // Sends the header tap through the activity's back dispatcher, the same path as
                // system back.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    override fun getDeeplink(deeplink: String, questTaskId: String, questTaskTitle: String?, type: String) {
        // Progress stays visible on both navigation branches and is cleared only when the deeplink
        // matches neither host.
        showProgress()
        if (type == "QUIZ") {
            onGoToQuizScreen(
                questTaskId,
                questTaskTitle,
            )
        } else {
            // A matching deeplink is handed to the dashboard under KEY_PERFORM_DEEPLINK,
            // presumably for it to perform.
            if (deeplink.contains(AppsflyerManager.getOneLinkUrl()) || deeplink.contains("app.broker.example")) {
                val bundle = bundleOf("KEY_PERFORM_DEEPLINK" to deeplink)
                findNavController().navigateBackWithAnim(R.id.dashBoardScreen, bundle)
            } else {
                clearProgress()
            }
        }
    }

    companion object {
        /**
         * Converts the model's fractional progress into the bar's integer scale.
         */
        private const val PROGRESS_PERCENT = 100
        const val STATUS_COMPLETED = "COMPLETED"
    }
}
