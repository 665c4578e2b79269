/*
 * Supplies the AuthActivityViewModel key string through a Factory with no state, shared as one
 * instance. provide takes the string from KeyModule.provide and fails if it is null.
 */
package co.welralio.app.ui.screen.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuthActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuthActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates INSTANCE lazily, when create first reads it.
   */
  private static final class InstanceHolder {
    private static final AuthActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuthActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
