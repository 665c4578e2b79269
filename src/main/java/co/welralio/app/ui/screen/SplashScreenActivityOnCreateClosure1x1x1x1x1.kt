/*
 * Chooses where the app goes after the splash screen, based on the stored token and profile. A
 * profile that must change its password goes to PrimaryInitializeActivity with type "password".
 * Otherwise a profile with no mobile goes there with type "mobile". Otherwise a missing or empty
 * token, or no profile at all, leads to AuthActivity, and anything else leads to MainActivity.
 * Every branch finishes the splash activity after starting the next one.
 */
package co.welralio.app.ui.screen

import android.content.Intent
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.ui.screen.auth.AuthActivity
import co.welralio.app.ui.screen.auth.PrimaryInitializeActivity
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

/**
 * An invokable () -> Unit whose work runs in a coroutine on the activity's lifecycle scope, so it
 * stops if the activity is destroyed.
 */
internal class SplashScreenActivityOnCreateClosure1x1x1x1x1(private val activity: SplashScreenActivity) : () -> Unit {

    override fun invoke() {
        activity.lifecycleScope.launch {
            val tokenKeyFlow =
                activity.dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_USER_TOKEN)
            // firstOrNull takes only the first stored value and stops collecting; it gives null if
            // the flow ends without emitting.
            val token = tokenKeyFlow.firstOrNull()

            val profileModelLocal = activity.dataStore.userModel().firstOrNull()
            // The password check comes first, so a profile that needs both a password change and a
            // mobile number is sent to the password step.
            if (profileModelLocal?.must_change_password == true) {
                val intent =
                    Intent(activity, PrimaryInitializeActivity::class.java)
                // The profile is passed as a JSON string extra, so the next screen receives it in
                // serialized form.
                intent.putExtra(
                    "profile",
                    JsonConverter.objToJson(profileModelLocal).toString()
                )
                intent.putExtra("type", "password")
                activity.startActivity(intent)
                activity.finish()
                return@launch
            } else if (profileModelLocal != null && profileModelLocal.mobile == null) {
                val intent =
                    Intent(activity, PrimaryInitializeActivity::class.java)
                intent.putExtra(
                    "profile",
                    JsonConverter.objToJson(profileModelLocal).toString()
                )
                intent.putExtra("type", "mobile")
                activity.startActivity(intent)
                activity.finish()
                return@launch
            }

            // The token is checked only after both setup branches. For example, a profile with a
            // mobile set but an empty token goes to AuthActivity.
            if (token.isNullOrEmpty() || profileModelLocal == null) {
                // Replaces the activity's own intent, which is then used as the launch intent
                // below.
                activity.setIntent(Intent(activity, AuthActivity::class.java))

            } else {

                activity.setIntent(Intent(activity, MainActivity::class.java))

            }
            activity.startActivity(activity.getIntent())

            activity.finish()
        }
    }
}
