/*
 * Shows the user's market data subscriptions as a selectable list, with a cancel action,
 * pull-to-refresh, a total points line and an expiry/points line. Data is requested through the
 * view model in onCreate, from pull-to-refresh, and again whenever a cancel or subscribe fragment
 * result arrives. The observer feeds each response into the adapter and switches between the
 * empty-state and list layouts. It then defers building the expiry/points text until after layout,
 * because placing the points depends on the text view's measured width. The cancel button's
 * enabled state follows the adapter's selection, both on click and after each new list.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.marketdata.mysubcibes

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.marketlivedata.MySubscriptionsMarketDataAdapter
import com.fenlaza.pmobile3.databinding.FragmentMySubscriptionsMarketBinding
import com.fenlaza.pmobile3.extensions.getAppColor
import com.fenlaza.pmobile3.extensions.getAppString
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.observer
import com.fenlaza.pmobile3.extensions.setOnSafeClick
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.extensions.fragment.handleLoadingOnMain
import com.fenlaza.pmobile3.extensions.fragment.handleThrowableDefault
import com.fenlaza.pmobile3.extensions.fragment.setFragmentResultListenerExt
import com.fenlaza.pmobile3.model.marketdata.domain.MySubscriptionResponseDomain
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.profiles.marketdata.TermsAndConditionsScreen
import com.fenlaza.pmobile3.utils.convertStringToStringDate
import com.fenlaza.pmobile3.utils.formatDecimal
import com.fenlaza.pmobile3.utils.spannable.CustomFontSpan
import com.fenlaza.pmobile3.viewmodels.marketliveprice.ListMySubscriptionMarketDataViewModel
import java.util.Locale

class ListMySubscriptionsMarketScreen : BaseFragment() {

    /**
     * Fragment result key that triggers a re-fetch of the list in initFragmentResult.
     */
    companion object {
        const val CANCEL_SUCCESS_KEY = "CANCEL_SUCCESS_KEY"
    }

    /**
     * Assigned in onCreateView, so the adapter callback and observer below must only run once the
     * view exists.
     */
    private lateinit var binding: FragmentMySubscriptionsMarketBinding

    private val viewModel by viewModels<ListMySubscriptionMarketDataViewModel>()

    /**
     * The click callback reads binding, so it relies on the view having been created before any
     * row can be clicked.
     */
    private val muSubscriptionAdapter = MySubscriptionsMarketDataAdapter().apply {
        onClickSelect = {
            binding.btnMySubscriptionsMarketDataCancelSubscribe.isEnabled =
                isThereItemSelected()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance rather than per view creation; the result reaches the
        // screen through the observer registered in onViewCreated.
        getMySubscriptions()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMySubscriptionsMarketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView attaches the adapter and listeners before onObserve starts pushing lists into
        // it.
        initView()
        onObserve()
        initFragmentResult()
    }

    private fun initFragmentResult() {
        setFragmentResultListenerExt(CANCEL_SUCCESS_KEY) { _, _ ->
            getMySubscriptions()
        }
        setFragmentResultListenerExt("SUBSCRIBE_SUCCESSFULLY_KEY_RESULT_MY") { _, _ ->
            getMySubscriptions()
        }
    }

    private fun onObserve() {
        observer(viewModel.mySubscriptionLiveData) {
            // A null response still resets the terms URL, to an empty string.
            TermsAndConditionsScreen.setTncUrl(it?.tncUrl ?: "")
            it?.let { mySubscription ->
                muSubscriptionAdapter.submitList(mySubscription.subscriptionList)
                // Re-evaluated after each submit, because the new list may no longer contain a
                // selected item.
                binding.btnMySubscriptionsMarketDataCancelSubscribe.isEnabled =
                    muSubscriptionAdapter.isThereItemSelected()

                // An empty list shows the no-data group and hides both the cancel button and the
                // points block.
                if (mySubscription.subscriptionList.isEmpty()) {
                    binding.grMySubscriptionsMarketDataNonData.show()
                    binding.btnMySubscriptionsMarketDataCancelSubscribe.hide()
                    binding.clMySubscriptionsMarketDataPoint.hide()
                } else {
                    binding.grMySubscriptionsMarketDataNonData.hide()
                    binding.btnMySubscriptionsMarketDataCancelSubscribe.show()
                    binding.clMySubscriptionsMarketDataPoint.show()
                }
                binding.tvMySubscriptionTotalPoint.text = "${
                    mySubscription.totalRewardPoint.toString().formatDecimal()
                } ${getAppString(R.string.Points)}"

                // Posted so it runs after layout; appendBetweenDatePoint needs the text view's
                // real width, which is 0 before layout.
                binding.root.post {
                    setExpiredDatePointText(mySubscription)
                }
            }
            // Called whether or not the response was null.
            dismissProgress()
        }
    }


    private fun setExpiredDatePointText(mySub: MySubscriptionResponseDomain) {
        val datePointText = SpannableStringBuilder()
        // Without an expiry date the view is hidden, but any points text below is still written
        // into it.
        if (mySub.expiryDate.isNotNullOrEmpty()) {
            binding.tvListMySubscriptionMarketExpiringDate.show()
            // The date is formatted as "dd MMM yyyy" in Locale.US, with a leading space before the
            // localized expiring text.
            datePointText.append(
                " ".plus(
                    getString(
                        R.string.expiringOnDate,
                        convertStringToStringDate((mySub.expiryDate ?: ""), 
                            "dd MMM yyyy",
                            Locale.US
                        )
                    )
                )
            )
        } else {
            binding.tvListMySubscriptionMarketExpiringDate.hide()
        }

        // Only a null value skips the points; zero points are still shown.
        if (mySub.expiringPoints != null) {
            appendBetweenDatePoint(mySub, datePointText)
            // Records the points substring range for styling. For example, with 20 characters
            // already present and a 10-character point string, both spans cover 20 to 30.
            val startPointIndex = datePointText.length
            datePointText.append(getPointStr(mySub))
            val endPointIndex = datePointText.length
            // getPointStr always includes the brackets, so this range is never empty in practice.
            if (startPointIndex < endPointIndex) {
                datePointText.setSpan(
                    ForegroundColorSpan(
                        getAppColor(
                            R.color.colorRegular, binding.root.context
                        )
                    ),
                    startPointIndex,
                    endPointIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )

                datePointText.setSpan(
                    CustomFontSpan(
                        ResourcesCompat.getFont(
                            binding.root.context,
                            R.font.d_din_pro_medium
                        )
                    ),
                    startPointIndex,
                    endPointIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
        binding.tvListMySubscriptionMarketExpiringDate.text =
            datePointText
    }

    // Keeps the points on the same line when they fit in the text view, otherwise moves them to a new line.
    private fun appendBetweenDatePoint(
        data: MySubscriptionResponseDomain,
        datePointText: SpannableStringBuilder
    ) {
        // Measures, in pixels with the view's own paint, the full line as it would look if the
        // points were joined by a space.
        val width =
            binding.tvListMySubscriptionMarketExpiringDate.paint.measureText(
                datePointText.toString().plus(" ".plus(getPointStr(data)))
            )
        // Available width is the view width minus start and end padding. For example, 600 − 16 −
        // 16 = 568: a 500 px line gets a space, while a 600 px line gets a newline. An unmeasured
        // view (width 0) always gets a newline.
        if (binding.tvListMySubscriptionMarketExpiringDate.width -
            binding.tvListMySubscriptionMarketExpiringDate.paddingStart -
            binding.tvListMySubscriptionMarketExpiringDate.paddingEnd > width
        ) {
            datePointText.append(" ")
        } else {
            datePointText.append("\n")
        }
    }

    private fun initView() {
        binding.rvMySubscriptionsMarketData.run {
            layoutManager = LinearLayoutManager(context)
            adapter = muSubscriptionAdapter
        }
        binding.btnMySubscriptionsMarketDataCancelSubscribe.setOnSafeClick {
            val bundle = Bundle().apply {
                // The adapter's selected subscription is passed to the confirmation screen under
                // this key.
                putParcelable("SUBSCRIPTION_INFO_KEY", muSubscriptionAdapter.getSelectedItem())
            }
            findNavController().navigateWithAnim(
                R.id.CancelableRequestConfirmationScreen,
                bundle
            )
        }

        // The root acts as the swipe-to-refresh container. Its spinner is cleared at once, and
        // loading is shown through handleLoadingOnMain instead.
        binding.root.run {
            setOnRefreshListener {
                isRefreshing = false
                getMySubscriptions()
            }
        }
    }

    private fun getMySubscriptions() {
        // The first lambda receives errors and the second receives loading-state changes.
        viewModel.getMySubscriptionMarketList(
            { handleThrowableDefault(it) },
            { handleLoadingOnMain(it) }
        )
    }

    private fun getPointStr(mySub: MySubscriptionResponseDomain): String {
        // Only called after the null check in setExpiredDatePointText, so toString never sees a
        // null here.
        val expiringPoint = mySub.expiringPoints.toString().formatDecimal()
        val pointUnit = getAppString(R.string.Points)
        return "[$expiringPoint $pointUnit]"
    }
}
