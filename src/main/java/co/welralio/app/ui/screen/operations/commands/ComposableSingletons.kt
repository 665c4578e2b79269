/*
 * Keeps Compose lambdas as single shared instances, grouped by the screen that uses them, so
 * callers pass the same object on every recomposition instead of allocating a new one. Each draws
 * fixed content and takes no arguments: a progress spinner shown as a lazy list item, and white
 * labels for two buttons in a row.
 */
package co.welralio.app.ui.screen.operations.commands

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.theme.appSecondaryLightColor

object ComposableSingletons {

    object CommandsScreenKt {
        /**
         * A 25 dp spinner inside 20 dp padding on every side, so the item takes 65 dp square.
         */
        internal val lambda1: @Composable LazyItemScope.() -> Unit =
            {
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(20.dp)
                        .size(25.dp),
                    color = appSecondaryLightColor
                )

            }

    }

    object BottomSheetCommandsScreen {
        /**
         * The label comes from the clear_filter string resource and is resolved at composition
         * time.
         */
        internal val lambda1: @Composable RowScope.() -> Unit =
            {
                Text(
                    text = stringResource(id = R.string.clear_filter),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyLarge
                )
            }


        /**
         * Uses the same color and text style as the clear label so both button labels match.
         */
        internal val lambda2: @Composable RowScope.() -> Unit =
            {
                Text(
                    text = stringResource(id = R.string.search),
                    color = Color.White,
                    style = MaterialTheme.typography.bodyLarge
                )
            }

    }
}
