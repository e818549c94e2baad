/*
 * Provides the network helpers as singletons. Three of them are built from the injected Context,
 * while the multicast manager is built from a group address and port written as literals here
 * rather than read from settings. Unlike the abstract modules, this one is a concrete class,
 * though every provider method in it is static.
 */
package com.dranetia.kotdisplay.di;

import android.content.Context;

import com.dranetia.kotdisplay.common.helpers.IPManager;
import com.dranetia.kotdisplay.common.helpers.NetworkManager;
import com.dranetia.kotdisplay.domain.network.IMulticastManager;
import com.dranetia.kotdisplay.domain.network.INSDAdvertiser;
import com.dranetia.kotdisplay.network.multicast.MulticastManagerImpl;
import com.dranetia.kotdisplay.network.nsd.NSDAdvertiserImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NetworkModule {

    @Provides
    @Singleton
    public static NetworkManager provideNetworkManager(Context context) {
        return new NetworkManager(context);
    }

    @Provides
    @Singleton
    public static IPManager provideIPManager(Context context) {
        return new IPManager(context);
    }

    @Provides
    @Singleton
    public static IMulticastManager provideMulticastManager() {
        return new MulticastManagerImpl("224.0.0.2", 49203);
    }

    @Provides
    @Singleton
    public static INSDAdvertiser provideNSDAdvertiser(Context context) {
        return new NSDAdvertiserImpl(context);
    }
}
