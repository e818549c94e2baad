/*
 * Binds the order_item_remark layout to two TextViews, orderItemCustomRemarkTv and
 * orderItemRemarkTv, under a LinearLayout root. inflate inflates the tree and forwards the root to
 * bind. bind resolves the custom remark first and the plain remark second, and builds the binding
 * only once both are found.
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

public final class OrderItemRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderItemCustomRemarkTv;

  @NonNull
  public final TextView orderItemRemarkTv;

  /**
   * Both parameters are TextViews, so swapping them at a call site compiles yet puts each remark
   * in the other's field. bind passes them in declaration order.
   */
  private OrderItemRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderItemCustomRemarkTv, @NonNull TextView orderItemRemarkTv) {
    this.rootView = rootView;
    this.orderItemCustomRemarkTv = orderItemCustomRemarkTv;
    this.orderItemRemarkTv = orderItemRemarkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemRemarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.order_item_custom_remark_tv;
      // If rootView is not a ViewGroup this returns null. The exception below then names
      // order_item_custom_remark_tv, the first id tried, even when the real cause is the root
      // type.
      TextView orderItemCustomRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (orderItemCustomRemarkTv == null) {
        break missingId;
      }

      id = R.id.order_item_remark_tv;
      TextView orderItemRemarkTv = ViewBindings.findChildViewById(rootView, id);
      if (orderItemRemarkTv == null) {
        break missingId;
      }

      return new OrderItemRemarkBinding((LinearLayout) rootView, orderItemCustomRemarkTv,
          orderItemRemarkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
