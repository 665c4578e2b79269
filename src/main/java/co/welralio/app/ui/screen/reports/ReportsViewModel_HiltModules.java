/*
 * Registers ReportsViewModel with Hilt in two modules: KeyModule adds its fully qualified class
 * name to the view model key set, and BindsModule puts the view model into the string-keyed view
 * model map under that name.
 */
package co.welralio.app.ui.screen.reports;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ReportsViewModel_HiltModules {
  private ReportsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "co.welralio.app.ui.screen.reports.ReportsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.welralio.app.ui.screen.reports.ReportsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ReportsViewModel vm);
  }
}
