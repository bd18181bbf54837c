/*
 * Shows a list of options in a bottom sheet, highlights the caller's current choice and reports
 * the item the user picks. The caller passes the items on construction and calls setOnItemSelected
 * before the view is created, because setUpRecyclerView reads selectedItem only once. A pick
 * stores the item, runs the callback and then dismisses the sheet.
 */
package com.fenlaza.pmobile3.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenlaza.pmobile3.adapter.SingleOptionLivePriceAdapter
import com.fenlaza.pmobile3.databinding.BottomSheetOptionLivePriceBinding

class LivePriceOptionBottomSheet<T>(private var items: List<T> = listOf()) :
    BaseBottomSheetDialog() {

    private var binding: BottomSheetOptionLivePriceBinding? = null
    private var adapter: SingleOptionLivePriceAdapter<T>? = null
    private var onItemSelected: ((T) -> Unit)? = null
    private var selectedItem: T? = null

    companion object {
        const val LIST_MAX_HEIGHT_PERCENT = 0.3f

        @JvmStatic
        fun <T> newInstance(items: List<T>) =
            LivePriceOptionBottomSheet(items)
    }

    /**
     * selectedItem affects the highlighted row only if it is set before onViewCreated. The
     * callback is looked up at pick time, so replacing it later still takes effect.
     */
    fun setOnItemSelected(selectedItem: T?, onItemSelected: (T) -> Unit) {
        this.selectedItem = selectedItem
        this.onItemSelected = onItemSelected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Its items and callback are not saved, so when the system recreates it (the device
        // turned, the process restored) it closes unshown and the user opens it again.
        if (savedInstanceState != null) { showsDialog = false; dismiss() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomSheetOptionLivePriceBinding.inflate(layoutInflater)
        return binding?.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecyclerView()
    }

    private fun setUpRecyclerView() {
        // Find the index of selected item in the list
        binding?.apply {
            // A missing or null selection falls back to the first row. For items [a, b, c],
            // selecting c gives index 2, while selecting d gives -1 from indexOf, which becomes 0.
            val selectedIndex = items.indexOf(selectedItem).let {
                if (it < 0) 0
                else it
            }
            adapter = SingleOptionLivePriceAdapter(items, selectedIndex).apply {
                // This sets the adapter's own handler; the sheet's callback is reached through the
                // qualified this.
                onItemSelected = {
                    this@LivePriceOptionBottomSheet.selectedItem = it
                    this@LivePriceOptionBottomSheet.onItemSelected?.invoke(it)
                    dismiss()
                }
            }
            rcvOption.apply {
                adapter = this@LivePriceOptionBottomSheet.adapter
                setHeightPercent(LIST_MAX_HEIGHT_PERCENT)
            }
        }
    }

}
