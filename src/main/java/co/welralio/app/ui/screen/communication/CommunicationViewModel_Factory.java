/*
 * Builds CommunicationViewModel instances. The factory holds five providers. Each get call pulls
 * the context reference, communication repository, data store, FCM repository and user repository
 * in that order and passes them to newInstance. Nothing is cached, so every get produces a new
 * view model from whatever the providers currently return.
 */
package co.welralio.app.ui.screen.communication;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.communication.RemoteCommunicationRepository;
import co.welralio.app.data.repository.fcm.RemoteFcmRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class CommunicationViewModel_Factory implements Factory<CommunicationViewModel> {
  /**
   * Supplies the context wrapped in a WeakReference, and the view model receives the reference
   * itself; a weak reference alone does not keep the context from being collected.
   */
  private final Provider<WeakReference<Context>> contextRefProvider;

  private final Provider<RemoteCommunicationRepository> remoteCommunicationRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  private final Provider<RemoteFcmRepository> remoteFcmRepositoryProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  public CommunicationViewModel_Factory(Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteCommunicationRepository> remoteCommunicationRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    this.contextRefProvider = contextRefProvider;
    this.remoteCommunicationRepositoryProvider = remoteCommunicationRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.remoteFcmRepositoryProvider = remoteFcmRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public CommunicationViewModel get() {
    // The order here differs from the profile factory: the communication repository comes before
    // the data store, matching this view model's constructor. A provider that throws stops
    // construction before the providers after it are called.
    return newInstance(contextRefProvider.get(), remoteCommunicationRepositoryProvider.get(), dataStoreProvider.get(), remoteFcmRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with no null checks. A null provider surfaces only when
   * get dereferences it.
   */
  public static CommunicationViewModel_Factory create(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteCommunicationRepository> remoteCommunicationRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    return new CommunicationViewModel_Factory(contextRefProvider, remoteCommunicationRepositoryProvider, dataStoreProvider, remoteFcmRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Shared by get and callable directly with ready values. It only calls the constructor, so any
   * checks on the arguments happen inside CommunicationViewModel.
   */
  public static CommunicationViewModel newInstance(WeakReference<Context> contextRef,
      RemoteCommunicationRepository remoteCommunicationRepository, DataStoreController dataStore,
      RemoteFcmRepository remoteFcmRepository, RemoteUserRepository userRepository) {
    return new CommunicationViewModel(contextRef, remoteCommunicationRepository, dataStore, remoteFcmRepository, userRepository);
  }
}
