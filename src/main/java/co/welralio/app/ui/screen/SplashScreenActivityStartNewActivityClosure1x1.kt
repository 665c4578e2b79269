/*
 * Chooses the screen that follows the splash, starts it, then finishes the splash activity. It
 * reads the stored token and the stored profile once each from the activity's data store. The
 * profile is checked first for a required password change, then for a missing mobile number.
 * Otherwise the route depends on whether both the token and the profile are present. Each path
 * starts exactly one activity and returns after finishing.
 */
package co.welralio.app.ui.screen

import android.content.Intent
import co.welralio.app.data.datastore.DataStoreController
import co.welralio.app.ui.screen.auth.AuthActivity
import co.welralio.app.ui.screen.auth.PrimaryInitializeActivity
import co.welralio.app.utils.json.JsonConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull

class SplashScreenActivityStartNewActivityClosure1x1(
    private val activity: SplashScreenActivity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // firstOrNull takes only the first emission, and an empty flow gives null, which the
        // sign-in check below treats as signed out.
        val token = activity.dataStore.getStringPreferences(DataStoreController.SHAREDPREF_KEY_USER_TOKEN).firstOrNull()
        val profile = activity.dataStore.userModel().firstOrNull()

        // This check runs before the mobile check, so a profile that needs both a password change
        // and a mobile number goes to the password step.
        if(profile?.must_change_password == true){
            val intent = Intent(activity, PrimaryInitializeActivity::class.java)
            // The profile is passed as JSON under "profile", with the "type" extra set to
            // "password" here and to "mobile" in the next branch.
            intent.putExtra("profile", JsonConverter.toJson(profile))
            intent.putExtra("type", "password")
            activity.startActivity(intent)
            // Finishing here keeps the splash activity off the back stack once the next screen has
            // started.
            activity.finish()
            return
        }

        // A null profile skips this branch and falls through to the sign-in check.
        if(profile != null && profile.mobile == null){
            val intent = Intent(activity, PrimaryInitializeActivity::class.java)
            intent.putExtra("profile", JsonConverter.toJson(profile))
            intent.putExtra("type", "mobile")
            activity.startActivity(intent)
            activity.finish()
            return
        }

        // Only a stored token together with a stored profile counts as signed in
        if(token.isNullOrEmpty() || profile == null)
            // This assignment replaces the splash activity's own intent, which is then started.
            // Example: an empty token "" with a stored profile still goes to AuthActivity.
            activity.intent = Intent(activity, AuthActivity::class.java)
        else
            activity.intent = Intent(activity, MainActivity::class.java)

        activity.startActivity(activity.intent)
        activity.finish()
    }
}
