package co.welralio.app.ui.screen.base.devices.screen.options

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.ui.component.common.AppPrimaryBasicTextField
import co.welralio.app.ui.screen.base.devices.DevicesOptionViewModel

// The amount to top the wallet up with
internal class BottomSheetDevicesOptionScreenChargeWalletClosure1x1x1(
    private val viewModel: DevicesOptionViewModel,
    private val amountOfChargeText: MutableState<String>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 25.dp, vertical = 10.dp)) {
            Text(text = stringResource(R.string.amount), color = Color.DarkGray, style = MaterialTheme.typography.titleSmall)
            AppPrimaryBasicTextField(
                modifier = Modifier.fillMaxWidth(),
                value = amountOfChargeText,
                singleLine = true,
                keyboardType = KeyboardType.Number,
                onValueChange = BottomSheetDevicesOptionScreenChargeWalletClosure1x1x1x1x1x1x1(viewModel)
            )
        }
    }
}
