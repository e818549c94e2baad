/*
 * Factory for IPManager that waits until get() to read the Context provider, then builds the
 * manager through NetworkModule. Each get() yields a new IPManager from the module method, and a
 * null return becomes a NullPointerException.
 */
package com.dranetia.kotdisplay.di;

import android.content.Context;

import com.dranetia.kotdisplay.common.helpers.IPManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideIPManagerFactory implements Factory<IPManager> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideIPManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IPManager get() {
    return provideIPManager(contextProvider.get());
  }

  public static NetworkModule_ProvideIPManagerFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideIPManagerFactory(contextProvider);
  }

  public static IPManager provideIPManager(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideIPManager(context));
  }
}
