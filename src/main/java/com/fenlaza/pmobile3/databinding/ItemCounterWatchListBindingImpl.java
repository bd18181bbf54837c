/*
 * Data binding for one watch-list row that pushes a CounterDetail's price map, blink flag and line
 * data set into a chart, two price views and four label views. Setting the model, or a change in
 * one of its observed fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and re-reads the model. It re-registers the
 * observers and calls the BindingAdapterKt methods only for the view groups whose masks the taken
 * bits hit. Bit 0x1 is the price-map field, 0x2 the model, 0x4 the line-data field and 0x8 a full
 * invalidate.
 */
package com.fenlaza.pmobile3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.data.LineDataSet;
import com.fenlaza.pmobile3.BR;
import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.adapter.BindingAdapterKt;
import com.fenlaza.pmobile3.constant.PMPFieldsForSetting;
import com.fenlaza.pmobile3.model.responseapimodel.CounterDetail;

import java.util.HashMap;

public class ItemCounterWatchListBindingImpl extends ItemCounterWatchListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions are given bindings-array slots 8 to 17;
        // slots 0 to 7 are the root and the bound views that mapBindings finds on its own.
        sViewsWithIds.put(R.id.ct_counter_info, 8);
        sViewsWithIds.put(R.id.tvCounterName, 9);
        sViewsWithIds.put(R.id.cardCounterIcon, 10);
        sViewsWithIds.put(R.id.tvCounterIcon, 11);
        sViewsWithIds.put(R.id.tvCounterCode, 12);
        sViewsWithIds.put(R.id.fractionShareIndicator, 13);
        sViewsWithIds.put(R.id.cl_price, 14);
        sViewsWithIds.put(R.id.layoutLabelUS, 15);
        sViewsWithIds.put(R.id.layoutValue, 16);
        sViewsWithIds.put(R.id.viewIndicator, 17);
    }

    /**
     * Pending-change bits, read and written only inside synchronized(this); the -1 start is
     * replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCounterWatchListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 18 must cover every slot, the highest being 17 (viewIndicator).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemCounterWatchListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves the observer slots 0, 1 and 2, which updateRegistration fills and
        // onFieldChange switches on.
        super(bindingComponent, root, 3
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.fenlaza.pmobile3.ui.customview.SparkChartCustom) bindings[1]
            , (com.fenlaza.pmobile3.ui.customview.PmpHomeWatchListView) bindings[4]
            , (com.fenlaza.pmobile3.ui.customview.PmpHomeWatchListView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.fenlaza.pmobile3.ui.customview.PmpHomeWatchListTitle) bindings[6]
            , (com.fenlaza.pmobile3.ui.customview.PmpHomeWatchListTitleUS) bindings[2]
            , (com.fenlaza.pmobile3.ui.customview.PmpHomeWatchListTitle) bindings[7]
            , (com.fenlaza.pmobile3.ui.customview.PmpHomeWatchListTitleUS) bindings[3]
            , (android.view.View) bindings[17]
            );
        // Clears the tags that mapBindings used to find the bound views, so the views carry no
        // binding tags once setup is done.
        this.lineChartCounter.setTag(null);
        this.pmpFirstData.setTag(null);
        this.pmpSecondData.setTag(null);
        this.rootLayout.setTag(null);
        this.tvFirstLabel.setTag(null);
        this.tvFirstLabelUS.setTag(null);
        this.tvSecondLabel.setTag(null);
        this.tvSecondLabelUS.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x8 alone already hits both the 0xf and
                // the 0xb masks in executeBindings, so every view group is rebound on the next
                // pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True when any bit is set, including one set by an observer after the last
            // executeBindings took the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and it is routed to setCounterDetailModel; for any other
        // id the method returns false to show that this binding has no such variable.
        if (1 == variableId) {
            setCounterDetailModel((CounterDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCounterDetailModel(@Nullable CounterDetail CounterDetailModel) {
        // Moves the slot-1 observer from the previous model to the new one (or clears it on null),
        // so that later changes on the model reach onFieldChange case 1.
        updateRegistration(1, CounterDetailModel);
        this.mCounterDetailModel = CounterDetailModel;
        synchronized(this) {
            // Bit 0x2 falls inside both masks, so a new model reruns the chart update and all six
            // updatePmpWatchList calls.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration: 0 is the price-map field, 1
        // the model and 2 the line-data field.
        switch (localFieldId) {
            case 0 :
                return onChangeCounterDetailModelHashMapPmpPricesDataBindDing((ObservableField<HashMap<String, String>>) object, fieldId);
            case 1 :
                return onChangeCounterDetailModel((CounterDetail) object, fieldId);
            case 2 :
                return onChangeCounterDetailModelLineDataSetDataBindDing((ObservableField<LineDataSet>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCounterDetailModelHashMapPmpPricesDataBindDing(ObservableField<HashMap<String, String>> CounterDetailModelHashMapPmpPricesDataBindDing, int fieldId) {
        // Only a change reported as BR._all marks the row dirty; a change reported for any other
        // property id returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x1 is in both 0xf and 0xb, so a new price map refreshes the chart and the
                    // six price and label views.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCounterDetailModel(CounterDetail CounterDetailModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCounterDetailModelLineDataSetDataBindDing(ObservableField<LineDataSet> CounterDetailModelLineDataSetDataBindDing, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // 0x4 lies outside 0xb, so a new line data set reruns only updateDataChart and
                    // leaves the six watch-list views untouched.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a change that arrives during
            // binding sets a fresh bit and is picked up by a later pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String counterDetailModelValuePCT_CHANGECounterListColumn = null;
        com.fenlaza.pmobile3.model.responseapimodel.CounterDetail counterDetailModel = mCounterDetailModel;
        com.fenlaza.pmobile3.model.databasemodel.WatchListColumnsSettingModel counterDetailModelPCT_CHANGE = null;
        androidx.databinding.ObservableField<com.github.mikephil.charting.data.LineDataSet> counterDetailModelLineDataSetDataBindDing = null;
        androidx.databinding.ObservableField<java.util.HashMap<java.lang.String,java.lang.String>> counterDetailModelHashMapPmpPricesDataBindDing = null;
        java.util.HashMap counterDetailModelHashMapPmpPricesDataBindDingGet = null;
        boolean counterDetailModelBlinkPmp = false;
        java.lang.String counterDetailModelValueGetForCode = null;
        com.github.mikephil.charting.data.LineDataSet counterDetailModelLineDataSetDataBindDingGet = null;

        // 0xf covers all four bits, so any pending change re-reads the setting, the model and both
        // of its fields.
        if ((dirtyFlags & 0xfL) != 0) {

                // read PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel
                counterDetailModelPCT_CHANGE = PMPFieldsForSetting.PCT_CHANGE.getColumnsSettingModel();
            // The model is registered again in slot 1 even though the setter already did it, which
            // keeps slot 1 matched to the model being bound in this pass.
            updateRegistration(1, counterDetailModel);

                if (counterDetailModel != null) {
                    // read counterDetailModel.hashMapPmpPricesDataBindDing
                    counterDetailModelHashMapPmpPricesDataBindDing = counterDetailModel.getHashMapPmpPricesDataBindDing();
                    // read counterDetailModel.lineDataSetDataBindDing
                    counterDetailModelLineDataSetDataBindDing = counterDetailModel.getLineDataSetDataBindDing();
                }


                if (counterDetailModelPCT_CHANGE != null) {
                    // read PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value
                    counterDetailModelValuePCT_CHANGECounterListColumn = counterDetailModelPCT_CHANGE.getValue();
                }
            // Registering whichever field objects the model now returns, or null, moves the slot-0
            // and slot-2 observers to the current fields and drops the old ones.
            updateRegistration(0, counterDetailModelHashMapPmpPricesDataBindDing);
            updateRegistration(2, counterDetailModelLineDataSetDataBindDing);


                if (counterDetailModelHashMapPmpPricesDataBindDing != null) {
                    // read counterDetailModel.hashMapPmpPricesDataBindDing.get()
                    counterDetailModelHashMapPmpPricesDataBindDingGet = counterDetailModelHashMapPmpPricesDataBindDing.get();
                }
                if (counterDetailModelLineDataSetDataBindDing != null) {
                    // read counterDetailModel.lineDataSetDataBindDing.get()
                    counterDetailModelLineDataSetDataBindDingGet = counterDetailModelLineDataSetDataBindDing.get();
                }


                // read counterDetailModel.hashMapPmpPricesDataBindDing.get().get(PMPFieldsForSetting.PCT_CHANGE.columnsSettingModel.value)
                counterDetailModelValueGetForCode = (counterDetailModelHashMapPmpPricesDataBindDingGet) != null ? (java.lang.String) (counterDetailModelHashMapPmpPricesDataBindDingGet).get(counterDetailModelValuePCT_CHANGECounterListColumn) : null;

            // 0xb leaves out 0x4, so the blink flag is only read when the model, the price map or
            // a full invalidate is pending; otherwise it stays false.
            if((dirtyFlags & 0xbL) != 0) {

                if (counterDetailModel != null) {
                    // read counterDetailModel.blinkPmp
                    counterDetailModelBlinkPmp = counterDetailModel.isBlinkPmp();
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The chart receives the line data set and the price-map entry found under the
            // PCT_CHANGE column value; for example, with key k mapped to "1.5" it receives "1.5",
            // and a null map, missing key or null field gives null.
            BindingAdapterKt.updateDataChart(this.lineChartCounter, counterDetailModelLineDataSetDataBindDingGet, counterDetailModelValueGetForCode);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The same price map and blink flag are passed to each of the six views, the price
            // views and the labels alike.
            BindingAdapterKt.updatePmpWatchList(this.pmpFirstData, counterDetailModelHashMapPmpPricesDataBindDingGet, counterDetailModelBlinkPmp);
            BindingAdapterKt.updatePmpWatchList(this.pmpSecondData, counterDetailModelHashMapPmpPricesDataBindDingGet, counterDetailModelBlinkPmp);
            BindingAdapterKt.updatePmpWatchList(this.tvFirstLabel, counterDetailModelHashMapPmpPricesDataBindDingGet, counterDetailModelBlinkPmp);
            BindingAdapterKt.updatePmpWatchList(this.tvFirstLabelUS, counterDetailModelHashMapPmpPricesDataBindDingGet, counterDetailModelBlinkPmp);
            BindingAdapterKt.updatePmpWatchList(this.tvSecondLabel, counterDetailModelHashMapPmpPricesDataBindDingGet, counterDetailModelBlinkPmp);
            BindingAdapterKt.updatePmpWatchList(this.tvSecondLabelUS, counterDetailModelHashMapPmpPricesDataBindDingGet, counterDetailModelBlinkPmp);
        }
    }
    /* flag mapping
        flag 0 (0x1L): counterDetailModel.hashMapPmpPricesDataBindDing
        flag 1 (0x2L): counterDetailModel
        flag 2 (0x4L): counterDetailModel.lineDataSetDataBindDing
        flag 3 (0x8L): null
    flag mapping end*/
}
