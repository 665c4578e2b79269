package co.welralio.app.ui.screen.operations.wallet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Paid
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.theme.appSecondaryLightColor

@Suppress("ktlint", "ktlint:standard:function-naming", "UNCHECKED_CAST")
object `ComposableSingletons$WalletScreenKt` {
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            -1594284524,
            false,
            ComposableSingletonsWalletScreenKtClosure,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1199778225,
            false,
            ComposableSingletonsWalletScreenKtClosure2,
        ) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            476742479,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                Text(
                    text = stringResource(id = R.string.transfer),
                    style = MaterialTheme.typography.bodyLarge,
                    fontWeight = FontWeight.Bold,
                    color = Color.White,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            1677326124,
            false,
        ) { composer: Composer, changed: Int ->
            if ((changed and 0xb) != 2 || !composer.skipping) {
                Icon(
                    imageVector = Icons.Outlined.Paid,
                    contentDescription = "Add",
                    tint = Color.White,
                )
            } else {
                composer.skipToGroupEnd()
            }
        } as Function2<Composer, Int, Unit>

    internal val lambda_5: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            1238296675,
            false,
        ) { _: LazyItemScope, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                CircularProgressIndicator(
                    modifier =
                        Modifier
                            .padding(20.dp)
                            .size(25.dp),
                    color = appSecondaryLightColor,
                )
            }
        } as Function3<LazyItemScope, Composer, Int, Unit>
}
