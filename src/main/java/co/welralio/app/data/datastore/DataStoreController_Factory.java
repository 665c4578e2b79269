/*
 * Builds DataStoreController objects for Dagger from an application Context. get() asks the
 * provider for the context each time and forwards it through newInstance, so one factory can
 * produce many controllers.
 */
package co.welralio.app.data.datastore;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataStoreController_Factory implements Factory<DataStoreController> {
  private final Provider<Context> appContextProvider;

  public DataStoreController_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public DataStoreController get() {
    return newInstance(appContextProvider.get());
  }

  public static DataStoreController_Factory create(Provider<Context> appContextProvider) {
    return new DataStoreController_Factory(appContextProvider);
  }

  /**
   * Static path that skips the provider and constructs directly from the given context.
   */
  public static DataStoreController newInstance(Context appContext) {
    return new DataStoreController(appContext);
  }
}
