/*
 * Supplies an AuthActivityViewModel to the graph from three providers: a Context, a
 * RemoteUserRepository and a DataStoreController. get resolves them and passes them to the static
 * provideAuthActivityViewModel, which calls MyViewModelModule.INSTANCE and rejects a null result.
 * No instance is kept between get calls.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.auth.AuthActivityViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_ProvideAuthActivityViewModelFactory implements Factory<AuthActivityViewModel> {
  private final Provider<Context> contextProvider;

  /**
   * Although named for an auth repository, this provider yields a RemoteUserRepository, the same
   * type the other view model factories receive.
   */
  private final Provider<RemoteUserRepository> remoteAuthRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  public MyViewModelModule_ProvideAuthActivityViewModelFactory(
      Provider<Context> contextProvider,
      Provider<RemoteUserRepository> remoteAuthRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.remoteAuthRepositoryProvider = remoteAuthRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AuthActivityViewModel get() {
    // Values go to the module in the order context, user repository, data store controller; each
    // provider is asked afresh on every get call.
    return provideAuthActivityViewModel(contextProvider.get(), remoteAuthRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static MyViewModelModule_ProvideAuthActivityViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<RemoteUserRepository> remoteAuthRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    return new MyViewModelModule_ProvideAuthActivityViewModelFactory(contextProvider, remoteAuthRepositoryProvider, dataStoreProvider);
  }

  public static AuthActivityViewModel provideAuthActivityViewModel(Context context,
      RemoteUserRepository remoteAuthRepository, DataStoreController dataStoreController) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null AuthActivityViewModel.
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.provideAuthActivityViewModel(context, remoteAuthRepository, dataStoreController));
  }
}
