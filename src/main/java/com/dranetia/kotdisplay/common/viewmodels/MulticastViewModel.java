/*
 * Starts and stops listening for multicast commands through IMulticastManager, runs each received
 * command through ProcessMulticastCommand and tells a MulticastListener when processing reports
 * success. listeningForMulticast holds the current state, begins false, and doubles as the lock
 * that serializes start and stop, so a start while listening only logs. The listening stream and
 * every per-command subscription go into one CompositeDisposable, which stop clears so a later
 * start can reuse it. Failures reach the UI as a text message in multicastErrors.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dranetia.kotdisplay.domain.network.IMulticastManager;
import com.dranetia.kotdisplay.domain.usecases.ProcessMulticastCommand;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

public class MulticastViewModel extends ViewModel {
    private static final String TAG = "MulticastViewModel";

    /**
     * Replaceable at any time through setMulticastListener; while null, successful commands notify
     * no one.
     */
    private MulticastListener multicastListener = null;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final IMulticastManager multicastManager;
    private final ProcessMulticastCommand processMulticastCommand;

    private final MutableLiveData<Boolean> listeningForMulticast = new MutableLiveData<>();
    private final MutableLiveData<String> multicastErrors = new MutableLiveData<>();

    @Inject
    public MulticastViewModel(IMulticastManager multicastManager, ProcessMulticastCommand processMulticastCommand) {
        this.multicastManager = multicastManager;
        this.processMulticastCommand = processMulticastCommand;
        listeningForMulticast.setValue(false);
    }

    public void setMulticastListener(MulticastListener multicastListener) {
        this.multicastListener = multicastListener;
    }

    /**
     * Only a false state starts listening; a null or true state just logs. retry(3) resubscribes
     * after each of up to three errors, so doOnSubscribe runs on every attempt and posts true
     * again, while normal completion or the final failure posts false.
     */
    public void startListeningForMulticast() {
        synchronized (listeningForMulticast) {
            if (listeningForMulticast.getValue() != null && !listeningForMulticast.getValue()) {
                // Set here, since the post in doOnSubscribe lands only later.
                listeningForMulticast.setValue(true);
                // Each command's processing subscription joins the same composite, so stopping
                // cancels commands still in flight as well as the listening stream.
                compositeDisposable.add(multicastManager.startListening(command ->
                        this.compositeDisposable.add(processMulticastCommand.invoke(command)
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .subscribe(success -> {
                                    // A false result does not notify the listener, and processing
                                    // errors are only logged.
                                    if (success) {
                                        // Read once into a local so a concurrent change to null
                                        // cannot land between the check and the call.
                                        MulticastListener listener = this.multicastListener;
                                        if (listener != null) {
                                            listener.onTurnOnNsdCommandReceived();
                                        }
                                    }
                                }, error -> Log.e("multicast", "Error processing multicast command", error))))
                        .doOnSubscribe(disposable -> {
                            listeningForMulticast.postValue(true);
                            Log.i("multicast", "multicast started, updated state to true");
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .retry(3) // Retry 3 times before giving up
                        .subscribe(() -> {
                            // Stopped without errors
                            listeningForMulticast.postValue(false);
                            Log.d("multicast", "multicast stopped, updated state to false");

                        }, error -> {
                            // Reached only after the first attempt and all three retries fail,
                            // four errors in a row; the user sees one fixed message and the state
                            // returns to false.
                            Log.e("multicast", "Error listening for multicast", error);
                            multicastErrors.postValue("Error while starting troubleshooting mode, please check your network connection and try again.");
                            listeningForMulticast.postValue(false);
                            Log.d("multicast", "multicast stopped, updated state to false");
                        })
                );
            } else {
                Log.d("multicast", "multicast already started");
            }
        }
    }

    public void stopListeningForMulticast() {
        synchronized (listeningForMulticast) {
            // clear, not dispose, so the composite stays usable for a later start. This cancels
            // listening and any command still being processed; it comes before the socket is
            // closed, or the stream's retry would open the socket again.
            if (!compositeDisposable.isDisposed()) {
                compositeDisposable.clear();
            }
            // Only a true state calls stopListening, so a stop before any start, or a second stop,
            // leaves the manager untouched.
            if (listeningForMulticast.getValue() != null && listeningForMulticast.getValue()) {
                Log.i("multicast", "stopping multicast");
                multicastManager.stopListening();
                // Observers see false only after the main thread handles this post.
                listeningForMulticast.postValue(false);
                Log.i("multicast", "multicast stopped, updated state to false");
            }
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops listening when the ViewModel is cleared, so neither the stream nor the socket
        // outlives it.
        stopListeningForMulticast();
    }

    public MutableLiveData<Boolean> getListeningForMulticast() {
        return listeningForMulticast;
    }

    /**
     * Holds only the latest message; LiveData notifies observers even when the same text is posted
     * again.
     */
    public MutableLiveData<String> getMulticastErrors() {
        return multicastErrors;
    }

    /**
     * Called on an io thread, not the main thread, after a command is processed successfully.
     */
    public interface MulticastListener {
        void onTurnOnNsdCommandReceived();
    }
}
