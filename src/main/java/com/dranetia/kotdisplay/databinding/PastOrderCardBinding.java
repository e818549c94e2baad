/*
 * Binds the past order card layout, whose root RelativeLayout holds a title wrapper and six text
 * views. inflate builds the tree from past_order_card and passes its root to bind, which is also
 * the only way to construct a binding because the constructor is private. headerWrapper is not
 * looked up as a child: it is the root view itself, so headerWrapper and getRoot() return the same
 * object. If any of the seven child lookups fails, binding aborts with a NullPointerException that
 * names the missing id.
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

public final class PastOrderCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same reference as rootView, because bind fills both fields from the root it is
   * given.
   */
  @NonNull
  public final RelativeLayout headerWrapper;

  @NonNull
  public final LinearLayout titleWrapper;

  @NonNull
  public final TextView txtCompleteTime;

  @NonNull
  public final TextView txtDateTime;

  @NonNull
  public final TextView txtKotNo;

  @NonNull
  public final TextView txtTableName;

  @NonNull
  public final TextView txtTerminal;

  @NonNull
  public final TextView txtUser;

  private PastOrderCardBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout headerWrapper, @NonNull LinearLayout titleWrapper,
      @NonNull TextView txtCompleteTime, @NonNull TextView txtDateTime, @NonNull TextView txtKotNo,
      @NonNull TextView txtTableName, @NonNull TextView txtTerminal, @NonNull TextView txtUser) {
    this.rootView = rootView;
    this.headerWrapper = headerWrapper;
    this.titleWrapper = titleWrapper;
    this.txtCompleteTime = txtCompleteTime;
    this.txtDateTime = txtDateTime;
    this.txtKotNo = txtKotNo;
    this.txtTableName = txtTableName;
    this.txtTerminal = txtTerminal;
    this.txtUser = txtUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastOrderCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PastOrderCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that parent only shapes the layout params; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.past_order_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PastOrderCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order, and the first null breaks out with id set to that view, so each
    // failure reports only one missing view.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than the missing-view message.
      RelativeLayout headerWrapper = (RelativeLayout) rootView;

      id = R.id.title_wrapper;
      LinearLayout titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      id = R.id.txt_complete_time;
      TextView txtCompleteTime = ViewBindings.findChildViewById(rootView, id);
      if (txtCompleteTime == null) {
        break missingId;
      }

      id = R.id.txt_date_time;
      TextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txt_kot_no;
      TextView txtKotNo = ViewBindings.findChildViewById(rootView, id);
      if (txtKotNo == null) {
        break missingId;
      }

      id = R.id.txt_table_name;
      TextView txtTableName = ViewBindings.findChildViewById(rootView, id);
      if (txtTableName == null) {
        break missingId;
      }

      id = R.id.txt_terminal;
      TextView txtTerminal = ViewBindings.findChildViewById(rootView, id);
      if (txtTerminal == null) {
        break missingId;
      }

      id = R.id.txt_user;
      TextView txtUser = ViewBindings.findChildViewById(rootView, id);
      if (txtUser == null) {
        break missingId;
      }

      // rootView is cast again here for the root field, so this cast and headerWrapper give the
      // same reference.
      return new PastOrderCardBinding((RelativeLayout) rootView, headerWrapper, titleWrapper,
          txtCompleteTime, txtDateTime, txtKotNo, txtTableName, txtTerminal, txtUser);
    }
    // Resolves the failing int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
