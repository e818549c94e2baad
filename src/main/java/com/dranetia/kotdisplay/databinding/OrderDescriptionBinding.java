/*
 * Binds the order_description layout to a TextView and a divider View under a LinearLayout root.
 * inflate builds the tree and hands the root to bind. bind looks up the text first and the divider
 * second, leaving at the first one absent, and only a complete lookup reaches the private
 * constructor.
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

public final class OrderDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderDescriptionTv;

  @NonNull
  public final View orderDescriptionTvDivider;

  private OrderDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderDescriptionTv, @NonNull View orderDescriptionTvDivider) {
    this.rootView = rootView;
    this.orderDescriptionTv = orderDescriptionTv;
    this.orderDescriptionTvDivider = orderDescriptionTvDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root's layout params come from it; the view is attached only on
    // the next line.
    View root = inflater.inflate(R.layout.order_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.order_description_tv;
      TextView orderDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (orderDescriptionTv == null) {
        break missingId;
      }

      id = R.id.order_description_tv_divider;
      // Declared as plain View, so whatever widget class the layout uses for this id is accepted.
      View orderDescriptionTvDivider = ViewBindings.findChildViewById(rootView, id);
      if (orderDescriptionTvDivider == null) {
        break missingId;
      }

      return new OrderDescriptionBinding((LinearLayout) rootView, orderDescriptionTv,
          orderDescriptionTvDivider);
    }
    // Example: if the layout lacks the divider, id still holds order_description_tv_divider here.
    // The message then ends with its full resource name, of the form
    // package:id/order_description_tv_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
