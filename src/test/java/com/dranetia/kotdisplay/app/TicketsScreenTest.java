/*
 * Robolectric tests that drive MainActivity's tickets screen end to end, sending POS order lines
 * through RunningApp.send and reading back what the screen renders. Each test sends a line, uses
 * waitFor until the asynchronously built ticket appears, then compares the visible TextViews by
 * id. The helpers order and send build and deliver a line. The helpers shown and collect walk the
 * ViewPager2's visible view tree in layout order, and texts and struck turn those views into
 * strings or strike-through flags. Every MediaPlayer the app creates is captured through
 * ShadowMediaPlayer's create listener, so played() can list which configured sounds started. A few
 * tests reach past the screen into OrderAdapter, PaginationManager or the fragment's executor to
 * pin down timing and paging rules directly.
 */
package com.dranetia.kotdisplay.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.dranetia.kotdisplay.RunningApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Paint;
import android.media.AudioManager;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dranetia.kotdisplay.FreshSingletons;
import com.dranetia.kotdisplay.RunningApp;
import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.app.main_activity.MainActivity;
import com.dranetia.kotdisplay.app.tickets_view.OrderAdapter;
import com.dranetia.kotdisplay.app.tickets_view.OrdersFragment;
import com.dranetia.kotdisplay.app.tickets_view.PaginationManager;
import com.dranetia.kotdisplay.common.listeners.IOrderStatusUpdate;
import com.dranetia.kotdisplay.common.viewmodels.item_viewmodel.ItemViewModel;
import com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel.KotSetViewModel;
import com.dranetia.kotdisplay.domain.models.KotSet;
import com.dranetia.kotdisplay.domain.models.Order;
import com.dranetia.kotdisplay.utils.SharedPref;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.function.UnaryOperator;

/**
 * The tickets screen of MainActivity, fed with POS order lines (stubs/sample-order.json) on the
 * app's own receiver, TCP 9090.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class TicketsScreenTest {
    @Rule
    public final FreshSingletons freshSingletons = new FreshSingletons();
    /** The sounds picked for new, update and cancel orders. */
    private static final String[] SOUNDS = {"content://sounds/new", "content://sounds/update", "content://sounds/cancel"};
    /**
     * Synchronized because players are added by the create listener whenever the app builds one,
     * while played() reads the list; played() iterates over a copy.
     */
    private final List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startScreen() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Application app = RuntimeEnvironment.getApplication();
        app.getSystemService(AudioManager.class).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // The three sounds are saved before the screen starts, so they are in place when the first
        // order arrives.
        SharedPref.setNewOrderSound(app, SOUNDS[0]);
        SharedPref.setUpdateOrderSound(app, SOUNDS[1]);
        SharedPref.setCancelOrderSound(app, SOUNDS[2]);
        // The controller is kept so stopScreen, or a test, can stop the activity; activity is used
        // for every findViewById lookup.
        controller = RunningApp.start(null);
        activity = controller.get();
    }

    @After
    public void stopScreen() {
        // The controller is null when a test has already stopped the screen itself, which keeps it
        // from being stopped twice.
        if (controller != null) RunningApp.stop(controller);
    }

    @Test
    public void receivedOrderShowsAsTicketWithItsSoundAndRaisesTheCount() throws Exception {
        // With no orders the title is just "Orders"; after one ticket it reads "1 Orders".
        assertEquals("Orders", title());
        // Status token 0 in the orderId marks a new order, and the receiver replies with
        // deliveryStatus RECEIVED.
        assertEquals("RECEIVED", send(order("INV1001", 0, items -> items)));
        // The ticket is bound asynchronously, so nothing is read until a KOT number is on screen.
        waitFor(() -> !texts(R.id.order_kot_no).isEmpty());
        // texts returns matches in screen order, not in argument order, so the joined string
        // follows the ticket's layout: the header fields, then each item with its add-on and
        // remark, and the order note last.
        assertEquals("KOT No. 12|Alice, |Front POS|Customer: Bob|Dine In|T4|2 x |Burger|+ (1) |Extra cheese"
                + "|* Well done|1 x |Fries|Note: No onions", String.join("|", texts(R.id.order_kot_no, R.id.order_status,
                R.id.order_admin, R.id.order_terminal, R.id.order_customer, R.id.order_type, R.id.order_table,
                R.id.order_item_quantity, R.id.order_item_name, R.id.item_addon_quantity, R.id.item_addon_name,
                R.id.order_item_custom_remark_tv, R.id.order_description_tv)));
        assertEquals("1 Orders", title());
        // Exactly one player moved past PREPARED, and it plays the new-order sound.
        assertEquals(List.of(SOUNDS[0]), played());
    }

    @Test
    public void updateChangesItemsAndCancelStrikesTheTicket() throws Exception {
        send(order("INV1001", 0, items -> items));
        waitFor(() -> !texts(R.id.order_kot_no).isEmpty());
        // Token 4 is an update: Burger's itemQty goes from 2 to 3, and the "}]" that closes the
        // item list is replaced so that a third item, Cola, is appended.
        send(order("INV1001", 4, items -> items.replace("\"itemQty\":2", "\"itemQty\":3").replace("}]",
                "},{\"kotSetId\":\"12\",\"lineId\":\"3\",\"itemStatus\":1,\"itemName\":\"Cola\",\"itemQty\":1}]")));
        // Three item names mean the update has been redrawn, not just received.
        waitFor(() -> texts(R.id.order_item_name).size() == 3);
        assertEquals("3 x |Burger|1 x |Fries|1 x |Cola", String.join("|", texts(R.id.order_item_quantity, R.id.order_item_name)));
        // Token 3 cancels the same invoice and KOT.
        send(order("INV1001", 3, items -> items));
        waitFor(() -> texts(R.id.order_status).contains("Canceled"));
        // After a cancel, every item name on the ticket carries the strike-through paint flag.
        assertEquals(List.of(true, true, true), struck(R.id.order_item_name));
        // Each of the three lines started its own sound, in the order the lines were sent.
        assertEquals(List.of(SOUNDS[0], SOUNDS[1], SOUNDS[2]), played());
    }

    @Test
    public void pagesOfFourColumnsLoadEightTicketsAtATimeAndHeadersAge() throws Exception {
        // Small warning and late thresholds let the header move through all three background
        // drawables within waitFor's limit.
        SharedPref.setWarningColorTime(activity, 3);
        SharedPref.setLateColorTime(activity, 5);
        send(order("INV0", 0, items -> items));
        waitFor(() -> !texts(R.id.order_kot_no).isEmpty());
        // The first waiting time is captured so the next wait can prove that the header clock
        // ticks.
        String waited = texts(R.id.order_waiting_time).get(0);
        // A fresh ticket starts on the first of the three header drawables, then moves to the
        // second and the third as each threshold passes.
        assertEquals(R.drawable.time_0_300_shape, header());
        waitFor(() -> !texts(R.id.order_waiting_time).get(0).equals(waited));
        waitFor(() -> header() == R.drawable.time_300_600_shape);
        waitFor(() -> header() == R.drawable.time_600_plus_shape);

        // INV1 to INV24 are added to INV0, for 25 tickets.
        for (int i = 1; i < 25; i++) {
            send(order("INV" + i, 0, items -> items));
        }
        // One column a ticket: batches of 8 are loaded until the shown page is 3 pages from the end.
        waitFor(() -> title().equals("25 Orders") && pages() == 4);
        // The screen qualifiers give four columns, so page 0 shows four of the 16 loaded tickets:
        // two batches of 8, after which page 0 has three pages after it.
        assertEquals(4, texts(R.id.order_kot_no).size());
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        pager.setCurrentItem(1, false);
        // On page 1 only two pages follow, so one more batch of 8 is loaded: 24 tickets, 6 pages.
        waitFor(() -> pages() == 6);
        pager.setCurrentItem(3, false);
        // On page 3 of 6 only two pages follow again, and the last batch holds only the 25th
        // ticket, so there are 7 pages.
        waitFor(() -> pages() == 7);
        pager.setCurrentItem(6, false);
        // Page index 6 is the last page and holds that single ticket.
        waitFor(() -> texts(R.id.order_kot_no).size() == 1);
        // The circle indicator holds one child per page.
        assertEquals(7, ((ViewGroup) activity.findViewById(R.id.circle_indicator)).getChildCount());
    }

    @Test
    public void tappedHeaderFinishesCountsDownAndMovesTheTicketToPast() throws Exception {
        send(order("INV1001", 0, items -> items));
        waitFor(() -> !texts(R.id.order_kot_no).isEmpty());
        // A tap on the header finishes the ticket; the idle runs the work the click posted.
        activity.findViewById(R.id.order_header).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The finish countdown starts at 10 and the status reads Finished.
        assertEquals(List.of("10", "Finished"), texts(R.id.order_finish_time, R.id.order_status));
        // Five idled seconds take the countdown from 10 to 5.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("5"), texts(R.id.order_finish_time));
        // Five more seconds reach zero, and the ticket leaves the active screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        waitFor(() -> texts(R.id.order_kot_no).isEmpty());
        // The finished ticket is now the first entry of the past list.
        assertEquals("INV1001", new ViewModelProvider(activity).get(KotSetViewModel.class)
                .getPastKotSetList().get(0).getKotSetInvoiceNo());
    }

    @Test
    public void tappedRowsStrikeThroughAndSaveButCancelledItemsStayStruck() throws Exception {
        send(order("INV1001", 0, items -> items));
        waitFor(() -> !texts(R.id.order_kot_no).isEmpty());
        ItemViewModel items = new ViewModelProvider(activity).get(ItemViewModel.class);
        // Burger, its add-on and its remark, then Fries; a tap on any row of Burger marks them all.
        int[] rows = {R.id.order_item_name, R.id.item_addon_name, R.id.order_item_custom_remark_tv};
        // Each tap lands on a different row of Burger, and each tap toggles the whole item.
        for (int tap = 0; tap < 3; tap++) {
            tap(shown(rows[tap]).get(0));
            // Tap 0 marks the item done, tap 1 toggles it back, and tap 2 marks it done again, so
            // done is false only on the second pass.
            boolean done = tap != 1;
            // Both the strike-through and the stored completion status (1 done, 0 not) must agree
            // before the next tap.
            waitFor(() -> struck(rows).equals(List.of(done, done, done, false))
                    && items.getItemsList("INV1001", "12").get(0).getItemCompletionStatus() == (done ? 1 : 0));
        }
        send(order("INV1001", 3, i -> i));
        waitFor(() -> texts(R.id.order_status).contains("Canceled"));
        // Index 1 of the item names is Fries, which was never marked before the cancel.
        tap(shown(R.id.order_item_name).get(1));
        // The tap leaves every row struck, as the cancel left them.
        assertEquals(List.of(true, true, true, true), struck(rows));
        Thread.sleep(500); // the save runs on the fragment's background executor
        // Fries's stored completion status is still 0, so the tap on a cancelled item saved
        // nothing.
        assertEquals(0, items.getItemsList("INV1001", "12").get(1).getItemCompletionStatus());
    }

    @Test
    public void aReboundOrRecycledFinishedHeaderCompletesItsTicketOnce() {
        List<KotSet> completed = new ArrayList<>();
        // Only onCompletedKotSet records anything; the other callbacks are left empty.
        IOrderStatusUpdate listener = new IOrderStatusUpdate() {
            public void onFinishedKotSet(KotSet kotSet) {}
            public void onCompletedKotSet(KotSet kotSet) { completed.add(kotSet); }
            public void onItemCompletionStatus(String invoiceNo, String lineId, boolean done) {}
            public void onFinishedKotSetCountDown(KotSet kotSet, int countDown) {}
        };
        KotSet finished = new KotSet();
        finished.setKotSetOrder(new Order());
        // Status 1 with a removal countdown of 2 means completion should fire within the 3 idled
        // seconds.
        finished.setKotSetStatus(1);
        finished.setKotRemovalCountDown(2);
        OrderAdapter.KotSetViewHolder header = new OrderAdapter.KotSetViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.order_header, null), listener);
        header.kotSetBind(finished);
        header.kotSetBind(finished); // bound again after a list update
        // The header was bound twice, but only one completion is reported, so a rebind does not
        // start a second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, completed.size());
        header.kotSetBind(finished);
        // Recycling the holder after a third bind stops that countdown, so no second completion
        // arrives in the next 3 seconds.
        new OrderAdapter(new ArrayList<>(), listener).onViewRecycled(header);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(1, completed.size());
    }

    @Test
    public void aTicketReopenedWhileAnEmptyReloadRunsShowsWhenItEnds() throws Exception {
        send(order("INV1001", 0, items -> items));
        waitFor(() -> !texts(R.id.order_kot_no).isEmpty());
        // The fragment's private backgroundExecutor is read by reflection so this test can order
        // its work against the fragment's own.
        Field field = OrdersFragment.class.getDeclaredField("backgroundExecutor");
        field.setAccessible(true);
        ExecutorService worker = (ExecutorService) field.get(activity.getSupportFragmentManager().findFragmentByTag("OrdersFragment"));
        // Waiting on an empty task lets everything already queued on that executor finish first.
        worker.submit(() -> { }).get();
        RunningApp.idle();
        KotSetViewModel kotSets = new ViewModelProvider(activity).get(KotSetViewModel.class);
        KotSet ticket = new KotSet();
        ticket.setKotSetInvoiceNo("INV1001");
        ticket.setKotSetId("12");
        // Completing the ticket moves it off the active list.
        kotSets.updateKotSetCompletionStatus(ticket, 1);
        MutableLiveData<ArrayList<KotSet>> active = (MutableLiveData<ArrayList<KotSet>>) kotSets.getLiveActiveKotSetList();
        active.setValue(new ArrayList<>()); // a reload starts, and its first batch will be empty
        // The reopen runs on the fragment's own executor and is waited for, so it happens while
        // the empty reload is in flight.
        worker.submit(() -> kotSets.updateKotSetCompletionStatus(ticket, 0)).get();
        active.setValue(new ArrayList<>()); // the reopened ticket asks for another reload
        RunningApp.idle();
        // Once the reloads end, the reopened ticket is shown again as the only ticket.
        waitFor(() -> texts(R.id.order_kot_no).equals(List.of("KOT No. 12")));
    }

    @Test
    public void closingTheScreenStopsItsHeaderClocks() throws Exception {
        send(order("INV1001", 0, items -> items));
        waitFor(() -> !texts(R.id.order_kot_no).isEmpty());
        View row = row(shown(R.id.order_header).get(0));
        // The header's ViewHolder is taken from its RecyclerView before the screen closes.
        RecyclerView.ViewHolder header = ((RecyclerView) row.getParent()).getChildViewHolder(row);
        RunningApp.stop(controller);
        // Cleared so stopScreen does not stop the activity a second time.
        controller = null;
        // scheduledFuture is the holder's private clock task; it passes if it was never scheduled
        // or has been cancelled.
        Future<?> clock = ReflectionHelpers.getField(header, "scheduledFuture");
        assertTrue(clock == null || clock.isCancelled());
    }

    @Test
    public void aFailedPreloadIsAskedForAgainFromTheSamePage() {
        PaginationManager pages = new PaginationManager();
        // The first batch starts at offset 0 and brings 8 tickets, filling two pages.
        pages.tryStartLoad(0);
        pages.onBatchLoaded(8);
        pages.setTotalPagesCount(2);
        assertTrue(pages.shouldPreload(1));
        // The preload for page 1 starts at the manager's next offset.
        assertTrue(pages.tryStartLoad(pages.getNextOffset()));
        pages.onLoadFailed();
        // After the failure, page 1 again asks for a preload.
        assertTrue(pages.shouldPreload(1));
        // A load at offset 8, the end of the first batch, may start again.
        assertTrue(pages.tryStartLoad(8));
    }

    /** The sample order for this invoice with this status token, its item list changed by items. */
    private static String order(String invoice, int status, UnaryOperator<String> items) throws IOException {
        // Every "INV1001" in the stub is replaced, so the invoice and anything keyed by it move
        // together.
        JsonObject order = JsonParser.parseString(Files.readString(Path.of("stubs/sample-order.json"))
                .replace("INV1001", invoice)).getAsJsonObject();
        // The orderId carries invoice, KOT 12 and the status token, for example "INV1001_12_4_1"
        // for an update.
        order.addProperty("orderId", invoice + "_12_" + status + "_1");
        JsonObject content = order.getAsJsonObject("orderContent");
        // item_list is a JSON array stored as a string inside the JSON, so it is edited as text
        // and written back as a string.
        content.addProperty("item_list", items.apply(content.get("item_list").getAsString()));
        return order.toString();
    }

    /** Sends one order line as the POS does and returns the reply's delivery status. */
    private static String send(String line) throws IOException {
        // RunningApp.send returns the receiver's one-line JSON reply.
        return JsonParser.parseString(RunningApp.send(line)).getAsJsonObject().get("deliveryStatus").getAsString();
    }

    /** The sounds that started playing, in order. */
    private List<String> played() {
        List<String> uris = new ArrayList<>();
        // Iterates over a copy, so players created meanwhile do not disturb the loop.
        for (ShadowMediaPlayer player : new ArrayList<>(players)) {
            for (String uri : SOUNDS) {
                // A player counts once for the sound whose URI is its data source, in any state
                // except PREPARED; a player only prepared has not started.
                if (player.getDataSource().equals(DataSource.toDataSource(uri)) && player.getState() != ShadowMediaPlayer.State.PREPARED) {
                    uris.add(uri);
                }
            }
        }
        return uris;
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString();
    }

    private int pages() {
        return ((ViewPager2) activity.findViewById(R.id.view_pager)).getAdapter().getItemCount();
    }

    /** The drawable behind the first ticket header. */
    private int header() {
        // Robolectric's shadow reports the drawable resource the background was created from,
        // which is compared with the time_* shapes.
        return shadowOf(activity.findViewById(R.id.order_header).getBackground()).getCreatedFromResId();
    }

    /** Taps the column row that holds this view. */
    private static void tap(View view) {
        row(view).performClick();
        // Runs the main-thread work the click posted before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The column row that holds this view. */
    private static View row(View view) {
        // Climbs until the parent is a RecyclerView, so the view returned is the adapter's item
        // view for that row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private List<Boolean> struck(int... ids) {
        List<Boolean> struck = new ArrayList<>();
        for (View view : shown(ids)) {
            // A view is struck when its paint flags include STRIKE_THRU_TEXT_FLAG.
            struck.add((((TextView) view).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        }
        return struck;
    }

    private List<String> texts(int... ids) {
        List<String> texts = new ArrayList<>();
        for (View view : shown(ids)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    /** The shown views with these ids on the current page, in screen order. */
    private List<View> shown(int... ids) {
        List<View> views = new ArrayList<>();
        // The search starts at the ViewPager2, so only views inside the pager's pages are found.
        collect(activity.findViewById(R.id.view_pager), ids, views);
        return views;
    }

    private static void collect(View view, int[] ids, List<View> views) {
        // A view that is invisible or gone hides its children too, so the whole subtree is
        // skipped.
        if (view.getVisibility() != View.VISIBLE) return;
        for (int id : ids) {
            // The parent is checked before its children, so matches come in layout order.
            if (view.getId() == id) views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), ids, views);
            }
        }
    }
}
