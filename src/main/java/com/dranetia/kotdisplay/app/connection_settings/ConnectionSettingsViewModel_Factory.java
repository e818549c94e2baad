/*
 * Builds ConnectionSettingsViewModel instances for dependency injection. The factory keeps a
 * provider for DeviceInfoHelper, and get asks it for a value on each call and passes it to
 * newInstance. newInstance calls the @Inject constructor and can also be used directly with a
 * helper already at hand. create and the constructor only capture the provider.
 */
package com.dranetia.kotdisplay.app.connection_settings;

import com.dranetia.kotdisplay.common.helpers.DeviceInfoHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConnectionSettingsViewModel_Factory implements Factory<ConnectionSettingsViewModel> {
  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  public ConnectionSettingsViewModel_Factory(Provider<DeviceInfoHelper> deviceInfoHelperProvider) {
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
  }

  @Override
  public ConnectionSettingsViewModel get() {
    // Each call returns a new view model; nothing is cached in this factory.
    return newInstance(deviceInfoHelperProvider.get());
  }

  public static ConnectionSettingsViewModel_Factory create(
      Provider<DeviceInfoHelper> deviceInfoHelperProvider) {
    return new ConnectionSettingsViewModel_Factory(deviceInfoHelperProvider);
  }

  public static ConnectionSettingsViewModel newInstance(DeviceInfoHelper deviceInfoHelper) {
    return new ConnectionSettingsViewModel(deviceInfoHelper);
  }
}
