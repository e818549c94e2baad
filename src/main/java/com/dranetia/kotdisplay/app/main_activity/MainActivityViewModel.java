/*
 * Backs the main screen with a clock string refreshed every second and a copy of the app database
 * written to external storage. The clock runs as a self-reposting Handler loop, started lazily by
 * the first getCurrentTime call and cancelled in onCleared, so it lives as long as the view model.
 */
package com.dranetia.kotdisplay.app.main_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranetia.kotdisplay.data.local.DbHelper;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.inject.Inject;

@HiltViewModel
public class MainActivityViewModel extends ViewModel implements IMainActivityViewModel {
    private static final String TAG = "MainActivityViewModel";

    /**
     * Updated every second by the clock loop; observers get the latest formatted time.
     */
    private final MutableLiveData<String> currentTimeLiveData = new MutableLiveData<>();
    /** Runs the one clock loop, started by the first getCurrentTime call and stopped in onCleared. */
    @SuppressLint({"HandlerLeak", "NewApi"})
    private Handler handler;

    @Inject
    public MainActivityViewModel() {
    }

    @Override
    public LiveData<String> getCurrentTime() {
        // A second call, such as from a recreated activity, returns the same LiveData without
        // starting another loop.
        if (handler != null) {
            return currentTimeLiveData;
        }
        // The no-argument Handler binds to the calling thread's Looper, so the first call must
        // come from a thread that has one, such as the main thread.
        handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                // Default-locale pattern: three-letter month, day, a spaced comma, then 12-hour
                // hours and minutes with AM or PM.
                SimpleDateFormat sdf = new SimpleDateFormat("MMM dd , hh:mm a");
                String currentTime = sdf.format(calendar.getTime());

                currentTimeLiveData.postValue(currentTime);
                // Reposting itself keeps the loop going; each tick lands about a second after the
                // previous run ended.
                handler.postDelayed(this, 1000);
            }
        });
        return currentTimeLiveData;
    }

    @Override
    protected void onCleared() {
        if (handler != null) {
            // A null token removes every pending callback, which ends the clock loop.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void copyAppDbToDownloadFolder(Context context) {
        // Without storage write permission the method returns without copying or logging.
        int result = ContextCompat.checkSelfPermission(context.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED) {
            try {
                File sd = new File(Environment.getExternalStorageDirectory().toString() + "/DraneTiaKOT");
                // Ensure the directory exists
                if (sd.exists() || sd.mkdirs()) {
                    // The copy always has the fixed name KOT_APP_DB, so each call overwrites the
                    // previous one.
                    String destinationPath = sd.toString();

                    File backup = new File(destinationPath, "KOT_APP_DB");

                    File currentDB = context.getApplicationContext().getDatabasePath(DbHelper.DATABASE_NAME);
                    if (currentDB.exists()) {
                        // Both streams are closed on success and on error
                        try (FileInputStream fis = new FileInputStream(currentDB);
                             FileOutputStream fos = new FileOutputStream(backup)) {
                            // Copies the whole file from position 0, for the source's current
                            // size.
                            fos.getChannel().transferFrom(fis.getChannel(), 0, fis.getChannel().size());
                        }

                        Log.i(TAG, "Database successfully copied to download folder");
                    } else {
                        Log.i(TAG, "Copying Database fail, database not found");
                    }
                } else {
                    Log.e(TAG, "Failed to create directory: " + sd.getAbsolutePath());
                }
            } catch (IOException e) {
                // Failures are only logged; the caller is not told.
                Log.d(TAG, "Copying Database fail, reason:", e);
            }
        }
    }
}
