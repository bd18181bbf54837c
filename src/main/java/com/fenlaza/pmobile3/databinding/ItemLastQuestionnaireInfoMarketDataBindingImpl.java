/*
 * Concrete binding for the questionnaire item. The inflated tree is mapped into an array once, and
 * those views go to the parent's fields. A static table gives each child id an array slot, and
 * mapBindings fills a ten-slot array in which slot 0 is the root. The private constructor then
 * casts each slot to its field type. No variables or observable fields are bound, so the
 * dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only sets and clears a
 * flag and writes to no view.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public class ItemLastQuestionnaireInfoMarketDataBindingImpl extends ItemLastQuestionnaireInfoMarketDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes read in the private constructor. For example,
        // cbLastQuestionInfoSecond is put at 7, and bindings[7] is cast to AppCompatCheckBox for
        // that field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvLastQuestionInfoSubTitle, 1);
        sViewsWithIds.put(R.id.clLastQuestionInfoFirst, 2);
        sViewsWithIds.put(R.id.tvLastQAgreeTitle, 3);
        sViewsWithIds.put(R.id.tvLastQuestionnaireInfoLink, 4);
        sViewsWithIds.put(R.id.ivLastQuestionnaireInfoViewAgreement, 5);
        sViewsWithIds.put(R.id.tvLastQuesTnC, 6);
        sViewsWithIds.put(R.id.cbLastQuestionInfoSecond, 7);
        sViewsWithIds.put(R.id.tvLastQConfirmNote, 8);
        sViewsWithIds.put(R.id.tvLastQuestionDisclaimer, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemLastQuestionnaireInfoMarketDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array size: slot 0 for the root plus slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemLastQuestionnaireInfoMarketDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 here is the local field count, which agrees with onFieldChange returning false for
        // every change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has finished reading the tree.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once for this new
        // instance.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is written under the instance lock, as it is in hasPendingBindings and
                // executeBindings. This value replaces the field's all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step, because no view here depends on a
            // variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
