/*
 * Holds the spinner item lambda as a companion value, so lazy lists can pass it as item content.
 */
package co.welralio.app.ui.screen.operations.audits

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class AuditsScreenComposables {
    companion object {
        val lambda1: @Composable LazyItemScope.() -> Unit = AuditsScreenItemLambda
    }
}
