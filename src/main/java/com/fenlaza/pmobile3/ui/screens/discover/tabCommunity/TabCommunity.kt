/*
 * Inflates the community tab layout and keeps its binding only while the view exists. No views are
 * wired up here.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabCommunity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenlaza.pmobile3.databinding.FragmentTabCommunityBinding
import com.fenlaza.pmobile3.ui.common.BaseFragment

class TabCommunity : BaseFragment() {

    private var mTabCommunityBinding: FragmentTabCommunityBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        mTabCommunityBinding = FragmentTabCommunityBinding.inflate(inflater)
        return mTabCommunityBinding?.root
    }

    companion object {
        /**
         * @return A new instance of fragment TabCommunity.
         */
        @JvmStatic
        fun newInstance() = TabCommunity()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding stops the fragment, which outlives its view, from holding on to the
        // old view hierarchy.
        mTabCommunityBinding = null
    }
}
