/*
 * Draws a white Paid icon as a stateless composable singleton, reached through
 * WalletScreen.lambda_2.
 */
package co.welralio.app.ui.screen.operations.wallet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Paid
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal object ComposableSingletonsWalletScreenKtClosure2 : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Same icon, tint and description as WalletScreen.lambda_4, so a change to one does not
        // carry over to the other.
        Icon(
            imageVector = Icons.Outlined.Paid,
            contentDescription = "Add",
            tint = Color.White
        )
    }
}
