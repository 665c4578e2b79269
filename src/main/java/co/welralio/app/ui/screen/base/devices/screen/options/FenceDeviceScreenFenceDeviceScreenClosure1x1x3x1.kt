package co.welralio.app.ui.screen.base.devices.screen.options

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object FenceDeviceScreenFenceDeviceScreenClosure1x1x3x1 : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
