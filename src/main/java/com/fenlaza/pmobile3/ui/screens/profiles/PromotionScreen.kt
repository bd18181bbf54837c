/*
 * Shows a promotion web page whose URL is read through PrefUtil under KEY_PROMOTION_URL, with a
 * back label that hands control to the activity's back dispatcher. The binding is created in
 * onCreateView, used by initListener once onViewCreated runs, and cleared in onDestroyView. The
 * fragment itself is registered as the back label's click listener, so taps arrive in onClick.
 */
package com.fenlaza.pmobile3.ui.screens.profiles

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenlaza.pmobile3.databinding.FragmentPromotionScreenBinding
import com.fenlaza.pmobile3.local.KEY_PROMOTION_URL
import com.fenlaza.pmobile3.local.PrefUtil
import com.fenlaza.pmobile3.ui.common.BaseFragment

class PromotionScreen : BaseFragment() {

    private var mPromotionScreenBinding: FragmentPromotionScreenBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(): PromotionScreen {
            return PromotionScreen()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mPromotionScreenBinding = FragmentPromotionScreenBinding.inflate(inflater)
        return mPromotionScreenBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initListener()
    }

    private fun initListener() {
        // Returns early if the fragment is detached or the binding is gone, and then no listener
        // is set and no page is loaded.
        val mContext = context ?: return
        val binding = mPromotionScreenBinding ?: return

        binding.tvPromotionBack.setOnClickListener(this)
        val url = PrefUtil.getInstance(mContext)
            .getValue(KEY_PROMOTION_URL, "")
        binding.wvPromotion.loadUrl(url)
    }

    override fun onClick(v: View?) {
        // Compares by view reference against the back label, so clicks from any other view are
        // ignored.
        if (v == mPromotionScreenBinding?.tvPromotionBack) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, onClick compares against null and initListener returns early.
        mPromotionScreenBinding = null
    }

}
