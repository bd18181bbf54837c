package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.FundSourceAdapter
import com.fenlaza.pmobile3.databinding.DialogFundSourceBinding

/**
 * Bottom sheet with a drop-down list (fund sources, currencies, accounts, withdrawal methods ...,
 * each shown as FundSourceAdapter shows it). The row whose text equals the given title is
 * highlighted; a tap closes the sheet and hands (shown text, value, position) to the action.
 */
open class DialogFundSource : BaseBottomSheetDialog() {

    protected var mBinding: DialogFundSourceBinding? = null
    private val mAdapter = FundSourceAdapter()
    private var mListData: List<*> = emptyList<Any>()
    private var mTitle: String = ""
    private var mAction: ((String, String?, Int) -> Unit)? = null

    /** Whether the sheet was opened from a fund screen that shows its fund image. */
    val needToShowFundImage: Boolean
        get() = arguments?.getBoolean(NEED_TO_SHOW_FUND_IMAGE) ?: false

    companion object {
        private const val NEED_TO_SHOW_FUND_IMAGE = "NEED_TO_SHOW_FUND_IMAGE"

        @JvmStatic
        fun newInstance(needToShowFundImage: Boolean = false): DialogFundSource =
            DialogFundSource().apply {
                arguments = bundleOf(NEED_TO_SHOW_FUND_IMAGE to needToShowFundImage)
            }
    }

    /** Call before the sheet is shown. */
    fun setUpdateData(listData: List<*>, title: String, action: (String, String?, Int) -> Unit) {
        mListData = listData
        mTitle = title
        mAction = action
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DialogFundSourceBinding.inflate(inflater, container, false)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
    }

    open fun setUpRecyclerView() {
        mBinding?.rvLimitOrderNoCFD?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        mAdapter.setItemSelected(mTitle)
        mAdapter.setCallBack { text, value, position ->
            dismiss()
            mAction?.invoke(text.orEmpty(), value, position)
        }
        mAdapter.setList(ArrayList(mListData))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
