/*
 * Inflates the withdrawal history tab's layout as a fragment with no other logic, keeping the view
 * binding only between onCreateView and onDestroyView.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.tradefuturefx.tradewithdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.databinding.FragmentTabHistoryFeatureBinding
import com.fenlaza.pmobile3.ui.common.BaseFragment

class TabHistoryFeature : BaseFragment() {

    private var mTabHistoryFeatureBinding: FragmentTabHistoryFeatureBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mTabHistoryFeatureBinding = FragmentTabHistoryFeatureBinding.inflate(inflater)
        return mTabHistoryFeatureBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the destroyed view hierarchy be collected while the
        // fragment instance itself lives on.
        mTabHistoryFeatureBinding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = TabHistoryFeature()
    }
}
