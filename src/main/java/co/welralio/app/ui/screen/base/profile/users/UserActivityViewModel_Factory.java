/*
 * Builds UserActivityViewModel instances. Four providers are stored at construction. Each get call
 * pulls the context reference, data store, user repository and saved state handle in that order
 * and passes them through newInstance. Nothing is cached, so every get yields a new view model
 * holding whatever the providers return.
 */
package co.welralio.app.ui.screen.base.profile.users;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.user.RemoteUserRepository;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class UserActivityViewModel_Factory implements Factory<UserActivityViewModel> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  /**
   * The SavedStateHandle is fetched on every get, so each view model receives what this provider
   * returns at that moment rather than a handle captured when the factory was created.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public UserActivityViewModel_Factory(Provider<WeakReference<Context>> contextRefProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextRefProvider = contextRefProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UserActivityViewModel get() {
    return newInstance(contextRefProvider.get(), dataStoreProvider.get(), userRepositoryProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static counterpart of the constructor with no checks. A null provider only fails later, inside
   * get.
   */
  public static UserActivityViewModel_Factory create(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UserActivityViewModel_Factory(contextRefProvider, dataStoreProvider, userRepositoryProvider, savedStateHandleProvider);
  }

  public static UserActivityViewModel newInstance(WeakReference<Context> contextRef,
      DataStoreController dataStore, RemoteUserRepository userRepository,
      SavedStateHandle savedStateHandle) {
    return new UserActivityViewModel(contextRef, dataStore, userRepository, savedStateHandle);
  }
}
