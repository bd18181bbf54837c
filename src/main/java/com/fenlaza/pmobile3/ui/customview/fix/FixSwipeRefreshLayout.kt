/*
 * Extends SwipeRefreshLayout so that an Exception thrown while restoring saved state is logged
 * through Timber instead of thrown. Only the one- and two-argument constructors exist, which is
 * enough for creation in code and for XML inflation.
 */
package com.fenlaza.pmobile3.ui.customview.fix

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import timber.log.Timber

class FixSwipeRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun restoreHierarchyState(container: SparseArray<Parcelable>?) {
        try {
            super.restoreHierarchyState(container)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}
