/*
 * Holds the shared redirect flag and the routine that, after an auth failure, wipes stored data
 * and relaunches the auth screen. The OkHttp interceptor reads and writes canRedirect around its
 * calls to redirectToSpecialActivity.
 */
@file:JvmName("NetworkModuleKt")

package co.welralio.app.di.module

import android.content.Context
import android.content.Intent
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.ui.screen.auth.AuthActivity
import co.welralio.app.utils.app.ExitAppController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Starts true, so the first 401 triggers a redirect.
 */
var canRedirect: Boolean = true

// Clears stored data and restarts the app at the auth screen
internal fun redirectToSpecialActivity(
    context: Context,
    exitApp: ExitAppController,
    dataStore: DataStoreController
) {
    // A fresh Main-dispatcher scope is created for each call, and it cancels itself once the data
    // is cleared and the activity is started.
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    coroutineScope.launch {

        val defered = async {
            dataStore.clearAllData()
            // NEW_TASK is needed because the injected application context is not an Activity; with
            // CLEAR_TASK, the auth screen replaces the existing task.
            context.startActivity(Intent(context, AuthActivity::class.java).apply {
                addFlags(
                    Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                            Intent.FLAG_ACTIVITY_NEW_TASK
                )
            })
        }
        defered.await()
        coroutineScope.cancel()
    }
}
