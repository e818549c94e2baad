/*
 * Binds the time durations layout under a LinearLayout root: three LinearLayout containers and
 * three TextViews for late color, order disappear and warning color times. inflate builds the tree
 * from R.layout.fragment_time_durations and passes its root to bind. bind looks up the three
 * containers first, then the three text views, so a missing container is reported before any text
 * view is checked. The instance is built only when all six lookups succeed.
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

public final class FragmentTimeDurationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLateColorTime;

  @NonNull
  public final LinearLayout llOrderDisappearTime;

  @NonNull
  public final LinearLayout llWarningColorTime;

  @NonNull
  public final TextView tvLateColorTime;

  @NonNull
  public final TextView tvOrderDisappearTime;

  @NonNull
  public final TextView tvWarningColorTime;

  /**
   * Parameter order follows field order, containers before text views. bind calls this
   * positionally, and the three containers and three text views each share a type. Swapping two of
   * a kind would compile and silently bind the wrong views.
   */
  private FragmentTimeDurationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLateColorTime, @NonNull LinearLayout llOrderDisappearTime,
      @NonNull LinearLayout llWarningColorTime, @NonNull TextView tvLateColorTime,
      @NonNull TextView tvOrderDisappearTime, @NonNull TextView tvWarningColorTime) {
    this.rootView = rootView;
    this.llLateColorTime = llLateColorTime;
    this.llOrderDisappearTime = llOrderDisappearTime;
    this.llWarningColorTime = llWarningColorTime;
    this.tvLateColorTime = tvLateColorTime;
    this.tvOrderDisappearTime = tvOrderDisappearTime;
    this.tvWarningColorTime = tvWarningColorTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimeDurationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimeDurationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_time_durations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimeDurationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_late_color_time;
      LinearLayout llLateColorTime = ViewBindings.findChildViewById(rootView, id);
      if (llLateColorTime == null) {
        break missingId;
      }

      id = R.id.ll_order_disappear_time;
      LinearLayout llOrderDisappearTime = ViewBindings.findChildViewById(rootView, id);
      if (llOrderDisappearTime == null) {
        break missingId;
      }

      id = R.id.ll_warning_color_time;
      LinearLayout llWarningColorTime = ViewBindings.findChildViewById(rootView, id);
      if (llWarningColorTime == null) {
        break missingId;
      }

      // Text views are looked up only after all three containers were found. For example, with
      // ll_warning_color_time and tv_late_color_time both absent, the error names
      // ll_warning_color_time.
      id = R.id.tv_late_color_time;
      TextView tvLateColorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLateColorTime == null) {
        break missingId;
      }

      id = R.id.tv_order_disappear_time;
      TextView tvOrderDisappearTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDisappearTime == null) {
        break missingId;
      }

      id = R.id.tv_warning_color_time;
      TextView tvWarningColorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningColorTime == null) {
        break missingId;
      }

      return new FragmentTimeDurationsBinding((LinearLayout) rootView, llLateColorTime,
          llOrderDisappearTime, llWarningColorTime, tvLateColorTime, tvOrderDisappearTime,
          tvWarningColorTime);
    }
    // id holds the failed lookup's id, and getResourceName expands it to the full package:id/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
