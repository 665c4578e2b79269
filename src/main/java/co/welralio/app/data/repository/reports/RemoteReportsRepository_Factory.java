/*
 * Builds RemoteReportsRepository objects for Dagger from providers for a Context and an
 * ApiService. create wraps the providers in a factory, and get() resolves both and delegates to
 * newInstance.
 */
package co.welralio.app.data.repository.reports;

import android.content.Context;

import co.welralio.app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteReportsRepository_Factory implements Factory<RemoteReportsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiProvider;

  public RemoteReportsRepository_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteReportsRepository get() {
    // Context is resolved before ApiService on every call, and neither value is stored between
    // calls.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static RemoteReportsRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiProvider) {
    return new RemoteReportsRepository_Factory(contextProvider, apiProvider);
  }

  public static RemoteReportsRepository newInstance(Context context, ApiService api) {
    return new RemoteReportsRepository(context, api);
  }
}
