package co.welralio.app;

import co.welralio.app.di.module.AppModule;
import co.welralio.app.di.module.MyViewModelModule;
import co.welralio.app.di.module.NetworkModule;
import co.welralio.app.fcm.MyFirebaseMessagingService_GeneratedInjector;
import co.welralio.app.ui.screen.MainActivity_GeneratedInjector;
import co.welralio.app.ui.screen.SplashScreenActivity_GeneratedInjector;
import co.welralio.app.ui.screen.auth.AuthActivityViewModel_HiltModules;
import co.welralio.app.ui.screen.auth.AuthActivity_GeneratedInjector;
import co.welralio.app.ui.screen.auth.PrimaryInitializeActivity_GeneratedInjector;
import co.welralio.app.ui.screen.base.devices.DeviceOptionsActivity_GeneratedInjector;
import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel_HiltModules;
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel_HiltModules;
import co.welralio.app.ui.screen.base.devices.live.Act_LiveLocation_GeneratedInjector;
import co.welralio.app.ui.screen.base.devices.live.LiveLocationViewModel_HiltModules;
import co.welralio.app.ui.screen.base.history.HistoryScreenViewModel_HiltModules;
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode_HiltModules;
import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel_HiltModules;
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel_HiltModules;
import co.welralio.app.ui.screen.communication.CommunicationViewModel_HiltModules;
import co.welralio.app.ui.screen.map.MapActivityViewModel_HiltModules;
import co.welralio.app.ui.screen.map.MapActivity_GeneratedInjector;
import co.welralio.app.ui.screen.operations.audits.AuditsViewModel_HiltModules;
import co.welralio.app.ui.screen.operations.commands.CommandsViewModel_HiltModules;
import co.welralio.app.ui.screen.operations.sessions.SessionsViewModel_HiltModules;
import co.welralio.app.ui.screen.operations.wallet.WalletViewModel_HiltModules;
import co.welralio.app.ui.screen.reports.ReportsViewModel_HiltModules;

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

import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import javax.inject.Singleton;

/**
 * Component tree for the app. SingletonC is the root, and ActivityRetainedC and ServiceC are its
 * children. ActivityRetainedC is the parent of ActivityC and ViewModelC, and ActivityC is the
 * parent of FragmentC and ViewC. FragmentC is the parent of ViewWithFragmentC. A child can be
 * created only through the builder module that its parent installs.
 */
public final class MyApplication_HiltComponents {
  private MyApplication_HiltComponents() {
  }

  /**
   * Naming the subcomponent here makes it a child of whichever component installs this module,
   * which is SingletonC.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Exposes the generated builder under the Hilt builder type. Without this binding, the
     * retained-component entry point on SingletonC has nothing to return.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(MyApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so a ServiceC sees every singleton binding.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(MyApplication_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so a ViewModelC sees retained-scope bindings such as
   * SavedStateHandle support.
   */
  @Module(
      subcomponents = MyApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(MyApplication_HiltComponents.ViewModelC.Builder builder);
  }

  @Module(
      subcomponents = MyApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(MyApplication_HiltComponents.ActivityC.Builder builder);
  }

  @Module(
      subcomponents = MyApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(MyApplication_HiltComponents.FragmentC.Builder builder);
  }

  @Module(
      subcomponents = MyApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(MyApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Module(
      subcomponents = MyApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(MyApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Only view model KeyModules sit here, and their BindsModules sit in ViewModelC. Adding a view
   * model needs an entry in both lists. The keys live at this level so ActivityC and FragmentC,
   * both descendants, can reach them before any ViewModelC exists.
   */
  @Subcomponent(
      modules = {
          AuditsViewModel_HiltModules.KeyModule.class,
          AuthActivityViewModel_HiltModules.KeyModule.class,
          CommandsViewModel_HiltModules.KeyModule.class,
          CommunicationViewModel_HiltModules.KeyModule.class,
          DevicesFragmentViewModel_HiltModules.KeyModule.class,
          DevicesOptionViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HistoryScreenViewModel_HiltModules.KeyModule.class,
          LiveLocationViewModel_HiltModules.KeyModule.class,
          MapActivityViewModel_HiltModules.KeyModule.class,
          MonitorScreenViewMode_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ProfileFragmentViewModel_HiltModules.KeyModule.class,
          ReportsViewModel_HiltModules.KeyModule.class,
          SessionsViewModel_HiltModules.KeyModule.class,
          UserActivityViewModel_HiltModules.KeyModule.class,
          WalletViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      ActivityRetainedComponent,
      GeneratedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    // Bound by ActivityRetainedCBuilderModule. Hilt code asks for ActivityRetainedComponentBuilder
    // and never for this type.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements MyFirebaseMessagingService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          AuditsViewModel_HiltModules.BindsModule.class,
          AuthActivityViewModel_HiltModules.BindsModule.class,
          CommandsViewModel_HiltModules.BindsModule.class,
          CommunicationViewModel_HiltModules.BindsModule.class,
          DevicesFragmentViewModel_HiltModules.BindsModule.class,
          DevicesOptionViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryScreenViewModel_HiltModules.BindsModule.class,
          LiveLocationViewModel_HiltModules.BindsModule.class,
          MapActivityViewModel_HiltModules.BindsModule.class,
          MonitorScreenViewMode_HiltModules.BindsModule.class,
          MyViewModelModule.class,
          ProfileFragmentViewModel_HiltModules.BindsModule.class,
          ReportsViewModel_HiltModules.BindsModule.class,
          SessionsViewModel_HiltModules.BindsModule.class,
          UserActivityViewModel_HiltModules.BindsModule.class,
          WalletViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      ViewModelComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Implements one injector per activity listed. An activity that is injected by Hilt but missing
   * from this list has no members-injection method.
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
  public abstract static class ActivityC implements DefaultViewModelFactories.ActivityEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      ActivityComponent,
      GeneratedComponent,
      MainActivity_GeneratedInjector,
      SplashScreenActivity_GeneratedInjector,
      AuthActivity_GeneratedInjector,
      PrimaryInitializeActivity_GeneratedInjector,
      DeviceOptionsActivity_GeneratedInjector,
      Act_LiveLocation_GeneratedInjector,
      MapActivity_GeneratedInjector {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * No fragment injectors are listed, so this component only supplies default view model factories
   * and the child builder for views inside fragments.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentC implements ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC. Views built here see activity bindings but no fragment bindings.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      MyApplication_GeneratedInjector {
  }
}
