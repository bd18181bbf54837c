/*
 * Shows a subscription's personal-information questions in a list, lets the user answer them, and
 * passes the subscription and a point total on to the questionnaire screen. Questions are either
 * fetched through the view model or, when a saved-state flag says no refresh is needed, replayed
 * from a copy kept in the current back stack entry's SavedStateHandle. The questionLive observer
 * fills the adapter, writes the model back to that handle and clears the view model's value. On
 * continue, adapter answers are copied into the saved model by question id before navigating.
 * onViewCreated attaches the adapter before questions are requested or observed.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata.newsubscription

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.marketlivedata.PersonalInfoAdapter
import com.fenlaza.pmobile3.databinding.FragmentPersonalInformationMarketDataBinding
import com.fenlaza.pmobile3.extensions.getAppString
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.fragment.handleLoadingOnMain
import com.fenlaza.pmobile3.extensions.fragment.handleThrowableDefault
import com.fenlaza.pmobile3.model.marketdata.domain.MarketName
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.model.marketdata.domain.QuestionsInfoModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.CommonUtils
import com.fenlaza.pmobile3.viewmodels.marketliveprice.PersonalInfoViewModel

class PersonalInformationScreen : BaseFragment() {

    companion object {
        const val SUBSCRIPTION_MARKET_KEY_BUNDLE = "SUBSCRIPTION_MARKET_KEY_BUNDLE"
        const val TOTAL_POINT_KEY_BUNDLE = "TOTAL_POINT_KEY_BUNDLE"
        const val QUESTION_INFO_LIVE_DATA_KEY = "QUESTION_INFO_LIVE_DATA_KEY"
        const val ALPHA_SELECTED = 1f
        const val ALPHA_UNSELECTED = 0.5f
        const val ANSWER_UPDATED_LIVE_DATA_KEY = "ANSWER_UPDATED_LIVE_DATA_KEY"
    }

    private lateinit var binding: FragmentPersonalInformationMarketDataBinding

    private val viewModel: PersonalInfoViewModel by viewModels()

    /**
     * The continue button becomes enabled and fully opaque only when the adapter asks for
     * validation and isFullFillAll is true; in every other case it is disabled at half alpha. The
     * callback reads the lateinit binding, so a change reported before onCreateView would throw.
     */
    private val personalInfoAdapter: PersonalInfoAdapter = PersonalInfoAdapter().apply {
        setDescription(getAppString(R.string.professionalSubscriptionTitle))
        setOnContentChange { shouldValidate ->
            val isFullFill = if (shouldValidate) isFullFillAll() else false
            binding.btnContinuesNonProfessionalSub.apply {
                this.alpha = if (isFullFill) ALPHA_SELECTED else ALPHA_UNSELECTED
                isEnabled = isFullFill
            }
        }
    }

    /**
     * Both are read lazily from the arguments; a missing bundle yields a null subscription and
     * zero points, and totalPoint is forwarded unchanged.
     */
    private val productSubscription: NewSubscription? by lazy {
        arguments?.getParcelable(SUBSCRIPTION_MARKET_KEY_BUNDLE)
    }

    private val totalPoint: Int by lazy {
        arguments?.getInt(TOTAL_POINT_KEY_BUNDLE, 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentPersonalInformationMarketDataBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        getQuestions()
        observe()
        initListener()
    }

    private fun initView() {
        binding.tvPersonalInformationMarketDataTitle.text =
            if (productSubscription?.isProfessional == true) getAppString(R.string.professionalSubscriptionLabel)
            else getAppString(R.string.nonProfessionalSubscriptionLabel)

        // Seeds the adapter from the view model's list before any load finishes, and sets the
        // button's enabled state from it once without changing its alpha.
        personalInfoAdapter.submitList(viewModel.personalInfoList)
        binding.rvPersonalInform.adapter = personalInfoAdapter
        binding.btnContinuesNonProfessionalSub.isEnabled = personalInfoAdapter.isFullFillAll()
    }

    private fun getQuestions() {
        // Only an explicit false flag skips the fetch and replays the saved model; a subscription
        // without a productGroup loads nothing.
        if (!needGetQuestions()) {
            restoreQuestionState()
            return
        }
        if (productSubscription?.productGroup == null) return

        productSubscription?.let {
            viewModel.getQuestions(
                it,
                resources,
                { isLoading -> handleLoadingOnMain(isLoading) },
                { ex -> handleThrowableDefault(ex) })
        }
    }

    private fun observe() {
        // Null values are skipped. The model is saved to the back stack entry before
        // clearQuestionLive runs, so it can still be restored after this view is rebuilt.
        viewModel.questionLive.observe(viewLifecycleOwner) {
            it?.let { questionsInfo ->
                val personalInfoList = viewModel.filterPersonalQuestion(questionsInfo)
                personalInfoAdapter.submitList(personalInfoList)

                updateSavedState(questionsInfo)

                viewModel.clearQuestionLive()

                setTexts(questionsInfo)
            }
        }
    }

    private fun setTexts(questionsInfo: QuestionsInfoModel) {
        val market = productSubscription?.market
        val context = binding.root.context

        // market is compared with MarketName values: MY and TH show the price block with their own
        // name and cost strings, and every other market hides it and chooses the proprietary and
        // fill-note texts by isUSOption.
        when (market) {
            MarketName.MY.value, MarketName.TH.value -> {
                binding.tvProprietary.text = CommonUtils.createHighlightedText(
                    context,
                    R.string.proprietary_nature_of_data_header,
                    R.string.proprietary_nature_of_data_full
                )
                binding.tvPersonalFillNote.setText(R.string.personal_info_fill_note)
                binding.tvPersonalBottomNote.show()
                binding.layoutPriceGroup.show()
                if (market == MarketName.MY.value) {
                    binding.tvPsInfoSubscriptionName.setText(R.string.bursa_malaysia)
                    binding.tvPsInfoSubscriptionProPrice.setText(R.string.bursa_pro_cost)
                    binding.tvPsInfoSubscriptionNonProPrice.setText(R.string.bursa_non_pro_cost)
                } else { // TH
                    binding.tvPsInfoSubscriptionName.setText(R.string.the_stocl_exchange_thailand)
                    binding.tvPsInfoSubscriptionProPrice.setText(R.string.set_pro_cost)
                    binding.tvPsInfoSubscriptionNonProPrice.setText(R.string.set_non_pro_cost)
                }
            }

            else -> {
                if (questionsInfo.isUSOption()) {
                    binding.tvProprietary.text = CommonUtils.createHighlightedText(
                        context,
                        R.string.addendum_for_nonprofessionals_header,
                        R.string.addendum_for_nonprofessionals_full
                    )
                    binding.tvPersonalFillNote.setText(R.string.personal_info_fill_note_us_option)
                    binding.tvPersonalBottomNote.hide()
                    binding.layoutPriceGroup.hide()
                } else {
                    binding.tvProprietary.text = CommonUtils.createHighlightedText(
                        context,
                        R.string.personal_and_employment_data_header,
                        R.string.personal_and_employment_data_full
                    )
                    binding.tvPersonalFillNote.setText(R.string.personal_info_fill_note)
                    binding.tvPersonalBottomNote.hide()
                    binding.layoutPriceGroup.hide()
                }
            }
        }
    }

    private fun initListener() {
        binding.ivBackNonProSub.setOnClickListener {
            onBackPressed()
        }

        binding.btnContinuesNonProfessionalSub.setOnClickListener {
            navigateToNextStep()
        }
    }

    private fun navigateToNextStep() {
        val bundle = Bundle()
        // Answers are merged into the saved model here so that it holds the adapter's current
        // answers when this screen is left.
        bundle.putParcelable(SUBSCRIPTION_MARKET_KEY_BUNDLE, productSubscription)
        updateFilledPersonalInfo()
        bundle.putInt(TOTAL_POINT_KEY_BUNDLE, totalPoint)
        val navController = findNavController()
        navController.navigateWithAnim(R.id.toQuestionNaireInfoListScreen, bundle)
    }

    private fun updateFilledPersonalInfo() {
        val liveQuestionInfo = getSavedQuestionInfoState()
        val questionsInfo = liveQuestionInfo?.value
        // Each adapter question updates the saved question with the same id; unmatched ones are
        // dropped. With no saved model nothing is matched and the saved value is set to null.
        personalInfoAdapter.getPersonalInfoList().forEach { question ->
            questionsInfo?.questionList?.find { it.id == question.id }?.also {
                it.answer = question.answer
            }
        }

        updateSavedState(questionsInfo)
    }

    private fun getSavedQuestionInfoState(): MutableLiveData<QuestionsInfoModel?>? {
        val navController = findNavController()
        val navBackStackEntry = navController.currentBackStackEntry
        // getLiveData on a SavedStateHandle creates the key if absent, with a null value. While
        // this screen is showing, currentBackStackEntry is its own entry, so the fetch flag and
        // the saved model are kept per entry.
        return navBackStackEntry?.savedStateHandle?.getLiveData(QUESTION_INFO_LIVE_DATA_KEY)
    }

    private fun updateSavedState(questionsInfo: QuestionsInfoModel?) {
        val liveQuestionInfo = getSavedQuestionInfoState()
        liveQuestionInfo?.value = questionsInfo
    }

    private fun needGetQuestions(): Boolean {
        val navController = findNavController()
        val navBackStackEntry = navController.currentBackStackEntry
        val refreshPersonalInfo = navBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>(ANSWER_UPDATED_LIVE_DATA_KEY)?.value
        // A flag that was never set reads as null and counts as true, so the first visit fetches;
        // for example null gives true, true gives true, and false gives false.
        return (refreshPersonalInfo == true || refreshPersonalInfo == null)
    }

    private fun restoreQuestionState() {
        // The saved model may be null here, and it is passed on to the view model unchanged.
        viewModel.notifyQuestionInfoLive(getSavedQuestionInfoState()?.value)
    }
}
