/*
 * Shows two grid lists, NFT collections the user owns and NFT drop collections, filled from a view
 * model scoped to this fragment. loadDataApi starts the fetch in onCreate, and its callback
 * switches a shimmer placeholder on and off. Results arrive through LiveData observed with the
 * view lifecycle; they fill the adapters, show or hide each section and set the total owned count.
 * Tapping an item navigates with the tapped model in a bundle, and tapping a header collapses or
 * expands that list. Any fragment result under KEY_GO_TO_DIGITAL_ASSET_E_WALLET on the activity's
 * fragment manager triggers a reload.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.nfts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.appsflyer.AppsFlyerValue
import com.fenlaza.pmobile3.databinding.FragmentDigitalAssetslNftsWalletScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.NFTCollection
import com.fenlaza.pmobile3.digitalassetewallet.data.remote.response.nft.drops.NFTDropCollection
import com.fenlaza.pmobile3.digitalassetewallet.ui.adapter.DigitalAssetsNFTDropCollectionAdapter
import com.fenlaza.pmobile3.digitalassetewallet.ui.adapter.DigitalAssetsNFTsCollectionAdapter
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetKeyResultListenerFragment.KEY_GO_TO_DIGITAL_ASSET_E_WALLET
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.setAnimationCollapse
import com.fenlaza.pmobile3.digitalassetewallet.util.extensions.setAnimationExpand
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.rcv.GridSpacingItemDecoration
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.appsflyer.AppsflyerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DigitalAssetsNFTsWalletScreen : BaseFragment() {

    /**
     * Created in initView; setDataNFTCollection and setDataNFTDropCollection read these lateinit
     * adapters, so they must exist before any observer delivers data.
     */
    private lateinit var digitalAssetsNFTsCollectionAdapter: DigitalAssetsNFTsCollectionAdapter
    private lateinit var digitalAssetsNFTDropsCollectionAdapter: DigitalAssetsNFTDropCollectionAdapter

    /**
     * Scoped to this fragment, so fetched data outlives view recreation but not the fragment
     * itself; the analytics view model is shared with the activity.
     */
    private val digitalAssetWalletViewModel: DigitalAssetWalletViewModel by viewModels()
    private val appsflyerViewModel: AppsflyerViewModel by activityViewModels()

    /**
     * Nullable because the view can be destroyed while the fragment stays alive on the back stack,
     * so every view access goes through a safe call.
     */
    var binding : FragmentDigitalAssetslNftsWalletScreenBinding? = null

    companion object {
        /**
         * Column count used by both grids.
         */
        const val SPAN_COUNT = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fetching here rather than in onViewCreated means a view recreated from the back stack
        // does not refetch; the observers receive the latest LiveData values again instead.
        loadDataApi()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentDigitalAssetslNftsWalletScreenBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        initListener()
        // initView must run before initObserver so the adapters exist when data is delivered.
        registerListenerFragmentResult()
    }

    override fun onResume() {
        super.onResume()
        // Analytics data is cleared only when the stored screen name matches the NFT main screen
        // value; any other screen name is left untouched.
        if (appsflyerViewModel.onGetScreenName() == AppsFlyerValue.DIGITAL_ASSET_MAIN_NFT.value)
            appsflyerViewModel.onClearData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views; callbacks that arrive later see null and do nothing.
        binding = null
    }

    private fun initView() {
        initNFTsCollectionsRecycleView()
        initNFTDropsCollectionsRecycleView()
    }

    private fun initNFTsCollectionsRecycleView() {
        digitalAssetsNFTsCollectionAdapter = DigitalAssetsNFTsCollectionAdapter()
        // The tapped collection goes under the "nft_collection_model" key, which the destination
        // screen must read with the same key.
        digitalAssetsNFTsCollectionAdapter.onClickContent = {
            findNavController().navigateWithAnim(
                R.id.toDigitalAssetsNFTCollectionScreen,
                bundleOf("nft_collection_model" to it)
            )
        }
        binding?.rvDigitalAssetsNFTs?.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            addItemDecoration(
                GridSpacingItemDecoration.Builder()
                    .spacing(resources.getDimensionPixelOffset(R.dimen.dp16))
                    .build()
            )
            adapter = digitalAssetsNFTsCollectionAdapter
        }
    }

    private fun initNFTDropsCollectionsRecycleView() {
        digitalAssetsNFTDropsCollectionAdapter = DigitalAssetsNFTDropCollectionAdapter()
        // Same pattern as the owned list, but with the "nft_drop_collection" key and the drop
        // screen destination.
        digitalAssetsNFTDropsCollectionAdapter.onClickContent = {
            findNavController().navigateWithAnim(
                R.id.toDigitalAssetsNFTDropScreen,
                bundleOf("nft_drop_collection" to it)
            )
        }
        binding?.rvDigitalAssetsNFTsDrops?.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(context, SPAN_COUNT)
            addItemDecoration(
                GridSpacingItemDecoration.Builder()
                    .spacing(resources.getDimensionPixelOffset(R.dimen.dp16))
                    .build()
            )
            adapter = digitalAssetsNFTDropsCollectionAdapter
        }
    }

    private fun initObserver() {
        digitalAssetWalletViewModel.getDigitalAssetsLiveData().observe(viewLifecycleOwner) {
            it.handleResult { dataSource ->
                val nftCollectionList = dataSource?.walletDetails?.nftCollectionList
                setDataNFTCollection(nftCollectionList = nftCollectionList)
                // The count shown is the sum of ownedNFTs over all collections, computed by
                // getTotalMyNFT.
                binding?.tvYouOwnValue?.text = getString(R.string.tvYouOwnValue, getTotalMyNFT(nftCollectionList))
            }
        }

        digitalAssetWalletViewModel.getNFTDropCollectionLiveData().observe(viewLifecycleOwner) {
            it.handleResult { dataSource ->
                val nftDropCollections = dataSource?.nftDropCollections
                setDataNFTDropCollection(nftDropCollections = nftDropCollections)
            }
        }

        // This empty-state view is driven by its own LiveData, separate from the section hiding
        // done in setDataNFTCollection.
        digitalAssetWalletViewModel.getNoDataNFTCollection().observe(viewLifecycleOwner) {
            binding?.containerNoDataNFTs?.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun initListener() {
        onExpandHeaderMyNFT()
        onExpandHeaderNFTsDrops()
    }

    private fun onExpandHeaderMyNFT() {
        // The flag is captured by the click closure and starts true, meaning expanded; the first
        // tap collapses the list and shows ic_expand_more. It is not saved, so it resets to true
        // whenever the view is recreated.
        var expandMyNFT = true
        binding?.headerMyNFTs?.setOnClickListener {
            expandMyNFT = !expandMyNFT
            if (expandMyNFT) binding?.rvDigitalAssetsNFTs?.setAnimationExpand()
            else binding?.rvDigitalAssetsNFTs?.setAnimationCollapse()
            binding?.imgExpandMyNFTs?.setImageDrawable(
                context?.let { ctx ->
                    ContextCompat.getDrawable(
                        ctx,
                        if (expandMyNFT) R.drawable.ic_expand_less else R.drawable.ic_expand_more
                    )
                }
            )
        }
    }

    private fun onExpandHeaderNFTsDrops() {
        // Same toggle as the owned list, with independent state for the drops section.
        var expandNFTsDrops = true
        binding?.headerNFTsDrops?.setOnClickListener {
            expandNFTsDrops = !expandNFTsDrops
            if (expandNFTsDrops) binding?.rvDigitalAssetsNFTsDrops?.setAnimationExpand()
            else binding?.rvDigitalAssetsNFTsDrops?.setAnimationCollapse()
            binding?.imgExpandNFTsDrops?.setImageDrawable(
                context?.let { ctx ->
                    ContextCompat.getDrawable(
                        ctx,
                        if (expandNFTsDrops) R.drawable.ic_expand_less else R.drawable.ic_expand_more
                    )
                }
            )
        }
    }

    private fun setDataNFTCollection(nftCollectionList: List<NFTCollection>? = null) {
        binding?.run {
            // A null or empty list hides the whole section without calling setList, so the adapter
            // keeps whatever items it held before.
            if (nftCollectionList.isNullOrEmpty())
                containerMyNFTs.visibility = View.GONE
            else {
                containerMyNFTs.visibility = View.VISIBLE
                digitalAssetsNFTsCollectionAdapter.setList(nftCollectionList as ArrayList<NFTCollection>)
            }
        }
    }

    private fun setDataNFTDropCollection(nftDropCollections: List<NFTDropCollection>? = null) {
        binding?.run {
            // Same rule as the owned list: a null or empty list hides the section and leaves the
            // adapter unchanged.
            if (nftDropCollections.isNullOrEmpty())
                containerNFTsDrops.visibility = View.GONE
            else {
                containerNFTsDrops.visibility = View.VISIBLE
                digitalAssetsNFTDropsCollectionAdapter.setList(nftDropCollections as ArrayList<NFTDropCollection>)
            }
        }
    }

    /**
     * A null ownedNFTs counts as zero, so values 3, null and 5 give 8; a null list gives 0.
     */
    private fun getTotalMyNFT(
        nftCollectionList: List<NFTCollection>?
    ) = nftCollectionList?.sumOf { it.ownedNFTs ?: 0 } ?: 0

    /**
     * The listener is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
     * The result bundle is ignored, and any result under this key reloads the data.
     */
    private fun registerListenerFragmentResult() {
        (activity as MainActivity)
            .supportFragmentManager
            .setFragmentResultListener(
                KEY_GO_TO_DIGITAL_ASSET_E_WALLET,
                viewLifecycleOwner
            ) { _, _ -> loadDataApi() }
    }

    /**
     * The shimmer and the content container are mutually exclusive: true shows the shimmer and
     * hides the content, false does the reverse.
     */
    private fun showShimmer(isShow: Boolean) = binding?.run {
        shimmerLayout.setShowShimmer(isShow)
        containerDigitalAssetNFTWallet.visibility = if (isShow) View.GONE else View.VISIBLE
    }

    fun loadDataApi() {
        digitalAssetWalletViewModel.fetchDataNFTCollection {
            // The view updates are dispatched to the main thread, whatever thread the view model
            // invokes the callback from.
            CoroutineScope(Dispatchers.Main).launch {
                showShimmer(it)
            }
        }
    }
}
