/*
 * Supplies the DevicesOptionViewModel key string through one shared Factory instance with no
 * state. create returns the instance created lazily in InstanceHolder, and provide fails if
 * KeyModule.provide yields null.
 */
package co.welralio.app.ui.screen.base.devices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicesOptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DevicesOptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DevicesOptionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DevicesOptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevicesOptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
