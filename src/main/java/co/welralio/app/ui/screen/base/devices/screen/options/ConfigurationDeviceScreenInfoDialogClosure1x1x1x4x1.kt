/*
 * Lays out the dialog's two action buttons side by side as a composable content block. Both
 * buttons share openDialog, the dialog's visibility state, and the right one also receives the
 * view model and device id for its click handler.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor

internal class ConfigurationDeviceScreenInfoDialogClosure1x1x1x4x1(
    private val openDialog: MutableState<Boolean>,
    private val viewModel: DevicesOptionViewModel,
    private val idDevice: String
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Button(
                onClick = remember(openDialog) {
                    // Remembering keyed on openDialog keeps the same handler across recompositions
                    // and rebuilds it only when a different state object is passed, while the
                    // right button's handler is created anew on every composition.
                    ConfigurationDeviceScreenInfoDialogClosure1x1x1x4x1x1x1x1(openDialog)
                },
                modifier = Modifier.weight(2f),
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                content = `ComposableSingletons$ConfigurationDeviceScreenKt`.lambda_3
            )
            // The buttons split the width left after this 5 dp gap in a 2 to 3 ratio, so a 205 dp
            // row gives them 80 dp and 120 dp.
            Spacer(modifier = Modifier.width(5.dp))
            Button(
                onClick = ConfigurationDeviceScreenInfoDialogClosure1x1x1x4x1x1x2(
                    viewModel,
                    idDevice,
                    openDialog
                ),
                modifier = Modifier.weight(3f),
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                content = `ComposableSingletons$ConfigurationDeviceScreenKt`.lambda_4
            )
        }
    }
}
