/*
 * Produces a CommandsViewModel for the graph from three providers: a Context, a
 * RemoteUserRepository and a DataStoreController. get resolves each provider and hands the values
 * to the static mapCommandsViewModel. That method calls MyViewModelModule.INSTANCE and enforces a
 * non-null result. Nothing is cached between calls.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.ui.screen.operations.commands.CommandsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyViewModelModule_MapCommandsViewModelFactory implements Factory<CommandsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  public MyViewModelModule_MapCommandsViewModelFactory(Provider<Context> contextProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public CommandsViewModel get() {
    // Providers are read in the order context, user repository, data store controller, which is
    // the order the module method takes them.
    return mapCommandsViewModel(contextProvider.get(), userRepositoryProvider.get(), dataStoreProvider.get());
  }

  public static MyViewModelModule_MapCommandsViewModelFactory create(
      Provider<Context> contextProvider, Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider) {
    return new MyViewModelModule_MapCommandsViewModelFactory(contextProvider, userRepositoryProvider, dataStoreProvider);
  }

  public static CommandsViewModel mapCommandsViewModel(Context context,
      RemoteUserRepository userRepository, DataStoreController dataStoreController) {
    // checkNotNullFromProvides throws NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(MyViewModelModule.INSTANCE.mapCommandsViewModel(context, userRepository, dataStoreController));
  }
}
