/*
 * Defines six composable Row-scoped lambdas, each drawing one white bodyLarge Text whose string
 * comes from a resource: two show cancel, two register and two register_changes. As vals of a
 * singleton object, each is one shared instance that callers pass in as row content instead of
 * building a new lambda each time.
 */
package co.welralio.app.ui.screen.base.profile.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.welralio.app.R

/**
 * Shared button labels for the profile bottom sheet.
 */
object ComposableSingletonsBottomSheetProfile {
    /**
     * The label is resolved by stringResource during composition, so it follows the current
     * resource configuration.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.register),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    /**
     * Same text and styling as lambda_1, but a separate instance, so editing one leaves the other
     * unchanged.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    /**
     * Identical output to lambda_2.
     */
    internal val lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.register),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    /**
     * Shows register_changes in the same white bodyLarge style.
     */
    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.register_changes),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge
        )
    }

    /**
     * Identical output to lambda_5.
     */
    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.register_changes),
            color = Color.White,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
