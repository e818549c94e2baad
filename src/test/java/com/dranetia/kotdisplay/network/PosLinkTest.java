/*
 * Tests the display's network side over real loopback sockets. A SocketClientDataSource listens on
 * a free port, and each test plays the POS, writing one JSON line per request and reading one JSON
 * reply line on the same connection. Received orders, kot sets, items and add-ons are observed
 * through the data source's publish subjects into blocking queues. The multicast and NSD tests
 * start MainActivity with startMain, send UDP commands to port 49203, and read the advertisement
 * from Robolectric's ShadowNsdManager. poll and await retry a probe while idling the main looper,
 * because the sockets bind and the results arrive on other threads.
 */
package com.dranetia.kotdisplay.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.dranetia.kotdisplay.RunningApp.idle;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.os.Looper;
import android.util.Pair;

import androidx.lifecycle.ViewModelProvider;

import com.dranetia.kotdisplay.FreshSingletons;
import com.dranetia.kotdisplay.RunningApp;
import com.dranetia.kotdisplay.HostNetwork;
import com.dranetia.kotdisplay.app.App;
import com.dranetia.kotdisplay.app.main_activity.MainActivity;
import com.dranetia.kotdisplay.common.helpers.DeviceInfoHelper;
import com.dranetia.kotdisplay.common.helpers.IPManager;
import com.dranetia.kotdisplay.common.viewmodels.MulticastViewModel;
import com.dranetia.kotdisplay.common.viewmodels.NSDViewModel;
import com.dranetia.kotdisplay.data.local.SharedPreferencesManager;
import com.dranetia.kotdisplay.data.local.repositories.SharedPrefRepositoryImpl;
import com.dranetia.kotdisplay.data.socket.SocketClientDataSource;
import com.dranetia.kotdisplay.domain.models.Addon;
import com.dranetia.kotdisplay.domain.models.ConnectionReq;
import com.dranetia.kotdisplay.domain.models.Item;
import com.dranetia.kotdisplay.domain.models.KotSet;
import com.dranetia.kotdisplay.domain.models.Order;
import com.dranetia.kotdisplay.domain.usecases.GetConnectionSettings;
import com.dranetia.kotdisplay.domain.usecases.GetServerId;
import com.dranetia.kotdisplay.domain.usecases.ProcessMulticastCommand;
import com.dranetia.kotdisplay.network.nsd.NSDAdvertiserImpl;
import com.dranetia.kotdisplay.utils.Utility;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNsdManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

/**
 * A POS terminal on the real receiver (OrderReceiverServer through the bridge and
 * SocketClientDataSource, on a free port), the multicast command on 127.0.0.1:49203 and the NSD
 * advertisement, both through MainActivity's own view models.
 */
@RunWith(RobolectricTestRunner.class)
public class PosLinkTest {
    @Rule
    public final FreshSingletons freshSingletons = new FreshSingletons();

    private SocketClientDataSource receiver;
    private int port;
    /**
     * Opened on the first send and reused; lines and replies wrap its streams and are set with it.
     */
    private Socket pos;
    private BufferedReader replies;
    private PrintWriter lines;
    /**
     * Set only by startMain; main is null in the tests that never start the activity.
     */
    private ActivityController<MainActivity> main;
    private MulticastViewModel multicast;

    @Before
    public void startReceiver() throws IOException {
        // Binding port 0 picks a free port; closing the probe frees it for the receiver.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        // Built as the app's component builds it for TcpViewModel, which connects it to 9090.
        receiver = new SocketClientDataSource(App.appModule.getLogDao());
        receiver.connect(port);
    }

    @After
    public void release() throws IOException {
        // The POS side is closed before the receiver disconnects, and the activity is stopped only
        // if a test started it.
        if (pos != null) pos.close();
        receiver.disconnect();
        if (main != null) RunningApp.stop(main);
    }

    @Test
    public void handshakeAndHeartbeatGetOneAckLineEach() throws Exception {
        // The stored serverId is what the handshake ack reports as deviceId.
        App.get().getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
                .putString("serverId", "1234abcd-0000-0000-0000-00000000ef56").commit();
        JsonObject handshake = exchange("{\"requestType\":\"HANDSHAKE\",\"deviceId\":\"pos-1\",\"deviceName\":\"Front POS\"}");
        assertEquals("HANDSHAKE_ACK", handshake.get("requestType").getAsString());
        assertEquals("1234abcd-0000-0000-0000-00000000ef56", handshake.get("deviceId").getAsString());
        // The display names itself by Build.MODEL.
        assertEquals(Build.MODEL, handshake.get("deviceName").getAsString());
        // Read on the same connection: a second line after the handshake ack would be read here.
        assertEquals("HEARTBEAT_ACK", exchange("{\"requestType\":\"HEARTBEAT\"}").get("requestType").getAsString());
    }

    @Test
    public void theReceiverAnswersAgainAfterAStopAndAStart() throws Exception {
        assertEquals("HEARTBEAT_ACK", exchange("{\"requestType\":\"HEARTBEAT\"}").get("requestType").getAsString());
        pos.close();
        // Nulling pos makes the next send open a fresh connection.
        pos = null;
        receiver.disconnect();
        // The same port is bound again after the disconnect.
        receiver.connect(port);
        assertEquals("HEARTBEAT_ACK", exchange("{\"requestType\":\"HEARTBEAT\"}").get("requestType").getAsString());
    }

    @Test
    public void pairingRequestWaitsForTheUsersDecision() throws Exception {
        BlockingQueue<Pair<ConnectionReq, String>> requests = new LinkedBlockingQueue<>();
        // Each pairing request arrives as a ConnectionReq paired with a string that is passed back
        // unchanged to sendConnectionApproval.
        receiver.getConnectionRequestSource().subscribe(requests::add);
        String pairing = "{\"requestType\":\"PAIRING_REQUEST\",\"sourceDeviceId\":\"pos-1\","
                + "\"sourceDeviceName\":\"Front POS\",\"sourceIp\":\"127.0.0.1\"}";
        // The same connection is used twice, first accepted and then rejected.
        for (boolean accept : new boolean[]{true, false}) {
            send(pairing);
            Pair<ConnectionReq, String> request = await(requests::poll);
            assertEquals("pos-1", request.first.getClientID());
            assertEquals("Front POS", request.first.getClientDeviceName());
            assertEquals("127.0.0.1", request.first.getClientIpAddress());
            receiver.sendConnectionApproval(null, "", "", accept, request.second).blockingAwait();
            // The reply is read only after the decision is sent, and its deliveryStatus names that
            // decision.
            assertEquals(accept ? "PAIRING_ACCEPTED" : "PAIRING_REJECTED", reply().get("deliveryStatus").getAsString());
        }
    }

    @Test
    public void orderIsReceivedOnceAndMappedFromItsOrderId() throws Exception {
        BlockingQueue<Order> orders = new LinkedBlockingQueue<>();
        BlockingQueue<ArrayList<KotSet>> kotSets = new LinkedBlockingQueue<>();
        BlockingQueue<ArrayList<Item>> items = new LinkedBlockingQueue<>();
        BlockingQueue<ArrayList<Addon>> addons = new LinkedBlockingQueue<>();
        receiver.getOrderPublishSubject().subscribe(orders::add);
        receiver.getKotSetsPublishSubject().subscribe(kotSets::add);
        receiver.getItemsPublishSubject().subscribe(items::add);
        receiver.getAddonsPublishSubject().subscribe(addons::add);
        // "INV7_K3_0_1" is split on underscores into invoice INV7, KOT K3 and status token 0; with
        // a blank order_number, the KOT number comes from the orderId.
        String line = orderLine("INV7_K3_0_1", "");

        assertEquals("RECEIVED", exchange(line).get("deliveryStatus").getAsString());
        Order order = await(orders::poll);
        assertEquals("INV7", order.getOrderInvoiceNo());
        // The raw line is logged first, in LogTable.
        try (Cursor log = App.appModule.getDbHelper().getDatabase().rawQuery("SELECT json FROM LogTable", null)) {
            assertTrue(log.moveToFirst());
            assertTrue(log.getString(0).contains("INV7_K3_0_1"));
        }
        assertEquals("K3", order.getOrderKotNo());
        assertEquals(0, order.getKotOrderStatus());
        assertEquals("Alice", order.getOrderCashier());
        assertEquals("T4", order.getOrderTableName());
        KotSet kotSet = await(kotSets::poll).get(0);
        assertEquals("INV7", kotSet.getKotSetInvoiceNo());
        assertEquals("K3", kotSet.getKotSetId());
        ArrayList<Item> mapped = await(items::poll);
        assertEquals(2, mapped.size());
        assertEquals("Burger", mapped.get(0).getItemName());
        // itemQty 2 is read back as the double 2.0.
        assertEquals(2.0, mapped.get(0).getItemQty(), 0);
        // Fries has no keys of its own in the line, so it takes INV7 and K3 from the orderId and
        // the NEW_ITEM status.
        assertEquals("INV7", mapped.get(1).getItemInvoiceNumber());
        assertEquals("K3", mapped.get(1).getItemKotSetId());
        assertEquals(Utility.NEW_ITEM, mapped.get(1).getItemStatus());
        Addon addon = await(addons::poll).get(0);
        assertEquals("Extra cheese", addon.getAddonName());
        assertEquals("INV7", addon.getAddonInvoiceNo());

        // The same line sent again is answered DUPLICATE.
        assertEquals("DUPLICATE", exchange(line).get("deliveryStatus").getAsString());
        // No second order is published for the duplicate within 500 ms.
        assertNull(orders.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void statusTokenFourUpdatesAndThreeCancels() throws Exception {
        BlockingQueue<ArrayList<KotSet>> kotSets = new LinkedBlockingQueue<>();
        BlockingQueue<ArrayList<Item>> items = new LinkedBlockingQueue<>();
        receiver.getKotSetsPublishSubject().subscribe(kotSets::add);
        receiver.getItemsPublishSubject().subscribe(items::add);

        // Token 4 sets kot set status 4, and the items stay NEW_ITEM.
        assertEquals("RECEIVED", exchange(orderLine("INV7_K3_4_2", "12")).get("deliveryStatus").getAsString());
        assertEquals(4, await(kotSets::poll).get(0).getKotSetStatus());
        assertEquals(Utility.NEW_ITEM, await(items::poll).get(1).getItemStatus());

        // Token 3 sets status 3, and every item becomes CANCEL_ITEM.
        assertEquals("RECEIVED", exchange(orderLine("INV7_K3_3_3", "12")).get("deliveryStatus").getAsString());
        KotSet cancelled = await(kotSets::poll).get(0);
        assertEquals(3, cancelled.getKotSetStatus());
        // A non-blank order_number is the KOT number, before the orderId's token.
        assertEquals("12", cancelled.getKotSetId());
        ArrayList<Item> struck = await(items::poll);
        assertEquals(Utility.CANCEL_ITEM, struck.get(0).getItemStatus());
        assertEquals(Utility.CANCEL_ITEM, struck.get(1).getItemStatus());
    }

    @Test
    public void multicastCommandForThisDisplayOrAllDisplaysReachesTheListener() throws Exception {
        String serverId = startMain();
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        // Each call of the listener adds one entry, so the number of entries counts the commands
        // heard.
        multicast.setMulticastListener(() -> heard.add("turn on NSD"));
        // The listening socket opens on an io thread: the first command is sent until it is heard.
        await(() -> {
            datagram(serverId + ".TURN_ON_NSD");
            return poll(heard::poll, 200);
        });
        // Repeated sends in the retry loop may be heard late, so the test waits and clears them
        // before the real check.
        Thread.sleep(500);
        heard.clear();

        datagram("another-display.TURN_ON_NSD");
        datagram("another-display.TURN_ON_ALL_KOT_DISPLAYS");
        // A command for another display is ignored, but the all-displays command reaches the
        // listener.
        assertNotNull(heard.poll(10, TimeUnit.SECONDS));
        // Exactly one of the two commands was heard.
        assertNull(heard.poll(500, TimeUnit.MILLISECONDS));
    }

    @Test
    public void aCommandEndingInADotIsRefused() {
        ProcessMulticastCommand command = new ProcessMulticastCommand(
                new GetServerId(prefs()));
        // A command ending in a dot is refused, and so is a lone dot.
        assertFalse(command.invoke("1234abcd.").blockingGet());
        assertFalse(command.invoke(".").blockingGet());
    }

    @Test
    public void aFailedLookupEndsTheLoadingWithAnError() {
        SharedPrefRepositoryImpl prefs = prefs();
        // An IPManager without its context fails the address lookup.
        NSDViewModel nsd = new NSDViewModel(new NSDAdvertiserImpl(App.get()), new DeviceInfoHelper(App.get()),
                new IPManager(null), new GetServerId(prefs), new GetConnectionSettings(prefs));
        nsd.startNSD();
        // Waits until an error value is posted.
        await(nsd.getNsdError()::getValue);
        // The error also ends the loading state.
        assertFalse(nsd.getIsLoading().getValue());
    }

    @Test
    public void wifiAndTheMulticastCommandAdvertiseTheDisplayForTwoMinutes() throws Exception {
        // The host is put on wifi before the activity starts.
        HostNetwork.wifi("127.0.0.1", "kitchen");
        String serverId = startMain();
        // For example, serverId "1234abcd-0000-0000-0000-00000000ef56" gives "KOT Display -
        // ef56-1234abcd": the last four characters, then the first eight.
        String name = "KOT Display - " + serverId.substring(serverId.length() - 4) + "-" + serverId.substring(0, 8);
        NsdServiceInfo advertised = await(() -> registered(name));
        assertEquals("_lancomm._tcp.", advertised.getServiceType());
        // The advertised port is 9090, the app's receiver port.
        assertEquals(9090, advertised.getPort());

        // At 119 seconds the service is still registered.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertNotNull(registered(name));
        // Two seconds later it is gone, so the advertisement lasts two minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(registered(name));

        // MainActivity's multicast listener starts it again; pausing the activity stops it.
        await(() -> {
            datagram(serverId + ".TURN_ON_NSD");
            return poll(() -> registered(name), 200);
        });
        main.pause();
        // Runs the main-thread work posted by pause before the registration is checked.
        idle();
        assertNull(registered(name));
    }

    /** Starts MainActivity as the launcher does; returns the display's server id (GetServerId). */
    private String startMain() {
        // The server id is read as the app's use case reads it, so it matches what the activity
        // uses.
        String serverId = new GetServerId(prefs())
                .invoke().blockingGet();
        main = RunningApp.start(null);
        // The activity's own MulticastViewModel instance, so setMulticastListener reaches the
        // listener the activity uses.
        multicast = new ViewModelProvider(main.get()).get(MulticastViewModel.class);
        return serverId;
    }

    /** The app's saved settings, as its use cases read them. */
    private static SharedPrefRepositoryImpl prefs() {
        return new SharedPrefRepositoryImpl(SharedPreferencesManager.getInstance(App.get()));
    }

    private static NsdServiceInfo registered(String name) {
        NsdManager nsd = (NsdManager) App.get().getSystemService(Context.NSD_SERVICE);
        ShadowNsdManager shadow = shadowOf(nsd);
        NsdServiceInfo key = new NsdServiceInfo();
        key.setServiceName(name);
        // The lookup key is the service name and type; null comes back when nothing is registered,
        // which poll treats as "not yet".
        key.setServiceType("_lancomm._tcp.");
        NsdManager.RegistrationListener listener = shadow.getRegistrationListener(key);
        return listener == null ? null : shadow.getRegisteredServiceInfo(listener);
    }

    private static String orderLine(String orderId, String orderNumber) {
        JsonObject content = new JsonObject();
        content.addProperty("order_number", orderNumber);
        // Item and modifier lists go in as JSON strings; Fries has no quantity, and the modifier's
        // lineId "1" ties it to Burger.
        content.addProperty("item_list", "[{\"lineId\":\"1\",\"itemName\":\"Burger\",\"itemQty\":2},"
                + "{\"lineId\":\"2\",\"itemName\":\"Fries\"}]");
        content.addProperty("modifier_list", "[{\"lineId\":\"1\",\"addonCode\":\"C01\",\"addonName\":\"Extra cheese\"}]");
        JsonObject line = new JsonObject();
        line.addProperty("requestType", "ORDER");
        line.addProperty("orderId", orderId);
        line.addProperty("sourceDeviceId", "pos-1");
        line.addProperty("sourceDeviceName", "Front POS");
        line.addProperty("sourceCashierName", "Alice");
        line.addProperty("tableName", "T4");
        line.add("orderContent", content);
        return line.toString();
    }

    private JsonObject exchange(String line) throws Exception {
        send(line);
        return reply();
    }

    private void send(String line) throws Exception {
        if (pos == null) {
            // The receiver binds its port on an io thread.
            pos = await(() -> {
                try {
                    return new Socket(InetAddress.getLoopbackAddress(), port);
                } catch (IOException notYet) {
                    return null;
                }
            });
            // A 10-second read timeout makes a missing reply fail the test instead of blocking it.
            pos.setSoTimeout(10_000);
            // Autoflush is on, so each println reaches the receiver at once.
            lines = new PrintWriter(pos.getOutputStream(), true, StandardCharsets.UTF_8);
            replies = new BufferedReader(new InputStreamReader(pos.getInputStream(), StandardCharsets.UTF_8));
        }
        lines.println(line);
    }

    private JsonObject reply() throws IOException {
        // Each request is answered by exactly one line.
        return JsonParser.parseString(replies.readLine()).getAsJsonObject();
    }

    private static void datagram(String command) {
        byte[] data = command.getBytes(StandardCharsets.UTF_8);
        // Each command uses a fresh socket sent to loopback port 49203.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), 49203));
        } catch (IOException e) {
            // Wrapped as unchecked so datagram can be called inside Supplier lambdas.
            throw new IllegalStateException(e);
        }
    }

    /** Polls for up to the given milliseconds, running the main looper's due work meanwhile. */
    private static <T> T poll(Supplier<T> probe, long millis) {
        long end = System.currentTimeMillis() + millis;
        T value;
        // The probe is tried at least once; null after the deadline means nothing came.
        while ((value = probe.get()) == null && System.currentTimeMillis() < end) {
            // Runs the main looper's due work, so LiveData posts and handler callbacks can produce
            // the value being waited for.
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return value;
    }

    private static <T> T await(Supplier<T> probe) {
        // Fails the test with a message instead of returning null after 10 seconds.
        T value = poll(probe, 10_000);
        assertNotNull("nothing within 10 s", value);
        return value;
    }
}
