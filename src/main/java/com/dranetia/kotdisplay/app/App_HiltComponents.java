/*
 * Declares the dependency graph as nested component types, plus the modules that link them.
 * SingletonC is the root and holds the app-wide bindings from the database, network, repository,
 * use-case and main modules; its builder modules make ActivityRetainedC and ServiceC its children.
 * ActivityRetainedC in turn owns ActivityC and ViewModelC, ActivityC owns FragmentC and ViewC, and
 * FragmentC owns ViewWithFragmentC. Each child is reached only through a small module that binds
 * its nested Builder to the library's builder interface, and each injector interface a component
 * implements names a class whose fields that component fills.
 */
package com.dranetia.kotdisplay.app;

import com.dranetia.kotdisplay.app.connection_approval.ConnectionApprovalFragment_GeneratedInjector;
import com.dranetia.kotdisplay.app.connection_error.ConnectionErrDialogFragment_GeneratedInjector;
import com.dranetia.kotdisplay.app.connection_settings.ConnectionSettingsDialogFragment_GeneratedInjector;
import com.dranetia.kotdisplay.app.connection_settings.ConnectionSettingsViewModel_HiltModules;
import com.dranetia.kotdisplay.app.main_activity.MainActivityViewModel_HiltModules;
import com.dranetia.kotdisplay.app.main_activity.MainActivity_GeneratedInjector;
import com.dranetia.kotdisplay.app.splash.CustomSplashScreen_GeneratedInjector;
import com.dranetia.kotdisplay.app.splash.SplashScreenViewModel_HiltModules;
import com.dranetia.kotdisplay.common.viewmodels.ConfigManagerViewModel_HiltModules;
import com.dranetia.kotdisplay.common.viewmodels.MulticastViewModel_HiltModules;
import com.dranetia.kotdisplay.common.viewmodels.NSDViewModel_HiltModules;
import com.dranetia.kotdisplay.common.viewmodels.NetworkManagerViewModel_HiltModules;
import com.dranetia.kotdisplay.common.viewmodels.TcpViewModel_HiltModules;
import com.dranetia.kotdisplay.di.DatabaseModule;
import com.dranetia.kotdisplay.di.MainModule;
import com.dranetia.kotdisplay.di.NetworkModule;
import com.dranetia.kotdisplay.di.RepositoryModule;
import com.dranetia.kotdisplay.di.UseCaseModule;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class App_HiltComponents {
  /**
   * Private so the holder is never created; only its nested types are used.
   */
  private App_HiltComponents() {
  }

  /**
   * Innermost component, made a child of FragmentC by ViewWithFragmentCBuilderModule; it installs
   * no modules, so it sees only the bindings of its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extends the library builder type so ViewWithFragmentCBuilderModule can bind it under that
     * interface; every component Builder below follows the same pattern.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fills the fields of the three fragments whose injector interfaces it implements, including the
   * ConnectionErrDialogFragment that App shows when Wi-Fi is lost. Installing
   * ViewWithFragmentCBuilderModule makes ViewWithFragmentC its child, and the builder entry point
   * is how that child is requested; the fragment entry point gives fragments the default view
   * model factory.
   */
  @Subcomponent(
      modules = App_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements ConnectionApprovalFragment_GeneratedInjector,
      ConnectionErrDialogFragment_GeneratedInjector,
      ConnectionSettingsDialogFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule, with no modules of its own and no injector
   * interfaces, so no view class takes fields from it.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Backs view model creation. The eight BindsModules put each view model into the map that
   * HiltViewModelFactory reads through ViewModelFactoriesEntryPoint; every view model listed here
   * also has a KeyModule in ActivityRetainedC, so the two lists name the same eight view models.
   */
  @Subcomponent(
      modules = {
          ConfigManagerViewModel_HiltModules.BindsModule.class,
          ConnectionSettingsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MulticastViewModel_HiltModules.BindsModule.class,
          NSDViewModel_HiltModules.BindsModule.class,
          NetworkManagerViewModel_HiltModules.BindsModule.class,
          SplashScreenViewModel_HiltModules.BindsModule.class,
          TcpViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Fills MainActivity and CustomSplashScreen; App skips its error dialog while the splash screen
   * is current. Its builder modules make FragmentC and ViewC its children, and the view model
   * entry points let an activity obtain its view model factory.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.FragmentCBuilderModule.class,
          App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      CustomSplashScreen_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Sits between SingletonC and ActivityC and, as the library defines it, survives configuration
   * changes, so what it holds outlives one activity instance. The KeyModules declare which view
   * model classes exist, and SavedStateHandleModule supplies saved state to them. Its builder
   * modules make both ActivityC and ViewModelC its children, so view models are built beside
   * activities rather than inside them.
   */
  @Subcomponent(
      modules = {
          App_HiltComponents.ActivityCBuilderModule.class,
          App_HiltComponents.ViewModelCBuilderModule.class,
          ConfigManagerViewModel_HiltModules.KeyModule.class,
          ConnectionSettingsViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MulticastViewModel_HiltModules.KeyModule.class,
          NSDViewModel_HiltModules.KeyModule.class,
          NetworkManagerViewModel_HiltModules.KeyModule.class,
          SplashScreenViewModel_HiltModules.KeyModule.class,
          TcpViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC with no modules and no injector interfaces, so no service class takes
   * fields from it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          App_HiltComponents.ActivityRetainedCBuilderModule.class,
          App_HiltComponents.ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          MainModule.class,
          NetworkModule.class,
          RepositoryModule.class,
          UseCaseModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements App_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  @Module(
      subcomponents = App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Binding only, with no body: the interface is satisfied by the concrete Builder instance.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so every fragment component is created beneath an activity component.
   */
  @Module(
      subcomponents = App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, giving views attached to an activity their own component.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC rather than ActivityC, which places view model components under
   * the retained component.
   */
  @Module(
      subcomponents = App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so a new ActivityC can be built from the same retained parent.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in SingletonC; this is the only link from the root down to the activity side of the
   * graph.
   */
  @Module(
      subcomponents = App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC a direct child of the root.
   */
  @Module(
      subcomponents = App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(App_HiltComponents.ServiceC.Builder builder);
  }
}
