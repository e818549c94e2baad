/*
 * Keeps the connection settings (connected client ID, dark mode status and terminal ID) in
 * LiveData for the UI and writes changes back through SaveConnectionSettings. The constructor
 * starts a load through GetConnectionSettings, and every read or write runs on the io scheduler
 * with results set on the main thread, where setValue must be called. LiveData changes only after
 * a read or save succeeds; failures are logged and leave the values as they were. All
 * subscriptions share one CompositeDisposable cleared with the ViewModel.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranetia.kotdisplay.domain.usecases.GetConnectionSettings;
import com.dranetia.kotdisplay.domain.usecases.SaveConnectionSettings;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class ConfigManagerViewModel extends ViewModel {

    private static final String TAG = "ConfigManagerViewModel";
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    private final MutableLiveData<Integer> darkModeStatus = new MutableLiveData<>();

    private final MutableLiveData<String> connectedClientId = new MutableLiveData<>();

    private MutableLiveData<String> terminalID = new MutableLiveData<>();
    private final SaveConnectionSettings saveConnectionSettings;
    private final GetConnectionSettings getConnectionSettings;

    /**
     * Loading starts here and runs asynchronously, so all three LiveData values stay null until
     * the first read completes; observers must handle that empty start.
     */
    @Inject
    public ConfigManagerViewModel(SaveConnectionSettings saveConnectionSettings, GetConnectionSettings getConnectionSettings) {
        this.saveConnectionSettings = saveConnectionSettings;
        this.getConnectionSettings = getConnectionSettings;

        // Initialize connection settings
        initializeConnectionSettings();
    }

    /**
     * The settings triple is read by position: first the client ID, second the dark mode int,
     * third the terminal ID, the same order used when saving. Calling this again re-reads storage
     * and overwrites the current values.
     */
    public void initializeConnectionSettings() {
        compositeDisposable.add(getConnectionSettings.invoke()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        settings -> {
                            connectedClientId.setValue(settings.getFirst());
                            darkModeStatus.setValue(settings.getSecond());
                            terminalID.setValue(settings.getThird());
                        },
                        error -> Log.e(TAG, "Error getting connection settings: " + error.getMessage())
                ));
    }

    /**
     * Reads the stored settings and saves them back with only dark mode replaced, so the other two
     * survive: stored ("c1", 0, "t9") with isDark 1 saves ("c1", 1, "t9"). Only darkModeStatus is
     * republished afterwards.
     */
    public void updateDarkMode(int isDark) {
        // Save the dark mode status together with the stored client ID and terminal ID
        compositeDisposable.add(getConnectionSettings.invoke()
                .flatMapCompletable(settings ->
                        saveConnectionSettings.invoke(settings.getFirst(), isDark, settings.getThird()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            Log.d(TAG, "Dark mode status updated to: " + isDark);
                            // Print old dark mode value
                            Log.d(TAG, "Dark mode status updated from: " + darkModeStatus.getValue());
                            darkModeStatus.setValue(isDark);
                        },
                        error -> Log.e(TAG, "Error saving dark mode: " + error.getMessage())
                ));
    }

    /**
     * Parameters share the fields' names, hence the this. prefixes below; all three values are
     * published together, only after the save completes.
     */
    public void updateConnectionSettings(String connectedClientId, int isDark, String terminalID) {
        // Save the connection settings, then publish the new values
        compositeDisposable.add(saveConnectionSettings.invoke(connectedClientId, isDark, terminalID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        () -> {
                            Log.d(TAG, "Connection settings updated");
                            this.connectedClientId.setValue(connectedClientId);
                            darkModeStatus.setValue(isDark);
                            this.terminalID.setValue(terminalID);

                        },
                        error -> Log.e(TAG, "Error saving connection settings: " + error.getMessage())
                ));
    }


    /**
     * Typed as LiveData, not MutableLiveData, so callers can observe but not set values.
     */
    public LiveData<Integer> getDarkModeStatus() {
        return darkModeStatus;
    }

    public LiveData<String> getConnectedClientId() {
        return connectedClientId;
    }

    public LiveData<String> getTerminalID() {
        return terminalID;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes any read or save still running, so its callbacks never set values on a
        // cleared ViewModel.
        compositeDisposable.clear();
    }
}
