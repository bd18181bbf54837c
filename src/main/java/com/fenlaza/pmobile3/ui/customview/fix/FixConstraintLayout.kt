/*
 * Extends ConstraintLayout only to make restoring saved view state non-fatal. Every constructor
 * passes its arguments unchanged to the matching super constructor, so inflation from XML and
 * styling work as in the base class.
 */
package com.fenlaza.pmobile3.ui.customview.fix

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.constraintlayout.widget.ConstraintLayout
import timber.log.Timber

class FixConstraintLayout : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun restoreHierarchyState(container: SparseArray<Parcelable>?) {
        try {
            super.restoreHierarchyState(container)
        } catch (e: Exception) {
            // Only Exception subclasses are caught. Any state the super call had not restored
            // before it threw stays unrestored, and the caller continues as if restoring had
            // succeeded.
            Timber.e(e)
        }
    }

}
