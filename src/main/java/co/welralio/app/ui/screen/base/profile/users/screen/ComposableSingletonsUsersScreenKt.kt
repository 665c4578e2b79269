/*
 * Holds ready-made composable lambdas for a users list screen as fields of one object, so each is
 * built once and shared by every caller. Two take no receiver and call closure functions. Three
 * run inside a lazy list item: one hands its scope to a closure, one shows a gray empty-list
 * message, one shows a loading spinner.
 */
package co.welralio.app.ui.screen.base.profile.users.screen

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

object ComposableSingletonsUsersScreenKt {

    //@formatter:off
    // (composableLambdaInstance(..) as FunctionN failed at run time: ComposableLambdaImpl is no Function3 here)
    internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsUsersScreenKtClosure() }

    internal val lambda_2: @Composable () -> Unit = { ComposableSingletonsUsersScreenKtClosure2() }

    /**
     * Unlike lambda_1 and lambda_2, this runs with a LazyItemScope receiver and passes that scope
     * to the closure as an argument.
     */
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = { ComposableSingletonsUsersScreenKtClosure3(this) }

    internal val lambda_4: @Composable LazyItemScope.() -> Unit = {
            Text(
                stringResource(R.string.empty_list),
                color = Color.Gray,
                fontSize = 16.sp,
            )

        }

    /**
     * Padding comes before size in the modifier chain, so the 25dp spinner sits inside a
     * 65dp-square slot (25 + 2 × 20).
     */
    internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
            CircularProgressIndicator(
                color = appSecondaryLightColor,
                modifier = Modifier.padding(20.dp).size(25.dp)
            )
        }
    //@formatter:on
}
