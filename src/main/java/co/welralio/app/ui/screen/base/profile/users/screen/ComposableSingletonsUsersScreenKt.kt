package co.welralio.app.ui.screen.base.profile.users.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import co.welralio.app.R
import co.welralio.app.ui.theme.appSecondaryLightColor

object ComposableSingletonsUsersScreenKt {

    //@formatter:off
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1248175106,
        tracked = false,
        block = ComposableSingletonsUsersScreenKtClosure
    ) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -49508091,
        tracked = false,
        block = ComposableSingletonsUsersScreenKtClosure2
    ) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1237568950,
        tracked = false,
        block = ComposableSingletonsUsersScreenKtClosure3
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_4: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = -1622888826,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            Text(
                stringResource(R.string.empty_list),
                color = Color.Gray,
                fontSize = 16.sp,
            )

        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>

    internal val lambda_5: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
        key = 1441621547,
        tracked = false,
        block = @Composable fun LazyItemScope.() {
            CircularProgressIndicator(
                color = appSecondaryLightColor,
                modifier = Modifier.padding(20.dp).size(25.dp)
            )
        }
    ) as Function3<LazyItemScope, Composer, Int, Unit>
    //@formatter:on
}
