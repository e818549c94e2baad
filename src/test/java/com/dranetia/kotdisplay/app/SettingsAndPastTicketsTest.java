/*
 * Drives MainActivity's menu as a user would and checks what each screen shows and stores. Past
 * orders lists a completed ticket, drills into its items, goes back and reopens it. Settings shows
 * the stubbed Wi-Fi name and IP and opens its sub-screens. Each notification-sound row launches
 * the ringtone picker and keeps the pick. The time-set dialog rejects bad input and keeps the
 * warning time below the late time. Each test gets a fresh MainActivity from the @Before method,
 * which the @After method stops. The private helpers look fragments up by tag and chain menu
 * clicks with idle() between them, so each new screen is attached before it is read.
 */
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

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dranetia.kotdisplay.FreshSingletons;
import com.dranetia.kotdisplay.HostNetwork;
import com.dranetia.kotdisplay.RunningApp;
import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.app.main_activity.MainActivity;
import com.dranetia.kotdisplay.app.past_tickets.PastItemAdapter;
import com.dranetia.kotdisplay.app.tickets_view.OrdersFragment;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.KotSetViewModel;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.KotSetViewModelFactory;
import com.dranetia.kotdisplay.domain.models.KotSet;
import com.dranetia.kotdisplay.utils.SharedPref;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/**
 * Past tickets, settings, notification sounds and time durations, each opened from
 * MainActivity's menu as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAndPastTicketsTest {
    @Rule
    public final FreshSingletons freshSingletons = new FreshSingletons();

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startMainActivity() throws Exception {
        // Robolectric's MediaPlayer plays only sources it is told about; Ringtone needs one.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        controller = RunningApp.start(null);
        activity = controller.get();
    }

    @After
    public void stopMainActivity() {
        RunningApp.stop(controller);
    }

    @Test
    public void pastOrdersListsCompletedTicketShowsItsItemsAndReopensIt() throws Exception {
        // Scoped to the activity and built from the app module's kot set repo, so its lists
        // reflect what the tickets screen stores.
        KotSetViewModel kotSets = new ViewModelProvider(activity,
                new KotSetViewModelFactory(App.appModule.getKotSetRepo())).get(KotSetViewModel.class);
        // The stub file's lines are joined with no separator into a single message; the relative
        // path resolves against the working directory. The reply must contain RECEIVED.
        assertTrue(RunningApp.send(String.join("", Files.readAllLines(Paths.get("stubs/sample-order.json")))).contains("RECEIVED"));
        // The test relies on the stub holding invoice INV1001, ticket 12, with two items.
        waitFor(() -> App.appModule.getItemRepo().getItemsList("INV1001", "12").size() == 2);
        // Finish and complete it as the tickets screen does when the header is tapped and the
        // removal countdown ends.
        OrdersFragment orders = (OrdersFragment) fragment("OrdersFragment");
        // Only one ticket has been sent, so index 0 is that ticket.
        KotSet ticket = App.appModule.getKotSetRepo().getActiveKotSetList().get(0);
        // Finished first, then completed, matching the order of the header tap and the end of the
        // countdown.
        orders.onFinishedKotSet(ticket);
        orders.onCompletedKotSet(ticket);
        waitFor(() -> kotSets.getPastKotSetList().size() == 1);

        shadowOf(activity).clickMenuItem(R.id.past_orders);
        idle();
        DialogFragment past = (DialogFragment) fragment("PastOrdersDialogFragment");
        RecyclerView list = past.requireView().findViewById(R.id.past_orders_rv);
        // getChildAt(0) is the first row laid out, which is the only past ticket.
        View row = list.getChildAt(0);
        assertEquals("KOT No. 12", text(row, R.id.txt_kot_no));
        assertEquals("( T4 )", text(row, R.id.txt_table_name));
        // The exact string, including the leading space and comma, is what the row shows for this
        // stub.
        assertEquals(" , Alice", text(row, R.id.txt_user));
        assertTrue(text(row, R.id.txt_complete_time).startsWith("Completed in "));
        assertFalse(text(row, R.id.txt_date_time).isEmpty());

        // Tapping a row swaps the same RecyclerView to a PastItemAdapter, which is why list is
        // reused below.
        row.performClick();
        idle();
        assertEquals("KOT No. 12", text(past.requireView(), R.id.past_orders_toolbar_title));
        assertTrue(list.getAdapter() instanceof PastItemAdapter);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Burger", text(list.getChildAt(0), R.id.past_order_item_name));
        // trim() drops whatever padding surrounds the addon text.
        assertEquals("+ Extra cheese(1)", text(list.getChildAt(0), R.id.past_order_item_addon).trim());

        // The toolbar back arrow returns from the item view to the list and restores the title.
        past.requireView().findViewById(R.id.p_o_toolbar_back).performClick();
        idle();
        assertEquals("Past orders", text(past.requireView(), R.id.past_orders_toolbar_title));
        // Opens the ticket's items again, because the reopen button is used from the item view.
        list.getChildAt(0).performClick();
        idle();

        past.requireView().findViewById(R.id.past_order_reopen_btn).performClick();
        // Runs pending transactions so the progress dialog is attached before the next assertion.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(fragment("ProgressDialogFragment"));
        waitFor(() -> fragment("ProgressDialogFragment") == null);
        assertTrue(kotSets.getPastKotSetList().isEmpty());
        List<KotSet> live = kotSets.getLiveActiveKotSetList().getValue();
        assertEquals(1, live.size());
        // A reopened ticket is back in the active list with status 2.
        assertEquals(2, live.get(0).getKotSetStatus());
        // The confirmation is found by text anywhere in the window's view tree rather than by id.
        waitFor(() -> hasText(activity.getWindow().getDecorView(), "Reopened"));
    }

    @Test
    public void settingsShowsWifiIpVersionAndOpensItsScreens() throws Exception {
        // Stubs the host network before Settings opens, so the screen reads this IP and SSID.
        HostNetwork.wifi("127.0.0.1", "Kitchen");

        shadowOf(activity).clickMenuItem(R.id.settings);
        idle();
        View settings = fragment("SettingsFragment").requireView();
        assertEquals("Kitchen", text(settings, R.id.wifi_network_tv));
        assertEquals("127.0.0.1", text(settings, R.id.ip_address_tv));
        assertEquals("2.0.4", text(settings, R.id.app_version_tv));

        settings.findViewById(R.id.notification_sounds_ly).performClick();
        idle();
        assertTrue(fragment("NotificationSoundsFr").isResumed());
        // Back pops the sounds screen, after which its tag no longer resolves.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull(fragment("NotificationSoundsFr"));
        settings.findViewById(R.id.time_durations_ly).performClick();
        idle();
        assertTrue(fragment("TimeDurationsFragment").isResumed());
    }

    @Test
    public void notificationSoundRowOpensRingtonePickerAndSavesThePick() {
        View sounds = openFromSettings(R.id.notification_sounds_ly, "NotificationSoundsFr");
        // The row title shows the last path segment, here Ding.ogg.
        Uri picked = Uri.parse("file:///system/media/audio/notifications/Ding.ogg");
        // rows and titles are parallel: index i pairs a row with the title it updates (new,
        // update, cancel).
        int[] rows = {R.id.ll_new_order_notification_sounds, R.id.ll_update_order_notification_sounds,
                R.id.ll_cancel_order_notification_sounds};
        int[] titles = {R.id.tv_new_order_sound, R.id.tv_update_order_sound, R.id.tv_cancel_order_sound};
        for (int i = 0; i < rows.length; i++) {
            sounds.findViewById(rows[i]).performClick();
            idle();
            // Takes, and thereby consumes, the picker intent the row click started.
            ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.intent.getAction());
            // Hands the pick back to the activity as the picker would.
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                    new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
            idle();
            assertEquals("Ding.ogg", text(sounds, titles[i]));
        }
        // A cancelled picker keeps the saved sound.
        sounds.findViewById(rows[0]).performClick();
        // A cancelled result that carries a different URI must not replace the saved sound.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, Uri.parse("file:///x/Other.ogg")));
        idle();
        assertEquals("Ding.ogg", text(sounds, titles[0]));
        // All three preferences hold the same URI string picked in the loop.
        assertEquals(picked.toString(), SharedPref.getNewOrderSound(activity));
        assertEquals(picked.toString(), SharedPref.getUpdateOrderSound(activity));
        assertEquals(picked.toString(), SharedPref.getCancelOrderSound(activity));
    }

    @Test
    public void timeSetDialogSavesValidValuesAndRejectsBadOnes() {
        View durations = openFromSettings(R.id.time_durations_ly, "TimeDurationsFragment");
        DialogFragment dialog = openTimeSet(durations, R.id.ll_order_disappear_time);
        EditText field = dialog.requireView().findViewById(R.id.ev_time_seconds);
        TextInputLayout layout = dialog.requireView().findViewById(R.id.ll_set_time);
        View save = dialog.requireView().findViewById(R.id.save_btn_time_set_dialog);
        // Each of the empty string, 0 and 100000 must both set the layout error and disable save.
        // setText triggers the validation without any click.
        for (String bad : new String[]{"", "0", "100000"}) {
            field.setText(bad);
            assertNotNull(bad, layout.getError());
            assertFalse(bad, save.isEnabled());
        }
        // 45 is in range, so the error clears and save is enabled.
        field.setText("45");
        assertNull(layout.getError());
        save.performClick();
        idle();
        assertEquals(45, SharedPref.getOrderDisappearTime(activity));
        assertEquals("45 seconds", text(durations, R.id.tv_order_disappear_time));

        // Warning 300 and late 600 by default: warning may not reach late, nor late fall to warning.
        setAndSave(openTimeSet(durations, R.id.ll_warning_color_time), "600");
        // The rejected 600 leaves the stored warning time at its default of 300, and the dialog
        // stays open.
        assertEquals(activity.getString(R.string.time_set_dialog_fragment_waring_color_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(300, SharedPref.getWarningColorTime(activity));
        ((DialogFragment) fragment("TimeSetDialogFragment")).dismiss();
        idle();
        setAndSave(openTimeSet(durations, R.id.ll_late_color_time), "300");
        assertEquals(activity.getString(R.string.time_set_dialog_fragment_late_color_toast), ShadowToast.getTextOfLatestToast());
        // Rejecting 300 keeps 600, and the row still shows it.
        assertEquals(600, SharedPref.getLateColorTime(activity));
        assertEquals("600 seconds", text(durations, R.id.tv_late_color_time));
    }

    /**
     * Opens Settings from the menu, taps the given row and returns the view of the fragment found
     * under tag. idle() after each click lets each transaction finish first.
     */
    private View openFromSettings(int row, String tag) {
        shadowOf(activity).clickMenuItem(R.id.settings);
        idle();
        fragment("SettingsFragment").requireView().findViewById(row).performClick();
        idle();
        return fragment(tag).requireView();
    }

    /**
     * Assumes a durations row opens the dialog under the tag TimeSetDialogFragment.
     */
    private DialogFragment openTimeSet(View durations, int row) {
        durations.findViewById(row).performClick();
        idle();
        return (DialogFragment) fragment("TimeSetDialogFragment");
    }

    /**
     * Types the value and taps save without asserting anything; callers check the stored value or
     * the toast.
     */
    private void setAndSave(DialogFragment dialog, String value) {
        ((EditText) dialog.requireView().findViewById(R.id.ev_time_seconds)).setText(value);
        dialog.requireView().findViewById(R.id.save_btn_time_set_dialog).performClick();
        idle();
    }

    /**
     * Returns null when no fragment has the tag, which tests use to detect a screen having closed.
     */
    private Fragment fragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Depth-first search that stops at the first TextView whose text has the same characters;
     * contentEquals compares characters only, so styled text still matches.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
