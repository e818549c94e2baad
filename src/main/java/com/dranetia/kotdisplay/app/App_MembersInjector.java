/*
 * Copies App's two injected dependencies into it: the constructor, or create, stores one provider
 * per field, and injectMembers takes a value from each provider and writes it through the static
 * setters.
 */
package com.dranetia.kotdisplay.app;

import com.dranetia.kotdisplay.common.helpers.NetworkManager;
import com.dranetia.kotdisplay.domain.usecases.GetConnectionSettings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<GetConnectionSettings> getConnectionSettingsProvider;

  public App_MembersInjector(Provider<NetworkManager> networkManagerProvider,
      Provider<GetConnectionSettings> getConnectionSettingsProvider) {
    this.networkManagerProvider = networkManagerProvider;
    this.getConnectionSettingsProvider = getConnectionSettingsProvider;
  }

  public static MembersInjector<App> create(Provider<NetworkManager> networkManagerProvider,
      Provider<GetConnectionSettings> getConnectionSettingsProvider) {
    return new App_MembersInjector(networkManagerProvider, getConnectionSettingsProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Both fields must be set before App registers its network listener, because that step calls
    // methods on networkManager.
    injectNetworkManager(instance, networkManagerProvider.get());
    injectGetConnectionSettings(instance, getConnectionSettingsProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field is package-private and this class is
   * in App's package.
   */
  public static void injectNetworkManager(App instance, NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }

  public static void injectGetConnectionSettings(App instance,
      GetConnectionSettings getConnectionSettings) {
    instance.getConnectionSettings = getConnectionSettings;
  }
}
