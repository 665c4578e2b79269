/*
 * Draws the confirm-or-cancel row of the group change screen: a gray "Cancel" button and a
 * primary-colored "Change Group" button side by side. The constructor captures a Context and a
 * DevicesOptionViewModel, and `invoke` must run inside composition. Each button's click goes to
 * its own callable object: the context to the cancel handler and the view model to the change
 * handler.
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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor

/**
 * The action row with the two buttons of the group change screen.
 *
 * @param context Host context threaded into the first-action click handler.
 * @param viewModel Devices options state holder backing the second-action handler.
 */
internal class GroupDeviceChangeScreenGroupDeviceChangeScreenClosure1x1x2x1(
    private val context: Context,
    private val viewModel: DevicesOptionViewModel
) {
    /**
     * Each recomposition builds fresh handler objects from the same captured context and view
     * model.
     */
    @Composable
    operator fun invoke() {
        /*
         * Row with the two action buttons
         */
        Row(
            modifier = Modifier.fillMaxWidth().padding(
                start = 15.dp,
                end = 15.dp,
                bottom = 10.dp
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weights 2f and 3f split whatever width is left after padding and the spacer. For
            // example, a 335dp row minus 30dp of side padding and the 5dp spacer leaves 300dp, so
            // Cancel gets 120dp and Change Group gets 180dp.
            Button(
                onClick = GroupDeviceChangeScreenGroupDeviceChangeScreenClosure1x1x2x1x1x1(context),
                modifier = Modifier.weight(2f),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 4.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Gray
                )
            ) {
                // Both labels share white SemiBold 14sp text, so they only differ by background
                // color.
                Text(
                    text = "Cancel",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
            // The fixed 5dp gap is measured before the weighted buttons share the rest.
            Spacer(modifier = Modifier.width(5.dp))
            // This handler receives only the view model, not the context.
            Button(
                onClick = GroupDeviceChangeScreenGroupDeviceChangeScreenClosure1x1x2x1x1x2(viewModel),
                modifier = Modifier.weight(3f),
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 4.dp
                ),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = appPrimaryLightColor
                )
            ) {
                Text(
                    text = "Change Group",
                    color = Color.White,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold
                )
            }
        }
    }
}
