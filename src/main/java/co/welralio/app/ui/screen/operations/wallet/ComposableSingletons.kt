/*
 * Holds fixed composable content for the wallet screen and its bottom sheet. Each piece is stored
 * once as a val, so callers reuse one instance rather than building a new lambda on every
 * recomposition. None of them take parameters or read state beyond string resources and the theme.
 * The bottom-sheet lambdas have a RowScope receiver, so they fit only a row-scoped content slot
 * such as a button's. The first two wallet-screen lambdas just forward to the singleton objects in
 * the sibling files.
 */
package co.welralio.app.ui.screen.operations.wallet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Paid
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.theme.appSecondaryLightColor

internal object ComposableSingletons {

    /**
     * Six white bodyLarge labels, where lambda_3 matches lambda_5 and lambda_4 matches lambda_6,
     * but each is a separate instance, so editing one leaves callers of its twin unchanged.
     */
    object BottomSheetWalletScreen {
        internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.clear_filter),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        internal val lambda_2: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.search),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        internal val lambda_3: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.cancel),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        internal val lambda_4: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.register),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        internal val lambda_5: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.cancel),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        internal val lambda_6: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.register),
                color = Color.White,
                style = MaterialTheme.typography.bodyLarge
            )
        }
    }

    object WalletScreen {
        /**
         * Forwards to the object that draws the bold white increase label.
         */
        internal val lambda_1: @Composable () -> Unit = { ComposableSingletonsWalletScreenKtClosure() }

        /**
         * Forwards to the object that draws the white Paid icon, the same icon that lambda_4 draws
         * inline.
         */
        internal val lambda_2: @Composable () -> Unit = { ComposableSingletonsWalletScreenKtClosure2() }

        /**
         * Bold white transfer label, styled like the increase label behind lambda_1.
         */
        internal val lambda_3: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.transfer),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Bold,
                color = Color.White,
            )
        }

        internal val lambda_4: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Outlined.Paid,
                contentDescription = "Add",
                tint = Color.White,
            )
        }

        /**
         * The LazyItemScope receiver lets this serve as a lazy list item; 20dp of padding around
         * the 25dp spinner gives a 65dp square, and the indicator comes from Material 2, unlike
         * the material3 Text and Icon here.
         */
        internal val lambda_5: @Composable LazyItemScope.() -> Unit = {
            CircularProgressIndicator(
                modifier =
                    Modifier
                        .padding(20.dp)
                        .size(25.dp),
                color = appSecondaryLightColor,
            )
        }
    }
}
