/*
 * Supplies the ProfileFragmentViewModel key string from KeyModule.provide as a single shared,
 * stateless factory. It throws NullPointerException if that method returns null.
 */
package co.welralio.app.ui.screen.base.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating INSTANCE until create first touches it. JVM class initialization
   * makes that one creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
