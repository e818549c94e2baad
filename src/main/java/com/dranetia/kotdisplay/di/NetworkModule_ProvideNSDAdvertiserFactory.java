/*
 * Factory for INSDAdvertiser: get() fetches a Context from the provider at call time and passes it
 * to NetworkModule, so each call makes a new advertiser. The static method serves callers that
 * have no factory instance, and it throws NullPointerException on a null result.
 */
package com.dranetia.kotdisplay.di;

import android.content.Context;

import com.dranetia.kotdisplay.domain.network.INSDAdvertiser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideNSDAdvertiserFactory implements Factory<INSDAdvertiser> {
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideNSDAdvertiserFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public INSDAdvertiser get() {
    return provideNSDAdvertiser(contextProvider.get());
  }

  public static NetworkModule_ProvideNSDAdvertiserFactory create(Provider<Context> contextProvider) {
    return new NetworkModule_ProvideNSDAdvertiserFactory(contextProvider);
  }

  public static INSDAdvertiser provideNSDAdvertiser(Context context) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.provideNSDAdvertiser(context));
  }
}
