/*
 * Supplies the body-logging HttpLoggingInterceptor by calling provideInterceptBody on the
 * NetworkModule instance passed in, with no other dependencies.
 */
package co.welralio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideInterceptBodyFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideInterceptBodyFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideInterceptBody(module);
  }

  /**
   * Wraps the given module instance; the module is called only when get() runs.
   */
  public static NetworkModule_ProvideInterceptBodyFactory create(NetworkModule module) {
    return new NetworkModule_ProvideInterceptBodyFactory(module);
  }

  /**
   * Rejects a null interceptor from the module with a NullPointerException through
   * checkNotNullFromProvides.
   */
  public static HttpLoggingInterceptor provideInterceptBody(NetworkModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideInterceptBody());
  }
}
