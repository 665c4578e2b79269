/*
 * Keeps app settings and a serialized user profile in a Preferences DataStore, exposing reads as
 * flows and writes as suspend calls. The profile is turned into a JSON string with Gson and stored
 * under one string key, while other string values go under the keys in the companion object. Reads
 * collect the store's data flow and re-emit one value per change, so collectors keep getting
 * updates until cancelled. Each write runs as a single edit transaction.
 */
package co.welralio.app.data.datastore

import android.content.Context
import android.util.Log

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey

import co.welralio.app.data.model.profile.ProfileResult

import com.google.gson.Gson

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * To access data easily from anywhere
 */
class DataStoreController @Inject constructor(@ApplicationContext appContext: Context) {
    /**
     * Every method reads and writes this one store, built from the application context.
     */
    private val dataStore: DataStore<Preferences> = getDataStore(appContext)
    internal val gson = Gson()

    // region UserModel
    suspend fun userModel(): Flow<ProfileResult?> = flow {
        // The catch and collect handling is delegated to two objects: the first receives this
        // flow's collector, and the second receives both the controller and the collector.
        dataStore.data
            .catch(DataStoreControllerUserModelClosure2x1(this@flow))
            .collect(DataStoreControllerUserModelClosure2x2(this@DataStoreController, this@flow))
    }

    suspend fun saveUserModel(result: ProfileResult) {
        val record = gson.toJson(result)
        // The log comes before the write, so "OK" appears even if the edit below throws.
        Log.i("saveUserModel","OK")
        dataStore.edit { preferences ->
            preferences[USER_MODEL] = record
        }
    }

    suspend fun clearUserModel(){
        // A failed removal is only logged, so callers are never told the profile is still stored.
        try {
            dataStore.edit { preferences ->
                preferences.remove(USER_MODEL)
            }
        }catch (e: Exception){
            Log.e(TAG, "Error clearing user profile data: ${e.message}")
        }
    }
    // endregion

    // region clear all
    suspend fun clearAllData(){
        // Removes every key, including tokens and language, not only the profile.
        dataStore.edit { preferences ->
            preferences.clear()
        }
    }
    // endregion

    // region set String
    suspend fun setStringPreferences(key: Preferences.Key<String>, value: String?) {
        // Null is stored as "", so a later read returns "" where a key that was never set returns
        // null.
        dataStore.edit { preferences ->
            preferences[key] = value ?: ""
        }
    }

    // get String
    suspend fun getStringPreferences(key: Preferences.Key<String>): Flow<String?> = flow {
        // Each emission is the key's current value, or null when the key is absent.
        dataStore.data
            .catch { exception ->
                // Fall back to empty preferences on any read failure
                if (exception is IOException) {
                    Log.e(TAG, "Error reading preferences.", exception)
                    Log.i("getStringPreferences", exception.toString())
                    // After this fallback the collector receives one null and the flow ends
                    // instead of throwing.
                    emit(emptyPreferences())
                } else {
                    Log.i("getStringPreferences", "catchException")
                    emit(emptyPreferences())
                }
            }
            .collect { preferences ->
                emit(preferences[key])
            }
    }
    // endregion

    companion object {
        const val TAG = "USER_MODEL"
        /**
         * These names are the keys on disk, so renaming one leaves values saved under the old name
         * unread.
         */
        val USER_MODEL = stringPreferencesKey("user_model")
        val SHAREDPREF_KEY_USER_ID = stringPreferencesKey("user_id")
        val SHAREDPREF_KEY_USER_TOKEN_ID = stringPreferencesKey("token_id")
        val SHAREDPREF_KEY_USER_TOKEN = stringPreferencesKey("token")
        val SHAREDPREF_KEY_FCM_TOKEN = stringPreferencesKey("fcm_token")
        val SHAREDPREF_KEY_LANGUAGE = stringPreferencesKey("language")
    }
}
