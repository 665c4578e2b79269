/*
 * Presents the key from KeyModule.provide() as a Dagger Factory and rejects a null result through
 * checkNotNullFromProvides.
 */
package co.welralio.app.ui.screen.operations.commands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommandsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommandsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommandsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized by the JVM on first access, giving one lazily created instance that every create()
   * call shares.
   */
  private static final class InstanceHolder {
    private static final CommandsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommandsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
