/*
 * Supplies the snack bar host content for the activity. Every snack bar shown through its host
 * state is drawn with the activity's current status and message as strings, and its action
 * callback does nothing.
 */
package co.welralio.app.ui.screen.auth

import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import co.welralio.app.ui.component.common.AppSnackBarTertiaryResponseMessageTypeThree

internal class PrimaryInitializeActivityOnCreateClosure1x1x1x1(private val activity: PrimaryInitializeActivity) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        SnackbarHost(hostState = activity.snackBarHostState) {
            AppSnackBarTertiaryResponseMessageTypeThree(
                activity.status.toString(),
                activity.message.toString()
            ) {
            }
        }
    }
}
