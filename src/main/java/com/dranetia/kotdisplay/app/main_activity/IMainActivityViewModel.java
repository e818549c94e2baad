/*
 * Main screen view model contract: an observable time string, and copying the app database using a
 * given context.
 */
package com.dranetia.kotdisplay.app.main_activity;

import android.content.Context;

import androidx.lifecycle.LiveData;

public interface IMainActivityViewModel {
    LiveData<String> getCurrentTime();
    void copyAppDbToDownloadFolder(Context context);
}
