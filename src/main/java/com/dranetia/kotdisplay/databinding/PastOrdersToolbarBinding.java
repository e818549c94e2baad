/*
 * Binds the past orders toolbar layout, whose root is a Toolbar holding an image view, a button
 * and a title text view. inflate builds the tree from past_orders_toolbar and passes its root to
 * bind, the only path to a binding. pastOrdersToolbar is the root itself rather than a looked-up
 * child, and a missing child aborts binding with a NullPointerException that names its id.
 */
package com.dranetia.kotdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetia.kotdisplay.R;

public final class PastOrdersToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView pOToolbarBack;

  @NonNull
  public final Button pastOrderReopenBtn;

  /**
   * This is the same reference as rootView, exposed as a field next to the children.
   */
  @NonNull
  public final Toolbar pastOrdersToolbar;

  @NonNull
  public final TextView pastOrdersToolbarTitle;

  private PastOrdersToolbarBinding(@NonNull Toolbar rootView, @NonNull ImageView pOToolbarBack,
      @NonNull Button pastOrderReopenBtn, @NonNull Toolbar pastOrdersToolbar,
      @NonNull TextView pastOrdersToolbarTitle) {
    this.rootView = rootView;
    this.pOToolbarBack = pOToolbarBack;
    this.pastOrderReopenBtn = pastOrderReopenBtn;
    this.pastOrdersToolbar = pastOrdersToolbar;
    this.pastOrdersToolbarTitle = pastOrdersToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PastOrdersToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastOrdersToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent only sets layout params; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.past_orders_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastOrdersToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id naming that view, checked in order:
    // image, button, title.
    missingId: {
      id = R.id.p_o_toolbar_back;
      ImageView pOToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (pOToolbarBack == null) {
        break missingId;
      }

      id = R.id.past_order_reopen_btn;
      Button pastOrderReopenBtn = ViewBindings.findChildViewById(rootView, id);
      if (pastOrderReopenBtn == null) {
        break missingId;
      }

      // This casts the root rather than looking anything up, so id is not changed; it throws
      // ClassCastException only if the root is not an androidx Toolbar, and only after the first
      // two lookups have succeeded.
      Toolbar pastOrdersToolbar = (Toolbar) rootView;

      id = R.id.past_orders_toolbar_title;
      TextView pastOrdersToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (pastOrdersToolbarTitle == null) {
        break missingId;
      }

      return new PastOrdersToolbarBinding((Toolbar) rootView, pOToolbarBack, pastOrderReopenBtn,
          pastOrdersToolbar, pastOrdersToolbarTitle);
    }
    // Converts the last assigned id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
