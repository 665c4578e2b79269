/*
 * Creates a MapActivityViewModel whenever the graph asks for one. It holds providers for a
 * Context, a RemoteDevicesRepository, a DataStoreController and a RemoteUserRepository. get
 * resolves all four and forwards them to the static mapActivityViewModel, which delegates to
 * MyViewModelModule.INSTANCE and enforces a non-null result. The factory keeps no instance, so
 * each get call produces whatever the module method returns at that moment.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.devices.RemoteDevicesRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.map.MapActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_MapActivityViewModelFactory implements Factory<MapActivityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteDevicesRepository> devicesRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  public MyViewModelModule_MapActivityViewModelFactory(Provider<Context> contextProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MapActivityViewModel get() {
    // The field dataStoreProvider feeds the dataStoreController parameter; the order context,
    // devices, data store, user must stay aligned with the module signature.
    return mapActivityViewModel(contextProvider.get(), devicesRepositoryProvider.get(), dataStoreProvider.get(), userRepositoryProvider.get());
  }

  public static MyViewModelModule_MapActivityViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    return new MyViewModelModule_MapActivityViewModelFactory(contextProvider, devicesRepositoryProvider, dataStoreProvider, userRepositoryProvider);
  }

  public static MapActivityViewModel mapActivityViewModel(Context context,
      RemoteDevicesRepository devicesRepository, DataStoreController dataStoreController,
      RemoteUserRepository userRepository) {
    // A null from the module method becomes a NullPointerException here rather than a null
    // AuditsViewModel-style leak into callers.
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.mapActivityViewModel(context, devicesRepository, dataStoreController, userRepository));
  }
}
