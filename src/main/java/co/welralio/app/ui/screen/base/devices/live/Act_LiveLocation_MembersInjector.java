/*
 * Fills the dataStore field of an Act_LiveLocation: injectMembers draws one DataStoreController
 * from the provider and hands it to injectDataStore, which does the assignment.
 */
package co.welralio.app.ui.screen.base.devices.live;

import co.welralio.app.data.datastore.DataStoreController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Act_LiveLocation_MembersInjector implements MembersInjector<Act_LiveLocation> {
  private final Provider<DataStoreController> dataStoreProvider;

  public Act_LiveLocation_MembersInjector(Provider<DataStoreController> dataStoreProvider) {
    this.dataStoreProvider = dataStoreProvider;
  }

  public static MembersInjector<Act_LiveLocation> create(
      Provider<DataStoreController> dataStoreProvider) {
    return new Act_LiveLocation_MembersInjector(dataStoreProvider);
  }

  @Override
  public void injectMembers(Act_LiveLocation instance) {
    injectDataStore(instance, dataStoreProvider.get());
  }

  public static void injectDataStore(Act_LiveLocation instance, DataStoreController dataStore) {
    // This is a direct field write from another class, so dataStore cannot be private. Any value
    // already in the field is overwritten.
    instance.dataStore = dataStore;
  }
}
