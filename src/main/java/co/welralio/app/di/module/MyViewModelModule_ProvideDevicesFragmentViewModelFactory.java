/*
 * Creates a DevicesFragmentViewModel for the graph from five providers: a Context, a
 * RemoteDevicesRepository, a DataStoreController, a RemoteUserRepository and a
 * RemoteFcmRepository. get resolves all five and passes them to the static
 * provideDevicesFragmentViewModel. That method calls MyViewModelModule.INSTANCE and rejects a null
 * result. No result is cached, so each get call goes back to the module and to every provider.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.devices.RemoteDevicesRepository;
import co.welralio.app.data.repository.fcm.RemoteFcmRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_ProvideDevicesFragmentViewModelFactory implements Factory<DevicesFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteDevicesRepository> devicesRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<RemoteFcmRepository> remoteFcmRepositoryProvider;

  /**
   * Constructor parameters follow the same order as the fields and as the values later passed to
   * the module; create forwards its arguments unchanged in this order.
   */
  public MyViewModelModule_ProvideDevicesFragmentViewModelFactory(Provider<Context> contextProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteFcmRepositoryProvider = remoteFcmRepositoryProvider;
  }

  @Override
  public DevicesFragmentViewModel get() {
    // Resolution order is context, devices repository, data store controller, user repository, FCM
    // repository; here the FCM repository comes last, which differs from the communication factory
    // and must match this module method's signature.
    return provideDevicesFragmentViewModel(contextProvider.get(), devicesRepositoryProvider.get(), dataStoreProvider.get(), userRepositoryProvider.get(), remoteFcmRepositoryProvider.get());
  }

  public static MyViewModelModule_ProvideDevicesFragmentViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider) {
    return new MyViewModelModule_ProvideDevicesFragmentViewModelFactory(contextProvider, devicesRepositoryProvider, dataStoreProvider, userRepositoryProvider, remoteFcmRepositoryProvider);
  }

  public static DevicesFragmentViewModel provideDevicesFragmentViewModel(Context context,
      RemoteDevicesRepository devicesRepository, DataStoreController dataStoreController,
      RemoteUserRepository userRepository, RemoteFcmRepository fcmRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // the fragment never receives a null view model from this factory.
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.provideDevicesFragmentViewModel(context, devicesRepository, dataStoreController, userRepository, fcmRepository));
  }
}
