/*
 * Fills three text views from the PostMarketCall passed in the arguments and pops the screen from
 * the back arrow. A missing model leaves the title and date empty instead of failing.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabIdeas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.databinding.FragmentMarketPulseBinding
import com.fenlaza.pmobile3.model.PostMarketCall
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.utils.convertToDateStr

/**
 * One market pulse post (the daily morning note) opened from the Ideas tab.
 */
class MarketPulseScreen : BaseFragment() {

    private var mBinding: FragmentMarketPulseBinding? = null

    /**
     * Read lazily, once, on first use. It is null when the argument is absent.
     */
    private val mPostMarketCall: PostMarketCall? by lazy {
        arguments?.getParcelable(TabIdeas.SEND_MODEL_POST_MARKET)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentMarketPulseBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.apply {
            // The heading is a fixed string resource, not taken from the post.
            tvBackDailyMorningNote.text = getString(R.string.dailyMorningNoteLabel)
            tvDescriptionMarketPulse.text = mPostMarketCall?.postTitle.orEmpty()
            // The stored date is read as "yyyy-MM-dd HH:mm:ss" and shown as "MMM d, yyyy". A null
            // date gives empty text.
            tvTimePostMarket.text = mPostMarketCall?.postDate?.convertToDateStr("yyyy-MM-dd HH:mm:ss", "MMM d, yyyy").orEmpty()
            imageBack.setOnClickListener { findNavController().popBackStack() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
