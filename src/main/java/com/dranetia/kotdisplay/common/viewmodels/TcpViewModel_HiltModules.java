/*
 * Holds two modules that register TcpViewModel under its class as a lazy key: BindsModule maps
 * that key to the view model as a ViewModel, and KeyModule maps the same key to true.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TcpViewModel_HiltModules {
  private TcpViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TcpViewModel.class)
    public abstract ViewModel binds(TcpViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TcpViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
