/*
 * Shows the inbox as a pager with one page per message type that InboxViewModel loads. loadData
 * starts the request and switches between the shimmer and the pager through its callback. Each
 * update of mMessageTypeLiveData builds one page per type and then names and shows the matching
 * tabs, hiding the rest. Swiping is off, so checking a tab is the only way to change page.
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
import com.fenlaza.pmobile3.model.MessageTypeItemModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.viewmodels.profile.alerts.InboxViewModel

class InboxLatestUpdatesScreen : BaseFragment() {
    private var mBinding: FragmentInboxMessageScreenBinding? = null
    private val mInboxViewModel: InboxViewModel by viewModels()

    override fun loadData() {
        super.loadData()
        activity?.let { activity ->
            mInboxViewModel.getMessageType(activity, false) {
                this@InboxLatestUpdatesScreen.showShimmer(it)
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

    private fun initListener() {
        setClickAccountListener()
    }

    private fun setClickAccountListener() {
        mBinding?.rgGroupProduct?.setOnCheckedChangeListener { group, checkedId ->
            // Page index is the position of the checked tab, -1 when no tab has that id
            setCurrentPage(group?.children?.indexOfFirst { it.id == checkedId } ?: 0)
        }
    }

    private fun setCurrentPage(currentPage: Int) {
        mBinding?.viewpagerInbox?.currentItem = currentPage
    }

    private fun initObserver() {
        mInboxViewModel.mMessageTypeLiveData.observe(viewLifecycleOwner) {
            // A null response or null type list becomes an empty list, which gives a pager with no
            // pages.
            initViewPager(ArrayList<MessageTypeItemModel>(it?.messagesTypes ?: emptyList()))
            initTabAccountProduct()
        }
    }

    private fun initViewPager(listMessageType: ArrayList<MessageTypeItemModel>) {
        mBinding?.run {
            val adapter = ViewPagerAdapter(this@InboxLatestUpdatesScreen)
            // Each page is an InboxStockScreen keyed by the type's messageTypeID, in the order the
            // types arrive.
            adapter.setListFragment(ArrayList<BaseFragment>(listMessageType.map {
                InboxStockScreen.newInstance(it.messageTypeID)
            }))
            viewpagerInbox.setFixedAdapter(adapter)
            viewpagerInbox.isUserInputEnabled = false
        }
    }

    private fun initTabAccountProduct() {
        mBinding?.run {
            mInboxViewModel.mMessageTypeLiveData.value?.messagesTypes?.let { pair ->
                rgGroupProduct.check(generalTab.id)
                // Example: with three types and five children, the first three are shown with the
                // type names and the last two are hidden. A sixth type would still get a page but
                // no tab to reach it.
                rgGroupProduct.children.forEachIndexed { index, child ->
                    if (index < pair.size) {
                        child.isVisible = true
                        (child as? CustomMaterialToggleButton)?.text =
                            pair[index].messageTypeName
                    } else {
                        child.isVisible = false
                    }
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive by the fragment.
        mBinding = null
    }
}
