/*
 * Exposes the key string from KeyModule.provide() as a Dagger Factory, and
 * checkNotNullFromProvides rejects a null result.
 */
package co.welralio.app.ui.screen.map;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MapActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MapActivityViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder on first access, so INSTANCE is created lazily and once, and
   * every create() call returns it.
   */
  private static final class InstanceHolder {
    private static final MapActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MapActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
