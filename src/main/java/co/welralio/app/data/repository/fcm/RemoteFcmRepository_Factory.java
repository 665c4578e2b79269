/*
 * Supplies RemoteFcmRepository objects to Dagger using only an ApiService: get() pulls the API
 * from its provider and newInstance constructs the repository, giving a new object per call.
 */
package co.welralio.app.data.repository.fcm;

import co.welralio.app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteFcmRepository_Factory implements Factory<RemoteFcmRepository> {
  private final Provider<ApiService> apiProvider;

  public RemoteFcmRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteFcmRepository get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteFcmRepository_Factory create(Provider<ApiService> apiProvider) {
    return new RemoteFcmRepository_Factory(apiProvider);
  }

  public static RemoteFcmRepository newInstance(ApiService api) {
    return new RemoteFcmRepository(api);
  }
}
