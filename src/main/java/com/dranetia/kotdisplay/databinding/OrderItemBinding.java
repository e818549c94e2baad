/*
 * Binds the order_item layout, a LinearLayout with a name TextView and a quantity TextView, to
 * typed fields. inflate creates the tree and passes its root to bind. bind finds the name before
 * the quantity and throws naming the first one absent; otherwise it builds the binding through the
 * private constructor.
 */
package com.dranetia.kotdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetia.kotdisplay.R;

public final class OrderItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderItemName;

  @NonNull
  public final TextView orderItemQuantity;

  private OrderItemBinding(@NonNull LinearLayout rootView, @NonNull TextView orderItemName,
      @NonNull TextView orderItemQuantity) {
    this.rootView = rootView;
    this.orderItemName = orderItemName;
    this.orderItemQuantity = orderItemQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, its layout params shape the root even though attachment waits for
    // addView on the next line. That line requires parent to be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.order_item_name;
      TextView orderItemName = ViewBindings.findChildViewById(rootView, id);
      if (orderItemName == null) {
        break missingId;
      }

      id = R.id.order_item_quantity;
      TextView orderItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderItemQuantity == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups. A root of another ViewGroup class that
      // holds both children still fails here, with ClassCastException rather than the missing-view
      // message.
      return new OrderItemBinding((LinearLayout) rootView, orderItemName, orderItemQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
