package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R

// Composable contents of the devices bottom sheet that capture nothing
object ComposableSingletonsBottomSheetDevicesScreenKt {

    internal val lambda1: @Composable LazyItemScope.() -> Unit = {
        // Trailing space at the end of the list
        Spacer(Modifier.height(80.dp))
    }

    internal val lambda2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    internal val lambda3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.register_order),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    internal val lambda4: @Composable LazyItemScope.() -> Unit = {
        // Trailing space at the end of the list
        Spacer(Modifier.height(80.dp))
    }

    internal val lambda5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.clear_filter),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    internal val lambda6: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    internal val lambda7: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.register_changes),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
