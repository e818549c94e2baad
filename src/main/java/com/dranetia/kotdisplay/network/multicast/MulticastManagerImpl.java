/*
 * Sends and receives text over UDP multicast. startListening creates a socket, joins the group and
 * loops, passing each received datagram as text to the listener, while sendMessage sends on that
 * same socket and group. Since those fields are null until startListening runs, a send before
 * listening fails with an error. stopListening leaves the group and closes the socket, which also
 * makes a blocked receive throw and ends the loop. Both Completables run on the io scheduler.
 */
package com.dranetia.kotdisplay.network.multicast;

import android.util.Log;

import com.dranetia.kotdisplay.domain.network.IMulticastManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

public class MulticastManagerImpl implements IMulticastManager {
    private final String multicastAddress;
    private final int multicastPort;
    private MulticastSocket multicastSocket;
    private InetAddress multicastGroup;

    public MulticastManagerImpl(String multicastAddress, int multicastPort) {
        this.multicastAddress = multicastAddress;
        this.multicastPort = multicastPort;
    }

    @Override
    public Completable sendMessage(String message) {
        return Completable.create(emitter -> {
            try {
                // getBytes uses the platform default charset, the same one the receive loop uses
                // to decode.
                byte[] messageBytes = message.getBytes();
                DatagramPacket packet = new DatagramPacket(messageBytes, messageBytes.length, multicastGroup, multicastPort);
                multicastSocket.send(packet);
                emitter.onComplete();
            } catch (Exception e) {
                if (!emitter.isDisposed()) emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Completable startListening(MulticastReceiverListener multicastReceiverListener) {
        return Completable.create(emitter -> {
            try {
                // The socket and group go into fields that sendMessage and stopListening read, so
                // both act on the most recently opened socket.
                multicastSocket = new MulticastSocket(multicastPort);
                multicastGroup = InetAddress.getByName(multicastAddress);
                multicastSocket.joinGroup(multicastGroup);
                Log.d("MulticastReceiver", "Listening for multicast commands...");
                Log.d("MulticastReceiver", "Multicast address: " + multicastAddress);
                Log.d("MulticastReceiver", "Multicast port: " + multicastPort);

                // One 256-byte buffer is reused for every packet; a longer datagram is cut to 256
                // bytes, and getLength limits each decoded string to the current packet.
                byte[] buffer = new byte[256];
                // The loop exits only when disposal is seen after a receive returns, or when
                // receive throws, for example once stopListening has closed the socket.
                while (!emitter.isDisposed()) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    multicastSocket.receive(packet);
                    String command = new String(packet.getData(), 0, packet.getLength());
                    Log.d("MulticastReceiver", "Received command: " + command);
                    // The listener runs on the io thread that runs this loop, so it blocks further
                    // receives until it returns.
                    multicastReceiverListener.onCommandReceived(command);
                }
                emitter.onComplete();
            } catch (Exception e) {
                // Once the subscription is disposed, the error is dropped instead of being
                // signalled.
                if (!emitter.isDisposed()) emitter.onError(e);
            } finally {
                // Cleanup runs on every exit path; the isClosed check skips it when stopListening
                // has already closed the socket.
                if (multicastSocket != null && !multicastSocket.isClosed()) {
                    try {
                        multicastSocket.leaveGroup(InetAddress.getByName(multicastAddress));
                    } catch (IOException e) {
                        Log.e("MulticastReceiver", "Error closing socket", e);
                    }
                    multicastSocket.close();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public void stopListening() {
        // Does nothing if listening never started or the socket is already closed.
        if (multicastSocket != null && !multicastSocket.isClosed()) {
            try {
                multicastSocket.leaveGroup(InetAddress.getByName(multicastAddress));
            } catch (IOException e) {
                Log.e("MulticastReceiver", "Error closing socket", e);
            }
            multicastSocket.close();
        }
    }
}
