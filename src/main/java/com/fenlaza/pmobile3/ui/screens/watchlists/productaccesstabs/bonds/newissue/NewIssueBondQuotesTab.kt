/*
 * Shows four facts of a new bond issue (name, code, coupon guidance and issue date) as label and
 * value pairs in a two-column grid. The issue arrives in the arguments as Gson JSON and is parsed
 * in onViewCreated. Any blank value is shown as a dash.
 */
package com.fenlaza.pmobile3.ui.screens.watchlists.productaccesstabs.bonds.newissue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.adapter.DialogTradePositionDetailAdapter
import com.fenlaza.pmobile3.model.Language
import com.fenlaza.pmobile3.model.NewIssueDetailModel
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.constant.FORMAT_DATE_MARKET_BOND
import com.fenlaza.pmobile3.utils.convertToDate
import com.google.gson.Gson

/**
 * The Quotes tab of a new bond issue: its name, code, coupon guidance and issue date; an empty
 * field shows "-".
 */
class NewIssueBondQuotesTab : BaseFragment() {
    private val mQuotesAdapter: DialogTradePositionDetailAdapter by lazy {
        DialogTradePositionDetailAdapter().apply { spanCount = SPAN_COUNT }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = GridLayoutManager(inflater.context, SPAN_COUNT)
            adapter = mQuotesAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null issue passed to newInstance stores a null string, so nothing is parsed and the
        // grid stays empty.
        val model = arguments?.getString(KEY_NEW_ISSUE)?.let { Gson().fromJson(it, NewIssueDetailModel::class.java) } ?: return
        // The issue date is read with the pattern yyyy-MM-dd'T'HH:mm:ss and rewritten in
        // FORMAT_DATE_MARKET_BOND. If convertToDate returns a blank result, it becomes a dash.
        mQuotesAdapter.setList(
            listOf(
                Language(languageName = getString(R.string.issuerBondLabel), value = model.newIssueName.orDash()),
                Language(languageName = getString(R.string.productCodeLabel), value = model.newIssueCode.orDash()),
                Language(languageName = getString(R.string.couponGuidanceLabel), value = model.coupon.orDash()),
                Language(languageName = getString(R.string.issueDateLabel), value = model.issueDate.convertToDate("yyyy-MM-dd'T'HH:mm:ss", FORMAT_DATE_MARKET_BOND).orDash())
            )
        )
    }

    /**
     * Null, empty and whitespace-only values all become "-". For example, "  " shows "-", while "
     * 5%" is kept as it is.
     */
    private fun String?.orDash(): String = if (isNullOrBlank()) "-" else this

    companion object {
        private const val SPAN_COUNT = 2
        private const val KEY_NEW_ISSUE = "KEY_NEW_ISSUE"

        @JvmStatic
        fun newInstance(data: NewIssueDetailModel?) = NewIssueBondQuotesTab().apply {
            arguments = Bundle().apply { putString(KEY_NEW_ISSUE, data?.let { Gson().toJson(it) }) }
        }
    }
}
