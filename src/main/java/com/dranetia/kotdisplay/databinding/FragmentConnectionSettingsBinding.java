/*
 * Gives typed access to the views of the fragment_connection_settings layout: Lottie animation,
 * terminal and device labels, discoverable and troubleshoot switches with their status texts,
 * icons, skip control and version text. Both inflate overloads end in bind, which makes fifteen
 * required lookups in field order and throws naming the first absent id; three further lookups are
 * optional and may yield null. The root is kept as a plain View with no cast, and
 * registrationLayout is that same root, so bind accepts a root of any view type. Callers must
 * null-check the three nullable fields before use.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.divider.MaterialDivider;
import com.dranetia.kotdisplay.R;

public final class FragmentConnectionSettingsBinding implements ViewBinding {
  /**
   * Declared as View, not a layout subclass, so getRoot and registrationLayout never depend on the
   * root's concrete type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView connectedTerminalTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView discoverableDisabledTv;

  @NonNull
  public final LinearLayout discoverableEnabledLayout;

  @NonNull
  public final SwitchCompat discoverableSwitch;

  @NonNull
  public final TextView discoverableTimeTv;

  /**
   * May be null after bind; code using it must check first.
   */
  @Nullable
  public final LinearLayout instructionLayout;

  @NonNull
  public final TextView ipAddressTv;

  /**
   * The root view itself, not a found child, so it is always non-null and equal to getRoot().
   */
  @NonNull
  public final View registrationLayout;

  @NonNull
  public final LinearLayout skipBtn;

  @NonNull
  public final ImageView terminalConnectedIcon;

  @NonNull
  public final ImageView terminalDisconnectedIcon;

  /**
   * Nullable like instructionLayout; bind stores whatever the optional lookup returned.
   */
  @Nullable
  public final MaterialDivider titleDivider;

  @NonNull
  public final TextView troubleshootDisabledTv;

  @NonNull
  public final TextView troubleshootEnabledTv;

  @NonNull
  public final SwitchCompat troubleshootSwitch;

  @NonNull
  public final TextView tvAppVersion;

  /**
   * Nullable; a missing tv_kot_display_info never causes bind to throw.
   */
  @Nullable
  public final TextView tvKotDisplayInfo;

  /**
   * Private, so instances come only from bind, which guarantees every field marked NonNull holds a
   * found view.
   */
  private FragmentConnectionSettingsBinding(@NonNull View rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView connectedTerminalTv,
      @NonNull TextView deviceNameTv, @NonNull TextView discoverableDisabledTv,
      @NonNull LinearLayout discoverableEnabledLayout, @NonNull SwitchCompat discoverableSwitch,
      @NonNull TextView discoverableTimeTv, @Nullable LinearLayout instructionLayout,
      @NonNull TextView ipAddressTv, @NonNull View registrationLayout,
      @NonNull LinearLayout skipBtn, @NonNull ImageView terminalConnectedIcon,
      @NonNull ImageView terminalDisconnectedIcon, @Nullable MaterialDivider titleDivider,
      @NonNull TextView troubleshootDisabledTv, @NonNull TextView troubleshootEnabledTv,
      @NonNull SwitchCompat troubleshootSwitch, @NonNull TextView tvAppVersion,
      @Nullable TextView tvKotDisplayInfo) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.connectedTerminalTv = connectedTerminalTv;
    this.deviceNameTv = deviceNameTv;
    this.discoverableDisabledTv = discoverableDisabledTv;
    this.discoverableEnabledLayout = discoverableEnabledLayout;
    this.discoverableSwitch = discoverableSwitch;
    this.discoverableTimeTv = discoverableTimeTv;
    this.instructionLayout = instructionLayout;
    this.ipAddressTv = ipAddressTv;
    this.registrationLayout = registrationLayout;
    this.skipBtn = skipBtn;
    this.terminalConnectedIcon = terminalConnectedIcon;
    this.terminalDisconnectedIcon = terminalDisconnectedIcon;
    this.titleDivider = titleDivider;
    this.troubleshootDisabledTv = troubleshootDisabledTv;
    this.troubleshootEnabledTv = troubleshootEnabledTv;
    this.troubleshootSwitch = troubleshootSwitch;
    this.tvAppVersion = tvAppVersion;
    this.tvKotDisplayInfo = tvKotDisplayInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectionSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectionSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the inflated root itself, so bind gets the layout's
    // top view even when parent is given; parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_connection_settings, parent, false);
    // A true flag with a null parent throws at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectionSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    // Views present only in some layout variants may be null.
    int id;
    missingId: {
      // The fifteen required lookups follow field order; if both animationView and device_name_tv
      // are absent, only animationView is named because the first break ends the block.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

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

      id = R.id.discoverable_disabled_tv;
      TextView discoverableDisabledTv = ViewBindings.findChildViewById(rootView, id);
      if (discoverableDisabledTv == null) {
        break missingId;
      }

      id = R.id.discoverable_enabled_layout;
      LinearLayout discoverableEnabledLayout = ViewBindings.findChildViewById(rootView, id);
      if (discoverableEnabledLayout == null) {
        break missingId;
      }

      id = R.id.discoverable_switch;
      SwitchCompat discoverableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (discoverableSwitch == null) {
        break missingId;
      }

      id = R.id.discoverable_time_tv;
      TextView discoverableTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (discoverableTimeTv == null) {
        break missingId;
      }

      // This lookup neither assigns id nor breaks on null: id keeps R.id.discoverable_time_tv
      // until the next required step reassigns it, and a null result is passed straight to the
      // constructor.
      LinearLayout instructionLayout = ViewBindings.findChildViewById(rootView,
          R.id.instruction_layout);

      id = R.id.ip_address_tv;
      TextView ipAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTv == null) {
        break missingId;
      }

      // No lookup here; the root itself fills this field and, as a plain View, needs no cast.
      View registrationLayout = rootView;

      // Example: if ip_address_tv exists but skip_btn does not, id becomes R.id.skip_btn just
      // before the failed lookup, so the message names skip_btn.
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

      // Optional lookup with the id passed inline, so a missing divider leaves id at
      // R.id.terminal_disconnected_icon and does not end the block.
      MaterialDivider titleDivider = ViewBindings.findChildViewById(rootView, R.id.title_divider);

      id = R.id.troubleshoot_disabled_tv;
      TextView troubleshootDisabledTv = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootDisabledTv == null) {
        break missingId;
      }

      id = R.id.troubleshoot_enabled_tv;
      TextView troubleshootEnabledTv = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootEnabledTv == null) {
        break missingId;
      }

      id = R.id.troubleshoot_switch;
      SwitchCompat troubleshootSwitch = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootSwitch == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      // Last lookup and optional; since every required check has passed, reaching this line means
      // bind will succeed.
      TextView tvKotDisplayInfo = ViewBindings.findChildViewById(rootView,
          R.id.tv_kot_display_info);

      // rootView is passed uncast, so unlike the other bindings this constructor call cannot throw
      // ClassCastException.
      return new FragmentConnectionSettingsBinding(rootView, animationView, connectedTerminalTv,
          deviceNameTv, discoverableDisabledTv, discoverableEnabledLayout, discoverableSwitch,
          discoverableTimeTv, instructionLayout, ipAddressTv, registrationLayout, skipBtn,
          terminalConnectedIcon, terminalDisconnectedIcon, titleDivider, troubleshootDisabledTv,
          troubleshootEnabledTv, troubleshootSwitch, tvAppVersion, tvKotDisplayInfo);
    }
    // The id here is always one of the fifteen required ids, because the optional lookups never
    // assign it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
