/*
 * Factory that turns a Context provider into a SharedPreferencesManager: on every call, get() asks
 * the provider for a Context and passes it to DatabaseModule. The static provide method lets
 * callers skip the factory object, and both paths throw NullPointerException if the module returns
 * null.
 */
package com.dranetia.kotdisplay.di;

import android.content.Context;

import com.dranetia.kotdisplay.data.local.SharedPreferencesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseModule_ProvideSharedPreferencesManagerFactory implements Factory<SharedPreferencesManager> {
  /**
   * The provider is read on each get(), not at construction, so a Context is fetched only when a
   * manager is requested.
   */
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideSharedPreferencesManagerFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferencesManager get() {
    return provideSharedPreferencesManager(contextProvider.get());
  }

  public static DatabaseModule_ProvideSharedPreferencesManagerFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideSharedPreferencesManagerFactory(contextProvider);
  }

  public static SharedPreferencesManager provideSharedPreferencesManager(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideSharedPreferencesManager(context));
  }
}
