/*
 * Supplies SharedPreferences to the dependency graph by reading a Context from its provider and
 * passing it to the AppModule instance's providesSharedPreferences method.
 */
package co.welralio.app.di.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> appProvider;

  public AppModule_ProvidesSharedPreferencesFactory(AppModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public SharedPreferences get() {
    // The Context is resolved on each get call rather than in the constructor, so the provider is
    // asked only when preferences are actually requested.
    return providesSharedPreferences(module, appProvider.get());
  }

  public static AppModule_ProvidesSharedPreferencesFactory create(AppModule module,
      Provider<Context> appProvider) {
    return new AppModule_ProvidesSharedPreferencesFactory(module, appProvider);
  }

  public static SharedPreferences providesSharedPreferences(AppModule instance, Context app) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // get never hands out a null SharedPreferences.
    return Preconditions.checkNotNullFromProvides(instance.providesSharedPreferences(app));
  }
}
