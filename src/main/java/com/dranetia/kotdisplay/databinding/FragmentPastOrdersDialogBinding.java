/*
 * Gives typed access to the past orders dialog layout: a description TextView and a RecyclerView
 * under a LinearLayout root. Callers go through inflate or bind. bind resolves both children by id
 * and either returns a complete binding or throws before an instance exists, so neither field is
 * ever null.
 */
package com.dranetia.kotdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetia.kotdisplay.R;

public final class FragmentPastOrdersDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pastOrderDescription;

  @NonNull
  public final RecyclerView pastOrdersRv;

  private FragmentPastOrdersDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pastOrderDescription, @NonNull RecyclerView pastOrdersRv) {
    this.rootView = rootView;
    this.pastOrderDescription = pastOrderDescription;
    this.pastOrdersRv = pastOrdersRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastOrdersDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastOrdersDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached yields the layout root for bind. The optional addView afterwards needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_past_orders_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastOrdersDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.past_order_description;
      TextView pastOrderDescription = ViewBindings.findChildViewById(rootView, id);
      if (pastOrderDescription == null) {
        break missingId;
      }

      // Reached only when the description was found, so if only the list is absent the error names
      // past_orders_rv.
      id = R.id.past_orders_rv;
      RecyclerView pastOrdersRv = ViewBindings.findChildViewById(rootView, id);
      if (pastOrdersRv == null) {
        break missingId;
      }

      return new FragmentPastOrdersDialogBinding((LinearLayout) rootView, pastOrderDescription,
          pastOrdersRv);
    }
    // getResourceName turns the int id back into its name for the message. It throws
    // Resources.NotFoundException itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
