/*
 * Factory for NetworkManager: get() reads the Context provider on each call and hands the Context
 * to NetworkModule, which constructs a new manager every time. The static entry point does the
 * same without a factory object, and either path throws NullPointerException if the module returns
 * null.
 */
package com.dranetia.kotdisplay.di;

import android.content.Context;

import com.dranetia.kotdisplay.common.helpers.NetworkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideNetworkManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkManager get() {
    return provideNetworkManager(contextProvider.get());
  }

  public static NetworkModule_ProvideNetworkManagerFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideNetworkManagerFactory(contextProvider);
  }

  public static NetworkManager provideNetworkManager(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideNetworkManager(context));
  }
}
