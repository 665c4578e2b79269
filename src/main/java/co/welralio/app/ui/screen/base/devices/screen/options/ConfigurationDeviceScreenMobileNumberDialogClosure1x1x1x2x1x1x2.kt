/*
 * Handles confirmation of the mobile number dialog: a valid number is written to the device model
 * and the UI state, then saved through viewModel.editDevices, and the dialog closes only when that
 * call's callback reports true.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import android.content.Context

import androidx.compose.runtime.MutableState

import co.welralio.app.R
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

internal class ConfigurationDeviceScreenMobileNumberDialogClosure1x1x1x2x1x1x2(
    private val mobileNumber: MutableState<String>,
    private val deviceModel: DevicesData?,
    private val uiState: DevicesOptionUiState,
    private val viewModel: DevicesOptionViewModel,
    private val context: Context,
    private val openDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Only exactly 11 characters pass, with no digit check, so 10 or 12 characters show the
        // invalid-number snackbar with status "-1" and leave the dialog open.
        if (mobileNumber.value.length == 11) {
            deviceModel?.mobile = mobileNumber.value
            uiState.deviceSimCart.value = mobileNumber.value
            viewModel.editDevices(
                overrideEdit = true,
                devicesModelOverride = deviceModel,
                callBack = {
                    if (it) {
                        openDialog.value = false
                    }
                }
            )
        } else {
            viewModel.showSnackBar(
                status = "-1",
                message = (context.getString(R.string.invalid_mobile_number))
            )
        }
    }
}
