package com.dranetia.kotdisplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dranetia.kotdisplay.RunningApp.idle;
import static com.dranetia.kotdisplay.RunningApp.text;
import static com.dranetia.kotdisplay.RunningApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.dranetia.kotdisplay.FreshSingletons;
import com.dranetia.kotdisplay.RunningApp;
import com.dranetia.kotdisplay.HostNetwork;
import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.app.connection_approval.ConnectionApprovalFragment;
import com.dranetia.kotdisplay.app.connection_error.ConnectionErrDialogFragment;
import com.dranetia.kotdisplay.app.main_activity.MainActivity;
import com.dranetia.kotdisplay.app.main_activity.MainActivityViewModel;
import com.dranetia.kotdisplay.app.settings.SettingsFragment;
import com.dranetia.kotdisplay.app.splash.CustomSplashScreen;
import com.dranetia.kotdisplay.app.tickets_view.OrdersFragment;
import com.dranetia.kotdisplay.common.viewmodels.ConfigManagerViewModel;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.KotSetViewModel;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.KotSetViewModelFactory;
import com.dranetia.kotdisplay.domain.models.KotSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

/**
 * The start from the launcher, pairing on the screen, navigation and exit,
 * the no-Wi-Fi warning and the toolbar, on a host whose active network is Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final FreshSingletons freshSingletons = new FreshSingletons();

    private static final String ONBOARDING = "ConnectionSettingsDialogFragment";
    private static final String NO_WIFI = "WifiConnectionErrorDialogFragment";
    private ActivityController<MainActivity> main;

    @Before
    public void wifiHost() throws Exception {
        HostNetwork.wifi("127.0.0.1", "kitchen");
    }

    @After
    public void stopMain() {
        if (main != null) RunningApp.stop(main);
    }

    @Test
    public void launcherShowsSplashForFiveSecondsThenTicketsAndOnboarding() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        assertNotNull(app.networkManager);
        assertNotNull(app.getConnectionSettings);
        // The launcher intent must resolve to the splash screen, not straight to MainActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(CustomSplashScreen.class.getName(), launch.getComponent().getClassName());

        // Timed in nanoseconds; 5_000_000_000L is five seconds.
        long started = System.nanoTime();
        ActivityController<CustomSplashScreen> splash = Robolectric.buildActivity(CustomSplashScreen.class, launch).setup();
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the started intent, because
        // getNextStartedActivity consumes it.
        waitFor(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        assertTrue(System.nanoTime() - started >= 5_000_000_000L);
        assertTrue(splash.get().isFinishing());
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        // MainActivity is started with the exact intent the splash produced.
        main = RunningApp.start(next[0]);
        splash.pause().stop().destroy();

        FragmentManager fragments = main.get().getSupportFragmentManager();
        // Waits both for the dialog and for its IP line to end with the host address, since the
        // address can fill in after the dialog appears.
        waitFor(() -> fragments.findFragmentByTag(ONBOARDING) != null
                && text(fragments.findFragmentByTag(ONBOARDING).requireView(), R.id.ip_address_tv).endsWith("127.0.0.1"));
        assertTrue(fragments.findFragmentById(R.id.main_container) instanceof OrdersFragment);
        DialogFragment onboarding = (DialogFragment) fragments.findFragmentByTag(ONBOARDING);
        assertTrue(onboarding.getDialog().isShowing());
        View view = onboarding.requireView();
        assertEquals("IP address: 127.0.0.1", text(view, R.id.ip_address_tv));
        // Build.MODEL is whatever model the test environment reports.
        assertEquals("Device name: " + Build.MODEL, text(view, R.id.device_name_tv));
        assertEquals(app.getString(R.string.fragment_connection_settings_no_connected_terminal), text(view, R.id.connected_terminal_tv));
        assertEquals("V 2.0.4", text(view, R.id.tv_version_number));
    }

    @Test
    public void pairTapSavesTheTerminalClosesOnboardingAndAcceptsThePos() throws Exception {
        main = RunningApp.start(null);
        FragmentManager fragments = main.get().getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentByTag(ONBOARDING) != null);
        String[] reply = new String[1];
        // send blocks until the app replies, and the reply only comes after the Pair tap, so the
        // POS runs on its own thread while this one taps. An exception's text lands in reply[0] so
        // the assertion shows it.
        Thread pos = new Thread(() -> {
            try {
                reply[0] = RunningApp.send("{\"requestType\":\"PAIRING_REQUEST\",\"orderId\":\"PAIR_1\","
                        + "\"sourceDeviceId\":\"pos-1\",\"sourceDeviceName\":\"Front POS\",\"sourceIp\":\"127.0.0.1\"}");
            } catch (Exception e) {
                reply[0] = e.toString();
            }
        });
        pos.start();
        waitFor(() -> fragments.findFragmentByTag(ConnectionApprovalFragment.TAG) != null);
        View approval = fragments.findFragmentByTag(ConnectionApprovalFragment.TAG).requireView();
        // The approval message ends with the requesting device's sourceDeviceName.
        assertTrue(text(approval, R.id.tv_pair_msg).endsWith("Front POS"));
        approval.findViewById(R.id.connection_approval_pair_button).performClick();
        // Seeing isAlive() return false makes the thread's write to reply[0] visible here.
        waitFor(() -> !pos.isAlive());
        assertTrue(reply[0], reply[0].contains("PAIRING_ACCEPTED"));
        ConfigManagerViewModel config = new ViewModelProvider(main.get()).get(ConfigManagerViewModel.class);
        // The terminal ID takes the device name and the connected client id takes the
        // sourceDeviceId.
        waitFor(() -> "Front POS".equals(config.getTerminalID().getValue()));
        assertEquals("pos-1", config.getConnectedClientId().getValue());
        waitFor(() -> fragments.findFragmentByTag(ONBOARDING) == null);
    }

    @Test
    public void menuOpensSettingsAndPastOrdersBackArrowReturnsBackAsksToExit() {
        MainActivity activity = startMain();
        FragmentManager fragments = activity.getSupportFragmentManager();
        shadowOf(activity).clickMenuItem(R.id.settings);
        idle();
        assertTrue(fragments.findFragmentById(R.id.main_container) instanceof SettingsFragment);
        // The toolbar back arrow leaves Settings for the tickets screen.
        activity.findViewById(R.id.back_arrow).performClick();
        idle();
        assertTrue(fragments.findFragmentById(R.id.main_container) instanceof OrdersFragment);
        shadowOf(activity).clickMenuItem(R.id.past_orders);
        idle();
        assertTrue(((DialogFragment) fragments.findFragmentByTag("PastOrdersDialogFragment")).getDialog().isShowing());
        ((DialogFragment) fragments.findFragmentByTag("PastOrdersDialogFragment")).dismiss();

        // Back on the tickets screen opens the exit dialog instead of finishing.
        AlertDialog exit = pressBack(activity);
        assertEquals("Exit KOT Display", ((TextView) exit.findViewById(R.id.alertTitle)).getText().toString());
        // Negative cancels the exit: the dialog closes and the activity keeps running on the
        // tickets screen.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());
        assertTrue(fragments.findFragmentById(R.id.main_container) instanceof OrdersFragment);

        // Neutral reopens the onboarding dialog.
        pressBack(activity).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(((DialogFragment) fragments.findFragmentByTag(ONBOARDING)).getDialog().isShowing());
        ((DialogFragment) fragments.findFragmentByTag(ONBOARDING)).dismiss();

        // Positive finishes the activity.
        pressBack(activity).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noWifiWarningShowsHidesWhenWifiReturnsAndDismisses() throws Exception {
        MainActivity activity = startMain();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // Counts by type rather than by tag, so a second warning added under the same tag would
        // also show up.
        assertEquals(0, warnings(fragments));
        // Switches the stub to mobile data; idle() delivers the change.
        HostNetwork.mobile();
        idle();
        assertEquals(1, warnings(fragments));
        assertTrue(((DialogFragment) fragments.findFragmentByTag(NO_WIFI)).getDialog().isShowing());

        // Wi-Fi returning removes the warning without any tap.
        HostNetwork.wifi("127.0.0.1", "kitchen");
        idle();
        assertEquals(0, warnings(fragments));

        HostNetwork.mobile();
        idle();
        // With the host still on mobile, the dismiss button alone removes the warning.
        fragments.findFragmentByTag(NO_WIFI).requireView().findViewById(R.id.dismiss_button).performClick();
        idle();
        assertEquals(0, warnings(fragments));
    }

    @Test
    public void clockTicksEachSecondAndTitleFollowsScreenWithTicketCount() throws Exception {
        // One ticket is stored before the start, so the title reads 1 Orders.
        KotSet ticket = new KotSet();
        ticket.setKotSetInvoiceNo("INV1");
        ticket.setKotSetId("12");
        App.appModule.getKotSetRepo().addKotSet(ticket);
        MainActivity activity = startMain();
        TextView title = activity.findViewById(R.id.toolbar_title);
        TextView clock = activity.findViewById(R.id.current_time);
        assertEquals("1 Orders", title.getText().toString());
        assertEquals(View.VISIBLE, clock.getVisibility());
        // Same pattern the clock shows. The time is taken before and after the tick, so a minute
        // rolling over in between still passes.
        SimpleDateFormat format = new SimpleDateFormat("MMM dd , hh:mm a");
        String before = format.format(new Date());
        // Clearing the text shows that the next tick writes it again.
        clock.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String shown = clock.getText().toString();
        assertTrue(shown, shown.equals(before) || shown.equals(format.format(new Date())));
        // Asking for the clock again, as after a configuration change, keeps one update a second.
        int[] updates = {0};
        // Steps 10 ms past the tick, so the 10-second window below holds exactly ten ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        // observeForever delivers the current value at once, so 11 is that first delivery plus one
        // update for each of the ten seconds.
        new ViewModelProvider(activity).get(MainActivityViewModel.class).getCurrentTime().observeForever(time -> updates[0]++);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(11, updates[0]);

        shadowOf(activity).clickMenuItem(R.id.settings);
        idle();
        assertEquals("Settings", title.getText().toString());
        // The clock is hidden while Settings is shown.
        assertEquals(View.GONE, clock.getVisibility());
        // The row is looked up from the activity, since Settings fills the main container.
        activity.findViewById(R.id.time_durations_ly).performClick();
        idle();
        assertEquals("Time durations", title.getText().toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertEquals("Settings", title.getText().toString());

        // An order arriving on another screen refreshes the count but leaves that screen's title.
        LiveData<Integer> count = new ViewModelProvider(activity,
                new KotSetViewModelFactory(App.appModule.getKotSetRepo())).get(KotSetViewModel.class).getKotSetCountLiveData();
        assertTrue(RunningApp.send(String.join("", Files.readAllLines(Paths.get("stubs/sample-order.json")))).contains("RECEIVED"));
        // 2 counts the ticket added at setup plus the stub order.
        waitFor(() -> Integer.valueOf(2).equals(count.getValue()));
        assertEquals("Settings", title.getText().toString());
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // Going back to the tickets screen shows the new count and the clock again.
        assertEquals("2 Orders", title.getText().toString());
        assertEquals(View.VISIBLE, clock.getVisibility());
    }

    /** MainActivity as the splash starts it, once the onboarding has shown and been skipped. */
    private MainActivity startMain() {
        // Started directly, without the splash.
        main = RunningApp.start(null);
        FragmentManager fragments = main.get().getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentByTag(ONBOARDING) != null);
        // Skip closes onboarding without pairing.
        fragments.findFragmentByTag(ONBOARDING).requireView().findViewById(R.id.skip_btn).performClick();
        idle();
        return main.get();
    }

    /**
     * Presses back, then returns the latest dialog and asserts it is showing; callers pick a
     * button.
     */
    private static AlertDialog pressBack(MainActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Counts every attached ConnectionErrDialogFragment, whatever its tag.
     */
    private static int warnings(FragmentManager fragments) {
        int count = 0;
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof ConnectionErrDialogFragment) count++;
        }
        return count;
    }
}
