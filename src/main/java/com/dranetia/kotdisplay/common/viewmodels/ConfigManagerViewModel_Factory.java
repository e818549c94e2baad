/*
 * Builds ConfigManagerViewModel for dependency injection: it keeps providers for the save and get
 * settings use cases and resolves both each time get is called.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import com.dranetia.kotdisplay.domain.usecases.GetConnectionSettings;
import com.dranetia.kotdisplay.domain.usecases.SaveConnectionSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigManagerViewModel_Factory implements Factory<ConfigManagerViewModel> {
  private final Provider<SaveConnectionSettings> saveConnectionSettingsProvider;

  private final Provider<GetConnectionSettings> getConnectionSettingsProvider;

  public ConfigManagerViewModel_Factory(Provider<SaveConnectionSettings> saveConnectionSettingsProvider,
      Provider<GetConnectionSettings> getConnectionSettingsProvider) {
    this.saveConnectionSettingsProvider = saveConnectionSettingsProvider;
    this.getConnectionSettingsProvider = getConnectionSettingsProvider;
  }

  @Override
  public ConfigManagerViewModel get() {
    // Providers are resolved on every call, so each new ViewModel receives whatever instances the
    // providers hand out at that moment.
    return newInstance(saveConnectionSettingsProvider.get(), getConnectionSettingsProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get runs.
   */
  public static ConfigManagerViewModel_Factory create(
      Provider<SaveConnectionSettings> saveConnectionSettingsProvider,
      Provider<GetConnectionSettings> getConnectionSettingsProvider) {
    return new ConfigManagerViewModel_Factory(saveConnectionSettingsProvider, getConnectionSettingsProvider);
  }

  /**
   * Takes ready instances; constructing the ViewModel starts its settings load at once.
   */
  public static ConfigManagerViewModel newInstance(SaveConnectionSettings saveConnectionSettings,
      GetConnectionSettings getConnectionSettings) {
    return new ConfigManagerViewModel(saveConnectionSettings, getConnectionSettings);
  }
}
