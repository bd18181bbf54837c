/*
 * Shows a wallet screen with a tokens page and an NFTs page in a ViewPager2 tied to a TabLayout,
 * under a shortened wallet address. Wallet details come from the fragment arguments. When they
 * carry no address, the fragment asks DigitalAssetWalletViewModel for them, fills the address from
 * the observed result, and shows a shimmer while loading. The full address in fullWalletAddressID
 * feeds both the header text and the address bottom sheet. On resume, a screen name held by the
 * activity-scoped AppsflyerViewModel can open the NFT drop screen, the FAQ screen or the address
 * sheet, and going back posts an empty fragment result to the activity.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetKeyResultListenerFragment.KEY_DIGITAL_ASSET_BACK_TO_ME_TAB
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentDigitalEWalletScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetsInfoModel
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.DigitalAssetsWalletDetails
import com.fenlaza.pmobile3.digitalassetewallet.ui.adapter.DigitalAssetsPagerAdapter
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog.WalletAddressBottomSheetDialog
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.DigitalAssetsNFTsWalletScreen
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.tokens.DigitalAssetsTokensWalletScreen
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DigitalAssetsWalletScreen : BaseFragment() {
    companion object {
        /**
         * Argument key under which callers pass a Parcelable DigitalAssetsWalletDetails, read in
         * onCreateView.
         */
        const val DIGITAL_ASSETS_WALLET_DETAILS_MODEL = "digital_assets_wallet_details_model"
        const val DIGITAL_ASSET_CURRENT_SCREEN_NFT = "digital_asset_current_screen_nft"

        /**
         * Page positions in the pager, matching the order of the tab titles built in
         * initViewPager, with tokens first.
         */
        const val DIGITAL_ASSET_TOKEN_SCREEN = 0
        const val DIGITAL_ASSET_NFT_SCREEN = 1
    }

    private val digitalAssetWalletViewModel: DigitalAssetWalletViewModel by viewModels()
    private val appsflyerViewModel: AppsflyerViewModel by activityViewModels()

    /**
     * Nulled in onDestroyView so the fragment does not hold views past their lifecycle, which is
     * why every access uses safe calls.
     */
    private var binding: FragmentDigitalEWalletScreenBinding? = null

    private var walletDetails: DigitalAssetsWalletDetails? = null
    /**
     * Full, unshortened address. Both onCreateView and the observer fill it only while it is
     * empty, so once set, later results do not replace it.
     */
    private var fullWalletAddressID: String? = null

    /**
     * Page to open when the view is built. It starts on the NFT page and follows tab selection, so
     * a view rebuilt in the same fragment instance returns to the last tab.
     */
    private var currentItemTab: Int = DIGITAL_ASSET_NFT_SCREEN

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDigitalEWalletScreenBinding.inflate(inflater)

        walletDetails = arguments?.let {
            // API 33 adds the typed getParcelable. Older versions use the deprecated untyped call
            // with a safe cast, which gives null for any other type.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    DIGITAL_ASSETS_WALLET_DETAILS_MODEL,
                    DigitalAssetsWalletDetails::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(DIGITAL_ASSETS_WALLET_DETAILS_MODEL) as? DigitalAssetsWalletDetails
            }
        }

        // Runs only while no address is held. If the arguments lack one, the request starts here,
        // and the observer registered in onViewCreated handles its result.
        if (fullWalletAddressID.isNullOrEmpty()) {
            if (walletDetails?.address.isNullOrEmpty()) {
                loadDataApi()
            } else {
                fullWalletAddressID = walletDetails?.address
            }
        }

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        // Branches that call onClearData stop the same action from repeating on the next resume.
        // Names that match no branch do nothing.
        appsflyerViewModel.onGetScreenName().let {
            when (it) {
                AppsFlyerValue.DIGITAL_ASSET_NFT_DROP.value -> {
                    findNavController().navigateWithAnim(R.id.toDigitalAssetsNFTDropScreen)
                }

                AppsFlyerValue.DIGITAL_ASSET_MAIN.value -> {
                    appsflyerViewModel.onClearData()
                }

                AppsFlyerValue.DIGITAL_ASSET_FAQ.value -> {
                    appsflyerViewModel.onClearData()
                    navigateToFAQsWalletScreen()
                }

                AppsFlyerValue.DIGITAL_ASSET_ADDRESS_QR_CODE.value -> {
                    appsflyerViewModel.onClearData()
                    // The sheet opens only if an address is already known. Otherwise the cleared
                    // request is simply dropped.
                    fullWalletAddressID?.run {
                        showWalletAddressBottomSheetDialog(this, walletDetails)
                    }
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initView() {
        initViewPager()
        // The text stays null until an address is known, and the observer sets it when the first
        // address arrives.
        binding?.tvDigitalEWalletAddressID?.text =
            fullWalletAddressID?.let { DigitalAssetCommonUtils.getShortWalletAddressID(it) }
    }

    private fun initViewPager() {
        val tabCarDigitalAsset = arrayOf(
            getString(R.string.tokensLabel),
            getString(R.string.walletNFTsLabel)
        )
        val digitalAssetViewPagerAdapter =
            DigitalAssetsPagerAdapter(this)

        binding?.run {
            viewPaperDigitalAsset.adapter = digitalAssetViewPagerAdapter
            // Titles are looked up by page position, so the adapter must not offer more pages than
            // the two titles. Tooltips are cleared on each tab.
            TabLayoutMediator(tlDigitalAsset, viewPaperDigitalAsset) { tab, position ->
                tab.text = tabCarDigitalAsset[position]
                TooltipCompat.setTooltipText(tab.view, null)
            }.attach()
            // Deferred to a later main-thread pass so the jump happens after the adapter is
            // attached. It is not animated, so the restored tab appears directly.
            viewPaperDigitalAsset.post {
                viewPaperDigitalAsset.setCurrentItem(currentItemTab, false)
            }
            // Swiping is disabled, so pages change only through the tabs.
            viewPaperDigitalAsset.isUserInputEnabled = false
        }
    }

    private fun initObserver() {
        digitalAssetWalletViewModel.getDigitalAssetsLiveData().observe(viewLifecycleOwner) {
            it.handleResult(onSuccess = { digitalAssetWalletResponse ->
                walletDetails = digitalAssetWalletResponse?.walletDetails

                if (fullWalletAddressID.isNullOrEmpty()) {
                    fullWalletAddressID = walletDetails?.address
                    binding?.tvDigitalEWalletAddressID?.text =
                        fullWalletAddressID?.let { addressID ->
                            DigitalAssetCommonUtils.getShortWalletAddressID(addressID)
                        }
                }
            })
        }
    }

    private fun initListener() {
        binding?.run {
            digitalAssetAppBar.onBackButtonClicked = {
                appsflyerViewModel.onClearData()
                findNavController().popBackStack(R.id.dashBoardScreen, false)
                setFragmentResultListener()
            }
            digitalAssetAppBar.onOptionButtonClicked = {
                navigateToFAQsWalletScreen()
            }
            tvDigitalEWalletAddressID.setOnClickListener { view ->
                fullWalletAddressID?.run {
                   showWalletAddressBottomSheetDialog(this, walletDetails)
                }
            }
            pullToRefreshDigitalAsset.setOnRefreshListener {
                // ViewPager2 tags its page fragments as "f" + item id
                val currentFragment =
                    childFragmentManager.findFragmentByTag("f${viewPaperDigitalAsset.currentItem}")
                // Every branch reloads the wallet header, and only the page reload differs. The
                // NFTs page gets loadDataApi, the tokens page gets loadData, and any other or
                // missing fragment gets only the header reload.
                when (currentFragment) {
                    is DigitalAssetsNFTsWalletScreen -> {
                        loadDataApi()
                        currentFragment.loadDataApi()
                    }

                    else -> {
                        loadDataApi()
                        if (currentFragment is DigitalAssetsTokensWalletScreen) {
                            currentFragment.loadData()
                        }
                    }
                }
                // The pull spinner stops at once, and loading feedback then comes from the shimmer
                // driven by loadDataApi.
                pullToRefreshDigitalAsset.isRefreshing = false
            }

            tlDigitalAsset.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to the NFT page index.
                    currentItemTab = tab?.position ?: DIGITAL_ASSET_NFT_SCREEN

                    // Positions 0 and 1 match DIGITAL_ASSET_TOKEN_SCREEN and
                    // DIGITAL_ASSET_NFT_SCREEN, and each sends its own tracking event name.
                    when (tab?.position) {
                        0 -> {
                            AppsflyerManager.onSendEventTracking(
                                context,
                                "token_dashboard",
                                null,
                                null
                            )
                        }

                        1 -> {
                            AppsflyerManager.onSendEventTracking(
                                context,
                                "NFT_dashboard",
                                null,
                                null
                            )
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    private fun navigateToFAQsWalletScreen() {
        findNavController().navigateWithAnim(
            R.id.toFAQsWalletScreen
        )
    }

    /**
     * Both callers pass a non-null address and the current walletDetails. The sheet is shown
     * through the child fragment manager, so it belongs to this fragment.
     */
    private fun showWalletAddressBottomSheetDialog(
        fullWalletAddressID: String = "",
        walletDetails: DigitalAssetsWalletDetails? = null,
    ) {
        WalletAddressBottomSheetDialog(
            fullWalletAddressID,
            walletDetails
        ).showDialog(childFragmentManager)
    }

    private fun loadDataApi() {
        // The view model reports the loading state through this callback. The callback is
        // re-dispatched to the main thread because the shimmer updates views.
        digitalAssetWalletViewModel.getDigitalAssetWalletDetail(DigitalAssetsInfoModel.Type.DIGITAL_ASSETS_NONE.value) { isShow ->
            CoroutineScope(Dispatchers.Main).launch {
                showShimmer(isShow)
            }
        }
    }

    private fun showShimmer(isShow: Boolean) {
        binding?.run {
            shimmerLayout.setShowShimmer(isShow)
            // INVISIBLE rather than GONE keeps the address's space in the layout while the shimmer
            // runs.
            tvDigitalEWalletAddressID.visibility = if (isShow) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Posts an empty result under KEY_DIGITAL_ASSET_BACK_TO_ME_TAB on the activity's fragment
     * manager, which triggers any listener registered there for that key. It does nothing when the
     * fragment is detached.
     */
    private fun setFragmentResultListener() {
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_DIGITAL_ASSET_BACK_TO_ME_TAB,
            bundleOf()
        )
    }

    /**
     * Public so a host can send the system back press here. It repeats the app bar back action:
     * clear the pending screen name, pop to the dashboard, then post the result.
     */
    fun onBackPressedDashBroad() {
        appsflyerViewModel.onClearData()
        findNavController().popBackStack(R.id.dashBoardScreen, false)
        setFragmentResultListener()
    }
}
