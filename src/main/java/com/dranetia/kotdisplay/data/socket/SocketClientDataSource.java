/*
 * Runs a receiver bridge on a given port and turns its callbacks into Rx emissions. Pairing
 * requests pass straight to a subject. Each incoming order is first saved raw to the log DAO. It
 * is then parsed, from its underscore-separated order ID and its JSON item and modifier lists,
 * into a master, an order, items, addons and KOT sets. These are published one subject at a time,
 * and a sound chosen by status plays last. Pairing answers return through sendConnectionApproval,
 * keyed by the message ID that came with the request. Subscribers must attach before events
 * arrive, because PublishSubject does not replay.
 */
package com.dranetia.kotdisplay.data.socket;

import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.dranetia.kotdisplay.app.App;
import com.dranetia.kotdisplay.data.local.dao.log.ILogDao;
import com.dranetia.kotdisplay.domain.models.Addon;
import com.dranetia.kotdisplay.domain.models.ClientInfo;
import com.dranetia.kotdisplay.domain.models.ConnectionReq;
import com.dranetia.kotdisplay.domain.models.Item;
import com.dranetia.kotdisplay.domain.models.KotSet;
import com.dranetia.kotdisplay.domain.models.Master;
import com.dranetia.kotdisplay.domain.models.Order;
import com.dranetia.kotdisplay.network.receiver.KotDisplayReceiverBridge;
import com.dranetia.kotdisplay.network.receiver.OrderDispatchRequest;
import com.dranetia.kotdisplay.utils.SharedPref;
import com.dranetia.kotdisplay.utils.Utility;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import javax.inject.Inject;

/**
 * Receives pairing requests and orders through the KDS receiver bridge and
 * publishes the mapped data on Rx subjects.
 */
public class SocketClientDataSource {
    private static final String TAG = SocketClientDataSource.class.getSimpleName();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Emits true when the bridge starts, and false when starting fails or on disconnect.
     */
    private final PublishSubject<Boolean> serverConnectionSource = PublishSubject.create();
    /**
     * Carries bridge start failures and errors reported by the bridge listener.
     */
    private final PublishSubject<Exception> serverErrorSource = PublishSubject.create();
    /**
     * Each pairing request is paired with its message ID, which sendConnectionApproval needs later
     * to answer that request.
     */
    private final PublishSubject<Pair<ConnectionReq, String>> connectionRequestSource = PublishSubject.create();
    private final PublishSubject<Boolean> themeUpdateSource = PublishSubject.create();

    // Publish subject for incoming messages
    private final PublishSubject<Pair<String, String>> messageArrivedSource = PublishSubject.create();

    /**
     * The five order subjects receive one emission each per processed order, in the same order as
     * they are declared here.
     */
    private final PublishSubject<Master> masterPublishSubject = PublishSubject.create();
    private final PublishSubject<Order> orderPublishSubject = PublishSubject.create();
    private final PublishSubject<ArrayList<Item>> itemsPublishSubject = PublishSubject.create();
    private final PublishSubject<ArrayList<Addon>> addonsPublishSubject = PublishSubject.create();
    private final PublishSubject<ArrayList<KotSet>> kotSetsPublishSubject = PublishSubject.create();

    /**
     * Stays empty until setServerId is called, and while empty mapOrder uses KOT_DISPLAY as the
     * order target.
     */
    private String serverId = "";
    private final KotDisplayReceiverBridge receiverBridge;
    /**
     * Built once in the constructor, so connect hands this same listener object to the bridge on
     * every call.
     */
    private final KotDisplayReceiverBridge.Listener receiverListener;
    private final ILogDao logDao;

    @Inject
    public SocketClientDataSource(ILogDao logDao) {
        this.logDao = logDao;
        this.receiverBridge = new KotDisplayReceiverBridge(App.get());
        this.receiverListener = new KotDisplayReceiverBridge.Listener() {
            @Override
            public void onConnectionRequest(ConnectionReq connectionReq, String messageId) {
                connectionRequestSource.onNext(new Pair<>(connectionReq, messageId));
            }

            @Override
            public void onOrderReceived(OrderDispatchRequest request) {
                processIncomingOrder(request);
            }

            @Override
            public void onError(String message, Throwable throwable) {
                // Keeps the bridge's throwable as the cause when there is one; a bare message is
                // wrapped in an Exception without a cause.
                if (throwable != null) {
                    serverErrorSource.onNext(new Exception(message, throwable));
                } else {
                    serverErrorSource.onNext(new Exception(message));
                }
            }
        };
    }

    /**
     * Affects only orders mapped after the call, since mapOrder reads this field for each order.
     */
    public void setServerId(String id) {
        this.serverId = id;
    }

    /**
     * A start failure is reported through the connection and error subjects instead of being
     * thrown, so callers learn the outcome only if they subscribed before calling.
     */
    public void connect(int port) {
        try {
            receiverBridge.start(receiverListener, port);
            // Reached only when start returned without throwing.
            serverConnectionSource.onNext(true);
            Log.i(TAG, "KDS receiver bridge started on port: " + port);
        } catch (Exception e) {
            Log.e(TAG, "Failed to start KDS receiver bridge", e);
            serverConnectionSource.onNext(false);
            serverErrorSource.onNext(e);
        }
    }

    /**
     * Emits false and clears the disposables whether or not the bridge was ever started.
     */
    public void disconnect() {
        receiverBridge.stop();
        serverConnectionSource.onNext(false);
        compositeDisposable.clear();
    }

    /**
     * Nothing is sent until the returned Completable is subscribed. It then completes if the
     * bridge accepted the decision for that message ID, and signals an error otherwise.
     */
    public Completable sendConnectionApproval(ClientInfo clientInfo, String localIpAddress, String deviceModelName,
                                              Boolean connectionResponse, String reqMessageId) {
        return Completable.fromAction(() -> {
            // A missing or empty ID fails inside the Completable, so it reaches the subscriber's
            // onError rather than the caller.
            if (reqMessageId == null || reqMessageId.isEmpty()) {
                throw new IllegalArgumentException("Connection request message ID cannot be empty");
            }
            // Boolean.TRUE.equals turns a null response into a rejection instead of a
            // NullPointerException.
            boolean accepted = receiverBridge.submitPairingDecision(reqMessageId, Boolean.TRUE.equals(connectionResponse));
            if (!accepted) {
                // Surfaces a false result as an error, so the caller knows the decision was not
                // applied.
                throw new IllegalStateException("Pairing request is no longer pending");
            }
        });
    }

    /**
     * The whole body sits in one try, so a malformed order is logged and dropped rather than
     * thrown into the bridge callback. If it fails partway, subjects already notified keep what
     * they received.
     */
    private void processIncomingOrder(OrderDispatchRequest request) {
        try {
            if (request == null || request.getOrderContent() == null) {
                Log.w(TAG, "Incoming order ignored: missing request content");
                return;
            }
            String rawRequest = new Gson().toJson(request);
            // The raw request is logged before any mapping, so orders that later fail to map still
            // leave a log entry. A failure in saveLog itself drops the order.
            logDao.saveLog(request.getOrderContent().getOrder_number(),rawRequest,"");
            String orderId = safeText(request.getOrderId(), "unknown-order");
            String sourceDeviceId = safeText(request.getSourceDeviceId(), "unknown-source");

            // For the orderId INV12_K3_2_X, the tokens are INV12, K3, 2 and X. The invoice is
            // INV12, and K3 is the KOT number used only when order_number is blank. The status is
            // the second-to-last token, 2. An ID without underscores gives one token, so the
            // invoice is the whole ID and the status is normal.
            String[] orderIdTokens = orderId.split("_");
            // The length check covers an ID made only of underscores, which split turns into an
            // empty array; the whole ID is then used as the invoice.
            String invoiceNo = orderIdTokens.length >= 1 ? orderIdTokens[0] : orderId;
            String kotNumber = safeText(request.getOrderContent().getOrder_number(), orderIdTokens.length >= 2 ? orderIdTokens[1] : invoiceNo);
            int kotOrderStatus = resolveKotOrderStatus(orderIdTokens);
            Log.i(TAG, "order_flow_received orderId=" + orderId
                    + " invoice=" + invoiceNo
                    + " kotNumber=" + kotNumber
                    + " kotStatus=" + kotOrderStatus
                    + " sourceDeviceId=" + sourceDeviceId);
            Log.i(TAG,"order"+request);

            // Items are mapped first because their JSON may carry its own invoice and KOT numbers.
            // Those numbers then override the ID-derived ones for the order, the addons and the
            // KOT sets.
            ArrayList<Item> items = mapItems(request, invoiceNo, kotNumber, kotOrderStatus);
            String resolvedInvoiceNo = resolveInvoiceNo(items, invoiceNo);
            String resolvedKotNumber = resolveKotNumber(items, kotNumber);
            // Must run after resolving, because blank item fields are filled from the resolved
            // values.
            normalizeMappedItems(items, resolvedInvoiceNo, resolvedKotNumber);
            Master master = mapMaster(request);
            Order order = mapOrder(request, resolvedInvoiceNo, resolvedKotNumber, kotOrderStatus, items);
            ArrayList<Addon> addons = mapAddons(request, resolvedInvoiceNo);
            normalizeMappedAddons(addons, resolvedInvoiceNo);
            // KOT sets are built from the normalized items, so every item contributes a set ID.
            ArrayList<KotSet> kotSets = mapKotSets(items, resolvedInvoiceNo, resolvedKotNumber, kotOrderStatus);
            Log.i(TAG, "order_flow_mapped orderId=" + orderId
                    + " invoice=" + resolvedInvoiceNo
                    + " kotNumber=" + resolvedKotNumber
                    + " items=" + items.size()
                    + " addons=" + addons.size()
                    + " kotSets=" + kotSets.size()
                    + " status=" + kotOrderStatus);

            // Published in a fixed order: master, order, items, addons, KOT sets, then the arrival
            // pair. Each onNext runs current subscribers' handlers on this thread before the next
            // line, unless they moved to another scheduler.
            masterPublishSubject.onNext(master);
            orderPublishSubject.onNext(order);
            itemsPublishSubject.onNext(items);
            addonsPublishSubject.onNext(addons);
            kotSetsPublishSubject.onNext(kotSets);

            // Pairs the source device with the order ID, using the unknown-source and
            // unknown-order defaults when the request lacks them.
            messageArrivedSource.onNext(new Pair<>(sourceDeviceId, orderId));
            Log.i(TAG, "order_flow_dispatched orderId=" + orderId
                    + " invoice=" + resolvedInvoiceNo
                    + " sourceDeviceId=" + sourceDeviceId);
            // Plays only after all subjects have been notified, so a sound problem cannot affect
            // delivery.
            playNotificationForOrderStatus(kotOrderStatus);
        } catch (Exception e) {
            Log.e(TAG, "Error processing incoming KDS request", e);
        }
    }

    /**
     * Keys the master by the source device ID. The master IP field holds the device name, falling
     * back to the device ID and then to unknown-source when those are blank.
     */
    private Master mapMaster(OrderDispatchRequest request) {
        Master master = new Master();
        master.setMasterKey(safeText(request.getSourceDeviceId(), "unknown-source"));
        master.setMasterIp(safeText(request.getSourceDeviceName(), safeText(request.getSourceDeviceId(), "unknown-source")));
        return master;
    }

    /**
     * Copies request metadata onto the order, with blank fields becoming empty strings. The
     * exceptions are the cashier, which defaults to admin, and the target, which is serverId or
     * KOT_DISPLAY.
     */
    private Order mapOrder(OrderDispatchRequest request,
                           String invoiceNo,
                           String kotNumber,
                           int kotOrderStatus,
                           ArrayList<Item> items) {
        Order order = new Order();
        String posName = safeText(request.getSourceDeviceName(), "");
        String cashierName = safeText(request.getSourceCashierName(), "admin");
        String description = safeText(request.getKotDescription(), "");
        String orderType = safeText(request.getOrderType(), "");
        String customerName = safeText(request.getCustomerName(), "");
        String tableName = safeText(request.getTableName(), "");

        String accountEmail = safeText(request.getAccountEmail(), "");
        String dbBackupUrl = safeText(request.getDbBackupUrl(), "");
        order.setAccountEmail(accountEmail);
        order.setDbBackupUrl(dbBackupUrl);

        order.setOrderKotNo(kotNumber);
        order.setOrderInvoiceNo(invoiceNo);
        order.setOrderPosName(posName);
        order.setOrderCashier(cashierName);
        order.setOrderTargetId(safeText(serverId, "KOT_DISPLAY"));
        order.setOrderMasterKey(safeText(request.getSourceDeviceId(), "unknown-source"));
        order.setOrderCustomer(customerName);
        order.setOrderType(orderType);
        order.setOrderDescription(description);
        order.setOrderTableName(tableName);

        order.setKotOrderStatus(kotOrderStatus);

        return order;
    }

    /**
     * Collects distinct non-blank KOT set IDs in first-seen order, so items with IDs K1, K2, K1
     * give two sets, K1 then K2. If no item has an ID, a single set is keyed by the KOT number, or
     * by the invoice when that is blank. Each set gets the order's status and starts as not
     * completed.
     */
    private ArrayList<KotSet> mapKotSets(ArrayList<Item> items,
                                         String invoiceNo,
                                         String kotNumber,
                                         int kotOrderStatus) {
        ArrayList<KotSet> kotSetList = new ArrayList<>();
        LinkedHashSet<String> kotSetIds = new LinkedHashSet<>();
        for (Item item : items) {
            if (item == null) {
                continue;
            }
            String itemKotSetId = safeText(item.getItemKotSetId(), "");
            if (!itemKotSetId.isEmpty()) {
                kotSetIds.add(itemKotSetId);
            }
        }

        if (kotSetIds.isEmpty()) {
            kotSetIds.add(safeText(kotNumber, invoiceNo));
        }

        for (String kotSetId : kotSetIds) {
            KotSet kotSet = new KotSet();
            kotSet.setKotSetInvoiceNo(invoiceNo);
            kotSet.setKotSetId(kotSetId);
            kotSet.setKotSetStatus(kotOrderStatus);
            kotSet.setKotSetCompletionStatus(Utility.ORDER_NOT_COMPLETED);
            kotSetList.add(kotSet);
        }
        return kotSetList;
    }

    /**
     * Builds one item per JSON object in item_list. Non-object elements are skipped without
     * advancing the line counter, so objects get line IDs 1, 2, 3 unless they carry their own.
     * Text that does not start with [ is not parsed at all. A parse failure partway keeps the
     * items already built.
     */
    private ArrayList<Item> mapItems(OrderDispatchRequest request, String invoiceNo, String kotNumber, int kotOrderStatus) {
        ArrayList<Item> items = new ArrayList<>();
        String itemListJson = request.getOrderContent().getItem_list();

        if (itemListJson != null && itemListJson.trim().startsWith("[")) {
            try {
                JsonArray array = JsonParser.parseString(itemListJson).getAsJsonArray();
                int fallbackLine = 1;
                for (JsonElement element : array) {
                    if (!element.isJsonObject()) {
                        continue;
                    }
                    JsonObject obj = element.getAsJsonObject();
                    Item item = new Item();
                    item.setItemInvoiceNumber(readString(obj, "invoiceNumber", "itemInvoiceNumber", invoiceNo));
                    // An item without its own set ID falls under the KOT number, or under the
                    // invoice when the KOT number is blank.
                    item.setItemKotSetId(readString(obj, "kotSetId", "itemKotSetId", safeText(kotNumber, invoiceNo)));
                    item.setItemKotNumber(readString(obj, "kotNumber", "itemKotNumber", kotNumber));
                    item.setItemLineId(readString(obj, "lineId", "itemLineId", String.valueOf(fallbackLine)));
                    // An item without a status becomes a cancelled item when the whole order is a
                    // cancel, and a new item otherwise.
                    item.setItemStatus(readInt(obj, "itemStatus", defaultItemStatus(kotOrderStatus)));
                    item.setItemCode(readString(obj, "itemCode", ""));
                    item.setItemName(readString(obj, "itemName", "name", "Unnamed item"));
                    item.setItemQty(readDouble(obj, "itemQty", 1d));
                    item.setItemKotNote(readString(obj, "kotNote", ""));
                    item.setItemRemark(readString(obj, "remark", ""));
                    item.setItemCompletionStatus(Utility.ITEM_NOT_FINISH);
                    item.setAddonList(new ArrayList<>());
                    items.add(item);

                    fallbackLine++;
                }
            } catch (Exception e) {
                Log.w(TAG, "Unable to parse item_list JSON. Falling back to a single item", e);
            }
        }

        // Covers a null, non-array or empty item_list, a list whose elements are all non-objects,
        // and a parse that failed before the first item. The placeholder is named after the raw
        // item_list text, or Order item when that is blank.
        if (items.isEmpty()) {
            Item item = new Item();
            item.setItemInvoiceNumber(invoiceNo);
            item.setItemKotSetId(safeText(kotNumber, invoiceNo));
            item.setItemKotNumber(kotNumber);
            item.setItemLineId("1");
            item.setItemStatus(defaultItemStatus(kotOrderStatus));
            item.setItemCode("");
            item.setItemName(safeText(itemListJson, "Order item"));
            item.setItemQty(1d);
            item.setItemKotNote("");
            item.setItemRemark("");
            item.setItemCompletionStatus(Utility.ITEM_NOT_FINISH);
            item.setAddonList(new ArrayList<>());
            items.add(item);
        }

        return items;
    }

    /**
     * Parses addons the same way as items, but a missing or non-array modifier_list gives an empty
     * list rather than a placeholder. The addons form one flat list for the order and are not
     * attached to any item's addon list.
     */
    private ArrayList<Addon> mapAddons(OrderDispatchRequest request, String invoiceNo) {
        ArrayList<Addon> addons = new ArrayList<>();
        String modifierListJson = request.getOrderContent().getModifier_list();
        if (modifierListJson == null || !modifierListJson.trim().startsWith("[")) {
            return addons;
        }

        try {
            JsonArray array = JsonParser.parseString(modifierListJson).getAsJsonArray();
            int fallbackLine = 1;
            for (JsonElement element : array) {
                if (!element.isJsonObject()) {
                    continue;
                }
                JsonObject obj = element.getAsJsonObject();
                Addon addon = new Addon();
                addon.setAddonInvoiceNo(readString(obj, "invoiceNumber", "addonInvoiceNo", invoiceNo));
                addon.setAddonLineId(readString(obj, "lineId", "addonLineId", String.valueOf(fallbackLine)));
                addon.setAddonCode(readString(obj, "addonCode", ""));
                addon.setAddonName(readString(obj, "addonName", "name", ""));
                addon.setAddonQty(readDouble(obj, "addonQty", 1d));
                addons.add(addon);
                fallbackLine++;
            }
        } catch (Exception e) {
            Log.w(TAG, "Unable to parse modifier_list JSON", e);
        }
        return addons;
    }

    /**
     * Blank item fields take the resolved invoice and KOT number. The set ID falls back to the KOT
     * number, then the invoice, and the line ID falls back to 1. A null addon list is replaced
     * with an empty one.
     */
    private void normalizeMappedItems(ArrayList<Item> items, String resolvedInvoiceNo, String resolvedKotNumber) {
        for (Item item : items) {
            if (item == null) {
                continue;
            }
            item.setItemInvoiceNumber(safeText(item.getItemInvoiceNumber(), resolvedInvoiceNo));
            item.setItemKotNumber(safeText(item.getItemKotNumber(), resolvedKotNumber));
            item.setItemKotSetId(safeText(item.getItemKotSetId(), safeText(resolvedKotNumber, resolvedInvoiceNo)));
            item.setItemLineId(safeText(item.getItemLineId(), "1"));
            if (item.getAddonList() == null) {
                item.setAddonList(new ArrayList<>());
            }
        }
    }

    /**
     * Fills a blank invoice number with the resolved one and a blank line ID with 1; all other
     * fields stay as parsed.
     */
    private void normalizeMappedAddons(ArrayList<Addon> addons, String invoiceNo) {
        for (Addon addon : addons) {
            if (addon == null) {
                continue;
            }
            addon.setAddonInvoiceNo(safeText(addon.getAddonInvoiceNo(), invoiceNo));
            addon.setAddonLineId(safeText(addon.getAddonLineId(), "1"));
        }
    }

    /**
     * Returns the first non-blank invoice number among the items, so a JSON invoiceNumber on the
     * first item wins over the one parsed from the order ID. The fallback is used only when the
     * list is empty or every item's invoice is blank.
     */
    private String resolveInvoiceNo(ArrayList<Item> items, String fallback) {
        if (items != null && !items.isEmpty()) {
            for (Item item : items) {
                if (item == null) {
                    continue;
                }
                String invoiceNo = safeText(item.getItemInvoiceNumber(), "");
                if (!invoiceNo.isEmpty()) {
                    return invoiceNo;
                }
            }
        }
        return fallback;
    }

    /**
     * Applies the same rule as resolveInvoiceNo to the items' KOT numbers.
     */
    private String resolveKotNumber(ArrayList<Item> items, String fallback) {
        if (items != null && !items.isEmpty()) {
            for (Item item : items) {
                if (item == null) {
                    continue;
                }
                String kotNumber = safeText(item.getItemKotNumber(), "");
                if (!kotNumber.isEmpty()) {
                    return kotNumber;
                }
            }
        }
        return fallback;
    }

    /**
     * Any order status other than cancel, including update and unparsed values, gives new items.
     */
    private int defaultItemStatus(int kotOrderStatus) {
        return kotOrderStatus == Utility.CANCEL_ORDER ? Utility.CANCEL_ITEM : Utility.NEW_ITEM;
    }

    /**
     * Takes the second-to-last token, so A_B_3_9 gives 3. With exactly two tokens, that token is
     * the invoice part, which yields normal unless it is numeric. Fewer than two tokens also give
     * normal. A parsed number is returned as it is, even if it matches no status constant.
     */
    private int resolveKotOrderStatus(String[] orderIdTokens) {
        if (orderIdTokens == null || orderIdTokens.length < 2) {
            return Utility.NORMAL_ORDER;
        }
        String statusToken = orderIdTokens[orderIdTokens.length - 2];
        try {
            return Integer.parseInt(statusToken);
        } catch (NumberFormatException ignored) {
            Log.w(TAG, "Could not parse kotOrderStatus from orderId token: " + statusToken);
            return Utility.NORMAL_ORDER;
        }
    }

    /**
     * Treats a missing key or a JSON null as absent. It does not catch, unlike readInt and
     * readDouble, so a value that getAsString rejects throws into the caller's catch and ends the
     * parse of that list.
     */
    private String readString(JsonObject obj, String key, String fallback) {
        if (!obj.has(key) || obj.get(key).isJsonNull()) {
            return fallback;
        }
        return obj.get(key).getAsString();
    }

    /**
     * Tries key first, then fallbackKey, treating an empty string as absent; a value made only of
     * spaces is returned unchanged.
     */
    private String readString(JsonObject obj, String key, String fallbackKey, String defaultValue) {
        String primary = readString(obj, key, null);
        if (primary != null && !primary.isEmpty()) {
            return primary;
        }
        String secondary = readString(obj, fallbackKey, null);
        if (secondary != null && !secondary.isEmpty()) {
            return secondary;
        }
        return defaultValue;
    }

    /**
     * Any failure, such as a non-numeric string, gives the fallback instead of aborting the list.
     */
    private int readInt(JsonObject obj, String key, int fallback) {
        try {
            if (!obj.has(key) || obj.get(key).isJsonNull()) {
                return fallback;
            }
            return obj.get(key).getAsInt();
        } catch (Exception ignore) {
            return fallback;
        }
    }

    /**
     * Uses the same fallback rule as readInt; both call sites pass 1 as the default quantity.
     */
    private double readDouble(JsonObject obj, String key, double fallback) {
        try {
            if (!obj.has(key) || obj.get(key).isJsonNull()) {
                return fallback;
            }
            return obj.get(key).getAsDouble();
        } catch (Exception ignore) {
            return fallback;
        }
    }

    /**
     * Null or whitespace-only input takes the fallback. Other values come back untrimmed, so a
     * padded value keeps its spaces.
     */
    private String safeText(String value, String fallback) {
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        return value;
    }

    /**
     * Update and cancel orders get their own configured sounds. Every other status, including
     * normal and unrecognised values, plays the new-order sound. Errors are only logged, so a
     * sound problem never drops an order.
     */
    private void playNotificationForOrderStatus(int kotOrderStatus) {
        try {
            if (kotOrderStatus == Utility.UPDATE_ORDER) {
                Utility.playNotification(App.get(), SharedPref.getUpdateOrderSound(App.get()));
            } else if (kotOrderStatus == Utility.CANCEL_ORDER) {
                Utility.playNotification(App.get(), SharedPref.getCancelOrderSound(App.get()));
            } else {
                Utility.playNotification(App.get(), SharedPref.getNewOrderSound(App.get()));
            }
        } catch (Exception e) {
            Log.w(TAG, "Failed to play notification sound", e);
        }
    }

    /**
     * Returned as a PublishSubject, so a subscriber sees only events emitted after it subscribes.
     */
    public PublishSubject<Boolean> getServerConnectionSource() {
        return serverConnectionSource;
    }

    public PublishSubject<Pair<ConnectionReq, String>> getConnectionRequestSource() {
        return connectionRequestSource;
    }

    public PublishSubject<Master> getMasterPublishSubject() {
        return masterPublishSubject;
    }

    public PublishSubject<Order> getOrderPublishSubject() {
        return orderPublishSubject;
    }

    public PublishSubject<ArrayList<Item>> getItemsPublishSubject() {
        return itemsPublishSubject;
    }

    public PublishSubject<ArrayList<Addon>> getAddonsPublishSubject() {
        return addonsPublishSubject;
    }

    public PublishSubject<ArrayList<KotSet>> getKotSetsPublishSubject() {
        return kotSetsPublishSubject;
    }

    public PublishSubject<Boolean> getThemeUpdateSource() {
        return themeUpdateSource;
    }
}
