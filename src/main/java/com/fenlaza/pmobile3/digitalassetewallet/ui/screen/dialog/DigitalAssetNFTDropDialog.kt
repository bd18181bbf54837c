/*
 * Shows a fixed-width dialog that reports the result of an NFT drop reservation, built from three
 * arguments that the companion invoke packs into a Bundle. Each argument is read lazily on first
 * access, using the typed getParcelable on API 33 and above and a cast on older versions. onStart
 * sizes the window, then onViewCreated runs initView and initListener. initView branches on the
 * reservation message code to send a tracking event and, for the basic case, builds a tappable
 * highlighted phrase that opens a web view bottom sheet. onClickEvent is a plain field rather than
 * an argument, so it stays a no-op unless assigned on the instance, and it is not restored if the
 * fragment is recreated.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.DialogDigitalAssetNftDropBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropDetails
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.ReserveClaimNFTDropMsg
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.isShowingDialog

class DigitalAssetNFTDropDialog : DialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogDigitalAssetNftDropBinding

    companion object {
        /**
         * Fraction of screen width used in onStart; for example, a 1080 px screen gives 1080 *
         * 0.63 = 680.4, which truncates to 680 px.
         */
        const val WIDTH_PERCENT = 0.63
        const val NFT_DROP_DETAIL_MODEL = "nft_drop_detail_model"
        const val RESERVE_NFT_DROP_MESSAGE_MODEL = "reserve_nft_drop_message_model"
        const val CONTENT_DIALOG = "content_dialog"
        private const val WEB_URL = "https://nft-guide.example#howto"

        /**
         * nftDropDetail has no default, so callers must pass it, even as null; bundleOf accepts
         * the two models only because they are Parcelable, and it stores null values as null.
         */
        fun invoke(
            contentDialog: String = "",
            reserveClaimNFTDropMsg: ReserveClaimNFTDropMsg? = null,
            nftDropDetail: NFTDropDetails?
        ) = DigitalAssetNFTDropDialog().apply {
            arguments = bundleOf(
                CONTENT_DIALOG to contentDialog,
                RESERVE_NFT_DROP_MESSAGE_MODEL to reserveClaimNFTDropMsg,
                NFT_DROP_DETAIL_MODEL to nftDropDetail
            )
        }
    }

    /**
     * Resolves to null if there are no arguments, the key is missing, or on older APIs the stored
     * Parcelable is of another type, since as? yields null instead of throwing.
     */
    private val nFTDropDetails: NFTDropDetails? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.getParcelable(
                    NFT_DROP_DETAIL_MODEL, NFTDropDetails::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                this.getParcelable<Parcelable>(NFT_DROP_DETAIL_MODEL) as? NFTDropDetails
            }
        }
    }

    /**
     * With the invoke default, this is an empty string, so tvContent shows no text.
     */
    private val contentDialog: String? by lazy {
        arguments?.getString(CONTENT_DIALOG)
    }

    private val reserveNFTDropMsgModel: ReserveClaimNFTDropMsg? by lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.getParcelable(RESERVE_NFT_DROP_MESSAGE_MODEL, ReserveClaimNFTDropMsg::class.java)
            } else {
                @Suppress("DEPRECATION")
                this.getParcelable<Parcelable>(RESERVE_NFT_DROP_MESSAGE_MODEL) as? ReserveClaimNFTDropMsg
            }
        }
    }

    /**
     * Runs only from the back button, after dismiss.
     */
    var onClickEvent: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DialogDigitalAssetNftDropBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Computed on each onStart, so the width is applied again whenever the dialog restarts.
        val width: Int = (DigitalAssetCommonUtils.screenWidth * WIDTH_PERCENT).toInt()
        dialog?.apply {
            window?.apply {
                // Replaces the window's default background, so only the inflated layout draws
                // behind the content.
                setBackgroundDrawableResource(android.R.color.transparent)
                // The height follows the content, while the width is fixed to the computed
                // fraction.
                setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun initView() {
        binding.tvContent.text = contentDialog
        // A null message or an unmatched code falls through to else and hides the extra text.
        when (reserveNFTDropMsgModel?.code) {
            "DA_NFT_DROPS_RESERVED_BASIC_NFT" -> {
                // Tags the event with the collection name taken from nFTDropDetails, which may
                // itself be null.
                AppsflyerManager.onSendEventTracking(
                    this.context,
                    "NFTdrop_reserve_normal_success",
                    "collection_name",
                    DigitalAssetCommonUtils.getNFTDropCollectionName(nFTDropDetails)
                )
                binding.tvReserveBasicNFTDropContent.isVisible = true
                val spannable =
                    SpannableStringBuilder(binding.root.context.getString(R.string.digitalAssetReserveNormalSuccess))
                // "Click here" is 10 characters long
                val startIndex = spannable.indexOf("Click here")
                // indexOf is called again on the same text, so both indices refer to the first
                // occurrence.
                val endIndex = spannable.indexOf("Click here") + 10
                spannable.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.colorHighLight
                        )
                    ), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // Dismisses this dialog first, then shows the sheet through the activity's
                // fragment manager; if the fragment is no longer attached to an activity, no sheet
                // is shown.
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(p0: View) {
                        dismiss()
                        activity?.supportFragmentManager?.let { fragmentManager ->
                            DigitalAssetsWebViewBottomSheetDialog.invoke(
                                WEB_URL
                            ).showDialog(
                                fragmentManager
                            )
                        }
                    }

                    // Does not call super, so the default link colour and underline are never
                    // applied, and the ForegroundColorSpan colour shows through.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isFakeBoldText = false
                        ds.isUnderlineText = false
                    }
                }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                binding.tvReserveBasicNFTDropContent.text = spannable
                // Without LinkMovementMethod, the TextView would not dispatch taps to the
                // ClickableSpan.
                binding.tvReserveBasicNFTDropContent.movementMethod =
                    LinkMovementMethod.getInstance()
                // Prevents the selection highlight from flashing over the phrase when it is
                // tapped.
                binding.tvReserveBasicNFTDropContent.highlightColor = Color.TRANSPARENT
            }

            "DA_NFT_DROPS_RESERVED_SPECIAL_NFT" -> {
                binding.tvReserveBasicNFTDropContent.isVisible = false
                AppsflyerManager.onSendEventTracking(
                    this.context,
                    "NFTdrop_reserve_special_success",
                    "collection_name",
                    DigitalAssetCommonUtils.getNFTDropCollectionName(nFTDropDetails)
                )
            }

            else -> {
                binding.tvReserveBasicNFTDropContent.isVisible = false
            }
        }
    }

    private fun initListener() {
        binding.btnCLose.setOnClickListener {
            dismiss()
        }
        // Dismisses before running the callback, so the callback runs while the dialog is already
        // closing.
        binding.buttonBack.setOnClickListener {
            dismiss()
            onClickEvent()
        }
    }
    /**
     * Shows the dialog under its class simple name as the tag, and skips showing it when
     * isShowingDialog reports one already present under that tag.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        if (!fragmentManager.isShowingDialog(DigitalAssetNFTDropDialog::class.java.simpleName)) {
            show(fragmentManager, DigitalAssetNFTDropDialog::class.java.simpleName)
        }
    }
}
