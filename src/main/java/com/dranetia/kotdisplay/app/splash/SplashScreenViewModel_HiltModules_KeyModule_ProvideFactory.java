/*
 * Wraps KeyModule.provide in a Dagger Factory: create hands out one shared instance held in
 * InstanceHolder, and get returns the boxed true from the module method on each call.
 */
package com.dranetia.kotdisplay.app.splash;

import dagger.internal.Factory;

public final class SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SplashScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
