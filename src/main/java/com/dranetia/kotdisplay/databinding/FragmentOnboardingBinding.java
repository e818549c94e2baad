/*
 * Holds typed references to the views of the onboarding layout, so callers use fields instead of
 * repeated id lookups. Either inflate overload builds the tree from R.layout.fragment_onboarding
 * and hands its root to bind. bind looks up each required child by id in a fixed order and passes
 * them all to the private constructor. A missing child stops binding with a NullPointerException
 * naming that child's id resource, so a returned instance has every field set. The root must be a
 * LinearLayout, and registrationLayout is that same root object, not a separate child.
 */
package com.dranetia.kotdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dranetia.kotdisplay.R;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectedTerminalTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView ipAddressTv;

  @NonNull
  public final LinearLayout registrationLayout;

  @NonNull
  public final LinearLayout skipBtn;

  @NonNull
  public final ImageView terminalConnectedIcon;

  @NonNull
  public final ImageView terminalDisconnectedIcon;

  @NonNull
  public final TextView tvVersionNumber;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FragmentOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectedTerminalTv, @NonNull TextView deviceNameTv,
      @NonNull TextView ipAddressTv, @NonNull LinearLayout registrationLayout,
      @NonNull LinearLayout skipBtn, @NonNull ImageView terminalConnectedIcon,
      @NonNull ImageView terminalDisconnectedIcon, @NonNull TextView tvVersionNumber) {
    this.rootView = rootView;
    this.connectedTerminalTv = connectedTerminalTv;
    this.deviceNameTv = deviceNameTv;
    this.ipAddressTv = ipAddressTv;
    this.registrationLayout = registrationLayout;
    this.skipBtn = skipBtn;
    this.terminalConnectedIcon = terminalConnectedIcon;
    this.terminalDisconnectedIcon = terminalDisconnectedIcon;
    this.tvVersionNumber = tvVersionNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the layout's own root, which bind needs. A
    // given parent still supplies layout params. Attaching happens on the next line, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.connected_terminal_tv;
      TextView connectedTerminalTv = ViewBindings.findChildViewById(rootView, id);
      if (connectedTerminalTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.ip_address_tv;
      TextView ipAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTv == null) {
        break missingId;
      }

      // No lookup here, because the root itself serves as registrationLayout. This step cannot
      // fail and sets no id. A root that is not a LinearLayout fails with ClassCastException, not
      // the missing-view error.
      LinearLayout registrationLayout = (LinearLayout) rootView;

      id = R.id.skip_btn;
      LinearLayout skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.terminal_connected_icon;
      ImageView terminalConnectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (terminalConnectedIcon == null) {
        break missingId;
      }

      id = R.id.terminal_disconnected_icon;
      ImageView terminalDisconnectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (terminalDisconnectedIcon == null) {
        break missingId;
      }

      id = R.id.tv_version_number;
      TextView tvVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionNumber == null) {
        break missingId;
      }

      // The call is positional, and several arguments share the TextView, LinearLayout or
      // ImageView types, so swapping two of them would compile and bind the wrong views.
      return new FragmentOnboardingBinding((LinearLayout) rootView, connectedTerminalTv,
          deviceNameTv, ipAddressTv, registrationLayout, skipBtn, terminalConnectedIcon,
          terminalDisconnectedIcon, tvVersionNumber);
    }
    // id still holds the last id tried, which is the missing one. For example, if skip_btn is
    // absent after the three text views were found, the message ends with skip_btn's full resource
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
