/*
 * Streams a local file to an HTTP endpoint on a background thread and hands back the outcome on
 * the main thread. doInBackground opens the POST, copies the file in 8 KB chunks and turns the
 * status code into a boolean. onPostExecute then passes that boolean to the subclass's result. Any
 * exception, including a missing file or an unreachable host, yields false.
 */
package com.dranetia.kotdisplay.data.api;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads a database file: POSTs its bytes to url + fileName and reports through result whether
 * the server answered with a 2xx status.
 */
public abstract class BackupUpload extends AsyncTask<Void, Void, Boolean> {
    private static final String TAG = "BackupUpload";
    private final String url;
    private final String filePath;
    private final String fileName;

    /**
     * The context and the flag are kept in the signature for the caller; the upload uses neither.
     */
    public BackupUpload(String url, Context context, String filePath, String fileName, boolean flag) {
        this.url = url;
        this.filePath = filePath;
        this.fileName = fileName;
    }

    public abstract void result(boolean result);

    @Override
    protected Boolean doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        // The file is opened before the connection, so a missing file fails before any network
        // traffic.
        try (InputStream in = new FileInputStream(filePath)) {
            // The name is appended with no separator: url "base/" and name "db" give "base/db", so
            // url must end with whatever the server expects.
            connection = (HttpURLConnection) new URL(url + fileName).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            // Closing the output stream ends the request body before getResponseCode waits for the
            // server's answer.
            try (OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            int code = connection.getResponseCode();
            Log.d(TAG, "Backup upload of " + fileName + " answered " + code);
            // Only statuses 200 to 299 count as success, so 404 or 500 returns false.
            return code >= 200 && code < 300;
        } catch (Exception e) {
            Log.e(TAG, "Backup upload failed", e);
            return false;
        } finally {
            // The connection stays null if opening the file or parsing the URL failed, hence the
            // guard.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean uploaded) {
        // AsyncTask runs this on the main thread, so result implementations may touch views.
        result(uploaded);
    }
}
