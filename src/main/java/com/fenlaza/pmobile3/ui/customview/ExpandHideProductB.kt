/*
 * Wraps a portfolio layout binding as a no-argument function. Invoking an instance calls the hide
 * extension on the binding's llProduct view, so it can be passed wherever a () -> Unit is
 * expected.
 */
package com.fenlaza.pmobile3.ui.customview

import com.fenlaza.pmobile3.databinding.LayoutMyPortfolioViewBinding
import com.fenlaza.pmobile3.extensions.hide

private class ExpandHideProductB(private val binding: LayoutMyPortfolioViewBinding) : () -> Unit {
    /**
     * llProduct is read from the captured binding each time this runs, not when the instance is
     * built.
     */
    private val ifNotExpanded: () -> Unit = {
        binding.llProduct.hide()
    }

    override fun invoke() {
        ifNotExpanded.invoke()
    }
}
