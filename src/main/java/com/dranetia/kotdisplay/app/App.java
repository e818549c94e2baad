package com.dranetia.kotdisplay.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dranetia.kotdisplay.AppModule;
import com.dranetia.kotdisplay.IAppModule;
import com.dranetia.kotdisplay.app.connection_error.ConnectionErrDialogFragment;
import com.dranetia.kotdisplay.app.splash.CustomSplashScreen;
import com.dranetia.kotdisplay.common.helpers.NetworkManager;
import com.dranetia.kotdisplay.common.interfaces.NetworkStateListener;
import com.dranetia.kotdisplay.data.local.DbHelper;
import com.dranetia.kotdisplay.domain.usecases.GetConnectionSettings;

import dagger.hilt.android.HiltAndroidApp;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * The App class serves as the central initialization point for the Android application.
 * It handles application-level configurations, tracks activities, monitors network connectivity,
 * and provides access to core application components through dependency injection.
 *
 * Key responsibilities:
 * - Application-wide configuration and initialization
 * - Activity lifecycle management and tracking
 * - Network connectivity monitoring
 * - Connection error handling and user feedback
 * - Database initialization
 * - Dependency injection setup using Hilt
 * - Theme management (light/dark mode)
 * - Resource cleanup and unregistration
 */
@HiltAndroidApp
public class App extends Hilt_App implements Application.ActivityLifecycleCallbacks {
    /**
     * Set last in onCreate, so it is null until then and get() cannot be used by anything running
     * earlier in onCreate.
     */
    private static App instance;                                                // Singleton instance of the application, provides global access to the application context
    public static IAppModule appModule;                                         // Interface for application-wide dependency injection management
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();  // Manages RxJava subscriptions to prevent memory leaks
    private AppCompatActivity currentActivity;                                  // Reference to the currently visible activity
    @Inject
    NetworkManager networkManager;                                              // Handles network connectivity monitoring and management
    @Inject
    GetConnectionSettings getConnectionSettings;                                // Retrieves network connection configuration settings
    private NetworkStateListener networkStateListener;                          // Listens for changes in network connectivity state

    /**
     * Order matters: super.onCreate() runs Hilt field injection, so networkManager is only usable
     * after it, and the network listener set up in initializeApp depends on it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Set up before appModule and the network listener, so the database helper already exists
        // when they run.
        DbHelper.getInstance(getApplicationContext());
        appModule = new AppModule(this);
        initializeApp();
        setupInitialTheme();
        instance = this;
    }

    /**
     * Initializes core app components and services.
     */
    private void initializeApp() {
        registerActivityLifecycleCallbacks(this);
        setupNetworkObservation();
    }

    /**
     * Provides global application context
     *
     * @return Application context for the entire app
     */
    public static Context get() {
        // Precondition: onCreate has finished; before that instance is null and this throws
        // NullPointerException.
        return instance.getApplicationContext();
    }

    /**
     * Sets the initial theme mode to follow the system.
     */
    public void setupInitialTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /**
     * Switches the system theme based on the provided dark mode status
     * (-1 follow system, 0 light, 1 dark).
     */
    public void switchSystemTheme(int darkModeStatus) {
        // getCurrentMode() is used only for this log line.
        Log.d("App", "Current mode: " + getCurrentMode() + ", Dark mode status: " + darkModeStatus);
        // Accepts only -1, 0 or 1, matching the values getCurrentMode() reports; any other value
        // throws instead of leaving the theme unchanged.
        switch (darkModeStatus) {
            case -1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case 0:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                throw new IllegalArgumentException("Invalid dark mode status: " + darkModeStatus);
        }
    }

    /**
     * Retrieves the current app theme mode.
     */
    private static int getCurrentMode() {
        // Maps the delegate's mode back onto the -1/0/1 scale of switchSystemTheme; modes not
        // tested here, such as auto-battery, report -1.
        int currentNightMode = AppCompatDelegate.getDefaultNightMode();
        if (currentNightMode == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED
                || currentNightMode == AppCompatDelegate.MODE_NIGHT_YES) {
            return 1;
        } else if (currentNightMode == AppCompatDelegate.MODE_NIGHT_NO) {
            return 0;
        } else {
            return -1;
        }
    }

    /**
     * Configures network connectivity monitoring.
     */
    private void setupNetworkObservation() {
        // The isConnected argument is not used; every network change triggers a fresh Wi-Fi check,
        // and the dialog follows that result. Each check's subscription is added to
        // compositeDisposable, which is cleared only in cleanupResources.
        // The result is handled on the main thread (the callback's is a system thread), where
        // showNow adds the dialog at once, so the tag lookup of the next event, such as
        // onCapabilitiesChanged right after onAvailable, finds it.
        networkStateListener = isConnected ->
                compositeDisposable.add(
                        networkManager.checkWifiConnection().observeOn(AndroidSchedulers.mainThread()).subscribe(isWifiConnected -> {
                            if (!isWifiConnected) {
                                showConnectionErrorDialog();
                            } else {
                                hideConnectionErrorDialog();
                            }
                        })
                );
        // Registered only after networkStateListener is assigned, so the same reference can be
        // passed to unregisterNetworkListener later.
        networkManager.registerNetworkListener(networkStateListener);
    }

    /**
     * Displays connection error dialog to the user.
     */
    private void showConnectionErrorDialog() {
        // Also guards the next line: currentActivity is null when no AppCompatActivity is started.
        if (isCurrentActivitySplashScreen()) return;
        FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
        // The tag lookup keeps repeated offline events from stacking several dialogs; a new one is
        // shown only if none with this tag is attached.
        Fragment existingDialog = fragmentManager.findFragmentByTag("WifiConnectionErrorDialogFragment");
        if (existingDialog == null || !existingDialog.isAdded()) {
            ConnectionErrDialogFragment dialogFragment = new ConnectionErrDialogFragment();
            dialogFragment.showNow(fragmentManager, "WifiConnectionErrorDialogFragment");
        }
    }

    /**
     * Hides connection error dialog if present.
     */
    private void hideConnectionErrorDialog() {
        if (isCurrentActivitySplashScreen()) return;
        FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
        Fragment existingDialog = fragmentManager.findFragmentByTag("WifiConnectionErrorDialogFragment");
        // instanceof is false for null, so nothing happens if no dialog is showing.
        if (existingDialog instanceof ConnectionErrDialogFragment) {
            ((ConnectionErrDialogFragment) existingDialog).dismiss();
        }
    }

    /**
     * Checks if current activity is the splash screen.
     */
    private boolean isCurrentActivitySplashScreen() {
        // A null activity counts as splash too, so both dialog methods do nothing while no
        // AppCompatActivity is in the foreground.
        return currentActivity == null || currentActivity instanceof CustomSplashScreen;
    }

    /**
     * Handles resource cleanup and cancellation of network operations.
     */
    private void cleanupResources() {
        // Uses the same listener reference that was registered.
        networkManager.unregisterNetworkListener(networkStateListener);
        compositeDisposable.clear();
        unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onTerminate() {
        // The framework calls onTerminate only in emulated processes, never on a production
        // device.
        super.onTerminate();
        cleanupResources();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Activities that are not AppCompatActivity are not tracked, because the dialog needs
        // getSupportFragmentManager().
        if (activity instanceof AppCompatActivity) {
            currentActivity = (AppCompatActivity) activity;
        }
        // Checks Wi-Fi each time an activity starts. This path only shows the dialog; hiding it is
        // left to the network listener.
        compositeDisposable.add(networkManager.checkWifiConnection().subscribe(
                isConnected -> {
                    if (!isConnected) {
                        showConnectionErrorDialog();
                    }
                }
        ));
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Compared by identity so stop order cannot clear a newer activity: if A starts, B starts,
        // then A stops, currentActivity stays B.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
