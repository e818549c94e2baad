/*
 * Gathers what the connection settings screen needs from four other view models: service
 * discovery, multicast listening, network state and stored configuration. Those view models are
 * null until initViewModels fetches them from a given store, so every getter and toggle must be
 * called after it. Errors from the discovery and multicast view models are forwarded into one Rx
 * PublishSubject that the screen subscribes to. Each toggle starts or stops its feature only when
 * the requested state differs from the current LiveData value.
 */
package com.dranetia.kotdisplay.app.connection_settings;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dranetia.kotdisplay.common.helpers.DeviceInfoHelper;
import com.dranetia.kotdisplay.common.viewmodels.ConfigManagerViewModel;
import com.dranetia.kotdisplay.common.viewmodels.MulticastViewModel;
import com.dranetia.kotdisplay.common.viewmodels.NSDViewModel;
import com.dranetia.kotdisplay.common.viewmodels.NetworkManagerViewModel;

import io.reactivex.rxjava3.subjects.PublishSubject;

import javax.inject.Inject;

public class ConnectionSettingsViewModel extends ViewModel {
    private static final String TAG = ConnectionSettingsViewModel.class.getSimpleName();
    private NSDViewModel nsdViewModel;
    /**
     * A PublishSubject delivers only items emitted after a subscriber attaches; nothing is
     * buffered for late subscribers.
     */
    private PublishSubject<String> errorSubject;
    private MulticastViewModel multicastViewModel;

    private final DeviceInfoHelper deviceInfoHelper;
    private NetworkManagerViewModel networkManagerViewModel;
    private ConfigManagerViewModel configManagerViewModel;


    @Inject
    public ConnectionSettingsViewModel(DeviceInfoHelper deviceInfoHelper) {
        this.errorSubject = PublishSubject.create();
        this.deviceInfoHelper  = deviceInfoHelper;
        // These stay null until initViewModels; configManagerViewModel is likewise null until
        // then.
        nsdViewModel = null;
        multicastViewModel = null;
        networkManagerViewModel = null;
    }

    public void initViewModels(
            ViewModelStoreOwner viewModelStoreOwner,
            ViewModelProvider.Factory factory,
            LifecycleOwner lifecycleOwner
    ) {
        // When the store already holds a view model of that class it is returned and the factory
        // is not used, so instances are shared with other users of the same store.
        this.nsdViewModel = new ViewModelProvider(viewModelStoreOwner, factory).get(NSDViewModel.class);
        this.multicastViewModel = new ViewModelProvider(viewModelStoreOwner, factory).get(MulticastViewModel.class);
        this.networkManagerViewModel = new ViewModelProvider(viewModelStoreOwner, factory).get(NetworkManagerViewModel.class);

        this.configManagerViewModel = new ViewModelProvider(viewModelStoreOwner, factory).get(ConfigManagerViewModel.class);

        // LiveData hands its latest value to each newly active observer, so an error set earlier
        // is forwarded again whenever initViewModels runs for a new view. Null values are dropped.
        nsdViewModel.getNsdError().observe(lifecycleOwner, error -> {
            if (error != null) {
                errorSubject.onNext(error);
            }
        });

        multicastViewModel.getMulticastErrors().observe(lifecycleOwner, error -> {
            if (error != null) {
                errorSubject.onNext(error);
            }
        });
    }

    public void toggleDiscoverableMode(Boolean isEnabled) {
        Log.d(TAG, "toggleDiscoverableMode: " + isEnabled);
        Log.d(TAG, "toggleDiscoverableMode: " + nsdViewModel.getIsAdvertising().getValue());
        // Returns early when the state already matches; a null current value never equals
        // isEnabled, so the request goes through. Example: isEnabled true with advertising false
        // calls startNSD. isEnabled itself must not be null, since equals is called on it.
        if (isEnabled.equals(nsdViewModel.getIsAdvertising().getValue())) {
            return;
        }

        if (!isEnabled) {
            nsdViewModel.stopNSD();
        } else {
            nsdViewModel.startNSD();
        }

        Log.d(TAG, "toggleDiscoverableMode: " + nsdViewModel.getIsAdvertising().getValue());
    }

    public void toggleTroubleshootMode(Boolean isEnabled) {
        Log.d(TAG, "toggleTroubleshootMode: " + isEnabled);
        Log.d(TAG, "toggleTroubleshootMode: " + multicastViewModel.getListeningForMulticast().getValue());
        // Same rule as the discovery toggle: nothing is started or stopped when listening already
        // matches the request.
        if (isEnabled.equals(multicastViewModel.getListeningForMulticast().getValue())) {
            return;
        }

        if (!isEnabled) {
            multicastViewModel.stopListeningForMulticast();
        } else {
            multicastViewModel.startListeningForMulticast();
        }

        Log.d(TAG, "toggleTroubleshootMode: " + multicastViewModel.getListeningForMulticast().getValue());
    }

    /**
     * Returns the discovery view model's own MutableLiveData, so callers can write to it as well
     * as observe it.
     */
    public MutableLiveData<Boolean> getIsDiscoverableEnabled() {
        return nsdViewModel.getIsAdvertising();
    }

    public MutableLiveData<Boolean> getIsTroubleshootEnabled() {
        return multicastViewModel.getListeningForMulticast();
    }

    public MutableLiveData<String> getLocalIpAddress() {
        return networkManagerViewModel.getLocalIpAddress();
    }

    public String getDeviceModelName() {
        return deviceInfoHelper.getDeviceModelName();
    }

    @NonNull
    public PublishSubject<String> getErrorSubject() {
        return errorSubject;
    }

    public MutableLiveData<Boolean> isDiscoverableModeLoading() {
        return nsdViewModel.getIsLoading();
    }

    public MutableLiveData<String> getDiscoverableTimeLeft() {
        return nsdViewModel.getTimeLeft();
    }

    /**
     * Delegates to the config view model, so it throws if initViewModels has not run yet.
     */
    public LiveData<String> getConnectedTerminalId() {
        return configManagerViewModel.getTerminalID();
    }

    public LiveData<Boolean> getIsWifiConnected() {
        return networkManagerViewModel.getWifiConnectionStatus();
    }

    public void clearErrors() {
        // Pushes an empty string to current subscribers only.
        errorSubject.onNext("");
    }
}
