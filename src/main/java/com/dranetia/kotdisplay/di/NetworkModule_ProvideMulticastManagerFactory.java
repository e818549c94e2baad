/*
 * Factory for IMulticastManager with no dependencies; the holder class creates its single factory
 * instance on the first call to create(). Every get() runs NetworkModule.provideMulticastManager
 * again, which builds a new manager with the fixed group and port.
 */
package com.dranetia.kotdisplay.di;

import com.dranetia.kotdisplay.domain.network.IMulticastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideMulticastManagerFactory implements Factory<IMulticastManager> {
  @Override
  public IMulticastManager get() {
    return provideMulticastManager();
  }

  public static NetworkModule_ProvideMulticastManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IMulticastManager provideMulticastManager() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideMulticastManager());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideMulticastManagerFactory INSTANCE = new NetworkModule_ProvideMulticastManagerFactory();
  }
}
