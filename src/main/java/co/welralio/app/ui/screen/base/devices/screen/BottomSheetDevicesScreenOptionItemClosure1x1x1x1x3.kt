/*
 * Opens DeviceOptionsActivity with the "SettingManual" option and the device as JSON, unless the
 * device is null or the UI state's username equals one fixed value, in which case a snackbar shows
 * the access-denied string instead. Unlike the other option handlers here, the bottom sheet is
 * toggled only after the activity starts, and not at all on the denied path.
 */
package co.welralio.app.ui.screen.base.devices.screen

import android.content.Context
import android.content.Intent
import co.welralio.app.R
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DeviceOptionsActivity
import co.welralio.app.ui.screen.base.devices.DevicesFragmentUiState
import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel
import co.welralio.app.utils.json.JsonConverter

internal class BottomSheetDevicesScreenOptionItemClosure1x1x1x1x3(
    private val devicesModel: DevicesData?,
    private val uiState: DevicesFragmentUiState,
    private val viewModel: DevicesFragmentViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        devicesModel?.let {
            // This account is not allowed to open the manual settings
            if (uiState.username == "sampleuser") {
                viewModel.showSnackBar("-1", context.getString(R.string.access_denied))
                // Because let is inline, this returns from invoke itself, so the intent is never
                // built and toggleBottomSheet is skipped.
                return
            }
            val intent = Intent(context, DeviceOptionsActivity::class.java)
            intent.putExtra("options", "SettingManual")
            intent.putExtra("device", JsonConverter.convertToJsonDynamic(it))
            context.startActivity(intent)
            viewModel.toggleBottomSheet("")
        }
    }
}
