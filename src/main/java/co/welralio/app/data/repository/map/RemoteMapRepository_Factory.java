/*
 * Produces RemoteMapRepository objects for Dagger. The stored ApiService provider is queried on
 * each get(), and newInstance wraps the result in a new repository, so no instance is kept here.
 */
package co.welralio.app.data.repository.map;

import co.welralio.app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteMapRepository_Factory implements Factory<RemoteMapRepository> {
  private final Provider<ApiService> apiProvider;

  public RemoteMapRepository_Factory(Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteMapRepository get() {
    return newInstance(apiProvider.get());
  }

  public static RemoteMapRepository_Factory create(Provider<ApiService> apiProvider) {
    return new RemoteMapRepository_Factory(apiProvider);
  }

  public static RemoteMapRepository newInstance(ApiService api) {
    return new RemoteMapRepository(api);
  }
}
