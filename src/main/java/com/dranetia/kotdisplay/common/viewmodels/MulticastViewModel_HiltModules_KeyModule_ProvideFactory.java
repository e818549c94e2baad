/*
 * Exposes KeyModule's true value as a Dagger Factory: get and provide both delegate to
 * KeyModule.provide, and create returns one shared instance.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import dagger.internal.Factory;

public final class MulticastViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MulticastViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MulticastViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization runs once, so the instance is built on the first create and reused after
   * that.
   */
  private static final class InstanceHolder {
    private static final MulticastViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MulticastViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
