/*
 * Bridges a socket client to the UI. On construction it looks up the server id and client id,
 * caches them, and then connects the socket. It also zips five data streams from the socket into
 * one update, posts that update to LiveData and re-emits parts of it on two subjects. Screens read
 * state through the LiveData getters or the hidden order and combined observables, and reach
 * connection and theme events directly through the socket's own subjects. Both subscriptions live
 * in one CompositeDisposable, which onCleared disposes after disconnecting the socket.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import android.util.Log;
import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.dranetia.kotdisplay.data.socket.SocketClientDataSource;
import com.dranetia.kotdisplay.domain.models.Addon;
import com.dranetia.kotdisplay.domain.models.ClientInfo;
import com.dranetia.kotdisplay.domain.models.ConnectionReq;
import com.dranetia.kotdisplay.domain.models.Item;
import com.dranetia.kotdisplay.domain.models.KotSet;
import com.dranetia.kotdisplay.domain.models.Master;
import com.dranetia.kotdisplay.domain.models.Order;
import com.dranetia.kotdisplay.domain.usecases.GetConnectionSettings;
import com.dranetia.kotdisplay.domain.usecases.GetServerId;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.SingleSubject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Triple;

public class TcpViewModel extends ViewModel {
    private static final String TAG = "TcpViewModel";
    private final SocketClientDataSource socketClientDataSource;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Written on an io thread by the id lookup and read from any thread by getServerId and
     * getClientId, so volatile makes the write visible; both stay null until the lookup succeeds.
     */
    private volatile String cachedServerId;
    private volatile String cachedClientId;
    /**
     * A SingleSubject keeps the first id it receives and replays it, so callers of
     * getServerIdSource get the id whether they subscribe before or after the lookup finishes.
     */
    private final SingleSubject<String> serverIdSource = SingleSubject.create();

    /**
     * Set only through postValue from the zip subscriber on an io thread; if several posts arrive
     * before the main thread runs, observers see only the latest.
     */
    private final MutableLiveData<Master> masterLiveData = new MutableLiveData<>();
    private final MutableLiveData<Order> orderLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Item>> itemsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<Addon>> addonsLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<KotSet>> kotSetsLiveData = new MutableLiveData<>();
    /**
     * Unlike the LiveData, these subjects emit on the io thread that runs the zip subscriber and
     * replay nothing, so a subscriber sees only updates that arrive after it subscribes.
     */
    private final PublishSubject<Order> orderSubject = PublishSubject.create();
    private final PublishSubject<Triple<List<KotSet>, List<Item>, List<Addon>>> combinedOrderSubject = PublishSubject.create();

    @Inject
    public TcpViewModel(SocketClientDataSource socketClientDataSource, GetServerId getServerId, GetConnectionSettings getConnectionSettings) {
        this.socketClientDataSource = socketClientDataSource;

        // The client id is the first element of the connection settings pair; Map.of rejects null
        // values, so a null serverId or clientId lands in the error handler and connect is never
        // called.
        final var serverIdDisposable = getServerId.invoke()
                .flatMap(serverId -> getConnectionSettings.invoke()
                        .map(connectionSettings -> connectionSettings.getFirst())
                        .map(clientId -> Map.of("serverId", serverId, "clientId", clientId))
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        map -> {
                            var serverId = map.get("serverId");
                            var clientId = map.get("clientId");
                            cachedServerId = serverId;
                            cachedClientId = clientId;
                            // Completing the single before connecting lets anyone waiting on
                            // getServerIdSource proceed as soon as the id is known.
                            serverIdSource.onSuccess(cachedServerId);

                            // The server id is handed to the data source before connect, so it is
                            // already set when the connection starts.
                            socketClientDataSource.setServerId(map.get("serverId"));
                            socketClientDataSource.connect(9090);
                        },
                        error -> Log.e(TAG, "Error while getting serverId and clientId: " + error.getMessage())
                );

        compositeDisposable.add(serverIdDisposable);

        // zip emits its nth map only after every one of the five subjects has emitted its nth
        // value. For example, if master emits twice while order has emitted once, one map is
        // produced and the second master value waits in a queue until order emits again.
        final var combinedDisposable = Observable.zip(
                        socketClientDataSource.getMasterPublishSubject(),
                        socketClientDataSource.getOrderPublishSubject(),
                        socketClientDataSource.getItemsPublishSubject(),
                        socketClientDataSource.getAddonsPublishSubject(),
                        socketClientDataSource.getKotSetsPublishSubject(),
                        (master, order, items, addons, kotSets) -> {
                            Map<String, Object> map = new HashMap<>();
                            map.put("master", master);
                            map.put("order", order);
                            map.put("items", items);
                            map.put("addons", addons);
                            map.put("kotSets", kotSets);
                            return map;
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        map -> {
                            Log.i(TAG, "Received_updates_from_data_sources: " + new Gson().toJson(map));

                            // The instanceof checks also guard the casts below: a value of another
                            // type skips its LiveData post and log instead of throwing
                            // ClassCastException.
                            if (map.get("master") instanceof Master) {
                                masterLiveData.postValue((Master) map.get("master"));
                                Log.i(TAG, "Master data received: " + new Gson().toJson(map.get("master")));
                            }
                            if (map.get("order") instanceof Order) {
                                Order order = (Order) map.get("order");
                                orderLiveData.postValue(order);
                                Log.i(TAG, "Order data received: " + new Gson().toJson(order));
                                // Emit the updated order via subject
                                orderSubject.onNext(order);
                            }
                            // Only List is checked, not the element type, so the unchecked cast
                            // relies on the items subject carrying Item values.
                            if (map.get("items") instanceof List<?>) {
                                //noinspection unchecked
                                itemsLiveData.postValue((List<Item>) map.get("items"));
                                Log.i(TAG, "Items data received: " + new Gson().toJson(map.get("items")));
                            }
                            if (map.get("addons") instanceof List<?>) {
                                //noinspection unchecked
                                addonsLiveData.postValue((List<Addon>) map.get("addons"));
                                Log.i(TAG, "Addons data received: " + new Gson().toJson(map.get("addons")));
                            }
                            if (map.get("kotSets") instanceof List<?>) {
                                //noinspection unchecked
                                kotSetsLiveData.postValue((List<KotSet>) map.get("kotSets"));
                                Log.i(TAG, "KotSets data received: " + new Gson().toJson(map.get("kotSets")));
                            }

                            // Emit the combined Triple when all three are present
                            if (map.get("kotSets") instanceof List<?> &&
                                    map.get("items") instanceof List<?> &&
                                    map.get("addons") instanceof List<?>) {
                                //noinspection unchecked
                                Triple<List<KotSet>, List<Item>, List<Addon>> triple = new Triple<>(
                                        (List<KotSet>) map.get("kotSets"),
                                        (List<Item>) map.get("items"),
                                        (List<Addon>) map.get("addons")
                                );
                                combinedOrderSubject.onNext(triple);
                                Log.i(TAG, "Combined data dispatched to subject: " + new Gson().toJson(map));
                            }
                        },
                        error -> Log.e(TAG, "Error while getting updates from data sources: " + error.getMessage())
                );

        compositeDisposable.add(combinedDisposable);
    }

    public Observable<Order> getOrderObservable() {
        // hide() wraps the subject so callers can subscribe but cannot cast it back and push
        // values into it.
        return orderSubject.hide();
    }

    public Observable<Triple<List<KotSet>, List<Item>, List<Addon>>> getCombinedOrderObservable() {
        return combinedOrderSubject.hide();
    }

    public PublishSubject<Pair<ConnectionReq, String>> getConnectionRequestSource() {
        // Unlike the order streams, the data source's subjects are returned unwrapped, so any
        // caller can also emit into them.
        return socketClientDataSource.getConnectionRequestSource();
    }

    public PublishSubject<Boolean> getSocketConnectionStatusSource() {
        return socketClientDataSource.getServerConnectionSource();
    }

    public PublishSubject<Boolean> getThemeUpdateSource() {
        return socketClientDataSource.getThemeUpdateSource();
    }

    public MutableLiveData<Master> getMasterLiveData() {
        return masterLiveData;
    }

    public MutableLiveData<Order> getOrderLiveData() {
        return orderLiveData;
    }

    public MutableLiveData<List<Item>> getItemsLiveData() {
        return itemsLiveData;
    }

    public MutableLiveData<List<Addon>> getAddonsLiveData() {
        return addonsLiveData;
    }

    public MutableLiveData<List<KotSet>> getKotSetsLiveData() {
        return kotSetsLiveData;
    }

    /**
     * Only accepted is checked. A null value returns a failed Completable, so the caller sees the
     * error on subscribe and nothing reaches the socket; the other arguments pass through
     * unchecked.
     */
    public Completable sendConnectionResponse(ClientInfo clientInfo, String localIpAddress, String deviceModelName, Boolean accepted, String destinationId) {
      if (accepted == null)
            return Completable.error(new IllegalArgumentException("Arguments cannot be null"));

        Log.i(TAG, "Sending connection response for request ID: " + destinationId);
        return socketClientDataSource.sendConnectionApproval(clientInfo, localIpAddress, deviceModelName, accepted, destinationId);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Log.i(TAG, "clearing resources and disconnecting socket");
        socketClientDataSource.disconnect();
        // Disposing both subscriptions stops a pending id lookup from connecting later and stops
        // further posts to the LiveData and subjects.
        compositeDisposable.clear();
    }

    /**
     * Disconnects without disposing the subscriptions, so the zip stays subscribed to the data
     * source's subjects.
     */
    public void closeSocketConnection() {
        Log.i(TAG, "Closing socket connection");
        socketClientDataSource.disconnect();
    }

    /**
     * Null until the id lookup succeeds; getServerIdSource lets a caller wait for the id instead.
     */
    public String getServerId() {
        return cachedServerId;
    }

    /**
     * Emits the server id once the id lookup has succeeded; never, if it fails.
     */
    public Single<String> getServerIdSource() {
        return serverIdSource;
    }

    public String getClientId() {
        return cachedClientId;
    }
}
