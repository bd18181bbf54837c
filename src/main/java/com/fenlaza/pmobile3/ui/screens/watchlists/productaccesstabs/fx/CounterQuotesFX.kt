/*
 * Sets up an FX quotes tab on top of the shared counter detail quotes tab. After the base class
 * builds the views, the tab hides the sections it does not use. It shows market depth only when
 * the market of the counter currently held in the shared view model allows it. It then fills the
 * top-price slot with a child fragment built from the parent fragment's arguments.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.fx

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.ui.screens.watchlists.counterdetail.common.CounterDetailQuotesTab
import java.util.HashMap

class CounterQuotesFX : CounterDetailQuotesTab(){

    companion object {
        const val COUNTER_ID_FX = "COUNTER_ID_FX"

        const val KEY_PRODUCT_TYPE = "key_product_type"

        /**
         * Stores the product type in the arguments bundle, so the value survives the fragment
         * being recreated and getProductType can read it later.
         */
        @JvmStatic
        fun newInstance(productType: String): CounterQuotesFX {
            return CounterQuotesFX().apply {
                arguments = Bundle().apply {
                    putString(KEY_PRODUCT_TYPE, productType)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first, because initView relies on mBinding and the shared view model that the
        // base tab prepares.
        super.onViewCreated(view, savedInstanceState)
        initView()
        initTopCounter()
    }

    override fun getProductType(): String {
        // Returns an empty string when arguments are absent or carry no product type.
        return arguments?.getString(KEY_PRODUCT_TYPE) ?: ""
    }

    override fun getPrimaryTab(): String {
        return "Quotes"
    }

    private fun initView() {
        mBinding?.apply {
            iclTimeAndSaleCounterDetail.root.isVisible = false
            layoutHeaderKeyStats.root.isVisible = false
            iclMarketDepthCounterDetail.root.isVisible = false
            iclTradeSummaryCounterDetail.root.isVisible = false
            frgTimeAndSalesQuote.isVisible = false
            frgTradeSummary.isVisible = false
            iclSetPriceAlert.root.isVisible = false

            // Reads the view model's value only once, at view creation; if no counter information
            // has arrived yet, null is passed as the market.
            val isVisible =
                isVisibleMarketDepth(
                    (mCounterDetailQuotesShareViewModel.mCounterInformationModelLivaData.value)?.market
                )


            iclMarketDepthCounterDetail.root.isVisible = isVisible
            fragmentMarketDepth.isVisible = isVisible
        }
    }

    private fun initTopCounter() {
        val bundleProduct =
            parentFragment?.arguments?.getString("COUNTER_DETAIL_PRODUCT")
        // Anything other than the Mini FX product falls back to Red FX
        val product = bundleProduct.let {
            if (it == ProductFlag.MINI_FX.nameID.product)
                ProductFlag.MINI_FX
            else
                ProductFlag.RED_FX
        }.nameID.product

        // The bundle entry is read twice, once for the type check and once for the cast; an absent
        // or non-HashMap entry gives null.
        val hashMap: HashMap<String, String>? =  if (parentFragment?.arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") is HashMap<*, *>)
            parentFragment?.arguments?.getSerializable("COUNTER_DETAIL_HASH_MAP_BUNDLE") as HashMap<String, String>
            else null

        // An empty id is passed on when the parent supplies none.
        val counterId = parentFragment?.arguments?.getString("COUNTER_DETAIL_ID_ARG") ?: ""



        // The replace happens on childFragmentManager, so the top-price fragment is owned by this
        // tab and tied to its lifecycle.
        childFragmentManager.beginTransaction().apply {

            replace(
                R.id.frgCounterTopPrice,
                TopPriceDetailCounterFX.newInstance(
                    counterId,
                    product ?: ProductFlag.RED_FX.nameID.product ?: "",
                    hashMap
                )
            )
        }.commit()
    }
}
