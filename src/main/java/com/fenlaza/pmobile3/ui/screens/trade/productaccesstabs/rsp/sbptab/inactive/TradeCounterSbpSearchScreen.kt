/*
 * A search screen for picking SBP counters that keeps a running selection in mBaseCounterList,
 * seeded from the SBP_LIST_ARG argument. Each check or uncheck reported by the adapter callback
 * updates that list right away, matched by counterID. On back, the adapter's current selection is
 * merged in once more and unchecked visible items are dropped. The result is then posted through
 * the activity's fragment manager under KEY_LIST_SELECTED_RSP. Typed text only reaches search()
 * through onSearch, while clearing the field empties the results and hides the header.
 */
package com.fenlaza.pmobile3.ui.screens.trade.productaccesstabs.rsp.sbptab.inactive

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import com.fenlaza.pmobile3.R
import com.fenlaza.pmobile3.extensions.hide
import com.fenlaza.pmobile3.extensions.onSearch
import com.fenlaza.pmobile3.extensions.setOpacityEnable
import com.fenlaza.pmobile3.extensions.show
import com.fenlaza.pmobile3.local.KEY_LIST_SELECTED_RSP
import com.fenlaza.pmobile3.model.responseapimodel.CounterSbp

open class TradeCounterSbpSearchScreen : TradeRspAddCounterScreen() {

    private var isAmend = false
    /**
     * Returned by getExistList; nothing in this class adds to it, so it stays empty.
     */
    private var existList: ArrayList<CounterSbp> = arrayListOf()

    override fun getExistList(): ArrayList<CounterSbp> {
        return existList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isAmend = arguments?.getBoolean(ARG_IS_AMEND, false) ?: false
        // Falls back to an empty list when the argument is missing, so later counterID checks
        // never see null.
        mBaseCounterList =
            arguments?.getParcelableArrayList(SBP_LIST_ARG) ?: arrayListOf()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initListener()
        headerVisibility()
    }

    override fun onClick(v: View?) {
        when (v) {
            binding?.iclHeaderSbp?.imgBack -> {
                onBackPressed()
            }
            binding?.tvAddCounterSbp -> {
                // Taps count only while the button is selected, a state set by the adapter
                // callback and by headerVisibility.
                if (binding?.tvAddCounterSbp?.isSelected == true) {
                    handleAddCounter()
                }
            }
        }
    }

    /**
     * Overridden with an empty body, so this screen loads nothing until a search runs.
     */
    override fun loadData() {
    }


    override fun onBackPressed() {
        // The selection is posted before super.onBackPressed, so the result is already set when
        // the screen is left.
        checkSelectedData()
        super.onBackPressed()
    }

    private fun checkSelectedData() {
        // Adds selected items whose counterID is not yet present, so there are no duplicates; for
        // example, base IDs {1,2} and selected {2,3} give {1,2,3}.
        mBaseCounterList.addAll(mCounterAdapter.getListSelectedItem()
            .filter { selected -> mBaseCounterList.none { it.counterID == selected.counterID } })
        // Any listed item that is unchecked is removed by counterID, even if it came from the
        // arguments; continuing the example, item 1 shown unchecked leaves {2,3}.
        for (i in mCounterAdapter.getList()) {
            if (!i.isCheck) {
                if (mBaseCounterList.any { it.counterID == i.counterID }) {
                    mBaseCounterList.removeAll(mBaseCounterList.filter { it.counterID == i.counterID }
                        .toSet())
                }
            }
        }
        activity?.supportFragmentManager?.setFragmentResult(
            KEY_LIST_SELECTED_RSP,
            bundleOf(ARG_LIST_SELECTED to mBaseCounterList)
        )
    }

    private fun initViews() {
        binding?.run {
            iclLayoutSbpSearch.root.visibility = View.VISIBLE
            iclHeaderSbp.ivSearchCounterSbp.visibility = View.GONE
            iclHeaderSbp.tvBackSbpInvestment.text =
                getString(R.string.searchSBPLabel)
            viewAddCounterRsp.hide()
            llHeaderSbp.hide()
            // Starts off until the adapter reports a selection.
            tvAddCounterSbp.isSelected = false
            tvAddCounterSbp.setOpacityEnable(false)
        }
    }

    private fun initListener() {
        binding?.run {
            tvAddCounterSbp.setOnClickListener(this@TradeCounterSbpSearchScreen)
            // Keeps mBaseCounterList in step with every toggle, and sets the add button from the
            // callback's isSelected flag.
            mCounterAdapter.setCallBack { isSelected, item ->
                compareBaseList(item)
                tvAddCounterSbp.isSelected = isSelected
                tvAddCounterSbp.setOpacityEnable(isSelected)
            }
            iclLayoutSbpSearch.edtSearch.run {
                onSearch { search(it) }
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Only an empty field clears the results and hides the header; other edits
                        // change nothing here.
                        if (s.toString().isEmpty()) {
                            mCounterAdapter.clearList()
                            mCounterAdapter.notifyDataSetChanged()
                            llHeaderSbp.hide()
                            viewAddCounterRsp.hide()
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })
            }
        }
    }

    private fun compareBaseList(counterSbp: CounterSbp?) {
        counterSbp?.run {
            // A null item is skipped; matching uses counterID, not object equality.
            if (this.isCheck) {
                if (!mBaseCounterList.any { it.counterID == this.counterID }) {
                    mBaseCounterList.add(this)
                }
            } else {
                if (mBaseCounterList.any { it.counterID == this.counterID }) {
                    // Removes every entry with this counterID, not just one.
                    mBaseCounterList.removeAll(mBaseCounterList.filter { it.counterID == this.counterID }
                        .toSet())
                }
            }
        }
    }


    override fun headerVisibility() {
        binding?.run {
            // Shows the header only when there are results; it is hidden elsewhere, by the text
            // watcher.
            if (mCounterAdapter.getList().isNotEmpty()) {
                viewAddCounterRsp.show()
                llHeaderSbp.show()
            }
            mCounterAdapter.getListSelectedItem().isNotEmpty().let {
                tvAddCounterSbp.isSelected = it
                tvAddCounterSbp.setOpacityEnable(it)
            }
        }
    }

    companion object {
        const val ARG_IS_AMEND = "ARG_IS_AMEND"
        const val ARG_LIST_SELECTED = "ARG_LIST_SELECTED"
        const val SBP_LIST_ARG = "SBP_LIST_ARG"
    }

}
