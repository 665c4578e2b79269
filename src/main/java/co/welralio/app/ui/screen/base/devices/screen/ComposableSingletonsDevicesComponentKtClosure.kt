package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.welralio.app.R

// Content of the cancel button in the devices component
internal val ComposableSingletonsDevicesComponentKtClosure: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.cancel),
        color = Color.White,
        style = MaterialTheme.typography.bodyLarge,
    )
}
