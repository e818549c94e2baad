package com.dranetia.kotdisplay;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dranetia.kotdisplay.app.main_activity.MainActivity;
import com.dranetia.kotdisplay.common.viewmodels.MulticastViewModel;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramSocket;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * MainActivity in the Robolectric host, with the waits for what it starts on io threads: its
 * receiver on TCP 9090 and its multicast listener on UDP 49203. Both ports are fixed, so a test
 * stops the activity only once they are up, and the next test finds them free.
 */
public final class RunningApp {
    private RunningApp() {
    }

    /** MainActivity started with this intent (null: as the splash starts it), receiver and listener up. */
    public static ActivityController<MainActivity> start(Intent intent) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MulticastViewModel multicast = new ViewModelProvider(main.get()).get(MulticastViewModel.class);
        waitFor(() -> Boolean.TRUE.equals(multicast.getListeningForMulticast().getValue()) && receiving());
        return main;
    }

    /** Destroys the activity; its view models close the receiver and the multicast listener. */
    public static void stop(ActivityController<MainActivity> main) {
        main.pause().stop().destroy();
        waitFor(RunningApp::bindable);
    }

    private static boolean receiving() {
        try (Socket ignored = new Socket("127.0.0.1", 9090)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean bindable() {
        try (ServerSocket tcp = new ServerSocket(9090); DatagramSocket udp = new DatagramSocket(49203)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Sends one line to the receiver on 9090 as the POS does and returns the reply line. */
    public static String send(String line) throws IOException {
        try (Socket socket = new Socket("127.0.0.1", 9090)) {
            socket.setSoTimeout(10_000);
            new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8).println(line);
            return new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
        }
    }

    /** The text of the TextView with this id under root. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for up to 10 s of real time. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
