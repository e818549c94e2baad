/*
 * Gives typed access to three LinearLayout containers and three TextViews of the
 * fragment_notification_sounds layout, named for new, update and cancel orders. Callers inflate
 * the layout or hand an existing view to bind, which checks all six required children in field
 * order and throws naming the first one absent. Otherwise bind casts the root to LinearLayout and
 * stores every reference in a final field.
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

public final class FragmentNotificationSoundsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a LinearLayout, so callers get the concrete layout
   * type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCancelOrderNotificationSounds;

  @NonNull
  public final LinearLayout llNewOrderNotificationSounds;

  @NonNull
  public final LinearLayout llUpdateOrderNotificationSounds;

  @NonNull
  public final TextView tvCancelOrderSound;

  @NonNull
  public final TextView tvNewOrderSound;

  @NonNull
  public final TextView tvUpdateOrderSound;

  /**
   * Private, so each instance comes from bind and every field holds a view that bind actually
   * found.
   */
  private FragmentNotificationSoundsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCancelOrderNotificationSounds,
      @NonNull LinearLayout llNewOrderNotificationSounds,
      @NonNull LinearLayout llUpdateOrderNotificationSounds,
      @NonNull TextView tvCancelOrderSound, @NonNull TextView tvNewOrderSound,
      @NonNull TextView tvUpdateOrderSound) {
    this.rootView = rootView;
    this.llCancelOrderNotificationSounds = llCancelOrderNotificationSounds;
    this.llNewOrderNotificationSounds = llNewOrderNotificationSounds;
    this.llUpdateOrderNotificationSounds = llUpdateOrderNotificationSounds;
    this.tvCancelOrderSound = tvCancelOrderSound;
    this.tvNewOrderSound = tvNewOrderSound;
    this.tvUpdateOrderSound = tvUpdateOrderSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSoundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent, so the root receives no layout
    // parameters from a parent during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSoundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs; parent, if given, is used only for layout parameters.
    View root = inflater.inflate(R.layout.fragment_notification_sounds, parent, false);
    // When true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSoundsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // The three container lookups come before the three text lookups; with
      // ll_update_order_notification_sounds and tv_new_order_sound both absent, the message names
      // the container, as it is checked first.
      id = R.id.ll_cancel_order_notification_sounds;
      LinearLayout llCancelOrderNotificationSounds = ViewBindings.findChildViewById(rootView, id);
      if (llCancelOrderNotificationSounds == null) {
        break missingId;
      }

      id = R.id.ll_new_order_notification_sounds;
      LinearLayout llNewOrderNotificationSounds = ViewBindings.findChildViewById(rootView, id);
      if (llNewOrderNotificationSounds == null) {
        break missingId;
      }

      id = R.id.ll_update_order_notification_sounds;
      LinearLayout llUpdateOrderNotificationSounds = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateOrderNotificationSounds == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order_sound;
      TextView tvCancelOrderSound = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrderSound == null) {
        break missingId;
      }

      id = R.id.tv_new_order_sound;
      TextView tvNewOrderSound = ViewBindings.findChildViewById(rootView, id);
      if (tvNewOrderSound == null) {
        break missingId;
      }

      id = R.id.tv_update_order_sound;
      TextView tvUpdateOrderSound = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateOrderSound == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException here
      // instead of the missing-view error.
      return new FragmentNotificationSoundsBinding((LinearLayout) rootView,
          llCancelOrderNotificationSounds, llNewOrderNotificationSounds,
          llUpdateOrderNotificationSounds, tvCancelOrderSound, tvNewOrderSound, tvUpdateOrderSound);
    }
    // If id had no resource entry, getResourceName would throw Resources.NotFoundException, but id
    // here always comes from one of the R.id constants assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.dranetia.kotdisplay:id/tv_new_order_sound".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
