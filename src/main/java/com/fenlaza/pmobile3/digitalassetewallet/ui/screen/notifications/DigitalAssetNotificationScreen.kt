/*
 * Shows a paged list of digital asset notifications, loading page 1 through loadData and later
 * pages when the adapter asks for more. Each request goes to DigitalAssetWalletViewModel, and its
 * LiveData result either appends items to the adapter or resets it. A loading callback covers the
 * list with a shimmer, but only for the first page. Tapping an item opens a detail screen with the
 * item and its position, and a fragment result carrying that position lets the adapter update the
 * matching row.
 */
package com.fenlaza.pmobile3.digitalassetewallet.ui.screen.notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.app.MainActivity
import com.fenlaza.pmobile3.databinding.FragmentDigitalAssetNotificationScreenBinding
import com.fenlaza.pmobile3.digitalassetewallet.ui.adapter.DigitalAssetsNotificationAdapter
import com.fenlaza.pmobile3.digitalassetewallet.ui.screen.dialog.DigitalAssetDisclaimerBottomSheetDialog
import com.fenlaza.pmobile3.digitalassetewallet.util.DigitalAssetKeyResultListenerFragment.KEY_DIGITAL_ASSET_NOTIFICATION_READ_POSITION
import com.fenlaza.pmobile3.digitalassetewallet.viewmodels.DigitalAssetWalletViewModel
import com.fenlaza.pmobile3.extensions.loading.isFirstPage
import com.fenlaza.pmobile3.extensions.navigateWithAnim
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.ui.screens.base.BaseCacheFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DigitalAssetNotificationScreen :
    BaseCacheFragment<FragmentDigitalAssetNotificationScreenBinding>() {

    /**
     * Built in initView and reached only through safe calls, so load results or fragment results
     * that arrive before it exists are ignored.
     */
    private var digitalAssetsNotificationAdapter: DigitalAssetsNotificationAdapter? = null
    private val digitalAssetWalletViewModel by viewModels<DigitalAssetWalletViewModel>()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentDigitalAssetNotificationScreenBinding {
        return FragmentDigitalAssetNotificationScreenBinding.inflate(inflater)
    }

    override fun onViewInitialized(
        view: View,
        savedInstanceState: Bundle?,
        isViewCreated: Boolean
    ) {
        // Adapter and observer are built only when isViewCreated is false, so a reused view keeps
        // its adapter and no second observer is added to the LiveData.
        if (!isViewCreated) {
            initView()
            initObserver()
        }
        initListener()
        // Registered on every call because the listener is bound to viewLifecycleOwner and ends
        // with each view.
        registerListenerFragmentResult()
    }

    override fun loadData() {
        super.loadData()
        getDigitalAssetNotification(1)
    }

    private fun initView() {
        initDigitalAssetsNotificationRecycleView()
    }

    private fun initObserver() {
        digitalAssetWalletViewModel.getDigitalAssetNotificationLiveData().observe(this) {
            it.handleResultLoadMore(
                onAddMoreData = { response ->
                    val notifications = response?.data?.notifications ?: arrayListOf()
                    digitalAssetsNotificationAdapter?.addMoreItems(list = notifications.filterNotNull())
                }, onResetData = {
                    digitalAssetsNotificationAdapter?.resetItems()
                }
            )
        }
    }

    private fun initListener() {
        mBinding?.tvDisclaimer?.setOnClickListener {
            val dialog = DigitalAssetDisclaimerBottomSheetDialog()
            dialog.showDialog(childFragmentManager)
        }
    }

    private fun initDigitalAssetsNotificationRecycleView() {
        val layoutManager = LinearLayoutManager(context)

        digitalAssetsNotificationAdapter = DigitalAssetsNotificationAdapter(layoutManager)

        // The adapter passes the last loaded page, so after page 1 the next request is for page 2.
        digitalAssetsNotificationAdapter?.onLoadMore = { currentPage ->
            getDigitalAssetNotification(currentPage + 1)
        }

        // The position key here is the same key read back in registerListenerFragmentResult.
        digitalAssetsNotificationAdapter?.onClickContent = { position, notificationModel ->
            findNavController().navigateWithAnim(
                R.id.toDigitalAssetNotificationDetailScreen,
                bundleOf(
                    "digital_asset_notification_model" to notificationModel,
                    "digital_asset_notification_position" to position
                )
            )
        }


        mBinding?.rvDigitalAssetNotification?.apply {
            this.layoutManager = layoutManager
            digitalAssetsNotificationAdapter?.let { addOnScrollListener(it.scrollListener) }
            // The scroll listener drives onLoadMore, and the RecyclerView gets the adapter as
            // returned by attachLoading rather than the bare adapter.
            adapter = digitalAssetsNotificationAdapter?.attachLoading()
        }
    }

    private fun getDigitalAssetNotification(currentPage: Int) {
        digitalAssetWalletViewModel.getDigitalAssetNotification(currentPage) { isLoading ->
            CoroutineScope(Dispatchers.Main).launch {
                // The shimmer shows only while page 1 loads, so loading page 3 leaves the list
                // visible.
                showShimmer(isShow = isLoading and currentPage.isFirstPage())
            }
        }
    }

    private fun registerListenerFragmentResult() {
        (activity as MainActivity).supportFragmentManager.setFragmentResultListener(
            KEY_DIGITAL_ASSET_NOTIFICATION_READ_POSITION,
            viewLifecycleOwner
        ) { _, bundle ->
            val position = bundle.getInt("digital_asset_notification_position")
            digitalAssetsNotificationAdapter?.updateItem(position = position)
        }
    }

    private fun showShimmer(isShow: Boolean) {
        mBinding?.shimmerLayout?.setShowShimmer(isShow)
        // The list is hidden while the shimmer shows and visible otherwise.
        mBinding?.rvDigitalAssetNotification?.visibility = if (!isShow) View.VISIBLE else View.GONE
    }

}
