/*
 * Defines the row content for the bottom sheet's search button, a localized label drawn in white.
 */
package co.welralio.app.ui.screen.operations.audits

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import co.welralio.app.R

/**
 * Styled like the clear-filter label: bodyLarge type with a fixed white color that ignores the
 * theme.
 */
internal val BottomSheetSearchLambda: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.search),
        color = Color.White, style = MaterialTheme.typography.bodyLarge
    )
}
