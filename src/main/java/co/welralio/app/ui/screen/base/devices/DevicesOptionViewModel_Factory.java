/*
 * Builds DevicesOptionViewModel objects from four Providers: a weak Context reference, the devices
 * repository, the data store controller and the user repository. Nothing is resolved until get.
 * get then asks each provider once and passes the results to newInstance, which calls the
 * constructor, so every get gives a new view model.
 */
package co.welralio.app.ui.screen.base.devices;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.devices.RemoteDevicesRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class DevicesOptionViewModel_Factory implements Factory<DevicesOptionViewModel> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  private final Provider<RemoteDevicesRepository> devicesRepositoryProvider;

  private final Provider<DataStoreController> dataStoreControllerProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  public DevicesOptionViewModel_Factory(Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreControllerProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    this.contextRefProvider = contextRefProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.dataStoreControllerProvider = dataStoreControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DevicesOptionViewModel get() {
    // Arguments keep the constructor's order: context reference, devices repository, data store,
    // user repository. Unlike the fragment view model's factory, no FCM repository is supplied.
    return newInstance(contextRefProvider.get(), devicesRepositoryProvider.get(), dataStoreControllerProvider.get(), userRepositoryProvider.get());
  }

  public static DevicesOptionViewModel_Factory create(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreControllerProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    return new DevicesOptionViewModel_Factory(contextRefProvider, devicesRepositoryProvider, dataStoreControllerProvider, userRepositoryProvider);
  }

  /**
   * Builds the view model straight from values already in hand, and is also the path get uses.
   */
  public static DevicesOptionViewModel newInstance(WeakReference<Context> contextRef,
      RemoteDevicesRepository devicesRepository, DataStoreController dataStoreController,
      RemoteUserRepository userRepository) {
    return new DevicesOptionViewModel(contextRef, devicesRepository, dataStoreController, userRepository);
  }
}
