/*
 * Supplies a MonitorScreenViewMode to the Dagger graph by holding six providers, resolving each
 * one when get() is called and handing the resulting context, repositories and data-store
 * controller to MyViewModelModule.INSTANCE.provideMonitorFragmentViewModel. The static create
 * method builds the factory from the same providers. The static provideMonitorFragmentViewModel
 * lets a caller that already holds the dependencies skip the providers. Both paths end in that
 * static method, so a null result from the module is rejected in one place.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.devices.RemoteDevicesRepository;
import co.welralio.app.data.repository.fcm.RemoteFcmRepository;
import co.welralio.app.data.repository.map.RemoteMapRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_ProvideMonitorFragmentViewModelFactory implements Factory<MonitorScreenViewMode> {
  /**
   * Providers are stored unresolved and nothing is fetched until get() runs, so building the
   * factory does not trigger creation of the repositories.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RemoteDevicesRepository> remoteDevicesRepositoryProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<RemoteMapRepository> remoteMapRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  private final Provider<RemoteFcmRepository> repoFcmRepositoryProvider;

  public MyViewModelModule_ProvideMonitorFragmentViewModelFactory(
      Provider<Context> contextProvider,
      Provider<RemoteDevicesRepository> remoteDevicesRepositoryProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteMapRepository> remoteMapRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteFcmRepository> repoFcmRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.remoteDevicesRepositoryProvider = remoteDevicesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteMapRepositoryProvider = remoteMapRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.repoFcmRepositoryProvider = repoFcmRepositoryProvider;
  }

  /**
   * Each call fetches all six dependencies from their providers in argument order, left to right;
   * whether the same instances come back depends on each provider's own scoping.
   */
  @Override
  public MonitorScreenViewMode get() {
    return provideMonitorFragmentViewModel(contextProvider.get(), remoteDevicesRepositoryProvider.get(), userRepositoryProvider.get(), remoteMapRepositoryProvider.get(), dataStoreProvider.get(), repoFcmRepositoryProvider.get());
  }

  public static MyViewModelModule_ProvideMonitorFragmentViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<RemoteDevicesRepository> remoteDevicesRepositoryProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteMapRepository> remoteMapRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteFcmRepository> repoFcmRepositoryProvider) {
    return new MyViewModelModule_ProvideMonitorFragmentViewModelFactory(contextProvider, remoteDevicesRepositoryProvider, userRepositoryProvider, remoteMapRepositoryProvider, dataStoreProvider, repoFcmRepositoryProvider);
  }

  /**
   * Passes the arguments straight to the module and wraps the result in checkNotNullFromProvides,
   * which throws a NullPointerException instead of returning null if the module method yields
   * null.
   */
  public static MonitorScreenViewMode provideMonitorFragmentViewModel(Context context,
      RemoteDevicesRepository remoteDevicesRepository, RemoteUserRepository userRepository,
      RemoteMapRepository remoteMapRepository, DataStoreController dataStoreController,
      RemoteFcmRepository remoteFcmRepository) {
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.provideMonitorFragmentViewModel(context, remoteDevicesRepository, userRepository, remoteMapRepository, dataStoreController, remoteFcmRepository));
  }
}
