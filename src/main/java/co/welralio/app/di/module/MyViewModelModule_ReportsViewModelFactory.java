/*
 * Creates ReportsViewModel objects for the Dagger graph by resolving five providers and passing
 * the values to MyViewModelModule.INSTANCE.reportsViewModel. The providers cover the context, the
 * devices, user and reports repositories and the data-store controller. The factory only stores
 * providers at construction, and all lookups happen inside get(). The static reportsViewModel
 * holds the null check, so get() and direct callers share it.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.devices.RemoteDevicesRepository;
import co.welralio.app.data.repository.reports.RemoteReportsRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.reports.ReportsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_ReportsViewModelFactory implements Factory<ReportsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteDevicesRepository> devicesRepositoryProvider;

  private final Provider<DataStoreController> dataStoreControllerProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<RemoteReportsRepository> reportsRepositoryProvider;

  /**
   * The data-store controller comes before the user repository in this signature, and get() and
   * reportsViewModel keep that order; since the types differ, a mismatch would fail to compile
   * rather than silently swap values.
   */
  public MyViewModelModule_ReportsViewModelFactory(Provider<Context> contextProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreControllerProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteReportsRepository> reportsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.devicesRepositoryProvider = devicesRepositoryProvider;
    this.dataStoreControllerProvider = dataStoreControllerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
  }

  /**
   * Fetches values from all five providers on each call.
   */
  @Override
  public ReportsViewModel get() {
    return reportsViewModel(contextProvider.get(), devicesRepositoryProvider.get(), dataStoreControllerProvider.get(), userRepositoryProvider.get(), reportsRepositoryProvider.get());
  }

  public static MyViewModelModule_ReportsViewModelFactory create(Provider<Context> contextProvider,
      Provider<RemoteDevicesRepository> devicesRepositoryProvider,
      Provider<DataStoreController> dataStoreControllerProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteReportsRepository> reportsRepositoryProvider) {
    return new MyViewModelModule_ReportsViewModelFactory(contextProvider, devicesRepositoryProvider, dataStoreControllerProvider, userRepositoryProvider, reportsRepositoryProvider);
  }

  /**
   * Throws a NullPointerException via checkNotNullFromProvides when the module's reportsViewModel
   * returns null; otherwise returns the module's value unchanged.
   */
  public static ReportsViewModel reportsViewModel(Context context,
      RemoteDevicesRepository devicesRepository, DataStoreController dataStoreController,
      RemoteUserRepository userRepository, RemoteReportsRepository reportsRepository) {
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.reportsViewModel(context, devicesRepository, dataStoreController, userRepository, reportsRepository));
  }
}
