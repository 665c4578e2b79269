/*
 * Supplies the header-logging HttpLoggingInterceptor by calling provideInterceptHeader on the
 * NetworkModule instance passed in, with no other dependencies.
 */
package co.welralio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideInterceptHeaderFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideInterceptHeaderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInterceptHeader(module);
  }

  /**
   * Wraps the given module instance; the module is called only when get() runs.
   */
  public static NetworkModule_ProvideInterceptHeaderFactory create(NetworkModule module) {
    return new NetworkModule_ProvideInterceptHeaderFactory(module);
  }

  /**
   * Rejects a null interceptor from the module with a NullPointerException through
   * checkNotNullFromProvides.
   */
  public static HttpLoggingInterceptor provideInterceptHeader(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInterceptHeader());
  }
}
