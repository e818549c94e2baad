/*
 * Full-screen dialog showing the device's connection status: local IP address, device model name,
 * the paired terminal id, whether Wi-Fi is up, and the app version. All data comes through
 * ConnectionSettingsViewModel, taken from the activity's store. initViewModels must run on it
 * before any getter is used, because those getters read the view models it fetches. LiveData is
 * observed with the view lifecycle owner, so updates stop when the view is destroyed, while the Rx
 * error stream is kept in a field and disposed in onDestroyView. onStart makes the window
 * full-screen and immersive, and the skip button closes the dialog.
 */
package com.dranetia.kotdisplay.app.connection_settings;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.dranetia.kotdisplay.BuildConfig;
import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.databinding.FragmentOnboardingBinding;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

@AndroidEntryPoint
public class ConnectionSettingsDialogFragment extends Hilt_ConnectionSettingsDialogFragment {

    private static final String TAG = ConnectionSettingsDialogFragment.class.getSimpleName();

    /**
     * Created in onCreateView and read by every setter, which assume the view exists; the
     * view-lifecycle observers only call them while it does.
     */
    private FragmentOnboardingBinding binding;
    private ConnectionSettingsViewModel connectionSettingsViewModel;
    /**
     * Kept so onDestroyView can dispose the subscription made in observeAndDisplayErrorMessages.
     */
    private Disposable errorDisposable;

    public ConnectionSettingsDialogFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOnboardingBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        connectionSettingsViewModel = new ViewModelProvider(requireActivity()).get(ConnectionSettingsViewModel.class);
        // Passes the activity as the store, so NewInstanceFactory only builds view models the
        // activity does not already hold, and existing ones are returned unchanged. The view
        // lifecycle owner ties the error observers to this view.
        connectionSettingsViewModel.initViewModels(
                requireActivity(),
                new ViewModelProvider.NewInstanceFactory(),
                getViewLifecycleOwner()
        );

        // Runs before this fragment subscribes; the subject does not replay, so only subscribers
        // already attached receive it.
        connectionSettingsViewModel.clearErrors();
        connectionSettingsViewModel.getLocalIpAddress().observe(getViewLifecycleOwner(), this::setIpAddress);

        // The device name is read once rather than observed, so it does not change while the
        // dialog is open.
        setDeviceName(connectionSettingsViewModel.getDeviceModelName());
        connectionSettingsViewModel.getConnectedTerminalId().observe(getViewLifecycleOwner(), this::setConnectedTerminal);
        connectionSettingsViewModel.getIsWifiConnected().observe(getViewLifecycleOwner(), this::setWifiConnectionStatus);

        observeAndDisplayErrorMessages();

        binding.skipBtn.setOnClickListener((v) -> dismiss());
    }

    private void setConnectedTerminal(String terminalId) {
        TextView connectedTerminalTv = binding.connectedTerminalTv;
        ImageView terminalConnectedIcon = binding.terminalConnectedIcon;
        ImageView terminalDisconnectedIcon = binding.terminalDisconnectedIcon;
        // Null and empty ids both count as no terminal, which shows the placeholder text and the
        // disconnected icon; any other id is shown as is with the connected icon.
        if (terminalId != null && !terminalId.isEmpty()) {
            connectedTerminalTv.setText(terminalId);
            terminalConnectedIcon.setVisibility(View.VISIBLE);
            terminalDisconnectedIcon.setVisibility(View.GONE);
        } else {
            connectedTerminalTv.setText(
                    getString(R.string.fragment_connection_settings_no_connected_terminal)
            );
            terminalConnectedIcon.setVisibility(View.GONE);
            terminalDisconnectedIcon.setVisibility(View.VISIBLE);
        }
        // The version label is rewritten on every terminal update as "V " followed by
        // VERSION_NAME.
        binding.tvVersionNumber.setText(
                String.format(
                        "V %s", BuildConfig.VERSION_NAME
                )
        );
    }

    private void setIpAddress(String ipAddress) {
        TextView ipAddressTv = binding.ipAddressTv;
       // A null address shows Unknown after the label instead of the text null.
       ipAddressTv.setText(getResources().getString(R.string.ip_address) + " " + (ipAddress == null ? "Unknown" : ipAddress));
    }

    public void setDeviceName(String deviceName) {
        TextView deviceNameTv = binding.deviceNameTv;
        deviceNameTv.setText(getResources().getString(R.string.fragment_connection_settings_device_name) + " " + (deviceName == null ? "Unknown" : deviceName));
    }

    private void observeAndDisplayErrorMessages() {
        // Subscribes on the IO scheduler and delivers on the main thread, so a handler here may
        // touch views.
        errorDisposable = connectionSettingsViewModel.getErrorSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                });
    }

    public void setWifiConnectionStatus(boolean isOnline) {
        ImageView terminalConnectedIcon = binding.terminalConnectedIcon;
        // Swaps the image of the same icon that setConnectedTerminal shows or hides, so the Wi-Fi
        // state is visible only while a terminal id is set.
        if (isOnline) {
            terminalConnectedIcon.setImageResource(R.drawable.wifi_24px);
        } else {
            terminalConnectedIcon.setImageResource(R.drawable.wifi_off_24px);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window exists once the dialog is created; configuring it on each start reapplies the
        // full-screen flags whenever the dialog comes back into view.
        configureDialogWindow();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes only a live subscription; LiveData observers bound to the view lifecycle are
        // removed by the framework.
        if (errorDisposable != null && !errorDisposable.isDisposed()) {
            errorDisposable.dispose();
        }
    }


    private void configureDialogWindow() {
        // Fills the screen, resizes for the soft keyboard and uses a black background; the flags
        // hide the status and navigation bars, and sticky immersive mode lets them reappear
        // briefly on a swipe before hiding again.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            getDialog().getWindow().setBackgroundDrawableResource(R.color.pureBlack);
            // turn off soft keys
            getDialog().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Tapping outside does not close the dialog; the skip button or the back action does.
        dialog.setCanceledOnTouchOutside(false);


        return dialog;
    }
}
