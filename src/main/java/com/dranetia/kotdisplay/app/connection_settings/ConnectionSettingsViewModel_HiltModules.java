/*
 * Registers ConnectionSettingsViewModel with Hilt's view model support through two nested Dagger
 * modules. BindsModule, installed in the view model component, adds the class to the map of
 * ViewModel bindings under its class key so the injected factory can construct it. KeyModule,
 * installed in the activity-retained component, adds a true entry under the same key, marking the
 * class as injectable.
 */
package com.dranetia.kotdisplay.app.connection_settings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ConnectionSettingsViewModel_HiltModules {
  private ConnectionSettingsViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ConnectionSettingsViewModel.class)
    public abstract ViewModel binds(ConnectionSettingsViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ConnectionSettingsViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
