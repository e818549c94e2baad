/*
 * Binds the past item card layout: inflate builds the view tree from past_item_card, and bind
 * finds five required text views under its root and keeps them in public final fields for callers
 * to fill. The constructor is private and both inflate overloads end in bind, so bind is the only
 * way to get a binding. A missing view stops binding with a NullPointerException that names that
 * view's resource, so the layout and this class must keep the same ids.
 */
package com.dranetia.kotdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetia.kotdisplay.R;

public final class PastItemCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pastOrderItemAddon;

  @NonNull
  public final TextView pastOrderItemCustomRemark;

  @NonNull
  public final TextView pastOrderItemName;

  @NonNull
  public final TextView pastOrderItemQuantity;

  @NonNull
  public final TextView pastOrderItemRemark;

  private PastItemCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pastOrderItemAddon, @NonNull TextView pastOrderItemCustomRemark,
      @NonNull TextView pastOrderItemName, @NonNull TextView pastOrderItemQuantity,
      @NonNull TextView pastOrderItemRemark) {
    this.rootView = rootView;
    this.pastOrderItemAddon = pastOrderItemAddon;
    this.pastOrderItemCustomRemark = pastOrderItemCustomRemark;
    this.pastOrderItemName = pastOrderItemName;
    this.pastOrderItemQuantity = pastOrderItemQuantity;
    this.pastOrderItemRemark = pastOrderItemRemark;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent supplies layout params and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only for layout params, and the view is
    // attached by hand below; parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.past_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastItemCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below while id still
    // holds the failing id. Lookups run in this order, so if past_order_item_addon and
    // past_order_item_name are both missing, only past_order_item_addon is reported.
    missingId: {
      id = R.id.past_order_item_addon;
      TextView pastOrderItemAddon = ViewBindings.findChildViewById(rootView, id);
      if (pastOrderItemAddon == null) {
        break missingId;
      }

      id = R.id.past_order_item_custom_remark;
      TextView pastOrderItemCustomRemark = ViewBindings.findChildViewById(rootView, id);
      if (pastOrderItemCustomRemark == null) {
        break missingId;
      }

      id = R.id.past_order_item_name;
      TextView pastOrderItemName = ViewBindings.findChildViewById(rootView, id);
      if (pastOrderItemName == null) {
        break missingId;
      }

      id = R.id.past_order_item_quantity;
      TextView pastOrderItemQuantity = ViewBindings.findChildViewById(rootView, id);
      if (pastOrderItemQuantity == null) {
        break missingId;
      }

      id = R.id.past_order_item_remark;
      TextView pastOrderItemRemark = ViewBindings.findChildViewById(rootView, id);
      if (pastOrderItemRemark == null) {
        break missingId;
      }

      // This is reached only when all five lookups succeed; the cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new PastItemCardBinding((RelativeLayout) rootView, pastOrderItemAddon,
          pastOrderItemCustomRemark, pastOrderItemName, pastOrderItemQuantity, pastOrderItemRemark);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
