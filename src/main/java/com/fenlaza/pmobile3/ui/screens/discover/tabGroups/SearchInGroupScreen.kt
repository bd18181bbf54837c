/*
 * Shows a single search field that takes focus at once and offers the keyboard's Search action.
 * When a search is requested, a non-blank trimmed keyword opens TabOptionSearch with this fragment
 * as host. The group id and name read from this fragment's arguments, under DisplayGroupScreen's
 * keys, go along with it. A missing argument is passed as null.
 */
package com.fenlaza.pmobile3.ui.screens.discover.tabGroups

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.databinding.LayoutSearchBinding
import android.view.inputmethod.EditorInfo
import com.fenlaza.pmobile3.extensions.setOnKeySearchListener
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.DisplayGroupScreen.Companion.ARG_GROUP_ID
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.DisplayGroupScreen.Companion.ARG_GROUP_NAME
import com.fenlaza.pmobile3.ui.screens.discover.tabGroups.optionSearch.TabOptionSearch

/**
 * The search box of a group: a keyword opens the results (posts, topics, users) inside that group.
 */
class SearchInGroupScreen : BaseFragment() {

    private var mBinding: LayoutSearchBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = LayoutSearchBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding?.edtSearch?.apply {
            // Gives the keyboard a Search key in place of the default action.
            imeOptions = EditorInfo.IME_ACTION_SEARCH
            requestFocus()
            setOnKeySearchListener {
                val keyword = text?.toString()?.trim().orEmpty()
                // Blank input opens nothing: "  " trims to "", and the listener returns early.
                if (keyword.isEmpty()) return@setOnKeySearchListener
                TabOptionSearch.openFragment(
                    this@SearchInGroupScreen,
                    keyword,
                    arguments?.getString(ARG_GROUP_ID),
                    arguments?.getString(ARG_GROUP_NAME)
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept.
        mBinding = null
    }
}
