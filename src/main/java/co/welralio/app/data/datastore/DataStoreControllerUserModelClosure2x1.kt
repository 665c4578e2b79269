/*
 * Receives a failure from reading stored preferences, logs it, and emits null to the wrapped
 * profile collector instead of rethrowing, so consumers see an absent user.
 */
package co.welralio.app.data.datastore

import android.util.Log

import androidx.datastore.preferences.core.Preferences

import co.welralio.app.data.model.profile.ProfileResult

import java.io.IOException

import kotlinx.coroutines.flow.FlowCollector

// Emits null to the user flow when reading the stored user fails
internal class DataStoreControllerUserModelClosure2x1(
    private val collector: FlowCollector<ProfileResult?>
) : suspend (FlowCollector<Preferences>, Throwable) -> Unit {
    override suspend fun invoke(flowCollector: FlowCollector<Preferences>, e: Throwable) {
        // Both branches emit null; only an IOException is logged at error level with its stack
        // trace.
        if (e is IOException) {
            Log.e("USER_MODEL", "Error reading preferences.", e)

            Log.i("userModel", e.toString())
            collector.emit(null)
        } else {
            Log.i("userModel", "catchException")
            collector.emit(null)
        }
    }
}
