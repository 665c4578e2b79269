/*
 * Builds MonitorScreenViewMode instances for Dagger from six providers: a weak Context reference,
 * plus devices, user, map and FCM repositories and a DataStoreController. create() and the
 * constructor only keep the providers. get() draws one value from each and hands them to
 * newInstance, which passes them to the MonitorScreenViewMode constructor in the same order. Each
 * get() call builds a new object, and nothing is shared between calls.
 */
package co.welralio.app.ui.screen.base.monitor;

import android.content.Context;

import co.welralio.app.data.datastore.DataStoreController;
import co.welralio.app.data.repository.devices.RemoteDevicesRepository;
import co.welralio.app.data.repository.fcm.RemoteFcmRepository;
import co.welralio.app.data.repository.map.RemoteMapRepository;
import co.welralio.app.data.repository.user.RemoteUserRepository;

import dagger.internal.Factory;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

public final class MonitorScreenViewMode_Factory implements Factory<MonitorScreenViewMode> {
  /**
   * Only a weak reference to the Context is supplied, so the Context can be garbage-collected, and
   * WeakReference.get() may then return null.
   */
  private final Provider<WeakReference<Context>> contextRefProvider;

  private final Provider<RemoteDevicesRepository> remoteDevicesRepositoryProvider;

  private final Provider<RemoteUserRepository> userRepositoryProvider;

  private final Provider<RemoteMapRepository> remoteMapRepositoryProvider;

  private final Provider<DataStoreController> dataStoreProvider;

  private final Provider<RemoteFcmRepository> remoteFcmRepositoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public MonitorScreenViewMode_Factory(Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteDevicesRepository> remoteDevicesRepositoryProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteMapRepository> remoteMapRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider) {
    this.contextRefProvider = contextRefProvider;
    this.remoteDevicesRepositoryProvider = remoteDevicesRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteMapRepositoryProvider = remoteMapRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.remoteFcmRepositoryProvider = remoteFcmRepositoryProvider;
  }

  @Override
  public MonitorScreenViewMode get() {
    // The six arguments are read in the constructor's parameter order. Their types are all
    // distinct, so swapping two would fail to compile. Each provider is queried on every call.
    return newInstance(contextRefProvider.get(), remoteDevicesRepositoryProvider.get(), userRepositoryProvider.get(), remoteMapRepositoryProvider.get(), dataStoreProvider.get(), remoteFcmRepositoryProvider.get());
  }

  /**
   * Static creation point that only wraps the six providers in a new factory.
   */
  public static MonitorScreenViewMode_Factory create(
      Provider<WeakReference<Context>> contextRefProvider,
      Provider<RemoteDevicesRepository> remoteDevicesRepositoryProvider,
      Provider<RemoteUserRepository> userRepositoryProvider,
      Provider<RemoteMapRepository> remoteMapRepositoryProvider,
      Provider<DataStoreController> dataStoreProvider,
      Provider<RemoteFcmRepository> remoteFcmRepositoryProvider) {
    return new MonitorScreenViewMode_Factory(contextRefProvider, remoteDevicesRepositoryProvider, userRepositoryProvider, remoteMapRepositoryProvider, dataStoreProvider, remoteFcmRepositoryProvider);
  }

  /**
   * Lets callers that already hold all six dependencies construct the object directly, with no
   * providers involved.
   */
  public static MonitorScreenViewMode newInstance(WeakReference<Context> contextRef,
      RemoteDevicesRepository remoteDevicesRepository, RemoteUserRepository userRepository,
      RemoteMapRepository remoteMapRepository, DataStoreController dataStore,
      RemoteFcmRepository remoteFcmRepository) {
    return new MonitorScreenViewMode(contextRef, remoteDevicesRepository, userRepository, remoteMapRepository, dataStore, remoteFcmRepository);
  }
}
