/*
 * Maps each preferences snapshot to a ProfileResult by parsing the JSON stored under
 * DataStoreController.USER_MODEL with the controller's Gson, then forwards it or null.
 */
package co.welralio.app.data.datastore

import android.util.Log

import androidx.datastore.preferences.core.Preferences

import co.welralio.app.data.model.profile.ProfileResult

import kotlinx.coroutines.flow.FlowCollector

// Parses the stored user JSON and passes it on, or null when nothing is stored
internal class DataStoreControllerUserModelClosure2x2(
    private val controller: DataStoreController,
    private val collector: FlowCollector<ProfileResult?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // When the key is absent the lookup yields null, and Gson's fromJson returns null for null
        // input, which leads to the else branch.
        val user = controller.gson.fromJson(value[DataStoreController.USER_MODEL], ProfileResult::class.java)
        if (user != null) {
            Log.i("userModel", user.name.toString())
            collector.emit(user)
        } else {
            Log.i("userModel", "Null1")
            collector.emit(null)
        }
    }
}
