/*
 * Draws the wallet screen's bold white increase label as a stateless composable singleton, reached
 * through WalletScreen.lambda_1.
 */
package co.welralio.app.ui.screen.operations.wallet

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import co.welralio.app.R

/**
 * Because it implements the function type, the object can be passed wherever a no-argument
 * composable lambda is expected.
 */
internal object ComposableSingletonsWalletScreenKtClosure : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = stringResource(R.string.increase),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
