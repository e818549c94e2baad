/*
 * Binds the order_header layout to twelve typed fields: two divider Views, a RelativeLayout named
 * orderHeader, and nine TextViews such as orderStatus, orderTable and orderWaitingTime. inflate
 * builds the tree from the layout and passes the root to bind. bind fetches each child in
 * alphabetical id order and leaves at the first absent one to throw with its name. Otherwise it
 * passes all twelve to the private constructor, so callers receive either a complete binding or an
 * exception.
 */
package com.dranetia.kotdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetia.kotdisplay.R;

public final class OrderHeaderBinding implements ViewBinding {
  /**
   * This is the outer LinearLayout returned by getRoot. It is a different view from orderHeader,
   * which is a RelativeLayout found below the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dividerAfterOrderStatus;

  @NonNull
  public final View dividerBelowOrderStatus;

  @NonNull
  public final TextView orderAdmin;

  @NonNull
  public final TextView orderCustomer;

  @NonNull
  public final TextView orderFinishTime;

  /**
   * This is a container inside the root, not the root itself, because findChildViewById never
   * matches the view it starts from.
   */
  @NonNull
  public final RelativeLayout orderHeader;

  @NonNull
  public final TextView orderKotNo;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderTable;

  @NonNull
  public final TextView orderTerminal;

  @NonNull
  public final TextView orderType;

  @NonNull
  public final TextView orderWaitingTime;

  private OrderHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerAfterOrderStatus, @NonNull View dividerBelowOrderStatus,
      @NonNull TextView orderAdmin, @NonNull TextView orderCustomer,
      @NonNull TextView orderFinishTime, @NonNull RelativeLayout orderHeader,
      @NonNull TextView orderKotNo, @NonNull TextView orderStatus, @NonNull TextView orderTable,
      @NonNull TextView orderTerminal, @NonNull TextView orderType,
      @NonNull TextView orderWaitingTime) {
    // Plain field copies. The constructor is private, so bind is the only path that fills these
    // fields and guarantees they are non-null.
    this.rootView = rootView;
    this.dividerAfterOrderStatus = dividerAfterOrderStatus;
    this.dividerBelowOrderStatus = dividerBelowOrderStatus;
    this.orderAdmin = orderAdmin;
    this.orderCustomer = orderCustomer;
    this.orderFinishTime = orderFinishTime;
    this.orderHeader = orderHeader;
    this.orderKotNo = orderKotNo;
    this.orderStatus = orderStatus;
    this.orderTable = orderTable;
    this.orderTerminal = orderTerminal;
    this.orderType = orderType;
    this.orderWaitingTime = orderWaitingTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are dropped until the caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_header, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; with attachToParent true and parent null, this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and that order decides which name the exception
      // reports. If both order_admin and order_type are missing, the message names order_admin,
      // because the block is left at the first failure.
      id = R.id.divider_after_order_status;
      View dividerAfterOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterOrderStatus == null) {
        break missingId;
      }

      id = R.id.divider_below_order_status;
      View dividerBelowOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (dividerBelowOrderStatus == null) {
        break missingId;
      }

      id = R.id.order_admin;
      TextView orderAdmin = ViewBindings.findChildViewById(rootView, id);
      if (orderAdmin == null) {
        break missingId;
      }

      id = R.id.order_customer;
      TextView orderCustomer = ViewBindings.findChildViewById(rootView, id);
      if (orderCustomer == null) {
        break missingId;
      }

      id = R.id.order_finish_time;
      TextView orderFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (orderFinishTime == null) {
        break missingId;
      }

      id = R.id.order_header;
      // The target type is RelativeLayout, so a view with this id of another class makes the
      // assignment throw ClassCastException rather than taking the missing-view path.
      RelativeLayout orderHeader = ViewBindings.findChildViewById(rootView, id);
      if (orderHeader == null) {
        break missingId;
      }

      id = R.id.order_kot_no;
      TextView orderKotNo = ViewBindings.findChildViewById(rootView, id);
      if (orderKotNo == null) {
        break missingId;
      }

      id = R.id.order_status;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.order_table;
      TextView orderTable = ViewBindings.findChildViewById(rootView, id);
      if (orderTable == null) {
        break missingId;
      }

      id = R.id.order_terminal;
      TextView orderTerminal = ViewBindings.findChildViewById(rootView, id);
      if (orderTerminal == null) {
        break missingId;
      }

      id = R.id.order_type;
      TextView orderType = ViewBindings.findChildViewById(rootView, id);
      if (orderType == null) {
        break missingId;
      }

      id = R.id.order_waiting_time;
      TextView orderWaitingTime = ViewBindings.findChildViewById(rootView, id);
      if (orderWaitingTime == null) {
        break missingId;
      }

      // Arguments must match the constructor order exactly. Nine of them are TextViews, so swapping
      // two still compiles but shows text in the wrong place.
      return new OrderHeaderBinding((LinearLayout) rootView, dividerAfterOrderStatus,
          dividerBelowOrderStatus, orderAdmin, orderCustomer, orderFinishTime, orderHeader,
          orderKotNo, orderStatus, orderTable, orderTerminal, orderType, orderWaitingTime);
    }
    // This is reached only through a break, so id names a view that was absent. getResourceName
    // turns it into a full name such as package:id/order_status for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
