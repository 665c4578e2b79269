/*
 * Keeps composable lambdas as fields of one object, so each is created once and every caller
 * shares the same instance across recompositions. Two of them extend LazyItemScope, so they can
 * only be called inside lazy list item content: one shows a gray empty-list message from string
 * resources and one shows a padded spinner in the secondary light color.
 */
package co.welralio.app.ui.screen.communication.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.welralio.app.R
import co.welralio.app.ui.theme.appSecondaryLightColor

/**
 * Shared composable lambdas used by the notifications screen.
 */
internal object ComposableSingletons {

    /**
     * Emits no UI, so any slot given this lambda stays blank.
     */
    internal val lambda_1: @Composable () -> Unit = {
    }

    /**
     * Shown when the notification list is empty.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.empty_list),
            color = Color.Gray,
            fontSize = 16.sp
        )
    }

    /**
     * Loading indicator at the end of the list.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.padding(20.dp).size(25.dp),
            color = appSecondaryLightColor
        )
    }
}
