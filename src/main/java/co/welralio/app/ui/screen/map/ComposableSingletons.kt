package co.welralio.app.ui.screen.map

import androidx.compose.runtime.Composable

/**
 * Shared composable lambdas used by the map activity.
 */
internal object ComposableSingletons {

    /**
     * Renders nothing; one shared instance serves every use.
     */
    internal val lambda_1: @Composable () -> Unit = {
    }
}
