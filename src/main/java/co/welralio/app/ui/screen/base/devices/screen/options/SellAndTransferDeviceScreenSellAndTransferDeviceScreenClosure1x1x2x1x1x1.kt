package co.welralio.app.ui.screen.base.devices.screen.options

import android.content.Context
import co.welralio.app.utils.extension.findActivity

internal class SellAndTransferDeviceScreenSellAndTransferDeviceScreenClosure1x1x2x1x1x1(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.findActivity().finish()
    }
}
