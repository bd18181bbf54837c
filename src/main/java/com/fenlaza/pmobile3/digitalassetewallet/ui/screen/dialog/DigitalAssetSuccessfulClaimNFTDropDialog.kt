/*
 * Shows a success dialog after an NFT drop is claimed. It names the collection and token in bold,
 * loads the claimed item's thumbnail and logs one tracking event. The companion `invoke` puts both
 * models into the arguments bundle, and the lazy properties read them back when the view is built.
 * The host sets `onNavigateNFTDetail` and calls `showDialog`. The "go to NFT" button closes the
 * dialog and then runs that callback.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.DialogDigitalAssetSuccessfulClaimNftDropBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.ClaimNFTDrop
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropDetails
import com.fenlaza.pmobile3.digitalassetewallet.util.isShowingDialog
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.convertIPFSToHTTPS
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.loadRoundedCropImageDigitalAsset

class DigitalAssetSuccessfulClaimNFTDropDialog : DialogFragment() {
    /**
     * Read on first use from the arguments. From API 33 the typed getter is used; older versions
     * cast the result. Either way the value is null if there are no arguments or the stored object
     * is of a different type.
     */
    private val nFTDropDetails by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(NFT_DROP_DETAIL_MODEL, NFTDropDetails::class.java)
            } else {
                getParcelable<Parcelable>(NFT_DROP_DETAIL_MODEL) as? NFTDropDetails
            }
        }
    }

    private val claimNFTDropModel by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(CLAIM_NFT_DROP_MODEL, ClaimNFTDrop::class.java)
            } else {
                getParcelable<Parcelable>(CLAIM_NFT_DROP_MODEL) as? ClaimNFTDrop
            }
        }
    }

    private lateinit var binding: DialogDigitalAssetSuccessfulClaimNftDropBinding

    /**
     * Defaults to a no-op. It is not stored in the bundle, so a dialog rebuilt by the system
     * through the no-argument constructor gets the no-op again.
     */
    var onNavigateNFTDetail: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDigitalAssetSuccessfulClaimNftDropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // For example, a screen 1080 px wide gives 1080 × 0.63 = 680.4, which becomes 680 px after
        // truncation.
        val width = (DigitalAssetCommonUtils.getScreenWidth() * WIDTH_PERCENT).toInt()
        dialog?.run {
            window?.run {
                // Replaces the window background with a transparent one. The width is fixed to the
                // computed value and the height wraps the content.
                setBackgroundDrawableResource(android.R.color.transparent)
                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView needs the binding that onCreateView set up, so this must run after the view is
        // inflated.
        initView()
        initObserver()
        initListener()
    }

    private fun initView() {
        // Falls back to the shortened contract id when the collection has no name
        val collectionName = if (nFTDropDetails?.assetCollectionName.isNullOrEmpty()) {
            nFTDropDetails?.contractId?.let { DigitalAssetCommonUtils.getShortWalletAddressID(it) }
        } else {
            nFTDropDetails?.assetCollectionName
        }

        // A token id of "12" becomes "#12". An empty or null id gives "", so the bold part ends
        // with the trailing space after the collection name.
        val tokenId = if (claimNFTDropModel?.tokenId.isNullOrEmpty()) {
            ""
        } else {
            "#${claimNFTDropModel?.tokenId}"
        }

        binding.tvContent.text = SpannableStringBuilder()
            .append(binding.root.context.getString(R.string.successfulClaimContentLabel1))
            .append(" ")
            .apply {
                // The start offset is taken before the name is appended. The bold span then covers
                // the collection name, the space and the token id, but neither label. For example,
                // if label1 is "You claimed", start is 12 after the label and the space are added.
                val start = length
                append(collectionName ?: "")
                append(" ")
                append(tokenId)

                setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }.append(binding.root.context.getString(R.string.successfulClaimContentLabel2))

        binding.imgDigitalAssetNFTThumb.loadRoundedCropImageDigitalAsset(
            claimNFTDropModel?.thumbnail?.convertIPFSToHTTPS(),
            R.dimen.dp8,
            R.drawable.ic_wallet_place_holder
        )
    }

    private fun initObserver() {
        // Only a true `upgraded` flag logs the special event. A false or null flag, or missing
        // details, logs the normal one.
        if (nFTDropDetails?.userBehaviour?.upgraded == true) {
            logEventClaimSuccessTracking("NFTdrop_claim_special_success")
        } else {
            logEventClaimSuccessTracking("NFTdrop_claim_normal_success")
        }
    }

    private fun initListener() {
        binding.btnCLose.setOnClickListener {
            dismiss()
        }

        binding.buttonGoToNFT.setOnClickListener {
            // The dialog closes first, then the host's navigation callback runs.
            dismiss()
            onNavigateNFTDetail()
        }
    }

    private fun logEventClaimSuccessTracking(eventName: String) {
        AppsflyerManager.onSendEventTracking(
            context,
            eventName,
            "collection_name",
            DigitalAssetCommonUtils.getNFTDropCollectionName(nFTDropDetails)
        )
    }

    fun showDialog(fragmentManager: FragmentManager) {
        // The tag check stops a second copy being shown while one with the same tag is already
        // present.
        if (!fragmentManager.isShowingDialog(TAG)){
            show(fragmentManager, TAG)
        }
    }

    companion object {
        private const val TAG = "DigitalAssetSuccessfulClaimNFTDropDialog"
        const val NFT_DROP_DETAIL_MODEL = "nft_drop_detail_model"
        const val CLAIM_NFT_DROP_MODEL = "claim_nft_drop_model"
        const val WIDTH_PERCENT = 0.63
        /**
         * Lets callers write `DigitalAssetSuccessfulClaimNFTDropDialog(details, claim)`. Null
         * models are stored under their keys as well, and the lazy properties then resolve to
         * null.
         */
        operator fun invoke(nftModel: NFTDropDetails?, claimNFTDropModel: ClaimNFTDrop?): DigitalAssetSuccessfulClaimNFTDropDialog {
            val fragment = DigitalAssetSuccessfulClaimNFTDropDialog()
            fragment.arguments = bundleOf(
                NFT_DROP_DETAIL_MODEL to nftModel,
                CLAIM_NFT_DROP_MODEL to claimNFTDropModel
            )
            return fragment
        }
    }
}
