/*
 * Holds composable lambdas as object-level values so the same instances are reused: two empty
 * BoxScope slots and two RowScope text labels. The labels share the theme's bodyMedium style and
 * differ in colour, weight and text source.
 */
package co.welralio.app.ui.component.custom

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import co.welralio.app.R

@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsCustomArcShapeDialog {
    // Empty content slot
    internal val lambda_1: @Composable (BoxScope.() -> Unit) = { }

    /**
     * Bold dark-gray label whose text is a fixed literal, so it does not change with the app's
     * locale resources.
     */
    internal val lambda_2: @Composable (RowScope.() -> Unit) = {
        Text(
            "بله",
            color = Color.DarkGray,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * Plain gray label read from R.string.cancel, so its text follows the active locale.
     */
    internal val lambda_3: @Composable (RowScope.() -> Unit) = {
        Text(
            stringResource(R.string.cancel),
            color = Color.Gray,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    // Empty content slot
    internal val lambda_4: @Composable (BoxScope.() -> Unit) = { }
}
