package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.welralio.app.R

// The labels of the two buttons of the sell / transfer screen: the gray one leaves the screen
internal val sellButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.cancel), color = Color.White, style = MaterialTheme.typography.bodyLarge)
}

internal val transferButtonLabel: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.transfer), color = Color.White, style = MaterialTheme.typography.bodyLarge)
}
