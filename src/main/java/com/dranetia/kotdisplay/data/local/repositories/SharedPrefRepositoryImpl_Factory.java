/*
 * Supplies SharedPrefRepositoryImpl instances to Dagger: create wraps a provider of
 * SharedPreferencesManager, and get asks that provider for a manager and builds a new repository
 * on every call, so no instance is shared unless the caller scopes it. newInstance builds one
 * directly from a manager already in hand.
 */
package com.dranetia.kotdisplay.data.local.repositories;

import com.dranetia.kotdisplay.data.local.SharedPreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPrefRepositoryImpl_Factory implements Factory<SharedPrefRepositoryImpl> {
  private final Provider<SharedPreferencesManager> sharedPreferencesManagerProvider;

  public SharedPrefRepositoryImpl_Factory(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    this.sharedPreferencesManagerProvider = sharedPreferencesManagerProvider;
  }

  @Override
  public SharedPrefRepositoryImpl get() {
    return newInstance(sharedPreferencesManagerProvider.get());
  }

  public static SharedPrefRepositoryImpl_Factory create(
      Provider<SharedPreferencesManager> sharedPreferencesManagerProvider) {
    return new SharedPrefRepositoryImpl_Factory(sharedPreferencesManagerProvider);
  }

  public static SharedPrefRepositoryImpl newInstance(
      SharedPreferencesManager sharedPreferencesManager) {
    return new SharedPrefRepositoryImpl(sharedPreferencesManager);
  }
}
