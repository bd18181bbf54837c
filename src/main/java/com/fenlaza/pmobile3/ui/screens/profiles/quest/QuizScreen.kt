/*
 * Runs a quiz in a ViewPager2 whose pages change only through the header and bottom buttons.
 * loadData asks the activity-scoped QuestViewModel for the quiz. initObserver hands each
 * successful result to QuizAdapter and uses the view model's type flag to move to the first page
 * or one page forward. The page-selected callback relabels and enables the bottom button for each
 * position: page 0 is the start page, the last adapter page is the result page, and the
 * totalQuestions page submits answers. mapCheckEnableButton keeps per-page answer state, so a
 * revisited page restores its button state.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.quest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.gson.Gson
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.QuizAdapter
import com.fenlaza.pmobile3.databinding.FragmentAppExplorerQuizScreenBinding
import com.fenlaza.pmobile3.extensions.onPageSelected
import com.fenlaza.pmobile3.extensions.setTabSelected
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogShowCloseQuiz
import com.fenlaza.pmobile3.viewmodels.profile.gamification.QuestViewModel

class QuizScreen : BaseFragment() {
    var binding: FragmentAppExplorerQuizScreenBinding? = null
    private val quizViewModel: QuestViewModel by activityViewModels()
    /**
     * Keyed by pager position; set from the adapter's click callback. It is replaced by an empty
     * map on try-again, so earlier choices do not re-enable buttons.
     */
    var mapCheckEnableButton = hashMapOf<Int, Boolean>()

    companion object {
        // The bottom button jumps here from the last page, which skips the start page.
        private const val START_QUIZ_POSITION = 1
        private const val START_POSITION = 0

        // Compared with quizViewModel.getType() in the observer to choose how the pager moves.
        const val KEY_RESET_QUIZ = "KEY_RESET_QUIZ"
        const val KEY_FINISH_QUIZ = "KEY_FINISH_QUIZ"
    }

    private val quizAdapter by lazy {
        QuizAdapter()
    }
    private val questId by lazy {
        // Missing arguments and a missing key both give an empty id, which is still passed to
        // getQuiz, resetQuiz and finishQuiz.
        arguments?.getString("KEY_QUEST_TASK_ID", "") ?: ""
    }
    private val quizTitle by lazy {
        arguments?.getString("KEY_QUEST_TASK_TITLE")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAppExplorerQuizScreenBinding.inflate(layoutInflater)
        // initView attaches the adapter and page callback before the listeners and observer are
        // set.
        initView()
        initListener()
        initObserver()
        return binding?.root
    }

    override fun loadData() {
        super.loadData()
        quizViewModel.run {
            getQuiz(questId)
        }
    }

    private fun initObserver() {
        quizViewModel.quizLiveData.observe(viewLifecycleOwner) {
            // Runs before the success check, so the progress shown by try-again or submit is
            // cleared even when the result fails or carries null data.
            clearProgress()
            it.handleSuccessResult { data ->
                data ?: return@handleSuccessResult
                val quizType = quizViewModel.getType()
                context?.let { ctx ->
                    quizAdapter.setQuizList(
                        ctx, quizType, data
                    )
                }
                binding?.apply {
                    vpAppExplorerQuiz.apply {
                        // After a submit, KEY_FINISH_QUIZ moves from the totalQuestions page to
                        // the next page. Any other type leaves the current page unchanged.
                        when (quizType) {
                            KEY_RESET_QUIZ -> {
                                setCurrentItem(0)
                            }
                            KEY_FINISH_QUIZ -> {
                                setCurrentItem(currentItem + 1)
                            }
                        }
                    }
                }
            }
        }
    }

    private fun initView() {
        binding?.apply {
            layoutHeader.apply {
                tvTitle.text = quizTitle ?: context?.getString(R.string.quizLabel)
                ivTC.visibility = View.GONE
            }

            vpAppExplorerQuiz.apply {
                // Swiping is off, so a page can only be left through the setCurrentItem calls in
                // this fragment.
                isUserInputEnabled = false
                offscreenPageLimit = 1
                setTabSelected(0)
                adapter = quizAdapter
                // checkNull true means no answer is picked. The button is enabled only when an
                // answer exists, and that state is stored for the current page.
                quizAdapter.setOnClicked { _, checkNull ->
                    onEnnableButtonLeft(!checkNull)
                    mapCheckEnableButton[vpAppExplorerQuiz.currentItem] = !checkNull
                }
                // Defaults are reset on every page change, then the when overrides them. Branches
                // are tried in order, so if totalQuestions equals itemCount - 1, the result-page
                // branch wins. Example: with 5 pages and totalQuestions 3, position 0 is start, 4
                // is result, 3 shows finish, and 1–2 show next.
                onPageSelected {
                    tryAgain.apply {
                        llButtonHolder.visibility = View.GONE
                    }
                    layoutHeader.apply {
                        vClose.visibility = View.VISIBLE
                        ivBack.visibility = View.VISIBLE
                        tvTitle.setOnClickListener { onBackPressed() }
                    }
                    onEnnableButtonLeft(true)
                    when (it) {
                        START_POSITION -> {
                            layoutHeader.vClose.visibility = View.GONE
                            buttonLeft.apply {
                                buttonPlaceholder.text =
                                    getString(R.string.startLabel)
                            }
                        }
                        quizAdapter.itemCount - 1 -> {
                            layoutHeader.tvTitle.setOnClickListener(null)
                            layoutHeader.ivBack.visibility = View.GONE
                            tryAgain.apply {
                                // The try-again row appears only when the view model reports the
                                // answers as not correct.
                                llButtonHolder.visibility = if (!quizViewModel.isCorrect) View.VISIBLE else View.GONE
                                buttonPlaceholder.isEnabled = true
                                buttonPlaceholder.text = getString(R.string.tryAgainLabel)
                            }
                            buttonLeft.apply {
                                buttonPlaceholder.text =
                                    getString(R.string.checkAnswerLabel)
                            }
                        }
                        quizViewModel.totalQuestions -> {
                            buttonLeft.apply {
                                buttonPlaceholder.text =
                                    getString(R.string.finishLabel)
                            }
                            // A missing key compares unequal to true, so an unvisited page starts
                            // with the button disabled.
                            onEnnableButtonLeft(mapCheckEnableButton[it] == true)
                        }
                        else -> {
                            buttonLeft.apply {
                                buttonPlaceholder.text =
                                    getString(R.string.nextLabel)
                            }
                            onEnnableButtonLeft(mapCheckEnableButton[it] == true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Clickability is the inverse of enabled. This is called from the adapter callback and on
     * every page change, and the last call wins.
     */
    internal fun onEnnableButtonLeft(isEnableButton: Boolean) {
        // A non-clickable placeholder lets taps reach the holder's listener
        binding?.buttonLeft?.buttonPlaceholder?.apply {
            isClickable = !isEnableButton
            isEnabled = isEnableButton
        }
    }

    private fun initListener() {
        binding?.apply screenBinding@{
            layoutHeader.apply {
                ivBack.setOnClickListener {
                    onBackPressed()
                }
                vClose.setOnClickListener {
                    // Once the quiz is finished, closing skips the confirmation dialog.
                    // super.onBackPressed bypasses this fragment's page-stepping override.
                    if (quizViewModel.isFinish) super.onBackPressed()
                    else {
                        DialogShowCloseQuiz.newInstance {
                            super.onBackPressed()
                        }.show(
                            childFragmentManager,
                            DialogShowCloseQuiz.toString()
                        )
                    }
                }
            }
            tryAgain.apply {
                buttonPlaceholder.setOnClickListener {
                    showProgress()
                    // The map is cleared before resetQuiz; the progress is cleared when the
                    // observer gets the result.
                    mapCheckEnableButton = hashMapOf<Int, Boolean>()
                    quizViewModel.resetQuiz(questId)
                }
            }
            buttonLeft.apply {
                llButtonHolder.setOnClickListener {
                    with(vpAppExplorerQuiz) {
                        // Below the last page, onClickNextQuiz decides what happens. On the last
                        // page the button returns to the first question.
                        if (currentItem < quizAdapter.itemCount - 1) onClickNextQuiz(this@screenBinding)
                        else setCurrentItem(START_QUIZ_POSITION)
                    }
                }
            }
        }
    }

    /**
     * Submits only from the totalQuestions page. If the quiz is already finished, a correct result
     * leaves the screen and an incorrect one moves to the result page without resubmitting.
     * Otherwise the adapter's answers are serialized with Gson and sent to finishQuiz, and the
     * observer then advances on KEY_FINISH_QUIZ.
     */
    private fun onClickNextQuiz(binding: FragmentAppExplorerQuizScreenBinding) {
        if (binding.vpAppExplorerQuiz.currentItem == quizViewModel.totalQuestions) {
            if (quizViewModel.isFinish) {
                if (quizViewModel.isCorrect) {
                    super.onBackPressed()
                    return
                } else {
                    binding.vpAppExplorerQuiz.setCurrentItem(binding.vpAppExplorerQuiz.currentItem + 1)
                    return
                }
            }
            showProgress()
            quizViewModel.finishQuiz(questId, Gson().toJson(quizAdapter.getAnswer()))
        } else {
            binding.vpAppExplorerQuiz.setCurrentItem(binding.vpAppExplorerQuiz.currentItem + 1)
        }
    }

    /**
     * On the start page this leaves the screen. After finishing, it jumps to the result page
     * instead of stepping back through the answered questions.
     */
    override fun onBackPressed() {
        binding?.apply {
            if (vpAppExplorerQuiz.currentItem == START_POSITION) {
                super.onBackPressed()
            } else {
                if (quizViewModel.isFinish) {
                    vpAppExplorerQuiz.setCurrentItem(quizAdapter.itemCount - 1)
                } else {
                    vpAppExplorerQuiz.setCurrentItem(vpAppExplorerQuiz.currentItem - 1)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives this view, so its mType is cleared here when the view is
        // destroyed.
        quizViewModel.mType = ""
    }
}
