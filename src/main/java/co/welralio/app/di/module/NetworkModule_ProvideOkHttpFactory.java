/*
 * Assembles the OkHttpClient for the Dagger graph by resolving the data-store controller, two
 * HttpLoggingInterceptor providers, the context and the exit-app controller, then calling
 * provideOkHttp on the held NetworkModule instance. Unlike the view-model factories, it calls a
 * module object given at construction rather than a shared INSTANCE.
 * NetworkModule_ProvideRetrofitInstanceFactory takes a provider of this same OkHttpClient type.
 */
package co.welralio.app.di.module;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.utils.app.ExitAppController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<DataStoreController> dataStoreProvider;

  /**
   * headerProvider and bodyProvider share the type Provider<HttpLoggingInterceptor>, so only their
   * position tells them apart. Swapping them in the constructor or create would still compile and
   * would pass the body interceptor where the header one is expected.
   */
  private final Provider<HttpLoggingInterceptor> headerProvider;

  private final Provider<HttpLoggingInterceptor> bodyProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ExitAppController> exitAppProvider;

  public NetworkModule_ProvideOkHttpFactory(NetworkModule module,
      Provider<DataStoreController> dataStoreProvider,
      Provider<HttpLoggingInterceptor> headerProvider,
      Provider<HttpLoggingInterceptor> bodyProvider, Provider<Context> contextProvider,
      Provider<ExitAppController> exitAppProvider) {
    this.module = module;
    this.dataStoreProvider = dataStoreProvider;
    this.headerProvider = headerProvider;
    this.bodyProvider = bodyProvider;
    this.contextProvider = contextProvider;
    this.exitAppProvider = exitAppProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttp(module, dataStoreProvider.get(), headerProvider.get(), bodyProvider.get(), contextProvider.get(), exitAppProvider.get());
  }

  public static NetworkModule_ProvideOkHttpFactory create(NetworkModule module,
      Provider<DataStoreController> dataStoreProvider,
      Provider<HttpLoggingInterceptor> headerProvider,
      Provider<HttpLoggingInterceptor> bodyProvider, Provider<Context> contextProvider,
      Provider<ExitAppController> exitAppProvider) {
    return new NetworkModule_ProvideOkHttpFactory(module, dataStoreProvider, headerProvider, bodyProvider, contextProvider, exitAppProvider);
  }

  /**
   * Forwards all five values to the module in the same order and turns a null client into a
   * NullPointerException via checkNotNullFromProvides.
   */
  public static OkHttpClient provideOkHttp(NetworkModule module,
      DataStoreController dataStoreController, HttpLoggingInterceptor headerInterceptor,
      HttpLoggingInterceptor bodyInterceptor, Context context,
      ExitAppController exitAppController) {
    return Preconditions.checkNotNullFromProvides(module.provideOkHttp(dataStoreController, headerInterceptor, bodyInterceptor, context, exitAppController));
  }
}
