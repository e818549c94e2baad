/*
 * Supplies SaveConnectionSettings instances by pulling an ISharedPrefRepository from its provider
 * and passing it to UseCaseModule.provideSaveConnectionSettings. The static create method builds
 * the factory from a module and a provider. The static provide method can be called directly when
 * a repository is already at hand.
 */
package com.dranetia.kotdisplay.di;

import com.dranetia.kotdisplay.domain.repositories.ISharedPrefRepository;
import com.dranetia.kotdisplay.domain.usecases.SaveConnectionSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideSaveConnectionSettingsFactory implements Factory<SaveConnectionSettings> {
  private final UseCaseModule module;

  private final Provider<ISharedPrefRepository> sharedPrefRepositoryProvider;

  public UseCaseModule_ProvideSaveConnectionSettingsFactory(UseCaseModule module,
      Provider<ISharedPrefRepository> sharedPrefRepositoryProvider) {
    this.module = module;
    this.sharedPrefRepositoryProvider = sharedPrefRepositoryProvider;
  }

  @Override
  public SaveConnectionSettings get() {
    return provideSaveConnectionSettings(module, sharedPrefRepositoryProvider.get());
  }

  public static UseCaseModule_ProvideSaveConnectionSettingsFactory create(UseCaseModule module,
      Provider<ISharedPrefRepository> sharedPrefRepositoryProvider) {
    return new UseCaseModule_ProvideSaveConnectionSettingsFactory(module, sharedPrefRepositoryProvider);
  }

  public static SaveConnectionSettings provideSaveConnectionSettings(UseCaseModule instance,
      ISharedPrefRepository sharedPrefRepository) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null result fails at injection time instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSaveConnectionSettings(sharedPrefRepository));
  }
}
