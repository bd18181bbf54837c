/*
 * Shows a list of market-data subscription offers for one market and type, plus a summary of total
 * reward points, expiry date and expiring points. It reads the list and summary from a shared
 * NewSubscriptionMarketDataViewModel and gives the list to NewSubscriptionsMarketDataAdapter. The
 * adapter's click callbacks send each action to a navigation method chosen by account level,
 * professional flag and region. Arguments from newInstance must be read in onCreate before
 * onViewCreated builds the list. The expiry line is sized by measuring text with TextView paints
 * against the window width.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata.newsubscription

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.marketlivedata.NewSubscriptionsMarketDataAdapter
import com.fenlaza.pmobile3.constant.AccountType
import com.fenlaza.pmobile3.constant.AccountTypeLevel
import com.fenlaza.pmobile3.databinding.DialogTooltipBaseBinding
import com.fenlaza.pmobile3.databinding.FragmentListNewSubscriptionMarketBinding
import com.fenlaza.pmobile3.extensions.getAppColor
import com.fenlaza.pmobile3.extensions.getAppString
import com.fenlaza.pmobile3.extensions.getWindowWidth
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.levelType
import com.fenlaza.pmobile3.extensions.loadByHtml
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.fragment.openMail
import com.fenlaza.pmobile3.local.KEY_ACCOUNT_ID
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscription
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscriptionResponseDomain
import com.fenlaza.pmobile3.model.marketdata.domain.NewSubscriptionType
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.LivePriceOptionBottomSheet
import com.fenlaza.pmobile3.utils.convertStringToStringDate
import com.fenlaza.pmobile3.utils.formatDecimal
import com.fenlaza.pmobile3.utils.spannable.CustomFontSpan
import com.fenlaza.pmobile3.viewmodels.marketliveprice.NewSubscriptionMarketDataViewModel
import java.util.ArrayList
import java.util.Locale

/**
 * Expects to sit inside a child container of NewSubscriptionsScreen so it can reach that screen's
 * ViewModel through parentFragment twice.
 */
class ListNewSubscriptionMarketScreen :
    BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that callback or after the view is
     * torn down.
     */
    private lateinit var binding: FragmentListNewSubscriptionMarketBinding
    /**
     * Null until onCreate reads it from the arguments; getSubscriptionList treats null as "no
     * list".
     */
    private var mMarketType: NewSubscriptionType? = null

    /**
     * Scoped to the grandparent NewSubscriptionsScreen when present, so this fragment reads the
     * data that screen's ViewModel holds; otherwise a ViewModel is scoped to this fragment alone.
     */
    private val sharedViewModel: NewSubscriptionMarketDataViewModel by lazy {
        val parentFragment = parentFragment?.parentFragment
        if (parentFragment is NewSubscriptionsScreen) {
            ViewModelProvider(parentFragment).get(NewSubscriptionMarketDataViewModel::class.java)
        } else {
            ViewModelProvider(this).get(NewSubscriptionMarketDataViewModel::class.java)
        }
    }

    /**
     * Empty string when the argument is missing, and null when there are no arguments.
     */
    private val marketName by lazy {
        arguments?.getString(KEY_MARKET_NAME, "")
    }

    /**
     * Resolved on first use; it is null if the fragment has no context at that moment, and "" if
     * the preference is unset.
     */
    private val accountId by lazy {
        context?.let { PrefUtil.getInstance(it).getValue(KEY_ACCOUNT_ID, "") }
    }

    /**
     * Drives onClickSubscribe; a null result or null levelType there means a tap on Subscribe does
     * nothing.
     */
    private val accountType by lazy {
        AccountType.valueOfName(accountId)
    }

    /**
     * Built while the fragment is constructed, so the callbacks capture this fragment's methods
     * and the adapter outlives view re-creation.
     */
    private val marketDataAdapter = NewSubscriptionsMarketDataAdapter()
        .apply {
            // At construction mMarketType is still null, so getSubscriptionList returns an empty
            // list here; setupList submits the real list.
            submitList(getSubscriptionList())
            onClickMoreInfo = {
                navigateToFAQorDetail(it)
            }
            onClickSubscribe = {
                onClickSubscribe(it)
            }
            onClickRenew = {
                onClickRenew(it)
            }
            onTimeOptionClick = { subscription, position ->
                showTimeOptionDialog(subscription, position)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The unchecked cast throws if the argument is absent, so the fragment must be created
        // through newInstance.
        mMarketType = arguments?.getSerializable(NEW_SUBSCRIPTION_TYPE) as NewSubscriptionType
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false because the fragment manager attaches the returned
        // root.
        binding = FragmentListNewSubscriptionMarketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before setupList so the RecyclerView already has the adapter when the
        // list is submitted.
        initView()
        initListener()
        setupList()
    }

    private fun initView() {
        with(binding.rvListMarket) {
            // Item animations are turned off, so adapter updates such as a changed time option
            // redraw rows without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = marketDataAdapter
        }
    }

    private fun initListener() {
        binding.ivEndIcon.setOnClickListener {
            context?.let { activityContext ->
                showDialogTooltip(activityContext)
            }
        }
    }

    private fun setupList() {
        // Retrieve the subscription list for the market type
        val subscriptionList = getSubscriptionList()
        // Builds one text in the order expiry date, separator, bracketed expiring points, then
        // shows it in the expiry TextView.
        val combinedText = SpannableStringBuilder()
        // Only fill the screen once the subscription data is available
        sharedViewModel.newSubscriptionLiveData.value?.let { data ->
            // Hide the bottom layout when the list is empty, otherwise hide the empty-state group
            if (subscriptionList.isEmpty()) {
                // Only one of the two areas is hidden per call, so the other keeps whatever
                // visibility the layout gives it.
                binding.layoutBottom.hide()
            } else {
                binding.grListNewSubscriptionsMarketDataNonData.hide()
            }
            // Submitted even when empty, replacing the empty list set at construction.
            marketDataAdapter.submitList(subscriptionList)
            // Set the total reward points
            binding.tvListNewSubscriptionMarketTotalPoint.text =
                "${(data.totalRewardPoint.toString()).formatDecimal()} ${getAppString(R.string.Points)}"
            // Set the expiration date if available
            if (data.expiryDate.isNotNullOrEmpty()) {
                // When there is no expiry date the view is hidden, but its text is still set below
                // to the points part alone.
                binding.tvListNewSubscriptionMarketExpiringDate.show()
                // Append the expiration date text
                combinedText.append(
                    " ${
                        getString(
                            R.string.expiringOnDate,
                            convertStringToStringDate((data.expiryDate ?: ""), 
                                "dd MMM yyyy", Locale.US
                            )
                        )
                    }"
                )

                // Append space or new line as necessary
                appendSpaceOrNewLineIfNeeded(data, combinedText)
            } else {
                // Hide the expiration date TextView if no date is available
                binding.tvListNewSubscriptionMarketExpiringDate.hide()
            }
            // Apply styling to the "expiringPoints" text within the combined text
            val startIndex = combinedText.length
            // startIndex is taken before this append, so the styling spans cover only the points
            // text and never the date.
            if (data.expiringPoints != null) {
                combinedText.append(expiringPoints(data))
            }
            // If expiringPoints is null nothing is appended, startIndex equals endIndex and no
            // span is set.
            val endIndex = combinedText.length
            if (startIndex < endIndex) {
                // Apply color and font style to the "expiringPoints" text
                combinedText.setSpan(
                    ForegroundColorSpan(
                        getAppColor(
                            R.color.colorRegular,
                            binding.root.context
                        )
                    ),
                    startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // Both spans share one range, so color and font always cover exactly the same
                // characters.
                combinedText.setSpan(
                    CustomFontSpan(
                        ResourcesCompat.getFont(binding.root.context, R.font.d_din_pro_medium)
                    ),
                    startIndex, endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            binding.tvListNewSubscriptionMarketExpiringDate.text = combinedText
        }
    }

    /**
     * Picks between a space and a line break so the bracketed points stay on the date's line only
     * if the whole line fits.
     */
    private fun appendSpaceOrNewLineIfNeeded(
        data: NewSubscriptionResponseDomain,
        combinedText: SpannableStringBuilder
    ) {
        // Measures the date text and the points text together, joined by a space, as they would
        // appear on one line.
        val str = combinedText.toString()
        val sizeList1 = expiringPoints(data)
        val text = "$str $sizeList1"
        val measureTextWidth = measureTextWidth(binding.tvListNewSubscriptionMarketExpiringDate, text)
        // handleShowPoints returns null when the fragment has no context, and the non-null
        // assertion then throws.
        val availableWidth = handleShowPoints(data)!!
        // Keep the points on the same line only when the text fits the available width
        if (availableWidth > measureTextWidth) {
            // Example: measured width 600 px and available width 724 px, so a space is appended;
            // at 800 px a newline would be appended.
            combinedText.append(" ")
        } else {
            combinedText.append("\n")
        }
    }

    /**
     * Returns the window width minus 80 dp of fixed spacing and the width of the points text
     * measured with the total-point TextView's paint.
     */
    private fun handleShowPoints(data: NewSubscriptionResponseDomain): Int? {
        val sizeList1 = expiringPoints(data)
        // The points text is measured with the total-point view's paint, which can differ in size
        // or font from the expiry view's paint.
        val measureTextWidth = measureTextWidth(binding.tvListNewSubscriptionMarketTotalPoint, sizeList1)
        // Window width minus the fixed horizontal spacing and the measured points text
        return context?.let {
            // Each dp value is converted and truncated on its own; at density 2.625 the seven
            // terms give 31+36+10+15+47+36+31 = 206 px, so a 1080 px window with 150 px of points
            // text leaves 724 px.
            it.getWindowWidth() - (
                    convertDpToPixels(12f)
                            + convertDpToPixels(14f) + measureTextWidth + convertDpToPixels(4f)
                            + convertDpToPixels(6f) + convertDpToPixels(18f) + convertDpToPixels(14f)
                            + convertDpToPixels(12f)
                    )
        }
    }

    /**
     * Formats the points as "[<formatDecimal value> <Points label>]"; the brackets are part of the
     * styled span.
     */
    private fun expiringPoints(data: NewSubscriptionResponseDomain): String {
        return "[${
            (data.expiringPoints.toString()).formatDecimal()
        } ${getAppString(R.string.Points)}]"
    }

    /**
     * Truncates the float width from Paint.measureText to whole pixels.
     */
    private fun measureTextWidth(textView: TextView, text: String): Int {
        val paint = textView.paint
        return paint.measureText(text).toInt()
    }

    private fun convertDpToPixels(dp: Float): Int {
        val density = resources.displayMetrics.density
        // Truncates toward zero, e.g. 14 dp at density 2.625 is 36.75 and becomes 36 px.
        return (dp * density).toInt()
    }

    /**
     * Passes the chosen subscription and current reward points so the next screen can compute cost
     * without the shared ViewModel.
     */
    private fun navigateToPersonalInformation(subscriptionMarket: NewSubscription) {
        val bundle = Bundle().apply {
            putParcelable("SUBSCRIPTION_MARKET_KEY_BUNDLE", subscriptionMarket)
            putInt("TOTAL_POINT_KEY_BUNDLE", getTotalRewardPoint())
        }
        findNavController().navigateWithAnim(R.id.toPersonalInformationScreen, bundle)
    }

    private fun navigateToCheckout(subscriptionMarket: NewSubscription) {
        val bundle = Bundle().apply {
            putParcelable("SUBSCRIPTION_MARKET_KEY_BUNDLE", subscriptionMarket)
            putInt("TOTAL_POINT_KEY_BUNDLE", getTotalRewardPoint())
        }
        findNavController().navigateWithAnim(R.id.toCheckoutSubscription, bundle)
    }

    /**
     * The detail screen is opened with its continue button visible and no point total, unlike
     * toSubscriptionDetail.
     */
    private fun navigateToFAQorDetail(subscription: NewSubscription) {
        val bundle = Bundle().apply {
            putParcelable("SUBSCRIPTION_MARKET_KEY_BUNDLE", subscription)
            putBoolean("BUNDLE_KEY_CONTINUE_BUTTON_VISIBILITY_STATE", true)
        }
        findNavController().navigateWithAnim(R.id.toSubscriptionDetailScreen, bundle)
    }

    private fun navigateToFAQ() {
        findNavController().navigateWithAnim(R.id.toFAQInfoMarketLivePriceScreen)
    }

    /**
     * The local binding shadows the fragment's binding, so inside this method binding refers only
     * to the dialog's layout.
     */
    private fun showDialogTooltip(context: Context): Dialog {
        val binding = DialogTooltipBaseBinding.inflate(LayoutInflater.from(context))
        val dialogTooltip = Dialog(context)
        // Spans are set on the text after HTML rendering, so the offsets below count characters of
        // the displayed text, not the raw resource.
        val spannable = SpannableString.valueOf(
            loadByHtml(
                getAppString(R.string.marketLivePriceTooltipContent)
            )
        )
        // Dismisses the dialog before navigating, so it does not stay above the new destination.
        val spanText =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    widget.invalidate()
                    dialogTooltip.dismiss()
                    findNavController().navigateWithAnim(R.id.toFAQInfoMarketLivePriceScreen)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = getAppColor(R.color.color_1FA2FF)
                }
            }

        // Dismisses the dialog and then opens a mail composer through openMail for a fixed
        // address.
        val spanTextReward =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    widget.invalidate()
                    dialogTooltip.dismiss()
                    openMail("support@mail.example")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = getAppColor(R.color.color_1FA2FF)
                }
            }

        // Fixed offsets into the rendered tooltip text; they must stay within its length and match
        // the wording in every locale, or setSpan throws or marks the wrong words.
        spannable.setSpan(
            spanTextReward,
            90,
            112,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        spannable.setSpan(
            spanText,
            70,
            75,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Transparent window background lets the layout's own background shape show instead of the
        // default dialog frame.
        dialogTooltip.setContentView(binding.root)
        dialogTooltip.window?.setBackgroundDrawableResource(android.R.color.transparent)
        binding.tvDialogTooltipBaseContent.text = spannable
        // LinkMovementMethod is required for the ClickableSpans to receive taps; the transparent
        // highlight color hides the tap highlight.
        binding.tvDialogTooltipBaseContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvDialogTooltipBaseContent.highlightColor =
            getAppColor(R.color.transparent)
        dialogTooltip.show()

        // The dialog is already shown; the caller in initListener ignores the returned instance.
        return dialogTooltip
    }

    /**
     * Called from the adapter initializer and setupList; mMarketType decides the professional flag
     * passed to the ViewModel.
     */
    private fun getSubscriptionList(): List<NewSubscription> {
        return when (mMarketType) {
            NewSubscriptionType.NON_PRO -> {
                sharedViewModel.getSubscriptionLst(marketName, false, resources)
            }

            NewSubscriptionType.PROFESSIONAL -> {
                sharedViewModel.getSubscriptionLst(marketName, true, resources)
            }

            else -> {
                // Any other type, including null before onCreate, gives an empty list.
                ArrayList()
            }
        }
    }

    private fun onClickSubscribe(subscription: NewSubscription) {
        // Ledger accounts follow their own routing; every other non-null level uses
        // subscribeNonLedgerAccount.
        accountType?.levelType?.let { accountTypeLevel ->
            when (accountTypeLevel) {
                AccountTypeLevel.LEDGER -> subscribeLedgerAccount(subscription)
                else -> subscribeNonLedgerAccount(subscription)
            }
        }
    }

    /**
     * Branch order matters: the first match wins, so region is checked before the plain
     * professional case.
     */
    private fun subscribeLedgerAccount(subs: NewSubscription) {
        when {
            // A professional subscription offering neither cash nor points payment goes to the
            // detail screen with its continue button shown.
            subs.showCash != true && subs.showPts != true
                    && subs.isProfessional == true -> {
                navigateToFAQorDetail(subs)
            }
            // Example: a professional HK/SG subscription with showCash true fails the first branch
            // and goes to checkout, never reaching the professional branch.
            subs.isHKorSG() -> {
                navigateToCheckout(subs)
            }
            // Remaining professional subscriptions open the detail screen with the continue button
            // hidden and the point total passed.
            subs.isProfessional == true -> {
                toSubscriptionDetail(subs, getTotalRewardPoint())
            }
            else -> {
                navigateToPersonalInformation(subs)
            }
        }
    }

    private fun subscribeNonLedgerAccount(subs: NewSubscription) {
        when {
            // Professional is checked first here, so a professional HK/SG subscription on a
            // non-ledger account goes to the FAQ, not checkout.
            subs.isProfessional == true -> navigateToFAQ()
            subs.isHKorSG() -> navigateToCheckout(subs)
            else -> navigateToPersonalInformation(subs)
        }
    }

    /**
     * HK/SG renewals skip account-level routing and go straight to checkout; all others route as a
     * new subscription.
     */
    private fun onClickRenew(subscription: NewSubscription) {
        if (subscription.isHKorSG()) {
            navigateToCheckout(subscription)
        } else {
            onClickSubscribe(subscription)
        }
    }

    /**
     * Falls back to 0 when the shared data has not loaded yet.
     */
    private fun getTotalRewardPoint(): Int {
        return sharedViewModel.newSubscriptionLiveData.value?.totalRewardPoint ?: 0
    }

    private fun showTimeOptionDialog(subscription: NewSubscription, position: Int) {
        // Nothing is shown when the subscription has no option list.
        subscription.serviceOptionList?.let {
            LivePriceOptionBottomSheet.newInstance(it)
                .apply {
                    // The sheet starts on the current selection and writes the picked option back
                    // to the adapter row at the position the adapter reported.
                    setOnItemSelected(subscription.serviceOptionSelected) { option ->
                        marketDataAdapter.updateSubscriptionTimeOption(position, option)
                    }
                }.show(childFragmentManager, LivePriceOptionBottomSheet::class.java.name)
        }
    }

    private fun toSubscriptionDetail(subscription: NewSubscription, totalPoint: Int) {
        val bundle = Bundle().apply {
            putParcelable("SUBSCRIPTION_MARKET_KEY_BUNDLE", subscription)
            putBoolean("BUNDLE_KEY_CONTINUE_BUTTON_VISIBILITY_STATE", false)
            putInt("TOTAL_POINT_KEY_BUNDLE", totalPoint)
        }
        findNavController().navigateWithAnim(R.id.toSubscriptionDetailScreen, bundle)
    }

    /**
     * The type key is private, so only newInstance can write it; the market name key is public.
     */
    companion object {
        private const val NEW_SUBSCRIPTION_TYPE = "NEW_SUBSCRIPTION_TYPE"
        const val KEY_MARKET_NAME = "key_market_name"
        /**
         * Stores the type as Serializable and the name as a string, which onCreate and the
         * marketName property read back.
         */
        fun newInstance(marketType: NewSubscriptionType, marketName: String) =
            ListNewSubscriptionMarketScreen().apply {
                val bundle = Bundle().apply {
                    putSerializable(NEW_SUBSCRIPTION_TYPE, marketType)
                    putString(KEY_MARKET_NAME, marketName)
                }
                arguments = bundle
            }
    }
}
