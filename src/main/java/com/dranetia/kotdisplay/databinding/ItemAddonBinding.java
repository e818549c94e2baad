/*
 * Binds the item_addon layout to two typed TextView fields, one for the name and one for the
 * quantity. inflate builds the view tree and passes its root to bind. bind finds both children,
 * stops at the first one missing, and only then constructs the binding, so every field of a
 * returned instance is non-null.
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

public final class ItemAddonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAddonName;

  @NonNull
  public final TextView itemAddonQuantity;

  private ItemAddonBinding(@NonNull LinearLayout rootView, @NonNull TextView itemAddonName,
      @NonNull TextView itemAddonQuantity) {
    this.rootView = rootView;
    this.itemAddonName = itemAddonName;
    this.itemAddonQuantity = itemAddonQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params from the root's layout_
    // attributes, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_addon_name;
      TextView itemAddonName = ViewBindings.findChildViewById(rootView, id);
      if (itemAddonName == null) {
        break missingId;
      }

      id = R.id.item_addon_quantity;
      TextView itemAddonQuantity = ViewBindings.findChildViewById(rootView, id);
      if (itemAddonQuantity == null) {
        break missingId;
      }

      // The two child lookups above succeed for any ViewGroup, so this cast is the first check of
      // the root type. It throws ClassCastException if the root is not a LinearLayout.
      return new ItemAddonBinding((LinearLayout) rootView, itemAddonName, itemAddonQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
