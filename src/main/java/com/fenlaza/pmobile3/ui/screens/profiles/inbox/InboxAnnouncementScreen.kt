/*
 * Shows the inbox as a pager with one page per product the account can access, plus a general
 * page. loadData asks TradeViewModel for product access and uses its callback to switch between
 * the shimmer and the pager. Each update of mProductAccessLiveData rebuilds the pages and then
 * shows only the tabs for accessible products. Checking a tab moves the pager, and swiping is
 * turned off, so the tabs are the only way to change page.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentInboxMessageScreenBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccessModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel

class InboxAnnouncementScreen : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every use goes through ?. so late
     * callbacks do nothing once the view is gone.
     */
    private var mBinding: FragmentInboxMessageScreenBinding? = null
    private val mTradeViewModel: TradeViewModel by viewModels()

    /**
     * Product keys in first and page fragments in second, kept at matching indexes; both are
     * cleared and refilled on every access update.
     */
    private var mPairProductAndPagers: Pair<ArrayList<Int>, ArrayList<BaseFragment>>? =
        Pair(arrayListOf(), arrayListOf())

    override fun loadData() {
        super.loadData()
        context?.let { context ->
            mTradeViewModel.getProductAccess(context) {
                // The flag true shows the shimmer and hides the pager, and false does the reverse.
                this@InboxAnnouncementScreen.showShimmer(it)
            }
        }
    }

    private fun showShimmer(isShow: Boolean) {
        mBinding?.run {
            shimmerLayoutInbox.setShowShimmer(isShow)
            viewpagerInbox.isVisible = !isShow
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentInboxMessageScreenBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObserver()
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun initListener() {
        setClickAccountListener()
    }

    private fun initObserver() {
        mTradeViewModel.mProductAccessLiveData.observe(viewLifecycleOwner) {
            initViewPager(it)
            initTabAccountProduct()
        }
    }

    private fun setClickAccountListener() {
        // Example: with only st and cfd accessible, the visible tabs are general, st, cfd, so
        // checking cfd gives index 2, which is the cfd page because pages are added in the same
        // order.
        mBinding?.rgGroupProduct?.setOnCheckedChangeListener { group, checkedId ->
            // Page index is the position of the checked tab among visible tabs, -1 when no visible tab has that id
            setCurrentPage(group?.children?.filter { it.isVisible }?.indexOfFirst { it.id == checkedId } ?: 0)
        }
    }

    private fun setCurrentPage(currentPage: Int) {
        mBinding?.viewpagerInbox?.currentItem = currentPage
    }

    private fun initViewPager(productAccess: ProductAccess?) {
        mBinding?.run {
            // Selection goes back to the general tab because the page set may have changed under
            // the old selection.
            rgGroupProduct.check(generalTab.id)
            mPairProductAndPagers?.run {
                first.clear()
                second.clear()
            }
            // Page order is general, st, ut, cfd, ft; the general page, key -2, is always added.
            addTabInbox(true, -2)
            addTabInbox(productAccess?.st?.access, -1)
            addTabInbox(productAccess?.ut?.access, -5)
            addTabInbox(productAccess?.cfd?.access, -3)
            addTabInbox(productAccess?.ft?.access, -4)
            val adapter = ViewPagerAdapter(this@InboxAnnouncementScreen)
            // The list is copied, so clearing mPairProductAndPagers on the next update does not
            // change the adapter's pages.
            adapter.setListFragment(ArrayList(mPairProductAndPagers?.second ?: arrayListOf()))
            viewpagerInbox.setFixedAdapter(adapter)
            // Pages change only through the tab listener, which keeps tab and page in step.
            viewpagerInbox.isUserInputEnabled = false
        }
    }

    private fun initTabAccountProduct() {
        mBinding?.run {
            mTradeViewModel.mProductAccessLiveData.value?.let {
                val tabAccountProduct = listOf(
                    ProductAccessModel().apply { access = true },
                    it.st,
                    it.ut,
                    it.cfd,
                    it.ft
                )
                // Child i takes its visibility from element i, so the layout's tabs must be in the
                // order general, st, ut, cfd, ft, and there must be at most five children, or the
                // lookup goes past the list.
                rgGroupProduct.children.forEachIndexed { index, child ->
                    child.isVisible = tabAccountProduct[index]?.access ==
                            true
                }
            }

        }
    }

    /**
     * Null or false access adds nothing, so that product has neither a key nor a page.
     */
    private fun addTabInbox(isAddSuccess: Boolean?, productKey: Int) {
        if (isAddSuccess == true) {
            mPairProductAndPagers?.run {
                first.add(productKey)
                second.add(InboxStockScreen.newInstance(productKey))
            }
        }
    }
}
