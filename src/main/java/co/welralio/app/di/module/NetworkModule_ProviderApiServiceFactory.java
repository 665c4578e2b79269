package co.welralio.app.di.module;

import co.welralio.app.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProviderApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProviderApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return providerApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProviderApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProviderApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService providerApiService(NetworkModule module, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(module.providerApiService(retrofit));
  }
}
