/*
 * Registers MonitorScreenViewMode with Hilt's view-model lookup. BindsModule binds it into the
 * @HiltViewModelMap map under its fully qualified class name. KeyModule adds the same name to the
 * key set.
 */
package co.welralio.app.ui.screen.base.monitor;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MonitorScreenViewMode_HiltModules {
  private MonitorScreenViewMode_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode")
    @HiltViewModelMap
    public abstract ViewModel binds(MonitorScreenViewMode vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {

      // Must equal the @StringKey in BindsModule character for character, so the key-set entry and
      // the map key point at the same class.
      return "co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode";
    }
  }
}
