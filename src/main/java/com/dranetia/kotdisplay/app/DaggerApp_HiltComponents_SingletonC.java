/*
 * Builds and connects the app's object graph for Dagger Hilt: one root SingletonCImpl made through
 * Builder, then child components for retained activities, activities, fragments, views, view
 * models and services, each keeping references to its ancestors. Control moves downward: the root
 * hands out retained and service builders, the retained component hands out activity builders, the
 * activity hands out fragment, view and view model builders, and the fragment hands out the
 * view-with-fragment builder. State shared across the tree is the set of DoubleCheck providers in
 * SingletonCImpl, which every child reaches through its singletonCImpl reference. Each builder
 * needs its seed value set before build(), or build() throws.
 */
package com.dranetia.kotdisplay.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.dranetia.kotdisplay.app.connection_approval.ConnectionApprovalFragment;
import com.dranetia.kotdisplay.app.connection_approval.ConnectionApprovalFragment_MembersInjector;
import com.dranetia.kotdisplay.app.connection_error.ConnectionErrDialogFragment;
import com.dranetia.kotdisplay.app.connection_error.ConnectionErrDialogFragment_MembersInjector;
import com.dranetia.kotdisplay.app.connection_settings.ConnectionSettingsDialogFragment;
import com.dranetia.kotdisplay.app.connection_settings.ConnectionSettingsViewModel;
import com.dranetia.kotdisplay.app.connection_settings.ConnectionSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dranetia.kotdisplay.app.main_activity.MainActivity;
import com.dranetia.kotdisplay.app.main_activity.MainActivityViewModel;
import com.dranetia.kotdisplay.app.main_activity.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dranetia.kotdisplay.app.splash.CustomSplashScreen;
import com.dranetia.kotdisplay.app.splash.SplashScreenViewModel;
import com.dranetia.kotdisplay.app.splash.SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dranetia.kotdisplay.common.helpers.DeviceInfoHelper;
import com.dranetia.kotdisplay.common.helpers.IPManager;
import com.dranetia.kotdisplay.common.helpers.NetworkManager;
import com.dranetia.kotdisplay.common.viewmodels.ConfigManagerViewModel;
import com.dranetia.kotdisplay.common.viewmodels.ConfigManagerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dranetia.kotdisplay.common.viewmodels.MulticastViewModel;
import com.dranetia.kotdisplay.common.viewmodels.MulticastViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dranetia.kotdisplay.common.viewmodels.NSDViewModel;
import com.dranetia.kotdisplay.common.viewmodels.NSDViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dranetia.kotdisplay.common.viewmodels.NetworkManagerViewModel;
import com.dranetia.kotdisplay.common.viewmodels.NetworkManagerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dranetia.kotdisplay.common.viewmodels.TcpViewModel;
import com.dranetia.kotdisplay.common.viewmodels.TcpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.dranetia.kotdisplay.data.local.SharedPreferencesManager;
import com.dranetia.kotdisplay.data.local.dao.log.ILogDao;
import com.dranetia.kotdisplay.data.local.repositories.SharedPrefRepositoryImpl;
import com.dranetia.kotdisplay.data.socket.SocketClientDataSource;
import com.dranetia.kotdisplay.di.DatabaseModule_ProvideLogDaoFactory;
import com.dranetia.kotdisplay.di.DatabaseModule_ProvideSharedPreferencesManagerFactory;
import com.dranetia.kotdisplay.di.MainModule;
import com.dranetia.kotdisplay.di.MainModule_ProvideDeviceInfoHelperFactory;
import com.dranetia.kotdisplay.di.NetworkModule_ProvideIPManagerFactory;
import com.dranetia.kotdisplay.di.NetworkModule_ProvideMulticastManagerFactory;
import com.dranetia.kotdisplay.di.NetworkModule_ProvideNSDAdvertiserFactory;
import com.dranetia.kotdisplay.di.NetworkModule_ProvideNetworkManagerFactory;
import com.dranetia.kotdisplay.di.UseCaseModule;
import com.dranetia.kotdisplay.di.UseCaseModule_ProvideGetConnectionSettingsFactory;
import com.dranetia.kotdisplay.di.UseCaseModule_ProvideGetServerIdFactory;
import com.dranetia.kotdisplay.di.UseCaseModule_ProvideProcessMulticastCommandFactory;
import com.dranetia.kotdisplay.di.UseCaseModule_ProvideSaveConnectionSettingsFactory;
import com.dranetia.kotdisplay.domain.network.IMulticastManager;
import com.dranetia.kotdisplay.domain.network.INSDAdvertiser;
import com.dranetia.kotdisplay.domain.repositories.ISharedPrefRepository;
import com.dranetia.kotdisplay.domain.usecases.GetConnectionSettings;
import com.dranetia.kotdisplay.domain.usecases.GetServerId;
import com.dranetia.kotdisplay.domain.usecases.SaveConnectionSettings;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.IdentifierNameString;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The component tree of App_HiltComponents. Each @Singleton binding is held in a DoubleCheck in
 * SingletonCImpl, so it is built once, on first request, and shared; every other binding is
 * built anew on each request. The view model providers live in ViewModelCImpl, one
 * ViewModelCImpl per view model that Hilt's factory creates.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerApp_HiltComponents_SingletonC {
  // Private so the component is reached only through builder(); no instance of the outer class is
  // ever made.
  private DaggerApp_HiltComponents_SingletonC() {
  }

  // Returns a fresh, empty builder on each call, so separate roots never share module instances
  // unless the caller passes the same ones.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Null until applicationContextModule(...) is called; build() refuses to proceed while it is
     * still null.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional: when left null, build() fills it in with a new UseCaseModule.
     */
    private UseCaseModule useCaseModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException at once, so a null module fails here, not later
      // inside build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder useCaseModule(UseCaseModule useCaseModule) {
      // Same immediate null check as the context module; a module passed here replaces any one
      // built earlier by build().
      this.useCaseModule = Preconditions.checkNotNull(useCaseModule);
      return this;
    }

    /**
     * The application context module is required; UseCaseModule has instance methods, so a
     * default one is made when none was given.
     */
    public App_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the context module was
      // never set, before any provider is created.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The default is stored back in the field, so calling build() twice on one builder gives
      // both roots the same UseCaseModule instance.
      if (useCaseModule == null) {
        this.useCaseModule = new UseCaseModule();
      }
      // The constructor only wraps providers; no singleton is built until something first calls
      // get() on it.
      return new SingletonCImpl(applicationContextModule, useCaseModule);
    }
  }

  // Made fresh by SingletonCImpl.retainedComponentBuilder(), so each retained component starts
  // from an empty builder with the shared root.
  private static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // Null is rejected here, so build() can only fail when the setter was never called.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each call yields a separate retained component with its own lifecycle provider, even when
      // the same holder is passed again.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Carries both ancestors so the activity component can pass them on to its fragment, view and
  // view model builders.
  private static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null right away; the activity is the one required seed of this builder.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Throws IllegalStateException if activity(...) was never called.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Carries three ancestors, so a fragment component can still reach the root singletons and the
  // activity's view model factory.
  private static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // For views that live inside a fragment: it keeps the fragment component as a fourth ancestor,
  // which ViewCBuilder lacks.
  private static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // For views attached straight to an activity; its ancestors stop at the activity component.
  private static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Hangs off the retained component, not the activity, so view model components are not tied to
  // one activity instance.
  private static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // Checked in this order, so when both seeds are missing the error names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() makes a new ViewModelCImpl with its own eight providers.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Only the root is kept as an ancestor, so a service component can reach singletons but nothing
  // activity-scoped.
  private static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Throws on a missing service in the line before; the new component shares the root's
      // singleton providers.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Nothing is bound here; the instance only marks the view's place in the tree.
   */
  private static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  /**
   * Injects the three fragments. Their singleton fields come from SingletonCImpl, and their
   * default view model factory is the activity's.
   */
  private static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self reference handed to ViewWithFragmentCBuilder, so views inside this fragment get this
     * fragment component as their parent.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public void injectConnectionApprovalFragment(
        ConnectionApprovalFragment connectionApprovalFragment) {
      // Delegates to the private helper, which sets each @Inject field and returns the same
      // instance.
      injectConnectionApprovalFragment2(connectionApprovalFragment);
    }

    @Override
    public void injectConnectionErrDialogFragment(
        ConnectionErrDialogFragment connectionErrDialogFragment) {
      // Delegates to the private helper that sets the network manager field.
      injectConnectionErrDialogFragment2(connectionErrDialogFragment);
    }

    /**
     * ConnectionSettingsDialogFragment has no @Inject fields.
     */
    @Override
    public void injectConnectionSettingsDialogFragment(
        ConnectionSettingsDialogFragment connectionSettingsDialogFragment) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory, so a fragment sees the same eight view model keys
      // and a new ViewModelCBuilder on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder per call; each view built through it gets its own ViewWithFragmentCImpl.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private ConnectionApprovalFragment injectConnectionApprovalFragment2(
        ConnectionApprovalFragment instance) {
      // The DeviceInfoHelper is the root singleton, so this fragment shares it with
      // ConnectionSettingsViewModel and NSDViewModel.
      ConnectionApprovalFragment_MembersInjector.injectDeviceInfoHelper(instance, singletonCImpl.provideDeviceInfoHelperProvider.get());
      // saveConnectionSettings() makes a new use case object per injection, but it wraps the
      // single shared repository, so saved values are seen app-wide.
      ConnectionApprovalFragment_MembersInjector.injectSaveConnectionSettings(instance, singletonCImpl.saveConnectionSettings());
      return instance;
    }

    private ConnectionErrDialogFragment injectConnectionErrDialogFragment2(
        ConnectionErrDialogFragment instance) {
      // The same NetworkManager instance that App and NetworkManagerViewModel receive, built on
      // first use if nothing asked for it yet.
      ConnectionErrDialogFragment_MembersInjector.injectNetworkManager(instance, singletonCImpl.provideNetworkManagerProvider.get());
      return instance;
    }
  }

  /**
   * Nothing is bound here; the instance only marks the view's place in the tree.
   */
  private static final class ViewCImpl extends App_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  /**
   * MainActivity and CustomSplashScreen have no @Inject fields, so injecting them sets nothing.
   * The activity supplies the set of Hilt view model classes and a builder for their
   * ViewModelC, which Hilt's view model factory uses.
   */
  private static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference passed to the fragment and view builders so their components keep this
     * activity as their parent.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public void injectCustomSplashScreen(CustomSplashScreen customSplashScreen) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new key map and a new ViewModelCBuilder; the factory later uses that
      // builder to seed one ViewModelC per view model it creates.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Keys are class names, resolved by LazyClassKeyMap on lookup; the values are always true.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Eight entries, matching the eight providers in ViewModelCImpl; newMapBuilder(8) is sized
      // to that count. A class absent from this map is not handled as a Hilt view model.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(8).put(LazyClassKeyProvider.com_dranetia_kotdisplay_common_viewmodels_ConfigManagerViewModel, ConfigManagerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.com_dranetia_kotdisplay_app_connection_settings_ConnectionSettingsViewModel, ConnectionSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.com_dranetia_kotdisplay_app_main_activity_MainActivityViewModel, MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.com_dranetia_kotdisplay_common_viewmodels_MulticastViewModel, MulticastViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.com_dranetia_kotdisplay_common_viewmodels_NSDViewModel, NSDViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.com_dranetia_kotdisplay_common_viewmodels_NetworkManagerViewModel, NetworkManagerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.com_dranetia_kotdisplay_app_splash_SplashScreenViewModel, SplashScreenViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.com_dranetia_kotdisplay_common_viewmodels_TcpViewModel, TcpViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder per call; no state is cached between view model creations.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder per call, one fragment component per fragment injected.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new builder per call, one view component per view injected.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Keys held as class-name strings instead of Class literals, so no view model class is loaded
     * until LazyClassKeyMap resolves a lookup.
     */
    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      /**
       * These strings must match the ones in ViewModelCImpl.LazyClassKeyProvider exactly, since
       * this map decides which classes count as Hilt view models and that one supplies their
       * providers.
       */
      static String com_dranetia_kotdisplay_common_viewmodels_ConfigManagerViewModel = "com.dranetia.kotdisplay.common.viewmodels.ConfigManagerViewModel";

      static String com_dranetia_kotdisplay_app_connection_settings_ConnectionSettingsViewModel = "com.dranetia.kotdisplay.app.connection_settings.ConnectionSettingsViewModel";

      static String com_dranetia_kotdisplay_app_main_activity_MainActivityViewModel = "com.dranetia.kotdisplay.app.main_activity.MainActivityViewModel";

      static String com_dranetia_kotdisplay_common_viewmodels_MulticastViewModel = "com.dranetia.kotdisplay.common.viewmodels.MulticastViewModel";

      static String com_dranetia_kotdisplay_common_viewmodels_NSDViewModel = "com.dranetia.kotdisplay.common.viewmodels.NSDViewModel";

      static String com_dranetia_kotdisplay_common_viewmodels_NetworkManagerViewModel = "com.dranetia.kotdisplay.common.viewmodels.NetworkManagerViewModel";

      static String com_dranetia_kotdisplay_app_splash_SplashScreenViewModel = "com.dranetia.kotdisplay.app.splash.SplashScreenViewModel";

      static String com_dranetia_kotdisplay_common_viewmodels_TcpViewModel = "com.dranetia.kotdisplay.common.viewmodels.TcpViewModel";
    }
  }

  /**
   * Built by Hilt's view model factory for one view model request. Each provider here is unscoped:
   * it builds a new view model per get(), and the ViewModelStore keeps the one instance per owner.
   */
  private static final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference handed to each SwitchingProvider so a provider can reach its owning view
     * model component.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Assigned only in initialize(); each field is tied to a SwitchingProvider id, which picks the
     * constructor to call.
     */
    private Provider<ConfigManagerViewModel> configManagerViewModelProvider;

    private Provider<ConnectionSettingsViewModel> connectionSettingsViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MulticastViewModel> multicastViewModelProvider;

    private Provider<NSDViewModel> nSDViewModelProvider;

    private Provider<NetworkManagerViewModel> networkManagerViewModelProvider;

    private Provider<SplashScreenViewModel> splashScreenViewModelProvider;

    private Provider<TcpViewModel> tcpViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      // Runs inside the constructor, so no getter can see a provider field still null.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The id passed here selects the case in SwitchingProvider.get(): 0 builds
      // ConfigManagerViewModel, 3 builds MulticastViewModel, and so on. Changing an id without its
      // case makes get() return the wrong type, which the unchecked cast lets through until the
      // caller uses it.
      this.configManagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.connectionSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.multicastViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.nSDViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.networkManagerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.splashScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.tcpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // A new map per call, built around the same eight provider objects; keys are resolved lazily
      // from this class's own string table.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(8).put(LazyClassKeyProvider.com_dranetia_kotdisplay_common_viewmodels_ConfigManagerViewModel, ((Provider) configManagerViewModelProvider)).put(LazyClassKeyProvider.com_dranetia_kotdisplay_app_connection_settings_ConnectionSettingsViewModel, ((Provider) connectionSettingsViewModelProvider)).put(LazyClassKeyProvider.com_dranetia_kotdisplay_app_main_activity_MainActivityViewModel, ((Provider) mainActivityViewModelProvider)).put(LazyClassKeyProvider.com_dranetia_kotdisplay_common_viewmodels_MulticastViewModel, ((Provider) multicastViewModelProvider)).put(LazyClassKeyProvider.com_dranetia_kotdisplay_common_viewmodels_NSDViewModel, ((Provider) nSDViewModelProvider)).put(LazyClassKeyProvider.com_dranetia_kotdisplay_common_viewmodels_NetworkManagerViewModel, ((Provider) networkManagerViewModelProvider)).put(LazyClassKeyProvider.com_dranetia_kotdisplay_app_splash_SplashScreenViewModel, ((Provider) splashScreenViewModelProvider)).put(LazyClassKeyProvider.com_dranetia_kotdisplay_common_viewmodels_TcpViewModel, ((Provider) tcpViewModelProvider)).build());
    }

    /**
     * No view model uses assisted injection.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Empty, so the factory finds no assisted factory for any key and falls back to the provider
      // map above.
      return Collections.<Class<?>, Object>emptyMap();
    }

    @IdentifierNameString
    private static final class LazyClassKeyProvider {
      /**
       * Must stay identical to the matching strings in ActivityCImpl.LazyClassKeyProvider, or a
       * key found there has no provider here.
       */
      static String com_dranetia_kotdisplay_common_viewmodels_ConfigManagerViewModel = "com.dranetia.kotdisplay.common.viewmodels.ConfigManagerViewModel";

      static String com_dranetia_kotdisplay_app_connection_settings_ConnectionSettingsViewModel = "com.dranetia.kotdisplay.app.connection_settings.ConnectionSettingsViewModel";

      static String com_dranetia_kotdisplay_app_main_activity_MainActivityViewModel = "com.dranetia.kotdisplay.app.main_activity.MainActivityViewModel";

      static String com_dranetia_kotdisplay_common_viewmodels_MulticastViewModel = "com.dranetia.kotdisplay.common.viewmodels.MulticastViewModel";

      static String com_dranetia_kotdisplay_common_viewmodels_NSDViewModel = "com.dranetia.kotdisplay.common.viewmodels.NSDViewModel";

      static String com_dranetia_kotdisplay_common_viewmodels_NetworkManagerViewModel = "com.dranetia.kotdisplay.common.viewmodels.NetworkManagerViewModel";

      static String com_dranetia_kotdisplay_app_splash_SplashScreenViewModel = "com.dranetia.kotdisplay.app.splash.SplashScreenViewModel";

      static String com_dranetia_kotdisplay_common_viewmodels_TcpViewModel = "com.dranetia.kotdisplay.common.viewmodels.TcpViewModel";
    }

    /**
     * One class covers all eight view model bindings, choosing by id at get() time; nothing is
     * cached, so every get() builds a new object.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; valid values are 0 to 7, one per case below.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.dranetia.kotdisplay.common.viewmodels.ConfigManagerViewModel
          // Both use cases are new objects on each get(), built over the single shared repository,
          // so this view model reads and writes the same stored settings as everyone else.
          return (T) new ConfigManagerViewModel(singletonCImpl.saveConnectionSettings(), singletonCImpl.getConnectionSettings());

          case 1: // com.dranetia.kotdisplay.app.connection_settings.ConnectionSettingsViewModel
          // Gets the shared DeviceInfoHelper, building it through the root if it does not exist
          // yet.
          return (T) new ConnectionSettingsViewModel(singletonCImpl.provideDeviceInfoHelperProvider.get());

          case 2: // com.dranetia.kotdisplay.app.main_activity.MainActivityViewModel
          // Takes no dependencies, so this case only calls the constructor.
          return (T) new MainActivityViewModel();

          case 3: // com.dranetia.kotdisplay.common.viewmodels.MulticastViewModel
          // The multicast manager is the shared singleton; the command processor comes from the
          // UseCaseModule with a new GetServerId, both made anew per get().
          return (T) new MulticastViewModel(singletonCImpl.provideMulticastManagerProvider.get(), UseCaseModule_ProvideProcessMulticastCommandFactory.provideProcessMulticastCommand(singletonCImpl.useCaseModule, singletonCImpl.getServerId()));

          case 4: // com.dranetia.kotdisplay.common.viewmodels.NSDViewModel
          // Argument order follows the constructor: advertiser, device info, IP manager, then two
          // fresh use cases. The first three are shared singletons.
          return (T) new NSDViewModel(singletonCImpl.provideNSDAdvertiserProvider.get(), singletonCImpl.provideDeviceInfoHelperProvider.get(), singletonCImpl.provideIPManagerProvider.get(), singletonCImpl.getServerId(), singletonCImpl.getConnectionSettings());

          case 5: // com.dranetia.kotdisplay.common.viewmodels.NetworkManagerViewModel
          return (T) new NetworkManagerViewModel(singletonCImpl.provideNetworkManagerProvider.get(), singletonCImpl.provideIPManagerProvider.get());

          case 6: // com.dranetia.kotdisplay.app.splash.SplashScreenViewModel
          return (T) new SplashScreenViewModel();

          case 7: // com.dranetia.kotdisplay.common.viewmodels.TcpViewModel
          // Each TcpViewModel gets its own SocketClientDataSource, while the log DAO inside it is
          // the one shared singleton; two such view models do not share a data source.
          return (T) new TcpViewModel(new SocketClientDataSource(singletonCImpl.provideLogDaoProvider.get()), singletonCImpl.getServerId(), singletonCImpl.getConnectionSettings());

          // Reached only if initialize() passes an id with no case; the AssertionError carries the
          // bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Outlives configuration changes of its activity. Holds the retained lifecycle, which Hilt
   * clears when the activity finishes for good.
   */
  private static final class ActivityRetainedCImpl extends App_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self reference passed to builders and providers so they can name this retained component as
     * their parent.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so every getActivityRetainedLifecycle() on one retained component
     * returns the same lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      // Sets up the provider before anything can call getActivityRetainedLifecycle(), which would
      // otherwise hit a null field.
      initialize(savedStateHandleHolderParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // A new builder each call, so every activity instance built under this retained component
      // gets its own activity component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // First call creates the lifecycle; later calls return that cached one.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id switch as the other providers, with one case; an unknown id throws.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // Takes no arguments; DoubleCheck above it keeps one result per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * No service is injected; the instance only marks the service's place in the tree.
   */
  private static final class ServiceCImpl extends App_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      // The service itself is not kept; only the root reference is stored.
      this.singletonCImpl = singletonCImpl;
    }
  }

  /**
   * Root of the tree. Every @Singleton binding of the di/ modules is a DoubleCheck around a
   * SwitchingProvider, built on first get() and then shared by App and every child component.
   * Plain Context, which most of them take, is the application context, handed through
   * MainModule.provideContext.
   */
  private static final class SingletonCImpl extends App_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Passed to every use case factory and to the multicast command factory, so all of them
     * receive this one module instance.
     */
    private final UseCaseModule useCaseModule;

    /**
     * Self reference given to every SwitchingProvider so a provider can reach sibling providers
     * and context() when it builds its value.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Shared by App, ConnectionErrDialogFragment and NetworkManagerViewModel, all of which get
     * this one instance.
     */
    private Provider<NetworkManager> provideNetworkManagerProvider;

    private Provider<SharedPreferencesManager> provideSharedPreferencesManagerProvider;

    /**
     * Backs all three use case methods, so every settings read and write goes through one
     * repository.
     */
    private Provider<ISharedPrefRepository> bindSharedPrefRepositoryProvider;

    private Provider<DeviceInfoHelper> provideDeviceInfoHelperProvider;

    private Provider<IMulticastManager> provideMulticastManagerProvider;

    private Provider<INSDAdvertiser> provideNSDAdvertiserProvider;

    private Provider<IPManager> provideIPManagerProvider;

    /**
     * Used only by TcpViewModel's data source, through the view model component.
     */
    private Provider<ILogDao> provideLogDaoProvider;

    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        UseCaseModule useCaseModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.useCaseModule = useCaseModuleParam;
      // initialize() only wraps providers; no binding is built here, so the wrapping order does
      // not matter.
      initialize(applicationContextModuleParam, useCaseModuleParam);
    }

    /**
     * Unscoped: MainModule.provideContext returns the application context it is handed.
     */
    private Context context() {
      // Called again for each singleton that takes a Context; each call goes through both
      // factories, and checkNotNullFromProvides throws if the result is null.
      return Preconditions.checkNotNullFromProvides(MainModule.provideContext(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)));
    }

    private GetConnectionSettings getConnectionSettings() {
      // Unscoped: a new GetConnectionSettings per call. The first call anywhere forces the
      // repository, and through it the preferences manager, to be built.
      return UseCaseModule_ProvideGetConnectionSettingsFactory.provideGetConnectionSettings(useCaseModule, bindSharedPrefRepositoryProvider.get());
    }

    private SaveConnectionSettings saveConnectionSettings() {
      // Unscoped like getConnectionSettings(), over the same repository instance.
      return UseCaseModule_ProvideSaveConnectionSettingsFactory.provideSaveConnectionSettings(useCaseModule, bindSharedPrefRepositoryProvider.get());
    }

    private GetServerId getServerId() {
      // Unscoped; MulticastViewModel, NSDViewModel and TcpViewModel each get their own instance
      // over the shared repository.
      return UseCaseModule_ProvideGetServerIdFactory.provideGetServerId(useCaseModule, bindSharedPrefRepositoryProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final UseCaseModule useCaseModuleParam) {
      // DoubleCheck caches the first value from get() and locks so concurrent first calls still
      // build only one; ids here must match the switch cases below.
      this.provideNetworkManagerProvider = DoubleCheck.provider(new SwitchingProvider<NetworkManager>(singletonCImpl, 0));
      this.provideSharedPreferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferencesManager>(singletonCImpl, 1));
      // Id 2 builds the repository, which itself asks for id 1, so the preferences manager exists
      // before the repository finishes building.
      this.bindSharedPrefRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ISharedPrefRepository>(singletonCImpl, 2));
      this.provideDeviceInfoHelperProvider = DoubleCheck.provider(new SwitchingProvider<DeviceInfoHelper>(singletonCImpl, 3));
      this.provideMulticastManagerProvider = DoubleCheck.provider(new SwitchingProvider<IMulticastManager>(singletonCImpl, 4));
      this.provideNSDAdvertiserProvider = DoubleCheck.provider(new SwitchingProvider<INSDAdvertiser>(singletonCImpl, 5));
      this.provideIPManagerProvider = DoubleCheck.provider(new SwitchingProvider<IPManager>(singletonCImpl, 6));
      this.provideLogDaoProvider = DoubleCheck.provider(new SwitchingProvider<ILogDao>(singletonCImpl, 7));
    }

    @Override
    public void injectApp(App app) {
      // Delegates to the helper, which fills App's two fields and returns the same instance.
      injectApp2(app);
    }

    /**
     * No module contributes to this set, so the fragment getContext() fix stays enabled.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call; each one yields a separate retained component over this root.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // A new builder per call; each service gets its own service component.
      return new ServiceCBuilder(singletonCImpl);
    }

    private App injectApp2(App instance) {
      // Field order: NetworkManager first, building it on first call, then GetConnectionSettings,
      // which builds the repository chain if needed.
      App_MembersInjector.injectNetworkManager(instance, provideNetworkManagerProvider.get());
      App_MembersInjector.injectGetConnectionSettings(instance, getConnectionSettings());
      return instance;
    }

    /**
     * Builds root bindings by id; the DoubleCheck around each instance makes sure its get() runs
     * at most once for that binding.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.dranetia.kotdisplay.common.helpers.NetworkManager
          // context() is evaluated anew here, but it hands back the application context.
          return (T) NetworkModule_ProvideNetworkManagerFactory.provideNetworkManager(singletonCImpl.context());

          case 1: // com.dranetia.kotdisplay.data.local.SharedPreferencesManager
          return (T) DatabaseModule_ProvideSharedPreferencesManagerFactory.provideSharedPreferencesManager(singletonCImpl.context());

          case 2: // com.dranetia.kotdisplay.domain.repositories.ISharedPrefRepository
          // Fetches the preferences manager through its cached provider, so the repository and App
          // share that one manager.
          return (T) new SharedPrefRepositoryImpl(singletonCImpl.provideSharedPreferencesManagerProvider.get());

          case 3: // com.dranetia.kotdisplay.common.helpers.DeviceInfoHelper
          return (T) MainModule_ProvideDeviceInfoHelperFactory.provideDeviceInfoHelper(singletonCImpl.context());

          case 4: // com.dranetia.kotdisplay.domain.network.IMulticastManager
          // The only network binding built with no Context.
          return (T) NetworkModule_ProvideMulticastManagerFactory.provideMulticastManager();

          case 5: // com.dranetia.kotdisplay.domain.network.INSDAdvertiser
          return (T) NetworkModule_ProvideNSDAdvertiserFactory.provideNSDAdvertiser(singletonCImpl.context());

          case 6: // com.dranetia.kotdisplay.common.helpers.IPManager
          return (T) NetworkModule_ProvideIPManagerFactory.provideIPManager(singletonCImpl.context());

          case 7: // com.dranetia.kotdisplay.data.local.dao.log.ILogDao
          // Takes no arguments; the cached result is shared by every TcpViewModel's data source.
          return (T) DatabaseModule_ProvideLogDaoFactory.provideLogDao();

          // Reached only when initialize() passes an id outside 0 to 7.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
