/*
 * A fragment screen that runs the questionnaire for a market-data subscription, collects the
 * answers, and moves on to checkout or to subscription detail. In onCreate it reads the saved
 * questionnaire model from the previous back stack entry and filters it through the view model
 * into the adapter. It also copies the personal questions into its own entry's saved state and
 * checks whether the address answer is filled. Adapter callbacks, the agreement screen's fragment
 * result and that personal-info flag together decide when Continue is enabled. Continue either
 * goes straight to subscription detail for professional subscriptions, or validates through the
 * view model, flags the previous entry as updated, and navigates to checkout.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata.newsubscription.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.marketlivedata.QuestionnaireInfoAdapter
import com.fenlaza.pmobile3.databinding.FragmentQuestionnaireMarketDataBinding
import com.fenlaza.pmobile3.extensions.getAppString
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setEnabledByHand
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.dialog.CommonDialogFragment
import com.fenlaza.pmobile3.extensions.fragment.handleLoadingOnMain
import com.fenlaza.pmobile3.extensions.fragment.handleThrowableDefault
import com.fenlaza.pmobile3.extensions.fragment.setFragmentResultListenerExt
import com.fenlaza.pmobile3.model.marketdata.domain.ChildQuestion
import com.fenlaza.pmobile3.model.marketdata.domain.MarketName
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.model.marketdata.domain.QuestionsInfoModel
import com.fenlaza.pmobile3.model.marketdata.dto.QuestionnaireInfoDTO
import com.fenlaza.pmobile3.ui.common.LivePriceDisclaimerBottomSheet
import com.fenlaza.pmobile3.viewmodels.marketliveprice.QuestionnaireInfoViewModel

class QuestionnaireListScreen : BaseQuestionnaireFragment() {
    private lateinit var binding: FragmentQuestionnaireMarketDataBinding
    private val viewModel: QuestionnaireInfoViewModel by viewModels()
    /**
     * Set by checkInformationFilled and read by setButtonEnabled. It is true only when the address
     * question in this entry's personal info has a non-empty answer.
     */
    private var isPersonalInfoValid = false
    private val questionnaireInfoAdapter = QuestionnaireInfoAdapter()
    /**
     * Becomes true only after validation succeeds. The back button reports it to the previous
     * entry, so leaving without validating reports false.
     */
    private var isAnswerUpdated = false
    /**
     * Comes from the saved questionnaire model. It chooses which agreement screen opens and which
     * disclaimer text is shown.
     */
    private var isUSOption = false


    private val onQuestionItemInteraction = object : QuestionnaireInfoAdapter.OnItemInteraction {
        override fun onQuestionChanged() {
            setButtonEnabled()
        }

        override fun onDisclaimerClick() {
            showDisclaimer()
        }

        override fun onTnCClicked() {
            findNavController().navigateWithAnim(R.id.toTermsAndConditionsScreen)
        }

        override fun onViewAgreement() {
            navigateToPriceAgreement()
        }

        override fun onConfirm(isChecked: Boolean) {
            setButtonEnabled()
        }
    }

    /**
     * Wires the callbacks at construction, before onCreate fills the adapter. initView assigns the
     * same object again.
     */
    init {
        questionnaireInfoAdapter.onItemInteraction = onQuestionItemInteraction
    }

    private val subscriptionMarket: NewSubscription? by lazy {
        arguments?.getParcelable(SUBSCRIPTION_MARKET_KEY_BUNDLE)
    }

    /**
     * Falls back to 0 when the arguments or the key are absent. The value is passed on unchanged
     * to checkout and to subscription detail.
     */
    private val totalPoint: Int by lazy {
        arguments?.getInt(TOTAL_POINT_KEY_BUNDLE, 0) ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the view exists, so this path must not touch binding. It only feeds the
        // adapter and the saved state.
        getSavedQuestionInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuestionnaireMarketDataBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() = binding.apply {
        // A null subscription or a null flag counts as non-professional.
        tvQuestionnaireInfoMarketDataTitle.text = if (subscriptionMarket?.isProfessional == true) {
            getAppString(R.string.professionalSubscriptionLabel)
        } else {
            getAppString(R.string.nonProfessionalSubscriptionLabel)
        }

        rvQuestionnaireInfoMarketData.adapter = questionnaireInfoAdapter
        questionnaireInfoAdapter.onItemInteraction = onQuestionItemInteraction

        // Reports the flag to the previous entry before popping, so the previous screen sees false
        // unless validation succeeded on this screen.
        ivBackProSubTerm.setOnClickListener {
            notifyAnswersUpdated(isUpdated = isAnswerUpdated)
            onBackPressed()
        }

        btnQuestionContinue.setOnSafeClick {
            handleOnClickContinue()
        }

        // The first button state is computed once the view exists, using the isPersonalInfoValid
        // value already set in onCreate.
        setButtonEnabled()
        // Receives the agreement screen's checked state under AGREEMENT_KEY_BUNDLE.
        this@QuestionnaireListScreen.setFragmentResultListenerExt(AGREEMENT_KEY_BUNDLE) { _, result ->
            handleResultFromAgreement(result)
        }
    }

    private fun getSavedQuestionInfo() {
        val previousQuestionLive = getPreviousQuestionLive()
        val questionInfo = previousQuestionLive?.value
        isUSOption = questionInfo?.isUSOption() == true

        // Professional subscriptions get no question list here, because their Continue path skips
        // validation.
        if (subscriptionMarket?.isProfessional != true)
            questionnaireInfoAdapter.submitList(viewModel.filterQuestions(questionInfo))

        // The adapter keeps a copy of the agreement question, and the last row is redrawn, which
        // treats the agreement row as the final item.
        questionInfo?.agreementQuestion?.run {
            questionnaireInfoAdapter.lasQuestionnaireInfo = this.copy()
            questionnaireInfoAdapter.notifyItemChanged(questionnaireInfoAdapter.itemCount - 1)
        }

        // Stores the personal questions in this screen's own back stack entry, where
        // collectAnswers and checkInformationFilled read them later.
        updateSavedStateCurrent(viewModel.filterPersonalQuestions(questionInfo))

        checkInformationFilled()
    }

    private fun navigateToCheckout(subscription: NewSubscription?) {
        val agrs = Bundle().apply {
            putParcelable(SUBSCRIPTION_MARKET_KEY_BUNDLE, subscription)
            putInt(TOTAL_POINT_KEY_BUNDLE, totalPoint)
        }
        findNavController().navigateWithAnim(R.id.toCheckoutSubscription, agrs)
    }

    private fun navigateToPriceAgreement() {
        // The US option passes the adapter's current agreement state, while every other market
        // always passes true.
        if (isUSOption) {
            val agrs = Bundle().apply {
                putString("TITLE_KEY_BUNDLE", subscriptionMarket?.agreementName)
                putBoolean("AGREEMENT_KEY_TERM_CHECKED", questionnaireInfoAdapter.isAgreementChecked())
            }
            findNavController().navigateWithAnim(R.id.toUsPriceAgreementScreen, agrs)
        } else {
            val agrs = Bundle().apply {
                putString("AGREEMENT_KEY_MARKET_NAME", subscriptionMarket?.market)
                putString("AGREEMENT_KEY_TITLE", subscriptionMarket?.agreementName)
                putBoolean("AGREEMENT_KEY_TERM_CHECKED", true)
            }
            findNavController().navigateWithAnim(R.id.toPriceAgreementScreen, agrs)
        }
    }

    private fun handleOnClickContinue() {
        val productGroup = subscriptionMarket?.productGroup.orEmpty()

        if (subscriptionMarket?.isProfessional == true) { // professional subscriptions skip questionnaire validation
            toSubscriptionDetail(subscriptionMarket ?: return, totalPoint)
            return
        }
        // Takes three callbacks: the success path, loading updates, and errors.
        viewModel.questionnaireValidate(
            productGroup,
            collectAnswers(),
            {
                // On success it marks the answers updated, notifies the previous entry, and then
                // navigates to checkout with the same subscription.
                isAnswerUpdated = true
                notifyAnswersUpdated()
                navigateToCheckout(subscriptionMarket)
            },
            { isLoading ->
                handleLoadingOnMain(isLoading)
            },
            { th ->
                handleThrowableDefault(th)
                disableCommonErrorDialog() // make the error dialog non-cancelable
            }
        )
    }

    /**
     * Merges the personal info held in this entry, which is null if never set, with the answers
     * taken from the adapter.
     */
    private fun collectAnswers(): ArrayList<QuestionnaireInfoDTO> {
        return viewModel.mapAnswer(
            getCurrentPersonalInfoLive()?.value,
            questionnaireInfoAdapter.getAllAnswer()
        )
    }

    /**
     * Writes into the previous entry's SavedStateHandle. It does nothing when there is no previous
     * entry. The default is true, used on the success path.
     */
    private fun notifyAnswersUpdated(isUpdated: Boolean = true) {
        val previousBackStackEntry = findNavController().previousBackStackEntry
        previousBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("ANSWER_UPDATED_LIVE_DATA_KEY")?.value =
            isUpdated
    }

    private fun handleResultFromAgreement(result: Bundle) {
        // Bundle.getBoolean gives false when the key is missing, which unchecks the agreement.
        val isChecked = result.getBoolean(AGREEMENT_KEY_CHECKED)
        val agreementQuestion = questionnaireInfoAdapter.lasQuestionnaireInfo
        // Changes the adapter's agreement question in place and then redraws the last row to show
        // it.
        agreementQuestion?.isAgreed = isChecked
        questionnaireInfoAdapter.notifyItemChanged(questionnaireInfoAdapter.itemCount - 1)
        // Rechecks the personal info before the button state is recomputed.
        checkInformationFilled()
        setButtonEnabled()
    }

    private fun setButtonEnabled() {
        // All three must hold. For example, an address that is filled plus every question selected
        // still leaves the button disabled while the agreement is unchecked.
        binding.btnQuestionContinue.setEnabledByHand(
            isPersonalInfoValid
                    && questionnaireInfoAdapter.isSelectedAll()
                    && questionnaireInfoAdapter.isAgreementChecked()
        )
    }

    private fun showDisclaimer() {
        val market = subscriptionMarket?.market
        // The US option takes precedence over the market. An unknown or null market falls back to
        // R.string.empty.
        val id = if (isUSOption) R.string.market_data_us_option_disclaimer
        else when (market) {
            MarketName.TH.value -> R.string.market_data_set_disclaimer
            MarketName.MY.value -> R.string.market_data_bursa_disclaimer
            MarketName.US.value -> R.string.market_data_us_disclaimer
            else -> R.string.empty
        }
        val bottomSheet = LivePriceDisclaimerBottomSheet.newInstance(id)
        bottomSheet.show(childFragmentManager, LivePriceDisclaimerBottomSheet::class.java.name)
    }

    /**
     * Backed by the current entry's SavedStateHandle, so the same LiveData is returned on each
     * call.
     */
    private fun getCurrentPersonalInfoLive() =
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<List<ChildQuestion>>(
            PERSONAL_QUESTION_LIVE_DATA_KEY
        )

    private fun getPreviousQuestionLive() =
        findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<QuestionsInfoModel>(
            "QUESTION_INFO_LIVE_DATA_KEY"
        )

    private fun updateSavedStateCurrent(personalQuestions: List<ChildQuestion>) {
        val personalQuestionLive = getCurrentPersonalInfoLive()
        personalQuestionLive?.let {
            it.value = personalQuestions
        }
    }

    private fun disableCommonErrorDialog() {
        val root = binding.root
        // Posted so the tag lookup runs after the current main-thread work, when the dialog shown
        // by handleThrowableDefault can be found. Nothing happens if no dialog is found.
        root.post {
            val errDialog =
                activity?.supportFragmentManager?.findFragmentByTag("dialogFragment") as? CommonDialogFragment
            errDialog?.isCancelable = false
        }
    }

    private fun checkInformationFilled() {
        // Only the address question counts. A missing list, a missing question, or a null or empty
        // answer all leave the personal info invalid.
        val questionList = getCurrentPersonalInfoLive()?.value ?: arrayListOf()
        val answer = questionList.firstOrNull { it.isAddressQuestion() }?.answer
        isPersonalInfoValid = !answer.isNullOrEmpty()
    }

    /**
     * Keys shared with other screens through argument bundles, fragment results and saved state.
     */
    companion object {
        const val AGREEMENT_KEY_BUNDLE = "AGREEMENT_KEY_BUNDLE"
        const val AGREEMENT_KEY_CHECKED = "AGREEMENT_KEY_CHECKED"
        const val SUBSCRIPTION_MARKET_KEY_BUNDLE = "SUBSCRIPTION_MARKET_KEY_BUNDLE"
        const val TOTAL_POINT_KEY_BUNDLE = "TOTAL_POINT_KEY_BUNDLE"
        const val PERSONAL_QUESTION_LIVE_DATA_KEY = "PERSONAL_QUESTION_LIVE_DATA_KEY"
    }
}
