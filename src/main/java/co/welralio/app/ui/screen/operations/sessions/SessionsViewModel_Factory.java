/*
 * Builds SessionsViewModel instances from two providers, the user repository and the data store.
 * It takes no Context, unlike the other screens' factories. Both providers are stored once and
 * queried again on every get().
 */
package co.welralio.app.ui.screen.operations.sessions;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.user.RemoteUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionsViewModel_Factory implements Factory<SessionsViewModel> {
  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  public SessionsViewModel_Factory(Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public SessionsViewModel get() {
    // The user repository is read before the data store, matching the constructor's parameter
    // order.
    return newInstance(userRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static SessionsViewModel_Factory create(
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    return new SessionsViewModel_Factory(userRepositoryProvider, dataStoreProvider);
  }

  /**
   * Lets tests or other callers build the view model from plain values; get() delegates here too.
   */
  public static SessionsViewModel newInstance(RemoteUserRepository userRepository,
      DataStoreController dataStore) {
    return new SessionsViewModel(userRepository, dataStore);
  }
}
