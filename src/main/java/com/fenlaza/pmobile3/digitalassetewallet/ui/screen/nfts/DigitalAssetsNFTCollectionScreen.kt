/*
 * Shows one NFT collection passed in through the fragment arguments: a round thumbnail, a label,
 * and a two-column grid of the collection's NFTs. The collection details are requested from the
 * view model in onCreate. Its loading callback toggles a shimmer over the grid, and the result
 * arrives through LiveData that is observed once the view exists and then fills the adapter.
 * Tapping a grid item opens the detail screen with that NFT in a bundle. The binding is set only
 * between onCreateView and onDestroyView, so every view access goes through the nullable binding.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentDigitalAssetslNftCollectionScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.model.DigitalAssetTokenStandard
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTCollection
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTModel
import com.fenlaza.pmobile3.digitalassetewallet.ui.adapter.DigitalAssetsNFTsAdapter
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetCommonUtils
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rcv.GridSpacingItemDecoration
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.extensions.glide.loadCircleImage
import com.fenlaza.pmobile3.ui.common.BaseFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DigitalAssetsNFTCollectionScreen : BaseFragment() {
    private var binding: FragmentDigitalAssetslNftCollectionScreenBinding? = null

    private val digitalAssetWalletViewModel: DigitalAssetWalletViewModel by viewModels()
    /**
     * Read once, on first use. API 33 and later use the typed getParcelable; older versions read
     * it untyped and cast safely. A missing key or a value of another type gives null.
     */
    private val nFTCollection: NFTCollection? by lazy {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(NFT_COLLECTION_MODEL, NFTCollection::class.java)
            } else {
                args.getParcelable<Parcelable>(NFT_COLLECTION_MODEL) as? NFTCollection
            }
        }
    }
    private var nftCollectionAssetId : String? = null
    lateinit var digitalAssetsNFTsAdapter: DigitalAssetsNFTsAdapter

    companion object {
        const val NFT_COLLECTION_MODEL = "nft_collection_model"
        const val SPAN_COUNT = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val assetId = nFTCollection?.assetId
        val address = nFTCollection?.address
        // Runs in onCreate rather than in onViewCreated, so the request is made once per fragment
        // instance and not again when only the view is recreated. A null collection passes null id
        // and address straight through.
        digitalAssetWalletViewModel.getDigitalAssetNFTCollectionDetails(assetId, address) { show ->
            CoroutineScope(Dispatchers.Main).launch {
                showShimmer(show)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentDigitalAssetslNftCollectionScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Must follow initView, because the observer's success branch uses the lateinit adapter,
        // and LiveData can deliver a stored value as soon as observe is called.
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    private fun initView() {
        binding?.circleImageViewNFT?.loadCircleImage(nFTCollection?.thumbnailUri, R.drawable.ic_wallet_place_holder)
        updateCollectionNameNFT1155()
        initDigitalAssetsNFTRecycleView()
    }

    private fun initDigitalAssetsNFTRecycleView() {
        digitalAssetsNFTsAdapter = DigitalAssetsNFTsAdapter()
        // The tapped NFT is passed to the detail screen under the key "nft_model".
        digitalAssetsNFTsAdapter.onClickContent = { nftModel ->
            findNavController().navigateWithAnim(
                R.id.toDigitalAssetsNFTDetailScreen,
                bundleOf("nft_model" to nftModel)
            )
        }
        binding?.rvDigitalAssetsNFTCollection?.apply {
            setHasFixedSize(true)
            // SPAN_COUNT puts two items on each row.
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            addItemDecoration(
                GridSpacingItemDecoration.Builder()
                    .spacing(resources.getDimensionPixelOffset(R.dimen.dp16))
                    .build()
            )
            adapter = digitalAssetsNFTsAdapter
        }
    }

    private fun initObserver() {
        this.nftCollectionAssetId = nFTCollection?.assetId
        digitalAssetWalletViewModel.getNFTCollectionDetailLiveData().observe(viewLifecycleOwner) { resource ->
            resource.handleResult(
                onSuccess = { result ->
                    result?.nftCollection?.let {
                        // Replaces the grid contents on each successful result. A null result or a
                        // null collection leaves the current list as it is.
                        digitalAssetsNFTsAdapter.setList(it.nftList as ArrayList<NFTModel>)
                    }
                }
            )
        }
    }

    private fun initListener() {
        binding?.apply {
            digitalAssetAppBar.onBackButtonClicked = {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }

    private fun showShimmer(show: Boolean) {
        binding?.apply {
            shimmerLayout.setShowShimmer(show)
            // The grid is hidden while the shimmer is shown and is visible again when loading
            // ends.
            rvDigitalAssetsNFTCollection.visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    private fun updateCollectionNameNFT1155() {
        binding?.apply {
            // An unnamed ERC-1155 collection falls back to its shortened address. An empty name
            // with any other token type sets the label to that empty or null name.
            if (nFTCollection?.name.isNullOrEmpty()
                && DigitalAssetTokenStandard.TOKEN_STANDARD_ERC1155.value == nFTCollection?.tokenType
            ) {
                tvNFTCollectionLabel.text = nFTCollection?.address?.let { DigitalAssetCommonUtils.getShortWalletAddressID(it) }
            } else {
                tvNFTCollectionLabel.text = nFTCollection?.name
            }
        }
    }
}
