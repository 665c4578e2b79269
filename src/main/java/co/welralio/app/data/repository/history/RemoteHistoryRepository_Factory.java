/*
 * Builds RemoteHistoryRepository objects for Dagger from a single ApiService provider. Each get()
 * resolves the API anew and routes it through newInstance, the same static constructor path
 * callers can use without a provider.
 */
package co.welralio.app.data.repository.history;

import co.welralio.app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteHistoryRepository_Factory implements Factory<RemoteHistoryRepository> {
  private final Provider<ApiService> apiProvider;

  public RemoteHistoryRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteHistoryRepository get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteHistoryRepository_Factory create(Provider<ApiService> apiProvider) {
    return new RemoteHistoryRepository_Factory(apiProvider);
  }

  public static RemoteHistoryRepository newInstance(ApiService api) {
    return new RemoteHistoryRepository(api);
  }
}
