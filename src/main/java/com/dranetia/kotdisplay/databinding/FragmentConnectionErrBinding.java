/*
 * Gives typed access to the error container, dismiss button, icon and title of the
 * fragment_connection_err layout. The inflate overloads feed the new view tree into bind, which
 * checks four required children in order and throws naming the first absent child. bind takes
 * connectionErrLayout from the root itself, and success yields an instance whose references never
 * change.
 */
package com.dranetia.kotdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetia.kotdisplay.R;

public final class FragmentConnectionErrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout connectionErrContainer;

  /**
   * Refers to the root RelativeLayout, the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout connectionErrLayout;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final ImageView ivConnectionErr;

  @NonNull
  public final TextView tvErrTitle;

  private FragmentConnectionErrBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout connectionErrContainer,
      @NonNull RelativeLayout connectionErrLayout, @NonNull Button dismissButton,
      @NonNull ImageView ivConnectionErr, @NonNull TextView tvErrTitle) {
    this.rootView = rootView;
    this.connectionErrContainer = connectionErrContainer;
    this.connectionErrLayout = connectionErrLayout;
    this.dismissButton = dismissButton;
    this.ivConnectionErr = ivConnectionErr;
    this.tvErrTitle = tvErrTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionErrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connection_err, parent, false);
    // Attaching is done manually after inflation so the value passed to bind is the inflated root;
    // with attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionErrBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // Example: if connection_err_container exists but dismiss_button does not, the break leaves
      // id at R.id.dismiss_button, and that name ends the exception message.
      id = R.id.connection_err_container;
      LinearLayout connectionErrContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below the
      // view it receives; a root of any other type fails this cast with ClassCastException before
      // the remaining lookups run.
      RelativeLayout connectionErrLayout = (RelativeLayout) rootView;

      id = R.id.dismiss_button;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.iv_connection_err;
      ImageView ivConnectionErr = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectionErr == null) {
        break missingId;
      }

      id = R.id.tv_err_title;
      TextView tvErrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the first argument; it cannot fail here since the same
      // cast already passed.
      return new FragmentConnectionErrBinding((RelativeLayout) rootView, connectionErrContainer,
          connectionErrLayout, dismissButton, ivConnectionErr, tvErrTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
