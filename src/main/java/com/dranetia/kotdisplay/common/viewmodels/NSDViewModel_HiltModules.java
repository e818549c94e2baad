/*
 * Registers NSDViewModel in Hilt's ViewModel maps under its class key: KeyModule adds a true
 * marker and BindsModule binds the instance as a ViewModel.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NSDViewModel_HiltModules {
  /**
   * Only a holder for the two modules, so it is never instantiated.
   */
  private NSDViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NSDViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(NSDViewModel.class)
    public abstract ViewModel binds(NSDViewModel vm);
  }
}
