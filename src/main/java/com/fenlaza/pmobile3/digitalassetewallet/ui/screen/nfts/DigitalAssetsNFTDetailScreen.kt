/*
 * Shows the details of one NFT and lets the user send it, open its contract link or view its
 * artwork full screen. In onCreate it requests the details from the view model using ids taken
 * from one of three argument sources. If the drop-mint flag is true it uses the drop details and
 * the claim model. Otherwise it uses the notification metadata if present, and falls back to the
 * plain NFT model. A shimmer covers the content while loading. A successful LiveData result stores
 * the detail model, enables the send button and fills the views. When reached from a drop mint,
 * back navigation posts a fragment result and pops to the e-wallet screen.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.databinding.FragmentDigitalAssetslNftDetailScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetNotificationMetaData
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetTokenStandard
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTAttribute
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTDetailModel
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTModel
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.ClaimNFTDrop
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropDetails
import com.fenlaza.pmobile3.digitalassetewallet.ui.adapter.DigitalAssetsNFTsAttributesAdapter
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog.DigitalAssetsWebViewBottomSheetDialog
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog.OptionSendNFTBottomSheetDialog
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetKeyResultListenerFragment.KEY_GO_TO_DIGITAL_ASSET_E_WALLET
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.loadRoundedCropImageDigitalAsset
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.extensions.clickLink
import com.fenlaza.pmobile3.extensions.isNotNullOrEmpty
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.rcv.GridSpacingItemDecoration
import com.fenlaza.pmobile3.ui.common.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DigitalAssetsNFTDetailScreen : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every view access goes through binding?.
     * so calls made while no view exists, such as a late loading callback, do nothing.
     */
    private var binding: FragmentDigitalAssetslNftDetailScreenBinding? = null
    private val digitalAssetWalletViewModel: DigitalAssetWalletViewModel by viewModels()
    /**
     * Read once on first use. API 33 and above use the typed getParcelable. Older versions use the
     * untyped form with a safe cast, so a value of another type gives null rather than a crash.
     * The result is null when there are no arguments or the key is absent.
     */
    private val nFTModel by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    NFT_MODEL, NFTModel::class.java
                )
            } else {
                @Suppress("DEPRECATION") it.getParcelable<android.os.Parcelable>(NFT_MODEL) as? NFTModel
            }
        }
    }
    /**
     * Null when there are no arguments and false when the key is missing. Only a stored true
     * selects the drop-mint path, because every check compares with == true.
     */
    private val isNavigateFromNFTDropMint by lazy {
        arguments?.getBoolean(NAVIGATE_FROM_NFT_DROP_MINT)
    }
    /**
     * Same version-dependent lazy read as nFTModel. Supplies only the asset id on the drop-mint
     * path.
     */
    private val nFTDropDetails by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    NFT_DROP_DETAIL_MODEL, NFTDropDetails::class.java
                )
            } else {
                @Suppress("DEPRECATION") it.getParcelable<android.os.Parcelable>(NFT_DROP_DETAIL_MODEL) as? NFTDropDetails
            }
        }
    }
    /**
     * Supplies the contract address and token id on the drop-mint path, paired with the asset id
     * from nFTDropDetails.
     */
    private val claimNFTDropModel by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    CLAIM_NFT_DROP_MODEL, ClaimNFTDrop::class.java
                )
            } else {
                @Suppress("DEPRECATION") it.getParcelable<android.os.Parcelable>(CLAIM_NFT_DROP_MODEL) as? ClaimNFTDrop
            }
        }
    }
    /**
     * Second-priority source of the asset, contract and token ids, used when the drop-mint flag is
     * not true.
     */
    private val notificationMetaData by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    DIGITAL_ASSET_NOTIFICATION_METADATA,
                    DigitalAssetNotificationMetaData::class.java
                )
            } else {
                @Suppress("DEPRECATION") it.getParcelable<android.os.Parcelable>(
                    DIGITAL_ASSET_NOTIFICATION_METADATA
                ) as? DigitalAssetNotificationMetaData
            }
        }
    }
    private lateinit var digitalAssetsNFTsAttributesAdapter: DigitalAssetsNFTsAttributesAdapter
    /**
     * Null until a successful detail response arrives. The send, contract-link and artwork actions
     * read it at click time.
     */
    var nFTDetailModel: NFTDetailModel? = null
    /**
     * Chosen in initObserver with the same priority as the request in onCreate. It is forwarded to
     * the send screens together with the detail model.
     */
    var nftCollectionAssetIdGlobal: String? = null

    /**
     * The request is made here rather than in onViewCreated, so it runs once per fragment instance
     * and not again when the view is rebuilt after returning from the back stack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isNavigateFromNFTDropMint == true) {
            // Each branch posts the loading callback onto the main dispatcher before touching
            // views, because showShimmer changes view visibility.
            digitalAssetWalletViewModel.getDigitalAssetNFTDetails(
                nFTDropDetails?.assetId,
                claimNFTDropModel?.contractAddress,
                claimNFTDropModel?.tokenId,
                onLoading = { isShow ->
                    CoroutineScope(Dispatchers.Main).launch {
                        showShimmer(isShow)
                    }
                })
        } else if (notificationMetaData != null) {
            digitalAssetWalletViewModel.getDigitalAssetNFTDetails(
                notificationMetaData?.assetId,
                notificationMetaData?.contractId,
                notificationMetaData?.tokenId,
                onLoading = { isShow ->
                    CoroutineScope(Dispatchers.Main).launch {
                        showShimmer(isShow)
                    }
                })
        } else {
            digitalAssetWalletViewModel.getDigitalAssetNFTDetails(
                nFTModel?.assetId,
                nFTModel?.contractAddress,
                nFTModel?.tokenId,
                onLoading = { isShow ->
                    CoroutineScope(Dispatchers.Main).launch {
                        showShimmer(isShow)
                    }
                })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the root is returned unattached.
        binding = FragmentDigitalAssetslNftDetailScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters. initView creates the lateinit attributes adapter and disables send before
        // initObserver can deliver a result that calls setList and enables send.
        initView()
        initObserver()
        initListener()
    }

    /**
     * On the drop-mint path it posts the result first, then pops back to the e-wallet screen. The
     * false argument keeps that screen on the stack. Other paths use the base handling.
     */
    override fun onBackPressed() {
        if (isNavigateFromNFTDropMint == true) {
            setFragmentResultNFTDropInfo()
            findNavController().popBackStack(R.id.digitalEWalletScreen, false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initView() {
        initAttributesRecycleView()
        setEnableSendNFT(false)
    }

    private fun initObserver() {
        // Only success is handled, so after an error the send button stays disabled. Because the
        // observer is bound to the view lifecycle, a rebuilt view receives the last value again
        // and refills without a new request.
        digitalAssetWalletViewModel.getNFTDetailLiveData().observe(viewLifecycleOwner) { result ->
            result.handleResult(
                onSuccess = { response ->
                    setEnableSendNFT(true)
                    nFTDetailModel = response?.nft
                    initViewData(nFTDetailModel)
                })
        }

        // Recomputed each time the view is created. It uses the same drop-mint, then notification,
        // then model priority as onCreate.
        nftCollectionAssetIdGlobal = if (isNavigateFromNFTDropMint == true) {
            nFTDropDetails?.assetId
        } else if (notificationMetaData != null) {
            notificationMetaData?.assetId
        } else {
            nFTModel?.assetId
        }
    }

    private fun initListener() {
        binding?.apply {
            // The app-bar back button mirrors onBackPressed. The non-drop path hands the press to
            // the activity's dispatcher.
            digitalAssetAppBar.onBackButtonClicked = {
                if (isNavigateFromNFTDropMint == true) {
                    setFragmentResultNFTDropInfo()
                    findNavController().popBackStack(R.id.digitalEWalletScreen, false)
                } else {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            }
            // Passes the current detail model and asset id under the bundle keys the send screen
            // reads. The button is only enabled after a successful load.
            buttonSendNFT.setOnClickListener {
                findNavController().navigateWithAnim(
                    R.id.toDigitalAssetsSendInternalNFTScreen, bundleOf(
                        "nft_detail_model" to nFTDetailModel,
                        "nft_collection_asset_id" to nftCollectionAssetIdGlobal
                    )
                )
            }
            tvContractAddress.clickLink {
                // The address text stays empty until initViewDataNFT fills it, so tapping before
                // the load does nothing.
                if (tvContractAddress.text.isNotEmpty()) {
                    DigitalAssetsWebViewBottomSheetDialog(
                        nFTDetailModel?.contractAddressHyperlink
                    ).showDialog(childFragmentManager)
                }
            }

            containerArtwork.setOnSafeclickListener {
                // Takes only the first media entry, or null when the list is null or empty.
                val nftMedia = nFTDetailModel?.media?.firstOrNull()
                findNavController().navigateWithAnim(
                    R.id.toDigitalAssetsNFTMediaFullScreen, bundleOf(
                        "nft_media" to nftMedia,
                        "nft_detail_model" to nFTDetailModel
                    )
                )
            }
        }

    }

    /**
     * Lays attributes out in a grid of SPAN_COUNT columns, 3, with spacing from the dp8 dimension.
     */
    private fun initAttributesRecycleView() {
        digitalAssetsNFTsAttributesAdapter = DigitalAssetsNFTsAttributesAdapter()
        binding?.rvNFTAttributes?.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            addItemDecoration(
                GridSpacingItemDecoration.Builder().spacing(
                    resources.getDimensionPixelOffset(R.dimen.dp8)
                ).build()
            )
            adapter = digitalAssetsNFTsAttributesAdapter
        }
    }

    fun initViewData(nFTDetailModel: NFTDetailModel?) {
        binding?.apply {
            // A null or empty thumbnail loads null so the wallet placeholder is drawn in the
            // rounded 8dp frame.
            if (nFTDetailModel?.thumbnailNFTDetail.isNullOrEmpty()) {
                imgDigitalAssetNFTThumb.loadRoundedCropImageDigitalAsset(
                    null, R.dimen.dp8, R.drawable.ic_wallet_place_holder
                )
            } else {
                imgDigitalAssetNFTThumb.loadRoundedCropImageDigitalAsset(
                    nFTDetailModel?.thumbnailNFTDetail,
                    R.dimen.dp8,
                    R.drawable.ic_wallet_place_holder
                )
            }
        }

        initViewDataNFTTokenStandard(nFTDetailModel)
        initViewDataNFT(nFTDetailModel)
    }

    private fun initViewDataNFTTokenStandard(nFTDetailModel: NFTDetailModel?) {
        binding?.apply {
            // For ERC1155 with no collection name, the shortened contract address is shown
            // instead. In every other case the collection name is shown, even if null.
            if (nFTDetailModel?.collectionName.isNullOrEmpty() && nFTDetailModel?.tokenStandard == DigitalAssetTokenStandard.TOKEN_STANDARD_ERC1155.value) {
                tvNFTName.text = nFTDetailModel?.contractAddress?.let {
                    DigitalAssetCommonUtils.getShortWalletAddressID(it)
                }
            } else {
                tvNFTName.text = nFTDetailModel?.collectionName
            }
            // When the token id is null or empty the text is left unchanged rather than cleared.
            if (nFTDetailModel?.tokenId.isNotNullOrEmpty()) {
                tvTokenID.text = root.context.getString(
                    R.string.tokenIDDisplay,
                    nFTDetailModel?.tokenId
                )
            }

            // Supply appears only when the value is non-empty and the standard is not ERC721. For
            // example, ERC1155 with totalSupply "100" shows "100", and ERC721 always hides the
            // row.
            if (!nFTDetailModel?.totalSupply.isNullOrEmpty() && nFTDetailModel?.tokenStandard != DigitalAssetTokenStandard.TOKEN_STANDARD_ERC721.value) {
                containerTotalSupply.visibility = View.VISIBLE
                tvTotalSupply.text = nFTDetailModel?.totalSupply
            } else {
                containerTotalSupply.visibility = View.GONE
            }

            // The owned quantity comes from the nFTModel argument, not from the detail response,
            // so the row is hidden whenever that argument is absent or its ownedQty is null.
            if (nFTModel?.ownedQty != null && nFTDetailModel?.tokenStandard != DigitalAssetTokenStandard.TOKEN_STANDARD_ERC721.value) {
                containerNFTYouOwn.visibility = View.VISIBLE
                tvNFTYouOwn.text = nFTModel?.ownedQtyDisplay
            } else {
                containerNFTYouOwn.visibility = View.GONE
            }

        }
    }

    private fun initViewDataNFT(nFTDetailModel: NFTDetailModel?) {
        binding?.apply {
            tvContractAddress.text = nFTDetailModel?.contractAddress?.let {
                DigitalAssetCommonUtils.getShortWalletAddressID(it)
            }
            tvTokenStandard.text = nFTDetailModel?.tokenStandard
            tvChain.text = nFTDetailModel?.chain
            context?.let {
                DigitalAssetCommonUtils.previewMarkdown(
                    it, tvNFTDescription, nFTDetailModel?.description
                )
            }

            // The attributes section is hidden when the list is null or empty. Otherwise the
            // adapter receives the list.
            if (nFTDetailModel?.attributes.isNullOrEmpty()) {
                containerNFTAttributes.visibility = View.GONE
            } else {
                containerNFTAttributes.visibility = View.VISIBLE
                digitalAssetsNFTsAttributesAdapter.setList(
                    nFTDetailModel?.attributes as ArrayList<NFTAttribute>
                )
            }
        }
    }

    /**
     * Offers a bottom sheet with two choices, each navigating through the dialog's own nav
     * controller with the same bundle keys as buttonSendNFT. One goes to the internal send screen
     * and the other to the external one.
     */
    @Deprecated("Todo: update to send to internal and external: showOptionSendNFTBottomSheetDialog()")
    private fun showOptionSendNFTBottomSheetDialog() {
        val dialog = OptionSendNFTBottomSheetDialog()
        dialog.onSendNFTToAnotherP3 = {
            dialog.findNavController().navigateWithAnim(
                R.id.toDigitalAssetsSendInternalNFTScreen, bundleOf(
                    "nft_detail_model" to nFTDetailModel,
                    "nft_collection_asset_id" to nftCollectionAssetIdGlobal
                )
            )
        }
        dialog.onSendNFTToExternalWallet = {
            dialog.findNavController().navigateWithAnim(
                R.id.toDigitalAssetsSendExternalNFTScreen, bundleOf(
                    "nft_detail_model" to nFTDetailModel,
                    "nft_collection_asset_id" to nftCollectionAssetIdGlobal
                )
            )
        }
        dialog.showDialog(childFragmentManager)
    }

    /**
     * Sets both the enabled appearance and clickability, so a disabled button neither looks active
     * nor reacts to taps.
     */
    fun setEnableSendNFT(isSendNFT: Boolean = false) {
        binding?.apply {
            if (isSendNFT) {
                buttonSendNFT.setEnableButton(true)
                buttonSendNFT.isClickable = true
            } else {
                buttonSendNFT.setEnableButton(false)
                buttonSendNFT.isClickable = false
            }
        }
    }

    /* Sets a fragment result on the activity's fragment manager so that the
      digital asset e-wallet screen is shown after popping back. */
    private fun setFragmentResultNFTDropInfo() {
        (activity as MainActivity).supportFragmentManager.setFragmentResult(
            KEY_GO_TO_DIGITAL_ASSET_E_WALLET, bundleOf()
        )
    }

    /**
     * Shimmer and content are mutually exclusive. Showing the shimmer hides the detail container,
     * and hiding it brings the container back.
     */
    fun showShimmer(isShow: Boolean) {
        binding?.apply {
            shimmerLayout.setShowShimmer(isShow)
            containerDigitalAssetNFTDetail.visibility = if (!isShow) View.VISIBLE else View.GONE
        }
    }

    /**
     * Argument keys that callers place in this fragment's bundle, plus the attribute grid's column
     * count.
     */
    companion object {
        const val SPAN_COUNT = 3
        const val NFT_MODEL = "nft_model"
        const val NAVIGATE_FROM_NFT_DROP_MINT = "navigate_from_nft_drop_min"
        const val CLAIM_NFT_DROP_MODEL = "claim_nft_drop_model"
        const val NFT_DROP_DETAIL_MODEL = "nft_drop_detail_model"
        const val DIGITAL_ASSET_NOTIFICATION_METADATA = "digital_asset_notification_metadata"
    }
}
