/*
 * Supplies the MonitorScreenViewMode key string as a Dagger Factory. create() returns one shared
 * instance, held in a nested class that loads lazily.
 */
package co.welralio.app.ui.screen.base.monitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonitorScreenViewMode_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MonitorScreenViewMode_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException on a null result. The literal returned here is never null.
    return Preconditions.checkNotNullFromProvides(MonitorScreenViewMode_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MonitorScreenViewMode_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonitorScreenViewMode_HiltModules_KeyModule_ProvideFactory();
  }
}
