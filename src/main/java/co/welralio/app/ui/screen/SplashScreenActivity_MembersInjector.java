/*
 * Sets the dataStore and userRepository fields of a SplashScreenActivity from two Providers kept
 * since construction. injectMembers pulls one value from each provider and hands it to a static
 * setter that assigns the field, so those fields must be visible from this package. Callers with
 * ready values can skip the providers and use the setters directly.
 */
package co.welralio.app.ui.screen;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.user.RemoteUserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector implements MembersInjector<SplashScreenActivity> {
  private final Provider<DataStoreController> dataStoreProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  public SplashScreenActivity_MembersInjector(Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SplashScreenActivity> create(
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    return new SplashScreenActivity_MembersInjector(dataStoreProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(SplashScreenActivity instance) {
    // Each injectMembers call asks both providers again, so injecting the same activity twice
    // reassigns both fields with whatever the providers return at that moment.
    injectDataStore(instance, dataStoreProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectDataStore(SplashScreenActivity instance,
      DataStoreController dataStore) {
    instance.dataStore = dataStore;
  }

  public static void injectUserRepository(SplashScreenActivity instance,
      RemoteUserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
