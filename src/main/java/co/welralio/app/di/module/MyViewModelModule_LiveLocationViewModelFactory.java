/*
 * Builds a LiveLocationViewModel on demand for the dependency graph. The four providers stay
 * unresolved until get runs. get then pulls a Context, a RemoteDevicesRepository, a
 * DataStoreController and a RemoteUserRepository, and passes them in that order to the static
 * liveLocationViewModel. That method calls the shared MyViewModelModule.INSTANCE and rejects a
 * null result. Nothing is cached here, so every get call goes back to the module, and whether
 * dependencies are shared depends on the providers' own scoping.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.devices.RemoteDevicesRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.base.devices.live.LiveLocationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_LiveLocationViewModelFactory implements Factory<LiveLocationViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteDevicesRepository> devicesRepositoryProvider;

  private final Provider<DataStoreController> dataStoreControllerProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  public MyViewModelModule_LiveLocationViewModelFactory(
      Provider<Context> contextProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreControllerProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.dataStoreControllerProvider = dataStoreControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LiveLocationViewModel get() {
    // Providers are resolved left to right, and their positions must match the module method's
    // parameters: context, devices repository, data store controller, user repository.
    return liveLocationViewModel(contextProvider.get(), devicesRepositoryProvider.get(), dataStoreControllerProvider.get(), userRepositoryProvider.get());
  }

  public static MyViewModelModule_LiveLocationViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreControllerProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    return new MyViewModelModule_LiveLocationViewModelFactory(contextProvider, devicesRepositoryProvider, dataStoreControllerProvider, userRepositoryProvider);
  }

  public static LiveLocationViewModel liveLocationViewModel(Context context,
      RemoteDevicesRepository devicesRepository, DataStoreController dataStoreController,
      RemoteUserRepository userRepository) {
    // Throws NullPointerException when the module returns null, instead of letting a null view
    // model reach the caller.
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.liveLocationViewModel(context, devicesRepository, dataStoreController, userRepository));
  }
}
