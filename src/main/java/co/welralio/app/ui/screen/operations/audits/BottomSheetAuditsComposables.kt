/*
 * Exposes the clear-filter and search button labels as companion values that row content slots can
 * take.
 */
package co.welralio.app.ui.screen.operations.audits

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

class BottomSheetAuditsComposables {
    companion object {
        val lambda1: @Composable RowScope.() -> Unit = BottomSheetClearFilterLambda
        val lambda2: @Composable RowScope.() -> Unit = BottomSheetSearchLambda
    }
}
