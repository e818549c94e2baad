/*
 * Registers NetworkManagerViewModel in Hilt's ViewModel maps under its class key: KeyModule adds a
 * true marker, and BindsModule binds the instance as a ViewModel.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class NetworkManagerViewModel_HiltModules {
  private NetworkManagerViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(NetworkManagerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds maps the injected NetworkManagerViewModel to the ViewModel type with no provider code
     * of its own.
     */
    @Binds
    @IntoMap
    @LazyClassKey(NetworkManagerViewModel.class)
    public abstract ViewModel binds(NetworkManagerViewModel vm);
  }
}
