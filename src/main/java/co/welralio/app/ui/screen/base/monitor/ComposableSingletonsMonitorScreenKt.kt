/*
 * Keeps one composable lambda in an object-level value, so every caller gets the same instance
 * instead of a new one each composition.
 */
package co.welralio.app.ui.screen.base.monitor

import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletonsMonitorScreenKt {
    // Empty composable content shared by MonitorScreen
    @OptIn(ComposeCompilerApi::class)
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1  = composableLambdaInstance(754397228, false) { _: Composer, _: Int ->
    } as Function2<Composer, Int, Unit>

}
