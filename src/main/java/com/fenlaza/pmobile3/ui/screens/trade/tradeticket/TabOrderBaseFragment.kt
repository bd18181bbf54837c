/*
 * Keeps the inputs of an order-ticket tab in step with an OrderTabState held by a shared view
 * model. Subclasses register their text fields and toggle-button rows with setViewToSave, keyed by
 * each item's value. On the first onResume of a view, the saved state is copied into those views
 * and listeners are attached, so later edits and clicks write back into the state. Every write
 * passes through saveCondition. onDestroyView clears the registrations, so each new view must
 * register its inputs again before its first onResume.
 */
package com.fenlaza.pmobile3.ui.screens.trade.tradeticket

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.fragment.app.viewModels
import com.fenlaza.pmobile3.ui.common.BaseFragment
import com.fenlaza.pmobile3.ui.customview.radiomaterial.CustomMaterialToggleButton
import com.fenlaza.pmobile3.ui.screens.trade.tradeticket.TabOrderSaveItem.*
import com.fenlaza.pmobile3.viewmodels.trade.OrderTabState
import com.fenlaza.pmobile3.viewmodels.trade.OrderTabViewModel

abstract class TabOrderBaseFragment : BaseFragment() {

    // Shared with the parent fragment when there is one
    val orderTabViewModel by viewModels<OrderTabViewModel>(ownerProducer = {
        parentFragment ?: this
    })

    /**
     * Maps an item's value string to its registered EditText or LinearLayout; a second
     * registration for the same item replaces the first view.
     */
    private val savableMap = mutableMapOf<String, View>()

    // Set once the state observer and input listeners are attached to the current view
    private var viewStateBound = false

    /**
     * Decides whether a change may be written to the state; saveItem is null when saveData is
     * called without an item.
     */
    abstract fun saveCondition(saveItem: TabOrderSaveItem? = null): Boolean
    abstract fun setupInputToSave()
    abstract fun restoreSpecialState(state: OrderTabState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputToSave()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view registers its own widgets and binds again, because these still refer to
        // the destroyed views.
        savableMap.clear()
        viewStateBound = false
    }

    /**
     * Copies edited text into the matching state field; items with no text field, such as the
     * button groups, fall to the no-op branch.
     */
    private fun onSaveInputChanged(saveItem: TabOrderSaveItem, newText: String) {
        saveData(saveItem) {
            when (saveItem) {
                TRIGGER_PRICE -> orderTabViewModel.state.triggerPrice = newText
                LIMIT_PRICE -> orderTabViewModel.state.limitPrice = newText
                QUANTITY -> orderTabViewModel.state.quantity = newText
                FRACTIONAL_QUANTITY -> orderTabViewModel.state.fractionalQuantity = newText
                FRACTION_AMOUNT -> orderTabViewModel.state.fractionalAmount = newText
                PASSWORD -> orderTabViewModel.state.password = newText
                else -> Unit
            }
        }
    }

    /**
     * Checks only the toggle button at selectedIndex and unchecks the others; indexes count every
     * child, not just toggle buttons.
     */
    fun checkStateSelectionButtons(
        parentLayout: LinearLayout?,
        selectedIndex: Int?,
        doOnSelected: (View) -> Unit = {},
    ) {
        // With no layout or no selection, the buttons are left as they are.
        if (selectedIndex == null || parentLayout == null) return
        parentLayout.children.forEachIndexed { index, view ->
            if (view is CustomMaterialToggleButton) {
                if (selectedIndex == index) {
                    view.isChecked = true
                    // doOnSelected runs only for the button that was just checked.
                    doOnSelected(view)
                } else {
                    view.isChecked = false
                }
            }
        }
    }

    /**
     * The block runs only when saveCondition allows it, so a subclass can block writes per item.
     */
    fun saveData(saveItem: TabOrderSaveItem? = null, block: () -> Unit) {
        if (saveCondition(saveItem)) {
            block()
        }
    }

    private fun getEditText(value: String): EditText? {
        return savableMap[value] as? EditText
    }

    private fun getLinearLayout(value: String): LinearLayout? {
        return savableMap[value] as? LinearLayout
    }

    /**
     * Null text fields leave their EditText untouched, while the listed button groups fall back to
     * index 0.
     */
    private fun restoreScreenState(state: OrderTabState) {
        state.triggerPrice?.let {
            getEditText(TRIGGER_PRICE.value)?.setText(it)
        }
        state.limitPrice?.let {
            getEditText(LIMIT_PRICE.value)?.setText(it)
        }
        state.quantity?.let {
            getEditText(QUANTITY.value)?.setText(it)
        }
        state.fractionalQuantity?.let {
            getEditText(FRACTIONAL_QUANTITY.value)?.setText(it)
        }
        state.fractionalAmount?.let {
            getEditText(FRACTION_AMOUNT.value)?.setText(it)
        }
        state.password?.let {
            getEditText(PASSWORD.value)?.setText(it)
        }

        // Indexes include non-toggle children; for example, with a divider at child 1, the second
        // button is child 2 and needs a saved index of 2.
        getLinearLayout(TRIGGER_BASED_ON.value)?.children?.forEachIndexed { index, view ->
            if (view is CustomMaterialToggleButton) {
                if (index == (state.triggerBasedOnIndex ?: 0)) {
                    view.isChecked = true
                } else {
                    view.isChecked = false
                }
            }
        }
        getLinearLayout(SETTLEMENT_CURRENCY.value)?.children?.forEachIndexed { index, view ->
            if (view is CustomMaterialToggleButton) {
                if (index == (state.settlementCurrencyIndex ?: 0)) {
                    view.isChecked = true
                } else {
                    view.isChecked = false
                }
            }
        }
        getLinearLayout(PAYMENT_TYPE.value)?.children?.forEachIndexed { index, view ->
            if (view is CustomMaterialToggleButton) {
                if (index == (state.paymentTypeIndex ?: 0)) {
                    view.isChecked = true
                } else {
                    view.isChecked = false
                }
            }
        }
        // Unlike the groups above, a null time-in-force index leaves these buttons as they are.
        state.timeInForceIndex?.let { tifIndex ->
            getLinearLayout(TIME_IN_FORCE.value)?.children?.forEachIndexed { index, view ->
                if (view is CustomMaterialToggleButton) {
                    if (index == tifIndex) {
                        view.isChecked = true
                    } else {
                        view.isChecked = false
                    }
                }
            }
        }

        // Lets the subclass restore the fields and groups this method does not handle.
        restoreSpecialState(state)
    }

    /**
     * Stores the child index of the clicked button for the matching group; other items are
     * ignored.
     */
    private fun saveSelectedButtons(saveItem: TabOrderSaveItem, index: Int) {
        saveData(saveItem) {
            when (saveItem) {
                TRIGGER_BASED_ON -> orderTabViewModel.state.triggerBasedOnIndex = index
                PAYMENT_TYPE -> orderTabViewModel.state.paymentTypeIndex = index
                SETTLEMENT_CURRENCY -> orderTabViewModel.state.settlementCurrencyIndex = index
                VALIDITY -> orderTabViewModel.state.validityIndex = index
                TIME_IN_FORCE -> orderTabViewModel.state.timeInForceIndex = index
                else -> Unit
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // LiveData drops this observer when the view lifecycle ends, so the flag stops a second
        // observer on the same view.
        if (!viewStateBound) {
            orderTabViewModel.stateLiveData.observe(viewLifecycleOwner) { viewState ->
                viewState?.let {
                    restoreScreenState(it)
                }
            }
        }
        // Runs on every resume, so the views show the shared state even if another tab changed it
        // meanwhile.
        restoreScreenState(orderTabViewModel.state)
        // Listeners are attached only after the first restore, so its setText calls are not saved
        // back. Views registered after this point get no listener.
        if (!viewStateBound) {
            addSaveInputListeners()
            viewStateBound = true
        }
    }

    private fun addSaveInputListeners() {
        savableMap.forEach { (key, view) ->
            when (view) {
                is EditText -> {
                    // After binding, every text change, including later restores, passes back
                    // through onSaveInputChanged and saveCondition.
                    view.addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(s: Editable?) {
                            // The map key is turned back into an enum constant with valueOf, which
                            // matches constant names.
                            onSaveInputChanged(
                                saveItem = TabOrderSaveItem.valueOf(key),
                                newText = s.toString()
                            )
                        }

                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }
                    })
                }
                is LinearLayout -> {
                    // Each button keeps its child index, which is the same index that
                    // restoreScreenState compares against.
                    view.children.forEachIndexed { index, child ->
                        if (child is CustomMaterialToggleButton) {
                            // Only a click that leaves the button checked is saved, so unchecking
                            // does not overwrite the stored choice.
                            child.onClicked = {
                                if (isChecked) {
                                    saveSelectedButtons(
                                        saveItem = TabOrderSaveItem.valueOf(key),
                                        index = index
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Must be called before the view's first onResume to be restored and listened to.
     */
    fun setViewToSave(type: TabOrderSaveItem, view: View) {
        savableMap[type.value] = view
    }
}
