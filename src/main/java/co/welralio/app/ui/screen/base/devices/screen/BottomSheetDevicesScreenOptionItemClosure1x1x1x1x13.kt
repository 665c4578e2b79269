package co.welralio.app.ui.screen.base.devices.screen

import android.content.Context
import android.content.Intent
import co.welralio.app.data.model.devices.DevicesData
import co.welralio.app.ui.screen.base.devices.DeviceOptionsActivity
import co.welralio.app.ui.screen.base.devices.DevicesFragmentViewModel
import co.welralio.app.utils.json.JsonConverter

internal class BottomSheetDevicesScreenOptionItemClosure1x1x1x1x13(
    private val devicesModel: DevicesData?,
    private val viewModel: DevicesFragmentViewModel,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        devicesModel?.let {
            viewModel.toggleBottomSheet("")
            val intent = Intent(context, DeviceOptionsActivity::class.java)
            intent.putExtra("options", "Fence")
            intent.putExtra("device", JsonConverter.convertToJsonDynamic(it))
            context.startActivity(intent)
        }
    }
}
