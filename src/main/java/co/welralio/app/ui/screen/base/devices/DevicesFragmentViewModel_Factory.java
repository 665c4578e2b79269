/*
 * Builds DevicesFragmentViewModel objects from five Providers: a weak Context reference, the
 * devices repository, the data store controller, the FCM repository and the user repository.
 * create and the constructor only store the providers. get resolves every provider on each call
 * and forwards the values to newInstance, which runs the view model constructor, so each get
 * yields a separate view model. Any singleton sharing depends on how each provider itself is
 * bound.
 */
package co.welralio.app.ui.screen.base.devices;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.devices.RemoteDevicesRepository;
import co.welralio.app.data.repository.fcm.RemoteFcmRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class DevicesFragmentViewModel_Factory implements Factory<DevicesFragmentViewModel> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  private final Provider<RemoteDevicesRepository> devicesRepositoryProvider;

  private final Provider<DataStoreController> dataStoreControllerProvider;

  private final Provider<RemoteFcmRepository> remoteFcmRepositoryProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  public DevicesFragmentViewModel_Factory(Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreControllerProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    this.contextRefProvider = contextRefProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.dataStoreControllerProvider = dataStoreControllerProvider;
    this.remoteFcmRepositoryProvider = remoteFcmRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DevicesFragmentViewModel get() {
    // The values are fetched left to right and must stay in the constructor's parameter order.
    // Swapping the two repository arguments of different types would not compile, but the types
    // here are all distinct, so the compiler guards the order.
    return newInstance(contextRefProvider.get(), devicesRepositoryProvider.get(), dataStoreControllerProvider.get(), remoteFcmRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static DevicesFragmentViewModel_Factory create(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreControllerProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    return new DevicesFragmentViewModel_Factory(contextRefProvider, devicesRepositoryProvider, dataStoreControllerProvider, remoteFcmRepositoryProvider, userRepositoryProvider);
  }

  /**
   * A static path for building the view model directly from ready values, with no providers
   * involved. get uses the same path.
   */
  public static DevicesFragmentViewModel newInstance(WeakReference<Context> contextRef,
      RemoteDevicesRepository devicesRepository, DataStoreController dataStoreController,
      RemoteFcmRepository remoteFcmRepository, RemoteUserRepository userRepository) {
    return new DevicesFragmentViewModel(contextRef, devicesRepository, dataStoreController, remoteFcmRepository, userRepository);
  }
}
