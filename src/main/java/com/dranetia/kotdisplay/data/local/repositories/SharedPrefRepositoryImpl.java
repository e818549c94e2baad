/*
 * Reads and writes a few settings (server id, connected client id, terminal id and dark-mode
 * status) through SharedPreferencesManager, each wrapped in an RxJava Single or Completable.
 * Nothing is read or written when a method is called; the work runs when the returned stream is
 * subscribed, on the subscriber's thread or scheduler, and again on each new subscription. Errors
 * are only logged on the way through and still reach the subscriber.
 */
package com.dranetia.kotdisplay.data.local.repositories;

import android.util.Log;

import com.dranetia.kotdisplay.data.local.SharedPreferencesManager;
import com.dranetia.kotdisplay.domain.repositories.ISharedPrefRepository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import javax.inject.Inject;

public class SharedPrefRepositoryImpl implements ISharedPrefRepository {
    private final SharedPreferencesManager sharedPreferencesManager;

    @Inject
    public SharedPrefRepositoryImpl(SharedPreferencesManager sharedPreferencesManager) {
        this.sharedPreferencesManager = sharedPreferencesManager;
    }

    @Override
    public Single<String> getServerId() {
        // Each getter must use the same key string as its saver, here "serverId"; the string
        // getters pass an empty default for a key never saved.
        return Single.fromCallable(() -> sharedPreferencesManager.getString("serverId", ""))
                .doOnError(throwable -> Log.e("SharedPrefRepository", "Error getting server ID", throwable));
    }

    @Override
    public Completable saveServerId(String serverId) {
        return Completable.fromAction(() -> sharedPreferencesManager.putString("serverId", serverId))
                .doOnError(throwable -> Log.e("SharedPrefRepository", "Error saving server ID", throwable));
    }

    @Override
    public Completable saveConnectedClientID(String connectedClientID) {
        // The key is "connectedClientId" with a lower-case d, though the method name ends in ID;
        // the getter below uses the same key, and both must change together.
        return Completable.fromAction(() -> sharedPreferencesManager.putString("connectedClientId", connectedClientID))
                .doOnError(throwable -> Log.e("SharedPrefRepository", "Error saving connected client ID", throwable));
    }

    @Override
    public Single<String> getConnectedClientID() {
        return Single.fromCallable(() -> sharedPreferencesManager.getString("connectedClientId", ""))
                .doOnError(throwable -> Log.e("SharedPrefRepository", "Error getting connected client ID", throwable));
    }

    @Override
    public Completable saveDarkModeStatus(int darkModeStatus) {
        return Completable.fromAction(() -> sharedPreferencesManager.putInt("isDarkMode", darkModeStatus))
                .doOnError(throwable -> Log.e("SharedPrefRepository", "Error saving dark mode preference", throwable));
    }

    @Override
    public Single<Integer> getDarkModeStatus() {
        // The default passed here is -1 for a status never saved, so storing -1 as a real status
        // would make it indistinguishable from no saved value.
        return Single.fromCallable(() -> sharedPreferencesManager.getInt("isDarkMode", -1))
                .doOnError(throwable -> Log.e("SharedPrefRepository", "Error getting dark mode preference", throwable));
    }

    @Override
    public Completable saveTerminalID(String terminalID) {
        return Completable.fromAction(() -> sharedPreferencesManager.putString("terminalID", terminalID))
                .doOnError(throwable -> Log.e("SharedPrefRepository", "Error saving terminal ID", throwable));
    }

    @Override
    public Single<String> getTerminalID() {
        return Single.fromCallable(() -> sharedPreferencesManager.getString("terminalID", ""))
                .doOnError(throwable -> Log.e("SharedPrefRepository", "Error getting terminal ID", throwable));
    }
}
