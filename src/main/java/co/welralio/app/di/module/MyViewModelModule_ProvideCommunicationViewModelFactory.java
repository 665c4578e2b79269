/*
 * Builds a CommunicationViewModel for the graph from five providers: a Context, a
 * RemoteCommunicationRepository, a DataStoreController, a RemoteFcmRepository and a
 * RemoteUserRepository. Construction stores only the providers. get resolves all five in
 * declaration order and forwards them to the static provideCommunicationViewModel. That method
 * delegates to MyViewModelModule.INSTANCE and turns a null result into an exception. The factory
 * holds no built view model, so repeated get calls each reach the module method.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.communication.RemoteCommunicationRepository;
import co.welralio.app.data.repository.fcm.RemoteFcmRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.communication.CommunicationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_ProvideCommunicationViewModelFactory implements Factory<CommunicationViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteCommunicationRepository> remoteCommunicationRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  private final Provider<RemoteFcmRepository> remoteFcmRepositoryProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  /**
   * Parameter order here is what create and any generated caller rely on; it mirrors the field
   * order and the order the values are later passed to the module.
   */
  public MyViewModelModule_ProvideCommunicationViewModelFactory(Provider<Context> contextProvider,
      Provider<RemoteCommunicationRepository> remoteCommunicationRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.remoteCommunicationRepositoryProvider = remoteCommunicationRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.remoteFcmRepositoryProvider = remoteFcmRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CommunicationViewModel get() {
    // The order is context, communication repository, data store controller, FCM repository, user
    // repository; the FCM repository precedes the user repository here, unlike in the devices
    // fragment factory.
    return provideCommunicationViewModel(contextProvider.get(), remoteCommunicationRepositoryProvider.get(), dataStoreProvider.get(), remoteFcmRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static MyViewModelModule_ProvideCommunicationViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<RemoteCommunicationRepository> remoteCommunicationRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    return new MyViewModelModule_ProvideCommunicationViewModelFactory(contextProvider, remoteCommunicationRepositoryProvider, dataStoreProvider, remoteFcmRepositoryProvider, userRepositoryProvider);
  }

  public static CommunicationViewModel provideCommunicationViewModel(Context context,
      RemoteCommunicationRepository communicationRepository, DataStoreController dataStoreController,
      RemoteFcmRepository fcmRepository, RemoteUserRepository userRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // missing CommunicationViewModel fails at injection time rather than later at first use.
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.provideCommunicationViewModel(context, communicationRepository, dataStoreController, fcmRepository, userRepository));
  }
}
