/*
 * Makes this device discoverable on the local network for a two-minute window and reports the
 * state to the UI through LiveData. startNSD looks up the server id, the connection settings and
 * the local IP in sequence. It then hands them, on the main thread, to the NSD advertiser together
 * with the shared RegistrationListener. That listener's callbacks set isAdvertising and isLoading,
 * and a successful registration starts a CountDownTimer that posts the remaining time each second
 * and calls stopNSD when it ends. stopNSD, also run from onCleared, cancels the timer, stops the
 * advertisement, cancels pending lookups and resets the state.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import android.annotation.SuppressLint;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranetia.kotdisplay.common.helpers.DeviceInfoHelper;
import com.dranetia.kotdisplay.common.helpers.IPManager;
import com.dranetia.kotdisplay.domain.network.INSDAdvertiser;
import com.dranetia.kotdisplay.domain.usecases.GetConnectionSettings;
import com.dranetia.kotdisplay.domain.usecases.GetServerId;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

import kotlin.Triple;

public class NSDViewModel extends ViewModel {

    private static final String TAG = "NSDViewModel";

    /**
     * Only one timer exists at a time: startDiscoverableTimer cancels the previous one and stopNSD
     * cancels it; it is null until a registration succeeds.
     */
    private CountDownTimer discoverableTimer;

    private final INSDAdvertiser nsdAdvertiser;
    private final DeviceInfoHelper deviceInfoHelper;
    private final IPManager ipManager;
    private final GetServerId getServerId;
    private final GetConnectionSettings getConnectionSettings;

    /**
     * Handed to advertiseService; startNSD replaces it with a new instance unless advertising is
     * active, in which case this one is reused after stopNSD.
     */
    private NsdManager.RegistrationListener registrationListener;

    /**
     * Written only with postValue, so callbacks and Rx handlers on any thread can update these,
     * and observers get the change on the main thread.
     */
    private final MutableLiveData<Boolean> isAdvertising = new MutableLiveData<>(false);
    private final MutableLiveData<String> timeLeft = new MutableLiveData<>();
    private final MutableLiveData<String> nsdError = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    /**
     * Holds the lookup started by startNSD so stopNSD can cancel it while it is in flight.
     */
    private CompositeDisposable compositeDisposable;

    @Inject
    public NSDViewModel(
            INSDAdvertiser nsdAdvertiser, DeviceInfoHelper deviceInfoHelper,
            IPManager ipManager, GetServerId getServerId,
            GetConnectionSettings getConnectionSettings
    ) {
        this.nsdAdvertiser = nsdAdvertiser;
        this.deviceInfoHelper = deviceInfoHelper;
        this.ipManager = ipManager;
        this.getServerId = getServerId;
        this.getConnectionSettings = getConnectionSettings;
        this.registrationListener = createRegistrationListener();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stopNSD();
    }

    /**
     * Restarts advertising if it is already active. isLoading stays true until a registration
     * callback, a failed lookup or stopNSD posts false.
     */
    @SuppressLint("CheckResult")
    public void startNSD() {
        isLoading.postValue(true);
        // A null value counts as not advertising; getValue shows only posts already delivered on
        // the main thread.
        if (Boolean.TRUE.equals(isAdvertising.getValue())) {
            // stopNSD clears the disposables before the new lookup is added, so the restart itself
            // is not cancelled.
            stopNSD();
        } else {
            registrationListener = createRegistrationListener();
        }

        String serviceName = deviceInfoHelper.getDeviceModelName();
        getCompositeDisposable()
                .add(
                fetchServiceDetails()
                        // The registration callback starts a CountDownTimer, which needs a Looper.
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                serviceData -> nsdAdvertiser.advertiseService(
                                        serviceName,
                                        serviceData.getThird(),
                                        serviceData.getFirst(),
                                        serviceData.getSecond(),
                                        registrationListener
                                ),
                                throwable -> {
                                    // Any failed lookup ends here; advertiseService was never
                                    // called, and isAdvertising keeps its previous value.
                                    Log.e(TAG, "Error starting NSD", throwable);
                                    nsdError.postValue("Unexpected error occurred while starting discoverable mode.");
                                    isLoading.postValue(false);
                                }
                        )
                );
    }

    public void stopNSD() {
        // If stopServiceAdvertisement throws IllegalArgumentException, the later steps are
        // skipped, leaving the lookups, the advertising state and the true isLoading unchanged.
        try {
            isLoading.postValue(true);
            if (discoverableTimer != null) {
                discoverableTimer.cancel();
            }
            nsdAdvertiser.stopServiceAdvertisement();
            clearDisposables();
            isAdvertising.postValue(false);
            timeLeft.postValue("");
            isLoading.postValue(false);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "Error stopping NSD", e);
        }
    }

    public MutableLiveData<Boolean> getIsAdvertising() {
        return isAdvertising;
    }

    public MutableLiveData<String> getTimeLeft() {
        return timeLeft;
    }

    public MutableLiveData<String> getNsdError() {
        return nsdError;
    }

    public MutableLiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    /**
     * Runs the lookups one after another, each starting only after the previous Single succeeds;
     * the first error ends the chain, and no scheduler is chosen here.
     */
    private Single<Triple<String, String, String>> fetchServiceDetails() {
        // Fetch the server id, the connection settings and the local IP address
        return getServerId.invoke()
                .flatMap(serverId ->
                        getConnectionSettings.invoke().flatMap(connectionSettings ->
                                ipManager.getDeviceLocalIPAddress().map(localIP ->
                                        // Create a Triple with the results
                                        new Triple<>(
                                                serverId,
                                                connectionSettings.getFirst(),
                                                localIP
                                        )
                                )
                        )
                );
    }

    /**
     * Cancelling first keeps two countdowns from posting to timeLeft at once.
     */
    private void startDiscoverableTimer() {
        if (discoverableTimer != null) {
            discoverableTimer.cancel();
        }

        // Ticks every 1000 ms for 120000 ms, with the first tick coming right away: 120000 ms left
        // shows "02:00 minutes" and 119998 shows "01:59 minutes", since seconds are truncated.
        discoverableTimer = new CountDownTimer(120000, 1000) {

            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                // Format the time left as minutes and seconds
                long minutes = (millisUntilFinished / 60000);
                // For example, millisUntilFinished = 95 000 gives 1 minute and 35 seconds, shown as "01:35 minutes".
                long seconds = (millisUntilFinished % 60000) / 1000;

                // Update the time left value
                String timeLeftFormatted = String.format("%02d:%02d", minutes, seconds) + " minutes";
                timeLeft.postValue(timeLeftFormatted);
            }

            @Override
            public void onFinish() {
                timeLeft.postValue("00:00 minutes");
                // Ending the window stops the advertisement and clears timeLeft again.
                stopNSD();
            }
        }.start();
    }

    /**
     * Each callback ends the loading state. A successful registration also starts the countdown
     * and sets isAdvertising true. A failed unregistration reports an error and keeps
     * isAdvertising true, since the service is treated as still advertised. The other two
     * callbacks set it false.
     */
    private NsdManager.RegistrationListener createRegistrationListener() {
        return new NsdManager.RegistrationListener() {
            @Override
            public void onServiceRegistered(NsdServiceInfo serviceInfo) {
                Log.d(TAG, "Service registered: " + serviceInfo.getServiceName());
                startDiscoverableTimer();
                isAdvertising.postValue(true);
                isLoading.postValue(false);
            }

            @Override
            public void onRegistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                Log.e(TAG, "Service registration failed: " + errorCode);
                nsdError.postValue("Unexpected error occurred while starting discoverable mode.");
                isAdvertising.postValue(false);
                isLoading.postValue(false);
            }

            @Override
            public void onServiceUnregistered(NsdServiceInfo serviceInfo) {
                Log.d(TAG, "Service unregistered: " + serviceInfo.getServiceName());
                isAdvertising.postValue(false);
                isLoading.postValue(false);
            }

            @Override
            public void onUnregistrationFailed(NsdServiceInfo serviceInfo, int errorCode) {
                Log.e(TAG, "Service unregistration failed: " + errorCode);
                nsdError.postValue("Unexpected error occurred while stopping discoverable mode.");
                isAdvertising.postValue(true);
                isLoading.postValue(false);
            }
        };
    }

    /**
     * Makes a new container only when none exists or the old one was disposed; clearDisposables
     * uses clear, which does not dispose, so one instance is normally reused.
     */
    private CompositeDisposable getCompositeDisposable() {
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    private void clearDisposables() {
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }
}
