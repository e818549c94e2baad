/*
 * Creates NetworkManagerViewModel objects for Dagger from a NetworkManager provider and an
 * IPManager provider. get pulls a value from each on every call and passes them to newInstance,
 * which calls the constructor.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import com.dranetia.kotdisplay.common.helpers.IPManager;
import com.dranetia.kotdisplay.common.helpers.NetworkManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkManagerViewModel_Factory implements Factory<NetworkManagerViewModel> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<IPManager> ipManagerProvider;

  public NetworkManagerViewModel_Factory(Provider<NetworkManager> networkManagerProvider,
      Provider<IPManager> ipManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.ipManagerProvider = ipManagerProvider;
  }

  @Override
  public NetworkManagerViewModel get() {
    // Each call makes a new ViewModel, whose constructor at once registers a network listener.
    return newInstance(networkManagerProvider.get(), ipManagerProvider.get());
  }

  public static NetworkManagerViewModel_Factory create(
      Provider<NetworkManager> networkManagerProvider, Provider<IPManager> ipManagerProvider) {
    return new NetworkManagerViewModel_Factory(networkManagerProvider, ipManagerProvider);
  }

  public static NetworkManagerViewModel newInstance(NetworkManager networkManager,
      IPManager ipManager) {
    return new NetworkManagerViewModel(networkManager, ipManager);
  }
}
