/*
 * Shows one inbox tab as a list, either announcements filtered by a product key or latest updates
 * for a numeric tab type; which one is fixed by the tab value passed to newInstance. loadData asks
 * InboxViewModel for the data and hides the empty page, so binding must already be inflated when
 * it runs. The LiveData observers set up in onViewCreated fill the shared MeInboxAdapter, toggle
 * the empty page and store the announcement time stamp. The load callbacks and the count response
 * switch between the shimmer and the list, and tapping an item opens the announcement detail
 * screen.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.MeInboxAdapter
import com.fenlaza.pmobile3.constant.TabInboxType
import com.fenlaza.pmobile3.databinding.FragmentInboxStockScreenBinding
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.local.KEY_ANNOUNCEMENT_TIME_STAMP
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.model.MeInboxModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InboxStockScreen : BaseFragment() {

    companion object {
        const val ARG_TAB_NAME = "TAB_NAME"
        private const val ARG_TAB_TYPE = "ARG_TAB_TYPE"
        const val TAB_GENERAL = -2
        const val TAB_STOCKS = -1
        /**
         * Holds the same key text as ARG_TAB_NAME, so either constant reads the tab value stored
         * by newInstance.
         */
        const val TAB_NAME = "TAB_NAME"
        /**
         * Tab values in this list make an announcement screen; any other value, such as a positive
         * type id, makes a latest-updates screen.
         */
        private val ARR_TAB_ANNOUNCEMENT = listOf(TAB_GENERAL, TAB_STOCKS, TAB_UT, TAB_CFD, TAB_FUTURE)
        const val TAB_CFD = -3
        const val TAB_FUTURE = -4
        const val TAB_UT = -5
        private const val PRODUCT_KEY_FX = "FX"
        private const val PRODUCT_KEY_ST = "ST"
        private const val PRODUCT_KEY_UT = "UT"
        private const val PRODUCT_KEY_CFD = "CFD"
        private const val PRODUCT_KEY_GENERAL = "All"


        /**
         * Stores both the raw tab value and its derived type: newInstance(-3) stores ANNOUNCEMENT
         * and -3, while newInstance(2) stores LATESTUPDATES and 2.
         */
        fun newInstance(tab: Int): InboxStockScreen {
            return InboxStockScreen().apply {
                arguments = Bundle().apply {
                    putString(
                        ARG_TAB_TYPE,
                        if (ARR_TAB_ANNOUNCEMENT.contains(tab)) TabInboxType.ANNOUNCEMENT.name else TabInboxType.LATESTUPDATES.name
                    )
                    putInt(TAB_NAME, tab)
                }
            }
        }

        /**
         * Any value outside the five announcement tabs maps to the unknown label.
         */
        fun getTitleAnnouncementByValue(valueTab: Int): Int {
            return when(valueTab) {
                TAB_GENERAL -> R.string.generalLabel
                TAB_STOCKS -> R.string.stocksLabel
                TAB_UT -> R.string.utLabel
                TAB_CFD -> R.string.cfdLabel
                TAB_FUTURE -> R.string.FUTFX
                else -> R.string.unknown
            }
        }
    }

    private lateinit var binding: FragmentInboxStockScreenBinding

    private val mInboxViewModel: InboxViewModel by viewModels()
    /**
     * Lazy, so the adapter is built on first use with the type read from the arguments.
     */
    private val mInboxMessageAdapter : MeInboxAdapter by lazy {
        MeInboxAdapter(mTypeTab)
    }

    /**
     * Bundle.getInt gives 0 when the key is absent; the value is null only when the fragment has
     * no arguments at all.
     */
    private val mValueTab: Int? by lazy {
        arguments?.getInt(TAB_NAME)
    }

    private val mTypeTab: TabInboxType by lazy {
        // Arguments without a type fall back to ANNOUNCEMENT.
        TabInboxType.valueOf(arguments?.getString(ARG_TAB_TYPE) ?: TabInboxType.ANNOUNCEMENT.name)
    }

    override fun loadData() {
        activity?.let {
            when(mTypeTab){
                TabInboxType.ANNOUNCEMENT -> {
                    // An unmatched tab value, including null, loads the general product key.
                    val product = when(mValueTab) {
                        TAB_GENERAL -> PRODUCT_KEY_GENERAL
                        TAB_STOCKS -> PRODUCT_KEY_ST
                        TAB_UT -> PRODUCT_KEY_UT
                        TAB_CFD -> PRODUCT_KEY_CFD
                        TAB_FUTURE -> PRODUCT_KEY_FX
                        else -> PRODUCT_KEY_GENERAL
                    }
                    // On failure, the view model is asked for the alert and inbox counts, and that
                    // callback drives the shimmer; on success, the trailing lambda drives it.
                    mInboxViewModel.getAnnouncement(it, product, false, failureCallback = {
                        mInboxViewModel.getAlertAndInboxCount(it) {
                            showShimmer(it)
                        }
                    }) {
                        showShimmer(it)
                    }
                }
                TabInboxType.LATESTUPDATES -> {
                    mValueTab?.let { type ->
                        val timeStamp: String =
                            SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(System.currentTimeMillis())
                        mInboxViewModel.getLatestUpdates(it, timeStamp, type, failureCallback = {
                            mInboxViewModel.getAlertAndInboxCount(it) {
                                showShimmer(it)
                            }
                        }) {
                            // Switches to the main dispatcher before touching views from this
                            // callback.
                            CoroutineScope(Dispatchers.Main).launch {
                                showShimmer(it)
                            }
                        }
                    }
                }
            }
        }
        // Hides the empty page when each load starts; the announcement observer shows it again if
        // the result is empty.
        showPageEmpty(false)
    }

    /**
     * The shimmer and the list are never shown together: true shows the shimmer and hides the
     * list.
     */
    private fun showShimmer(isShow: Boolean) {
        binding.shimmerLayoutInbox.setShowShimmer(isShow)
        binding.rvInbox.isVisible = isShow.not()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInboxStockScreenBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        binding.rvInbox.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mInboxMessageAdapter
        }

        mInboxMessageAdapter.apply {
            // Items without an id are ignored; the tab passed on is the label text of this
            // screen's type, not its numeric tab value.
            onItemClickListener = { id, product ->
                id?.let { setNavGraph(it, getString(mTypeTab.stringSrc), product) }
            }
        }
    }

    private fun setNavGraph(id: String, tab: String, product: String) {
        findNavController().navigateWithAnim(
            R.id.toDetailAnnouncement,
            bundleOf(
                "ANNOUNCEMENT_ID" to id,
                TAB_NAME to tab,
                "ARG_PRODUCT_TYPE" to product
            )
        )
    }

    private fun showPageEmpty(isVisible: Boolean = false) {
        // Both the view's content flag and its visibility follow the same value.
        binding.viewPageEmpty.setData(
            icon = R.drawable.ic_empty_message,
            content = getString(R.string.emptyAnnouncementsLabel),
            isShowViews = isVisible
        )
        binding.viewPageEmpty.isVisible = isVisible
    }

    private fun initObserver() {
        mInboxViewModel.mAnnouncementLiveData.observe(viewLifecycleOwner) {
            // A null or empty announcement list shows the empty page and gives the adapter an
            // empty list.
            showPageEmpty(it.announcements.isNullOrEmpty())
            mInboxMessageAdapter.items = (it.announcements?.map { announcement ->
                MeInboxModel(
                    announcementID = announcement.announcementID,
                    product = announcement.product,
                    title = announcement.title,
                    important = announcement.important,
                    timeStamp = announcement.time,
                    highlight = announcement.highlight
                )
            }?.toMutableList() ?: mutableListOf())
            // The time stamp is only saved when the response carries one, so an earlier saved
            // value is kept otherwise.
            it.timeStamp?.let { time ->
                PrefUtil.getInstance(requireContext()).putValue(KEY_ANNOUNCEMENT_TIME_STAMP, time)
            }

        }

        // Only a successful count response hides the shimmer.
        mInboxViewModel.mCountInboxLiveData.observe(viewLifecycleOwner) { response ->
            response.handleSuccessResult {
                showShimmer(false)
            }
        }

        // Latest updates replace the adapter items as they are, with no mapping and no empty-page
        // check.
        mInboxViewModel.mArrInboxLiveData.observe(viewLifecycleOwner) {
            mInboxMessageAdapter.items = it
        }
    }
}
