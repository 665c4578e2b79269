/*
 * Produces a WalletViewModel for the graph from three providers: a Context, a RemoteUserRepository
 * and a DataStoreController. get resolves them and passes them to the static mapWalletViewModel,
 * which delegates to MyViewModelModule.INSTANCE and refuses a null result. The factory caches
 * nothing, so each get call runs the module method again.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.operations.wallet.WalletViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_MapWalletViewModelFactory implements Factory<WalletViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  public MyViewModelModule_MapWalletViewModelFactory(Provider<Context> contextProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public WalletViewModel get() {
    // Providers are read in the order context, user repository, data store controller, matching
    // the module method's parameters.
    return mapWalletViewModel(contextProvider.get(), userRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static MyViewModelModule_MapWalletViewModelFactory create(
      Provider<Context> contextProvider, Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    return new MyViewModelModule_MapWalletViewModelFactory(contextProvider, userRepositoryProvider, dataStoreProvider);
  }

  public static WalletViewModel mapWalletViewModel(Context context,
      RemoteUserRepository userRepository, DataStoreController dataStoreController) {
    // checkNotNullFromProvides throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.mapWalletViewModel(context, userRepository, dataStoreController));
  }
}
