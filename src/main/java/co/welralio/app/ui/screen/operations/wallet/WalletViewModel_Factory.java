/*
 * Builds WalletViewModel instances for Dagger from three providers: a context reference, a user
 * repository and a data store. Callers obtain a factory through create, and each get call then
 * asks every provider for a value and passes the values to the view model constructor. Whether
 * repeated calls share dependencies is decided by each provider's own scoping, not here.
 * newInstance is the plain constructor path that get uses, and it can also be called without
 * providers.
 */
package co.welralio.app.ui.screen.operations.wallet;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.user.RemoteUserRepository;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class WalletViewModel_Factory implements Factory<WalletViewModel> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  public WalletViewModel_Factory(Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    this.contextRefProvider = contextRefProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public WalletViewModel get() {
    // Values are fetched in constructor order: context reference, user repository, then data
    // store.
    return newInstance(contextRefProvider.get(), userRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static WalletViewModel_Factory create(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    return new WalletViewModel_Factory(contextRefProvider, userRepositoryProvider, dataStoreProvider);
  }

  public static WalletViewModel newInstance(WeakReference<Context> contextRef,
      RemoteUserRepository userRepository, DataStoreController dataStore) {
    return new WalletViewModel(contextRef, userRepository, dataStore);
  }
}
