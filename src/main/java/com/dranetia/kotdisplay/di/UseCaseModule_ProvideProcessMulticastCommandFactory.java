/*
 * Supplies ProcessMulticastCommand instances to the dependency graph. get() asks the GetServerId
 * provider for a dependency and passes it to UseCaseModule.provideProcessMulticastCommand. The
 * static helper wraps that module call so that a null return raises an exception instead of being
 * injected.
 */
package com.dranetia.kotdisplay.di;

import com.dranetia.kotdisplay.domain.usecases.GetServerId;
import com.dranetia.kotdisplay.domain.usecases.ProcessMulticastCommand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UseCaseModule_ProvideProcessMulticastCommandFactory implements Factory<ProcessMulticastCommand> {
  private final UseCaseModule module;

  private final Provider<GetServerId> getServerIdProvider;

  public UseCaseModule_ProvideProcessMulticastCommandFactory(UseCaseModule module,
      Provider<GetServerId> getServerIdProvider) {
    this.module = module;
    this.getServerIdProvider = getServerIdProvider;
  }

  @Override
  public ProcessMulticastCommand get() {
    // Nothing is cached here, so each get() call runs the module method again with a freshly
    // provided GetServerId.
    return provideProcessMulticastCommand(module, getServerIdProvider.get());
  }

  public static UseCaseModule_ProvideProcessMulticastCommandFactory create(UseCaseModule module,
      Provider<GetServerId> getServerIdProvider) {
    return new UseCaseModule_ProvideProcessMulticastCommandFactory(module, getServerIdProvider);
  }

  public static ProcessMulticastCommand provideProcessMulticastCommand(UseCaseModule instance,
      GetServerId getServerId) {
    return Preconditions.checkNotNullFromProvides(instance.provideProcessMulticastCommand(getServerId));
  }
}
