/*
 * Provides the device info helper as a singleton and exposes the application context under the
 * unqualified Context type. Providers elsewhere that ask for a plain Context, such as those in the
 * network and database modules, receive that application context.
 */
package com.dranetia.kotdisplay.di;

import android.content.Context;

import com.dranetia.kotdisplay.common.helpers.DeviceInfoHelper;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.qualifiers.ApplicationContext;

import javax.inject.Singleton;

@Module
public abstract class MainModule {

    @Provides
    @Singleton
    public static DeviceInfoHelper provideDeviceInfoHelper(Context context) {
        return new DeviceInfoHelper(context);
    }

    @Provides
    public static Context provideContext(@ApplicationContext Context context) {
        return context;
    }
}
