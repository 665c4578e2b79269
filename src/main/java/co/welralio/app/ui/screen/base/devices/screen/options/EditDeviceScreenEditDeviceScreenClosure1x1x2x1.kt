/*
 * Draws a padded, full-width row with a grey Cancel button and a Save button in the app's light
 * primary colour, as a composable lambda object. The click logic lives in separate handler
 * objects: Cancel's handler receives only the Context and Save's receives only the view model. The
 * two buttons share the same 4.dp elevation but use different layout weights.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import android.content.Context
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor

// Bottom row with the two action buttons of the edit screen.
internal class EditDeviceScreenEditDeviceScreenClosure1x1x2x1(
    private val context: Context,
    private val model: DevicesOptionViewModel,
) : @Composable () -> Unit {

    /**
     * Each recomposition creates new handler objects, because they are constructed inside this
     * body.
     */
    @Composable
    override fun invoke() {
        // Weights 2f and 3f split whatever width is left after the 15.dp side padding and the 5.dp
        // spacer. For example, a 335.dp row leaves 300.dp, so Cancel gets 120.dp and Save gets
        // 180.dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
            content = {
                val elevation = ButtonDefaults.elevation(defaultElevation = 4.dp)
                val modifier = Modifier.weight(2f)
                Button(
                    onClick = EditDeviceScreenEditDeviceScreenClosure1x1x2x1x1x1(context),
                    modifier = modifier,
                    elevation = elevation,
                    colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray),
                    content = {
                        Text(text = "Cancel")
                    }
                )
                Spacer(modifier = Modifier.width(5.dp))
                val elevation2 = ButtonDefaults.elevation(defaultElevation = 4.dp)
                val modifier2 = Modifier.weight(3f)
                Button(
                    onClick = EditDeviceScreenEditDeviceScreenClosure1x1x2x1x1x2(model),
                    modifier = modifier2,
                    elevation = elevation2,
                    colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor),
                    content = {
                        Text(text = "Save")
                    }
                )
            }
        )
    }
}
