/*
 * Shows one NFT drop: its release date and time, supply figures whose labels depend on the token
 * standard, expandable eligibility and footnote texts, and a list of mint stages with countdowns.
 * All data comes from a view model shared with the parent fragment. The drop-details LiveData
 * fills the views and the stage adapter, a server-time StateFlow refreshes the adapter on each
 * emission, and the loading LiveData swaps a shimmer for the content. onViewCreated must build the
 * adapter before the observers are registered, because their callbacks write to it.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts.drops

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentDigitalAssetsNftDropDetailsScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetTokenStandard
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropDetails
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropStage
import com.fenlaza.pmobile3.digitalassetewallet.ui.adapter.DigitalAssetsClaimMintStageAdapter
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.DateTimeExtension.formatDateString
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.DateTimeExtension.formatTimeString
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.common.BaseFragment
import kotlinx.coroutines.launch

class DigitalAssetsNFTDropDetailsScreen() : BaseFragment() {

    private var binding: FragmentDigitalAssetsNftDropDetailsScreenBinding? = null
    /**
     * Scoped to the parent fragment, so this screen shares one view model instance with the
     * parent, including its loaded data and its server-time counter.
     */
    private val digitalAssetWalletViewModel: DigitalAssetWalletViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Assigned in initClaimMintStagesRecyclerView, which runs before initObserver; an observer
     * callback that reached it first would throw because it is lateinit.
     */
    lateinit var digitalAssetsClaimMintStageAdapter: DigitalAssetsClaimMintStageAdapter
    /**
     * Holds the last drop payload from the details observer; it stays null if the response carried
     * no nftDropCollections.
     */
    var nFTDropDetails: NFTDropDetails? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentDigitalAssetsNftDropDetailsScreenBinding.inflate(inflater)
        // The binding is nulled in onDestroyView while the fragment itself may live on, so later
        // code reaches views through this nullable field and stops when it is gone.
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first because it creates the adapter that initObserver's callbacks
        // update.
        initView()
        initObserver()
        initListener()
    }

    private fun initView() {
        initClaimMintStagesRecyclerView()
    }

    private fun initListener() {
    }

    private fun initObserver() {
        // Bound to the view lifecycle, so a recreated view observes again, receives the latest
        // value and rebuilds the screen.
        digitalAssetWalletViewModel.getNFTDropDetailsLiveData().observe(this.viewLifecycleOwner) {
            it.handleResult { nFTDropDetailsResponse ->
                nFTDropDetails = nFTDropDetailsResponse?.nftDropCollections
                // The adapter keeps its own reference to the drop details alongside the stage list
                // it gets from initData.
                digitalAssetsClaimMintStageAdapter.nftDropDetails =
                    nFTDropDetailsResponse?.nftDropCollections
                initData(nFTDropDetails)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, stops when it drops
            // below, and restarts when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                digitalAssetWalletViewModel.counterCurrentDateTimeServerStateFlow.collect {
                    // Null emissions are ignored, so the adapter keeps its last server time until
                    // a real value arrives.
                    if (it != null) {
                        digitalAssetsClaimMintStageAdapter.currentDateTimeServer = it
                        // The whole list is rebound on every emission so that each stage row can
                        // work out its countdown from the new server time.
                        digitalAssetsClaimMintStageAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
        digitalAssetWalletViewModel.isLoadingLiveData.observe(this.viewLifecycleOwner) {
            showShimmer(it)
        }
    }


    private fun initClaimMintStagesRecyclerView() {
        digitalAssetsClaimMintStageAdapter = DigitalAssetsClaimMintStageAdapter().apply {
            // When the adapter reports that its countdowns are done, the shared server-time
            // counter is cancelled, which ends the emissions collected in initObserver.
            onCountDownTimerMintStagesComplete = {
                digitalAssetWalletViewModel.cancelCounterDateTimeServer()
            }
        }
        binding?.rcvClaimMintStages?.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = digitalAssetsClaimMintStageAdapter
        }
    }

    private fun showShimmer(showShimmer: Boolean) {
        val binding = this.binding ?: return
        binding.shimmerLayout.setShowShimmer(showShimmer)
        // The shimmer and the content are never shown together: true hides the content with GONE,
        // and false shows it again.
        binding.containerDigitalAssetNFTDropDetails.visibility =
            if (showShimmer) View.GONE else View.VISIBLE
    }

    /**
     * Each call rewrites every bound view, so passing null blanks the date and time and falls into
     * the non-ERC721 layout with empty values.
     */
    fun initData(nFTDropDetails: NFTDropDetails?) {
        val binding = this.binding ?: return

        binding.tvReleaseDate.text = nFTDropDetails?.releasedDate?.formatDateString()
        binding.tvReleaseTime.text = nFTDropDetails?.releasedDate?.formatTimeString()

        // An ERC721 drop uses two rows, item count and chain, and hides the third. Any other
        // standard, including null details, uses three rows: total supply, unique items and chain.
        if (nFTDropDetails?.tokenStandard == DigitalAssetTokenStandard.TOKEN_STANDARD_ERC721.value) {
            binding.apply {
                tvItemValueLabel1.text = root.context.getString(R.string.digitalAssetNFTItemsLabel)
                // Because the equality check passed, the compiler treats nFTDropDetails as
                // non-null here.
                tvItemValue1.text = nFTDropDetails.totalSupplied
                tvItemValueLabel2.text = root.context.getString(R.string.chain)
                tvItemValue2.text = nFTDropDetails.chainName
                tvItemValueLabel3.visibility = View.GONE
                tvItemValue3.visibility = View.GONE
            }
        } else {
            binding.apply {
                tvItemValueLabel1.text = root.context.getString(R.string.tvTotalSupplyLabel)
                tvItemValue1.text = nFTDropDetails?.totalSupplied
                tvItemValueLabel2.text =
                    root.context.getString(R.string.digitalAssetUniqueItemsLabel)
                tvItemValue2.text = nFTDropDetails?.uniqueItemCount
                tvItemValueLabel3.visibility = View.VISIBLE
                tvItemValue3.visibility = View.VISIBLE
                tvItemValueLabel3.text = root.context.getString(R.string.chain)
                tvItemValue3.text = nFTDropDetails?.chainName
            }
        }

        // Null or empty text hides both the label and the body. Otherwise both are shown, and the
        // body gets read-more and view-less labels and icons with a limit of 6 lines.
        if (nFTDropDetails?.eligibilityRequirement.isNullOrEmpty()) {
            binding.tvEligibilityRequirementsLabel.visibility = View.GONE
            binding.tvEligibilityRequirements.visibility = View.GONE
        } else {
            binding.tvEligibilityRequirementsLabel.visibility = View.VISIBLE
            binding.tvEligibilityRequirements.visibility = View.VISIBLE
            binding.tvEligibilityRequirements.setContent(
                content = nFTDropDetails?.eligibilityRequirement ?: "",
                getString(R.string.digitalAssetReadMore),
                getString(R.string.digitalAssetViewLess),
                functionalTextColor = R.color.colorHighLight,
                readmoreIcon = R.drawable.ic_digital_asset_read_more,
                viewlessIcon = R.drawable.ic_digital_asset_view_less,
                limitLine = 6
            )
        }
        // Follows the same rules as the regular eligibility block, applied to the special
        // requirement text.
        if (nFTDropDetails?.specialEligibilityRequirement.isNullOrEmpty()) {
            binding.tvSpecialEligibilityRequirementsLabel.visibility = View.GONE
            binding.tvSpecialEligibilityRequirements.visibility = View.GONE
        } else {
            binding.tvSpecialEligibilityRequirementsLabel.visibility = View.VISIBLE
            binding.tvSpecialEligibilityRequirements.visibility = View.VISIBLE
            binding.tvSpecialEligibilityRequirements.setContent(
                content = nFTDropDetails?.specialEligibilityRequirement ?: "",
                getString(R.string.digitalAssetReadMore),
                getString(R.string.digitalAssetViewLess),
                functionalTextColor = R.color.colorHighLight,
                readmoreIcon = R.drawable.ic_digital_asset_read_more,
                viewlessIcon = R.drawable.ic_digital_asset_view_less,
                limitLine = 6
            )
        }
        // The stage list is replaced only when details exist, so a null payload leaves the
        // previous stages in the adapter.
        if (nFTDropDetails != null) {
            digitalAssetsClaimMintStageAdapter.setList(nFTDropDetails.nftDropStages as ArrayList<NFTDropStage>)
        }

        // Footnotes use a single view for both label and content, so only that view is hidden or
        // shown.
        if (nFTDropDetails?.footNotes.isNullOrEmpty()) {
            binding.tvNoteNFTDropDetailLabel.visibility = View.GONE
        } else {
            binding.tvNoteNFTDropDetailLabel.visibility = View.VISIBLE
            binding.tvNoteNFTDropDetailLabel.setContent(
                content = nFTDropDetails?.footNotes ?: "",
                getString(R.string.digitalAssetReadMore),
                getString(R.string.digitalAssetViewLess),
                functionalTextColor = R.color.colorHighLight,
                readmoreIcon = R.drawable.ic_digital_asset_read_more,
                viewlessIcon = R.drawable.ic_digital_asset_view_less,
                limitLine = 6
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed views; showShimmer and initData check for null and
        // do nothing after this.
        binding = null
    }
}
