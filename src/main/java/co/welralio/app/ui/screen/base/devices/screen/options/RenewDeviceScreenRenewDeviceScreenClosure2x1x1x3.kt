package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

// Opens the wallet top-up sheet
internal class RenewDeviceScreenRenewDeviceScreenClosure2x1x1x3(
    private val viewModel: DevicesOptionViewModel
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        TextButton(
            onClick = { viewModel.toggleBottomSheet("wallet") },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)
        ) {
            Text(text = stringResource(R.string.charge_wallet))
        }
    }
}
