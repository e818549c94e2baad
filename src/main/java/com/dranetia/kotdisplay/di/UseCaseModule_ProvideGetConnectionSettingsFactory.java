/*
 * Factory for GetConnectionSettings that holds the module instance, because the provider method is
 * not static. get() resolves the repository provider on each call and invokes the method on that
 * module, so every call returns a new use case. A null result is rejected with
 * NullPointerException.
 */
package com.dranetia.kotdisplay.di;

import com.dranetia.kotdisplay.domain.repositories.ISharedPrefRepository;
import com.dranetia.kotdisplay.domain.usecases.GetConnectionSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetConnectionSettingsFactory implements Factory<GetConnectionSettings> {
  /**
   * This is the receiver for the instance provider method, so a null module makes get() fail.
   */
  private final UseCaseModule module;

  private final Provider<ISharedPrefRepository> sharedPrefRepositoryProvider;

  public UseCaseModule_ProvideGetConnectionSettingsFactory(UseCaseModule module,
      Provider<ISharedPrefRepository> sharedPrefRepositoryProvider) {
    this.module = module;
    this.sharedPrefRepositoryProvider = sharedPrefRepositoryProvider;
  }

  @Override
  public GetConnectionSettings get() {
    return provideGetConnectionSettings(module, sharedPrefRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetConnectionSettingsFactory create(UseCaseModule module,
      Provider<ISharedPrefRepository> sharedPrefRepositoryProvider) {
    return new UseCaseModule_ProvideGetConnectionSettingsFactory(module, sharedPrefRepositoryProvider);
  }

  public static GetConnectionSettings provideGetConnectionSettings(UseCaseModule instance,
      ISharedPrefRepository sharedPrefRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetConnectionSettings(sharedPrefRepository));
  }
}
