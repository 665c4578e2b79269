/*
 * Provides UserActivityViewModel to the Dagger graph from four providers: context, user
 * repository, data-store controller and a SavedStateHandle. get() resolves all four and forwards
 * them to MyViewModelModule.INSTANCE.provideUserActivityViewModel, and the result is checked for
 * null before it is returned.
 */
package co.welralio.app.di.module;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.base.profile.users.UserActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_ProvideUserActivityViewModelFactory implements Factory<UserActivityViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  /**
   * The SavedStateHandle comes through a provider like the other dependencies, so whatever
   * supplies it must be reachable from the graph at the moment get() runs, not when this factory
   * is built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MyViewModelModule_ProvideUserActivityViewModelFactory(Provider<Context> contextProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Each call resolves the four providers again before delegating.
   */
  @Override
  public UserActivityViewModel get() {
    return provideUserActivityViewModel(contextProvider.get(), userRepositoryProvider.get(), dataStoreProvider.get(), savedStateHandleProvider.get());
  }

  public static MyViewModelModule_ProvideUserActivityViewModelFactory create(
      Provider<Context> contextProvider, Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new MyViewModelModule_ProvideUserActivityViewModelFactory(contextProvider, userRepositoryProvider, dataStoreProvider, savedStateHandleProvider);
  }

  /**
   * Usable without a factory instance; throws a NullPointerException through
   * checkNotNullFromProvides if the module returns null.
   */
  public static UserActivityViewModel provideUserActivityViewModel(Context context,
      RemoteUserRepository userRepository, DataStoreController dataStoreController,
      SavedStateHandle savedStateHandle) {
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.provideUserActivityViewModel(context, userRepository, dataStoreController, savedStateHandle));
  }
}
