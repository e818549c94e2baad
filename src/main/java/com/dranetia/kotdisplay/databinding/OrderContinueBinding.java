/*
 * Binds the order_continue layout, a LinearLayout root holding one TextView, to the typed field
 * orderKotNoTv. inflate creates the view tree and passes its root to bind. bind checks that the
 * TextView exists before calling the private constructor, so a binding is never built with a
 * missing view.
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

public final class OrderContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderKotNoTv;

  private OrderContinueBinding(@NonNull LinearLayout rootView, @NonNull TextView orderKotNoTv) {
    this.rootView = rootView;
    this.orderKotNoTv = orderKotNoTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderContinueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.order_kot_no_tv;
      // Returns null both when no descendant has this id and when rootView is not a ViewGroup at
      // all. A plain View passed to bind therefore ends in the NullPointerException below, naming
      // order_kot_no_tv.
      TextView orderKotNoTv = ViewBindings.findChildViewById(rootView, id);
      if (orderKotNoTv == null) {
        break missingId;
      }

      return new OrderContinueBinding((LinearLayout) rootView, orderKotNoTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
