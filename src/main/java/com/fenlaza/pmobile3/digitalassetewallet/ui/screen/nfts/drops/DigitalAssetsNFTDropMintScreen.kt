/*
 * Shows a single NFT drop: its artwork, name, markdown texts, eligibility notes, a
 * reserved/upgraded badge, a countdown to the claim stage, and one action button whose label and
 * enabled state come from the user's status flags in the drop details. Data arrives through
 * LiveData on a view model shared with the parent fragment. The details observer stores the drop
 * in nFTDropDetails, fills the views and derives the button state through getUserBehaviour. A
 * button press derives the same code again and asks the view model to reserve or claim, and the
 * reserve and claim responses are observed here too. Callers drive the time-dependent parts, the
 * countdown and the stage-gated button, by passing a server timestamp into
 * setEnableTimerCountDownNFT and setStatusButtonClaimNFT.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.appsflyer.AppsflyerManager
import com.fenlaza.pmobile3.databinding.FragmentDigitalAssetsNftDropMintScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetNFTClaimableDisplayCode
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetNFTMintStagesType
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.ClaimNFTDropResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropDetails
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropDetailsResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropStage
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.PreserveNFTDropResponse
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.UserBehaviour
import com.fenlaza.pmobile3.digitalassetewallet.util.DateTimeUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetKeyResultListenerFragment.KEY_GO_TO_DIGITAL_ASSET_E_WALLET
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.DateTimeExtension
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.convertIPFSToHTTPS
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.loadRoundedCropImageDigitalAsset
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setEnableButton
import com.fenlaza.pmobile3.extensions.setOnSafeclickListener
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.network.factory.response.Resource
import com.fenlaza.pmobile3.ui.common.BaseFragment
import kotlinx.coroutines.launch

class DigitalAssetsNFTDropMintScreen : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every method reaches views through
     * binding?.run, so work that arrives outside that window is skipped without error.
     */
    private var binding: FragmentDigitalAssetsNftDropMintScreenBinding? = null
    /**
     * Scoped to the parent fragment, so this screen shares drop, reserve and claim state with it;
     * requireParentFragment throws IllegalStateException if this fragment is not nested in another
     * fragment.
     */
    internal val digitalAssetWalletViewModel: DigitalAssetWalletViewModel by viewModels({ requireParentFragment() })
    /**
     * Latest drop from the details response; the artwork click and the action button both read it
     * and see null until the first successful load.
     */
    internal var nFTDropDetails: NFTDropDetails? = null
    /**
     * One-shot guard so the reservation analytics event in logNFTDropReserveFirebaseEvent is sent
     * at most once per fragment instance, even if the stage check runs repeatedly.
     */
    internal var isLogEventReserve = true

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDigitalAssetsNftDropMintScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view hierarchy be collected while the fragment instance
        // itself stays alive, for example on the back stack.
        binding = null
    }

    private fun initView() {
        binding?.run {
            // Hides the whole timer block when the countdown reaches its end, so a finished timer
            // does not stay on screen.
            viewNFTCountdownTimer.onCountDownTimerComplete = {
                containerNFTCountDownTimer.visibility = View.GONE
            }
        }
    }

    private fun initObserver() {
        binding?.run {
            // All observers are bound to viewLifecycleOwner, so they are removed with the view and
            // registered again when the view is recreated. On a details error the parent is
            // signalled through setFragmentResultNFTDropInfo and the error lambda yields false to
            // handleResult. On success the drop is stored first, so later clicks see it, and then
            // the views and the button label are rebuilt from it.
            digitalAssetWalletViewModel.getNFTDropDetailsLiveData().observe(viewLifecycleOwner)
            { resource: Resource<NFTDropDetailsResponse> ->
                resource.handleResult(
                        isShowProgress = false,
                        onHandleError = {
                            setFragmentResultNFTDropInfo()
                            false
                        },
                        onSuccess = { response ->
                            nFTDropDetails = response?.nftDropCollections
                            initData(nFTDropDetails)
                            setDisplayNameClaimNFT(nFTDropDetails)
                        }
                )
            }
            // A successful reservation first signals the parent under the same fragment result
            // key, then hands the response to a PreserveDropResponseHandler built around this
            // fragment.
            digitalAssetWalletViewModel.getPreserveNFTDrop().observe(viewLifecycleOwner)
            { resource: Resource<PreserveNFTDropResponse> ->
                resource.handleResult(
                        onSuccess = {
                            setFragmentResultNFTDropInfo()
                            PreserveDropResponseHandler(this@DigitalAssetsNFTDropMintScreen)(it)
                        }
                )
            }
            // Claim failures and successes go to MintErrorHandler and
            // ClaimNFTDropResponseObserver, each constructed with this fragment instance.
            digitalAssetWalletViewModel.getClaimNFTDrop().observe(viewLifecycleOwner)
            { resource: Resource<ClaimNFTDropResponse> ->
                resource.handleResult(
                        onHandleError = MintErrorHandler(this@DigitalAssetsNFTDropMintScreen),
                        onSuccess = ClaimNFTDropResponseObserver(this@DigitalAssetsNFTDropMintScreen)
                )
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // repeatOnLifecycle runs collectCounterTime only while the view is at least
                // STARTED, cancels it when the view stops and starts it again from the beginning
                // on the next start.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    collectCounterTime()
                }
            }
            // Loading switches between the shimmer placeholder and the content container through
            // showShimmer.
            digitalAssetWalletViewModel.isLoadingLiveData.observe(viewLifecycleOwner) { isLoading ->
                showShimmer(isLoading)
            }
        }
    }

    private fun initListener() {
        binding?.run {
            containerArtwork.setOnSafeclickListener {
                // Opens full-screen media with the drop stored at click time, which is null if
                // details have not loaded yet, plus a flag marking the navigation as coming from a
                // drop.
                findNavController().navigateWithAnim(
                        R.id.toDigitalAssetsNFTMediaFullScreen,
                        bundleOf(
                                "navigate_from_nft_drop" to true,
                                "nft_drop_detail_model" to nFTDropDetails
                        )
                )
            }
            buttonClaimNFT.setOnSafeclickListener {
                // The action is chosen when the button is tapped, not when its label was set; see
                // onReservedOrUpgradedOrClaimNFTDrop.
                onReservedOrUpgradedOrClaimNFTDrop()
            }
        }
    }

    /**
     * Fills every static part of the screen from one drop. A null drop hides the eligibility and
     * note sections, loads the image with a null url and clears the name. The badge is then
     * applied through setLabelReservedOrUpgraded.
     */
    internal fun initData(nFTDropDetail: NFTDropDetails?) {
        binding?.run {
            imgNFTDropThumb.loadRoundedCropImageDigitalAsset(
                    url = nFTDropDetail?.assetUrl?.convertIPFSToHTTPS(),
                    radiusId = R.dimen.dp8,
                    defaultDrawableId = R.drawable.ic_wallet_place_holder
            )
            // Without a collection name, the shortened contract id is shown instead
            if (nFTDropDetail?.assetCollectionName.isNullOrEmpty()) {
                // If contractId is also null, let is skipped and the name view gets null text.
                tvNFTName.text =
                        nFTDropDetail?.contractId?.let { DigitalAssetCommonUtils.getShortWalletAddressID(fullWalletAddressID = it) }
            } else {
                tvNFTName.text = nFTDropDetail?.assetCollectionName
            }
            // context is null once the fragment is detached, and then both markdown bodies keep
            // their previous content.
            context?.let {
                DigitalAssetCommonUtils.previewMarkdown(
                        context = it,
                        textView = tvNFTAboutCollection,
                        content = nFTDropDetail?.assetAbout,
                )
                DigitalAssetCommonUtils.previewMarkdown(
                        context = it,
                        textView = tvNFTDescription,
                        content = nFTDropDetail?.assetDesc,
                )
            }
            // Each optional section, label included, is hidden when its text is null or empty, so
            // no empty heading remains; the special requirements and the footnotes follow the same
            // rule.
            if (nFTDropDetail?.eligibilityRequirement.isNullOrEmpty()) {
                tvEligibilityRequirementsLabel.visibility = View.GONE
                tvEligibilityRequirements.visibility = View.GONE
            } else {
                tvEligibilityRequirementsLabel.visibility = View.VISIBLE
                tvEligibilityRequirements.visibility = View.VISIBLE
                tvEligibilityRequirements.setContent(
                        content = nFTDropDetail?.eligibilityRequirement.orEmpty(),
                        readMoreText = getString(R.string.digitalAssetReadMore),
                        viewLessText = getString(R.string.digitalAssetViewLess),
                        functionalTextColor = R.color.colorHighLight,
                        readmoreIcon = R.drawable.ic_digital_asset_read_more,
                        viewlessIcon = R.drawable.ic_digital_asset_view_less,
                        6
                )
            }

            if (nFTDropDetail?.specialEligibilityRequirement.isNullOrEmpty()) {
                tvSpecialEligibilityRequirementsLabel.visibility = View.GONE
                tvSpecialEligibilityRequirements.visibility = View.GONE
            } else {
                tvSpecialEligibilityRequirementsLabel.visibility = View.VISIBLE
                tvSpecialEligibilityRequirements.visibility = View.VISIBLE
                tvSpecialEligibilityRequirements.setContent(
                        content = nFTDropDetail?.specialEligibilityRequirement.orEmpty(),
                        readMoreText = getString(R.string.digitalAssetReadMore),
                        viewLessText = getString(R.string.digitalAssetViewLess),
                        functionalTextColor = R.color.colorHighLight,
                        readmoreIcon = R.drawable.ic_digital_asset_read_more,
                        viewlessIcon = R.drawable.ic_digital_asset_view_less,
                        6
                )
            }
            // Footnotes use a single view for both visibility and content, unlike the two
            // requirement sections above.
            if (nFTDropDetail?.footNotes.isNullOrEmpty()) {
                tvNoteNFTDropDetailLabel.visibility = View.GONE
            } else {
                tvNoteNFTDropDetailLabel.visibility = View.VISIBLE
                tvNoteNFTDropDetailLabel.setContent(
                        content = nFTDropDetail?.footNotes.orEmpty(),
                        readMoreText = getString(R.string.digitalAssetReadMore),
                        viewLessText = getString(R.string.digitalAssetViewLess),
                        functionalTextColor = R.color.colorHighLight,
                        readmoreIcon = R.drawable.ic_digital_asset_read_more,
                        viewlessIcon = R.drawable.ic_digital_asset_view_less,
                        6
                )
            }
        }
        // Called outside binding?.run, but setLabelReservedOrUpgraded guards on binding itself.
        setLabelReservedOrUpgraded(
                drop = nFTDropDetail
        )
    }

    /**
     * Shows a countdown only while the drop sits between an open reservation and the start of
     * claiming. The first pass looks for any RESERVE stage whose start is at or before
     * currentDateTimeServer. If one is found, the second pass takes the first CLAIM stage in list
     * order that starts after that time and counts down from the server time to its start.
     * Example: at server time 1000, with reserve from 900 and claim from 1500, the countdown
     * covers 500 units. At server time 1600 no claim stage qualifies and the timer stays hidden,
     * and an empty stage list also leaves it hidden.
     */
    internal fun setEnableTimerCountDownNFT(
            currentDateTimeServer: Long,
            drop: NFTDropDetails?
    ) {
        binding?.run {
            val nftDropStages: List<NFTDropStage> = drop?.nftDropStages.orEmpty()
            containerNFTCountDownTimer.visibility = View.GONE
            var isEventRunning = false
            loop@ for (stage in nftDropStages) {
                // Falls back to device local time when fromDate is null or the parse yields null,
                // and that value is then compared against server time, so such a stage counts as
                // started unless the device clock is ahead of the server.
                val nftDropMintReserveDate =
                        stage.fromDate?.let { with(DateTimeExtension) { it.parseFormatReleaseDateNFTDropMint() } }?.time
                                ?: DateTimeUtils.currentTimestampLocal()
                if (stage.stageType == DigitalAssetNFTMintStagesType.RESERVE.value &&
                        currentDateTimeServer >= nftDropMintReserveDate) {
                    containerNFTCountDownTimer.visibility = View.VISIBLE
                    isEventRunning = true
                    break@loop
                } else {
                    containerNFTCountDownTimer.visibility = View.GONE
                }
            }
            // Once reservations are open, count down to the start of the claim stage
            if (isEventRunning) {
                loop@ for (stage in nftDropStages) {
                    val nftDropMintClaimStartDate =
                            stage.fromDate?.let { with(DateTimeExtension) { it.parseFormatReleaseDateNFTDropMint() } }?.time
                                    ?: DateTimeUtils.currentTimestampLocal()
                    val nftDropMintClaimEndDate =
                            stage.toDate?.let { with(DateTimeExtension) { it.parseFormatReleaseDateNFTDropMint() } }?.time
                                    ?: DateTimeUtils.currentTimestampLocal()
                    if (stage.stageType == DigitalAssetNFTMintStagesType.CLAIM.value &&
                            currentDateTimeServer < nftDropMintClaimStartDate
                    ) {
                        containerNFTCountDownTimer.visibility = View.VISIBLE
                        viewNFTCountdownTimer.run {
                            currentTime = currentDateTimeServer
                            // The timer starts from server time rather than device time, so its
                            // length is the server's distance to the claim start.
                            expiredTime = nftDropMintClaimStartDate
                            countDownStart()
                        }
                        break@loop
                    } else {
                        containerNFTCountDownTimer.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * When both flags are true, the upgraded text is written last and wins. With neither flag true
     * the badge is hidden, and that includes a null drop or a null userBehaviour.
     */
    private fun setLabelReservedOrUpgraded(
            drop: NFTDropDetails?
    ) {
        binding?.run {
            val isReserved = drop?.userBehaviour?.reserved
            val isUpgraded = drop?.userBehaviour?.upgraded
            if (isReserved == true || isUpgraded == true) {
                tvNFTDropsReservedLabel.visibility = View.VISIBLE
                if (isReserved == true) {
                    tvNFTDropsReservedLabel.text =
                            root.context.getString(R.string.tvNFTDropsReservedLabel)
                }
                if (isUpgraded == true) {
                    tvNFTDropsReservedLabel.text =
                            root.context.getString(R.string.tvNFTDropsUpgradedLabel)
                }
            } else {
                tvNFTDropsReservedLabel.visibility = View.GONE
            }
        }
    }

    /**
     * Maps the userBehaviour flags to one display code, and later checks overwrite earlier ones. A
     * claimed user gets CLAIMED, or CLAIM_PERIOD_OVER once the claim period has ended, and skips
     * every other check. Otherwise a base code comes from the reserved or sold-out flags, then
     * reservedPeriodEnded replaces it with RESERVATIONS_CLOSED, and claimPeriodStarted can replace
     * it again. Example: reserved true, upgraded false, outOfSpecialNFT true and outOfBasicNFT
     * false give NO_MORE_SPECIAL_NFTS_REMAINING; adding claimPeriodStarted true turns that into
     * CLAIM_YOUR_NFT. A null drop or userBehaviour yields RESERVE_YOUR_NFT.
     */
    private fun getUserBehaviour(
            drop: NFTDropDetails?
    ): DigitalAssetNFTClaimableDisplayCode {
        var displayCode = DigitalAssetNFTClaimableDisplayCode.UNKNOWN
        val userBehaviour = drop?.userBehaviour
        when {
            userBehaviour?.claimed == true -> {
                displayCode = DigitalAssetNFTClaimableDisplayCode.CLAIMED
                if (userBehaviour.claimPeriodEnded == true) {
                    displayCode = DigitalAssetNFTClaimableDisplayCode.CLAIM_PERIOD_OVER
                }
            }
            else -> {
                // The sold-out check here applies only to users without a reservation; for
                // reserved users getReservedStatus handles the sold-out flags.
                displayCode =
                        if (userBehaviour?.reserved == true) {
                            getReservedStatus(
                                    userBehaviour = userBehaviour,
                                    displayCode = displayCode
                            )
                        } else if (userBehaviour?.outOfBasicNFT == true &&
                                userBehaviour.outOfSpecialNFT == true
                        ) {
                            DigitalAssetNFTClaimableDisplayCode.NO_MORE_SPOTS_REMAINING
                        } else {
                            DigitalAssetNFTClaimableDisplayCode.RESERVE_YOUR_NFT
                        }

                // Applies to reserved users as well, so once reservations close RESERVED becomes
                // RESERVATIONS_CLOSED unless the claim-period step below overrides it.
                if (userBehaviour?.reservedPeriodEnded == true) {
                    displayCode = DigitalAssetNFTClaimableDisplayCode.RESERVATIONS_CLOSED
                }
                if (userBehaviour?.claimPeriodStarted == true) {
                    displayCode = getClaimPeriodStartedStatus(
                            userBehaviour = userBehaviour,
                            displayCode = displayCode
                    )
                }
            }
        }
        return displayCode
    }

    /**
     * Status for a user who has already reserved. Upgraded users are RESERVED. Others are offered
     * the upgrade, unless special NFTs are gone, which gives NO_MORE_SPECIAL_NFTS_REMAINING, or
     * both kinds are gone, which gives NO_MORE_SPOTS_REMAINING. A closed reservation period
     * overrides all of these, and a null userBehaviour returns the incoming displayCode unchanged.
     */
    private fun getReservedStatus(
            userBehaviour: UserBehaviour?,
            displayCode: DigitalAssetNFTClaimableDisplayCode
    ): DigitalAssetNFTClaimableDisplayCode {
        var status = displayCode
        userBehaviour?.let { user ->
            if (user.upgraded == true) {
                status = DigitalAssetNFTClaimableDisplayCode.RESERVED
            } else {
                status = DigitalAssetNFTClaimableDisplayCode.UPGRADE_TO_SPECIAL_NFT
                if (user.outOfSpecialNFT == true) {
                    status =
                            DigitalAssetNFTClaimableDisplayCode.NO_MORE_SPECIAL_NFTS_REMAINING
                    if (user.outOfBasicNFT == true) {
                        status = DigitalAssetNFTClaimableDisplayCode.NO_MORE_SPOTS_REMAINING
                    }
                }
            }
            if (user.reservedPeriodEnded == true) {
                status = DigitalAssetNFTClaimableDisplayCode.RESERVATIONS_CLOSED
            }
        }
        return status
    }

    /**
     * Only reserved users change here: upgraded true gives CLAIM_YOUR_SPECIAL_NFT and upgraded
     * false gives CLAIM_YOUR_NFT. An upgraded value of null keeps the incoming code, because both
     * checks compare against a definite Boolean. An ended claim period overrides everything to
     * CLAIM_PERIOD_OVER, even for users who never reserved.
     */
    private fun getClaimPeriodStartedStatus(
            userBehaviour: UserBehaviour?,
            displayCode: DigitalAssetNFTClaimableDisplayCode
    ): DigitalAssetNFTClaimableDisplayCode {
        var status = displayCode
        userBehaviour?.let { user ->
            if (user.reserved == true && user.upgraded == true) {
                status = DigitalAssetNFTClaimableDisplayCode.CLAIM_YOUR_SPECIAL_NFT
            }
            if (user.reserved == true && user.upgraded == false) {
                status = DigitalAssetNFTClaimableDisplayCode.CLAIM_YOUR_NFT
            }
            if (user.claimPeriodEnded == true) {
                status = DigitalAssetNFTClaimableDisplayCode.CLAIM_PERIOD_OVER
            }
        }
        return status
    }

    /**
     * Sets the button label from the display code's value text and an initial enabled state.
     * RESERVE_YOUR_NFT starts disabled here; within this class only setStatusButtonClaimNFT
     * enables it, once a reserve stage has opened. This runs on every details emission, so the
     * branches that send AppsFlyer events send them again each time, without a once-only guard
     * like isLogEventReserve.
     */
    internal fun setDisplayNameClaimNFT(
            drop: NFTDropDetails?
    ) {
        val displayCode = getUserBehaviour(
                drop = drop
        )
        val isReserved: Boolean? =
                drop?.userBehaviour?.reserved
        val isUpgraded: Boolean? =
                drop?.userBehaviour?.upgraded
        binding?.run {
            buttonClaimNFT.visibility =
                    if (displayCode == DigitalAssetNFTClaimableDisplayCode.UNKNOWN)
                        View.GONE
                    else
                        View.VISIBLE

            when (displayCode) {
                DigitalAssetNFTClaimableDisplayCode.RESERVE_YOUR_NFT -> {
                    buttonClaimNFT.text =
                            DigitalAssetNFTClaimableDisplayCode.RESERVE_YOUR_NFT.value
                    setEnableButtonClaimNFT(enable = false)
                }
                DigitalAssetNFTClaimableDisplayCode.UPGRADE_TO_SPECIAL_NFT -> {
                    buttonClaimNFT.text =
                            DigitalAssetNFTClaimableDisplayCode.UPGRADE_TO_SPECIAL_NFT.value
                    setEnableButtonClaimNFT(enable = true)
                    // UPGRADE_TO_SPECIAL_NFT can only come from getReservedStatus, which requires
                    // reserved true, so this event marks an existing basic reservation.
                    AppsflyerManager.onSendEventTracking(
                            context = context,
                            eventName = "NFTdrop_reserve_Normal",
                            key = "collection_name",
                            value = DigitalAssetCommonUtils.getNFTDropCollectionName(
                                    NFTDetail = drop
                            )
                    )
                }
                DigitalAssetNFTClaimableDisplayCode.CLAIM_YOUR_NFT -> {
                    buttonClaimNFT.text = DigitalAssetNFTClaimableDisplayCode.CLAIM_YOUR_NFT.value
                    setEnableButtonClaimNFT(enable = true)
                    if (isReserved == true) {
                        AppsflyerManager.onSendEventTracking(
                                context = context,
                                eventName = "NFTdrop_claim_normal",
                                key = "collection_name",
                                value = DigitalAssetCommonUtils.getNFTDropCollectionName(
                                        NFTDetail = drop
                                )
                        )
                    }
                }
                DigitalAssetNFTClaimableDisplayCode.CLAIM_PERIOD_OVER -> {
                    buttonClaimNFT.text =
                            DigitalAssetNFTClaimableDisplayCode.CLAIM_PERIOD_OVER.value
                    setEnableButtonClaimNFT(enable = false)
                }
                DigitalAssetNFTClaimableDisplayCode.NO_MORE_SPECIAL_NFTS_REMAINING -> {
                    buttonClaimNFT.text =
                            DigitalAssetNFTClaimableDisplayCode.NO_MORE_SPECIAL_NFTS_REMAINING.value
                    setEnableButtonClaimNFT(enable = false)
                }
                DigitalAssetNFTClaimableDisplayCode.RESERVED -> {
                    buttonClaimNFT.text = DigitalAssetNFTClaimableDisplayCode.RESERVED.value
                    setEnableButtonClaimNFT(enable = false)
                    // RESERVED arises only when reserved and upgraded are both true, so each pass
                    // through this branch sends both the special and the normal reserve event.
                    if (isUpgraded == true) {
                        AppsflyerManager.onSendEventTracking(
                                context = context,
                                eventName = "NFTdrop_reserve_Special",
                                key = "collection_name",
                                value = DigitalAssetCommonUtils.getNFTDropCollectionName(
                                        NFTDetail = drop
                                )
                        )
                    }
                    if (isReserved == true) {
                        AppsflyerManager.onSendEventTracking(
                                context = context,
                                eventName = "NFTdrop_reserve_Normal",
                                key = "collection_name",
                                value = DigitalAssetCommonUtils.getNFTDropCollectionName(
                                        NFTDetail = drop
                                )
                        )
                    }
                }
                DigitalAssetNFTClaimableDisplayCode.CLAIM_YOUR_SPECIAL_NFT -> {
                    buttonClaimNFT.text =
                            DigitalAssetNFTClaimableDisplayCode.CLAIM_YOUR_SPECIAL_NFT.value
                    setEnableButtonClaimNFT(enable = true)
                    AppsflyerManager.onSendEventTracking(
                            context = context,
                            eventName = "NFTdrop_claim_special",
                            key = "collection_name",
                            value = DigitalAssetCommonUtils.getNFTDropCollectionName(
                                    NFTDetail = drop
                            )
                    )
                }
                DigitalAssetNFTClaimableDisplayCode.CLAIMED -> {
                    buttonClaimNFT.text = DigitalAssetNFTClaimableDisplayCode.CLAIMED.value
                    setEnableButtonClaimNFT(enable = false)
                }
                DigitalAssetNFTClaimableDisplayCode.RESERVATIONS_CLOSED -> {
                    buttonClaimNFT.text =
                            DigitalAssetNFTClaimableDisplayCode.RESERVATIONS_CLOSED.value
                    setEnableButtonClaimNFT(enable = false)
                }
                DigitalAssetNFTClaimableDisplayCode.NO_MORE_SPOTS_REMAINING -> {
                    buttonClaimNFT.text =
                            DigitalAssetNFTClaimableDisplayCode.NO_MORE_SPOTS_REMAINING.value
                    setEnableButtonClaimNFT(enable = false)
                }
                else -> {
                    buttonClaimNFT.visibility = View.GONE
                    setEnableButtonClaimNFT(enable = false)
                }
            }
        }
    }

    /**
     * Gates the actionable codes on time. If any RESERVE stage has started by
     * currentDateTimeServer, the button is enabled and the reserve event may be logged; each stage
     * checked before that one disables it. All other codes are disabled. With an empty stage list
     * the loop never runs, so the state last set by setDisplayNameClaimNFT stays. Example: with
     * stages [CLAIM from 2000, RESERVE from 500] at server time 1000, the first stage disables the
     * button and the second enables it.
     */
    internal fun setStatusButtonClaimNFT(
            currentDateTimeServer: Long,
            drop: NFTDropDetails?
    ) {
        val displayCode = getUserBehaviour(drop = drop)
        val nftDropStages: List<NFTDropStage> = drop?.nftDropStages.orEmpty()
        binding?.run {
            when (displayCode) {
                DigitalAssetNFTClaimableDisplayCode.RESERVE_YOUR_NFT,
                DigitalAssetNFTClaimableDisplayCode.UPGRADE_TO_SPECIAL_NFT,
                DigitalAssetNFTClaimableDisplayCode.CLAIM_YOUR_NFT,
                DigitalAssetNFTClaimableDisplayCode.CLAIM_YOUR_SPECIAL_NFT -> {
                    // The button is only usable once the reserve stage has started
                    for (stage in nftDropStages) {
                        // Same null-date fallback to device local time as in
                        // setEnableTimerCountDownNFT.
                        val nftDropMintReserveDate =
                                stage.fromDate?.let { with(DateTimeExtension) { it.parseFormatReleaseDateNFTDropMint() } }?.time
                                        ?: DateTimeUtils.currentTimestampLocal()
                        if (stage.stageType == DigitalAssetNFTMintStagesType.RESERVE.value &&
                                currentDateTimeServer >= nftDropMintReserveDate
                        ) {
                            setEnableButtonClaimNFT(enable = true)
                            logNFTDropReserveFirebaseEvent(
                                    displayCode = displayCode,
                                    drop = drop
                            )
                            break
                        } else {
                            setEnableButtonClaimNFT(enable = false)
                        }
                    }
                }
                else -> setEnableButtonClaimNFT(enable = false)
            }
        }
    }

    /**
     * Sends NFTdrop_reserve only for RESERVE_YOUR_NFT and clears isLogEventReserve before sending,
     * so later calls on the same fragment instance skip it. A newly created fragment starts with
     * the flag set to true again.
     */
    private fun logNFTDropReserveFirebaseEvent(
            displayCode: DigitalAssetNFTClaimableDisplayCode,
            drop: NFTDropDetails?
    ) {
        if (isLogEventReserve &&
                displayCode == DigitalAssetNFTClaimableDisplayCode.RESERVE_YOUR_NFT
        ) {
            isLogEventReserve = false
            AppsflyerManager.onSendEventTracking(
                    context = context,
                    eventName = "NFTdrop_reserve",
                    key = "collection_name",
                    value = DigitalAssetCommonUtils.getNFTDropCollectionName(
                            NFTDetail = drop
                    )
            )
        }
    }

    /**
     * The visual state from setEnableButton and isClickable are always changed together, so the
     * button's look and its click handling stay in step.
     */
    private fun setEnableButtonClaimNFT(enable: Boolean) {
        binding?.run {
            when {
                enable -> {
                    buttonClaimNFT.setEnableButton(true)
                    buttonClaimNFT.isClickable = true
                }
                else -> {
                    buttonClaimNFT.setEnableButton(false)
                    buttonClaimNFT.isClickable = false
                }
            }
        }
    }

    /**
     * Derives the display code again from the stored drop at tap time. Reserve and upgrade go
     * through postDigitalAssetPreserveNFTDrop, the two claim codes go through
     * claimDigitalAssetNFTDrop, and every other code does nothing. For reserve, missing ids are
     * sent as empty strings, while a claim is skipped when contractId is null. Results come back
     * through the preserve and claim observers set up in initObserver.
     */
    private fun onReservedOrUpgradedOrClaimNFTDrop() {
        val displayCode = getUserBehaviour(nFTDropDetails)
        val contractID = nFTDropDetails?.contractId.orEmpty()
        val dropID = nFTDropDetails?.id.orEmpty()
        when (displayCode) {
            DigitalAssetNFTClaimableDisplayCode.RESERVE_YOUR_NFT,
            DigitalAssetNFTClaimableDisplayCode.UPGRADE_TO_SPECIAL_NFT -> {
                digitalAssetWalletViewModel.postDigitalAssetPreserveNFTDrop(
                        contractAddress = contractID,
                        nftDropId = dropID
                )
            }
            DigitalAssetNFTClaimableDisplayCode.CLAIM_YOUR_NFT,
            DigitalAssetNFTClaimableDisplayCode.CLAIM_YOUR_SPECIAL_NFT -> {
                nFTDropDetails?.contractId?.let {
                    digitalAssetWalletViewModel.claimDigitalAssetNFTDrop(
                            contractAddress = contractID,
                            nftDropId = dropID
                    )
                }
            }
            else -> {}
        }
    }

    /**
     * Posts an empty result under KEY_GO_TO_DIGITAL_ASSET_E_WALLET on the activity's fragment
     * manager, where any listener registered for that key receives it. The cast throws if the
     * fragment is detached or hosted by a different activity.
     */
    internal fun setFragmentResultNFTDropInfo() {
        (activity as MainActivity).supportFragmentManager.setFragmentResult(
                KEY_GO_TO_DIGITAL_ASSET_E_WALLET,
                bundleOf()
        )
    }

    /**
     * The shimmer and the content are never shown together: loading hides the content container,
     * and the end of loading shows it again.
     */
    private fun showShimmer(isShow: Boolean) {
        binding?.run {
            shimmerLayout.setShowShimmer(isShow)
            containerDigitalAssetNFTDropMint.visibility = if (!isShow) View.VISIBLE else View.GONE
        }
    }
}
