/*
 * Produces an AuditsViewModel for the graph from three providers: a Context, a
 * RemoteUserRepository and a DataStoreController. get resolves them and passes them to the static
 * mapAuditsViewModel, which calls MyViewModelModule.INSTANCE and refuses a null result. No result
 * is cached between get calls.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.operations.audits.AuditsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_MapAuditsViewModelFactory implements Factory<AuditsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  public MyViewModelModule_MapAuditsViewModelFactory(Provider<Context> contextProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public AuditsViewModel get() {
    // Argument order is context, user repository, data store controller, matching the module
    // method; swapping the last two would not compile since their types differ.
    return mapAuditsViewModel(contextProvider.get(), userRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static MyViewModelModule_MapAuditsViewModelFactory create(
      Provider<Context> contextProvider, Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    return new MyViewModelModule_MapAuditsViewModelFactory(contextProvider, userRepositoryProvider, dataStoreProvider);
  }

  public static AuditsViewModel mapAuditsViewModel(Context context,
      RemoteUserRepository userRepository, DataStoreController dataStoreController) {
    // checkNotNullFromProvides throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.mapAuditsViewModel(context, userRepository, dataStoreController));
  }
}
