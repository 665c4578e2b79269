/*
 * Builds HistoryScreenViewModel instances for Dagger from five providers: a weak Context
 * reference, a user repository, a history repository, a devices repository and a
 * DataStoreController. The constructor and create() only store the providers, and nothing is
 * resolved until get(). get() reads each provider once and forwards the values to newInstance,
 * which passes them to the view model constructor in the same order. Each get() call yields a new
 * view model.
 */
package co.welralio.app.ui.screen.base.history;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.devices.RemoteDevicesRepository;
import co.welralio.app.data.repository.history.RemoteHistoryRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class HistoryScreenViewModel_Factory implements Factory<HistoryScreenViewModel> {
  /**
   * A weak reference lets the referenced Context be garbage-collected, so the view model may later
   * see null from WeakReference.get().
   */
  private final Provider<WeakReference<Context>> contextRefProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<RemoteHistoryRepository> remoteHistoryRepositoryProvider;

  private final Provider<RemoteDevicesRepository> remoteDevicesRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  public HistoryScreenViewModel_Factory(Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteHistoryRepository> remoteHistoryRepositoryProvider,
      Provider<RemoteDevicesRepository> remoteDevicesRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    this.contextRefProvider = contextRefProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteHistoryRepositoryProvider = remoteHistoryRepositoryProvider;
    this.remoteDevicesRepositoryProvider = remoteDevicesRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public HistoryScreenViewModel get() {
    // The arguments follow the constructor's parameter order. All five types are distinct, so a
    // reordering fails to compile rather than miswiring at runtime. No provider value is cached
    // between calls.
    return newInstance(contextRefProvider.get(), userRepositoryProvider.get(), remoteHistoryRepositoryProvider.get(), remoteDevicesRepositoryProvider.get(), dataStoreProvider.get());
  }

  /**
   * Static creation point that simply wraps the given providers in a new factory.
   */
  public static HistoryScreenViewModel_Factory create(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteHistoryRepository> remoteHistoryRepositoryProvider,
      Provider<RemoteDevicesRepository> remoteDevicesRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    return new HistoryScreenViewModel_Factory(contextRefProvider, userRepositoryProvider, remoteHistoryRepositoryProvider, remoteDevicesRepositoryProvider, dataStoreProvider);
  }

  /**
   * Lets callers that already hold the five dependencies construct the view model without
   * providers.
   */
  public static HistoryScreenViewModel newInstance(WeakReference<Context> contextRef,
      RemoteUserRepository userRepository, RemoteHistoryRepository remoteHistoryRepository,
      RemoteDevicesRepository remoteDevicesRepository, DataStoreController dataStore) {
    return new HistoryScreenViewModel(contextRef, userRepository, remoteHistoryRepository, remoteDevicesRepository, dataStore);
  }
}
