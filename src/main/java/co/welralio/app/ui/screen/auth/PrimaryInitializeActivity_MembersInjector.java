/*
 * Sets the exitAppClass and userRepository fields of a PrimaryInitializeActivity from two
 * Providers given at construction. injectMembers first fetches an ExitAppController and then a
 * RemoteUserRepository, and passes each to a static setter that assigns the matching field. The
 * setters are static and take the activity as a parameter, so code that already holds the values
 * can use them without this object.
 */
package co.welralio.app.ui.screen.auth;

import co.welralio.app.data.repository.user.RemoteUserRepository;
import co.welralio.app.utils.app.ExitAppController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrimaryInitializeActivity_MembersInjector implements MembersInjector<PrimaryInitializeActivity> {
  private final Provider<ExitAppController> exitAppClassProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  public PrimaryInitializeActivity_MembersInjector(
      Provider<ExitAppController> exitAppClassProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    this.exitAppClassProvider = exitAppClassProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<PrimaryInitializeActivity> create(
      Provider<ExitAppController> exitAppClassProvider,
      Provider<RemoteUserRepository> userRepositoryProvider) {
    return new PrimaryInitializeActivity_MembersInjector(exitAppClassProvider, userRepositoryProvider);
  }

  @Override
  public void injectMembers(PrimaryInitializeActivity instance) {
    // Fetching happens on every injectMembers call, so calling it again replaces both fields with
    // new values from the providers.
    injectExitAppClass(instance, exitAppClassProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectExitAppClass(PrimaryInitializeActivity instance,
      ExitAppController exitAppClass) {
    instance.exitAppClass = exitAppClass;
  }

  public static void injectUserRepository(PrimaryInitializeActivity instance,
      RemoteUserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
