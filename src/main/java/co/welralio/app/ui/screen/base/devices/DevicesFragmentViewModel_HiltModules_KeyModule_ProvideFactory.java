/*
 * Supplies the DevicesFragmentViewModel key string through a single shared Factory that holds no
 * state. create returns the lazily built holder instance, and provide checks that
 * KeyModule.provide returned a non-null string before passing it on.
 */
package co.welralio.app.ui.screen.base.devices;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DevicesFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevicesFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
