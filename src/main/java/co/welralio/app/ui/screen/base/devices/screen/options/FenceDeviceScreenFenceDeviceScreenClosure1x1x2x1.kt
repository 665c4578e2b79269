/*
 * Draws the bottom action row of the fence device screen. A gray button finishes the activity
 * found from the context. A wider button in the primary light color asks the view model to send
 * the geofence edits. The two buttons split the row in a 2 to 3 ratio, with a 5 dp spacer between
 * them.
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
import co.welralio.app.utils.extension.findActivity

internal class FenceDeviceScreenFenceDeviceScreenClosure1x1x2x1(
    private val context: Context,
    private val viewModel: DevicesOptionViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 15.dp, end = 15.dp, bottom = 10.dp),
                Arrangement.Start,
                Alignment.Top
            ) {
                
                // With weight 2 out of a total of 5, this button gets two fifths of the width left
                // over after the spacer.
                Button(onClick = {
                    
                    context.findActivity().finish()
                    
                }, Modifier.weight(2.0f), colors = ButtonDefaults.buttonColors(Color.Gray), elevation = ButtonDefaults.elevation(4.dp), content = ComposableSingletonsFenceDeviceScreenKt.lambda_3)
                // The spacer has a fixed width and no weight, so its 5 dp is taken out before the
                // weighted buttons share the rest.
                Spacer(Modifier.width(5.dp))
                
                // With weight 3, this button takes the remaining three fifths, which makes it one
                // and a half times as wide as the gray button.
                Button(onClick = {
                    
                    viewModel.editGeoFenceDevices()
                    
                }, Modifier.weight(3.0f), colors = ButtonDefaults.buttonColors(appPrimaryLightColor), elevation = ButtonDefaults.elevation(4.dp), content = ComposableSingletonsFenceDeviceScreenKt.lambda_4)
                
            }
    }
}
