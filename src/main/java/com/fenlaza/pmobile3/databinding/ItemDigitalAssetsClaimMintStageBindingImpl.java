/*
 * Concrete binding for the claim mint stage item. The static id table gives each of the fifteen
 * named views a slot from 1 to 15. mapBindings fills a sixteen-slot array by walking the root, and
 * the constructor casts those slots into the superclass fields. The layout has no expressions, so
 * the dirty flags only record whether a rebind is pending: invalidateAll sets a bit,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.fenlaza.pmobile3.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public class ItemDigitalAssetsClaimMintStageBindingImpl extends ItemDigitalAssetsClaimMintStageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.containerMintStages, 1);
    sViewsWithIds.put(R.id.imgMintStage, 2);
    sViewsWithIds.put(R.id.tvCountNumber, 3);
    sViewsWithIds.put(R.id.tvPhaseName, 4);
    sViewsWithIds.put(R.id.tvPhaseStatus, 5);
    sViewsWithIds.put(R.id.tvDescription, 6);
    sViewsWithIds.put(R.id.containerNFTCountDownTimerStages, 7);
    sViewsWithIds.put(R.id.tvCountDownTimerStagesLabel, 8);
    sViewsWithIds.put(R.id.viewNFTCountdownTimerStages, 9);
    sViewsWithIds.put(R.id.containerPoPRemaining, 10);
    sViewsWithIds.put(R.id.tvTotalBasicEligibilityLabel, 11);
    sViewsWithIds.put(R.id.tvTotalBasicEligibilityValue, 12);
    sViewsWithIds.put(R.id.tvTotalBonusEligibilityLabel, 13);
    sViewsWithIds.put(R.id.tvTotalBonusEligibilityValue, 14);
    sViewsWithIds.put(R.id.guideline, 15);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Nonzero from the start, and the constructor then narrows it to 0x1 through invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public ItemDigitalAssetsClaimMintStageBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 is the slot count: the root plus the fifteen ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ItemDigitalAssetsClaimMintStageBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Slots are passed in the superclass parameter order, not slot order. For example, slot 15,
    // the guideline, goes fourth, and slot 9, the countdown view, goes last.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (com.fenlaza.pmobile3.digitalassetewallet.ui.customview.CountDownTimerCustomView) bindings[9]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root's tag is cleared, because the other views were found through the id table.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // This layout has no variables, so nothing is stored, and the call reports true for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // no bound expressions; only clear the dirty state
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
