/*
 * Shows a bottom sheet listing currency strings in a vertical RecyclerView backed by
 * CurrencyAdapter, with the given initial selection passed to the adapter. The list, the selection
 * and the callback come in through the constructor and are not put in arguments. A row tap closes
 * the sheet, then hands the tapped string to the caller's callback. Callers build the sheet and
 * then call show(fm).
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenlaza.pmobile3.adapter.CurrencyAdapter
import com.fenlaza.pmobile3.databinding.DialogBottomSheetRcvBinding

class DialogBottomSheetCurrency(
    private val initialSelectedItem: String = "",
    private val items: List<String> = emptyList(),
    private var onItemCurrencyClick: ((String) -> Unit)? = null
) : BaseBottomSheetDialog() {

    private lateinit var binding: DialogBottomSheetRcvBinding
    private lateinit var currencyAdapter: CurrencyAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its constructor's values and callbacks are not saved, so when the system recreates it (the
        // device turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogBottomSheetRcvBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
    }

    private fun initRecyclerView() {
        currencyAdapter = CurrencyAdapter(initialSelectedItem, items).apply {
            // dismiss() runs before the callback, so the sheet is already closing when the caller
            // reacts, for example when it opens another dialog.
            onItemClick = {
                dismiss()
                onItemCurrencyClick?.invoke(it)
            }
        }

        binding.rcvSheet.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = currencyAdapter
        }
    }

    /**
     * The tag is the class simple name, "DialogBottomSheetCurrency", and apply returns this same
     * sheet so the caller can keep or chain it.
     */
    fun show(fm: FragmentManager) = apply {
        show(fm, DialogBottomSheetCurrency::class.java.simpleName)
    }
}
