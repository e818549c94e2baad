/*
 * Binds the time set dialog layout under a RelativeLayout root: a title TextView, an EditText, a
 * Material TextInputLayout and two Buttons. inflate builds the tree from
 * R.layout.fragment_time_set_dialog and passes the root to bind. bind resolves the five ids in
 * field order, cancel button first and title last, and returns a fully populated instance.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dranetia.kotdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.dranetia.kotdisplay.R;

public final class FragmentTimeSetDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtnTimeSetDialog;

  @NonNull
  public final EditText evTimeSeconds;

  @NonNull
  public final TextInputLayout llSetTime;

  @NonNull
  public final Button saveBtnTimeSetDialog;

  @NonNull
  public final TextView timeDurationDialogTitle;

  /**
   * cancelBtnTimeSetDialog and saveBtnTimeSetDialog share the Button type. Swapping them in bind's
   * positional call would compile and attach cancel handling to the save button or the reverse.
   */
  private FragmentTimeSetDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelBtnTimeSetDialog, @NonNull EditText evTimeSeconds,
      @NonNull TextInputLayout llSetTime, @NonNull Button saveBtnTimeSetDialog,
      @NonNull TextView timeDurationDialogTitle) {
    this.rootView = rootView;
    this.cancelBtnTimeSetDialog = cancelBtnTimeSetDialog;
    this.evTimeSeconds = evTimeSeconds;
    this.llSetTime = llSetTime;
    this.saveBtnTimeSetDialog = saveBtnTimeSetDialog;
    this.timeDurationDialogTitle = timeDurationDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeSetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. With attachToParent true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_time_set_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeSetDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_btn_time_set_dialog;
      Button cancelBtnTimeSetDialog = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnTimeSetDialog == null) {
        break missingId;
      }

      id = R.id.ev_time_seconds;
      EditText evTimeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (evTimeSeconds == null) {
        break missingId;
      }

      // The EditText and the TextInputLayout have separate ids and separate lookups, so both must
      // exist. A view under ll_set_time of another class fails with ClassCastException, not the
      // missing-view error.
      id = R.id.ll_set_time;
      TextInputLayout llSetTime = ViewBindings.findChildViewById(rootView, id);
      if (llSetTime == null) {
        break missingId;
      }

      id = R.id.save_btn_time_set_dialog;
      Button saveBtnTimeSetDialog = ViewBindings.findChildViewById(rootView, id);
      if (saveBtnTimeSetDialog == null) {
        break missingId;
      }

      id = R.id.time_duration_dialog_title;
      TextView timeDurationDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationDialogTitle == null) {
        break missingId;
      }

      return new FragmentTimeSetDialogBinding((RelativeLayout) rootView, cancelBtnTimeSetDialog,
          evTimeSeconds, llSetTime, saveBtnTimeSetDialog, timeDurationDialogTitle);
    }
    // Example: a layout with both buttons and the EditText but no ll_set_time reports ll_set_time.
    // In that case save_btn_time_set_dialog and the title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
