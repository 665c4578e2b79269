/*
 * Builds AuthActivityViewModel objects from three Providers: a weak Context reference, the remote
 * user repository and the data store controller. create and the constructor only store the
 * providers. Each get resolves all three and passes them to newInstance, which calls the
 * constructor, so every get returns a new view model.
 */
package co.welralio.app.ui.screen.auth;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.user.RemoteUserRepository;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class AuthActivityViewModel_Factory implements Factory<AuthActivityViewModel> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  private final Provider<RemoteUserRepository> remoteUserRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  public AuthActivityViewModel_Factory(Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteUserRepository> remoteUserRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    this.contextRefProvider = contextRefProvider;
    this.remoteUserRepositoryProvider = remoteUserRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AuthActivityViewModel get() {
    // The argument order here must match newInstance and the view model constructor: context
    // reference, then user repository, then data store.
    return newInstance(contextRefProvider.get(), remoteUserRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static AuthActivityViewModel_Factory create(Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteUserRepository> remoteUserRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    return new AuthActivityViewModel_Factory(contextRefProvider, remoteUserRepositoryProvider, dataStoreProvider);
  }

  /**
   * Lets callers that already hold the three values build a view model without going through any
   * providers.
   */
  public static AuthActivityViewModel newInstance(WeakReference<Context> contextRef,
      RemoteUserRepository remoteUserRepository, DataStoreController dataStore) {
    return new AuthActivityViewModel(contextRef, remoteUserRepository, dataStore);
  }
}
