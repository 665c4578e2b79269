/*
 * Lays out the Cancel and save buttons side by side under the mobile number field, each with a
 * click handler built here. The left handler is built from the context alone. The right one is
 * given the typed number, the device, the UI state, the view model, the context and the dialog's
 * open flag. Because the UI state is a constructor value, each recomposition of this row hands the
 * save handler the state it was built with.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesOptionUiState
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor

/**
 * Row with the two action buttons of the mobile number dialog.
 */
internal class ConfigurationDeviceScreenMobileNumberDialogClosure1x1x1x2x1(
    private val context: Context,
    private val mobileNumber: MutableState<String>,
    private val deviceModel: DevicesData?,
    private val uiState: DevicesOptionUiState,
    private val viewModel: DevicesOptionViewModel,
    private val openDialog: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // This handler is given only the context, so it has no reference to the typed number,
            // the UI state or the open-dialog flag.
            Button(
                onClick = ConfigurationDeviceScreenMobileNumberDialogClosure1x1x1x2x1x1x1(context),
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                modifier = Modifier.weight(2f),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray)
            ) {
                Text(text = "Cancel")
            }
            // The weights split whatever width is left after this gap 2:3. On a 305 dp row, 300 dp
            // remain, so Cancel gets 120 dp and save gets 180 dp.
            Spacer(modifier = Modifier.width(5.dp))
            // A new handler instance is created on every recomposition, holding the values passed
            // to this row at that moment.
            Button(
                onClick = ConfigurationDeviceScreenMobileNumberDialogClosure1x1x1x2x1x1x2(
                    mobileNumber,
                    deviceModel,
                    uiState,
                    viewModel,
                    context,
                    openDialog
                ),
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                modifier = Modifier.weight(3f),
                colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor)
            ) {
                Text(text = "Kaydet", color = Color.White)
            }
        }
    }
}
