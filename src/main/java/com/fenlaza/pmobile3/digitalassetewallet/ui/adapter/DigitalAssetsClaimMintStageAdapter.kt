/*
 * Renders the stages of an NFT drop as numbered rows, each showing its date range and note, plus a
 * countdown while server time lies inside that stage's window. onBindViewHolder reads
 * currentDateTimeServer and nftDropDetails at bind time, so the owner should set them before
 * calling setList. setList replaces the list and rebinds every row, and a later change to those
 * fields affects only rows bound afterwards. The stage type selects the labels and decides whether
 * a finished-stage image replaces the row number. Row taps and countdown completion are reported
 * through the two callback properties.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.ItemDigitalAssetsClaimMintStageBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetNFTMintStagesType
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropDetails
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropStage
import com.fenlaza.pmobile3.digitalassetewallet.util.DateTimeUtils
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.DateTimeExtension.formatDateTimeString
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.DateTimeExtension.parseFormatReleaseDateNFTDropMint
import android.view.LayoutInflater

class DigitalAssetsClaimMintStageAdapter : RecyclerView.Adapter<DigitalAssetsClaimMintStageAdapter.DigitalAssetsClaimMintStageViewHolder>() {

    inner class DigitalAssetsClaimMintStageViewHolder(val binding: ItemDigitalAssetsClaimMintStageBinding) : RecyclerView.ViewHolder(binding.root)


    var onClickContent: (NFTDropStage) -> Unit = {}
    var onCountDownTimerMintStagesComplete: () -> Unit = {}
    /**
     * Compared directly with Date.time values, so it must be in epoch milliseconds. With the
     * default 0, no countdown starts and every row shows its number.
     */
    var currentDateTimeServer: Long = 0L
    var nftDropDetails: NFTDropDetails? = null


    /**
     * Holds the caller's own list reference, not a copy.
     */
    private var listNFTDropClaimMintStage: ArrayList<NFTDropStage> =
        ArrayList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DigitalAssetsClaimMintStageViewHolder {
        return DigitalAssetsClaimMintStageViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_digital_assets_claim_mint_stage,
                parent,
                false
            )
        )

    }

    override fun onBindViewHolder(holder: DigitalAssetsClaimMintStageViewHolder, position: Int) {

        val nftDropStage = listNFTDropClaimMintStage[position]

        with(holder.binding) {

            tvPhaseStatus.text = root.context.getString(
                R.string.digitalAssetNFTDropStateTime,
                nftDropStage.fromDate?.formatDateTimeString(),
                nftDropStage.toDate?.formatDateTimeString()
            )

            tvDescription.text = nftDropStage.note

            // The count is one-based, so the row at position 0 shows "1".
            tvCountNumber.text = (position.plus(1)).toString()

            // A missing or unparsable date falls back to DateTimeUtils.currentTimestampLocal().
            val fromDate =
                nftDropStage.fromDate?.parseFormatReleaseDateNFTDropMint()?.time
                    ?: DateTimeUtils.currentTimestampLocal()

            val toDate =
                nftDropStage.toDate?.parseFormatReleaseDateNFTDropMint()?.time
                    ?: DateTimeUtils.currentTimestampLocal()


            // The window excludes both ends. With fromDate 1000, toDate 5000 and server time 3000,
            // the check is 1001 <= 3000 and 3000 < 5000, so the countdown shows. At server time
            // 1000 or 5000 it is hidden.
            if (fromDate + 1 <= currentDateTimeServer && currentDateTimeServer < toDate) {
                containerNFTCountDownTimerStages.isVisible = true
                viewNFTCountdownTimerStages.currentTime = currentDateTimeServer
                viewNFTCountdownTimerStages.expiredTime = toDate
                viewNFTCountdownTimerStages.countDownStart()
                // Hides this row's countdown and notifies the owner, who can refresh the rows
                // through setList.
                viewNFTCountdownTimerStages.onCountDownTimerComplete = {
                    containerNFTCountDownTimerStages.isVisible = false
                    onCountDownTimerMintStagesComplete.invoke()
                }
            } else {
                containerNFTCountDownTimerStages.isVisible = false
            }

            // The stage type is matched against the enum's value field. Other values set none of
            // the views in this block.
            when (nftDropStage.stageType) {
                DigitalAssetNFTMintStagesType.RESERVE.value -> {
                    tvPhaseName.text = root.context.getString(R.string.tvDigitalAssetClaimStagesPhaseReserve)

                    tvCountDownTimerStagesLabel.text = root.context.getString(R.string.tvDigitalAssetReservationStagesLabel)

                    // Mirrors the countdown, so the remaining-eligibility box appears only while a
                    // reserve stage is running.
                    containerPoPRemaining.isVisible =
                        containerNFTCountDownTimerStages.isVisible

                    // When nftDropDetails is null, the eligibility texts are not set in this bind.
                    nftDropDetails?.let {
                        tvTotalBasicEligibilityValue.text = it.totalBasicEligibilityLeft
                        tvTotalBonusEligibilityValue.text = it.totalBonusEligibilityLeft
                    }

                    // Uses a strict comparison, so at server time equal to toDate the number is
                    // still shown rather than the finished image.
                    if (currentDateTimeServer > toDate) {
                        imgMintStage.isVisible = true
                        tvCountNumber.isVisible = false
                    } else {
                        imgMintStage.isVisible = false
                        tvCountNumber.isVisible = true
                    }

                }
                DigitalAssetNFTMintStagesType.CLAIM.value -> {
                    tvPhaseName.text = root.context.getString(R.string.tvDigitalAssetClaimStagesPhaseClaim)

                    tvCountDownTimerStagesLabel.text = root.context.getString(R.string.tvDigitalAssetClaimStagesLabel)

                    containerPoPRemaining.isVisible = false

                    if (currentDateTimeServer > toDate) {
                        imgMintStage.isVisible = true
                        tvCountNumber.isVisible = false
                    } else {
                        imgMintStage.isVisible = false
                        tvCountNumber.isVisible = true
                    }
                }
            }

            // Reports the stage bound to this row, and each rebind replaces the listener.
            holder.itemView.setOnClickListener { onClickContent.invoke(nftDropStage) }
        }
    }

    override fun getItemCount(): Int {
        return listNFTDropClaimMintStage.size
    }

    /**
     * notifyDataSetChanged rebinds every row, which also restarts any active countdowns from
     * currentDateTimeServer.
     */
    fun setList(arrayList: ArrayList<NFTDropStage>) {
        listNFTDropClaimMintStage = arrayList
        notifyDataSetChanged()
    }
}
