/*
 * Shows alert tabs for each account product the user can access, using product access fetched
 * through TradeViewModel. Each emission of that LiveData rebuilds a fixed, non-swipeable pager
 * with one AlertAccountTabScreen per accessible product, in the order ST, UT, CFD, FT. It then
 * shows the matching toggle buttons and re-selects a tab. Picking a toggle moves the pager to the
 * page at that toggle's position among the visible toggles, so the layout's toggle order must
 * match the pager order.
 */
package com.fenlaza.pmobile3.ui.screens.profiles.alerts.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.constant.TypeAlertAccount
import com.fenlaza.pmobile3.databinding.FragmentAlertAccountBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.extensions.setShowShimmer
import com.fenlaza.pmobile3.model.responseapimodel.ProductAccess
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.SingleSelectToggleGroup
import com.fenlaza.pmobile3.viewmodels.MainViewModel
import com.fenlaza.pmobile3.viewmodels.trade.TradeViewModel

class AlertAccountScreen(private var productType: String? = null) : BaseFragment() {
    private var mBinding: FragmentAlertAccountBinding? = null
    /**
     * Index among visible tabs and pager pages, not among all toggles; it is kept across rebuilds
     * so the same position stays selected.
     */
    var posTabSelected = DEFAULT_TAB_INDEX
    private var mListChildFragment: Pair<ArrayList<String>, ArrayList<BaseFragment>>? = null
    private val mTradeViewModel by viewModels<TradeViewModel>()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Set right after the initial request in onViewCreated and cleared in onPause, so the first
     * onRefreshDataWhenResume after view creation skips a duplicate fetch.
     */
    private var isFirstCallProductAccess = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentAlertAccountBinding.inflate(inflater)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getProductAccess(true)
        isFirstCallProductAccess = true
        initObserver()
        initListener()
    }

    private fun initListener() {
        setClickAccountListener()
    }

    private fun setClickAccountListener() {
        mBinding?.apply {
            rgGroupProduct.setOnCheckedChangeListener(object :
                SingleSelectToggleGroup.OnCheckedChangeListener {
                // The index counts only visible toggles, because hidden toggles have no pager
                // page.
                override fun onCheckedChanged(group: SingleSelectToggleGroup?, checkedId: Int) {
                    group?.children?.map {
                        it.id == checkedId
                    }

                    group?.children?.filter { it.isVisible }?.indexOfFirst { it.id == checkedId }?.let {
                        vpProductType.setCurrentItem(it, false)
                        posTabSelected = it
                    }
                }
            })
        }
    }

    private fun initObserver() {
        mTradeViewModel.mProductAccessLiveData.observe(viewLifecycleOwner) {
            // Stored on the activity-scoped view model; once true, onRefreshDataWhenResume stops
            // refetching access.
            mainViewModel.isCFDActivation =
                (it.CFD?.access == true) || (it.CFDDMA?.access == true)
            initViewPager(it)
            initTabAccountProduct()
        }
    }

    private fun initViewPager(productAccess: ProductAccess?) {
        // Fresh lists on every emission, so tabs whose access was revoked disappear; only the
        // fragment list reaches the adapter.
        mListChildFragment = Pair(
            ArrayList(),
            ArrayList()
        )
        addAlertAccountTab(productAccess?.ST?.access, TypeAlertAccount.STOCK.type)
        addAlertAccountTab(productAccess?.UT?.access, TypeAlertAccount.UT.type)
        addAlertAccountTab(productAccess?.CFD?.access, TypeAlertAccount.CFD.type)
        addAlertAccountTab(productAccess?.FT?.access, TypeAlertAccount.FUT_FX.type)

        mBinding?.vpProductType
            ?.setFixedAdapter(
                ViewPagerAdapter(this@AlertAccountScreen).apply {
                    mListChildFragment?.second?.let { setListFragment(it) }
                }
            )

        // With swiping disabled, the toggle group is the only way to change page.
        mBinding?.vpProductType?.setUserInputEnabled(false)
        mBinding?.vpProductType?.setCurrentItem(posTabSelected, false)
    }

    private fun initTabAccountProduct() {
        mBinding?.apply {
            mTradeViewModel.mProductAccessLiveData.value?.apply {
                // Index i here pairs with toggle child i, so the children must be laid out as
                // stock, fund, CFD, futures/FX; any extra child gets null and is hidden.
                val tabProductAccountAccess = listOf(ST, UT, CFD, FT)
                rgGroupProduct.children.forEachIndexed { index, view ->
                    tabProductAccountAccess.getOrNull(index)?.access.let {
                        view.isVisible = it == true
                    }
                }

                // Example: access ST=false, UT=true, CFD=true, FT=false leaves visible toggles
                // [UT, CFD]. posTabSelected=1 checks CFD, while posTabSelected=3 falls back to UT.
                val tabAvailable = rgGroupProduct.children.filter { it.isVisible }
                    .let { tabs -> tabs.elementAtOrNull(posTabSelected) ?: tabs.firstOrNull() }

                tabAvailable?.let { rgGroupProduct.check(it.id) }
            }

            // Select the tab that matches the requested product type
            rgGroupProduct.post {
                // Runs after the default check above, so a requested product type wins. Any type
                // not listed, including unknown ones, opens futures/FX. It is then cleared so
                // later emissions keep the user's choice.
                productType?.let { type ->
                    when (type) {
                        "CFD", "CFDDMA" -> rgGroupProduct.check(cfdTab.id)

                        "EQ", "ST" -> rgGroupProduct.check(stockTab.id)

                        "UT" -> rgGroupProduct.check(fundTab.id)

                        else -> rgGroupProduct.check(futFxTab.id)
                    }
                    productType = null
                }
            }
        }
    }

    private fun showShimmerLoading(isShow: Boolean) {
        mBinding?.apply {
            layoutShimmer.root.setShowShimmer(isShow)
            layoutData.isVisible = !isShow
        }
    }

    /**
     * Null or false access adds nothing, which keeps the type list and fragment list the same
     * length.
     */
    private fun addAlertAccountTab(access: Boolean?, type: String) {
        if (access == true) {
            mListChildFragment?.run {
                first.add(type)
                second.add(
                    AlertAccountTabScreen.newInstance(type)
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isFirstCallProductAccess = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks reach the views only through mBinding?, so after this they do nothing.
        mBinding = null
    }

    /**
     * With isLoading true, the view model's loading callback toggles the shimmer; otherwise the
     * fetch runs without it.
     */
    private fun getProductAccess(isLoading: Boolean = false) {
        context?.let {
            if (!isLoading) {
                mTradeViewModel.getProductAccess(it)
            } else {
                mTradeViewModel.getProductAccess(it) { showShimmerLoading(it) }
            }
        }
    }

    override fun onRefreshDataWhenResume() {
        super.onRefreshDataWhenResume()
        // Refetch only when CFD activation is not yet known and this is not the resume right after
        // creation.
        if(!mainViewModel.isCFDActivation&&!isFirstCallProductAccess){
            getProductAccess(false)
        }
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
        const val ARG_PRODUCT_TYPE = "ARG_PRODUCT_TYPE"
    }
}
