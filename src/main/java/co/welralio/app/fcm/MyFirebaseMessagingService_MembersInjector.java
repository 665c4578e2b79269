/*
 * Fills the dataStoreController and remoteFcmRepository fields of an existing
 * MyFirebaseMessagingService, using one Provider for each field. create and the constructor only
 * store the providers and resolve nothing. injectMembers asks each provider for a value and passes
 * it to a static setter that assigns the field directly, so both fields must be reachable from
 * this package. Callers that already hold the values can call the static setters on their own.
 */
package co.welralio.app.fcm;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.fcm.RemoteFcmRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<DataStoreController> dataStoreControllerProvider;

  private final Provider<RemoteFcmRepository> remoteFcmRepositoryProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<DataStoreController> dataStoreControllerProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider) {
    this.dataStoreControllerProvider = dataStoreControllerProvider;
    this.remoteFcmRepositoryProvider = remoteFcmRepositoryProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<DataStoreController> dataStoreControllerProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider) {
    return new MyFirebaseMessagingService_MembersInjector(dataStoreControllerProvider, remoteFcmRepositoryProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The data store is assigned before the FCM repository, and each call to injectMembers asks
    // both providers again and overwrites whatever the fields held.
    injectDataStoreController(instance, dataStoreControllerProvider.get());
    injectRemoteFcmRepository(instance, remoteFcmRepositoryProvider.get());
  }

  public static void injectDataStoreController(MyFirebaseMessagingService instance,
      DataStoreController dataStoreController) {
    instance.dataStoreController = dataStoreController;
  }

  public static void injectRemoteFcmRepository(MyFirebaseMessagingService instance,
      RemoteFcmRepository remoteFcmRepository) {
    instance.remoteFcmRepository = remoteFcmRepository;
  }
}
