/*
 * Builds the Retrofit instance by resolving an OkHttpClient from its provider and passing it to
 * provideRetrofitInstance on the held NetworkModule.
 */
package co.welralio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitInstanceFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpProvider;

  public NetworkModule_ProvideRetrofitInstanceFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpProvider) {
    this.module = module;
    this.okHttpProvider = okHttpProvider;
  }

  /**
   * The client is fetched on each get(), so the Retrofit returned uses whatever OkHttpClient the
   * provider supplies at that moment.
   */
  @Override
  public Retrofit get() {
    return provideRetrofitInstance(module, okHttpProvider.get());
  }

  public static NetworkModule_ProvideRetrofitInstanceFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpProvider) {
    return new NetworkModule_ProvideRetrofitInstanceFactory(module, okHttpProvider);
  }

  /**
   * A null Retrofit from the module raises a NullPointerException here.
   */
  public static Retrofit provideRetrofitInstance(NetworkModule module, OkHttpClient okHttp) {
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitInstance(okHttp));
  }
}
