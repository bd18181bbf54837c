/*
 * Holds typed references to the views of the item_smart_park_returns_details_sub layout, including
 * two included sub-layouts that are wrapped in their own binding classes. The inflate overloads
 * inflate the layout and pass its root to bind, which checks the required IDs in a fixed order.
 * bind either returns a holder whose fields are all set or throws, naming the first ID that was
 * missing.
 */
package com.fenlaza.pmobile3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenlaza.pmobile3.R;

public final class ItemSmartParkReturnsDetailsSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final AppCompatTextView describeTv;

  @NonNull
  public final LayoutTradeProductItemBinding layoutTradeItemSecond;

  @NonNull
  public final LayoutItemSmartParkDetailsCountBinding layoutTradeItemThird;

  @NonNull
  public final LinearLayout layoutTradeProduct;

  private ItemSmartParkReturnsDetailsSubBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView dateTv, @NonNull AppCompatTextView describeTv,
      @NonNull LayoutTradeProductItemBinding layoutTradeItemSecond,
      @NonNull LayoutItemSmartParkDetailsCountBinding layoutTradeItemThird,
      @NonNull LinearLayout layoutTradeProduct) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.describeTv = describeTv;
    this.layoutTradeItemSecond = layoutTradeItemSecond;
    this.layoutTradeItemThird = layoutTradeItemThird;
    this.layoutTradeProduct = layoutTradeProduct;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartParkReturnsDetailsSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmartParkReturnsDetailsSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; attaching happens below, so the returned binding wraps
    // the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_smart_park_returns_details_sub, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartParkReturnsDetailsSubBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so that the message after the labeled block names the
    // view that broke out of it.
    int id;
    missingId: {
      id = R.id.dateTv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.describeTv;
      AppCompatTextView describeTv = ViewBindings.findChildViewById(rootView, id);
      if (describeTv == null) {
        break missingId;
      }

      id = R.id.layoutTradeItemSecond;
      // Looked up as a plain View because it is the root of an included layout and is handed
      // straight to that layout's binding.
      View layoutTradeItemSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemSecond == null) {
        break missingId;
      }
      // The found view is wrapped by the included layout's own bind, and any exception from that
      // call escapes before the remaining IDs are checked.
      LayoutTradeProductItemBinding binding_layoutTradeItemSecond = LayoutTradeProductItemBinding.bind(layoutTradeItemSecond);

      id = R.id.layoutTradeItemThird;
      View layoutTradeItemThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeItemThird == null) {
        break missingId;
      }
      // Same treatment as the second item, using a different binding class for this included
      // layout.
      LayoutItemSmartParkDetailsCountBinding binding_layoutTradeItemThird = LayoutItemSmartParkDetailsCountBinding.bind(layoutTradeItemThird);

      id = R.id.layoutTradeProduct;
      LinearLayout layoutTradeProduct = ViewBindings.findChildViewById(rootView, id);
      if (layoutTradeProduct == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout whose root is another type fails with
      // ClassCastException after all lookups succeed.
      return new ItemSmartParkReturnsDetailsSubBinding((LinearLayoutCompat) rootView, dateTv,
          describeTv, binding_layoutTradeItemSecond, binding_layoutTradeItemThird,
          layoutTradeProduct);
    }
    // Resolves the last ID tried into its resource name, so the error names the exact missing
    // view, for example one ending in "id/describeTv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
