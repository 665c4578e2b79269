/*
 * Supplies CommandsViewModel instances by reading a weak Context reference, the user repository
 * and the data store from their providers. The three values are passed to the constructor in that
 * order. The providers are fixed at construction, but they are asked again on every get(), so
 * instance sharing depends on their scoping.
 */
package co.welralio.app.ui.screen.operations.commands;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.user.RemoteUserRepository;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class CommandsViewModel_Factory implements Factory<CommandsViewModel> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  public CommandsViewModel_Factory(Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    this.contextRefProvider = contextRefProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CommandsViewModel get() {
    // Each provider is called exactly once per get(). An exception from any of them stops creation
    // before the constructor is reached.
    return newInstance(contextRefProvider.get(), userRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static CommandsViewModel_Factory create(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    return new CommandsViewModel_Factory(contextRefProvider, userRepositoryProvider, dataStoreProvider);
  }

  /**
   * Static builder used by get() and available to callers that already hold the three
   * dependencies.
   */
  public static CommandsViewModel newInstance(WeakReference<Context> contextRef,
      RemoteUserRepository userRepository, DataStoreController dataStore) {
    return new CommandsViewModel(contextRef, userRepository, dataStore);
  }
}
