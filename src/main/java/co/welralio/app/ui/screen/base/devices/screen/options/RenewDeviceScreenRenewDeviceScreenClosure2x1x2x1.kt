/*
 * Draws a full-width row with two buttons. The gray cancel button finishes the hosting activity,
 * and the wider payment button passes the device to the view model's renewal call. The class is a
 * composable function object, so it must be invoked inside a composition, and it uses the context,
 * device and view model captured when it was constructed.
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import androidx.compose.ui.res.stringResource
import co.welralio.app.R
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel
import co.welralio.app.ui.theme.appPrimaryLightColor
import co.welralio.app.utils.extension.findActivity

internal class RenewDeviceScreenRenewDeviceScreenClosure2x1x2x1(
    private val context: Context,
    private val deviceModel: DevicesData?,
    private val viewModel: DevicesOptionViewModel,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp, bottom = 10.dp)

        )
        {
            // Weights 2 and 3 split the width left after the 15 dp side padding and the fixed 5 dp
            // spacer. For example, on a 340 dp row, 305 dp remain, so cancel gets 122 dp and
            // payment gets 183 dp. Cancel calls finish on the activity that findActivity returns
            // for the context.
            Button(
                onClick = { context.findActivity().finish() },
                modifier = Modifier
                    .weight(2f),
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Gray)
            ) {
                Text(
                    stringResource(R.string.cancel),
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.sp,
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
            }
            Spacer(modifier = Modifier.width(5.dp))
            // When deviceModel is null the tap does nothing; otherwise the context and the
            // non-null device go to paymentsRenew.
            Button(
                onClick = { deviceModel?.let { viewModel.paymentsRenew(context, it) } },
                modifier = Modifier
                    .weight(3f),
                elevation = ButtonDefaults.elevation(defaultElevation = 4.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = appPrimaryLightColor)
            ) {
                Text(
                    stringResource(R.string.payment),
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.sp,
                    color = Color.White,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
