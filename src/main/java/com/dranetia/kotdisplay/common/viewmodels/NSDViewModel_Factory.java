/*
 * Creates NSDViewModel objects for Dagger. It keeps one Provider per constructor dependency and,
 * on every get, pulls a value from each and passes them to newInstance. create only wraps the five
 * providers, and newInstance calls the constructor directly, so the provider order must match the
 * constructor's parameter order.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import com.dranetia.kotdisplay.common.helpers.DeviceInfoHelper;
import com.dranetia.kotdisplay.common.helpers.IPManager;
import com.dranetia.kotdisplay.domain.network.INSDAdvertiser;
import com.dranetia.kotdisplay.domain.usecases.GetConnectionSettings;
import com.dranetia.kotdisplay.domain.usecases.GetServerId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NSDViewModel_Factory implements Factory<NSDViewModel> {
  /**
   * Each provider is asked again on every get, so whether a dependency is shared between
   * ViewModels depends on how that provider is scoped.
   */
  private final Provider<INSDAdvertiser> nsdAdvertiserProvider;

  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private final Provider<IPManager> ipManagerProvider;

  private final Provider<GetServerId> getServerIdProvider;

  private final Provider<GetConnectionSettings> getConnectionSettingsProvider;

  public NSDViewModel_Factory(Provider<INSDAdvertiser> nsdAdvertiserProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider, Provider<IPManager> ipManagerProvider,
      Provider<GetServerId> getServerIdProvider,
      Provider<GetConnectionSettings> getConnectionSettingsProvider) {
    this.nsdAdvertiserProvider = nsdAdvertiserProvider;
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    this.ipManagerProvider = ipManagerProvider;
    this.getServerIdProvider = getServerIdProvider;
    this.getConnectionSettingsProvider = getConnectionSettingsProvider;
  }

  @Override
  public NSDViewModel get() {
    // Every call builds a new NSDViewModel; this factory caches nothing.
    return newInstance(nsdAdvertiserProvider.get(), deviceInfoHelperProvider.get(), ipManagerProvider.get(), getServerIdProvider.get(), getConnectionSettingsProvider.get());
  }

  public static NSDViewModel_Factory create(Provider<INSDAdvertiser> nsdAdvertiserProvider,
      Provider<DeviceInfoHelper> deviceInfoHelperProvider, Provider<IPManager> ipManagerProvider,
      Provider<GetServerId> getServerIdProvider,
      Provider<GetConnectionSettings> getConnectionSettingsProvider) {
    return new NSDViewModel_Factory(nsdAdvertiserProvider, deviceInfoHelperProvider, ipManagerProvider, getServerIdProvider, getConnectionSettingsProvider);
  }

  public static NSDViewModel newInstance(INSDAdvertiser nsdAdvertiser,
      DeviceInfoHelper deviceInfoHelper, IPManager ipManager, GetServerId getServerId,
      GetConnectionSettings getConnectionSettings) {
    // Static, so callers holding dependencies rather than providers can build the ViewModel
    // without a factory instance.
    return new NSDViewModel(nsdAdvertiser, deviceInfoHelper, ipManager, getServerId, getConnectionSettings);
  }
}
