/*
 * Binds the settings layout: a LinearLayout root with eighteen required views. These include four
 * RelativeLayout containers, their icons and titles, text views for app version, IP address and
 * Wi-Fi network, and a SwitchMaterial. inflate builds the tree from R.layout.fragment_settings and
 * hands the root to bind. bind resolves the ids in the order the fields are declared and builds
 * the instance only if every lookup succeeds. Otherwise it throws a NullPointerException naming
 * the first id not found, so later ids are never checked.
 */
package com.dranetia.kotdisplay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dranetia.kotdisplay.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appVersionTv;

  @NonNull
  public final RelativeLayout applicationInfo;

  @NonNull
  public final ImageView applicationInfoIcon;

  /**
   * This id name, ip_address_tv, also appears in the onboarding binding; each class resolves it
   * only within its own inflated tree.
   */
  @NonNull
  public final TextView ipAddressTv;

  @NonNull
  public final ImageView notificationSoundsIcon;

  @NonNull
  public final RelativeLayout notificationSoundsLy;

  @NonNull
  public final TextView subtitleNotificationSounds;

  @NonNull
  public final ImageView themeModeIcons;

  @NonNull
  public final RelativeLayout themeModeLy;

  @NonNull
  public final SwitchMaterial themeModeSwitch;

  @NonNull
  public final ImageView timeClockIcon;

  @NonNull
  public final RelativeLayout timeDurationsLy;

  @NonNull
  public final TextView titleApplicationInfo;

  @NonNull
  public final TextView titleNotificationSounds;

  @NonNull
  public final TextView titleSetThemeMode;

  @NonNull
  public final TextView titleSetTimeClock;

  @NonNull
  public final TextView txtOpenSetTime;

  @NonNull
  public final TextView wifiNetworkTv;

  /**
   * Argument order matches field order, and bind passes the values positionally. Adding or
   * removing a view means changing the field list, this signature and the call in bind together.
   * Many arguments share TextView, ImageView or RelativeLayout, so a swap would still compile.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersionTv,
      @NonNull RelativeLayout applicationInfo, @NonNull ImageView applicationInfoIcon,
      @NonNull TextView ipAddressTv, @NonNull ImageView notificationSoundsIcon,
      @NonNull RelativeLayout notificationSoundsLy, @NonNull TextView subtitleNotificationSounds,
      @NonNull ImageView themeModeIcons, @NonNull RelativeLayout themeModeLy,
      @NonNull SwitchMaterial themeModeSwitch, @NonNull ImageView timeClockIcon,
      @NonNull RelativeLayout timeDurationsLy, @NonNull TextView titleApplicationInfo,
      @NonNull TextView titleNotificationSounds, @NonNull TextView titleSetThemeMode,
      @NonNull TextView titleSetTimeClock, @NonNull TextView txtOpenSetTime,
      @NonNull TextView wifiNetworkTv) {
    this.rootView = rootView;
    this.appVersionTv = appVersionTv;
    this.applicationInfo = applicationInfo;
    this.applicationInfoIcon = applicationInfoIcon;
    this.ipAddressTv = ipAddressTv;
    this.notificationSoundsIcon = notificationSoundsIcon;
    this.notificationSoundsLy = notificationSoundsLy;
    this.subtitleNotificationSounds = subtitleNotificationSounds;
    this.themeModeIcons = themeModeIcons;
    this.themeModeLy = themeModeLy;
    this.themeModeSwitch = themeModeSwitch;
    this.timeClockIcon = timeClockIcon;
    this.timeDurationsLy = timeDurationsLy;
    this.titleApplicationInfo = titleApplicationInfo;
    this.titleNotificationSounds = titleNotificationSounds;
    this.titleSetThemeMode = titleSetThemeMode;
    this.titleSetTimeClock = titleSetTimeClock;
    this.txtOpenSetTime = txtOpenSetTime;
    this.wifiNetworkTv = wifiNetworkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root for bind. addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup so that a break leaves id naming the view that failed. A
    // lookup placed ahead of its assignment would report the previous view's id instead.
    missingId: {
      id = R.id.app_version_tv;
      TextView appVersionTv = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.application_info;
      RelativeLayout applicationInfo = ViewBindings.findChildViewById(rootView, id);
      if (applicationInfo == null) {
        break missingId;
      }

      id = R.id.application_info_icon;
      ImageView applicationInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (applicationInfoIcon == null) {
        break missingId;
      }

      id = R.id.ip_address_tv;
      TextView ipAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressTv == null) {
        break missingId;
      }

      id = R.id.notification_sounds_icon;
      ImageView notificationSoundsIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationSoundsIcon == null) {
        break missingId;
      }

      id = R.id.notification_sounds_ly;
      RelativeLayout notificationSoundsLy = ViewBindings.findChildViewById(rootView, id);
      if (notificationSoundsLy == null) {
        break missingId;
      }

      id = R.id.subtitle_notification_sounds;
      TextView subtitleNotificationSounds = ViewBindings.findChildViewById(rootView, id);
      if (subtitleNotificationSounds == null) {
        break missingId;
      }

      id = R.id.theme_mode_icons;
      ImageView themeModeIcons = ViewBindings.findChildViewById(rootView, id);
      if (themeModeIcons == null) {
        break missingId;
      }

      id = R.id.theme_mode_ly;
      RelativeLayout themeModeLy = ViewBindings.findChildViewById(rootView, id);
      if (themeModeLy == null) {
        break missingId;
      }

      // The lookup returns whatever view carries this id. If that view is not a SwitchMaterial,
      // the assignment fails with ClassCastException rather than the missing-view error.
      id = R.id.theme_mode_switch;
      SwitchMaterial themeModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (themeModeSwitch == null) {
        break missingId;
      }

      id = R.id.time_clock_icon;
      ImageView timeClockIcon = ViewBindings.findChildViewById(rootView, id);
      if (timeClockIcon == null) {
        break missingId;
      }

      id = R.id.time_durations_ly;
      RelativeLayout timeDurationsLy = ViewBindings.findChildViewById(rootView, id);
      if (timeDurationsLy == null) {
        break missingId;
      }

      id = R.id.title_application_info;
      TextView titleApplicationInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleApplicationInfo == null) {
        break missingId;
      }

      id = R.id.title_notification_sounds;
      TextView titleNotificationSounds = ViewBindings.findChildViewById(rootView, id);
      if (titleNotificationSounds == null) {
        break missingId;
      }

      id = R.id.title_set_theme_mode;
      TextView titleSetThemeMode = ViewBindings.findChildViewById(rootView, id);
      if (titleSetThemeMode == null) {
        break missingId;
      }

      id = R.id.title_set_time_clock;
      TextView titleSetTimeClock = ViewBindings.findChildViewById(rootView, id);
      if (titleSetTimeClock == null) {
        break missingId;
      }

      id = R.id.txt_open_set_time;
      TextView txtOpenSetTime = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenSetTime == null) {
        break missingId;
      }

      id = R.id.wifi_network_tv;
      TextView wifiNetworkTv = ViewBindings.findChildViewById(rootView, id);
      if (wifiNetworkTv == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast assumes a LinearLayout.
      return new FragmentSettingsBinding((LinearLayout) rootView, appVersionTv, applicationInfo,
          applicationInfoIcon, ipAddressTv, notificationSoundsIcon, notificationSoundsLy,
          subtitleNotificationSounds, themeModeIcons, themeModeLy, themeModeSwitch, timeClockIcon,
          timeDurationsLy, titleApplicationInfo, titleNotificationSounds, titleSetThemeMode,
          titleSetTimeClock, txtOpenSetTime, wifiNetworkTv);
    }
    // Example: if only title_set_time_clock is missing, the fifteen earlier lookups succeed and
    // the message names title_set_time_clock. A layout missing both theme_mode_switch and
    // wifi_network_tv reports only theme_mode_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
