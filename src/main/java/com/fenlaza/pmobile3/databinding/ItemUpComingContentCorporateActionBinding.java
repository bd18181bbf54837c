/*
 * Gives typed access to the views of the item_up_coming_content_corporate_action layout: a
 * ConstraintLayout holding a guideline, two LockableHorizontalScrollView instances, three
 * LinearLayout containers and a HeaderColumCorporateActionCustomView. Either inflate overload
 * creates the tree and passes its root to bind. bind finds each of the seven children by id and
 * hands them to the private constructor, or throws naming the first absent one. The resulting
 * references are final and never reassigned.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;
import com.fenlaza.pmobile3.ui.customview.HeaderColumCorporateActionCustomView;
import com.fenlaza.pmobile3.ui.customview.LockableHorizontalScrollView;

/**
 * The root is not exposed as a separate field here, so callers reach it only through getRoot.
 */
public final class ItemUpComingContentCorporateActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LockableHorizontalScrollView hvContentColum;

  @NonNull
  public final LockableHorizontalScrollView hvHeaderColum;

  @NonNull
  public final LinearLayout llContentColum;

  @NonNull
  public final LinearLayout llContentCompany;

  @NonNull
  public final LinearLayout llHeaderColum;

  @NonNull
  public final HeaderColumCorporateActionCustomView tvHeaderCompany;

  private ItemUpComingContentCorporateActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull LockableHorizontalScrollView hvContentColum,
      @NonNull LockableHorizontalScrollView hvHeaderColum, @NonNull LinearLayout llContentColum,
      @NonNull LinearLayout llContentCompany, @NonNull LinearLayout llHeaderColum,
      @NonNull HeaderColumCorporateActionCustomView tvHeaderCompany) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.hvContentColum = hvContentColum;
    this.hvHeaderColum = hvHeaderColum;
    this.llContentColum = llContentColum;
    this.llContentCompany = llContentCompany;
    this.llHeaderColum = llHeaderColum;
    this.tvHeaderCompany = tvHeaderCompany;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root in a hierarchy.
   */
  @NonNull
  public static ItemUpComingContentCorporateActionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it; the root
   * is added after inflation but before bind, so a later bind failure leaves it attached.
   */
  @NonNull
  public static ItemUpComingContentCorporateActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_up_coming_content_corporate_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven required children in declaration order; id records each one before its
   * lookup, so a null result breaks to the error path with that id. If guideline is found but
   * hvContentColum is not, the message names hvContentColum. rootView must be a ConstraintLayout
   * or the cast in the return fails.
   */
  @NonNull
  public static ItemUpComingContentCorporateActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.hvContentColum;
      LockableHorizontalScrollView hvContentColum = ViewBindings.findChildViewById(rootView, id);
      if (hvContentColum == null) {
        break missingId;
      }

      id = R.id.hvHeaderColum;
      LockableHorizontalScrollView hvHeaderColum = ViewBindings.findChildViewById(rootView, id);
      if (hvHeaderColum == null) {
        break missingId;
      }

      id = R.id.llContentColum;
      LinearLayout llContentColum = ViewBindings.findChildViewById(rootView, id);
      if (llContentColum == null) {
        break missingId;
      }

      id = R.id.llContentCompany;
      LinearLayout llContentCompany = ViewBindings.findChildViewById(rootView, id);
      if (llContentCompany == null) {
        break missingId;
      }

      id = R.id.llHeaderColum;
      LinearLayout llHeaderColum = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderColum == null) {
        break missingId;
      }

      id = R.id.tvHeaderCompany;
      HeaderColumCorporateActionCustomView tvHeaderCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderCompany == null) {
        break missingId;
      }

      return new ItemUpComingContentCorporateActionBinding((ConstraintLayout) rootView, guideline,
          hvContentColum, hvHeaderColum, llContentColum, llContentCompany, llHeaderColum,
          tvHeaderCompany);
    }
    // getResourceName turns the stored int into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
