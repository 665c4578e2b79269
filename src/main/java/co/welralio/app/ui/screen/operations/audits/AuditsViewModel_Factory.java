/*
 * Creates AuditsViewModel instances from three providers: a weak Context reference, the user
 * repository and the data store. Each value is handed to the constructor in that order. Every
 * get() queries all three providers anew, so sharing follows their scoping.
 */
package co.welralio.app.ui.screen.operations.audits;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.user.RemoteUserRepository;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class AuditsViewModel_Factory implements Factory<AuditsViewModel> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  public AuditsViewModel_Factory(Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    this.contextRefProvider = contextRefProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AuditsViewModel get() {
    // The three argument types are all distinct, so a wrong provider order would fail to compile
    // rather than silently swap values.
    return newInstance(contextRefProvider.get(), userRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static AuditsViewModel_Factory create(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    return new AuditsViewModel_Factory(contextRefProvider, userRepositoryProvider, dataStoreProvider);
  }

  /**
   * Direct construction path that get() reuses; a caller holding plain values can skip the
   * providers.
   */
  public static AuditsViewModel newInstance(WeakReference<Context> contextRef,
      RemoteUserRepository userRepository, DataStoreController dataStore) {
    return new AuditsViewModel(contextRef, userRepository, dataStore);
  }
}
