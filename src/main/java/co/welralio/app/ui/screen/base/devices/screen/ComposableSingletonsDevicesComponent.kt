/*
 * Holds two composable row contents as single shared values, so every caller passes the same
 * instances into RowScope slots instead of building new ones.
 */
package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

object ComposableSingletonsDevicesComponentKt {

    /**
     * Points at the existing ComposableSingletonsDevicesComponentKtClosure value rather than
     * defining a lambda here.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = ComposableSingletonsDevicesComponentKtClosure

    /**
     * Shows the register label as white bodyLarge text for a row slot.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(co.welralio.app.R.string.register),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
}
