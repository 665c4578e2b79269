/*
 * Builds RemoteCommunicationRepository objects for Dagger from two providers, a Context and an
 * ApiService. get() resolves both and hands them to newInstance, which calls the constructor in
 * the same argument order.
 */
package co.welralio.app.data.repository.communication;

import android.content.Context;

import co.welralio.app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteCommunicationRepository_Factory implements Factory<RemoteCommunicationRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiProvider;

  public RemoteCommunicationRepository_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteCommunicationRepository get() {
    // Both providers are queried on every call, so whether repositories share a context or API
    // instance depends on how those providers are scoped, not on this class.
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static RemoteCommunicationRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiProvider) {
    return new RemoteCommunicationRepository_Factory(contextProvider, apiProvider);
  }

  public static RemoteCommunicationRepository newInstance(Context context, ApiService api) {
    return new RemoteCommunicationRepository(context, api);
  }
}
