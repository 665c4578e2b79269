/*
 * Supplies the LiveLocationViewModel key string as a Dagger Factory. create() returns one shared
 * instance, held in a nested class that loads lazily.
 */
package co.welralio.app.ui.screen.base.devices.live;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LiveLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LiveLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException on a null result. The literal returned here is never null.
    return Preconditions.checkNotNullFromProvides(LiveLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LiveLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
