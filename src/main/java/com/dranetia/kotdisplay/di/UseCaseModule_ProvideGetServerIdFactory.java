/*
 * Factory for GetServerId that needs a UseCaseModule instance, because provideGetServerId is an
 * instance method. Each get() pulls the repository from its provider and builds a new GetServerId,
 * and the static variant lets callers pass both arguments directly. A null result throws
 * NullPointerException.
 */
package com.dranetia.kotdisplay.di;

import com.dranetia.kotdisplay.domain.repositories.ISharedPrefRepository;
import com.dranetia.kotdisplay.domain.usecases.GetServerId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideGetServerIdFactory implements Factory<GetServerId> {
  /**
   * This module is the object on which provideGetServerId is invoked; it is fixed at construction.
   */
  private final UseCaseModule module;

  private final Provider<ISharedPrefRepository> sharedPrefRepositoryProvider;

  public UseCaseModule_ProvideGetServerIdFactory(UseCaseModule module,
      Provider<ISharedPrefRepository> sharedPrefRepositoryProvider) {
    this.module = module;
    this.sharedPrefRepositoryProvider = sharedPrefRepositoryProvider;
  }

  @Override
  public GetServerId get() {
    return provideGetServerId(module, sharedPrefRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideGetServerIdFactory create(UseCaseModule module,
      Provider<ISharedPrefRepository> sharedPrefRepositoryProvider) {
    return new UseCaseModule_ProvideGetServerIdFactory(module, sharedPrefRepositoryProvider);
  }

  public static GetServerId provideGetServerId(UseCaseModule instance,
      ISharedPrefRepository sharedPrefRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetServerId(sharedPrefRepository));
  }
}
