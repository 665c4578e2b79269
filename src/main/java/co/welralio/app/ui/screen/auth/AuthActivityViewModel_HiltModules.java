/*
 * Registers AuthActivityViewModel for Hilt's view model lookup. BindsModule puts it into a
 * ViewModel map keyed by its class name, and KeyModule adds that same name to a key set.
 */
package co.welralio.app.ui.screen.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AuthActivityViewModel_HiltModules {
  private AuthActivityViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("co.welralio.app.ui.screen.auth.AuthActivityViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AuthActivityViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "co.welralio.app.ui.screen.auth.AuthActivityViewModel";
    }
  }
}
