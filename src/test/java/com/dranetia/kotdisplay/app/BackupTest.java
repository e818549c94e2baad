/*
 * Checks the database backup that runs when MainActivity starts. The first test saves an order
 * with an account email and a backup URL, starts the activity against a local HTTP server, and
 * checks that the request's query names the account, server id and day, and that its body matches
 * the database file. The second test runs a BackupUpload on its own against a port with nothing
 * listening and expects a false result. The third starts the activity twice, before and after
 * write permission is granted, to see whether the external copy exists.
 */
package com.dranetia.kotdisplay.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.AsyncTask;
import android.os.Environment;

import androidx.lifecycle.ViewModelProvider;

import com.dranetia.kotdisplay.FreshSingletons;
import com.dranetia.kotdisplay.RunningApp;
import com.dranetia.kotdisplay.app.main_activity.MainActivity;
import com.dranetia.kotdisplay.common.viewmodels.TcpViewModel;
import com.dranetia.kotdisplay.common.viewmodels.order_viewmodel.OrderViewModelFactory;
import com.dranetia.kotdisplay.data.api.BackupUpload;
import com.dranetia.kotdisplay.domain.models.Order;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

/**
 * MainActivity's start uploads and copies the database.
 */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    @Rule
    public final FreshSingletons freshSingletons = new FreshSingletons();

    /**
     * Saves one order carrying a fixed account email and the given backup URL. The email appears
     * in the filename the first test expects. Tests that need no upload target pass an empty URL.
     */
    private static void saveOrderWithAccount(String backupUrl) {
        Order order = new Order();
        order.setOrderInvoiceNo("INV1");
        order.setOrderDescription("");
        order.setAccountEmail("owner@example.com");
        order.setDbBackupUrl(backupUrl);
        // The factory is given the app module's order repo, so the order goes through the repo
        // instance the app module hands out.
        new OrderViewModelFactory(App.appModule.getOrderRepo()).create(null).saveOrder(order);
    }

    @Test
    public void startUploadsTheDatabaseToTheAccountsBackupPath() throws Exception {
        // Capacity 4 bounds the queue, and add on a full ArrayBlockingQueue throws
        // IllegalStateException, so more than four requests before a poll would fail inside the
        // handler.
        BlockingQueue<Object[]> uploads = new ArrayBlockingQueue<>(4);
        // Port 0 lets the system pick a free port, which is read back when the URL is built. A
        // backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Runs on the server's thread and queues the decoded query string together with the
            // whole request body for the test thread to check.
            uploads.add(new Object[]{exchange.getRequestURI().getQuery(), exchange.getRequestBody().readAllBytes()});
            // A length of -1 sends the 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            saveOrderWithAccount("http://127.0.0.1:" + server.getAddress().getPort() + "/upload");
            ActivityController<MainActivity> controller = RunningApp.start(null);
            try {
                // The upload starts on the main looper once the server id is known.
                RunningApp.waitFor(() -> !uploads.isEmpty());
                Object[] upload = uploads.poll();
                assertNotNull(upload);
                String serverId = new ViewModelProvider(controller.get()).get(TcpViewModel.class).getServerId();
                assertNotNull(serverId);
                String day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date());
                assertEquals("filename=KDS_owner@example.com_" + serverId + "_" + day + ".db", upload[0]);
                File database = controller.get().getDatabasePath("kot_items_db");
                // The body must match the database file on disk byte for byte.
                assertArrayEquals(Files.readAllBytes(database.toPath()), (byte[]) upload[1]);
            } finally {
                // The activity is stopped before the outer finally stops the server.
                RunningApp.stop(controller);
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void anUnreachableBackupServerGivesAFailedResult() throws Exception {
        // The empty URL leaves the start with no real upload target; this test builds its own
        // BackupUpload instead.
        saveOrderWithAccount("");
        File database = RuntimeEnvironment.getApplication().getDatabasePath("kot_items_db");
        // One-element array, so the anonymous class can write the outcome while the local itself
        // stays effectively final; it stays null until result is called.
        Boolean[] result = new Boolean[1];
        // Port 1 on loopback has nothing listening, so the connection attempt fails.
        new BackupUpload("http://127.0.0.1:1/upload?filename=", RuntimeEnvironment.getApplication(),
                database.getAbsolutePath(), "x.db", false) {
            @Override
            public void result(boolean uploaded) {
                result[0] = uploaded;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        // Waits for the callback, which sets either true or false.
        RunningApp.waitFor(() -> result[0] != null);
        assertFalse(result[0]);
    }

    @Test
    public void startCopiesTheDatabaseToExternalStorageOnlyWithThePermission() {
        saveOrderWithAccount("");
        // The copy the start writes, if it writes one, lands at this fixed path under external
        // storage.
        File copy = new File(Environment.getExternalStorageDirectory(), "DraneTiaKOT/KOT_APP_DB");
        // The first start runs without WRITE_EXTERNAL_STORAGE, and the next assertion expects no
        // copy.
        RunningApp.stop(RunningApp.start(null));
        assertFalse(copy.exists());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The second start runs with the permission granted, and the copy must then exist.
        RunningApp.stop(RunningApp.start(null));
        assertTrue(copy.exists());
    }
}
