/*
 * Dagger factory for KeyModule's marker; get and the static provide both forward to
 * KeyModule.provide, which returns true.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import dagger.internal.Factory;

public final class NSDViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NSDViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NSDViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The single shared instance is created when this holder class is first loaded, on the first
   * create call.
   */
  private static final class InstanceHolder {
    private static final NSDViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NSDViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
