package co.welralio.app.ui.screen.base.devices.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

object ComposableSingletonsDevicesComponentKt {

    internal val lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(777349650, false, ComposableSingletonsDevicesComponentKtClosure)
            as Function3<RowScope, Composer, Int, Unit>

    internal val lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-386212933, false, @Composable { _: RowScope ->
            Text(
                text = stringResource(co.welralio.app.R.string.register),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge,
            )
        }) as Function3<RowScope, Composer, Int, Unit>
}
