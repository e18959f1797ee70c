/*
 * Describes the app's dependency-injection component tree using Dagger and Hilt declarations.
 * SingletonC is the root and holds the app-wide modules, with ActivityRetainedC and ServiceC below
 * it. ActivityRetainedC in turn parents ActivityC and ViewModelC, ActivityC parents FragmentC and
 * ViewC, and FragmentC parents ViewWithFragmentC. A parent reaches its child through a builder
 * module: the module's subcomponents attribute attaches the child, and its @Binds method exposes
 * the child's Builder under Hilt's generic builder type. The injector interfaces a component
 * implements decide which activities, fragments, services or the application get field injection
 * at that level.
 */
package com.braralix.rcleaner.app;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.braralix.rcleaner.di.ApiModule;
import com.braralix.rcleaner.di.FirebaseModule;
import com.braralix.rcleaner.di.HelperModule;
import com.braralix.rcleaner.di.NetworkModule;
import com.braralix.rcleaner.di.PreferencesModule;
import com.braralix.rcleaner.di.RepositoryModule;
import com.braralix.rcleaner.di.workers.WorkerModule;
import com.braralix.rcleaner.native_ad.NativeAdViewModel_HiltModules;
import com.braralix.rcleaner.notification.firebase.FirebaseConfigViewModel_HiltModules;
import com.braralix.rcleaner.notification.firebase.RemoteConfigSchedulerService_GeneratedInjector;
import com.braralix.rcleaner.ui.main_activity.MainActivityViewModel_HiltModules;
import com.braralix.rcleaner.ui.main_activity.MainActivity_GeneratedInjector;
import com.braralix.rcleaner.ui.memory.MemoryUsageFragment_GeneratedInjector;
import com.braralix.rcleaner.ui.memory.MemoryUsageViewModel_HiltModules;
import com.braralix.rcleaner.ui.policy.PolicyFragment_GeneratedInjector;
import com.braralix.rcleaner.ui.policy.PolicyViewModel_HiltModules;
import com.braralix.rcleaner.ui.splash.SplashFragment_GeneratedInjector;
import com.braralix.rcleaner.ui.splash.SplashViewModel_HiltModules;
import com.braralix.rcleaner.ui.splash_activity.SplashActivity_GeneratedInjector;
import com.braralix.rcleaner.ui.system.SystemUsageFragment_GeneratedInjector;
import com.braralix.rcleaner.ui.system.SystemUsageViewModel_HiltModules;
import com.braralix.rcleaner.ui.temperature.TemperatureFragment_GeneratedInjector;
import com.braralix.rcleaner.ui.temperature.TemperatureViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class RCleanerApp_HiltComponents {
  /**
   * The private constructor keeps this class from being instantiated; it serves only as an
   * enclosing namespace for the nested components and modules.
   */
  private RCleanerApp_HiltComponents() {
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Bound to ViewWithFragmentComponentBuilder in ViewWithFragmentCBuilderModule, which is how
     * FragmentC's builder entry point obtains it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component created from ActivityC. It implements the injector interfaces of the
   * five fragments listed, so those fragments are injected here, and it installs
   * ViewWithFragmentCBuilderModule so that views inside a fragment get their own child component.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements MemoryUsageFragment_GeneratedInjector, PolicyFragment_GeneratedInjector, SplashFragment_GeneratedInjector, SystemUsageFragment_GeneratedInjector, TemperatureFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    // Exposed as FragmentComponentBuilder by FragmentCBuilderModule, which ActivityC installs.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Per-ViewModel component created from ActivityRetainedC. Each BindsModule listed here supplies
   * one ViewModel type's binding, and HiltViewModelFactory reads these through
   * ViewModelFactoriesEntryPoint. Each of the eight ViewModel types listed here also has its
   * KeyModule on ActivityRetainedC, so the two lists are kept paired.
   */
  @Subcomponent(
      modules = {
          FirebaseConfigViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MemoryUsageViewModel_HiltModules.BindsModule.class,
          NativeAdViewModel_HiltModules.BindsModule.class,
          PolicyViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          SystemUsageViewModel_HiltModules.BindsModule.class,
          TemperatureViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    // Exposed as ViewModelComponentBuilder by ViewModelCBuilderModule on ActivityRetainedC, so a
    // fresh ViewModelC can be built for each ViewModel.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Activity-level component created from ActivityRetainedC. It injects MainActivity and
   * SplashActivity, and through FragmentCBuilderModule and ViewCBuilderModule it parents the
   * fragment and view components. Its default ViewModel factory modules and entry points let
   * activities and the fragments beneath them obtain Hilt's ViewModel factory.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements MainActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    // Exposed as ActivityComponentBuilder by ActivityCBuilderModule on ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Component with Hilt's activity-retained lifetime. It parents both ActivityC and ViewModelC as
   * siblings, so ViewModels never see activity-scoped bindings. Its KeyModule entries register
   * which ViewModel types exist, matching the BindsModule entries on ViewModelC.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          FirebaseConfigViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MemoryUsageViewModel_HiltModules.KeyModule.class,
          NativeAdViewModel_HiltModules.KeyModule.class,
          PolicyViewModel_HiltModules.KeyModule.class,
          ViewModelCBuilderModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          SystemUsageViewModel_HiltModules.KeyModule.class,
          TemperatureViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // Exposed as ActivityRetainedComponentBuilder by ActivityRetainedCBuilderModule on SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service component and a direct child of SingletonC; it injects only
   * RemoteConfigSchedulerService, the one service injector it implements.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements RemoteConfigSchedulerService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    /**
     * Exposed as ServiceComponentBuilder by ServiceCBuilderModule on SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApiModule.class,
          ApplicationContextModule.class,
          FirebaseModule.class,
          HelperModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NetworkModule.class,
          PreferencesModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RepositoryModule.class,
          WorkerModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements RCleanerApp_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Installed by FragmentC, so ViewWithFragmentC is a child of FragmentC.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Installed by ActivityC, making FragmentC its child.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Also installed by ActivityC, so ViewC skips the fragment level.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Installed by ActivityRetainedC rather than ActivityC, so ViewModelC is a sibling of the
     * activity component.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Installed by ActivityRetainedC.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Installed by SingletonC, starting the activity branch.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Installed by SingletonC, starting the service branch.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
