/*
 * Builds ProfileFragmentViewModel instances for the Dagger graph. Six providers, covering the
 * context, the user, FCM and reports repositories, the data-store controller and the exit-app
 * controller, are kept until get() is called. They are then resolved and passed to
 * MyViewModelModule.INSTANCE.provideProfileFragmentViewModel. The constructor and create take the
 * providers in the same order, and get() forwards them to the static method by position, so that
 * order must match its parameters.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.fcm.RemoteFcmRepository;
import co.welralio.app.data.repository.reports.RemoteReportsRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.base.profile.ProfileFragmentViewModel;
import co.welralio.app.utils.app.ExitAppController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_ProvideProfileFragmentViewModelFactory implements Factory<ProfileFragmentViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  private final Provider<RemoteFcmRepository> remoteFcmRepositoryProvider;

  private final Provider<RemoteReportsRepository> remoteReportsRepositoryProvider;

  /**
   * Provider for the exit-app controller, the only dependency here that is not a repository, the
   * context or the data store; it is resolved like the others on every get().
   */
  private final Provider<ExitAppController> exitAppProvider;

  public MyViewModelModule_ProvideProfileFragmentViewModelFactory(
      Provider<Context> contextProvider, Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider,
      Provider<RemoteReportsRepository> remoteReportsRepositoryProvider,
      Provider<ExitAppController> exitAppProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.remoteFcmRepositoryProvider = remoteFcmRepositoryProvider;
    this.remoteReportsRepositoryProvider = remoteReportsRepositoryProvider;
    this.exitAppProvider = exitAppProvider;
  }

  /**
   * Resolves each provider once per call, in the order written, and delegates to the static method
   * so the null check is applied the same way as for direct callers.
   */
  @Override
  public ProfileFragmentViewModel get() {
    return provideProfileFragmentViewModel(contextProvider.get(), userRepositoryProvider.get(), dataStoreProvider.get(), remoteFcmRepositoryProvider.get(), remoteReportsRepositoryProvider.get(), exitAppProvider.get());
  }

  public static MyViewModelModule_ProvideProfileFragmentViewModelFactory create(
      Provider<Context> contextProvider, Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider,
      Provider<RemoteReportsRepository> remoteReportsRepositoryProvider,
      Provider<ExitAppController> exitAppProvider) {
    return new MyViewModelModule_ProvideProfileFragmentViewModelFactory(contextProvider, userRepositoryProvider, dataStoreProvider, remoteFcmRepositoryProvider, remoteReportsRepositoryProvider, exitAppProvider);
  }

  /**
   * A null return from the module's method is turned into a NullPointerException by
   * checkNotNullFromProvides, so this method never returns null.
   */
  public static ProfileFragmentViewModel provideProfileFragmentViewModel(Context context,
      RemoteUserRepository userRepository, DataStoreController dataStoreController,
      RemoteFcmRepository remoteFcmRepository, RemoteReportsRepository remoteReportsRepository,
      ExitAppController exitAppController) {
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.provideProfileFragmentViewModel(context, userRepository, dataStoreController, remoteFcmRepository, remoteReportsRepository, exitAppController));
  }
}
