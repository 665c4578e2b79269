/*
 * Holds six composable lambdas that a bottom sheet listing users can pass as slot content. Two add
 * an 80 dp gap as an item of a lazy list, and four draw white button labels read from string
 * resources. Each is a val on a singleton object, so it is created once when the object is first
 * used and every caller then shares that same instance.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R

/**
 * lambda_1 and lambda_4 draw the same spacer and take LazyItemScope, so they fit only lazy-list
 * item slots. The RowScope labels fit row-shaped content such as a Material 3 button's content
 * slot.
 */
object `ComposableSingletons$BottomSheetUsersScreenKt` {

    // bottom spacer for the list
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }

    // "clear filter" button label
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.clear_filter),
            color = Color.White
        )
    }

    // "search" button label
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.search),
            color = Color.White
        )
    }

    // bottom spacer for the list
    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }

    // "cancel" button label
    internal val lambda_5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel),
            color = Color.White
        )
    }

    // "register" button label
    internal val lambda_6: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.register),
            color = Color.White
        )
    }
}
