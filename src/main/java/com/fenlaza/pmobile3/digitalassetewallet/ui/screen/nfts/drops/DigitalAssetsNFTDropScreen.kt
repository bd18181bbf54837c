/*
 * Shows one NFT drop in two tabs, loading its details by drop id through the wallet view model and
 * reloading them when a ticking server clock crosses a stage's start or end time. The drop id is
 * resolved once in onCreate and kept across recreation through saved state. Each successful load
 * requests server time, and the resulting counter StateFlow is collected while the view is STARTED
 * and checked against the stage boundaries. onStop cancels the counter and records the stop
 * moment, and onStart restarts it advanced by the time spent stopped. Tab selection and the first
 * successful load send AppsFlyer events naming the collection.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentDigitalAssetsNftDropScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetNotificationMetaData
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropCollection
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropDetails
import com.fenlaza.pmobile3.digitalassetewallet.ui.adapter.DigitalAssetsNFTDropPagerAdapter
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.DateTimeExtension
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DigitalAssetsNFTDropScreen : BaseFragment() {

    /**
     * Read lazily from the arguments: API 33 and above use the typed getParcelable, older levels
     * cast the untyped result, so a wrong type or missing key yields null.
     */
    private val nFTDropCollection: NFTDropCollection? by lazy {
        arguments?.run {
            if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                getParcelable(
                    NFT_DROP_COLLECTION,
                    NFTDropCollection::class.java
                )
            } else {
                getParcelable(NFT_DROP_COLLECTION) as? NFTDropCollection
            }
        }
    }

    private val notificationMetaData: DigitalAssetNotificationMetaData? by lazy {
        arguments?.run {
            if (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU) {
                getParcelable(
                    DIGITAL_ASSET_NOTIFICATION_METADATA,
                    DigitalAssetNotificationMetaData::class.java
                )
            } else {
                getParcelable(DIGITAL_ASSET_NOTIFICATION_METADATA) as? DigitalAssetNotificationMetaData
            }
        }
    }

    /**
     * Set to null in onDestroyView; UI access goes through binding?.run, so calls made after the
     * view is gone do nothing.
     */
    private var binding: FragmentDigitalAssetsNftDropScreenBinding? = null
    private val digitalAssetWalletViewModel: DigitalAssetWalletViewModel by viewModels()
    /**
     * Activity-scoped, so the screen name and drop id it returns were set outside this fragment,
     * while the wallet view model belongs to this fragment alone.
     */
    private val appsflyerViewModel: AppsflyerViewModel by activityViewModels()
    private var nFTDropDetails: NFTDropDetails? = null

    /**
     * A nonzero stop time tells onStart that the counter was paused and must be restarted.
     */
    private var currentTimeMillisStart = 0L
    private var currentTimeMillisStop = 0L

    private var nFTDropId: String? = null

    /**
     * Not saved in state, so the automatic mint-tab event fires once per fragment instance even
     * though every reload passes through onSuccess again.
     */
    private var isLoggedEvent = false

    /**
     * The previous tick's server time, kept so a boundary counts as crossed even when no tick
     * lands exactly on it; it starts null.
     */
    private var lastServerTime: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getNFTDropID()
        // Runs after getNFTDropID, so after recreation a saved id replaces the freshly resolved
        // one.
        savedInstanceState?.getString(NFT_DROP_ID)?.let { nFTDropId = it }
        // Loading here rather than in onViewCreated avoids a second request when only the view is
        // rebuilt.
        loadDataApi()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(NFT_DROP_ID, nFTDropId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDigitalAssetsNftDropScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initListener()
    }

    override fun onStart() {
        super.onStart()
        // Example: stopped at 10_000 and restarted at 25_000 gives timeStop 15_000, so the counter
        // restarts at its last server value plus 15_000. If the counter has no value, it stays
        // stopped, but the stop time is still cleared.
        if (currentTimeMillisStop != 0L) {
            currentTimeMillisStart = System.currentTimeMillis()
            val timeStop =
                currentTimeMillisStart.minus(currentTimeMillisStop)
            digitalAssetWalletViewModel.counterCurrentDateTimeServerStateFlow.value?.run {
                digitalAssetWalletViewModel.counterDateTimeServer(this.plus(timeStop))
            }
            currentTimeMillisStop = 0L
        }
    }

    override fun onStop() {
        super.onStop()
        digitalAssetWalletViewModel.cancelCounterDateTimeServer()
        currentTimeMillisStop = System.currentTimeMillis()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        digitalAssetWalletViewModel.cancelCounterDateTimeServer()
        binding = null
    }

    private fun initView() {
        val listNFTDropAdapter: Array<String> = arrayOf(
            getString(R.string.nftDropMintLabel),
            getString(R.string.nftDropDetailLabel)
        )

        val nFTDropPagerAdapter = DigitalAssetsNFTDropPagerAdapter(this)
        binding?.run {
            viewPaperNFTDrop.adapter = nFTDropPagerAdapter
            TabLayoutMediator(
                tlNFTDrop,
                viewPaperNFTDrop
            ) { tab: TabLayout.Tab, position: Int ->
                tab.text = listNFTDropAdapter[position]
                // Clears the tab's tooltip so a long press shows no label popup.
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
            // Swiping is off, so pages change only by tapping tabs, which is what fires the
            // tracking listener.
            viewPaperNFTDrop.isUserInputEnabled = false
        }
    }

    private fun initObserver() {
        // Only success is handled: it stores the details, asks for server time to start the
        // counter, and logs the mint tab once.
        digitalAssetWalletViewModel.getNFTDropDetailsLiveData().observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                onSuccess = { data ->
                    this.nFTDropDetails = data?.nftDropCollections
                    digitalAssetWalletViewModel.getTimeServerDigitalAsset()
                    if (!isLoggedEvent) {
                        isLoggedEvent = true
                        logEventTabSelectedListener(0)
                    }
                }
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED, which matches onStop cancelling the counter.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                digitalAssetWalletViewModel.counterCurrentDateTimeServerStateFlow.collect {
                    it?.run {
                        checkTimeRefreshData(this)
                    }
                }
            }
        }

        // getNFTDropID already read this view model in onCreate, so clearing it here does not
        // affect the current drop id.
        if (appsflyerViewModel.onGetScreenName() == AppsFlyerValue.DIGITAL_ASSET_NFT_DROP.value) {
            appsflyerViewModel.onClearData()
        }
    }

    private fun initListener() {
        binding?.run {
            digitalAssetAppBar.onBackButtonClicked = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }

            pullToRefreshNFTDrop.setOnRefreshListener {
                loadDataApi()
                // The spinner is hidden at once, not when the reload finishes.
                pullToRefreshNFTDrop.isRefreshing = false
            }

            tlNFTDrop.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabUnselected(p0: TabLayout.Tab?) {}
                override fun onTabReselected(p0: TabLayout.Tab?) {}
                override fun onTabSelected(p0: TabLayout.Tab?) {
                    logEventTabSelectedListener(p0?.position)
                }
            })
        }
    }

    /**
     * Sends nothing until the details LiveData holds a value, or when the position is null or not
     * 0 or 1. An empty or null name falls back to the shortened contract id, and the name is null
     * if that is missing too.
     */
    private fun logEventTabSelectedListener(currentItemTab: Int?) {
        digitalAssetWalletViewModel.getNFTDropDetailsLiveData().value?.run {
            val collectionName =
                if (nFTDropDetails?.assetCollectionName.isNullOrEmpty()
                        .not()
                ) nFTDropDetails?.assetCollectionName.toString()
                else nFTDropDetails?.contractId?.let {
                    DigitalAssetCommonUtils.getShortWalletAddressID(it)
                }
            when (currentItemTab) {
                0 -> {
                    AppsflyerManager.onSendEventTracking(
                        context,
                        "NFTdrop_mint",
                        "collection_name",
                        collectionName
                    )
                }
                1 -> {
                    AppsflyerManager.onSendEventTracking(
                        context,
                        "NFTdrop_details",
                        "collection_name",
                        collectionName
                    )
                }
            }
        }
    }

    /**
     * Example: a stage start parses to 1000, the previous tick was 995 and the current is 1003, so
     * a reload is scheduled. On the next tick at 1004 the previous value 1003 is not below 1000,
     * so the same boundary does not fire again. The first matching stage ends the scan.
     */
    private fun checkTimeRefreshData(currentServerTime: Long) {
        val nftDropStagesList = nFTDropDetails?.nftDropStages ?: emptyList()
        var needRefresh = false
        val previousServerTime = lastServerTime
        lastServerTime = currentServerTime

        for (item in nftDropStagesList) {
            val timeStartStage =
                item.fromDate?.let { with(DateTimeExtension) { it.parseFormatReleaseDateNFTDropMint() }?.time }
            val timeEndStage =
                item.toDate?.let { with(DateTimeExtension) { it.parseFormatReleaseDateNFTDropMint() }?.time }

            // Matches when the ticking server time equals or has moved past a stage boundary
            // since the previous tick. A stage with a null or unparseable date never matches, so
            // it never triggers a reload.
            if (isBoundaryReached(previousServerTime, currentServerTime, timeStartStage) ||
                isBoundaryReached(previousServerTime, currentServerTime, timeEndStage)
            ) {
                needRefresh = true
                break
            }
        }

        if (needRefresh) {
            // Suspends until the fragment is resumed, then waits one second before requesting the
            // details.
            lifecycleScope.launchWhenResumed {
                withContext(Dispatchers.IO) {
                    delay(1000)
                    loadDataApi()
                }
            }
        }
    }

    /**
     * A null boundary never matches. Exact equality matches even on the first tick, when there is
     * no previous time yet.
     */
    private fun isBoundaryReached(previous: Long?, current: Long, boundary: Long?): Boolean =
        boundary != null && (current == boundary ||
                (previous != null && previous < boundary && current >= boundary))

    /**
     * Order of precedence: the AppsFlyer drop id when the screen name matches, else a non-empty
     * notification contract address, else the collection argument's id; the result may be null.
     */
    private fun getNFTDropID() {
        this.nFTDropId =
            if (appsflyerViewModel.onGetScreenName() == AppsFlyerValue.DIGITAL_ASSET_NFT_DROP.value)
                appsflyerViewModel.onGetDigitalAssetNFTDropId()
            else notificationMetaData?.contractAddressNFTDrop.isNullOrEmpty()
                .let {
                    if (!it)
                        notificationMetaData?.contractAddressNFTDrop
                    else
                        nFTDropCollection?.id
                }
    }

    /**
     * Public, and passes the id through even when null.
     */
    fun loadDataApi() {
        digitalAssetWalletViewModel.getDigitalAssetNFTDropDetails(nFTDropId)
    }

    companion object {
        const val NFT_DROP_COLLECTION = "nft_drop_collection"
        const val DIGITAL_ASSET_NOTIFICATION_METADATA = "digital_asset_notification_metadata"
        /**
         * Used only for saved state, unlike the two public keys callers use to build the
         * arguments.
         */
        private const val NFT_DROP_ID = "nft_drop_id"
    }
}
