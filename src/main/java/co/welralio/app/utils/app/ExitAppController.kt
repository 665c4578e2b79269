/*
 * Logs the user out: it wipes the stored data, opens the auth screen as a new task and closes the
 * calling activity.
 */
package co.welralio.app.utils.app

import android.content.Context
import android.content.Intent
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.ui.screen.auth.AuthActivity
import co.welralio.app.utils.extension.findActivity
import javax.inject.Inject

class ExitAppController @Inject constructor(
    private val dataStore: DataStoreController,

    ) {

    suspend fun exitApplication(context: Context) {
        dataStore.clearAllData()
        context.startActivity(
            Intent(context, AuthActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        // Closes the screen that started the logout, so it does not stay behind the auth screen.
        context.findActivity().finish()
    }
}
