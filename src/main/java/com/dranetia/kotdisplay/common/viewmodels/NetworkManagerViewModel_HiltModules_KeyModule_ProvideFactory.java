/*
 * Dagger factory for the KeyModule marker of NetworkManagerViewModel; get and provide both return
 * KeyModule.provide, which is true.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import dagger.internal.Factory;

public final class NetworkManagerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NetworkManagerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NetworkManagerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the one instance returned by create is built when this class is first loaded.
   */
  private static final class InstanceHolder {
    private static final NetworkManagerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NetworkManagerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
