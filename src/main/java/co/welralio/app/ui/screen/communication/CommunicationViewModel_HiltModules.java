/*
 * Registers CommunicationViewModel with Hilt's view model lookup. BindsModule puts the instance
 * into a ViewModel map under its fully qualified class name, and KeyModule adds that same string
 * to the key set.
 */
package co.welralio.app.ui.screen.communication;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class CommunicationViewModel_HiltModules {
  private CommunicationViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule.provide must stay identical, because the map
     * entry is found by that name.
     */
    @Binds
    @IntoMap
    @StringKey("co.welralio.app.ui.screen.communication.CommunicationViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(CommunicationViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "co.welralio.app.ui.screen.communication.CommunicationViewModel";
    }
  }
}
