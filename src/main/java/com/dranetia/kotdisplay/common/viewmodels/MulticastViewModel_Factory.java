/*
 * Builds MulticastViewModel for dependency injection: it keeps providers for the multicast manager
 * and the command use case and resolves both each time get is called.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import com.dranetia.kotdisplay.domain.network.IMulticastManager;
import com.dranetia.kotdisplay.domain.usecases.ProcessMulticastCommand;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MulticastViewModel_Factory implements Factory<MulticastViewModel> {
  private final Provider<IMulticastManager> multicastManagerProvider;

  private final Provider<ProcessMulticastCommand> processMulticastCommandProvider;

  public MulticastViewModel_Factory(Provider<IMulticastManager> multicastManagerProvider,
      Provider<ProcessMulticastCommand> processMulticastCommandProvider) {
    this.multicastManagerProvider = multicastManagerProvider;
    this.processMulticastCommandProvider = processMulticastCommandProvider;
  }

  @Override
  public MulticastViewModel get() {
    // Providers are resolved on every call, so each new ViewModel receives whatever instances the
    // providers hand out then.
    return newInstance(multicastManagerProvider.get(), processMulticastCommandProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static MulticastViewModel_Factory create(
      Provider<IMulticastManager> multicastManagerProvider,
      Provider<ProcessMulticastCommand> processMulticastCommandProvider) {
    return new MulticastViewModel_Factory(multicastManagerProvider, processMulticastCommandProvider);
  }

  /**
   * Takes ready instances and calls the constructor directly, which sets the listening state to
   * false.
   */
  public static MulticastViewModel newInstance(IMulticastManager multicastManager,
      ProcessMulticastCommand processMulticastCommand) {
    return new MulticastViewModel(multicastManager, processMulticastCommand);
  }
}
