package com.fenlaza.pmobile3.ui.screens.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.ViewPagerAdapter
import com.fenlaza.pmobile3.databinding.FragmentCrashWithdrawalBinding
import com.fenlaza.pmobile3.extensions.setFixedAdapter
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.trade.accountdetail.tabrealized.TabRealizedScreen

/**
 * Realized P/L opened from the Me tab, the trade screen or a deeplink: the realized P/L page of the
 * account details under a back header, in the frame of the transaction history screen. Realized
 * P/L has one page, so the product header stays hidden.
 */
class RealizedPLTabProfile : BaseFragment() {
    private var mRealizedBinding: FragmentCrashWithdrawalBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mRealizedBinding = FragmentCrashWithdrawalBinding.inflate(inflater)
        return mRealizedBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRealizedBinding?.let {
            it.layoutHeader.visibility = View.GONE
            it.imageBack.visibility = View.VISIBLE
            it.tvBack.visibility = View.VISIBLE
            it.tvBack.text = getString(R.string.realized)
            it.imageBack.setOnClickListener(this)

            val viewPagerAdapter = ViewPagerAdapter(this)
            viewPagerAdapter.setListFragment(arrayListOf<BaseFragment>(TabRealizedScreen.newInstance()))
            it.vpWithdrawal.setFixedAdapter(viewPagerAdapter)
            it.vpWithdrawal.isUserInputEnabled = false
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == mRealizedBinding?.imageBack) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mRealizedBinding = null
    }
}
