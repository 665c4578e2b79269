/*
 * Supplies the splash screen's composable content: a full-size surface in the theme's background
 * colour, with a layout direction provided for "en" around it. Body is always drawn, and an update
 * dialog is added on top while the activity's update flag is true. The dialog gets the activity's
 * update state, links, force flag and a close callback bound to the same activity.
 */
package co.welralio.app.ui.screen

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import co.welralio.app.config.direction.AppDirection

class SplashScreenActivityOnCreateClosure1x1(
    private val activity: SplashScreenActivity
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // Everything composed inside, both Body and the dialog, receives the layout direction
            // property built for "en".
            CompositionLocalProvider(
                AppDirection.appDirectionLayoutProperty("en")
            ) {
                Body()
                // The dialog is composed only while this flag is true, and it is placed after Body
                // so it appears over it.
                if(activity.isUpdateAvailable.value){
                    val ctx = activity as Context
                    // forceUpdate is read here as a plain value, while the update flag's holder is
                    // passed itself so the dialog works with the same state.
                    UpdateApplicationDialog(activity.isUpdateAvailable,
                        activity.updateLinks,
                        activity.forceUpdate.value,
                        context = ctx,
                        closeClick = SplashScreenActivityOnCreateClosure1x1x1x1x1(activity))
                }
            }
        }
    }
}
