/*
 * Hands Dagger AppCommandConstants objects built from a Context. get() pulls the context from the
 * stored provider on every call and passes it to newInstance, which runs the constructor, so each
 * call yields a new object and this class caches nothing.
 */
package co.welralio.app.config.constans;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppCommandConstants_Factory implements Factory<AppCommandConstants> {
  private final Provider<Context> contextProvider;

  public AppCommandConstants_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppCommandConstants get() {
    return newInstance(contextProvider.get());
  }

  public static AppCommandConstants_Factory create(Provider<Context> contextProvider) {
    return new AppCommandConstants_Factory(contextProvider);
  }

  public static AppCommandConstants newInstance(Context context) {
    return new AppCommandConstants(context);
  }
}
