/*
 * Shows the outcome of sending an NFT, either to another P3 user or to an external wallet, on one
 * result screen. The send type, NFT model, recipient address and notification metadata are all
 * read lazily from the fragment arguments. onViewCreated calls initView, which fills the thumbnail
 * and the coloured summary texts for the send type. For a P3 send, initView also switches straight
 * to the success state. When notification metadata is present, it is applied last and overrides
 * the thumbnail and status views from its own status. Leaving by back press or by the back button
 * posts an empty fragment result and pops back to digitalEWalletScreen.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.sendnft

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.color
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentDigitalAssetsNftTransactionScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetNotificationMetaData
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetsSendNFTType
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTDetailModel
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog.DigitalAssetsWebViewBottomSheetDialog
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetKeyResultListenerFragment.KEY_GO_TO_DIGITAL_ASSET_E_WALLET
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.loadRoundedCropImageDigitalAsset
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.showCustomToast
import timber.log.Timber

/**
 * Every view access goes through the nullable binding, so callbacks that run after onDestroyView
 * do nothing instead of touching released views.
 */
class DigitalAssetsNFTTransactionScreen: BaseFragment() {

    /**
     * The first five keys name the argument entries read below. The last two are the only status
     * strings that setEnableTransactionFromNotification reacts to.
     */
    companion object {
        const val TYPE_SEND_NFT = "type_send_nft"

        const val NFT_DETAIL_MODEL = "nft_detail_model"

        const val NFT_SEND_MODEL = "nft_send_model"

        const val DIGITAL_ASSET_RECIPIENT_ADDRESS = "digital_asset_recipient_address"

        const val DIGITAL_ASSET_NOTIFICATION_METADATA = "digital_asset_notification_metadata"

        /**
         * These are compared with DigitalAssetNotificationMetaData.status; any other status, or a
         * null one, leaves the status views exactly as initView left them.
         */
        const val NOTIFICATION_TRANSACTION_SUCCESS = "success"

        const val NOTIFICATION_TRANSACTION_FAILED = "fail"
    }

    /*
    * View binding
    * */
    private var binding: FragmentDigitalAssetsNftTransactionScreenBinding? = null

    /*
    * Argument: send NFT type
    * */
    private val sendNFTType by lazy {
        // This is null when there are no arguments or the entry is missing or of another type; a
        // null type falls into the else branches, so no summary text is set. API 33 and up use the
        // typed getSerializable overload, while older releases use the untyped call with a safe
        // cast.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable(TYPE_SEND_NFT, DigitalAssetsSendNFTType::class.java)
            } else {
                it.getSerializable(TYPE_SEND_NFT) as? DigitalAssetsSendNFTType
            }
        }
    }

    /*
    * Nft Detail Model
    * */
    private val nFTDetailModel by lazy {
        // This is read the same way as sendNFTType; when it is null, the thumbnail falls back to
        // the placeholder and the token ID is formatted from null.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(NFT_DETAIL_MODEL, NFTDetailModel::class.java)
            } else {
                it.getParcelable<Parcelable>(NFT_DETAIL_MODEL) as? NFTDetailModel
            }
        }
    }

    /*
   * Recipient Digital Asset Address
   * */
    private val recipientAddress by lazy { arguments?.getString(DIGITAL_ASSET_RECIPIENT_ADDRESS) ?: "" }

    /*
   * Notification Meta data
   * */
    private val notificationMetaData by lazy {
        // This is only present when the screen is opened from a transaction notification, and it
        // then takes precedence over the send-type rendering.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(DIGITAL_ASSET_NOTIFICATION_METADATA, DigitalAssetNotificationMetaData::class.java)
            } else {
                it.getParcelable<Parcelable>(DIGITAL_ASSET_NOTIFICATION_METADATA) as? DigitalAssetNotificationMetaData
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without the container and kept until onDestroyView clears it.
        binding = FragmentDigitalAssetsNftTransactionScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before the status is final, because
        // setEnableTransactionFromNotification is called at its end and overwrites what the
        // send-type branch set; initObserver currently has no body.
        initView()
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the view binding is released here; the lazy argument values live as long as the
        // fragment instance.
        binding = null
    }

    override fun onBackPressed() {
        // The result is posted before popping, so the wallet screen's listener for
        // KEY_GO_TO_DIGITAL_ASSET_E_WALLET receives it; passing false keeps digitalEWalletScreen
        // itself on the back stack.
        setFragmentResultNFTTransaction()
        findNavController().popBackStack(R.id.digitalEWalletScreen, false)
    }

    private fun initView() {
        binding?.apply {
            // Only the P3 branch sends the tracking event and calls setEnableTransactionSuccess;
            // the external-wallet branch sets texts only, so the sending and result containers
            // keep their current visibility.
            when (sendNFTType) {
                DigitalAssetsSendNFTType.SEND_NFT_TO_ANOTHER_P3 -> {
                    // This fires on every view creation of this screen, with the collection name
                    // taken from DigitalAssetCommonUtils rather than the raw field.
                    AppsflyerManager.onSendEventTracking(
                        context,
                        "NFT_transaction_success",
                        "collection_name",
                        DigitalAssetCommonUtils.getNFTCollectionName(nFTDetailModel)
                    )

                    // Thumbnail does not exist: load the placeholder
                    if (nFTDetailModel?.thumbnailNFTDetail.isNullOrEmpty()) {
                        // When the thumbnail is null or empty, null is passed so that only the
                        // placeholder drawable applies; otherwise the thumbnail is loaded with the
                        // same 8dp rounded crop and placeholder.
                        imgNFTThumb.loadRoundedCropImageDigitalAsset(
                            null,
                            R.dimen.dp8,
                            R.drawable.ic_wallet_place_holder
                        )
                    } else {
                        imgNFTThumb.loadRoundedCropImageDigitalAsset(
                            nFTDetailModel?.thumbnailNFTDetail,
                            R.dimen.dp8,
                            R.drawable.ic_wallet_place_holder
                        )
                    }

                    // TokenID - ToAddress - Color
                    tvNFTTokenIDToAddress.text = SpannableStringBuilder()
                        .color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            // Each color block tints only what its lambda appends, so the text
                            // reads as a blue collection name, a space, a blue token ID, a plain
                            // label, a space and then the blue full recipient address.
                            append(nFTDetailModel?.collectionName.orEmpty())
                        }.append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(root.context.getString(R.string.tokenIDDisplay, nFTDetailModel?.tokenId))
                        }.append(
                            root.context.getString(R.string.tvNFTTokenIDToAddressLabel)
                        ).append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(recipientAddress)
                        }

                    // TokenID - ToAddress - SEND P3
                    tvNFTSendingToRecipientWaiting.text = root.context.getString(R.string.tvNFTSendingToRecipientP3Waiting)

                    // The transfer summary starts with a plain label and then repeats the pattern
                    // above, but it uses the helper's collection name where the first text used
                    // the raw collectionName.
                    tvTransferNFTTokenIDToAddress.text = SpannableStringBuilder()
                        .append(root.context.getString(R.string.tvNFTYouTransferredLabel))
                        .append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(DigitalAssetCommonUtils.getNFTCollectionName(nFTDetailModel))
                        }.append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(root.context.getString(R.string.tokenIDDisplay, nFTDetailModel?.tokenId))
                        }.append(
                            root.context.getString(R.string.tvNFTTokenIDToAddressLabel)
                        ).append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(recipientAddress)
                        }

                    // Success
                    setEnableTransactionSuccess()
                }

                // For external wallets, the roles swap: the helper's collection name goes into the
                // first text and the raw collectionName into the transfer text.
                DigitalAssetsSendNFTType.SEND_NFT_TO_EXTERNAL_WALLET -> {
                    // Thumbnail does not exist: load the placeholder
                    if (nFTDetailModel?.thumbnailNFTDetail.isNullOrEmpty()) {
                        imgNFTThumb.loadRoundedCropImageDigitalAsset(
                            null,
                            R.dimen.dp8,
                            R.drawable.ic_wallet_place_holder
                        )
                    } else {
                        imgNFTThumb.loadRoundedCropImageDigitalAsset(
                            nFTDetailModel?.thumbnailNFTDetail,
                            R.dimen.dp8,
                            R.drawable.ic_wallet_place_holder
                        )
                    }

                    // TokenID - ToAddress - Color
                    tvNFTTokenIDToAddress.text = SpannableStringBuilder()
                        .color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(DigitalAssetCommonUtils.getNFTCollectionName(nFTDetailModel))
                        }.append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(root.context.getString(R.string.tokenIDDisplay, nFTDetailModel?.tokenId))
                        }.append(
                            root.context.getString(R.string.tvNFTTokenIDToAddressLabel)
                        ).append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(recipientAddress)
                        }

                    // TokenID - ToAddress - SEND External
                    tvNFTSendingToRecipientWaiting.text = root.context.getString(R.string.tvNFTSendingToRecipientExternalWaiting)

                    tvTransferNFTTokenIDToAddress.text = SpannableStringBuilder()
                        .append(root.context.getString(R.string.tvNFTYouTransferredLabel))
                        .append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(nFTDetailModel?.collectionName.orEmpty())
                        }.append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(root.context.getString(R.string.tokenIDDisplay, nFTDetailModel?.tokenId))
                        }.append(
                            root.context.getString(R.string.tvNFTTokenIDToAddressLabel)
                        ).append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            // Only the transfer summary shows the shortened address from
                            // getShortWalletAddressID; the first text still shows the full
                            // recipientAddress.
                            append(DigitalAssetCommonUtils.getShortWalletAddressID(recipientAddress))
                        }
                }

                else -> {}
            }

            // Transaction: Meta Data
            notificationMetaData?.let { metaData ->
                Timber.d("notificationMetaData: $metaData")
                // Because this runs after the send-type branch, a notification with status success
                // or fail overrides the thumbnail, the containers and the button visibility set
                // above.
                setEnableTransactionFromNotification(metaData)
            }
        }
    }

    private fun initObserver() {

    }

    private fun initListener() {
        binding?.apply {
            // This follows the same order as onBackPressed, posting the result first and then
            // popping to the wallet screen, so both exits notify the wallet screen.
            btnBackToTokenWallet.setOnClickListener {
                setFragmentResultNFTTransaction()
                findNavController().popBackStack(R.id.digitalEWalletScreen, false)
            }
            // The safe click listener guards the share action, which passes the scroll view so
            // DigitalAssetCommonUtils builds the shared image from its content.
            btnShareNFTTransaction.setOnSafeclickListener {
                DigitalAssetCommonUtils.shareImageBitmapToSocialNetwork(
                    requireContext(),
                    null,
                    scrollViewNFTTransaction
                )
            }
            btnViewOnEtherscan.setOnClickListener {
                // A new dialog is created on each tap with the contract hyperlink, which may be
                // null, and it is attached to childFragmentManager so it belongs to this fragment.
                DigitalAssetsWebViewBottomSheetDialog(nFTDetailModel?.contractAddressHyperlink)
                    .showDialog(childFragmentManager)
            }
        }
    }

    /**
     * Success shows only containerNFTSendSuccess and the share button; the sending label becomes
     * INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private fun setEnableTransactionSuccess() {
        binding?.apply {
            containerNFTSending.visibility = View.GONE
            containerNFTSendFailed.visibility = View.GONE
            containerNFTSendSuccess.visibility = View.VISIBLE
            tvDigitalAssetSendingLabel.visibility = View.INVISIBLE
            btnShareNFTTransaction.visibility = View.VISIBLE
            tvNFTSendingProcessInBackground.visibility = View.GONE

            when (sendNFTType) {
                DigitalAssetsSendNFTType.SEND_NFT_TO_ANOTHER_P3 -> {
                    // The explorer button is shown only for external-wallet sends; for a null type
                    // it keeps whatever visibility it already had.
                    btnViewOnEtherscan.visibility = View.GONE
                }
                DigitalAssetsSendNFTType.SEND_NFT_TO_EXTERNAL_WALLET -> {
                    btnViewOnEtherscan.visibility = View.VISIBLE
                }
                else -> {}
            }
            (context as? Activity)?.apply {
                // The success toast needs an Activity context, so it is skipped while the fragment
                // is detached and context is null.
                showCustomToast(
                    root.context.getString(R.string.digitalAssetTransferSuccessMessage)
                )
            }
        }
    }

    /**
     * The parameter is nullable, but the only caller passes a non-null value; a null here would
     * show the placeholder and change nothing else.
     */
    private fun setEnableTransactionFromNotification(data: DigitalAssetNotificationMetaData?) {
        binding?.apply {
            // Thumbnail does not exist: load the placeholder
            if (data?.thumbnail.isNullOrEmpty()) {
                imgNFTThumb.loadRoundedCropImageDigitalAsset(
                    null,
                    R.dimen.dp8,
                    R.drawable.ic_wallet_place_holder
                )
            } else {
                imgNFTThumb.loadRoundedCropImageDigitalAsset(
                    data?.thumbnail,
                    R.dimen.dp8,
                    R.drawable.ic_wallet_place_holder
                )
            }

            // Success - Status
            when (data?.status) {
                // This sets the same visibilities as setEnableTransactionSuccess but shows no
                // toast, and it tracks the event with the notification's productName instead of
                // the NFT model.
                NOTIFICATION_TRANSACTION_SUCCESS -> {
                    AppsflyerManager.onSendEventTracking(
                        context,
                        "NFT_transaction_success",
                        "collection_name",
                        data?.productName
                    )
                    containerNFTSending.visibility = View.GONE
                    containerNFTSendFailed.visibility = View.GONE
                    containerNFTSendSuccess.visibility = View.VISIBLE
                    tvDigitalAssetSendingLabel.visibility = View.INVISIBLE
                    btnShareNFTTransaction.visibility = View.VISIBLE
                    tvNFTSendingProcessInBackground.visibility = View.GONE

                    when (data?.action) {
                        // The action is matched against the enum value's string form; for example,
                        // if value were 2, the action would need to be exactly "2", and any other
                        // action leaves the explorer button unchanged.
                        DigitalAssetsSendNFTType.SEND_NFT_TO_ANOTHER_P3.value.toString() -> {
                            btnViewOnEtherscan.visibility = View.GONE
                        }
                        DigitalAssetsSendNFTType.SEND_NFT_TO_EXTERNAL_WALLET.value.toString() -> {
                            btnViewOnEtherscan.visibility = View.VISIBLE
                        }
                        else -> {

                        }
                    }

                    // Only the transfer summary is rebuilt from the notification, with productName
                    // and the full address; tvNFTTokenIDToAddress keeps the text from initView.
                    tvTransferNFTTokenIDToAddress.text = SpannableStringBuilder()
                        .append(root.context.getString(R.string.tvNFTYouTransferredLabel))
                        .append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(data?.productName)
                        }.append(root.context.getString(R.string.tvNFTTokenIDToAddressLabel))
                        .append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(data?.address)
                        }
                }

                // Failure shows containerNFTSendFailed and hides the share button, while the
                // explorer button still follows the action, just as it does on success.
                NOTIFICATION_TRANSACTION_FAILED -> {
                    containerNFTSending.visibility = View.GONE
                    containerNFTSendFailed.visibility = View.VISIBLE
                    containerNFTSendSuccess.visibility = View.GONE
                    tvDigitalAssetSendingLabel.visibility = View.INVISIBLE
                    btnShareNFTTransaction.visibility = View.GONE
                    tvNFTSendingProcessInBackground.visibility = View.GONE

                    when (data?.action) {
                        DigitalAssetsSendNFTType.SEND_NFT_TO_ANOTHER_P3.value.toString() -> {
                            btnViewOnEtherscan.visibility = View.GONE
                        }
                        DigitalAssetsSendNFTType.SEND_NFT_TO_EXTERNAL_WALLET.value.toString() -> {
                            btnViewOnEtherscan.visibility = View.VISIBLE
                        }
                        else -> {

                        }
                    }

                    // The failure line reads as a plain label, a blue productName, a plain "to"
                    // label and a blue address, with single spaces between the parts.
                    tvTransferFailedNFTTokenIDToAddress.text = SpannableStringBuilder()
                        .append(root.context.getString(R.string.tvNFTTokenIDToAddressSendFailLabel))
                        .append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(data?.productName)
                        }
                        .append(" ").append(root.context.getString(R.string.digitalAssetToLabel))
                        .append(" ").color(ContextCompat.getColor(root.context, R.color.blue1FA2FF)) {
                            append(data?.address)
                        }
                }

                else -> {

                }
            }
        }
    }

    /**
     * The host activity must be MainActivity or the cast throws; the empty bundle carries no data,
     * so the result only signals that a return to the wallet happened.
     */
    private fun setFragmentResultNFTTransaction() {
        (activity as MainActivity).supportFragmentManager.setFragmentResult(
            KEY_GO_TO_DIGITAL_ASSET_E_WALLET,
            bundleOf()
        )
    }
}
