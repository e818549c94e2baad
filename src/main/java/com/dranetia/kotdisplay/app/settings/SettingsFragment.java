/*
 * Shows the settings screen: it inflates the layout, looks up five views, wires two rows that each
 * open a sub-screen through the parent fragment manager, and fills in the Wi-Fi network name, IP
 * address and app version. initView must run before the listeners and setText calls, because they
 * use the fields it assigns.
 */
package com.dranetia.kotdisplay.app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranetia.kotdisplay.BuildConfig;
import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.app.notifications.NotificationSoundsFragment;
import com.dranetia.kotdisplay.app.time_durations.TimeDurationsFragment;
import com.dranetia.kotdisplay.utils.ConnectionInfo;

public class SettingsFragment extends Fragment {

  public static final String TAG = "SettingsFragment";
  private RelativeLayout notificationSoundLayout;
  private RelativeLayout timeDurationLayout;
  private TextView wifiNetworkTv;
  private TextView ipAddressTv;
  private TextView appVersionTv;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view to the
    // container itself.
    return inflater.inflate(R.layout.fragment_settings, container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView(view);
    // add rather than replace keeps this fragment under the new one, and addToBackStack lets Back
    // pop the sub-screen and return here. Each tap commits a new transaction, so repeated taps can
    // stack several copies.
    notificationSoundLayout.setOnClickListener(
        v -> getParentFragmentManager().beginTransaction()
            .add(R.id.main_container, new NotificationSoundsFragment(), NotificationSoundsFragment.TAG)
            .addToBackStack(NotificationSoundsFragment.TAG)
            .commit());
    timeDurationLayout.setOnClickListener(
        v -> getParentFragmentManager().beginTransaction()
            .add(R.id.main_container, new TimeDurationsFragment(), TimeDurationsFragment.TAG)
            .addToBackStack(TimeDurationsFragment.TAG)
            .commit());
    // Connection details are read once per view creation, so they do not refresh while the screen
    // stays open.
    ConnectionInfo connectionInfo = new ConnectionInfo(requireContext());
    wifiNetworkTv.setText(connectionInfo.getNetworkSsid());
    ipAddressTv.setText(connectionInfo.getNetworkIp());
    appVersionTv.setText(BuildConfig.VERSION_NAME);
  }

  private void initView(View view) {
    notificationSoundLayout = view.findViewById(R.id.notification_sounds_ly);
    timeDurationLayout = view.findViewById(R.id.time_durations_ly);
    wifiNetworkTv = view.findViewById(R.id.wifi_network_tv);
    ipAddressTv = view.findViewById(R.id.ip_address_tv);
    appVersionTv = view.findViewById(R.id.app_version_tv);
  }
}
