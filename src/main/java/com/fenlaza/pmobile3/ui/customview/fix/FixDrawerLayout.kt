/*
 * Extends DrawerLayout so that an Exception thrown while restoring saved view state is logged
 * through Timber and swallowed. The three constructors pass their arguments unchanged to
 * DrawerLayout.
 */
package com.fenlaza.pmobile3.ui.customview.fix

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.drawerlayout.widget.DrawerLayout
import timber.log.Timber

class FixDrawerLayout : DrawerLayout {

    constructor(context: Context): super(context)

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr)

    override fun restoreHierarchyState(container: SparseArray<Parcelable>?) {
        try {
            super.restoreHierarchyState(container)
        } catch (e: Exception) {
            // The exception is logged instead of crashing, and any views not yet restored keep
            // their current state.
            Timber.e(e)
        }
    }
}
