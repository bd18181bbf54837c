/*
 * Declares the typed view fields of the last-questionnaire market-data item and the static entry
 * points that create a binding for R.layout.item_last_questionnaire_info_market_data. Creation is
 * handed to ViewDataBinding: inflate goes through inflateInternal, and bind goes through the
 * inherited bind with this layout id. The non-deprecated overloads fetch
 * DataBindingUtil.getDefaultComponent() and forward it, so every path ends in the same layout id.
 * ItemLastQuestionnaireInfoMarketDataBindingImpl, shown alongside, is a subclass that fills these
 * fields from its mapped view array.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenlaza.pmobile3.R;

public abstract class ItemLastQuestionnaireInfoMarketDataBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbLastQuestionInfoSecond;

  @NonNull
  public final ConstraintLayout clLastQuestionInfoFirst;

  @NonNull
  public final ImageView ivLastQuestionnaireInfoViewAgreement;

  @NonNull
  public final TextView tvLastQAgreeTitle;

  @NonNull
  public final TextView tvLastQConfirmNote;

  @NonNull
  public final TextView tvLastQuesTnC;

  @NonNull
  public final TextView tvLastQuestionDisclaimer;

  @NonNull
  public final TextView tvLastQuestionInfoSubTitle;

  @NonNull
  public final TextView tvLastQuestionnaireInfoLink;

  /**
   * Each field is assigned once, from views the subclass has already resolved. _localFieldCount is
   * the number of observable fields the binding tracks, and the subclass passes 0 for it.
   */
  protected ItemLastQuestionnaireInfoMarketDataBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbLastQuestionInfoSecond,
      ConstraintLayout clLastQuestionInfoFirst, ImageView ivLastQuestionnaireInfoViewAgreement,
      TextView tvLastQAgreeTitle, TextView tvLastQConfirmNote, TextView tvLastQuesTnC,
      TextView tvLastQuestionDisclaimer, TextView tvLastQuestionInfoSubTitle,
      TextView tvLastQuestionnaireInfoLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbLastQuestionInfoSecond = cbLastQuestionInfoSecond;
    this.clLastQuestionInfoFirst = clLastQuestionInfoFirst;
    this.ivLastQuestionnaireInfoViewAgreement = ivLastQuestionnaireInfoViewAgreement;
    this.tvLastQAgreeTitle = tvLastQAgreeTitle;
    this.tvLastQConfirmNote = tvLastQConfirmNote;
    this.tvLastQuesTnC = tvLastQuesTnC;
    this.tvLastQuestionDisclaimer = tvLastQuestionDisclaimer;
    this.tvLastQuestionInfoSubTitle = tvLastQuestionInfoSubTitle;
    this.tvLastQuestionnaireInfoLink = tvLastQuestionnaireInfoLink;
  }

  @NonNull
  public static ItemLastQuestionnaireInfoMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component so callers need not supply one; root and attachToRoot
    // pass through unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLastQuestionnaireInfoMarketDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLastQuestionnaireInfoMarketDataBinding>inflateInternal(inflater, R.layout.item_last_questionnaire_info_market_data, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLastQuestionnaireInfoMarketDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLastQuestionnaireInfoMarketDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null and false to inflateInternal, so the result matches the no-parent overload
    // above, except that the component is supplied by the caller.
    return ViewDataBinding.<ItemLastQuestionnaireInfoMarketDataBinding>inflateInternal(inflater, R.layout.item_last_questionnaire_info_market_data, null, false, component);
  }

  public static ItemLastQuestionnaireInfoMarketDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLastQuestionnaireInfoMarketDataBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited static ViewDataBinding bind with this layout id and casts its result to
    // this type.
    return (ItemLastQuestionnaireInfoMarketDataBinding)bind(component, view, R.layout.item_last_questionnaire_info_market_data);
  }
}
