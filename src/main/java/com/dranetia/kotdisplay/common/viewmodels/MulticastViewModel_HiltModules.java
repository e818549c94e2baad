/*
 * Registers MulticastViewModel in Hilt's ViewModel map bindings: BindsModule maps the class key to
 * the injected instance typed as ViewModel, and KeyModule maps the same key to true.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MulticastViewModel_HiltModules {
  /**
   * Private constructors keep these holder and module classes from being instantiated.
   */
  private MulticastViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MulticastViewModel.class)
    public abstract ViewModel binds(MulticastViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MulticastViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
