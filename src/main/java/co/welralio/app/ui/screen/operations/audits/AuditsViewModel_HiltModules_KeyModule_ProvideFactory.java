/*
 * Wraps KeyModule.provide() in a Dagger Factory whose result is checked against null before it is
 * returned.
 */
package co.welralio.app.ui.screen.operations.audits;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuditsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AuditsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AuditsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built on first use, and create() then always returns that single
   * object.
   */
  private static final class InstanceHolder {
    private static final AuditsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AuditsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
