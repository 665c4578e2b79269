/*
 * Supplies the HistoryScreenViewModel key string as a Dagger Factory. create() returns one shared
 * instance, held in a nested class that loads lazily.
 */
package co.welralio.app.ui.screen.base.history;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the result is null. The literal returned here never is.
    return Preconditions.checkNotNullFromProvides(HistoryScreenViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HistoryScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
