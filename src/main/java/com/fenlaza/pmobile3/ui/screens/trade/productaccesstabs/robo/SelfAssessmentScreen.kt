/*
 * Hosts a question-by-question self-assessment: it loads a question list through
 * OpenRoboAccountViewModel, then builds one progress dot and one pager page per question. loadData
 * toggles a shimmer while loading. The questionAndAnswerResponse observer builds the dots and
 * pages and restores earlier progress from stateQuestionAnswer. Page changes happen only by
 * writing the view model's currentQuestion. Its observer moves the pager, refuses to leave
 * question 2 without a valid answer, and logs one analytics event per question. mListQuestionPager
 * and mListViewDot share the same 0-based index as currentQuestion.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.OpenRoboAccountQuestion.QUESTION_NO1
import com.fenlaza.pmobile3.constant.OpenRoboAccountQuestion.QUESTION_NO2
import com.fenlaza.pmobile3.constant.OpenRoboAccountQuestion.QUESTION_NO3
import com.fenlaza.pmobile3.constant.OpenRoboAccountQuestion.QUESTION_NO4
import com.fenlaza.pmobile3.constant.OpenRoboAccountQuestion.QUESTION_NO5
import com.fenlaza.pmobile3.constant.OpenRoboAccountQuestion.QUESTION_NO6
import com.fenlaza.pmobile3.constant.OpenRoboAccountQuestion.QUESTION_NO7
import com.fenlaza.pmobile3.databinding.FragmentSelfAssessmentBinding
import com.fenlaza.pmobile3.databinding.ItemProgressBarRoboBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.firebase.FirebaseExt
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.QuestionAndAnswerResponse
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.robo.portfolioselection.PortfolioType
import com.fenlaza.pmobile3.viewmodels.trade.OpenRoboAccountViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelfAssessmentScreen : BaseCacheFragment<FragmentSelfAssessmentBinding>() {
    private val mOpenRoboAccountViewModel by viewModels<OpenRoboAccountViewModel>()
    /**
     * Question pages in question order. Position i holds the page created with index i, so
     * currentItem doubles as an index into this list.
     */
    private var mListQuestionPager: ArrayList<BaseFragment>? = null
    /**
     * Dot bindings, where position 0 is question 1. initProgressBar clears and refills this list.
     */
    private val mListViewDot = arrayListOf<ItemProgressBarRoboBinding>()
    /**
     * Set when leaving question 2 is refused. It suppresses the q2 event on the re-show that the
     * refusal triggers.
     */
    private var resetQuestion2 = false

    val viewModel get() = mOpenRoboAccountViewModel
    val goalIDs get() = arguments?.getString("GOAL_IDS").orEmpty()
    var portfolioType: PortfolioType = PortfolioType.UN_KNOW

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to UN_KNOW when the argument is absent. Otherwise the stored Serializable is
        // cast to PortfolioType.
        portfolioType = (arguments?.getSerializable("PORTFOLIO_TYPE")
            ?: PortfolioType.UN_KNOW) as PortfolioType
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The trace is stopped in settingQuestionAndAnswerResponse, so both calls must use the
        // same name string.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading][trade]/robo/goal_selection/suitability_self_assessment")
    }

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentSelfAssessmentBinding {
        return FragmentSelfAssessmentBinding.inflate(inflater)
    }

    /**
     * The listener is bound only when isViewCreated is false. Observers are registered on every
     * call because they are tied to viewLifecycleOwner.
     */
    override fun onViewInitialized(view: View, savedInstanceState: Bundle?, isViewCreated: Boolean) {
        if (!isViewCreated) {
            initListener()
        }
        initObserve()
    }

    /**
     * progress is the 0-based question index. Passing false for isSelected puts the step number
     * back on the dot.
     */
    fun setProgressUserAnswer(progress: Int, isSelected: Boolean = true) {
        setSelectedAt(progress, isSelected)
    }

    private fun setSelectedAt(step: Int, isSelected: Boolean) {
        mListViewDot.getOrNull(step)?.apply {
            tvStep.isSelected = isSelected
            tvDot.isSelected = isSelected
            // A selected dot shows no text, while an unselected one shows its 1-based number, e.g.
            // step 2 shows "3". Indexes outside the list are ignored by getOrNull.
            tvDot.text = if (isSelected) "" else step.plus(1).toString()
        }
    }

    private fun initObserve() {
        mOpenRoboAccountViewModel.apply {
            questionAndAnswerResponse.observe(viewLifecycleOwner) { state ->
                state.handleResult() { data ->
                    settingQuestionAndAnswerResponse(data)
                }
            }

            currentQuestion.run {
                observe(viewLifecycleOwner) { newQuestion ->
                    settingCurrentQuestion(newQuestion)
                }
            }
        }
    }

    private fun settingCurrentQuestion(newQuestion: Int) {
        // Read before setCurrentItem, so it holds the page being left.
        val currentQuestion = mBinding?.layoutViewPager?.currentItem

        // Leaving question 2 needs a valid answer. A page that is missing or not a
        // SelfAssessmentQuestionScreen gives null, which counts as invalid. The refusal writes
        // QUESTION_NO2 back, which fires this method again. On that pass newQuestion is question
        // 2, so the guard is skipped and the pager stays put.
        if (currentQuestion == QUESTION_NO2.index && newQuestion != QUESTION_NO2.index) {
            val isValidAnswerQuestion2 =
                (mListQuestionPager?.getOrNull(currentQuestion) as? SelfAssessmentQuestionScreen)?.checkValidAnswerAtQuestion2()

            if (isValidAnswerQuestion2 != true) {
                resetQuestion2 = true
                mOpenRoboAccountViewModel.currentQuestion.value = QUESTION_NO2.index
                return
            }
            resetQuestion2 = false
        }

        // The pager only moves after the question 2 check has passed or been skipped.
        mBinding?.layoutViewPager?.setCurrentItem(newQuestion)

        if (newQuestion == QUESTION_NO1.index) {
            FirebaseExt.logTradeRoboEvent("trade_robo_signup_q1")
        } else if (newQuestion == QUESTION_NO2.index) {
            // Skipped on the re-show caused by a refusal, so q2 is logged only on a real arrival.
            if (!resetQuestion2)
                FirebaseExt.logTradeRoboEvent("trade_robo_signup_q2")
        } else if (newQuestion == QUESTION_NO3.index) {
            FirebaseExt.logTradeRoboEvent("trade_robo_signup_q3")
        } else if (newQuestion == QUESTION_NO4.index) {
            FirebaseExt.logTradeRoboEvent("trade_robo_signup_q4")
        } else if (newQuestion == QUESTION_NO5.index) {
            FirebaseExt.logTradeRoboEvent("trade_robo_signup_q5")
        } else if (newQuestion == QUESTION_NO6.index) {
            FirebaseExt.logTradeRoboEvent("trade_robo_signup_q6")
        } else if (newQuestion == QUESTION_NO7.index) {
            FirebaseExt.logTradeRoboEvent("trade_robo_signup_q7")
        }
    }

    /**
     * With no response or no list, it returns before building anything or stopping the trace.
     */
    fun settingQuestionAndAnswerResponse(data: QuestionAndAnswerResponse?) {
        val listQuestion = data?.data?.questionAndAnswerList

        if (listQuestion == null)
            return

        // Both are built from the same size, so dot i and page i refer to the same question.
        initProgressBar(listQuestion.size)
        initViewPager(listQuestion.size)

        if (!mOpenRoboAccountViewModel.stateQuestionAnswer.isNullOrEmpty()) {
            val questionDone = mOpenRoboAccountViewModel.stateQuestionAnswer.size
            // (0..questionDone).count() is questionDone + 1. With 3 stored answers, dots 0 to 3
            // are selected, including the first unanswered one.
            repeat((0..questionDone).count()) {
                setSelectedAt(it, true)
            }
            // Setting the value runs settingCurrentQuestion through the observer. With 3 stored
            // answers the pager opens page 2.
            mOpenRoboAccountViewModel.currentQuestion.value =
                (mOpenRoboAccountViewModel.stateQuestionAnswer.size).minus(1)
        }

        FirebasePerformanceManager.stopTracePerformance("[screen_loading][trade]/robo/goal_selection/suitability_self_assessment")
    }

    private fun initProgressBar(numberOfQuestion: Int) {
        // Old dot views are removed first, so a repeated response does not stack duplicate dots.
        mListViewDot.forEach { mBinding?.layoutProgressBar?.removeView(it.root) }
        mListViewDot.clear()
        val listVerticalGuideId = arrayListOf<Int>()
        // Dot view ids are 1..n, and the chain below lists those same ids.
        repeat(numberOfQuestion) { step ->
            listVerticalGuideId.add(step.plus(1))
            mListViewDot.add(createItemViewProgressBar(step.plus(1)))
        }

        val layout = mBinding?.layoutProgressBar

        ConstraintSet().apply {
            clone(layout)
            // CHAIN_SPREAD_INSIDE pins the first and last dots to the parent edges and spreads the
            // rest between them.
            createHorizontalChain(
                ConstraintSet.PARENT_ID,
                ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID,
                ConstraintSet.RIGHT,
                listVerticalGuideId.toIntArray(),
                null,
                ConstraintSet.CHAIN_SPREAD_INSIDE
            )
            applyTo(layout)
        }
    }

    private fun createItemViewProgressBar(step: Int): ItemProgressBarRoboBinding {
        val layout = mBinding?.layoutProgressBar

        val itemProgressBarRoboBinding = ItemProgressBarRoboBinding.inflate(
            LayoutInflater.from(context),
            layout,
            false
        )

        // The id is the 1-based step. Both the chain in initProgressBar and the connect call below
        // refer to it.
        itemProgressBarRoboBinding.root.id = step
        layout?.addView(itemProgressBarRoboBinding.root)

        ConstraintSet().apply {
            // Cloning the live layout keeps the constraints of dots already added when this one is
            // applied.
            clone(layout)

            itemProgressBarRoboBinding.apply {
                tvDot.text = "$step"
                tvStep.text = getString(R.string.stepLabel, step)
                // step - 1 turns the step back into the question index. Question 1's number aligns
                // to the start and question 7's to the end, matching their positions at the chain
                // edges.
                when (step.minus(1)) {
                    QUESTION_NO1.index -> {
                        val p = tvDot.layoutParams as LinearLayout.LayoutParams
                        p.gravity = Gravity.START
                    }
                    QUESTION_NO7.index -> {
                        val p = tvDot.layoutParams as LinearLayout.LayoutParams
                        p.gravity = Gravity.END
                    }
                }
            }

            connect(itemProgressBarRoboBinding.root.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            applyTo(layout)
        }

        // Dot clicks pass the 0-based index through canNavigateTo. Only allowed targets reach
        // currentQuestion and its observer.
        itemProgressBarRoboBinding.root.setOnClickListener {
            (step.minus(1)).let {
                if (mOpenRoboAccountViewModel.canNavigateTo(it))
                    mOpenRoboAccountViewModel.currentQuestion.value = it
            }
        }

        return itemProgressBarRoboBinding
    }

    private fun initListener() {
        mBinding?.imvBack?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            mBinding?.imvBack -> {
                onBackPressed()
            }
        }
    }

    /**
     * Fresh page instances are created on each call, each given its 0-based question index.
     */
    fun initViewPager(numberOfQuestion: Int) {
        mListQuestionPager = arrayListOf()
        repeat(numberOfQuestion) {
            mListQuestionPager?.add(SelfAssessmentQuestionScreen.newInstance(it))
        }

        mBinding?.run {
            val adapter = ViewPagerAdapter(this@SelfAssessmentScreen)
            mListQuestionPager?.let {
                adapter.setListFragment(it)
            }

            layoutViewPager.setFixedAdapter(adapter)

            // Swiping is off, so pages change only through currentQuestion.
            layoutViewPager.isUserInputEnabled = false

            // Pager state is not saved or restored by the system, so the page comes from
            // currentQuestion instead.
            layoutViewPager.isSaveEnabled = false

            // Keeps up to seven pages on each side alive. This lets question pages stay attached
            // while the user moves between questions.
            layoutViewPager.offscreenPageLimit = 7

            layoutViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        }
    }

    override fun loadData() {
        super.loadData()
        // The loading flag from the callback drives the shimmer on and off.
        mOpenRoboAccountViewModel.getDataQuestion { isLoading ->
            showShimmer(isLoading)
        }
    }

    fun showShimmer(isShow: Boolean) {
        // Runs the view changes on the main dispatcher whatever thread invokes the callback.
        CoroutineScope(Dispatchers.Main).launch {
            mBinding?.apply {
                shimmerLayout.setShowShimmer(isShow)
                // The shimmer and the content are shown exclusively: while loading, the progress
                // bar, pager and divider are hidden.
                layoutProgressBar.visibility = if (isShow) View.GONE else View.VISIBLE
                layoutViewPager.visibility = if (isShow) View.GONE else View.VISIBLE
                viewLine.visibility = if (isShow) View.GONE else View.VISIBLE
            }
        }
    }

    companion object {
        const val EMPTY_STRING = ""
        const val INVALID_ANSWER = -1
        const val TRUE_ANSWER_QUESTION2 = 0
        /**
         * Seven matches the number of QUESTION_NO constants, QUESTION_NO1 to QUESTION_NO7.
         */
        const val SIZE_OF_LIST_WHEN_USER_DONE_ANSWER = 7
        const val SIZE_OF_LIST_WHEN_USER_NOT_YET_REACH_TO_QUESTION3 = 2
        const val PREVIEW_MODEL = "PREVIEW_MODEL"
        const val ANSWER_IDS = "ANSWER_IDS"
    }
}
