package co.welralio.app.ui.screen.operations.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.welralio.app.R

internal object ComposableSingletons {

    object BottomSheetWalletScreenKt {
        internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.clear_filter),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        internal val lambda_2: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.search),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        internal val lambda_3: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.cancel),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        internal val lambda_4: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.register),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        internal val lambda_5: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.cancel),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        internal val lambda_6: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.register),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }
}
