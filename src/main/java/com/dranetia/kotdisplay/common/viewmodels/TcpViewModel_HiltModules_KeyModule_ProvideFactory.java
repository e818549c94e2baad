/*
 * Supplies KeyModule's true value through the Factory interface. create returns one shared
 * instance, which the JVM builds the first time the holder class is used.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import dagger.internal.Factory;

public final class TcpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TcpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TcpViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TcpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TcpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
