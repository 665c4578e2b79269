/*
 * Supplies a DevicesOptionViewModel to the graph from four providers: a Context, a
 * RemoteDevicesRepository, a DataStoreController and a RemoteUserRepository. get resolves them and
 * passes them to the static provideDevicesOptionViewModel, which delegates to
 * MyViewModelModule.INSTANCE and refuses a null result. The factory stores only providers, so
 * whether repositories are shared between view models depends on how those providers are scoped.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.devices.RemoteDevicesRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_ProvideDevicesOptionViewModelFactory implements Factory<DevicesOptionViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteDevicesRepository> devicesRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  public MyViewModelModule_ProvideDevicesOptionViewModelFactory(Provider<Context> contextProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DevicesOptionViewModel get() {
    // Values are passed as context, devices repository, data store controller, user repository,
    // and each provider is consulted again on every get call.
    return provideDevicesOptionViewModel(contextProvider.get(), devicesRepositoryProvider.get(), dataStoreProvider.get(), userRepositoryProvider.get());
  }

  public static MyViewModelModule_ProvideDevicesOptionViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    return new MyViewModelModule_ProvideDevicesOptionViewModelFactory(contextProvider, devicesRepositoryProvider, dataStoreProvider, userRepositoryProvider);
  }

  public static DevicesOptionViewModel provideDevicesOptionViewModel(Context context,
      RemoteDevicesRepository devicesRepository, DataStoreController dataStoreController,
      RemoteUserRepository userRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method yields null,
    // turning a misconfigured module into an immediate injection failure.
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.provideDevicesOptionViewModel(context, devicesRepository, dataStoreController, userRepository));
  }
}
