package com.fenlaza.pmobile3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.adapter.BindingAdapterKt;

import java.util.HashMap;

public class ItemCounterNameWatchListBindingImpl extends ItemCounterNameWatchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Maps each view id to its slot in the bound-views array. Slots here start at 4, so lower
        // indices are not assigned through this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlCountersName, 4);
        sViewsWithIds.put(R.id.llCounter, 5);
        sViewsWithIds.put(R.id.tvProductName, 6);
        sViewsWithIds.put(R.id.cardCounterProduct, 7);
        sViewsWithIds.put(R.id.tvProductCounter, 8);
        sViewsWithIds.put(R.id.fractionalShareIndicator, 9);
        sViewsWithIds.put(R.id.imgDelay, 10);
        sViewsWithIds.put(R.id.tvSymbolDisplay, 11);
    }
    // views
    @NonNull
    private final ConstraintLayoutHolder rootContainerHolder = null;
}
