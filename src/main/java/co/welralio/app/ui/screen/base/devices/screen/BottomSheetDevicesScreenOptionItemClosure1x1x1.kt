package co.welralio.app.ui.screen.base.devices.screen

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import co.welralio.app.R
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DevicesFragmentUiState
import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel

// The options of a device: each opens its screen, the alert switches or the delete dialog
internal class BottomSheetDevicesScreenOptionItemClosure1x1x1(
    private val devicesModel: DevicesData?,
    private val viewModel: DevicesFragmentViewModel,
    private val context: Context,
    private val uiState: DevicesFragmentUiState,
    private val showOptionBottomSheetDevices: MutableState<Boolean>,
    private val deletedDialog: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = devicesModel?.name.orEmpty(),
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier.padding(vertical = 10.dp)
            )
            Option(R.string.settings, BottomSheetDevicesScreenOptionItemClosure1x1x1x1x1(devicesModel, viewModel, context))
            Option(R.string.device_configuration_manual, BottomSheetDevicesScreenOptionItemClosure1x1x1x1x3(devicesModel, uiState, viewModel, context))
            Option(R.string.renew, BottomSheetDevicesScreenOptionItemClosure1x1x1x1x5(devicesModel, viewModel, context))
            Option(R.string.transfer, BottomSheetDevicesScreenOptionItemClosure1x1x1x1x7(devicesModel, viewModel, context))
            Option(R.string.edit, BottomSheetDevicesScreenOptionItemClosure1x1x1x1x9(devicesModel, viewModel, context))
            Option(R.string.device_change_group, BottomSheetDevicesScreenOptionItemClosure1x1x1x1x11(devicesModel, viewModel, context))
            Option(R.string.barrier, BottomSheetDevicesScreenOptionItemClosure1x1x1x1x13(devicesModel, viewModel, context))
            Option(R.string.location, BottomSheetDevicesScreenOptionItemClosure1x1x1x1x15(devicesModel, viewModel, context))
            Option(R.string.command, BottomSheetDevicesScreenOptionItemClosure1x1x1x1x17(devicesModel, viewModel, context))
            Option(R.string.share_devices, BottomSheetDevicesScreenOptionItemClosure1x1x1x1x19(devicesModel, viewModel, context))
            Option(R.string.reminder, BottomSheetDevicesScreenOptionItemClosure1x1x1x1x21(devicesModel, viewModel, context))
            Option(R.string.notifications, remember(showOptionBottomSheetDevices) {
                BottomSheetDevicesScreenOptionItemClosure1x1x1x1x23x1(showOptionBottomSheetDevices)
            })
            Option(R.string.delete, remember(deletedDialog) {
                BottomSheetDevicesScreenOptionItemClosure1x1x1x1x25x1(deletedDialog)
            }, Color.Red)
        }
    }

    @Composable
    private fun Option(title: Int, onClick: () -> Unit, color: Color = Color.DarkGray) {
        Row(modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp)) {
            Text(text = stringResource(title), color = color)
        }
        Divider()
    }
}
