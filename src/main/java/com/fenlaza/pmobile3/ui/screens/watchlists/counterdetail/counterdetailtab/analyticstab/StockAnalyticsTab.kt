/*
 * A tab fragment that shows a counter's stock analytics. It either shows its scrollable content or
 * an empty-page view, depending on results other fragments post to the activity's fragment manager
 * and on whether its child section fragments report data. A shimmer placeholder is shown from view
 * creation until showShimmerLoading(false) is called from outside. The counter id comes from the
 * parent fragment's arguments, while the product name comes from this fragment's own arguments set
 * in newInstance. Tapping the disclaimer link opens a dialog with cached or freshly fetched
 * disclaimer text, and each resume submits a view event to the activity-scoped Mambo view model.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.counterdetailtab.analyticstab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.VerbType
import com.fenlaza.pmobile3.databinding.FragmentStockAnalyticsTabBinding
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.firebase.FirebasePerformanceManager
import com.fenlaza.pmobile3.model.MamboModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.common.DialogDisclaimer
import com.fenlaza.pmobile3.utils.convertToDateSGT
import com.fenlaza.pmobile3.viewmodels.mambo.MamboViewModel
import com.fenlaza.pmobile3.viewmodels.watchlist.counters.StockAnalyticViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class StockAnalyticsTab : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every access goes through a null check
     * and callbacks that run after the view is gone do nothing.
     */
    private var mStockAnalyticsTabBinding: FragmentStockAnalyticsTabBinding? = null
    private val mStockAnalyticViewModel by viewModels<StockAnalyticViewModel>()

    /**
     * Read lazily from the parent fragment's arguments and cached after the first read, so a null
     * parent at first access stays null for this instance.
     */
    private val mCounterId: String? by lazy {
        parentFragment?.arguments?.getString("COUNTER_DETAIL_ID_ARG")
    }

    private val mCurrentProduct: String by lazy {
        parentFragment?.arguments?.getString("COUNTER_DETAIL_PRODUCT") ?: ""
    }

    /**
     * Scoped to the activity, so the same instance is shared with other fragments in that
     * activity.
     */
    private val mMamboViewModel: MamboViewModel by activityViewModels()

    private val productName: String by lazy {
        arguments?.getString("key_product_name") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mStockAnalyticsTabBinding = FragmentStockAnalyticsTabBinding.inflate(inflater)
        return mStockAnalyticsTabBinding?.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Started at attach, before any view exists, so the trace also covers view inflation.
        FirebasePerformanceManager.createAndStartTracePerformance("[screen_loading]counter_detail_stock_analytics_screen")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
        // Starts with the shimmer on, the terms block hidden and the empty page hidden until a
        // result arrives.
        showShimmerLoading(true)
        mStockAnalyticsTabBinding?.viewPageEmpty?.setShowLoading(false)
        mStockAnalyticsTabBinding?.iclTermCondition?.tvDisclaimerAnalyst?.clickLink(this)
    }

    fun initListener() {
        // Listens on the activity's fragment manager, so a result sent under this key by any
        // fragment there reaches this tab. Tying it to viewLifecycleOwner removes the listener
        // when the view is destroyed, and it is re-registered on each onViewCreated.
        activity?.supportFragmentManager?.setFragmentResultListener(KEY_INFO_SHOW_HIDE_DATA,
            viewLifecycleOwner) { _, data ->
            mStockAnalyticsTabBinding?.let {
                // Bundle getters return 0 and false for missing keys, so a result without
                // KEY_DATA_EMPTY counts as having data.
                var codeData = data.getInt(KEY_PUT_CODE_DATA)
                var messageData = data.getString(KEY_PUT_MSG_DATA)
                var isEmpty = data.getBoolean(KEY_DATA_EMPTY)
                if (!isEmpty) {
                    it.scrollViewStockAnalyst.visibility = View.VISIBLE
                    it.viewPageEmpty.visibility = View.GONE
                } else {
                    // A code of -1 shows the message carried in the bundle, and any other code
                    // shows the fixed not-available label with the empty-position image.
                    if (codeData == -1) {
                        it.viewPageEmpty.setData(R.drawable.ic_empty_stock_ana, messageData, true)
                    } else {
                        it.viewPageEmpty.setData(R.drawable.ic_empty_position, context?.getString(R.string.TheStockAnalyticsReportForThisCounterIsNotAvailableLabel), true)
                    }
                    // Re-check once the child sections have reported their state
                    it.root.post {
                        // The binding can be cleared between the post and its run, so the deferred
                        // check stops if the view has been destroyed.
                        mStockAnalyticsTabBinding ?: return@post
                        // In the empty case, visibility changes only here. Even when the result
                        // says empty, the content stays visible if any section still has data.
                        if (isAllSectionEmpty()) {
                            it.scrollViewStockAnalyst.visibility = View.GONE
                            it.viewPageEmpty.visibility = View.VISIBLE
                            // For code -1 the bundle message set above is kept, and only other
                            // codes switch to the stock-analytics image with the fixed label.
                            if (codeData != -1) {
                                it.viewPageEmpty.setData(R.drawable.ic_empty_stock_ana,
                                    context?.getString(R.string.TheStockAnalyticsReportForThisCounterIsNotAvailableLabel),
                                    true)
                            }
                        } else {
                            it.scrollViewStockAnalyst.visibility = View.VISIBLE
                            it.viewPageEmpty.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false at the first child that implements IStockAnalyticSection and has data.
     * Children that don't implement it are ignored, so having no such children returns true.
     */
    private fun isAllSectionEmpty(): Boolean {
        childFragmentManager.fragments.forEach { fragment ->
            if (fragment is IStockAnalyticSection) {
                if (!fragment.isDataEmpty()) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * Implemented by child section fragments so the tab can ask whether each one has data.
     */
    interface IStockAnalyticSection {
        fun isDataEmpty(): Boolean
    }

    public fun updateUITermCondition(lastUpdated: String?) {
        mStockAnalyticsTabBinding?.let {
            if (lastUpdated.isNotNullOrEmpty()) {
                // The explicit null check lets lastUpdated be passed on as a non-null String.
                if (lastUpdated != null) {
                    val dateDisplay = lastUpdated.convertToDateSGT(
                        "dd-MMM-yyyy hh:mmaa",
                        "dd MMM yyyy hh:mm aa"
                    )
                    it.iclTermCondition.tvLastUpdateAnalyst.text =
                        getString(R.string.lastUpdatedLabel) + " " + dateDisplay
                }
            } else {
                // With no usable timestamp, the label shows the current time formatted in English
                // in the default time zone.
                val simpleDateFormat = SimpleDateFormat(
                    "dd MMM yyyy hh:mm aa",
                    Locale.ENGLISH
                )
                val dateDisplay = simpleDateFormat.format(Date())
                it.iclTermCondition.tvLastUpdateAnalyst.text =
                    getString(R.string.lastUpdatedLabel) + " " + dateDisplay
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to the tab submits a new view event; a missing
        // counter id is sent as an empty string.
        mMamboViewModel.onMamboSubmit(
            MamboModel(
                verb = VerbType.VIEW_COUNTER_DETAIL.verb,
                counterId = mCounterId ?: "",
                product = productName,
                tabName = STOCK_ANALYTICS
            )
        )
    }

    override fun onClick(view: View?) {
        super.onClick(view)
        mStockAnalyticsTabBinding?.let {
            when (view) {
                it.iclTermCondition.tvDisclaimerAnalyst -> {
                    // Disabled to block repeated taps. On the dialog paths it is not re-enabled
                    // here, so the link stays off until enableClickDisclaimer is called.
                    it.iclTermCondition.tvDisclaimerAnalyst.isEnabled = false
                    val contentDisclaimer = mStockAnalyticViewModel.mStockAnalystDisclaimerLiveData.value
                    //If disclaimer already was call api before , don't call again.
                    if (!contentDisclaimer.isNullOrEmpty()) {

                        DialogDisclaimer.newInstance(contentDisclaimer)
                            .show(
                                childFragmentManager,
                                DIALOG_DISCLAIMER
                            )


                    } else {
                        //Call api disclaimer
                        mStockAnalyticViewModel.getStockAnalystDisclaimer(context, mCounterId,
                            {
                                DialogDisclaimer.newInstance(it).show(
                                    childFragmentManager,
                                    DIALOG_DISCLAIMER
                                )
                            },
                            { _ ->
                                it.iclTermCondition.tvDisclaimerAnalyst.isEnabled = true
                            })
                    }
                }

            }
        }

    }


    fun enableClickDisclaimer() {
        mStockAnalyticsTabBinding?.iclTermCondition?.tvDisclaimerAnalyst?.isEnabled = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mStockAnalyticsTabBinding = null
    }

    fun getCounterID(): String? {
        return mCounterId
    }

    /**
     * Turning the shimmer on hides both the terms block and the empty page. Turning it off shows
     * the terms block but leaves the empty page's visibility unchanged.
     */
    fun showShimmerLoading(isShow: Boolean) {
        mStockAnalyticsTabBinding?.let {
            it.layoutShimmer.root.setShowShimmer(isShow)
            it.iclTermCondition.root.visibility = if (isShow) View.GONE else View.VISIBLE
            if (isShow) it.viewPageEmpty.visibility = View.GONE
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(productName: String?) = StockAnalyticsTab().apply {
            arguments = Bundle().apply {
                putString("key_product_name", productName)
            }
        }

        fun TextView.showPageNotData(
            message: String?,
            icon: Int,
            isVisibleUI: Boolean
        ) {
            // Shows the icon above the text and shows or hides the whole view by the given flag.
            visibility = if (isVisibleUI) View.VISIBLE else View.GONE
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, icon, 0, 0
            )
            text = message
        }

        /**
         * Keys shared with the fragments that post show-or-hide results to this tab.
         */
        const val KEY_INFO_SHOW_HIDE_DATA = "REQUEST_KEY"
        const val KEY_PUT_CODE_DATA = "KEY_PUT_CODE_DATA"
        const val KEY_PUT_MSG_DATA = "KEY_PUT_MSG_DATA"
        const val KEY_DATA_EMPTY = "KEY_DATA_EMPTY"
        private const val DIALOG_DISCLAIMER = "DIALOG_DISCLAIMER"
        /**
         * Sent as the tab name in the view event submitted in onResume.
         */
        const val STOCK_ANALYTICS = "Stock Analytics"
    }
}
