/*
 * Factory for DeviceInfoHelper: get() takes a Context from the provider and calls
 * MainModule.provideDeviceInfoHelper, which constructs a new helper on each call. This class keeps
 * no instance of its own. A null result is rejected with NullPointerException.
 */
package com.dranetia.kotdisplay.di;

import android.content.Context;

import com.dranetia.kotdisplay.common.helpers.DeviceInfoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideDeviceInfoHelperFactory implements Factory<DeviceInfoHelper> {
  private final Provider<Context> contextProvider;

  public MainModule_ProvideDeviceInfoHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoHelper get() {
    return provideDeviceInfoHelper(contextProvider.get());
  }

  public static MainModule_ProvideDeviceInfoHelperFactory create(Provider<Context> contextProvider) {
    return new MainModule_ProvideDeviceInfoHelperFactory(contextProvider);
  }

  public static DeviceInfoHelper provideDeviceInfoHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(MainModule.provideDeviceInfoHelper(context));
  }
}
