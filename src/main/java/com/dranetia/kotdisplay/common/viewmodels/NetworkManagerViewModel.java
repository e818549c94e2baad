/*
 * Tracks Wi-Fi state, internet state and the local IP address as LiveData for the UI. The
 * constructor posts the current internet state, starts a Wi-Fi check that looks up the IP only
 * when connected, then registers a listener with NetworkManager. Each listener call posts the new
 * internet state and runs the same check again. onCleared unregisters that listener and cancels
 * pending checks.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranetia.kotdisplay.common.helpers.IPManager;
import com.dranetia.kotdisplay.common.helpers.NetworkManager;
import com.dranetia.kotdisplay.common.interfaces.NetworkStateListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class NetworkManagerViewModel extends ViewModel {

    // LiveData to track Wi-Fi and Internet connectivity
    private final MutableLiveData<Boolean> wifiConnectionStatus = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> internetConnectionStatus = new MutableLiveData<>(false);
    /**
     * Stays null until a check finds Wi-Fi and the IP lookup succeeds; any error in the chain
     * posts null again.
     */
    private final MutableLiveData<String> localIpAddress = new MutableLiveData<>(null);

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final NetworkManager networkManager;
    private final IPManager ipManager;

    /**
     * Stored so the same object is passed to unregisterNetworkListener; a fresh
     * this::onInternetConnectionChanged would be a different reference.
     */
    private final NetworkStateListener networkStateListener;

    @Inject
    public NetworkManagerViewModel(
            NetworkManager networkManager,
            IPManager ipManager
    ) {
        this.networkManager = networkManager;
        this.ipManager = ipManager;

        // Set up the listener to update LiveData
        this.networkStateListener = this::onInternetConnectionChanged;

        // Initialize network status
        initializeNetworkStatus();
        // Registered after the first check starts, so the initial state does not wait for a
        // network change.
        networkManager.registerNetworkListener(networkStateListener);
    }

    private void initializeNetworkStatus() {
        // Set initial state
        internetConnectionStatus.postValue(networkManager.isConnected());

        // Check Wi-Fi connection and fetch IP
        compositeDisposable.add(
                networkManager.checkWifiConnection()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(throwable -> wifiConnectionStatus.postValue(false))
                        .flatMap(isConnected -> {
                            // Posts only on a change; getValue reflects the last value already
                            // delivered on the main thread.
                            if (!isConnected.equals(wifiConnectionStatus.getValue())) {
                                wifiConnectionStatus.postValue(isConnected);
                            }
                            return isConnected ? ipManager.getDeviceLocalIPAddress() : Single.just(null);
                        })
                        .subscribe(
                                localIpAddress::postValue,
                                throwable -> localIpAddress.postValue(null)
                        )
        );
    }

    /**
     * Callback for when the Internet connection status changes.
     *
     * @param isConnected True if connected to the Internet, false otherwise.
     */
    private void onInternetConnectionChanged(boolean isConnected) {
        // postValue lets the listener call this from any thread.
        internetConnectionStatus.postValue(isConnected);
        initializeNetworkStatus();
    }

    public MutableLiveData<Boolean> getWifiConnectionStatus() {
        return wifiConnectionStatus;
    }

    public MutableLiveData<Boolean> getInternetConnectionStatus() {
        return internetConnectionStatus;
    }

    public MutableLiveData<String> getLocalIpAddress() {
        return localIpAddress;
    }

    /**
     * Called when the ViewModel is no longer in use.
     * Unregisters the network state listener.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        networkManager.unregisterNetworkListener(networkStateListener);
        compositeDisposable.clear();
    }
}
