package com.dranetia.kotdisplay;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.dranetia.kotdisplay.common.viewmodels.TcpViewModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The start command (README, "Start"), not a test: it runs the app in its host, Robolectric, for
 * -Dstart.seconds (default 60) of wall time. The manifest's App and launcher activity start on a
 * host whose active network is Wi-Fi; each activity the current one starts is started in turn, so
 * the splash leads to MainActivity. The main looper runs in step with the wall clock, so the
 * receiver on TCP 9090 and the multicast listener serve a real POS. It prints what shows and
 * what arrives, and writes the screen as a PNG to target/screens/ every 5 s and at the end. It
 * only observes: it supplies no data and taps nothing. Left out of the plain test run (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartApp {
    @Rule
    public final FreshSingletons freshSingletons = new FreshSingletons();

    private static final long SCREEN_EVERY_MS = 5000;
    private final long startNanos = System.nanoTime();
    private int logsSeen;

    @Test
    public void run() throws Exception {
        long runMs = Long.getLong("start.seconds", 60) * 1000;
        File screens = new File(System.getProperty("start.screens", "target/screens"));
        screens.mkdirs();
        File[] old = screens.listFiles((dir, name) -> name.startsWith("screen-") && name.endsWith(".png"));
        for (File file : old == null ? new File[0] : old) {
            file.delete();
        }
        String ip = hostAddress();
        HostNetwork.wifi(ip, "host-wifi");
        // The host plays media: a sound the app plays is printed instead of heard.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            say("sound: a notification sound plays");
            return new ShadowMediaPlayer.MediaInfo();
        });
        say("host: Wi-Fi up, IP " + ip + "; running " + runMs / 1000 + " s");

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<? extends Activity> current = start(launch);
        Set<String> shown = new LinkedHashSet<>();
        String title = null;
        long lastStep = System.nanoTime();
        long nextScreen = 0;
        while (elapsedMs() < runMs) {
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - lastStep));
            lastStep = now;

            Intent next = shadowOf(current.get()).getNextStartedActivity();
            if (next != null) {
                ActivityController<? extends Activity> started = start(next);
                if (current.get().isFinishing()) {
                    current.pause().stop().destroy();
                }
                current = started;
            } else if (current.get().isFinishing()) {
                say("screen: " + current.get().getClass().getSimpleName() + " finished, the app has ended");
                current.pause().stop().destroy();
                break;
            }

            Set<String> nowShown = shownParts(current.get());
            for (String part : nowShown) {
                if (!shown.contains(part)) say("shown: " + part);
            }
            for (String part : shown) {
                if (!nowShown.contains(part)) say("gone: " + part);
            }
            shown = nowShown;
            TextView titleView = current.get().findViewById(R.id.toolbar_title);
            if (titleView != null && !titleView.getText().toString().equals(title)) {
                title = titleView.getText().toString();
                TextView clock = current.get().findViewById(R.id.current_time);
                say("title: \"" + title + "\"" + (clock == null ? "" : ", clock \"" + clock.getText() + "\""));
            }
            printAppLogs();

            if (elapsedMs() >= nextScreen) {
                writeScreen(new File(screens, String.format("screen-%04ds.png", elapsedMs() / 1000)));
                nextScreen = elapsedMs() + SCREEN_EVERY_MS;
            }
            Thread.sleep(50);
        }
        writeScreen(new File(screens, "screen-end.png"));
        writeWindow(current.get().getWindow().getDecorView(), new File(screens, "screen-end-activity.png"));
        say("end: screens in " + screens.getAbsolutePath());
        if (!current.get().isDestroyed()) {
            current.pause().stop().destroy();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts an activity as the host does (create, start, resume, visible) and follows its data. */
    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        say("screen: " + type.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        if (type.getSimpleName().equals("MainActivity")) {
            TcpViewModel tcp = new ViewModelProvider((ViewModelStoreOwner) controller.get()).get(TcpViewModel.class);
            tcp.getOrderObservable().subscribe(order -> say("order received: invoice " + order.getOrderInvoiceNo()
                    + ", KOT " + order.getOrderKotNo() + ", status " + order.getKotOrderStatus()
                    + ", from \"" + order.getOrderPosName() + "\", table \"" + order.getOrderTableName() + "\""));
            tcp.getConnectionRequestSource().subscribe(request -> say("pairing request from \""
                    + request.first.getClientDeviceName() + "\" at " + request.first.getClientIpAddress()));
        }
        return controller;
    }

    /** The fragments of the activity that are added, dialogs only while showing, and a plain dialog. */
    private static Set<String> shownParts(Activity activity) {
        Set<String> parts = new LinkedHashSet<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (!fragment.isAdded()) continue;
                if (fragment instanceof DialogFragment) {
                    Dialog dialog = ((DialogFragment) fragment).getDialog();
                    if (dialog == null || !dialog.isShowing()) continue;
                }
                parts.add(fragment.getClass().getSimpleName() + (fragment.getTag() == null ? "" : " (" + fragment.getTag() + ")"));
            }
        }
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing() && latest.getClass().getName().endsWith("AlertDialog")) {
            CharSequence title = shadowOf(latest).getTitle();
            parts.add("alert \"" + title + "\"");
        }
        return parts;
    }

    /** The errors logged, and what the receiver and bridge report. */
    private void printAppLogs() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (int i = logsSeen; i < logs.size(); i++) {
            ShadowLog.LogItem item = logs.get(i);
            boolean receiver = item.tag.equals("OrderReceiverServer") || item.tag.equals("KotDisplayReceiverBridge");
            if ((receiver && item.type >= Log.INFO) || item.type >= Log.ERROR) {
                say("log " + item.tag + ": " + item.msg + (item.throwable == null ? "" : " (" + item.throwable + ")"));
            }
        }
        logsSeen = logs.size();
    }

    /**
     * Draws every window the app has open, bottom to top, as the display shows them: windows
     * smaller than the screen centred, with the dim of a dialog behind them.
     */
    private void writeScreen(File file) throws IOException {
        DisplayMetrics metrics = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root == null || root.getVisibility() != View.VISIBLE || root.getWidth() == 0) continue;
            if (root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb(Math.round(255 * params.dimAmount), 0, 0, 0));
                }
            }
            canvas.save();
            canvas.translate((bitmap.getWidth() - root.getWidth()) / 2f, (bitmap.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        write(bitmap, file);
    }

    /** Draws one window alone, such as the activity under a full-screen dialog. */
    private void writeWindow(View root, File file) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        write(bitmap, file);
    }

    private void write(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("screen: wrote " + file.getName());
    }

    /** The host's first non-loopback IPv4 address, which a POS on the network would use; else loopback. */
    private static String hostAddress() throws IOException {
        List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
        for (NetworkInterface networkInterface : interfaces) {
            if (!networkInterface.isUp() || networkInterface.isLoopback()) continue;
            for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                if (address instanceof Inet4Address) return address.getHostAddress();
            }
        }
        return "127.0.0.1";
    }

    private long elapsedMs() {
        return (System.nanoTime() - startNanos) / 1_000_000;
    }

    private void say(String line) {
        System.out.printf("[start %6.1fs] %s%n", elapsedMs() / 1000.0, line);
        System.out.flush();
    }
}
