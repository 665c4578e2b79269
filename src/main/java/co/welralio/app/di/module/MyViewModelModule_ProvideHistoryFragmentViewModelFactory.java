/*
 * Builds a HistoryScreenViewModel for the graph from five providers: a Context, a
 * RemoteUserRepository, a RemoteHistoryRepository, a RemoteDevicesRepository and a
 * DataStoreController. get resolves all five in that order and hands them to the static
 * provideHistoryFragmentViewModel. That method calls MyViewModelModule.INSTANCE and rejects a null
 * result. Nothing is cached, so each get call runs the module method with freshly resolved
 * dependencies.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.devices.RemoteDevicesRepository;
import co.welralio.app.data.repository.history.RemoteHistoryRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.base.history.HistoryScreenViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_ProvideHistoryFragmentViewModelFactory implements Factory<HistoryScreenViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<RemoteHistoryRepository> remoteHistoryRepositoryProvider;

  private final Provider<RemoteDevicesRepository> remoteDevicesRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  /**
   * Unlike most sibling factories, the user repository comes second and the data store controller
   * last; the fields, create and the module call all keep this same order.
   */
  public MyViewModelModule_ProvideHistoryFragmentViewModelFactory(
      Provider<Context> contextProvider, Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteHistoryRepository> remoteHistoryRepositoryProvider,
      Provider<RemoteDevicesRepository> remoteDevicesRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteHistoryRepositoryProvider = remoteHistoryRepositoryProvider;
    this.remoteDevicesRepositoryProvider = remoteDevicesRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public HistoryScreenViewModel get() {
    // Order is context, user repository, history repository, devices repository, data store
    // controller, matching the parameters of provideHistoryFragmentViewModel one for one.
    return provideHistoryFragmentViewModel(contextProvider.get(), userRepositoryProvider.get(), remoteHistoryRepositoryProvider.get(), remoteDevicesRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static MyViewModelModule_ProvideHistoryFragmentViewModelFactory create(
      Provider<Context> contextProvider, Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteHistoryRepository> remoteHistoryRepositoryProvider,
      Provider<RemoteDevicesRepository> remoteDevicesRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    return new MyViewModelModule_ProvideHistoryFragmentViewModelFactory(contextProvider, userRepositoryProvider, remoteHistoryRepositoryProvider, remoteDevicesRepositoryProvider, dataStoreProvider);
  }

  public static HistoryScreenViewModel provideHistoryFragmentViewModel(Context context,
      RemoteUserRepository userRepository, RemoteHistoryRepository historyRepository,
      RemoteDevicesRepository devicesRepository, DataStoreController dataStoreController) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null HistoryScreenViewModel never reaches the screen.
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.provideHistoryFragmentViewModel(context, userRepository, historyRepository, devicesRepository, dataStoreController));
  }
}
