/*
 * Connects one CounterDetail model to the watch-list row and keeps the row in step with it.
 * setCounterDetailModel and change notifications from the observed fields only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits. If any were
 * set, it reads the model's price map and line data and pushes them into the spark chart and both
 * PMP fields through BindingAdapterKt. Observation is re-registered on each pass, so listeners
 * follow the current model and its fields. All reads and writes of mDirtyFlags happen inside
 * synchronized blocks.
 */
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
    /**
     * Maps the ids of views that have no bindings to slots 4 to 11 of the array that mapBindings
     * fills; the constructor casts each slot to its field type.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped for this binding.
        sIncludes = null;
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Dirty bits are 0x1 for the price map, 0x2 for the model, 0x4 for the line data and 0x8 for
     * full invalidation. Starting at -1 marks everything pending until the constructor's
     * invalidateAll sets it to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ItemCounterNameWatchListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 to 3 are the root and the three views with bindings (found by their tags).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemCounterNameWatchListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observed local fields: 0 the price map, 1 the model, 2 the line data set.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.fenlaza.pmobile3.ui.customview.SparkChartCustom) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (com.fenlaza.pmobile3.ui.customview.PmpFieldCustomView2) bindings[3]
            , (com.fenlaza.pmobile3.ui.customview.PmpFieldCustomView2) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.fenlaza.pmobile3.ui.customview.LimitCharacterView) bindings[6]
            , (com.fenlaza.pmobile3.ui.customview.LimitCharacterView) bindings[11]
            );
        // The bound views carried layout tags so mapBindings could locate them. Those tags are
        // cleared now that the views are held in fields, and setRootTag then ties this binding to
        // root.
        this.lineHistoryChartCounterItem.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pctChangePMPField.setTag(null);
        this.pricePMPField.setTag(null);
        setRootTag(root);
        // Forces a first pass so the row is bound even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock pairs with the read-and-clear in executeBindings.
        synchronized(this) {
                // Assigns rather than ORs, since bit 0x8 alone is enough for executeBindings to
                // run every update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only counterDetailModel is recognised. Any other id returns false and the value is
        // dropped.
        if (com.fenlaza.pmobile3.BR.counterDetailModel == variableId) {
            setCounterDetailModel((com.fenlaza.pmobile3.model.responseapimodel.CounterDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounterDetailModel(@Nullable com.fenlaza.pmobile3.model.responseapimodel.CounterDetail CounterDetailModel) {
        // Moves the slot-1 observer to the new model, so changes on a previously set model stop
        // marking this binding dirty.
        updateRegistration(1, CounterDetailModel);
        this.mCounterDetailModel = CounterDetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the model property changed; this is separate from
        // refreshing the views.
        notifyPropertyChanged(com.fenlaza.pmobile3.BR.counterDetailModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object changes (BR._all) in slots 0 to 2 count. ObservableField.set reports
        // with BR._all, so replacing the price map through set marks bit 0x1.
        if (fieldId != com.fenlaza.pmobile3.BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
                // Example: a change in slot 2, the line data, sets 1L << 2 = 0x4.
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change arriving during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenlaza.pmobile3.model.responseapimodel.CounterDetail counterDetailModel = mCounterDetailModel;
        androidx.databinding.ObservableField<java.util.HashMap<java.lang.String,java.lang.String>> priceMap = null;
        androidx.databinding.ObservableField<com.github.mikephil.charting.data.LineDataSet> lineData = null;
        java.util.HashMap<java.lang.String,java.lang.String> priceMapGet = null;
        com.github.mikephil.charting.data.LineDataSet lineDataGet = null;
        java.lang.String pctChangeColumn = null;

        // Any of the four bits re-runs every update below, since all three views read from the
        // same model.
        if ((dirtyFlags & 0xfL) != 0) {
            // The settings entry for the percent-change column supplies the key used to pick that
            // value out of the price map.
            com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel pctChange =
                    com.fenlaza.pmobile3.constant.PMPFieldsForSetting.PCT_CHANGE.getColumnsSettingModel();
            // Re-registering keeps slot 1 on the model being bound in this pass.
            updateRegistration(1, counterDetailModel);
            // With a null model both observables stay null, and the registrations below then drop
            // any listeners on the previous model's fields.
            if (counterDetailModel != null) {
                priceMap = counterDetailModel.getHashMapPmpPricesDataBindDing();
                lineData = counterDetailModel.getLineDataSetDataBindDing();
            }
            if (pctChange != null) {
                pctChangeColumn = pctChange.getValue();
            }
            // Observes the field objects themselves, so a later set on either one triggers
            // onFieldChange and another pass.
            updateRegistration(0, priceMap);
            updateRegistration(2, lineData);
            if (priceMap != null) {
                priceMapGet = priceMap.get();
            }
            // If priceMapGet is null the chart receives null instead of a map lookup. With a map,
            // a key it lacks also yields null.
            if (lineData != null) {
                lineDataGet = lineData.get();
            }
            // The spark chart is drawn from the model's line data, coloured by its % change.
            BindingAdapterKt.updateDataChart(this.lineHistoryChartCounterItem, lineDataGet,
                    priceMapGet != null ? priceMapGet.get(pctChangeColumn) : null);
            // The price and change fields show the model's prices.
            boolean blink = counterDetailModel != null && counterDetailModel.isBlinkPmp();
            // Both fields get the same price map and blink flag; blink is false whenever the model
            // is null.
            BindingAdapterKt.updatePmpWatchList(this.pricePMPField, priceMapGet, blink);
            BindingAdapterKt.updatePmpWatchList(this.pctChangePMPField, priceMapGet, blink);
        }
    }
}
