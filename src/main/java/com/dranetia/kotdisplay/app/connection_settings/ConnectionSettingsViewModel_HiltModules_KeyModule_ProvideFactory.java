/*
 * Dagger factory for the boolean that the key module's provide method returns: get and the static
 * provide both delegate to it, and create always returns the one instance built lazily by the
 * nested holder class.
 */
package com.dranetia.kotdisplay.app.connection_settings;

import dagger.internal.Factory;

public final class ConnectionSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ConnectionSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ConnectionSettingsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ConnectionSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConnectionSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
