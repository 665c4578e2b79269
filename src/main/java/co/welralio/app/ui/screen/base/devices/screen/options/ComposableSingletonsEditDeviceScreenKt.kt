/*
 * Holds five fixed composable lambdas for the device edit screen. Three are spacers for lazy list
 * items: 20 dp, 80 dp, and one sized from window insets. Two are white bodyLarge labels for cancel
 * and register buttons. Each val on the object is built once, so every use shares one instance and
 * takes no input from its caller. The inset spacers size themselves from the keyboard and system
 * bar bottom insets, so their height changes as the keyboard opens or closes.
 */
package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R

/** Shared, capture-free composable lambdas of the device edit screen. */
@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$EditDeviceScreenKt` {
    /**
     * Fixed 20 dp gap that can be used as a lazy list item. It has no item key or data.
     */
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(20.dp),
        )
    }

    /**
     * Taller 80 dp gap. Its height is fixed and does not follow the keyboard, unlike the inset
     * spacers below.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(80.dp),
        )
    }

    // Bottom padding for the keyboard and the system bars
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier =
                Modifier.windowInsetsBottomHeight(
                    WindowInsets.ime,
                ),
        )
        Spacer(
            modifier =
                Modifier.windowInsetsBottomHeight(
                    WindowInsets.systemBars,
                ),
        )
    }

    /**
     * Both labels resolve their text through stringResource, so they follow the current locale.
     * White text assumes a dark or coloured button background behind the label.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }

    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.register),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}
