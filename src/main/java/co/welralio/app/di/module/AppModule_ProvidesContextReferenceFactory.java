package co.welralio.app.di.module;

import android.content.Context;
import java.lang.ref.WeakReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesContextReferenceFactory implements Factory<WeakReference<Context>> {
  private final AppModule module;

  private final Provider<Context> appProvider;

  public AppModule_ProvidesContextReferenceFactory(AppModule module, Provider<Context> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public WeakReference<Context> get() {
    return providesContextReference(module, appProvider.get());
  }

  public static AppModule_ProvidesContextReferenceFactory create(AppModule module,
      Provider<Context> appProvider) {
    return new AppModule_ProvidesContextReferenceFactory(module, appProvider);
  }

  public static WeakReference<Context> providesContextReference(AppModule instance, Context app) {
    return Preconditions.checkNotNullFromProvides(instance.providesContextReference(app));
  }
}
