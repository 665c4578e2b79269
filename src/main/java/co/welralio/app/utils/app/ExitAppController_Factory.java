/*
 * Builds ExitAppController instances by reading one DataStoreController from its provider on each
 * get call and passing it to the constructor; newInstance offers the same construction without a
 * provider.
 */
package co.welralio.app.utils.app;

import co.welralio.app.data.datastore.DataStoreController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExitAppController_Factory implements Factory<ExitAppController> {
  private final Provider<DataStoreController> dataStoreProvider;

  public ExitAppController_Factory(Provider<DataStoreController> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public ExitAppController get() {
    // A new controller is made on each get call; this factory caches nothing.
    return newInstance(dataStoreProvider.get());
  }

  public static ExitAppController_Factory create(
      Provider<DataStoreController> dataStoreProvider) {
    return new ExitAppController_Factory(dataStoreProvider);
  }

  public static ExitAppController newInstance(DataStoreController dataStore) {
    return new ExitAppController(dataStore);
  }
}
