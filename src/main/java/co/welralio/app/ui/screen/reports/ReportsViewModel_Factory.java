/*
 * Builds ReportsViewModel instances for Dagger from five providers: a context reference, a devices
 * repository, a data store, a user repository and a reports repository. create wraps the providers
 * in a factory. Each get call then asks every provider for a value and hands the values to
 * newInstance, which calls the view model constructor directly. Whether repeated get calls share
 * dependencies is decided by each provider's scoping, not by this class.
 */
package co.welralio.app.ui.screen.reports;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.devices.RemoteDevicesRepository;
import co.welralio.app.data.repository.reports.RemoteReportsRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class ReportsViewModel_Factory implements Factory<ReportsViewModel> {
  private final Provider<WeakReference<Context>> contextRefProvider;

  private final Provider<RemoteDevicesRepository> devicesRepositoryProvider;

  private final Provider<DataStoreController> dataStoreControllerProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<RemoteReportsRepository> reportsRepositoryProvider;

  /**
   * Storing the providers does not query them; values are only requested when get runs.
   */
  public ReportsViewModel_Factory(Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreControllerProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteReportsRepository> reportsRepositoryProvider) {
    this.contextRefProvider = contextRefProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.dataStoreControllerProvider = dataStoreControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
  }

  @Override
  public ReportsViewModel get() {
    // Order mirrors newInstance: context reference, devices repository, data store, user
    // repository, reports repository.
    return newInstance(contextRefProvider.get(), devicesRepositoryProvider.get(), dataStoreControllerProvider.get(), userRepositoryProvider.get(), reportsRepositoryProvider.get());
  }

  /**
   * Returns a new factory on each call, because each factory holds its own providers; the key
   * factory, by contrast, reuses a single shared instance.
   */
  public static ReportsViewModel_Factory create(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreControllerProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteReportsRepository> reportsRepositoryProvider) {
    return new ReportsViewModel_Factory(contextRefProvider, devicesRepositoryProvider, dataStoreControllerProvider, userRepositoryProvider, reportsRepositoryProvider);
  }

  /**
   * Calls the constructor with no provider involved, so other code can build the view model from
   * dependencies it has already resolved.
   */
  public static ReportsViewModel newInstance(WeakReference<Context> contextRef,
      RemoteDevicesRepository devicesRepository, DataStoreController dataStore,
      RemoteUserRepository userRepository, RemoteReportsRepository reportsRepository) {
    return new ReportsViewModel(contextRef, devicesRepository, dataStore, userRepository, reportsRepository);
  }
}
