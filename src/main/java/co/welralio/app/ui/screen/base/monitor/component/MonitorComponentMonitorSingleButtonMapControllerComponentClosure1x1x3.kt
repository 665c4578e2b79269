/*
 * Runs when the location action is triggered. If every listed permission is already granted, it
 * marks location as usable and starts location work through the view model. Otherwise it asks the
 * user for the permissions.
 */
package co.welralio.app.ui.screen.base.monitor.component

import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.core.content.ContextCompat
import co.welralio.app.ui.screen.base.monitor.MonitorScreenUiState
import co.welralio.app.ui.screen.base.monitor.MonitorScreenViewMode

internal class MonitorComponentMonitorSingleButtonMapControllerComponentClosure1x1x3(
    private val permissions: Array<String>,
    private val uiState: MonitorScreenUiState,
    private val viewModel: MonitorScreenViewMode,
    private val context: Context,
    private val launcherMultiplePermissions: ManagedActivityResultLauncher<Array<String>, Map<String, Boolean>>,
) : () -> Unit {
    override fun invoke() {
        // all returns true for an empty array, so an empty list of permissions takes the granted
        // branch.
        if (permissions.all {
                ContextCompat.checkSelfPermission(
                    context,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }) {
            uiState.locationRequiredAndPermissionsGranted.value = true
            viewModel.startUpdateCurrentLocation(context)
            viewModel.initCurrentLocation(context)
        } else {
            // Asks for the whole array, including any permissions already granted; the launcher's
            // own callback handles the answer.
            launcherMultiplePermissions.launch(permissions)
        }
    }
}
