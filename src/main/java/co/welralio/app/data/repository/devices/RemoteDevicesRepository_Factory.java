/*
 * Supplies RemoteDevicesRepository objects to Dagger. The factory holds providers for a Context
 * and an ApiService, and get() pulls one of each and passes them, context first, to newInstance.
 */
package co.welralio.app.data.repository.devices;

import android.content.Context;

import co.welralio.app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteDevicesRepository_Factory implements Factory<RemoteDevicesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiProvider;

  public RemoteDevicesRepository_Factory(Provider<Context> contextProvider,
      Provider<ApiService> apiProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public RemoteDevicesRepository get() {
    return newInstance(contextProvider.get(), apiProvider.get());
  }

  public static RemoteDevicesRepository_Factory create(Provider<Context> contextProvider,
      Provider<ApiService> apiProvider) {
    return new RemoteDevicesRepository_Factory(contextProvider, apiProvider);
  }

  /**
   * Constructs directly from values already in hand, bypassing the providers; create builds the
   * factory itself instead.
   */
  public static RemoteDevicesRepository newInstance(Context context, ApiService api) {
    return new RemoteDevicesRepository(context, api);
  }
}
