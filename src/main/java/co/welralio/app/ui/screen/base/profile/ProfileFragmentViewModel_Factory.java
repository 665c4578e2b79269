/*
 * Builds ProfileFragmentViewModel instances for the dependency graph. The constructor or create
 * stores six providers, and each get call pulls one value from every provider and hands them
 * through newInstance to the view model constructor. Nothing is cached here, so every get call
 * yields a new view model built from whatever instances the providers return at that moment.
 */
package co.welralio.app.ui.screen.base.profile;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.fcm.RemoteFcmRepository;
import co.welralio.app.data.repository.reports.RemoteReportsRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.utils.app.ExitAppController;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class ProfileFragmentViewModel_Factory implements Factory<ProfileFragmentViewModel> {
  /**
   * Supplies the context wrapped in a WeakReference, and the view model receives the reference
   * itself; a weak reference alone does not keep the context from being collected.
   */
  private final Provider<WeakReference<Context>> contextRefProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<RemoteFcmRepository> remoteFcmRepositoryProvider;

  private final Provider<RemoteReportsRepository> remoteReportsRepositoryProvider;

  private final Provider<ExitAppController> exitAppClassProvider;

  public ProfileFragmentViewModel_Factory(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider,
      Provider<RemoteReportsRepository> remoteReportsRepositoryProvider,
      Provider<ExitAppController> exitAppClassProvider) {
    this.contextRefProvider = contextRefProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteFcmRepositoryProvider = remoteFcmRepositoryProvider;
    this.remoteReportsRepositoryProvider = remoteReportsRepositoryProvider;
    this.exitAppClassProvider = exitAppClassProvider;
  }

  @Override
  public ProfileFragmentViewModel get() {
    return newInstance(contextRefProvider.get(), dataStoreProvider.get(), userRepositoryProvider.get(), remoteFcmRepositoryProvider.get(), remoteReportsRepositoryProvider.get(), exitAppClassProvider.get());
  }

  /**
   * Static equivalent of the constructor. It does no null checks, so a null provider only fails
   * later, when get dereferences it.
   */
  public static ProfileFragmentViewModel_Factory create(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider,
      Provider<RemoteReportsRepository> remoteReportsRepositoryProvider,
      Provider<ExitAppController> exitAppClassProvider) {
    return new ProfileFragmentViewModel_Factory(contextRefProvider, dataStoreProvider, userRepositoryProvider, remoteFcmRepositoryProvider, remoteReportsRepositoryProvider, exitAppClassProvider);
  }

  /**
   * Shared by get and callable directly with ready values. It only calls the constructor, so any
   * validation of the six arguments happens inside ProfileFragmentViewModel.
   */
  public static ProfileFragmentViewModel newInstance(WeakReference<Context> contextRef,
      DataStoreController dataStore, RemoteUserRepository userRepository,
      RemoteFcmRepository remoteFcmRepository, RemoteReportsRepository remoteReportsRepository,
      ExitAppController exitAppClass) {
    return new ProfileFragmentViewModel(contextRef, dataStore, userRepository, remoteFcmRepository, remoteReportsRepository, exitAppClass);
  }
}
