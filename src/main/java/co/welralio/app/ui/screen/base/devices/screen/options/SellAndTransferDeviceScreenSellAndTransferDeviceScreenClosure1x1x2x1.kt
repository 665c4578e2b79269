/*
 * Lays out a full-width horizontal row of two Material buttons separated by a 5 dp spacer, as a
 * composable lambda object that captures a Context and a DevicesOptionViewModel. The Context goes
 * only to the first (gray) button's click handler and the view model only to the second's, so each
 * button's action is built from a different captured value.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor

// Row with the sell button (gray) and the transfer button (primary light color).
internal class SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x2x1 (
    private val context: Context,
    private val viewModel: DevicesOptionViewModel
    ) : @Composable () -> Unit {
    /**
     * Returns the Row itself as the result, padded 15 dp on each side and 10 dp below, with no top
     * padding.
     */
    @Composable
    override fun invoke() = Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights 2f and 3f split the width left after the spacer 2:3; for a 305 dp inner width,
        // 300 dp remain, giving 120 dp and 180 dp.
        Button(
            modifier = Modifier.weight(2f),
            onClick = SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x2x1x1x1(context),
            content = sellButtonLabel,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Gray
            ),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 4.dp
            )
        )
        Spacer(modifier = Modifier.width(5.dp))
        // Uses the same 4 dp elevation as the first button; only weight, color, label and click
        // handler differ.
        Button(
            modifier = Modifier.weight(3f),
            onClick = SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x2x1x1x2(viewModel),
            content = transferButtonLabel,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = appPrimaryLightColor
            ),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 4.dp
            )
        )
    }
}
