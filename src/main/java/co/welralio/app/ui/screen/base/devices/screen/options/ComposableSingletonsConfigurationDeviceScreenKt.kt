/*
 * Holds eight fixed composable lambdas for the device configuration screen: vertical spacers of 20
 * dp and 80 dp, four white bodyLarge button labels, and two lazy-list item bodies. Each lambda is
 * a val on an object, so it is built once and every use shares the same instance. The RowScope
 * lambdas fit Row-based content slots. The LazyItemScope ones fit lazy list items.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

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

/** Shared, capture-free composable lambdas of the device configuration screen. */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$ConfigurationDeviceScreenKt` {
    internal val lambda_1: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier.height(20.dp),
        )
    }

    internal val lambda_2: @Composable () -> Unit = {
        Spacer(
            modifier = Modifier.height(80.dp),
        )
    }

    /**
     * The four labels differ only in their string resource. stringResource resolves each label
     * against the current locale at composition.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.try_again),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.skip),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.continue_off),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.continue_on),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    /**
     * LoadingItem and DeviceItem are called with no arguments, so nothing from the list item
     * reaches them.
     */
    internal val lambda_7: @Composable LazyItemScope.() -> Unit = {
        LoadingItem()
    }

    internal val lambda_8: @Composable LazyItemScope.() -> Unit = {
        DeviceItem()
    }
}
