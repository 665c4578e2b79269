/*
 * Supplies RemoteUserRepository objects to Dagger, pairing a Context with an ApiService. The two
 * providers are held from construction, and get() resolves them together and passes them to
 * newInstance.
 */
package co.welralio.app.data.repository.user;

import android.content.Context;

import co.welralio.app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteUserRepository_Factory implements Factory<RemoteUserRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiProvider;

  public RemoteUserRepository_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteUserRepository get() {
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static RemoteUserRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiProvider) {
    return new RemoteUserRepository_Factory(contextProvider, apiProvider);
  }

  public static RemoteUserRepository newInstance(Context context, ApiService api) {
    // Direct constructor path; arguments must come context first, API second.
    return new RemoteUserRepository(context, api);
  }
}
