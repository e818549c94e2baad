/*
 * Gives typed access to the pair and cancel buttons and the two text views of the
 * fragment_connection_approval layout. Both inflate overloads end in bind, which looks up four
 * required children and throws on the first absent one. bind reuses the root itself for the
 * connectionApprovalLayout field, so on success the root and that field hold the same object.
 */
package com.dranetia.kotdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetia.kotdisplay.R;

public final class FragmentConnectionApprovalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button connectionApprovalCancelButton;

  /**
   * Same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final LinearLayout connectionApprovalLayout;

  @NonNull
  public final Button connectionApprovalPairButton;

  @NonNull
  public final TextView tvPairMsg;

  @NonNull
  public final TextView tvPairTitle;

  private FragmentConnectionApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull Button connectionApprovalCancelButton,
      @NonNull LinearLayout connectionApprovalLayout,
      @NonNull Button connectionApprovalPairButton, @NonNull TextView tvPairMsg,
      @NonNull TextView tvPairTitle) {
    this.rootView = rootView;
    this.connectionApprovalCancelButton = connectionApprovalCancelButton;
    this.connectionApprovalLayout = connectionApprovalLayout;
    this.connectionApprovalPairButton = connectionApprovalPairButton;
    this.tvPairMsg = tvPairMsg;
    this.tvPairTitle = tvPairTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, not parent; addView below
    // attaches it only on request, and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_connection_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionApprovalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.connection_approval_cancel_button;
      Button connectionApprovalCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionApprovalCancelButton == null) {
        break missingId;
      }

      // Taken from the root rather than looked up: findChildViewById skips the view it is given
      // and searches only its descendants, so a lookup by the root's own id would return null. No
      // id is assigned here, so this step can never be the one reported.
      LinearLayout connectionApprovalLayout = (LinearLayout) rootView;

      id = R.id.connection_approval_pair_button;
      Button connectionApprovalPairButton = ViewBindings.findChildViewById(rootView, id);
      if (connectionApprovalPairButton == null) {
        break missingId;
      }

      id = R.id.tv_pair_msg;
      TextView tvPairMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPairMsg == null) {
        break missingId;
      }

      id = R.id.tv_pair_title;
      TextView tvPairTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPairTitle == null) {
        break missingId;
      }

      // Both the first argument and connectionApprovalLayout come from casting the same rootView,
      // so a non-LinearLayout root has already failed with ClassCastException at the earlier cast.
      return new FragmentConnectionApprovalBinding((LinearLayout) rootView,
          connectionApprovalCancelButton, connectionApprovalLayout, connectionApprovalPairButton,
          tvPairMsg, tvPairTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
